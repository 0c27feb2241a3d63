package global.utils.etc;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void theServerDecryptsThePasswordWithTheSameDateStrings() throws Exception {
        Date date = new Date();
        String key = new Encrypt().dateKey(date);
        String iv = new Encrypt().dateIv(date);
        String encrypted = Security.encryptStrAndToBase64(key, iv, "Rahasia123");

        Method decrypt = Class.forName("stub.server.AccountEndpoints").getDeclaredMethod("decrypt", String.class, String.class);
        decrypt.setAccessible(true);
        assertEquals("Rahasia123", decrypt.invoke(null, key + "-" + iv, encrypted));
    }
}
