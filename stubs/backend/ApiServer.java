/*
 * Stand-in for the app's backend API server: a small working replacement that answers the
 * endpoints of vn/braronex/app/peep/api/ApiEndPoint.kt (and the Algolia multiple-queries call of
 * the search stand-in) on this machine's loopback, from its own data set (data.json) and state.
 *
 * Start it with start(port) (0 = any free port); the returned base URL ("http://127.0.0.1:PORT/api/")
 * goes into the system property peep.api.url. stop() ends it. main(args) runs it from the command
 * line: [port (default 8080)] [data file]. This file holds the HTTP plumbing, the one router and
 * the JSON helpers; the handlers are grouped by area in AccountRoutes, StoryRoutes, ReadingRoutes.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ApiServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService pool;
    private static Data data;
    private static boolean logRequests;

    private ApiServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with a fresh state; returns the base URL. */
    public static synchronized String start(int port) {
        return start(port, null);
    }

    /** As start(port), with the data set read from dataFile (null: the shipped data.json). */
    public static synchronized String start(int port, String dataFile) {
        stop();
        try {
            data = Data.load(dataFile);
            Router router = new Router();
            AccountRoutes.register(router, data);
            StoryRoutes.register(router, data);
            ReadingRoutes.register(router, data);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-api");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.createContext("/", exchange -> serve(exchange, router));
            s.start();
            server = s;
            return baseUrl();
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    /** Stops the server (if running) and drops its state. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            pool = null;
            data = null;
        }
    }

    /** The base URL of the running server, e.g. "http://127.0.0.1:8080/api/"; null when stopped. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        logRequests = true;
        String url = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Backend API stand-in listening; use -Dpeep.api.url=" + url);
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private static void serve(HttpExchange ex, Router router) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String rawPath = ex.getRequestURI().getRawPath();
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (rawPath.startsWith("/images/")) {
                out = png(rawPath);
                type = "image/png";
            } else if (rawPath.startsWith("/sounds/")) {
                out = wav(rawPath);
                type = "audio/wav";
            } else if (rawPath.startsWith("/videos/")) {
                // Every video that the data names is the one small MP4 kept beside the stand-in.
                if (!data.src.toString().contains("\"" + rawPath.substring(8) + "\"")) throw notFound("video");
                out = Files.readAllBytes(Path.of("stubs", "backend", "video.mp4"));
                type = "video/mp4";
            } else {
                Req req = new Req(ex, body, data);
                Object result;
                synchronized (req.d) {
                    result = router.dispatch(req);
                }
                out = GSON.toJson(result == null ? new JsonObject() : (JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(obj("type", "error", "error_type", e.type, "error_message", e.getMessage()))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(obj("type", "error", "error_type", "server_error", "error_message", String.valueOf(e)))
                    .getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        if (logRequests) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    /** An error answer: HTTP status with the body {"type","error_type","error_message"} the app reads. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String type;

        ApiError(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "not_found", what + " not found");
    }

    static ApiError refused(int status, String type, String message) {
        return new ApiError(status, type, message);
    }

    /** One request: method, path below /api/, path parameters, query, body and the caller's token. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        final String auth;
        final String host;
        /** The app version the caller sends (X-Peep-aOS-Version). */
        final String version;
        final Data d;
        private JsonObject json;

        Req(HttpExchange ex, byte[] body, Data d) {
            this.method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            this.path = p.startsWith("/api/") ? p.substring(5) : p.substring(1);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
            this.body = body;
            this.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            this.auth = ex.getRequestHeaders().getFirst("Authorization");
            this.version = ex.getRequestHeaders().getFirst("X-Peep-aOS-Version");
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = "http://" + (h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort());
            this.d = d;
        }

        String p(String name) {
            return params.get(name);
        }

        int pi(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw notFound(name + " " + params.get(name));
            }
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int fallback) {
            try {
                String v = query.get(name);
                return v == null || v.isEmpty() || v.equals("null") ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = s.isEmpty() ? null : JsonParser.parseString(s);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** The user of the "Authorization: Token ..." header; 401 when it is missing or unknown. */
        Data.User user() {
            String token = auth != null && auth.startsWith("Token ") ? auth.substring(6).trim() : null;
            Data.User u = token == null ? null : d.usersByToken.get(token);
            if (u == null) {
                throw new ApiError(401, "unauthorized", token == null ? "Authorization token missing" : "Invalid token");
            }
            return u;
        }

        /** The text fields of a multipart/form-data body (file parts give their file name). */
        Map<String, String> form() {
            Map<String, String> fields = new HashMap<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return fields;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(head);
                if (!m.find()) continue;
                String value = part.substring(headEnd + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                fields.put(m.group(1), m.group(3) != null ? m.group(3)
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return fields;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** The one router: METHOD + path pattern ("stories/{story_id}/chapters") -> handler. */
    static final class Router {
        private record Route(String method, String[] segs, int literals, Handler h) {
        }

        private final List<Route> routes = new ArrayList<>();

        void on(String method, String pattern, Handler h) {
            String[] segs = trim(pattern).split("/");
            int literals = 0;
            for (String s : segs) if (!s.startsWith("{")) literals++;
            routes.add(new Route(method, segs, literals, h));
        }

        Object dispatch(Req r) {
            String[] segs = trim(r.path).split("/");
            Route best = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                if (!matches(route.segs, segs)) continue;
                pathKnown = true;
                if (route.method.equals(r.method) && (best == null || route.literals > best.literals)) best = route;
            }
            if (best == null) {
                throw pathKnown ? new ApiError(405, "method_not_allowed", r.method + " " + r.path + " not allowed")
                        : notFound("endpoint " + r.path);
            }
            for (int i = 0; i < segs.length; i++) {
                if (best.segs[i].startsWith("{")) {
                    r.params.put(best.segs[i].substring(1, best.segs[i].length() - 1),
                            URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
                }
            }
            return best.h.handle(r);
        }

        private static boolean matches(String[] pattern, String[] segs) {
            if (pattern.length != segs.length) return false;
            for (int i = 0; i < segs.length; i++) {
                if (!pattern[i].startsWith("{") && !pattern[i].equals(segs[i])) return false;
            }
            return true;
        }

        private static String trim(String p) {
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            return p;
        }
    }

    // ---- JSON helpers ----

    /** A JsonObject of key/value pairs; values may be JsonElement, String, Number, Boolean, Collection or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return arr(c);
        throw new IllegalArgumentException("not JSON: " + v);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsJsonObject());
        return list;
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsInt());
        return list;
    }

    // ---- images ----

    /** A small solid-colour PNG whose colour comes from the path, for every /images/... URL. */
    private static byte[] png(String path) throws IOException {
        int w = 96, h = 128, rgb = path.hashCode() & 0xFFFFFF | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    // ---- sounds ----

    /** A quarter second of a tone whose pitch comes from the path (8 kHz, 8-bit mono WAV), for every /sounds/... URL. */
    private static byte[] wav(String path) {
        int rate = 8000, samples = rate / 4;
        double hz = 220 + (path.hashCode() & 0x1FF);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(content.length).array());
        out.write(t);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
