package com.lorsarix.lorsarix;

import static com.lorsarix.lorsarix.TripTest.fragment;
import static com.lorsarix.lorsarix.TripTest.latestMessageDialog;
import static com.lorsarix.lorsarix.TripTest.message;
import static com.lorsarix.lorsarix.TripTest.row;
import static com.lorsarix.lorsarix.TripTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Fragments.AddReferalSourceFragment;
import com.lorsarix.lorsarix.Fragments.AddReferralDetailsFragment;
import com.lorsarix.lorsarix.Fragments.DoctorReferralMainFragment;
import com.lorsarix.lorsarix.Fragments.EditReferral_sourceFragment;
import com.lorsarix.lorsarix.Fragments.Marketing_calender_activity;
import com.lorsarix.lorsarix.Fragments.ViewReferalDetailsFragment;
import com.lorsarix.lorsarix.Fragments.ViewReferralSourcesFragment;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Referral sources, their doctors and revisits, patient referrals, and the marketing calendar. */
public class ReferralTest extends AppTest {

    @Test
    @Config(qualifiers = "h1200dp")
    public void browsePageAndSearchReferralSources() {
        for (int i = 1; i <= 10; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("name", "Clinic " + i);
            c.addProperty("division_id", "1");
            c.addProperty("remarks", "");
            c.addProperty("clinic_location", "");
            c.addProperty("created_by", 1);
            backend.store().create("referral_clinics", c);
        }
        HomeActivity home = login("admin", "admin123");
        RecyclerView list = sources(home);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0).contains("Clinic 10"));
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        String sunrise = rowText(list, 11);
        assertTrue(sunrise, sunrise.contains("Sunrise Clinic") && sunrise.contains("Dr. Amal Rahman") && sunrise.contains("Paediatrics"));
        assertEquals("2", ((TextView) row(list, 11).findViewById(R.id.txtvisitno)).getText().toString()); // created, revisited once

        AutoCompleteTextView search = fragment(home, DoctorReferralMainFragment.class).getView().findViewById(R.id.edtsearchclinic);
        search.requestFocus();
        search.setText("harbour");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor("the search", () -> list.getAdapter().getItemCount() < 10);
        assertTrue(rowText(list, 0).contains("Harbour Medical Centre"));
        list.scrollBy(0, 100000);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void addAReferralSource() {
        HomeActivity home = login("admin", "admin123");
        sources(home);
        click(home, R.id.btn_addevent);
        View v = fragment(home, AddReferalSourceFragment.class).getView();
        waitFor("the division", () -> ((TextView) v.findViewById(R.id.txtdivision)).getText().toString().equals("Main Campus"));
        ((TextView) v.findViewById(R.id.txtclinic)).setText("Lakeside Clinic");
        ((TextView) v.findViewById(R.id.txtdrnme)).setText("Dr. Sara Ali");
        ((TextView) v.findViewById(R.id.txtmob)).setText("0509998877");
        ((TextView) v.findViewById(R.id.editremarks)).setText("Met at the front desk");
        AutoCompleteTextView dept = v.findViewById(R.id.txtdepartment);
        waitFor("the departments", () -> dept.getAdapter() != null);
        pick(dept, 1);
        click(home, R.id.btn_saveevent);
        waitFor("the confirmation", () -> "Referral Source Added".equals(message()));

        JsonObject saved = backend.store().findBy("referral_clinics", "name", "Lakeside Clinic");
        assertEquals("1", Store.text(saved, "division_id"));
        assertEquals("Met at the front desk", Store.text(saved, "remarks"));
        JsonObject doctor = backend.store().findBy("referral_doctors", "name", "Dr. Sara Ali");
        assertEquals(Store.text(saved, "id"), Store.text(doctor, "referral_clinic_id"));
        assertEquals("2", Store.text(doctor, "doctor_department_id"));
        assertEquals("0509998877", Store.text(doctor, "mobile"));

        latestMessageDialog().findViewById(R.id.ok).performClick();
        RecyclerView list = sourceList(home);
        assertTrue(rowText(list, 0).contains("Lakeside Clinic"));
    }

    @Test
    public void addingASourceNeedsTheMandatoryFieldsAndAFreeName() {
        HomeActivity home = login("admin", "admin123");
        sources(home);
        click(home, R.id.btn_addevent);
        View v = fragment(home, AddReferalSourceFragment.class).getView();
        waitFor("the division", () -> ((TextView) v.findViewById(R.id.txtdivision)).getText().length() > 0);
        click(home, R.id.btn_saveevent);
        assertEquals("Please fill the mandatory fields..", ShadowToast.getTextOfLatestToast());

        ((TextView) v.findViewById(R.id.txtclinic)).setText("Sunrise Clinic");
        ((TextView) v.findViewById(R.id.txtdrnme)).setText("Dr. Sara Ali");
        ((TextView) v.findViewById(R.id.txtmob)).setText("0509998877");
        ((TextView) v.findViewById(R.id.editremarks)).setText("Second try");
        AutoCompleteTextView dept = v.findViewById(R.id.txtdepartment);
        waitFor("the departments", () -> dept.getAdapter() != null);
        pick(dept, 0);
        click(home, R.id.btn_saveevent);
        waitFor("the refusal", () -> "The clinic name has already been taken.".equals(message()));
        assertEquals(2, backend.store().collection("referral_clinics").size());

        latestMessageDialog().findViewById(R.id.ok).performClick();
        ((TextView) v.findViewById(R.id.txtclinic)).setText("Lakeside Clinic");
        backend.stop();
        click(home, R.id.btn_saveevent);
        waitFor("the failure", () -> "Referral Source not added. Please check your connection and try again.".equals(message()));
    }

    @Test
    public void editASourceAndAddADoctor() {
        HomeActivity home = login("admin", "admin123");
        View v = editSunrise(home);
        ((TextView) v.findViewById(R.id.editremarks)).setText("Fortnightly visits");
        click(home, R.id.txtaddmember); // a department picked, then the dialog cancelled
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.txtdept), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        click(home, R.id.txtaddmember);
        Dialog doctors = ShadowDialog.getLatestDialog();
        RecyclerView others = doctors.findViewById(R.id.rview_doctors);
        waitFor("the other doctors", () -> others.getChildCount() == 1);
        assertTrue(rowText(others, 0).contains("Dr. Leena Joseph"));
        ((TextView) doctors.findViewById(R.id.txtname)).setText("Dr. Ravi Menon");
        ((TextView) doctors.findViewById(R.id.txtmob)).setText("0504445566");
        pick(doctors.findViewById(R.id.txtdept), 1);
        doctors.findViewById(R.id.okandclose).performClick();
        waitFor("the confirmation", () -> "Referral Source Updated".equals(message()));

        assertEquals("Fortnightly visits", Store.text(backend.store().find("referral_clinics", 1), "remarks"));
        JsonObject added = backend.store().findBy("referral_doctors", "name", "Dr. Ravi Menon");
        assertEquals("1", Store.text(added, "referral_clinic_id"));
        assertEquals("2", Store.text(added, "doctor_department_id"));
        assertEquals(3, backend.store().filter("referral_doctors", Map.of("referral_clinic_id", java.util.List.of("1"))).size());
    }

    @Test
    public void savingAnEditWithAnEmptyFieldAsksForTheMandatoryFields() {
        HomeActivity home = login("admin", "admin123");
        View v = editSunrise(home);
        ((TextView) v.findViewById(R.id.txtdrnme)).setText("");
        click(home, R.id.btn_saveevent);
        assertEquals("Please fill the mandatory fields..", ShadowToast.getTextOfLatestToast());
        assertEquals("Dr. Amal Rahman", Store.text(backend.store().find("referral_doctors", 1), "name"));
    }

    @Test
    public void anEditThatIsRefusedOrCannotBeSentSaysSo() {
        HomeActivity home = login("admin", "admin123");
        View v = editSunrise(home);
        ((TextView) v.findViewById(R.id.txtclinic)).setText("Harbour Medical Centre");
        click(home, R.id.btn_saveevent);
        waitFor("the refusal", () -> "Referral Source not updated..".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Sunrise Clinic", Store.text(backend.store().find("referral_clinics", 1), "name"));

        backend.stop();
        click(home, R.id.btn_saveevent);
        waitFor("the failure", () -> "Referral Source not updated. Please check your connection and try again.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordARevisitWhereTheUserStands() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.25);
        here.setLongitude(55.5);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivity home = login("admin", "admin123");
        editSunrise(home);
        click(home, R.id.txtrevisit);
        Dialog revisit = ShadowDialog.getLatestDialog();
        RecyclerView earlier = revisit.findViewById(R.id.rview_revisitlist);
        waitFor("the earlier revisit", () -> earlier.getChildCount() == 1);
        assertTrue(rowText(earlier, 0).contains("Discussed paediatric referrals"));
        pick(revisit.findViewById(R.id.edtrevisitdoctor), 0);
        ((TextView) revisit.findViewById(R.id.revisitremarks)).setText("Dropped brochures");
        revisit.findViewById(R.id.txtrevisit).performClick();
        waitFor("the confirmation", () -> "Revisit Updated".equals(message()));

        JsonObject saved = backend.store().findBy("referral_revisits", "remarks", "Dropped brochures");
        assertEquals("1", Store.text(saved, "referral_clinic_id"));
        assertEquals("1", Store.text(saved, "doctor_id"));
        assertEquals("25.25,55.5", Store.text(saved, "clinic_location"));
    }

    @Test
    public void browseReferralPatients() {
        HomeActivity home = login("admin", "admin123");
        RecyclerView list = patients(home);
        String row = rowText(list, 0);
        for (String shown : new String[] {"Sunrise Clinic", "2025/02/22", "Cardiology", "Dr. Amal Rahman", "John Mathew", "OP-1001", "Chest pain review", "Admin User"}) {
            assertTrue(row, row.contains(shown));
        }
    }

    @Test
    public void addAPatientReferral() {
        HomeActivity home = login("admin", "admin123");
        View v = patientForm(home);
        assertEquals("Main Campus", ((TextView) v.findViewById(R.id.txtdivision)).getText().toString());
        AutoCompleteTextView clinic = v.findViewById(R.id.txtclinic);
        ListAdapter firstPage = clinic.getAdapter();
        clinic.setText("Sunrise");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the clinics found", () -> clinic.getAdapter() != firstPage && clinic.getAdapter().getCount() == 1);
        pick(clinic, 0);
        click(home, R.id.txtdepartment);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Paediatrics
        click(home, R.id.txtdrnme);
        AlertDialog doctors = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, doctors.getListView().getCount());
        shadowOf(doctors).clickOnItem(0);
        assertEquals("Dr. Leena Joseph", ((TextView) v.findViewById(R.id.txtdrnme)).getText().toString());
        click(home, R.id.txtdate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) v.findViewById(R.id.txtpname)).setText("Mary Thomas");
        ((TextView) v.findViewById(R.id.txtop)).setText("OP-2002");
        pick(v.findViewById(R.id.txtdestination), 0);
        ((TextView) v.findViewById(R.id.editremarks)).setText("Fever");
        click(home, R.id.btn_saveevent);
        waitFor("the confirmation", () -> "Referral Details Added".equals(message()));

        JsonObject saved = backend.store().findBy("referral_patients", "patient_name", "Mary Thomas");
        assertEquals("1", Store.text(saved, "referral_clinic_id"));
        assertEquals("3", Store.text(saved, "doctor_department_id"));
        assertEquals("2", Store.text(saved, "referral_doctor_id"));
        assertEquals("1", Store.text(saved, "destination_department_id"));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()), Store.text(saved, "referral_date"));
    }

    @Test
    public void patientReferralNeedsTheMandatoryFieldsAndBackReturnsToTheReferralTab() {
        HomeActivity home = login("admin", "admin123");
        patientForm(home);
        click(home, R.id.btn_saveevent);
        assertEquals("Please Fill Mandatory Fields.", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        fragment(home, DoctorReferralMainFragment.class);
        waitFor("the referral tab", () -> tab(home) instanceof ViewReferalDetailsFragment);
        assertEquals(1, backend.store().collection("referral_patients").size());
    }

    @Test
    public void sourceDepartmentNeedsAPickedClinicAndClearsWhenTheClinicChanges() {
        HomeActivity home = login("admin", "admin123");
        View v = patientForm(home);
        AutoCompleteTextView clinic = v.findViewById(R.id.txtclinic);
        ListAdapter firstPage = clinic.getAdapter();
        clinic.setText("Sunrise");
        click(home, R.id.txtdepartment); // typed, not picked
        assertEquals("Please Select Source Hospital.", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the clinics found", () -> clinic.getAdapter() != firstPage);
        pick(clinic, 0);
        click(home, R.id.txtdepartment);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Paediatrics
        click(home, R.id.txtdrnme);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Dr. Leena Joseph
        ListAdapter sunrise = clinic.getAdapter();
        clinic.setText("Harbour");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the other clinic", () -> clinic.getAdapter() != sunrise);
        pick(clinic, 0);
        assertEquals("", ((TextView) v.findViewById(R.id.txtdepartment)).getText().toString());
        assertEquals("", ((TextView) v.findViewById(R.id.txtdrnme)).getText().toString());
    }

    @Test
    public void marketingCalendarShowsAddsReschedulesAndDeletesVisits() throws Exception {
        HomeActivity home = login("admin", "admin123");
        sources(home);
        click(home, R.id.btn_calender);
        WebView page = fragment(home, Marketing_calender_activity.class).getView().findViewById(R.id.webview);
        assertEquals("file:///android_asset/marketing_calender.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/marketing_calender.html");
        waitFor("the visits", () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("Intro visit"));

        click(home, R.id.btn_addvisit);
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) add.findViewById(R.id.txtvisittitle)).setText("Follow-up");
        waitFor("the clinics", ReferralTest::callsDone);
        add.findViewById(R.id.txtcliniclist).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Sunrise Clinic
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Please fill all the mandatory fields..", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.txtdrlist).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Dr. Leena Joseph
        add.findViewById(R.id.txtvisitdate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time labels take what the device's time picker returns, as "hh:mm a".
        ((TextView) add.findViewById(R.id.txtstart)).setText("02:00 PM");
        ((TextView) add.findViewById(R.id.txtend)).setText("03:30 PM");
        add.findViewById(R.id.btn_save).performClick();
        waitFor("the confirmation", () -> "New event added to calender".equals(message()));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonObject visit = backend.store().findBy("marketing_events", "title", "Follow-up");
        assertEquals("1", Store.text(visit, "referral_clinic_id"));
        assertEquals("2", Store.text(visit, "referral_doctor_id"));
        assertEquals(today, Store.text(visit, "visit_date"));
        assertEquals("14:00:00", Store.text(visit, "start_time"));
        latestMessageDialog().findViewById(R.id.ok).performClick();
        waitFor("the new visit on the page", () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("Follow-up"));

        // The page hands a tapped visit to the "Android" bridge.
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method tap = bridge.getClass().getMethod("showEventDetails", String.class);
        String intro = "{\"id\":1,\"title\":\"Intro visit\",\"start\":\"2025-03-05T04:30:00.000Z\",\"end\":\"2025-03-05T05:30:00.000Z\","
                + "\"extendedProps\":{\"referral_clinic_id\":\"Harbour Medical Centre\",\"referral_doctor_id\":\"Dr. Omar Farouk\",\"description\":\"Meet Dr. Omar\"}}";
        tap.invoke(bridge, intro);
        waitFor("the visit", () -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_reschedule) != null);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(" : Dr. Omar Farouk", ((TextView) details.findViewById(R.id.doctor)).getText().toString());
        details.findViewById(R.id.btn_reschedule).performClick();
        ((TextView) details.findViewById(R.id.txtstart)).setText("09:00 AM");
        ((TextView) details.findViewById(R.id.txtend)).setText("09:45 AM");
        details.findViewById(R.id.btn_update).performClick();
        waitFor("the reschedule", () -> "Event Rescheduled".equals(message()));
        JsonObject moved = backend.store().find("marketing_events", 1);
        assertEquals(today, Store.text(moved, "visit_date"));
        assertEquals("09:00:00", Store.text(moved, "start_time"));
        assertEquals("09:45:00", Store.text(moved, "end_time"));
        latestMessageDialog().findViewById(R.id.ok).performClick();

        waitFor("the reload", ReferralTest::callsDone);
        tap.invoke(bridge, intro);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != details);
        again.findViewById(R.id.btn_delete).performClick();
        waitFor("the deletion", () -> "Event deleted".equals(message()));
        assertNull(backend.store().find("marketing_events", 1));
        JsonArray left = backend.store().collection("marketing_events");
        assertEquals(1, left.size());
    }

    // --- helpers

    /** The referral tile; the sources tab is the first. */
    private RecyclerView sources(HomeActivity home) {
        click(home, R.id.lay_referal);
        return sourceList(home);
    }

    private RecyclerView sourceList(HomeActivity home) {
        fragment(home, DoctorReferralMainFragment.class);
        waitFor("the sources tab", () -> tab(home) instanceof ViewReferralSourcesFragment);
        RecyclerView list = tab(home).getView().findViewById(R.id.rview_cliniclist);
        waitFor("the sources", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private RecyclerView patients(HomeActivity home) {
        sources(home); // the source tab's list answers before the tab is left
        click(home, R.id.txtreferral);
        waitFor("the referral tab", () -> tab(home) instanceof ViewReferalDetailsFragment);
        RecyclerView list = tab(home).getView().findViewById(R.id.rview_cliniclist);
        waitFor("the referrals", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The open tab's fragment, which the referral screen holds. */
    private static Fragment tab(HomeActivity home) {
        return fragment(home, DoctorReferralMainFragment.class).getChildFragmentManager().findFragmentById(R.id.simpleFrameLayout);
    }

    /** Opens the new referral form from the referral tab, once its loads have answered: clinics, then the division, then the departments. */
    private View patientForm(HomeActivity home) {
        patients(home);
        click(home, R.id.btn_addevent);
        View v = fragment(home, AddReferralDetailsFragment.class).getView();
        AutoCompleteTextView destination = v.findViewById(R.id.txtdestination);
        waitFor("the departments", () -> destination.getAdapter() != null);
        return v;
    }

    /** The edit screen of Sunrise Clinic, the older source (second row). */
    private View editSunrise(HomeActivity home) {
        RecyclerView list = sources(home);
        row(list, 1).findViewById(R.id.img_edit).performClick();
        View v = fragment(home, EditReferral_sourceFragment.class).getView();
        AutoCompleteTextView dept = v.findViewById(R.id.txtdepartment);
        waitFor("the departments", () -> dept.getAdapter() != null);
        assertEquals("Dr. Amal Rahman", ((TextView) v.findViewById(R.id.txtdrnme)).getText().toString());
        return v;
    }

    /** No progress dialog left showing: the calls behind it have answered. */
    private static boolean callsDone() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.ProgressDialog && d.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Picks an entry of a drop-down as a tap on it does: its text goes into the field, then the field's listener hears of it. */
    private static void pick(AutoCompleteTextView field, int position) {
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        field.setText(field.getAdapter().getItem(position).toString(), false);
        field.getOnItemClickListener().onItemClick(list, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
