/*
 * Stores lookup rows, each with ids, names, category, photo category id, code, name, type and
 * status, in one SQLite table and maps them to and from TeamSupportWOLookupMetaData objects. Each
 * public call opens, uses and closes its own connection. open() builds a fresh SQLiteHelperTswo
 * from SQLiteConfigOps, the method puts a writable or readable database into the shared
 * sqLiteDatabase field and runs one statement, and close() releases it. save() inserts or updates
 * depending on the object's SQLite id, and deleteAll clears one category or the whole table.
 * select, selectList and count build a WHERE clause from whichever filters are non-null, and the
 * shorter overloads pass null for the rest.
 */
package ops.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TeamSupportWOLookupData {

    private static final String TABLE = "SMMF_V3_TEAMSUPPORT_WO_LOOKUP";

    /**
     * _ID is the INTEGER PRIMARY KEY, so it is the rowid that save(), update and delete use to
     * find a row.
     */
    private static final String _ID  = "_ID";
    private static final String ID_KODE_HASIL_PENANGANAN = "ID_KODE_HASIL_PENANGANAN";
    private static final String ID_SUB_KODE_HASIL_PENANGANAN = "ID_SUB_KODE_HASIL_PENANGANAN";
    private static final String STATUS = "STATUS";
    /**
     * The constant's string value, not its identifier, is the stored column name, and the two are
     * spelled differently. Every statement in this class goes through the constant, so only the
     * string value matters to the schema.
     */
    private static final String NAMA_KODE_HASIL_PENANGANAN = "NAMA_KODE_HASIL_PENAGANAN";
    private static final String CATEGORY = "CATEGORY";
    private static final String ID_CATEGORY_PHOTO = "ID_CATEGORY_PHOTO";
    private static final String CODE = "CODE";
    private static final String NAME = "NAME";
    private static final String TYPE = "TYPE";
    private static final String NAMA_SUB_KODE_HASIL_PENANGANAN = "NAMA_SUB_KODE_HASIL_PENANGANAN";


    /**
     * Columns are read back by name through getColumnIndex, so their order here does not matter. A
     * renamed column must also be changed in save() and in both read loops.
     */
    public static final String CREATE_TABLE = " CREATE TABLE "+ TABLE + " (" +
                _ID + " INTEGER PRIMARY KEY, " +
                ID_KODE_HASIL_PENANGANAN + " INTEGER,"+
                ID_SUB_KODE_HASIL_PENANGANAN + " INTEGER,"+
            STATUS + " INTEGER,"+
                NAMA_KODE_HASIL_PENANGANAN + " TEXT,"+
            CATEGORY + " TEXT,"+
            ID_CATEGORY_PHOTO + " INTEGER,"+
            CODE + " TEXT,"+
            NAME + " TEXT,"+
            TYPE + " TEXT,"+
            NAMA_SUB_KODE_HASIL_PENANGANAN + " TEXT"+
            "); ";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE;

    /**
     * Kept so that each open() can build a new helper with the current configuration.
     */
    private final Context context;
    private SQLiteHelperTswo databaseHelper;
    /**
     * Holds the handle of the call in progress. It is reassigned after every open() and released
     * by close() before the call returns.
     */
    private SQLiteDatabase sqLiteDatabase;

    public TeamSupportWOLookupData(Context context){this.context = context;}

    /**
     * Creates only the helper. The caller still has to request a writable or readable database,
     * and calling a database method before this would find databaseHelper null.
     */
    private TeamSupportWOLookupData open() throws SQLException {
        SQLiteConfigOps sqLiteConfigOps = new SQLiteConfigOps(context);
        this.databaseHelper = new SQLiteHelperTswo(context, sqLiteConfigOps.getSqliteName(),
                sqLiteConfigOps.getSqliteVer());
        return this;
    }

    /**
     * Closes only the database and skips a handle that was never obtained or is already closed.
     */
    private void close(){
        if(this.sqLiteDatabase != null && this.sqLiteDatabase.isOpen()){
            this.sqLiteDatabase.close();
        }
    }

    /**
     * Inserts when getSqliteId() is null and otherwise updates that _ID row with all ten data
     * columns. An update therefore overwrites every column with the object's current value, nulls
     * included. It returns the same object it was given.
     */
    public TeamSupportWOLookupMetaData save(TeamSupportWOLookupMetaData teamSupportWOLookupMetaData){
        this.open();
        this.sqLiteDatabase = this.databaseHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(NAMA_KODE_HASIL_PENANGANAN, teamSupportWOLookupMetaData.getNc());
        values.put(NAMA_SUB_KODE_HASIL_PENANGANAN, teamSupportWOLookupMetaData.getNsc());
        values.put(ID_KODE_HASIL_PENANGANAN, teamSupportWOLookupMetaData.getIc());
        values.put(STATUS, teamSupportWOLookupMetaData.getStatus());
        values.put(ID_SUB_KODE_HASIL_PENANGANAN, teamSupportWOLookupMetaData.getIsc());
        values.put(CATEGORY, teamSupportWOLookupMetaData.getC());
        values.put(ID_CATEGORY_PHOTO, teamSupportWOLookupMetaData.getIdCp());
        // CODE is filled from getCp and NAME from getN. select reads them back through setCp and
        // setN, so these pairs must stay matched in both places.
        values.put(CODE, teamSupportWOLookupMetaData.getCp());
        values.put(NAME, teamSupportWOLookupMetaData.getN());
        values.put(TYPE, teamSupportWOLookupMetaData.getT());

        if(teamSupportWOLookupMetaData.getSqliteId() == null) {
            // insert gives the new rowid, or -1 on failure. The value is narrowed to int and set
            // on the object, so a failed insert leaves sqliteId at -1, and a later save() then
            // takes the update branch.
            Long pk = this.sqLiteDatabase.insert(TABLE, null, values);
            teamSupportWOLookupMetaData.setSqliteId(pk.intValue());
        } else {
            // If no row carries this _ID, update writes nothing and does not fall back to an
            // insert.
            this.sqLiteDatabase.update(TABLE, values, _ID +"=?",
                    new String[]{String.valueOf(teamSupportWOLookupMetaData.getSqliteId())});
        }

        this.close();
        return teamSupportWOLookupMetaData;
    }

    /**
     * Deletes the single row with this _ID. If no row has that id, nothing happens.
     */
    public void delete(Integer sqLiteId){
        this.open();
        this.sqLiteDatabase  = this.databaseHelper.getWritableDatabase();
        this.sqLiteDatabase.delete(TABLE, _ID + "=?", new String[]{String.valueOf(sqLiteId)});
        this.close();
    }

    /**
     * With a category, deletes every row in it, with the value bound as a parameter. With null, it
     * empties the whole table.
     */
    public void deleteAll(String category){
        this.open();
        this.sqLiteDatabase  = this.databaseHelper.getWritableDatabase();

        if (category!=null){
            this.sqLiteDatabase.execSQL("DELETE FROM " + TABLE + " WHERE " + CATEGORY + "=?", new Object[]{category});
        } else {
            this.sqLiteDatabase.execSQL("DELETE FROM " + TABLE);
        }

        this.close();
    }

    /**
     * Returns the last matching row, not the first. Each loop pass builds a new object that
     * replaces the previous one, and if nothing matches it returns null.
     */
    public TeamSupportWOLookupMetaData select(String category, Long idKodeHasilPenanganan, Long idSubKodeHasilPenanganan,
                                              Long idCategoryPhoto){
        List<String> args = new ArrayList<>();
        String sql =  "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        if(category != null){
            // category is the only value bound here, so args holds at most one element, and the
            // three id filters below are written into the SQL text.
            sql = "SELECT * FROM " + TABLE + " WHERE 1=1 " + " AND " + CATEGORY + "=? ";
            args.add(category);
        }

        if(idKodeHasilPenanganan != null){
            // The Long becomes a quoted literal. The column's INTEGER affinity converts it before
            // comparing, so '12' matches a stored 12.
            sql += " AND " + ID_KODE_HASIL_PENANGANAN + "='" + idKodeHasilPenanganan + "' ";
        }

        if(idSubKodeHasilPenanganan != null){
            sql += " AND " + ID_SUB_KODE_HASIL_PENANGANAN + "='" + idSubKodeHasilPenanganan + "' ";
        }

        if(idCategoryPhoto != null){
            sql += " AND " + ID_CATEGORY_PHOTO + "='" + idCategoryPhoto + "' ";
        }

        this.open();
        this.sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor cursor = this.sqLiteDatabase.rawQuery(sql, args.toArray(new String[0]));

        TeamSupportWOLookupMetaData teamSupportWOLookupMetaData = null;

        // The loop only copies values into a new object. A NULL stored in an integer column is
        // read through getLong, so that column's value in the object comes from the cursor's
        // conversion, not from null.
        if (cursor != null && cursor.moveToFirst()){
            do {
                teamSupportWOLookupMetaData = new TeamSupportWOLookupMetaData();
                teamSupportWOLookupMetaData.setSqliteId(cursor.getInt(cursor.getColumnIndex(_ID)));
                teamSupportWOLookupMetaData.setIc(cursor.getLong(cursor.getColumnIndex(ID_KODE_HASIL_PENANGANAN)));
                teamSupportWOLookupMetaData.setIsc(cursor.getLong(cursor.getColumnIndex(ID_SUB_KODE_HASIL_PENANGANAN)));
                teamSupportWOLookupMetaData.setNc(cursor.getString(cursor.getColumnIndex(NAMA_KODE_HASIL_PENANGANAN)));
                teamSupportWOLookupMetaData.setNsc(cursor.getString(cursor.getColumnIndex(NAMA_SUB_KODE_HASIL_PENANGANAN)));
                teamSupportWOLookupMetaData.setIdCp(cursor.getLong(cursor.getColumnIndex(ID_CATEGORY_PHOTO)));
                teamSupportWOLookupMetaData.setN(cursor.getString(cursor.getColumnIndex(NAME)));
                teamSupportWOLookupMetaData.setCp(cursor.getString(cursor.getColumnIndex(CODE)));
                teamSupportWOLookupMetaData.setC(cursor.getString(cursor.getColumnIndex(CATEGORY)));
                teamSupportWOLookupMetaData.setT(cursor.getString(cursor.getColumnIndex(TYPE)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        this.close();
        return teamSupportWOLookupMetaData;
    }

    /**
     * Returns one object per matching row in the order the query gives them, or an empty list when
     * none match. category and type are bound through args, while the ids and status are written
     * inline.
     */
    public List<TeamSupportWOLookupMetaData> selectList(String category, Long idKodeHasilPenanganan, Long idSubKodeHasilPenanganan,
                                                        String type, Integer status){
        List<String> args = new ArrayList<>();
        String sql =  "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        if(category != null){
            sql = "SELECT * FROM " + TABLE + " WHERE 1=1 " + " AND " + CATEGORY + "=? ";
            args.add(category);
        }

        if(idKodeHasilPenanganan != null){
            sql += " AND " + ID_KODE_HASIL_PENANGANAN + "='" + idKodeHasilPenanganan + "' ";
        }

        if(idSubKodeHasilPenanganan != null){
            sql += " AND " + ID_SUB_KODE_HASIL_PENANGANAN + "='" + idSubKodeHasilPenanganan + "' ";
        }

        if(type != null){
            // type is appended after category, which matches the order their values enter args.
            // Both ? markers must stay in that order.
            sql += " AND " + TYPE + "=? ";
            args.add(type);
        }

        if(status != null){
            // status is quoted inline like the ids. The INTEGER affinity of STATUS makes '1'
            // compare equal to a stored 1.
            sql += " AND " + STATUS + "='" + status + "' ";
        }

        this.open();
        this.sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        Cursor cursor = this.sqLiteDatabase.rawQuery(sql, args.toArray(new String[0]));

        List<TeamSupportWOLookupMetaData> list = new ArrayList<>();
        if (cursor.moveToFirst()){
            do {
                TeamSupportWOLookupMetaData teamSupportWOLookupMetaData = new TeamSupportWOLookupMetaData();
                teamSupportWOLookupMetaData.setSqliteId(cursor.getInt(cursor.getColumnIndex(_ID)));
                teamSupportWOLookupMetaData.setIc(cursor.getLong(cursor.getColumnIndex(ID_KODE_HASIL_PENANGANAN)));
                teamSupportWOLookupMetaData.setIsc(cursor.getLong(cursor.getColumnIndex(ID_SUB_KODE_HASIL_PENANGANAN)));
                teamSupportWOLookupMetaData.setNc(cursor.getString(cursor.getColumnIndex(NAMA_KODE_HASIL_PENANGANAN)));
                teamSupportWOLookupMetaData.setNsc(cursor.getString(cursor.getColumnIndex(NAMA_SUB_KODE_HASIL_PENANGANAN)));
                teamSupportWOLookupMetaData.setIdCp(cursor.getLong(cursor.getColumnIndex(ID_CATEGORY_PHOTO)));
                teamSupportWOLookupMetaData.setN(cursor.getString(cursor.getColumnIndex(NAME)));
                teamSupportWOLookupMetaData.setCp(cursor.getString(cursor.getColumnIndex(CODE)));
                teamSupportWOLookupMetaData.setC(cursor.getString(cursor.getColumnIndex(CATEGORY)));
                teamSupportWOLookupMetaData.setT(cursor.getString(cursor.getColumnIndex(TYPE)));
                list.add(teamSupportWOLookupMetaData);
            } while (cursor.moveToNext());
        }

        cursor.close();
        this.close();
        return list;
    }

    /**
     * Filters on category, the first id and type only, with no sub id or status. The result is the
     * row count of the SELECT * cursor.
     */
    public int count(String category, Long idKodeHasilPenanganan, String type) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        if (category != null) {
            sql = "SELECT * FROM " + TABLE + " WHERE 1=1 " + " AND " + CATEGORY + "=? ";
            args.add(category);
        }

        if (idKodeHasilPenanganan != null) {
            sql += " AND " + ID_KODE_HASIL_PENANGANAN + "='" + idKodeHasilPenanganan + "' ";
        }

        if (type != null) {
            sql += " AND " + TYPE + "=? ";
            args.add(type);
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
     * With no filters this returns whichever row of the whole table the loop reads last.
     */
    public TeamSupportWOLookupMetaData select(){
        return this.select(null, null, null, null);
    }

    public TeamSupportWOLookupMetaData select(String category){
        return this.select(category, null, null, null);
    }

    public TeamSupportWOLookupMetaData select(String category, Long idKodeHasilPenanganan){
        return this.select(category, idKodeHasilPenanganan, null, null);
    }

    public TeamSupportWOLookupMetaData select(String category, Long idKodeHasilPenanganan, Long idSubKodeHasilPenanganan){
        return this.select(category, idKodeHasilPenanganan, idSubKodeHasilPenanganan, null);
    }

    /**
     * The leading Long is the photo category id, not an id for the filter used by select(String,
     * Long). The order of the parameter types is what tells the two apart.
     */
    public TeamSupportWOLookupMetaData select(Long idCategoryPhoto, String category){
        return this.select(category, null, null, idCategoryPhoto);
    }

    public List<TeamSupportWOLookupMetaData> selectList(){
        return this.selectList(null, null, null, null, null);
    }

    public List<TeamSupportWOLookupMetaData> selectList(String category){
        return this.selectList(category, null, null, null, null);
    }

    /**
     * Passing a literal null as the third argument does not compile, because selectList(String,
     * Long, Long) also accepts it; a cast is needed to pick the status form.
     */
    public List<TeamSupportWOLookupMetaData> selectList(String category, Long idKodeHasilPenanganan, Integer status){
        return this.selectList(category, idKodeHasilPenanganan, null, null, status);
    }

    public List<TeamSupportWOLookupMetaData> selectList(String category, Long idKodeHasilPenanganan, Long idSubKodeHasilPenanganan){
        return this.selectList(category, idKodeHasilPenanganan, idSubKodeHasilPenanganan, null, null);
    }

    /**
     * selectList(String, Integer) can also take a null second argument, so a null there needs a
     * cast to choose type or status.
     */
    public List<TeamSupportWOLookupMetaData> selectList(String category, String type){
        return this.selectList(category, null, null, type, null);
    }

    public List<TeamSupportWOLookupMetaData> selectList(String category, Integer status){
        return this.selectList(category, null, null, null, status);
    }

    public int count(){
        return this.count(null, null, null);
    }

    public int count(String category){
        return this.count(category, null, null);
    }

    /**
     * Counts rows by category and the first id. count(String, String) filters by type instead.
     */
    public int count(String category, Long idKodeHasilPenanganan){
        return this.count(category, idKodeHasilPenanganan, null);
    }

    public int count(String category, String type){
        return this.count(category, null, type);
    }
}
