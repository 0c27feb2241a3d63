/*
 * Stores tracker rows (user id, timestamp, latitude, longitude, degree and an activity code) in
 * one SQLite table and maps them to and from TrackerMetaData objects. Each public method runs the
 * same cycle: open() builds a helper from the name and version given by SQLiteConfigOps, the
 * method puts a readable or writable database into the shared sqLiteDatabase field, runs its
 * statement, and close() shuts that database. CREATE_TABLE and DROP_TABLE are built from the same
 * column constants that every query reads back by name, so renaming a constant changes the schema
 * and all reads together. Methods that take a Long userId drop the filter when it is null and act
 * on every row.
 */
package ops.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * TrackerData
 *
 * Stores tracker data in sqlite, keyed by userId.
 * Column names are used by the table definition and every query below.
 *
 */

public class TrackerData
{
    private static final String TABLE = "SMMF_V3_TRACKER_DATA";
    private static final String _ID = "_ID";
    private static final String USERID = "USERID";
    private static final String DATE = "DATE";
    private static final String LAT = "LAT";
    private static final String LNG = "LNG";
    private static final String DEGREE = "DEGREE";
    private static final String ACTIVITY = "ACTIVITY";

    /**
     * INTEGER PRIMARY KEY makes _ID an alias of the SQLite rowid, so the value that insert()
     * returns in save() is this column's value for the new row.
     */
    public static final String CREATE_TABLE = " CREATE TABLE " + TABLE + " (" +
            _ID + " INTEGER PRIMARY KEY, "+
            USERID + " INTEGER," +
            DATE + " INTEGER," +
            LAT + " REAL," +
            LNG + " REAL," +
            DEGREE + " REAL," +
            ACTIVITY + " INTEGER); ";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE;

    private final Context context;

    private SQLiteHelperTswo databaseHelper;
    /**
     * Holds whichever database the running method obtained, so that close() knows what to shut;
     * each public method replaces it before use.
     */
    private SQLiteDatabase sqLiteDatabase;

    public TrackerData(Context context)
    {
        this.context = context;
    }

    /**
     * Builds a new helper on every call; no database is opened here, only when a caller later asks
     * the helper for a readable or writable one.
     */
    private TrackerData open() throws SQLException
    {
        SQLiteConfigOps sqliteConfig = new SQLiteConfigOps(context);
        this.databaseHelper = new SQLiteHelperTswo(context, sqliteConfig.getSqliteName(), sqliteConfig.getSqliteVer());
        return this;
    }

    /**
     * Closes only the database handle, and does nothing if no database was obtained yet or it is
     * already closed.
     */
    private void close()
    {
        if(sqLiteDatabase != null)
        {
            if(sqLiteDatabase.isOpen()) sqLiteDatabase.close();
        }
    }

    /**
     * Writes all six data columns from the item, then inserts or updates depending on its sqlite
     * id, and returns the same instance it was given.
     */
    public TrackerMetaData save(TrackerMetaData item)
    {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(USERID, item.getUserId());
        contentValues.put(DATE, item.getDate());
        contentValues.put(DEGREE, item.getDegree());
        contentValues.put(ACTIVITY, item.getActivity());
        contentValues.put(LAT, item.getLat());
        contentValues.put(LNG, item.getLng());

        // A null id marks a new item: insert returns the new rowid, which is narrowed to int and
        // stored on the item so that a later save updates that row instead of adding another. On
        // failure insert returns -1, and that value is stored. With an id set, the row with that
        // _ID is updated, and if no row matches, nothing is written.
        if(item.getSqliteId() == null)
        {
            long lastId = sqLiteDatabase.insert(TABLE, null, contentValues);
            item.setSqliteId((int)lastId);
        }
        else
        {
            sqLiteDatabase.update(TABLE, contentValues, _ID + "=?", new String[]{String.valueOf(item.getSqliteId())});
        }
        close();

        return item;
    }

    /**
     * The overload is picked by argument type: an Integer is a row _ID, passed as a bound
     * argument, while a Long is a user id.
     */
    public void delete(Integer sqliteId)
    {
        open();

        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.delete(TABLE, _ID + "=?", new String[]{String.valueOf(sqliteId)});

        close();
    }

    /**
     * WHERE 1=1 lets the optional filter always begin with AND. With a null userId the statement
     * deletes every row, as deleteAll() does. With userId 42 it becomes "... WHERE 1=1  AND
     * USERID='42' ", and SQLite's numeric affinity on the INTEGER column makes the quoted '42'
     * match the stored 42.
     */
    public void delete(Long userId)
    {
        String sqlQuery = "DELETE FROM "+TABLE+" WHERE 1=1 ";
        if(userId != null) sqlQuery+= " AND " + USERID + "='" +userId+"' ";

        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL(sqlQuery);
        close();
    }

    public void deleteAll()
    {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM " +TABLE);
        close();
    }

