// Stand-in for the app's server: the in-memory data (named collections of JSON records) seeded from seed.json,
// with the generic list/filter/page, create, update and delete operations the endpoints share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Store {

    /** Query keys that steer a list instead of filtering it. */
    private static final Set<String> RESERVED = Set.of("page", "per_page", "order", "sort", "_method");

    private final JsonObject data;

    public Store(JsonObject data) {
        this.data = data;
    }

    /** Reads the seed from the system property "backend.seed" (default stubs/backend/seed.json), else from the class path. */
    public static Store load() throws Exception {
        Path file = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        if (Files.isRegularFile(file)) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed not found: " + file.toAbsolutePath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public JsonObject data() {
        return data;
    }

    public synchronized JsonArray collection(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String name, long id) {
        return findBy(name, "id", String.valueOf(id));
    }

    /** The first record whose field, read as text, equals value (case-insensitively). */
    public synchronized JsonObject findBy(String name, String field, String value) {
        for (JsonElement e : collection(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equalsIgnoreCase(text(o, field))) {
                return o;
            }
        }
        return null;
    }

    public synchronized JsonObject create(String name, JsonObject record) {
        long max = 0;
        for (JsonElement e : collection(name)) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsLong());
            }
        }
        JsonObject o = record.deepCopy();
        o.addProperty("id", max + 1);
        String now = now();
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        collection(name).add(o);
        return o;
    }

    public synchronized JsonObject update(String name, long id, JsonObject fields) {
        JsonObject o = find(name, id);
        if (o == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            if (!f.getKey().equals("id")) {
                o.add(f.getKey(), f.getValue());
            }
        }
        o.addProperty("updated_at", now());
        return o;
    }

    public synchronized boolean delete(String name, long id) {
        JsonArray a = collection(name);
        for (int i = 0; i < a.size(); i++) {
            if (String.valueOf(id).equals(text(a.get(i).getAsJsonObject(), "id"))) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Records matching the query: search[field]=v and search[field][]=v (any of the values; a "table." prefix on
     * the field is dropped), plain field=v for records that carry that field, and q as a case-insensitive
     * substring of any plain value. Empty values filter nothing. order=DESC reverses the id order.
     */
    public synchronized List<JsonObject> filter(String name, Map<String, List<String>> query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : collection(name)) {
            JsonObject o = e.getAsJsonObject();
            if (matches(o, query)) {
                out.add(o);
            }
        }
        List<String> order = query.get("order");
        if (order != null && order.contains("DESC")) {
            java.util.Collections.reverse(out);
        }
        return out;
    }

    private static boolean matches(JsonObject o, Map<String, List<String>> query) {
        for (Map.Entry<String, List<String>> q : query.entrySet()) {
            String key = q.getKey();
            List<String> wanted = new ArrayList<>();
            for (String v : q.getValue()) {
                if (v != null && !v.isEmpty()) {
                    wanted.add(v);
                }
            }
            if (wanted.isEmpty() || RESERVED.contains(key)) {
                continue;
            }
            if (key.equals("q")) {
                if (!containsText(o, wanted.get(0).toLowerCase(Locale.ROOT))) {
                    return false;
                }
                continue;
            }
            boolean explicit = key.startsWith("search[");
            if (explicit) {
                key = key.substring(7).replace("[]", "");
                key = key.endsWith("]") ? key.substring(0, key.length() - 1) : key;
                key = key.contains(".") ? key.substring(key.lastIndexOf('.') + 1) : key;
            } else {
                key = key.replace("[]", "");
            }
            if (!o.has(key)) {
                if (explicit) {
                    return false;
                }
                continue;
            }
            boolean any = false;
            for (String v : wanted) {
                any |= v.equalsIgnoreCase(text(o, key));
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static boolean containsText(JsonObject o, String needle) {
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonPrimitive() && v.getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** One page of rows as {"data":[...],"meta":{"pagination":{...}}}; page counts from 1. */
    public static JsonObject page(List<JsonObject> rows, int page, int perPage) {
        int total = rows.size();
        int pages = Math.max(1, (total + perPage - 1) / perPage);
        page = Math.max(1, page);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) {
            items.add(rows.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("total", total);
        p.addProperty("count", items.size());
        p.addProperty("per_page", perPage);
        p.addProperty("current_page", page);
        p.addProperty("total_pages", pages);
        p.add("links", new JsonObject());
        JsonObject meta = new JsonObject();
        meta.add("pagination", p);
        JsonObject out = new JsonObject();
        out.add("data", items);
        out.add("meta", meta);
        return out;
    }

    /** A field as text ("" when absent or null). */
    public static String text(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
