// Stand-in for the app's backend (api/quiz/m.learnhub.example and the download hosts), which cannot be reached here:
// a small HTTP server on 127.0.0.1 with the endpoints that the app's jobs call, computed from the request and from
// state seeded from seed.json beside this file. The app's clients reach it through the dxkt.backend setting.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {
    /** A request: its path (without the leading slash) and its query and form fields. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        Req(String path, Map<String, String> params) { this.path = path; this.params = params; }
        public String get(String k) { return params.get(k); }
    }

    public interface Handler { Object handle(Req r); }

    final JsonObject seed;
    final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    public Backend() {
        try (InputStream in = new FileInputStream(System.getProperty("dxkt.seed", "stubs/host/seed.json"))) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Accounts.register(this);
        Binding.register(this);
        Study.register(this);
        Orders.register(this);
    }

    public void route(String path, Handler h) { routes.put(path, h); }

    /** Starts on 127.0.0.1 (a free port) and points the app at it; returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("dxkt.backend", base);
        return base;
    }

    public void stop() { if (server != null) server.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler h = routes.get(path);
        int status = 200;
        String out;
        if (h == null) {
            status = 404;
            out = "{\"flag\":0,\"msg\":\"no such endpoint: " + path + "\"}";
        } else {
            Object result = h.handle(new Req(path, params));
            out = result instanceof String ? (String) result : new Gson().toJson(result);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " " + params.keySet() + " -> " + status);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** The app's usual answer: {flag, msg, data}. */
    static JsonObject answer(int flag, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    JsonArray table(String name) { return seed.getAsJsonArray(name); }

    /** The seeded user whose key has this value, as the server keeps it now, or null. */
    public JsonObject user(String key, String value) { return Accounts.find(table("users"), key, value); }

    /** The row of a table, as the server keeps it now, whose key has this value, or null. */
    public JsonObject row(String table, String key, String value) {
        return seed.has(table) ? Accounts.find(table(table), key, value) : null;
    }

    /** The verification code last "sent" to this phone (what the server printed), or null. */
    public String codeSentTo(String phone) { synchronized (Accounts.codes) { return Accounts.codes.get(phone); } }
}
