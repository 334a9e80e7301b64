package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.AssetTagging;
import com.lorsarix.lorsarix.Activity.AssetVerification;
import com.lorsarix.lorsarix.Activity.AssetVerification_Scanning;
import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Activity.Assetverification_Amrutha;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** Verify the assets of a sub-location, edit an asset from the verification list, tag and audit assets; their rules and refusals. */
public class AssetVerificationTest extends AppTest {

    @Test
    public void verifyTheAssetsOfASubLocation() {
        AssetVerification_Scanning scan = scanning(login("admin", "admin123"));
        assertEquals("Demo Facilities LLC", text(scan, R.id.txtgroup));
        assertEquals("Main Campus", text(scan, R.id.txtdivision));
        assertEquals("Front Office", text(scan, R.id.txtsubloc));
        assertEquals("3", text(scan, R.id.total_assets));
        assertEquals("3", text(scan, R.id.txtmissing));

        RecyclerView list = scan.findViewById(R.id.assetlist);
        click(scan, R.id.lytmissing); // in the Missing filter
        row(list, 1).findViewById(R.id.lyt).performClick(); // the printer is there, marked by hand
        scanned(scan, R.id.btn_scan, "BC1004");
        click(scan, R.id.btn_add);
        scanned(scan, R.id.btn_scan, "BC1007"); // an asset of another room turns up here
        click(scan, R.id.btn_add);
        waitFor("the new asset", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("2", text(scan, R.id.txt_found));
        assertEquals("1", text(scan, R.id.txtmissing));

        click(scan, R.id.btn_saveasset);
        waitFor("the saved verification", () -> backend.collection("asset_verifications").size() == 4);
        assertEquals("Verified", status(4));
        assertEquals("Verified", status(5));
        assertEquals("Missing", status(6));
        assertEquals("New", status(7));
        JsonObject row = backend.store().findBy("asset_verifications", "asset_id", "4");
        assertEquals("6", Store.text(row, "sublocation_id"));
        assertEquals("BC1004", Store.text(row, "bar_code"));
        waitFor("the reload", () -> text(scan, R.id.total_assets).equals("4"));
        assertEquals("2", text(scan, R.id.txt_found));
        assertEquals("1", text(scan, R.id.txtmissing));
        assertEquals("1", text(scan, R.id.txtnew));
    }

    @Test
    public void continueNeedsASubLocationAndAnAssetIsScannedOnce() {
        HomeActivity home = login("admin", "admin123");
        AssetVerification filters = filters(home);
        click(filters, R.id.btn_continue);
        assertEquals("Please choose sublocation ..", dialogMessage());
        assertNull(startedActivity(filters));

        AssetVerification_Scanning scan = scanning(home);
        scanned(scan, R.id.btn_scan, "BC1004");
        click(scan, R.id.btn_add);
        scanned(scan, R.id.btn_scan, "BC1004");
        click(scan, R.id.btn_add);
        assertEquals("Asset already scanned...", dialogMessage());
        assertEquals("1", text(scan, R.id.txt_found));
        assertEquals("2", text(scan, R.id.txtmissing));
    }

    @Test
    public void goingOnlineWithGeofencingNeedsThePremises() {
        backend.store().find("users", 1).addProperty("geo_fencing", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AssetVerification filters = filters(login("admin", "admin123"));
        assertEquals("Offline", text(filters, R.id.txtonoff));

        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at(25.3, 55.4)); // across town
        click(filters, R.id.lytonoff);
        assertEquals("Sorry , you cannot change to online mode without reaching the premises...",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at(25.2049, 55.2708)); // at the gate
        click(filters, R.id.lytonoff);
        waitFor("online", () -> text(filters, R.id.txtonoff).equals("Online"));
        assertEquals("1", Store.text(backend.store().find("users", 1), "is_online"));
    }

    private static Location at(double latitude, double longitude) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        return l;
    }

