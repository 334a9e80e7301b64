package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import backend.Store;
import com.lorsarix.lorsarix.Adapter.PassMainadapter;
import com.lorsarix.lorsarix.Fragments.Edit_pass_request_fragment;
import com.lorsarix.lorsarix.Fragments.New_passrequest_fragment;
import com.lorsarix.lorsarix.Fragments.Visitor_passrequest_fragment;
import com.lorsarix.lorsarix.Fragments.VisitorpassDetail_fragment;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The visitor pass screens, from the home tile, against the backend stand-in. */
public class VisitorPassTest extends AppTest {

    @Test
    public void browsesRequestsByVisitDateAndStatusTab() {
        HomeActivity home = login("admin", "admin123");
        openList(home);
        pickDate(home, R.id.txtdate, 2025, 0, 15);
        RecyclerView rows = home.findViewById(R.id.passlist);
        waitFor("the issued requests", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("PR-1", rowText(rows, 0, R.id.txt_reqno));
        assertEquals("2", rowText(rows, 0, R.id.txt_passcount));
        assertEquals("2", text(home, R.id.txtissued));
        assertEquals("3", text(home, R.id.txtrequested));

        click(home, R.id.lyt_requested);
        waitFor("the requested requests", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("PR-2", rowText(rows, 0, R.id.txt_reqno));
        assertEquals("2", rowText(rows, 0, R.id.txt_passcount));
        assertEquals("PR-1", rowText(rows, 1, R.id.txt_reqno));
        assertEquals("1", rowText(rows, 1, R.id.txt_passcount));

        click(home, R.id.imgorder);
        waitFor("the oldest first", () -> rows.getAdapter().getItemCount() == 2 && rowText(rows, 0, R.id.txt_reqno).equals("PR-1"));
        assertEquals("1", rowText(rows, 0, R.id.txt_passcount));

        click(home, R.id.imgfilter);
        Dialog filter = dialogWith(R.id.edtpr);
        ((TextView) filter.findViewById(R.id.edtpr)).setText("1");
        filter.findViewById(R.id.ok).performClick();
        waitFor("the filtered list", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("PR-1", rowText(rows, 0, R.id.txt_reqno));
        assertEquals("PR No : 1", text(home, R.id.filterdata));
    }

    @Test
    public void scanningAPassOrAPrNumberOpensItsRequest() {
        HomeActivity home = login("admin", "admin123");
        openList(home);
        pickDate(home, R.id.txtdate, 2025, 0, 15);
        scan(home, R.id.lytpassscan, 32, "VP-001");
        waitFor("the scanned pass's request", () -> current(home) instanceof VisitorpassDetail_fragment && detailShown(home));
        assertEquals("PR-1", rowText(home.findViewById(R.id.passlist), 0, R.id.txtref));
        assertEquals("15 Jan, 2025", rowText(home.findViewById(R.id.passlist), 0, R.id.txtdate));
        waitFor("the scan history", () -> backend.collection("pass_scan_histories").size() == 1);
        assertEquals("1", Store.text(backend.collection("pass_scan_histories").get(0).getAsJsonObject(), "pass_id"));

        home.onBackPressed();
        waitFor("the list again", () -> current(home) instanceof Visitor_passrequest_fragment);
        scan(home, R.id.lytprscan, 321, "2");
        waitFor("the scanned request", () -> current(home) instanceof VisitorpassDetail_fragment && detailShown(home));
        assertEquals("PR-2", rowText(home.findViewById(R.id.passlist), 0, R.id.txtref));
    }

    @Test
    public void scanningAPassNotOutOrAnUnknownPrSaysSo() {
        HomeActivity home = login("admin", "admin123");
        openList(home);
        pickDate(home, R.id.txtdate, 2025, 0, 15);
        scan(home, R.id.lytpassscan, 32, "VP-003");
        waitFor("the refusal", () -> "Pass not issued".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(home) instanceof Visitor_passrequest_fragment);

        scan(home, R.id.lytprscan, 321, "99");
        waitFor("the list again", () -> "PR not found".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(home) instanceof Visitor_passrequest_fragment);
    }

    @Test
    public void aScannedPrLeftBeforeItsRequestArrivesIsLeftAlone() {
        HomeActivity home = login("admin", "admin123");
        openList(home);
        beforeTheReplies(() -> {
            scan(home, R.id.lytprscan, 321, "99"); // its reply would go back to the list
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(current(home) instanceof VisitorpassDetail_fragment);
            leave(home, R.id.frame_main);
        });
        settle(); // the request lands on the screen that is gone, and the app goes on
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowWithoutACategoryColourTakesNoneFromTheRowItsHolderShowedBefore() {
        backend.store().find("visitor_categories", 3).addProperty("color", "");
        JsonObject plain = backend.store().find("pass_requests", 1).deepCopy();
        plain.remove("id");
        plain.addProperty("visitor_category_id", 3);
        backend.store().create("pass_requests", plain);
        HomeActivity home = login("admin", "admin123");
        openList(home);
        pickDate(home, R.id.txtdate, 2025, 0, 15);
        RecyclerView rows = home.findViewById(R.id.passlist);
        waitFor("both requests", () -> rows.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        RecyclerView.ViewHolder reused = adapter.createViewHolder(rows, 0);
        for (int position : new int[] {0, 1, 0}) { // each row after the other in the same holder
            RecyclerView.ViewHolder fresh = adapter.createViewHolder(rows, 0);
            adapter.bindViewHolder(fresh, position);
            adapter.bindViewHolder(reused, position);
            assertEquals(colour(fresh.itemView), colour(reused.itemView));
        }
    }

    private static int colour(View row) {
        return row.getBackground() == null ? Color.TRANSPARENT : ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void aRowOpensTheRequestWithItsMembers() {
        HomeActivity home = login("admin", "admin123");
        openList(home);
        pickDate(home, R.id.txtdate, 2025, 0, 15);
        RecyclerView rows = home.findViewById(R.id.passlist);
        waitFor("the issued requests", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.lyt).performClick();
        waitFor("the request", () -> current(home) instanceof VisitorpassDetail_fragment && detailShown(home));
        View card = row(home.findViewById(R.id.passlist), 0);
        assertEquals("PR-1", ((TextView) card.findViewById(R.id.txtref)).getText().toString());
        assertEquals("Business", ((TextView) card.findViewById(R.id.txtcategory)).getText().toString());
        assertEquals("Administration", ((TextView) card.findViewById(R.id.txtdept)).getText().toString());
        assertEquals("Admin User", ((TextView) card.findViewById(R.id.txthost)).getText().toString());
        assertEquals("Member Count : 3", ((TextView) card.findViewById(R.id.txtcount)).getText().toString());
        RecyclerView members = card.findViewById(R.id.passlist);
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("Sara Khan", rowText(members, 0, R.id.txtname));
        assertEquals("VP-001", rowText(members, 0, R.id.txtpass));
        assertEquals("Omar Said", rowText(members, 1, R.id.txtname));
        assertEquals(View.VISIBLE, card.findViewById(R.id.txtcheckout).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.edit).getVisibility());
    }

    @Test
    public void hostApprovesOneRequestAndRejectsAnother() {
        long approve = todaysCopyOf(2);
        long reject = todaysCopyOf(2);
        HomeActivity home = login("admin", "admin123");
        openList(home);
        click(home, R.id.lyt_requested);
        View card = openRow(home, 1);
        assertEquals("PR-" + approve, ((TextView) card.findViewById(R.id.txtref)).getText().toString());
        card.findViewById(R.id.btnapprove).performClick();
        waitFor("the approval", () -> "1".equals(Store.text(backend.store().find("pass_requests", approve), "host_approval")));
        waitForMessage("Request Approved");
        assertEquals(View.GONE, card.findViewById(R.id.btnapprove).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btnreject).getVisibility());

        home.onBackPressed();
        waitFor("the list again", () -> current(home) instanceof Visitor_passrequest_fragment);
        click(home, R.id.lyt_requested);
        card = openRow(home, 0);
        assertEquals("PR-" + reject, ((TextView) card.findViewById(R.id.txtref)).getText().toString());
        card.findViewById(R.id.btnreject).performClick();
        waitFor("the rejection", () -> "0".equals(Store.text(backend.store().find("pass_requests", reject), "host_approval")));
        waitForMessage("Request Rejected");

        home.onBackPressed();
        waitFor("the list again", () -> current(home) instanceof Visitor_passrequest_fragment);
        click(home, R.id.lyt_requested);
        card = openRow(home, 1);
        assertEquals(View.GONE, card.findViewById(R.id.btnapprove).getVisibility());
    }

    @Test
    public void checksAVisitorOutOnlyOnceTheCollectedIdIsReturned() {
        HomeActivity home = login("admin", "admin123");
        openList(home);
        pickDate(home, R.id.txtdate, 2025, 0, 15);
        View card = openRow(home, 0);
        card.findViewById(R.id.txtcheckout).performClick();
        Dialog checkout = dialogWith(R.id.passlyt);
        LinearLayout rows = checkout.findViewById(R.id.passlyt);
        assertEquals(2, rows.getChildCount());
        LinearLayout sara = (LinearLayout) rows.getChildAt(0);
        assertEquals("Sara Khan (VP-001)", ((TextView) sara.getChildAt(0)).getText().toString());
        CheckBox out = (CheckBox) sara.getChildAt(1);
        CheckBox idReturned = (CheckBox) sara.getChildAt(2);
        CheckBox linaOut = (CheckBox) ((LinearLayout) rows.getChildAt(1)).getChildAt(1);
        assertTrue(linaOut.isChecked());
        assertTrue(!linaOut.isEnabled());

        out.setChecked(true);
        ((TextView) checkout.findViewById(R.id.txtremarks)).setText("Left at noon");
        checkout.findViewById(R.id.ok).performClick();
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.txterror).getVisibility());
        JsonObject saraStored = backend.store().find("pass_requests", 1).getAsJsonArray("visitors").get(0).getAsJsonObject();
        assertEquals("", Store.text(saraStored, "checkout_time"));

        idReturned.setChecked(true);
        checkout.findViewById(R.id.ok).performClick();
        waitFor("the checkout", () -> !Store.text(saraStored, "checkout_time").isEmpty());
        assertEquals("1", Store.text(saraStored, "original_id_returned"));
        assertEquals("Available", Store.text(backend.store().find("pass_masters", 1), "status"));
        assertEquals("Left at noon", Store.text(backend.store().find("pass_requests", 1), "checkout_remarks"));
        waitForMessage("Checkout Details updated..");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the request again", () -> current(home) instanceof VisitorpassDetail_fragment && detailShown(home)
                && current(home) != null && row(home.findViewById(R.id.passlist), 0).findViewById(R.id.txtcheckout).getVisibility() == View.GONE);
    }

    @Test
    public void requestsAPassForAVisitorAndAMember() {
        HomeActivity home = login("admin", "admin123");
        openNewRequest(home);
        fillMainVisitor(home);
        scanPass(home, R.id.scanpass, "VP-002");
        waitFor("the main visitor's pass", () -> text(home, R.id.txtpass).equals("VP-002"));
        pickPhoto(home, R.id.photo);
        waitFor("the photo upload", () -> backend.collection("uploads").size() == 1);
        click(home, R.id.txtsignature);
        Dialog pad = dialogWith(R.id.signature_view);
        draw(pad.findViewById(R.id.signature_view));
        pad.findViewById(R.id.sign_save).performClick();
        waitFor("the signature upload", () -> text(home, R.id.txtsignature).equals("SIGNED"));

        click(home, R.id.txtaddmember);
        Dialog member = dialogWith(R.id.okandclose);
        ((TextView) member.findViewById(R.id.txtmob)).setText("0553456789");
        debounce();
        waitFor("the known member", () -> ((TextView) member.findViewById(R.id.txtname)).getText().toString().equals("Lina Haddad"));
        assertEquals("National ID", ((TextView) member.findViewById(R.id.txtprooftype)).getText().toString());
        member.findViewById(R.id.memberpass_scan).performClick();
        deliverScan(home, 37, "VP-003");
        waitFor("the member's pass", () -> ((TextView) member.findViewById(R.id.txtpassno)).getText().toString().equals("VP-003"));
        member.findViewById(R.id.okandclose).performClick();

        int before = backend.collection("pass_requests").size();
        click(home, R.id.btn_saveevent);
        waitFor("the new request", () -> backend.collection("pass_requests").size() == before + 1);
        waitForMessage("Pass Request created");
        JsonObject stored = backend.collection("pass_requests").get(before).getAsJsonObject();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), Store.text(stored, "visit_date"));
        assertEquals("1", Store.text(stored, "visitor_category_id"));
        assertEquals("1", Store.text(stored, "department_id"));
        assertEquals("Audit", Store.text(stored, "visit_purpose"));
        assertEquals(2, stored.getAsJsonArray("visitors").size());
        JsonObject main = stored.getAsJsonArray("visitors").get(0).getAsJsonObject();
        assertEquals("Sara Khan", Store.text(main, "visitor_name"));
        assertEquals("2", Store.text(main, "pass_id"));
        assertEquals("3", Store.text(stored.getAsJsonArray("visitors").get(1).getAsJsonObject(), "pass_id"));
        assertEquals("Issued", Store.text(backend.store().find("pass_masters", 3), "status"));
        JsonObject sara = backend.store().find("visitor_masters", 1);
        JsonObject photo = backend.collection("uploads").get(0).getAsJsonObject();
        assertEquals(Store.text(photo, "file"), Store.text(sara.getAsJsonArray("image").get(0).getAsJsonObject(), "file"));
        assertEquals("signature", Store.text(sara.getAsJsonArray("signature").get(0).getAsJsonObject(), "folder"));

        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the list", () -> current(home) instanceof Visitor_passrequest_fragment);
        RecyclerView rows = home.findViewById(R.id.passlist);
        waitFor("today's request", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Sara Khan", rowText(rows, 0, R.id.txt_mainvisitor));
    }

