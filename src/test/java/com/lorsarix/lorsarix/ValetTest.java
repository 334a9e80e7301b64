package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Fragments.Valet_parking.ParkingAreaFragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.ParkingSlot_Fragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.Valet_parking_mainfragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.Valet_return_fragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.Valet_vehicledetails_fragment;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Valet parking: browse and search, register a car, check in to a slot or an area, return a car; and their refusals. */
public class ValetTest extends AppTest {

    @Test
    public void browseByStatusAndSearch() {
        HomeActivity home = openValet();
        assertEquals("DXB-A-10001", rowText(home, 0, R.id.txtvehicleno));
        assertEquals("White Camry\nToyota", rowText(home, 0, R.id.txtvehicle));

        click(home, R.id.lyt_returned);
        waitFor("the returned cars", () -> rows(home).getAdapter().getItemCount() == 2);
        assertEquals("Nadia Staff", rowText(home, 0, R.id.txtname));
        assertEquals("[Staff]", rowText(home, 0, R.id.txtguesttype));

        AutoCompleteTextView search = home.findViewById(R.id.edtsearchvalet);
        search.requestFocus();
        search.setText("omar");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the suggestions", () -> search.getAdapter().getCount() == 1);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0); // the suggestion tapped
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(home).getAdapter().getItemCount());
        assertEquals("DXB-B-20002", rowText(home, 0, R.id.txtvehicleno));
    }

    @Test
    public void aSuggestionPickedAfterATabReloadShowsThatEntry() {
        HomeActivity home = openValet();
        AutoCompleteTextView search = home.findViewById(R.id.edtsearchvalet);
        search.requestFocus();
        search.setText("omar");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the suggestions", () -> search.getAdapter().getCount() == 1);
        click(home, R.id.lyt_returned);
        waitFor("the returned cars", () -> rows(home).getAdapter().getItemCount() == 2);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0); // the suggestion tapped
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(home).getAdapter().getItemCount());
        assertEquals("DXB-B-20002", rowText(home, 0, R.id.txtvehicleno));
    }

    @Test
    public void registerACarWithItsPhotos() {
        HomeActivity home = openValet();
        click(home, R.id.btn_request);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Valet_vehicledetails_fragment);

        type(home, R.id.txtvehicleno, "DXB-D-44444");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the guest of the earlier visit", () -> text(home, R.id.edtname).equals("Lina Haddad"));
        assertEquals("0507654321", text(home, R.id.edtmobile));
        assertEquals("Celebrity", text(home, R.id.txtguesttype));
        click(home, R.id.txtvehicletype);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(home, R.id.edttag, "T-77");

        pickPhoto(home, R.id.frontphoto);
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        java.io.ByteArrayOutputStream camera = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, camera);
        pickPhoto(home, R.id.uploadphoto, camera.toByteArray());
        GridView grid = home.findViewById(R.id.imggridView);
        waitFor("the body photo", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        View shown = grid.getAdapter().getView(0, null, grid);
        Bitmap kept = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.imageview)).getDrawable()).getBitmap();
        assertTrue(kept.getWidth() + " px", kept.getWidth() <= 1280); // the copy sent, not the camera's 4000 px

        click(home, R.id.btn_saveevent);
        waitFor("the confirmation", () -> "Valet Booking Created".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Valet_parking_mainfragment);
        JsonObject car = backend.store().find("valet_parking", 5);
        assertEquals("Pending", car.get("status").getAsString());
        assertEquals("4 Wheeler", car.get("vehicle_type").getAsString());
        assertEquals("T-77", car.get("tag_number").getAsString());
        assertEquals("valet_front_view_image",
                car.getAsJsonArray("front_view_image").get(0).getAsJsonObject().get("folder").getAsString());
        assertEquals("valet_images", car.getAsJsonArray("images").get(0).getAsJsonObject().get("folder").getAsString());
        waitFor("the new row", () -> rows(home).getAdapter().getItemCount() == 2);
    }

    @Test
    public void registrationRefusesMissingFieldsAndACarAlreadyParked() {
        HomeActivity home = openValet();
        click(home, R.id.btn_request);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btn_saveevent);
        assertEquals("Please fill all mandatory fields..", ShadowToast.getTextOfLatestToast());

        type(home, R.id.txtvehicleno, "DXB-B-20002");
        type(home, R.id.edtmobile, "0503334444");
        type(home, R.id.txtguesttype, "General");
        type(home, R.id.txtvehicletype, "4 Wheeler");
        click(home, R.id.btn_saveevent);
        waitFor("the refusal", () -> "The vehicle DXB-B-20002 is already with the valet.".equals(dialogText()));
        assertEquals(4, backend.store().collection("valet_parking").size());
    }

    @Test
    public void checkInToASlot() {
        HomeActivity home = openValet();
        rowView(home, 0).findViewById(R.id.mainlyt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof ParkingAreaFragment);
        RecyclerView areas = home.findViewById(R.id.listarea);
        waitFor("the areas", () -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 2);
        areas.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtarea).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof ParkingSlot_Fragment);
        RecyclerView first = home.findViewById(R.id.recyclerView);
        waitFor("the slots", () -> first.getAdapter() != null && first.getAdapter().getItemCount() == 4);

        home.onBackPressed(); // back to the areas of the same car
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = home.findViewById(R.id.listarea);
        waitFor("the areas", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2);
        again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtarea).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView slots = home.findViewById(R.id.recyclerView);
        waitFor("the slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 4);

        click(home, R.id.btnsave);
        assertEquals("Please Choose the slot", ShadowToast.getTextOfLatestToast());
        slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.slotNumber).performClick(); // booked
        click(home, R.id.btnsave);
        assertEquals("Please Choose the slot", ShadowToast.getTextOfLatestToast());

        slots.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.slotNumber).performClick();
        click(home, R.id.btnsave);
        waitFor("the confirmation", () -> "Valet Booking Updated".equals(dialogText()));
        JsonObject car = backend.store().find("valet_parking", 1);
        assertEquals("Parked", car.get("status").getAsString());
        assertEquals("3", car.get("parking_slot_id").getAsString());
        assertEquals("1", car.get("driver_id").getAsString());
        assertEquals("booked", backend.store().find("parking_slots", 3).get("booking_status").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Valet_parking_mainfragment);
    }

    @Test
    public void aPendingCarWithItsDetailsInAVehicleObjectOpensItsParkingAreas() {
        JsonObject car = backend.store().find("valet_parking", 1);
        JsonObject vehicle = new JsonObject();
        for (String key : new String[] {"vehicle_number", "make", "model", "colour"}) {
            vehicle.add(key, car.remove(key));
        }
        car.add("vehicle", vehicle);
        HomeActivity home = openValet();
        assertEquals("White Camry\nToyota", rowText(home, 0, R.id.txtvehicle));
        rowView(home, 0).findViewById(R.id.mainlyt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof ParkingAreaFragment);
        assertEquals("DXB-A-10001", current(home).getArguments().getString("vehicle_number"));
        assertEquals("Toyota", current(home).getArguments().getString("make"));
    }

    @Test
    public void checkInToAnAreaWithoutSlotsUntilItIsFull() {
        backend.store().find("parking_areas", 2).addProperty("max_capacity", 0);
        HomeActivity home = openValet();
        rowView(home, 0).findViewById(R.id.mainlyt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView areas = home.findViewById(R.id.listarea);
        waitFor("the areas", () -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 2);
        areas.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtarea).performClick();
        Dialog capacity = ShadowDialog.getLatestDialog();
        assertEquals("0", ((TextView) capacity.findViewById(R.id.txtavailable)).getText().toString());
        capacity.findViewById(R.id.txtnext).performClick();
        waitFor("the refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Pending", backend.store().find("valet_parking", 1).get("status").getAsString());

        backend.store().find("parking_areas", 2).addProperty("max_capacity", 2);
        areas.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtarea).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtnext).performClick();
        waitFor("the confirmation", () -> "Valet Booking Updated".equals(dialogText()));
        JsonObject car = backend.store().find("valet_parking", 1);
        assertEquals("Parked", car.get("status").getAsString());
        assertEquals("2", car.get("parking_area_id").getAsString());
    }

    @Test
    public void returnACarWithFeePaymentAndComplaintPhoto() {
        String twoHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - 2 * 3600_000L - 30_000L));
        backend.store().find("valet_parking", 2).addProperty("created_at", twoHoursAgo);
        HomeActivity home = openValet();
        click(home, R.id.lyt_parked);
        waitFor("the parked cars", () -> rows(home).getAdapter().getItemCount() == 1);
        rowView(home, 0).findViewById(R.id.mainlyt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Valet_return_fragment);
        assertEquals("Basement P1 - B1-02", text(home, R.id.txtarea));
        assertEquals("Admin User", text(home, R.id.txtparkedby));
        assertTrue(text(home, R.id.txtduration).startsWith("0d  2h  "));
        assertEquals("50.0", text(home, R.id.txtamount)); // 4 wheeler, up to 4 hours

        pickPhoto(home, R.id.uploadphoto);
        GridView grid = home.findViewById(R.id.imggridView);
        waitFor("the complaint photo", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        ((Spinner) home.findViewById(R.id.txtmode)).setSelection(2);
        type(home, R.id.txtcomplaint, "Dent on the door");
        click(home, R.id.btnsave);
        waitFor("the confirmation", () -> "Valet Returned".equals(dialogText()));
        JsonObject car = backend.store().find("valet_parking", 2);
        assertEquals("Returned", car.get("status").getAsString());
        assertEquals("50.0", car.get("amount_collected").getAsString());
        assertEquals("Card", car.get("payment_mode").getAsString());
        assertEquals("Dent on the door", car.get("complaint_remarks").getAsString());
        assertEquals(1, car.getAsJsonArray("complaint_images").size());
        assertEquals("available", backend.store().find("parking_slots", 2).get("booking_status").getAsString());
    }

    @Test
    public void aReturnedCarIsShownReadOnly() {
        HomeActivity home = openValet();
        click(home, R.id.lyt_returned);
        waitFor("the returned cars", () -> rows(home).getAdapter().getItemCount() == 2);
        rowView(home, 0).findViewById(R.id.mainlyt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Valet_return_fragment);
        assertEquals(View.GONE, home.findViewById(R.id.btnsave).getVisibility());
        assertEquals("Admin User", text(home, R.id.txtreturnedby));
        assertEquals("Cash", text(home, R.id.edtmode));
        assertEquals("0.0", text(home, R.id.txtamount));
        assertEquals("Mirror loose", text(home, R.id.txtcomplaint));
    }

    private HomeActivity openValet() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_valet);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Valet_parking_mainfragment);
        waitFor("the pending cars", () -> rows(home).getAdapter().getItemCount() == 1);
        return home;
    }

    /** Picks an image from the gallery for the photo button, as the gallery app hands it back. */
    private void pickPhoto(HomeActivity home, int button) {
        pickPhoto(home, button, java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
    }

    private void pickPhoto(HomeActivity home, int button, byte[] png) {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Uri photo = Uri.parse("content://media/external/images/media/car.jpg");
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        click(home, button);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(1); // Choose from Library
        Intent gallery;
        do {
            gallery = shadowOf(home).getNextStartedActivity();
        } while (!Intent.ACTION_GET_CONTENT.equals(gallery.getAction()));
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
    }

    private static RecyclerView rows(HomeActivity home) {
        return home.findViewById(R.id.vehiclelist);
    }

    private static View rowView(HomeActivity home, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return rows(home).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(HomeActivity home, int position, int id) {
        return ((TextView) rowView(home, position).findViewById(id)).getText().toString();
    }

    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }
}
