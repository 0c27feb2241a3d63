/*
 * Handles an alarm broadcast by opening the user, active and config stores for the received
 * context, then checking the 24-hour GPS setting from the active data, or from the config store
 * when that key is absent. A private helper checks whether a service is running, using the context
 * saved in onReceive.
 */
package ops.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import global.sqlite.ActiveData;
import global.sqlite.UserData;

import ops.sqlite.SQLiteConfigOps;

public class AlarmReceiver extends BroadcastReceiver {
    private Context context;
    private ActiveData activeData;
    private UserData userData;
    private SQLiteConfigOps config;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Saved so isMyServiceRunning can reach the activity manager; the field stays null until a
        // broadcast arrives.
        this.context = context;
        userData = new UserData(context);
        activeData = new ActiveData(context);
        config = new SQLiteConfigOps(context);
        // The 24-hour GPS setting is read here, but the result is not acted on.
        if (activeData.getString("GPS_IS_24HOURS") != null) {
            activeData.getString("GPS_IS_24HOURS").equals("0");
        } else {
            config.getGpsIs24Hours().equals("0");
        }
    }

    private void getLocation(){
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        boolean status = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares fully qualified class names, so a matching simple name in another package
            // does not count.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                status = true;
            }
        }

        return status;
    }
}
