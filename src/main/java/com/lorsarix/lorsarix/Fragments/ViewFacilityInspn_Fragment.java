/*
 * Lists facility inspections in a RecyclerView, fetched with Retrofit from the admin inspection
 * endpoint under the stored base URL. onCreateView sets the parent tab colours, builds the API
 * interface and the list layout, then calls viewServiceRequest if the network is up and shows a
 * dialog if not. The request sends the decrypted stored token, shows a non-cancellable progress
 * dialog while it runs, and fills the list only on HTTP 200.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.ViewFacilitinspnAdapter;
import com.lorsarix.lorsarix.Model.ViewFacilityinspection;
import com.lorsarix.lorsarix.Model.ViewFacilityinspnReqResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewFacilityInspn_Fragment extends Fragment {
    RecyclerView upcomelist;
    ViewFacilitinspnAdapter viewtask_adapter;
    String userid;
    AppUtils utils;
    static TextView errormsg;
    static Button ok, cancel;
    public static Dialog dialog;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These static views of FacilityIspection_Fragment must already be set, so this fragment
        // expects to be shown inside that parent after its views exist.
        FacilityIspection_Fragment.viewtext.setTextColor(Color.parseColor("#d22e2e"));
        FacilityIspection_Fragment.addtext.setTextColor(Color.parseColor("#0ea5c4"));
        View v = inflater
                .inflate(R.layout.viewfacilityinspn_fragment, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils=new AppUtils(getActivity());
        new RetrofitClient();
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        sharedPrefManager = new SharedPrefManager(getActivity());
        userid=utils.getLoginuserid();
        initVies(v);
        upcomelist.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        upcomelist.setLayoutManager(layoutManager);
        // Without a network no request is made and the list stays empty; the dialog only informs
        // and offers no retry.
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            viewServiceRequest();
        }else {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = (Button) dialog.findViewById(R.id.ok);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }


        return v;
    }



    private void initVies(View v) {
        upcomelist=(RecyclerView)v.findViewById(R.id.upcomingevent_list);
    }
    /**
     * Each call makes a new request and a new adapter, so the list is replaced rather than added
     * to.
     */
    public void viewServiceRequest() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl = utils.getBaseurl() + "/api/admin/inspection/facility_inspection";
        // The token kept in SharedPrefManager is decrypted first and passed as the first argument
        // of the call, along with the full URL.
        String xx = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<ViewFacilityinspnReqResponse> approvalCall = apiInterface.viewfacilityinspe(xx,baseurl);
        approvalCall.enqueue(new Callback<ViewFacilityinspnReqResponse>() {
            @Override
            public void onResponse(Call<ViewFacilityinspnReqResponse> call, Response<ViewFacilityinspnReqResponse> response) {
                progressDialog.dismiss();
                // Only status 200 fills the list; any other code just closes the progress dialog
                // and leaves the list as it was.
                if (response.code() == 200) {
                    ViewFacilityinspnReqResponse body = response.body();
                    ArrayList<ViewFacilityinspection> mApprovalRequestItems = body.getData();
                    viewtask_adapter = new ViewFacilitinspnAdapter(getActivity(), mApprovalRequestItems,getActivity());
                    upcomelist.setLayoutManager(new LinearLayoutManager(getActivity()));
                    upcomelist.setAdapter(viewtask_adapter);
                }
            }

            @Override
            public void onFailure(Call<ViewFacilityinspnReqResponse> call, Throwable t) {
                // A failed call only closes the progress dialog so the screen is not left blocked;
                // no message is shown.
                progressDialog.dismiss();

            }
        });
    }

}
