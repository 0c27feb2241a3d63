package global.screen.user;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import global.sqlite.UserData;
import global.sqlite.UserMetaData;
import global.utils.etc.TimeStampHelper;
import id.co.syvaria.mobile.R;
import ops.screen.HomeActivity;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddPinActivityTest extends AppTest {

    static void typePin(Activity screen, String pin, String repeat) {
        ((EditText) screen.findViewById(R.id.addPinPin)).setText(pin);
        ((EditText) screen.findViewById(R.id.addPinRepeat)).setText(repeat);
        click(screen, R.id.addPinSaveButton);
    }

    @Test
    public void pinGivenFourDigitsAndRepeatedSavesTheSignedInUserAndOpensHome() throws Exception {
        LoginActivity login = LoginActivityTest.signIn("tswo1", "Rahasia123");
        final Activity[] next = new Activity[1];
        assertTrue(waitFor(() -> (next[0] = next(login)) != null));
        Activity addPin = next[0];

        Object[][] cases = {{"", "1234", R.string.addPinRequired}, {"123", "123", R.string.addPinNumber}, {"1234", "4321", R.string.addPinSame}};
        for (Object[] c : cases) {
            typePin(addPin, (String) c[0], (String) c[1]);
            assertTrue(dialogSays(addPin.getString((Integer) c[2])));
            assertNull(shadowOf(addPin).getNextStartedActivity());
        }
        UserData users = new UserData(addPin);
        assertEquals(0, users.count());

        typePin(addPin, "1234", "1234");
        assertEquals(HomeActivity.class.getName(), shadowOf(addPin).getNextStartedActivity().getComponent().getClassName());
        UserMetaData user = users.getActiveUser();
        assertEquals("tswo1", user.getUsername());
        assertEquals("1234", user.getPin());
        assertEquals("TS_WO", user.getRoleName());
        assertEquals(Long.valueOf(101), user.getUserId());
        assertEquals(DEVICE, user.getImei());
        assertEquals(TimeStampHelper.getStartDateTimeMillis().getTime(), user.getLoginTime().longValue());
    }

    @Test
    public void backOpensHomeInsteadOfThePinScreen() {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        AddPinActivity addPin = launch(AddPinActivity.class);
        addPin.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(addPin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(addPin.isFinishing());
    }
}
