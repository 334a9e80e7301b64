package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.GatePass_Activity;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Fragments.Gatepass_main_activity;
import com.lorsarix.lorsarix.Fragments.Home_Fragment;
import com.lorsarix.lorsarix.Fragments.New_gatepass_request;
import com.lorsarix.lorsarix.Fragments.ViewGatepass_details;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gate passes: browse, look up (typed, scanned), sign out / in, request, online with geofence; and their refusals. */
public class GatePassTest extends AppTest {

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen: all three rows in view
    public void browseListsThePassesAndARowOpensItsDetails() {
        HomeActivity home = openGatePasses();
        RecyclerView list = home.findViewById(R.id.upcomingevent_list);
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("AT-1003", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_reqno)); // newest first
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("AT-1001", text(row, R.id.txt_reqno));

        row.findViewById(R.id.lyt).performClick();
        waitFor("the details", () -> current(home) instanceof ViewGatepass_details
                && home.findViewById(R.id.linear2).getVisibility() == View.VISIBLE && !text(home, R.id.txttype).isEmpty());
        assertEquals("Transfer Returnable", text(home, R.id.txttype));
        assertEquals("Tom Technician", text(home, R.id.txtperson));
        assertEquals("Laptop 14 inch", assetName(home));

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Gatepass_main_activity);
        RecyclerView again = home.findViewById(R.id.upcomingevent_list);
        waitFor("the list", () -> again.getAdapter() != null);
        again.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.edit).performClick();
        assertEquals("AT-1001", text(home, R.id.edt_transferid));
        waitFor("the pass to sign", () -> home.findViewById(R.id.txtsignout).getVisibility() == View.VISIBLE);

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Home_Fragment);
    }

    @Test
    public void lookUpByTypedOrScannedReference() {
        HomeActivity home = openGatePasses();
        type(home, R.id.edt_transferid, "AT-1001");
        waitFor("the pass", () -> home.findViewById(R.id.linear2).getVisibility() == View.VISIBLE);
        assertEquals("Issued", text(home, R.id.txttransferstatus));
        assertEquals("Block A", text(home, R.id.txtblock));

        type(home, R.id.edt_transferid, "AT-1003"); // signed out at 14:05, returnable
        waitFor("the signed-out pass", () -> home.findViewById(R.id.lytsignout).getVisibility() == View.VISIBLE);
        assertEquals("Tom Technician", text(home, R.id.txtsignoutdt));
        assertEquals("03 Mar , 2025 14:05:00", text(home, R.id.txtsignouttime));
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtsignin).getVisibility());

        type(home, R.id.edt_transferid, "");
        click(home, R.id.gotoscan);
        Intent scanner = startedActivity(home);
        assertEquals("com.lorsarix.lorsarix.Activity.CaptureActivityPortait", scanner.getComponent().getClassName());
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "AT-1001"));
        assertEquals("AT-1001", text(home, R.id.edt_transferid));
        // the look-up above left the details showing: wait for the scanned pass's own asset
        waitFor("the scanned pass", () -> home.findViewById(R.id.linear2).getVisibility() == View.VISIBLE
                && ((RecyclerView) home.findViewById(R.id.asset_rview)).findViewHolderForAdapterPosition(0) != null
                && "Laptop 14 inch".equals(assetName(home)));
    }

    @Test
    public void unknownAndUnapprovedPassesAreRefused() {
        HomeActivity home = openGatePasses();
        click(home, R.id.submit);
        assertEquals("Please enter Asset Transfer ID.", ShadowToast.getTextOfLatestToast());
        type(home, R.id.edt_transferid, "AT-9999");
        waitFor("the refusal", () -> "No Gate Pass found.".equals(dialogText()));
        type(home, R.id.edt_transferid, "AT-1002");
        waitFor("the refusal", () -> "Gate Pass not approved.".equals(dialogText()));
        assertEquals(View.GONE, home.findViewById(R.id.linear2).getVisibility());
    }

    @Test
    public void signOutThenSignIn() {
        HomeActivity home = openGatePasses();
        type(home, R.id.edt_transferid, "AT-1001");
        waitFor("the sign-out button", () -> home.findViewById(R.id.txtsignout).getVisibility() == View.VISIBLE);

        sign(home, R.id.txtsignout);
        waitFor("the sign-out", () -> home.findViewById(R.id.lytsignout).getVisibility() == View.VISIBLE);
        assertEquals("Admin User", text(home, R.id.txtsignoutdt));
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtsignin).getVisibility());
        JsonObject pass = backend.store().find("asset_transfers", 1);
        assertEquals("1", pass.get("sign_out_by").getAsString());
        assertEquals("Transit", pass.get("transfer_status").getAsString());
        assertTrue(pass.getAsJsonObject("sign_out_image").get("file").getAsString().endsWith(".jpg"));

        sign(home, R.id.txtsignin);
        waitFor("the sign-in", () -> home.findViewById(R.id.lytsignintime).getVisibility() == View.VISIBLE);
        assertEquals("Admin User", text(home, R.id.txtsignindt));
        assertEquals("Returned", pass.get("transfer_status").getAsString());
        assertEquals(2, backend.store().collection("uploads").size());
    }

    @Test
    public void signingAPassSignedMeanwhileShowsTheRefusal() {
        HomeActivity home = openGatePasses();
        type(home, R.id.edt_transferid, "AT-1001");
        waitFor("the sign-out button", () -> home.findViewById(R.id.txtsignout).getVisibility() == View.VISIBLE);
        JsonObject other = new JsonObject();
        other.addProperty("sign_out_by", "2");
        backend.store().update("asset_transfers", 1, other);

        sign(home, R.id.txtsignout);
        waitFor("the refusal", () -> "The gate pass is already signed out.".equals(dialogText()));
        assertEquals("2", backend.store().find("asset_transfers", 1).get("sign_out_by").getAsString());
    }

    @Test
    public void requestANewGatePass() {
        HomeActivity home = openGatePasses();
        click(home, R.id.txtnew);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof New_gatepass_request);
        waitFor("the division", () -> text(home, R.id.txtdivision).equals("Main Campus"));
        AutoCompleteTextView dept = home.findViewById(R.id.txtdept);
        waitFor("the departments", () -> dept.getAdapter() != null && dept.getAdapter().getCount() == 3);

        click(home, R.id.btn_saveevent);
        waitFor("the refusal", () -> "The department field is required.".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        pick(dept, "Operations");
        click(home, R.id.txt_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 4, 20);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AutoCompleteTextView subloc = home.findViewById(R.id.txtsublocselect);
        subloc.setText("Lobby");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the sub-locations", () -> subloc.getAdapter().getCount() == 1);
        pick(subloc, "Lobby");
        assertEquals("Ground Floor A", text(home, R.id.txtlocationselect));

        click(home, R.id.btn_saveevent);
        waitFor("the new pass", () -> startedActivity(home) != null);
        assertEquals("Gate Pass Request created..", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), startedActivity(home).getComponent().getClassName());
        JsonObject created = backend.store().find("asset_transfers", 4);
        assertEquals("2", created.get("department_id").getAsString());
        assertEquals("2", created.get("issue_sublocation_id").getAsString());
        assertEquals("1", created.get("issue_block_id").getAsString());
        assertEquals("2030/05/20", created.get("returnable_date").getAsString());
        assertEquals("1", created.get("employee_id").getAsString());
        assertEquals("", created.get("supplier_id").getAsString());
        assertEquals("Requested", created.get("transfer_status").getAsString());
    }

    @Test
    public void goingOnlineNeedsTheDeviceAtThePremises() {
        backend.store().find("users", 1).addProperty("geo_fencing", 1);
        HomeActivity home = login("admin", "admin123");
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        GatePass_Activity gate = Robolectric.buildActivity(GatePass_Activity.class).setup().get();
        assertEquals("Offline", text(gate, R.id.txtonoff));
        LocationManager lm = (LocationManager) gate.getSystemService(Context.LOCATION_SERVICE);

        shadowOf(lm).simulateLocation(location(25.3, 55.4));
        click(gate, R.id.lytonoff);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry , you cannot change to online mode without reaching the premises...",
                shadowOf(refused).getMessage().toString());
        assertEquals("0", backend.store().find("users", 1).get("is_online").getAsString());

        shadowOf(lm).simulateLocation(location(25.2048, 55.2708));
        click(gate, R.id.lytonoff);
        waitFor("online", () -> text(gate, R.id.txtonoff).equals("Online"));
        assertEquals("1", backend.store().find("users", 1).get("is_online").getAsString());
    }

    private HomeActivity openGatePasses() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_gatepass);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Gatepass_main_activity);
        return home;
    }

    /** Signs the pad and saves it, as the dialog's Save does. */
    private static void sign(HomeActivity home, int button) {
        click(home, button);
        Dialog pad = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        draw(pad.findViewById(R.id.signature_view));
        pad.findViewById(R.id.sign_save).performClick();
    }

    private static Location location(double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    private static String assetName(HomeActivity home) {
        RecyclerView assets = home.findViewById(R.id.asset_rview);
        shadowOf(Looper.getMainLooper()).idle();
        return text(assets.findViewHolderForAdapterPosition(0).itemView, R.id.assetname);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
