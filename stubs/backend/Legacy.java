// Stand-in for the app's server: the legacy form endpoint that connection.WebServices posts to (form fields
// "method" and "parse", the latter a JSON array holding one object), answering in the shapes Parsing.Parser reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

class Legacy {

    static final String PATH = "legacy/index.php";

    static void install(Backend b) {
        Store s = b.store();
        b.route("POST", PATH, r -> {
            String method = String.valueOf(r.param("method"));
            JsonObject in = new JsonObject();
            String parse = r.param("parse");
            if (parse != null && !parse.isEmpty()) {
                JsonElement p = JsonParser.parseString(parse);
                in = p.isJsonArray() && p.getAsJsonArray().size() > 0 ? p.getAsJsonArray().get(0).getAsJsonObject() : in;
            }
            JsonObject out;
            switch (method) {
                case "members":
                    out = members(s, in);
                    break;
                case "forgot_pass":
                    out = forgotPass(s, in);
                    break;
                case "feedback":
                    out = feedback(s, in);
                    break;
                case "tasksettings":
                    out = taskSettings(s, in);
                    break;
                case "workstatus":
                    out = workStatus(s, in);
                    break;
                default:
                    out = status("0", "Unknown method " + method);
            }
            return Backend.Reply.json(200, out);
        });
    }

    /** {"status": status, "error": text}: the legacy reply, whose "error" also carries the success message. */
    private static JsonObject status(String status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", error);
        return o;
    }

    private static String field(JsonObject in, String key) {
        return Store.text(in, key).trim();
    }

    /** Registration: stores a new member and answers with its User_details (Parser.parseRegisterResponse). */
    private static JsonObject members(Store s, JsonObject in) {
        String email = field(in, "email");
        if (field(in, "firstname").isEmpty() || email.isEmpty() || field(in, "password").isEmpty()) {
            return status("0", "Name, e-mail and password are required");
        }
        if (s.findBy("members", "email", email) != null || s.findBy("users", "email", email) != null) {
            return status("0", "This e-mail is already registered");
        }
        JsonObject m = new JsonObject();
        m.addProperty("name", field(in, "firstname"));
        m.addProperty("email", email);
        m.addProperty("mobile", field(in, "phoneno"));
        m.addProperty("countrycode", field(in, "countrycode"));
        m.addProperty("countryname", field(in, "countryname"));
        m.addProperty("password", field(in, "password"));
        m.addProperty("imeino", field(in, "imeino"));
        m.addProperty("userappversion", field(in, "userappversion"));
        m.addProperty("usertype", "User");
        m = s.create("members", m);

        JsonObject d = new JsonObject();
        d.addProperty("uid", Store.text(m, "id"));
        for (String k : new String[]{"name", "email", "usertype", "mobile", "password", "countrycode", "countryname"}) {
            d.addProperty(k, Store.text(m, k));
        }
        for (String k : new String[]{"branchid", "branchname", "clientid", "clientname", "accesscode",
                "subscription_end", "no_of_users", "deviceaccess"}) {
            d.addProperty(k, "");
        }
        // a new member belongs to no client yet, so it gets the default labels and switches
        d.addProperty("allow_msg", "Y");
        d.addProperty("showcustomer", "N");
        d.addProperty("show_sharetask", "N");
        d.addProperty("workgroup_label", "Workgroup");
        d.addProperty("customer_label", "Customer");
        d.addProperty("location_label", "Location");
        d.addProperty("asset_label", "Asset");
        JsonArray details = new JsonArray();
        details.add(d);
        JsonObject out = status("1", "Registered successfully");
        out.addProperty("0", LocalDate.now().toString());
        out.add("User_details", details);
        return out;
    }

