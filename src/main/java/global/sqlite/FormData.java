package global.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import global.utils.etc.SQLiteConfig;

// Form templates (JSON) by name, with the version the server gave them
public class FormData {

    private static final String TABLE = "SMMF_V3_FORM";
    private static final String _ID = "_ID";
    private static final String VERSION = "VERSION";
    private static final String FORM_GROUP = "FORM_GROUP";
    private static final String NAME = "NAME";
    private static final String FORM = "FORM";
    private static final String MESSAGE = "MESSAGE";

    public static final String CREATE_TABLE = " CREATE TABLE " + TABLE + " ("
            + _ID + " INTEGER PRIMARY KEY, "
            + VERSION + " TEXT,"
            + FORM_GROUP + " TEXT,"
            + NAME + " TEXT,"
            + FORM + " TEXT,"
            + MESSAGE + " TEXT"
            + "); ";

    private final Context context;
    private SQLiteHelper databaseHelper;
    private SQLiteDatabase sqLiteDatabase;

    public FormData(Context context) {
        this.context = context;
    }

    private FormData open() throws SQLException {
        SQLiteConfig sqLiteConfig = new SQLiteConfig(context);
        databaseHelper = new SQLiteHelper(context, sqLiteConfig.getSqliteName(), sqLiteConfig.getSqliteVer());
        return this;
    }

    private void close() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }

    public void save(String version, String formGroup, String name, String form, String message) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(VERSION, version);
        cv.put(FORM_GROUP, formGroup);
        cv.put(NAME, name);
        cv.put(FORM, form);
        cv.put(MESSAGE, message);
        sqLiteDatabase.insert(TABLE, null, cv);
        close();
    }

    public void update(String version, String name, String form, String message) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(VERSION, version);
        cv.put(FORM, form);
        cv.put(MESSAGE, message);
        sqLiteDatabase.update(TABLE, cv, NAME + "=?", new String[]{name});
        close();
    }

    // the stored version of the form, or "" when it is not stored
    public String checkVer(String name) {
        String version = column(VERSION, name);
        return version == null ? "" : version;
    }

    public String select(String name) {
        return column(FORM, name);
    }

    private String column(String column, String name) {
        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + column + " FROM " + TABLE + " WHERE " + NAME + "=?", new String[]{name});
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        close();
        return value;
    }
}
