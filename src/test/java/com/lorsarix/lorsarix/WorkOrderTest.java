package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Fragments.WorkOrderFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The work order list, the tab hub and its tabs, from the work order tile. */
public class WorkOrderTest extends AppTest {

    /** WO-1 (pending asset complaint), WO-2 (preventive, assigned to the technician), WO-3 (completed installation). */
    private static final String[] WORK_ORDERS = {
            "{'id':1,'category':'Reactive','service_request':'Direct','request_type':'Asset Complaint','status':'Pending','workdepartmentid':1,'divisionid':1,'sublocationid':1,'work_priority':'High','workorder_type':'Internal','work_due':'2026-12-20 10:00:00','asset_id':2,'asset_status':'Working','technician_id':[],'servicerequest_id':0,'companyid':1,'departmentid':1,'requested_by':1,'contact_name':'Admin User','contact_no':'0500000001','remark':'Breaker tripping','within_contract':'No','pm_cali':[],'status_date':'2026-12-01','created_at':'2026-12-01 09:00:00','updated_at':'2026-12-01 09:00:00'}",
            "{'id':2,'category':'Preventive','service_request':'Direct','request_type':'Asset Complaint','status':'Assigned','workdepartmentid':1,'divisionid':1,'sublocationid':3,'sub_work':'7','job_type':'11','work_priority':'Normal','workorder_type':'Internal','work_due':'2026-12-22 09:00:00','asset_id':1,'asset_status':'Working','technician_id':['2'],'servicerequest_id':0,'companyid':1,'departmentid':1,'requested_by':1,'contact_name':'Admin User','contact_no':'0500000001','remark':'Monthly service','within_contract':'No','pm_cali':[],'status_date':'2026-12-02','created_at':'2026-12-02 09:00:00','updated_at':'2026-12-02 09:00:00'}",
            "{'id':3,'category':'Installation','service_request':'Direct','request_type':'Facility Request','status':'Completed','workdepartmentid':2,'divisionid':1,'sublocationid':2,'work_priority':'Normal','workorder_type':'Internal','work_due':'2026-11-10 09:00:00','asset_id':0,'technician_id':['1'],'servicerequest_id':0,'companyid':1,'departmentid':2,'requested_by':2,'contact_name':'Tom Technician','contact_no':'0500000002','remark':'Fit new sink','within_contract':'No','pm_cali':[],'status_date':'2026-11-01','created_at':'2026-11-01 09:00:00','updated_at':'2026-11-05 09:00:00'}"};

    @Before
    public void seedWorkOrders() {
        for (String wo : WORK_ORDERS) {
            backend.store().collection("work_orders").add(JsonParser.parseString(wo));
        }
    }

