package global.utils.etc;

import org.json.JSONException;
import org.json.JSONTokener;

public class JSONConverter {

    // Turns JSON kept as an escaped JSON string ("[{\"key\":...}]") back into standard JSON text; standard JSON stays as it is
    public static String convertStandardJSONString(String data) {
        String json = data.trim();
        if (json.startsWith("\"")) {
            try {
                return ((String) new JSONTokener(json).nextValue()).trim();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
