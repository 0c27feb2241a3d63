package global.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {
    private final UserData users = new UserData(RuntimeEnvironment.getApplication());

    private UserMetaData save(String username, String pin) {
        UserMetaData user = new UserMetaData();
        user.setUsername(username);
        user.setPin(pin);
        return users.save(user);
    }

    private static List<String> names(List<UserMetaData> list) {
        List<String> names = new ArrayList<>();
        for (UserMetaData user : list) names.add(user.getUsername());
        return names;
    }

    @Test
    public void oneUserIsActiveAtATimeAndOnlyItsPinChanges() {
        UserMetaData a = save("a", "1111");
        UserMetaData b = save("b", "2222");
        assertNull(users.getActiveUser());
        assertFalse(users.askPin("1111"));

        users.setActiveUser(a);
        users.setActiveUser(b);
        assertEquals("b", users.getActiveUser().getUsername());
        users.changePin("9999");
        assertTrue(users.askPin("9999"));
        assertFalse(users.askPin("2222"));
        assertEquals("1111", users.selectBy("a").getPin());

        b.setName("Budi"); // saving a known user updates its row
        users.save(b);
        assertEquals(2, users.count());
        assertEquals("Budi", users.selectBy("b").getName());

        users.deleteActiveUser(); // only b was active
        assertNull(users.getActiveUser());
        assertEquals(Arrays.asList("a"), names(users.getListOtherUser(null)));
    }

    @Test
    public void otherUsersLeaveOutTheNamedOneAndDeleteAllEmptiesTheTable() {
        save("a", "1111");
        save("b", "2222");
        save("c", "3333");
        assertEquals(Arrays.asList("a", "b", "c"), names(users.getListOtherUser(null)));
        assertEquals(Arrays.asList("a", "c"), names(users.getListOtherUser("b")));
        assertNull(users.selectBy("d"));

        users.deleteAll();
        assertEquals(0, users.count());
    }
}
