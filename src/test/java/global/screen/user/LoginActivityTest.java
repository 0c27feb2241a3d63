package global.screen.user;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.syvaria.mobile.R;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    @Test
    public void signInActivatesTheDeviceAndOpensAddPin() throws Exception {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.inputUser)).setText("tswo1");
        ((EditText) login.findViewById(R.id.inputPassword)).setText("Rahasia123");
        login.findViewById(R.id.buttonLogin).performClick();

        final Activity[] next = new Activity[1];
        assertTrue(waitFor(() -> (next[0] = next(login)) != null));
        assertEquals(AddPinActivity.class, next[0].getClass());
        assertEquals("Budi Santoso", ((android.widget.TextView) next[0].findViewById(R.id.addPinName)).getText().toString());
    }
}
