/*
 * Binds a list of Gson JsonObject valet records to RecyclerView cards that show the vehicle
 * number, tag, colour, model and make, guest name and type, a front image and a dial button.
 * onCreateViewHolder inflates a card and DetailsViewHolder caches its views. onBindViewHolder
 * reads the record at the bound position, fills those views, and builds image URLs by appending a
 * token query parameter taken from the decrypted stored token. Tapping a card checks the record's
 * "status" and opens ParkingAreaFragment for Pending, or Valet_return_fragment for Parked and
 * Returned, passing fields in a Bundle through Utilities.changemainFragment. addItems appends to
 * the same list that binding and getItemCount read.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Each JsonObject in vehiclelist is one card, and getItemCount follows the list's size, so
 * position indexes straight into it.
 */
public class Vehiclelist_adapter extends RecyclerView.Adapter<Vehiclelist_adapter.DetailsViewHolder> {

    /**
     * Used to inflate holders, start Glide loads, build dialogs and launch the dial intent.
     */
    Context context;
    /**
     * Must be a FragmentActivity, because every card-click branch casts it for fragment
     * navigation; it is also passed to ImageLoader.
     */
    Activity activity;
    JsonArray jsonArray;
    /**
     * The constructor replaces this initial list with the caller's list object, so addItems
     * appends to that same list.
     */
    ArrayList<JsonObject> vehiclelist = new ArrayList<>();

