package global.screen.user;

import android.widget.EditText;
import android.widget.TextView;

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
public class AskPinActivityTest extends AppTest {

    @Test
    public void rightPinOpensHomeWrongIsClearedAndRefused() throws Exception {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        AskPinActivity ask = launch(AskPinActivity.class);
        assertEquals("Budi Santoso", ((TextView) ask.findViewById(R.id.askPinName)).getText().toString());
        EditText pin = ask.findViewById(R.id.askPinPin);

        pin.setText("4321");
        assertEquals("", pin.getText().toString());
        assertTrue(dialogSays(ask.getString(R.string.askPinUnauthorized)));
        assertNull(shadowOf(ask).getNextStartedActivity());

        pin.setText("1234");
        assertEquals(HomeActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }
}
