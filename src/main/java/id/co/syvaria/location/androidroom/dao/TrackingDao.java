package id.co.syvaria.location.androidroom.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import id.co.syvaria.location.androidroom.entity.Trackinglog;

import java.util.List;

@Dao
public interface TrackingDao {

    @Insert
    void insertAllTrackinglog(List<Trackinglog> users);

    @Delete
    void deleteTrackingQueue(List<Trackinglog> deleteTracking);

    @Query("SELECT * FROM tracking_log")
    List<Trackinglog> getAllTracking();

    @Query("SELECT MIN(readtime) FROM tracking_log")
    long checkReadtime();

}
