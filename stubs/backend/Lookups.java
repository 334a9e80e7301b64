// Stand-in for the app's server: the shared lookup lists (divisions, blocks, locations, sub-locations, departments, work departments, employees, technicians, suppliers, assets) that several modules read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Lookups {

    static void install(Backend b) {
        Store s = b.store();

        // AddWorkorder_Fragment, Workorder_assettransfer_dialog, AddServiceRequest_Fragment: {id: name} of the company's divisions.
        b.route("GET", "api/admin/company/division/list/{company}", r ->
                Backend.Reply.json(200, names(s, "divisions", "company_id", r.pathParams.get("company"))));

        // AddWorkorder_Fragment, EditWorkOrder_Fragment (list/1), EditserviceRequest_fragment (list): {"data": {id: name}}.
        b.route("GET", "api/admin/work_department/work_department/list/{flag}", r -> data(names(s, "work_departments", null, null)));
        b.route("GET", "api/admin/work_department/work_department/list", r -> data(names(s, "work_departments", null, null)));

        // Workorder_assettransfer_dialog, AddWorkorder_Fragment, AddServiceRequest_Fragment: sub-locations whose name or code holds q,
        // narrowed by divisionId/blockId/locationId, each with its location, block and division:
        // {"total_count", "items": [{"data": {name, code, sublocation_id_api, location_id(_api), block_id(_api), section_id(_api), division_id(_api)}}]}.
        b.route("GET", "api/admin/location/list/sub_location", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("sub_locations")) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject loc = s.find("locations", WorkOrders.num(sub, "location_id"));
                JsonObject block = loc == null ? null : s.find("blocks", WorkOrders.num(loc, "block_id"));
                JsonObject div = loc == null ? null : s.find("divisions", WorkOrders.num(loc, "division_id"));
                String q = r.param("q");
                if (q != null && !q.isEmpty() && !WorkOrders.contains(sub, q)
                        || !matches(loc, "division_id", r.param("divisionId")) || !matches(loc, "block_id", r.param("blockId"))
                        || !matches(sub, "location_id", r.param("locationId"))) {
                    continue;
                }
                JsonObject d = new JsonObject();
                d.addProperty("name", Store.text(sub, "name"));
                d.addProperty("code", Store.text(sub, "code").isEmpty() ? Store.text(sub, "name") : Store.text(sub, "code"));
                d.addProperty("sublocation_id_api", Store.text(sub, "id"));
                d.addProperty("location_id_api", Store.text(loc, "id"));
                d.addProperty("location_id", Store.text(loc, "name"));
                d.addProperty("block_id_api", Store.text(block, "id"));
                d.addProperty("block_id", Store.text(block, "name"));
                d.addProperty("section_id_api", Store.text(sub, "section_id"));
                d.addProperty("section_id", Store.text(s.find("sections", WorkOrders.num(sub, "section_id")), "name"));
                d.addProperty("division_id_api", Store.text(div, "id"));
                d.addProperty("division_id", Store.text(div, "name"));
                JsonObject item = new JsonObject();
                item.add("data", d);
                items.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total_count", items.size());
            out.add("items", items);
            return Backend.Reply.json(200, out);
        });

        // AddWorkorder_Fragment, EditWorkOrder_Fragment: {"data": {id: name}} of all sub-locations.
        b.route("GET", "api/admin/location/sub_location/list/{flag}", r -> data(names(s, "sub_locations", null, null)));

        // AddWorkorder_Fragment, EditWorkOrder_Fragment, EditserviceRequest_fragment: {"data": {user id: name}} of the
        // company's users working in the work department and division asked for (is_online=1: online ones only).
        b.route("GET", "api/admin/company/technicians/{company}", r -> {
            String wd = r.param("work_department_id");
            String div = r.param("division_id");
            boolean online = "1".equals(r.param("is_online"));
            JsonObject out = new JsonObject();
            for (JsonElement e : s.collection("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!Store.text(u, "company_id").equals(r.pathParams.get("company"))
                        || !in(u, "work_department_ids", wd) || !in(u, "division_ids", div)
                        || online && !"1".equals(Store.text(u, "is_online"))) {
                    continue;
                }
                out.addProperty(Store.text(u, "id"), Store.text(u, "name"));
            }
            return data(out);
        });

        // Workorder_calibration (verifier): {"data": {user id: name}} of the company's users.
        b.route("GET", "api/admin/company/users/{company}", r ->
                data(names(s, "users", "company_id", r.pathParams.get("company"))));

        // AddWorkorder_Fragment, AddServiceRequest_Fragment, EditserviceRequest_fragment and the asset screens: the asset list,
        // narrowed by q (name, code, bar code), sublocation_id and search[field]; {"total_count", "items": [{"data": asset}]}
        // where an asset carries uid (its id), rfc (its code) and the names of its sub-location, division and work department.
        b.route("GET", "api/admin/assets/asset/list", r -> {
            JsonArray items = new JsonArray();
            String q = r.param("q");
            Map<String, List<String>> search = new LinkedHashMap<>();
            r.query.forEach((k, v) -> {
                if (k.startsWith("search[") || k.equals("sublocation_id")) {
                    search.put(k, v);
                }
            });
            for (JsonObject a : s.filter("assets", search)) {
                if (q == null || q.isEmpty() || WorkOrders.contains(a, q)) {
                    JsonObject item = new JsonObject();
                    item.add("data", asset(s, a));
                    items.add(item);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("total_count", items.size());
            out.add("items", items);
            out.addProperty("code", 200);
            return Backend.Reply.json(200, out);
        });

        // AddWorkorder_Fragment (criticality), EditserviceRequest_fragment: {"code", "data": asset} of one asset.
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

        // AddWorkorder_Fragment, AddServiceRequest_Fragment: {"total_count", "items": [{"data": {uid, name, code}}]}.
        b.route("GET", "api/admin/company/employee/list", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("employees")) {
                JsonObject emp = e.getAsJsonObject();
                String q = r.param("q");
                if (q != null && !q.isEmpty() && !WorkOrders.contains(emp, q)
                        || !matches(emp, "company_id", r.param("companyId"))) {
                    continue;
                }
                JsonObject d = new JsonObject();
                d.addProperty("uid", Store.text(emp, "id"));
                d.addProperty("name", Store.text(emp, "name"));
                d.addProperty("code", Store.text(emp, "code"));
                d.addProperty("department_id", Store.text(emp, "department_id"));
                JsonObject item = new JsonObject();
                item.add("data", d);
                items.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total_count", items.size());
            out.add("items", items);
            return Backend.Reply.json(200, out);
        });

        // WorkOrder_material, Assetlist_adapter: {"total_count", "items": [{id, name}]} of manufacturers whose name holds q.
        b.route("GET", "api/admin/manufacturer/search/manufacturer", r -> search(s, "manufacturers", r.param("q")));

        // AddWorkorder_Fragment, EditWorkOrder_Fragment, WorkOrder_material: {"total_count", "items": [{id, name}]}.
        b.route("GET", "api/admin/supplier/search/supplier", r -> search(s, "suppliers", r.param("q")));

        // AddWorkorder_Fragment: {"data": {id: name}} of the company's suppliers.
        b.route("GET", "api/admin/supplier/list/{company}", r ->
                data(names(s, "suppliers", "company_id", r.pathParams.get("company"))));

        // AddWorkorder_Fragment, Workorder_newChecklistfragment, AddServiceRequest_Fragment, EditserviceRequest_fragment:
        // {id: name} of the pm_cali entries of a type (pm, cali, installation, check, problem, facility, sub_work, job_type)
        // for an asset (or a work department for facility, sub_work, job_type); entries naming neither serve all.
        // No entries: 404, so the screens keep the row hidden.
        b.route("GET", "api/admin/pm_cali/list/{type}/{id}", r -> {
            String type = r.pathParams.get("type");
            String key = List.of("facility", "sub_work", "job_type").contains(type) ? "work_department_id" : "asset_id";
            String id = r.pathParams.get("id");
            JsonObject out = new JsonObject();
            for (JsonElement e : s.collection("pm_cali")) {
                JsonObject p = e.getAsJsonObject();
                if (Store.text(p, "type").equals(type)
                        && (!p.has(key) || id.equals("0") || Store.text(p, key).equals(id))) {
                    out.addProperty(Store.text(p, "id"), Store.text(p, "name"));
                }
            }
            return out.size() == 0 ? Backend.Reply.message(404, "Not Found") : Backend.Reply.json(200, out);
        });
    }

    /** An asset record with the names of its sub-location, location, division and work department. */
    static JsonObject asset(Store s, JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject sub = s.find("sub_locations", WorkOrders.num(a, "sublocation_id"));
        JsonObject loc = sub == null ? null : s.find("locations", WorkOrders.num(sub, "location_id"));
        v.addProperty("uid", WorkOrders.num(a, "id"));
        v.addProperty("sublocation_name", Store.text(sub, "name"));
        v.addProperty("location_name", Store.text(loc, "name"));
        v.addProperty("division_name", Store.text(s.find("divisions", WorkOrders.num(a, "division_id")), "name"));
        v.addProperty("work_department_name", Store.text(s.find("work_departments", WorkOrders.num(a, "work_department_id")), "name"));
        return v;
    }

    /** {id: name} of a collection, optionally only the records whose field equals value. */
    static JsonObject names(Store s, String collection, String field, String value) {
        JsonObject out = new JsonObject();
        for (JsonElement e : s.collection(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || Store.text(o, field).equals(value)) {
                out.addProperty(Store.text(o, "id"), Store.text(o, "name"));
            }
        }
        return out;
    }

    static Backend.Reply data(JsonObject o) {
        JsonObject w = new JsonObject();
        w.add("data", o);
        return Backend.Reply.json(200, w);
    }

    /** {"total_count", "items": [{id, name}]} of the records whose name contains q. */
    static Backend.Reply search(Store s, String collection, String q) {
        JsonArray items = new JsonArray();
        for (JsonElement e : s.collection(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (q == null || Store.text(o, "name").toLowerCase().contains(q.toLowerCase())) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(o, "id"));
                item.addProperty("name", Store.text(o, "name"));
                items.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_count", items.size());
        out.add("items", items);
        return Backend.Reply.json(200, out);
    }

    /** True when value is empty or the record's id array holds it. */
    static boolean in(JsonObject o, String idsField, String value) {
        return value == null || value.isEmpty() || WorkOrders.ids(o.get(idsField)).contains(value);
    }

    static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || o != null && Store.text(o, field).equals(value);
    }
}
