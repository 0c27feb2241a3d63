/*
 * Loads a properties file from the app's bundled assets into a Properties object held by the
 * instance.
 */
package id.co.syvaria.location.retrofit2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetReader {

    private Context context;
    private Properties properties;

    public AssetReader(Context context) {
        this.context = context;
        properties = new Properties();
    }

    /**
     * Each call loads into the same Properties object, so keys from earlier files stay and later
     * files overwrite equal keys. On IOException the stack trace is printed and the object is
     * returned as it stands, empty if nothing has been loaded yet.
     */
    public Properties getProperties(String fileName) {
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(fileName);
            try {
                properties.load(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) { e.printStackTrace(); }

        return properties;
    }

}
