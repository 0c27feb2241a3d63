package global.utils.etc;

import android.content.Context;

import id.co.syvaria.location.retrofit2.AssetReader;

import java.util.Properties;

public class SQLiteConfig {
    private String serverName, googleMarket, googlePlaystore, alarmEnable, sqliteName;
    private Integer serverVersion, serverConnectionTimeout, serverReadTimeout, sqliteVer;
    private Long alarmHours, alarmMinute, alarmSecond;

    public SQLiteConfig(Context context) {
        Properties properties = new AssetReader(context).getProperties("config.properties");

        serverName = properties.getProperty("SERVER_NAME");
        serverVersion = Integer.valueOf(properties.getProperty("SERVER_VERSION"));
        serverConnectionTimeout = Integer.valueOf(properties.getProperty("SERVER_CONNECTION_TIMEOUT"));
        serverReadTimeout = Integer.valueOf(properties.getProperty("SERVER_READ_TIMEOUT"));
        sqliteName = properties.getProperty("DATABASE");
        sqliteVer = Integer.valueOf(properties.getProperty("DATABASE_VERSION"));
        googleMarket = properties.getProperty("GOOGLE_MARKET");
        googlePlaystore = properties.getProperty("GOOGLE_PLAYSTORE");
        alarmEnable = properties.getProperty("ALARM_ENABLE");
        alarmHours = Long.valueOf(properties.getProperty("ALARM_HOURS"));
        alarmMinute = Long.valueOf(properties.getProperty("ALARM_MINUTE"));
        alarmSecond = Long.valueOf(properties.getProperty("ALARM_SECOND"));
    }

    public String getServerName() {
        return serverName;
    }

    public Integer getServerVersion() {
        return serverVersion;
    }

    public Integer getServerConnectionTimeout() {
        return serverConnectionTimeout;
    }

    public Integer getServerReadTimeout() {
        return serverReadTimeout;
    }

    public String getSqliteName() {
        return sqliteName;
    }

    public Integer getSqliteVer() {
        return sqliteVer;
    }

    public String getGoogleMarket() {
        return googleMarket;
    }

    public String getGooglePlaystore() {
        return googlePlaystore;
    }

    public String getAlarmEnable() {
        return alarmEnable;
    }

    public Long getAlarmHours() {
        return alarmHours;
    }

    public Long getAlarmMinute() {
        return alarmMinute;
    }

    public Long getAlarmSecond() {
        return alarmSecond;
    }
}
