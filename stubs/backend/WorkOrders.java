// Stand-in for the app's server: the work order endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class WorkOrders {

    static final String WO = "work_orders";
    static final String DAYS = "sun,mon,tue,wed,thu,fri,sat,all";

    static void install(Backend b) {
        Store s = b.store();

        // ViewWorkorder_Fragment: work_status is a comma-joined list, technician_id one user id, q a free text.
        b.route("GET", "api/admin/work_order/work_order", r -> {
            List<String> statuses = csv(r.param("work_status"));
            String tech = r.param("technician_id");
            String q = r.param("q");
            List<JsonObject> rows = new ArrayList<>();
            JsonObject counts = new JsonObject();
            for (JsonElement e : s.collection(WO)) {
                JsonObject row = listView(s, e.getAsJsonObject());
                if (tech != null && !tech.isEmpty() && !ids(e.getAsJsonObject().get("technician_id")).contains(tech)) {
                    continue;
                }
                if (q != null && !q.isEmpty() && !contains(row, q)) {
                    continue;
                }
                String st = Store.text(row, "work_status");
                counts.addProperty(st, counts.has(st) ? counts.get(st).getAsInt() + 1 : 1);
                if (statuses.isEmpty() || statuses.stream().anyMatch(st::equalsIgnoreCase)) {
                    rows.add(row);
                }
            }
            if (!"ASC".equalsIgnoreCase(r.param("order"))) {
                Collections.reverse(rows);
            }
            JsonObject page = Store.page(rows, r.intParam("page", 1), r.intParam("per_page", 10));
            page.getAsJsonObject("meta").add("work_status_counts", counts);
            return Backend.Reply.json(200, page);
        });

        // WorkOrderFragment and every tab, EditserviceRequest_fragment: one work order (WorkData).
        b.route("GET", "api/admin/work_order/data/{id}", r -> {
            JsonObject wo = s.find(WO, r.id());
            return wo == null ? Backend.Reply.message(404, "Not Found") : Backend.Reply.json(200, wrap(dataView(s, wo, b)));
        });

        // AddWorkorder_Fragment (createWorkOrder / createWorkOrdertask): answers the new id and the address its photo goes to.
        b.route("POST", "api/admin/work_order/work_order", r -> {
            JsonObject f = nested(r.fields());
            for (String k : new String[] {"work_due", "category", "request_type", "work_priority", "workorder_type"}) {
                if (Store.text(f, k).isEmpty()) {
                    return Backend.Reply.refusal(422, "The " + k.replace('_', ' ') + " field is required.");
                }
            }
            if (!"Task".equals(Store.text(f, "category")) && Store.text(f, "sublocationid").isEmpty()) {
                return Backend.Reply.refusal(422, "The sublocationid field is required.");
            }
            if (!f.has("technician_id")) {
                f.add("technician_id", new JsonArray());
            }
            f.addProperty("status", ids(f.get("technician_id")).isEmpty() ? "Pending" : "Assigned");
            if (Store.text(f, "servicerequest_id").isEmpty()) {
                f.addProperty("servicerequest_id", 0);
            }
            JsonObject wo = s.create(WO, f);
            JsonObject sr = s.findBy(ServiceRequests.SR, "id", Store.text(wo, "servicerequest_id"));
            if (sr != null) {
                // a work order against a request: the request now names it (and leaves the "Against" list)
                JsonObject link = new JsonObject();
                link.addProperty("workorder_no", wo.get("id").getAsLong());
                link.addProperty("workorder_date", Store.text(wo, "created_at"));
                s.update(ServiceRequests.SR, sr.get("id").getAsLong(), link);
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.text(wo, "id"));
            d.addProperty("ref", "WO-" + Store.text(wo, "id"));
            d.addProperty("image", b.baseUrl() + "api/admin/work_order/upload");
            return Backend.Reply.json(201, wrap(d));
        });

        // EditWorkOrder_Fragment (form), the checklist and calibration tabs (form, bracketed keys), the available days,
        // image and signature (JSON bodies): the fields given replace the stored ones.
        b.route("PUT", "api/admin/work_order/work_order/{id}", r -> {
            JsonObject wo = s.find(WO, r.id());
            if (wo == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject f = nested(r.fields());
            if (f.has("work_status")) {
                f.add("status", f.remove("work_status"));
            }
            if (f.has("setvalue") && f.get("setvalue").isJsonObject()) {
                // setvalue[row][column] readings kept as rows of columns
                JsonArray rows = new JsonArray();
                for (int i = 0; f.getAsJsonObject("setvalue").has(String.valueOf(i)); i++) {
                    JsonObject row = f.getAsJsonObject("setvalue").getAsJsonObject(String.valueOf(i));
                    JsonArray cols = new JsonArray();
                    for (int c = 0; row.has(String.valueOf(c)); c++) {
                        cols.add(row.get(String.valueOf(c)));
                    }
                    rows.add(cols);
                }
                f.add("setvalue", rows);
            }
            wo = s.update(WO, r.id(), f);
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.text(wo, "id"));
            d.addProperty("status", Store.text(wo, "status"));
            JsonObject out = wrap(d);
            out.addProperty("code", 200);
            return Backend.Reply.json(200, out);
        });

        // WorkDetailsFragment: the work entries of a work order, a raw array of {"data": entry}.
        b.route("GET", "api/admin/work_order/work_order/adminlistdetails/table/{wo}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : entries(s, r.pathParams.get("wo"))) {
                JsonObject row = new JsonObject();
                row.add("data", e);
                out.add(row);
            }
            return Backend.Reply.json(200, out);
        });

        // WorkDetailsFragment (addWork / addWorkrealtimedisabled): a new entry of the logged-in technician; without an
        // end time it stays open ("00:00:00"). 422 while the technician has an open entry. The entry's status becomes
        // the work order's.
        b.route("POST", "api/admin/work_order/work_order/adminlistdetails_add/{wo}", r -> {
            JsonObject wo = s.find(WO, Long.parseLong(r.pathParams.get("wo")));
            if (wo == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            String user = Store.text(r.user, "id");
            for (JsonObject e : entries(s, r.pathParams.get("wo"))) {
                if (Store.text(e, "technician_id").equals(user) && Store.text(e, "end_time").equals("00:00:00")) {
                    return Backend.Reply.refusal(422, "There is an open work entry for this work order.");
                }
            }
            JsonObject f = r.fields();
            JsonObject e = new JsonObject();
            e.addProperty("work_order_id", wo.get("id").getAsLong());
            e.addProperty("technician_id", user);
            e.addProperty("name", Store.text(r.user, "name"));
            e.addProperty("start_date", Store.text(f, "date"));
            e.addProperty("start_time", seconds(Store.text(f, "start_time")));
            e.addProperty("end_date", f.has("end_time") ? Store.text(f, "date") : "");
            e.addProperty("end_time", f.has("end_time") ? seconds(Store.text(f, "end_time")) : "00:00:00");
            e.addProperty("description", Store.text(f, "description"));
            e.addProperty("status", Store.text(f, "status"));
            e.addProperty("mode_of_support", Store.text(f, "mode_of_support"));
            e.addProperty("hrcost", "0");
            e = s.create("work_details", e);
            status(s, wo, Store.text(f, "status"));
            JsonObject reply = new JsonObject();
            reply.addProperty("id", e.get("id").getAsLong());
            reply.addProperty("work_status", Store.text(wo, "status"));
            return Backend.Reply.json(201, reply);
        });

        // WorkDetails_adapter (workstatusedit): closes or changes an entry; 201 when saved, with the work order as
        // EditWork_status reads it (technician_id a list).
        b.route("PUT", "api/admin/work_order/work_order/adminlistdetails_edit/{wo}/{id}", r -> {
            JsonObject e = s.find("work_details", r.id());
            if (e == null || !Store.text(e, "work_order_id").equals(r.pathParams.get("wo"))) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject f = r.fields();
            if (f.has("end_time")) {
                f.addProperty("end_time", seconds(Store.text(f, "end_time")));
            }
            s.update("work_details", r.id(), f);
            JsonObject wo = s.find(WO, Long.parseLong(r.pathParams.get("wo")));
            if (f.has("status")) {
                status(s, wo, Store.text(f, "status"));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", wo.get("id").getAsLong());
            reply.addProperty("ref", "WO-" + Store.text(wo, "id"));
            reply.addProperty("work_status", Store.text(wo, "status"));
            JsonArray technicians = new JsonArray();
            ids(wo.get("technician_id")).forEach(technicians::add);
            reply.add("technician_id", technicians);
            return Backend.Reply.json(201, reply);
        });

        // WorkDetails_adapter (workstatusdelete): 202 when deleted.
        b.route("DELETE", "api/admin/work_order/work_order/adminlistdetails_del/{wo}/{id}", r -> {
            JsonObject e = s.find("work_details", r.id());
            if (e == null || !Store.text(e, "work_order_id").equals(r.pathParams.get("wo"))) {
                return Backend.Reply.message(404, "Not Found");
            }
            s.delete("work_details", r.id());
            return Backend.Reply.message(202, "Deleted successfully");
        });

        // WorkOrder_material: materials whose code or name holds q, {"total_count", "items": [material]}.
        b.route("GET", "api/admin/material/search/material", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("materials")) {
                String q = r.param("q");
                if (q == null || q.isEmpty() || contains(e.getAsJsonObject(), q)) {
                    items.add(e);
                }
            }
            return Backend.Reply.json(200, itemsOf(items));
        });

        // WorkOrder_material: the receipts (batches) of a material, for a work department when one is given,
        // each with its manufacturer: {"total_count", "items": [{id, name, serial_no, expiry_date, manufacturer: {...}}]}.
        b.route("GET", "api/admin/material/search/material_receipt", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("material_receipts")) {
                JsonObject m = e.getAsJsonObject();
                if (Store.text(m, "material_id").equals(r.param("materialId"))
                        && Lookups.matches(m, "work_department_id", r.param("workdepartmentId"))) {
                    JsonObject v = m.deepCopy();
                    v.add("manufacturer", s.find("manufacturers", num(m, "manufacturer_id")));
                    items.add(v);
                }
            }
            return Backend.Reply.json(200, itemsOf(items));
        });

        // WorkOrder_material: the stores (the work departments), {"items": [{store_id, name}]}.
        b.route("GET", "api/admin/work_department/search/work_department", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.collection("work_departments")) {
                JsonObject st = new JsonObject();
                st.addProperty("store_id", Store.text(e.getAsJsonObject(), "id"));
                st.addProperty("name", Store.text(e.getAsJsonObject(), "name"));
                items.add(st);
            }
            return Backend.Reply.json(200, itemsOf(items));
        });

        // WorkOrder_material: the material used on a work order, a raw array of rows (ViewMaterial).
        b.route("GET", "api/admin/work_order/work_order/adminmateriallistdetails/table/{wo}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.collection("work_materials")) {
                if (Store.text(e.getAsJsonObject(), "work_order_id").equals(r.pathParams.get("wo"))) {
                    out.add(e);
                }
            }
            return Backend.Reply.json(200, out);
        });

        // WorkOrder_material (storeMaterial_Item / storeMaterial / storeMaterialwithapi): one material line; quantity and
        // description are required.
        b.route("POST", "api/admin/work_order/work_order/adminmateriallistdetails_add/{wo}", r -> {
            JsonObject wo = s.find(WO, Long.parseLong(r.pathParams.get("wo")));
            if (wo == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject f = r.fields();
            long qty = num(f, "quantity");
            if (qty <= 0 || Store.text(f, "description").isEmpty()) {
                return Backend.Reply.refusal(422, "The quantity and description fields are required.");
            }
            long price = Math.round(Double.parseDouble(Store.text(f, "price").isEmpty() ? "0" : Store.text(f, "price")));
            JsonObject m = new JsonObject();
            m.addProperty("work_order_id", wo.get("id").getAsLong());
            m.addProperty("user_id", r.user.get("id").getAsLong());
            m.addProperty("name", Store.text(r.user, "name"));
            m.addProperty("date", Store.text(f, "date2") + " 00:00:00");
            m.addProperty("material", Store.text(f, "material_name"));
            m.addProperty("material_type", num(f, "material_type"));
            m.addProperty("material_ref", Store.text(f, "material_ref"));
            m.addProperty("serial_no", Store.text(f, "serial_no"));
            m.addProperty("price", price);
            m.addProperty("quantity", qty);
            m.addProperty("total_amount", price * qty);
            m.addProperty("description", Store.text(f, "description"));
            for (String k : new String[] {"store_id", "manufacturer_id", "supplier_id", "unit"}) {
                if (f.has(k)) {
                    m.add(k, f.get(k));
                }
            }
            return Backend.Reply.json(201, wrap(s.create("work_materials", m)));
        });

        // Workorder_assettransfer_dialog: moves the work order's asset to the new sub-location (and its division); 201 when done.
        b.route("GET", "api/admin/work_order/work_order/update_sublocation", r -> {
            JsonObject q = queryObject(r);
            JsonObject wo = s.find(WO, num(q, "work_order_id"));
            JsonObject sub = s.find("sub_locations", num(q, "new_sublocation"));
            if (wo == null || sub == null || num(wo, "asset_id") == 0 || num(wo, "asset_id") != num(q, "asset_id")) {
                return Backend.Reply.message(422, "Invalid sub-location or asset");
            }
            JsonObject moved = new JsonObject();
            moved.addProperty("sublocation_id", num(sub, "id"));
            moved.addProperty("division_id", num(q, "new_div"));
            s.update("assets", num(wo, "asset_id"), moved);
            return Backend.Reply.message(201, "Asset transferred");
        });

        // AddWorkorder_Fragment, WO_Acknowledgement_fragemnt: the multipart upload of a photo or signature ("file").
        b.route("POST", "api/admin/work_order/upload", r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                return Backend.Reply.refusal(422, "The file field is required.");
            }
            JsonObject u = ServiceRequests.keep(s, "work_order", r.param("file"), file);
            u.addProperty("time", Store.now());
            u.addProperty("file", u.get("id").getAsString() + "-" + Store.text(u, "caption"));
            return Backend.Reply.json(201, u);
        });

    }

    /** A stored work order in the shape of the list rows (WorkOrderDetails). */
    static JsonObject listView(Store s, JsonObject wo) {
        JsonObject v = new JsonObject();
        long id = wo.get("id").getAsLong();
        v.addProperty("id", String.valueOf(id));
        v.addProperty("ref", "WO-" + id);
        v.addProperty("work_status", Store.text(wo, "status"));
        for (String k : new String[] {"category", "request_type", "work_priority", "work_due", "created_at", "updated_at",
                "asset_status", "sub_work", "job_type", "preferred_date", "workorder_type"}) {
            if (wo.has(k)) {
                v.add(k, wo.get(k));
            }
        }
        JsonObject wd = s.find("work_departments", num(wo, "workdepartmentid"));
        v.addProperty("workdepartmentid", Store.text(wd, "name"));
        v.addProperty("workdepartmentid_api", num(wo, "workdepartmentid"));
        v.addProperty("divisionid", Store.text(s.find("divisions", num(wo, "divisionid")), "name"));
        v.addProperty("sublocation_name", Store.text(s.find("sub_locations", num(wo, "sublocationid")), "name"));
        JsonObject asset = s.find("assets", num(wo, "asset_id"));
        v.addProperty("asset_id", Store.text(wo, "asset_id"));
        v.addProperty("asset", Store.text(asset, "name"));
        v.addProperty("asset_bar_code", Store.text(asset, "bar_code"));
        v.addProperty("servicerequest_id", num(wo, "servicerequest_id"));
        JsonArray techs = new JsonArray();
        ids(wo.get("technician_id")).forEach(techs::add);
        v.add("technician_id_api", techs);
        v.addProperty("technician_id", names(s, wo));
        return v;
    }

    /** A stored work order in the shape of api/admin/work_order/data (WorkData). */
    static JsonObject dataView(Store s, JsonObject wo, Backend b) {
        JsonObject v = wo.deepCopy();
        long id = wo.get("id").getAsLong();
        v.addProperty("id", String.valueOf(id));
        v.addProperty("status", Store.text(wo, "status"));
        // Dates go out as the screens parse them back: "dd MMM, yyyy".
        v.addProperty("work_due", display(Store.text(wo, "work_due")));
        v.addProperty("status_date", display(Store.text(wo, "status_date")));
        v.addProperty("created_at", display(Store.text(wo, "created_at")));
        // The screens show sub work and job type by name and find their ids by that name.
        v.addProperty("sub_work", Lookups.name(s, "pm_cali", Store.text(wo, "sub_work")));
        v.addProperty("job_type", Lookups.name(s, "pm_cali", Store.text(wo, "job_type")));
        JsonObject wd = s.find("work_departments", num(wo, "workdepartmentid"));
        v.addProperty("workdepartmentid", Store.text(wd, "name"));
        v.addProperty("workdepartmentid_api", num(wo, "workdepartmentid"));
        JsonObject div = s.find("divisions", num(wo, "divisionid"));
        v.addProperty("divisionid", Store.text(div, "name"));
        v.addProperty("division_name", Store.text(div, "name"));
        v.addProperty("divisionid_api", num(wo, "divisionid"));
        v.addProperty("sublocation_id", num(wo, "sublocationid"));
        v.addProperty("sublocation_name", Store.text(s.find("sub_locations", num(wo, "sublocationid")), "name"));
        JsonObject asset = s.find("assets", num(wo, "asset_id"));
        v.addProperty("asset_id", num(wo, "asset_id"));
        v.addProperty("asset_name", Store.text(asset, "name"));
        v.addProperty("asset_bar_code", Store.text(asset, "bar_code"));
        v.addProperty("servicerequest_id", num(wo, "servicerequest_id"));
        v.addProperty("estimated_amount", num(wo, "estimated_amount"));
        JsonArray techs = new JsonArray();
        ids(wo.get("technician_id")).forEach(techs::add);
        v.add("technician_id", techs);
        v.addProperty("technician_name", names(s, wo));
        v.addProperty("requestedby_name", Store.text(s.find("employees", num(wo, "requested_by")), "name"));
        v.addProperty("supplier_name", Store.text(s.find("suppliers", num(wo, "suppliers_id")), "name"));
        JsonElement days = wo.get("available_days");
        if (days != null && days.isJsonPrimitive()) {
            days = JsonParser.parseString(days.getAsString());
        }
        if (days != null && days.isJsonObject()) {
            JsonObject d = new JsonObject();
            for (String k : DAYS.split(",")) {
                d.addProperty(k, Store.text(days.getAsJsonObject(), k));
            }
            v.add("available_days", d);
        } else {
            v.remove("available_days");
        }
        JsonArray checklist = new JsonArray();
        for (String p : ids(wo.get("pm_cali"))) {
            JsonObject c = new JsonObject();
            c.addProperty("id", p);
            c.addProperty("name", Store.text(s.find("pm_cali", Long.parseLong(p)), "name"));
            checklist.add(c);
        }
        v.add("checklist", checklist);
        v.remove("pm_cali");
        JsonArray images = new JsonArray();
        if (wo.get("image") != null && wo.get("image").isJsonArray()) {
            for (JsonElement e : wo.getAsJsonArray("image")) {
                JsonObject img = e.getAsJsonObject().deepCopy();
                img.addProperty("url", Inspections.fileUrl(b, img));
                images.add(img);
            }
        }
        v.add("image", images);
        JsonElement sig = wo.get("signature");
        if (sig != null && sig.isJsonObject()) {
            JsonObject signed = sig.getAsJsonObject().deepCopy();
            signed.addProperty("url", Inspections.fileUrl(b, signed));
            v.add("signature", signed);
        } else {
            // Unsigned: the address the signature image is uploaded to.
            v.addProperty("signature", b.baseUrl() + "api/admin/work_order/upload");
        }
        if (!Store.text(wo, "verified_by").isEmpty()) {
            v.addProperty("verified_by_id", Store.text(wo, "verified_by"));
            v.addProperty("verified_by", Store.text(s.find("users", num(wo, "verified_by")), "name"));
        }
        if (!v.has("setvalue")) {
            v.add("setvalue", JsonNull.INSTANCE);
        }
        return v;
    }


    /** Form keys like a[b][c] become nested objects: {"a": {"b": {"c": v}}}. */
    static JsonObject nested(JsonObject f) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            String k = e.getKey();
            int br = k.indexOf('[');
            if (br <= 0 || !k.endsWith("]")) {
                out.add(k, e.getValue());
                continue;
            }
            JsonObject at = out;
            String[] parts = k.substring(br + 1, k.length() - 1).split("\\]\\[");
            String head = k.substring(0, br);
            for (String p : parts) {
                if (!at.has(head) || !at.get(head).isJsonObject()) {
                    at.add(head, new JsonObject());
                }
                at = at.getAsJsonObject(head);
                head = p;
            }
            at.add(head, e.getValue());
        }
        return out;
    }

    /** "yyyy-MM-dd[ HH:mm[:ss]]" as "dd MMM, yyyy[ hh:mm a]"; other text unchanged. */
    static String display(String date) {
        try {
            boolean time = date.length() > 10;
            java.util.Date d = new java.text.SimpleDateFormat(time ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", java.util.Locale.US).parse(date);
            return new java.text.SimpleDateFormat(time ? "dd MMM, yyyy hh:mm a" : "dd MMM, yyyy", java.util.Locale.US).format(d);
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    static JsonObject wrap(JsonObject o) {
        JsonObject w = new JsonObject();
        w.add("data", o);
        return w;
    }

    /** The work entries of a work order (by its id), oldest first. */
    static List<JsonObject> entries(Store s, String wo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.collection("work_details")) {
            if (Store.text(e.getAsJsonObject(), "work_order_id").equals(wo)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** "HH:mm" as "HH:mm:ss". */
    static String seconds(String time) {
        return time.length() == 5 ? time + ":00" : time;
    }

    /** A work entry's status (Completed, WIP, Hold) carried to its work order. */
    static void status(Store s, JsonObject wo, String status) {
        if (!status.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("status", status);
            s.update(WO, wo.get("id").getAsLong(), f);
        }
    }

    static JsonObject itemsOf(JsonArray items) {
        JsonObject out = new JsonObject();
        out.addProperty("total_count", items.size());
        out.add("items", items);
        return out;
    }

    /** The query parameters as one record. */
    static JsonObject queryObject(Backend.Request r) {
        JsonObject o = new JsonObject();
        r.query.forEach((k, v) -> o.addProperty(k, v.isEmpty() ? "" : v.get(0)));
        return o;
    }

    /** A numeric field (0 when absent or not a number). */
    static long num(JsonObject o, String k) {
        try {
            return Long.parseLong(Store.text(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An array (or single value) of ids as strings. */
    static List<String> ids(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull() && !x.getAsString().isEmpty()) {
                    out.add(x.getAsString());
                }
            }
        } else if (!e.getAsString().isEmpty()) {
            out.add(e.getAsString());
        }
        return out;
    }

    static List<String> csv(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) {
            for (String x : v.split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    /** The names of the work order's technicians (user records), comma-joined. */
    static String names(Store s, JsonObject wo) {
        List<String> n = new ArrayList<>();
        for (String t : ids(wo.get("technician_id"))) {
            n.add(Store.text(s.find("users", Long.parseLong(t)), "name"));
        }
        return String.join(", ", n);
    }

    static boolean contains(JsonObject o, String q) {
        String needle = q.toLowerCase();
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().toLowerCase().contains(needle)) {
                return true;
            }
        }
        return false;
    }
}
