package id.co.syvaria.location.androidroom.database;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import id.co.syvaria.location.androidroom.dao.TrackingDao;
import id.co.syvaria.location.androidroom.dao.TrackingDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  private volatile TrackingDao _trackingDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_log` (`track_id` INTEGER PRIMARY KEY AUTOINCREMENT, `readtime` INTEGER, `latitude` TEXT, `longitude` TEXT, `degree` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1e1e5a0da5f247af734565b189347523\")");
      }

      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tracking_log`");
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsTrackingLog = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(5);
        _columnsTrackingLog.put("track_id", new android.arch.persistence.room.util.TableInfo.Column("track_id", "INTEGER", false, 1));
        _columnsTrackingLog.put("readtime", new android.arch.persistence.room.util.TableInfo.Column("readtime", "INTEGER", false, 0));
        _columnsTrackingLog.put("latitude", new android.arch.persistence.room.util.TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsTrackingLog.put("longitude", new android.arch.persistence.room.util.TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsTrackingLog.put("degree", new android.arch.persistence.room.util.TableInfo.Column("degree", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysTrackingLog = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesTrackingLog = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoTrackingLog = new android.arch.persistence.room.util.TableInfo("tracking_log", _columnsTrackingLog, _foreignKeysTrackingLog, _indicesTrackingLog);
        final android.arch.persistence.room.util.TableInfo _existingTrackingLog = android.arch.persistence.room.util.TableInfo.read(_db, "tracking_log");
        if (! _infoTrackingLog.equals(_existingTrackingLog)) {
          throw new IllegalStateException("Migration didn't properly handle tracking_log(id.co.syvaria.location.androidroom.entity.Trackinglog).\n"
                  + " Expected:\n" + _infoTrackingLog + "\n"
                  + " Found:\n" + _existingTrackingLog);
        }
      }
    }, "1e1e5a0da5f247af734565b189347523");
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tracking_log");
  }

  @Override
  public TrackingDao trackingDao() {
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
