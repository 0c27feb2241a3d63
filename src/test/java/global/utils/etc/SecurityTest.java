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
        String salt = new Encrypt().dateEncrypt(date);
        String iv = new Encrypt().dateEncrypt2(date);
        String encrypted = Security.encryptStrAndToBase64(salt, iv, "Rahasia123");

        Method decrypt = Class.forName("stub.server.AccountEndpoints").getDeclaredMethod("decrypt", String.class, String.class);
        decrypt.setAccessible(true);
        assertEquals("Rahasia123", decrypt.invoke(null, salt + "-" + iv, encrypted));
    }
}
