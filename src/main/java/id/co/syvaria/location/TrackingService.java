package id.co.syvaria.location;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import id.co.syvaria.location.androidroom.dao.TrackingDao;
import id.co.syvaria.location.androidroom.database.AppDatabase;
import id.co.syvaria.location.androidroom.entity.Trackinglog;
import id.co.syvaria.location.json.ClientConfigJson;
import id.co.syvaria.location.json.TrackingJson;
import id.co.syvaria.location.retrofit2.DataAPI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Records the device's positions into tracking_log and sends them to the server, with the settings
 * {@link Tracking} left in its shared preferences.
 */
public class TrackingService extends Service implements LocationListener {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private SharedPreferences preferences;
    private LocationManager locationManager;
    private TrackingDao trackingDao;
    private Handler handler;
    private boolean running;
    private boolean sending;
    private DataAPI dataAPI;
    private String dataAPIServer;

    private final Runnable sendTimer = new Runnable() {
        @Override
        public void run() {
            send();
            handler.postDelayed(this, interval());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences(Tracking.PREFERENCES, Context.MODE_PRIVATE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        trackingDao = AppDatabase.getAppDatabase(this).trackingDao();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!preferences.getBoolean(Tracking.RUNNING, false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (Tracking.getServer() == null) Tracking.setServer(preferences.getString(Tracking.SERVER, null));

        running = true;
        requestUpdates();
        callClientConfig();
        handler.removeCallbacks(sendTimer);
        handler.postDelayed(sendTimer, interval());

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        handler.removeCallbacks(sendTimer);
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    private int interval() {
        return Math.max(1000, preferences.getInt(Tracking.INTERVAL, Tracking.DEFAULT_INTERVAL));
    }

    private void requestUpdates() {
        locationManager.removeUpdates(this);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        List<String> providers = locationManager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!providers.contains(provider)) continue;
            try {
                locationManager.requestLocationUpdates(provider, interval(), preferences.getInt(Tracking.DISTANCE, 0), this);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /** Whether a position is to be recorded: judged by its own time, against the Sunday and hour settings. */
    private boolean isTracked(Location location, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        if (!preferences.getBoolean(Tracking.TRACK_SUNDAY, true) && calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            return false;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int from = preferences.getInt(Tracking.TRACK_FROM, 0);
        int to = preferences.getInt(Tracking.TRACK_TO, 0);
        if (from < to && (hour < from || hour >= to)) return false;
        if (from > to && hour < from && hour >= to) return false;

        int radius = preferences.getInt(Tracking.RADIUS, 0);
        return radius <= 0 || !location.hasAccuracy() || location.getAccuracy() <= radius;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!running || !preferences.getBoolean(Tracking.RUNNING, false)) return;

        long time = location.getTime() != 0 ? location.getTime() : System.currentTimeMillis();
        if (!isTracked(location, time)) return;

        Trackinglog trackinglog = new Trackinglog();
        trackinglog.setReadtime(time);
        trackinglog.setLatitude(String.valueOf(location.getLatitude()));
        trackinglog.setLongitude(String.valueOf(location.getLongitude()));
        trackinglog.setHeading(String.valueOf(location.hasBearing() ? location.getBearing() : 0F));
        trackingDao.insertAllTrackinglog(Collections.singletonList(trackinglog));

        dropOldHistory(time);
        send();
    }

    /** Drops the queued positions older than the history days before the given time. */
    private void dropOldHistory(long now) {
        if (!preferences.getBoolean(Tracking.HISTORY, false)) return;

        long limit = now - preferences.getInt(Tracking.HISTORY_DAYS, 0) * DAY;
        long oldest = trackingDao.checkReadtime();
        if (oldest == 0 || oldest >= limit) return;

        List<Trackinglog> old = new ArrayList<>();
        for (Trackinglog trackinglog : trackingDao.getAllTracking()) {
            if (trackinglog.getReadtime() == null || trackinglog.getReadtime() < limit) old.add(trackinglog);
        }
        trackingDao.deleteTrackingQueue(old);
    }

    private DataAPI dataAPI() {
        String server = Tracking.getServer();
        if (server == null) return null;
        if (!server.endsWith("/")) server += "/";
        if (server.equals(dataAPIServer)) return dataAPI;

        try {
            dataAPI = new Retrofit.Builder()
                    .baseUrl(server)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(DataAPI.class);
            dataAPIServer = server;
            return dataAPI;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void callClientConfig() {
        DataAPI dataAPI = dataAPI();
        if (dataAPI == null) return;

        ClientConfigJson.ClientConfigRequest request = new ClientConfigJson.ClientConfigRequest();
        request.setUserid(userid());
        request.setUsertype(usertype());
        request.setApps(preferences.getString(Tracking.APPS, null));

        dataAPI.callClientConfig(request).enqueue(new Callback<ClientConfigJson.ClientConfigCallback>() {
            @Override
            public void onResponse(Call<ClientConfigJson.ClientConfigCallback> call, Response<ClientConfigJson.ClientConfigCallback> response) {
                ClientConfigJson.ClientConfigCallback config = response.body();
                if (!running || config == null || !"OK".equalsIgnoreCase(config.getResponseStatus())) return;

                SharedPreferences.Editor editor = preferences.edit();
                if (config.getInterval() != null) editor.putInt(Tracking.INTERVAL, config.getInterval());
                if (config.getDistance() != null) editor.putInt(Tracking.DISTANCE, config.getDistance());
                if (config.getRadius() != null) editor.putInt(Tracking.RADIUS, config.getRadius());
                if (config.getTrackFrom() != null) editor.putInt(Tracking.TRACK_FROM, config.getTrackFrom());
                if (config.getTrackTo() != null) editor.putInt(Tracking.TRACK_TO, config.getTrackTo());
                if (config.getTrackSunday() != null) editor.putBoolean(Tracking.TRACK_SUNDAY, config.getTrackSunday());
                editor.commit();

                requestUpdates();
                handler.removeCallbacks(sendTimer);
                handler.postDelayed(sendTimer, interval());
            }

            @Override
            public void onFailure(Call<ClientConfigJson.ClientConfigCallback> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Sends the queued positions; deletes exactly the ones the server accepted. */
    private void send() {
        if (!running || sending) return;

        final List<Trackinglog> queue = trackingDao.getAllTracking();
        DataAPI dataAPI = dataAPI();
        if (queue.isEmpty() || dataAPI == null) return;

        TrackingJson.TrackingRequest request = new TrackingJson.TrackingRequest();
        request.setUserid(userid());
        request.setUsertype(usertype());
        request.setApps(preferences.getString(Tracking.APPS, null));
        for (Trackinglog trackinglog : queue) {
            TrackingJson.Position position = new TrackingJson.Position();
            position.setReadtime(trackinglog.getReadtime());
            position.setLatitude(trackinglog.getLatitude());
            position.setLongitude(trackinglog.getLongitude());
            position.setHeading(trackinglog.getHeading());
            request.getListTracking().add(position);
        }

        sending = true;
        dataAPI.callTracking(request).enqueue(new Callback<TrackingJson.TrackingCallback>() {
            @Override
            public void onResponse(Call<TrackingJson.TrackingCallback> call, Response<TrackingJson.TrackingCallback> response) {
                sending = false;
                TrackingJson.TrackingCallback callback = response.body();
                if (callback != null && "OK".equalsIgnoreCase(callback.getResponseStatus())) {
                    trackingDao.deleteTrackingQueue(queue);
                    send();
                } else {
                    notSent(queue);
                }
            }

            @Override
            public void onFailure(Call<TrackingJson.TrackingCallback> call, Throwable t) {
                sending = false;
                t.printStackTrace();
                notSent(queue);
            }
        });
    }

    private void notSent(List<Trackinglog> queue) {
        if (!preferences.getBoolean(Tracking.HISTORY, false)) trackingDao.deleteTrackingQueue(queue);
    }

    private Long userid() {
        return preferences.contains(Tracking.USERID) ? preferences.getLong(Tracking.USERID, 0L) : null;
    }

    private Integer usertype() {
        return preferences.contains(Tracking.USERTYPE) ? preferences.getInt(Tracking.USERTYPE, 0) : null;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
