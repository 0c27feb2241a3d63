package id.co.syvaria.location;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import id.co.syvaria.location.androidroom.database.AppDatabase;
import id.co.syvaria.location.androidroom.dao.TrackingDao;

/**
 * Starts and stops the location tracking. The settings are kept in the shared preferences
 * {@link #PREFERENCES}, so that {@link TrackingService} finds them when the system (re)starts it.
 */
public class Tracking {

    static final String PREFERENCES = "id.co.syvaria.location.tracking";
    static final String RUNNING = "running";
    static final String SERVER = "server";
    static final String USERID = "userid";
    static final String USERTYPE = "usertype";
    static final String APPS = "apps";
    static final String INTERVAL = "interval";
    static final String DISTANCE = "distance";
    static final String RADIUS = "radius";
    static final String ACTIVITY_RECOGNITION = "activityRecognition";
    static final String TRACK_SUNDAY = "trackSunday";
    static final String HISTORY = "history";
    static final String HISTORY_DAYS = "historyDays";
    static final String TRACK_FROM = "trackFrom";
    static final String TRACK_TO = "trackTo";

    static final int DEFAULT_INTERVAL = 60000;

    private static String server;

    private Context context;
    private Long userid;
    private Integer usertype;
    private String apps;
    private int interval = DEFAULT_INTERVAL;
    private int distance = 0;
    private int radius = 0;
    private boolean activityRecognition = false;
    private boolean trackSunday = true;
    private boolean history = false;
    private int historyDays = 0;
    private int trackFrom = 0;
    private int trackTo = 0;

    public static String getServer() {
        return server;
    }

    public static void setServer(String server) {
        Tracking.server = server;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public void setUsertype(Integer usertype) {
        this.usertype = usertype;
    }

    public void setApps(String apps) {
        this.apps = apps;
    }

    /** Least time between two positions, in milliseconds; also how often the queue is sent. */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** Least distance between two positions, in meters. */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /** Positions less accurate than this many meters are not recorded (0: no limit). */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setActivityRecognition(boolean activityRecognition) {
        this.activityRecognition = activityRecognition;
    }

    /** Whether positions taken on a Sunday are recorded. */
    public void setTrackSunday(boolean trackSunday) {
        this.trackSunday = trackSunday;
    }

    /**
     * With history, positions that could not be sent stay queued for that many days;
     * without it, a batch the server refuses or can't take is dropped.
     */
    public void doHistory(boolean history, int days) {
        this.history = history;
        this.historyDays = days;
    }

    /**
     * Records positions only from fromHour (inclusive) to toHour (exclusive), by the position's own time.
     * A range with fromHour after toHour wraps midnight: (21, 6) tracks from 21:00 to 05:59.
     * Equal hours track the whole day.
     */
    public void doTrackBetween(int fromHour, int toHour) {
        this.trackFrom = fromHour;
        this.trackTo = toHour;
    }

    public void Start() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

        // Queued positions carry no user: those of another user are not sent as this one's.
        long previousUser = preferences.getLong(USERID, -1L);
        if (userid != null && previousUser != -1L && previousUser != userid) {
            TrackingDao trackingDao = AppDatabase.getAppDatabase(context).trackingDao();
            trackingDao.deleteTrackingQueue(trackingDao.getAllTracking());
        }

        SharedPreferences.Editor editor = preferences.edit()
                .putBoolean(RUNNING, true)
                .putString(SERVER, server)
                .putString(APPS, apps)
                .putInt(INTERVAL, interval)
                .putInt(DISTANCE, distance)
                .putInt(RADIUS, radius)
                .putBoolean(ACTIVITY_RECOGNITION, activityRecognition)
                .putBoolean(TRACK_SUNDAY, trackSunday)
                .putBoolean(HISTORY, history)
                .putInt(HISTORY_DAYS, historyDays)
                .putInt(TRACK_FROM, trackFrom)
                .putInt(TRACK_TO, trackTo);
        if (userid != null) editor.putLong(USERID, userid); else editor.remove(USERID);
        if (usertype != null) editor.putInt(USERTYPE, usertype); else editor.remove(USERTYPE);
        editor.commit();

        context.startService(new Intent(context, TrackingService.class));
    }

    public static void Stop(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(RUNNING, false).commit();
        context.stopService(new Intent(context, TrackingService.class));
    }

}
