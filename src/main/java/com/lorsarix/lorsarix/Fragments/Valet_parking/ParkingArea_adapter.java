/*
 * RecyclerView adapter that lists parking areas by name from parallel arrays indexed by position.
 * Tapping an area whose hasslots entry is "0" opens a dialog with its capacity. Confirming that
 * dialog sends an update for the valet booking with the area id. Any other area opens
 * ParkingSlot_Fragment with the valet and area details. A 201 reply shows a confirmation whose OK
 * button returns to Valet_parking_mainfragment, so the context and activity must be
 * FragmentActivity instances.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParkingArea_adapter extends RecyclerView.Adapter<ParkingArea_adapter.AreaViewHolder> {
    private Context context;
    Activity activity;
    private List<Slot> slotList;
    private AdapterView.OnItemClickListener listener;
    int selectedposition=-1;
    /**
     * Supplied by the caller and kept by reference. Every array must be at least as long as
     * areaid, because areaid sets the item count.
     */
    String [] areaid,hasslots,available_slots,maxslot,areaname;
    /**
     * Used in ParkingSlot_Fragment's arguments and in the update URL.
     */
    String valetid;

    /**
     * mContext inflates rows and builds dialogs and requests. c is used only for the fragment
     * switch to the slot list.
     */
    public ParkingArea_adapter(Context mContext,Activity c, String[] hasslots,String[] areaid, String[] areaname,String[] available_slots,String id_2,String[] maxslot) {
        context = mContext;
        this.hasslots=hasslots;
        this.valetid=id_2;
        this.areaname=areaname;
        this.areaid=areaid;
        activity=c;
        this.available_slots=available_slots;
        this.maxslot=maxslot;
    }


    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.area_list, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        holder.area.setText(areaname[position]);
        holder.area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Areas without individual slots only show their capacity; others open the slot list
                if (hasslots[position].equals("0")){
                    // Passes the area's "uid" value as id, together with the display strings for
                    // the dialog.
                    showavailablespacewindow(areaid[position],areaname[position],available_slots[position],maxslot[position]);
                }else{
                // The slot fragment receives valetid, areaid and areaname as string arguments.
                Fragment fragment = new ParkingSlot_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("valetid", valetid);
                bundle.putString("areaid", areaid[position]);
                bundle.putString("areaname", areaname[position]);

                fragment.setArguments(bundle);

                // The activity is cast to FragmentActivity. The tag string is passed through to
                // changemainFragment unchanged.
                Utilities.getInstance(activity).changemainFragment(fragment,"AssetInspection_MainFragment",(FragmentActivity) activity);}
            }
        });
    }

    public void showavailablespacewindow(String id, String first, String availableslot, String maxslot) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.available_slots_fragment);
        // Not cancelable, so back and outside touches do nothing. Only the cancel and next views
        // close it.
        dialog.setCancelable(false);

        TextView area=dialog.findViewById(R.id.txtarea);
        TextView cancel=dialog.findViewById(R.id.txtcancel);
        TextView max=dialog.findViewById(R.id.txtmax);
        TextView available=dialog.findViewById(R.id.txtavailable);
        TextView next=dialog.findViewById(R.id.txtnext);

        area.setText(first);
        max.setText(maxslot);
        available.setText(availableslot);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so only the progress dialog shows
                // during the call.
                dialog.dismiss();
                updaterequest (id);
            }
        });


        dialog.show();

    }


    /**
     * Builds fresh helpers on every call instead of holding them as fields.
     */
    public void updaterequest(String id) {
        AppUtils utils = new AppUtils(context);
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        APIServices apiInterface = RetrofitClient.getClient().create(APIServices.class);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl = utils.getBaseurl();
        // The valet id becomes the last path segment of the URL.
        String url = baseurl + "api/admin/valet_parking/valet_parking/" + valetid;
        DeCryptor deCryptor = new DeCryptor();
        String token = deCryptor.doDecryption(sharedPrefManager.getSPToken(), context);
        // Sends the area id and the literal "0" with the token.
        apiInterface.updatevaletnoslot(token, url,id,"0").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only 201 counts as success; other codes close the progress dialog and show a message.
                if (response.code() == 201) {
                    // Success dialog. Leaving it requires OK, because it is not cancelable.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);
                    Button ok = (Button) dialog.findViewById(R.id.ok);
                    TextView textView = (TextView) dialog.findViewById(R.id.errormsg);
                    textView.setText("Valet Booking Updated");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Returns to the main valet-parking screen with an empty argument
                            // bundle.
                            Fragment fragment = new Valet_parking_mainfragment();
                            Bundle bundle = new Bundle();
                            fragment.setArguments(bundle);
                            Utilities.getInstance(context).changemainFragment(fragment, "AssetInspection_MainFragment",
                                    (FragmentActivity) context);
                            dialog.cancel();
                        }
                    });
                    dialog.show();

                }else{
                    // The error body is closed to release the underlying HTTP connection.
                    ResponseBody errors=response.errorBody();
                    if (errors != null) {
                        errors.close();
                    }
                    Toast.makeText(context, "Valet Booking Not Updated", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures show the same message as a non-201 reply.
                progressDialog.dismiss();
                Toast.makeText(context, "Valet Booking Not Updated", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes only from areaid, so a shorter parallel array would throw on bind.
        return areaid.length;
    }

    /**
     * Holds the row's name view, looked up once per holder.
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder {
        TextView area;
        ImageView slotView;

        public AreaViewHolder(View view) {
            super(view);

            area=view.findViewById(R.id.txtarea);
        }
    }
}