    /** Parser.forgotResponse reads status, message and error. */
    private static JsonObject forgotPass(Store s, JsonObject in) {
        String who = field(in, "email");
        JsonObject found = who.isEmpty() ? null : s.findBy("users", "username", who);
        found = found != null || who.isEmpty() ? found : s.findBy("users", "email", who);
        found = found != null || who.isEmpty() ? found : s.findBy("members", "email", who);
        if (found == null) {
            JsonObject out = status("0", who.isEmpty() ? "Please enter your User / Email ID" : "No account found for " + who);
            out.addProperty("message", "");
            return out;
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("email", Store.text(found, "email"));
        reset.addProperty("requested_for", who);
        s.create("password_resets", reset);
        JsonObject out = status("1", "");
        out.addProperty("message", "A password reset link has been sent to " + Store.text(found, "email"));
        return out;
    }

    private static JsonObject feedback(Store s, JsonObject in) {
        if (field(in, "feedback").isEmpty()) {
            return status("0", "Please enter your feedback");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userid", field(in, "userid"));
        f.addProperty("clientid", field(in, "clientid"));
        f.addProperty("feedback", field(in, "feedback"));
        s.create("feedback", f);
        JsonObject out = status("1", "");
        out.addProperty("message", "Thank you for your feedback");
        return out;
    }

    /** Stores the client's task settings (one record per clientid) and answers them back (Parser.parseupdatecuststatus). */
    private static JsonObject taskSettings(Store s, JsonObject in) {
        String clientid = field(in, "clientid");
        if (clientid.isEmpty()) {
            return status("0", "Client ID is required");
        }
        JsonObject fields = new JsonObject();
        for (String k : new String[]{"clientid", "showcust", "location_label", "customer_label", "workgroup_label",
                "asset_label", "show_sharetask"}) {
            fields.addProperty(k, field(in, k));
        }
        JsonObject old = s.findBy("tasksettings", "clientid", clientid);
        JsonObject saved = old == null ? s.create("tasksettings", fields) : s.update("tasksettings", old.get("id").getAsLong(), fields);
        JsonObject out = status("1", "Settings updated successfully");
        for (String k : fields.keySet()) {
            out.add(k, saved.get(k));
        }
        return out;
    }

    /**
     * Counts the client's legacy tasks created by or assigned to the user, by work status, within fromdate..todate
     * (d/M/yyyy, either may be empty) (Parser.parseworkstatus).
     */
    private static JsonObject workStatus(Store s, JsonObject in) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("d/M/yyyy");
        LocalDate from, to;
        try {
            from = field(in, "fromdate").isEmpty() ? LocalDate.MIN : LocalDate.parse(field(in, "fromdate"), f);
            to = field(in, "todate").isEmpty() ? LocalDate.MAX : LocalDate.parse(field(in, "todate"), f);
        } catch (DateTimeParseException e) {
            return status("0", "Invalid date");
        }
        String user = field(in, "userid");
        String[] names = {"Assigned", "Not Assigned", "Finished", "Rejected", "Cancelled"};
        String[] keys = {"assigned_cnt", "not_assigned_cnt", "finished_cnt", "rejected_cnt", "cancelled_cnt"};
        int[] counts = new int[names.length];
        synchronized (s) {
            for (JsonElement e : s.collection("legacy_tasks")) {
                JsonObject t = e.getAsJsonObject();
                LocalDate day = LocalDate.parse(Store.text(t, "taskdate"));
                if (!Store.text(t, "clientid").equals(field(in, "clientid"))
                        || !(user.equals(Store.text(t, "userid")) || user.equals(Store.text(t, "assign_to")))
                        || day.isBefore(from) || day.isAfter(to)) {
                    continue;
                }
                for (int i = 0; i < names.length; i++) {
                    if (names[i].equalsIgnoreCase(Store.text(t, "workstatus"))) {
                        counts[i]++;
                    }
                }
            }
        }
        JsonObject out = status("1", "");
        for (int i = 0; i < keys.length; i++) {
            out.addProperty(keys[i], counts[i]);
        }
        return out;
    }
}
