package global.screen.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import global.sqlite.UserData;
import id.co.syvaria.mobile.R;
import ops.screen.HomeActivity;
import ops.screen.content.TeamSupportWOHomeActivity;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerActivityTest extends AppTest {

    /** The texts of the drawer's rows, a row a line. */
    static String rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.tsNavigationDrawer);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getChildAt(i), row);
            text.append(row.toString().replace('\n', ' ').trim()).append('\n');
        }
        return text.toString();
    }

    /** Presses the drawer's row; returns the screen it opens, or "" when none. */
    static String select(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.tsNavigationDrawer);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? "" : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static Activity workOrderHome() throws Exception {
        Activity home = next(launch(HomeActivity.class));
        assertEquals(TeamSupportWOHomeActivity.class, home.getClass());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void oneUserEntriesOpenTheirScreensHeaderTogglesTheLists() throws Exception {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        Activity home = workOrderHome();
        assertEquals("\nBudi Santoso tswo1 CABANG JAKARTA PUSAT\nDaftar Tugas WO\n", rows(home));

        assertEquals("", select(home, 1));
        assertEquals("\nBudi Santoso tswo1 CABANG JAKARTA PUSAT\nTambah Akun\n\nGanti PIN\nGanti Kata Sandi\nHapus Akun\n\nTentang Aplikasi\n\n", rows(home));
        String opened = "";
        for (int position : new int[]{2, 4, 5, 6, 8}) opened += select(home, position) + " ";
        assertEquals("LoginActivity ChangePinActivity ChangePasswordActivity LogoutActivity AboutActivity ", opened);

        assertEquals("", select(home, 1));
        assertTrue(rows(home).endsWith("Daftar Tugas WO\n"));
        assertEquals("HomeActivity", select(home, 2));
    }

    @Test
    public void otherStoredUsersAreListedAndSwitchedToThroughAskPin() throws Exception {
        signedIn("ars1", "Andi Wijaya", "ASSET_RECOVERY_STAFF", "4321");
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        Activity home = workOrderHome();
        select(home, 1);
        assertTrue(rows(home), rows(home).startsWith("\nBudi Santoso tswo1 CABANG JAKARTA PUSAT\nAndi Wijaya ars1\n\nTambah Akun\n"));
        String opened = "";
        for (int position : new int[]{4, 6, 7, 8, 10, 2}) opened += select(home, position) + " ";
        assertEquals("LoginActivity ChangePinActivity ChangePasswordActivity LogoutActivity AboutActivity AskPinActivity ", opened);
        assertEquals("ars1", new UserData(home).getActiveUser().getUsername());
    }

    @Test
    public void aNewListWithOtherKindsOfRowsAtTheSameIndexesIsShown() throws Exception {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        Activity home = workOrderHome();
        NavigationDrawerModel row = new NavigationDrawerModel();
        row.setIsTwoLines(true);
        row.setTwoLinesText1("Andi");
        row.setTwoLinesText2("ars1");
        RecyclerView list = home.findViewById(R.id.tsNavigationDrawer);
        ((NavigationDrawerAdapter) list.getAdapter()).updateList(Arrays.asList(row, row, row));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Andi ars1\nAndi ars1\nAndi ars1\n", rows(home));
    }

    @Test
    public void theScreenRebuiltAfterAHeaderTapShowsItsDrawer() throws Exception {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        ActivityController<TeamSupportWOHomeActivity> screen = Robolectric.buildActivity(TeamSupportWOHomeActivity.class,
                shadowOf(launch(HomeActivity.class)).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        select(screen.get(), 1);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(screen.get()).endsWith("Daftar Tugas WO\n"));
    }
}
