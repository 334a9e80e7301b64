package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import backend.Store;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Fragments.AddServiceRequest_Fragment;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Service requests: raise, list/search/filter, view/update, and an asset's history of them. */
@Config(qualifiers = "h2000dp") // a tall screen: the last row of a page fits in view whole
public class ServiceRequestTest extends AppTest {

    @Test
    public void raiseAFacilityComplaintThenSeeItListed() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        AddServiceRequest_Fragment form = child(home, AddServiceRequest_Fragment.class);
        waitFor("the divisions", () -> !text(home, R.id.txtdivisionselect).isEmpty());

        click(home, R.id.txtrequesttype);
        pick("Facility Complaint");
        click(home, R.id.txtblockselect);
        waitFor("the blocks", () -> dialogItems() != null);
        pick("Block A");
        click(home, R.id.txtsectionselect);
        waitFor("the sections", () -> dialogItems() != null);
        pick("North Wing");
        click(home, R.id.txtlocationselect);
        waitFor("the locations", () -> dialogItems() != null);
        pick("Ground Floor A");
        suggest(home, R.id.txtsubloc, "Lob", "Lobby");
        suggest(home, R.id.taskgroup, "Tom", "Tom Technician");
        click(home, R.id.txtworkdept);
        waitFor("the work departments", () -> dialogItems() != null);
        pick("Electrical");
        subWorkAndJobTypes(home);
        type(home, R.id.txtproblemlist, "Light not working\n");
        click(home, R.id.txtsubwork);
        pick("Wiring");
        click(home, R.id.txtjobtype);
        pick("Repair");
        click(home, R.id.txtpriority);
        pick("Urgent");
        type(home, R.id.edt_eventdesc, "Corridor light is off");
        click(home, R.id.btn_saveevent);

        waitFor("the tip for the problem", () -> dialogText(R.id.linear_sugg).contains("Check the switch"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        created(home, 3);

        JsonObject sr = last("service_requests");
        assertEquals("Facility Complaint", Store.text(sr, "request_type"));
        assertEquals("2", Store.text(sr, "sublocationid"));
        assertEquals("1", Store.text(sr, "workdepartmentid"));
        assertEquals("[\"4\"]", sr.get("pm_cali").toString());
        assertEquals("7", Store.text(sr, "sub_work"));
        assertEquals("11", Store.text(sr, "job_type"));
        assertEquals("2", Store.text(sr, "requested_by"));
        assertEquals("1", Store.text(sr, "divisionid"));
        assertEquals("Urgent", Store.text(sr, "job_priority"));
        assertEquals("Pending", Store.text(sr, "status"));

        HomeActivity again = follow(home, HomeActivity.class);
        waitFor("the home page", () -> again.findViewById(R.id.lay_task) != null);
        click(again, R.id.lay_task);
        shadowOf(Looper.getMainLooper()).idle();
        click(again, R.id.btn_viewevents);
        waitFor("the list", () -> text(again, R.id.itemcount).contains(": 2"));
        assertTrue(rowTexts(again).contains(sr.get("request_no").getAsString() + "   ( Urgent )"));
    }

    @Test
    public void raiseAnAssetComplaintByScanningWithAPhoto() throws Exception {
        companyFlag("multiple_complaints", "1");
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        child(home, AddServiceRequest_Fragment.class);
        click(home, R.id.txtrequesttype);
        pick("Asset Complaint");
        click(home, R.id.scanbar_subloc);
        scan(home, "3");
        waitFor("the scanned sub-location", () -> text(home, R.id.txtsubloc).equals("Server Room"));
        click(home, R.id.scanbar);
        scan(home, "BC1001");
        waitFor("the scanned asset", () -> text(home, R.id.asset).contains("Chiller Pump"));
        subWorkAndJobTypes(home);
        assertEquals("HVAC", text(home, R.id.txtworkdept));
        click(home, R.id.txtasset_status);
        pick("Working");
        type(home, R.id.txtproblemlist, "Noise\n");
        click(home, R.id.txtsubwork);
        pick("Servicing");
        click(home, R.id.txtjobtype);
        pick("Inspection");
        click(home, R.id.txtpriority);
        pick("Normal");
        type(home, R.id.edt_eventdesc, "Pump is noisy");
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        click(home, R.id.edt_eventdate);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH),
                tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        photo(home, "Take Photo");
        click(home, R.id.btn_saveevent);

        waitFor("the tip for the problem", () -> dialogText(R.id.linear_sugg).contains("mounting bolts"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        created(home, 3);
        JsonObject sr = last("service_requests");
        assertEquals("Asset Complaint", Store.text(sr, "request_type"));
        assertEquals("1", Store.text(sr, "asset_id"));
        assertEquals("3", Store.text(sr, "sublocationid"));
        assertEquals("Working", Store.text(sr, "asset_status"));
        assertEquals("High", Store.text(sr, "criticality_type"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(tomorrow.getTime()),
                Store.text(sr, "request_date"));
        assertEquals("[\"1\"]", sr.get("pm_cali").toString());
        JsonObject upload = last("uploads");
        assertTrue(upload.get("size").getAsInt() > 0);
        assertEquals(Store.text(upload, "file"), Store.text(sr.getAsJsonArray("image").get(0).getAsJsonObject(), "file"));
    }

    @Test
    public void listPagesSearchesAndFiltersRequests() {
        for (int i = 0; i < 11; i++) {
            JsonObject sr = backend.collection("service_requests").get(1).getAsJsonObject().deepCopy();
            sr.addProperty("job_description", "Extra request " + i);
            sr = backend.store().create("service_requests", sr);
            sr.addProperty("request_no", "SR-" + sr.get("id").getAsString());
        }
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btn_viewevents);
        waitFor("the first page", () -> text(home, R.id.itemcount).contains("Pending(12)") && rows(home) >= 10);
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.upcomingevent_list);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> rows(home) == 12);
        settle(); // the scroll asks for a third, empty page

        type(home, R.id.edt_scanid, "lobby lights");
        click(home, R.id.submit);
        waitFor("the search result", () -> text(home, R.id.itemcount).equals("Count   : 1"));
        assertTrue(rowTexts(home).contains("SR-2   ( Normal )"));
        type(home, R.id.edt_scanid, "");
        waitFor("the whole list again", () -> rows(home) >= 10);

        click(home, R.id.imgfilter);
        waitFor("the filter", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.container_status) != null);
        AlertDialog filter = ShadowAlertDialog.getLatestAlertDialog();
        android.view.ViewGroup statuses = filter.findViewById(R.id.container_status);
        for (int i = 0; i < statuses.getChildCount(); i++) {
            android.widget.CheckBox box = (android.widget.CheckBox) statuses.getChildAt(i);
            box.setChecked(box.getText().toString().equals("Completed"));
        }
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the filtered list", () -> text(home, R.id.itemcount).startsWith("Completed(1)") && rows(home) == 1);
        assertTrue(rowTexts(home).contains("SR-1   ( Urgent )"));
        assertEquals("Completed", new AppUtils(home).getServicerequest_status());

