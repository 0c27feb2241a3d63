package global.screen.user;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.syvaria.mobile.R;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest extends AppTest {

    @Test
    public void serverResetsThePasswordThenBackToLogin() throws Exception {
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class);
        click(reset, R.id.resetPassword);
        assertTrue(dialogSays(reset.getString(R.string.errorResetPassword)));

        ((EditText) reset.findViewById(R.id.agencyId)).setText("nobody");
        click(reset, R.id.resetPassword);
        assertTrue(dialogSays("Username tidak ditemukan"));
        assertNull(shadowOf(reset).getNextStartedActivity());

        ((EditText) reset.findViewById(R.id.agencyId)).setText("tswo1");
        click(reset, R.id.resetPassword);
        assertTrue(dialogSays(reset.getString(R.string.resetPassword)));
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(server.state().get("resetPassword").getAsString(), user.get("password").getAsString());
        assertNull(shadowOf(reset).getNextStartedActivity());
        pressDialogButton();
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }
}
