package id.co.syvaria.location.androidroom.database;

import android.arch.b.b.e;
import android.arch.b.b.f;

import id.co.syvaria.location.androidroom.dao.TrackingDao;

public abstract class AppDatabase extends f {
    public abstract TrackingDao trackingDao();

    private static AppDatabase instance;

    public static AppDatabase getAppDatabase(android.content.Context context) {

        if (instance == null) {
            instance = e.a(context.getApplicationContext(), AppDatabase.class, "TrackingLog")
                    .a()
                    .b();
        }

        return instance;
    }
}
