// Stand-in for the app's server: the asset verification and tagging endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Assets {

    /** The status letters the app posts and the words it reads back. */
    private static final Map<String, String> STATUS = Map.of("V", "Verified", "M", "Missing", "N", "New");

    static void install(Backend b) {
        Store s = b.store();

        // AssetVerification_Scanning: the verification rows saved for a date and sub-location
        b.route("GET", "api/admin/assets/asset/asset_verification", r -> {
            JsonArray data = new JsonArray();
            Map<String, List<String>> query = Lookups.split(r.query);
            query.remove("department_id"); // the rows carry the verifier's departments, not the filter's
            query.remove("work_department_id");
            for (JsonObject v : s.filter("asset_verifications", query)) {
                JsonObject o = v.deepCopy();
                JsonObject a = Store.text(v, "asset_id").matches("\\d+") ? s.find("assets", v.get("asset_id").getAsLong()) : null;
                o.addProperty("asset", a == null ? "" : Store.text(a, "name"));
                if (a != null) {
                    o.addProperty("asset_uid", a.get("id").getAsLong());
                    o.addProperty("assetid", Store.text(a, "asset_code"));
                }
                o.add("used_by_id", v.get("used_by"));
                data.add(o);
            }
            return Backend.Reply.json(200, Lookups.wrap(data));
        });

        // AssetVerification_Scanning: {"data": [rows]}; a row with the id of a saved one updates it
        b.route("POST", "api/admin/assets/asset/asset_verification", r -> {
            JsonElement rows = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("data") : null;
            if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
                return Backend.Reply.refusal(422, "No assets to verify.");
            }
            JsonArray saved = new JsonArray();
            for (JsonElement e : rows.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (Store.text(row, "verification_date").isEmpty() || Store.text(row, "sublocation_id").isEmpty()) {
                    return Backend.Reply.refusal(422, "The verification date and sub location are required.");
                }
                row.addProperty("status", STATUS.getOrDefault(Store.text(row, "status"), Store.text(row, "status")));
                String id = Store.text(row, "id");
                row.remove("id");
                JsonObject old = id.matches("\\d+") ? s.find("asset_verifications", Long.parseLong(id)) : null;
                saved.add(old == null ? s.create("asset_verifications", row) : s.update("asset_verifications", old.get("id").getAsLong(), row));
            }
            JsonObject o = Lookups.wrap(saved);
            o.addProperty("message", "Asset verification saved successfully");
            return Backend.Reply.json(201, o);
        });

        // AssetVerification_Scanning, Assetverification_Amrutha: the assets of a place (AssetforVerificationResponse)
        b.route("GET", "api/admin/assets/asset/verification", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.filter("assets", Lookups.split(r.query))) {
                rows.add(Lookups.wrap(Lookups.asset(s, a)));
            }
            return Backend.Reply.json(200, Lookups.items(rows));
        });

        // Assetlist_adapter (details), Assetverification_Amrutha (bar_code only): update an asset, named by the "id" the lists
        // carry (its asset code); a bar code is unique
        b.route("PUT", "api/admin/assets/asset/asset/{id}", r -> {
            JsonObject a = s.findBy("assets", "asset_code", r.pathParams.get("id"));
            if (a == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject fields = r.fields();
            for (String key : fields.keySet()) {
                if (Store.text(fields, key).isEmpty() || Store.text(fields, key).equals("null")) {
                    fields.add(key, JsonNull.INSTANCE); // the form sends unknown ids as "" or "null"
                }
            }
            if (fields.has("name") && Store.text(fields, "name").trim().isEmpty()) {
                return Backend.Reply.refusal(422, "The name field is required.");
            }
            String code = Store.text(fields, "bar_code");
            JsonObject other = code.isEmpty() ? null : s.findBy("assets", "bar_code", code);
            if (other != null && !other.get("id").equals(a.get("id"))) {
                return Backend.Reply.refusal(422, "The bar code has already been taken.");
            }
            if (fields.has("model_make")) {
                fields.add("model", fields.remove("model_make"));
            }
            if (fields.has("primary_asset")) {
                fields.add("parent_id", fields.remove("primary_asset"));
            }
            return Backend.Reply.json(200, Lookups.wrap(Lookups.asset(s, s.update("assets", a.get("id").getAsLong(), fields))));
        });

        // Assetverification_Amrutha: audit an asset in the audit that is open
        b.route("POST", "api/admin/asset_audit/asset_audit/audit_via_app", r -> {
            JsonObject audit = s.findBy("asset_audits", "status", "Open");
            String assetId = r.param("asset_id");
            JsonObject a = assetId != null && assetId.matches("\\d+") ? s.find("assets", Long.parseLong(assetId)) : null;
            if (audit == null) {
                return Backend.Reply.refusal(422, "No asset audit is in progress.");
            }
            if (a == null) {
                return Backend.Reply.refusal(422, "The selected asset is invalid.");
            }
            if (!s.filter("asset_audit_entries", Lookups.query("asset_audit_id", Store.text(audit, "id"), "asset_id", assetId)).isEmpty()) {
                return Backend.Reply.refusal(422, "The asset is already audited in " + Store.text(audit, "name") + ".");
            }
            JsonObject entry = new JsonObject();
            entry.add("asset_audit_id", audit.get("id"));
            entry.add("asset_id", a.get("id"));
            entry.add("user_id", r.user.get("id"));
            for (String f : new String[] {"custodian_id", "department_id", "sublocation_id", "used_by", "serial_no"}) {
                entry.add(f, a.has(f) ? a.get(f) : null);
            }
            JsonObject o = Lookups.wrap(s.create("asset_audit_entries", entry));
            o.addProperty("message", "Asset audited successfully");
            return Backend.Reply.json(201, o);
        });
    }

}
