// Stand-in for the app's server: the doctor referral (sources, doctors, revisits, patient referrals) and marketing calendar endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Referrals {

    private static final String CLINIC = "api/admin/referral_clinic/referral_clinic";
    private static final String PATIENT = "api/admin/referral_patient/referral_patient";
    private static final String CALENDAR = "api/admin/marketing_calendar/marketing_calendar";

    static void install(Backend b) {
        Store s = b.store();

        // Sources, newest first, with their doctors and visits; q= part of the clinic or creator's name; paged.
        b.route("GET", CLINIC, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.filter("referral_clinics", Map.of())) {
                JsonObject v = clinicView(s, c);
                if (contains(r.param("q"), v, "name", "created_user_name")) {
                    rows.add(0, v);
                }
            }
            return Backend.Reply.json(200, Store.page(rows, r.intParam("page", 1), r.intParam("per_page", 10)));
        });

        // A new source from AddReferralModel; refusals as {"errors":[{"message"}]}, as the add screen reads them.
        b.route("POST", CLINIC, r -> {
            String refusal = checkClinic(s, r.json.getAsJsonObject(), 0);
            if (refusal != null) {
                return Backend.Reply.refusal(422, refusal);
            }
            JsonObject c = s.create("referral_clinics", clinicFields(r));
            saveDoctors(s, c.get("id").getAsLong(), r.json.getAsJsonObject().getAsJsonArray("doctors"));
            JsonObject out = new JsonObject();
            out.addProperty("message", "Referral Source created successfully");
            out.add("data", clinicView(s, c));
            return Backend.Reply.json(201, out);
        });

        // The edit screen counts only 201 as saved.
        b.route("PUT", CLINIC + "/{id}", r -> {
            if (s.find("referral_clinics", r.id()) == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            String refusal = checkClinic(s, r.json.getAsJsonObject(), r.id());
            if (refusal != null) {
                return Backend.Reply.refusal(422, refusal);
            }
            JsonObject c = s.update("referral_clinics", r.id(), clinicFields(r));
            saveDoctors(s, r.id(), r.json.getAsJsonObject().getAsJsonArray("doctors"));
            JsonObject out = new JsonObject();
            out.addProperty("message", "Referral Source updated successfully");
            out.add("data", clinicView(s, c));
            return Backend.Reply.json(201, out);
        });

        b.route("POST", "api/admin/referral_clinic_revisit/referral_clinic_revisit", r -> {
            JsonObject f = r.fields();
            JsonObject clinic = byUid(s, "referral_clinics", Store.text(f, "referral_clinic_id"));
            if (clinic == null) {
                return Backend.Reply.message(422, "The referral clinic field is required.");
            }
            JsonObject doctor = byUid(s, "referral_doctors", Store.text(f, "doctor_id"));
            if (doctor == null || !Store.text(doctor, "referral_clinic_id").equals(Store.text(clinic, "id"))) {
                return Backend.Reply.message(422, "The doctor field is required.");
            }
            f.addProperty("referral_clinic_id", clinic.get("id").getAsLong());
            f.addProperty("created_by", r.user.get("id").getAsLong());
            JsonObject out = new JsonObject();
            out.addProperty("message", "Revisit created successfully");
            out.add("data", s.create("referral_revisits", f));
            return Backend.Reply.json(201, out);
        });

        // Doctor departments as data[] {uid, name}.
        b.route("GET", "api/admin/doctor_department/doctor_department", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : s.filter("doctor_departments", r.query)) {
                JsonObject o = d.deepCopy();
                o.addProperty("uid", Store.text(d, "id"));
                data.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Backend.Reply.json(200, out);
        });

        // Patient referrals, newest first; q= part of the clinic, patient or creator's name.
        b.route("GET", PATIENT, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.filter("referral_patients", Map.of())) {
                JsonObject v = patientView(s, p);
                if (contains(r.param("q"), v, "referral_clinic_name", "patient_name", "created_user_name")) {
                    rows.add(0, v);
                }
            }
            return Backend.Reply.json(200, Store.page(rows, r.intParam("page", 1), r.intParam("per_page", 10)));
        });

        b.route("POST", PATIENT, r -> {
            JsonObject f = r.fields();
            for (String key : new String[] {"division_id", "referral_clinic_id", "doctor_department_id", "referral_doctor_id", "referral_date", "patient_name"}) {
                if (Store.text(f, key).trim().isEmpty()) {
                    return Backend.Reply.message(422, "The " + key.replace("_id", "").replace('_', ' ') + " field is required.");
                }
            }
            JsonObject clinic = byUid(s, "referral_clinics", Store.text(f, "referral_clinic_id"));
            if (clinic == null) {
                return Backend.Reply.message(422, "The selected referral clinic is invalid.");
            }
            f.addProperty("referral_clinic_id", clinic.get("id").getAsLong());
            f.addProperty("created_by", r.user.get("id").getAsLong());
            JsonObject out = new JsonObject();
            out.addProperty("message", "Referral created successfully");
            out.add("data", patientView(s, s.create("referral_patients", f)));
            return Backend.Reply.json(201, out);
        });

        // Visits as the calendar page takes them: start/end as date-times, clinic and doctor by name.
        b.route("GET", CALENDAR + "/events", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : s.filter("marketing_events", Map.of())) {
                JsonObject o = new JsonObject();
                o.add("id", e.get("id"));
                o.addProperty("title", Store.text(e, "title"));
                o.addProperty("event_title", Store.text(e, "title"));
                o.addProperty("start", Store.text(e, "visit_date") + "T" + Store.text(e, "start_time"));
                o.addProperty("end", Store.text(e, "visit_date") + "T" + Store.text(e, "end_time"));
                o.addProperty("referral_clinic_id", Store.text(byUid(s, "referral_clinics", Store.text(e, "referral_clinic_id")), "name"));
                o.addProperty("referral_doctor_id", Store.text(byUid(s, "referral_doctors", Store.text(e, "referral_doctor_id")), "name"));
                o.addProperty("description", Store.text(e, "description"));
                o.addProperty("color", "#3788d8");
                out.add(o);
            }
            return Backend.Reply.json(200, out);
        });

        b.route("POST", CALENDAR + "/event/store", r -> {
            JsonObject f = r.fields();
            String refusal = required(f, "title", "referral_clinic_id", "referral_doctor_id", "visit_date", "start_time", "end_time");
            if (refusal == null && byUid(s, "referral_clinics", Store.text(f, "referral_clinic_id")) == null) {
                refusal = "The selected referral clinic is invalid.";
            }
            if (refusal == null && Store.text(f, "end_time").compareTo(Store.text(f, "start_time")) <= 0) {
                refusal = "The end time must be after the start time.";
            }
            if (refusal != null) {
                return Backend.Reply.message(422, refusal);
            }
            f.addProperty("user_id", r.user.get("id").getAsLong());
            s.create("marketing_events", f);
            return Backend.Reply.message(201, "Visit created successfully");
        });

        b.route("POST", CALENDAR + "/reschedule_visit", r -> {
            JsonObject f = r.fields();
            String refusal = required(f, "event_id", "visit_date", "start_time", "end_time");
            if (refusal != null) {
                return Backend.Reply.message(422, refusal);
            }
            JsonObject moved = new JsonObject();
            for (String key : new String[] {"visit_date", "start_time", "end_time"}) {
                moved.add(key, f.get(key));
            }
            return s.update("marketing_events", Long.parseLong(Store.text(f, "event_id")), moved) == null
                    ? Backend.Reply.message(404, "Not Found") : Backend.Reply.message(200, "Visit rescheduled successfully");
        });

        b.route("POST", CALENDAR + "/event/delete", r -> s.delete("marketing_events", r.intParam("id", 0))
                ? Backend.Reply.message(200, "Visit deleted successfully") : Backend.Reply.message(404, "Not Found"));
    }

    /** The first empty field as a refusal, else null. */
    private static String required(JsonObject f, String... keys) {
        for (String key : keys) {
            if (Store.text(f, key).trim().isEmpty()) {
                return "The " + key.replace("_id", "").replace('_', ' ') + " field is required.";
            }
        }
        return null;
    }


    /** A refusal of an AddReferralModel body, else null; the clinic name is unique. */
    private static String checkClinic(Store s, JsonObject body, long self) {
        String name = Store.text(body, "clinic_name").trim();
        if (name.isEmpty() || Store.text(body, "division_id").isEmpty()) {
            return "The clinic name and division fields are required.";
        }
        JsonObject same = s.findBy("referral_clinics", "name", name);
        if (same != null && same.get("id").getAsLong() != self) {
            return "The clinic name has already been taken.";
        }
        JsonArray doctors = body.getAsJsonArray("doctors");
        if (doctors == null || doctors.size() == 0) {
            return "At least one doctor is required.";
        }
        for (JsonElement d : doctors) {
            if (Store.text(d.getAsJsonObject(), "name").isEmpty() || Store.text(d.getAsJsonObject(), "mobile").isEmpty()) {
                return "The doctor name and mobile fields are required.";
            }
        }
        return null;
    }

    private static JsonObject clinicFields(Backend.Request r) {
        JsonObject body = r.json.getAsJsonObject();
        JsonObject c = new JsonObject();
        c.addProperty("name", Store.text(body, "clinic_name").trim());
        for (String key : new String[] {"division_id", "company_id", "clinic_location", "address", "remarks"}) {
            c.addProperty(key, Store.text(body, key));
        }
        if (r.method.equals("POST")) {
            c.addProperty("created_by", r.user.get("id").getAsLong());
        }
        return c;
    }

    /** Doctors with an id are updated, those without are added, and the clinic's others removed. */
    private static void saveDoctors(Store s, long clinic, JsonArray doctors) {
        Set<String> kept = new HashSet<>();
        for (JsonElement e : doctors) {
            JsonObject d = e.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("referral_clinic_id", clinic);
            f.addProperty("name", Store.text(d, "name"));
            f.addProperty("mobile", Store.text(d, "mobile"));
            f.addProperty("doctor_department_id", Store.text(d, "doctor_department_id"));
            String id = Store.text(d, "id");
            JsonObject saved = id.isEmpty() ? null : byUid(s, "referral_doctors", id);
            saved = saved == null ? s.create("referral_doctors", f) : s.update("referral_doctors", saved.get("id").getAsLong(), f);
            kept.add(Store.text(saved, "id"));
        }
        for (JsonObject d : s.filter("referral_doctors", Map.of("referral_clinic_id", List.of(String.valueOf(clinic))))) {
            if (!kept.contains(Store.text(d, "id"))) {
                s.delete("referral_doctors", d.get("id").getAsLong());
            }
        }
    }

    private static JsonObject byUid(Store s, String collection, String uid) {
        return uid == null || uid.isEmpty() ? null : s.findBy(collection, "id", uid);
    }

    private static String userName(Store s, JsonObject o) {
        return Store.text(byUid(s, "users", Store.text(o, "created_by")), "name");
    }

    private static boolean contains(String q, JsonObject o, String... fields) {
        if (q == null || q.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (Store.text(o, f).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject date(String at) {
        JsonObject d = new JsonObject();
        d.addProperty("date", at + ".000000");
        return d;
    }

    /** A source as the list, edit and pickers read it. */
    private static JsonObject clinicView(Store s, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("uid", Store.text(c, "id"));
        v.addProperty("division", Store.text(byUid(s, "divisions", Store.text(c, "division_id")), "name"));
        v.addProperty("created_user_name", userName(s, c));
        JsonArray doctors = new JsonArray();
        for (JsonObject d : s.filter("referral_doctors", Map.of("referral_clinic_id", List.of(Store.text(c, "id"))))) {
            JsonObject o = d.deepCopy();
            o.addProperty("doctor_department_name", Store.text(byUid(s, "doctor_departments", Store.text(d, "doctor_department_id")), "name"));
            doctors.add(o);
        }
        v.add("doctors", doctors);
        JsonArray visits = new JsonArray();
        JsonObject created = new JsonObject();
        created.addProperty("type", "New");
        created.add("created_at", date(Store.text(c, "created_at")));
        created.addProperty("doctor_name", doctors.size() == 0 ? "" : Store.text(doctors.get(0).getAsJsonObject(), "name"));
        created.addProperty("remarks", Store.text(c, "remarks"));
        created.addProperty("address", Store.text(c, "address"));
        created.addProperty("clinic_location", Store.text(c, "clinic_location"));
        visits.add(created);
        v.add("last_revisit_date", JsonNull.INSTANCE);
        for (JsonObject r : s.filter("referral_revisits", Map.of("referral_clinic_id", List.of(Store.text(c, "id"))))) {
            JsonObject o = r.deepCopy();
            o.addProperty("type", "Revisit");
            o.add("created_at", date(Store.text(r, "created_at")));
            o.addProperty("doctor_name", Store.text(byUid(s, "referral_doctors", Store.text(r, "doctor_id")), "name"));
            visits.add(o);
            v.addProperty("last_revisit_date", Store.text(r, "created_at"));
            v.addProperty("last_revisit_by", userName(s, r));
        }
        v.add("revisit_detail", visits);
        return v;
    }

    /** A patient referral with its clinic, doctor and departments as the list reads them. */
    private static JsonObject patientView(Store s, JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject clinic = new JsonObject();
        clinic.addProperty("clinic_name", Store.text(byUid(s, "referral_clinics", Store.text(p, "referral_clinic_id")), "name"));
        v.add("referral_clinic", clinic);
        v.add("referral_clinic_name", clinic.get("clinic_name"));
        v.add("doctor_department", named(byUid(s, "doctor_departments", Store.text(p, "doctor_department_id"))));
        v.add("referral_doctor", named(byUid(s, "referral_doctors", Store.text(p, "referral_doctor_id"))));
        JsonObject dest = byUid(s, "doctor_departments", Store.text(p, "destination_department_id"));
        v.add("destination_department", dest == null ? JsonNull.INSTANCE : named(dest));
        v.addProperty("created_user_name", userName(s, p));
        return v;
    }

    private static JsonObject named(JsonObject o) {
        JsonObject n = new JsonObject();
        n.addProperty("name", Store.text(o, "name"));
        return n;
    }
}
