package global.screen.user;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import global.sqlite.UserData;
import id.co.syvaria.mobile.R;
import ops.screen.HomeActivity;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePinActivityTest extends AppTest {

    @Test
    public void passwordCheckedByTheServerThenNewPin() throws Exception {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        ChangePinActivity change = launch(ChangePinActivity.class);
        EditText password = change.findViewById(R.id.changePinPassword);

        password.setText("Rahasia321");
        click(change, R.id.changePinContinue);
        assertTrue(dialogSays(change.getString(R.string.registerUnauthorized)));
        assertNull(shadowOf(change).getNextStartedActivity());

        password.setText("Rahasia123");
        click(change, R.id.changePinContinue);
        final Activity[] addPin = new Activity[1];
        assertTrue(waitFor(() -> (addPin[0] = next(change)) != null));
        assertEquals(AddPinActivity.class, addPin[0].getClass());

        AddPinActivityTest.typePin(addPin[0], "5678", "5678");
        assertEquals("5678", new UserData(change).getActiveUser().getPin());
        assertEquals(HomeActivity.class.getName(), shadowOf(addPin[0]).getNextStartedActivity().getComponent().getClassName());
    }
}
