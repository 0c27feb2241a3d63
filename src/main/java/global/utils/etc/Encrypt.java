package global.utils.etc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The two date-derived strings (16 digits each) that key and seed the password encryption of Security
public class Encrypt {

    public String dateKey(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date) + "00";
    }

    public String dateIv(Date date) {
        return new SimpleDateFormat("ssmmHHddMMyyyy", Locale.US).format(date) + "99";
    }
}