    @Test
    public void aNewRequestNeedsItsFieldsAndAFreePass() {
        HomeActivity home = login("admin", "admin123");
        openNewRequest(home);
        type(home, R.id.edtmobile, "0551234567");
        debounce();
        waitFor("the known visitor", () -> text(home, R.id.edtname).equals("Sara Khan"));
        click(home, R.id.btn_saveevent);
        assertEquals("Visitor Category field is required.", ShadowToast.getTextOfLatestToast());
        fillMainVisitor(home);
        type(home, R.id.edtvisitpurpose, "");
        click(home, R.id.btn_saveevent);
        assertEquals("Visit Purpose field is required.", ShadowToast.getTextOfLatestToast());

        type(home, R.id.edtvisitpurpose, "Audit");
        scanPass(home, R.id.scanpass, "VP-002");
        waitFor("the pass", () -> text(home, R.id.txtpass).equals("VP-002"));
        backend.store().find("pass_masters", 2).addProperty("status", "Issued"); // another desk hands it out
        int before = backend.collection("pass_requests").size();
        click(home, R.id.btn_saveevent);
        waitForMessage("The pass VP-002 is not available.");
        assertEquals(before, backend.collection("pass_requests").size());
    }

    @Test
    public void editsARequestIssuingAMemberAPassAndKeepingHisPhoto() {
        long id = todaysCopyOf(1);
        HomeActivity home = login("admin", "admin123");
        giveOmarAPass(home, id, "VP-003");

        JsonObject stored = backend.store().find("pass_requests", id);
        String checkin = Store.text(stored.getAsJsonArray("visitors").get(0).getAsJsonObject(), "checkin_time");
        click(home, R.id.btn_saveevent);
        waitFor("the update", () -> "3".equals(Store.text(stored.getAsJsonArray("visitors").get(1).getAsJsonObject(), "pass_id")));
        waitForMessage("Pass Request Updated");
        assertEquals(3, stored.getAsJsonArray("visitors").size());
        assertEquals("Issued", Store.text(backend.store().find("pass_masters", 3), "status"));
        assertEquals(checkin, Store.text(stored.getAsJsonArray("visitors").get(0).getAsJsonObject(), "checkin_time"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), Store.text(stored, "visit_date"));
        JsonObject omar = backend.store().find("visitor_masters", 2);
        assertEquals("1736932000_omar.jpg", Store.text(omar.getAsJsonArray("image").get(0).getAsJsonObject(), "file"));
        assertEquals("VIP", Store.text(backend.store().find("visitor_masters", 1), "visitor_type"));

        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the list", () -> current(home) instanceof Visitor_passrequest_fragment);
    }

