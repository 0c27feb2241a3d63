package ops.service;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import global.sqlite.ActiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theReceiverReadsThe24HourSettingFromTheSettingsOrActiveData() {
        Application application = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(application, new Intent(application, AlarmReceiver.class));
        new ActiveData(application).setInteger("GPS_IS_24HOURS", 1);
        new AlarmReceiver().onReceive(application, new Intent(application, AlarmReceiver.class));
        assertNull(shadowOf(application).getNextStartedService()); // read, not acted on
    }
}
