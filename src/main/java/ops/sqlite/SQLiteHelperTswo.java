/*
 * Opens the named, versioned database and, on first creation, makes an ACTIVE key/value table plus
 * five tables from the data classes' CREATE_TABLE strings.
 */
package ops.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelperTswo extends SQLiteOpenHelper {
    public SQLiteHelperTswo(Context context, String name, Integer version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement harmless if the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS ACTIVE (_ID INTEGER PRIMARY KEY, ACTIVE_KEY TEXT, ACTIVE_VALUE TEXT); ");
        db.execSQL(TrackerData.CREATE_TABLE);
        db.execSQL(TeamSupportWOLookupData.CREATE_TABLE);
        db.execSQL(TeamSupportWOTaskData.CREATE_TABLE);
        db.execSQL(TeamSupportWOImageData.CREATE_TABLE);
        db.execSQL(TeamSupportWOResultData.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
