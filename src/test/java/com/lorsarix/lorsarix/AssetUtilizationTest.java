package com.lorsarix.lorsarix;

import static com.lorsarix.lorsarix.AssetVerificationTest.row;
import static com.lorsarix.lorsarix.AssetVerificationTest.scanResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Fragments.Asset_utalization.Asset_utalization_mainActivity;
import com.lorsarix.lorsarix.Fragments.Asset_utalization.Create_Asset_utalization;
import com.lorsarix.lorsarix.Fragments.ContractManagement.Contract_management_mainfragment;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Asset utilization (list, search, page, add, delete) and the maintenance contract report; their rules and refusals. */
public class AssetUtilizationTest extends AppTest {

    @Test
    public void addAnAssetUtilization() {
        HomeActivity home = login("admin", "admin123");
        RecyclerView list = utilizations(home);
        assertEquals("AU-0002", text(row(list, 0), R.id.txtrequestno));
        assertEquals("AST-0005  Reception Printer", text(row(list, 0), R.id.txt_asset));

        View add = create(home);
        add.findViewById(R.id.txtdate).performClick();
        Calendar today = Calendar.getInstance();
        pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        pick(add, R.id.asset, "Generator");
        type(add, R.id.txttransvalue, "8");
        type(add, R.id.txtamount, "160");
        type(add, R.id.edtremarks, "Monthly run");
        add.findViewById(R.id.btn_saveevent).performClick();

        waitFor("the new record", () -> backend.collection("asset_utilizations").size() == 3);
        JsonObject saved = backend.store().find("asset_utilizations", 3);
        assertEquals("8", Store.text(saved, "asset_id"));
        assertEquals("Hours", Store.text(saved, "unit"));
        assertEquals("8", Store.text(saved, "transactions"));
        assertEquals("160", Store.text(saved, "amount"));
        assertEquals("1", Store.text(saved, "division_id"));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(today.getTime()), Store.text(saved, "trans_date"));
        RecyclerView again = waitForList(home);
        waitFor("the list with the new record", () -> again.getAdapter().getItemCount() == 3);
        assertEquals("AU-0003", text(row(again, 0), R.id.txtrequestno));
        assertEquals("AST-0008  Diesel Generator", text(row(again, 0), R.id.txt_asset));
        assertEquals("Hours", text(row(again, 0), R.id.txtunit));
    }

    @Test
    public void anAssetNameEditedAfterPickingIsNotSavedAsThePickedAsset() {
        HomeActivity home = login("admin", "admin123");
        utilizations(home);
        View add = create(home);
        add.findViewById(R.id.txtdate).performClick();
        Calendar today = Calendar.getInstance();
        pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        pick(add, R.id.asset, "Generator");
        type(add, R.id.asset, "Printer"); // typed over, no suggestion picked
        type(add, R.id.txttransvalue, "8");
        add.findViewById(R.id.btn_saveevent).performClick();
        assertEquals("Please select Asset.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.collection("asset_utilizations").size());
    }

    @Test
    public void aScannedAssetWithoutAUnitIsRefused() {
        JsonObject label = new JsonObject();
        label.addProperty("bar_code", "BC1006");
        backend.store().update("assets", 6, label);
        HomeActivity home = login("admin", "admin123");
        utilizations(home);
        View add = create(home);
        add.findViewById(R.id.btn_saveevent).performClick();
        assertEquals("Please select Trans Date.", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.txtdate).performClick();
        Calendar today = Calendar.getInstance();
        pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        add.findViewById(R.id.scanbar).performClick();
        scanResult(home, "BC1006");
        waitFor("the scanned asset", () -> text(add, R.id.asset).equals("Water Dispenser"));
        waitFor("the unit warning", () -> dialogText().equals("Please update utilization unit in sub category"));
        type(add, R.id.txttransvalue, "3");
        add.findViewById(R.id.btn_saveevent).performClick();
        waitFor("the refusal", () -> dialogText().equals("The unit field is required."));
        assertEquals(2, backend.collection("asset_utilizations").size());
    }

    @Test
    public void deleteAnAssetUtilization() {
        HomeActivity home = login("admin", "admin123");
        RecyclerView list = utilizations(home);
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        waitFor("the answer", () -> dialogText().equals("Asset utilization deleted successfully"));
        assertEquals(1, backend.collection("asset_utilizations").size());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        RecyclerView again = waitForList(home);
        waitFor("the list", () -> again.getAdapter().getItemCount() == 1);

        backend.store().delete("asset_utilizations", 1); // gone meanwhile
        row(again, 0).findViewById(R.id.btn_delete).performClick();
        waitFor("the refusal", () -> dialogText().equals("Delete Failed.."));
    }

    @Test
    public void searchAndPageTheUtilizations() {
        for (int i = 0; i < 12; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("trans_no", "AU-1" + i);
            u.addProperty("asset_id", "4");
            u.addProperty("division_id", 1);
            u.addProperty("unit", "Hours");
            u.addProperty("transactions", String.valueOf(i));
            backend.store().create("asset_utilizations", u);
        }
        HomeActivity home = login("admin", "admin123");
        RecyclerView list = utilizations(home);
        assertEquals(10, list.getAdapter().getItemCount());
        row(list, 9); // the last row in sight asks the next page
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 14);

        AutoCompleteTextView search = fragment(home).getView().findViewById(R.id.edtsearch);
        search.requestFocus();
        search.setText("Generator");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        RecyclerView found = fragment(home).getView().findViewById(R.id.rview_list);
        waitFor("the search", () -> found.getAdapter().getItemCount() == 1);
        assertEquals("AU-0001", text(row(found, 0), R.id.txtrequestno));
    }

    @Test
    public void contractReportByEndDateStatusAndType() {
        View report = contracts(login("admin", "admin123"));
        report.findViewById(R.id.txtstartdate).performClick();
        pickDate(2025, Calendar.JANUARY, 1);
        report.findViewById(R.id.txtenddate).performClick();
        pickDate(2025, Calendar.SEPTEMBER, 30);
        report.findViewById(R.id.btn_saveevent).performClick();
        waitFor("the counts", () -> counts(report).equals("1 1 1 1 1"));

        report.findViewById(R.id.txtexp).performClick();
        RecyclerView expired = report.findViewById(R.id.rviewexpired);
        waitFor("the expired contracts", () -> expired.getAdapter().getItemCount() == 1);
        assertEquals("MC-0001", text(row(expired, 0), R.id.txt_cno));
        assertEquals("Main Campus", text(row(expired, 0), R.id.textdivision));
        assertEquals("Supplier - CoolAir Services", text(row(expired, 0), R.id.txt_partnertype));

        report.findViewById(R.id.txttype).performClick();
        pickItem("AMC");
        report.findViewById(R.id.btn_saveevent).performClick();
        waitFor("the AMC counts", () -> counts(report).equals("1 0 1 0 0"));
        report.findViewById(R.id.txttype).performClick();
        pickItem("CMC");
        report.findViewById(R.id.btn_saveevent).performClick();
        waitFor("the CMC counts", () -> counts(report).equals("0 1 0 0 1"));
    }

    @Test
    public void contractListsPageAndEachStatusStartsAtItsFirstPage() {
        for (int i = 0; i < 12; i++) {
            JsonObject c = backend.store().find("maintenance_contracts", 1).deepCopy();
            c.addProperty("ref", "MC-1" + i);
            backend.store().create("maintenance_contracts", c);
        }
        View report = contracts(login("admin", "admin123"));
        report.findViewById(R.id.txtstartdate).performClick();
        pickDate(2025, Calendar.JANUARY, 1);
        report.findViewById(R.id.txtenddate).performClick();
        pickDate(2025, Calendar.DECEMBER, 31);
        report.findViewById(R.id.btn_saveevent).performClick();
        waitFor("the counts", () -> counts(report).equals("14 1 1 1 1"));

        report.findViewById(R.id.txtexp).performClick();
        RecyclerView expired = report.findViewById(R.id.rviewexpired);
        waitFor("the first page", () -> expired.getAdapter().getItemCount() == 10);
        row(expired, 9); // the last row in sight asks the next page
        waitFor("the second page", () -> expired.getAdapter().getItemCount() == 14);

        report.findViewById(R.id.txtter).performClick();
        RecyclerView terminated = report.findViewById(R.id.rviewterminated);
        waitFor("the terminated contract", () -> terminated.getAdapter().getItemCount() == 1);
        assertEquals("MC-0004", text(row(terminated, 0), R.id.txt_cno));
    }

    /** "Expired To-Expire Renew-In-Process Terminated Renewed" as the counters show them. */
    private static String counts(View report) {
        return text(report, R.id.txtexp) + " " + text(report, R.id.txttoexp) + " " + text(report, R.id.txtrenew) + " "
                + text(report, R.id.txtter) + " " + text(report, R.id.txtrenewed);
    }

    private View contracts(HomeActivity home) {
        click(home, R.id.lay_contract);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(home) instanceof Contract_management_mainfragment);
        View report = fragment(home).getView();
        waitFor("the first report", () -> ((RecyclerView) report.findViewById(R.id.rviewexpired)).getAdapter() != null
                && !loading());
        return report;
    }

    private static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof android.app.ProgressDialog && d.isShowing();
    }

    /** From the home tile: the list once its first page is in. */
    private RecyclerView utilizations(HomeActivity home) {
        click(home, R.id.lay_assetutalization);
        return waitForList(home);
    }

    private RecyclerView waitForList(HomeActivity home) {
        waitFor("the list screen", () -> fragment(home) instanceof Asset_utalization_mainActivity);
        RecyclerView list = fragment(home).getView().findViewById(R.id.rview_list);
        waitFor("the utilizations", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The add button: the create screen once its divisions are in. */
    private View create(HomeActivity home) {
        fragment(home).getView().findViewById(R.id.btn_addevent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(home) instanceof Create_Asset_utalization);
        View add = fragment(home).getView();
        waitFor("the divisions", () -> text(add, R.id.txtdivision).equals("Main Campus"));
        return add;
    }

    private static Fragment fragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item with that text in the open list dialog. */
    private static void pickItem(String item) {
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView items = d.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                shadowOf(items).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Types into an autocomplete field, waits out its debounce and the suggestions, and taps the first one. */
    private static void pick(View root, int id, String typed) {
        AutoCompleteTextView field = root.findViewById(id);
        field.requestFocus();
        field.setText(typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor("suggestions for " + typed, () -> field.getAdapter().getCount() > 0);
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
        waitFor("the unit", () -> !loading());
    }

    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
