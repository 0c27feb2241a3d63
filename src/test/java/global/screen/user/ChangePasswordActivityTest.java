package global.screen.user;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.syvaria.mobile.R;
import ops.screen.HomeActivity;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends AppTest {

    static void change(ChangePasswordActivity screen, String old, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.oldPassword)).setText(old);
        ((EditText) screen.findViewById(R.id.changePasswordNew)).setText(password);
        ((EditText) screen.findViewById(R.id.changePasswordNewConfirm)).setText(confirm);
        click(screen, R.id.changePassOk);
    }

    /** Opens the screen for the signed-in tswo1 and waits until the organisation's rules have arrived. */
    ChangePasswordActivity open() throws Exception {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        ChangePasswordActivity screen = launch(ChangePasswordActivity.class);
        assertEquals("tswo1", ((TextView) screen.findViewById(R.id.addPinUsername)).getText().toString());
        assertTrue(waitFor(() -> {
            change(screen, "", "abc", "abc"); // no old password: nothing reaches the server before the rules
            return dialogText().contains("8 karakter");
        }));
        return screen;
    }

    JsonObject tswo1() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void organisationRulesThenServerChangesThePassword() throws Exception {
        ChangePasswordActivity screen = open();
        String rules = dialogText();
        assertTrue(rules, rules.contains("Harus ada angka") && rules.contains("huruf besar") && !rules.contains("huruf kecil"));
        change(screen, "Rahasia123", "RAHASIA123", "RAHASIA123");
        assertTrue(dialogText().contains("huruf kecil"));
        change(screen, "Rahasia123", "Rahasia1234567890123", "Rahasia1234567890123");
        assertTrue(dialogText().contains("kurang dari 20"));

        Object[][] local = {
                {"Rahasia123", "Rahasia123", "Rahasia123", R.string.passswordSame},
                {"Rahasia123", "Baru12345", "Baru123456", R.string.passwordNotSame},
                {"", "Baru12345", "Baru12345", R.string.passwordOldEmpty}};
        for (Object[] c : local) {
            change(screen, (String) c[0], (String) c[1], (String) c[2]);
            assertTrue(dialogSays(screen.getString((Integer) c[3])));
        }
        assertEquals("Rahasia123", tswo1().get("password").getAsString());

        change(screen, "Rahasia123", "Baru12345", "Baru12345");
        assertTrue(dialogSays(screen.getString(R.string.changePasswordBerhasil)));
        assertEquals("Baru12345", tswo1().get("password").getAsString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        pressDialogButton();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lettersTheOrganisationDoesNotRequireAreNotAskedFor() throws Exception {
        server.state().getAsJsonObject("organization").addProperty("alphabetUserPass", "F");
        ChangePasswordActivity screen = open();
        change(screen, "Rahasia123", "BARU12345", "BARU12345");
        assertTrue(dialogSays(screen.getString(R.string.changePasswordBerhasil)));
    }

    @Test
    public void serverRefusesRecentPasswordAndWrongOldOne() throws Exception {
        tswo1().getAsJsonArray("passwordHistory").add("Lama12345");
        ChangePasswordActivity screen = open();
        change(screen, "Rahasia123", "Lama12345", "Lama12345");
        assertTrue(dialogSays(screen.getString(R.string.passswordSame)));
        change(screen, "Rahasia321", "Baru12345", "Baru12345");
        assertTrue(dialogSays(screen.getString(R.string.salahPassword)));
        assertEquals("Rahasia123", tswo1().get("password").getAsString());
    }
}
