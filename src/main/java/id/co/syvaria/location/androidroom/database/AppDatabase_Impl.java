/*
 * Gives Room the concrete database: how to create, drop and check the tracking_log schema at
 * version 1, which table the invalidation tracker watches, and a lazily built TrackingDao. Room
 * calls createOpenHelper when the database is built. The helper's delegate creates the tables on
 * first open and validates the table after a migration. On every open it stores the connection and
 * starts invalidation tracking before it runs the user callbacks. The DAO is created once and
 * shared by all callers.
 */
package id.co.syvaria.location.androidroom.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import id.co.syvaria.location.androidroom.dao.TrackingDao;
import id.co.syvaria.location.androidroom.dao.TrackingDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  // volatile so that a DAO written inside the lock is seen fully by threads that read it outside
  // the lock.
  private volatile TrackingDao _trackingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the stored database version to decide whether to create, migrate
    // or simply open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_log` (`track_id` INTEGER PRIMARY KEY AUTOINCREMENT, `readtime` INTEGER, `latitude` TEXT, `longitude` TEXT, `degree` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that RoomOpenHelper checks on later opens against the hash
        // passed to it, so a schema that changed without a version bump is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1e1e5a0da5f247af734565b189347523\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tracking_log`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker initialized before the callbacks
        // run, so the callbacks see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTrackingLog = new HashMap<String, TableInfo.Column>(5);
        // The last argument is the primary-key position: 1 marks track_id as the key, and 0 means
        // the column is not part of it; false means the column allows NULL.
        _columnsTrackingLog.put("track_id", new TableInfo.Column("track_id", "INTEGER", false, 1));
        _columnsTrackingLog.put("readtime", new TableInfo.Column("readtime", "INTEGER", false, 0));
        _columnsTrackingLog.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsTrackingLog.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsTrackingLog.put("degree", new TableInfo.Column("degree", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingLog = new TableInfo("tracking_log", _columnsTrackingLog, _foreignKeysTrackingLog, _indicesTrackingLog);
        // The table as it actually exists after the migration is read back and must equal the
        // expected description exactly, or opening fails with both descriptions in the message.
        final TableInfo _existingTrackingLog = TableInfo.read(_db, "tracking_log");
        if (! _infoTrackingLog.equals(_existingTrackingLog)) {
          throw new IllegalStateException("Migration didn't properly handle tracking_log(id.co.syvaria.location.androidroom.entity.Trackinglog).\n"
                  + " Expected:\n" + _infoTrackingLog + "\n"
                  + " Found:\n" + _existingTrackingLog);
        }
      }
    }, "1e1e5a0da5f247af734565b189347523");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to tracking_log are observed.
    return new InvalidationTracker(this, "tracking_log");
  }

  @Override
  public TrackingDao trackingDao() {
    // The fast path skips the lock once the DAO is set; the second null check inside the lock
    // stops two threads from each creating a DAO.
    if (_trackingDao != null) {
      return _trackingDao;
    } else {
      synchronized(this) {
        if(_trackingDao == null) {
          _trackingDao = new TrackingDao_Impl(this);
        }
        return _trackingDao;
      }
    }
  }
}
