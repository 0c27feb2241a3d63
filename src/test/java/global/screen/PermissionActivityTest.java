package global.screen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import id.co.syvaria.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /** The user answers the permission request the screen showed; returns what it opens next (the new request or a screen). */
    private static Intent answer(PermissionActivity gate, Intent request, int... results) {
        shadowOf(gate).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, AppTest.PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return shadowOf(gate).getNextStartedActivity();
    }

    @Test
    public void grantedGoesToMainRefusedAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppTest.PERMISSIONS);
        Intent opened = shadowOf(AppTest.launch(PermissionActivity.class)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        PermissionActivity gate = AppTest.launch(PermissionActivity.class);
        Intent request = shadowOf(gate).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertArrayEquals(AppTest.PERMISSIONS, shadowOf(gate).getLastRequestedPermission().requestedPermissions);

        int[] oneRefused = new int[AppTest.PERMISSIONS.length];
        oneRefused[5] = PackageManager.PERMISSION_DENIED;
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true); // refused once: may ask again
        Intent again = answer(gate, request, oneRefused);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, again.getAction());

        Intent next = answer(gate, again, new int[AppTest.PERMISSIONS.length]);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedForGoodSaysSoAndStopsAsking() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        PermissionActivity gate = AppTest.launch(PermissionActivity.class);
        int[] oneRefused = new int[AppTest.PERMISSIONS.length];
        oneRefused[5] = PackageManager.PERMISSION_DENIED;
        assertNull(answer(gate, shadowOf(gate).getNextStartedActivity(), oneRefused));
        assertTrue(gate.isFinishing());
        assertEquals(gate.getString(R.string.permissionDenied), ShadowToast.getTextOfLatestToast());
    }
}