        click(home, R.id.imgfilter);
        settle(); // the divisions, then the filter again
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        click(home, R.id.gotoscan);
        settle();
        assertTrue(text(home, R.id.itemcount), text(home, R.id.itemcount).startsWith("Completed(1)"));
        assertEquals(1, rows(home));
    }

    @Test
    public void technicianAcceptsARequestWithAPhotoAndItsWorkOrderOpens() throws Exception {
        JsonObject pending = request("Asset Complaint", "2", "1", "1", "Breaker trips twice a day");
        HomeActivity home = login("tech", "tech123");
        click(home, R.id.lay_task);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btn_viewevents);
        waitFor("the list", () -> rowTexts(home).contains(Store.text(pending, "request_no")));
        row(home, Store.text(pending, "request_no")).findViewById(R.id.imgedit).performClick();
        waitFor("the request", () -> text(home, R.id.edt_eventdesc).equals("Breaker trips twice a day"));
        settle(); // its sub work and job type ids
        assertEquals("Working", text(home, R.id.txtasset_status));

        click(home, R.id.txtst);
        pick("Accepted");
        photo(home, "Choose from Library");
        click(home, R.id.btn_saveevent);
        waitFor("the update", () -> text(home, R.id.txtwo).equals(Store.text(pending, "workorder_no")) && !text(home, R.id.txtwo).isEmpty());
        assertEquals("Accepted", text(home, R.id.txtst));
        android.widget.GridView photos = home.findViewById(R.id.imggridView);
        waitFor("the photo from the server", () -> photos.getChildCount() == 1 && ((android.widget.ImageView) photos.getChildAt(0)).getDrawable() != null);

        assertEquals("Accepted", Store.text(pending, "status"));
        assertEquals("[\"2\"]", pending.get("technician_id").toString());
        assertEquals("Reactive", Store.text(pending, "category"));
        assertEquals("Working", Store.text(pending, "asset_status"));
        assertEquals(Store.text(last("uploads"), "file"), Store.text(pending.getAsJsonArray("image").get(0).getAsJsonObject(), "file"));
        JsonObject order = last("work_orders");
        assertEquals(Store.text(pending, "workorder_no"), Store.text(order, "id"));
        assertEquals(Store.text(pending, "id"), Store.text(order, "servicerequest_id"));
        assertEquals("[\"2\"]", order.get("technician_id").toString());
    }

    @Test
    public void anAssetsServiceHistoryShowsItsRequestsAndTheWorkDone() {
        JsonObject pending = request("Asset Complaint", "1", "3", "3", "Pump vibrates again");
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btn_viewevents);
        waitFor("the list", () -> rowTexts(home).contains(Store.text(pending, "request_no")));
        row(home, Store.text(pending, "request_no")).findViewById(R.id.imghistory).performClick();
        waitFor("the history", () -> rows(home, R.id.rviewhistory) == 2);
        assertEquals("AST-0001", text(home, R.id.txtasset));
        String history = texts(home.findViewById(R.id.rviewhistory));
        assertTrue(history, history.contains("SR-1") && history.contains("WO-101") && history.contains("Replaced the pump bearings"));
        assertTrue(history, history.contains(Store.text(pending, "request_no")) && history.contains("Pump vibrates again"));
    }

    @Test
    public void aNewRequestNotificationOpensItForEditAndItsCreatorCancelsIt() {
        login("admin", "admin123");
        android.content.Intent link = new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("type", "newsr").putExtra("id", "SR-2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        waitFor("the request", () -> text(home, R.id.edt_eventdesc).equals("Lobby lights flickering"));
        settle(); // its sub work and job type ids
        click(home, R.id.txtst);
        assertEquals(Arrays.asList("Pending", "Cancelled By User"), strings(dialogItems()));
        pick("Cancelled By User");
        click(home, R.id.btn_saveevent);
        waitFor("the update", () -> !home.findViewById(R.id.btn_saveevent).isShown());
        assertEquals("Cancelled By User", Store.text(backend.store().find("service_requests", 2), "status"));
        assertEquals(1, backend.collection("work_orders").size()); // the seeded one only
    }

    @Test
    public void aFacilityRequestNeedsItsScannedDestination() {
        companyFlag("enable_destination_location_in_facility_request", "yes");
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        child(home, AddServiceRequest_Fragment.class);
        click(home, R.id.txtrequesttype);
        pick("Facility Request");
        assertTrue(shown(home, R.id.lyt_tosubloc));
        click(home, R.id.scanbar_subloc);
        scan(home, "loc=1");
        waitFor("the scanned sub-location", () -> text(home, R.id.txtsubloc).equals("Reception"));
        click(home, R.id.txtworkdept);
        waitFor("the work departments", () -> dialogItems() != null);
        pick("Plumbing");
        subWorkAndJobTypes(home);
        click(home, R.id.txtsubwork);
        pick("Piping");
        click(home, R.id.txtjobtype);
        pick("Repair");
        type(home, R.id.edt_eventdesc, "Move the water cooler");
        click(home, R.id.btn_saveevent);
        assertEquals("Please select to sublocation", dialogMessage());
        assertTrue(home.findViewById(R.id.txttosubloc).hasFocus());

        click(home, R.id.scanbar_tosubloc);
        scan(home, "5");
        waitFor("the scanned destination", () -> text(home, R.id.txttosubloc).equals("Pantry"));
        click(home, R.id.btn_saveevent);
        created(home, 3);
        JsonObject sr = last("service_requests");
        assertEquals("Facility Request", Store.text(sr, "request_type"));
        assertEquals("1", Store.text(sr, "sublocationid"));
        assertEquals("5", Store.text(sr, "to_sublocationid"));
        assertEquals("9", Store.text(sr, "sub_work"));
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndTheServerCanStillRefuse() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        child(home, AddServiceRequest_Fragment.class);
        click(home, R.id.btn_saveevent);
        assertEquals("Please select Job request type", dialogMessage());
        click(home, R.id.txtrequesttype);
        pick("Facility Complaint");
        click(home, R.id.btn_saveevent);
        assertEquals("Please select work department", dialogMessage());
        click(home, R.id.txtworkdept);
        waitFor("the work departments", () -> dialogItems() != null);
        pick("Plumbing");
        subWorkAndJobTypes(home);
        click(home, R.id.txtsubwork);
        pick("Piping");
        click(home, R.id.txtjobtype);
        pick("Repair");
        click(home, R.id.btn_saveevent);
        assertEquals("Please select sublocation", dialogMessage());

        suggest(home, R.id.txtsubloc, "Lob", "Lobby");
        click(home, R.id.btn_saveevent);
        assertEquals("Please enter Job Description", dialogMessage());
        type(home, R.id.txtproblemlist, "Tap leaking\n"); // a problem with no tip: submitted without asking

        type(home, R.id.edt_eventdesc, "Basin drain blocked");
        backend.store().delete("sub_locations", 2); // removed on the server meanwhile
        int before = backend.collection("service_requests").size();
        click(home, R.id.btn_saveevent);
        waitFor("the refusal", () -> "The selected sub location is invalid.".equals(openDialogMessage()));
        assertEquals(before, backend.collection("service_requests").size());
        assertNull(startedActivity(home));
    }

    @Test
    public void anOpenComplaintOnTheAssetAsksBeforeRaisingAnother() {
        companyFlag("multiple_complaints", "1");
        request("Asset Complaint", "2", "1", "1", "Breaker trips");
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        child(home, AddServiceRequest_Fragment.class);
        click(home, R.id.txtrequesttype);
        pick("Asset Complaint");
        click(home, R.id.txtassetselect);
        suggest(home, R.id.asset, "Distri", "Distribution Board");
        subWorkAndJobTypes(home);
        click(home, R.id.txtasset_status);
        pick("Defective");
        click(home, R.id.txtsubwork);
        pick("Wiring");
        click(home, R.id.txtjobtype);
        pick("Replacement");
        click(home, R.id.txtpriority);
        pick("Urgent");
        type(home, R.id.edt_eventdesc, "Board is sparking");
        int before = backend.collection("service_requests").size();
        click(home, R.id.btn_saveevent);
        waitFor("the question", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.cancel) != null && d.findViewById(R.id.errormsg) == null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        settle();
        assertEquals(before, backend.collection("service_requests").size());

        click(home, R.id.btn_saveevent);
        waitFor("the question", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.ok) != null && d.findViewById(R.id.errormsg) == null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        created(home, before);
        assertEquals("Board is sparking", Store.text(last("service_requests"), "job_description"));
    }

    @Test
    public void assigningNeedsATechnicianPickedFromTheDepartmentsTechnicians() {
        JsonObject pending = request("Facility Complaint", "", "2", "1", "Socket loose");
        HomeActivity home = login("tech", "tech123");
        click(home, R.id.lay_task);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btn_viewevents);
        waitFor("the list", () -> rowTexts(home).contains(Store.text(pending, "request_no")));
        row(home, Store.text(pending, "request_no")).findViewById(R.id.imgedit).performClick();
        waitFor("the request", () -> text(home, R.id.edt_eventdesc).equals("Socket loose"));
        settle(); // its sub work and job type ids
        click(home, R.id.txtst);
        pick("Assigned");
        click(home, R.id.btn_saveevent);
        assertEquals("Please select Technician", dialogMessage());

        click(home, R.id.txttech);
        waitFor("the technicians", () -> dialogItems() != null);
        assertEquals(Arrays.asList("Tom Technician"), strings(dialogItems()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tom Technician", text(home, R.id.txttech));
        click(home, R.id.btn_saveevent);
        waitFor("the update", () -> !text(home, R.id.txtwo).isEmpty());
        assertEquals("Assigned", Store.text(pending, "status"));
        assertEquals("[\"2\"]", pending.get("technician_id").toString());
        assertEquals(Store.text(pending, "id"), Store.text(last("work_orders"), "servicerequest_id"));
    }

    @Test
    public void theServerRefusesToUpdateARequestThatIsGone() {
        JsonObject pending = request("Facility Complaint", "", "2", "1", "Socket loose");
        login("admin", "admin123");
        android.content.Intent link = new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("type", "newsr").putExtra("id", Store.text(pending, "request_no"));
        HomeActivity edit = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        waitFor("the request", () -> text(edit, R.id.edt_eventdesc).equals("Socket loose"));
        settle(); // its sub work and job type ids
        backend.store().delete("service_requests", pending.get("id").getAsLong());
        click(edit, R.id.btn_saveevent);
        waitFor("the refusal", () -> "Service Request not found".equals(openDialogMessage()));
    }

    @Test
    public void approversApproveAndRejectAFacilityRequestWhichClosesIt() {
        companyFlag("disable_approval_for_facility_request", "No");
        JsonObject request = request("Facility Request", "", "2", "1", "Move two desks");
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btn_viewevents);
        waitFor("the list", () -> rowTexts(home).contains(Store.text(request, "request_no")));
        row(home, Store.text(request, "request_no")).findViewById(R.id.imgedit).performClick();
        waitFor("the approvals", () -> shown(home, R.id.btn_deptapprove) && shown(home, R.id.btn_wdeptreject));
        settle(); // its sub work and job type ids
        click(home, R.id.btn_deptapprove);
        type(home, R.id.edt_deptremarks, "Fine by admin");
        click(home, R.id.btn_wdeptreject);
        type(home, R.id.edt_wdeptremarks, "No movers this week");
        click(home, R.id.btn_saveevent);
        waitFor("the update", () -> text(home, R.id.txtst).equals("Closed By Admin"));

        assertEquals("Closed By Admin", Store.text(request, "status"));
        assertEquals("1", Store.text(request, "dept_approve"));
        assertEquals("Fine by admin", Store.text(request, "dept_approve_remarks"));
        assertEquals("0", Store.text(request, "workdept_approve"));
        assertEquals("No movers this week", Store.text(request, "workdept_approve_remarks"));
        assertEquals("Admin User", Store.text(request, "dept_approved_by"));
    }

    @Test
    public void theRequesterRatesACompletedRequest() {
        JsonObject done = request("Facility Complaint", "", "2", "1", "Door hinge loose");
        done.addProperty("status", "Completed");
        login("admin", "admin123");
        android.content.Intent link = new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("type", "newsr").putExtra("id", Store.text(done, "request_no"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        waitFor("the feedback fields", () -> shown(home, R.id.txt_requesterstatus));
        settle(); // its sub work and job type ids
        click(home, R.id.txt_requesterstatus);
        pick("Completed-Excellent");
        type(home, R.id.edt_feedback, "Quick and tidy");
        click(home, R.id.btn_saveevent);
        waitFor("the update", () -> !home.findViewById(R.id.btn_saveevent).isShown());
        assertEquals("Completed-Excellent", Store.text(done, "requester_status"));
        assertEquals("Quick and tidy", Store.text(done, "feedback_description"));
        assertEquals("Completed", Store.text(done, "status"));
    }

    @Test
    public void aRequestNotificationShowsItReadOnlyWithItsAssetAndHistoryAndBackReturnsToIt() {
        JsonObject sr = request("Asset Complaint", "1", "3", "3", "Pump leaks oil");
        login("admin", "admin123");
        android.content.Intent link = new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("type", "sr").putExtra("id", Store.text(sr, "request_no"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        waitFor("the request", () -> text(home, R.id.edt_eventdesc).equals("Pump leaks oil"));
        assertEquals("View Service Request", text(home, R.id.textView2));
        assertTrue(!home.findViewById(R.id.btn_saveevent).isShown());
        assertTrue(shown(home, R.id.lyt_assetid));
        assertEquals("AST-0001", text(home, R.id.txtassetid));

        click(home, R.id.lyt_asset);
        waitFor("the asset", () -> dialogText(R.id.assettitle).contains("RFC-0001 - Chiller Pump"));
        ShadowDialog.getLatestDialog().dismiss();

        settle();
        click(home, R.id.lyt_assetid);
        waitFor("the history", () -> rows(home, R.id.rviewhistory) == 2);
        home.onBackPressed();
        waitFor("the request again", () -> text(home, R.id.edt_eventdesc).equals("Pump leaks oil"));
    }

    // --- helpers ---

    /** Waits for the sub work and job type rows of the chosen department and for replies of earlier choices. */
    private static void subWorkAndJobTypes(HomeActivity home) {
        waitFor("sub work and job types", () -> shown(home, R.id.lytsubwork) && shown(home, R.id.lytjobtype));
        settle();
    }

    /** Waits for the request the screen raised and the home screen it restarts (the scanner's starts passed over). */
    private void created(HomeActivity home, int before) {
        waitFor("the new request", () -> backend.collection("service_requests").size() > before && homeStarted(home));
    }

    private static boolean homeStarted(HomeActivity home) {
        android.content.Intent next;
        while ((next = startedActivity(home)) != null && !HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            shadowOf(home).getNextStartedActivity();
        }
        return next != null;
    }

    private static boolean shown(HomeActivity a, int id) {
        return a.findViewById(id) != null && a.findViewById(id).isShown();
    }

    private static List<String> strings(List<CharSequence> items) {
        return items.stream().map(CharSequence::toString).collect(java.util.stream.Collectors.toList());
    }

    private static String openDialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || d.findViewById(R.id.errormsg) == null ? null
                : ((TextView) d.findViewById(R.id.errormsg)).getText().toString();
    }

    private static int rows(HomeActivity a, int id) {
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(id);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** A pending request in the backend, like one raised earlier. */
    private JsonObject request(String type, String asset, String subLocation, String workDepartment, String description) {
        JsonObject sr = backend.collection("service_requests").get(1).getAsJsonObject().deepCopy();
        sr.addProperty("request_type", type);
        sr.addProperty("asset_id", asset);
        sr.addProperty("asset_status", asset.isEmpty() ? "" : "Working");
        sr.addProperty("sublocationid", subLocation);
        sr.addProperty("workdepartmentid", workDepartment);
        sr.addProperty("job_description", description);
        sr.add("pm_cali", new com.google.gson.JsonArray());
        sr = backend.store().create("service_requests", sr);
        sr.addProperty("request_no", "SR-" + sr.get("id").getAsString());
        return sr;
    }

    /** The list row that shows the request number. */
    private static android.view.View row(HomeActivity a, String requestNo) {
        android.view.ViewGroup list = a.findViewById(R.id.upcomingevent_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(list.getChildAt(i), sb);
            if (sb.toString().contains(requestNo + " ")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + requestNo);
    }

    /** Lets replies still in flight arrive. */
    private static int rows(HomeActivity a) {
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.upcomingevent_list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private void companyFlag(String field, String value) {
        backend.collection("companies").get(0).getAsJsonObject().addProperty(field, value);
    }

    /** The scanner's answer to the scan the screen just started. */
    private static void scan(HomeActivity home, String contents) {
        android.content.Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(started, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("SCAN_RESULT", contents));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small JPEG through the photo menu: the camera writes it where the screen asked, the library hands it back. */
    private static void photo(HomeActivity home, String choice) throws Exception {
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        click(home, R.id.profileimag);
        pick(choice);
        android.content.Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        android.net.Uri output = started.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File file = output == null ? new java.io.File(home.getCacheDir(), "pump.jpg")
                : new java.io.File(home.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(home).receiveResult(started, android.app.Activity.RESULT_OK,
                output == null ? new android.content.Intent().setData(android.net.Uri.fromFile(file)) : new android.content.Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T child(HomeActivity home, Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frame_eventchild))
                || type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frame_main)));
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.frame_eventchild);
        return (T) (type.isInstance(f) ? f : home.getSupportFragmentManager().findFragmentById(R.id.frame_main));
    }

    private static String text(HomeActivity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    private static List<CharSequence> dialogItems() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d == null || !d.isShowing() || d.getListView() == null || d.getListView().getAdapter() == null) {
            return null; // a progress dialog or a closed one
        }
        List<CharSequence> items = new java.util.ArrayList<>();
        for (int i = 0; i < d.getListView().getAdapter().getCount(); i++) {
            items.add(String.valueOf(d.getListView().getAdapter().getItem(i)));
        }
        return items;
    }

    /** Taps the item of the open list dialog. */
    private static void pick(String item) {
        List<CharSequence> items = dialogItems();
        assertNotNull("no list dialog for " + item, items);
        int i = items.stream().map(CharSequence::toString).collect(java.util.stream.Collectors.toList()).indexOf(item);
        assertTrue(item + " not in " + items, i >= 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into an auto-complete field, waits out its debounce and the suggestions, taps the one shown. */
    private static void suggest(HomeActivity a, int id, String typed, String wanted) {
        AutoCompleteTextView field = a.findViewById(id);
        field.setText(typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("suggestions for " + typed, () -> position(field, wanted) >= 0);
        field.getOnItemClickListener().onItemClick(null, null, position(field, wanted), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int position(AutoCompleteTextView field, String wanted) {
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (String.valueOf(field.getAdapter().getItem(i)).contains(wanted)) {
                return i;
            }
        }
        return -1;
    }

    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.findViewById(id) == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        collect(d.findViewById(id), sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static String rowTexts(HomeActivity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.findViewById(R.id.upcomingevent_list), sb);
        return sb.toString();
    }

    private JsonObject last(String collection) {
        com.google.gson.JsonArray all = backend.collection(collection);
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
