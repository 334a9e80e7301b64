/*
 * Shows work-order rows in a RecyclerView and, when a row's image icon is tapped, turns that
 * order's image documents into URLs and pages through them in a dialog. onCreateViewHolder
 * inflates the row, and DetailsViewHolder caches its views. onBindViewHolder fills those views
 * from the WorkOrderDetails at that position and attaches the click handler. On every click the
 * handler rebuilds the shared imagelist field, filters documents through getFileExtension, and
 * hands the result to showImageDialog, which keeps its own current index and navigation buttons.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Model.AssetAudits;
import com.lorsarix.lorsarix.Model.WorkOrderDetails;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PmCali_listAdapter extends RecyclerView.Adapter<PmCali_listAdapter.DetailsViewHolder> {
    Context context;
    Activity activity;
    List<WorkOrderDetails> workOrderDetails;
    List<AssetAudits> assetAudits;
    ArrayList<String> name;
    ArrayList<String> username;
    ArrayList<String> createdat;
    List<String> imagelist;

    public PmCali_listAdapter(Activity activity, Context context, List<WorkOrderDetails> workOrderDetails) {
        this.context = context;
        this.activity = activity;
        this.workOrderDetails = workOrderDetails;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pmcali_list_item, parent, false);
        return new DetailsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {

        holder.txtcreated.setText("[Created at : " + workOrderDetails.get(position).getCreatedAt() + "]");

        holder.txtwo.setText(workOrderDetails.get(position).getRef());

        // The status text is shown as it is. Only an exact, case-sensitive "Completed" gets black
        // text; every other status, including a lower-case "completed", is shown in the red_1
        // color.
        if (workOrderDetails.get(position).getWorkStatus().equals("Completed")) {
            holder.txtstatus.setText(workOrderDetails.get(position).getWorkStatus());
            holder.txtstatus.setTextColor(context.getResources().getColor(R.color.color_black,null));
        } else {
            holder.txtstatus.setText(workOrderDetails.get(position).getWorkStatus());
            holder.txtstatus.setTextColor(context.getResources().getColor(R.color.red_1,null));
        }

        holder.txtstatusdate.setText(workOrderDetails.get(position).getStatusDate());
        // Cleared first because holders are recycled. Without this, a row with no technician or
        // supplier would keep the name from the row it last showed.
        holder.txttech.setText("");
        // The type is compared ignoring case. For any value other than "internal" or "external",
        // techlabel is not set here and txttech stays empty.
        if (workOrderDetails.get(position).getWorkorderType().equalsIgnoreCase("internal")) {
            holder.techlabel.setText("Technician");
            // When the id is null, txttech stays empty.
            if (workOrderDetails.get(position).getTechnicianId()!=null){
                holder.txttech.setText(workOrderDetails.get(position).getTechnicianId());
            }
        } else if (workOrderDetails.get(position).getWorkorderType().equalsIgnoreCase("external")) {
            holder.techlabel.setText("Supplier");
            if (workOrderDetails.get(position).getSuppliers_name()!=null) {
                holder.txttech.setText(workOrderDetails.get(position).getSuppliers_name());
            }
        }

        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list is built on each tap, so images from a previously tapped row never
                // appear in this dialog.
                imagelist = new ArrayList<>();
                // Only a JSON object of documents is read. An array, JSON null or primitive leaves
                // the list empty, and the tap ends in the "Image not available" toast. Entries
                // inside the object that are not objects themselves are skipped by the check
                // below.
                if(workOrderDetails.get(position).getDocuments().isJsonObject()) {
                    JsonObject docsobj = workOrderDetails.get(position).getDocuments().getAsJsonObject();

                    Set<String> jsonKeySet = new HashSet<>();

                    for (String key : docsobj.keySet()) {
                        boolean keyIsObject = docsobj.get(key).isJsonObject();
                        if (keyIsObject) {
                            JsonObject docobj = docsobj.get(key).getAsJsonObject();

                            // Each document object must carry "file" and "url" members. The
                            // extension comes from the file name, not from the URL.
                            String file = docobj.get("file").getAsString();
                            String fileExtension = getFileExtension(file);



                            // The stored token is read and decrypted again for every document
                            // entry. The URL gets the second space-separated part of the decrypted
                            // text as its token query value, so that text must contain at least
                            // one space.
                            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
                            String spToken = sharedPrefManager.getSPToken();
                            String decStr = new DeCryptor().doDecryption(spToken, context);
                            String tokenstr[] = {};
                            tokenstr = decStr.split(" ");

                            String imgurl = docobj.get("url").getAsString()+"?token="+tokenstr[1];

                            // The extension is already lower-cased, so "photo.JPG" gives "jpg" and
                            // passes. Documents with any other extension, or none, are left out of
                            // the viewer.
                            if (fileExtension.equals("jpg") || fileExtension.equals("jpeg") || fileExtension.equals("png") ||
                                    fileExtension.equals("gif") || fileExtension.equals("webp")) {
                                imagelist.add(imgurl);
                            }


                        }
                    }

                }

                // An order whose documents hold no image shows a toast instead of an empty dialog.
                if (imagelist.size()>0){
                    showImageDialog(context,imagelist);
                }
                else {
                    Toast.makeText(context, "Image not available", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Returns the text after the last dot, lower-cased, or an empty string when there is no dot or
     * the dot is the final character. For example, "scan.PNG" gives "png", "report.tar.gz" gives
     * "gz", and both "scan." and "scan" give "".
     */
    public static String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        return (dotIndex == -1 || dotIndex == fileName.length() - 1) ? "" : fileName.substring(dotIndex + 1).toLowerCase();
    }

    /**
     * Shows the URLs one at a time in a full-width dialog with previous and next buttons. The list
     * must not be empty, because the first image is loaded before the dialog appears.
     */
    private void showImageDialog(Context context, List<String> imageUrls) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_image_viewer);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imageView = dialog.findViewById(R.id.imageViewer);
        ImageButton btnPrev = dialog.findViewById(R.id.btnPrev);
        ImageButton btnNext = dialog.findViewById(R.id.btnNext);

        // A one-element array, so the lambdas below can change the index while the variable itself
        // stays effectively final.
        final int[] currentIndex = {0};

        // Loads the URL at the current index through ImageLoader and hides any button that would
        // step past either end. With three images, index 0 hides Previous and index 2 hides Next;
        // with a single image, both are hidden.
        Runnable updateImage = () -> {
            ImageLoader imgLoader = new ImageLoader(context);
            imgLoader.DisplayImage(imageUrls.get(currentIndex[0]), activity, imageView);


            // Control button visibility
            btnPrev.setVisibility(currentIndex[0] == 0 ? View.INVISIBLE : View.VISIBLE);
            btnNext.setVisibility(currentIndex[0] == imageUrls.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        };

        // Show first image
        updateImage.run();

        btnPrev.setOnClickListener(v -> {
            // The index only moves while it stays between 0 and the last position, so updateImage
            // always reads a valid entry.
            if (currentIndex[0] > 0) {
                currentIndex[0]--;
                updateImage.run();
            }
        });

        btnNext.setOnClickListener(v -> {
            if (currentIndex[0] < imageUrls.size() - 1) {
                currentIndex[0]++;
                updateImage.run();
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return workOrderDetails.size();
    }


    /**
     * Caches the row's views once, so binding only sets text and listeners.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        TextView  txtcreated,  txtwo,  txtstatus,  txtstatusdate,txttech,techlabel;
        Context context;
        ImageView img_view;

        public DetailsViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            txtwo = (TextView) view.findViewById(R.id.txtwo);
            techlabel = (TextView) view.findViewById(R.id.techlabel);
            txtcreated = (TextView) view.findViewById(R.id.txtcreated);
            txtstatus = (TextView) view.findViewById(R.id.txtstatus);
            txtstatusdate = (TextView) view.findViewById(R.id.txtstatusdate);
            txttech = (TextView) view.findViewById(R.id.txttech);
            img_view = (ImageView) view.findViewById(R.id.img_view);

        }
    }
}
