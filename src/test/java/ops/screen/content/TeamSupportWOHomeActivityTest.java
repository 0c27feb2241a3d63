package ops.screen.content;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import global.screen.user.LoginActivity;
import global.sqlite.UserData;
import global.utils.etc.TimeStampHelper;
import id.co.syvaria.location.TrackingService;
import id.co.syvaria.mobile.R;
import ops.sqlite.TeamSupportWOImageData;
import ops.sqlite.TeamSupportWOResultData;
import testsupport.WorkOrderTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamSupportWOHomeActivityTest extends WorkOrderTest {

    @Test
    public void ordersShowInTheirTabsAndATapOpensTheDetail() throws Exception {
        home();
        List<String> fresh = waitForTab(0, 2);
        String assigned = "Assign : " + new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertTrue(fresh.get(0), fresh.get(0).matches("ic_motor\\|Rahmat Hidayat\\|PPK-0001001\\|" + assigned
                + " \\d\\d:\\d\\d\\|Input Penanganan WO\\|45\\|Hari"));
        assertTrue(fresh.get(1), fresh.get(1).matches("ic_mobil\\|Siti Aminah\\|PPK-0001002\\|" + assigned + " \\d\\d:\\d\\d\\|Re-Assign : "
                + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(1764840600000L)) + "\\|Re-Input Penanganan WO\\|120\\|Hari"));
        assertEquals(Collections.singletonList("ic_motor|Joko Susilo|PPK-0001003|Approval Penanganan WO|ic_double_check|60|Hari"), tab(1));
        assertEquals(Collections.singletonList("ic_mobil|Maria Ulfa|PPK-0001004|200|Hari"), tab(2));

        Activity detail = open(0, "Siti Aminah");
        assertEquals(TeamSupportWODetailActivity.class, detail.getClass());
        assertEquals(1002L, detail.getIntent().getLongExtra("moi", 0));
        assertEquals(5002L, detail.getIntent().getLongExtra("cfid", 0));
        assertEquals("new", detail.getIntent().getStringExtra("flag"));
    }

    @Test
    public void offlineTheStoredOrdersShowAndWithNoneTheNoConnectionDialog() throws Exception {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        home();
        assertTrue(dialogSays("Tidak ada koneksi internet"));
        assertEquals(0, tab(0).size());

        shadowOf(network).setActiveNetworkInfo(online);
        pull();
        assertEquals(2, waitForTab(0, 2).size());

        shadowOf(network).setActiveNetworkInfo(null);
        home();
        assertEquals(2, waitForTab(0, 2).size());
        assertEquals(1, tab(2).size());
    }

    @Test
    public void refreshedOrdersTakeTheStatusTheirLocalAndServerStatesGive() throws Exception {
        home();
        waitForTab(0, 2);
        Activity detail = open(0, "Rahmat Hidayat");
        type(detail, R.id.inputResult, "Rumah kosong");
        takePhotos(detail, R.id.imageHasilRecycler);
        detail.onBackPressed(); // kept saved, with its photos
        synchronized (server) {
            order(1001).addProperty("status", "RECOVERED"); // recovered: completed, local result and photos gone
            order(1002).add("prosesName", JsonNull.INSTANCE); // no process named: waits as submitted
            order(1003).addProperty("prosesName", "Re-Input Penanganan WO"); // submitted, sent back: new again
        }
        backHome();
        waitFor(() -> tab(2).size() == 2);
        assertEquals(Collections.singletonList("Joko Susilo"), names(0));
        assertEquals(Collections.singletonList("Siti Aminah"), names(1));
        assertEquals(Arrays.asList("Maria Ulfa", "Rahmat Hidayat"), names(2));
        assertNull(new TeamSupportWOResultData(app).select(101L, 1001L));
        assertEquals(0, new TeamSupportWOImageData(app).count(null, 1001L));
    }

    @Test
    public void refreshIsRefusedWhileASavedResultWaitsToBeSent() throws Exception {
        home();
        waitForTab(0, 2);
        Activity detail = open(0, "Rahmat Hidayat");
        type(detail, R.id.inputResult, "Rumah kosong");
        detail.findViewById(R.id.logo).performClick();
        backHome();
        String saved = waitForTab(1, 2).get(1);
        assertTrue(saved, saved.matches("ic_motor\\|Rahmat Hidayat\\|PPK-0001001\\|Penanganan  Pada: "
                + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + " .*\\|ic_check\\|45\\|Hari"));

        pull();
        assertTrue(dialogSays("Masih ada hasil penanganan yang belum dikirim"));
        assertFalse(((SwipeRefreshLayout) home.get().findViewById(R.id.loadingProgress)).isRefreshing());
    }

    @Test
    public void aSignInOfAnEarlierDayIsSentToSignInAgain() throws Exception {
        signIn(TimeStampHelper.getStartDateTimeMillis().getTime() - TimeUnit.DAYS.toMillis(1));
        home();
        assertTrue(dialogSays("Anda belum masuk hari ini. Silakan masuk kembali."));
        pressDialogButton();
        assertEquals(LoginActivity.class, next(home.get()).getClass());
        assertEquals(TrackingService.class.getName(), shadowOf(home.get().getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withNobodySignedInTheHomeAsksToSignIn() throws Exception {
        new UserData(app).deleteActiveUser();
        launch(TeamSupportWOHomeActivity.class);
        assertTrue(dialogSays("Anda belum masuk hari ini. Silakan masuk kembali."));
    }

    @Test
    public void aRowRefilledWithACompletedOrderOpensNothing() throws Exception {
        home();
        waitForTab(0, 2);
        RecyclerView list = ((ViewPager) home.get().findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.tabRecyclerView);
        ((TeamSupportWOHomeAdapter) list.getAdapter()).updateList(home.get().getCompleted());
        assertTrue(waitFor(() -> list.getChildCount() == 1 && shown(list.getChildAt(0)).contains("Maria Ulfa")));
        list.getChildAt(0).findViewById(R.id.topLayout).performClick();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }
}
