// Stand-in for the app's server: the client-id portal and the account endpoints (api/login, api/admin/me,
// api/admin/profile, api/logout, api/admin/toogle_online, api/admin/mac_address), in the shapes Login_Fragment, HomeActivity,
// DashBoard_Fragment and MAC_Foreground_service use.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Set;

class Account {

    /** User-record fields that stay on the server. */
    private static final Set<String> PRIVATE = Set.of("password", "division_ids", "department_ids", "work_department_ids");

    static void install(Backend b) {
        Store s = b.store();

        b.route("POST", "testasset/get_appclient.php", r -> {
            JsonObject client = s.findBy("clients", "clientid", r.param("clientid"));
            JsonObject reply = new JsonObject();
            if (client == null) {
                reply.addProperty("errorresponse", "0");
                reply.addProperty("error", "Invalid Client ID");
                return Backend.Reply.json(200, reply);
            }
            JsonObject general = new JsonObject();
            general.addProperty("url", b.baseUrl());
            general.addProperty("android_ver", Store.text(client, "android_ver"));
            JsonArray array = new JsonArray();
            array.add(general);
            reply.addProperty("errorresponse", "1");
            reply.addProperty("error", "");
            reply.add("generalarray", array);
            return Backend.Reply.json(200, reply);
        });

        b.route("POST", "api/login", r -> {
            String name = r.param("username");
            String password = r.param("password");
            JsonObject user = name == null || name.isEmpty() ? null : s.findBy("users", "username", name);
            if (user == null && name != null && !name.isEmpty()) {
                user = s.findBy("users", "email", name);
            }
            if (user == null || password == null || !password.equals(Store.text(user, "password"))) {
                JsonArray errors = new JsonArray();
                errors.add("Invalid username or password");
                return Backend.Reply.json(400, errors);
            }
            JsonObject u = view(user);
            u.add("departments", records(s, "departments", user.getAsJsonArray("department_ids")));
            u.add("work_departments", records(s, "work_departments", user.getAsJsonArray("work_department_ids")));
            JsonObject reply = new JsonObject();
            reply.addProperty("token", b.issueToken(user));
            reply.add("user", u);
            return Backend.Reply.json(200, reply);
        });

        b.route("GET", "api/admin/me", r -> {
            JsonObject user = r.user;
            JsonObject company = s.find("companies", user.get("company_id").getAsLong());
            JsonObject current = s.find("companies", user.get("current_comp").getAsLong());
            JsonObject division = s.find("divisions", user.get("division_id").getAsLong());
            JsonObject employee = s.find("employees", user.get("employee_id").getAsLong());
            JsonObject u = view(user);
            JsonObject c = company.deepCopy();
            c.remove("custom_labels");
            c.remove("workorder_enable_real_time");
            u.add("company", c);
            u.add("custom_labels", company.get("custom_labels"));
            u.add("workorder_enable_real_time", company.get("workorder_enable_real_time"));
            u.addProperty("current_company_name", Store.text(current, "name"));
            u.addProperty("division_name", Store.text(division, "name"));
            u.add("employee", employee == null ? JsonNull.INSTANCE : employee);
            u.addProperty("employeename", Store.text(employee, "name"));
            u.add("accessible_divisions", accessible(s, "divisions", user, "division_ids", "division_id"));
            u.add("accessible_departments", accessible(s, "departments", user, "department_ids", "department_id"));
            u.add("accessible_work_departments", accessible(s, "work_departments", user, "work_department_ids", "work_department_id"));
            JsonObject reply = new JsonObject();
            reply.add("config", s.data().get("config"));
            reply.add("user", u);
            return Backend.Reply.json(200, reply);
        });

        b.route("POST", "api/admin/profile", r -> {
            JsonObject fields = new JsonObject();
            String name = r.param("name");
            if (name != null && !name.trim().isEmpty()) {
                fields.addProperty("name", name);
            }
            String firebase = r.param("firebase_reg_id");
            if (firebase != null) {
                fields.addProperty("firebase_reg_id", firebase);
            }
            JsonObject user = s.update("users", r.user.get("id").getAsLong(), fields);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Profile updated successfully");
            reply.add("user", view(user));
            return Backend.Reply.json(200, reply);
        });

        b.route("POST", "api/logout", r -> {
            b.revokeToken(r.token);
            return Backend.Reply.message(200, "Successfully logged out");
        });

        // The app flips the state and reads the raw body: "1" online, anything else offline.
        b.route("GET", "api/admin/toogle_online", r -> {
            int online = "1".equals(Store.text(r.user, "is_online")) ? 0 : 1;
            JsonObject fields = new JsonObject();
            fields.addProperty("is_online", online);
            s.update("users", r.user.get("id").getAsLong(), fields);
            return Backend.Reply.text(200, String.valueOf(online));
        });

        // The Wi-Fi network (bssid, frequency) the user's device reported with company_id, division_id and user_id.
        b.route("POST", "api/admin/mac_address", r -> Backend.Reply.json(201, s.create("mac_addresses", r.fields())));
    }

    /** The user record as replies carry it. */
    static JsonObject view(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String key : user.keySet()) {
            if (!PRIVATE.contains(key)) {
                u.add(key, user.get(key).deepCopy());
            }
        }
        return u;
    }

    private static JsonArray records(Store s, String collection, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = s.find(collection, id.getAsLong());
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    /** [{"<key>": id, "name": ..., "default": 1 for the user's own id else 0}] */
    private static JsonArray accessible(Store s, String collection, JsonObject user, String idsField, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement id : user.getAsJsonArray(idsField)) {
            JsonObject o = new JsonObject();
            o.addProperty(key, id.getAsLong());
            o.addProperty("name", Store.text(s.find(collection, id.getAsLong()), "name"));
            o.addProperty("default", id.getAsLong() == user.get(key).getAsLong() ? 1 : 0);
            out.add(o);
        }
        return out;
    }
}
