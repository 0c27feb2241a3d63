package testsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import global.sqlite.UserData;
import global.sqlite.UserMetaData;
import global.utils.etc.TimeStampHelper;
import id.co.syvaria.mobile.R;
import ops.screen.HomeActivity;
import ops.screen.content.TeamSupportWOHomeActivity;
import ops.service.GetLookUp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The TS_WO user tswo1 of the seed data, signed in today, at a place with GPS on: where the work-order screens start. */
public abstract class WorkOrderTest extends AppTest {
    protected Context app;
    protected ActivityController<TeamSupportWOHomeActivity> home;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        signIn(TimeStampHelper.getStartDateTimeMillis().getTime());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2);
        here.setLongitude(106.8);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
    }

    /** The camera's file provider keeps the first test's storage folder: each test has its own. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    protected void signIn(long loginTime) {
        UserData users = new UserData(app);
        users.deleteAll();
        UserMetaData user = signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        user.setLoginTime(loginTime);
        users.save(user);
    }

    /** The work-order home as the start screen opens it; the lookup service the start screen starts runs too. */
    protected TeamSupportWOHomeActivity home() {
        HomeActivity start = launch(HomeActivity.class);
        Intent lookups = shadowOf(start).getNextStartedService();
        Robolectric.buildService(GetLookUp.GetLookupService.class, lookups).create().startCommand(0, 1);
        return homeFrom(start);
    }

    /** The work-order home the screen started. */
    protected TeamSupportWOHomeActivity homeFrom(Activity screen) {
        home = Robolectric.buildActivity(TeamSupportWOHomeActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        return home.get();
    }

    /** The order as the stand-in keeps it. */
    protected JsonObject order(long mappingWoId) {
        for (JsonElement order : server.state().getAsJsonArray("workOrders")) {
            if (order.getAsJsonObject().get("mappingWoId").getAsLong() == mappingWoId) return order.getAsJsonObject();
        }
        return null;
    }

    /** What each order row of tab 0 (New), 1 (Ongoing) or 2 (Completed) shows, its texts and icons, once selected. */
    protected List<String> tab(int tab) {
        List<String> rows = new ArrayList<>();
        for (View row : rows(tab)) rows.add(shown(row));
        return rows;
    }

    /** The debtor names of a tab's rows. */
    protected List<String> names(int tab) {
        List<String> names = new ArrayList<>();
        for (String row : tab(tab)) names.add(row.split("\\|")[1]);
        return names;
    }

    protected List<String> waitForTab(final int tab, final int size) throws Exception {
        waitFor(() -> tab(tab).size() == size);
        return tab(tab);
    }

    private List<View> rows(int tab) {
        ((TabLayout) home.get().findViewById(R.id.tabLayout)).getTabAt(tab).select();
        idle();
        ViewPager pager = home.get().findViewById(R.id.viewPager);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() != tab * pager.getWidth()) continue;
            RecyclerView list = page.findViewById(R.id.tabRecyclerView);
            for (int j = 0; j < list.getChildCount(); j++) rows.add(list.getChildAt(j));
        }
        return rows;
    }

    /** The texts and icon names a view shows, joined by '|'. */
    public static String shown(View view) {
        StringBuilder text = new StringBuilder();
        shown(view, text);
        return text.length() == 0 ? "" : text.substring(0, text.length() - 1);
    }

    private static void shown(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.append(((TextView) view).getText()).append('|');
        Drawable icon = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (icon != null && shadowOf(icon).getCreatedFromResId() > 0) {
            text.append(view.getResources().getResourceEntryName(shadowOf(icon).getCreatedFromResId())).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Taps the order row showing the name: the home goes to the background and the screen it starts opens. */
    protected Activity open(int tab, String name) throws Exception {
        for (View row : rows(tab)) {
            if (shown(row).contains(name)) {
                row.findViewById(R.id.topLayout).performClick();
                home.pause().stop();
                return next(home.get());
            }
        }
        throw new AssertionError(name + " not in tab " + tab);
    }

    /** The home comes back to the front, as when the screen on top of it finishes. */
    protected void backHome() {
        home.restart().start().resume();
        idle();
    }

    /** The user pulls the order list down. */
    protected void pull() throws Exception {
        View list = home.get().findViewById(R.id.loadingProgress);
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 600; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 620, MotionEvent.ACTION_UP, x, 600, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a view animation ends while drawing, which Robolectric does not do: the spinner's end, awaited by the layout, is told by hand
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View child = ((ViewGroup) list).getChildAt(i);
            if (child instanceof ImageView) {
                Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
                animationEnd.setAccessible(true);
                animationEnd.invoke(child);
            }
        }
        idle();
    }

    public static void type(Activity screen, int input, String text) {
        ((EditText) screen.findViewById(input)).setText(text);
    }

    /** Picks the item showing the text in the spinner. */
    public static void pick(Activity screen, int spinner, String text) {
        Spinner view = screen.findViewById(spinner);
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i).toString().equals(text)) {
                view.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    /** Takes a photo in each cell of the photo list. */
    public static void takePhotos(Activity screen, int list) throws Exception {
        RecyclerView cells = screen.findViewById(list);
        for (int i = 0; i < cells.getChildCount(); i++) {
            cells.getChildAt(i).findViewById(R.id.img_thumbnail).performClick();
            answerCamera(screen);
        }
    }

    /** Answers the camera the screen started with a real small JPEG written where the screen asked. */
    public static void answerCamera(Activity screen) throws Exception {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(Environment.getExternalStorageDirectory() + "/MufInS/MSVY", output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        Thread.sleep(1000); // the camera names its files by the second
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
