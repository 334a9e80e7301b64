// Stand-in for the app's server: the inspection and utility reading endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class Inspections {

    static void install(Backend b) {
        Store s = b.store();

        // Asset inspection schedules of a day, one schedule with its assets, and the inspections recorded against them.
        b.route("GET", "api/admin/inspection_scheduling/inspection_scheduling", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject o : s.filter("inspection_schedulings", r.query)) {
                data.add(assetSchedule(b, s, o));
            }
            return coded(200, data);
        });
        b.route("GET", "api/admin/inspection_scheduling/inspection_scheduling/{id}", r -> {
            JsonObject o = s.find("inspection_schedulings", r.id());
            if (o == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject d = assetSchedule(b, s, o);
            d.addProperty("api_id", o.get("id").getAsLong());
            d.add("signature", d.getAsJsonObject("signature").get("url")); // the detail carries it as text
            JsonArray assets = new JsonArray();
            for (JsonElement id : o.getAsJsonArray("asset_ids")) {
                JsonObject asset = s.find("assets", id.getAsLong());
                JsonObject done = inspectionOf(s, o, Store.text(asset, "id"));
                JsonObject a = asset.deepCopy();
                JsonObject sub = s.findBy("sub_locations", "id", Store.text(asset, "sublocation_id"));
                JsonObject where = sub == null ? new JsonObject() : Lookups.subLocation(s, sub);
                for (String place : new String[] {"location", "block", "section", "division"}) {
                    a.add(place + "_id", Lookups.number(Store.text(where, place + "_id_api")));
                }
                a.add("location", named(s, "locations", a, "location_id"));
                a.add("sublocation", named(s, "sub_locations", asset, "sublocation_id"));
                a.add("block", named(s, "blocks", a, "block_id"));
                a.add("section", named(s, "sections", a, "section_id"));
                a.add("usedby", named(s, "employees", asset, "used_by"));
                a.add("custodian", named(s, "employees", asset, "custodian_id"));
                a.add("checklist", o.get("checklist"));
                a.addProperty("inspected", done != null);
                a.add("inspection", done == null ? JsonNull.INSTANCE : view(b, done));
                assets.add(a);
            }
            d.add("scheduler_assets", assets);
            return coded(2001, d);
        });
        b.route("POST", "api/admin/inspection/daily_inspection", r -> {
            JsonObject f = r.fields();
            JsonObject schedule = s.find("inspection_schedulings", r.intParam("inspection_scheduling_id", 0));
            if (schedule == null) {
                return Backend.Reply.refusal(422, "The selected inspection scheduling id is invalid.");
            }
            if (Store.text(f, "condition").isEmpty()) {
                return Backend.Reply.refusal(422, "The condition field is required.");
            }
            if (inspectionOf(s, schedule, Store.text(f, "asset_id")) != null) {
                return Backend.Reply.refusal(422, "This asset is already inspected.");
            }
            f.addProperty("inspected_by", r.user.get("id").getAsLong());
            f.add("image", new JsonArray());
            JsonObject o = s.create("daily_inspections", f);
            JsonObject data = new JsonObject();
            data.add("id", o.get("id"));
            data.addProperty("image", b.baseUrl() + "api/admin/upload/daily_inspections");
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Backend.Reply.json(201, reply);
        });
        b.route("PUT", "api/admin/inspection/daily_inspection/{id}", r -> {
            JsonObject o = s.update("daily_inspections", r.id(), r.fields());
            return o == null ? Backend.Reply.message(404, "Not Found") : Backend.Reply.json(200, Lookups.wrap(view(b, o)));
        });

        // Certify a completed schedule with the uploaded signature.
        b.route("POST", "api/admin/inspection/asset_certify", r -> certify(s, r, "inspection_schedulings", assetStatus(s)));

        // Facility inspections (the photo goes to the service request upload URL): create (JSON with a service
        // request, else a form), attach images, list newest first with place names.
        b.route("POST", "api/admin/inspection/facility_inspection", r -> {
            JsonObject f = r.fields();
            if (!Store.text(f, "facility_scheduling_id").isEmpty()) {
                return locationInspection(s, r, f);
            }
            for (String[] required : new String[][] {{"observation", "observation"}, {"action_taken", "action taken"},
                    {"sublocation_id", "sub location"}, {"inspection_date", "inspection date"}}) {
                if (Store.text(f, required[0]).isEmpty()) {
                    return Backend.Reply.refusal(422, "The " + required[1] + " field is required.");
                }
            }
            if ("1".equals(Store.text(f, "service_request")) && Store.text(f, "work_department_id").isEmpty()) {
                return Backend.Reply.refusal(422, "The work department field is required for a service request.");
            }
            if (!f.has("image") || !f.get("image").isJsonArray()) {
                f.add("image", new JsonArray());
            }
            f.addProperty("created_by", r.user.get("id").getAsLong());
            JsonObject o = s.create("facility_inspections", f);
            o.addProperty("ref", String.format("FI-%05d", o.get("id").getAsInt()));
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 201);
            reply.add("data", facility(b, s, o));
            return Backend.Reply.json(201, reply);
        });
        b.route("PUT", "api/admin/inspection/facility_inspection/{id}", r -> {
            JsonObject o = s.update("facility_inspections", r.id(), r.fields());
            return o == null ? Backend.Reply.message(404, "Not Found") : Backend.Reply.json(200, Lookups.wrap(facility(b, s, o)));
        });
        b.route("GET", "api/admin/inspection/facility_inspection", r -> {
            List<JsonObject> rows = s.filter("facility_inspections", r.query);
            java.util.Collections.reverse(rows);
            JsonArray data = new JsonArray();
            rows.forEach(o -> data.add(facility(b, s, o)));
            return coded(200, data);
        });

        // Location inspection: facility schedules of a day, the sub-locations of one schedule (by code, status, text)
        // with the inspection recorded for each, an inspection of one of them (the facility inspection endpoint with
        // facility_scheduling_id), certify.
        b.route("GET", "api/admin/inspection_scheduling/facility_scheduling", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject o : s.filter("facility_schedulings", r.query)) {
                JsonObject d = scheduleRow(b, o, "facility_schedulings");
                d.addProperty("sub_location_count", o.getAsJsonArray("sub_location_ids").size());
                d.addProperty("inspection_status", locationStatus(s).of(o));
                data.add(d);
            }
            return coded(200, data);
        });
        b.route("GET", "api/admin/inspection_scheduling/facility_scheduling/sub_location_schedules", r -> {
            JsonObject o = s.findBy("facility_schedulings", "code", r.param("code"));
            JsonArray items = new JsonArray();
            String q = r.param("q") == null ? "" : r.param("q").toLowerCase();
            for (JsonElement id : o == null ? new JsonArray() : o.getAsJsonArray("sub_location_ids")) {
                JsonObject sub = s.find("sub_locations", id.getAsLong());
                JsonObject loc = s.findBy("locations", "id", Store.text(sub, "location_id"));
                JsonObject item = new JsonObject();
                item.add("id", sub.get("id"));
                item.add("name", sub.get("name"));
                JsonObject done = locationInspectionOf(s, o, id.getAsString());
                item.addProperty("status", done == null ? "Pending" : "Done");
                item.add("company_id", loc.get("company_id"));
                item.add("location_id", loc.get("id"));
                item.add("location_name", loc.get("name"));
                for (String[] p : new String[][] {{"division", "divisions"}, {"block", "blocks"}, {"section", "sections"}}) {
                    JsonObject ref = s.findBy(p[1], "id", Store.text(loc, p[0] + "_id"));
                    item.add(p[0] + "_id", loc.get(p[0] + "_id"));
                    item.addProperty(p[0] + "_name", Store.text(ref, "name"));
                }
                item.add("technician_name", o.get("technician_id"));
                item.add("workdepartmentid", o.get("workdepartmentid"));
                item.add("schedule_id", o.get("id"));
                item.add("schedule_code", o.get("code"));
                item.add("schedule_type", o.get("inspection_type"));
                item.addProperty("schedule_type_id", Store.text(o, "inspection_type_id"));
                item.add("checklist", o.get("checklist"));
                item.add("inspection", done == null ? JsonNull.INSTANCE : done);
                String status = r.param("status");
                if ((status == null || status.isEmpty() || status.equals(Store.text(item, "status")))
                        && Store.text(item, "name").toLowerCase().contains(q)) {
                    items.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("total_count", items.size());
            reply.add("items", items);
            return Backend.Reply.json(200, reply);
        });
        b.route("POST", "api/admin/inspection/sub_location_certify", r -> certify(s, r, "facility_schedulings", locationStatus(s)));

        installUtility(b, s);
    }

    private static void installUtility(Backend b, Store s) {
        // Utility readings: utilities, one utility's settings, a meter's extra parameters, save, list by dates.
        b.route("GET", "api/admin/utility_master/utility_master", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject o : s.filter("utility_masters", r.query)) {
                JsonObject u = o.deepCopy();
                u.add("api_id", o.get("id"));
                u.addProperty("id", o.get("id").getAsString());
                data.add(u);
            }
            return coded(200, data);
        });
        b.route("GET", "api/admin/utility_master/utility_master/data/{id}", r -> {
            JsonObject o = s.find("utility_masters", r.id());
            return o == null ? Backend.Reply.message(404, "Not Found") : Backend.Reply.json(200, o);
        });
        b.route("GET", "api/admin/pm_cali/utility_reading/{asset}", r -> {
            JsonObject asset = s.findBy("assets", "id", r.pathParams.get("asset"));
            JsonObject out = new JsonObject();
            for (JsonObject p : parameters(s, asset)) {
                JsonObject v = p.deepCopy();
                v.remove("id");
                v.remove("utility_master_id");
                out.add(Store.text(p, "id"), v);
            }
            return Backend.Reply.json(200, out);
        });
        b.route("POST", "api/admin/utility_master/utility_reading", r -> {
            JsonObject f = r.fields();
            JsonObject asset = s.findBy("assets", "id", Store.text(f, "asset_id"));
            if (asset == null || !Store.text(asset, "utility_master_id").equals(Store.text(f, "utility_master"))) {
                return Backend.Reply.refusal(422, "The selected meter does not belong to this utility.");
            }
            double reading;
            try {
                reading = Double.parseDouble(Store.text(f, "reading"));
            } catch (NumberFormatException e) {
                return Backend.Reply.refusal(422, "The reading must be a number.");
            }
            JsonObject last = lastReading(s, Store.text(asset, "id"));
            if ("Meter".equals(Store.text(f, "consumption_type")) && last != null
                    && reading < Double.parseDouble(Store.text(last, "reading"))) {
                return Backend.Reply.refusal(422, "The reading can not be less than the last reading.");
            }
            JsonObject extra = f.has("extra_reading") && f.get("extra_reading").isJsonObject()
                    ? f.getAsJsonObject("extra_reading") : new JsonObject();
            for (JsonObject p : parameters(s, asset)) {
                if ("1".equals(Store.text(p, "required")) && Store.text(extra, Store.text(p, "id")).isEmpty()) {
                    return Backend.Reply.refusal(422, "The " + Store.text(p, "name") + " field is required.");
                }
            }
            f.addProperty("asset_id", Store.text(asset, "id"));
            f.addProperty("user_id", r.user.get("id").getAsLong());
            JsonObject o = s.create("utility_readings", f);
            o.addProperty("ref", String.format("UR-%05d", o.get("id").getAsInt()));
            return Backend.Reply.json(201, Lookups.wrap(o));
        });
        b.route("GET", "api/admin/utility_master/utility_reading", r -> {
            String from = r.param("from_date") == null ? "" : r.param("from_date");
            String to = r.param("to_date") == null ? "9999" : r.param("to_date");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement e : s.collection("utility_readings")) {
                String date = Store.text(e.getAsJsonObject(), "reading_date");
                if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                    rows.add(e.getAsJsonObject());
                }
            }
            java.util.Collections.reverse(rows);
            JsonArray data = new JsonArray();
            for (JsonObject o : rows) {
                JsonObject asset = s.findBy("assets", "id", Store.text(o, "asset_id"));
                JsonObject v = o.deepCopy();
                v.remove("created_at");
                v.remove("updated_at");
                v.addProperty("id", Store.text(o, "id"));
                v.addProperty("asset", Store.text(asset, "name"));
                v.addProperty("utility_master", Store.text(s.findBy("utility_masters", "id", Store.text(o, "utility_master")), "name"));
                v.addProperty("user_id", Store.text(s.findBy("users", "id", Store.text(o, "user_id")), "name"));
                v.addProperty("utility_type", Store.text(o, "consumption_type"));
                JsonObject names = new JsonObject();
                for (JsonObject p : parameters(s, asset)) {
                    names.add(Store.text(p, "id"), p.get("name"));
                }
                v.add("pm_name", names);
                if (!v.has("extra_reading")) {
                    v.add("extra_reading", new JsonObject());
                }
                data.add(v);
            }
            return coded(200, data);
        });
    }

    /** The extra reading parameters of the meter's utility, in their defined order. */
    private static List<JsonObject> parameters(Store s, JsonObject asset) {
        return s.filter("utility_parameters", Map.of("utility_master_id", List.of(Store.text(asset, "utility_master_id").isEmpty()
                ? "-" : Store.text(asset, "utility_master_id"))));
    }

    private static JsonObject lastReading(Store s, String assetId) {
        JsonObject last = null;
        for (JsonObject o : s.filter("utility_readings", Map.of("asset_id", List.of(assetId)))) {
            last = o;
        }
        return last;
    }

    interface Status {
        String of(JsonObject schedule);
    }

    private static Status assetStatus(Store s) {
        return o -> {
            int done = 0;
            JsonArray ids = o.getAsJsonArray("asset_ids");
            for (JsonElement id : ids) {
                done += inspectionOf(s, o, id.getAsString()) == null ? 0 : 1;
            }
            return done == ids.size() ? "Completed" : done == 0 ? "Pending" : "In Progress";
        };
    }

    private static Backend.Reply certify(Store s, Backend.Request r, String collection, Status status) {
        JsonObject o = s.find(collection, r.intParam("inspection_scheduling_id", 0));
        if (o == null) {
            return Backend.Reply.refusal(422, "The selected inspection scheduling id is invalid.");
        }
        if (!"Completed".equals(status.of(o))) {
            return Backend.Reply.refusal(422, "Only a completed inspection can be certified.");
        }
        if (!Store.text(o, "certified_by").isEmpty()) {
            return Backend.Reply.refusal(422, "This inspection is already certified.");
        }
        JsonElement sign = r.json == null ? null : r.json.getAsJsonObject().get("signature");
        if (sign == null || !sign.isJsonObject() || Store.text(sign.getAsJsonObject(), "file").isEmpty()) {
            return Backend.Reply.refusal(422, "The signature field is required.");
        }
        JsonObject f = new JsonObject();
        f.add("signature", sign);
        f.addProperty("certified_by", Store.text(r.user, "name"));
        f.addProperty("certified_at", Store.now());
        s.update(collection, o.get("id").getAsLong(), f);
        return Backend.Reply.message(201, "Certified successfully");
    }

    /** A facility inspection as the app shows it: id and id_api the record id, the place fields their names. */
    private static JsonObject facility(Backend b, Store s, JsonObject o) {
        JsonObject v = view(b, o);
        v.addProperty("id", o.get("id").getAsString());
        v.addProperty("id_api", o.get("id").getAsString());
        String[][] places = {{"division_id", "divisions"}, {"block_id", "blocks"}, {"section_id", "sections"},
                {"location_id", "locations"}, {"sublocation_id", "sub_locations"}};
        for (String[] p : places) {
            v.addProperty(p[0], Store.text(s.findBy(p[1], "id", Store.text(o, p[0])), "name"));
        }
        return v;
    }

    private static Backend.Reply locationInspection(Store s, Backend.Request r, JsonObject f) {
        JsonObject schedule = s.find("facility_schedulings", r.intParam("facility_scheduling_id", 0));
        boolean listed = false;
        for (JsonElement id : schedule == null ? new JsonArray() : schedule.getAsJsonArray("sub_location_ids")) {
            listed |= id.getAsString().equals(Store.text(f, "sublocation_id"));
        }
        if (!listed) {
            return Backend.Reply.refusal(422, "The selected sub location is not in this schedule.");
        }
        if (locationInspectionOf(s, schedule, Store.text(f, "sublocation_id")) != null) {
            return Backend.Reply.refusal(422, "This sub location is already inspected.");
        }
        f.addProperty("inspected_by", r.user.get("id").getAsLong());
        if (!f.has("pm_cali_problem")) { // no checklist item ticked
            f.add("pm_cali_problem", new JsonArray());
        }
        JsonObject o = s.create("location_inspections", f);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 201);
        reply.add("data", o);
        return Backend.Reply.json(201, reply);
    }

    private static Status locationStatus(Store s) {
        return o -> {
            int done = 0;
            JsonArray ids = o.getAsJsonArray("sub_location_ids");
            for (JsonElement id : ids) {
                done += locationInspectionOf(s, o, id.getAsString()) == null ? 0 : 1;
            }
            return done == ids.size() ? "Completed" : done == 0 ? "Pending" : "In Progress";
        };
    }

    private static JsonObject locationInspectionOf(Store s, JsonObject schedule, String subLocationId) {
        for (JsonObject i : s.filter("location_inspections", Map.of("facility_scheduling_id", List.of(schedule.get("id").getAsString())))) {
            if (Store.text(i, "sublocation_id").equals(subLocationId)) {
                return i;
            }
        }
        return null;
    }

    /** A schedule row as the list shows it. */
    private static JsonObject assetSchedule(Backend b, Store s, JsonObject o) {
        JsonObject d = scheduleRow(b, o, "inspection_schedulings");
        d.addProperty("asset_count", o.getAsJsonArray("asset_ids").size());
        d.addProperty("inspection_status", assetStatus(s).of(o));
        return d;
    }

    /** The fields both kinds of schedule show: uid is the numeric id, signature a {url} (the upload URL until signed). */
    private static JsonObject scheduleRow(Backend b, JsonObject o, String folder) {
        JsonObject d = o.deepCopy();
        d.remove("asset_ids");
        d.remove("sub_location_ids");
        d.addProperty("id", o.get("id").getAsString());
        d.addProperty("uid", o.get("id").getAsString());
        JsonObject sign = new JsonObject();
        JsonElement signed = o.get("signature");
        sign.addProperty("url", signed == null || !signed.isJsonObject()
                ? b.baseUrl() + "api/admin/upload/" + folder
                : fileUrl(b, signed.getAsJsonObject()));
        d.add("signature", sign);
        return d;
    }

    /** The inspection recorded for an asset in a schedule, or null. */
    private static JsonObject inspectionOf(Store s, JsonObject schedule, String assetId) {
        for (JsonObject i : s.filter("daily_inspections", Map.of("inspection_scheduling_id", List.of(schedule.get("id").getAsString())))) {
            if (Store.text(i, "asset_id").equals(assetId)) {
                return i;
            }
        }
        return null;
    }

    /** A record with its image list given URLs and its checklist always an array. */
    static JsonObject view(Backend b, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonArray images = new JsonArray();
        if (o.get("image") != null && o.get("image").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("image")) {
                JsonObject img = e.getAsJsonObject().deepCopy();
                img.addProperty("url", fileUrl(b, img));
                images.add(img);
            }
        }
        v.add("image", images);
        if (o.get("pm_cali_problem") == null || !o.get("pm_cali_problem").isJsonArray()) {
            JsonArray list = new JsonArray();
            if (!Store.text(o, "pm_cali_problem").isEmpty()) {
                list.add(Store.text(o, "pm_cali_problem"));
            }
            v.add("pm_cali_problem", list);
        }
        return v;
    }

    static String fileUrl(Backend b, JsonObject image) {
        return b.baseUrl() + "api/admin/upload/" + Store.text(image, "folder") + "/" + Store.text(image, "file");
    }

    /** {"id":..,"name":..} of the record the field points at, or null. */
    private static JsonElement named(Store s, String collection, JsonObject o, String field) {
        JsonObject ref = Store.text(o, field).isEmpty() ? null : s.findBy(collection, "id", Store.text(o, field));
        if (ref == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject n = new JsonObject();
        n.add("id", ref.get("id"));
        n.add("name", ref.get("name"));
        return n;
    }

    private static Backend.Reply coded(int code, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.add("data", data);
        return Backend.Reply.json(200, reply);
    }


}
