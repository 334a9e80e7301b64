/*
 * Lists the logged-in user's utility readings for a window around today. onCreateView recolors the
 * parent fragment's tab labels and sets up the Retrofit service, preferences and RecyclerView. It
 * then computes from_date and to_date and calls viewServiceRequest, which needs those fields
 * already set. The request runs asynchronously behind a non-cancelable progress dialog, and a 200
 * response installs a new adapter holding the returned readings.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.UtilityReading_adapter;
import com.lorsarix.lorsarix.Model.UrilityReadingList_response;
import com.lorsarix.lorsarix.Model.UtilityReadingList;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewUtilityReading_fragment extends Fragment{
    RecyclerView upcomelist;
    ProgressDialog progressDialog;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    public static Dialog dialog;
    static Button ok,cancel;
    static TextView errormsg;
    /**
     * from_date and to_date are yyyy-MM-dd strings sent as the request's date range.
     */
    String userid,from_date,to_date;
    UtilityReading_adapter viewtask_adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Colors the label views held in static fields of UtilityReading_mainfragment; those views
        // must already exist when this fragment is created.
        UtilityReading_mainfragment.viewtext.setTextColor(Color.parseColor("#d22e2e"));
        UtilityReading_mainfragment.addtext.setTextColor(Color.parseColor("#0ea5c4"));

        View view = inflater.inflate(R.layout.view_utilityreading,container,false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        AppUtils appUtils = new AppUtils(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        sharedPrefManager = new SharedPrefManager(getActivity());

        userid =appUtils.getLoginuserid();

        upcomelist = (RecyclerView) view.findViewById(R.id.upcomingevent_list);
        upcomelist.setHasFixedSize(true);
        RecyclerView.LayoutManager lmanager = new LinearLayoutManager(getActivity());
        upcomelist.setLayoutManager(lmanager);

        // date range: from 14 days ago up to tomorrow
        Calendar c = Calendar.getInstance();
        // Locale.US keeps the formatted digits and separators the same whatever the device locale
        // is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        c.add(Calendar.DATE, 1);
        to_date = dateFormat.format(c.getTime());
        // The -15 applies to the calendar already moved forward by one day, so the net offset is
        // 14 days back. With today as D, to_date is D+1 and from_date is D-14.
        c.add(Calendar.DATE, -15);
        from_date = dateFormat.format(c.getTime());

        viewServiceRequest();
        return view;
    }

    public void viewServiceRequest(){
        // A new dialog is shown on each call, and it cannot be cancelled, so the screen stays
        // blocked until onResponse or onFailure dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils appUtils = new AppUtils(getActivity());
        // The endpoint is built from the base URL read at call time, not at fragment creation.
        String BASEURL =appUtils.getBaseurl()+"/api/admin/utility_master/utility_reading" ;

        DeCryptor deCryptor =  new DeCryptor();
        // The token is kept encrypted in shared preferences and is decrypted on each request
        // before being passed to viewutilityReading.
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<UrilityReadingList_response> getModels = apiInterface.viewutilityReading(BASEURL,token,from_date,to_date);
        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // where they can touch views.
        getModels.enqueue(new Callback<UrilityReadingList_response>() {
            @Override
            public void onResponse(Call<UrilityReadingList_response> call, Response<UrilityReadingList_response> response) {
                progressDialog.dismiss();
                // Only status 200 fills the list; any other status leaves the current adapter in
                // place and shows no message.
                if (response.code() == 200) {
                    List<UtilityReadingList> ratingModels = response.body().getData();

                    // Each successful response creates a fresh adapter that replaces the old one
                    // rather than updating it.
                    viewtask_adapter = new UtilityReading_adapter(getActivity(), ratingModels,getActivity());
                    upcomelist.setAdapter(viewtask_adapter);


                }
            }
            @Override
            public void onFailure(Call<UrilityReadingList_response> call, Throwable t) {
                // A network failure only closes the dialog, and the list keeps whatever it showed
                // before.
                progressDialog.dismiss();
            }
        });
    }
}
