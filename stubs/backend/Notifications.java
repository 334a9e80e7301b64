// Stand-in for the app's server: the notification endpoints.
package backend;

import com.google.gson.JsonObject;

class Notifications {

    static void install(Backend b) {
        Store s = b.store();

        // The host answers a visitor pass request from the lock screen (FullScreenNotificationActivity) or the
        // request's screen: id is the request number, approve_reject "1" or "0".
        b.route("POST", "api/admin/pass_request/pass_request/notification", r -> {
            JsonObject p = s.find("pass_requests", r.intParam("id", -1));
            if (p == null) {
                return Backend.Reply.message(404, "Pass request not found");
            }
            JsonObject f = new JsonObject();
            f.addProperty("host_approval", "1".equals(r.param("approve_reject")) ? 1 : 0);
            f.add("approved_by", r.user.get("id"));
            f.addProperty("approved_at", Store.now());
            s.update("pass_requests", p.get("id").getAsLong(), f);
            return Backend.Reply.message(200, "1".equals(r.param("approve_reject")) ? "Request approved" : "Request rejected");
        });
    }
}
