/*
 * Persists work-order result records in one SQLite table and maps each row to and from
 * TeamSupportWOResultMetaData. Every public operation follows the same order: open() builds a
 * helper from the name and version that SQLiteConfigOps supplies, the method stores a readable or
 * writable database in the shared sqLiteDatabase field and runs one statement, and close() shuts
 * that handle before returning. Reads take up to three optional filters (uid, mwid and cfid), and
 * a null filter is skipped; select keeps one record, selectList keeps all of them and count only
 * tallies rows.
 */
package ops.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TeamSupportWOResultData {

    private static final String TABLE = "SMMF_V3_TEAMSUPPORT_WO_RESULT";
    /**
     * _ID is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id that insert
     * returns, and save stores that value back on the record. Column names here must match the
     * constants below exactly, because reads look up each column by name through getColumnIndex,
     * and a name that is not found gives index -1.
     */
    public static final String CREATE_TABLE = " CREATE TABLE " + TABLE +
            " (_ID INTEGER PRIMARY KEY, " +
            "USER_ID INTEGER," +
            "MAPPING_WO_ID INTEGER," +
            "CFID INTEGER," +
            "ID_KODE_HASIL_PENANGANAN INTEGER," +
            "ID_SUB_KODE_HASIL_PENANGANAN INTEGER," +
            "STARTTIME INTEGER," +
            "FINISHTIME INTEGER," +
            "SPINNER_POS INTEGER," +
            "SPINNER_POS_2 INTEGER," +
            "CHECKBOX INTEGER," +
            "STATUS TEXT," +
            "DESC TEXT," +
            "UNIT_HOLDER_NAME TEXT," +
            "UNIT_HOLDER_ADDRESS TEXT," +
            "UNIT_HOLDER_HANDPHONE TEXT," +
            "UNIT_HOLDER_NOTE TEXT," +
            "NOTE_PENANGANAN TEXT," +
            "CREATEBY TEXT); ";
    /**
     * Column names shared by writes, query filters and cursor lookups; renaming one means changing
     * CREATE_TABLE to match.
     */
    private static final String _ID                               = "_ID";
    private static final String USER_ID                           = "USER_ID";
    private static final String MAPPING_WO_ID                     = "MAPPING_WO_ID";
    private static final String CFID                              = "CFID";
    private static final String ID_KODE_HASIL_PENANGANAN          = "ID_KODE_HASIL_PENANGANAN";
    private static final String ID_SUB_KODE_HASIL_PENANGANAN      = "ID_SUB_KODE_HASIL_PENANGANAN";
    private static final String STARTTIME                         = "STARTTIME";
    private static final String FINISHTIME                        = "FINISHTIME";
    private static final String STATUS                            = "STATUS";
    private static final String DESC                              = "DESC";
    private static final String UNIT_HOLDER_NAME                  = "UNIT_HOLDER_NAME";
    private static final String UNIT_HOLDER_ADDRESS               = "UNIT_HOLDER_ADDRESS";
    private static final String UNIT_HOLDER_HANDPHONE             = "UNIT_HOLDER_HANDPHONE";
    private static final String UNIT_HOLDER_NOTE                  = "UNIT_HOLDER_NOTE";
    private static final String NOTE_PENANGANAN                   = "NOTE_PENANGANAN";
    private static final String CREATEBY                          = "CREATEBY";
    private static final String SPINNER_POS                       = "SPINNER_POS";
    private static final String SPINNER_POS_2                     = "SPINNER_POS_2";
    private static final String CHECKBOX                          = "CHECKBOX";
    /**
     * IF EXISTS makes the drop do nothing when the table has not been created yet, instead of
     * raising an error.
     */
    public static final  String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE ;
    private final Context context;
    private SQLiteDatabase sqLiteDatabase;
    private SQLiteHelperTswo databaseHelper;
    private Integer sqliteId;
    private Long uid, resultCodeId, mwid, cfid, idsk, startTime, finishTime;
    private String status, desc, unitHolderName, unitHolderAddress, unitHolderPhone, unitHolderNote, handlingNote, createdBy;

    public TeamSupportWOResultData(Context ctx) {
        this.context = ctx;
    }

    /**
     * Creates a new helper on every call but opens no connection itself. Each caller must follow
     * it with getWritableDatabase or getReadableDatabase and store the result in sqLiteDatabase;
     * otherwise close() would act on whatever handle an earlier call left there.
     */
    private TeamSupportWOResultData open() throws SQLException {
        SQLiteConfigOps sqLiteConfigOps = new SQLiteConfigOps(context);
        databaseHelper = new SQLiteHelperTswo(context, sqLiteConfigOps.getSqliteName(), sqLiteConfigOps.getSqliteVer());
        return this;
    }

    /**
     * The null and isOpen checks make this do nothing when no database has been obtained yet or
     * the handle is already closed.
     */
    private void close() {
        if ((sqLiteDatabase != null) && sqLiteDatabase.isOpen())
            sqLiteDatabase.close();
    }

    /**
     * Writes every column from the record into one ContentValues, then inserts or updates
     * depending on whether the record already has a sqliteId. Returns the same object it was
     * given, with sqliteId filled in after an insert.
     */
    public TeamSupportWOResultMetaData save(TeamSupportWOResultMetaData data) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(USER_ID,data.getUid());
        values.put(MAPPING_WO_ID,data.getMwid());
        values.put(CFID,data.getCfid());
        values.put(ID_KODE_HASIL_PENANGANAN,data.getIdk());
        values.put(ID_SUB_KODE_HASIL_PENANGANAN,data.getIdsk());
        values.put(STARTTIME,data.getSt());
        values.put(FINISHTIME,data.getFt());
        values.put(STATUS,data.getSts());
        values.put(DESC,data.getDesc());
        values.put(UNIT_HOLDER_NAME,data.getUhn());
        values.put(UNIT_HOLDER_ADDRESS,data.getUha());
        values.put(UNIT_HOLDER_HANDPHONE,data.getUhh());
        values.put(UNIT_HOLDER_NOTE,data.getUhnt());
        values.put(NOTE_PENANGANAN,data.getNp());
        values.put(CREATEBY,data.getCrb());
        values.put(SPINNER_POS,data.getSpPos());
        values.put(SPINNER_POS_2,data.getSp2Pos());
        values.put(CHECKBOX,data.getCheckbx());
        // A null id means the record has never been stored. For example, a new record is inserted,
        // SQLite returns row id 7 and the record now carries 7, so saving it again takes the
        // update branch and rewrites row 7. The long row id is narrowed to int here, and the -1
        // that insert returns on failure is stored as it is.
        if (data.getSqliteId()==null) {
            data.setSqliteId(Long.valueOf(sqLiteDatabase.insert(TABLE,null,values)).intValue());
        }else{
            // Updates by _ID only. If no row has that id, nothing changes, no error is raised and
            // the record is returned as given.
            sqLiteDatabase.update(TABLE,values, _ID+"=?",new String[]{String.valueOf(data.getSqliteId())});
        }
        close();
        return data;
    }

    /**
     * Deletes the single row whose _ID matches. The id is bound as a string argument, so a null id
     * becomes the text null and matches no row.
     */
    public void delete(Integer sqliteId) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.delete(TABLE, _ID +"=?", new String[]{String.valueOf(sqliteId)});
        close();
    }

    /**
     * A non-null mwid deletes only the rows for that mapping id, while null empties the whole
     * table. The id is written into the SQL as a quoted literal, so 42 gives MAPPING_WO_ID='42';
     * SQLite applies the column's INTEGER affinity to that text, so it still matches the stored
     * number 42.
     */
    public void deleteAll(Long mwid) {
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        if (mwid!=null){
            sqLiteDatabase.execSQL("DELETE FROM "+TABLE+" WHERE "+MAPPING_WO_ID+"='"+mwid+"'");
        }else{
            sqLiteDatabase.execSQL("DELETE FROM "+TABLE);
        }
        close();
    }

    public TeamSupportWOResultMetaData select(Long uid, Long mwid, Long cfid){
        // WHERE 1=1 is always true, so each non-null filter can be appended with a plain AND. With
        // uid 5 and cfid 9 the query ends WHERE 1=1 AND USER_ID='5' AND CFID='9', and with all
        // filters null it returns every row.
        String sql  =   "SELECT * FROM "+TABLE+" WHERE 1=1 ";
        if (uid!=null)
            sql +=  " AND "+USER_ID+"='"+uid+"' ";
        if (mwid!=null)
            sql +=  " AND "+MAPPING_WO_ID+"='"+mwid+"' ";
        if (cfid!=null)
            sql +=  " AND "+CFID+"='"+cfid+"' ";
        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql,null);
        TeamSupportWOResultMetaData data = null;
        // Each pass replaces data, so when several rows match, the method returns the last row the
        // cursor yields, and without ORDER BY that order is not fixed. When nothing matches, data
        // stays null, and callers must handle that.
        if(cursor!=null&&cursor.moveToFirst()) {
            do{
                data = new TeamSupportWOResultMetaData();
                data.setSqliteId(cursor.getInt(cursor.getColumnIndex(_ID)));
                data.setUid(cursor.getLong(cursor.getColumnIndex(USER_ID)));
                data.setMwid(cursor.getLong(cursor.getColumnIndex(MAPPING_WO_ID)));
                data.setCfid(cursor.getLong(cursor.getColumnIndex(CFID)));
                data.setIdk(cursor.getLong(cursor.getColumnIndex(ID_KODE_HASIL_PENANGANAN)));
                data.setIdsk(cursor.getLong(cursor.getColumnIndex(ID_SUB_KODE_HASIL_PENANGANAN)));
                data.setSt(cursor.getLong(cursor.getColumnIndex(STARTTIME)));
                data.setFt(cursor.getLong(cursor.getColumnIndex(FINISHTIME)));
                data.setSts(cursor.getString(cursor.getColumnIndex(STATUS)));
                data.setDesc(cursor.getString(cursor.getColumnIndex(DESC)));
                data.setUhn(cursor.getString(cursor.getColumnIndex(UNIT_HOLDER_NAME)));
                data.setUha(cursor.getString(cursor.getColumnIndex(UNIT_HOLDER_ADDRESS)));
                data.setUhh(cursor.getString(cursor.getColumnIndex(UNIT_HOLDER_HANDPHONE)));
                data.setUhnt(cursor.getString(cursor.getColumnIndex(UNIT_HOLDER_NOTE)));
                data.setNp(cursor.getString(cursor.getColumnIndex(NOTE_PENANGANAN)));
                data.setCrb(cursor.getString(cursor.getColumnIndex(CREATEBY)));
                data.setSpPos(cursor.getInt(cursor.getColumnIndex(SPINNER_POS)));
                data.setSp2Pos(cursor.getInt(cursor.getColumnIndex(SPINNER_POS_2)));
                data.setCheckbx(cursor.getInt(cursor.getColumnIndex(CHECKBOX)));
            }while (cursor.moveToNext());
        }
        // The cursor is closed before the database, so no cursor is left open on a closed
        // connection.
        if (cursor!=null)
            cursor.close();
        close();
        return data;
    }

    /**
     * Convenience overloads pass null for the filters they omit and keep the uid, mwid, cfid order
     * of the full version.
     */
    public TeamSupportWOResultMetaData select(){
        return select(null, null, null);
    }
    public TeamSupportWOResultMetaData select(Long uid){
        return select(uid,null, null);
    }
    public TeamSupportWOResultMetaData select(Long uid, Long mwid){
        return select(uid,mwid,null);
    }

    /**
     * Runs the same filtered query as select, but builds one record per row and keeps them all in
     * cursor order. When nothing matches it returns an empty list, never null; unlike select, it
     * calls moveToFirst without a null check on the cursor.
     */
    public List<TeamSupportWOResultMetaData> selectList(Long uid, Long mwid, Long cfid){
        String sql  =   "SELECT * FROM "+TABLE+" WHERE 1=1 ";
        if (uid!=null)
            sql +=  " AND "+USER_ID+"='"+uid+"' ";
        if (mwid!=null)
            sql +=  " AND "+MAPPING_WO_ID+"='"+mwid+"' ";
        if (cfid!=null)
            sql +=  " AND "+CFID+"='"+cfid+"' ";
        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql,null);
        List<TeamSupportWOResultMetaData> dataList = new ArrayList<TeamSupportWOResultMetaData>();
        if(cursor.moveToFirst()) {
            do{
                TeamSupportWOResultMetaData data = new TeamSupportWOResultMetaData();
                data.setSqliteId(cursor.getInt(cursor.getColumnIndex(_ID)));
                data.setUid(cursor.getLong(cursor.getColumnIndex(USER_ID)));
                data.setMwid(cursor.getLong(cursor.getColumnIndex(MAPPING_WO_ID)));
                data.setCfid(cursor.getLong(cursor.getColumnIndex(CFID)));
                data.setIdk(cursor.getLong(cursor.getColumnIndex(ID_KODE_HASIL_PENANGANAN)));
                data.setIdsk(cursor.getLong(cursor.getColumnIndex(ID_SUB_KODE_HASIL_PENANGANAN)));
                data.setSt(cursor.getLong(cursor.getColumnIndex(STARTTIME)));
                data.setFt(cursor.getLong(cursor.getColumnIndex(FINISHTIME)));
                data.setSts(cursor.getString(cursor.getColumnIndex(STATUS)));
                data.setDesc(cursor.getString(cursor.getColumnIndex(DESC)));
                data.setUhn(cursor.getString(cursor.getColumnIndex(UNIT_HOLDER_NAME)));
                data.setUha(cursor.getString(cursor.getColumnIndex(UNIT_HOLDER_ADDRESS)));
                data.setUhh(cursor.getString(cursor.getColumnIndex(UNIT_HOLDER_HANDPHONE)));
                data.setUhnt(cursor.getString(cursor.getColumnIndex(UNIT_HOLDER_NOTE)));
                data.setNp(cursor.getString(cursor.getColumnIndex(NOTE_PENANGANAN)));
                data.setCrb(cursor.getString(cursor.getColumnIndex(CREATEBY)));
                data.setSpPos(cursor.getInt(cursor.getColumnIndex(SPINNER_POS)));
                data.setSp2Pos(cursor.getInt(cursor.getColumnIndex(SPINNER_POS_2)));
                data.setCheckbx(cursor.getInt(cursor.getColumnIndex(CHECKBOX)));
                dataList.add(data);
            }while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return dataList;
    }

    /**
     * The overloads fill the omitted trailing filters with null, so selectList() lists every row.
     */
    public List<TeamSupportWOResultMetaData> selectList(){
        return selectList(null, null, null);
    }
    public List<TeamSupportWOResultMetaData> selectList(Long uid){
        return selectList(uid,null, null);
    }
    public List<TeamSupportWOResultMetaData> selectList(Long uid, Long mwid){
        return selectList(uid,mwid,null);
    }

    /**
     * Counts matching rows by running the full SELECT * with the same filters and reading
     * getCount, rather than using COUNT(*). With all filters null it gives the total number of
     * rows, and 0 for an empty table.
     */
    public int count(Long uid, Long mwid, Long cfid){
        String sql  =   "SELECT * FROM "+TABLE+" WHERE 1=1 ";
        if (uid!=null)
            sql +=  " AND "+USER_ID+"='"+uid+"' ";
        if (mwid!=null)
            sql +=  " AND "+MAPPING_WO_ID+"='"+mwid+"' ";
        if (cfid!=null)
            sql +=  " AND "+CFID+"='"+cfid+"' ";
        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql,null);
        int count = cursor.getCount();
        cursor.close();
        close();
        return count;
    }

    /**
     * Same null-filling overloads as above; count() counts the whole table.
     */
    public int count(){
        return count(null, null, null);
    }
    public int count(Long uid){
        return count(uid,null, null);
    }
    public int count(Long uid, Long mwid){
        return count(uid,mwid,null);
    }

}
