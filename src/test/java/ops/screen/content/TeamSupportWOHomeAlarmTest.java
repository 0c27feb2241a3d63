package ops.screen.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import global.sqlite.ActiveData;

import java.util.Calendar;
import java.util.List;

import ops.service.AlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class TeamSupportWOHomeAlarmTest extends AppTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void signedInWithGps() {
        signedIn("tswo1", "Budi Santoso", "TS_WO", "1234");
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private List<ScheduledAlarm> alarms() {
        launch(TeamSupportWOHomeActivity.class);
        return shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static void assertDaily(List<ScheduledAlarm> alarms, int hour, int minute, int second) {
        assertEquals(1, alarms.size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.get(0).getTriggerAtMs());
        assertEquals(hour + ":" + minute + ":" + second,
                at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE) + ":" + at.get(Calendar.SECOND));
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.get(0).getIntervalMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
        assertTrue(shadowOf(alarms.get(0).operation).isBroadcastIntent());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void homeSchedulesTheDailyAlarmAtTheSettingsHour() {
        assertDaily(alarms(), 7, 0, 0);
    }

    @Test
    public void activeDataSettingsTakeOverTheAlarm() {
        ActiveData activeData = new ActiveData(application);
        activeData.setInteger("GPS_ALARM_SERVICE", 1);
        activeData.setInteger("GPS_ALARM_CONFIG_HOUR", 18);
        activeData.setInteger("GPS_ALARM_CONFIG_MINUTE", 30);
        activeData.setInteger("GPS_ALARM_CONFIG_SECOND", 15);
        assertDaily(alarms(), 18, 30, 15);
    }

    @Test
    public void activeDataCanTurnTheAlarmOff() {
        new ActiveData(application).setInteger("GPS_ALARM_SERVICE", 0);
        assertTrue(alarms().isEmpty());
    }
}
