/*
 * Loads the app's settings once, at construction. Numeric and text values come from the
 * config.properties asset read through AssetReader, while the server address comes from
 * Tracking.getServer() instead of the file. Plain getters and setters expose the fields, so any
 * value can be overridden after loading without changing the asset.
 */
package id.co.syvaria.location.retrofit2;

import android.content.Context;

import id.co.syvaria.location.Tracking;

import java.util.Properties;

public class Config {

    private String database;
    private String databaseName;
    private Integer databaseVersion;
    private String googleApiKey;
    private String googleMarket;
    private String googlePlaystore;
    private String googleProjectNumber;
    private String server;
    /**
     * Boxed Integer, so a setter can store null here, and unboxing it would then throw.
     */
    private Integer serverTimeout;
    private Integer serverVersion;

    /**
     * Construction throws NumberFormatException if SERVER_VERSION, SERVER_TIMEOUT or
     * DATABASE_VERSION is absent or not a decimal integer, because getProperty then returns null
     * or text that Integer.parseInt rejects. A missing text key just leaves its field null.
     */
    public Config(Context context) {
        AssetReader assetReader = new AssetReader(context);
        Properties properties = assetReader.getProperties("config.properties");

        // The server is copied from Tracking at this moment, so a later change there does not
        // reach this instance unless setServer is called.
        setServer(Tracking.getServer());
        setServerVersion(Integer.parseInt(properties.getProperty("SERVER_VERSION")));
        setServerTimeout(Integer.parseInt(properties.getProperty("SERVER_TIMEOUT")));
        setDatabase(properties.getProperty("DATABASE"));
        setDatabaseName(properties.getProperty("DATABASE"));
        setDatabaseVersion(Integer.parseInt(properties.getProperty("DATABASE_VERSION")));
        setGoogleMarket(properties.getProperty("GOOGLE_MARKET"));
        setGooglePlaystore(properties.getProperty("GOOGLE_PLAYSTORE"));
        setGoogleProjectNumber(properties.getProperty("GOOGLE_PROJECT_NUMBER"));
        setGoogleApiKey(properties.getProperty("GOOGLE_API_KEY"));
    }

    public String getDatabase() {
        return database;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public Integer getDatabaseVersion() {
        return databaseVersion;
    }

    public String getGoogleApiKey() {
        return googleApiKey;
    }

    public String getGoogleMarket() {
        return googleMarket;
    }

    public String getGooglePlaystore() {
        return googlePlaystore;
    }

    public String getGoogleProjectNumber() {
        return googleProjectNumber;
    }

    public String getServer() {
        return server;
    }

    public Integer getServerTimeout() {
        return serverTimeout;
    }

    public Integer getServerVersion() {
        return serverVersion;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public void setDatabaseVersion(Integer databaseVersion) {
        this.databaseVersion = databaseVersion;
    }

    public void setGoogleApiKey(String googleApiKey) {
        this.googleApiKey = googleApiKey;
    }

    public void setGoogleMarket(String googleMarket) {
        this.googleMarket = googleMarket;
    }

    public void setGooglePlaystore(String googlePlaystore) {
        this.googlePlaystore = googlePlaystore;
    }

    public void setGoogleProjectNumber(String googleProjectNumber) {
        this.googleProjectNumber = googleProjectNumber;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServerTimeout(Integer serverTimeout) {
        this.serverTimeout = serverTimeout;
    }

    public void setServerVersion(Integer serverVersion) {
        this.serverVersion = serverVersion;
    }

}
