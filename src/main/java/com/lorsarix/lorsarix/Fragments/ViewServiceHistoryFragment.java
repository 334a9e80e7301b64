/*
 * Shows the service history of one asset. onCreateView reads the asset id, name and barcode from
 * the fragment arguments, fills the header and starts getsrdata. getsrdata sends the asset id with
 * the service_history URL and a decrypted token. On an HTTP 200 response whose body is a JSON
 * object, it puts the data array into a ServiceHistoryAdapter on the RecyclerView.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.ServiceHistoryAdapter;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewServiceHistoryFragment extends Fragment {


    RecyclerView rviewhistory;
    TextView txtasset,txtbarcode;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    /**
     * Asset id taken from the arguments in onCreateView and sent by getsrdata, so it must be set
     * before getsrdata runs.
     */
    String assetid = "";
    AppUtils utils;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewservicehistory,container,false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils=new AppUtils(getActivity());
        new RetrofitClient();
        // getArguments() must be non-null and hold id, asset and barcode; barcode cannot be null
        // because equals is called on it.
        assetid = getArguments().getString("id");
        String assetname = getArguments().getString("asset");
        String barcode = getArguments().getString("barcode");

        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        sharedPrefManager = new SharedPrefManager(getActivity());

        rviewhistory = (RecyclerView) view.findViewById(R.id.rviewhistory);
        txtasset = (TextView) view.findViewById(R.id.txtasset);
        txtbarcode = (TextView) view.findViewById(R.id.txtbarcode);
        // An empty barcode leaves txtbarcode with the text from the layout.
        if (! barcode.equals("")){
            txtbarcode.setText("Barcode       : "+barcode);
        }
        txtasset.setText(assetname);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rviewhistory.setLayoutManager(llm);
        rviewhistory.setHasFixedSize(true);

        getsrdata();

        return view;
    }

    /**
     * Shows a non-cancelable dialog for the single request; each callback dismisses it only while
     * the fragment is still attached to an activity.
     */
    public void getsrdata(){


        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String service_url = utils.getBaseurl() + "api/admin/service_request/service_history";
        DeCryptor decryptor = new DeCryptor();
        // The stored token is decrypted on every call before it is sent.
        String sptoken = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());

        // Arguments go in the order token, URL, then asset id, unlike getCliniclist, which takes
        // the URL first.
        Call<JsonElement> menu = apiInterface.getassethistoy(sptoken, service_url, assetid);
        menu.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Gone with its activity (rotated, closed): the dialog went with its window.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // Only status 200 counts as success: any other code, such as 404 or 500, shows the
                // "No data available" toast. A 200 body that is not a JSON object leaves the list
                // unchanged, with no message.
                if (response.code() == 200) {
                    if (response.body().isJsonObject()) {
                        JsonObject jsonObject= response.body().getAsJsonObject();
                        JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                        ServiceHistoryAdapter adapter = new ServiceHistoryAdapter(getActivity(),jsonArray,getActivity());
                        rviewhistory.setAdapter(adapter);

                    }
                }else {
                    Toast.makeText(getActivity(),"No data available",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Failure closes the dialog without showing a message, so the list stays empty.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();

            }
        });



    }
}
