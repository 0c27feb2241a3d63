/*
 * Stores task records in one local SQLite table and converts each row to and from
 * TeamSupportWOTaskMetaData. Every public operation follows the same sequence: open() builds a
 * fresh SQLiteHelperTswo, the method asks it for a writable or readable database and keeps that
 * handle in the sqLiteDatabase field, runs its statement, then close() shuts the handle. save()
 * inserts or updates by the SQLite row id, and the delete and update methods filter on user id,
 * mapping id and status. select, selectList and count build the same optional filters, and their
 * short overloads pass null for each filter they leave out.
 */
package ops.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no row data between calls, only the last helper and database handle, and each public
 * method opens and closes its own database, so callers need nothing beyond the constructor.
 */
public class TeamSupportWOTaskData {

    /**
     * Must equal the table name written literally inside CREATE_TABLE, because that statement does
     * not use this constant.
     */
    private static final String TABLE = "SMMF_V3_TEAMSUPPORT_WO_TASK";
    /**
     * Declared INTEGER PRIMARY KEY, which makes it an alias of SQLite's rowid, so the value
     * insert() returns in save() is this row's _ID.
     */
    private static final String _ID = "_ID";
    private static final String MAPPING_ID = "MAPPING_ID";
    private static final String USER_ID = "USER_ID";
    private static final String CFID = "CFID";
    private static final String PPK = "PPK";
    private static final String BRANCH = "BRANCH";
    private static final String PRODUCT = "PRODUCT";
    private static final String DUEDATE = "DUEDATE";
    private static final String COUNT_HANDLE = "COUNT_HANDLE";
    private static final String LATE_DAYS = "LATE_DAYS";
    private static final String ADDRESS = "ADDRESS";
    private static final String NOHP = "NOHP";
    private static final String UNIT = "UNIT";
    private static final String NAME = "NAME";
    private static final String OST = "OST";
    private static final String PROCESS_NAME = "PROCESS_NAME";
    private static final String STATUS_PROCESS = "STATUS_PROCESS";
    private static final String STATUS = "STATUS";
    private static final String LAST_NOTE = "LAST_NOTE";
    private static final String TIME_MANAGERWO = "TIME_MANAGERWO";
    private static final String DESCRIPTION = "DESCRIPTION";
    private static final String UNIT_HOLDER_NAME = "UNIT_HOLDER_NAME";
    private static final String UNIT_HOLDER_ADDRESS = "UNIT_HOLDER_ADDRESS";
    private static final String UNIT_HOLDER_HANDPHONE = "UNIT_HOLDER_HANDPHONE";
    private static final String UNIT_HOLDER_NOTE = "UNIT_HOLDER_NOTE";
    private static final String KODEPENANGANAN = "KODEPENANGANAN";
    private static final String SUBKODEPENANGANAN = "SUBKODEPENANGANAN";
    private static final String NOTS = "NOTS";
    private static final String TMWEB = "TMWEB";

    /**
     * Repeats the table name as a literal, so renaming the table means editing both this string
     * and TABLE. REAL columns receive the doubles that save() derives from BigDecimal getters, and
     * INTEGER columns receive the Long getters.
     */
    public static final String CREATE_TABLE = " CREATE TABLE SMMF_V3_TEAMSUPPORT_WO_TASK "
            + "("
            + _ID+" INTEGER PRIMARY KEY, "
            + MAPPING_ID+" INTEGER,"
            + USER_ID+" INTEGER,"
            + CFID+" INTEGER,"
            + PPK+" TEXT,"
            + BRANCH+" TEXT,"
            + PRODUCT+" TEXT,"
            + DUEDATE+" INTEGER,"
            + COUNT_HANDLE+" TEXT,"
            + LATE_DAYS+" REAL,"
            + ADDRESS+" TEXT,"
            + NOHP+" TEXT,"
            + UNIT+" TEXT,"
            + NAME+" TEXT,"
            + OST+" REAL,"
            + PROCESS_NAME+" TEXT,"
            + STATUS_PROCESS+" TEXT,"
            + STATUS+" TEXT,"
            + LAST_NOTE+" TEXT, "
            + TIME_MANAGERWO+" INTEGER ,"
            + DESCRIPTION+" TEXT,"
            + UNIT_HOLDER_NAME+" TEXT,"
            + UNIT_HOLDER_ADDRESS+" TEXT,"
            + UNIT_HOLDER_HANDPHONE+" TEXT,"
            + UNIT_HOLDER_NOTE+" TEXT ,"
            + KODEPENANGANAN+" INTEGER ,"
            + SUBKODEPENANGANAN+" INTEGER ,"
            + NOTS+" TEXT,"
            + TMWEB+" INTEGER"
            + "); ";

