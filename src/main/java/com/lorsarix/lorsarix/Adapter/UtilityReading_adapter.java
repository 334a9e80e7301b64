/*
 * Lists utility meter readings, showing each reading's asset, actual reading, date, consumption
 * type and reference. Tapping a row flattens the reading's extra_reading JSON into two
 * index-aligned string lists: the parameter names resolved through pm_name, and their values as
 * text. Those lists are bundled with the reading's other fields, and the main fragment is replaced
 * by ViewUtilityReadingDetails through Utilities.changemainFragment. The reading list is the
 * caller's own, read by position at both bind and click time.
 */
package com.lorsarix.lorsarix.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Fragments.ViewUtilityReadingDetails;
import com.lorsarix.lorsarix.Model.UtilityReadingList;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UtilityReading_adapter extends RecyclerView.Adapter<UtilityReading_adapter.DetailsViewHolder> {

    Context context;
    /**
     * These fields are static, so every instance of the adapter shares them.
     */
    static Button cancel, ok;
    static TextView errormsg;

    TextView txtdate, txttime, txtusername, txtutilitycode, txtmeter, txtcurrentreading, txtactualreading, txtmultiplication,
            edt_desc;
    RadioButton radio_meter, radio_consumption;

    Activity activity;
    public static Dialog dialog;
    /**
     * This is the caller's list, held directly, so changes the caller makes show up here.
     */
    List<UtilityReadingList> utilityReading;

    /**
     * The argument order is context, list, activity. The context must be a FragmentActivity,
     * because the row tap casts it.
     */
    public UtilityReading_adapter(Context context, List<UtilityReadingList> taskList, Activity activity1) {
        this.context = context;
        activity = activity1;
        this.utilityReading = taskList;

    }

    @Override
    public UtilityReading_adapter.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.utilityreadingdetails1, parent, false);
        return new UtilityReading_adapter.DetailsViewHolder(v, context);

    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.asset.setText(utilityReading.get(position).getAsset());
        // setText has an int overload that means a resource id, so the reading is turned into text
        // first.
        holder.actualreading.setText(String.valueOf(utilityReading.get(position).getActualReading()));
        holder.readingdate.setText(utilityReading.get(position).getReadingDate());
        holder.type.setText(utilityReading.get(position).getConsumptionType());
        holder.txtref.setText(utilityReading.get(position).getRef());


        // The position captured at bind time is used for every lookup inside the click, so the
        // click reads whichever item sits at that index when tapped.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment view_fragment = new ViewUtilityReadingDetails();

                Bundle bundle = new Bundle();

                // These three lists are parallel by index: pm_name1 holds display names, extra
                // holds the raw keys of extra_reading, and extra2 holds the flattened values.
                ArrayList<String> pm_name1 = new ArrayList<>();
                ArrayList<String> extra=new ArrayList<>();
                ArrayList<String> extra2=new ArrayList<>();

                // Flatten each extra reading value to text and collect the names of the matching parameters
                if (!utilityReading.get(position).getExtra_reading().isJsonNull()) {
                    // Only a JSON object is flattened. A JSON null or any other shape leaves all
                    // three lists empty, and the details screen then receives empty lists.
                    if (utilityReading.get(position).getExtra_reading().isJsonObject()) {

                        JsonObject plan = utilityReading.get(position).getExtra_reading().getAsJsonObject();

                        for (Map.Entry<String, JsonElement> planentry : plan.entrySet()) {

                            if (planentry.getValue().isJsonPrimitive()) {
                                // A primitive becomes its text form, so a number 12.5 becomes
                                // "12.5" and a boolean true becomes "true".
                                extra2.add(String.valueOf(planentry.getValue().getAsString()));

                            } else if (planentry.getValue().isJsonArray()) {
                                // Array elements are joined with " , " only between items, so
                                // ["a","b"] gives "a , b" and [] gives "". Each element must be a
                                // primitive, since getAsString on a nested object throws
                                // UnsupportedOperationException.
                                String value = "";
                                for (int count = 0; count < planentry.getValue().getAsJsonArray().size(); count++) {
                                    value = value + planentry.getValue().getAsJsonArray().get(count).getAsString();

                                    if (count != planentry.getValue().getAsJsonArray().size() - 1) {
                                        value = value + " , ";
                                    }
                                }
                                extra2.add(value);


                            } else if (planentry.getValue().isJsonObject()) {

                                // Every member value is followed by " ,", and the final two
                                // characters are then cut. So {"x":"1","y":"2"} builds "1 ,2 ,"
                                // and trims it to "1 ,2". An empty object stays "" because its
                                // length is under 2.
                                String value = "";
                                for (Map.Entry<String, JsonElement> planentry2 : planentry.getValue().getAsJsonObject().entrySet()) {
                                    value = value + planentry2.getValue().getAsString();
                                    value = value + " ,";

                                }
                                if (value.length() >= 2) {
                                    value = value.substring(0, value.length() - 2);
                                }
                                extra2.add(value);

                            } else {
                                // Any other value, such as JSON null, still adds an empty string,
                                // so extra2 keeps one slot per key.
                                extra2.add("");
                            }
                            // The key is added after the value in every branch, so extra.get(i)
                            // always names extra2.get(i).
                            extra.add(planentry.getKey());
                        }
                        // When extra_reading is an object, pm_name must also be a JSON object.
                        // Otherwise getAsJsonObject throws IllegalStateException.
                        JsonObject exampleobj2 = utilityReading.get(position).getPm_name().getAsJsonObject();

                        // Names are added in extra's order, so each pairs with its value. A key
                        // with no name in pm_name is shown by its key, so the lists stay aligned.
                        for (int i = 0; i < extra.size(); i++) {
                            boolean found = false;
                            for (Map.Entry<String, JsonElement> exampleentry2 : exampleobj2.entrySet()) {

                                // Keys in a Gson JsonObject are unique, so each key adds at most
                                // one name here. For example, keys ["k1","k2"] with pm_name
                                // {"k1":"Voltage"} give the names ["Voltage","k2"].
                                if (extra.get(i).equals(exampleentry2.getKey())) {
                                    pm_name1.add(String.valueOf(exampleentry2.getValue().getAsString()));
                                    found = true;

                                }

                            }
                            if (!found) {
                                pm_name1.add(extra.get(i));
                            }

                        }

                    }


                }

                // "utilityname" and "utilityresponse" are read together as pairs with the same
                // index.
                bundle.putStringArrayList("utilityname", pm_name1);
                bundle.putStringArrayList("utilityresponse", extra2);
                bundle.putString("username",utilityReading.get(position).getUserId());
                bundle.putString("date",utilityReading.get(position).getReadingDate());
                bundle.putString("time",utilityReading.get(position).getReadingTime());
                bundle.putString("utilitymaster",utilityReading.get(position).getUtilityMaster());
                bundle.putString("asset",utilityReading.get(position).getAsset());
                // Numeric fields go through String.valueOf, so every value in the bundle is a
                // string.
                bundle.putString("reading",String.valueOf(utilityReading.get(position).getReading()));
                bundle.putString("multiplicationfactor",String.valueOf(utilityReading.get(position).getMultiplicationFactor()));
                bundle.putString("actualreading",String.valueOf(utilityReading.get(position).getActualReading()));
                bundle.putString("description",utilityReading.get(position).getDescription());
                bundle.putString("type",utilityReading.get(position).getConsumptionType());
                bundle.putString("ref",utilityReading.get(position).getRef());



                view_fragment.setArguments(bundle);

                // The tap throws ClassCastException if the context is not a FragmentActivity. The
                // fragment is added under the tag "WorkOrder_mainFragment".
                Utilities.getInstance(context).changemainFragment(view_fragment, "WorkOrder_mainFragment", (FragmentActivity) context);

            }
        });

    }

    @Override
    public int getItemCount() {
        return utilityReading.size();
    }


    /**
     * Looks up the row's views once per inflated layout. imgview is the clickable container that
     * opens the details screen.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        TextView asset, readingdate, actualreading, type,txtref;
        LinearLayout imgview;
        Context context;

        public DetailsViewHolder(@NonNull View v, Context context1) {
            super(v);
            this.context = context1;
            txtref=v.findViewById(R.id.txtref);
            asset = v.findViewById(R.id.txt_asset);
            readingdate = v.findViewById(R.id.txt_readingdate);
            actualreading = v.findViewById(R.id.txt_actual);
            type = v.findViewById(R.id.txt_type);
            imgview = v.findViewById(R.id.imgview);


        }
    }
}
