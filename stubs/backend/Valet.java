// Stand-in for the app's server: the valet parking endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Valet parking as Valet_parking_mainfragment, Valet_vehicledetails_fragment, ParkingAreaFragment, ParkingSlot_Fragment
 * and Valet_return_fragment read it: entries (Pending, Parked, Returned) listed by status or found by text, a
 * vehicle's earlier visits, photo uploads, parking areas with their capacity and slots, check-in to an area or a slot
 * and the return, which frees the slot. The app counts 201 as done for create and every update.
 */
class Valet {

    static final String ENTRIES = "valet_parking";

    static void install(Backend b) {
        Store s = b.store();

        b.route("GET", "api/admin/valet_parking/valet_parking", r -> {
            String find = r.param("find");
            Map<String, List<String>> query = new LinkedHashMap<>(r.query);
            query.remove("find");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.filter(ENTRIES, query)) {
                if (find == null || (Store.text(o, "vehicle_number") + " " + Store.text(o, "guest_name") + " "
                        + Store.text(o, "tag_number") + " " + Store.text(o, "mobile_number")).toLowerCase(Locale.ROOT)
                        .contains(find.toLowerCase(Locale.ROOT))) {
                    rows.add(o);
                }
            }
            JsonObject page = Store.page(rows, r.intParam("page", 1), r.intParam("per_page", 10));
            JsonArray views = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) {
                views.add(view(b, e.getAsJsonObject()));
            }
            page.add("data", views);
            return Backend.Reply.json(200, page);
        });

        b.route("POST", "api/admin/valet_parking/valet_parking", r -> {
            JsonObject f = r.fields();
            for (String required : new String[] {"vehicle_number", "mobile_number", "guest_type", "vehicle_type"}) {
                if (Store.text(f, required).trim().isEmpty()) {
                    return Backend.Reply.refusal(422, "The " + required.replace('_', ' ') + " field is required.");
                }
            }
            for (JsonObject o : s.filter(ENTRIES, Map.of("vehicle_number", List.of(Store.text(f, "vehicle_number"))))) {
                if (!Store.text(o, "status").equals("Returned")) {
                    return Backend.Reply.refusal(422, "The vehicle " + Store.text(o, "vehicle_number") + " is already with the valet.");
                }
            }
            f.addProperty("status", "Pending");
            JsonObject reply = new JsonObject();
            reply.add("data", view(b, s.create(ENTRIES, f)));
            return Backend.Reply.json(201, reply);
        });

        // Check-in to a slot (driver_id, parking_area_id, parking_slot_id), to an area without slots
        // (parking_area_id, has_slots=0), or the return (ValetRequestUpdate: returned_by, amount, payment, complaints).
        b.route("PUT", "api/admin/valet_parking/valet_parking/{id}", r -> {
            JsonObject entry = s.find(ENTRIES, r.id());
            if (entry == null) {
                return Backend.Reply.message(404, "Not Found");
            }
            JsonObject f = r.fields();
            JsonObject change = new JsonObject();
            if (f.has("returned_by")) {
                if (!Store.text(entry, "status").equals("Parked")) {
                    return Backend.Reply.refusal(422, "Only a parked vehicle can be returned.");
                }
                for (String key : new String[] {"returned_by", "amount_collected", "payment_mode", "payment_remarks",
                        "complaint_remarks", "duration"}) {
                    change.addProperty(key, Store.text(f, key));
                }
                change.add("complaint_images", f.has("complaint_images") ? f.get("complaint_images") : new JsonArray());
                change.addProperty("returned_at", Store.now());
                change.addProperty("status", "Returned");
                JsonObject slot = s.find("parking_slots", id(entry, "parking_slot_id"));
                if (slot != null) {
                    slot.addProperty("booking_status", "available");
                }
            } else {
                if (!Store.text(entry, "status").equals("Pending")) {
                    return Backend.Reply.refusal(422, "The vehicle is already " + Store.text(entry, "status") + ".");
                }
                JsonObject area = s.findBy("parking_areas", "uid", Store.text(f, "parking_area_id"));
                if (area == null) {
                    return Backend.Reply.refusal(422, "The selected parking area is invalid.");
                }
                JsonObject slot = null;
                if (!"0".equals(Store.text(f, "has_slots"))) {
                    slot = s.findBy("parking_slots", "uid", Store.text(f, "parking_slot_id"));
                    if (slot == null || !Store.text(slot, "parking_area_id").equals(Store.text(area, "id"))
                            || !Store.text(slot, "booking_status").equalsIgnoreCase("available")) {
                        return Backend.Reply.refusal(422, "The selected slot is not available.");
                    }
                    slot.addProperty("booking_status", "booked");
                } else if (available(s, area) <= 0) {
                    return Backend.Reply.refusal(422, "No space left in " + Store.text(area, "name") + ".");
                }
                change.addProperty("parking_area_id", area.get("id").getAsLong());
                change.add("parking_slot_id", slot == null ? JsonNull.INSTANCE : slot.get("id"));
                change.addProperty("driver_id", f.has("driver_id") ? Store.text(f, "driver_id") : Store.text(r.user, "id"));
                change.addProperty("parked_at", Store.now());
                change.addProperty("status", "Parked");
            }
            JsonObject reply = new JsonObject();
            reply.add("data", view(b, s.update(ENTRIES, r.id(), change)));
            return Backend.Reply.json(201, reply);
        });

        b.route("GET", "api/admin/valet_parking/parking_area", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.collection("parking_areas")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("available_slots", available(s, e.getAsJsonObject()));
                data.add(o);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Backend.Reply.json(200, reply);
        });

        b.route("GET", "api/admin/valet_parking/parking_slot", r -> {
            JsonObject area = s.findBy("parking_areas", "uid", r.param("parking_area_id"));
            List<JsonObject> slots = area == null ? List.of()
                    : s.filter("parking_slots", Map.of("parking_area_id", List.of(Store.text(area, "id"))));
            return Backend.Reply.json(200, Store.page(slots, r.intParam("page", 1), r.intParam("per_page", 20)));
        });

        // A vehicle's earlier visits: one row per mobile number it came with.
        b.route("GET", "api/admin/valet_parking/fetch_vehicle_details", r -> {
            Map<String, JsonObject> byMobile = new LinkedHashMap<>();
            for (JsonObject o : s.filter(ENTRIES, Map.of("vehicle_number", List.of(String.valueOf(r.param("vehicle_number")))))) {
                JsonObject v = new JsonObject();
                for (String key : new String[] {"mobile_number", "make", "model", "colour"}) {
                    v.addProperty(key, Store.text(o, key));
                }
                byMobile.put(Store.text(o, "mobile_number"), v);
            }
            JsonArray data = new JsonArray();
            byMobile.values().forEach(data::add);
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Backend.Reply.json(200, reply);
        });

        // The guest of the latest visit of this vehicle with this mobile number.
        b.route("GET", "api/admin/valet_parking/fetch_guest_details", r -> {
            JsonObject reply = new JsonObject();
            reply.add("guest_name", JsonNull.INSTANCE);
            reply.add("guest_type", JsonNull.INSTANCE);
            for (JsonObject o : s.filter(ENTRIES, Map.of("vehicle_number", List.of(String.valueOf(r.param("vehicle_number"))),
                    "mobile_number", List.of(String.valueOf(r.param("mobile_number")))))) {
                reply.add("guest_name", o.get("guest_name"));
                reply.add("guest_type", o.get("guest_type"));
            }
            return Backend.Reply.json(200, reply);
        });

        // Photo uploads: the app asks where to post (plain-text URL), then posts the file there (api/admin/upload, see ServiceRequests).
        for (String kind : new String[] {"front_view_image", "images", "complaint_images"}) {
            b.route("GET", "api/admin/valet_parking/" + kind,
                    r -> Backend.Reply.text(200, b.baseUrl() + "api/admin/upload/valet_" + kind));
        }
    }

    /** Free places of an area: its available slots, or for an area without slots its capacity less the cars parked there. */
    private static int available(Store s, JsonObject area) {
        String id = Store.text(area, "id");
        if ("1".equals(Store.text(area, "has_slots"))) {
            return s.filter("parking_slots", Map.of("parking_area_id", List.of(id), "booking_status", List.of("available"))).size();
        }
        return area.get("max_capacity").getAsInt()
                - s.filter(ENTRIES, Map.of("parking_area_id", List.of(id), "status", List.of("Parked"))).size();
    }

    private static long id(JsonObject o, String field) {
        try {
            return Long.parseLong(Store.text(o, field));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** An entry as Vehiclelist_adapter reads it: names for the people, area and slot, image URLs, "dd MMM, yyyy hh:mm a" times. */
    static JsonObject view(Backend b, JsonObject entry) throws Exception {
        Store s = b.store();
        JsonObject o = entry.deepCopy();
        o.addProperty("id", Store.text(entry, "id"));
        for (String key : new String[] {"mobile_number", "tag_number", "vehicle_type", "complaint_remarks"}) {
            o.add(key, Store.text(entry, key).isEmpty() ? JsonNull.INSTANCE : entry.get(key));
        }
        for (String key : new String[] {"make", "model", "colour", "guest_name", "guest_type", "vehicle_body_details",
                "valuables_in_vehicle", "payment_remarks", "duration", "payment_mode", "amount_collected"}) {
            o.addProperty(key, Store.text(entry, key));
        }
        for (String key : new String[] {"front_view_image", "images", "complaint_images"}) {
            JsonArray images = new JsonArray();
            if (entry.has(key) && entry.get(key).isJsonArray()) {
                for (JsonElement e : entry.getAsJsonArray(key)) {
                    JsonObject image = e.getAsJsonObject().deepCopy();
                    image.addProperty("url", b.baseUrl() + "api/admin/upload/" + Store.text(image, "folder") + "/" + Store.text(image, "file"));
                    images.add(image);
                }
            }
            o.add(key, key.equals("front_view_image") && images.size() == 0 ? JsonNull.INSTANCE : images);
        }
        for (String who : new String[] {"driver", "returned_by"}) {
            String key = who.equals("driver") ? "driver_id" : "returned_by";
            JsonObject user = s.findBy("users", "id", Store.text(entry, key));
            o.addProperty(key, user == null ? "" : Store.text(user, "name"));
            String phone = who.equals("driver") ? "driver_phone" : "returned_by_phone";
            o.add(phone, user == null || Store.text(user, "mobile").isEmpty() ? JsonNull.INSTANCE : user.get("mobile"));
        }
        JsonObject area = s.find("parking_areas", id(entry, "parking_area_id"));
        JsonObject slot = s.find("parking_slots", id(entry, "parking_slot_id"));
        o.add("parking_area_id", area == null ? JsonNull.INSTANCE : area.get("uid"));
        o.add("parking_slot_id", slot == null ? JsonNull.INSTANCE : slot.get("uid"));
        o.addProperty("parking_area_name", Store.text(area, "name"));
        o.addProperty("parking_slot_name", Store.text(slot, "name"));
        o.addProperty("created_at", new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.US)
                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(Store.text(entry, "created_at"))));
        return o;
    }
}
