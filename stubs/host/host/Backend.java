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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    /** A request: its path (without the leading slash), its query and form fields and the files of a multipart form. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files = new HashMap<>();
        /** The request's headers that a handler reads (Range). */
        public final Map<String, String> headers = new HashMap<>();
        Req(String path, Map<String, String> params) { this.path = path; this.params = params; }
        public String get(String k) { return params.get(k); }
    }

    public interface Handler { Object handle(Req r); }

    /** Requests that a server is still answering. */
    static final AtomicInteger inFlight = new AtomicInteger();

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
        Tiku.register(this);
        Courses.register(this);
        Downloads.register(this);
        Video.register(this);
        Lives.register(this);
        Notes.register(this);
        Main.register(this);
        Orders.register(this);
        Home.register(this);
        Steps.register(this);
        Personal.register(this);
        Qa.register(this);
        StudyCenter.register(this);
        ErrorBook.register(this);
    }

    /** A path ending in "/*" serves each path below it that has no route of its own (e.g. "v1/qa/*" for "v1/qa/501"). */
    public void route(String path, Handler h) { routes.put(path, h); }

    /** Starts on 127.0.0.1 (a free port) and points the app at it; returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            inFlight.incrementAndGet();
            try {
                serve(ex);
            } finally {
                inFlight.decrementAndGet();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("dxkt.backend", base);
        return base;
    }

    public void stop() { if (server != null) server.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler h = routes.get(path);
        if (h == null) h = routes.get(path.replaceFirst("[^/]*$", "*"));
        int status = 200;
        Object result;
        if (h == null) {
            status = 404;
            result = "{\"flag\":0,\"msg\":\"no such endpoint: " + path + "\"}";
        } else {
            Req req = new Req(path, params);
            req.files.putAll(files);
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null) req.headers.put("Range", range);
            result = h.handle(req);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " " + params.keySet() + files.keySet() + " -> " + status);
        // a file is served as its bytes; anything else as JSON
        byte[] bytes = result instanceof byte[] ? (byte[]) result
                : (result instanceof String ? (String) result : new Gson().toJson(result)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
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

    /** The fields of a multipart body: a text field as it is, a file field as the name of the file sent (its bytes in files). */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (file.find()) {
                params.put(m.group(1), file.group(1));
                files.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                continue;
            }
            params.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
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

    public JsonArray table(String name) { return seed.getAsJsonArray(name); }

    /** A part of the state that is one object (e.g. "version"), as the server keeps it now. */
    public JsonObject object(String name) { return seed.getAsJsonObject(name); }

    /** The seeded user whose key has this value, as the server keeps it now, or null. */
    public JsonObject user(String key, String value) { return Accounts.find(table("users"), key, value); }

    /** The row of a table, as the server keeps it now, whose key has this value, or null. */
    public JsonObject row(String table, String key, String value) {
        return seed.has(table) ? Accounts.find(table(table), key, value) : null;
    }

    /** The user whose session this device holds (it logged in and has not logged out), or null. */
    public Integer sessionOf(String device) { synchronized (Accounts.sessions) { return Accounts.sessions.get(device); } }

    /** The verification code last "sent" to this phone (what the server printed), or null. */
    public String codeSentTo(String phone) { synchronized (Accounts.codes) { return Accounts.codes.get(phone); } }
}
