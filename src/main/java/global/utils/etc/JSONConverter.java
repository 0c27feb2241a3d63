package global.utils.etc;

public class JSONConverter {

    // Turns JSON kept as an escaped JSON string ("[{\"key\":...}]") back into standard JSON text
    public static String convertStandardJSONString(String data) {
        String json = data.trim();
        if (json.length() > 1 && json.startsWith("\"") && json.endsWith("\"")) {
            json = json.substring(1, json.length() - 1);
        }
        return json.replace("\\\"", "\"").replace("\\\\", "\\");
    }
}
