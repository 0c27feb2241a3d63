package global.sqlite;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import global.utils.etc.SQLiteConfig;

public class LocationPoolData {

    private static final String TABLE = "SMMF_V3_LOCATION_POOL";

    public static final String CREATE_TABLE = " CREATE TABLE " + TABLE
            + " (_ID INTEGER PRIMARY KEY, USER_ID INTEGER, DATE INTEGER, LAT REAL, LNG REAL); ";

    private final Context context;
    private SQLiteHelper databaseHelper;
    private SQLiteDatabase sqLiteDatabase;

    public LocationPoolData(Context context) {
        this.context = context;
    }

    private LocationPoolData open() throws SQLException {
        SQLiteConfig sqLiteConfig = new SQLiteConfig(context);
        databaseHelper = new SQLiteHelper(context, sqLiteConfig.getSqliteName(), sqLiteConfig.getSqliteVer());
        return this;
    }

    private void close() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }

    public void deleteAll() {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM " + TABLE);
        close();
    }
}
