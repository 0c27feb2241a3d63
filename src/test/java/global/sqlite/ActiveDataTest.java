package global.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActiveDataTest {

    @Test
    public void valuesAreKeptPerKeyAndOverwritten() {
        ActiveData active = new ActiveData(RuntimeEnvironment.getApplication());
        assertNull(active.getString("GPS_IS_CHANGED"));
        assertNull(active.getInteger("GPS_IS_CHANGED"));

        active.setInteger("GPS_IS_CHANGED", 1);
        active.setInteger("NAVIGATION_DRAWER", 0);
        active.setInteger("GPS_IS_CHANGED", 0);
        assertEquals("0", active.getString("GPS_IS_CHANGED"));
        assertEquals(Integer.valueOf(0), active.getInteger("NAVIGATION_DRAWER"));
    }
}
