/*
 * Lists assets from a set of parallel string lists, one row per index, and colours each row red
 * when its barcode is null or empty and green otherwise. The row count comes from assetid, and a
 * bind or tap reads index position from the other lists, so each must be at least as long as
 * assetid. Tapping a row stores that asset's fields through AppUtils, then starts a portrait QR
 * scan with ZXing's IntentIntegrator, and the result is delivered to the activity passed in.
 * viewDialogBox builds a separate dialog that shows a scanned code against a manufacturer serial.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Model.AssetVerification_model;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;

public class TaggedAsset_adapter extends RecyclerView.Adapter<TaggedAsset_adapter.DetailsViewHolder> {

    Context context;
    Activity activity;
    int tagged=0,untagged=0;
    ArrayList<String> manufacturer,subloc=new ArrayList<>(), manuslno=new ArrayList<>(), assetname = new ArrayList<>(),assetcolor = new ArrayList<>(),
            assetid = new ArrayList<>(), assetbarcode = new ArrayList<>(),id_2= new ArrayList<>(),
            assetdes = new ArrayList<>(),usedby=new ArrayList<>(),custodian=new ArrayList<>(),rfc=new ArrayList<>(),hostname=new ArrayList<>(),categoryid=new ArrayList<>(), groupid= new ArrayList<>(), subcategoryid= new ArrayList<>(), typeid=new ArrayList<>(),status = new ArrayList<>();
    String locid,sunlocid,userid, newdate, entrydate, qty,st="",divisionid,devicetype,companyid;
    AssetVerification_model assetVerificationModel = null;

    /**
     * Each list is kept by reference, not copied, so later changes made by the caller show up on
     * the next bind.
     */
    public TaggedAsset_adapter(Activity activity, Context context, ArrayList<String> assetid,
                               ArrayList<String> assetname, ArrayList<String> assetdes, ArrayList<String> assetbarcode, ArrayList<String> assetcolor,
                               String companyid, String divisionid,String locid,String sunlocid, String devicetype, String userid, String newdate, String entrydate, String qty,
                               ArrayList<String> rfc, ArrayList<String> custodian,ArrayList<String>usedby, ArrayList<String>id_2,ArrayList<String>categoryid,
                               ArrayList<String>subcategoryid,ArrayList<String>typeid,ArrayList<String>groupid,ArrayList<String>status,
                               ArrayList<String>manuslno,ArrayList<String>subloc,ArrayList<String>manufacturer,ArrayList<String> hostname) {
        this.context = context;
        this.activity = activity;
        this.manufacturer=manufacturer;
        this.id_2=id_2;
        this.subloc=subloc;
        this.manuslno=manuslno;
        this.categoryid=categoryid;
        this.hostname=hostname;
        this.subcategoryid=subcategoryid;
        this.typeid=typeid;
        this.groupid=groupid;
        this.status=status;
        this.assetid = assetid;
        this.custodian = custodian;
        this.usedby=usedby;
        this.assetname = assetname;
        this.rfc=rfc;
        this.assetdes = assetdes;
        this.assetbarcode = assetbarcode;
        this.assetcolor = assetcolor;
        this.companyid = companyid;
        this.locid = locid;
        this.sunlocid = sunlocid;
        this.devicetype = devicetype;
        this.divisionid=divisionid;
        this.userid = userid;
        this.newdate = newdate;
        this.entrydate = entrydate;
        this.qty = qty;
    }


    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.asset_taggedadapterlayout, parent, false);
        return new DetailsViewHolder(view, context);

    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position1) {

        // The holder's adapter position is used instead of the parameter. The click listener below
        // captures this value, so it stays fixed at the moment of binding.
        int position=holder.getAdapterPosition();


        // An empty sunlocid makes every row show its own sublocation, for example Sublocation :
        // Store 2. Any other value hides that line.
        if(sunlocid.equals("")){
            holder.txt_subloc.setVisibility(View.VISIBLE);

            holder.txt_subloc.setText("Sublocation : " +subloc.get(position) );
        }

        else{
            holder.txt_subloc.setVisibility(View.GONE);
        }

        // A null or empty manufacturer serial hides this line. Otherwise the line reads Mfg Slno :
        // followed by the serial.
        if (manuslno.get(position)!=null && !manuslno.get(position).equals("")){
            holder.txt_manu.setText("Mfg Slno : " + manuslno.get(position));
        }
        else{
            holder.txt_manu.setVisibility(View.GONE);
        }

        // hostname entries must be non-null, because equals is called on them directly. An empty
        // entry hides the host line.
        if (hostname.get(position).equals("")){
            holder.assethostname.setVisibility(View.GONE);
        }
        else{
            holder.assethostname.setText("Host Name : " + hostname.get(position));
        }


        holder.txt_name.setText(assetname.get(position));
        // manufacturer entries must be non-null. A non-empty one is appended in brackets, so Pump
        // with Brand is shown as Pump ( Brand ).
        if(!manufacturer.get(position).equals("")){
            holder.txt_name.setText(assetname.get(position) +" ( " + manufacturer.get(position) +" )");
        }
        // A null barcode shows only the rfc value. An empty barcode still adds the separator, so
        // R1 with an empty barcode gives R1  -  .
        if(assetbarcode.get(position)==null){
            holder.txt_des.setText(rfc.get(position));
        }else{
            holder.txt_des.setText(rfc.get(position) + "  -  " + assetbarcode.get(position));
        }

        // The colour shows whether the asset has a barcode and is applied to all five text lines.
        // getColor with a theme argument needs API level 23 or later.
        if(assetbarcode.get(position)==null || assetbarcode.get(position).equals("")){
            holder.txt_subloc.setTextColor(context.getResources().getColor(R.color.red_1, null));
            holder.txt_name.setTextColor(context.getResources().getColor(R.color.red_1, null));
            holder.txt_des.setTextColor(context.getResources().getColor(R.color.red_1, null));
            holder.txt_manu.setTextColor(context.getResources().getColor(R.color.red_1, null));
            holder.assethostname.setTextColor(context.getResources().getColor(R.color.red_1, null));
        }else{
            holder.txt_subloc.setTextColor(context.getResources().getColor(R.color.green_2, null));
            holder.txt_manu.setTextColor(context.getResources().getColor(R.color.green_2, null));
            holder.txt_name.setTextColor(context.getResources().getColor(R.color.green_2, null));
            holder.txt_des.setTextColor(context.getResources().getColor(R.color.green_2, null));
            holder.assethostname.setTextColor(context.getResources().getColor(R.color.green_2, null));
        }

        // A new listener is set on each bind and replaces the earlier one, so a reused holder acts
        // on its current row.
        holder.lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The tapped asset's fields are stored through AppUtils before the scan
                    // starts, so they are already in place when the activity receives the scan
                    // result.
                    AppUtils utils=new AppUtils(context);
                    utils.setTagrfc(rfc.get(position));
                    utils.setTagserial(manuslno.get(position));
                    utils.setTagsubcatid(subcategoryid.get(position));
                    utils.setTagcatid(categoryid.get(position));
                    utils.setTagassetname(assetname.get(position));
                    utils.setTaggroup(groupid.get(position));
                    utils.setTaghashid(id_2.get(position));
                    utils.setTagst(status.get(position));
                    utils.setTagtypeid(typeid.get(position));
                    utils.setTagbarcode(assetbarcode.get(position));


                    // Starts ZXing's scanner with orientation locked, using CaptureActivityPortait
                    // as the capture screen. The result is returned to the given activity's
                    // onActivityResult.
                    IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
                    intentIntegrator.setPrompt("Scan QR code");
                    intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
                    intentIntegrator.setOrientationLocked(true);
                    intentIntegrator.initiateScan();

            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count comes only from assetid, so every other list must be at least this long.
        return assetid.size();
    }

    /**
     * Holds the row's text lines, the tick image and the clickable container, all looked up once
     * per inflated row.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView txt_des,txt_name,txt_manu,txt_subloc,assethostname;
        ImageView img_tick;
        LinearLayout lyt;

        public DetailsViewHolder(View view, Context context) {
            super(view);
            this.context = context;

            assethostname = view.findViewById(R.id.assethostname);
            lyt = view.findViewById(R.id.lyt);
            txt_subloc = view.findViewById(R.id.assetsubloc);
            txt_manu = view.findViewById(R.id.assetmanu);
            txt_des  = view.findViewById(R.id.assetdata);
            img_tick  = view.findViewById(R.id.img_tick);
            txt_name = view.findViewById(R.id.assetname);

        }
    }

    /**
     * Shows a dialog built from the singledialog layout, with no title and a transparent window
     * background. The stored context must be able to host a window, such as an Activity. Because
     * setCancelable(false) blocks dismissal by the back key, the Cancel button is what closes it.
     */
    public void viewDialogBox(String rfidcode,String manuslno){
        // create custom alert box
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);

        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        TextView errormsg = dialog.findViewById(R.id.errormsg);
        // For example, rfidcode Q1 and manuslno S9 give Q1 is the QR Code scanned for the asset S9
        // . Press OK to continue.
        errormsg.setText(rfidcode + " is the QR Code scanned for the asset "+manuslno + " . Press OK to continue.");

        // OK currently has no action
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel closes the dialog and would also notify a cancel listener, but none is
                // set here.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, and RecyclerView pools reusable holders by
        // type, so a holder is only reused for a row at the same position. onCreateViewHolder
        // ignores the type and always inflates the same layout.
        return position;
    }
}
