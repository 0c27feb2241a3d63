// Part of the server stand-in: the work orders of each user, the result-code and photo-category lookups,
// uploaded photos and submitted results, answered from and kept in the data file.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

final class WorkOrderEndpoints {
    static final String REINPUT = "Re-Input Penanganan WO";
    static final String APPROVAL = "Approval Penanganan WO";

    private WorkOrderEndpoints() {
    }

    static void register(final StubServer server) {
        server.route("/mobile/teamsupportwo/task.action", request -> {
            JsonObject user = AccountEndpoints.user(server, request.field("username"));
            if (user == null) return StubServer.error("USER_DOES_NOT_EXIST");
            JsonArray list = new JsonArray();
            for (JsonElement order : server.state().getAsJsonArray("workOrders")) {
                if (order.getAsJsonObject().get("assignedTo").getAsLong() == user.get("userId").getAsLong()) list.add(order);
            }
            JsonObject answer = StubServer.ok();
            answer.add("listMappingWo", list);
            return answer;
        });

        server.route("/mobile/teamsupportwo/lookupCode.action", request -> {
            JsonObject answer = StubServer.ok();
            answer.add("listKodeHasilPenanganan", server.state().get("lookupCodes"));
            return answer;
        });

        server.route("/mobile/teamsupportwo/lookupPhoto.action", request -> {
            JsonObject answer = StubServer.ok();
            answer.add("list", server.state().getAsJsonObject("lookupPhotos").get(request.field("category")));
            return answer;
        });

        server.route("/mobile/teamsupportwo/deleteFile.action", request -> {
            Iterator<JsonElement> photos = server.state().getAsJsonArray("photos").iterator();
            while (photos.hasNext()) {
                JsonObject photo = photos.next().getAsJsonObject();
                if (photo.get("cfApplicationId").getAsString().equals(request.field("cfApplicationId"))
                        && photo.get("penangananWoId").isJsonNull()) {
                    new File(server.uploadDir(), photo.get("storedAs").getAsString()).delete();
                    photos.remove();
                }
            }
            server.save();
            return StubServer.ok();
        });

        server.route("/mobile/teamsupportwo/postImage.action", request -> {
            byte[] file = request.files.get("_file");
            if (file == null || AccountEndpoints.user(server, request.field("username")) == null) return StubServer.error("INVALID_FILE");
            int id = server.state().get("nextPhotoId").getAsInt();
            server.state().addProperty("nextPhotoId", id + 1);
            String storedAs = id + "_" + request.fileNames.get("_file");
            Files.write(new File(server.uploadDir(), storedAs).toPath(), file);
            JsonObject photo = new JsonObject();
            for (String field : new String[]{"cfApplicationId", "username", "fileCategory", "latitude", "longitude", "fileName", "fileContentType", "fileSize"}) {
                photo.addProperty(field, request.field(field));
            }
            photo.addProperty("storedAs", storedAs);
            photo.addProperty("bytes", file.length);
            photo.add("penangananWoId", null);
            server.state().getAsJsonArray("photos").add(photo);
            server.save();
            return StubServer.ok();
        });

        server.route("/mobile/teamsupportwo/submit.action", request -> {
            JsonObject user = AccountEndpoints.user(server, request.field("username"));
            JsonObject order = order(server, request.field("mappingWoId"));
            if (user == null || order == null) return StubServer.error("NOT_FOUND");
            if (order.get("assignedTo").getAsLong() != user.get("userId").getAsLong()) return StubServer.error("TASK_ASSIGNED");

            int id = server.state().get("nextPenangananWoId").getAsInt();
            server.state().addProperty("nextPenangananWoId", id + 1);
            JsonObject result = request.body.deepCopy();
            result.addProperty("penangananWoId", id);
            server.state().getAsJsonArray("results").add(result);

            // the order now waits for the branch's approval of this handling
            order.addProperty("prosesName", APPROVAL);
            order.addProperty("jumlahPenanganan", order.get("jumlahPenanganan").getAsInt() + 1);
            order.add("lastnote", request.body.get("note"));
            order.add("timets", request.body.get("finishTime"));
            order.add("subKodePenanganan", request.body.get("idSubKodePenanganan"));
            for (String field : new String[]{"unitHolderName", "unitHolderAddress", "unitHolderHandphone", "unitHolderNote"}) {
                order.add(field, request.body.get(field));
            }
            server.save();
            JsonObject answer = StubServer.ok();
            answer.addProperty("penangananWoId", id);
            return answer;
        });

        server.route("/mobile/teamsupportwo/updateId.action", request -> {
            for (JsonElement photo : server.state().getAsJsonArray("photos")) {
                JsonObject p = photo.getAsJsonObject();
                if (p.get("cfApplicationId").getAsString().equals(request.field("cfApplicationId")) && p.get("penangananWoId").isJsonNull()) {
                    p.addProperty("penangananWoId", Long.valueOf(request.field("penangananWoId")));
                }
            }
            server.save();
            return StubServer.ok();
        });
    }

    static JsonObject order(StubServer server, String mappingWoId) {
        for (JsonElement order : server.state().getAsJsonArray("workOrders")) {
            if (order.getAsJsonObject().get("mappingWoId").getAsString().equals(mappingWoId)) return order.getAsJsonObject();
        }
        return null;
    }
}
