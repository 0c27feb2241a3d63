package global.utils.etc;

public class NumberSeparator {

    // Groups the digits of a whole number by thousands with commas: "1234567" -> "1,234,567"
    public static String split(String number) {
        StringBuilder grouped = new StringBuilder();
        int digits = 0;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (Character.isDigit(c) && digits > 0 && digits % 3 == 0) grouped.append(',');
            if (Character.isDigit(c)) digits++;
            grouped.append(c);
        }
        return grouped.reverse().toString();
    }
}
