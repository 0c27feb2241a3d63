/*
 * Stores and reads location tracking rows in the tracking_log table through Room's database,
 * statement and cursor APIs. The constructor prepares one insertion adapter and one deletion
 * adapter, which copy Trackinglog fields into statement parameters. The batch insert and delete
 * methods run these adapters inside a transaction, so a list is written all or nothing. The read
 * methods build a Room query, walk the cursor, and close the cursor and release the query in a
 * finally block.
 */
package id.co.syvaria.location.androidroom.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import id.co.syvaria.location.androidroom.entity.Trackinglog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class TrackingDao_Impl implements TrackingDao {
  // Database that every method here goes through for its connection, transactions and queries;
  // both adapters are also built on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every batch insert.
  private final EntityInsertionAdapter __insertionAdapterOfTrackinglog;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackinglog;

  public TrackingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackinglog = new EntityInsertionAdapter<Trackinglog>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose track_id already exists fail the statement, and the exception
        // then rolls back the surrounding batch; the column order here fixes the parameter indexes
        // bound below.
        return "INSERT OR ABORT INTO `tracking_log`(`track_id`,`readtime`,`latitude`,`longitude`,`degree`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trackinglog value) {
        // A null track_id binds NULL, which lets the AUTOINCREMENT primary key assign a new id, so
        // a new log with id null gets the next number above the largest id ever used.
        if (value.getTrack_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTrack_id());
        }
        if (value.getReadtime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getReadtime());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongitude());
        }
        // The heading property is stored in the degree column as parameter 5.
        if (value.getHeading() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeading());
        }
      }
    };
    this.__deletionAdapterOfTrackinglog = new EntityDeletionOrUpdateAdapter<Trackinglog>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the primary key alone; the other fields of the passed object play no
        // part.
        return "DELETE FROM `tracking_log` WHERE `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trackinglog value) {
        // A null id binds NULL, and track_id = NULL is never true in SQL, so a log without an id
        // deletes nothing.
        if (value.getTrack_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTrack_id());
        }
      }
    };
  }

  @Override
  public void insertAllTrackinglog(List<Trackinglog> users) {
    // The order is begin, mark successful, then end in finally. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole list; for
    // example, none of three logs stays if the second one conflicts.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackinglog.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrackingQueue(List<Trackinglog> deleteTracking) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each list element inside this transaction; ids
      // that are not in the table match no row and raise no error.
      __deletionAdapterOfTrackinglog.handleMultiple(deleteTracking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Trackinglog> getAllTracking() {
    final String _sql = "SELECT * FROM tracking_log";
    // The query takes zero bind arguments because the SQL has no placeholders; the release in the
    // finally hands the query object back to Room.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfTrackId = _cursor.getColumnIndexOrThrow("track_id");
      final int _cursorIndexOfReadtime = _cursor.getColumnIndexOrThrow("readtime");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      // The list is sized to the row count so it does not have to grow while it fills.
      final List<Trackinglog> _result = new ArrayList<Trackinglog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Trackinglog _item;
        _item = new Trackinglog();
        final Long _tmpTrack_id;
        // Integer columns are checked for NULL first, so the Long fields keep null instead of
        // getting a number.
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrack_id = null;
        } else {
          _tmpTrack_id = _cursor.getLong(_cursorIndexOfTrackId);
        }
        _item.setTrack_id(_tmpTrack_id);
        final Long _tmpReadtime;
        if (_cursor.isNull(_cursorIndexOfReadtime)) {
          _tmpReadtime = null;
        } else {
          _tmpReadtime = _cursor.getLong(_cursorIndexOfReadtime);
        }
        _item.setReadtime(_tmpReadtime);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpHeading;
        // The degree column fills the heading property, matching the insert binding.
        _tmpHeading = _cursor.getString(_cursorIndexOfDegree);
        _item.setHeading(_tmpHeading);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long checkReadtime() {
    // MIN over the whole table without GROUP BY always yields one row, holding NULL when the table
    // is empty; the 0 fallback only covers a cursor with no row.
    final String _sql = "SELECT MIN(readtime) FROM tracking_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
