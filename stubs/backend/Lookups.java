// Stand-in for the app's server: the shared lookup lists (divisions, blocks, locations, sub-locations, departments, work departments, employees, technicians, suppliers, assets) that several modules read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

class Lookups {

    static void install(Backend b) {
        Store s = b.store();

        // Departments {data:[{api_id, name, code, status "Show"}]}, search[name] a part of the name: Visitor_passrequest_fragment, New_passrequest_fragment, Edit_pass_request_fragment, New_gatepass_request, New_VehicleBooking, AssetVerification, Assetlist_adapter.
        b.route("GET", "api/admin/department/department", r -> {
            String name = r.param("search[name]");
            JsonArray data = new JsonArray();
            for (JsonElement e : s.collection("departments")) {
                JsonObject d = e.getAsJsonObject();
                if (name == null || Store.text(d, "name").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                    JsonObject o = d.deepCopy();
                    o.addProperty("api_id", Store.text(d, "id"));
                    o.addProperty("status", "Active".equals(Store.text(d, "status")) ? "Show" : "Hide");
                    data.add(o);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Backend.Reply.json(200, reply);
        });

        // Employees {total_count, items:[{data:{uid, name, code, department_id (name), departmentid}}]}, q a part of name or code, companyId, divisionId, department_id: Visitor_passrequest_fragment, New_passrequest_fragment, Edit_pass_request_fragment, AddServiceRequest_Fragment, AddWorkorder_Fragment, Assetlist_adapter, New_VehicleBooking, YourTrips_fragment.
        b.route("GET", "api/admin/company/employee/list", r -> {
            String q = r.param("q") == null ? "" : r.param("q").toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("employees")) {
                JsonObject emp = e.getAsJsonObject();
                if ((Store.text(emp, "name").toLowerCase(Locale.ROOT).contains(q) || Store.text(emp, "code").toLowerCase(Locale.ROOT).contains(q))
                        && matches(r.param("companyId"), emp, "company_id") && matches(r.param("divisionId"), emp, "division_id")
                        && matches(r.param("department_id"), emp, "department_id")) {
                    JsonObject d = new JsonObject();
                    d.add("uid", emp.get("id"));
                    d.add("name", emp.get("name"));
                    d.add("code", emp.get("code"));
                    JsonObject dept = s.findBy("departments", "id", Store.text(emp, "department_id"));
                    d.addProperty("department_id", Store.text(dept, "name"));
                    d.add("departmentid", emp.get("department_id"));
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

        // A company's divisions as {"<id>": "<name>"}: New_passrequest_fragment, New_gatepass_request, AddServiceRequest_Fragment, AddWorkorder_Fragment, AssetTagging, AssetVerification and the other division pickers.
        b.route("GET", "api/admin/company/division/list/{company}", r -> {
            JsonObject reply = new JsonObject();
            for (JsonElement e : s.collection("divisions")) {
                JsonObject d = e.getAsJsonObject();
                if (Store.text(d, "company_id").equals(r.pathParams.get("company"))) {
                    reply.add(Store.text(d, "id"), d.get("name"));
                }
            }
            return Backend.Reply.json(200, reply);
        });

        // A division's blocks as {"data": {"<id>": "<name>"}}: New_passrequest_fragment, Edit_pass_request_fragment, AddServiceRequest_Fragment, ViewWorkOrderDetails, AssetVerification, AssetTagging.
        b.route("GET", "api/admin/block/list/{company}/{division}", r -> {
            JsonObject data = new JsonObject();
            for (JsonElement e : s.collection("blocks")) {
                JsonObject o = e.getAsJsonObject();
                if (Store.text(o, "company_id").equals(r.pathParams.get("company")) && Store.text(o, "division_id").equals(r.pathParams.get("division"))) {
                    data.add(Store.text(o, "id"), o.get("name"));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Backend.Reply.json(200, reply);
        });

        // Sub-locations whose name or code holds q, with their location, section, block and division (names, and ids as *_api),
        // narrowed by divisionId, blockId, sectionId, locationId when given: {total_count, items:[{data:{...}}]}: New_passrequest_fragment,
        // Edit_pass_request_fragment, AddServiceRequest_Fragment, ViewWorkOrderDetails, AssetVerification, AssetTagging, LocationInspectionFragment.
        b.route("GET", "api/admin/location/list/sub_location", r -> {
            String q = r.param("q") == null ? "" : r.param("q").toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("sub_locations")) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject loc = s.findBy("locations", "id", Store.text(sub, "location_id"));
                JsonObject block = loc == null ? null : s.findBy("blocks", "id", Store.text(loc, "block_id"));
                JsonObject section = loc == null ? null : s.findBy("sections", "id", Store.text(loc, "section_id"));
                JsonObject division = loc == null ? null : s.findBy("divisions", "id", Store.text(loc, "division_id"));
                if (!(Store.text(sub, "name").toLowerCase(Locale.ROOT).contains(q) || Store.text(sub, "code").toLowerCase(Locale.ROOT).contains(q))
                        || !matches(r.param("divisionId"), loc, "division_id") || !matches(r.param("blockId"), loc, "block_id")
                        || !matches(r.param("sectionId"), loc, "section_id") || !matches(r.param("locationId"), sub, "location_id")) {
                    continue;
                }
                JsonObject d = new JsonObject();
                d.add("name", sub.get("name"));
                d.addProperty("code", Store.text(sub, "code"));
                d.addProperty("sublocation_id_api", Store.text(sub, "id"));
                d.addProperty("location_id_api", Store.text(loc, "id"));
                d.addProperty("location_id", Store.text(loc, "name"));
                d.addProperty("section_id_api", Store.text(section, "id"));
                d.addProperty("section_id", Store.text(section, "name"));
                d.addProperty("block_id_api", Store.text(block, "id"));
                d.addProperty("block_id", Store.text(block, "name"));
                d.addProperty("division_id_api", Store.text(division, "id"));
                d.addProperty("division_id", Store.text(division, "name"));
                JsonObject item = new JsonObject();
                item.add("data", d);
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total_count", items.size());
            reply.add("items", items);
            return Backend.Reply.json(200, reply);
        });
    }

    private static boolean matches(String wanted, JsonObject o, String field) {
        return wanted == null || wanted.isEmpty() || wanted.equals(Store.text(o, field));
    }
}
