/*
 * Provides one shared Room database named TrackingLog for the process, created lazily from the
 * application context, and exposes the tracking DAO from it.
 */
package id.co.syvaria.location.androidroom.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import id.co.syvaria.location.androidroom.dao.TrackingDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TrackingDao trackingDao();

    private static AppDatabase instance;

    /**
     * The application context is kept instead of the passed one; allowMainThreadQueries lets DAO
     * calls run on the UI thread.
     */
    public static AppDatabase getAppDatabase(Context context) {

        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "TrackingLog")
                    .allowMainThreadQueries()
                    .build();
        }

        return instance;
    }
}
