package global.screen;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.syvaria.mobile.R;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAppNameAndVersion() {
        Activity about = AppTest.launch(AboutActivity.class);
        assertEquals("Team Support WO", ((TextView) about.findViewById(R.id.aboutName)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.aboutVersionText)).getText().toString());
    }
}
