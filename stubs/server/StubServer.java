// Stand-in for the store's back-end (the real one can't be had): a small HTTP server on loopback
// that answers every route the app calls, computing its replies from state kept in memory and from
// the seed file (stubs/server/seed.json). This file is the HTTP plumbing: start/stop, routing,
// token check, error bodies, request log and JSON helpers. Store, Checkout and Receipts hold the
// data and the logic.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    /** Port from args[0], else -Dstub.server.port, else 8080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim())
                : Integer.parseInt(System.getProperty("stub.server.port", "8080"));
        StubServer server = start(port);
        log("listening on http://127.0.0.1:" + server.getPort() + "/ (seed "
                + Path.of(System.getProperty("stub.server.seed", "stubs/server/seed.json")).toAbsolutePath() + ")");
    }

    /** Starts a fresh server (fresh state from the seed) on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    private StubServer(int port) throws IOException {
        store = new Store(loadSeed());
        Checkout checkout = new Checkout(store);
        store.routes(this);
        checkout.routes(this);
        new Receipts(store, checkout).routes(this);
        routes.sort(Comparator.comparing(r -> r.shape));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private static JsonObject loadSeed() throws IOException {
        Path path = Path.of(System.getProperty("stub.server.seed", "stubs/server/seed.json"));
        if (Files.exists(path)) {
            return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed not found: " + path.toAbsolutePath());
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, String[] segments, boolean auth, Handler handler, String shape) {
    }

    /** Route that needs a known `token` header. */
    void route(String method, String pattern, Handler handler) {
        add(method, pattern, true, handler);
    }

    /** Route without the token check (activation, login, and routes that check by themselves). */
    void open(String method, String pattern, Handler handler) {
        add(method, pattern, false, handler);
    }

    private void add(String method, String pattern, boolean auth, Handler handler) {
        String[] segments = pattern.split("/", -1);
        StringBuilder shape = new StringBuilder();
        for (String s : segments) shape.append(s.startsWith("{") ? '1' : '0');
        routes.add(new Route(method, segments, auth, handler, shape.toString()));
    }

    /** Literal segments win over parameters (routes are sorted by their literal/parameter shape). */
    private Route match(String method, String[] segments, Map<String, String> params) {
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != segments.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segments.length && ok; i++) {
                String pattern = route.segments[i];
                if (pattern.startsWith("{")) found.put(pattern.substring(1, pattern.length() - 1), segments[i]);
                else ok = pattern.equalsIgnoreCase(segments[i]);
            }
            if (ok) {
                params.putAll(found);
                return route;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawPath = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String trimmed = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            String[] segments = trimmed.split("/", -1);
            for (int i = 0; i < segments.length; i++) segments[i] = decode(segments[i]);
            Map<String, String> params = new HashMap<>();
            Route route = match(method, segments, params);
            if (route == null) {
                reply = Reply.error(404, "Rota não encontrada: " + method + " /" + trimmed);
            } else {
                Req req = new Req(method, params, parseQuery(query), body, exchange.getRequestHeaders());
                synchronized (store) {
                    if (route.auth) {
                        req.session = store.session(req.header("token"));
                        if (req.session == null) throw new Fail(401, "Não autorizado");
                    }
                    reply = toReply(route.handler.handle(req));
                }
            }
        } catch (Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Erro interno: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        log(method + " " + rawPath + (query == null ? "" : "?" + query) + " -> " + reply.status);
    }

    private static Reply toReply(Object result) {
        if (result instanceof Reply reply) return reply;
        return Reply.json(200, result == null ? JsonNull.INSTANCE : result);
    }

    static void log(String line) {
        System.out.println("[stub-server " + LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss.SSS")) + "] " + line);
        System.out.flush();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> q = new HashMap<>();
        if (query == null || query.isEmpty()) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- request, reply, failure

    static final class Req {
        final String method;
        final Map<String, String> params;
        final Map<String, String> query;
        final String body;
        final Headers headers;
        Store.Session session;

        Req(String method, Map<String, String> params, Map<String, String> query, String body, Headers headers) {
            this.method = method;
            this.params = params;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        String p(String name) {
            return params.get(name);
        }

        int pi(String name) {
            return toInt(params.get(name), name);
        }

        String q(String name) {
            return query.get(name.toLowerCase(Locale.ROOT));
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        JsonElement json() {
            if (body == null || body.isBlank()) return JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new Fail(400, "Corpo JSON inválido");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonNull()) return new JsonObject();
            throw new Fail(400, "Esperado um objeto JSON");
        }

        JsonArray arr() {
            JsonElement e = json();
            if (e.isJsonArray()) return e.getAsJsonArray();
            if (e.isJsonNull()) return new JsonArray();
            throw new Fail(400, "Esperada uma lista JSON");
        }
    }

    static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Reply json(int status, Object value) {
            String text = value instanceof JsonElement e ? GSON.toJson(e) : GSON.toJson(value);
            return new Reply(status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        /** 500 → {"Message"}, anything else → {"errorMessage"} (what BaseActivity reads). */
        static Reply error(int status, String message) {
            return json(status, obj(status == 500 ? "Message" : "errorMessage", message));
        }
    }

    /** Thrown by handlers; becomes the reply as it is. */
    static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(int status, String message) {
            super(message);
            reply = Reply.error(status, message);
        }

        Fail(Reply reply) {
            super("HTTP " + reply.status);
            this.reply = reply;
        }
    }

    // ---------------------------------------------------------------- JSON and number helpers

    /** Object from alternating key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement e) o.add(key, e);
        else if (v instanceof BigDecimal d) o.add(key, new JsonPrimitive(money(d)));
        else if (v instanceof Number n) o.addProperty(key, n);
        else if (v instanceof Boolean b) o.addProperty(key, b);
        else o.addProperty(key, v.toString());
    }

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static int num(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        if (s == null || s.isBlank()) return fallback;
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isBlank()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s.trim().replace(",", "."));
        } catch (NumberFormatException e) {
            throw new Fail(400, "Valor inválido em " + key + ": " + s);
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("S"));
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static int toInt(String s, String what) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, "Parâmetro inválido: " + what + "=" + s);
        }
    }

    static BigDecimal money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP);
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }
}
