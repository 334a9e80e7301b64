/*
 * Loads the list of valet-parking areas from the server and shows them in a RecyclerView.
 * onCreateView builds the helpers the request needs, so it must run before onViewCreated.
 * onViewCreated reads the "id" argument, sets up the list and starts getparkingarea. The callback
 * turns the response's "data" array into parallel string arrays and passes them, with that id, to
 * ParkingArea_adapter. A blocking progress dialog stays up until the callback runs.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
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

public class ParkingAreaFragment extends Fragment {
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    RecyclerView listarea;
    APIServices apiInterface;
    /**
     * Parallel arrays: index i of every array describes the same area, taken from element i of the
     * response's "data" array. They are replaced only when a 200 response carries a non-empty
     * array. area_encid is filled but not passed to the adapter.
     */
    String [] area_name,area_id,available_slots,maximumspace,hasslots,area_encid;
    /**
     * Value of the "id" argument, passed to the adapter, which uses it as the valet id in its
     * update URL.
     */
    String id_2="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.parkingarealayout, container, false);
        // getparkingarea uses these three helpers, and it runs from onViewCreated, which comes
        // after this method, so they must be built here.
        utils=new AppUtils(getActivity());
        sharedPrefManager=new SharedPrefManager(getActivity());
        apiInterface= RetrofitClient.getClient().create(APIServices.class);
        return v;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        // Requires arguments holding an "id" string.
        id_2=bundle.getString("id");
        listarea=view.findViewById(R.id.listarea);
        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity());
        // Tells the RecyclerView that item changes won't change its size, so it can skip layout
        // passes.
        listarea.setHasFixedSize(true);
        listarea.setLayoutManager(layoutManager);

        // Called after the layout manager is set, so the callback can attach the adapter directly.
        getparkingarea();
    }

    public void getparkingarea() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        // Not cancelable: the user can't dismiss it, so it stays until onResponse or onFailure
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl = utils.getBaseurl();
        String url = baseurl + "api/admin/valet_parking/parking_area";
        DeCryptor deCryptor = new DeCryptor();
        // The stored token goes through DeCryptor before it is sent with the request.
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getparkingrea(token, url).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                // Only a 200 is handled. Any other code just closes the dialog, with no message
                // and no adapter change.
                if (response.code() == 200) {
                    JsonObject jsonObject = new JsonObject();
                    if (response.body().isJsonObject()) {
                        jsonObject = response.body().getAsJsonObject();
                        if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            // An empty array leaves the list without a new adapter.
                            if (jsonArray.size() > 0) {
                                area_name = new String[jsonArray.size()];
                                area_id = new String[jsonArray.size()];
                                hasslots=new String[jsonArray.size()];
                                area_encid=new String[jsonArray.size()];
                                maximumspace=new String[jsonArray.size()];
                                available_slots=new String[jsonArray.size()];
                                // jsonObject is reused for each element. For example, an element
                                // with name "A", uid "u1", id "e1", max_capacity 10 and
                                // available_slots 4 gives area_name[i]="A", area_id[i]="u1",
                                // maximumspace[i]="10" and available_slots[i]="4".
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    jsonObject = jsonArray.get(i).getAsJsonObject();
                                    area_name[i] = jsonObject.get("name").getAsString();
                                    area_id[i] = jsonObject.get("uid").getAsString();
                                    area_encid[i]=jsonObject.get("id").getAsString();
                                    maximumspace[i]=jsonObject.get("max_capacity").getAsString();
                                    available_slots[i]=jsonObject.get("available_slots").getAsString();

                                    // A missing "has_slots" defaults to "0". The adapter treats
                                    // "0" as an area with no individual slots and shows its
                                    // capacity dialog.
                                    if (jsonObject.has("has_slots")){
                                        hasslots[i] = jsonObject.get("has_slots").getAsString();
                                    }else {
                                        hasslots[i] ="0";
                                    }
                                }
                                // The adapter's parameter order differs from the field order.
                                // hasslots comes before the ids, and id_2 comes before
                                // maximumspace.
                                ParkingArea_adapter adapter=new ParkingArea_adapter(getActivity(),getActivity(),hasslots, area_id,area_name,available_slots,id_2,maximumspace);
                                listarea.setAdapter(adapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The network failure path also closes the dialog. The toast is skipped if the
                // fragment is no longer attached to an activity.
                progressDialog.dismiss();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unable to load parking areas", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
