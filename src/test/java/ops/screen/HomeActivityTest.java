package ops.screen;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import global.screen.user.LoginActivity;
import global.sqlite.UserData;
import id.co.syvaria.mobile.R;
import ops.screen.content.TeamSupportWOHomeActivity;
import ops.service.GetLookUp;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {

    @Test
    public void workOrderRolesGetLookupsAndTheWorkOrderHome() {
        Application app = RuntimeEnvironment.getApplication();
        String[][] users = {{"tswo1", "TS_WO"}, {"ars1", "ASSET_RECOVERY_STAFF"}};
        for (String[] user : users) {
            signedIn(user[0], user[0], user[1], "1234");
            HomeActivity home = launch(HomeActivity.class);
            assertEquals(GetLookUp.GetLookupService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(TeamSupportWOHomeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("FirstLogin", next.getStringExtra("FirstLogin"));
            assertNull(dialogText());
        }
    }

    @Test
    public void otherRoleGetsTheRoleDialogAndIsUnregistered() throws Exception {
        JsonObject mkt1 = server.state().getAsJsonArray("users").get(2).getAsJsonObject();
        mkt1.addProperty("device", DEVICE);
        signedIn("mkt1", "Citra Lestari", "MARKETING", "1234");
        HomeActivity home = launch(HomeActivity.class);
        assertTrue(dialogSays(home.getString(R.string.role_differens)));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        pressDialogButton();
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mkt1.get("device").isJsonNull());
        assertEquals(0, new UserData(home).count());
    }

    @Test
    public void aFailedUnregisterClosesItsProgressAndSaysSo() throws Exception {
        server.route("/mobile/device/inactivated.action", request -> { throw new IllegalStateException("down"); });
        for (int run = 0; run < 2; run++) { // an error status, then no answer at all
            signedIn("mkt1", "Citra Lestari", "MARKETING", "1234");
            HomeActivity home = launch(HomeActivity.class);
            pressDialogButton();
            assertTrue(dialogSays(home.getString(R.string.errorConnection)));
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                StringBuilder text = new StringBuilder();
                collect(shown.getWindow().getDecorView(), text);
                assertFalse(shown.isShowing() && text.toString().contains(home.getString(R.string.loginCheck)));
            }
            server.stop();
        }
    }
}
