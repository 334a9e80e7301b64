// Stand-in for the app's server: the service request endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ServiceRequests {

    static final String SR = "service_requests";

    static void install(Backend b) {
        Store s = b.store();

        // ViewServiceRequest_Fragment: q (on what the row shows), order, search[service_requests.status][],
        // search[divisionid][], page; meta carries the pagination and the count per status
        b.route("GET", "api/admin/service_request/service_request", r -> {
            Map<String, List<String>> filters = new LinkedHashMap<>(r.query);
            filters.remove("q");
            List<String> statuses = filters.remove("search[service_requests.status][]");
            String q = r.param("q") == null ? "" : r.param("q").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            JsonObject counts = new JsonObject();
            for (JsonObject sr : s.filter(SR, filters)) {
                JsonObject v = row(s, sr);
                if (!Store.text(sr, "companyid").equals(Store.text(r.user, "current_comp")) || !q.isEmpty() && !matches(v, q)) {
                    continue;
                }
                String status = Store.text(sr, "status");
                counts.addProperty(status, counts.has(status) ? counts.get(status).getAsInt() + 1 : 1);
                if (statuses == null || statuses.isEmpty() || statuses.contains(status)) {
                    rows.add(v);
                }
            }
            JsonObject page = Store.page(rows, r.intParam("page", 1), r.intParam("per_page", 10));
            page.getAsJsonObject("meta").add("status_counts", counts);
            return Backend.Reply.json(200, page);
        });

        // AddServiceRequest_Fragment: the form (createServiceRequest*) or the JSON body (CreateSRModel, with images)
        b.route("POST", "api/admin/service_request/service_request", r -> {
            JsonObject f = r.fields();
            String error = invalid(s, f);
            if (error != null) {
                return Backend.Reply.refusal(422, error);
            }
            f.addProperty("status", "Pending");
            f.addProperty("user_id", r.user.get("id").getAsString());
            f.add("technician_id", new JsonArray());
            JsonObject sr = s.create(SR, f);
            sr.addProperty("request_no", "SR-" + sr.get("id").getAsString());
            JsonObject reply = new JsonObject();
            reply.add("data", single(s, b, sr));
            return Backend.Reply.json(201, reply);
        });

        // EditserviceRequest_fragment: the form (editServiceRequest*) or the JSON body (UpdateSRModel(1), with images);
        // assigning or accepting opens the request's work order
        b.route("PUT", "api/admin/service_request/service_request/{id}", r -> {
            JsonObject sr = s.find(SR, r.id());
            if (sr == null) {
                return Backend.Reply.message(404, "Service Request not found");
            }
            JsonObject f = r.fields();
            JsonElement assigned = f.remove("assigned_user");
            String status = f.has("status") ? f.get("status").getAsString() : Store.text(sr, "status");
            if (assigned != null) {
                f.add("technician_id", assigned.isJsonArray() ? assigned : single(assigned));
            }
            JsonArray technicians = f.has("technician_id") ? f.getAsJsonArray("technician_id") : sr.getAsJsonArray("technician_id");
            if ((status.equals("Assigned") || status.equals("Accepted")) && (technicians == null || technicians.size() == 0)) {
                return Backend.Reply.refusal(422, "Please select a technician");
            }
            String name = Store.text(r.user, "name");
            if (f.has("dept_approve") && Store.text(sr, "dept_approved_by").isEmpty()) {
                f.addProperty("dept_approved_by", name);
                f.addProperty("dept_approved_date", Store.now());
            }
            if (f.has("workdept_approve") && Store.text(sr, "workdept_approved_by").isEmpty()) {
                f.addProperty("workdept_approved_by", name);
                f.addProperty("workdept_approved_date", Store.now());
            }
            s.update(SR, r.id(), f);
            if ((status.equals("Assigned") || status.equals("Accepted")) && Store.text(sr, "workorder_no").isEmpty()) {
                // a work order against the request, in the shape of those the work order screens create
                JsonObject wo = new JsonObject();
                wo.addProperty("service_request", "Against");
                wo.addProperty("servicerequest_id", sr.get("id").getAsLong());
                wo.addProperty("status", "Assigned");
                wo.add("technician_id", technicians.deepCopy());
                for (String key : new String[] {"request_type", "workdepartmentid", "divisionid", "companyid", "departmentid",
                        "sublocationid", "asset_id", "asset_status", "criticality_type", "sub_work", "job_type", "pm_cali",
                        "category", "estimated_time", "requested_by"}) {
                    if (sr.has(key)) {
                        wo.add(key, sr.get(key).deepCopy());
                    }
                }
                wo.addProperty("work_priority", Store.text(sr, "job_priority"));
                wo.addProperty("workorder_type", "Internal");
                wo.addProperty("work_due", (Store.text(sr, "service_due_date") + " " + Store.text(sr, "service_due_time")).trim());
                wo.addProperty("remark", Store.text(sr, "job_description"));
                wo.addProperty("status_date", Store.now().substring(0, 10));
                wo = s.create("work_orders", wo);
                JsonObject link = new JsonObject();
                link.addProperty("workorder_no", wo.get("id").getAsLong());
                link.addProperty("workorder_date", Store.text(wo, "created_at"));
                s.update(SR, r.id(), link);
            }
            // the screen reads this reply as plain JSON: the work order number as a number
            JsonObject data = single(s, b, sr);
            String wo = Store.text(sr, "workorder_no");
            data.add("workorder_no", wo.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(Long.parseLong(wo)));
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Backend.Reply.json(200, reply);
        });

        // AddWorkorder_Fragment ("Against"): {"code": 200, id: request number} for the company's open requests with no work order
        b.route("GET", "api/admin/service_request/service_request/service_request/list", r -> {
            JsonObject list = new JsonObject();
            list.addProperty("code", 200);
            for (JsonObject sr : s.filter(SR, Lookups.query("companyid", Store.text(r.user, "current_comp")))) {
                if (open(sr) && Store.text(sr, "workorder_no").isEmpty()) {
                    list.addProperty(Store.text(sr, "id"), Store.text(sr, "request_no"));
                }
            }
            return Backend.Reply.json(200, list);
        });

        // EditserviceRequest_fragment: one request by its number without the "SR-" prefix
        b.route("GET", "api/admin/service_request/data/{id}", r -> {
            JsonObject sr = s.find(SR, r.id());
            if (sr == null) {
                return Backend.Reply.message(404, "Service Request not found");
            }
            JsonObject reply = new JsonObject();
            reply.add("data", single(s, b, sr));
            return Backend.Reply.json(200, reply);
        });

        // AddServiceRequest_Fragment (multiple complaints disabled): "true" when the asset has an open request
        b.route("GET", "api/admin/service_request/check_service_request_status/{asset}", r -> {
            for (JsonObject sr : s.filter(SR, Lookups.query("asset_id", r.pathParams.get("asset")))) {
                if (open(sr)) {
                    return Backend.Reply.text(200, "true");
                }
            }
            return Backend.Reply.text(200, "false");
        });

        // AddServiceRequest_Fragment: {"data": {problem: tip}} for the problems (pm_cali[]) that carry a tip; no "data"
        // when none does, which the screen takes as leave to submit
        b.route("POST", "api/admin/pm_cali/suggestions", r -> {
            JsonObject tips = new JsonObject();
            JsonElement ids = r.fields().get("pm_cali");
            if (ids != null) {
                for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : single(ids)) {
                    JsonObject p = s.findBy("pm_cali", "id", id.getAsString());
                    if (p != null && !Store.text(p, "tip").isEmpty()) {
                        tips.addProperty(Store.text(p, "name"), Store.text(p, "tip"));
                    }
                }
            }
            JsonObject reply = new JsonObject();
            if (tips.size() > 0) {
                reply.add("data", tips);
            }
            return Backend.Reply.json(200, reply);
        });

        // AddServiceRequest and EditserviceRequest: the raw body is where the photo goes
        b.route("GET", "api/admin/service_request/upload_url", r ->
                Backend.Reply.text(200, b.baseUrl() + "api/admin/upload/service_request"));

        // The photo upload (multipart part "file"): kept in "uploads", answered as ImageResponse
        b.route("POST", "api/admin/upload/{folder}", r -> {
            byte[] bytes = r.files.get("file");
            if (bytes == null || bytes.length == 0) {
                return Backend.Reply.refusal(422, "The file field is required.");
            }
            JsonObject up = keep(s, r.pathParams.get("folder"), r.param("file"), bytes);
            up.addProperty("file", up.get("id").getAsString() + "_" + r.param("file"));
            JsonObject reply = new JsonObject();
            reply.addProperty("caption", Store.text(up, "caption"));
            reply.addProperty("file", Store.text(up, "file"));
            reply.addProperty("folder", Store.text(up, "folder"));
            reply.addProperty("time", Store.text(up, "created_at"));
            return Backend.Reply.json(201, reply);
        });

        // The uploaded file at the URL the records carry (Inspections.fileUrl), as the image loaders fetch it
        b.route("GET", "api/admin/upload/{folder}/{file}", r -> {
            JsonObject up = s.findBy("uploads", "file", r.pathParams.get("file"));
            if (up == null || !up.has("content")) {
                return Backend.Reply.message(404, "Not Found");
            }
            String type = java.net.URLConnection.guessContentTypeFromName(Store.text(up, "file"));
            return new Backend.Reply(200, Base64.getDecoder().decode(Store.text(up, "content")),
                    type == null ? "application/octet-stream" : type);
        });

        // ViewServiceHistoryFragment: the requests raised on an asset, with the work logged on their work orders
        b.route("GET", "api/admin/service_request/service_history", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sr : s.filter(SR, Lookups.query("asset_id", r.param("asset_id")))) {
                JsonObject h = new JsonObject();
                h.addProperty("request_no", Store.text(sr, "request_no"));
                h.addProperty("created_at", Store.text(sr, "created_at"));
                h.addProperty("workdepartmentname", name(s, "work_departments", sr, "workdepartmentid"));
                h.addProperty("jobdescription", Store.text(sr, "job_description"));
                h.addProperty("status", Store.text(sr, "status"));
                String wo = Store.text(sr, "workorder_no");
                h.add("workorder_no", wo.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive("WO-" + wo));
                h.addProperty("job_type", name(s, "pm_cali", sr, "job_type"));
                h.addProperty("sub_work", name(s, "pm_cali", sr, "sub_work"));
                h.add("pm_cali", problems(s, sr));
                JsonArray work = new JsonArray();
                for (JsonObject w : wo.isEmpty() ? new ArrayList<JsonObject>()
                        : s.filter("work_details", Lookups.query("work_order_id", wo))) {
                    JsonObject d = w.deepCopy();
                    d.addProperty("name", Store.text(s.findBy("users", "id", Store.text(w, "technician_id")), "name"));
                    work.add(d);
                }
                h.add("work_details", work);
                out.add(h);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", out);
            return Backend.Reply.json(200, reply);
        });
    }

    /** Why the server refuses a new request, or null. */
    private static String invalid(Store s, JsonObject f) {
        String type = Store.text(f, "request_type");
        if (type.isEmpty()) {
            return "The request type field is required.";
        }
        if (s.findBy("sub_locations", "id", Store.text(f, "sublocationid")) == null) {
            return "The selected sub location is invalid.";
        }
        if (type.equals("Asset Complaint") ? s.findBy("assets", "id", Store.text(f, "asset_id")) == null
                : s.findBy("work_departments", "id", Store.text(f, "workdepartmentid")) == null) {
            return type.equals("Asset Complaint") ? "The selected asset is invalid." : "The selected work department is invalid.";
        }
        if (s.findBy("employees", "id", Store.text(f, "requested_by")) == null) {
            return "The selected requested by is invalid.";
        }
        if (Store.text(f, "job_priority").isEmpty() || Store.text(f, "job_description").isEmpty()) {
            return "The job priority and job description fields are required.";
        }
        return null;
    }


    private static boolean open(JsonObject sr) {
        String status = Store.text(sr, "status");
        return !status.equals("Completed") && !status.startsWith("Cancelled") && !status.startsWith("Closed");
    }

    /** Keeps an uploaded file in "uploads", its bytes too (served back by GET api/admin/upload/{folder}/{file}). */
    static JsonObject keep(Store s, String folder, String caption, byte[] bytes) {
        JsonObject up = new JsonObject();
        up.addProperty("folder", folder);
        up.addProperty("caption", caption);
        up.addProperty("size", bytes.length);
        up.addProperty("content", Base64.getEncoder().encodeToString(bytes));
        return s.create("uploads", up);
    }

    /** A list row (Servicerrequest). */
    static JsonObject row(Store s, JsonObject sr) {
        JsonObject asset = s.findBy("assets", "id", Store.text(sr, "asset_id"));
        JsonObject v = new JsonObject();
        v.addProperty("id", Store.text(sr, "id"));
        v.addProperty("request_no", Store.text(sr, "request_no"));
        v.addProperty("asset_id", Store.text(asset, "asset_code"));
        v.addProperty("assetid_api", Store.text(sr, "asset_id"));
        v.addProperty("asset_name", Store.text(asset, "name"));
        v.addProperty("asset_bar_code", Store.text(asset, "bar_code"));
        v.addProperty("job_priority", Store.text(sr, "job_priority"));
        v.addProperty("requested_by", name(s, "employees", sr, "requested_by"));
        v.addProperty("status", Store.text(sr, "status"));
        v.addProperty("created_at", Store.text(sr, "created_at"));
        v.addProperty("request_type", Store.text(sr, "request_type"));
        v.addProperty("request_date", Store.text(sr, "request_date"));
        v.addProperty("time", Store.text(sr, "time"));
        v.addProperty("jobdescription", Store.text(sr, "job_description"));
        v.addProperty("job_type", name(s, "pm_cali", sr, "job_type"));
        v.addProperty("sub_work", name(s, "pm_cali", sr, "sub_work"));
        v.addProperty("workdepartmentid", name(s, "work_departments", sr, "workdepartmentid"));
        v.addProperty("department_id", Store.text(sr, "departmentid"));
        String wo = Store.text(sr, "workorder_no");
        v.add("workorder_no", wo.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(wo));
        v.addProperty("workorder_date", Store.text(sr, "workorder_date"));
        v.addProperty("workorder_status", Store.text(s.findBy("work_orders", "id", wo), "status"));
        v.addProperty("sublocationname", name(s, "sub_locations", sr, "sublocationid"));
        v.addProperty("to_sublocation_id", Store.text(sr, "to_sublocationid"));
        v.addProperty("to_sublocationid", name(s, "sub_locations", sr, "to_sublocationid"));
        v.addProperty("asset_status", Store.text(sr, "asset_status"));
        v.addProperty("criticality_type", Store.text(sr, "criticality_type"));
        v.addProperty("technician_id", technicians(s, sr));
        v.addProperty("estimated_time", Store.text(sr, "estimated_time"));
        v.addProperty("category", Store.text(sr, "category"));
        v.addProperty("company_id", Store.text(sr, "companyid"));
        v.addProperty("companyid_api", Store.text(sr, "companyid"));
        v.addProperty("division_id", Store.text(sr, "divisionid"));
        v.addProperty("divisionname", name(s, "divisions", sr, "divisionid"));
        v.add("pm_cali", problems(s, sr));
        JsonObject updated = new JsonObject();
        updated.addProperty("date", Store.text(sr, "updated_at"));
        v.add("updated_at", updated);
        for (String key : new String[] {"dept_approve", "dept_approved_by", "dept_approve_remarks", "dept_approved_date",
                "workdept_approve", "workdept_approved_by", "workdept_approve_remarks", "workdept_approved_date"}) {
            v.add(key, sr.has(key) ? sr.get(key).deepCopy() : JsonNull.INSTANCE);
        }
        return v;
    }

    /** One request as the edit screen reads it (SingleServiceReqData). */
    static JsonObject single(Store s, Backend b, JsonObject sr) {
        JsonObject v = row(s, sr);
        JsonObject asset = s.findBy("assets", "id", Store.text(sr, "asset_id"));
        JsonObject employee = s.findBy("employees", "id", Store.text(sr, "requested_by"));
        JsonObject where = s.findBy("sub_locations", "id", Store.text(sr, "sublocationid"));
        where = where == null ? new JsonObject() : Lookups.subLocation(s, where);
        v.addProperty("asset_id", Store.text(sr, "asset_id"));
        v.addProperty("assetid", Store.text(asset, "asset_code"));
        v.add("assetname", asset == null ? JsonNull.INSTANCE : new JsonPrimitive(Store.text(asset, "name")));
        v.addProperty("job_description", Store.text(sr, "job_description"));
        v.add("requested_by", number(sr, "requested_by"));
        v.addProperty("requested_byname", Store.text(employee, "name"));
        v.addProperty("requested_byphone", Store.text(employee, "mobile"));
        v.add("sublocationid", number(sr, "sublocationid"));
        v.add("workdepartmentid", number(sr, "workdepartmentid"));
        v.addProperty("workdepartmentname", name(s, "work_departments", sr, "workdepartmentid"));
        v.add("departmentid", number(sr, "departmentid"));
        v.addProperty("departmentname", name(s, "departments", sr, "departmentid"));
        v.add("divisionid", number(sr, "divisionid"));
        v.addProperty("block_name", Store.text(where, "block_id"));
        v.addProperty("section_name", Store.text(where, "section_id"));
        v.addProperty("to_sublocationid", Store.text(sr, "to_sublocationid"));
        v.addProperty("to_sublocationname", name(s, "sub_locations", sr, "to_sublocationid"));
        v.addProperty("user_id", Store.text(sr, "user_id"));
        v.addProperty("created_by_user_id", Store.text(sr, "user_id"));
        v.addProperty("technician_name", technicians(s, sr));
        v.addProperty("requester_status", Store.text(sr, "requester_status"));
        v.addProperty("feedback_description", Store.text(sr, "feedback_description"));
        v.addProperty("restrict_edit", "false");
        v.add("reopen_id", number(sr, "reopen_id"));
        String wo = Store.text(sr, "workorder_no");
        JsonObject order = s.findBy("work_orders", "id", wo);
        v.add("workorder_date", wo.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(Store.text(sr, "workorder_date")));
        v.addProperty("work_status", Store.text(order, "status"));
        v.addProperty("workorder_status_date", Store.text(order, "updated_at"));
        JsonArray checklist = new JsonArray();
        for (JsonElement p : problems(s, sr)) {
            checklist.add(p);
        }
        v.add("checklist", checklist);
        JsonArray images = new JsonArray();
        if (sr.has("image") && sr.get("image").isJsonArray()) {
            for (JsonElement e : sr.getAsJsonArray("image")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("url", b.baseUrl() + "api/admin/upload/" + Store.text(i, "folder") + "/" + Store.text(i, "file"));
                images.add(i);
            }
        }
        v.add("image", images);
        return v;
    }

    private static JsonArray problems(Store s, JsonObject sr) {
        JsonArray out = new JsonArray();
        JsonElement ids = sr.get("pm_cali");
        if (ids != null && !ids.isJsonNull()) {
            for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : single(ids)) {
                JsonObject p = new JsonObject();
                p.addProperty("id", id.getAsString());
                p.addProperty("name", Store.text(s.findBy("pm_cali", "id", id.getAsString()), "name"));
                out.add(p);
            }
        }
        return out;
    }

    private static String technicians(Store s, JsonObject sr) {
        List<String> names = new ArrayList<>();
        JsonElement ids = sr.get("technician_id");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                names.add(Store.text(s.findBy("users", "id", id.getAsString()), "name"));
            }
        }
        return String.join(",", names);
    }

    private static String name(Store s, String collection, JsonObject sr, String field) {
        return Store.text(s.findBy(collection, "id", Store.text(sr, field)), "name");
    }

    private static JsonElement number(JsonObject sr, String field) {
        try {
            return new JsonPrimitive(Long.parseLong(Store.text(sr, field)));
        } catch (NumberFormatException e) {
            return JsonNull.INSTANCE;
        }
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static boolean matches(JsonObject row, String q) {
        for (Map.Entry<String, JsonElement> f : row.entrySet()) {
            if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }
}
