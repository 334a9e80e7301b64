/*
 * Shows one page of parking slots for a valet parking area in a two-column grid and lets the user
 * assign one slot to a valet booking. The fragment's arguments give the valet id, area id and area
 * name. getSlots fetches the page numbered pageno, fills slotList and replaces the SlotAdapter.
 * Taps on the adapter come back through onDataSelected into selectedslotid, which the save button
 * sends through updaterequest. The arrow buttons and the response handler share pageno,
 * currentPage and totalpage, and the handler corrects pageno to the page the server reports.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParkingSlot_Fragment extends Fragment implements SlotAdapter_callback {
    /**
     * Set by awake on every onViewCreated, so it holds the last instance whose view was created.
     */
    public static ParkingSlot_Fragment parkingSlotFragment;
    TextView txtarea;
    RecyclerView listarea;
    Dialog dialog;
    RecyclerView recyclerView;
    SlotAdapter adapter;
    /**
     * Id of the slot chosen in the adapter. It is empty until onDataSelected fires, and save
     * refuses to submit while it is empty. It is not cleared when a new page loads, so a choice
     * made on an earlier page still counts.
     */
    String selectedslotid = "";
    /**
     * Parallel lists rebuilt by every getSlots call; index p in each belongs to the p-th slot of
     * the current response.
     */
    ArrayList<String> slotid;
    ArrayList<String> slotname;
    ArrayList<String> slotstatus;
    String[] area_name, area_id, area_encid, hasslots, maximumspace;
    String availablespace = "", max_capacity = "", parkingareaid = "", parkingid = "", parkingname = "";
    AppUtils utils;
    APIServices apiInterface;
    SharedPrefManager sharedPrefManager;
    public Button save;
    ImageView nextButton, backButton;
    /**
     * Page number sent to the server. The arrow buttons change it first, then getSlots overwrites
     * it with the server's current_page, or with the last confirmed page if the call fails or
     * returns nothing.
     */
    int pageno = 1;
    ArrayList<Slot> slotList = new ArrayList<>();
    /**
     * currentPage, totalslot and totalpage hold the pagination of the last non-empty response;
     * currentPage 0 means none has arrived yet.
     */
    int currentPage = 0, totalslot = 0, totalpage = 0, slotsPerPage = 20;
    TextView slotlabel;
    /**
     * vehicleno, make, model and colour stay empty here and are passed unchanged to every
     * SlotAdapter built in getSlots.
     */
    String id_2 = "", make = "", model = "", colour = "", vehicleno = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.parkingslot_fragment, container, false);
        // The helpers are created here, before onViewCreated runs, because getSlots and
        // updaterequest need utils, sharedPrefManager and apiInterface.
        utils = new AppUtils(getActivity());
        sharedPrefManager = new SharedPrefManager(getActivity());
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtarea = (TextView) view.findViewById(R.id.txtarea);
        save = (Button) view.findViewById(R.id.btnsave);
        slotlabel = (TextView) view.findViewById(R.id.slotlabel);
        // Save and the slot label stay hidden until a page with at least one slot has loaded.
        save.setVisibility(View.GONE);
        slotlabel.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        awake();

        slotList = new ArrayList<>();
        currentPage = 0;
        slotsPerPage = 20;
        // Expects arguments carrying valetid, areaid and areaname; with no arguments Bundle these
        // calls fail.
        id_2 = getArguments().getString("valetid");
        parkingareaid = getArguments().getString("areaid");
        parkingname = getArguments().getString("areaname");
        nextButton = (ImageView) view.findViewById(R.id.btn_next);
        backButton = (ImageView) view.findViewById(R.id.btn_back);
        txtarea.setText(parkingname);
        save.setOnClickListener(view1 -> {
            if (selectedslotid != null && !selectedslotid.isEmpty()) {
                updaterequest(selectedslotid);
            } else {
                Toast.makeText(getActivity(), "Please Choose the slot", Toast.LENGTH_SHORT).show();
            }
        });


        nextButton.setOnClickListener(view1 -> {
            // Moves forward only while the last response reported more pages. For example, with
            // totalpage 3, currentPage 2 loads page 3, while currentPage 3 does nothing.
            if (totalpage > currentPage) {
                pageno++;
                getSlots();
            }


        });
        backButton.setOnClickListener(view1 -> {
            // getSlots makes this button invisible on page 1. If the request yields no slots, the
            // response handler resets pageno to the last confirmed page.
            pageno--;
            getSlots();
        });
        getSlots();
    }

    private void updateSlots(int page) {

        slotList.clear();
        int startIndex = page * slotsPerPage;
        int endIndex = Math.min(startIndex + slotsPerPage, totalslot);
        getSlots();
        slotList.addAll(slotList);
        adapter.notifyDataSetChanged();
    }

    public void showmessagedialogbox(String message) {
        // Generic message dialog. It cannot be dismissed by the back key or an outside touch, so
        // OK or Cancel, which both just close it, is the only way out.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exitapp_fragment);
        dialog.setCancelable(false);

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView textView = dialog.findViewById(R.id.errormsg);
        textView.setText(message);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void getSlots() {
        // Fresh lists each call, so the previous page's entries are dropped and indexes restart at
        // 0.
        slotid = new ArrayList<>();
        slotname = new ArrayList<>();
        slotstatus = new ArrayList<>();
        slotList = new ArrayList<>();

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Example: area id 7 and pageno 2 request parking_slot?parking_area_id=7&page=2 under the
        // base url.
        String url = utils.getBaseurl() + "api/admin/valet_parking/parking_slot?parking_area_id=" + parkingareaid + "&page=" + pageno;
        DeCryptor decryptor = new DeCryptor();
        // The stored token is passed through DeCryptor before being sent with the request.
        String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.getparkingrea(token, url).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                // Restores pageno to the last confirmed page, so an empty or rejected response
                // after an arrow press leaves pageno on a page that really loaded. A successful
                // response overwrites it again below.
                if (currentPage > 0) pageno = currentPage;
                // Nothing on screen changes unless the status is 200 and data is a non-empty JSON
                // array.
                if (response.code() == 200) {
                    JsonObject mainobject = new JsonObject();
                    if (response.body().isJsonObject()) {
                        mainobject = response.body().getAsJsonObject();
                        if (mainobject.has("data")) {
                            if (mainobject.get("data").isJsonArray()) {
                                JsonArray jsonArray = mainobject.getAsJsonArray("data");
                                if (jsonArray.size() > 0) {
                                    for (int p = 0; p < jsonArray.size(); p++) {
                                        JsonObject jsonObject = jsonArray.get(p).getAsJsonObject();
                                        slotname.add(jsonObject.get("name").getAsString());
                                        slotid.add(jsonObject.get("uid").getAsString());
                                        slotstatus.add(jsonObject.get("booking_status").getAsString());
                                        // Built from the entries just added at index p, which line
                                        // up because all three lists started empty.
                                        slotList.add(new Slot(slotid.get(p), slotname.get(p), slotstatus.get(p)));
                                    }

                                    // Totals and the current page come from meta.pagination of the
                                    // same body.
                                    JsonObject meta = response.body().getAsJsonObject().get("meta").getAsJsonObject();
                                    JsonObject pagination = meta.get("pagination").getAsJsonObject();
                                    totalslot = (pagination.get("total").getAsInt());
                                    totalpage = (pagination.get("total_pages").getAsInt());
                                    currentPage = pagination.get("current_page").getAsInt();
                                    pageno = currentPage;


                                    // Arrow visibility: with 3 pages, page 1 shows only next, page
                                    // 2 shows both and page 3 shows only back; a single page hides
                                    // both.
                                    if (totalpage != 1) {
                                        if (currentPage <= totalpage) {
                                            nextButton.setVisibility(View.VISIBLE);

                                            if (currentPage != 1) {
                                                backButton.setVisibility(View.VISIBLE);
                                            } else {
                                                backButton.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                        if (currentPage == totalpage) {
                                            nextButton.setVisibility(View.INVISIBLE);

                                        }
                                    } else {
                                        backButton.setVisibility(View.INVISIBLE);
                                        nextButton.setVisibility(View.INVISIBLE);
                                    }
                                    save.setVisibility(View.VISIBLE);
                                    slotlabel.setVisibility(View.VISIBLE);
                                    // A new adapter per page starts with no highlighted slot,
                                    // though selectedslotid keeps any earlier choice.
                                    adapter = new SlotAdapter(slotList, parkingareaid, getActivity(), id_2, vehicleno, make, model, colour, ParkingSlot_Fragment.this);
                                    recyclerView.setAdapter(adapter);

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
                // On a network failure pageno falls back to the last confirmed page and the grid
                // is left as it was.
                if (currentPage > 0) pageno = currentPage;
            }
        });
    }

    /**
     * Sends the login user id, area id and slot id for valet id_2. Only HTTP 201 counts as success
     * and opens a dialog whose OK switches to Valet_parking_mainfragment. Any other result closes
     * the progress dialog and shows a short message.
     */
    public void updaterequest(String slotid) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DeCryptor decryptor = new DeCryptor();
        String url = utils.getBaseurl() + "api/admin/valet_parking/valet_parking/" + id_2;
        String token = decryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        apiInterface.updatevalet(token, url, utils.getLoginuserid(), parkingareaid, slotid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.code() == 201) {

                    // Local dialog, separate from the dialog field used by showmessagedialogbox.
                    Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);

                    Button o = (Button) dialog.findViewById(R.id.ok);
                    TextView t = (TextView) dialog.findViewById(R.id.errormsg);
                    t.setText("Valet Booking Updated");
                    o.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK replaces the main fragment with a fresh
                            // Valet_parking_mainfragment holding an empty Bundle, then closes the
                            // dialog.
                            Fragment fragment_1 = new Valet_parking_mainfragment();
                            fragment_1.setArguments(new Bundle());
                            Utilities.getInstance(getActivity()).changemainFragment(fragment_1, "AssetInspection_MainFragment", getActivity());
                            dialog.cancel();

                        }
                    });
                    dialog.show();
                } else {
                    ResponseBody error = response.errorBody();
                    Toast.makeText(getActivity(), "Unable to update the booking", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Unable to update the booking", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void awake() {
        // Publishes this instance in the static parkingSlotFragment field; called from
        // onViewCreated.
        parkingSlotFragment = ParkingSlot_Fragment.this;
    }

    @Override
    public void onDataSelected(String slotId) {
        // Called by SlotAdapter when an available slot is tapped. It only records the id; saving
        // happens when the save button is pressed.
        selectedslotid = slotId;
    }
}
