// Part of the server stand-in: sign-in, device activation and release, passwords, organisation rules,
// form templates and the mobile settings, answered from the users of the data file.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(final StubServer server) {
        server.route("/mobile/user/signin.action", request -> {
            JsonObject user = user(server, request.field("username"));
            if (user == null) return StubServer.error("USER_DOES_NOT_EXIST");
            if (!"ACTIVE".equals(user.get("status").getAsString())) return StubServer.error("LOGIN_INACTIVE");
            if (!user.get("password").getAsString().equals(decrypt(request.field("key"), request.field("password")))) {
                return StubServer.error("LOGIN_UNAUTHORIZED");
            }
            JsonObject answer = user.get("passwordExpired").getAsBoolean()
                    ? StubServer.error("LOGIN_PASSWORD_EXPIRED") : StubServer.ok();
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"userId", "name", "email", "roleName", "roleGroupId", "parentId", "branchId", "branch", "branchType"}) {
                shown.add(field, user.get(field));
            }
            answer.add("user", shown);
            return answer;
        });

        server.route("/mobile/device/activated.action", request -> {
            JsonObject user = user(server, request.field("username"));
            if (user == null) return StubServer.error("USER_DOES_NOT_EXIST");
            String device = request.field("im");
            if (!user.get("device").isJsonNull() && !user.get("device").getAsString().equals(device)) {
                return StubServer.error("DUPLICATE");
            }
            int mdi = server.state().get("nextDeviceId").getAsInt();
            server.state().addProperty("nextDeviceId", mdi + 1);
            user.addProperty("device", device);
            user.addProperty("pushMessagingId", request.field("pmi"));
            server.save();
            JsonObject answer = StubServer.ok();
            answer.addProperty("mdi", mdi);
            return answer;
        });

        server.route("/mobile/device/inactivated.action", request -> {
            JsonObject user = user(server, request.field("username"));
            if (user == null) return StubServer.error("USER_DOES_NOT_EXIST");
            user.add("device", null);
            server.save();
            return StubServer.ok();
        });

        server.route("/mobile/user/passwordcheck.action", request -> {
            JsonObject user = user(server, request.field("username"));
            if (user == null) return StubServer.error("USER_DOES_NOT_EXIST");
            return user.get("password").getAsString().equals(decrypt(request.field("key"), request.field("password")))
                    ? StubServer.ok() : StubServer.error("LOGIN_UNAUTHORIZED");
        });

        server.route("/mobile/user/changePassword.action", request -> {
            JsonObject user = user(server, request.field("username"));
            if (user == null) return StubServer.error("USER_DOES_NOT_EXIST");
            String key = request.field("k");
            String oldPassword = decrypt(key, request.field("op"));
            String newPassword = decrypt(key, request.field("np"));
            if (!user.get("password").getAsString().equals(oldPassword)) return StubServer.error("UNAUTHORIZED");
            if (!newPassword.equals(decrypt(key, request.field("npc")))) return StubServer.error("PASSWORD_IS_NOT_THE_SAME");
            JsonArray history = user.getAsJsonArray("passwordHistory");
            int maxRow = Integer.parseInt(request.field("maxRow"));
            for (int i = Math.max(0, history.size() - maxRow); i < history.size(); i++) {
                if (history.get(i).getAsString().equals(newPassword)) return StubServer.error("SAME_PASSWORD");
            }
            if (newPassword.equals(oldPassword)) return StubServer.error("SAME_PASSWORD");
            history.add(oldPassword);
            user.addProperty("password", newPassword);
            user.addProperty("passwordExpired", false);
            server.save();
            return StubServer.ok();
        });

        server.route("/mobile/user/resetPassword.action", request -> {
            JsonObject user = user(server, request.field("username"));
            if (user == null) return StubServer.error("Username tidak ditemukan");
            user.addProperty("password", server.state().get("resetPassword").getAsString());
            user.addProperty("passwordExpired", true);
            server.save();
            return StubServer.ok();
        });

        server.route("/mobile/user/organizationSetup.action", request -> {
            if (user(server, request.field("username")) == null) return StubServer.error("USER_DOES_NOT_EXIST");
            JsonObject answer = StubServer.ok();
            for (Map.Entry<String, JsonElement> rule : server.state().getAsJsonObject("organization").entrySet()) {
                answer.add(rule.getKey(), rule.getValue());
            }
            return answer;
        });

        server.route("/mobile/form/formTemplate.action", request -> {
            JsonObject answer = StubServer.ok();
            answer.add("formVersion", server.state().get("formVersion"));
            answer.add("forms", server.state().get("forms"));
            return answer;
        });

        server.route("/mobile/mobileConfig/config.action", request -> {
            JsonElement value = server.state().getAsJsonObject("mobileConfig").get(request.field("key"));
            if (value == null) return StubServer.error("NOT_FOUND");
            JsonObject item = new JsonObject();
            item.addProperty("key", request.field("key"));
            item.add("value", value);
            JsonArray list = new JsonArray();
            list.add(item);
            JsonObject answer = StubServer.ok();
            answer.add("list", list);
            return answer;
        });
    }

    static JsonObject user(StubServer server, String username) {
        for (JsonElement user : server.state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(String.valueOf(username))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // The app sends "salt-iv" as key and the password AES/CBC-encrypted with them, in Base64
    static String decrypt(String key, String encrypted) throws Exception {
        String[] parts = key.split("-");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(parts[0].getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(parts[1].getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }
}
