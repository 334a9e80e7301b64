/*
 * Loads one work order from the server and builds a tab bar whose tabs depend on that order's
 * status, category and assigned technicians, then shows the view-details screen in the frame.
 * onCreateView reads the id, asset id and department from the arguments, trims the id, and starts
 * the request. It then attaches a listener that maps the selected tab's label to a fragment and
 * swaps it into the frame. The response fills the category, status and technician fields, which
 * that listener reads later. Tabs are added only inside a successful response.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorsarix.lorsarix.Model.WorkData;
import com.lorsarix.lorsarix.Model.WorkOrderDetails;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the per-order values that the request writes and the tab listener later reads. Several
 * fields are set but never read in the code shown here.
 */
public class WorkOrderFragment extends Fragment {
    TabLayout tabLayout;
    String id_2 = "";
    String companyid = "";
    List<WorkOrderDetails> workOrderDetails;
    String hashid = "";
    String status = "";
    String workdepartmentid = "";
    String category = "";
    String assetid = "0";
    String subwork = "";
    String jobtype = "";
    String wdept = "";
    List<String> techid = new ArrayList<>();
    FrameLayout simpleFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewx = inflater.inflate(R.layout.workorder_tablayout, container, false);
        if (getArguments() != null) {
            id_2 = getArguments().getString("id");
            assetid = getArguments().getString("assetid");
            workdepartmentid = getArguments().getString("workdepartmentid");
        }
        AppUtils appUtils = new AppUtils(getActivity());

        // Drops the first three characters of the incoming id. The trimmed value is used in the
        // request URL and in every tab's bundle.
        id_2 = id_2.substring(3);

