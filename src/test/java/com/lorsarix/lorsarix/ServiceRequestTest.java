package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** W1 raise, W2 list/search/filter, W3 view/update, W4 asset history of service requests. */
public class ServiceRequestTest extends AppTest {

    @Test
    public void raiseAFacilityComplaintThenSeeItListed() {
        HomeActivity home = login("admin", "admin123");
        click(home, R.id.lay_task);
        AddServiceRequest_Fragment form = child(home, AddServiceRequest_Fragment.class);
        waitFor("the divisions", () -> !text(home, R.id.txtdivisionselect).isEmpty());

        click(home, R.id.txtrequesttype);
        pick("Facility Complaint");
        suggest(home, R.id.txtsubloc, "Lob", "Lobby");
        click(home, R.id.txtworkdept);
        waitFor("the work departments", () -> dialogItems() != null);
        pick("Electrical");
        waitFor("sub work and job types", () -> home.findViewById(R.id.lytjobtype).isShown());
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
        waitFor("the new request", () -> startedActivity(home) != null);

        JsonObject sr = last("service_requests");
        assertEquals("Facility Complaint", Store.text(sr, "request_type"));
        assertEquals("2", Store.text(sr, "sublocationid"));
        assertEquals("1", Store.text(sr, "workdepartmentid"));
        assertEquals("[\"4\"]", sr.get("pm_cali").toString());
        assertEquals("7", Store.text(sr, "sub_work"));
        assertEquals("11", Store.text(sr, "job_type"));
        assertEquals("1", Store.text(sr, "requested_by"));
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
        waitFor("sub work and job types", () -> home.findViewById(R.id.lytjobtype).isShown());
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
        photo(home);
        click(home, R.id.btn_saveevent);

        waitFor("the tip for the problem", () -> dialogText(R.id.linear_sugg).contains("mounting bolts"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the new request", () -> startedActivity(home) != null);
        JsonObject sr = last("service_requests");
        assertEquals("Asset Complaint", Store.text(sr, "request_type"));
        assertEquals("1", Store.text(sr, "asset_id"));
        assertEquals("3", Store.text(sr, "sublocationid"));
        assertEquals("Working", Store.text(sr, "asset_status"));
        assertEquals("High", Store.text(sr, "criticality_type"));
        assertEquals("[\"1\"]", sr.get("pm_cali").toString());
        JsonObject upload = last("uploads");
        assertTrue(upload.get("size").getAsInt() > 0);
        assertEquals(Store.text(upload, "file"), Store.text(sr.getAsJsonArray("image").get(0).getAsJsonObject(), "file"));
    }

    // --- helpers ---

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

    /** Picks a photo from the library: a small JPEG file handed back to the picker. */
    private static void photo(HomeActivity home) throws Exception {
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        click(home, R.id.profileimag);
        pick("Choose from Library");
        java.io.File file = new java.io.File(home.getCacheDir(), "pump.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.content.Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(started, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(file)));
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
        if (d == null || !d.isShowing() || d.getListView() == null || shadowOf(d).getItems() == null) {
            return null; // a progress dialog or a closed one
        }
        return Arrays.asList(shadowOf(d).getItems());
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