    public Vehiclelist_adapter(Context context, Activity activity, ArrayList<JsonObject> vehiclelist) {
        this.context = context;
        this.activity = activity;
        this.vehiclelist = vehiclelist;
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the returned view itself; parent is
        // still passed so the layout params from the XML apply.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehiclelist_adapter_layout, parent, false);
        DetailsViewHolder viewHolder = new DetailsViewHolder(listItem,context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final DetailsViewHolder holder, final int position) {
        AppUtils appUtils = new AppUtils(context);
        ArrayList complaintimages = new ArrayList();
        ArrayList bodyImages = new ArrayList();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);

        // The "mobile_number" key must be present. A JSON null hides the dial button, and any
        // other value shows it and wires the dial action.
        if (vehiclelist.get(position).get("mobile_number").isJsonNull() ) {
            holder.btncall.setVisibility(View.GONE);
        }else{
            holder.btncall.setVisibility(View.VISIBLE);
            holder.btncall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call.
                    // For example, "12345" becomes the URI "tel:12345".
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+vehiclelist.get(position).get("mobile_number").getAsString()));
                    context.startActivity(intent);
                }
            });
        }

        // When the key is absent, the vehicle number view is not set here; a nested "vehicle"
        // object below can still set it.
        if (vehiclelist.get(position).has("vehicle_number")) {
            holder.txtvehicleno.setText(vehiclelist.get(position).get("vehicle_number").getAsString());
        }

        // The tag row is shown only for a non-null tag_number; otherwise the whole row is hidden,
        // not just left empty.
        if (!vehiclelist.get(position).get("tag_number").isJsonNull()){
            holder.taglyt.setVisibility(View.VISIBLE);
            holder.txttagno.setText(vehiclelist.get(position).get("tag_number").getAsString());
        }else{
            holder.taglyt.setVisibility(View.GONE);
        }

        String vehicleInfo = "";

        // The presence of "make" is the only test, but colour and model are read as well, so all
        // three must be present. Colour "Red", model "Civic" and make "Honda" give "Red
        // Civic\nHonda".
        if (vehiclelist.get(position).has("make")) {
            vehicleInfo = vehiclelist.get(position).get("colour").getAsString() + " "+
                    vehiclelist.get(position).get("model").getAsString() + "\n" +
                    vehiclelist.get(position).get("make").getAsString();
        }

        // A nested "vehicle" object overrides both the summary text and the vehicle number taken
        // from the top level. If "vehicle" exists but is not an object, such as a JSON null, the
        // top-level values stay.
        if (vehiclelist.get(position).has("vehicle")) {
            if (vehiclelist.get(position).get("vehicle").isJsonObject()){
                JsonObject jsonObject = vehiclelist.get(position).get("vehicle").getAsJsonObject();
                vehicleInfo = jsonObject.get("colour").getAsString() + " "+
                        jsonObject.get("model").getAsString() + "\n" +
                        jsonObject.get("make").getAsString();
                holder.txtvehicleno.setText(jsonObject.get("vehicle_number").getAsString());
            }

        }

        // The text is empty when neither the top level nor a nested object supplied make, model
        // and colour.
        holder.txtvehicle.setText(vehicleInfo);

        holder.txtname.setText(vehiclelist.get(position).get("guest_name").getAsString());

        String finalViewimage = "";

        // Only the first element of front_view_image is used. The token is the decrypted stored
        // token split on spaces, taking the second part, so the decrypted text needs at least two
        // parts. A decrypted "A B" gives the suffix "?token=B".
        if (vehiclelist.get(position).get("front_view_image").isJsonArray() && vehiclelist.get(position).getAsJsonArray("front_view_image").size() > 0){
            JsonArray jsonArray = vehiclelist.get(position).getAsJsonArray("front_view_image");
            finalViewimage = jsonArray.get(0).getAsJsonObject().get("url").getAsString()+"?token="+new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),context).split(" ")[1];
            Glide.with(context).load(finalViewimage).into(holder.carimg);
            // A fresh copy is needed because finalViewimage is reassigned, and Java lets an
            // anonymous class capture only effectively final locals.
            String finalViewimage1 = finalViewimage;
            holder.carimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The tapped image opens in a full-screen, light-themed, untitled dialog,
                    // loaded into the fullsizeimage layout by ImageLoader instead of Glide.
                    final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.fullsizeimage);

                    ImageView imageView = dialog.findViewById(R.id.enlargedImage);

                    ImageLoader imageLoader = new ImageLoader(context);
                    imageLoader.DisplayImage(finalViewimage1, activity, imageView);
                    dialog.show();
                }
            });


        }else{
            // A recycled holder would otherwise keep the previous record's image and its
            // enlarge-on-tap listener.
            Glide.with(context).clear(holder.carimg);
            holder.carimg.setOnClickListener(null);
        }

        // Only the first complaint image is kept. These lists are rebuilt on every bind and
        // captured by the card click listener for the Returned branch.
        if (vehiclelist.get(position).get("complaint_images").isJsonArray()){
            JsonArray jsonArray = vehiclelist.get(position).getAsJsonArray("complaint_images");
            if (jsonArray.size()>0){
                complaintimages.add(jsonArray.get(0).getAsJsonObject().get("url").getAsString()+"?token="+new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),context).split(" ")[1]);
            }
        }


        // Every body image gets the same token suffix, decrypting the stored token again for each
        // URL. An empty or non-array value leaves bodyImages empty.
        if (vehiclelist.get(position).get("images").isJsonArray()) {
            JsonArray jsonArray = vehiclelist.get(position).getAsJsonArray("images");
            if (jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    bodyImages.add(jsonArray.get(i).getAsJsonObject().get("url").getAsString() + "?token=" + new DeCryptor().doDecryption(sharedPrefManager.getSPToken(), context).split(" ")[1]);
                }
            }
        }

        // The guest type is compared case-insensitively. "vip" shows the icon in place of the
        // text, and any other type is shown in brackets, so "Regular" becomes "[Regular]".
        if (vehiclelist.get(position).get("guest_type").getAsString().equalsIgnoreCase("vip")) {
            holder.imgvip.setVisibility(View.VISIBLE);
            holder.txtguesttype.setVisibility(View.GONE);
        }else{
            holder.txtguesttype.setText("[" + vehiclelist.get(position).get("guest_type").getAsString() + "]");
            holder.imgvip.setVisibility(View.GONE);
            holder.txtguesttype.setVisibility(View.VISIBLE);
        }

        // Holds the front image URL for the click listener; it stays "" when the record has no
        // front image.
        String finalViewimage2 = finalViewimage;
        holder.mainlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The status match ignores case. A status other than Pending, Parked or Returned
                // makes the tap do nothing.
                if (vehiclelist.get(position).get("status").getAsString().equalsIgnoreCase("Pending")){
                    Fragment fragment = new ParkingAreaFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id",vehiclelist.get(position).get("id").getAsString());
                    // Like the card, a nested "vehicle" object is preferred over the top level.
                    JsonObject vehicleSource = vehiclelist.get(position).has("vehicle") && vehiclelist.get(position).get("vehicle").isJsonObject() ? vehiclelist.get(position).getAsJsonObject("vehicle") : vehiclelist.get(position);
                    bundle.putString("vehicle_number",vehicleSource.get("vehicle_number").getAsString());
                    bundle.putString("make",vehicleSource.get("make").getAsString());
                    bundle.putString("model",vehicleSource.get("model").getAsString());
                    bundle.putString("colour",vehicleSource.get("colour").getAsString());
                    fragment.setArguments(bundle);

                    // All three branches pass the same tag to changemainFragment.
                    Utilities.getInstance(activity).changemainFragment(fragment,"AssetInspection_MainFragment",(FragmentActivity) activity);

                }else if (vehiclelist.get(position).get("status").getAsString().equalsIgnoreCase("Parked")){
                    // The Parked branch passes guest, parking, driver and body-inspection details
                    // to the return screen.
                    Fragment fragment = new Valet_return_fragment();
                    Bundle bundle = new Bundle();
                    // Unlike the card, this text is read only from top-level fields, in make,
                    // model, colour order and separated by spaces, for example "Honda Civic Red".
                    String vehicleinfo = vehiclelist.get(position).get("make").getAsString() + " " + vehiclelist.get(position).get("model").getAsString() + " " + vehiclelist.get(position).get("colour").getAsString();
                    if (!vehiclelist.get(position).get("tag_number").isJsonNull()){
                        bundle.putString("tag_number",vehiclelist.get(position).get("tag_number").getAsString());
                    }else{
                        bundle.putString("tag_number","");
                    }
                    // driver_id is read without a null check, so a Parked record must carry a
                    // non-null value.
                    bundle.putString("parkedby",vehiclelist.get(position).get("driver_id").getAsString());
                    if (!vehiclelist.get(position).get("driver_phone").isJsonNull()){
                        bundle.putString("parkedbyphone",vehiclelist.get(position).get("driver_phone").getAsString());
                    }else{
                        bundle.putString("parkedbyphone","");
                    }
                    if (!vehiclelist.get(position).get("returned_by_phone").isJsonNull()){
                        bundle.putString("returnedbyphone",vehiclelist.get(position).get("returned_by_phone").getAsString());
                    }else{
                        bundle.putString("returnedbyphone","");
                    }
                    bundle.putString("status",vehiclelist.get(position).get("status").getAsString());
                    // Name and type are joined, so guest_name "X" and guest_type "VIP" give "X -
                    // VIP"; guest_type is also passed on its own below.
                    bundle.putString("guest_name",vehiclelist.get(position).get("guest_name").getAsString()+ " - " + vehiclelist.get(position).get("guest_type").getAsString());
                    bundle.putString("vehicleinfo",vehicleinfo);
                    bundle.putString("guest_type",vehiclelist.get(position).get("guest_type").getAsString());
                    // For a null vehicle_type the key is left out of the bundle entirely rather
                    // than set to "".
                    if (!vehiclelist.get(position).get("vehicle_type").isJsonNull()){
                        bundle.putString("vehicle_type",vehiclelist.get(position).get("vehicle_type").getAsString());
                    }
                    bundle.putString("createdat",vehiclelist.get(position).get("created_at").getAsString());
                    // With both an area id and a slot id, area becomes "areaName - slotName", for
                    // example "P1 - S4". With only an area id it is the area name. Every other
                    // case, including a slot without an area, gives "".
                    if (!vehiclelist.get(position).get("parking_area_id").isJsonNull() && !vehiclelist.get(position).get("parking_slot_id").isJsonNull()){
                        bundle.putString("area",vehiclelist.get(position).get("parking_area_name").getAsString()+" - "+vehiclelist.get(position).get("parking_slot_name").getAsString());
                    }else if (!vehiclelist.get(position).get("parking_area_id").isJsonNull()  && vehiclelist.get(position).get("parking_slot_id").isJsonNull()){
                        bundle.putString("area",vehiclelist.get(position).get("parking_area_name").getAsString());
                    }else{
                        bundle.putString("area","");
                    }
                    bundle.putString("vehicle_number",vehiclelist.get(position).get("vehicle_number").getAsString());
                    // A JSON null "mobile_number" is passed as "", like the other nullable phone
                    // fields.
                    if (!vehiclelist.get(position).get("mobile_number").isJsonNull()){
                        bundle.putString("mobile_number",vehiclelist.get(position).get("mobile_number").getAsString());
                    }else{
                        bundle.putString("mobile_number","");
                    }
                    bundle.putString("bodyinfo",vehiclelist.get(position).get("vehicle_body_details").getAsString());
                    bundle.putString("valuables",vehiclelist.get(position).get("valuables_in_vehicle").getAsString());
                    bundle.putString("id",vehiclelist.get(position).get("id").getAsString());
                    // The body image URLs built during binding are passed, each already carrying
                    // the token suffix.
                    bundle.putStringArrayList("bodyimages",bodyImages);
                    bundle.putString("imageurl", finalViewimage2);
                    fragment.setArguments(bundle);

                    Utilities.getInstance(activity).changemainFragment(fragment,"AssetInspection_MainFragment",(FragmentActivity) activity);

                }else if (vehiclelist.get(position).get("status").getAsString().equalsIgnoreCase("Returned")){
                    Fragment fragment = new Valet_return_fragment();
                    Bundle bundle = new Bundle();
                    String vehicleinfo = vehiclelist.get(position).get("make").getAsString() + " " + vehiclelist.get(position).get("model").getAsString() + " " + vehiclelist.get(position).get("colour").getAsString();
                    if (!vehiclelist.get(position).get("tag_number").isJsonNull()){
                        bundle.putString("tag_number",vehiclelist.get(position).get("tag_number").getAsString());
                    }else{
                        bundle.putString("tag_number","");
                    }
                    bundle.putString("bodyinfo",vehiclelist.get(position).get("vehicle_body_details").getAsString());
                    bundle.putString("valuables",vehiclelist.get(position).get("valuables_in_vehicle").getAsString());
                    bundle.putString("parkedby",vehiclelist.get(position).get("driver_id").getAsString());
                    bundle.putString("status",vehiclelist.get(position).get("status").getAsString());
                    // payment_remarks, returned_by, duration, payment_mode and amount_collected
                    // are read without null checks, so a Returned record needs all of them
                    // non-null.
                    bundle.putString("remarks",vehiclelist.get(position).get("payment_remarks").getAsString());
                    bundle.putString("returned",vehiclelist.get(position).get("returned_by").getAsString());
                    if (!vehiclelist.get(position).get("vehicle_type").isJsonNull()){
                        bundle.putString("vehicle_type",vehiclelist.get(position).get("vehicle_type").getAsString());
                    }
                    // As with vehicle_type, a null complaint_remarks leaves the "complaint" key
                    // out of the bundle.
                    if (!vehiclelist.get(position).get("complaint_remarks").isJsonNull()){
                        bundle.putString("complaint",vehiclelist.get(position).get("complaint_remarks").getAsString());
                    }
                    bundle.putStringArrayList("complaintimages",complaintimages);
                    bundle.putStringArrayList("bodyimages",bodyImages);
                    // Here mobile_number is read without a null check, so a Returned record needs
                    // a non-null number.
                    bundle.putString("mobile_number",vehiclelist.get(position).get("mobile_number").getAsString());
                    bundle.putString("duration",vehiclelist.get(position).get("duration").getAsString());
                    bundle.putString("payment_mode",vehiclelist.get(position).get("payment_mode").getAsString());
                    bundle.putString("amount",vehiclelist.get(position).get("amount_collected").getAsString());
                    bundle.putString("guest_type",vehiclelist.get(position).get("guest_type").getAsString());
                    if (!vehiclelist.get(position).get("driver_phone").isJsonNull()){
                        bundle.putString("parkedbyphone",vehiclelist.get(position).get("driver_phone").getAsString());
                    }else{
                        bundle.putString("parkedbyphone","");
                    }
                    if (!vehiclelist.get(position).get("returned_by_phone").isJsonNull()){
                        bundle.putString("returnedbyphone",vehiclelist.get(position).get("returned_by_phone").getAsString());
                    }else{
                        bundle.putString("returnedbyphone","");
                    }
                    bundle.putString("guest_name",vehiclelist.get(position).get("guest_name").getAsString()+ " - " + vehiclelist.get(position).get("guest_type").getAsString());
                    bundle.putString("vehicleinfo",vehicleinfo);
                    bundle.putString("createdat",vehiclelist.get(position).get("created_at").getAsString());
                    if (!vehiclelist.get(position).get("parking_area_id").isJsonNull() && !vehiclelist.get(position).get("parking_slot_id").isJsonNull()){
                        bundle.putString("area",vehiclelist.get(position).get("parking_area_name").getAsString()+" - "+vehiclelist.get(position).get("parking_slot_name").getAsString());
                    }else if (!vehiclelist.get(position).get("parking_area_id").isJsonNull()  && vehiclelist.get(position).get("parking_slot_id").isJsonNull()){
                        bundle.putString("area",vehiclelist.get(position).get("parking_area_name").getAsString());
                    }else{
                        bundle.putString("area","");
                    }
                    bundle.putString("vehicle_number",vehiclelist.get(position).get("vehicle_number").getAsString());
                    bundle.putString("id",vehiclelist.get(position).get("id").getAsString());
                    bundle.putString("imageurl", finalViewimage2);
                    fragment.setArguments(bundle);

                    Utilities.getInstance(activity).changemainFragment(fragment,"AssetInspection_MainFragment",(FragmentActivity) activity);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Appends without removing duplicates, then notifyDataSetChanged rebinds every visible card,
     * not just the new ones.
     */
    public void addItems(ArrayList<JsonObject> jsonArray) {
        vehiclelist.addAll(jsonArray);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vehiclelist.size();
    }

    /**
     * Caches the card's views once per holder, so each bind sets values without repeating the
     * lookups.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        ImageView carimg;
        TextView txttagno,txtvehicleno,txtname,txtvehicle,txtguesttype;
        LinearLayout mainlyt,taglyt;
        Context context;
        LinearLayout btncall;
        ImageView btn_edtevent, imgvip;

        /**
         * The ids are looked up in the inflated vehiclelist_adapter_layout view, and each must
         * exist there for binding to work.
         */
        public DetailsViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;

            carimg = itemView.findViewById(R.id.carimg);
            taglyt = itemView.findViewById(R.id.taglyt);
            imgvip = itemView.findViewById(R.id.imgvip);
            mainlyt = itemView.findViewById(R.id.mainlyt);
            txttagno = itemView.findViewById(R.id.txttagno);
            txtvehicleno = itemView.findViewById(R.id.txtvehicleno);
            txtname = itemView.findViewById(R.id.txtname);
            btncall = itemView.findViewById(R.id.btncall);
            txtvehicle = itemView.findViewById(R.id.txtvehicle);
            txtguesttype = itemView.findViewById(R.id.txtguesttype);

        }
    }
}