    /**
     * The loop builds a new item on each row and keeps only the last, so the result is whichever
     * row the scan yields last (there is no ORDER BY), or null when the table is empty.
     */
    public TrackerMetaData select()
    {
        String sqlQuery = "SELECT * FROM "+TABLE+" WHERE 1=1 ";

        open();
        sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery(sqlQuery, null);
        TrackerMetaData item = null;
        if (c != null && c.moveToFirst())
        {
            do {
                item = new TrackerMetaData();
                item.setSqliteId(c.getInt(c.getColumnIndex(_ID)));
                item.setUserId(c.getLong(c.getColumnIndex(USERID)));
                item.setDate(c.getLong(c.getColumnIndex(DATE)));
                item.setLat(c.getDouble(c.getColumnIndex(LAT)));
                item.setLng(c.getDouble(c.getColumnIndex(LNG)));
                item.setDegree(c.getDouble(c.getColumnIndex(DEGREE)));
                item.setActivity(c.getInt(c.getColumnIndex(ACTIVITY)));
            } while (c.moveToNext());
        }
        c.close();
        close();

        return item;
    }

    /**
     * Same last-row rule as select(), limited to one user when userId is non-null; null for a user
     * with no rows.
     */
    public TrackerMetaData select(Long userId)
    {
        String sqlQuery = "SELECT * FROM "+TABLE+" WHERE 1=1 ";
        if(userId != null) sqlQuery+= " AND " + USERID + "='" +userId+"' ";

        open();
        sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery(sqlQuery, null);
        TrackerMetaData item = null;
        if (c != null && c.moveToFirst())
        {
            do {
                item = new TrackerMetaData();
                item.setSqliteId(c.getInt(c.getColumnIndex(_ID)));
                item.setUserId(c.getLong(c.getColumnIndex(USERID)));
                item.setDate(c.getLong(c.getColumnIndex(DATE)));
                item.setLat(c.getDouble(c.getColumnIndex(LAT)));
                item.setLng(c.getDouble(c.getColumnIndex(LNG)));
                item.setDegree(c.getDouble(c.getColumnIndex(DEGREE)));
                item.setActivity(c.getInt(c.getColumnIndex(ACTIVITY)));
            } while (c.moveToNext());
        }
        c.close();
        close();

        return item;
    }

    /**
     * Maps every row into its own TrackerMetaData; an empty table gives an empty list, not null.
     */
    public List<TrackerMetaData> selectList()
    {
        String sqlQuery = "SELECT * FROM "+TABLE+" WHERE 1=1 ";

        open();
        sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery(sqlQuery, null);
        List<TrackerMetaData> list = new ArrayList<>();
        if (c.moveToFirst())
        {
            do {
                TrackerMetaData item = new TrackerMetaData();
                item.setSqliteId(c.getInt(c.getColumnIndex(_ID)));
                item.setUserId(c.getLong(c.getColumnIndex(USERID)));
                item.setDate(c.getLong(c.getColumnIndex(DATE)));
                item.setLat(c.getDouble(c.getColumnIndex(LAT)));
                item.setLng(c.getDouble(c.getColumnIndex(LNG)));
                item.setDegree(c.getDouble(c.getColumnIndex(DEGREE)));
                item.setActivity(c.getInt(c.getColumnIndex(ACTIVITY)));
                list.add(item);
            } while (c.moveToNext());
        }

        c.close();
        close();

        return list;
    }

    /**
     * A null userId returns every row, the same as selectList().
     */
    public List<TrackerMetaData> selectList(Long userId)
    {
        String sqlQuery = "SELECT * FROM "+TABLE+" WHERE 1=1 ";
        if(userId != null) sqlQuery+= " AND " + USERID + "='" +userId+"' ";

        open();
        sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery(sqlQuery, null);
        List<TrackerMetaData> list = new ArrayList<>();
        if (c.moveToFirst())
        {
            do {
                TrackerMetaData item = new TrackerMetaData();
                item.setSqliteId(c.getInt(c.getColumnIndex(_ID)));
                item.setUserId(c.getLong(c.getColumnIndex(USERID)));
                item.setDate(c.getLong(c.getColumnIndex(DATE)));
                item.setLat(c.getDouble(c.getColumnIndex(LAT)));
                item.setLng(c.getDouble(c.getColumnIndex(LNG)));
                item.setDegree(c.getDouble(c.getColumnIndex(DEGREE)));
                item.setActivity(c.getInt(c.getColumnIndex(ACTIVITY)));
                list.add(item);
            } while (c.moveToNext());
        }

        c.close();
        close();

        return list;
    }

    /**
     * Counts by fetching all rows and reading the cursor's size, so an empty table gives 0.
     */
    public int count()
    {
        String sqlQuery = "SELECT * FROM "+TABLE+" WHERE 1=1 ";

        open();
        sqLiteDatabase = this.databaseHelper.getReadableDatabase();

        Cursor c = sqLiteDatabase.rawQuery(sqlQuery, null);
        int count = c.getCount();

        c.close();

        close();

        return count;
    }

    /**
     * A null userId counts every row; a user with no rows gives 0.
     */
    public int count(Long userId)
    {
        String sqlQuery = "SELECT * FROM "+TABLE+" WHERE 1=1 ";
        if(userId != null) sqlQuery+= " AND " + USERID + "='" +userId+"' ";

        open();
        sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery(sqlQuery, null);
        int count = c.getCount();
        c.close();
        close();

        return count;
    }
}
