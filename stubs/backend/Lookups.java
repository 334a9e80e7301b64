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
    }

    private static boolean matches(String wanted, JsonObject o, String field) {
        return wanted == null || wanted.isEmpty() || wanted.equals(Store.text(o, field));
    }
}