    @Test
    public void anEditRefusedForATakenPassSendsTheVisitorsOnceWhenRetried() {
        long id = todaysCopyOf(1);
        HomeActivity home = login("admin", "admin123");
        giveOmarAPass(home, id, "VP-003");
        backend.store().find("pass_masters", 3).addProperty("status", "Issued"); // another desk hands it out
        click(home, R.id.btn_saveevent);
        waitForMessage("The pass VP-003 is not available.");
        JsonObject stored = backend.store().find("pass_requests", id);
        assertEquals("0", Store.text(stored.getAsJsonArray("visitors").get(1).getAsJsonObject(), "pass_id"));

        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        backend.store().find("pass_masters", 3).addProperty("status", "Available"); // handed back
        click(home, R.id.btn_saveevent);
        waitFor("the update", () -> "3".equals(Store.text(stored.getAsJsonArray("visitors").get(1).getAsJsonObject(), "pass_id")));
        assertEquals(3, stored.getAsJsonArray("visitors").size());
    }

    @Test
    public void aRequestInACategoryNeedingApprovalAsksTheHost() {
        HomeActivity home = login("admin", "admin123");
        openNewRequest(home);
        type(home, R.id.edtmobile, "0553456789");
        debounce();
        waitFor("the known visitor", () -> text(home, R.id.edtname).equals("Lina Haddad"));
        choose(home.findViewById(R.id.txtcategory), "Contractor");
        assertTrue(!home.findViewById(R.id.txtpass).isEnabled());
        type(home, R.id.edtvisitpurpose, "Chiller service");
        choose(home.findViewById(R.id.txtdept), "Operations");
        type(home, R.id.txtsublocselect, "Recep");
        debounce();
        AutoCompleteTextView subloc = home.findViewById(R.id.txtsublocselect);
        waitFor("the sub-locations", () -> subloc.getAdapter().getCount() == 1);
        choose(subloc, "Reception");
        assertEquals("Block A", text(home, R.id.txtblockselect));
        assertEquals("Ground Floor A", text(home, R.id.txtlocationselect));

        click(home, R.id.txtaddmember); // a first-time member; no ID needed while passes wait for approval
        Dialog member = dialogWith(R.id.okandclose);
        ((TextView) member.findViewById(R.id.txtmob)).setText("0554444444");
        debounce();
        waitFor("the unknown mobile", () -> "Visitor not found".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) member.findViewById(R.id.txtname)).setText("Nadia Aziz");
        member.findViewById(R.id.okandclose).performClick();
        assertTrue(!member.isShowing());

