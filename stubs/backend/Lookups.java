// Stand-in for the app's server: the shared lookup lists (divisions, blocks, locations, sub-locations, departments, work departments, employees, technicians, suppliers, assets) that several modules read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;

class Lookups {

    static void install(Backend b) {
        Store s = b.store();

        // Divisions of a company as {id: name}: New_VehicleBooking, AddReferalSourceFragment, EditReferral_sourceFragment, AddReferralDetailsFragment, and the other division pickers.
        b.route("GET", "api/admin/company/division/list/{company}", r -> {
            JsonObject out = new JsonObject();
            for (JsonObject d : s.filter("divisions", Map.of("company_id", List.of(r.pathParams.get("company"))))) {
                out.addProperty(Store.text(d, "id"), Store.text(d, "name"));
            }
            return Backend.Reply.json(200, out);
        });

        // Departments as data[] {api_id, name, code, status "Show"/"Hide"}; search[name]=: New_VehicleBooking, New_passrequest_fragment, Edit_pass_request_fragment, Visitor_passrequest_fragment, New_gatepass_request, Assetlist_adapter.
        b.route("GET", "api/admin/department/department", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : s.filter("departments", r.query)) {
                JsonObject o = d.deepCopy();
                o.addProperty("api_id", Store.text(d, "id"));
                o.addProperty("codename", Store.text(d, "code") + " - " + Store.text(d, "name"));
                o.addProperty("status", "Active".equalsIgnoreCase(Store.text(d, "status")) ? "Show" : "Hide");
                data.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 200);
            out.add("data", data);
            return Backend.Reply.json(200, out);
        });

        // Employees as {total_count, items[{data{uid, name, code, department_id: department name, departmentid}}]}; q= name or code, companyId=, divisionId=, department_id=: YourTrips_fragment, New_VehicleBooking, and the other employee pickers.
        b.route("GET", "api/admin/company/employee/list", r -> {
            String q = r.param("q") == null ? "" : r.param("q").toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            for (JsonObject e : s.filter("employees", Map.of())) {
                if (!matches(e, "company_id", r.param("companyId")) || !matches(e, "division_id", r.param("divisionId"))
                        || !matches(e, "department_id", r.param("department_id"))
                        || !(Store.text(e, "name").toLowerCase(Locale.ROOT).contains(q) || Store.text(e, "code").toLowerCase(Locale.ROOT).contains(q))) {
                    continue;
                }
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
            JsonObject out = new JsonObject();
            out.addProperty("total_count", items.size());
            out.add("items", items);
            return Backend.Reply.json(200, out);
        });

        // Suppliers of a company as {data: {id: name}}: YourTrip_startjourney_fragment (trip expenses), AddWorkorder_Fragment, EditWorkOrder_Fragment.
        b.route("GET", "api/admin/supplier/list/{company}", r -> {
            JsonObject data = new JsonObject();
            for (JsonObject d : s.filter("suppliers", Map.of("company_id", List.of(r.pathParams.get("company"))))) {
                data.addProperty(Store.text(d, "id"), Store.text(d, "name"));
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Backend.Reply.json(200, out);
        });
    }

    /** An empty or absent wanted value matches everything. */
    private static boolean matches(JsonObject o, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(Store.text(o, field));
    }
}
