package testsupport;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import global.sqlite.UserData;
import global.sqlite.UserMetaData;
import global.utils.etc.TimeStampHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.Callable;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app on Robolectric against the server stand-in, listening where config.properties points. */
public abstract class AppTest {
    public static final String[] PERMISSIONS = {
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO};

    /** The IMEI of the device the tests run on. */
    public static final String DEVICE = "356938035643809";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        File state = File.createTempFile("stub-state", ".json");
        state.delete();
        server = new StubServer(new File("stubs/server/data.json"), state).start(port());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The port of the server address that the app's settings name. */
    public static int port() throws Exception {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/config.properties")) {
            settings.load(in);
        }
        return new URL(settings.getProperty("SERVER_NAME")).getPort();
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the given one started last, opened as the device would open it; null when none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Lets the main looper run (server answers arrive there) until the condition holds or 15 s pass. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Every text shown by the latest dialog, joined by new lines. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    public static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Waits until a showing dialog says something containing the text. */
    public static boolean dialogSays(final String text) throws Exception {
        return waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String shown = dialogText();
                return shown != null && shown.contains(text);
            }
        });
    }

    /** Presses the positive button of the showing dialog. */
    public static void pressDialogButton() {
        ((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then lets the main looper run as a device would (ButterKnife re-enables clicks there). */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a signed-in user of the seed data as Add PIN does, and makes it the active one. */
    public static UserMetaData signedIn(String username, String name, String role, String pin) {
        UserData users = new UserData(RuntimeEnvironment.getApplication());
        UserMetaData user = new UserMetaData();
        user.setUsername(username);
        user.setName(name);
        user.setRoleName(role);
        user.setUserId(101L);
        user.setBranchType("CABANG");
        user.setBranchName("JAKARTA PUSAT");
        user.setLoginTime(TimeStampHelper.getStartDateTimeMillis().getTime());
        user.setV(1);
        user.setPin(pin);
        users.save(user);
        users.setActiveUser(user);
        return user;
    }
}