        int before = backend.collection("pass_requests").size();
        click(home, R.id.btn_saveevent);
        waitFor("the new request", () -> backend.collection("pass_requests").size() == before + 1);
        JsonObject stored = backend.collection("pass_requests").get(before).getAsJsonObject();
        JsonObject lina = stored.getAsJsonArray("visitors").get(0).getAsJsonObject();
        assertEquals("1", Store.text(lina, "sublocation_id"));
        assertEquals("0", Store.text(lina, "pass_id"));
        assertEquals("Nadia Aziz", Store.text(stored.getAsJsonArray("visitors").get(1).getAsJsonObject(), "visitor_name"));
        assertEquals("Nadia Aziz", Store.text(backend.store().findBy("visitor_masters", "mobile", "0554444444"), "name"));
        waitForMessage("Pass Request created");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the host asked", () -> "1".equals(Store.text(stored, "approval_requested_by")));
        waitFor("the list", () -> current(home) instanceof Visitor_passrequest_fragment);
    }

    @Test
    public void addsAMemberToARequestInTheEditor() {
        long id = todaysCopyOf(2);
        HomeActivity home = login("admin", "admin123");
        openList(home);
        click(home, R.id.lyt_requested);
        RecyclerView rows = home.findViewById(R.id.passlist);
        waitFor("today's request", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.edit).performClick();
        waitFor("the request in the editor", () -> current(home) instanceof Edit_pass_request_fragment
                && text(home, R.id.txtprno).equals("PR-" + id) && text(home, R.id.txtdept).equals("Operations"));

        click(home, R.id.txtaddmember);
        Dialog member = dialogWith(R.id.rview_visitors);
        ((TextView) member.findViewById(R.id.txtmob)).setText("0553456789");
        debounce();
        waitFor("the known member", () -> ((TextView) member.findViewById(R.id.txtname)).getText().toString().equals("Lina Haddad"));
        member.findViewById(R.id.okandclose).performClick();
        click(home, R.id.btn_saveevent);
        JsonObject stored = backend.store().find("pass_requests", id);
        waitFor("the update", () -> stored.getAsJsonArray("visitors").size() == 3);
        waitForMessage("Pass Request Updated");
        JsonObject lina = stored.getAsJsonArray("visitors").get(2).getAsJsonObject();
        assertEquals("Lina Haddad", Store.text(lina, "visitor_name"));
        assertEquals("N1112223", Store.text(lina, "id_card_no"));
        assertEquals("Omar Said", Store.text(stored.getAsJsonArray("visitors").get(0).getAsJsonObject(), "visitor_name"));
    }

    @Test
    public void aPassScannedBeforeSwitchingToACategoryNeedingApprovalIsNotSent() {
        HomeActivity home = login("admin", "admin123");
        openNewRequest(home);
        fillMainVisitor(home);
        scanPass(home, R.id.scanpass, "VP-002");
        waitFor("the pass", () -> text(home, R.id.txtpass).equals("VP-002"));
        AutoCompleteTextView category = home.findViewById(R.id.txtcategory);
        type(home, R.id.txtcategory, "Contractor");
        waitFor("the category offered", () -> category.getAdapter().getCount() == 1);
        choose(category, "Contractor");
        click(home, R.id.txtaddmember);
        Dialog member = dialogWith(R.id.okandclose);
        ((TextView) member.findViewById(R.id.txtmob)).setText("0553456789");
        debounce();
        waitFor("the known member", () -> ((TextView) member.findViewById(R.id.txtname)).getText().toString().equals("Lina Haddad"));
        member.findViewById(R.id.okandclose).performClick();

        int before = backend.collection("pass_requests").size();
        click(home, R.id.btn_saveevent);
        waitFor("the new request", () -> backend.collection("pass_requests").size() == before + 1);
        JsonObject stored = backend.collection("pass_requests").get(before).getAsJsonObject();
        assertEquals("0", Store.text(stored.getAsJsonArray("visitors").get(0).getAsJsonObject(), "pass_id"));
    }

    @Test
    public void aMemberEditRefusedForAnEmptyFieldKeepsTheFormAndItsMember() {
        long id = todaysCopyOf(1);
        HomeActivity home = login("admin", "admin123");
        openList(home);
        RecyclerView rows = home.findViewById(R.id.passlist);
        waitFor("today's request", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.edit).performClick();
        waitFor("the request in the editor", () -> current(home) instanceof Edit_pass_request_fragment
                && text(home, R.id.txtdept).equals("Administration"));
        click(home, R.id.txtaddmember);
        Dialog member = dialogWith(R.id.rview_visitors);
        row(member.findViewById(R.id.rview_visitors), 0).findViewById(R.id.edit).performClick();
        debounce();
        waitFor("the member in the form", () -> ((TextView) member.findViewById(R.id.txtname)).getText().toString().equals("Omar Said"));
        TextView cardno = member.findViewById(R.id.edtcardno);
        cardno.setText("");
        member.findViewById(R.id.ok).performClick();
        assertEquals("ID Card No field is required.", ShadowToast.getTextOfLatestToast());
        cardno.setText("N7654300");
        member.findViewById(R.id.ok).performClick();
        member.findViewById(R.id.cancel).performClick();

        click(home, R.id.btn_saveevent);
        JsonObject stored = backend.store().find("pass_requests", id);
        waitFor("the update", () -> "N7654300".equals(Store.text(stored.getAsJsonArray("visitors").get(1).getAsJsonObject(), "id_card_no")));
        assertEquals(3, stored.getAsJsonArray("visitors").size());
    }

    // ---- helpers ----

    /** Waits for the message dialog (singledialog) the reply opens, over the progress dialog. */
    static void waitForMessage(String text) {
        waitFor("the message " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.errormsg) != null && dialogMessage().equals(text));
    }

    /** Opens today's request in the editor from its list row and gives Omar (member 1) the scanned pass. */
    void giveOmarAPass(HomeActivity home, long id, String pass) {
        openList(home);
        RecyclerView rows = home.findViewById(R.id.passlist);
        waitFor("today's request", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.edit).performClick();
        waitFor("the request in the editor", () -> current(home) instanceof Edit_pass_request_fragment
                && text(home, R.id.txtprno).equals("PR-" + id) && text(home, R.id.txtdept).equals("Administration"));
        assertEquals("Sara Khan", text(home, R.id.edtname));
        assertEquals("VP-001", text(home, R.id.txtmainpass));

        click(home, R.id.txtaddmember);
        Dialog member = dialogWith(R.id.rview_visitors);
        RecyclerView members = member.findViewById(R.id.rview_visitors);
        assertEquals("Omar Said", rowText(members, 0, R.id.txt_name));
        row(members, 0).findViewById(R.id.edit).performClick();
        debounce();
        waitFor("the member in the form", () -> ((TextView) member.findViewById(R.id.txtname)).getText().toString().equals("Omar Said"));
        member.findViewById(R.id.memberpass_scan).performClick();
        deliverScan(home, 77, pass);
        waitFor("the member's pass", () -> ((TextView) member.findViewById(R.id.txtpassno)).getText().toString().equals(pass));
        member.findViewById(R.id.okandclose).performClick();
    }

    New_passrequest_fragment openNewRequest(HomeActivity home) {
        openList(home);
        click(home, R.id.btn_addevent);
        waitFor("the new request form", () -> current(home) instanceof New_passrequest_fragment);
        waitFor("the divisions", () -> text(home, R.id.txtdivision).equals("Main Campus"));
        return (New_passrequest_fragment) current(home);
    }

    /** The known visitor by mobile, then category, purpose and department. */
    void fillMainVisitor(HomeActivity home) {
        type(home, R.id.edtmobile, "0551234567");
        debounce();
        waitFor("the known visitor", () -> text(home, R.id.edtname).equals("Sara Khan") && text(home, R.id.txtidproof).equals("Passport"));
        assertEquals("P1234567", text(home, R.id.edtidno));
        choose(home.findViewById(R.id.txtcategory), "Business");
        type(home, R.id.edtvisitpurpose, "Audit");
        choose(home.findViewById(R.id.txtdept), "Administration");
    }

    /** Lets the 500 ms typing pause pass. */
    static void debounce() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps the suggestion with this text, as the drop-down does. */
    static void choose(AutoCompleteTextView field, String item) {
        ListView shown = new ListView(field.getContext());
        shown.setAdapter(field.getAdapter());
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (item.equals(field.getAdapter().getItem(i))) {
                field.getOnItemClickListener().onItemClick(shown, null, i, i);
                return;
            }
        }
        throw new AssertionError("no suggestion " + item);
    }

    /** Picks a photo file from the gallery for the image view (a one-pixel PNG). */
    static void pickPhoto(HomeActivity home, int view) {
        shadowOf(home).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(home, view);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        File png = new File(home.getCacheDir(), "visitor.png");
        try {
            Files.write(png.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    static void scanPass(HomeActivity home, int button, String contents) {
        click(home, button);
        deliverScan(home, 37, contents);
    }

    static void deliverScan(HomeActivity home, int requestCode, String contents) {
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Intent result = new Intent();
        result.putExtra("SCAN_RESULT", contents);
        result.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    /** A copy of a seeded request dated today (as another user's earlier request); its number. */
    long todaysCopyOf(long id) {
        JsonObject copy = backend.store().find("pass_requests", id).deepCopy();
        copy.addProperty("visit_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        return backend.store().create("pass_requests", copy).get("id").getAsLong();
    }

    /** Taps a row of the loaded list and returns the request card of the detail screen. */
    View openRow(HomeActivity home, int position) {
        RecyclerView rows = home.findViewById(R.id.passlist);
        waitFor("the rows", () -> rows.getAdapter().getItemCount() > position);
        row(rows, position).findViewById(R.id.lyt).performClick();
        waitFor("the request", () -> current(home) instanceof VisitorpassDetail_fragment && detailShown(home));
        return row(home.findViewById(R.id.passlist), 0);
    }

    /** Opens the scan window, starts the scan behind the view and delivers the scanner's result. */
    static void scan(HomeActivity home, int view, int requestCode, String contents) {
        click(home, R.id.btn_scan);
        dialogWith(view).findViewById(view).performClick();
        deliverScan(home, requestCode, contents);
    }

    static boolean detailShown(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.passlist);
        return list != null && list.getAdapter() instanceof PassMainadapter;
    }

    /** The latest shown dialog holding the view (progress dialogs open over the others). */
    static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with view " + id);
    }

    private Visitor_passrequest_fragment openList(HomeActivity home) {
        click(home, R.id.lay_visit);
        waitFor("the visitor pass list", () -> current(home) instanceof Visitor_passrequest_fragment);
        settle(); // its first page and tab counts
        return (Visitor_passrequest_fragment) current(home);
    }

    static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /** Opens the date picker behind the view and sets the date (month from 0). */
    static void pickDate(HomeActivity home, int view, int year, int month, int day) {
        click(home, view);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The text of a view in a list row, laying the list out first. */
    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
