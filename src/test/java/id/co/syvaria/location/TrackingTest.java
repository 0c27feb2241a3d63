package id.co.syvaria.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import id.co.syvaria.location.androidroom.database.AppDatabase;
import id.co.syvaria.location.androidroom.entity.Trackinglog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private static final long USER = 42L;
    // The home screen's settings; the stub's config section answers interval 60000 and the same hours.
    private static final int APP_INTERVAL = 30 * 1000;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StubServer server;
    private String stubAddress;
    private Application application;
    private LocationManager locationManager;
    private ServiceController<TrackingService> service;
    private long elapsedNanos;
    private double latitude = -6.2;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(new File("stubs/server/data.json"), new File(temp.getRoot(), "state.json")).start(0);
        stubAddress = "http://127.0.0.1:" + server.port() + "/location/";
        application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) service.destroy();
        server.stop();
        // The Room singleton outlives the test's application: close it so the next test opens its own.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) database.close();
        instance.set(null, null);
        Tracking.setServer(null);
    }

    @Test
    public void positionsGoToTheServerForTheUserAndLeaveTheQueue() {
        start(stubAddress);
        assertEquals("the server's interval applies", 60000L,
                shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());

        long first = time(Calendar.MONDAY, 22, 0);
        long second = time(Calendar.TUESDAY, 1, 30);
        shadowOf(locationManager).simulateLocation(position(first));
        shadowOf(locationManager).simulateLocation(position(second));

        assertTrue(await(() -> serverReadtimes().size() == 2 && queue().isEmpty()));
        assertEquals(Arrays.asList(first, second), serverReadtimes());
        JsonArray positions = serverPositions();
        assertEquals(-6.19, positions.get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-6);
        assertEquals("106.8", positions.get(0).getAsJsonObject().get("longitude").getAsString());
        assertEquals("90.0", positions.get(0).getAsJsonObject().get("heading").getAsString());
    }

    @Test
    public void refusedOrUnreachableSendsStayQueuedAndGoLater() throws Exception {
        start("http://127.0.0.1:" + server.port() + "/nowhere/"); // the server answers 404 / ERROR
        shadowOf(locationManager).simulateLocation(position(time(Calendar.MONDAY, 22, 0)));
        settle();
        assertEquals(1, queue().size());

        Tracking.setServer("http://127.0.0.1:" + closedPort() + "/location/");
        shadowOf(locationManager).simulateLocation(position(time(Calendar.MONDAY, 23, 0)));
        settle();
        assertEquals(2, queue().size());
        assertTrue(serverReadtimes().isEmpty());

        Tracking.setServer(stubAddress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(APP_INTERVAL)); // the send timer
        assertTrue(await(() -> serverReadtimes().size() == 2 && queue().isEmpty()));
    }

    @Test
    public void sundayAndHoursOutsideTheRangeAreNotRecorded() {
        start(stubAddress);
        shadowOf(locationManager).simulateLocation(position(time(Calendar.SUNDAY, 23, 0)));
        shadowOf(locationManager).simulateLocation(position(time(Calendar.MONDAY, 12, 0)));
        shadowOf(locationManager).simulateLocation(position(time(Calendar.MONDAY, 6, 0)));
        long recorded = time(Calendar.MONDAY, 21, 0);
        shadowOf(locationManager).simulateLocation(position(recorded));

        assertTrue(await(() -> !serverReadtimes().isEmpty() && queue().isEmpty()));
        settle();
        assertEquals(Arrays.asList(recorded), serverReadtimes());
    }

    @Test
    public void queuedPositionsOlderThanTheHistoryDaysAreDropped() throws Exception {
        start("http://127.0.0.1:" + closedPort() + "/location/");
        long day = TimeUnit.DAYS.toMillis(1);
        long first = time(Calendar.MONDAY, 22, 0);
        for (long readtime : new long[]{first, first + 22 * day, first + 31 * day}) {
            shadowOf(locationManager).simulateLocation(position(readtime));
            settle();
        }
        assertEquals(Arrays.asList(first + 22 * day, first + 31 * day), queuedReadtimes());
    }

    @Test
    public void restartedServiceKeepsTheSettings() {
        start(stubAddress);
        service.destroy();
        Tracking.setServer(null); // a new process: only the stored settings are left

        service = Robolectric.buildService(TrackingService.class).create().startCommand(0, 2);
        long readtime = time(Calendar.WEDNESDAY, 22, 0);
        shadowOf(locationManager).simulateLocation(position(time(Calendar.SUNDAY, 22, 0)));
        shadowOf(locationManager).simulateLocation(position(readtime));

        assertTrue(await(() -> !serverReadtimes().isEmpty() && queue().isEmpty()));
        assertEquals(Arrays.asList(readtime), serverReadtimes());
    }

    @Test
    public void stopEndsTracking() {
        start(stubAddress);
        Tracking.Stop(application);
        assertEquals(TrackingService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());

        shadowOf(locationManager).simulateLocation(position(time(Calendar.MONDAY, 22, 0))); // before the system stops it
        settle();
        service.destroy();
        service = null;
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        shadowOf(locationManager).simulateLocation(position(time(Calendar.MONDAY, 23, 0)));
        settle();

        assertTrue(queue().isEmpty());
        assertTrue(serverReadtimes().isEmpty());
    }

    // Starts tracking as the home screen does and runs the service the system would start.
    private void start(String address) {
        Tracking.setServer(address);
        Tracking tracking = new Tracking();
        tracking.setContext(application);
        tracking.setUserid(USER);
        tracking.setUsertype(1);
        tracking.setApps("TSWO");
        tracking.setInterval(APP_INTERVAL);
        tracking.setDistance(10);
        tracking.setRadius(100);
        tracking.setActivityRecognition(true);
        tracking.setTrackSunday(false);
        tracking.doHistory(true, 30);
        tracking.doTrackBetween(21, 6);
        tracking.Start();

        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(TrackingService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(TrackingService.class, started).create().startCommand(0, 1);
        if (address.equals(stubAddress)) {
            assertTrue("client settings read", await(() -> application.getSharedPreferences(Tracking.PREFERENCES, Context.MODE_PRIVATE)
                    .getInt(Tracking.INTERVAL, 0) == 60000));
        }
    }

    private Location position(long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        latitude += 0.01; // about 1 km from the previous one
        location.setLatitude(latitude);
        location.setLongitude(106.8);
        location.setBearing(90F);
        location.setAccuracy(5F);
        location.setTime(time);
        elapsedNanos += TimeUnit.MINUTES.toNanos(10);
        location.setElapsedRealtimeNanos(elapsedNanos);
        return location;
    }

    private static long time(int dayOfWeek, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2025, Calendar.MARCH, 2, hour, minute); // Sunday 2 March 2025
        calendar.add(Calendar.DAY_OF_MONTH, dayOfWeek - Calendar.SUNDAY);
        return calendar.getTimeInMillis();
    }

    private boolean await(BooleanSupplier done) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            sleep(20);
        }
        return false;
    }

    // Lets answers that would change nothing arrive.
    private void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private List<Trackinglog> queue() {
        return AppDatabase.getAppDatabase(application).trackingDao().getAllTracking();
    }

    private List<Long> queuedReadtimes() {
        List<Long> readtimes = new ArrayList<>();
        for (Trackinglog trackinglog : queue()) readtimes.add(trackinglog.getReadtime());
        return readtimes;
    }

    private JsonArray serverPositions() {
        synchronized (server) {
            for (JsonElement entry : server.state().getAsJsonArray("tracking")) {
                if (entry.getAsJsonObject().get("userid").getAsLong() == USER)
                    return entry.getAsJsonObject().getAsJsonArray("positions").deepCopy();
            }
            return new JsonArray();
        }
    }

    private List<Long> serverReadtimes() {
        List<Long> readtimes = new ArrayList<>();
        for (JsonElement position : serverPositions()) readtimes.add(position.getAsJsonObject().get("readtime").getAsLong());
        return readtimes;
    }
}