    /** Logs in as admin and opens the add form, once its division is filled in. */
    private HomeActivity openAddForm() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_schedule);
        waitFor("the division", () -> home.findViewById(R.id.txtdivision) != null && text(home, R.id.txtdivision).equals("Main Campus"));
        return home;
    }

    /** Home → work order tile → "View" tab: the list of work orders. */
    private RecyclerView openList(HomeActivity home) {
        click(home, R.id.lay_schedule);
        idle();
        click(home, R.id.btn_viewevents);
        waitFor("the work order list", () -> home.findViewById(R.id.upcomingevent_list) != null
                && ((RecyclerView) home.findViewById(R.id.upcomingevent_list)).getAdapter().getItemCount() > 0);
        return home.findViewById(R.id.upcomingevent_list);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of one view in each row of the list, top to bottom (rows bound as the list binds them). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> rows(RecyclerView list) {
        return rows(list, R.id.txt_wono);
    }

    @Test
    public void listSearchFilterAndPageWorkOrders() {
        HomeActivity home = login("admin", "admin123");
        RecyclerView list = openList(home);
        assertEquals(List.of("WO-2", "WO-1"), rows(list));
        assertEquals("Pending(1), Assigned(1)   : 2", ((TextView) home.findViewById(R.id.itemcount)).getText().toString());

        type(home, R.id.edt_scanid, "Chiller");
        click(home, R.id.gotoscan);
        waitFor("the search result", () -> rows(list).equals(List.of("WO-2")));

        type(home, R.id.edt_scanid, "");
        waitFor("the full list", () -> rows(list).size() == 2);
        for (int i = 0; i < 10; i++) {
            JsonObject done = backend.store().find("work_orders", 3).deepCopy();
            done.remove("id");
            backend.store().create("work_orders", done);
        }
        click(home, R.id.imgfilter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout statuses = filter.findViewById(R.id.container_status);
        ((CheckBox) statuses.getChildAt(4)).setChecked(true); // Completed
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the filtered list", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("WO-111", rows(list).get(0));
        // the last row in sight asks for the next page
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        waitFor("the second page", () -> rows(list).size() == 14);
        assertEquals(List.of("WO-3", "WO-2", "WO-1"), rows(list).subList(10, 13));
    }

    /** Taps the list row of the given work order number: the tab hub opens on its details. */
    private TabLayout openWorkOrder(HomeActivity home, String ref) {
        tap(openList(home), ref);
        waitFor("the tabs", () -> home.findViewById(R.id.simpleTabLayout) != null
                && ((TabLayout) home.findViewById(R.id.simpleTabLayout)).getTabCount() > 0);
        return home.findViewById(R.id.simpleTabLayout);
    }

    /** Taps the row of the work order with the given number. */
    private static void tap(RecyclerView list, String ref) {
        int at = rows(list).indexOf(ref);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.linear_layout).performClick();
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** Selects the tab with the given text and returns the fragment it puts under the tabs. */
    private static Fragment tab(HomeActivity home, String text) {
        TabLayout tabs = home.findViewById(R.id.simpleTabLayout);
        tabs.getTabAt(tabs(tabs).indexOf(text)).select();
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.simpleFrameLayout);
    }

    @Test
    public void openWorkOrderShowsTheTabsItsStateAllows() {
        backend.store().find("work_orders", 1).addProperty("tenant_contact_number", 9876543210L); // past an int
        HomeActivity home = login("admin", "admin123");
        TabLayout tabs = openWorkOrder(home, "WO-1");
        assertEquals(List.of("View Work order", "Edit Work order", "Checklist"), tabs(tabs));
        waitFor("the details", () -> text(home, R.id.txt_workno).equals("WO-1"));
        assertEquals("2- Distribution Board", text(home, R.id.txt_asset));
        // back returns to the work order list
        home.onBackPressed();
        waitFor("the list again", () -> home.findViewById(R.id.upcomingevent_list) != null
                && ((RecyclerView) home.findViewById(R.id.upcomingevent_list)).getAdapter().getItemCount() == 2);

        // a completed installation the user works on, opened from a push deep link
        Intent push = new Intent(home, HomeActivity.class).putExtra("type", "wo").putExtra("id", "WO-3");
        HomeActivity linked = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        waitFor("the tabs", () -> linked.findViewById(R.id.simpleTabLayout) != null
                && ((TabLayout) linked.findViewById(R.id.simpleTabLayout)).getTabCount() > 0);
        assertEquals(List.of("View Work order", "Installation Checklist", "Work Details", "Material Details", "Acknowledgement"),
                tabs(linked.findViewById(R.id.simpleTabLayout)));
    }

    @Test
    public void aWorkOrderLeftBeforeItsDetailsArriveIsLeftAlone() {
        HomeActivity home = login("admin", "admin123");
        RecyclerView list = openList(home);
        beforeTheReplies(() -> {
            tap(list, "WO-1");
            idle();
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof WorkOrderFragment);
            leave(home, R.id.frame_main);
        });
        settle(); // the details land on the screen that is gone, and the app goes on
    }

    /** Taps the item with the given text in the open list dialog (single or multiple choice). */
    private static void pick(String text) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = d.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (String.valueOf(items.getAdapter().getItem(i)).equals(text)) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Opens a list dialog from the view and waits for it (lists that come from the backend arrive later). */
    private static void choose(android.app.Activity a, int id, String text) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, id);
        waitFor("the choices of " + text, () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing() && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        pick(text);
    }

    /** Picks the sub work and job type of the work department (their rows show once both lists have loaded). */
    private static void subWorkAndJobType(android.app.Activity a) {
        waitFor("the job types", () -> a.findViewById(R.id.lytjobtype).getVisibility() == android.view.View.VISIBLE);
        choose(a, R.id.txtsubwork, "Wiring");
        choose(a, R.id.txtjobtype, "Repair");
    }

    /** Sets today in the open date picker and confirms it. */
    private static void today() {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void createWorkOrderWithTechnicianAndAvailableDays() {
        HomeActivity home = openAddForm();
        click(home, R.id.edt_workdue);
        today();
        Dialog slots = ShadowDialog.getLatestDialog();
        ((AlertDialog) slots).getListView().performItemClick(null, 0, 0);
        choose(home, R.id.txtworktype, "Reactive");
        choose(home, R.id.txtpriority, "Urgent");
        choose(home, R.id.txtreqtype, "Facility Complaint");
        choose(home, R.id.txtworkdept, "Electrical");
        subWorkAndJobType(home);
        click(home, R.id.radio_internal);
        choose(home, R.id.txttech, "Tom Technician");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(home, R.id.radio_no);
        ((CheckBox) home.findViewById(R.id.chk_mon)).setChecked(true);
        ((CheckBox) home.findViewById(R.id.chk_fri)).setChecked(true);
        click(home, R.id.btn_saveevent);
        // the backend refuses a work order without a sub-location
        waitFor("the refusal", () -> message().equals("The sublocationid field is required."));
        assertEquals(4, backend.store().collection("work_orders").size());

        choose(home, R.id.txtsubloc, "Server Room");
        click(home, R.id.btn_saveevent);
        waitFor("the return to home", () -> startedActivity(home) != null);

        JsonObject wo = backend.store().find("work_orders", 102);
        assertEquals("Reactive", wo.get("category").getAsString());
        assertEquals("Facility Complaint", wo.get("request_type").getAsString());
        assertEquals("1", wo.get("workdepartmentid").getAsString());
        assertEquals("3", wo.get("sublocationid").getAsString());
        assertEquals("[\"2\"]", wo.get("technician_id").toString());
        assertEquals("Assigned", wo.get("status").getAsString());
        assertEquals("Mon", wo.getAsJsonObject("available_days").get("mon").getAsString());
        assertEquals("Fri", wo.getAsJsonObject("available_days").get("fri").getAsString());
    }

    @Test
    public void createNeedsWorkTypePriorityAndTaskDates() {
        HomeActivity home = openAddForm();
        click(home, R.id.btn_saveevent);
        assertEquals("Please select work type", dialogMessage());
        choose(home, R.id.txtworktype, "Task");
        click(home, R.id.btn_saveevent);
        assertEquals("Please select work priority", dialogMessage());
        choose(home, R.id.txtpriority, "Urgent");
        click(home, R.id.btn_saveevent);
        assertEquals("Please select start date", dialogMessage());
    }

    @Test
    public void aTaskEndDateOpensBeforeAStartDateIsPicked() {
        HomeActivity home = openAddForm();
        choose(home, R.id.txtworktype, "Task");
        click(home, R.id.txtenddate);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    /** The message of the latest dialog, "" while a progress dialog or none is showing. */
    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(R.id.errormsg);
        return m == null || !d.isShowing() ? "" : m.getText().toString();
    }

    @Test
    public void editWorkOrderAssignsATechnicianAndKeepsTheAvailableDaysAndDates() {
        JsonObject days = new JsonObject();
        days.addProperty("mon", "Mon");
        backend.store().find("work_orders", 1).add("available_days", days);
        backend.store().find("work_orders", 1).addProperty("start_date", "2026-12-05");
        backend.store().find("work_orders", 1).addProperty("end_date", "2026-12-06");
        HomeActivity home = login("admin", "admin123");
        openWorkOrder(home, "WO-1");
        tab(home, "Edit Work order");
        waitFor("the work order", () -> text(home, R.id.txtwo).equals("WO-1") && text(home, R.id.txtstatus).equals("Pending"));
        assertTrue(((CheckBox) home.findViewById(R.id.chk_mon)).isChecked());
        subWorkAndJobType(home);

        choose(home, R.id.txtstatus, "Assigned");
        click(home, R.id.btn_saveevent);
        assertEquals("Please select technician", dialogMessage());
        choose(home, R.id.txttech, "Tom Technician");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(home, R.id.btn_saveevent);
        waitFor("the return to home", () -> startedActivity(home) != null);

        JsonObject wo = backend.store().find("work_orders", 1);
        assertEquals("Assigned", wo.get("status").getAsString());
        assertEquals("[\"2\"]", wo.get("technician_id").toString());
        assertEquals("2026-12-20", wo.get("work_due").getAsString());
        assertEquals("2026-12-01", wo.get("status_date").getAsString());
        assertEquals("Mon", wo.getAsJsonObject("available_days").get("mon").getAsString());
        assertEquals("2026-12-05", wo.get("start_date").getAsString()); // not picked again, kept
        assertEquals("2026-12-06", wo.get("end_date").getAsString());
        assertEquals("Distribution Board", backend.store().find("assets", wo.get("asset_id").getAsLong()).get("name").getAsString());
    }

    @Test
    public void editToExternalAsksForTheSupplierAndAmountTheOrderLacks() {
        HomeActivity home = login("admin", "admin123");
        openWorkOrder(home, "WO-1");
        tab(home, "Edit Work order");
        waitFor("the work order", () -> text(home, R.id.txtwo).equals("WO-1") && text(home, R.id.txtstatus).equals("Pending"));
        subWorkAndJobType(home);
        click(home, R.id.radio_external);
        click(home, R.id.btn_saveevent);
        assertEquals("Please enter suppplier and estimated amount", dialogMessage());
    }

    /** Lets delayed work (the screens' typing debounce) run. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void detailsShowTheWorkOrderAndTransferItsAsset() {
        JsonObject days = new JsonObject();
        days.addProperty("mon", "Mon");
        days.addProperty("thu", "Thu");
        backend.store().find("work_orders", 2).add("available_days", days);
        login("admin", "admin123");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("type", "wo").putExtra("id", "WO-2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        waitFor("the details", () -> home.findViewById(R.id.txt_workno) != null && text(home, R.id.txt_workno).equals("WO-2"));
        assertEquals("1- Chiller Pump", text(home, R.id.txt_asset));
        assertEquals("Assigned", text(home, R.id.txt_status));
        assertEquals("Electrical", text(home, R.id.txtworkdept));
        assertEquals("Server Room", text(home, R.id.txtsubloc));
        assertEquals("Tom Technician", text(home, R.id.txttech));
        assertEquals("Mon , Thu ", text(home, R.id.txt_availday));
        assertEquals("Wiring | Repair", text(home, R.id.txtsubwork) + " | " + text(home, R.id.txtjobtype));

        // without a new sub-location the backend refuses the transfer
        click(home, R.id.txt_transfer);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the refusal", () -> "No result found..".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, backend.store().find("assets", 1).get("sublocation_id").getAsInt());

        click(home, R.id.txt_transfer);
        Dialog transfer = ShadowDialog.getLatestDialog();
        assertEquals("Server Room", ((TextView) transfer.findViewById(R.id.txtissuesubloc)).getText().toString());
        AutoCompleteTextView to = transfer.findViewById(R.id.txtrecsubloc);
        to.setText("Pan");
        later();
        waitFor("the sub-location suggestions", () -> to.getAdapter().getCount() == 1);
        to.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("North Annex", ((TextView) transfer.findViewById(R.id.txtrecdiv)).getText().toString());
        transfer.findViewById(R.id.ok).performClick();
        waitFor("the transfer", () -> "Asset Transferred Successfully..".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject asset = backend.store().find("assets", 1);
        assertEquals(5, asset.get("sublocation_id").getAsInt());
        assertEquals(2, asset.get("division_id").getAsInt());

        // a sub-location picked under one division is not sent once another division is chosen
        click(home, R.id.txt_transfer);
        Dialog again = ShadowDialog.getLatestDialog();
        AutoCompleteTextView sub = again.findViewById(R.id.txtrecsubloc);
        sub.setText("Ser");
        later();
        waitFor("the suggestion", () -> sub.getAdapter().getCount() == 1);
        sub.getOnItemClickListener().onItemClick(null, null, 0, 0);
        settle(); // the divisions load on their own request
        again.findViewById(R.id.txtrecdiv).performClick();
        AlertDialog divisions = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(divisions).clickOnItem(Arrays.asList(shadowOf(divisions).getItems()).indexOf("North Annex"));
        again.findViewById(R.id.ok).performClick();
        waitFor("the refusal", () -> "No result found..".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, backend.store().find("assets", 1).get("sublocation_id").getAsInt());
    }

    /** Row i of the list, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static android.view.View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** As the technician: the Work Details tab of WO-2 with its add form. */
    private RecyclerView workDetails(HomeActivity home) {
        openWorkOrder(home, "WO-2");
        tab(home, "Work Details");
        waitFor("the work entry form and its entries", () -> home.findViewById(R.id.lyt) != null
                && home.findViewById(R.id.lyt).getVisibility() == android.view.View.VISIBLE
                && ((RecyclerView) home.findViewById(R.id.upcomingevent_list)).getAdapter() != null);
        return home.findViewById(R.id.upcomingevent_list);
    }

    private static void fillWorkEntry(HomeActivity home, String description) {
        choose(home, R.id.txt_start, "09:00 AM");
        choose(home, R.id.txt_end, "10:30 AM");
        choose(home, R.id.txtstatus, "WIP");
        type(home, R.id.edt_eventdesc, description);
    }

    @Test
    public void logAndDeleteAWorkEntry() {
        HomeActivity home = login("tech", "tech123");
        RecyclerView list = workDetails(home);
        fillWorkEntry(home, "Replaced the filter");
        click(home, R.id.btn_saveevent);
        waitFor("the new entry", () -> list.getAdapter() != null && rows(list, R.id.txt_desc).equals(List.of("Replaced the filter")));
        JsonObject entry = backend.store().find("work_details", 2);
        assertEquals("09:00:00", entry.get("start_time").getAsString());
        assertEquals("10:30:00", entry.get("end_time").getAsString());
        assertEquals("2", entry.get("technician_id").getAsString());
        assertEquals("WIP", backend.store().find("work_orders", 2).get("status").getAsString());

        row(list, 0).findViewById(R.id.txt_cancel).performClick();
        waitFor("the entry gone", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(null, backend.store().find("work_details", 2));
    }

    @Test
    public void pickTheWorkDateWithTheDeviceInGerman() {
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            HomeActivity home = login("tech", "tech123");
            workDetails(home);
            click(home, R.id.txt_date);
            today();
            assertEquals(new java.text.SimpleDateFormat("dd MMM , yyyy", Locale.US).format(new java.util.Date()), text(home, R.id.txt_date));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void anOpenEntryBlocksANewOneUntilItIsClosed() {
        JsonObject entry = new JsonObject();
        entry.addProperty("work_order_id", 2);
        entry.addProperty("technician_id", "2");
        entry.addProperty("name", "Tom Technician");
        entry.addProperty("start_date", "2026-12-02");
        entry.addProperty("start_time", "08:00:00");
        entry.addProperty("end_date", "");
        entry.addProperty("end_time", "00:00:00");
        entry.addProperty("description", "Started");
        entry.addProperty("status", "WIP");
        entry.addProperty("hrcost", "0");
        JsonObject open = backend.store().create("work_details", entry);
        HomeActivity home = login("tech", "tech123");
        RecyclerView list = workDetails(home);
        waitFor("the open entry", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        fillWorkEntry(home, "Second visit");
        click(home, R.id.btn_saveevent);
        assertEquals("There is pending job details. Please complete that first..", dialogMessage());

        row(list, 0).findViewById(R.id.linear_layout).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.txt_status).performClick();
        pick("Completed");
        edit.findViewById(R.id.btn_saveevent).performClick();
        waitFor("the closed entry and its dialog", () -> "Completed".equals(Store.text(open, "status")) && !edit.isShowing());
        assertTrue(!open.get("end_time").getAsString().equals("00:00:00"));
        assertEquals("Completed", backend.store().find("work_orders", 2).get("status").getAsString());
        assertEquals(2, backend.store().collection("work_details").size());
    }

    @Test
    public void fillAChecklistSendsOnlyTheTickedRows() {
        JsonObject saved = new JsonObject();
        for (String[] kv : new String[][] {{"id", "Clean filters"}, {"text1", "dusty"}, {"text2", "ok"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("15", kv[1]);
            saved.add(kv[0], o);
        }
        backend.store().find("work_orders", 2).add("pm_check_list", saved);
        HomeActivity home = login("admin", "admin123");
        openWorkOrder(home, "WO-2");
        tab(home, "Preventive Checklist");
        waitFor("the checklist", () -> home.findViewById(R.id.rview_checklist) != null
                && ((RecyclerView) home.findViewById(R.id.rview_checklist)).getAdapter() != null);
        RecyclerView list = home.findViewById(R.id.rview_checklist);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        assertEquals(3, list.getChildCount());
        assertEquals("Inspect belts", ((TextView) list.getChildAt(2).findViewById(R.id.checklist)).getText().toString());
        android.view.View first = list.findViewHolderForAdapterPosition(0).itemView;
        android.view.View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(((CheckBox) first.findViewById(R.id.chckbx)).isChecked());
        assertEquals("dusty", ((TextView) first.findViewById(R.id.damage)).getText().toString());

        ((CheckBox) first.findViewById(R.id.chckbx)).setChecked(false);
        ((CheckBox) third.findViewById(R.id.chckbx)).setChecked(true);
        ((TextView) third.findViewById(R.id.damage)).setText("worn");
        click(home, R.id.btn_saveevent);
        waitFor("the saved checklist", () -> "Work Order updated..".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject list2 = backend.store().find("work_orders", 2).getAsJsonObject("pm_check_list");
        assertEquals("{\"17\":\"Inspect belts\"}", list2.get("id").toString());
        assertEquals("{\"17\":\"worn\"}", list2.get("text1").toString());
    }

    @Test
    public void recordCalibrationReadings() {
        JsonObject cali = backend.store().find("work_orders", 2).deepCopy();
        cali.remove("id");
        cali.addProperty("category", "Calibration");
        cali.addProperty("asset_id", 3);
        backend.store().create("work_orders", cali);
        HomeActivity home = login("admin", "admin123");
        openWorkOrder(home, "WO-102");
        tab(home, "Calibration");
        // the work order's reply (its id for the save, its saved readings) is in before typing
        waitFor("the calibration form", () -> home.findViewById(R.id.edt_setvalue_lyt1) != null
                && !ShadowDialog.getLatestDialog().isShowing());
        type(home, R.id.edt_setvalue_lyt1, "10");
        type(home, R.id.edt_read1_lyt1, "9");
        type(home, R.id.edt_read2_lyt1, "10");
        type(home, R.id.edt_read3_lyt1, "11.5");
        assertEquals("10.166667", text(home, R.id.edt_meanvalue_lyt1));
        type(home, R.id.edt_remarks_lyt1, "within tolerance");
        type(home, R.id.edt_read1_lyt2, "49.6"); // row 2 with its third reading blank
        type(home, R.id.edt_read2_lyt2, "50.2");
        choose(home, R.id.edt_verified, "Admin User");
        type(home, R.id.edt_comments, "Calibrated on site");
        type(home, R.id.edt_tool, "Fluke 87V");
        click(home, R.id.btn_saveevent);
        waitFor("the return to home", () -> startedActivity(home) != null);

        JsonObject wo = backend.store().find("work_orders", 102);
        assertEquals("[\"10\",\"9\",\"10\",\"11.5\",\"10.166667\",\"within tolerance\"]", wo.getAsJsonArray("setvalue").get(0).toString());
        assertEquals(3, wo.getAsJsonArray("setvalue").size());
        assertEquals("49.9", wo.getAsJsonArray("setvalue").get(1).getAsJsonArray().get(4).getAsString());
        assertEquals("1", wo.get("verified_by").getAsString());
        assertEquals("Fluke 87V", wo.get("standard_tools").getAsString());
    }

    @Test
    public void recordMaterialFromTheWorkDepartmentsBatches() {
        HomeActivity home = login("tech", "tech123");
        openWorkOrder(home, "WO-2");
        tab(home, "Material Details");
        waitFor("the material form", () -> home.findViewById(R.id.lyt) != null
                && home.findViewById(R.id.lyt).getVisibility() == android.view.View.VISIBLE);
        AutoCompleteTextView code = home.findViewById(R.id.txt_materialcode);
        // the saved rows and the whole material list, asked for together, are in before the search (a late reply would replace its rows)
        waitFor("the material lists", () -> ((RecyclerView) home.findViewById(R.id.upcomingevent_list)).getAdapter() != null
                && code.getAdapter().getCount() == 2);
        code.setText("FIL");
        later();
        waitFor("the material suggestions", () -> code.getAdapter().getCount() == 1);
        code.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("AC air filter", text(home, R.id.txt_materialname));
        waitFor("the batches", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        click(home, R.id.btn_saveevent);
        assertEquals("Please select Batch/Serial No", dialogMessage());

        click(home, R.id.txt_serailno);
        ListView batches = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, batches.getAdapter().getCount()); // this work department's batches only
        pick("SN-A1 - BATCH-A - Carrier - 2027-06-30");
        type(home, R.id.txtdes, "Replaced the filter");
        click(home, R.id.btn_saveevent);
        waitFor("the saved material", () -> "Updated Successfully..".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = home.findViewById(R.id.upcomingevent_list);
        waitFor("the material row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("AC air filter", ((TextView) row(list, 0).findViewById(R.id.txt_material)).getText().toString());
        JsonObject used = backend.store().collection("work_materials").get(0).getAsJsonObject();
        assertEquals("1", used.get("material_ref").getAsString());
        assertEquals("BATCH-A", used.get("serial_no").getAsString());
        assertEquals(1, used.get("quantity").getAsInt());

        // then a consumable, which has no batch: the air filter's batch receipt is not sent with it
        code.setText("GAS");
        later();
        waitFor("the consumable", () -> code.getAdapter().getCount() == 1 && String.valueOf(code.getAdapter().getItem(0)).startsWith("GAS"));
        code.getOnItemClickListener().onItemClick(null, null, 0, 0);
        type(home, R.id.txt_price, "40");
        type(home, R.id.edt_serailno, "CYL-9");
        choose(home, R.id.txt_store, "HVAC");
        choose(home, R.id.txt_manufactr, "Carrier");
        choose(home, R.id.txt_supplier, "CoolAir Services");
        type(home, R.id.txtdes, "Topped up the gas");
        click(home, R.id.btn_saveevent);
        waitFor("the saved consumable", () -> backend.store().collection("work_materials").size() == 2);
        assertEquals("", Store.text(backend.store().collection("work_materials").get(1).getAsJsonObject(), "material_ref"));
    }

    @Test
    public void signTheAcknowledgementOfACompletedWorkOrder() {
        login("admin", "admin123");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("type", "wo").putExtra("id", "WO-3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        waitFor("the tabs", () -> home.findViewById(R.id.simpleTabLayout) != null
                && ((TabLayout) home.findViewById(R.id.simpleTabLayout)).getTabCount() > 0);
        tab(home, "Acknowledgement");
        waitFor("the signature pad", () -> home.findViewById(R.id.lytdate) != null
                && home.findViewById(R.id.lytdate).getVisibility() == android.view.View.GONE);
        click(home, R.id.btn_save);
        settle();
        assertEquals(0, backend.store().collection("uploads").size());
        assertTrue(!backend.store().find("work_orders", 3).has("acknowledged_by"));
        assertEquals("Please sign before saving", ShadowToast.getTextOfLatestToast());
        draw(home.findViewById(R.id.signature_view));
        type(home, R.id.txtackby, "Sara Client");
        click(home, R.id.btn_save);
        waitFor("the return to home", () -> startedActivity(home) != null);

        JsonObject wo = backend.store().find("work_orders", 3);
        assertEquals("Sara Client", wo.get("acknowledged_by").getAsString());
        JsonObject upload = backend.store().collection("uploads").get(0).getAsJsonObject();
        assertTrue(upload.get("size").getAsInt() > 0);
        assertEquals(upload.get("file").getAsString(), wo.getAsJsonObject("signature").get("file").getAsString());
    }

    @Test
    public void createATaskWithItsDatesAndExecutive() {
        HomeActivity home = openAddForm();
        choose(home, R.id.txtworktype, "Task");
        assertEquals("Facility Request", text(home, R.id.txtreqtype));
        choose(home, R.id.txtpriority, "Normal");
        click(home, R.id.txtstartdate);
        today();
        click(home, R.id.txtenddate);
        today();
        choose(home, R.id.txtworkdept, "Electrical");
        subWorkAndJobType(home);
        click(home, R.id.radio_internal);
        choose(home, R.id.txttech, "Tom Technician");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(home, R.id.btn_saveevent);
        waitFor("the return to home", () -> startedActivity(home) != null);

        JsonObject task = backend.store().find("work_orders", 102);
        assertEquals("Task", task.get("category").getAsString());
        assertEquals("Facility Request", task.get("request_type").getAsString());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        assertEquals(today, task.get("start_date").getAsString());
        assertEquals(today, task.get("end_date").getAsString());
        assertEquals("[\"2\"]", task.get("technician_id").toString());
    }

    @Test
    public void createAnAssetComplaintWorkOrderFromTheAssetSearch() {
        HomeActivity home = openAddForm();
        choose(home, R.id.txtworktype, "Reactive");
        choose(home, R.id.txtpriority, "Normal");
        choose(home, R.id.txtreqtype, "Asset Complaint");
        AutoCompleteTextView asset = home.findViewById(R.id.asset);
        asset.setText("Board");
        later();
        waitFor("the asset suggestions", () -> asset.getAdapter().getCount() == 1);
        asset.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Reception", text(home, R.id.txtsubloc));
        assertEquals("Electrical", text(home, R.id.txtworkdept));
        subWorkAndJobType(home);
        click(home, R.id.radio_internal);
        choose(home, R.id.txttech, "Tom Technician");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(home, R.id.radio_no);
        click(home, R.id.btn_saveevent);
        assertEquals("Please select asset status", message());
        choose(home, R.id.txtasset_status, "Partially Working");
        click(home, R.id.btn_saveevent);
        waitFor("the return to home", () -> startedActivity(home) != null);

        JsonObject wo = backend.store().find("work_orders", 102);
        assertEquals("Asset Complaint", wo.get("request_type").getAsString());
        assertEquals("2", wo.get("asset_id").getAsString());
        assertEquals("1", wo.get("sublocationid").getAsString());
        assertEquals("Partially Working", wo.get("asset_status").getAsString());
    }

    @Test
    public void createAWorkOrderAgainstAServiceRequest() {
        HomeActivity home = openAddForm();
        click(home, R.id.edt_workdue);
        today();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        choose(home, R.id.txtworktype, "Reactive");
        choose(home, R.id.txtpriority, "Urgent");
        click(home, R.id.radio_against);
        // only the open request without a work order is offered; picking it fills the form from it
        Dialog before = ShadowDialog.getLatestDialog();
        click(home, R.id.txtrequestno);
        waitFor("the requests", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        pick("SR-2");
        waitFor("the request's details", () -> text(home, R.id.txtremarks).equals("Lobby lights flickering"));
        assertEquals("SR-2", text(home, R.id.txtrequestno));
        assertEquals("Facility Complaint", text(home, R.id.txtreqtype));
        click(home, R.id.radio_internal);
        choose(home, R.id.txttech, "Tom Technician");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(home, R.id.radio_no);
        click(home, R.id.btn_saveevent);
        waitFor("the return to home", () -> startedActivity(home) != null);

        JsonObject wo = backend.store().find("work_orders", 102);
        assertEquals("Against", wo.get("service_request").getAsString());
        assertEquals("2", wo.get("servicerequest_id").getAsString());
        assertEquals("Facility Complaint", wo.get("request_type").getAsString());
        assertEquals("2", wo.get("sublocationid").getAsString());
        assertEquals("1", wo.get("requested_by").getAsString());
        assertEquals("102", Store.text(backend.store().find("service_requests", 2), "workorder_no"));
    }
}
