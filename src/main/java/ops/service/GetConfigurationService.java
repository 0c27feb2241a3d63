/*
 * Fetches three GPS-related settings from the server and stores each one as an integer in
 * ActiveData under its own key. onCreate builds a Retrofit client from the server name and the
 * timeouts in SQLiteConfig, and onStartCommand starts the chain. Each request starts only from the
 * success callback of the one before it, so GPS_SYNCHRONIZE, GPS_SYNCHRONIZE_INTERVAL and
 * GPS_SYNCHRONIZE_DB_INTERVAL are always fetched in that order. A failure or a non-OK status stops
 * the chain, and values stored by earlier steps are kept. Connectivity is checked only before the
 * first request.
 */
package ops.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import okhttp3.OkHttpClient;

import global.sqlite.ActiveData;
import global.utils.etc.NetworkConnection;
import global.utils.etc.SQLiteConfig;

import java.util.concurrent.TimeUnit;

import ops.network.metadata.LocationApi;
import ops.network.metadata.MobileConfigJson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetConfigurationService extends Service {
    private Context context;
    private SQLiteConfig config;
    private NetworkConnection networkConnection;
    /**
     * Built in onCreate; every download method calls its config endpoint, so onCreate must have
     * run before any of them.
     */
    private LocationApi ksApi;
    private Retrofit retrofitLoc;
    private ActiveData activeData;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("download config 3","ya");
        downloadConfig();
        // START_STICKY lets the system recreate the service after it is killed, which calls
        // onStartCommand again and reruns the whole chain.
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = getApplicationContext();
        config = new SQLiteConfig(context);
        networkConnection = new NetworkConnection (this.context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both timeouts are read in seconds from SQLiteConfig and apply to every call made through
        // this client.
        builder.connectTimeout(config.getServerConnectionTimeout(), TimeUnit.SECONDS);
        builder.readTimeout(config.getServerReadTimeout(), TimeUnit.SECONDS);
        // Retrofit rejects a base URL that does not end with '/', so the configured server name
        // must end with one or build() throws.
        retrofitLoc = new Retrofit.Builder()
                .baseUrl(config.getServerName())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        ksApi = retrofitLoc.create(LocationApi.class);
        activeData = new ActiveData(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void downloadConfig (){
        // When offline nothing is requested and nothing is scheduled; the settings are only
        // fetched on a later start command.
        if (networkConnection.isNetworkConnected()){
            ksApi.config(1,"GPS_SYNCHRONIZE").enqueue(new Callback<MobileConfigJson.Callback>() {
                @Override
                public void onResponse(Call<MobileConfigJson.Callback> call, Response<MobileConfigJson.Callback> response) {
                    // A response that is not 2xx or whose status is not "OK" (any letter case) is
                    // dropped, and the next step is not called.
                    if (response.isSuccessful() && response.body().getResponseStatus().equalsIgnoreCase("OK")) {
                        Log.e("download config 2", "ya");
                        // Only the first list element is read; its value must be a decimal integer
                        // string, or parseInt throws inside the callback and the chain stops.
                        activeData.setInteger("GPS_SYNCHRONIZE", Integer.parseInt(response.body().getList().get(0).getValue()));
                        // The second setting is requested only after the first has been stored.
                        downloadConfig2 ();
                    }
                }

                @Override
                public void onFailure(Call<MobileConfigJson.Callback> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Second step, started only from downloadConfig's success callback; it does not recheck
     * connectivity.
     */
    public void downloadConfig2(){
        ksApi.config(1,"GPS_SYNCHRONIZE_INTERVAL").enqueue(new Callback<MobileConfigJson.Callback>() {
            @Override
            public void onResponse(Call<MobileConfigJson.Callback> call, Response<MobileConfigJson.Callback> response) {
                if (response.isSuccessful() && response.body().getResponseStatus().equalsIgnoreCase("OK")) {
                    Log.e("download config 3", "ya");
                    activeData.setInteger("GPS_SYNCHRONIZE_INTERVAL", Integer.parseInt(response.body().getList().get(0).getValue()));
                    downloadConfig3();
                }
            }

            @Override
            public void onFailure(Call<MobileConfigJson.Callback> call, Throwable t) {

            }
        });
    }
    /**
     * Last step in the chain; a successful response stores the value and triggers no further
     * request.
     */
    public void downloadConfig3 (){
        ksApi.config(1,"GPS_SYNCHRONIZE_DB_INTERVAL").enqueue(new Callback<MobileConfigJson.Callback>() {
            @Override
            public void onResponse(Call<MobileConfigJson.Callback> call, Response<MobileConfigJson.Callback> response) {
                if (response.isSuccessful() && response.body().getResponseStatus().equalsIgnoreCase("OK")) {
                    activeData.setInteger("GPS_SYNCHRONIZE_DB_INTERVAL", Integer.parseInt(response.body().getList().get(0).getValue()));
                }
            }

            @Override
            public void onFailure(Call<MobileConfigJson.Callback> call, Throwable t) {

            }
        });
    }

}
