// Stand-in for the app's server: the shared lookup lists (divisions, blocks, locations, sub-locations, departments, work departments, employees, technicians, suppliers, assets) that several modules read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Lookups {

    static void install(Backend b) {
        Store s = b.store();

        // AddServiceRequest, ViewServiceRequest (filter), AddWorkorder, asset transfer, verification, passes: {id: name}
        b.route("GET", "api/admin/company/division/list/{company}", r ->
                Backend.Reply.json(200, names(s.filter("divisions", query("company_id", r.pathParams.get("company"))))));

        // AddServiceRequest, asset transfer, verification, location inspection: {"data": {id: name}}
        b.route("GET", "api/admin/block/list/{company}/{division}", r -> data(names(s.filter("blocks",
                query("company_id", r.pathParams.get("company"), "division_id", r.pathParams.get("division"))))));

        // AddServiceRequest, asset transfer, verification: {"data": {id: name}}
        b.route("GET", "api/admin/block/section/list/{block}", r ->
                data(names(s.filter("sections", query("block_id", r.pathParams.get("block"))))));

        // AddServiceRequest, asset transfer, verification: {id: name}; a location without a section is in every section
        b.route("GET", "api/admin/location/location/list/{company}/{division}/{block}/{section}", r ->
                Backend.Reply.json(200, names(s.filter("locations", query("company_id", r.pathParams.get("company"),
                        "division_id", r.pathParams.get("division"), "block_id", r.pathParams.get("block"),
                        "section_id", r.pathParams.get("section"))))));

        // New_gatepass_request (and the other location pickers) with a block and no section: the last segment is empty
        b.route("GET", "api/admin/location/location/list/{company}/{division}/{block}", r ->
                Backend.Reply.json(200, names(s.filter("locations", query("company_id", r.pathParams.get("company"),
                        "division_id", r.pathParams.get("division"), "block_id", r.pathParams.get("block"))))));

        // Departments as data[] with api_id, codename and status "Show"/"Hide": New_gatepass_request, New_passrequest_fragment,
        // Edit_pass_request_fragment, Visitor_passrequest_fragment, New_VehicleBooking, Assetlist_adapter (search[name])
        b.route("GET", "api/admin/department/department", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : s.filter("departments", r.query)) {
                JsonObject o = d.deepCopy();
                o.addProperty("api_id", Store.text(d, "id"));
                o.addProperty("codename", Store.text(d, "code"));
                o.addProperty("status", "Active".equalsIgnoreCase(Store.text(d, "status")) ? "Show" : "Hide");
                data.add(o);
            }
            return data(data);
        });

        // AddServiceRequest (typed and scanned), AddWorkorder, asset transfer, ViewWorkOrderDetails:
        // {"total_count", "items": [{"data": {name, code, *_id_api ids, *_id names}}]}, q on name or code
        b.route("GET", "api/admin/location/list/sub_location", r -> {
            String q = lower(r.param("q"));
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("sub_locations")) {
                JsonObject v = subLocation(s, e.getAsJsonObject());
                if ((q.isEmpty() || lower(Store.text(v, "name")).contains(q) || lower(Store.text(v, "code")).contains(q))
                        && same(v, "block_id_api", r.param("blockId")) && (same(v, "section_id_api", r.param("sectionId")) || Store.text(v, "section_id_api").isEmpty())
                        && same(v, "location_id_api", r.param("locationId")) && same(v, "division_id_api", r.param("divisionId"))) {
                    JsonObject item = new JsonObject();
                    item.add("data", v);
                    items.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total_count", items.size());
            reply.add("items", items);
            return Backend.Reply.json(200, reply);
        });

        // AddServiceRequest scan (code or id), AddWorkorder: {"data": sub-location}
        b.route("GET", "api/admin/location/sub_location/{code}", r -> {
            JsonObject sub = s.findBy("sub_locations", "code", r.pathParams.get("code"));
            sub = sub != null ? sub : s.findBy("sub_locations", "id", r.pathParams.get("code"));
            return sub == null ? Backend.Reply.message(404, "Not Found") : data(subLocation(s, sub));
        });

        // AddServiceRequest, EditserviceRequest: {"data": [{work_department_id, name, status, hide_from_sr}]}
        b.route("GET", "api/admin/work_department/all_work_departments", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.collection("work_departments")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("work_department_id", Store.text(w, "id"));
                o.addProperty("name", Store.text(w, "name"));
                o.addProperty("status", "Active".equalsIgnoreCase(Store.text(w, "status")) ? "show" : "hide");
                o.addProperty("hide_from_sr", w.has("hide_from_sr") ? Store.text(w, "hide_from_sr") : "no");
                out.add(o);
            }
            return data(out);
        });

        // EditserviceRequest, EditWorkOrder, AddWorkorder (/1): the user's accessible work departments {"data": {id: name}}
        Backend.Handler accessible = r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement id : r.user.getAsJsonArray("work_department_ids")) {
                JsonObject w = s.find("work_departments", id.getAsLong());
                if (w != null) {
                    mine.add(w);
                }
            }
            return data(names(mine));
        };
        b.route("GET", "api/admin/work_department/work_department/list", accessible);
        b.route("GET", "api/admin/work_department/work_department/list/{all}", accessible);

        // AddServiceRequest (requested by), AddWorkorder, passes and bookings (department_id shown as the department's name,
        // departmentid its id; department_id narrows): {"total_count", "items": [{"data": {uid, name, code, department_id, departmentid}}]}
        b.route("GET", "api/admin/company/employee/list", r -> {
            String q = lower(r.param("q"));
            JsonArray items = new JsonArray();
            for (JsonObject e : s.filter("employees", query("company_id", r.param("companyId"), "division_id", r.param("divisionId"),
                    "department_id", r.param("department_id")))) {
                if (q.isEmpty() || lower(Store.text(e, "name")).contains(q) || lower(Store.text(e, "code")).contains(q)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("uid", Store.text(e, "id"));
                    d.addProperty("name", Store.text(e, "name"));
                    d.addProperty("code", Store.text(e, "code"));
                    d.addProperty("department_id", Store.text(s.findBy("departments", "id", Store.text(e, "department_id")), "name"));
                    d.addProperty("departmentid", Store.text(e, "department_id"));
                    JsonObject item = new JsonObject();
                    item.add("data", d);
                    items.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total_count", items.size());
            reply.add("items", items);
            return Backend.Reply.json(200, reply);
        });

        // EditserviceRequest, AddWorkorder, EditWorkOrder: technician users of a work department and division
        // {"data": {user id: name}}; is_online=1 keeps the online ones
        b.route("GET", "api/admin/company/technicians/{company}", r -> {
            List<JsonObject> out = new ArrayList<>();
            String wd = r.param("work_department_id");
            String div = r.param("division_id");
            for (JsonObject u : s.filter("users", query("company_id", r.pathParams.get("company"), "technician", "1"))) {
                if ((empty(wd) || contains(u.getAsJsonArray("work_department_ids"), wd))
                        && (empty(div) || contains(u.getAsJsonArray("division_ids"), div))
                        && (!"1".equals(r.param("is_online")) || "1".equals(Store.text(u, "is_online")))) {
                    out.add(u);
                }
            }
            return data(names(out));
        });

        // AddServiceRequest, EditserviceRequest, AddWorkorder, asset verification and utilization:
        // {"total_count", "items": [{"data": asset}]}; q, search[...], sublocation_id, division_id filter
        b.route("GET", "api/admin/assets/asset/list", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : s.filter("assets", r.query)) {
                JsonObject item = new JsonObject();
                item.add("data", asset(s, a));
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("total_count", items.size());
            reply.add("items", items);
            return Backend.Reply.json(200, reply);
        });

        // Suppliers of a company as {data: {id: name}}: YourTrip_startjourney_fragment (trip expenses), AddWorkorder_Fragment, EditWorkOrder_Fragment.
        b.route("GET", "api/admin/supplier/list/{company}", r ->
                data(names(s.filter("suppliers", query("company_id", r.pathParams.get("company"))))));

        // AddUtilityReading_fragment: the meters of one utility, as the asset list above
        b.route("GET", "api/admin/assets/asset/list/{utility}", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : s.filter("assets", query("search[utility_master_id]", r.pathParams.get("utility")))) {
                JsonObject item = new JsonObject();
                item.add("data", asset(s, a));
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("total_count", items.size());
            reply.add("items", items);
            return Backend.Reply.json(200, reply);
        });

        // Problems, sub work and job types (AddServiceRequest, EditserviceRequest) and checklists (work orders):
        // {"code": 200, id: name}. The id is a work department (facility, sub_work, job_type) or an asset, whose own
        // entries (asset_id) and those of its work department count; 0 = all; entries naming neither serve all.
        // No entries: 404, so the screens keep the row hidden.
        b.route("GET", "api/admin/pm_cali/list/{kind}/{id}", r -> {
            String kind = r.pathParams.get("kind");
            String id = r.pathParams.get("id");
            boolean byDepartment = kind.equals("facility") || kind.equals("sub_work") || kind.equals("job_type");
            String wd = byDepartment ? id : Store.text(s.findBy("assets", "id", id), "work_department_id");
            JsonObject out = new JsonObject();
            for (JsonObject p : s.filter("pm_cali", query("type", kind))) {
                boolean mine = p.has("asset_id") ? !byDepartment && Store.text(p, "asset_id").equals(id)
                        : !p.has("work_department_id") || Store.text(p, "work_department_id").equals(wd);
                if ("0".equals(id) || mine) {
                    out.addProperty(Store.text(p, "id"), Store.text(p, "name"));
                }
            }
            if (out.size() == 0) {
                return Backend.Reply.message(404, "Not Found");
            }
            out.addProperty("code", 200);
            return Backend.Reply.json(200, out);
        });

        // AssetVerification, AssetTagging: {"data": {id: name}} of a location's sub-locations; AddWorkorder_Fragment (0): all
        b.route("GET", "api/admin/location/sub_location/list/{location}", r -> data(names(s.filter("sub_locations",
                query("location_id", "0".equals(r.pathParams.get("location")) ? "" : r.pathParams.get("location"))))));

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
            return data(a);
        });

        // Workorder_calibration (verifier): {"data": {user id: name}} of the company's users.
        b.route("GET", "api/admin/company/users/{company}", r ->
                data(names(s.filter("users", query("company_id", r.pathParams.get("company"))))));

        // AddWorkorder_Fragment (criticality): {"code", "data": asset} of one asset by its record id.
        b.route("GET", "api/admin/assets/asset/data/{id}", r -> {
            JsonObject a = s.find("assets", r.id());
            if (a == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 200);
            out.add("data", asset(s, a));
            return Backend.Reply.json(200, out);
        });

        // AddWorkorder_Fragment, EditWorkOrder_Fragment, WorkOrder_material: {"total_count", "items": [{id, name}]} whose name holds q.
        b.route("GET", "api/admin/supplier/search/supplier", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.collection("suppliers")) {
                if (has(e.getAsJsonObject(), "name", r.param("q"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            return Backend.Reply.json(200, items(rows));
        });
    }

    static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || o != null && Store.text(o, field).equals(value);
    }

    /** An asset as the lists carry it: "id" is its asset code, "uid" its record id, with the names of what it refers to. */
    static JsonObject asset(Store s, JsonObject a) {
        JsonObject v = a.deepCopy();
        v.addProperty("uid", a.get("id").getAsLong());
        v.addProperty("id", a.has("asset_code") ? Store.text(a, "asset_code") : Store.text(a, "uid"));
        JsonObject sub = s.findBy("sub_locations", "id", Store.text(a, "sublocation_id"));
        JsonObject where = sub == null ? new JsonObject() : subLocation(s, sub);
        v.addProperty("sublocation_name", Store.text(sub, "name"));
        v.add("location_id", number(Store.text(where, "location_id_api")));
        v.addProperty("location_name", Store.text(where, "location_id"));
        v.add("block_id", number(Store.text(where, "block_id_api")));
        v.addProperty("block_name", Store.text(where, "block_id"));
        v.add("section_id", number(Store.text(where, "section_id_api")));
        v.addProperty("section_name", Store.text(where, "section_id"));
        if (!where.has("division_id_api") || Store.text(where, "division_id_api").isEmpty()) {
            v.addProperty("division_name", Store.text(s.findBy("divisions", "id", Store.text(a, "division_id")), "name"));
        } else {
            v.addProperty("division_id", where.get("division_id_api").getAsLong());
            v.addProperty("division_name", Store.text(where, "division_id"));
        }
        v.addProperty("work_department_name", Store.text(s.findBy("work_departments", "id", Store.text(a, "work_department_id")), "name"));
        v.addProperty("department_name", Store.text(s.findBy("departments", "id", Store.text(a, "department_id")), "name"));
        // the asset screens (Assetlist_adapter's edit dialog, Assetverification_Amrutha's audit dialog) read these too
        v.addProperty("company_name", name(s, "companies", Store.text(a, "company_id")));
        v.addProperty("custodian_name", name(s, "employees", Store.text(a, "custodian_id")));
        v.addProperty("used_by_name", name(s, "employees", Store.text(a, "used_by")));
        if (a.has("category_id")) {
            v.addProperty("category_name", name(s, "categories", Store.text(a, "category_id")));
        }
        v.addProperty("subcategory_name", name(s, "sub_categories", Store.text(a, "subcategory_id")));
        v.addProperty("manufacturer", name(s, "manufacturers", Store.text(a, "manufacturer_id")));
        v.addProperty("manufacturer_name", name(s, "manufacturers", Store.text(a, "manufacturer_id")));
        JsonArray parent = new JsonArray();
        JsonObject p = Store.text(a, "parent_id").matches("\\d+") ? s.find("assets", a.get("parent_id").getAsLong()) : null;
        if (p != null) {
            parent.add(p);
        }
        v.add("parent_asset", parent);
        v.add("child_assets", new JsonArray());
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
        v.add("asset_audits", audits);

        v.addProperty("utility_master_name", Store.text(s.findBy("utility_masters", "id", Store.text(a, "utility_master_id")), "name"));
        JsonArray readings = new JsonArray();
        s.filter("utility_readings", query("asset_id", Store.text(a, "id"))).forEach(readings::add);
        v.add("utility_readings", readings);
        return v;
    }

    /** An id as a number, or null when there is none. */
    static JsonElement number(String id) {
        try {
            return new com.google.gson.JsonPrimitive(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return com.google.gson.JsonNull.INSTANCE;
        }
    }

    /** A sub-location with the ids (…_id_api) and names (…_id) of its location, section, block and division. */
    static JsonObject subLocation(Store s, JsonObject sub) {
        JsonObject loc = s.findBy("locations", "id", Store.text(sub, "location_id"));
        JsonObject block = s.findBy("blocks", "id", Store.text(loc, "block_id"));
        JsonObject section = s.findBy("sections", "id", Store.text(loc, "section_id"));
        JsonObject division = s.findBy("divisions", "id", Store.text(loc, "division_id"));
        JsonObject v = new JsonObject();
        v.addProperty("name", Store.text(sub, "name"));
        v.addProperty("code", sub.has("code") ? Store.text(sub, "code") : Store.text(sub, "id"));
        v.addProperty("sublocation_id_api", Store.text(sub, "id"));
        v.addProperty("location_id_api", Store.text(loc, "id"));
        v.addProperty("location_id", Store.text(loc, "name"));
        v.addProperty("section_id_api", Store.text(section, "id"));
        v.addProperty("section_id", Store.text(section, "name"));
        v.addProperty("block_id_api", Store.text(block, "id"));
        v.addProperty("block_id", Store.text(block, "name"));
        v.addProperty("division_id_api", Store.text(division, "id"));
        v.addProperty("division_id", Store.text(division, "name"));
        return v;
    }

    /** Plain field=value filters for Store.filter, from name/value pairs. */
    static java.util.Map<String, List<String>> query(String... pairs) {
        java.util.Map<String, List<String>> q = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            List<String> v = new ArrayList<>();
            v.add(pairs[i + 1]);
            q.put(pairs[i], v);
        }
        return q;
    }

    /** {id: name} of the records, in order. */
    static JsonObject names(List<JsonObject> records) {
        JsonObject o = new JsonObject();
        for (JsonObject r : records) {
            o.addProperty(Store.text(r, "id"), Store.text(r, "name"));
        }
        return o;
    }

    static Backend.Reply data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return Backend.Reply.json(200, o);
    }

    /** The name of the record with that id, "" when there is none. */
    static String name(Store s, String collection, String id) {
        return id.matches("\\d+") ? Store.text(s.find(collection, Long.parseLong(id)), "name") : "";
    }

    /** The query with comma-separated values split, so "1,3" matches either id. */
    static java.util.Map<String, List<String>> split(java.util.Map<String, List<String>> query) {
        java.util.Map<String, List<String>> q = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, List<String>> e : query.entrySet()) {
            List<String> values = new ArrayList<>();
            for (String v : e.getValue()) {
                values.addAll(List.of(v.split(",")));
            }
            q.put(e.getKey(), values);
        }
        return q;
    }

    /** {"data": e}, as a body the caller may add to. */
    static JsonObject wrap(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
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

    private static boolean same(JsonObject v, String field, String wanted) {
        return empty(wanted) || wanted.equals(Store.text(v, field));
    }

    private static boolean contains(JsonArray a, String value) {
        if (a != null) {
            for (JsonElement e : a) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