    @Test
    public void editAnAssetFromTheVerificationList() {
        backend.store().find("assets", 4).addProperty("parent_id", 1);
        AssetVerification_Scanning scan = scanning(login("admin", "admin123"));
        Dialog edit = editDialog(scan);
        type(edit, R.id.editassetname, "Split AC Unit 2");
        pick(edit, R.id.txteditcustodian, "Tom");
        type(edit, R.id.edtmfgslno, "SN-AC-99");
        edit.findViewById(R.id.ok).performClick();
        waitFor("the update", () -> "Asset Details updated..".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject asset = backend.store().find("assets", 4);
        assertEquals("Split AC Unit 2", Store.text(asset, "name"));
        assertEquals("2", Store.text(asset, "custodian_id"));
        assertEquals("SN-AC-99", Store.text(asset, "serial_no"));
        assertEquals("Split 18K", Store.text(asset, "model"));
        assertEquals("1", Store.text(asset, "parent_id")); // the primary asset, untouched, stays
    }

    @Test
    public void theEditNeedsAManufacturer() {
        AssetVerification_Scanning scan = scanning(login("admin", "admin123"));
        Dialog edit = editDialog(scan);
        type(edit, R.id.txteditmanufctr, "");
        edit.findViewById(R.id.ok).performClick();
        assertEquals("Please enter asset Manufacturer..", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        assertEquals("Split AC Unit", Store.text(backend.store().find("assets", 4), "name"));
    }

    @Test
    public void theCustodianPickedKeepsItsIdAfterAUsedBySearch() {
        Dialog edit = editDialog(scanning(login("admin", "admin123")));
        searched(edit, R.id.txteditcustodian, "Tom");
        searched(edit, R.id.txteditusedby, "Admin");
        AutoCompleteTextView custodian = edit.findViewById(R.id.txteditcustodian);
        custodian.getOnItemClickListener().onItemClick(null, custodian, 0, 0); // Tom, from the custodian list
        edit.findViewById(R.id.ok).performClick();
        waitFor("the update", () -> "Asset Details updated..".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", Store.text(backend.store().find("assets", 4), "custodian_id"));
    }

    /** Types into a field of a dialog and lets its search answer, picking nothing. */
    private static void searched(Dialog d, int id, String typed) {
        type(d, id, typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        settle();
    }

    /** The first row's pencil: the edit dialog once the asset's details have loaded. */
    private static Dialog editDialog(AssetVerification_Scanning scan) {
        row(scan.findViewById(R.id.assetlist), 0).findViewById(R.id.img_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        waitFor("the asset's details", () -> text(edit, R.id.txteditmanufctr).equals("Carrier"));
        assertEquals("Tom Technician", text(edit, R.id.txteditusedby));
        return edit;
    }

    @Test
    public void tagAnAssetWithAScannedCode() {
        Assetverification_Amrutha tagging = tagging(login("admin", "admin123"), "Front");
        assertEquals("Front Office", text(tagging, R.id.txtsubloc));
        assertEquals("1", text(tagging, R.id.txtmissing));
        RecyclerView list = tagging.findViewById(R.id.assetlist);
        row(list, 2).findViewById(R.id.lyt).performClick();
        scanResult(tagging, "BC1006");
        assertEquals("BC1006 is the QR Code scanned for the asset AST-0006 Water Dispenser . Press OK to continue.", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the tag", () -> text(tagging, R.id.txt_found).equals("3"));
        assertEquals("0", text(tagging, R.id.txtmissing));
        assertEquals("BC1006", Store.text(backend.store().find("assets", 6), "bar_code"));
    }

    @Test
    public void retagTheFirePumpOfTheServerRoom() {
        Assetverification_Amrutha tagging = tagging(login("admin", "admin123"), "Server");
        row(tagging.findViewById(R.id.assetlist), 2).findViewById(R.id.lyt).performClick(); // the Fire Pump
        scanResult(tagging, "BC2009");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the tag", () -> Store.text(backend.store().find("assets", 9), "bar_code").equals("BC2009"));
    }

    @Test
    public void aCodeOfAnotherAssetIsRefused() {
        Assetverification_Amrutha tagging = tagging(login("admin", "admin123"), "Front");
        row(tagging.findViewById(R.id.assetlist), 2).findViewById(R.id.lyt).performClick();
        scanResult(tagging, "BC1004");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the refusal", () -> dialogText(R.id.errormsg).equals("The bar code has already been taken."));
        assertEquals("", Store.text(backend.store().find("assets", 6), "bar_code"));
        assertEquals("2", text(tagging, R.id.txt_found));
    }

    @Test
    public void auditAScannedAssetOnce() {
        Assetverification_Amrutha tagging = tagging(login("admin", "admin123"), "Front");
        scanned(tagging, R.id.audit, "BC1005");
        waitFor("the audit dialog", () -> dialogText(R.id.txtaudit).equals("AST-0005  Reception Printer"));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.lytaudit).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the audit", () -> "Asset audited..".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject audit = backend.store().findBy("asset_audit_entries", "asset_id", "5");
        assertEquals("1", Store.text(audit, "user_id"));
        assertEquals("1", Store.text(audit, "asset_audit_id"));

        scanned(tagging, R.id.audit, "BC1005");
        waitFor("the earlier audit", () -> dialogText(R.id.txtaudit).startsWith("AST-0005")
                && ShadowDialog.getLatestDialog().findViewById(R.id.lytaudit).getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the refusal", () -> dialogText(R.id.errormsg).equals("The asset is already audited in Annual Asset Audit."));
        assertEquals(1, backend.collection("asset_audit_entries").size());
    }

    @Test
    public void aSubLocationPickedFromTheListIsTheOneTagged() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_assettagging);
        AssetTagging filters = follow(home, AssetTagging.class);
        waitFor("the divisions", () -> !text(filters, R.id.txtdivisionselect).isEmpty());
        pick(filters, R.id.txtsublocselect, "Recep");
        click(filters, R.id.txtsublocationselect);
        waitFor("the sub-locations of the location", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(1);
        click(filters, R.id.btn_continue);
        Assetverification_Amrutha tagging = follow(filters, Assetverification_Amrutha.class);
        assertEquals("Lobby", text(tagging, R.id.txtsubloc));
        waitFor("the assets of the lobby", () -> text(tagging, R.id.total_assets).equals("1"));
        assertEquals("Main Electricity Meter", ((TextView) row(tagging.findViewById(R.id.assetlist), 0).findViewById(R.id.assetname)).getText().toString());
    }

    @Test
    public void anOldSuggestionTappedWhileTheSearchRunsIsIgnored() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_assettagging);
        AssetTagging filters = follow(home, AssetTagging.class);
        waitFor("the divisions", () -> !text(filters, R.id.txtdivisionselect).isEmpty());
        AutoCompleteTextView field = filters.findViewById(R.id.txtsublocselect);
        field.setText("Fro");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor("suggestions", () -> field.getAdapter().getCount() > 0);
        field.setText("Front");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the new search is sent
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
        assertEquals("Front", field.getText().toString());
    }

    /** From the tagging tile: the filters, a sub-location of three assets picked by typing, then Continue. */
    private Assetverification_Amrutha tagging(HomeActivity home, String room) {
        click(home, R.id.lay_assettagging);
        AssetTagging filters = follow(home, AssetTagging.class);
        waitFor("the divisions", () -> !text(filters, R.id.txtdivisionselect).isEmpty());
        pick(filters, R.id.txtsublocselect, room);
        click(filters, R.id.btn_continue);
        Assetverification_Amrutha tagging = follow(filters, Assetverification_Amrutha.class);
        waitFor("the assets of the room", () -> text(tagging, R.id.total_assets).equals("3"));
        return tagging;
    }

    /** The text of a view of the latest dialog, "" while it has none. */
    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null ? null : d.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private String status(long assetId) {
        return Store.text(backend.store().findBy("asset_verifications", "asset_id", String.valueOf(assetId)), "status");
    }

    /** From the home tile: the filters, the sub-location Front Office picked by typing, then Continue. */
    private AssetVerification_Scanning scanning(HomeActivity home) {
        AssetVerification filters = filters(home);
        pick(filters, R.id.txtsublocselect, "Front");
        click(filters, R.id.btn_continue);
        AssetVerification_Scanning scan = follow(filters, AssetVerification_Scanning.class);
        waitFor("the assets of the room", () -> !text(scan, R.id.total_assets).isEmpty()
                && ((RecyclerView) scan.findViewById(R.id.assetlist)).getAdapter() != null);
        return scan;
    }

    private AssetVerification filters(HomeActivity home) {
        click(home, R.id.lay_assetverification);
        AssetVerification filters = follow(home, AssetVerification.class);
        waitFor("the divisions", () -> !text(filters, R.id.txtdivisionselect).isEmpty());
        return filters;
    }

    /** Types into an autocomplete field, waits out its debounce and the suggestions, and taps the first one. */
    static void pick(Activity a, int id, String typed) {
        AutoCompleteTextView field = a.findViewById(id);
        field.requestFocus();
        field.setText(typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor("suggestions for " + typed, () -> field.getAdapter().getCount() > 0);
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
    }

    /** Taps the scan button and hands the scanner's result intent back to the activity. */
    static void scanned(Activity a, int button, String code) {
        click(a, button);
        scanResult(a, code);
    }

    /** Hands the scanner's result intent for the scan the activity started back to it. */
    static void scanResult(Activity a, String code) {
        ShadowActivity.IntentForResult request;
        do { // the scanner, not an activity started before it
            request = shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("no scan started", request);
        } while (request.intent.getComponent() == null
                || !request.intent.getComponent().getClassName().equals(CaptureActivityPortait.class.getName()));
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void type(Dialog d, int id, String value) {
        ((TextView) d.findViewById(id)).setText(value);
    }

    /** Types into an autocomplete field of a dialog and taps the first suggestion. */
    static void pick(Dialog d, int id, String typed) {
        AutoCompleteTextView field = d.findViewById(id);
        field.requestFocus();
        field.setText(typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor("suggestions for " + typed, () -> field.getAdapter().getCount() > 0);
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
    }
}
