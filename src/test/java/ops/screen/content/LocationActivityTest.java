package ops.screen.content;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import global.sqlite.ActiveData;
import global.sqlite.UserData;
import global.sqlite.UserMetaData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ops.service.GetConfigurationService;
import ops.sqlite.TrackerData;
import ops.sqlite.TrackerMetaData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    private final List<Double> positions = new ArrayList<>();
    private Activity activity;
    private long elapsedNanos;

    @Before
    public void setUp() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void lastKnown(String provider, double lat, double lng) {
        shadowOf(locationManager).setProviderEnabled(provider, true);
        shadowOf(locationManager).setLastKnownLocation(provider, location(provider, lat, lng));
    }

    private static Location location(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private LocationActivity.LocationCallback callback() {
        return (lat, lng) -> positions.addAll(Arrays.asList(lat, lng));
    }

    @Test
    public void withoutPlayServicesTheNetworkPositionGoesToTheCallback() {
        lastKnown(NETWORK_PROVIDER, -6.2, 106.8);
        lastKnown(GPS_PROVIDER, -7.0, 110.0);
        new LocationActivity(activity, callback());
        assertEquals(Arrays.asList(-6.2, 106.8), positions);
        assertEquals(60000, shadowOf(locationManager).getLocationRequests(NETWORK_PROVIDER).get(0).getIntervalMillis());
    }

    @Test
    public void gpsIsTheFallbackAndNoProviderGivesZero() {
        lastKnown(GPS_PROVIDER, -7.0, 110.0);
        new LocationActivity(activity, callback());
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, false);
        new LocationActivity(activity, callback());
        assertEquals(Arrays.asList(-7.0, 110.0, 0.0, 0.0), positions);
    }

    @Test
    public void theTrackerCallbackStartsItsServiceWithThePosition() {
        lastKnown(NETWORK_PROVIDER, -6.2, 106.8);
        new LocationActivity(activity, (LocationActivity.TrackerCallback) (lat, lng) ->
                new Intent(application, GetConfigurationService.class).putExtra("position", lat + "," + lng));
        assertEquals("-6.2,106.8", shadowOf(application).getNextStartedService().getStringExtra("position"));
    }

    @Test
    public void changedPositionsAreRecordedForTheAutoCallbackWhenSwitchedOn() {
        UserMetaData user = new UserMetaData();
        user.setUsername("tswo1");
        user.setUserId(101L);
        UserData userData = new UserData(application);
        userData.setActiveUser(userData.save(user));
        shadowOf(locationManager).setProviderEnabled(NETWORK_PROVIDER, true);
        new LocationActivity(activity, (LocationActivity.AutoLocationCallback) (lat, lng) -> positions.addAll(Arrays.asList(lat, lng)));
        new LocationActivity(activity, callback());

        change(-6.1, 106.1); // not switched on yet
        new ActiveData(application).setInteger("GPS_IS_CHANGED", 1);
        change(-6.2, 106.2);
        change(0, 0);

        List<TrackerMetaData> recorded = new TrackerData(application).selectList(101L);
        assertEquals(1, recorded.size());
        assertEquals(Arrays.asList(-6.2, 106.2), Arrays.asList(recorded.get(0).getLat(), recorded.get(0).getLng()));
    }

    @Test
    public void withoutALastPositionTheNextUpdateGoesToTheCallback() {
        shadowOf(locationManager).setProviderEnabled(NETWORK_PROVIDER, true);
        new LocationActivity(activity, callback());
        assertEquals(0, positions.size());
        change(-6.3, 106.3);
        assertEquals(Arrays.asList(-6.3, 106.3), positions);
    }

    @Test
    public void aChangedPositionWithNobodySignedInIsNotRecorded() {
        new ActiveData(application).setInteger("GPS_IS_CHANGED", 1);
        shadowOf(locationManager).setProviderEnabled(NETWORK_PROVIDER, true);
        new LocationActivity(activity, (LocationActivity.AutoLocationCallback) (lat, lng) -> positions.addAll(Arrays.asList(lat, lng)));
        change(-6.2, 106.2);
        assertEquals(Arrays.asList(-6.2, 106.2), positions);
    }

    private void change(double lat, double lng) {
        Location location = location(NETWORK_PROVIDER, lat, lng);
        location.setElapsedRealtimeNanos(elapsedNanos += 600_000_000_000L); // past the update interval
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
