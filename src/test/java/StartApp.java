import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.screen.PermissionActivity;
import testsupport.AppTest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device does: the launcher screen with its permissions granted, following each screen it opens,
 * against the server stand-in already running (see README). Prints the screen it arrives at and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppTest.PERMISSIONS);
        Activity screen = AppTest.launch(PermissionActivity.class);
        for (Activity next; (next = AppTest.next(screen)) != null; ) screen = next;
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        AppTest.collect(screen.getWindow().getDecorView(), shown);
        System.out.println("Arrived at " + screen.getClass().getSimpleName() + ", showing:\n" + shown);
    }
}
