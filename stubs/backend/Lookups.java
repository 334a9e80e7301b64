// Stand-in for the app's server: the shared lookup lists (divisions, blocks, locations, sub-locations, departments, work departments, employees, technicians, suppliers, assets) that several modules read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Lookups {

    static void install(Backend b) {
        Store s = b.store();

        // AssetVerification, AssetTagging, Create_Asset_utalization, Contract_management_mainfragment: {id: name} of the company's divisions
        b.route("GET", "api/admin/company/division/list/{company}", r -> Backend.Reply.json(200,
                names(s.filter("divisions", query("company_id", r.pathParams.get("company"))))));

        // AssetVerification, AssetTagging: {"data": {id: name}} of a division's blocks
        b.route("GET", "api/admin/block/list/{company}/{division}", r -> Backend.Reply.json(200, data(names(s.filter("blocks",
                query("company_id", r.pathParams.get("company"), "division_id", r.pathParams.get("division")))))));

        // AssetVerification, AssetTagging: {"data": {id: name}} of a block's sections
        b.route("GET", "api/admin/block/section/list/{block}", r -> Backend.Reply.json(200,
                data(names(s.filter("sections", query("block_id", r.pathParams.get("block")))))));

        // AssetVerification, AssetTagging: {id: name} of the locations under company/division/block[/section] (an empty section drops out of the path)
        Backend.Handler locations = r -> Backend.Reply.json(200, names(s.filter("locations", query("company_id", r.pathParams.get("company"),
                "division_id", r.pathParams.get("division"), "block_id", r.pathParams.get("block"), "section_id", r.pathParams.get("section")))));
        b.route("GET", "api/admin/location/location/list/{company}/{division}/{block}/{section}", locations);
        b.route("GET", "api/admin/location/location/list/{company}/{division}/{block}", locations);

        // AssetTagging: {"data": {id: name}} of a location's sub-locations
        b.route("GET", "api/admin/location/sub_location/list/{location}", r -> Backend.Reply.json(200,
                data(names(s.filter("sub_locations", query("location_id", r.pathParams.get("location")))))));

        // AssetVerification, AssetTagging (SublocationListResponse): sub-locations matching q under the chosen block/section/division/location
        b.route("GET", "api/admin/location/list/sub_location", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.collection("sub_locations")) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject loc = s.find("locations", sub.get("location_id").getAsLong());
                JsonObject item = new JsonObject();
                item.addProperty("name", Store.text(sub, "name"));
                item.addProperty("code", Store.text(sub, "code"));
                item.addProperty("sublocation_id_api", Store.text(sub, "id"));
                item.addProperty("location_id_api", Store.text(loc, "id"));
                item.addProperty("location_id", Store.text(loc, "name"));
                item.addProperty("block_id_api", Store.text(loc, "block_id"));
                item.addProperty("block_id", name(s, "blocks", Store.text(loc, "block_id")));
                item.addProperty("section_id_api", Store.text(loc, "section_id"));
                item.addProperty("section_id", name(s, "sections", Store.text(loc, "section_id")));
                item.addProperty("division_id_api", Store.text(loc, "division_id"));
                item.addProperty("division_id", name(s, "divisions", Store.text(loc, "division_id")));
                if (has(item, "name", r.param("q")) && is(item, "location_id_api", r.param("locationId"))
                        && is(item, "block_id_api", r.param("blockId")) && is(item, "division_id_api", r.param("divisionId"))
                        && (Store.text(loc, "section_id").isEmpty() || is(item, "section_id_api", r.param("sectionId")))) {
                    rows.add(wrap(item));
                }
            }
            return Backend.Reply.json(200, items(rows));
        });

        // AssetVerification, Assetlist_adapter (Departmentlistres): departments whose name contains search[name]
        b.route("GET", "api/admin/department/department", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.collection("departments")) {
                JsonObject d = e.getAsJsonObject();
                if (has(d, "name", r.param("search[name]"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", Store.text(d, "id"));
                    o.addProperty("codename", Store.text(d, "code"));
                    o.addProperty("name", Store.text(d, "name"));
                    data.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.add("data", data);
            return Backend.Reply.json(200, o);
        });

        // AssetVerification, AssetTagging, Assetlist_adapter, Contract_management_mainfragment (list/1): {"data": {id: name}} of the work departments
        Backend.Handler workDepartments = r -> Backend.Reply.json(200, data(names(s.filter("work_departments", new LinkedHashMap<>()))));
        b.route("GET", "api/admin/work_department/work_department/list", workDepartments);
        b.route("GET", "api/admin/work_department/work_department/list/{flag}", workDepartments);

        // Assetlist_adapter (EmployeeResponse): employees of the company/division whose name or code contains q
        b.route("GET", "api/admin/company/employee/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.filter("employees", query("company_id", r.param("companyId"), "division_id", r.param("divisionId")))) {
                if (has(e, "name", r.param("q")) || has(e, "code", r.param("q"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uid", e.get("id").getAsLong());
                    o.addProperty("name", Store.text(e, "name"));
                    o.addProperty("code", Store.text(e, "code"));
                    o.addProperty("department_id", name(s, "departments", Store.text(e, "department_id")));
                    o.addProperty("departmentid", Store.text(e, "department_id"));
                    rows.add(wrap(o));
                }
            }
            return Backend.Reply.json(200, items(rows));
        });

        // Assetlist_adapter (ManufacturerResponse): manufacturers whose name contains q
        b.route("GET", "api/admin/manufacturer/search/manufacturer", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.collection("manufacturers")) {
                if (has(e.getAsJsonObject(), "name", r.param("q"))) {
                    a.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.add("items", a);
            o.addProperty("total_count", a.size());
            return Backend.Reply.json(200, o);
        });

        // AssetVerification_Scanning, Assetlist_adapter, Assetverification_Amrutha, Create_Asset_utalization: assets (q, search[id], search[bar_code], division_id, department_id) as {"total_count", "items": [{"data": asset}]}
        b.route("GET", "api/admin/assets/asset/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.filter("assets", r.query)) {
                rows.add(wrap(asset(s, a)));
            }
            return Backend.Reply.json(200, items(rows));
        });

        // Assetlist_adapter: the distinct asset names containing q
        b.route("GET", "api/admin/assets/asset/asset-names", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.collection("assets")) {
                String n = Store.text(e.getAsJsonObject(), "name");
                if (has(e.getAsJsonObject(), "name", r.param("q")) && !a.contains(new com.google.gson.JsonPrimitive(n))) {
                    a.add(n);
                }
            }
            return Backend.Reply.json(200, a);
        });

        // Create_Asset_utalization: sub-categories (search[id]) with their utilization unit
        b.route("GET", "api/admin/category/sub_category", r -> {
            JsonArray a = new JsonArray();
            s.filter("sub_categories", r.query).forEach(a::add);
            JsonObject o = new JsonObject();
            o.add("data", a);
            return Backend.Reply.json(200, o);
        });
    }

    /** An asset as the list endpoints carry it: its fields plus uid and the names of what its ids point at. */
    static JsonObject asset(Store s, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("uid", a.get("id").getAsLong());
        o.addProperty("company_name", name(s, "companies", Store.text(a, "company_id")));
        o.addProperty("division_name", name(s, "divisions", Store.text(a, "division_id")));
        o.addProperty("block_name", name(s, "blocks", Store.text(a, "block_id")));
        o.addProperty("section_name", name(s, "sections", Store.text(a, "section_id")));
        o.addProperty("location_name", name(s, "locations", Store.text(a, "location_id")));
        o.addProperty("sublocation_name", name(s, "sub_locations", Store.text(a, "sublocation_id")));
        o.addProperty("department_name", name(s, "departments", Store.text(a, "department_id")));
        o.addProperty("work_department_name", name(s, "work_departments", Store.text(a, "work_department_id")));
        o.addProperty("custodian_name", name(s, "employees", Store.text(a, "custodian_id")));
        o.addProperty("used_by_name", name(s, "employees", Store.text(a, "used_by")));
        o.addProperty("category_name", name(s, "categories", Store.text(a, "category_id")));
        o.addProperty("subcategory_name", name(s, "sub_categories", Store.text(a, "subcategory_id")));
        o.addProperty("manufacturer", name(s, "manufacturers", Store.text(a, "manufacturer_id")));
        o.addProperty("manufacturer_name", name(s, "manufacturers", Store.text(a, "manufacturer_id")));
        JsonArray parent = new JsonArray();
        JsonObject p = Store.text(a, "parent_id").matches("\\d+") ? s.find("assets", a.get("parent_id").getAsLong()) : null;
        if (p != null) {
            parent.add(p);
        }
        o.add("parent_asset", parent);
        o.add("child_assets", new JsonArray());
        JsonArray audits = new JsonArray();
        for (JsonObject e : s.filter("asset_audit_entries", query("asset_id", Store.text(a, "id")))) {
            JsonObject audit = e.deepCopy();
            JsonObject user = s.find("users", e.get("user_id").getAsLong());
            JsonObject u = new JsonObject();
            u.addProperty("id", e.get("user_id").getAsLong());
            u.addProperty("name", Store.text(user, "name"));
            audit.add("user", u);
            audit.add("asset_audit", s.find("asset_audits", e.get("asset_audit_id").getAsLong()));
            audits.add(audit);
        }
        o.add("asset_audits", audits);
        return o;
    }

    /** The name of the record with that id, "" when there is none. */
    static String name(Store s, String collection, String id) {
        return id.matches("\\d+") ? Store.text(s.find(collection, Long.parseLong(id)), "name") : "";
    }

    /** A query map of the given key/value pairs; a value "a,b" matches either. */
    static Map<String, List<String>> query(String... pairs) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            q.put(pairs[i], pairs[i + 1] == null ? new ArrayList<>() : List.of(pairs[i + 1].split(",")));
        }
        return q;
    }

    /** The query with comma-separated values split, so "1,3" matches either id. */
    static Map<String, List<String>> split(Map<String, List<String>> query) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : query.entrySet()) {
            List<String> values = new ArrayList<>();
            for (String v : e.getValue()) {
                values.addAll(List.of(v.split(",")));
            }
            q.put(e.getKey(), values);
        }
        return q;
    }

    static JsonObject names(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        for (JsonObject row : rows) {
            o.addProperty(Store.text(row, "id"), Store.text(row, "name"));
        }
        return o;
    }

    static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }

    static JsonObject wrap(JsonObject item) {
        return data(item);
    }

    /** {"code": 200, "total_count": n, "items": rows} */
    static JsonObject items(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("total_count", rows.size());
        o.add("items", a);
        return o;
    }

    /** Whether the field contains the text (case-insensitively); an empty text matches everything. */
    static boolean has(JsonObject o, String field, String text) {
        return text == null || Store.text(o, field).toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
    }

    /** Whether the field equals the value; an empty value matches everything. */
    static boolean is(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || value.equals(Store.text(o, field));
    }
}
