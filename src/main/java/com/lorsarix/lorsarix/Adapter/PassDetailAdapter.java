/*
 * Binds visitor pass entries from a JSON array in one of two shapes, chosen by type. For "s" the
 * pass number comes from a nested pass_master object and any first image is shown; for any other
 * type it comes from a top-level pass_refno, and the photo loads only when the first image object
 * has a caption key. Image URLs carry a token query parameter taken from the decrypted stored
 * token, and tapping the photo opens a full-screen dialog that loads the same URL through
 * ImageLoader. The call icon opens the dialer with the visitor's mobile number. Check-in and
 * check-out times are reformatted for display, and a parse failure is rethrown unchecked.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PassDetailAdapter extends RecyclerView.Adapter<PassDetailAdapter.DetailsViewHolder> {

    /**
     * Row data; each element must be a JSON object.
     */
    JsonArray jsonArray;
    Context context;
    Activity activity;
    SharedPrefManager sharedPrefManager;
    /**
     * "s" selects the first binding branch and any other value the second; the comparison calls
     * equals on type, so it must not be null.
     */
    String type;

    public PassDetailAdapter(Context context,Activity activity,JsonArray jsonArray,String type){
        this.context=context;
        this.activity=activity;

        this.jsonArray=jsonArray;
        this.type=type;

        // Created once and read on each bind to fetch the stored token for image URLs.
        sharedPrefManager=new SharedPrefManager(context);

    }


    @NonNull
    @Override
    public PassDetailAdapter.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PassDetailAdapter.DetailsViewHolder detailsViewHolder = new PassDetailAdapter.DetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_request_preview, parent, false), context);
        return detailsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PassDetailAdapter.DetailsViewHolder holder, int position) {

        // Local formatters per bind avoid sharing SimpleDateFormat, which is not thread-safe. The
        // input form is "yyyy-MM-dd HH:mm:ss"; the output shows day, abbreviated month and year,
        // then the time, with Locale.US keeping month names in English whatever the device locale.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        DateFormat formatter_time = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss", Locale.US);

        new JsonObject();
        Date checkin;
        Date checkout;

        // getAsJsonObject throws if the element at this position is not a JSON object.
        JsonObject finalObj=jsonArray.get(position).getAsJsonObject();

        if(type.equals("s")){
            // A missing visitor_master key yields null here, and the has() call below then throws.
            JsonObject vismaster=finalObj.getAsJsonObject("visitor_master");

            if(vismaster.has("visitor_type")&&!vismaster.get("visitor_type").isJsonNull()){
                holder.txttype.setText(vismaster.get("visitor_type").getAsString());
            }
            // "image" must be present, or get() returns null and this throws. An empty array
            // is skipped, and the first entry must carry a "url".
            if(vismaster.get("image").isJsonArray() && vismaster.getAsJsonArray("image").size() > 0){
                JsonArray profile=vismaster.getAsJsonArray("image");
                // The decrypted token is split on spaces and only its second word is appended, so
                // a value "A B" gives "?token=B"; a token with no space throws
                // ArrayIndexOutOfBoundsException.
                String viewimage = profile.get(0).getAsJsonObject().get("url").getAsString()+"?token="+new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), context).split(" ")[1];

                // Glide loads asynchronously into the row's photo; viewimage is captured by the
                // click listener so the dialog shows the same URL.
                Glide.with(context).load(viewimage).into( holder.photo);
                holder.photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
                        // requestWindowFeature has to come before setContentView, or Android
                        // throws when the title feature is changed after content is set.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.fullsizeimage);

                        ImageView enlargedImage = (ImageView) dialog.findViewById(R.id.enlargedImage);

                        ImageLoader imageLoader = new ImageLoader(context);
                        imageLoader.DisplayImage(viewimage, activity, enlargedImage);

                        dialog.show();
                    }
                });
            }

            // visitor_name and visitor_mobile must be present and non-null, since getAsString on a
            // missing or JSON null value throws.
            holder.txtname.setText(finalObj.get("visitor_name").getAsString());
            holder.txtmob.setText(finalObj.get("visitor_mobile").getAsString());
            if(finalObj.has("sublocation_name")&&!finalObj.get("sublocation_name").isJsonNull()) {
                holder.txtsubloc.setText(finalObj.get("sublocation_name").getAsString());
                // Made visible explicitly because a recycled holder may have hidden it for an
                // earlier row.
                holder.lytsubloc.setVisibility(View.VISIBLE);

            }  else
            {
                holder.lytsubloc.setVisibility(View.GONE);
            }
            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // The number is read at click time from the captured row object. ACTION_DIAL
                    // only opens the dialer with the number filled in and does not place the call,
                    // so no call permission is involved.
                    callIntent.setData(Uri.parse("tel:" + finalObj.get("visitor_mobile").getAsString()));
                    context.startActivity(callIntent);
                }
            });



            // The "pass_master" key must exist. An explicit JSON null clears the pass number.
            if(!finalObj.get("pass_master").isJsonNull()){
                JsonObject passmst=finalObj.get("pass_master").getAsJsonObject();
                // pass_refno must exist inside pass_master when that object is present.
                holder.txtpass.setText(passmst.get("pass_refno").getAsString());
            }
            else{
                holder.txtpass.setText("");
            }
            try {
                // A null or empty time clears the field. A value not in "yyyy-MM-dd
                // HH:mm:ss" form raises ParseException.
                if(!finalObj.get("checkin_time").isJsonNull()&&!finalObj.get("checkin_time").getAsString().equals("")) {
                    checkin = formatter.parse(finalObj.get("checkin_time").getAsString());
                }
                else{
                    checkin=null;
                }
                // Both times are parsed before either is displayed, so a malformed checkout value
                // throws before the check-in text is updated.
                if(!finalObj.get("checkout_time").isJsonNull()&&!finalObj.get("checkout_time").getAsString().equals("")) {
                    checkout = formatter.parse(finalObj.get("checkout_time").getAsString());
                }
                else{
                    checkout=null;
                }


                if(checkin!=null) {
                    holder.txtintime.setText(formatter_time.format(checkin));
                }
                else{
                    holder.txtintime.setText("");
                }
                if(checkout!=null) {
                    holder.txtouttime.setText(formatter_time.format(checkout));
                }
                else{
                    holder.txtouttime.setText("");
                }

            } catch (ParseException e) {
                // Rethrowing as an unchecked exception lets the parse failure escape
                // onBindViewHolder, whose signature cannot declare ParseException.
                throw new RuntimeException(e);
            }
        }
        else {
            // Same nesting rule as above: visitor_master must be a JSON object with an image
            // member.
            JsonObject vismaster = finalObj.getAsJsonObject("visitor_master");

            if (vismaster.has("visitor_type") && !vismaster.get("visitor_type").isJsonNull()) {
                holder.txttype.setText(vismaster.get("visitor_type").getAsString());
            }
            if (vismaster.get("image").isJsonArray() && vismaster.getAsJsonArray("image").size() > 0) {
                JsonArray profile = vismaster.getAsJsonArray("image");
                JsonObject imgobj = profile.get(0).getAsJsonObject();
                // Only the presence of a caption key matters, not its value; when it is absent the
                // photo is cleared instead of loaded.
                if (imgobj.has("caption")) {

                    String viewimage = imgobj.get("url").getAsString() + "?token=" + new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), context).split(" ")[1];
                    Glide.with(context).load(viewimage).into(holder.photo);
                    holder.photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.fullsizeimage);

                            ImageView enlargedImage = (ImageView) dialog.findViewById(R.id.enlargedImage);

                            ImageLoader imageLoader = new ImageLoader(context);
                            imageLoader.DisplayImage(viewimage, activity, enlargedImage);

                            dialog.show();
                        }
                    });

                }
                else {
                    // Clearing cancels any pending Glide load into this view, and removing the
                    // listener stops a recycled row from opening the previous row's image.
                    Glide.with(context).clear(holder.photo);
                    holder.photo.setOnClickListener(null);
                }
            }


            if(finalObj.has("sublocation_name")&&!finalObj.get("sublocation_name").isJsonNull()) {
                holder.txtsubloc.setText(finalObj.get("sublocation_name").getAsString());
                holder.lytsubloc.setVisibility(View.VISIBLE);

            }  else
            {
                holder.lytsubloc.setVisibility(View.GONE);
            }

            // In this shape pass_refno sits on the row object itself, and the key must exist.
            if(!finalObj.get("pass_refno").isJsonNull()){
                holder.txtpass.setText(finalObj.get("pass_refno").getAsString());
            }
            else{
                holder.txtpass.setText("");
            }


            holder.txtname.setText(finalObj.get("visitor_name").getAsString());
            holder.txtmob.setText(finalObj.get("visitor_mobile").getAsString());

            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + finalObj.get("visitor_mobile").getAsString()));
                    context.startActivity(callIntent);
                }
            });

                // Checkout is parsed only when check-in holds a value, so an empty check-in blanks
                // both fields even when a checkout time is set.
                if(!finalObj.get("checkin_time").isJsonNull()&&!finalObj.get("checkin_time").getAsString().equals("")) {
                    try {
                        checkin = formatter.parse(finalObj.get("checkin_time").getAsString());
                        if(!finalObj.get("checkout_time").isJsonNull()&&!finalObj.get("checkout_time").getAsString().equals("")) {
                            checkout = formatter.parse(finalObj.get("checkout_time").getAsString());

                        }
                        else{
                            checkout=null;
                        }

                        holder.txtintime.setText(formatter_time.format(checkin));
                        if(checkout!=null) {
                            holder.txtouttime.setText(formatter_time.format(checkout));

                        }
                        else{
                            holder.txtouttime.setText("");
                        }
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
            }
            else{
                holder.txtintime.setText("");
                holder.txtouttime.setText("");
            }


        }





    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // One row per array element.
        return jsonArray.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView txttype,txtpass,txtname,txtmob,txtintime,txtouttime,txtsubloc;
        ImageView photo,call;
        LinearLayout lytsubloc;

        public DetailsViewHolder(View itemView, Context context){
            super(itemView);
            this.context=context;
            lytsubloc=itemView.findViewById(R.id.lytsubloc);
            txtsubloc=itemView.findViewById(R.id.txtsubloc);
            txttype=itemView.findViewById(R.id.txttype);
            call=itemView.findViewById(R.id.imgcall);
            txtpass=itemView.findViewById(R.id.txtpass);
            photo=itemView.findViewById(R.id.photo);
            txtname=itemView.findViewById(R.id.txtname);
            txtintime=itemView.findViewById(R.id.txtintime);
            txtmob=itemView.findViewById(R.id.txtmob);
            txtouttime=itemView.findViewById(R.id.txtouttime);

        }
    }
}
