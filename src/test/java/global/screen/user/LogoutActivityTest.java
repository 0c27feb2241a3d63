package global.screen.user;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.sqlite.SQLiteHelper;
import global.sqlite.UserData;
import global.utils.etc.SQLiteConfig;
import id.co.syvaria.location.Tracking;
import id.co.syvaria.location.TrackingService;
import id.co.syvaria.mobile.R;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest extends AppTest {

    @Test
    public void serverReleasesTheDeviceLocalDataClearedTrackingStoppedLoginOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.state().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("device", DEVICE);
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        signedIn("ars1", "Andi Wijaya", "ASSET_RECOVERY_STAFF", "4321");
        SQLiteConfig config = new SQLiteConfig(app);
        SQLiteDatabase db = new SQLiteHelper(app, config.getSqliteName(), config.getSqliteVer()).getWritableDatabase();
        db.execSQL("INSERT INTO SMMF_V3_LOCATION_POOL (USER_ID, DATE, LAT, LNG) VALUES (101, 0, -6.2, 106.8)");
        Tracking tracking = new Tracking();
        tracking.setContext(app);
        tracking.Start();

        LogoutActivity logout = launch(LogoutActivity.class);
        click(logout, R.id.unregisterAccountDelete);
        assertTrue(waitFor(() -> shadowOf(logout).peekNextStartedActivity() != null));

        assertEquals(LoginActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.state().getAsJsonArray("users").get(1).getAsJsonObject().get("device").isJsonNull());
        assertEquals(0, new UserData(app).count());
        assertEquals(0, db.rawQuery("SELECT * FROM SMMF_V3_LOCATION_POOL", null).getCount());
        assertFalse(app.getSharedPreferences("id.co.syvaria.location.tracking", Context.MODE_PRIVATE).getBoolean("running", true));
        assertEquals(TrackingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void unreachableServerClosesTheProgressAndSaysSo() throws Exception {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        server.stop();
        LogoutActivity logout = launch(LogoutActivity.class);
        click(logout, R.id.unregisterAccountDelete);
        assertTrue(dialogSays(logout.getString(R.string.errorConnection)));
        assertEquals(1, new UserData(RuntimeEnvironment.getApplication()).count());
    }
}