    /**
     * IF EXISTS lets this run on a database where the table was never created without raising an
     * error; nothing in this class executes it.
     */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE;

    /**
     * Overwritten by every public method between open() and close(); close() only looks at the
     * handle stored here, so each method must assign it before calling close().
     */
    private SQLiteDatabase sqLiteDatabase;
    private final Context context;
    /**
     * Replaced by each open() call; the helper is built with the database name and version that
     * SQLiteConfigOps reports at that moment.
     */
    private SQLiteHelperTswo databaseHelper;

    public TeamSupportWOTaskData(Context context) {
        this.context = context;
    }

    /**
     * Creates the helper only and opens no database, so every caller asks the helper for a
     * writable or readable database right after this. It returns this, but no caller here uses the
     * result.
     */
    private TeamSupportWOTaskData open() throws SQLException {

        SQLiteConfigOps sqLiteConfigOps = new SQLiteConfigOps(this.context);
        databaseHelper = new SQLiteHelperTswo(
                this.context,
                sqLiteConfigOps.getSqliteName(),
                sqLiteConfigOps.getSqliteVer()
        );

        return this;
    }

    /**
     * The null check covers a close() that comes before any database was fetched, and isOpen()
     * skips a handle that is already closed.
     */
    private void close() {
        if (sqLiteDatabase!=null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }

    /**
     * Writes every column from the object, then inserts when it has no SQLite id and updates the
     * row with that id otherwise. It returns the same object, with the id filled in after an
     * insert.
     */
    public TeamSupportWOTaskMetaData save(TeamSupportWOTaskMetaData teamSupportWOTaskMetaData) {

        Long _id;
        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(MAPPING_ID, teamSupportWOTaskMetaData.getMwid());
        cv.put(USER_ID, teamSupportWOTaskMetaData.getUid());
        cv.put(CFID, teamSupportWOTaskMetaData.getCfid());
        cv.put(PPK, teamSupportWOTaskMetaData.getPpk());
        cv.put(BRANCH, teamSupportWOTaskMetaData.getB());
        cv.put(PRODUCT, teamSupportWOTaskMetaData.getP());
        cv.put(DUEDATE, teamSupportWOTaskMetaData.getDd());
        // LATE_DAYS is put only when non-null, so an insert leaves the column NULL and an update
        // keeps its old value, since update() changes only the keys present in ContentValues.
        if (teamSupportWOTaskMetaData.getLd()!=null) cv.put(LATE_DAYS, teamSupportWOTaskMetaData.getLd().doubleValue());
        cv.put(ADDRESS, teamSupportWOTaskMetaData.getA());
        cv.put(NOHP, teamSupportWOTaskMetaData.getNohp());
        cv.put(UNIT, teamSupportWOTaskMetaData.getUt());
        // Same rule as LATE_DAYS: a null OST is left out, so an update keeps the stored value.
        if (teamSupportWOTaskMetaData.getOst()!=null) cv.put(OST, teamSupportWOTaskMetaData.getOst().doubleValue());
        cv.put(PROCESS_NAME, teamSupportWOTaskMetaData.getPn());
        cv.put(STATUS_PROCESS, teamSupportWOTaskMetaData.getSt());
        cv.put(STATUS, teamSupportWOTaskMetaData.getS());
        cv.put(COUNT_HANDLE, teamSupportWOTaskMetaData.getJp().doubleValue());
        cv.put(NAME, teamSupportWOTaskMetaData.getN());
        cv.put(LAST_NOTE, teamSupportWOTaskMetaData.getLn());
        cv.put(TIME_MANAGERWO, teamSupportWOTaskMetaData.getTmw());
        cv.put(DESCRIPTION, teamSupportWOTaskMetaData.getKro());
        cv.put(UNIT_HOLDER_NAME, teamSupportWOTaskMetaData.getUhn());
        cv.put(UNIT_HOLDER_ADDRESS, teamSupportWOTaskMetaData.getUha());
        cv.put(UNIT_HOLDER_HANDPHONE, teamSupportWOTaskMetaData.getUhh());
        cv.put(UNIT_HOLDER_NOTE, teamSupportWOTaskMetaData.getUhnt());
        cv.put(KODEPENANGANAN, teamSupportWOTaskMetaData.getKp());
        cv.put(SUBKODEPENANGANAN, teamSupportWOTaskMetaData.getSubkp());
        cv.put(NOTS, teamSupportWOTaskMetaData.getNots());
        cv.put(TMWEB, teamSupportWOTaskMetaData.getTmweb());

        // A null id chooses insert. An id that matches no row makes update() change nothing, and
        // no row is inserted in its place.
        if (teamSupportWOTaskMetaData.getSqliteId()==null) {

            // insert() returns the new rowid, or -1 when the insert fails, and either value is
            // written back to the object as its id.
            _id = sqLiteDatabase.insert(TABLE, null, cv);
            teamSupportWOTaskMetaData.setSqliteId(_id.intValue());

        } else {

            // The id is bound as a string argument; SQLite's integer affinity on _ID turns it back
            // into a number for the comparison.
            sqLiteDatabase.update(TABLE, cv, _ID+"=?", new String[]{String.valueOf(teamSupportWOTaskMetaData.getSqliteId())});

        }

        // Runs after both branches so the handle fetched above is always closed before the object
        // is returned.
        close();

        return teamSupportWOTaskMetaData;
    }

    /**
     * Removes at most one row, because _ID is the primary key.
     */
    public void delete(Integer sqliteId) {

        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        sqLiteDatabase.delete(TABLE, _ID+"=?", new String[]{String.valueOf(sqliteId)});

        close();

    }

    /**
     * A non-null uid removes only that user's rows, and a null uid empties the whole table.
     */
    public void deleteAll(Long uid) {

        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        // The uid is written as a quoted literal such as '42'; the INTEGER affinity of USER_ID
        // converts it, so it matches rows stored as 42.
        if (uid!=null) sqLiteDatabase.execSQL("DELETE FROM " + TABLE + " WHERE " + USER_ID + "='" + uid + "'");
        else sqLiteDatabase.execSQL("DELETE FROM " + TABLE);

        close();

    }

    /**
     * With a null mappingId nothing is deleted, but the helper is still created and the database
     * opened and closed.
     */
    public void deleteByMappingId(Long mappingId) {

        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        if (mappingId!=null) sqLiteDatabase.execSQL("DELETE FROM " + TABLE + " WHERE " + MAPPING_ID + "='" + mappingId + "'");

        close();
    }

    /**
     * Removes only that user's rows whose STATUS is exactly 'new'; SQLite's default = comparison
     * is case-sensitive, so 'New' rows stay. A null uid deletes nothing.
     */
    public void deleteAllBy(Long uid) {

        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        if (uid!=null) sqLiteDatabase.execSQL("DELETE FROM " + TABLE + " WHERE " + USER_ID + "='" + uid + "' AND "+STATUS+"='new'");

        close();

    }

    /**
     * Sets STATUS to 'OK' on every row of the user, whatever its mapping id or current status. A
     * null uid changes nothing.
     */
    public void update(Long uid) {

        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        if (uid!=null) sqLiteDatabase.execSQL("UPDATE " + TABLE + " SET "+STATUS+"='OK' WHERE " + USER_ID + "='" + uid + "'");

        close();

    }

    /**
     * Changes the status of the rows that match both uid and mwid. The status is bound as an
     * argument, so any text, quotes included, is stored as given, while uid and mwid are
     * concatenated into the SQL.
     */
    public void updateBy(Long uid, Long mwid, String status) {

        open();
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        if (uid!=null) sqLiteDatabase.execSQL(
                "UPDATE " + TABLE + " SET "+STATUS+"=? WHERE " + USER_ID + "='" + uid + "' AND "+MAPPING_ID+"='"+mwid+"'",
                new Object[]{status}
        );

        close();

    }

    // returns the last matching row, or null when nothing matches
    public TeamSupportWOTaskMetaData select(Long uid,
                                        Long mwid,
                                        String status,
                                        String statusProcess) {
        // Stays null unless the cursor yields a row. Each loop pass replaces it with a new object,
        // so only the row read last is kept.
        TeamSupportWOTaskMetaData teamSupportWOTaskMetaData = null;

        // The 1=1 lets every filter be appended with a leading AND, whichever filters are present.
        String query = "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        List<String> args = new ArrayList<>();

        // Rebuilds the base text instead of appending, which gives the same result because this is
        // the first filter. Example: uid 5 and status OK give WHERE 1=1 AND USER_ID='5' AND
        // STATUS=? with args [OK].
        if (uid!=null) query = "SELECT * FROM " + TABLE + " WHERE 1=1 "+" AND "+USER_ID+"='"+uid+"' ";
        if (mwid!=null) query += " AND "+MAPPING_ID+"='"+mwid+"' ";
        if (status!=null) {
            query += " AND "+STATUS+"=? ";
            args.add(status);
        }
        // Arguments are added in the same order as their placeholders, status before
        // statusProcess, because rawQuery binds them by position.
        if (statusProcess!=null) {
            query += " AND "+STATUS_PROCESS+"=? ";
            args.add(statusProcess);
        }

        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();

        // With no status filters the array is empty, which rawQuery accepts because the query has
        // no placeholders.
        Cursor dataTableCursor = sqLiteDatabase.rawQuery(query, args.toArray(new String[0]));
        // An empty result skips the loop, so the method returns null.
        if (dataTableCursor != null && dataTableCursor.moveToFirst()) {
            do {

                teamSupportWOTaskMetaData = new TeamSupportWOTaskMetaData();
                teamSupportWOTaskMetaData.setSqliteId(dataTableCursor.getInt(dataTableCursor.getColumnIndex(_ID)));
                teamSupportWOTaskMetaData.setMwid(dataTableCursor.getLong(dataTableCursor.getColumnIndex(MAPPING_ID)));
                teamSupportWOTaskMetaData.setUid(dataTableCursor.getLong(dataTableCursor.getColumnIndex(USER_ID)));
                teamSupportWOTaskMetaData.setCfid(dataTableCursor.getLong(dataTableCursor.getColumnIndex(CFID)));
                teamSupportWOTaskMetaData.setPpk(dataTableCursor.getString(dataTableCursor.getColumnIndex(PPK)));
                teamSupportWOTaskMetaData.setB(dataTableCursor.getString(dataTableCursor.getColumnIndex(BRANCH)));
                teamSupportWOTaskMetaData.setP(dataTableCursor.getString(dataTableCursor.getColumnIndex(PRODUCT)));
                teamSupportWOTaskMetaData.setDd(dataTableCursor.getLong(dataTableCursor.getColumnIndex(DUEDATE)));
                // new BigDecimal(double) keeps the exact binary value: a stored 1.5 reads back as
                // 1.5, but 0.1 reads back as
                // 0.1000000000000000055511151231257827021181583404541015625.
                teamSupportWOTaskMetaData.setLd(new BigDecimal(dataTableCursor.getDouble(dataTableCursor.getColumnIndex(LATE_DAYS))));
                teamSupportWOTaskMetaData.setA(dataTableCursor.getString(dataTableCursor.getColumnIndex(ADDRESS)));
                teamSupportWOTaskMetaData.setNohp(dataTableCursor.getString(dataTableCursor.getColumnIndex(NOHP)));
                teamSupportWOTaskMetaData.setUt(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT)));
                teamSupportWOTaskMetaData.setOst(new BigDecimal(dataTableCursor.getDouble(dataTableCursor.getColumnIndex(OST))));
                teamSupportWOTaskMetaData.setPn(dataTableCursor.getString(dataTableCursor.getColumnIndex(PROCESS_NAME)));
                teamSupportWOTaskMetaData.setSt(dataTableCursor.getString(dataTableCursor.getColumnIndex(STATUS_PROCESS)));
                teamSupportWOTaskMetaData.setS(dataTableCursor.getString(dataTableCursor.getColumnIndex(STATUS)));
                teamSupportWOTaskMetaData.setJp(new BigDecimal(dataTableCursor.getDouble(dataTableCursor.getColumnIndex(COUNT_HANDLE))));
                teamSupportWOTaskMetaData.setN(dataTableCursor.getString(dataTableCursor.getColumnIndex(NAME)));
                teamSupportWOTaskMetaData.setLn(dataTableCursor.getString(dataTableCursor.getColumnIndex(LAST_NOTE)));
                teamSupportWOTaskMetaData.setTmw(dataTableCursor.getLong(dataTableCursor.getColumnIndex(TIME_MANAGERWO)));
                teamSupportWOTaskMetaData.setKro(dataTableCursor.getString(dataTableCursor.getColumnIndex(DESCRIPTION)));
                teamSupportWOTaskMetaData.setUhn(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT_HOLDER_NAME)));
                teamSupportWOTaskMetaData.setUha(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT_HOLDER_ADDRESS)));
                teamSupportWOTaskMetaData.setUhh(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT_HOLDER_HANDPHONE)));
                teamSupportWOTaskMetaData.setUhnt(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT_HOLDER_NOTE)));
                teamSupportWOTaskMetaData.setKp(dataTableCursor.getLong(dataTableCursor.getColumnIndex(KODEPENANGANAN)));
                teamSupportWOTaskMetaData.setSubkp(dataTableCursor.getLong(dataTableCursor.getColumnIndex(SUBKODEPENANGANAN)));
                teamSupportWOTaskMetaData.setNots(dataTableCursor.getString(dataTableCursor.getColumnIndex(NOTS)));
                teamSupportWOTaskMetaData.setTmweb(dataTableCursor.getLong(dataTableCursor.getColumnIndex(TMWEB)));


            } while (dataTableCursor.moveToNext());
        }
        // The cursor is closed before the database so that no open cursor remains on a closed
        // handle.
        dataTableCursor.close();
        close();

        return teamSupportWOTaskMetaData;
    }

    /**
     * Uses the same filter rules as select but keeps every row: the list holds one object per row
     * in cursor order, and it is empty, not null, when nothing matches.
     */
    public List<TeamSupportWOTaskMetaData> selectList(Long uid,
                                                Long mwid,
                                                String status,
                                                String statusProcess) {
        TeamSupportWOTaskMetaData teamSupportWOTaskMetaData;

        String query = "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        List<String> args = new ArrayList<>();

        if (uid!=null) query = "SELECT * FROM " + TABLE + " WHERE 1=1 "+" AND "+USER_ID+"='"+uid+"' ";
        if (mwid!=null) query += " AND "+MAPPING_ID+"='"+mwid+"' ";
        if (status!=null) {
            query += " AND "+STATUS+"=? ";
            args.add(status);
        }
        if (statusProcess!=null) {
            query += " AND "+STATUS_PROCESS+"=? ";
            args.add(statusProcess);
        }

        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();

        // Placeholder arguments bind in insertion order, so status comes first when both status
        // filters are set.
        Cursor dataTableCursor = sqLiteDatabase.rawQuery(query, args.toArray(new String[0]));
        List<TeamSupportWOTaskMetaData> teamSupportWOTaskMetaDataList = new ArrayList<>();
        if (dataTableCursor.moveToFirst()) {
            do {

                teamSupportWOTaskMetaData = new TeamSupportWOTaskMetaData();
                teamSupportWOTaskMetaData.setSqliteId(dataTableCursor.getInt(dataTableCursor.getColumnIndex(_ID)));
                teamSupportWOTaskMetaData.setMwid(dataTableCursor.getLong(dataTableCursor.getColumnIndex(MAPPING_ID)));
                teamSupportWOTaskMetaData.setUid(dataTableCursor.getLong(dataTableCursor.getColumnIndex(USER_ID)));
                teamSupportWOTaskMetaData.setCfid(dataTableCursor.getLong(dataTableCursor.getColumnIndex(CFID)));
                teamSupportWOTaskMetaData.setPpk(dataTableCursor.getString(dataTableCursor.getColumnIndex(PPK)));
                teamSupportWOTaskMetaData.setB(dataTableCursor.getString(dataTableCursor.getColumnIndex(BRANCH)));
                teamSupportWOTaskMetaData.setP(dataTableCursor.getString(dataTableCursor.getColumnIndex(PRODUCT)));
                teamSupportWOTaskMetaData.setDd(dataTableCursor.getLong(dataTableCursor.getColumnIndex(DUEDATE)));
                teamSupportWOTaskMetaData.setLd(new BigDecimal(dataTableCursor.getDouble(dataTableCursor.getColumnIndex(LATE_DAYS))));
                teamSupportWOTaskMetaData.setA(dataTableCursor.getString(dataTableCursor.getColumnIndex(ADDRESS)));
                teamSupportWOTaskMetaData.setNohp(dataTableCursor.getString(dataTableCursor.getColumnIndex(NOHP)));
                teamSupportWOTaskMetaData.setUt(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT)));
                teamSupportWOTaskMetaData.setOst(new BigDecimal(dataTableCursor.getDouble(dataTableCursor.getColumnIndex(OST))));
                teamSupportWOTaskMetaData.setPn(dataTableCursor.getString(dataTableCursor.getColumnIndex(PROCESS_NAME)));
                teamSupportWOTaskMetaData.setSt(dataTableCursor.getString(dataTableCursor.getColumnIndex(STATUS_PROCESS)));
                teamSupportWOTaskMetaData.setS(dataTableCursor.getString(dataTableCursor.getColumnIndex(STATUS)));
                teamSupportWOTaskMetaData.setJp(new BigDecimal(dataTableCursor.getDouble(dataTableCursor.getColumnIndex(COUNT_HANDLE))));
                teamSupportWOTaskMetaData.setN(dataTableCursor.getString(dataTableCursor.getColumnIndex(NAME)));
                teamSupportWOTaskMetaData.setLn(dataTableCursor.getString(dataTableCursor.getColumnIndex(LAST_NOTE)));
                teamSupportWOTaskMetaData.setTmw(dataTableCursor.getLong(dataTableCursor.getColumnIndex(TIME_MANAGERWO)));
                teamSupportWOTaskMetaData.setKro(dataTableCursor.getString(dataTableCursor.getColumnIndex(DESCRIPTION)));
                teamSupportWOTaskMetaData.setUhn(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT_HOLDER_NAME)));
                teamSupportWOTaskMetaData.setUha(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT_HOLDER_ADDRESS)));
                teamSupportWOTaskMetaData.setUhh(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT_HOLDER_HANDPHONE)));
                teamSupportWOTaskMetaData.setUhnt(dataTableCursor.getString(dataTableCursor.getColumnIndex(UNIT_HOLDER_NOTE)));
                teamSupportWOTaskMetaData.setKp(dataTableCursor.getLong(dataTableCursor.getColumnIndex(KODEPENANGANAN)));
                teamSupportWOTaskMetaData.setSubkp(dataTableCursor.getLong(dataTableCursor.getColumnIndex(SUBKODEPENANGANAN)));
                teamSupportWOTaskMetaData.setNots(dataTableCursor.getString(dataTableCursor.getColumnIndex(NOTS)));
                teamSupportWOTaskMetaData.setTmweb(dataTableCursor.getLong(dataTableCursor.getColumnIndex(TMWEB)));
                // Each row gets its own object, so later rows do not overwrite earlier ones as
                // they do in select.
                teamSupportWOTaskMetaDataList.add(teamSupportWOTaskMetaData);

            } while (dataTableCursor.moveToNext());
        }
        dataTableCursor.close();
        close();

        return teamSupportWOTaskMetaDataList;
    }

    /**
     * Builds the same filters as selectList but reads no columns; the result is the number of rows
     * the cursor holds.
     */
    public int count(Long uid,
                      Long mwid,
                      String status,
                      String statusProcess) {

        String query = "SELECT * FROM " + TABLE + " WHERE 1=1 ";
        List<String> args = new ArrayList<>();

        if (uid!=null) query = "SELECT * FROM " + TABLE + " WHERE 1=1 "+" AND "+USER_ID+"='"+uid+"' ";
        if (mwid!=null) query += " AND "+MAPPING_ID+"='"+mwid+"' ";
        if (status!=null) {
            query += " AND "+STATUS+"=? ";
            args.add(status);
        }
        if (statusProcess!=null) {
            query += " AND "+STATUS_PROCESS+"=? ";
            args.add(statusProcess);
        }

        open();
        sqLiteDatabase = databaseHelper.getReadableDatabase();

        Cursor dataTableCursor = sqLiteDatabase.rawQuery(query, args.toArray(new String[0]));
        // getCount() steps through the whole result of SELECT *, so the full set of matching rows
        // is queried just to count them.
        int count = dataTableCursor.getCount();
        dataTableCursor.close();
        close();

        return count;
    }

    /**
     * With no filters this reads the whole table and returns the last row the cursor yields, or
     * null when the table is empty.
     */
    public TeamSupportWOTaskMetaData select() {
        return select(null,
                null,
                null,
                null);
    }
    /**
     * Filters on the user only; a null uid behaves like select().
     */
    public TeamSupportWOTaskMetaData select(Long uid) {
        return select(uid,
                null,
                null,
                null);
    }
    public TeamSupportWOTaskMetaData select(Long uid,
                                        Long mwid) {
        return select(uid,
                mwid,
                null,
                null);
    }
    /**
     * This overload and the one below differ only in argument order: (uid, status) filters STATUS,
     * while (statusProcess, uid) filters STATUS_PROCESS. Passing a null literal to both arguments
     * is ambiguous to the compiler, so one argument must be cast.
     */
    public TeamSupportWOTaskMetaData select(Long uid,
                                        String status) {
        return select(uid,
                null,
                status,
                null);
    }
    /**
     * The string comes first here and is matched against STATUS_PROCESS, not STATUS.
     */
    public TeamSupportWOTaskMetaData select(String statusProcess,
                                        Long uid) {
        return select(uid,
                null,
                null,
                statusProcess);
    }
    /**
     * Returns every row in the table, or an empty list.
     */
    public List<TeamSupportWOTaskMetaData> selectList() {
        return selectList(null,
                null,
                null,
                null);
    }
    /**
     * Either argument may be null to drop that filter; both null gives the whole table.
     */
    public List<TeamSupportWOTaskMetaData> selectList(Long uid,
                                                Long mwid) {
        return selectList(uid,
                mwid,
                null,
                null);
    }
    /**
     * Matches STATUS; see selectList(String, Long) for the STATUS_PROCESS variant that differs
     * only in argument order.
     */
    public List<TeamSupportWOTaskMetaData> selectList(Long uid,
                                                String status) {
        return selectList(uid,
                null,
                status,
                null);
    }
    /**
     * The leading string is the process status; swapping the arguments calls the STATUS overload
     * instead.
     */
    public List<TeamSupportWOTaskMetaData> selectList(String statusProcess,
                                                Long uid) {
        return selectList(uid,
                null,
                null,
                statusProcess);
    }
    /**
     * Counts every row in the table.
     */
    public int count() {
        return count(null,
                null,
                null,
                null);
    }
    /**
     * Same filters as selectList(Long, Long), so this count equals that list's size.
     */
    public int count(Long uid,
                      Long mwid) {
        return count(uid,
                mwid,
                null,
                null);
    }
    /**
     * Counts rows by STATUS; the overload below counts by STATUS_PROCESS and differs only in
     * argument order.
     */
    public int count(Long uid,
                      String status) {
        return count(uid,
                null,
                status,
                null);
    }
    /**
     * The leading string filters STATUS_PROCESS, and uid may be null to count across all users.
     */
    public int count(String statusProcess,
                      Long uid) {
        return count(uid,
                null,
                null,
                statusProcess);
    }
}
