// Stand-in for the company's server, which can't be had: a small HTTP server on this machine's loopback
// that keeps its state (users, devices, work orders, lookups, photos, results, tracked positions) in a
// JSON data file of its own and answers every endpoint the app calls from that state.
// Each area registers its endpoints in its own *Endpoints class.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: its JSON body, its query and form fields, and its uploaded files. */
    public static class Request {
        public JsonObject body = new JsonObject();
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        public String field(String name) {
            if (fields.containsKey(name)) return fields.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final File stateFile;
    private final File uploadDir;
    private JsonObject state;
    private HttpServer http;

    public StubServer(File seed, File stateFile) throws IOException {
        this.stateFile = stateFile;
        if (!stateFile.exists()) {
            stateFile.getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(seed.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        this.state = new JsonParser().parse(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        this.uploadDir = new File(stateFile.getAbsoluteFile().getParentFile(), "uploads");
        uploadDir.mkdirs();
        AccountEndpoints.register(this);
        WorkOrderEndpoints.register(this);
        LocationEndpoints.register(this);
    }

    public void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public JsonObject state() {
        return state;
    }

    public File uploadDir() {
        return uploadDir;
    }

    public synchronized void save() {
        try {
            Files.write(stateFile.toPath(), new GsonBuilder().setPrettyPrinting().serializeNulls().create()
                    .toJson(state).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        int code = 200;
        String answer;
        try {
            if (endpoint == null) {
                code = 404;
                answer = "{\"responseStatus\":\"ERROR\",\"responseMessage\":\"NOT_FOUND\"}";
            } else {
                Request request = parse(exchange);
                Object result;
                synchronized (this) {
                    result = endpoint.answer(request);
                }
                answer = GSON.toJson(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = "{\"responseStatus\":\"ERROR\",\"responseMessage\":\"" + e + "\"}";
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + code);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) readForm(query, request.fields);
        byte[] data = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || data.length == 0) return request;
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(data, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(data, StandardCharsets.UTF_8), request.fields);
        } else {
            JsonElement json = new JsonParser().parse(new String(data, StandardCharsets.UTF_8));
            if (json.isJsonObject()) request.body = json.getAsJsonObject();
        }
        return request;
    }

    private static void readForm(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** A JSON answer with the app's BaseResponse fields. */
    public static JsonObject answer(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseStatus", status);
        o.addProperty("responseMessage", message);
        return o;
    }

    public static JsonObject ok() {
        return answer("OK", "OK");
    }

    public static JsonObject error(String message) {
        return answer("ERROR", message);
    }

    /** Starts on the port given (default 18080) with the seed data file beside these sources. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File state = new File(args.length > 1 ? args[1] : "target/stub-server/state.json");
        StubServer server = new StubServer(new File("stubs/server/data.json"), state).start(port);
        System.out.println("Stub server on http://127.0.0.1:" + server.port() + "/ with state " + state.getAbsolutePath());
    }
}
