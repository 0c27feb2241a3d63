package global.screen;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.screen.user.LoginActivity;
import global.sqlite.UserData;
import global.sqlite.UserMetaData;
import ops.screen.HomeActivity;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String opened() {
        Activity main = AppTest.launch(MainActivity.class);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginWithoutActiveUserElseHome() {
        assertEquals(LoginActivity.class.getName(), opened());

        UserData users = new UserData(RuntimeEnvironment.getApplication());
        UserMetaData user = new UserMetaData();
        user.setUsername("tswo1");
        users.save(user);
        assertEquals(LoginActivity.class.getName(), opened());

        users.setActiveUser(user);
        assertEquals(HomeActivity.class.getName(), opened());
    }
}
