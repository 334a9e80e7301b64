// Stand-in for the app's server: the gate pass endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Gate passes (asset transfers) as Gatepass_main_activity, GatePass_Activity, ViewGatepass_details and
 * New_gatepass_request read them: list and look-up by ref, request a new one, sign out and sign in with a signature
 * uploaded first (api/admin/upload, see ServiceRequests) to the URL the unsigned pass carries in sign_out_image / sign_in_image.
 */
class GatePasses {

    static final String COLLECTION = "asset_transfers";

    static void install(Backend b) {
        Store s = b.store();

        // Newest first: the list screen loads the first page only.
        b.route("GET", "api/admin/assets/transfer", r -> {
            List<JsonObject> passes = s.filter(COLLECTION, r.query);
            Collections.reverse(passes);
            JsonObject page = Store.page(passes, r.intParam("page", 1), r.intParam("per_page", 10));
            JsonArray views = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) {
                views.add(view(b, e.getAsJsonObject()));
            }
            page.add("data", views);
            return Backend.Reply.json(200, page);
        });

        b.route("POST", "api/admin/assets/transfer", r -> {
            JsonObject f = r.fields();
            if (Store.text(f, "department_id").isEmpty()) {
                return Backend.Reply.refusal(422, "The department field is required.");
            }
            if ("1".equals(Store.text(f, "returnable")) && Store.text(f, "returnable_date").isEmpty()) {
                return Backend.Reply.refusal(422, "The returnable date field is required when returnable is 1.");
            }
            f.addProperty("transfer_status", "Requested");
            f.addProperty("status", "Active");
            f.addProperty("user_id", r.user.get("id").getAsLong());
            f.add("asset_list", new JsonArray());
            JsonObject created = s.create(COLLECTION, f);
            created.addProperty("ref", "AT-" + (1000 + created.get("id").getAsLong()));
            JsonObject reply = new JsonObject();
            reply.add("data", view(b, created));
            return Backend.Reply.json(201, reply);
        });

        // Sign out / sign in (AssetTransferImage): the signer and the uploaded image; the app counts 201 as done.
        b.route("PUT", "api/admin/assets/transfer/{id}", r -> {
            JsonObject pass = s.find(COLLECTION, r.id());
            if (pass == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject f = r.fields();
            String status = Store.text(pass, "transfer_status");
            if (!status.equalsIgnoreCase("transit") && !status.equalsIgnoreCase("issued")) {
                return Backend.Reply.refusal(422, "The gate pass is " + status + ".");
            }
            JsonObject change = new JsonObject();
            for (String side : new String[] {"sign_out", "sign_in"}) {
                if (!f.has(side + "_image") || !f.get(side + "_image").isJsonObject()) {
                    continue;
                }
                if (!Store.text(pass, side + "_by").isEmpty()) {
                    return Backend.Reply.refusal(422, "The gate pass is already signed " + side.substring(5) + ".");
                }
                if (side.equals("sign_in") && Store.text(pass, "sign_out_by").isEmpty()) {
                    return Backend.Reply.refusal(422, "The gate pass is not signed out yet.");
                }
                change.addProperty(side + "_by", Store.text(f, side + "_by"));
                change.addProperty(side + "_time", Store.now());
                change.add(side + "_image", f.get(side + "_image"));
                change.addProperty("transfer_status", side.equals("sign_out") ? "Transit" : "Returned");
            }
            if (change.size() == 0) {
                return Backend.Reply.refusal(422, "The signature is required.");
            }
            JsonObject reply = new JsonObject();
            reply.add("data", view(b, s.update(COLLECTION, r.id(), change)));
            return Backend.Reply.json(201, reply);
        });
    }

    /** A pass as the screens read it: names for the ids, created_datetime.date, and the sign images as upload URL or {url}. */
    static JsonObject view(Backend b, JsonObject pass) {
        Store s = b.store();
        JsonObject o = pass.deepCopy();
        String id = Store.text(pass, "id");
        o.addProperty("id", id);
        o.addProperty("api_id", id);
        for (Map.Entry<String, String> ref : Map.of("company_id", "companies", "division_id", "divisions",
                "block_id", "blocks", "section_id", "sections", "location_id", "locations",
                "sublocation_id", "sub_locations").entrySet()) {
            for (String side : new String[] {"issue_", "receving_"}) {
                o.addProperty(side + ref.getKey(), Lookups.name(s, ref.getValue(), Store.text(pass, side + ref.getKey())));
            }
        }
        o.addProperty("employee_id", Lookups.name(s, "employees", Store.text(pass, "employee_id")));
        o.addProperty("supplier_id", Lookups.name(s, "suppliers", Store.text(pass, "supplier_id")));
        o.addProperty("user_id", Lookups.name(s, "users", Store.text(pass, "user_id")));
        JsonObject created = new JsonObject();
        created.addProperty("date", Store.text(pass, "created_at") + ".000000");
        o.add("created_datetime", created);
        for (String side : new String[] {"sign_out", "sign_in"}) {
            String signer = Store.text(pass, side + "_by");
            o.addProperty(side + "_by", Lookups.name(s, "users", signer).isEmpty() ? signer : Lookups.name(s, "users", signer));
            if (signer.isEmpty()) {
                o.addProperty(side + "_image", b.baseUrl() + "api/admin/upload/asset_transfer");
            } else {
                JsonObject image = pass.getAsJsonObject(side + "_image").deepCopy();
                image.addProperty("url", b.baseUrl() + "api/admin/upload/" + Store.text(image, "folder") + "/" + Store.text(image, "file"));
                o.add(side + "_image", image);
            }
        }
        return o;
    }


}
