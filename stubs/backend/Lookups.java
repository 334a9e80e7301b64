// Stand-in for the app's server: the shared lookup lists (divisions, blocks, locations, sub-locations, departments, work departments, employees, technicians, suppliers, assets) that several modules read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

class Lookups {

    static void install(Backend b) {
        Store s = b.store();

        // Divisions of a company as a flat {id: name}: New_gatepass_request, New_passrequest_fragment, New_VehicleBooking, AddServiceRequest_Fragment, AddWorkorder_Fragment and the other division pickers.
        b.route("GET", "api/admin/company/division/list/{company}", r -> Backend.Reply.json(200,
                names(s, "divisions", Map.of("company_id", r.pathParams.get("company")))));

        // Departments as data[] with api_id and status "Show"/"Hide": New_gatepass_request, New_passrequest_fragment, Edit_pass_request_fragment, Visitor_passrequest_fragment, New_VehicleBooking, Assetlist_adapter (search[name]).
        b.route("GET", "api/admin/department/department", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : s.filter("departments", r.query)) {
                JsonObject o = d.deepCopy();
                o.addProperty("api_id", Store.text(d, "id"));
                o.addProperty("status", "Active".equalsIgnoreCase(Store.text(d, "status")) ? "Show" : "Hide");
                data.add(o);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Backend.Reply.json(200, reply);
        });

        // Blocks of a company and division as {data: {id: name}}: New_gatepass_request, New_passrequest_fragment, Edit_pass_request_fragment, AddServiceRequest_Fragment, AddFacilitInspn_Fragment, AssetTagging, AssetVerification, ViewWorkOrderDetails, Workorder_assettransfer_dialog.
        b.route("GET", "api/admin/block/list/{company}/{division}", r -> Backend.Reply.json(200, data(names(s, "blocks",
                Map.of("company_id", r.pathParams.get("company"), "division_id", r.pathParams.get("division"))))));

        // Sections of a block as {data: {id: name}}: the same pickers as the block list.
        b.route("GET", "api/admin/block/section/list/{block}", r -> Backend.Reply.json(200,
                data(names(s, "sections", Map.of("block_id", r.pathParams.get("block"))))));

        // Locations of a company, division, block and section as a flat {id: name} (no section: the last segment is empty): the same pickers as the block list.
        Backend.Handler locations = r -> Backend.Reply.json(200, names(s, "locations", Map.of(
                "company_id", r.pathParams.get("company"), "division_id", r.pathParams.get("division"),
                "block_id", r.pathParams.get("block"), "section_id", r.pathParams.getOrDefault("section", ""))));
        b.route("GET", "api/admin/location/location/list/{company}/{division}/{block}/{section}", locations);
        b.route("GET", "api/admin/location/location/list/{company}/{division}/{block}", locations);

        // Sub-locations matching q (name or code) within blockId/sectionId/locationId/divisionId as {total_count, items[{data}]}: every SublocationListResponse caller (New_gatepass_request, AddServiceRequest_Fragment, AssetTagging, ...).
        b.route("GET", "api/admin/location/list/sub_location", r -> {
            String q = r.param("q") == null ? "" : r.param("q").toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            for (com.google.gson.JsonElement e : s.collection("sub_locations")) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject loc = s.find("locations", sub.get("location_id").getAsLong());
                JsonObject block = loc == null ? null : s.find("blocks", loc.get("block_id").getAsLong());
                JsonObject division = loc == null ? null : s.find("divisions", loc.get("division_id").getAsLong());
                JsonObject section = s.findBy("sections", "id", Store.text(sub, "section_id"));
                boolean match = (Store.text(sub, "name") + " " + Store.text(sub, "code")).toLowerCase(Locale.ROOT).contains(q)
                        && within(r.param("locationId"), Store.text(sub, "location_id"))
                        && within(r.param("blockId"), Store.text(loc, "block_id"))
                        && within(r.param("divisionId"), Store.text(loc, "division_id"))
                        && (!sub.has("section_id") || within(r.param("sectionId"), Store.text(sub, "section_id")));
                if (!match) {
                    continue;
                }
                JsonObject d = new JsonObject();
                d.addProperty("name", Store.text(sub, "name"));
                d.addProperty("code", Store.text(sub, "code"));
                d.addProperty("sublocation_id_api", Store.text(sub, "id"));
                d.addProperty("division_id_api", Store.text(division, "id"));
                d.addProperty("division_id", Store.text(division, "name"));
                d.addProperty("block_id_api", Store.text(block, "id"));
                d.addProperty("block_id", Store.text(block, "name"));
                d.addProperty("section_id_api", Store.text(section, "id"));
                d.addProperty("section_id", Store.text(section, "name"));
                d.addProperty("location_id_api", Store.text(loc, "id"));
                d.addProperty("location_id", Store.text(loc, "name"));
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(sub, "id"));
                item.addProperty("text", Store.text(sub, "name"));
                item.add("data", d);
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total_count", items.size());
            reply.add("items", items);
            return Backend.Reply.json(200, reply);
        });
    }

    /** {id: name} of the records whose fields equal the given values (a record without the field, or an empty value, matches). */
    private static JsonObject names(Store s, String collection, Map<String, String> where) {
        JsonObject out = new JsonObject();
        for (com.google.gson.JsonElement e : s.collection(collection)) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> w : where.entrySet()) {
                match &= !o.has(w.getKey()) || within(w.getValue(), Store.text(o, w.getKey()));
            }
            if (match) {
                out.addProperty(Store.text(o, "id"), Store.text(o, "name"));
            }
        }
        return out;
    }

    private static boolean within(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static JsonObject data(JsonObject o) {
        JsonObject w = new JsonObject();
        w.add("data", o);
        return w;
    }
}