        simpleFrameLayout = viewx.findViewById(R.id.simpleFrameLayout);
        tabLayout = viewx.findViewById(R.id.simpleTabLayout);
        // The request runs asynchronously, so the listener below is already attached by the time
        // any tab is added.
        getWorkOrderData();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabselected) {
                Fragment fragment = null;

                // Tabs are matched by their label text, so these strings must match exactly the
                // labels added in getWorkOrderData. The three checklist labels all open the same
                // fragment.
                CharSequence fragmenttag = tabselected.getText();
                if ("View Work order".equals(fragmenttag)) {
                    fragment = new ViewWorkOrderDetails();
                } else if ("Edit Work order".equals(fragmenttag)) {
                    fragment = new EditWorkOrder_Fragment();
                } else if ("Calibration".equals(fragmenttag)) {
                    fragment = new Workorder_calibration();
                } else if ("Checklist".equals(fragmenttag) || "Preventive Checklist".equals(fragmenttag) || "Installation Checklist".equals(fragmenttag)) {
                    fragment = new Workorder_newChecklistfragment();
                } else if ("Work Details".equals(fragmenttag)) {
                    fragment = new WorkDetailsFragment();
                } else if ("Material Details".equals(fragmenttag)) {
                    fragment = new WorkOrder_material();
                } else if ("Acknowledgement".equals(fragmenttag)) {
                    fragment = new WO_Acknowledgement_fragemnt();
                }

                // Every tab receives the same id, asset id, category and work department. Category is already
                // filled in, since tabs only exist after a successful load.
                Bundle bundle = new Bundle();
                bundle.putString("id", id_2);
                bundle.putString("assetid", assetid);
                bundle.putString("category", category);
                bundle.putString("workdepartmentid", workdepartmentid);
                fragment.setArguments(bundle);
                // Uses the activity's fragment manager rather than this fragment's child manager.
                // Whatever currently fills simpleFrameLayout is replaced.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                ft.replace(R.id.simpleFrameLayout, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabselected) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabselected) {

            }
        });
        return viewx;

    }

    /**
     * Shows a blocking dialog, fetches the order with the decrypted stored token, and on a 200
     * reply adds the tabs in a fixed order and opens the details screen. Any other reply only
     * closes the dialog.
     */
    public void getWorkOrderData() {
        // creating a new progress bar
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AppUtils appUtils = new AppUtils(getActivity());
        // The trimmed id is appended directly to the base URL plus the work order data path.
        String url = appUtils.getBaseurl() + "/api/admin/work_order/data/" + id_2;

        // creating an object of api interface which is required to make a request
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);

        DeCryptor decryptor = new DeCryptor();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(getActivity());
        // The stored token is decrypted before each request and passed as the call's first
        // argument.
        final String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        // requesting the work order details
        Call<WorkOrderdata_response> call = apiInterface.workorderdetailforid(token, url);
        // enqueuing this call get a response
        call.enqueue(new Callback<WorkOrderdata_response>() {

            @Override
            public void onResponse(Call<WorkOrderdata_response> call, Response<WorkOrderdata_response> response) {
                // Gone with its activity (rotated, closed): the dialog went with its window.
                if (getActivity() == null) {
                    return;
                }

                progressDialog.dismiss();
                // Only status 200 builds the tabs. A different code leaves the tab bar empty and
                // shows no message.
                if (response.code() == 200) {

                    WorkData workOrderDetails2 = response.body().getData();
                    category = workOrderDetails2.getCategory();
                    // String.valueOf turns a null status into the text "null". That text matches
                    // neither Completed nor Closed, so the edit tab is still added.
                    status = String.valueOf(workOrderDetails2.getStatus());
                    // Without these null checks, jobtype and subwork would become the text "null"
                    // instead of keeping their empty defaults.
                    if (workOrderDetails2.getJob_type() != null)
                        jobtype = String.valueOf(workOrderDetails2.getJob_type());
                    if (workOrderDetails2.getSub_work() != null)
                        subwork = String.valueOf(workOrderDetails2.getSub_work());
                    // This list is checked further down to decide whether the current user sees
                    // the work and material tabs.
                    techid = workOrderDetails2.getTechnicianId();

                    TabLayout.Tab firstTab = tabLayout.newTab();
                    firstTab.setText("View Work order");
                    tabLayout.addTab(firstTab);

                    // The edit tab is left out only for Completed or Closed, and this comparison
                    // is case-sensitive.
                    if (!status.equals("Completed") && !status.equals("Closed")) {
                        TabLayout.Tab firstTab2 = tabLayout.newTab();
                        firstTab2.setText("Edit Work order");
                        tabLayout.addTab(firstTab2);
                    }

                    // Exactly one checklist-style tab is added, chosen case-insensitively:
                    // calibration gives Calibration, Preventive gives Preventive Checklist,
                    // Installation gives Installation Checklist, and any other category gives
                    // Checklist.
                    if (category.equalsIgnoreCase("calibration")) {
                        TabLayout.Tab firstTab3 = tabLayout.newTab();
                        firstTab3.setText("Calibration");
                        tabLayout.addTab(firstTab3);
                    } else if (category.equalsIgnoreCase("Preventive")) {
                        TabLayout.Tab firstTab3 = tabLayout.newTab();
                        firstTab3.setText("Preventive Checklist");
                        tabLayout.addTab(firstTab3);
                    } else if (category.equalsIgnoreCase("Installation")) {
                        TabLayout.Tab firstTab3 = tabLayout.newTab();
                        firstTab3.setText("Installation Checklist");
                        tabLayout.addTab(firstTab3);
                    } else {
                        TabLayout.Tab firstTab3 = tabLayout.newTab();
                        firstTab3.setText("Checklist");
                        tabLayout.addTab(firstTab3);
                    }

                    // The Work Details and Material Details tabs appear only when the logged-in
                    // user's id is in the order's technician list.
                    if (techid != null && techid.contains(appUtils.getLoginuserid())) {
                        TabLayout.Tab firstTab3 = tabLayout.newTab();
                        firstTab3.setText("Work Details");
                        tabLayout.addTab(firstTab3);

                        TabLayout.Tab firstTab4 = tabLayout.newTab();
                        firstTab4.setText("Material Details");
                        tabLayout.addTab(firstTab4);
                    }

                    // Acknowledgement requires status completed in any letter case and one of four
                    // categories. For example, a completed Preventive order gets it, while a
                    // completed order with another category does not.
                    if (status.equalsIgnoreCase("completed") && (category.equalsIgnoreCase("Calibration") || category.equalsIgnoreCase("Preventive") || category.equalsIgnoreCase("Installation") || category.equalsIgnoreCase("Task"))) {
                        TabLayout.Tab firstTab5 = tabLayout.newTab();
                        firstTab5.setText("Acknowledgement");
                        tabLayout.addTab(firstTab5);
                    }


                    // Opens the details screen directly after the tabs are built. Its bundle
                    // carries id, asset id and category but not the work department.
                    Fragment fragment = null;
                    fragment = new ViewWorkOrderDetails();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id_2);
                    bundle.putString("assetid", assetid);
                    bundle.putString("category", category);
                    fragment.setArguments(bundle);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.simpleFrameLayout, fragment);
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.commit();
                }

            }

            @Override
            public void onFailure(Call<WorkOrderdata_response> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // Falls back to the exception's toString when it has no message, so the toast is
                // never empty.
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        });
    }
}
