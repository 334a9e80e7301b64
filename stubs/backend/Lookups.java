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

        // AddFacilitInspn_Fragment, AssetVerification, AssetTagging, Contract report, Create_Asset_utalization: {id: name}
        b.route("GET", "api/admin/company/division/list/{company}", r ->
                Backend.Reply.json(200, idNames(s, "divisions", Map.of("company_id", r.pathParams.get("company")))));
        // AddFacilitInspn_Fragment, AssetVerification, AssetTagging: {"data": {id: name}}, [] when none
        b.route("GET", "api/admin/block/list/{company}/{division}", r -> Backend.Reply.json(200, data(idNames(s, "blocks",
                Map.of("company_id", r.pathParams.get("company"), "division_id", r.pathParams.get("division"))))));
        // AddFacilitInspn_Fragment, AssetVerification, AssetTagging: {"data": {id: name}}, [] when none
        b.route("GET", "api/admin/block/section/list/{block}", r -> Backend.Reply.json(200, data(idNames(s, "sections",
                Map.of("block_id", r.pathParams.get("block"))))));
        // AddFacilitInspn_Fragment, AssetVerification, AssetTagging: {id: name}
        b.route("GET", "api/admin/location/location/list/{company}/{division}/{block}/{section}", r ->
                Backend.Reply.json(200, idNames(s, "locations", Map.of("company_id", r.pathParams.get("company"),
                        "division_id", r.pathParams.get("division"), "block_id", r.pathParams.get("block"),
                        "section_id", r.pathParams.get("section")))));
        // AddFacilitInspn_Fragment, LocationInspectionFragment, AssetVerification, AssetTagging: sub-locations by text and place
        b.route("GET", "api/admin/location/list/sub_location", r -> {
            String q = r.param("q") == null ? "" : r.param("q").toLowerCase();
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("sub_locations")) {
                JsonObject d = subLocation(s, e.getAsJsonObject());
                if ((Store.text(d, "name") + " " + Store.text(d, "code")).toLowerCase().contains(q)
                        && same(r, "locationId", d, "location_id_api") && same(r, "blockId", d, "block_id_api")
                        && same(r, "sectionId", d, "section_id_api") && same(r, "divisionId", d, "division_id_api")) {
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
        // AddFacilitInspn_Fragment, LocationInspectionFragment (a scanned sub-location id): {"data": sub-location}
        b.route("GET", "api/admin/location/sub_location/{id}", r -> {
            JsonObject o = s.find("sub_locations", r.id());
            return o == null ? Backend.Reply.message(404, "Not Found") : Backend.Reply.json(200, data(subLocation(s, o)));
        });
        // AddFacilitInspn_Fragment, AddServiceRequest_Fragment: {"data": [{work_department_id, name, hide_from_sr}]}
        b.route("GET", "api/admin/work_department/all_work_departments", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.collection("work_departments")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject w = new JsonObject();
                w.add("work_department_id", o.get("id"));
                w.add("name", o.get("name"));
                w.addProperty("hide_from_sr", Store.text(o, "hide_from_sr").isEmpty() ? "no" : Store.text(o, "hide_from_sr"));
                list.add(w);
            }
            return Backend.Reply.json(200, data(list));
        });
        // AddUtilityReading_fragment (q = a scanned code), asset pickers: {"total_count", "items": [{"data": asset}]}
        b.route("GET", "api/admin/assets/asset/list", r -> assets(s, r.query));
        // AddUtilityReading_fragment: the meters of one utility
        b.route("GET", "api/admin/assets/asset/list/{utility}", r -> {
            Map<String, List<String>> q = new LinkedHashMap<>(r.query);
            q.put("search[utility_master_id]", List.of(r.pathParams.get("utility")));
            return assets(s, q);
        });
    }

    private static Backend.Reply assets(Store s, Map<String, List<String>> query) {
        JsonArray items = new JsonArray();
        for (JsonObject o : s.filter("assets", query)) {
            JsonObject a = o.deepCopy();
            a.addProperty("location_name", Store.text(s.findBy("locations", "id", Store.text(o, "location_id")), "name"));
            a.addProperty("sublocation_name", Store.text(s.findBy("sub_locations", "id", Store.text(o, "sublocation_id")), "name"));
            a.addProperty("utility_master_name", Store.text(s.findBy("utility_masters", "id", Store.text(o, "utility_master_id")), "name"));
            JsonArray readings = new JsonArray();
            for (JsonObject u : s.filter("utility_readings", Map.of("asset_id", List.of(Store.text(o, "id"))))) {
                readings.add(u);
            }
            a.add("utility_readings", readings);
            JsonObject item = new JsonObject();
            item.add("data", a);
            items.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_count", items.size());
        reply.add("items", items);
        return Backend.Reply.json(200, reply);
    }

    /** A sub-location with its place: *_id_api the ids, *_id the names. */
    private static JsonObject subLocation(Store s, JsonObject o) {
        JsonObject loc = s.findBy("locations", "id", Store.text(o, "location_id"));
        JsonObject block = s.findBy("blocks", "id", Store.text(loc, "block_id"));
        JsonObject section = s.findBy("sections", "id", Store.text(loc, "section_id"));
        JsonObject division = s.findBy("divisions", "id", Store.text(loc, "division_id"));
        JsonObject d = new JsonObject();
        d.add("name", o.get("name"));
        d.addProperty("code", Store.text(o, "code").isEmpty() ? String.format("SL-%04d", o.get("id").getAsInt()) : Store.text(o, "code"));
        d.addProperty("sublocation_id_api", Store.text(o, "id"));
        d.addProperty("location_id_api", Store.text(loc, "id"));
        d.addProperty("location_id", Store.text(loc, "name"));
        d.addProperty("block_id_api", Store.text(block, "id"));
        d.addProperty("block_id", Store.text(block, "name"));
        d.addProperty("section_id_api", Store.text(section, "id"));
        d.addProperty("section_id", Store.text(section, "name"));
        d.addProperty("division_id_api", Store.text(division, "id"));
        d.addProperty("division_id", Store.text(division, "name"));
        return d;
    }

    private static boolean same(Backend.Request r, String param, JsonObject o, String field) {
        String v = r.param(param);
        return v == null || v.isEmpty() || v.equals(Store.text(o, field));
    }

    /** {id: name} of the records whose given fields match (a record without the field matches). */
    private static JsonObject idNames(Store s, String collection, Map<String, String> where) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        where.forEach((k, v) -> q.put(k, List.of(v)));
        JsonObject out = new JsonObject();
        for (JsonObject o : s.filter(collection, q)) {
            out.addProperty(Store.text(o, "id"), Store.text(o, "name"));
        }
        return out;
    }

    /** {"data": list}; an empty object becomes [] as the server sends it. */
    private static JsonObject data(JsonElement list) {
        JsonObject w = new JsonObject();
        w.add("data", list.isJsonObject() && list.getAsJsonObject().size() == 0 ? new JsonArray() : list);
        return w;
    }
}
