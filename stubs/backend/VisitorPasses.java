// Stand-in for the app's server: the visitor pass endpoints.
// Pass requests are stored with their visitors (one entry per visitor, index 0 the main visitor) and answered in the
// shapes Visitor_passrequest_fragment, VisitorpassDetail_fragment, PassMainadapter, New_passrequest_fragment and
// Edit_pass_request_fragment read: a request's "id" is its route key, "api_id" its number, "ref" is "PR-<number>".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class VisitorPasses {

    static final String[] STATES = {"Issued", "Pending", "Returned", "Requested"};

    static void install(Backend b) {
        Store s = b.store();

        b.route("GET", "api/admin/visitor_category/visitor_category", r -> list(s, "visitor_categories"));
        b.route("GET", "api/admin/visitor_proof_type/visitor_proof_type", r -> list(s, "visitor_proof_types"));

        // A visitor known by mobile answers 202 (the app's "found").
        b.route("GET", "api/admin/visitor_master/visitor_master", r -> {
            JsonObject v = s.findBy("visitor_masters", "mobile", r.param("search[mobile]"));
            if (v == null) {
                return Backend.Reply.message(404, "Visitor not found");
            }
            JsonObject o = v.deepCopy();
            o.addProperty("api_id", Store.text(v, "id"));
            o.add("visitorProofType", nameOf(s, "visitor_proof_types", v.get("visitor_proof_type_id")));
            JsonObject reply = new JsonObject();
            reply.add("data", o);
            return Backend.Reply.json(202, reply);
        });

        // Passes of a category (any when empty) whose number contains the typed text.
        b.route("GET", "api/admin/pass_master/pass_master", r -> {
            String cat = r.param("search[visitor_category_id]");
            String no = r.param("search[pass_refno]");
            JsonArray data = new JsonArray();
            for (JsonElement e : s.collection("pass_masters")) {
                JsonObject p = e.getAsJsonObject();
                if ((cat == null || cat.isEmpty() || cat.equals(Store.text(p, "visitor_category_id")))
                        && (no == null || Store.text(p, "pass_refno").toLowerCase(Locale.ROOT).contains(no.toLowerCase(Locale.ROOT)))) {
                    JsonObject o = p.deepCopy();
                    o.addProperty("api_id", Store.text(p, "id"));
                    o.add("visitor_category_name", nameOf(s, "visitor_categories", p.get("visitor_category_id")));
                    data.add(o);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Backend.Reply.json(200, reply);
        });

        // The visit a scanned pass is out on: [{pass_request_id, pass_id, pass_request{...}}].
        b.route("GET", "api/admin/pass_master/visit_view", r -> {
            JsonObject pass = s.findBy("pass_masters", "pass_refno", r.param("pass_refno"));
            List<JsonObject> all = s.filter("pass_requests", new java.util.HashMap<>());
            for (int i = all.size() - 1; pass != null && i >= 0; i--) {
                for (JsonElement v : all.get(i).has("visitors") ? all.get(i).getAsJsonArray("visitors") : new JsonArray()) {
                    if (Store.text(v.getAsJsonObject(), "pass_id").equals(Store.text(pass, "id"))) {
                        JsonObject o = new JsonObject();
                        o.add("pass_request_id", all.get(i).get("id"));
                        o.add("pass_id", pass.get("id"));
                        o.add("pass_request", nested(s, all.get(i)));
                        JsonArray reply = new JsonArray();
                        reply.add(o);
                        return Backend.Reply.json(200, reply);
                    }
                }
            }
            return error(404, "Pass not issued");
        });

        b.route("POST", "api/admin/pass_scan_history/pass_scan_history", r -> {
            JsonObject h = new JsonObject();
            h.addProperty("pass_request_id", r.param("pass_request_id"));
            h.addProperty("pass_id", r.param("pass_id"));
            h.add("scanned_by", r.user.get("id"));
            JsonObject reply = new JsonObject();
            reply.add("data", s.create("pass_scan_histories", h));
            return Backend.Reply.json(201, reply);
        });

        // search[visit_date], search[id], search[visitor_category_id], search[department_id], search[employee_id],
        // status (a request is listed under each state that has visitors), order, page. The tab totals count the day.
        b.route("GET", "api/admin/pass_request/pass_request", r -> {
            String day = date(r.param("search[visit_date]"));
            String status = r.param("status");
            JsonObject global = new JsonObject();
            for (String st : STATES) {
                global.addProperty(st, 0);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.filter("pass_requests", new java.util.HashMap<>())) {
                if (day != null && !day.equals(Store.text(p, "visit_date"))) {
                    continue;
                }
                JsonObject counts = counts(p);
                for (String st : STATES) {
                    global.addProperty(st, global.get(st).getAsInt() + counts.get(st).getAsInt());
                }
                if (same(r.param("search[id]"), p, "id") && same(r.param("search[visitor_category_id]"), p, "visitor_category_id")
                        && same(r.param("search[department_id]"), p, "department_id") && same(r.param("search[employee_id]"), p, "employee_id")
                        && (status == null || status.isEmpty() || counts.has(status) && counts.get(status).getAsInt() > 0)) {
                    rows.add(p);
                }
            }
            if ("DESC".equals(r.param("order"))) {
                java.util.Collections.reverse(rows);
            }
            JsonObject reply = Store.page(rows, r.intParam("page", 1), 10);
            JsonArray data = new JsonArray();
            for (JsonElement e : reply.getAsJsonArray("data")) {
                data.add(flat(s, e.getAsJsonObject()));
            }
            reply.add("data", data);
            reply.add("global_pass_status", global);
            return Backend.Reply.json(200, reply);
        });

        b.route("POST", "api/admin/pass_request/pass_request", r -> {
            JsonObject p = new JsonObject();
            p.add("host_approval", JsonNull.INSTANCE);
            p.add("created_by", r.user.get("id"));
            Backend.Reply refused = save(s, r, p, b.baseUrl());
            if (refused != null) {
                return refused;
            }
            JsonObject reply = new JsonObject();
            reply.add("data", flat(s, s.create("pass_requests", p)));
            return Backend.Reply.json(201, reply);
        });

        b.route("PUT", "api/admin/pass_request/pass_request/{key}", r -> {
            JsonObject p = byKey(s, r.pathParams.get("key"));
            if (p == null) {
                return error(404, "Pass request not found");
            }
            JsonObject changed = new JsonObject();
            changed.add("visitors", p.get("visitors"));
            Backend.Reply refused = save(s, r, changed, b.baseUrl());
            if (refused != null) {
                return refused;
            }
            JsonObject reply = new JsonObject();
            reply.add("data", flat(s, s.update("pass_requests", p.get("id").getAsLong(), changed)));
            return Backend.Reply.json(201, reply);
        });

        // The requester asks the host to approve (user_id is who asks); the host answers on .../notification (see Notifications).
        b.route("POST", "api/admin/pass_request/pass_request/notification/{key}", r -> {
            JsonObject p = byKey(s, r.pathParams.get("key"));
            if (p == null) {
                return error(404, "Pass request not found");
            }
            JsonObject f = new JsonObject();
            f.addProperty("approval_requested_by", r.param("user_id"));
            f.addProperty("approval_requested_at", Store.now());
            s.update("pass_requests", p.get("id").getAsLong(), f);
            return Backend.Reply.message(200, "Approval request sent to the host");
        });

        // checkout[i], pass_refno[i], original_id_returned[i], remarks: a checked-out pass is free again.
        b.route("PUT", "api/admin/pass_request/pass_request/checkout/{key}", r -> {
            JsonObject p = byKey(s, r.pathParams.get("key"));
            if (p == null) {
                return error(404, "Pass request not found");
            }
            for (int i = 0; r.param("pass_refno[" + i + "]") != null; i++) {
                JsonObject pass = s.findBy("pass_masters", "pass_refno", r.param("pass_refno[" + i + "]"));
                for (JsonElement e : p.getAsJsonArray("visitors")) {
                    JsonObject v = e.getAsJsonObject();
                    if (pass == null || !Store.text(v, "pass_id").equals(Store.text(pass, "id"))) {
                        continue;
                    }
                    if ("1".equals(r.param("original_id_returned[" + i + "]"))) {
                        v.addProperty("original_id_returned", 1);
                    }
                    if ("1".equals(r.param("checkout[" + i + "]")) && Store.text(v, "checkout_time").isEmpty()) {
                        v.addProperty("checkout_time", Store.now());
                        pass.addProperty("status", "Available");
                    }
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("checkout_remarks", r.param("remarks"));
            s.update("pass_requests", p.get("id").getAsLong(), f);
            return Backend.Reply.message(200, "Checkout details updated");
        });

        // Photo, ID card and signature uploads: the URL to post the file to (plain text), the shared upload endpoint
        // (api/admin/upload, see ServiceRequests).
        for (String folder : new String[] {"visitor_master", "visitor_proof_image", "signature"}) {
            String path = folder.equals("visitor_master") ? "api/admin/visitor_master/upload_url"
                    : "api/admin/visitor_master/" + folder + "/upload_url";
            b.route("GET", path, r -> Backend.Reply.text(200, b.baseUrl() + "api/admin/upload/" + folder));
        }
    }

    /** Fills a request from the body (PassRequestModel); refuses a missing field or a pass already out. */
    private static Backend.Reply save(Store s, Backend.Request r, JsonObject p, String base) {
        JsonObject in = r.fields();
        JsonArray visitors = in.has("visitors") && in.get("visitors").isJsonArray() ? in.getAsJsonArray("visitors") : new JsonArray();
        if (visitors.size() == 0) {
            return error(422, "At least one visitor is required.");
        }
        for (String f : new String[] {"visitor_category_id", "visit_purpose", "department_id"}) {
            if (Store.text(in, f).isEmpty()) {
                return error(422, "The " + f.replace("_id", "").replace('_', ' ') + " field is required.");
            }
        }
        String day = date(Store.text(in, "visit_date"));
        if (day == null) {
            return error(422, "The visit date is not a valid date.");
        }
        JsonArray old = p.has("visitors") ? p.getAsJsonArray("visitors") : new JsonArray();
        JsonArray stored = new JsonArray();
        for (int i = 0; i < visitors.size(); i++) {
            JsonObject v = visitors.get(i).getAsJsonObject();
            JsonObject before = i < old.size() ? old.get(i).getAsJsonObject() : null;
            String passId = Store.text(v, "pass_id");
            JsonObject pass = passId.isEmpty() ? null : s.find("pass_masters", Long.parseLong(passId));
            boolean same = before != null && passId.equals(Store.text(before, "pass_id"));
            if (!passId.isEmpty() && (pass == null || !same && !"Available".equals(Store.text(pass, "status")))) {
                return error(422, "The pass " + Store.text(pass, "pass_refno") + " is not available.");
            }
            if (Store.text(v, "name").isEmpty() || Store.text(v, "mobile").isEmpty()) {
                return error(422, "The visitor name and mobile fields are required.");
            }
        }
        for (int i = 0; i < visitors.size(); i++) {
            JsonObject v = visitors.get(i).getAsJsonObject();
            JsonObject before = i < old.size() ? old.get(i).getAsJsonObject() : new JsonObject();
            JsonObject master = visitorMaster(s, v, base);
            JsonObject d = new JsonObject();
            d.addProperty("id", i + 1);
            d.add("visitor_master_id", master.get("id"));
            d.addProperty("visitor_name", Store.text(v, "name"));
            d.addProperty("visitor_mobile", Store.text(v, "mobile"));
            d.add("visitor_proof_type_id", number(Store.text(v, "visitor_proof_type_id")));
            d.addProperty("id_card_no", Store.text(v, "id_card_no"));
            String passId = Store.text(v, "pass_id");
            d.addProperty("pass_id", passId.isEmpty() ? 0 : Long.parseLong(passId));
            String collected = Store.text(v, "original_id_collected");
            d.addProperty("original_id_collected", collected.equalsIgnoreCase("Yes") || collected.equals("1") ? 1 : 0);
            d.addProperty("original_id_returned", Store.text(before, "original_id_returned").equals("1") ? 1 : 0);
            boolean samePass = passId.equals(Store.text(before, "pass_id"));
            d.add("checkin_time", samePass && before.has("checkin_time") ? before.get("checkin_time")
                    : passId.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(Store.now()));
            d.add("checkout_time", samePass && before.has("checkout_time") ? before.get("checkout_time") : JsonNull.INSTANCE);
            for (String f : new String[] {"block_id", "section_id", "location_id", "sublocation_id"}) {
                d.add(f, number(Store.text(v, f)));
            }
            if (!passId.isEmpty() && !samePass) {
                s.find("pass_masters", Long.parseLong(passId)).addProperty("status", "Issued");
            }
            if (!Store.text(before, "pass_id").isEmpty() && !"0".equals(Store.text(before, "pass_id")) && !samePass) {
                JsonObject freed = s.find("pass_masters", before.get("pass_id").getAsLong());
                if (freed != null) {
                    freed.addProperty("status", "Available");
                }
            }
            stored.add(d);
        }
        p.addProperty("visit_date", day);
        p.add("visitor_category_id", number(Store.text(in, "visitor_category_id")));
        p.addProperty("visit_purpose", Store.text(in, "visit_purpose"));
        p.add("department_id", number(Store.text(in, "department_id")));
        p.add("employee_id", number(Store.text(in, "employee_id")));
        p.addProperty("remarks", Store.text(in, "remarks"));
        p.add("company_id", number(Store.text(in, "company_id")));
        p.add("division_id", number(Store.text(in, "division_id")));
        p.add("visitors", stored);
        return null;
    }

    /** The visitor's master record by mobile, created or brought up to date from what the request sends. */
    private static JsonObject visitorMaster(Store s, JsonObject v, String base) {
        JsonObject m = s.findBy("visitor_masters", "mobile", Store.text(v, "mobile"));
        JsonObject f = new JsonObject();
        f.addProperty("name", Store.text(v, "name"));
        f.addProperty("mobile", Store.text(v, "mobile"));
        f.addProperty("id_card_no", Store.text(v, "id_card_no"));
        f.add("visitor_proof_type_id", number(Store.text(v, "visitor_proof_type_id")));
        if (!Store.text(v, "visitor_type").isEmpty()) {
            f.addProperty("visitor_type", Store.text(v, "visitor_type"));
        }
        for (String list : new String[] {"image", "visitor_proof_image", "signature"}) {
            JsonArray images = images(v.get(list), base);
            if (images != null) {
                f.add(list, images);
            } else if (m == null) {
                f.add(list, JsonNull.INSTANCE);
            }
        }
        if (m == null) {
            if (!f.has("visitor_type")) {
                f.add("visitor_type", JsonNull.INSTANCE);
            }
            return s.create("visitor_masters", f);
        }
        return s.update("visitor_masters", m.get("id").getAsLong(), f);
    }

    /** An image list as sent, each uploaded file with its url; null when none is sent. */
    private static JsonArray images(JsonElement list, String base) {
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!Store.text(o, "file").isEmpty()) {
                o.addProperty("url", base + "api/admin/upload/" + Store.text(o, "folder") + "/" + Store.text(o, "file"));
            }
            out.add(o);
        }
        return out;
    }

    /** Visitors by state: Requested (no pass), Issued (pass given), Pending (in), Returned (checked out). */
    static JsonObject counts(JsonObject p) {
        int requested = 0, issued = 0, returned = 0;
        for (JsonElement e : p.has("visitors") ? p.getAsJsonArray("visitors") : new JsonArray()) {
            JsonObject v = e.getAsJsonObject();
            String pass = Store.text(v, "pass_id");
            if (pass.isEmpty() || pass.equals("0")) {
                requested++;
            } else {
                issued++;
                if (!Store.text(v, "checkout_time").isEmpty()) {
                    returned++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Issued", issued);
        o.addProperty("Pending", issued - returned);
        o.addProperty("Returned", returned);
        o.addProperty("Requested", requested);
        return o;
    }

    /** The list shape: names where the app shows them, ids beside them. */
    static JsonObject flat(Store s, JsonObject p) {
        JsonObject category = s.find("visitor_categories", p.get("visitor_category_id").getAsLong());
        JsonObject employee = record(s, "employees", p.get("employee_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", key(p));
        o.add("api_id", p.get("id"));
        o.addProperty("ref", "PR-" + Store.text(p, "id"));
        o.addProperty("visit_date", show(Store.text(p, "visit_date")));
        o.add("visitor_category_id", nameOf(s, "visitor_categories", p.get("visitor_category_id")));
        o.add("visitor_categoryid", p.get("visitor_category_id"));
        o.addProperty("visitor_category_code", Store.text(category, "code"));
        o.addProperty("visitor_category_color", Store.text(category, "color"));
        o.add("host_appproval_required", category == null ? JsonNull.INSTANCE : category.get("host_appproval_required"));
        o.add("host_approval", p.get("host_approval"));
        o.add("company_id", nameOf(s, "companies", p.get("company_id")));
        o.add("division_id", nameOf(s, "divisions", p.get("division_id")));
        o.add("divisionid", p.get("division_id"));
        o.add("department_id", nameOf(s, "departments", p.get("department_id")));
        o.add("departmentid", p.get("department_id"));
        o.add("employee_id", nameOf(s, "employees", p.get("employee_id")));
        o.add("employee", p.get("employee_id"));
        o.add("employee_phone", employee == null ? JsonNull.INSTANCE : employee.get("mobile"));
        JsonArray visitors = p.getAsJsonArray("visitors");
        JsonObject main = visitors.get(0).getAsJsonObject();
        o.add("main_visitor_name", main.get("visitor_name"));
        o.add("main_visitor_mobile", main.get("visitor_mobile"));
        o.addProperty("pass_count", visitors.size());
        o.add("visit_purpose", p.get("visit_purpose"));
        o.add("remarks", p.get("remarks"));
        o.add("all_pass_status", counts(p));
        JsonArray details = new JsonArray();
        for (JsonElement e : visitors) {
            details.add(detail(s, e.getAsJsonObject(), true));
        }
        o.add("pass_request_details", details);
        return o;
    }

    /** The shape under a scanned pass (visit_view): the request's names, its members with pass_master. */
    private static JsonObject nested(Store s, JsonObject p) {
        JsonObject category = s.find("visitor_categories", p.get("visitor_category_id").getAsLong());
        JsonObject employee = record(s, "employees", p.get("employee_id"));
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.addProperty("pass_request_getRouteKey", key(p));
        o.addProperty("pass_request_ref", "PR-" + Store.text(p, "id"));
        o.add("visit_date", p.get("visit_date"));
        o.addProperty("visitor_category_name", Store.text(category, "name"));
        o.addProperty("visitor_category_color", Store.text(category, "color"));
        o.add("company_name", nameOf(s, "companies", p.get("company_id")));
        o.add("visit_purpose", p.get("visit_purpose"));
        o.add("employee_name", nameOf(s, "employees", p.get("employee_id")));
        o.add("department_name", nameOf(s, "departments", p.get("department_id")));
        o.add("employee_phone", employee == null ? JsonNull.INSTANCE : employee.get("mobile"));
        JsonArray details = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("visitors")) {
            details.add(detail(s, e.getAsJsonObject(), false));
        }
        o.add("pass_request_detail", details);
        return o;
    }

    private static JsonObject detail(Store s, JsonObject v, boolean flat) {
        JsonObject d = v.deepCopy();
        JsonObject pass = "0".equals(Store.text(v, "pass_id")) ? null : record(s, "pass_masters", v.get("pass_id"));
        if (flat) {
            d.add("pass_refno", pass == null ? JsonNull.INSTANCE : pass.get("pass_refno"));
        } else {
            d.add("pass_master", pass == null ? JsonNull.INSTANCE : pass);
        }
        d.add("visitorProofType", nameOf(s, "visitor_proof_types", v.get("visitor_proof_type_id")));
        d.add("block_name", nameOf(s, "blocks", v.get("block_id")));
        d.add("location_name", nameOf(s, "locations", v.get("location_id")));
        d.add("sublocation_name", nameOf(s, "sub_locations", v.get("sublocation_id")));
        d.add("section_name", JsonNull.INSTANCE);
        JsonObject master = record(s, "visitor_masters", v.get("visitor_master_id"));
        d.add("visitor_master", master == null ? JsonNull.INSTANCE : master);
        return d;
    }

    private static Backend.Reply list(Store s, String collection) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.collection(collection)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("api_id", Store.text(o, "id"));
            data.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Backend.Reply.json(200, reply);
    }

    /** {"data": {"error": text}}, the refusal shape the visitor screens read. */
    private static Backend.Reply error(int status, String text) {
        JsonObject d = new JsonObject();
        d.addProperty("error", text);
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        o.add("data", d);
        return Backend.Reply.json(status, o);
    }

    static String key(JsonObject p) {
        return "pr" + Long.toString(p.get("id").getAsLong() * 7919 + 1000, 36);
    }

    private static JsonObject byKey(Store s, String key) {
        for (JsonElement e : s.collection("pass_requests")) {
            if (key(e.getAsJsonObject()).equals(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean same(String wanted, JsonObject o, String field) {
        return wanted == null || wanted.isEmpty() || wanted.equals(Store.text(o, field));
    }

    private static JsonObject record(Store s, String collection, JsonElement id) {
        return id == null || id.isJsonNull() || id.getAsString().isEmpty() ? null
                : s.findBy(collection, "id", id.getAsString());
    }

    private static JsonElement nameOf(Store s, String collection, JsonElement id) {
        JsonObject o = record(s, collection, id);
        return o == null ? JsonNull.INSTANCE : o.get("name");
    }

    private static JsonElement number(String v) {
        return v.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(Long.parseLong(v));
    }

    /** A visit date as sent (yyyy/MM/dd, yyyy-MM-dd or dd MMM, yyyy) in the stored form yyyy-MM-dd; null if none. */
    static String date(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String f : new String[] {"yyyy/MM/dd", "yyyy-MM-dd", "dd MMM, yyyy"}) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(f, Locale.US);
                in.setLenient(false);
                Date d = in.parse(text);
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
            } catch (ParseException ignored) {
                // next form
            }
        }
        return null;
    }

    private static String show(String day) {
        try {
            return new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day));
        } catch (ParseException e) {
            return day;
        }
    }
}
