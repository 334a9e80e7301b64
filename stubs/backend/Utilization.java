// Stand-in for the app's server: the asset utilization and maintenance contract report endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Utilization {

    private static final String[] CONTRACT_STATUSES = {"Expired", "Renew In Process", "Terminated", "Renewed", "To Expire"};

    static void install(Backend b) {
        Store s = b.store();

        // Asset_utalization_mainActivity: newest first, q over what a row shows, 10 a page
        b.route("GET", "api/admin/assets/asset_utilization", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : s.filter("asset_utilizations", new LinkedHashMap<>())) {
                JsonObject view = utilization(s, u);
                if (Lookups.has(view, "trans_no", r.param("q")) || Lookups.has(view, "asset_name", r.param("q"))
                        || Lookups.has(view, "asset_id", r.param("q")) || Lookups.has(view, "remarks", r.param("q"))) {
                    rows.add(view);
                }
            }
            Collections.reverse(rows);
            JsonObject page = Store.page(rows, r.intParam("page", 1), r.intParam("per_page", 10));
            page.getAsJsonObject("meta").getAsJsonObject("pagination").add("links", new JsonArray());
            return Backend.Reply.json(200, page);
        });

        // Create_Asset_utalization: form company_id, division_id, trans_date, asset_id, unit, transactions, amount, remarks, entry_date
        b.route("POST", "api/admin/assets/asset_utilization", r -> {
            JsonObject f = r.fields();
            for (String[] required : new String[][] {{"trans_date", "trans date"}, {"asset_id", "asset"}, {"unit", "unit"},
                    {"transactions", "transactions"}}) {
                if (Store.text(f, required[0]).trim().isEmpty()) {
                    return Backend.Reply.refusal(422, "The " + required[1] + " field is required.");
                }
            }
            if (!Store.text(f, "asset_id").matches("\\d+") || s.find("assets", Long.parseLong(Store.text(f, "asset_id"))) == null) {
                return Backend.Reply.refusal(422, "The selected asset is invalid.");
            }
            f.add("user_id", r.user.get("id"));
            JsonObject u = s.create("asset_utilizations", f);
            s.update("asset_utilizations", u.get("id").getAsLong(), trans(u));
            return Backend.Reply.json(201, Lookups.wrap(utilization(s, u)));
        });

        // AssetUtilizationAdapter: 202 with a message
        b.route("DELETE", "api/admin/assets/asset_utilization/{id}", r -> s.delete("asset_utilizations", r.id())
                ? Backend.Reply.message(202, "Asset utilization deleted successfully")
                : Backend.Reply.message(404, "Not Found"));

        // Contract_management_mainfragment: contracts ending in [search[end_date_from], search[end_date_to]] (yyyy-MM-dd),
        // the other search[...] filters, status; status_counts over all statuses; 10 a page
        b.route("GET", "api/v1/admin/maintenance_contract", r -> {
            Map<String, List<String>> query = new LinkedHashMap<>(r.query);
            String from = r.param("search[end_date_from]");
            String to = r.param("search[end_date_to]");
            query.remove("search[end_date_from]");
            query.remove("search[end_date_to]");
            String status = r.param("status");
            query.remove("status");
            for (String[] bound : new String[][] {{from, "from"}, {to, "to"}}) {
                if (bound[0] != null && !bound[0].isEmpty() && !bound[0].matches("\\d{4}-\\d{2}-\\d{2}")) {
                    return Backend.Reply.refusal(422, "The search.end date " + bound[1] + " does not match the format Y-m-d.");
                }
            }
            JsonObject counts = new JsonObject();
            for (String st : CONTRACT_STATUSES) {
                counts.addProperty(st, 0);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.filter("maintenance_contracts", query)) {
                String end = Store.text(c, "end_date");
                if ((from == null || from.isEmpty() || end.compareTo(from) >= 0) && (to == null || to.isEmpty() || end.compareTo(to) <= 0)) {
                    String st = Store.text(c, "status");
                    if (counts.has(st)) {
                        counts.addProperty(st, counts.get(st).getAsInt() + 1);
                    }
                    if (status == null || status.isEmpty() || status.equals(st)) {
                        rows.add(contract(s, c));
                    }
                }
            }
            JsonObject page = Store.page(rows, r.intParam("page", 1), r.intParam("per_page", 10));
            page.add("status_counts", counts);
            return Backend.Reply.json(200, page);
        });
    }

    /** The reference number of a new record, from its id. */
    private static JsonObject trans(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("trans_no", String.format(Locale.US, "AU-%04d", u.get("id").getAsLong()));
        return o;
    }

    /** A utilization row as the list shows it: names where the record holds ids. */
    static JsonObject utilization(Store s, JsonObject u) {
        JsonObject o = u.deepCopy();
        JsonObject a = Store.text(u, "asset_id").matches("\\d+") ? s.find("assets", u.get("asset_id").getAsLong()) : null;
        o.addProperty("asset_id", Store.text(a, "rfc"));
        o.addProperty("asset_name", Store.text(a, "name"));
        o.addProperty("category_id", Lookups.name(s, "categories", Store.text(a, "category_id")));
        o.addProperty("subcategory_id", Lookups.name(s, "sub_categories", Store.text(a, "subcategory_id")));
        o.addProperty("division_id", Lookups.name(s, "divisions", Store.text(u, "division_id")));
        o.addProperty("user_id", Lookups.name(s, "users", Store.text(u, "user_id")));
        return o;
    }

    /** A contract row as the report shows it: names where the record holds ids. */
    static JsonObject contract(Store s, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("division_id", Lookups.name(s, "divisions", Store.text(c, "division_id")));
        o.addProperty("workdepartmentid", Lookups.name(s, "work_departments", Store.text(c, "workdepartmentid")));
        o.addProperty("custodian_id", Lookups.name(s, "employees", Store.text(c, "custodian_id")));
        o.addProperty("service_company_id", Lookups.name(s, "suppliers", Store.text(c, "service_company_id")));
        o.addProperty("customer_id", Lookups.name(s, "customers", Store.text(c, "customer_id")));
        return o;
    }
}
