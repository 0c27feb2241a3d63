/*
 * Finds the device position and hands it to whichever single callback the constructor received,
 * and can also write positions to the local tracker table. Setup reads the update distance and
 * time from ActiveData, with SQLiteConfigOps as the fallback, then prefers a Google Play services
 * client. Once connected, it registers a best-provider listener and reports the fused last
 * location. When that fix is absent, the connection fails or Play services are missing, it falls
 * back to the network provider, then GPS, and finally reports 0,0. Callers end updates with stop.
 */
package ops.screen.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import global.sqlite.ActiveData;
import global.sqlite.UserData;

import java.util.Date;

import ops.sqlite.SQLiteConfigOps;
import ops.sqlite.TrackerData;
import ops.sqlite.TrackerMetaData;

/**
 * Not an Android Activity but a plain helper; the Context is cast to Activity wherever a
 * permission request or Play services error dialog is shown, so it must be one in those paths.
 */
public class LocationActivity implements LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    /**
     * Request code shared by both the coarse and the fine permission requests below.
     */
    private static final int PERMISSION_ACCESS_COURSE_LOCATION = 1;

    /**
     * Request code for the Play services error dialog; its result goes to the hosting Activity.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 15;
    private LocationManager locationManager;
    private GoogleApiClient googleApiClient;
    private MyLocationListener locationListener;
    /**
     * Static, so all instances share these intervals and the latest init overwrites them for every
     * instance.
     */
    private static long MIN_DISTANCE_CHANGE_FOR_UPDATES;
    private static long MIN_TIME_BW_UPDATES;
    private Context context;
    private LocationCallback callback;
    private TrackerCallback trackerCallback;
    private AutoLocationCallback autoLocationCallback;
    private UserData userData;
    private TrackerData trackerData;
    private ActiveData activeData;
    private SQLiteConfigOps config;

    /**
     * Sets only the context; the callback constructors chain here and then call init, which
     * creates the location manager and stores.
     */
    public LocationActivity(Context context) {
        this.context = context;
    }

    /**
     * Each callback constructor sets exactly one callback, so save sees only that one as non-null.
     */
    public LocationActivity(Context context, final LocationCallback callback) {
        this(context);
        this.callback = callback;
        init();
    }

    public LocationActivity(Context context, TrackerCallback trackerCallback) {
        this(context);
        this.trackerCallback = trackerCallback;
        init();
    }

    public LocationActivity(Context context, AutoLocationCallback autoLocationCallback) {
        this(context);
        this.autoLocationCallback = autoLocationCallback;
        init();
    }

    protected String targetClass;

    private void init(){
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        userData = new UserData(context);
        trackerData = new TrackerData(context);
        activeData = new ActiveData(context);
        config = new SQLiteConfigOps(context);


        // Stored values must be numeric strings or Long.parseLong throws; "50" gives 50, read as
        // metres by requestLocationUpdates, while the time value is read as milliseconds.
        if (activeData.getString("GPS_DISTANCE_INTERVAL") != null) {
            MIN_DISTANCE_CHANGE_FOR_UPDATES = Long.parseLong(activeData.getString("GPS_DISTANCE_INTERVAL"));
        } else {
            MIN_DISTANCE_CHANGE_FOR_UPDATES = config.getDistanceInterval();
        }

        if (activeData.getString("GPS_UPDATE_TIME_INTERVAL") != null) {
            MIN_TIME_BW_UPDATES = Long.parseLong(activeData.getString("GPS_UPDATE_TIME_INTERVAL"));
        } else {
            MIN_TIME_BW_UPDATES = config.getUpdateTimeInterval();
        }


        // The Play services path connects asynchronously and continues in onConnected or
        // onConnectionFailed; otherwise the provider chain runs at once.
        final boolean playServicesAvailable = checkGooglePlayServices();
        if (playServicesAvailable) {
            buildGoogleApiClient();
        } else {
            usingAGPS();
        }
    }

    private boolean checkGooglePlayServices() {
        int checkGooglePlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // A resolvable problem also shows the platform dialog, but the method still returns false,
        // so this instance uses the provider chain.
        if (checkGooglePlayServices != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(checkGooglePlayServices))
                GoogleApiAvailability.getInstance().getErrorDialog((Activity) context, checkGooglePlayServices, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            return false;
        }
        return true;
    }

    private synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    @SuppressWarnings("ConstantConditions")
    private void usingAGPS() {
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        //Android PERMISSION
        if (isNetworkEnabled) {
            // Without the permission, a request is raised and the method returns with no position
            // reported; this class has no handler for the grant.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_ACCESS_COURSE_LOCATION);
                return;
            }
            // Updates arrive in this object's onLocationChanged; the last known fix, if any, is
            // reported at once so the caller need not wait.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                save(location.getLatitude(), location.getLongitude());
            }
        } else {
            usingGPS();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void usingGPS() {
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // getting GPS status
        if (isGPSEnabled) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_ACCESS_COURSE_LOCATION);
                return;
            }

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                save(location.getLatitude(), location.getLongitude());
            }
        } else {
            // With no enabled provider, the callback still gets a reply of 0.0 and 0.0; record
            // skips such all-zero positions.
            save(0D, 0D);
        }
    }

    /**
     * Dispatches to the first non-null callback in this order. For a tracker, a latitude of 1.5
     * becomes "1.5", and the Intent the caller builds from the strings is started as a service.
     */
    private void save(Double lat, Double lng) {
        if (callback != null) {
            callback.getPosition(lat, lng);
        } else if (trackerCallback != null) {
            strLat = String.valueOf(lat);
            strLong = String.valueOf(lng);
            Intent i = trackerCallback.callIntent(strLat, strLong);
            context.startService(i);
        } else if (autoLocationCallback != null) {
            autoLocationCallback.getPosition(lat, lng);
        }
    }

    String strLat;
    String strLong;

    @Override
    public void onConnectionSuspended(int arg0) {
        // Reconnecting makes onConnected run again once the client is back.
        googleApiClient.connect();
    }


    @Override
    public void onConnected(Bundle bundle) {
        locationListener = new MyLocationListener();

        // The criteria favour a fine, low-power provider; getBestProvider with true considers only
        // enabled providers and may return null, in which case no listener is registered.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        String provider = locationManager.getBestProvider(criteria, true);

        //Android PERMISSION
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // A missing coarse permission stops here, before the fused last location is read.
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_ACCESS_COURSE_LOCATION);
            return;
        }

        if (provider != null) {
            // This listener only records positions, so callbacks receive nothing from these
            // updates.
            locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListener);
            locationManager.getLastKnownLocation(provider);
        }

        @SuppressWarnings("deprecation")
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            save(location.getLatitude(), location.getLongitude());
        } else {
            usingAGPS();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Positions from the network or GPS registration both reach the callback and go to record.
        save(location.getLatitude(), location.getLongitude());
        record(location);
    }

    // With GPS_IS_CHANGED on, a position of the signed-in user goes into the tracker table
    private void record(Location location) {
        // Recording needs the flag to be exactly "1" and an instance built with
        // AutoLocationCallback; an exact 0,0 position or a missing active user is skipped.
        if (activeData.getString("GPS_IS_CHANGED") != null && activeData.getString("GPS_IS_CHANGED").equals("1") && autoLocationCallback != null) {
            if (!(location.getLatitude() == 0 && location.getLongitude() == 0) && userData.getActiveUser() != null) {
                TrackerMetaData data = new TrackerMetaData();
                data.setDegree(0D);
                // The date is the device's current time in epoch milliseconds, not the fix time;
                // degree and activity are always 0.
                data.setDate(new Date().getTime());
                data.setUserId(userData.getActiveUser().getUserId());
                data.setLat(location.getLatitude());
                data.setLng(location.getLongitude());
                data.setActivity(0);
                trackerData.save(data);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection uses the same provider chain as missing Play services.
        usingAGPS();
    }

    /** Stops the position updates and the Play services connection of this use. */
    public void stop() {
        // removeUpdates(this) ends the network or GPS registration; the second call ends the
        // best-provider registration made in onConnected.
        locationManager.removeUpdates(this);
        if (locationListener != null) locationManager.removeUpdates(locationListener);
        if (googleApiClient != null) googleApiClient.disconnect();
    }

    /**
     * Listener for the best-provider registration; it writes tracker rows through record and
     * reports nothing to callbacks.
     */
    private final class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            record(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * Has the same signature as AutoLocationCallback; the interface type passed in decides whether
     * record may write tracker rows.
     */
    public interface LocationCallback {
        void getPosition(Double lat, Double lng);
    }

    /**
     * Receives latitude and longitude as strings and returns the Intent that save starts as a
     * service.
     */
    public interface TrackerCallback {
        Intent callIntent(String lat, String lng);
    }

    public interface AutoLocationCallback {
        void getPosition(Double lat, Double lng);
    }

    /**
     * Forwards results to a listener set later; results that arrive before setListener are
     * dropped.
     */
    @SuppressLint("ParcelCreator")
    public static class LocationResultReceiver extends ResultReceiver {

        private Listener listener;

        public LocationResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (listener != null) listener.onReceiveResult(resultCode, resultData);
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        public interface Listener {
            void onReceiveResult(int resultCode, Bundle resultData);
        }
    }

}
