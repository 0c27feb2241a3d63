package ops.sqlite;

import android.content.Context;

import id.co.syvaria.location.retrofit2.AssetReader;

import java.util.Properties;

public class SQLiteConfigOps {
    private String sqliteName, server, serverLocName, gpsIs24Hours;
    private Integer sqliteVer, serverVersion;
    private Long distanceInterval, updateTimeInterval, timeIntervalGetLocation, radius;

    public SQLiteConfigOps(Context context) {
        Properties properties = new AssetReader(context).getProperties("config.properties");

        sqliteName = properties.getProperty("OPS_DATABASE");
        sqliteVer = Integer.valueOf(properties.getProperty("OPS_DATABASE_VERSION"));
        server = properties.getProperty("SERVER_NAME");
        serverVersion = Integer.valueOf(properties.getProperty("SERVER_VERSION"));
        serverLocName = properties.getProperty("SERVER_LOC_NAME");
        gpsIs24Hours = properties.getProperty("GPS_IS_24HOURS");
        distanceInterval = Long.valueOf(properties.getProperty("GPS_DISTANCE_INTERVAL"));
        updateTimeInterval = Long.valueOf(properties.getProperty("GPS_UPDATE_TIME_INTERVAL"));
        timeIntervalGetLocation = Long.valueOf(properties.getProperty("GPS_TIME_INTERVAL_GET_LOCATION"));
        radius = Long.valueOf(properties.getProperty("GPS_RADIUS"));
    }

    public String getSqliteName() {
        return sqliteName;
    }

    public Integer getSqliteVer() {
        return sqliteVer;
    }

    public String getServer() {
        return server;
    }

    public Integer getServerVersion() {
        return serverVersion;
    }

    public String getServerLocName() {
        return serverLocName;
    }

    public String getGpsIs24Hours() {
        return gpsIs24Hours;
    }

    public Long getDistanceInterval() {
        return distanceInterval;
    }

    public Long getUpdateTimeInterval() {
        return updateTimeInterval;
    }

    public Long getTimeIntervalGetLocation() {
        return timeIntervalGetLocation;
    }

    public Long getRadius() {
        return radius;
    }
}
