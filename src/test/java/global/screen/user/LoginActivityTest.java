package global.screen.user;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.syvaria.mobile.R;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {
    static LoginActivity signIn(String username, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.inputUser)).setText(username);
        ((EditText) login.findViewById(R.id.inputPassword)).setText(password);
        click(login, R.id.buttonLogin);
        return login;
    }

    JsonObject user(String username) {
        for (JsonElement u : server.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("username").getAsString().equals(username)) return u.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void signInActivatesTheDeviceAndOpensAddPin() throws Exception {
        LoginActivity login = signIn("tswo1", "Rahasia123");

        final Activity[] next = new Activity[1];
        assertTrue(waitFor(() -> (next[0] = next(login)) != null));
        assertEquals(AddPinActivity.class, next[0].getClass());
        assertEquals("Budi Santoso", ((TextView) next[0].findViewById(R.id.addPinName)).getText().toString());
        assertEquals("CABANG JAKARTA PUSAT", ((TextView) next[0].findViewById(R.id.addPinBranch)).getText().toString());
        assertEquals("TS_WO", next[0].getIntent().getStringExtra(AddPinActivity.ROLE_NAME));
        assertEquals(DEVICE, next[0].getIntent().getStringExtra(AddPinActivity.IMEI));
        assertEquals(DEVICE, user("tswo1").get("device").getAsString());
        assertEquals(server.state().get("nextDeviceId").getAsLong() - 1, next[0].getIntent().getLongExtra(AddPinActivity.MDI, 0));
    }

    @Test
    public void emptyFieldShowsItsErrorUnderTheField() {
        LoginActivity login = signIn("", "");
        assertEquals(login.getString(R.string.errorEmptyUsername), ((TextInputLayout) login.findViewById(R.id.input_layout_user)).getError());

        login = signIn("tswo1", "");
        assertEquals(login.getString(R.string.errorEmptyPassword), ((TextInputLayout) login.findViewById(R.id.input_layout_password)).getError());
        assertNull(((TextInputLayout) login.findViewById(R.id.input_layout_user)).getError());
        assertNull(dialogText());
    }

    @Test
    public void eachRefusalShowsItsMessage() throws Exception {
        Object[][] cases = {
                {"nobody", "Rahasia123", R.string.errorEmpty},
                {"tswo2", "Rahasia123", R.string.errorInactive},
                {"tswo1", "Rahasia321", R.string.registerUnauthorized},
        };
        for (Object[] c : cases) {
            LoginActivity login = signIn((String) c[0], (String) c[1]);
            assertTrue(dialogSays(login.getString((Integer) c[2])));
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        user("tswo1").addProperty("device", "another");
        LoginActivity login = signIn("tswo1", "Rahasia123");
        assertTrue(dialogSays(login.getString(R.string.errorInvalidDevice)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void expiredPasswordLeadsToChangePassword() throws Exception {
        LoginActivity login = signIn("tswo3", "Rahasia123");
        assertTrue(dialogSays(login.getString(R.string.errorMustChangePassword)));
        pressDialogButton();
        Activity change = next(login);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        assertEquals("tswo3", ((TextView) change.findViewById(R.id.addPinUsername)).getText().toString());
        assertTrue(user("tswo3").get("device").isJsonNull());
    }

    @Test
    public void noNetworkOrUnreachableServerSaysSo() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        LoginActivity login = signIn("tswo1", "Rahasia123");
        assertTrue(dialogSays(login.getString(R.string.errorNoInternetConnection)));

        shadowOf(network).setActiveNetworkInfo(connected);
        server.stop();
        login = signIn("tswo1", "Rahasia123");
        assertTrue(dialogSays(login.getString(R.string.errorConnection)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutThePhoneStatePermissionTheProgressDialogCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = signIn("tswo1", "Rahasia123");
        assertTrue(waitFor(() -> dialogText() == null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
