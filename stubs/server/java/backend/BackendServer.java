// Stand-in replacement of the app's backend (the real one can't be had): a small working HTTP API on
// 127.0.0.1 that keeps its state in memory, seeded from seed.json, and computes every answer from the
// requests. Uses only the JDK's com.sun.net.httpserver and Gson.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    enum Auth { NONE, ANY, USER }

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern pattern, Auth auth, Handler handler) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    final State state;
    private final List<Route> routes = new ArrayList<>();
    private final boolean log = System.getProperty("backend.log") != null;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.state = new State(base);
        this.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; });
        AccountApi.register(this);
        CardApi.register(this);
        OrderApi.register(this);
        PlaceApi.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        // A server that an earlier test in this JVM left on the port (maybe from another class loader) goes first.
        Object earlier = System.getProperties().get("backend.server." + port);
        if (earlier != null) {
            try {
                earlier.getClass().getMethod("stop").invoke(earlier);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }
        BackendServer s = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        s.http.start();
        if (port != 0) System.getProperties().put("backend.server." + port, s);
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        System.getProperties().values().remove(this);
    }

    /** As the backend does when sessions run out (or the password is changed elsewhere): user and refresh tokens stop working. */
    public void expireSessions() {
        synchronized (state) { state.tokens.values().removeIf(t -> t.kind().equals("user") || t.kind().equals("refresh")); }
    }

    /** The market's app settings name a required upgrade to this minimum version. */
    public void requireAppVersion(String version) {
        synchronized (state) {
            JsonObject up = J.obj(J.obj(state.settings, "upgrade"), "requiredUpgrade");
            up.addProperty("enabled", true);
            up.addProperty("minimumAppVersion", version);
        }
    }

    /** The market's app settings turn ordering ahead (card and stored-value payment) on or off. */
    public void setOrdering(boolean enabled) {
        synchronized (state) {
            for (String pay : new String[] {"card", "svc"}) J.obj(J.obj(state.settings, "pay"), pay).addProperty("enabled", enabled);
        }
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() { return base; }

    public static void main(String[] args) throws IOException {
        System.setProperty("backend.log", "1");
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl() + " (account user@example.com / Passw0rd!)");
    }

    void on(String method, String regex, Auth auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), auth, h));
    }

    // ---- request / response -------------------------------------------------------------------

    static final class Req {
        final String method, path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        final BackendServer srv;
        Matcher m;
        JsonObject account;   // signed-in account, if any
        String token;

        Req(BackendServer srv, String method, String path, Map<String, String> query, Headers headers, byte[] body) {
            this.srv = srv; this.method = method; this.path = path; this.query = query; this.headers = headers; this.body = body;
        }

        String p(int i) { return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8); }
        String q(String k) { return query.get(k); }
        String q(String k, String def) { String v = query.get(k); return v == null || v.isEmpty() ? def : v; }
        int qi(String k, int def) { try { return Integer.parseInt(q(k)); } catch (Exception e) { return def; } }
        String header(String k) { return headers.getFirst(k); }
        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (Exception ignored) { }
            throw err(400, "invalid_request", "INVALID_REQUEST", "a JSON object body is expected");
        }

        /** Form fields: url-encoded body, or a JSON object / list of pairs, falling back to the query. */
        Map<String, String> form() {
            Map<String, String> f = new LinkedHashMap<>(query);
            String t = text().trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> f.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
                else for (JsonElement p : e.getAsJsonArray()) {
                    if (p.isJsonArray() && p.getAsJsonArray().size() == 2) f.put(p.getAsJsonArray().get(0).getAsString(), J.str(p.getAsJsonArray().get(1)));
                    else if (p.isJsonObject()) f.put(J.s(p.getAsJsonObject(), "first"), J.s(p.getAsJsonObject(), "second"));
                }
            } else if (!t.isEmpty()) f.putAll(parseQuery(t));
            return f;
        }

        String url(String rel) { return srv.base + rel; }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Resp json(int status, JsonElement e) { return new Resp(status, "application/json; charset=utf-8", J.GSON.toJson(e).getBytes(StandardCharsets.UTF_8)); }
        static Resp html(String s) { return new Resp(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
        static Resp redirect(String url) { Resp r = new Resp(302, "text/plain", new byte[0]); r.headers.put("Location", url); return r; }
        Resp header(String k, String v) { headers.put(k, v); return this; }
    }

    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient JsonObject body;
        ApiException(int status, JsonObject body) { super(body.toString()); this.status = status; this.body = body; }
    }

    static ApiException err(int status, String error, String code, String description) {
        JsonObject b = J.o("error", error);
        if (code != null) b.addProperty("code", code);
        if (description != null) b.addProperty("error_description", description);
        return new ApiException(status, b);
    }

    // ---- dispatch -----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            Req r = new Req(this, ex.getRequestMethod().toUpperCase(), path, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
            Resp resp;
            try {
                synchronized (state) { resp = dispatch(r); }
            } catch (ApiException e) {
                resp = Resp.json(e.status, e.body);
            } catch (Exception e) {
                e.printStackTrace();
                resp = Resp.json(500, J.o("error", "server_error", "code", "SERVER_ERROR", "error_description", String.valueOf(e)));
            }
            if (log) System.err.println("[backend] " + r.method + " /" + path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()) + " -> " + resp.status);
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", resp.type);
            boolean empty = resp.body.length == 0;
            ex.sendResponseHeaders(resp.status, empty ? -1 : resp.body.length);
            if (!empty) try (OutputStream os = ex.getResponseBody()) { os.write(resp.body); }
        }
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            r.m = m;
            authenticate(r, rt.auth);
            Object out = rt.handler.handle(r);
            if (out instanceof Resp resp) return resp;
            if (out instanceof JsonElement e) return Resp.json(200, e);
            return Resp.json(200, new JsonObject());
        }
        if (pathKnown) throw err(405, "method_not_allowed", "METHOD_NOT_ALLOWED", r.method + " /" + r.path);
        throw err(404, "not_found", "NOT_FOUND", "/" + r.path);
    }

    private void authenticate(Req r, Auth auth) {
        if (auth == Auth.NONE) return;
        String h = r.header("Authorization");
        r.token = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        if (r.token != null && r.token.isEmpty()) r.token = null;
        r.account = r.token == null ? null : state.accountForToken(r.token);
        if (auth == Auth.USER && r.account == null) {
            throw r.token == null ? err(401, "unauthorized", "AUTH_ERROR", "a user access token is required")
                    : err(401, "invalid_token", "AUTH_ERROR", "the access token is unknown or has expired");
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Parses an If-Modified-Since value (ISO instant or RFC 1123); null when absent or unreadable. */
    static Instant since(Req r) {
        String v = r.header("If-Modified-Since");
        if (v == null || v.isBlank()) return null;
        try { return Instant.parse(v.trim()); } catch (Exception ignored) { }
        try { return ZonedDateTime.parse(v.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant(); } catch (Exception ignored) { }
        return null;
    }

    /** 304 when the resource has not changed since the If-Modified-Since the app sent. */
    static boolean notModified(Req r, long lastModifiedMillis) {
        Instant s = since(r);
        return s != null && lastModifiedMillis / 1000 <= s.getEpochSecond();
    }

    static Resp withLastModified(Resp resp, long lastModifiedMillis) {
        return resp.header("Last-Modified", Instant.ofEpochMilli(lastModifiedMillis / 1000 * 1000).toString());
    }
}
