package id.co.syvaria.location.androidroom.database;

import android.arch.b.b.d;
import android.arch.b.b.f;
import android.arch.b.b.h;

import id.co.syvaria.location.androidroom.dao.TrackingDao;
import id.co.syvaria.location.androidroom.dao.TrackingDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  private volatile TrackingDao _trackingDao;

  @Override
  protected android.arch.b.a.c createOpenHelper(android.arch.b.b.a_2 configuration) {
    final h _openHelper = new h(configuration, new h.a_2(1) {
      @Override
      public void createAllTables(android.arch.b.a.b _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `tracking_log` (`track_id` INTEGER PRIMARY KEY AUTOINCREMENT, `readtime` INTEGER, `latitude` TEXT, `longitude` TEXT, `degree` TEXT)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1e1e5a0da5f247af734565b189347523\")");
      }

      @Override
      public void dropAllTables(android.arch.b.a.b _db) {
        _db.c("DROP TABLE IF EXISTS `tracking_log`");
      }

      @Override
      protected void onCreate(android.arch.b.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f.b) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.b.a.b _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f.b) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void validateMigration(android.arch.b.a.b _db) {
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsTrackingLog = new HashMap<String, android.arch.b.b.b.a_2.a_3>(5);
        _columnsTrackingLog.put("track_id", new android.arch.b.b.b.a_2.a_3("track_id", "INTEGER", false, 1));
        _columnsTrackingLog.put("readtime", new android.arch.b.b.b.a_2.a_3("readtime", "INTEGER", false, 0));
        _columnsTrackingLog.put("latitude", new android.arch.b.b.b.a_2.a_3("latitude", "TEXT", false, 0));
        _columnsTrackingLog.put("longitude", new android.arch.b.b.b.a_2.a_3("longitude", "TEXT", false, 0));
        _columnsTrackingLog.put("degree", new android.arch.b.b.b.a_2.a_3("degree", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b> _foreignKeysTrackingLog = new HashSet<android.arch.b.b.b.a_2.b>(0);
        final HashSet<android.arch.b.b.b.a_2.d> _indicesTrackingLog = new HashSet<android.arch.b.b.b.a_2.d>(0);
        final android.arch.b.b.b.a_2 _infoTrackingLog = new android.arch.b.b.b.a_2("tracking_log", _columnsTrackingLog, _foreignKeysTrackingLog, _indicesTrackingLog);
        final android.arch.b.b.b.a_2 _existingTrackingLog = android.arch.b.b.b.a_2.a(_db, "tracking_log");
        if (! _infoTrackingLog.equals(_existingTrackingLog)) {
          throw new IllegalStateException("Migration didn't properly handle tracking_log(id.co.syvaria.location.androidroom.entity.Trackinglog).\n"
                  + " Expected:\n" + _infoTrackingLog + "\n"
                  + " Found:\n" + _existingTrackingLog);
        }
      }
    }, "1e1e5a0da5f247af734565b189347523");
    final android.arch.b.a.c.b _sqliteConfig = android.arch.b.a.c.b.a(configuration.b).a(configuration.c).a(_openHelper).a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  protected d createInvalidationTracker() {
    return new d(this, "tracking_log");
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
