package id.co.syvaria.location.androidroom.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tracking_log")
public class Trackinglog {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "track_id")
    private Long track_id;

    @ColumnInfo(name = "readtime")
    private Long readtime;

    @ColumnInfo(name = "latitude")
    private String latitude;

    @ColumnInfo(name = "longitude")
    private String longitude;

    @ColumnInfo(name = "degree")
    private String heading;

    public Long getTrack_id() {
        return track_id;
    }

    public void setTrack_id(Long track_id) {
        this.track_id = track_id;
    }

    public Long getReadtime() {
        return readtime;
    }

    public void setReadtime(Long readtime) {
        this.readtime = readtime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

}
