package global.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import global.utils.etc.SQLiteConfig;

import java.util.ArrayList;
import java.util.List;

public class UserData {

    private static final String TABLE = "SMMF_V3_USER";
    private static final String _ID = "_ID";
    private static final String USERNAME = "USERNAME";
    private static final String IMEI = "IMEI";
    private static final String APP_NAME = "APP_NAME";
    private static final String LOGIN_TIME = "LOGIN_TIME";
    private static final String BRANCH_ID = "BRANCH_ID";
    private static final String BRANCH_TYPE = "BRANCH_TYPE";
    private static final String BRANCH_NAME = "BRANCH_NAME";
    private static final String USER_ID = "USER_ID";
    private static final String NAME = "NAME";
    private static final String ROLE_NAME = "ROLE_NAME";
    private static final String ROLE_GROUP_ID = "ROLE_GROUP_ID";
    private static final String MOBILE_ID = "MOBILE_ID";
    private static final String PARENT_ID = "PARENT_ID";
    private static final String VERSION = "VERSION";
    private static final String EMAIL = "EMAIL";
    private static final String PIN = "PIN";
    private static final String ACTIVE = "ACTIVE";

    public static final String CREATE_TABLE = " CREATE TABLE " + TABLE + " ("
            + _ID + " INTEGER PRIMARY KEY, "
            + USERNAME + " TEXT,"
            + IMEI + " TEXT,"
            + APP_NAME + " TEXT,"
            + LOGIN_TIME + " INTEGER,"
            + BRANCH_ID + " INTEGER,"
            + BRANCH_TYPE + " TEXT,"
            + BRANCH_NAME + " TEXT,"
            + USER_ID + " INTEGER,"
            + NAME + " TEXT,"
            + ROLE_NAME + " TEXT,"
            + ROLE_GROUP_ID + " INTEGER,"
            + MOBILE_ID + " INTEGER,"
            + PARENT_ID + " INTEGER,"
            + VERSION + " INTEGER,"
            + EMAIL + " TEXT,"
            + PIN + " TEXT,"
            + ACTIVE + " INTEGER"
            + "); ";

    private final Context context;
    private SQLiteHelper databaseHelper;
    private SQLiteDatabase sqLiteDatabase;

    public UserData(Context context) {
        this.context = context;
    }

    private UserData open() throws SQLException {
        SQLiteConfig sqLiteConfig = new SQLiteConfig(context);
        databaseHelper = new SQLiteHelper(context, sqLiteConfig.getSqliteName(), sqLiteConfig.getSqliteVer());
        return this;
    }

    private void close() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }

    public UserMetaData save(UserMetaData user) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(USERNAME, user.getUsername());
        cv.put(IMEI, user.getImei());
        cv.put(APP_NAME, user.getAppName());
        cv.put(LOGIN_TIME, user.getLoginTime());
        cv.put(BRANCH_ID, user.getBranchId());
        cv.put(BRANCH_TYPE, user.getBranchType());
        cv.put(BRANCH_NAME, user.getBranchName());
        cv.put(USER_ID, user.getUserId());
        cv.put(NAME, user.getName());
        cv.put(ROLE_NAME, user.getRoleName());
        cv.put(ROLE_GROUP_ID, user.getRoleGroupId());
        cv.put(MOBILE_ID, user.getMobileId());
        cv.put(PARENT_ID, user.getParentId());
        cv.put(VERSION, user.getV());
        cv.put(EMAIL, user.getEmail());
        cv.put(PIN, user.getPin());

        if (user.getSqliteId() == null) {
            Long _id = sqLiteDatabase.insert(TABLE, null, cv);
            user.setSqliteId(_id.intValue());
        } else {
            sqLiteDatabase.update(TABLE, cv, _ID + "=?", new String[]{String.valueOf(user.getSqliteId())});
        }

        close();
        return user;
    }

    public int count() {
        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE, null);
        int count = cursor.getCount();
        cursor.close();
        close();
        return count;
    }

    public UserMetaData selectBy(String username) {
        List<UserMetaData> list = selectList(USERNAME + "=?", new String[]{username});
        return list.isEmpty() ? null : list.get(0);
    }

    public UserMetaData getActiveUser() {
        List<UserMetaData> list = selectList(ACTIVE + "=1", null);
        return list.isEmpty() ? null : list.get(0);
    }

    // the given user becomes the only active one
    public void setActiveUser(UserMetaData user) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("UPDATE " + TABLE + " SET " + ACTIVE + "=0");
        sqLiteDatabase.execSQL("UPDATE " + TABLE + " SET " + ACTIVE + "=1 WHERE " + USERNAME + "=?", new Object[]{user.getUsername()});
        close();
    }

    public void deleteActiveUser() {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM " + TABLE + " WHERE " + ACTIVE + "=1");
        close();
    }

    // every stored user but the one named (all of them when username is null)
    public List<UserMetaData> getListOtherUser(String username) {
        if (username == null) return selectList(null, null);
        return selectList(USERNAME + "<>?", new String[]{username});
    }

    public void changePin(String pin) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("UPDATE " + TABLE + " SET " + PIN + "=? WHERE " + ACTIVE + "=1", new Object[]{pin});
        close();
    }

    public boolean askPin(String pin) {
        UserMetaData active = getActiveUser();
        return active != null && active.getPin() != null && active.getPin().equals(pin);
    }

    public void deleteAll() {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM " + TABLE);
        close();
    }

    private List<UserMetaData> selectList(String where, String[] args) {
        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE + (where == null ? "" : " WHERE " + where)
                + " ORDER BY " + _ID, args);

        List<UserMetaData> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                UserMetaData user = new UserMetaData();
                user.setSqliteId(cursor.getInt(cursor.getColumnIndex(_ID)));
                user.setUsername(cursor.getString(cursor.getColumnIndex(USERNAME)));
                user.setImei(cursor.getString(cursor.getColumnIndex(IMEI)));
                user.setAppName(cursor.getString(cursor.getColumnIndex(APP_NAME)));
                user.setLoginTime(cursor.getLong(cursor.getColumnIndex(LOGIN_TIME)));
                user.setBranchId(cursor.getLong(cursor.getColumnIndex(BRANCH_ID)));
                user.setBranchType(cursor.getString(cursor.getColumnIndex(BRANCH_TYPE)));
                user.setBranchName(cursor.getString(cursor.getColumnIndex(BRANCH_NAME)));
                user.setUserId(cursor.getLong(cursor.getColumnIndex(USER_ID)));
                user.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                user.setRoleName(cursor.getString(cursor.getColumnIndex(ROLE_NAME)));
                user.setRoleGroupId(cursor.getLong(cursor.getColumnIndex(ROLE_GROUP_ID)));
                user.setMobileId(cursor.getLong(cursor.getColumnIndex(MOBILE_ID)));
                user.setParentId(cursor.getLong(cursor.getColumnIndex(PARENT_ID)));
                user.setV(cursor.getInt(cursor.getColumnIndex(VERSION)));
                user.setEmail(cursor.getString(cursor.getColumnIndex(EMAIL)));
                user.setPin(cursor.getString(cursor.getColumnIndex(PIN)));
                list.add(user);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return list;
    }
}
