package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Database.TripExpense_database;
import com.lorsarix.lorsarix.Fragments.New_VehicleBooking;
import com.lorsarix.lorsarix.Fragments.YourTrip_startjourney_fragment;
import com.lorsarix.lorsarix.Fragments.YourTrips_fragment;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Trips and bookings from the trips tile, booking, driver answer, approvals, start/end, expenses. */
public class TripTest extends AppTest {

    @Test
    public void bookingsListPagesOnScroll() {
        for (int i = 0; i < 8; i++) {
            JsonObject more = backend.store().find("vehicle_bookings", 1).deepCopy();
            more.addProperty("ref", "VB-X" + i);
            backend.store().create("vehicle_bookings", more);
        }
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_trip);
        YourTrips_fragment trips = fragment(home, YourTrips_fragment.class);
        RecyclerView bookings = trips.getView().findViewById(R.id.rview_booking);
        waitFor("the bookings", () -> bookings.getAdapter() != null && bookings.getChildCount() > 0);
        assertEquals(10, bookings.getAdapter().getItemCount());
        assertTrue(rowText(bookings, 0).contains("VB-X7 | Employee : 1"));
        bookings.scrollBy(0, 100000);
        waitFor("the second page", () -> bookings.getAdapter().getItemCount() == 12);
        assertTrue(rowText(bookings, 0).contains("VB-X7 | Employee : 1"));
        assertTrue(rowText(bookings, 11).contains("VB-0001"));
    }

    @Test
    public void bookAVehicle() {
        HomeActivity home = login("admin", "admin123");
        New_VehicleBooking form = openBookingForm(home);
        View v = form.getView();
        waitFor("the division", () -> ((TextView) v.findViewById(R.id.txtdivision)).getText().toString().equals("Main Campus"));
        ((TextView) v.findViewById(R.id.edtpassangers)).setText("3");
        v.findViewById(R.id.edtreqtype).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((TextView) v.findViewById(R.id.edtpurpose)).setText("Site visit");
        ((TextView) v.findViewById(R.id.edtpickup)).setText("Gate 2");
        ((TextView) v.findViewById(R.id.edtdestination)).setText("Harbour");
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        v.findViewById(R.id.btn_saveevent).performClick();
        waitFor("the confirmation", () -> "Vehicle Booking created".equals(message()));

        JsonObject saved = backend.store().findBy("vehicle_bookings", "destination", "Harbour");
        assertEquals("Official", Store.text(saved, "requirement_type"));
        assertEquals("1", Store.text(saved, "employee_id"));
        assertEquals("1", Store.text(saved, "department_id"));
        assertEquals("Requested", Store.text(saved, "booking_status"));
        assertTrue(Store.text(saved, "pickup_time"), Store.text(saved, "pickup_time").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(Store.text(saved, "pickup_time").startsWith(now.substring(0, 2)));
        assertTrue(Store.text(saved, "return_time").startsWith(now.substring(0, 2)));

        latestMessageDialog().findViewById(R.id.ok).performClick();
        RecyclerView bookings = fragment(home, YourTrips_fragment.class).getView().findViewById(R.id.rview_booking);
        waitFor("the new booking", () -> bookings.getChildCount() > 0 && rowText(bookings, 0).contains("Harbour"));
    }

    @Test
    public void bookingFormRequiresPassengersAndShowsTheBackendsRefusal() {
        HomeActivity home = login("admin", "admin123");
        New_VehicleBooking form = openBookingForm(home);
        View v = form.getView();
        waitFor("the division", () -> ((TextView) v.findViewById(R.id.txtdivision)).getText().length() > 0);
        v.findViewById(R.id.btn_saveevent).performClick();
        assertEquals("Total Passangers field is required.", ShadowToast.getTextOfLatestToast());
        ((TextView) v.findViewById(R.id.edtpassangers)).setText("0");
        v.findViewById(R.id.edtreqtype).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((TextView) v.findViewById(R.id.edtpurpose)).setText("Site visit");
        ((TextView) v.findViewById(R.id.edtpickup)).setText("Gate 2");
        ((TextView) v.findViewById(R.id.edtdestination)).setText("Harbour");
        v.findViewById(R.id.btn_saveevent).performClick();
        waitFor("the refusal", () -> "The passengers must be at least 1.".equals(message()));
        assertEquals(4, backend.store().collection("vehicle_bookings").size());
    }

    @Test
    public void driverAcceptsAnAssignedTrip() {
        HomeActivity driver = login("tech", "tech123");
        click(driver, R.id.lay_trip);
        RecyclerView mine = fragment(driver, YourTrips_fragment.class).getView().findViewById(R.id.rview_tripsinprogress);
        waitFor("the driver's trips", () -> mine.getAdapter() != null && mine.getChildCount() > 0);
        assertEquals(3, mine.getAdapter().getItemCount()); // the requested booking has no driver yet
        assertTrue(rowText(mine, 0).contains("Port | 13 Mar, 2025 06:00 PM"));
        assertTrue(rowText(mine, 0).contains("Main Campus | 13 Mar, 2025 02:30 PM"));
        View assigned = row(mine, 2);
        assertTrue(rowText(mine, 2).contains("VB-0002"));
        assertEquals(View.VISIBLE, assigned.findViewById(R.id.btn_accept).getVisibility());
        assigned.findViewById(R.id.btn_accept).performClick();
        waitFor("the answer", () -> "Trip accepted successfully".equals(message()));
        assertEquals("Accepted", ((TextView) assigned.findViewById(R.id.btn_res)).getText().toString());
        assertEquals("Accepted", Store.text(backend.store().find("vehicle_bookings", 2), "booking_status"));
    }

    @Test
    public void approveBothLevelsThenAssignVehicleAndDriver() {
        HomeActivity home = login("admin", "admin123");
        YourTrip_startjourney_fragment trip = openBooking(home, "VB-0001");
        View v = trip.getView();
        waitFor("level one", () -> v.findViewById(R.id.lyt_level1).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.btn_accept).performClick();
        waitFor("level two", () -> v.findViewById(R.id.lyt_level2).getVisibility() == View.VISIBLE);
        assertEquals("1", Store.text(backend.store().find("vehicle_bookings", 1), "approved_by"));
        v.findViewById(R.id.btn_transaccept).performClick();
        waitFor("the assign button", () -> v.findViewById(R.id.btn_driver).getVisibility() == View.VISIBLE);
        assertEquals("Level 2 Approved", status(1));

        v.findViewById(R.id.btn_driver).performClick();
        Dialog assign = ShadowDialog.getLatestDialog();
        AutoCompleteTextView vehicles = assign.findViewById(R.id.txtvehiclelist);
        AutoCompleteTextView drivers = assign.findViewById(R.id.txtdriverlist);
        waitFor("the vehicles and drivers", () -> vehicles.getAdapter() != null && drivers.getAdapter() != null);
        assertEquals(2, vehicles.getAdapter().getCount()); // the one in maintenance is left out
        assertEquals("Tom Technician", drivers.getAdapter().getItem(0));
        vehicles.setText("Nissan");
        waitFor("the filtered vehicles", () -> vehicles.getAdapter().getCount() == 1);
        pick(vehicles, "Nissan Sunny");
        pick(drivers, "Tom Technician");
        ((TextView) assign.findViewById(R.id.txttransnote)).setText("Take the ring road");
        assign.findViewById(R.id.ok).performClick();
        waitFor("the driver's name", () -> ((TextView) v.findViewById(R.id.txtdrivername)).getText().toString().equals("Driver - Tom Technician"));
        JsonObject saved = backend.store().find("vehicle_bookings", 1);
        assertEquals("Assigned", Store.text(saved, "booking_status"));
        assertEquals("2", Store.text(saved, "vehicle_id"));
        assertEquals("2", Store.text(saved, "driver_id"));
        assertEquals("Take the ring road", Store.text(saved, "transport_notes"));
    }

    @Test
    public void approvalOfABookingAnotherUserRejectedIsRefused() {
        HomeActivity home = login("admin", "admin123");
        YourTrip_startjourney_fragment trip = openBooking(home, "VB-0001");
        View v = trip.getView();
        waitFor("level one", () -> v.findViewById(R.id.lyt_level1).getVisibility() == View.VISIBLE);
        JsonObject rejected = new JsonObject();
        rejected.addProperty("booking_status", "Rejected");
        backend.store().update("vehicle_bookings", 1, rejected);
        v.findViewById(R.id.btn_accept).performClick();
        waitFor("the refusal", () -> "The booking is Rejected.".equals(message()));
        assertEquals("", Store.text(backend.store().find("vehicle_bookings", 1), "approved_by"));
    }

    @Test
    public void driverStartsAndEndsATrip() {
        HomeActivity driver = login("tech", "tech123");
        YourTrip_startjourney_fragment trip = openTrip(driver, "VB-0003");
        View v = trip.getView();
        waitFor("the trip", () -> ((TextView) v.findViewById(R.id.txtvb)).getText().length() > 0);
        v.findViewById(R.id.btn_start).performClick();
        Dialog start = ShadowDialog.getLatestDialog();
        start.findViewById(R.id.ok).performClick();
        assertEquals("Start Fuel field is required..", message());
        latestMessageDialog().findViewById(R.id.ok).performClick();
        start.findViewById(R.id.txtfuel).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        ((TextView) start.findViewById(R.id.txtstartodometer)).setText("15000");
        start.findViewById(R.id.ok).performClick();
        waitFor("the start", () -> "Start Odometer : 15000".equals(((TextView) v.findViewById(R.id.txtstart_odo)).getText().toString()));
        assertEquals("In-Progress", status(3));
        assertEquals("80%", Store.text(backend.store().find("vehicle_bookings", 3), "start_fuel"));
        NotificationManager nm = (NotificationManager) driver.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());

        v.findViewById(R.id.btn_end).performClick();
        Dialog end = ShadowDialog.getLatestDialog();
        ((TextView) end.findViewById(R.id.txtendodometer)).setText("15080");
        end.findViewById(R.id.txtendfuel).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        ((TextView) end.findViewById(R.id.txtnotes)).setText("All fine");
        end.findViewById(R.id.ok).performClick();
        waitFor("the end", () -> "End Odometer : 15080".equals(((TextView) v.findViewById(R.id.txtcompleteodo)).getText().toString()));
        JsonObject saved = backend.store().find("vehicle_bookings", 3);
        assertEquals("Completed", Store.text(saved, "booking_status"));
        assertEquals("All fine", Store.text(saved, "driver_notes"));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void driverRecordsListsAndDeletesTripExpenses() {
        HomeActivity driver = login("tech", "tech123");
        YourTrip_startjourney_fragment trip = openTrip(driver, "VB-0004");
        View v = trip.getView();
        RecyclerView list = v.findViewById(R.id.rviewexpns);
        waitFor("the seeded expense", () -> list.getChildCount() == 1);
        assertTrue(rowText(list, 0).contains("Fuel"));

        v.findViewById(R.id.txtexpense).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.txtsupplier).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((TextView) form.findViewById(R.id.txtexpenseodo)).setText("12060");
        form.findViewById(R.id.txtexpensetype).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ((TextView) form.findViewById(R.id.edtqty)).setText("1");
        form.findViewById(R.id.ok).performClick();
        assertEquals("Rate field is required..", message());
        latestMessageDialog().findViewById(R.id.ok).performClick();
        ((TextView) form.findViewById(R.id.edtrate)).setText("15");
        ((TextView) form.findViewById(R.id.edtrefno)).setText("P-7");
        form.findViewById(R.id.ok).performClick();
        waitFor("the second expense", () -> list.getChildCount() == 2);
        assertEquals(2, TripExpense_database.getExpense(driver).size());
        JsonObject saved = backend.store().findBy("trip_expenses", "reference_no", "P-7");
        assertEquals("Parking", Store.text(saved, "expense_type"));
        assertEquals("2", Store.text(saved, "supplier_id"));
        assertEquals("4", Store.text(saved, "vehicle_booking_id"));

        row(list, 0).findViewById(R.id.delete).performClick();
        waitFor("the deletion", () -> TripExpense_database.getExpense(driver).size() == 1);
        assertNull(backend.store().find("trip_expenses", 1));
    }

    // --- helpers

    private New_VehicleBooking openBookingForm(HomeActivity home) {
        click(home, R.id.lay_trip);
        YourTrips_fragment trips = fragment(home, YourTrips_fragment.class);
        trips.getView().findViewById(R.id.btn_create).performClick();
        return fragment(home, New_VehicleBooking.class);
    }

    /** From the bookings tab (a non-driver's first tab), the row with that reference. */
    private YourTrip_startjourney_fragment openBooking(HomeActivity home, String ref) {
        click(home, R.id.lay_trip);
        RecyclerView list = fragment(home, YourTrips_fragment.class).getView().findViewById(R.id.rview_booking);
        return openRow(home, list, ref);
    }

    /** From My Trips (a driver's first tab), the row with that reference. */
    private YourTrip_startjourney_fragment openTrip(HomeActivity home, String ref) {
        click(home, R.id.lay_trip);
        RecyclerView list = fragment(home, YourTrips_fragment.class).getView().findViewById(R.id.rview_tripsinprogress);
        return openRow(home, list, ref);
    }

    private YourTrip_startjourney_fragment openRow(HomeActivity home, RecyclerView list, String ref) {
        waitFor("the list", () -> list.getAdapter() != null && list.getChildCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowText(list, i).contains(ref + " |")) {
                row(list, i).performClick();
                return fragment(home, YourTrip_startjourney_fragment.class);
            }
        }
        throw new AssertionError("no row " + ref);
    }

    private String status(long id) {
        return Store.text(backend.store().find("vehicle_bookings", id), "booking_status");
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frame_main)));
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return h.itemView;
    }

    /** The texts of a row's text views, joined by new lines. */
    static String rowText(RecyclerView list, int position) {
        StringBuilder b = new StringBuilder();
        collect(row(list, position), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** The latest showing dialog with a message (singledialog / exitapp_fragment), progress dialogs aside. */
    static Dialog latestMessageDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !(d instanceof AlertDialog) && d.findViewById(R.id.errormsg) != null) {
                found = d;
            }
        }
        return found;
    }

    static String message() {
        Dialog d = latestMessageDialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.errormsg)).getText().toString();
    }
}
