package ops.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import global.sqlite.ActiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class GetConfigurationServiceTest extends AppTest {

    @Test
    public void bootDownloadsTheGpsSettings() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // the receiver the manifest names for the boot broadcast, run as the system would run it
        String receiver = application.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(application, boot);
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(GetConfigurationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(GetConfigurationService.class, started).create().startCommand(0, 1);

        final ActiveData activeData = new ActiveData(application);
        assertTrue(waitFor(() -> activeData.getString("GPS_SYNCHRONIZE_DB_INTERVAL") != null));
        assertEquals(Integer.valueOf(1), activeData.getInteger("GPS_SYNCHRONIZE"));
        assertEquals(Integer.valueOf(300), activeData.getInteger("GPS_SYNCHRONIZE_INTERVAL"));
        assertEquals(Integer.valueOf(3600), activeData.getInteger("GPS_SYNCHRONIZE_DB_INTERVAL"));
    }

    @Test
    public void serverErrorStatusStoresNothingAndDoesNotCrash() throws Exception {
        final int[] asked = {0};
        server.route("/mobile/mobileConfig/config.action", request -> {
            asked[0]++;
            throw new IllegalStateException("server error");
        });
        Robolectric.buildService(GetConfigurationService.class).create().startCommand(0, 1);
        assertTrue(waitFor(() -> asked[0] == 1));
        long end = System.currentTimeMillis() + 2000; // the error answer reaches the main looper
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(new ActiveData(RuntimeEnvironment.getApplication()).getInteger("GPS_SYNCHRONIZE"));
    }
}
