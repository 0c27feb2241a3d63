// Part of the server stand-in: the location endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class LocationEndpoints {
    private LocationEndpoints() {
    }

    static void register(StubServer server) {
        // The tracking library's client settings: the data file's "config" section.
        server.route("/location/tracking/config.action", request -> {
            JsonObject answer = StubServer.ok();
            JsonObject config = server.state().getAsJsonObject("config");
            if (config != null) {
                for (Map.Entry<String, JsonElement> e : config.entrySet()) answer.add(e.getKey(), e.getValue());
            }
            return answer;
        });

        // Positions sent by the tracking library, kept per user in the state's "tracking" array.
        server.route("/location/tracking/save.action", request -> {
            JsonElement userid = request.body.get("userid");
            JsonElement list = request.body.get("listTracking");
            if (userid == null || userid.isJsonNull()) return StubServer.error("USER_ID_REQUIRED");
            if (list == null || !list.isJsonArray()) return StubServer.error("TRACKING_REQUIRED");

            JsonArray tracking = server.state().getAsJsonArray("tracking");
            if (tracking == null) {
                tracking = new JsonArray();
                server.state().add("tracking", tracking);
            }
            JsonObject entry = null;
            for (JsonElement e : tracking) {
                if (e.getAsJsonObject().get("userid").getAsLong() == userid.getAsLong()) entry = e.getAsJsonObject();
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("userid", userid.getAsLong());
                entry.add("positions", new JsonArray());
                tracking.add(entry);
            }
            entry.add("usertype", request.body.get("usertype"));
            entry.add("apps", request.body.get("apps"));
            entry.getAsJsonArray("positions").addAll(list.getAsJsonArray());
            server.save();
            return StubServer.ok();
        });
    }
}
