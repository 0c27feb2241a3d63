/*
 * Stores photo metadata in one SQLite table and maps each row to and from a
 * TeamSupportWOImageMetaData object. Every public operation follows the same sequence. open()
 * builds a fresh SQLiteHelperTswo from the name and version that SQLiteConfigOps supplies, the
 * method puts a writable or readable database into the shared sqLiteDatabase field, runs one
 * statement, and close() shuts that database. save() chooses insert or update by whether the
 * object already carries a SQLite row id. Queries add a WHERE condition for each filter that is
 * non-null, and the shorter select, selectList and count overloads pass null for the filters they
 * leave out.
 */
package ops.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TeamSupportWOImageData {
    private static final String TABLE = "SMMF_V3_TEAMSUPPORT_WO_IMAGE";

    /**
     * _ID is the INTEGER PRIMARY KEY, so SQLite uses it as the rowid. save() stores the generated
     * value on the object, and update and delete match on it.
     */
    private static final String _ID  = "_ID";
    private static final String ID_PHOTO = "ID_PHOTO";
    private static final String MWID = "MWID";
    private static final String CFID = "CFID";
    private static final String PATH = "PATH";
    private static final String HEIGHT = "HEIGHT";
    private static final String WIDTH = "WIDTH";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String TYPE = "TYPE";
    private static final String FILE_NAME = "FILE_NAME";
    private static final String TYPE_PHOTO = "TYPE_PHOTO";
    private static final String JENIS = "JENIS";

    /**
     * Every read looks columns up by name through getColumnIndex, so reordering columns here
     * leaves select and selectList unaffected. Renaming a column must be matched in save() and in
     * both read loops.
     */
    public static final String CREATE_TABLE = " CREATE TABLE "+ TABLE + " (" +
                _ID + " INTEGER PRIMARY KEY, " +
                ID_PHOTO + " INTEGER," +
                MWID + " INTEGER," +
                CFID + " INTEGER," +
                PATH + " TEXT," +
                HEIGHT + " INTEGER," +
                WIDTH + " INTEGER," +
                LATITUDE + " REAL," +
                LONGITUDE + " REAL," +
                TYPE + " TEXT," +
                FILE_NAME + " TEXT," +
                TYPE_PHOTO + " TEXT," +
                JENIS + " TEXT " +
            "); ";

    /**
     * IF EXISTS lets this statement run whether or not the table has been created.
     */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE;

    /**
     * Kept so that open() can rebuild the helper and reread the configuration on every call.
     */
    private final Context context;
    /**
     * Replaced with a new helper on every open() and null before the first call, so each method
     * must call open() before it asks for a database.
     */
    private SQLiteHelperTswo databaseHelper;
    /**
     * Holds the handle of the operation in progress. Each public method reassigns it after open(),
     * and close() releases it before the method returns.
     */
    private SQLiteDatabase sqLiteDatabase;

    public TeamSupportWOImageData(Context context){this.context = context;}

    /**
     * Rereads the database name and version from SQLiteConfigOps on each call. It does not open a
     * connection itself; callers follow it with getWritableDatabase or getReadableDatabase.
     */
    private TeamSupportWOImageData open() throws SQLException {
        SQLiteConfigOps sqLiteConfigOps = new SQLiteConfigOps(context);
        this.databaseHelper = new SQLiteHelperTswo(context, sqLiteConfigOps.getSqliteName(),
                sqLiteConfigOps.getSqliteVer());
        return this;
    }

    /**
     * Closes only the database handle, not the helper. The null and isOpen checks let it run
     * safely when no handle was obtained or the handle is already closed.
     */
    private void close(){
        if(this.sqLiteDatabase != null && this.sqLiteDatabase.isOpen()){
            this.sqLiteDatabase.close();
        }
    }

    /**
     * Inserts when getSqliteId() is null and otherwise updates the row with that _ID. All twelve
     * data columns are written in both cases, so an update replaces every column with the object's
     * current values, nulls included. It returns the same object it was given.
     */
    public TeamSupportWOImageMetaData save(TeamSupportWOImageMetaData teamSupportWOImageMetaData){
        this.open();
        this.sqLiteDatabase = this.databaseHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The object's id goes into ID_PHOTO, not _ID. The SQLite key travels separately through
        // getSqliteId and setSqliteId.
        values.put(ID_PHOTO, teamSupportWOImageMetaData.getId());
        values.put(MWID, teamSupportWOImageMetaData.getMwid());
        values.put(CFID, teamSupportWOImageMetaData.getCfid());
        values.put(PATH, teamSupportWOImageMetaData.getP());
        values.put(HEIGHT, teamSupportWOImageMetaData.getH());
        values.put(WIDTH, teamSupportWOImageMetaData.getW());
        values.put(LATITUDE, teamSupportWOImageMetaData.getLat());
        values.put(LONGITUDE, teamSupportWOImageMetaData.getLng());
        values.put(FILE_NAME, teamSupportWOImageMetaData.getN());
        values.put(TYPE, teamSupportWOImageMetaData.getT());
        values.put(TYPE_PHOTO, teamSupportWOImageMetaData.getTp());
        values.put(JENIS, teamSupportWOImageMetaData.getJn());

        if(teamSupportWOImageMetaData.getSqliteId() == null) {
            // insert returns the new rowid, or -1 on failure. That value is narrowed to int and
            // set on the object, so a failed insert leaves sqliteId at -1, and a later save()
            // takes the update branch.
            Long pk = this.sqLiteDatabase.insert(TABLE, null, values);
            teamSupportWOImageMetaData.setSqliteId(pk.intValue());
        } else {
            // Matches on _ID. If no row has that id, nothing is written and no row is inserted.
            this.sqLiteDatabase.update(TABLE, values, _ID +"=?",
                    new String[]{String.valueOf(teamSupportWOImageMetaData.getSqliteId())});
        }

        this.close();
        return teamSupportWOImageMetaData;
    }

    /**
     * Removes the row whose _ID equals sqLiteId, and deletes nothing if no row has that id. A
     * literal null argument does not compile here, because delete(String) also matches it.
     */
    public void delete(Integer sqLiteId){
        this.open();
        this.sqLiteDatabase  = this.databaseHelper.getWritableDatabase();
        this.sqLiteDatabase.delete(TABLE, _ID + "=?", new String[]{String.valueOf(sqLiteId)});
        this.close();
    }

    /**
     * Removes every row whose JENIS equals the given text, not only one row.
     */
    public void delete(String jenis){
        this.open();
        this.sqLiteDatabase  = this.databaseHelper.getWritableDatabase();
        this.sqLiteDatabase.delete(TABLE, JENIS + "=?", new String[]{String.valueOf(jenis)});
        this.close();
    }

    /**
     * With a value, deletes the rows whose CFID or MWID equals it, so one id clears both kinds of
     * link. With null, it empties the table.
     */
    public void deleteAll(Long mwid){
        this.open();
        this.sqLiteDatabase  = this.databaseHelper.getWritableDatabase();

        if (mwid!=null){
            // The Long is written into the SQL as a quoted literal. SQLite applies the INTEGER
            // affinity of CFID and MWID to that literal, so '42' still matches a stored 42.
            this.sqLiteDatabase.execSQL("DELETE FROM " + TABLE + " WHERE " + CFID + "='" + mwid + "'" + " OR " + MWID + "='" + mwid + "'");
        } else {
            this.sqLiteDatabase.execSQL("DELETE FROM " + TABLE);
        }

        this.close();
    }

    /**
     * Returns the last matching row, not the first. The loop builds a new object for each row and
     * each one replaces the previous, so if three rows match, the third row read is returned. It
     * returns null when nothing matches.
     */
    public TeamSupportWOImageMetaData select(String type, Long mwid, Long cfid, String jenis){
        List<String> args = new ArrayList<>();
        // WHERE 1=1 lets each filter be appended the same way as AND ..., whatever subset is
        // non-null. With all four filters null, the query reads the whole table.
        String sql =  "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        if(type != null){
            // type is tested first, so rebuilding the string here gives the same text as
            // appending. type and jenis are bound through args in the order their ? markers
            // appear, while mwid and cfid are written inline, so any new bound filter must be
            // added to args in placeholder order.
            sql = "SELECT * FROM " + TABLE + " WHERE 1=1 " + " AND " + TYPE + "=? ";
            args.add(type);
        }

        if(mwid != null){
            sql += " AND " + MWID + "='" + mwid + "' ";
        }

        if(cfid != null){
            sql += " AND " + CFID +"='" + cfid + "' ";
        }

        if(jenis != null){
            sql += " AND " + JENIS +"=? ";
            args.add(jenis);
        }

        this.open();
        this.sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor cursor = this.sqLiteDatabase.rawQuery(sql, args.toArray(new String[0]));

        TeamSupportWOImageMetaData teamSupportWOImageMetaData = null;

        if (cursor != null && cursor.moveToFirst()){
            do {
                teamSupportWOImageMetaData = new TeamSupportWOImageMetaData();
                teamSupportWOImageMetaData.setSqliteId(cursor.getInt(cursor.getColumnIndex(_ID)));
                teamSupportWOImageMetaData.setId(cursor.getLong(cursor.getColumnIndex(ID_PHOTO)));
                teamSupportWOImageMetaData.setMwid(cursor.getLong(cursor.getColumnIndex(MWID)));
                teamSupportWOImageMetaData.setCfid(cursor.getLong(cursor.getColumnIndex(CFID)));
                teamSupportWOImageMetaData.setP(cursor.getString(cursor.getColumnIndex(PATH)));
                teamSupportWOImageMetaData.setN(cursor.getString(cursor.getColumnIndex(FILE_NAME)));
                teamSupportWOImageMetaData.setT(cursor.getString(cursor.getColumnIndex(TYPE)));
                teamSupportWOImageMetaData.setH(cursor.getInt(cursor.getColumnIndex(HEIGHT)));
                teamSupportWOImageMetaData.setW(cursor.getInt(cursor.getColumnIndex(WIDTH)));
                teamSupportWOImageMetaData.setLat(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
                teamSupportWOImageMetaData.setLng(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
                teamSupportWOImageMetaData.setTp(cursor.getString(cursor.getColumnIndex(TYPE_PHOTO)));
                // Writes each row's JENIS value to the log at error level, with the column name as
                // the tag.
                Log.e(JENIS, "ADALAH "+ cursor.getString(cursor.getColumnIndex(JENIS)));
                teamSupportWOImageMetaData.setJn(cursor.getString(cursor.getColumnIndex(JENIS)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        this.close();
        return teamSupportWOImageMetaData;
    }

    /**
     * Uses the same filter building as select, but collects one object per row in the order the
     * query returns them. An empty table or no match gives an empty list, never null.
     */
    public List<TeamSupportWOImageMetaData> selectList(String type, Long mwid, Long cfid, String jenis){
        List<String> args = new ArrayList<>();
        String sql =  "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        if(type != null){
            sql = "SELECT * FROM " + TABLE + " WHERE 1=1 " + " AND " + TYPE + "=? ";
            args.add(type);
        }

        if(mwid != null){
            sql += " AND " + MWID + "='" + mwid + "' ";
        }

        if(cfid != null){
            sql += " AND " + CFID +"='" + cfid + "' ";
        }

        if(jenis != null){
            sql += " AND " + JENIS +"=? ";
            args.add(jenis);
        }

        this.open();
        this.sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor cursor = this.sqLiteDatabase.rawQuery(sql, args.toArray(new String[0]));

        List<TeamSupportWOImageMetaData> list = new ArrayList<>();
        if (cursor.moveToFirst()){
            do {
                TeamSupportWOImageMetaData teamSupportWOImageMetaData = new TeamSupportWOImageMetaData();
                teamSupportWOImageMetaData.setSqliteId(cursor.getInt(cursor.getColumnIndex(_ID)));
                teamSupportWOImageMetaData.setId(cursor.getLong(cursor.getColumnIndex(ID_PHOTO)));
                teamSupportWOImageMetaData.setMwid(cursor.getLong(cursor.getColumnIndex(MWID)));
                teamSupportWOImageMetaData.setCfid(cursor.getLong(cursor.getColumnIndex(CFID)));
                teamSupportWOImageMetaData.setP(cursor.getString(cursor.getColumnIndex(PATH)));
                teamSupportWOImageMetaData.setN(cursor.getString(cursor.getColumnIndex(FILE_NAME)));
                teamSupportWOImageMetaData.setT(cursor.getString(cursor.getColumnIndex(TYPE)));
                teamSupportWOImageMetaData.setH(cursor.getInt(cursor.getColumnIndex(HEIGHT)));
                teamSupportWOImageMetaData.setW(cursor.getInt(cursor.getColumnIndex(WIDTH)));
                teamSupportWOImageMetaData.setLat(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
                teamSupportWOImageMetaData.setLng(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
                teamSupportWOImageMetaData.setTp(cursor.getString(cursor.getColumnIndex(TYPE_PHOTO)));
                teamSupportWOImageMetaData.setJn(cursor.getString(cursor.getColumnIndex(JENIS)));
                list.add(teamSupportWOImageMetaData);
            } while (cursor.moveToNext());
        }

        cursor.close();
        this.close();
        return list;
    }

    /**
     * Filters on type, mwid and cfid only, with no jenis. The result is the row count of the full
     * SELECT * cursor for those filters.
     */
    public int count(String type, Long mwid, Long cfid) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        if (type != null) {
            sql = "SELECT * FROM " + TABLE + " WHERE 1=1 " + " AND " + TYPE + "=? ";
            args.add(type);
        }

        if (mwid != null) {
            sql += " AND " + MWID + "='" + mwid + "' ";
        }

        if (cfid != null) {
            sql += " AND " + CFID + "='" + cfid + "' ";
        }

        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql, args.toArray(new String[0]));
        int count = cursor.getCount();
        cursor.close();
        close();
        return count;
    }

    /**
     * With no filters this returns whichever row of the whole table is read last.
     */
    public TeamSupportWOImageMetaData select(){
        return this.select(null, null, null, null);
    }

    public TeamSupportWOImageMetaData select(String type){
        return this.select(type, null, null, null);
    }

    public TeamSupportWOImageMetaData select(String type, Long mwid){
        return this.select(type, mwid, null, null);
    }

    /**
     * The leading Long is cfid, not mwid. This form differs from select(String, Long) only in
     * parameter order, and it sends the number to the CFID filter.
     */
    public TeamSupportWOImageMetaData select(Long cfid, String type){
        return this.select(type, null, cfid, null);
    }

    /**
     * Filters on cfid, type and jenis. No overload of select combines mwid with jenis.
     */
    public TeamSupportWOImageMetaData select(Long cfid, String type, String jenis){
        return this.select(type, null, cfid, jenis);
    }

    public List<TeamSupportWOImageMetaData> selectList(){
        return this.selectList(null, null, null, null);
    }

    public List<TeamSupportWOImageMetaData> selectList(String type){
        return this.selectList(type, null, null, null);
    }

    public List<TeamSupportWOImageMetaData> selectList(String type, Long mwid){
        return this.selectList(type, mwid, null, null);
    }

    /**
     * Filters on mwid, type and jenis. The matching cfid form is selectList(Long, String, String).
     */
    public List<TeamSupportWOImageMetaData> selectList(String type, Long mwid, String jenis){
        return this.selectList(type, mwid, null, jenis);
    }

    /**
     * A leading Long means cfid here, whereas selectList(String, Long) treats its Long as mwid.
     */
    public List<TeamSupportWOImageMetaData> selectList(Long cfid, String type){
        return this.selectList(type, null, cfid, null);
    }

    public List<TeamSupportWOImageMetaData> selectList(Long cfid, String type, String jenis){
        return this.selectList(type, null, cfid, jenis);
    }

    public int count(){
        return this.count(null, null, null);
    }

    public int count(String type){
        return this.count(type, null, null);
    }

    public int count(String type, Long mwid){
        return this.count(type, mwid, null);
    }

    /**
     * As with select and selectList, the leading Long is cfid, while count(String, Long) filters
     * on mwid.
     */
    public int count(Long cfid, String type){
        return this.count(type, null, cfid);
    }
}
