// Stand-in for the app's server: one HTTP server (the JDK's com.sun.net.httpserver) answering the client-id portal,
// the REST API under api/... and the legacy form endpoint, over data held in memory (see Store) and seeded from seed.json.
// Run: java -cp <classes>:<gson.jar> backend.Backend 127.0.0.1 8089   Tests: Backend b = Backend.start("127.0.0.1", 0).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    public interface Handler {
        Reply handle(Request r) throws Exception;
    }

    /** One parsed request. The path has no leading slash and no repeated slashes. */
    public static class Request {
        public String method, path;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, List<String>> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonElement json;
        public Headers headers;
        /** The user the token belongs to (api/* only). */
        public JsonObject user;
        public String token;

        /** A form field, else a query parameter, else a top-level JSON field; null when absent. */
        public String param(String name) {
            List<String> v = form.containsKey(name) ? form.get(name) : query.get(name);
            if (v != null && !v.isEmpty()) {
                return v.get(0);
            }
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        public long id() {
            return Long.parseLong(pathParams.get("id"));
        }

        /** The form and JSON fields as one record; a repeated key or "key[]" becomes an array under "key". */
        public JsonObject fields() {
            JsonObject o = json != null && json.isJsonObject() ? json.getAsJsonObject().deepCopy() : new JsonObject();
            for (Map.Entry<String, List<String>> f : form.entrySet()) {
                String key = f.getKey();
                if (key.equals("_method")) {
                    continue;
                }
                if (key.endsWith("[]") || f.getValue().size() > 1) {
                    JsonArray a = new JsonArray();
                    f.getValue().forEach(a::add);
                    o.add(key.replace("[]", ""), a);
                } else {
                    o.addProperty(key, f.getValue().get(0));
                }
            }
            return o;
        }
    }

    public static class Reply {
        public final int status;
        public final byte[] body;
        public final String contentType;

        public Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        public static Reply text(int status, String body) {
            return new Reply(status, body.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }

        /** {"message": text} with the given status. */
        public static Reply message(int status, String text) {
            JsonObject o = new JsonObject();
            o.addProperty("message", text);
            return json(status, o);
        }

        /** A refusal as the screens read it: {"errors": [{"message": text}], "message": text}. */
        public static Reply refusal(int status, String text) {
            JsonObject e = new JsonObject();
            e.addProperty("message", text);
            JsonArray errors = new JsonArray();
            errors.add(e);
            JsonObject o = new JsonObject();
            o.add("errors", errors);
            o.addProperty("message", text);
            return json(status, o);
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = normalise(pattern).split("/");
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public Backend(Store store) {
        this.store = store;
        Account.install(this);
        Legacy.install(this);
        Lookups.install(this);
        Notifications.install(this);
        ServiceRequests.install(this);
        WorkOrders.install(this);
        Assets.install(this);
        Inspections.install(this);
        Utilization.install(this);
        GatePasses.install(this);
        VisitorPasses.install(this);
        Valet.install(this);
        Trips.install(this);
        Referrals.install(this);
    }

    /** Starts on host:port (0 picks a free port) with the seed from Store.load(). */
    public static Backend start(String host, int port) throws Exception {
        Backend b = new Backend(Store.load());
        b.listen(host, port);
        return b;
    }

    public void listen(String host, int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** This server's address, ending in "/", as the portal hands it to the app. */
    public String baseUrl() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getHostString() + ":" + a.getPort() + "/";
    }

    public String portalUrl() {
        return baseUrl() + "testasset/get_appclient.php";
    }

    public String legacyUrl() {
        return baseUrl() + Legacy.PATH;
    }

    public Store store() {
        return store;
    }

    /** The live data: changes made here are what the endpoints see. */
    public JsonObject data() {
        return store.data();
    }

    public JsonArray collection(String name) {
        return store.collection(name);
    }

    /** Adds an endpoint; pattern segments like {id} are captured into Request.pathParams. */
    public synchronized void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /**
     * The shared shape of list/show/create/update/delete over one collection: GET prefix (filters and paging as in
     * Store.filter/page), GET prefix/{id}, POST prefix (answers createStatus), POST|PUT|PATCH prefix/{id}, DELETE prefix/{id}.
     */
    public void crud(String prefix, String collection, int createStatus) {
        route("GET", prefix, r -> Reply.json(200, Store.page(store.filter(collection, r.query),
                r.intParam("page", 1), r.intParam("per_page", 10))));
        route("GET", prefix + "/{id}", r -> found(store.find(collection, r.id())));
        route("POST", prefix, r -> Reply.json(createStatus, wrap(store.create(collection, r.fields()))));
        Handler update = r -> found(store.update(collection, r.id(), r.fields()));
        route("POST", prefix + "/{id}", update);
        route("PUT", prefix + "/{id}", update);
        route("PATCH", prefix + "/{id}", update);
        route("DELETE", prefix + "/{id}", r -> store.delete(collection, r.id())
                ? Reply.message(200, "Deleted successfully") : Reply.message(404, "Not Found"));
    }

    private static Reply found(JsonObject o) {
        return o == null ? Reply.message(404, "Not Found") : Reply.json(200, wrap(o));
    }

    private static JsonObject wrap(JsonObject o) {
        JsonObject w = new JsonObject();
        w.add("data", o);
        return w;
    }

    /** A new token for the user (as api/login hands out). */
    public String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.get("id").getAsLong());
        return t;
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    static String normalise(String path) {
        return path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
    }

    private void serve(HttpExchange ex) {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.message(500, String.valueOf(e));
        }
        try {
            byte[] out = reply.body;
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        Request r = new Request();
        r.headers = ex.getRequestHeaders();
        // "//api/x" parses as a URI with authority "api", so the path is taken from the raw text
        String raw = ex.getRequestURI().toString();
        int q = raw.indexOf('?');
        r.path = normalise(URLDecoder.decode(q < 0 ? raw : raw.substring(0, q), StandardCharsets.UTF_8));
        parseForm(q < 0 ? null : raw.substring(q + 1), r.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(r.headers.getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            r.json = s.isEmpty() ? null : JsonParser.parseString(s);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.form);
        }
        String override = r.param("_method");
        r.method = override != null && ex.getRequestMethod().equals("POST") ? override.toUpperCase() : ex.getRequestMethod();

        if (r.path.startsWith("api/") && !r.path.equals("api/login")) {
            // the image loaders send the token as ?token= instead of the header
            String auth = r.headers.containsKey("Authorization") ? r.headers.getFirst("Authorization") : r.param("token");
            r.token = auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
            Long uid = r.token == null ? null : tokens.get(r.token);
            r.user = uid == null ? null : store.find("users", uid);
            if (r.user == null) {
                return Reply.message(401, "Unauthenticated.");
            }
        }
        String[] parts = r.path.split("/");
        Route best = null;
        synchronized (this) {
            for (Route route : routes) {
                Map<String, String> params = new HashMap<>();
                if (route.match(r.method, parts, params) && (best == null || params.size() < r.pathParams.size())) {
                    best = route;
                    r.pathParams.clear();
                    r.pathParams.putAll(params);
                }
            }
        }
        return best == null ? Reply.message(404, "Not Found") : best.handler.handle(r);
    }

    private static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Text parts go to form; file parts go to files and their file name to form. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String value = new String(bytes, StandardCharsets.UTF_8);
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                value = file.group(1);
            }
            r.form.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(value);
        }
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend(Store.load());
        b.listen(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("backend stand-in at " + b.baseUrl() + " (portal " + b.portalUrl() + ", legacy " + b.legacyUrl() + ")");
    }
}
