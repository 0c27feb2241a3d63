package global.screen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionExcludeActivityTest {
    static final int GRANTED = PackageManager.PERMISSION_GRANTED, DENIED = PackageManager.PERMISSION_DENIED;

    /** The user's answer to the system's permission screen, delivered as the system delivers it. */
    static void answer(Activity gate, int... results) {
        Intent asked = shadowOf(gate).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        shadowOf(gate).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, shadowOf(gate).getLastRequestedPermission().requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void grantedPermissionsOpenMain() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(AppTest.PERMISSIONS);
        PermissionExcludeActivity gate = AppTest.launch(PermissionExcludeActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void asksForTheNetworkPermissionsAgainUntilAllAreGranted() {
        PermissionExcludeActivity gate = AppTest.launch(PermissionExcludeActivity.class);
        String[] network = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};
        assertArrayEquals(network, shadowOf(gate).getLastRequestedPermission().requestedPermissions);

        answer(gate, GRANTED, DENIED, GRANTED);
        assertArrayEquals(network, shadowOf(gate).getLastRequestedPermission().requestedPermissions);
        answer(gate, GRANTED, GRANTED, GRANTED);
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }
}
