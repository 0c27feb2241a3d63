package global.utils.etc;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeStampHelper {
    private final Context context;

    public TimeStampHelper(Context context) {
        this.context = context;
    }

    // Today at 00:00:00.000
    public static Date getStartDateTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public String ddMMyyyyhhmm(Long time) {
        if (time == null) return "";
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
