// Stand-in for the app's server: the vehicle booking and trip endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Trips {

    private static final String BOOKING = "api/admin/vehicle_booking/vehicle_booking";
    private static final String DRIVER = "vehicle_booking.vehicle_booking.driver";

    static void install(Backend b) {
        Store s = b.store();

        // My trips: search[employee_id] exact, search[phone] (employee or guest mobile), search[destination], search[ref] as parts.
        b.route("GET", BOOKING, r -> list(s, r, true));
        b.route("GET", "api/admin/vehicle_booking/all_vehicle_bookings", r -> list(s, r, false));

        b.route("GET", BOOKING + "/{id}", r -> {
            JsonObject booking = s.find("vehicle_bookings", r.id());
            if (booking == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject out = new JsonObject();
            out.add("data", view(s, booking));
            return Backend.Reply.json(200, out);
        });

        b.route("POST", BOOKING, r -> {
            JsonObject f = r.fields();
            for (String key : new String[] {"division_id", "department_id", "employee_id", "passengers", "requirement_type", "purpose",
                    "pickup", "pickup_date", "pickup_time", "destination", "return_date", "return_time"}) {
                if (Store.text(f, key).trim().isEmpty()) {
                    return Backend.Reply.message(422, "The " + key.replace('_', ' ') + " field is required.");
                }
            }
            if (!Store.text(f, "passengers").matches("\\d+") || Integer.parseInt(Store.text(f, "passengers")) < 1) {
                return Backend.Reply.message(422, "The passengers must be at least 1.");
            }
            JsonObject employee = s.find("employees", f.get("employee_id").getAsLong());
            f.addProperty("employee_mobile_no", Store.text(employee, "mobile"));
            f.addProperty("booking_status", "Requested");
            f.addProperty("user_id", r.user.get("id").getAsLong());
            f.addProperty("created_by", r.user.get("id").getAsLong());
            JsonObject booking = s.create("vehicle_bookings", f);
            booking.addProperty("ref", String.format("VB-%04d", booking.get("id").getAsLong()));
            JsonObject out = new JsonObject();
            out.addProperty("message", "Vehicle Booking created successfully");
            out.add("data", view(s, booking));
            return Backend.Reply.json(201, out);
        });

        // The driver's answer to an assignment.
        b.route("POST", BOOKING + "/status/{id}/{action}", r -> {
            JsonObject booking = s.find("vehicle_bookings", r.id());
            String action = r.pathParams.get("action");
            if (booking == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            if (!Store.text(booking, "driver_id").equals(Store.text(r.user, "id"))) {
                return Backend.Reply.message(403, "This trip is not assigned to you.");
            }
            if (!"Assigned".equals(Store.text(booking, "booking_status")) || !(action.equals("accepted") || action.equals("rejected"))) {
                return Backend.Reply.message(422, "The trip can not be " + action + ".");
            }
            JsonObject f = new JsonObject();
            f.addProperty("booking_status", action.equals("accepted") ? "Accepted" : "Rejected");
            s.update("vehicle_bookings", r.id(), f);
            return Backend.Reply.message(200, "Trip " + action + " successfully");
        });

        // One PUT carries each step; the fields sent tell which: approvals, assignment, start, end.
        b.route("PUT", BOOKING + "/{id}", r -> {
            JsonObject booking = s.find("vehicle_bookings", r.id());
            if (booking == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            String status = Store.text(booking, "booking_status");
            JsonObject f = r.fields();
            String from, to, message;
            if (f.has("approved_by")) {
                from = "Requested";
                to = "Level 1 Approved";
                f.addProperty("approved_datetime", Store.now());
                message = "Booking approved successfully";
            } else if (f.has("transport_approved_by")) {
                from = "Level 1 Approved";
                to = "Level 2 Approved";
                f.addProperty("transport_approved_datetime", Store.now());
                message = "Booking approved successfully";
            } else if (f.has("rejected_by")) {
                from = status.equals("Level 1 Approved") ? status : "Requested";
                to = "Rejected";
                message = "Booking rejected successfully";
            } else if (f.has("driver_id")) {
                if (s.find("fleet_vehicles", f.get("vehicle_id").getAsLong()) == null || s.find("users", f.get("driver_id").getAsLong()) == null) {
                    return Backend.Reply.message(422, "The selected vehicle or driver is invalid.");
                }
                from = "Level 2 Approved";
                to = "Assigned";
                f.addProperty("assigned_by", Store.text(r.user, "id"));
                f.addProperty("assigned_datetime", Store.now());
                message = "Vehicle and driver assigned successfully";
            } else if (f.has("started_datetime")) {
                from = "Accepted";
                to = "In-Progress";
                f.add("start_time", f.get("started_datetime"));
                message = "Trip started successfully";
            } else if (f.has("ended_datetime")) {
                from = "In-Progress";
                to = "Completed";
                f.add("completed_datetime", f.get("ended_datetime"));
                message = "Trip completed successfully";
            } else {
                return Backend.Reply.message(422, "Nothing to update.");
            }
            if (!status.equals(from)) {
                return Backend.Reply.message(422, "The booking is " + status + ".");
            }
            f.addProperty("booking_status", to);
            s.update("vehicle_bookings", r.id(), f);
            return Backend.Reply.message(200, message);
        });

        b.route("GET", BOOKING + "/{id}/expenses/list", r -> {
            JsonArray data = new JsonArray();
            expenses(s, r.id()).forEach(data::add);
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Backend.Reply.json(200, out);
        });

        b.route("POST", BOOKING + "/{id}/expenses", r -> {
            if (s.find("vehicle_bookings", r.id()) == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject f = r.fields();
            for (String key : new String[] {"start_odometer", "expense_type", "qty", "rate"}) {
                if (Store.text(f, key).trim().isEmpty()) {
                    return Backend.Reply.message(422, "The " + key.replace('_', ' ') + " field is required.");
                }
            }
            f.addProperty("vehicle_booking_id", r.id());
            f.addProperty("user_id", Store.text(r.user, "id"));
            JsonObject out = new JsonObject();
            out.addProperty("message", "Expense added successfully");
            out.add("data", s.create("trip_expenses", f));
            return Backend.Reply.json(201, out);
        });

        b.route("PATCH", BOOKING + "/{id}/expenses/delete/{expense}", r -> {
            long expense = Long.parseLong(r.pathParams.get("expense"));
            JsonObject e = s.find("trip_expenses", expense);
            if (e == null || !Store.text(e, "vehicle_booking_id").equals(String.valueOf(r.id()))) {
                return Backend.Reply.message(404, "Not Found");
            }
            s.delete("trip_expenses", expense);
            return Backend.Reply.message(200, "Expense deleted successfully");
        });

        // Vehicles as items[] {id, name, status}.
        b.route("GET", "api/admin/assets/asset/select-vehicle/asset", r -> {
            JsonArray items = new JsonArray();
            s.filter("fleet_vehicles", r.query).forEach(items::add);
            JsonObject out = new JsonObject();
            out.add("items", items);
            return Backend.Reply.json(200, out);
        });

        // Users with the driver permission as items[] {id, name}, less those already on an open trip at that pickup time.
        b.route("GET", "api/admin/company/drivers/select2", r -> {
            String at = r.param("pickup_datetime") == null ? "" : r.param("pickup_datetime");
            JsonArray items = new JsonArray();
            for (JsonObject u : s.filter("users", Map.of())) {
                if (!u.getAsJsonObject("permissions").has(DRIVER) || busy(s, Store.text(u, "id"), at)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", u.get("id").getAsLong());
                o.addProperty("name", Store.text(u, "name"));
                items.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("items", items);
            return Backend.Reply.json(200, out);
        });
    }

    private static Backend.Reply list(Store s, Backend.Request r, boolean search) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.filter("vehicle_bookings", Map.of())) {
            if (!search || (part(r.param("search[employee_id]"), Store.text(o, "employee_id"), true)
                    && (part(r.param("search[phone]"), Store.text(o, "employee_mobile_no"), false)
                        || part(r.param("search[phone]"), Store.text(o, "guest_mobile"), false))
                    && part(r.param("search[destination]"), Store.text(o, "destination"), false)
                    && part(r.param("search[ref]"), Store.text(o, "ref"), false))) {
                rows.add(0, view(s, o));
            }
        }
        return Backend.Reply.json(200, Store.page(rows, r.intParam("page", 1), r.intParam("per_page", 10)));
    }

    /** An empty wanted value matches anything; otherwise equal (exact) or contained, ignoring case. */
    private static boolean part(String wanted, String value, boolean exact) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        return exact ? wanted.equalsIgnoreCase(value) : value.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT));
    }

    private static boolean busy(Store s, String driver, String at) {
        for (JsonObject o : s.filter("vehicle_bookings", Map.of("driver_id", List.of(driver)))) {
            String status = Store.text(o, "booking_status");
            if ((status.equals("Assigned") || status.equals("Accepted") || status.equals("In-Progress"))
                    && at.equals(date(Store.text(o, "pickup_date"), "yyyy-MM-dd") + " " + Store.text(o, "pickup_time"))) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> expenses(Store s, long booking) {
        return s.filter("trip_expenses", Map.of("vehicle_booking_id", List.of(String.valueOf(booking))));
    }

    /** A booking as the app reads it: dates as "dd MMM, yyyy", times as "hh:mm a", its expenses and driver's name. */
    private static JsonObject view(Store s, JsonObject booking) {
        JsonObject o = booking.deepCopy();
        for (String key : new String[] {"pickup_date", "return_date"}) {
            o.addProperty(key, date(Store.text(booking, key), "dd MMM, yyyy"));
        }
        for (String key : new String[] {"pickup_time", "return_time"}) {
            o.addProperty(key, time(Store.text(booking, key)));
        }
        JsonArray list = new JsonArray();
        expenses(s, booking.get("id").getAsLong()).forEach(list::add);
        o.add("expense_list", list);
        String driver = Store.text(booking, "driver_id");
        if (!driver.isEmpty()) {
            o.addProperty("driver_name", Store.text(s.find("users", Long.parseLong(driver)), "name"));
        }
        return o;
    }

    /** yyyy/MM/dd or yyyy-MM-dd in the given pattern; anything else as it is. */
    private static String date(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(value.replace('/', '-')));
        } catch (Exception e) {
            return value;
        }
    }

    /** HH:mm:ss as hh:mm a; anything else as it is. */
    private static String time(String value) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(value));
        } catch (Exception e) {
            return value;
        }
    }
}
