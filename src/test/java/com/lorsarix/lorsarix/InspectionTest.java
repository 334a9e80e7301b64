package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.AssetFullSizeImage;
import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Activity.Vehicle_Scan_Activity;
import com.lorsarix.lorsarix.Fragments.AddFacilitInspn_Fragment;
import com.lorsarix.lorsarix.Fragments.AddUtilityReading_fragment;
import com.lorsarix.lorsarix.Fragments.ViewUtilityReadingDetails;
import com.lorsarix.lorsarix.Fragments.AssetInspectionFragment;
import com.lorsarix.lorsarix.Fragments.AssetInspection_MainFragment;
import com.lorsarix.lorsarix.Fragments.EditAssetInspection;
import com.lorsarix.lorsarix.Fragments.LocationInspection.EditLocationInspectionFragment;
import com.lorsarix.lorsarix.Fragments.LocationInspection.LocationInspectionFragment;
import com.lorsarix.lorsarix.Fragments.LocationInspection.LocationInspection_mainFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Asset, facility and location inspections, utility readings, and the area's activities. */
public class InspectionTest extends AppTest {

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    // ---- asset inspection

    @Test
    public void scheduledAssetInspectionIsRecordedWithChecklistAndPhoto() throws Exception {
        HomeActivity home = openAssetSchedules("admin", "admin123");
        RecyclerView assets = openSchedule(home, 0);
        assertEquals(2, assets.getAdapter().getItemCount());
        assertEquals("Chiller Pump", text(row(assets, 0), R.id.txt_assetname));
        View scheduleView = fragment(home, AssetInspectionFragment.class).getView();
        scan(home, scheduleView.findViewById(R.id.gotoscan), "BC1009");
        assertEquals("BC1009", text(scheduleView, R.id.edt_scanid));
        click(scheduleView, R.id.submit);
        assets = list(home, R.id.rview_inspection);
        assertEquals(1, assets.getAdapter().getItemCount());
        assertEquals("Fire Pump", text(row(assets, 0), R.id.txt_assetname));
        type(scheduleView, R.id.edt_scanid, "Chiller");
        click(scheduleView, R.id.submit);
        assets = list(home, R.id.rview_inspection);

        click(row(assets, 0), R.id.imgedit);
        EditAssetInspection edit = fragment(home, EditAssetInspection.class);
        View v = edit.getView();
        click(v, R.id.txtcondition);
        ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Working
        click(v, R.id.txtinspectionlist);
        AlertDialog checklist = ShadowAlertDialog.getLatestAlertDialog();
        checklist.getListView().performItemClick(checklist.getListView().getChildAt(0), 0, 0);
        checklist.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) v.findViewById(R.id.edt_remark)).setText("Filters dusty");
        pickPhoto(home, v.findViewById(R.id.imageview));

        click(v, R.id.btn_save);
        waitFor("the schedule's assets again", () -> current(home) instanceof AssetInspectionFragment
                && count(list(home, R.id.rview_inspection)) == 1);

        JsonObject saved = backend.store().find("daily_inspections", 2);
        assertEquals("Working", saved.get("condition").getAsString());
        assertEquals("1", saved.get("asset_id").getAsString());
        assertEquals("2", saved.get("location_id").getAsString());
        assertEquals("1", saved.get("inspection_scheduling_id").getAsString());
        assertEquals("Filters dusty", saved.get("remarks").getAsString());
        assertEquals(1, saved.getAsJsonArray("pm_cali_problem").size());
        assertEquals(1, saved.getAsJsonArray("image").size());
        assertEquals("Fire Pump", text(row(list(home, R.id.rview_inspection), 0), R.id.txt_assetname));
    }

    @Test
    public void assetInspectionNeedsAConditionAndShowsTheBackendsRefusal() {
        HomeActivity home = openAssetSchedules("admin", "admin123");
        RecyclerView assets = openSchedule(home, 0);
        click(row(assets, 0), R.id.imgedit);
        View v = fragment(home, EditAssetInspection.class).getView();
        click(v, R.id.btn_save);
        assertEquals("Please select Condition", dialogMessage());
        assertNull(backend.store().find("daily_inspections", 2));

        // someone else inspected the asset meanwhile
        JsonObject other = new JsonObject();
        other.addProperty("inspection_scheduling_id", "1");
        other.addProperty("asset_id", "1");
        other.addProperty("condition", "Working");
        backend.store().create("daily_inspections", other);
        click(v, R.id.txtcondition);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Defective
        click(v, R.id.btn_save);
        waitFor("the refusal", () -> "This asset is already inspected.".equals(latestDialogText()));
    }

    @Test
    public void viewingADoneInspectionShowsWhatWasSaved() {
        HomeActivity home = openAssetSchedules("admin", "admin123");
        RecyclerView assets = openSchedule(home, 1);
        assertEquals(0, assets.getAdapter().getItemCount()); // its only asset is done
        AssetInspectionFragment f = fragment(home, AssetInspectionFragment.class);
        click(f.getView(), R.id.imgfilter);
        AlertDialog filter = ShadowAlertDialog.getLatestAlertDialog();
        filter.getListView().performItemClick(filter.getListView().getChildAt(1), 1, 1); // Done as well
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the done asset", () -> count(list(home, R.id.rview_inspection)) == 1);
        click(row(list(home, R.id.rview_inspection), 0), R.id.imgview);
        View v = fragment(home, EditAssetInspection.class).getView();
        assertEquals("Working", text(v, R.id.txtcondition));
        assertEquals("Ran ten minutes", text(v, R.id.edt_remark));
        assertEquals(View.GONE, v.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void completedScheduleIsCertifiedWithASignature() {
        HomeActivity home = openAssetSchedules("admin", "admin123");
        RecyclerView schedules = list(home, R.id.rview_schedules);
        View completed = row(schedules, 1);
        assertEquals("Completed", text(completed, R.id.txt_inspectionstatus));
        assertEquals("SIGN HERE", text(completed, R.id.txtsign));
        click(completed, R.id.lyt_sign);
        signAndSave();
        waitFor("the signed row", () -> "SIGNED".equals(text(row(list(home, R.id.rview_schedules), 1), R.id.txtsign)));

        JsonObject schedule = backend.store().find("inspection_schedulings", 2);
        assertEquals("Admin User", schedule.get("certified_by").getAsString());
        assertTrue(schedule.getAsJsonObject("signature").get("file").getAsString().endsWith(".jpg"));

        click(row(list(home, R.id.rview_schedules), 1), R.id.lyt_sign); // a signed row shows its signature
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.enlargedImage));
    }

    @Test
    public void certifyingNeedsThePermission() {
        HomeActivity tech = openAssetSchedules("tech", "tech123");
        click(row(list(tech, R.id.rview_schedules), 1), R.id.lyt_sign);
        assertEquals("Forbidden", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().find("inspection_schedulings", 2).get("certified_by").isJsonNull());
    }

    @Test
    public void certifyRefusalIsShown() {
        HomeActivity home = openAssetSchedules("admin", "admin123");
        backend.store().find("inspection_schedulings", 2).addProperty("certified_by", "Someone Else");
        click(row(list(home, R.id.rview_schedules), 1), R.id.lyt_sign);
        signAndSave();
        waitFor("the refusal", () -> "This inspection is already certified.".equals(latestDialogText()));
    }

    /** Signs the open pad and saves it. */
    private static void signAndSave() {
        Dialog pad = ShadowDialog.getLatestDialog();
        draw(pad.findViewById(R.id.signature_view));
        pad.findViewById(R.id.sign_save).performClick();
    }

    private HomeActivity openAssetSchedules(String user, String password) {
        for (long id = 1; id <= 2; id++) {
            backend.store().find("inspection_schedulings", id).addProperty("inspection_date", TODAY);
        }
        HomeActivity home = login(user, password);
        click(home, R.id.lay_assetinspection);
        waitFor("the schedules", () -> current(home) instanceof AssetInspection_MainFragment
                && list(home, R.id.rview_schedules) != null && list(home, R.id.rview_schedules).getAdapter() != null);
        return home;
    }

    private RecyclerView openSchedule(HomeActivity home, int position) {
        click(row(list(home, R.id.rview_schedules), position), R.id.linear_layout);
        waitFor("the schedule's assets", () -> current(home) instanceof AssetInspectionFragment
                && list(home, R.id.rview_inspection).getAdapter() != null);
        return list(home, R.id.rview_inspection);
    }

    @Test
    public void schedulesLeftBeforeTheyArriveAreLeftAlone() {
        HomeActivity home = login("admin", "admin123"); // none today: the reply says so in a toast
        beforeTheReplies(() -> {
            click(home, R.id.lay_assetinspection);
            assertTrue(current(home) instanceof AssetInspection_MainFragment);
            leave(home, R.id.frame_main);
        });
        settle();
    }

    // ---- facility inspection

    @Test
    public void facilityInspectionWithoutServiceRequestKeepsItsPhoto() throws Exception {
        HomeActivity home = login("admin", "admin123");
        View v = openAddFacilityInspection(home);
        type(v, R.id.txtobservation, "Door closer broken");
        type(v, R.id.txtactiontaken, "Closer adjusted");
        type(v, R.id.edt_eventdesc, "Replace next month");
        scan(home, v.findViewById(R.id.scanbar_subloc), "https://demo.example/sublocation?id=3");
        waitFor("the scanned sub-location", () -> "Server Room".equals(text(v, R.id.txtsubloc)));
        assertEquals("First Floor A", text(v, R.id.txtlocationselect));
        pickPhoto(home, v.findViewById(R.id.profileimag));
        click(v, R.id.btn_saveevent);
        waitFor("the home screen again", () -> startedActivity(home) != null);
        assertEquals(HomeActivity.class.getName(), startedActivity(home).getComponent().getClassName());

        JsonObject saved = backend.store().find("facility_inspections", 2);
        assertEquals("Door closer broken", saved.get("observation").getAsString());
        assertEquals("3", saved.get("sublocation_id").getAsString());
        assertEquals("2", saved.get("location_id").getAsString());
        assertEquals("1", saved.get("section_id").getAsString());
        assertEquals(1, saved.getAsJsonArray("image").size());
    }

    @Test
    public void facilityInspectionWithServiceRequestSendsWorkDepartmentAndPhoto() throws Exception {
        HomeActivity home = login("admin", "admin123");
        View v = openAddFacilityInspection(home);
        type(v, R.id.txtobservation, "Leak under sink");
        type(v, R.id.txtactiontaken, "Valve closed");
        scan(home, v.findViewById(R.id.scanbar_subloc), "Reception");
        waitFor("the scanned sub-location", () -> "Reception".equals(text(v, R.id.txtsubloc)));
        click(v, R.id.chk_sms);
        click(v, R.id.btn_saveevent);
        assertEquals("Please select Work Department", dialogMessage());
        click(v, R.id.txtworkdept);
        waitFor("the work departments", () -> listDialogSize() > 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Plumbing
        pickPhoto(home, v.findViewById(R.id.profileimag));
        click(v, R.id.btn_saveevent);
        waitFor("the home screen again", () -> startedActivity(home) != null);

        JsonObject saved = backend.store().find("facility_inspections", 2);
        assertEquals("1", saved.get("service_request").getAsString());
        assertEquals("2", saved.get("work_department_id").getAsString());
        assertEquals("1", saved.get("sublocation_id").getAsString());
        assertEquals(1, saved.getAsJsonArray("image").size());
    }

    @Test
    public void facilityInspectionNeedsObservationAndActionAndASubLocation() {
        HomeActivity home = login("admin", "admin123");
        View v = openAddFacilityInspection(home);
        click(v, R.id.btn_saveevent);
        assertEquals("Please enter Observation", dialogMessage());
        type(v, R.id.txtobservation, "Dust");
        click(v, R.id.btn_saveevent);
        assertEquals("Please enter Action taken", dialogMessage());
        type(v, R.id.txtactiontaken, "Cleaned");
        click(v, R.id.btn_saveevent);
        assertEquals("Please select Block", dialogMessage());
        scan(home, v.findViewById(R.id.scanbar_subloc), "NOSUCHPLACE");
        waitFor("the refusal", () -> "Invalid Sub Location..".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.store().find("facility_inspections", 2));
    }

    @Test
    public void facilityInspectionsAreListedWithTheirDetails() {
        HomeActivity home = login("admin", "admin123");
        openAddFacilityInspection(home);
        click(home, R.id.btn_viewevents);
        waitFor("the inspections", () -> childList(home, R.id.upcomingevent_list) != null
                && childList(home, R.id.upcomingevent_list).getAdapter() != null);
        View first = row(childList(home, R.id.upcomingevent_list), 0);
        assertEquals("FI-00001", text(first, R.id.txt_reqno));
        assertEquals("Lobby", text(first, R.id.txt_sublocation));
        click(first, R.id.imgview);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Lobby light flickering", ((TextView) detail.findViewById(R.id.txtd_observation)).getText().toString());
        assertEquals("Block A", ((TextView) detail.findViewById(R.id.txtd_block)).getText().toString());
    }

    @Test
    public void suggestionTakenAfterOpeningTheBlockListKeepsItsOwnBlock() {
        HomeActivity home = login("admin", "admin123");
        View v = openAddFacilityInspection(home);
        type(v, R.id.txtobservation, "Shelf loose");
        type(v, R.id.txtactiontaken, "Shelf fixed");
        android.widget.AutoCompleteTextView subloc = v.findViewById(R.id.txtsubloc);
        subloc.setText("Store");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        waitFor("the suggestion", () -> subloc.getAdapter().getCount() == 1);
        click(v, R.id.txtblockselect);
        waitFor("the blocks", () -> listDialogSize() == 2);
        ShadowAlertDialog.getLatestAlertDialog().dismiss(); // backs out of the picker
        subloc.getOnItemClickListener().onItemClick(null, null, 0, 0); // Store Room, in Block B
        assertEquals("Block B", text(v, R.id.txtblockselect));
        click(v, R.id.btn_saveevent);
        waitFor("the home screen again", () -> startedActivity(home) != null);
        assertEquals("2", backend.store().find("facility_inspections", 2).get("block_id").getAsString());
    }

    private View openAddFacilityInspection(HomeActivity home) {
        click(home, R.id.lay_facilityinspection);
        waitFor("the add form", () -> child(home) instanceof AddFacilitInspn_Fragment && child(home).getView() != null);
        View v = child(home).getView();
        waitFor("the divisions", () -> "Main Campus".equals(text(v, R.id.txtdivision)));
        return v;
    }

    // ---- location inspection

    @Test
    public void scannedSubLocationOfAScheduleIsInspected() {
        HomeActivity home = openLocationSchedules();
        RecyclerView subs = openLocationSchedule(home, 0);
        assertEquals(2, subs.getAdapter().getItemCount());
        scan(home, fragment(home, LocationInspectionFragment.class).getView().findViewById(R.id.gotoscan), "Lobby");
        waitFor("the scanned sub-location only", () -> count(list(home, R.id.rview_inspection)) == 1);
        assertEquals("Lobby", text(row(list(home, R.id.rview_inspection), 0), R.id.txt_subloc));

        click(row(list(home, R.id.rview_inspection), 0), R.id.imgedit);
        View v = fragment(home, EditLocationInspectionFragment.class).getView();
        assertEquals("Routine", text(v, R.id.txttype));
        String day = text(v, R.id.txtdate);
        click(v, R.id.txtinspectionlist);
        AlertDialog checklist = ShadowAlertDialog.getLatestAlertDialog();
        checklist.getListView().performItemClick(checklist.getListView().getChildAt(1), 1, 1);
        checklist.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Floor clean", text(v, R.id.txtinspectionlist));
        type(v, R.id.edt_remark, "Mop left behind");
        click(v, R.id.chk_servicereq);
        click(v, R.id.btn_save);
        waitFor("the pending sub-locations", () -> current(home) instanceof LocationInspectionFragment
                && count(list(home, R.id.rview_inspection)) == 1);
        assertEquals("Reception", text(row(list(home, R.id.rview_inspection), 0), R.id.txt_subloc));

        JsonObject saved = backend.store().find("location_inspections", 2);
        assertEquals("2", saved.get("sublocation_id").getAsString());
        assertEquals("1", saved.get("location_id").getAsString());
        assertEquals("1", saved.get("facility_scheduling_id").getAsString());
        assertEquals("12", saved.getAsJsonArray("pm_cali_problem").get(0).getAsString());
        assertEquals("1", saved.get("service_request").getAsString());
        assertEquals("Mop left behind", saved.get("remarks").getAsString());

        // the eye button of the inspected sub-location shows what was recorded
        click(fragment(home, LocationInspectionFragment.class).getView(), R.id.imgfilter);
        AlertDialog filter = ShadowAlertDialog.getLatestAlertDialog();
        filter.getListView().performItemClick(filter.getListView().getChildAt(1), 1, 1); // Done as well
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("both sub-locations", () -> count(list(home, R.id.rview_inspection)) == 2);
        click(row(list(home, R.id.rview_inspection), 1), R.id.imgview);
        View seen = fragment(home, EditLocationInspectionFragment.class).getView();
        assertEquals(day, text(seen, R.id.txtdate));
        assertEquals("Routine", text(seen, R.id.txttype));
        assertEquals("Floor clean", text(seen, R.id.txtinspectionlist));
        assertEquals("Mop left behind", text(seen, R.id.edt_remark));
    }

    @Test
    public void locationInspectionRefusalIsShown() {
        HomeActivity home = openLocationSchedules();
        RecyclerView subs = openLocationSchedule(home, 0);
        JsonObject other = new JsonObject();
        other.addProperty("facility_scheduling_id", "1");
        other.addProperty("sublocation_id", "1");
        backend.store().create("location_inspections", other);
        click(row(subs, 0), R.id.imgedit);
        click(fragment(home, EditLocationInspectionFragment.class).getView(), R.id.btn_save);
        waitFor("the refusal", () -> "This sub location is already inspected.".equals(latestDialogText()));
    }

    @Test
    public void completedLocationScheduleIsCertified() {
        HomeActivity home = openLocationSchedules();
        View completed = row(list(home, R.id.rview_schedules), 1);
        assertEquals("Completed", text(completed, R.id.txt_inspectionstatus));
        click(completed, R.id.lyt_sign);
        signAndSave();
        waitFor("the signed row", () -> "SIGNED".equals(text(row(list(home, R.id.rview_schedules), 1), R.id.txtsign)));
        assertEquals("Admin User", backend.store().find("facility_schedulings", 2).get("certified_by").getAsString());
    }

    private HomeActivity openLocationSchedules() {
        for (long id = 1; id <= 2; id++) {
            backend.store().find("facility_schedulings", id).addProperty("inspection_date", TODAY);
        }
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_locinspection);
        waitFor("the schedules", () -> current(home) instanceof LocationInspection_mainFragment
                && list(home, R.id.rview_schedules) != null && list(home, R.id.rview_schedules).getAdapter() != null);
        return home;
    }

    private RecyclerView openLocationSchedule(HomeActivity home, int position) {
        click(row(list(home, R.id.rview_schedules), position), R.id.linear_layout);
        waitFor("the schedule's sub-locations", () -> current(home) instanceof LocationInspectionFragment
                && list(home, R.id.rview_inspection).getAdapter() != null);
        return list(home, R.id.rview_inspection);
    }

    // ---- utility readings

    @Test
    public void meterReadingIsSavedWithExtraParametersAndLastReading() {
        HomeActivity home = login("admin", "admin123");
        View v = openAddReading(home);
        click(v, R.id.txtutilitycode);
        waitFor("the utilities", () -> listDialogSize() > 0);
        assertEquals(2, listDialogSize()); // the hidden one is left out
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Electricity
        click(v, R.id.txtmeter);
        waitFor("the meters", () -> listDialogSize() == 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Main Electricity Meter
        waitFor("the extra parameters", () -> !views(v.findViewById(R.id.lyt_mainlayout), android.widget.EditText.class).isEmpty());
        assertEquals("1200", text(v, R.id.txtlastreading));
        views(v.findViewById(R.id.lyt_mainlayout), android.widget.EditText.class).get(0).setText("230");
        views(v.findViewById(R.id.lyt_mainlayout), android.widget.RadioButton.class).get(0).performClick(); // Normal
        click(v, R.id.txttime);
        assertTrue(listDialogSize() > 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("12:00 AM", text(v, R.id.txttime));
        type(v, R.id.txtcurrentreading, "1250");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals("100.0", text(v, R.id.txtactualreading));
        click(v, R.id.btn_saveevent);
        waitFor("the home screen again", () -> startedActivity(home) != null);

        JsonObject saved = backend.store().find("utility_readings", 3);
        assertEquals("10", saved.get("asset_id").getAsString());
        assertEquals("1250", saved.get("reading").getAsString());
        assertEquals("100.0", saved.get("actual_reading").getAsString());
        assertEquals("1200", saved.get("last_reading").getAsString());
        assertEquals("2025-01-10", saved.get("last_reading_date").getAsString());
        assertEquals("00:00", saved.get("reading_time").getAsString());
        assertEquals("230", saved.getAsJsonObject("extra_reading").get("22").getAsString());
        assertEquals("Normal", saved.getAsJsonObject("extra_reading").get("21").getAsString());
    }

    @Test
    public void scannedMeterTakesItsOwnUtilitySettingsAndVehicle() {
        HomeActivity home = login("admin", "admin123");
        View v = openAddReading(home);
        click(v, R.id.txtutilitycode);
        waitFor("the utilities", () -> listDialogSize() > 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Electricity, a meter
        scan(home, v.findViewById(R.id.gotoscan), "MTR-0002");
        waitFor("the scanned meter", () -> "Generator Diesel Tank".equals(text(v, R.id.txtmeter)) && "L".equals(text(v, R.id.txtunit)));
        assertEquals("Diesel", text(v, R.id.txtutilitycode));
        assertEquals(View.VISIBLE, v.findViewById(R.id.lyt_vehicle).getVisibility());
        type(v, R.id.txtvehicle, "DXB 5678");
        type(v, R.id.txtcurrentreading, "35");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals("35.000", text(v, R.id.txtactualreading));
        click(v, R.id.btn_saveevent);
        waitFor("the home screen again", () -> startedActivity(home) != null);

        JsonObject saved = backend.store().find("utility_readings", 3);
        assertEquals("Consumption", saved.get("consumption_type").getAsString());
        assertEquals("L", saved.get("unit_of_measure").getAsString());
        assertEquals("1", saved.get("multiplication_factor").getAsString());
        assertEquals("DXB 5678", saved.get("vehicle_no").getAsString());
        assertEquals("2025-01-11", saved.get("last_reading_date").getAsString());
    }

    @Test
    public void readingNeedsMeterValidValueAndRequiredParameters() {
        HomeActivity home = login("admin", "admin123");
        View v = openAddReading(home);
        click(v, R.id.txtutilitycode);
        waitFor("the utilities", () -> listDialogSize() > 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(v, R.id.btn_saveevent);
        assertEquals("Please select meter", dialogMessage());
        click(v, R.id.txtmeter);
        waitFor("the meters", () -> listDialogSize() == 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor("the extra parameters", () -> !views(v.findViewById(R.id.lyt_mainlayout), android.widget.EditText.class).isEmpty());
        click(v, R.id.btn_saveevent);
        assertEquals("Please enter Current reading", dialogMessage());
        type(v, R.id.txtcurrentreading, "1100");
        click(v, R.id.btn_saveevent);
        assertEquals("Please enter valid reading", dialogMessage()); // below the last reading
        type(v, R.id.txtcurrentreading, "1300");
        click(v, R.id.btn_saveevent);
        assertEquals("Field Voltage is required", dialogMessage());
        assertEquals(2, backend.store().collection("utility_readings").size());
    }

    @Test
    public void readingsAreListedAndOneShowsItsDetails() {
        backend.store().find("utility_readings", 1).addProperty("reading_date", TODAY);
        HomeActivity home = login("admin", "admin123");
        openAddReading(home);
        click(home, R.id.btn_viewevents);
        waitFor("the readings", () -> childList(home, R.id.upcomingevent_list) != null
                && childList(home, R.id.upcomingevent_list).getAdapter() != null);
        RecyclerView readings = childList(home, R.id.upcomingevent_list);
        assertEquals(1, readings.getAdapter().getItemCount()); // the other is older than two weeks
        click(row(readings, 0), R.id.imgview);
        View d = fragment(home, ViewUtilityReadingDetails.class).getView();
        assertEquals("UR-00001", text(d, R.id.txtref));
        java.util.List<TextView> rows = views(d.findViewById(R.id.main_layout), TextView.class);
        // label, value pairs in the order of the saved values
        assertEquals("Panel condition", rows.get(0).getText().toString());
        assertEquals("Normal", rows.get(1).getText().toString());
        assertEquals("Voltage", rows.get(2).getText().toString());
        assertEquals("231", rows.get(3).getText().toString());
    }

    private View openAddReading(HomeActivity home) {
        click(home, R.id.lay_utilityreading);
        waitFor("the add form", () -> child(home) instanceof AddUtilityReading_fragment && child(home).getView() != null);
        return child(home).getView();
    }

    /** The views of a type inside a layout, depth first. */
    static <T extends View> java.util.List<T> views(View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(views(g.getChildAt(i), type));
            }
        }
        return out;
    }

    // ---- the area's activities

    @Test
    public void vehicleScanTileOpensItsScreen() {
        HomeActivity home = login("admin", "admin123");
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_vehicle_scan).getVisibility());
        click(home, R.id.lay_vehicle_scan);
        Vehicle_Scan_Activity scan = follow(home, Vehicle_Scan_Activity.class);
        assertNotNull(scan.findViewById(android.R.id.content));
        assertTrue(((android.view.ViewGroup) scan.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    @Test
    public void fullSizeImagesSwipeAndCloseOnTap() {
        java.util.ArrayList<String> urls = new java.util.ArrayList<>();
        urls.add(backend.baseUrl() + "api/admin/upload/service_request/1_a.jpg?token=t");
        urls.add(backend.baseUrl() + "api/admin/upload/service_request/2_b.jpg?token=t");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AssetFullSizeImage.class)
                .putStringArrayListExtra("imageArray", urls).putExtra("position", 0).putExtra("name", "a.jpg");
        AssetFullSizeImage full = org.robolectric.Robolectric.buildActivity(AssetFullSizeImage.class, open).setup().get();
        assertEquals("a.jpg", ((TextView) full.findViewById(R.id.doctorname)).getText().toString());
        View image = full.findViewById(R.id.enlargedImage);
        assertEquals(urls.get(0), image.getTag());
        long t0 = android.os.SystemClock.uptimeMillis();
        full.onTouchEvent(android.view.MotionEvent.obtain(t0, t0, android.view.MotionEvent.ACTION_DOWN, 600, 300, 0));
        full.onTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 20, android.view.MotionEvent.ACTION_MOVE, 400, 300, 0));
        full.onTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 40, android.view.MotionEvent.ACTION_UP, 100, 300, 0));
        assertEquals(urls.get(1), image.getTag());
        image.performClick();
        assertTrue(full.isFinishing());
    }

    static Fragment child(HomeActivity home) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_eventchild);
    }

    static RecyclerView childList(HomeActivity home, int id) {
        Fragment f = child(home);
        return f == null || f.getView() == null ? null : f.getView().findViewById(id);
    }

    // ---- helpers

    static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    /** Taps the scan button and delivers the scanner's result intent to the activity. */
    private static void scan(Activity activity, View button, String contents) {
        button.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no scan started", request);
        assertEquals(CaptureActivityPortait.class.getName(), request.intent.getComponent().getClassName());
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the plain list holds the same start; emptied so a later start is the one seen
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks a photo file through the screen's photo picker (the gallery answers with the file). */
    private void pickPhoto(Activity activity, View photo) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Choose from Library
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(request);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Fragment current(HomeActivity home) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        Fragment f = current(home);
        assertTrue("showing " + f, type.isInstance(f));
        return (T) f;
    }

    static RecyclerView list(HomeActivity home, int id) {
        Fragment f = current(home);
        return f == null || f.getView() == null ? null : f.getView().findViewById(id);
    }

    /** The number of rows the list shows, -1 before it has any. */
    static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The view of the list's row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 100000));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void click(View parent, int id) {
        View v = parent.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The number of items of the showing list dialog, 0 when none shows. */
    static int listDialogSize() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() || d.getListView() == null ? 0 : d.getListView().getCount();
    }

    static String latestDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.findViewById(R.id.errormsg) == null) {
            return "";
        }
        return ((TextView) d.findViewById(R.id.errormsg)).getText().toString();
    }

    @Test
    public void aReadingOfOnlyAPointIsAskedForAgain() {
        HomeActivity home = login("admin", "admin123");
        View v = openAddReading(home);
        click(v, R.id.txtutilitycode);
        waitFor("the utilities", () -> listDialogSize() > 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(v, R.id.txtmeter);
        waitFor("the meters", () -> listDialogSize() == 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor("the extra parameters", () -> !views(v.findViewById(R.id.lyt_mainlayout), android.widget.EditText.class).isEmpty());
        type(v, R.id.txtcurrentreading, ".");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        click(v, R.id.btn_saveevent);
        assertEquals("Please enter Current reading", dialogMessage());
    }
}
