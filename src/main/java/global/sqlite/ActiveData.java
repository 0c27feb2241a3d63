package global.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import ops.sqlite.SQLiteConfigOps;
import ops.sqlite.SQLiteHelperTswo;

// Key/value settings of the running app, in the ACTIVE table
public class ActiveData {

    private static final String TABLE = "ACTIVE";
    private static final String ACTIVE_KEY = "ACTIVE_KEY";
    private static final String ACTIVE_VALUE = "ACTIVE_VALUE";

    private final Context context;
    private SQLiteHelperTswo databaseHelper;
    private SQLiteDatabase sqLiteDatabase;

    public ActiveData(Context context) {
        this.context = context;
    }

    private ActiveData open() throws SQLException {
        SQLiteConfigOps sqLiteConfigOps = new SQLiteConfigOps(context);
        databaseHelper = new SQLiteHelperTswo(context, sqLiteConfigOps.getSqliteName(), sqLiteConfigOps.getSqliteVer());
        return this;
    }

    private void close() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }

    public String getString(String key) {
        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + ACTIVE_VALUE + " FROM " + TABLE + " WHERE " + ACTIVE_KEY + "=?", new String[]{key});
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        close();
        return value;
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        return value == null ? null : Integer.valueOf(value);
    }

    public void setInteger(String key, Integer value) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(ACTIVE_VALUE, value == null ? null : String.valueOf(value));
        if (sqLiteDatabase.update(TABLE, cv, ACTIVE_KEY + "=?", new String[]{key}) == 0) {
            cv.put(ACTIVE_KEY, key);
            sqLiteDatabase.insert(TABLE, null, cv);
        }
        close();
    }
}
