/*
 * Shows facility inspection records in a RecyclerView, one row per record with its reference,
 * date, division, block, section, location, sublocation and remarks. Tapping a row's view area
 * checks connectivity first: when online it opens a full-screen dialog with the record's full
 * details and its first image, which can be tapped to enlarge; when offline it shows a message
 * dialog with an OK button. The dialog and its widgets are kept in adapter fields, and the dialog
 * sits in a static field shared by every instance, so the back button and key handlers act on
 * whichever dialog was created last. getsrdata separately fetches one inspection record using a
 * decrypted stored token and refreshes the image in the detail dialog, so viewimage must already
 * have been set by an opened detail dialog.
 */
package com.lorsarix.lorsarix.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.Model.SingleFCInspectionReqData;
import com.lorsarix.lorsarix.Model.SingleFCInspectionReqResponse;
import com.lorsarix.lorsarix.Model.ViewFacilityinspection;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows come from the list given to the constructor; the adapter keeps that same list object and
 * reads it on every bind and tap, so edits to it appear only after the caller notifies the
 * adapter.
 */
public class ViewFacilitinspnAdapter  extends RecyclerView.Adapter<ViewFacilitinspnAdapter.DetailsViewHolder>{

    Context context;

    ArrayList<ViewFacilityinspection> servicerrequests;
    SingleFCInspectionReqData servicelist=null;
    Activity a;
    /**
     * The static fields here and below are shared by all instances of this adapter, so each new
     * tap overwrites them for every adapter on screen.
     */
    static String clientid,response;
    private Boolean neterror = false;
    ProgressDialog progressDialog;

    /**
     * These widget fields are rebound from the detail dialog on each online tap, not from the row,
     * so they always point at the most recently built dialog.
     */
    TextView txt_reqno,txt_created,txtwno,txt_by,txt_date,txt_time,txt_sts,txt_fac,txt_job,txt_description,
            txt_reqtype;
    TextView txtwstatus,txtwstdate,txtwdate,txtesttime,txtholdtime,txtcontime,txt_ast;
    LinearLayout lyt_workorder,imagelyt;
    Button back;
    static Button cancel;
    String  userid,workgp_label;
    int val;
    String taskid="",srid="";
    String[] totaskidarr,totask_statusdescarr;
    ProgressDialog pDialog;
    SharedPrefManager sharedPrefManager;
    APIServices apiInterface;
    AppUtils utils;
    static String parserResp;
    static Button ok;
    static TextView errormsg;
    public static Dialog dialog;
    static ArrayList<String> tourimage2 = new ArrayList<String>();
    ImageView viewimage;
    TextView txtd_division,txtd_block,txtd_section,txtd_location,
            txtd_sublocation,txtd_observation,txtd_action,txtd_remarks,txtd_status;



    /**
     * The context inflates the dialogs and drives Picasso and toasts; the activity is passed only
     * to ImageLoader for the enlarged image.
     */
    public ViewFacilitinspnAdapter(Context context, ArrayList<ViewFacilityinspection> servicerrequests,Activity a) {

        this.context = context;
        this.a = a;
        this.servicerrequests = servicerrequests;
    }

    @NonNull
    @Override
    public ViewFacilitinspnAdapter.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.viewfacilityinspnadapter, parent, false);

        // The holder receives the adapter's context rather than the parent's.
        ViewFacilitinspnAdapter.DetailsViewHolder viewHolder = new ViewFacilitinspnAdapter.DetailsViewHolder(view, context);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewFacilitinspnAdapter.DetailsViewHolder holder, final int position) {
        holder.reqno.setText(servicerrequests.get(position).getRef());
        holder.txt_createddate.setText(servicerrequests.get(position).getInspectionDate());
        holder.txt_division.setText(servicerrequests.get(position).getDivisionId());
        holder.txt_block.setText(servicerrequests.get(position).getBlockId());
        holder.txt_section.setText(servicerrequests.get(position).getSectionId());
        holder.txt_location.setText(servicerrequests.get(position).getLocationId());
        holder.txt_remrks.setText(servicerrequests.get(position).getRemarks());
        holder.txt_sublocation.setText(servicerrequests.get(position).getSublocationId());

        // position is captured at bind time, so a tap reads the record at the index the row had
        // when it was last bound.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check runs before any dialog is built; the online path shows data already
                // loaded in the list, with Picasso fetching only the image.
                if (Utilities.getInstance(context).isNetAvailable()) {
                    // Theme_Light makes the dialog fill the screen; the window background is then
                    // made transparent.
                    dialog = new Dialog(context,android.R.style.Theme_Light);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.viewfacilitinspndialog);

                    txt_created = (TextView) dialog.findViewById(R.id.txt_created);
                    txt_reqno = (TextView) dialog.findViewById(R.id.txt_reqno);
                    viewimage = (ImageView) dialog.findViewById(R.id.viewimage);
                    imagelyt = (LinearLayout) dialog.findViewById(R.id.imagelyt);
                    back = (Button) dialog.findViewById(R.id.btn_backevent);

                    txtd_division = (TextView) dialog.findViewById(R.id.txtd_division);
                    txtd_block = (TextView) dialog.findViewById(R.id.txtd_block);
                    txtd_section = (TextView) dialog.findViewById(R.id.txtd_section);
                    txtd_location = (TextView) dialog.findViewById(R.id.txtd_location);
                    txtd_sublocation = (TextView) dialog.findViewById(R.id.txtd_sublocation);
                    txtd_observation = (TextView) dialog.findViewById(R.id.txtd_observation);
                    txtd_action = (TextView) dialog.findViewById(R.id.txtd_action);
                    txtd_remarks = (TextView) dialog.findViewById(R.id.txtd_remarks);
                    txtd_status = (TextView) dialog.findViewById(R.id.txtd_status);

                    // Besides the row's fields, the dialog also shows observation, action taken
                    // and status.
                    txt_reqno.setText(servicerrequests.get(position).getRef());
                    txt_created.setText(servicerrequests.get(position).getInspectionDate());
                    txtd_division.setText(servicerrequests.get(position).getDivisionId());
                    txtd_section.setText(servicerrequests.get(position).getSectionId());
                    txtd_block.setText(servicerrequests.get(position).getBlockId());
                    txtd_location.setText(servicerrequests.get(position).getLocationId());
                    txtd_sublocation.setText(servicerrequests.get(position).getSublocationId());
                    txtd_observation.setText(servicerrequests.get(position).getObservation());
                    txtd_action.setText(servicerrequests.get(position).getActionTaken());
                    txtd_remarks.setText(servicerrequests.get(position).getRemarks());
                    txtd_status.setText(servicerrequests.get(position).getStatus());

                   // Only the first image is shown: a record with three images displays
                   // imagelist.get(0), and an empty list hides the view.
                   final List<Image> imagelist=servicerrequests.get(position).getImage();
                    if (imagelist.size()==0){
                        viewimage.setVisibility(View.GONE);
                    }else {
                        viewimage.setVisibility(View.VISIBLE);

                        // fit() scales the image to the ImageView's measured size, so loading
                        // waits until the view is laid out.
                        Picasso.with(context).load(imagelist.get(0).getUrl())
                                .fit()
                                .into(viewimage);

                    }
                    // Tapping the image opens a second dialog held in a local variable, so the
                    // static dialog still refers to the detail dialog; the same first URL is
                    // loaded through ImageLoader.
                    viewimage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.fullsizeimage);
                            ImageView enlargedImage = (ImageView) dialog.findViewById(R.id.enlargedImage);
                            new ImageLoader(context).DisplayImage(imagelist.get(0).getUrl(),a, enlargedImage);
                            dialog.show();
                        }
                    });
                    // Not cancelable, so outside taps do nothing; only the back button or the key
                    // handler below closes it.
                    dialog.setCancelable(false);
                    dialog.show();
                }else{
                    // Offline path: a smaller dialog from singledialog, with the static ok and
                    // errormsg fields rebound to its views.
                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.singledialog);
                    dialog.setCancelable(false);

                    ok = (Button) dialog.findViewById(R.id.ok);
                    errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                    errormsg.setText("Sorry,no Internet connection,Please connect to Mobiledata or Wifi");
                    // When clicked, this dismisses whatever the static dialog field holds, which
                    // is this message dialog unless another tap has replaced it.
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });

                    dialog.show();

                }

                // back is only set once the detail dialog has been shown
                if (back != null) {
                    // back is a field, so after an offline tap it still holds the button from an
                    // earlier detail dialog; its listener reads the static dialog only when
                    // clicked.
                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                // Attached to the dialog just created on either path; returning true consumes
                // every key event, so only the back key has an effect, and it dismisses the dialog
                // passed in.
                dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event) {

                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            arg0.dismiss();
                        }
                        return true;
                    }
                });
            }
        });

    }
    /**
     * Builds the URL as base URL plus a fixed path plus id, so id "42" requests base +
     * "/api/admin/inspection/data/42"; the non-cancelable progress dialog is dismissed by both
     * callbacks.
     */
    public void getsrdata(String id){
        sharedPrefManager = new SharedPrefManager(context);
        apiInterface = RetrofitClient.getClient().create(APIServices.class);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String baseurl1 = utils.getBaseurl()+"/api/admin/inspection/data/";
        String url = baseurl1 + id;

        // The stored token is decrypted with the context before being passed as the first argument
        // of the request.
        String tok = sharedPrefManager.getSPToken();
        DeCryptor decryptor = new DeCryptor();
        String token = decryptor.doDecryption(tok,context);


        Call<SingleFCInspectionReqResponse> call = apiInterface.getSinglefcreq(token,url);
        // enqueue returns at once; Retrofit delivers the callbacks later on Android's main thread,
        // so they may touch views.
        call.enqueue(new Callback<SingleFCInspectionReqResponse>() {
            @Override
            public void onResponse(Call<SingleFCInspectionReqResponse> call, Response<SingleFCInspectionReqResponse> response) {
                progressDialog.dismiss();
                // Only status 200 counts as success and fills servicelist from the body; any other
                // code, such as 404 or 500, shows the "not found.." toast.
                if(response.code()==200){
                    servicelist =  response.body().getData();
                    // Applies the same first-image rule as the detail dialog to the shared
                    // viewimage field.
                    final  List<Image> imagelist=servicelist.getImage();
                    if (imagelist.size()==0){
                        viewimage.setVisibility(View.GONE);
                    }else {
                        viewimage.setVisibility(View.VISIBLE);
                       Picasso.with(context).load(imagelist.get(0).getUrl()).fit().into(viewimage);

                    }
                }
                else {
                    Toast.makeText(context, "not found..", Toast.LENGTH_LONG).show();
                }

            }

            // Called for I/O errors and unexpected exceptions, not for HTTP error codes, which
            // arrive in onResponse.
            @Override
            public void onFailure(Call<SingleFCInspectionReqResponse> call, Throwable t) {
                // A failure closes the progress dialog and shows a message.
                progressDialog.dismiss();
                Toast.makeText(context, "Unable to load, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return servicerrequests.size();
    }

    /**
     * Looks up the row's views once by id from the viewfacilityinspnadapter layout, so each bind
     * only sets text.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView reqno, txt_createddate, txt_division,txt_block,txt_section,txt_sublocation,txt_location,txt_remrks;
        private TextView txt_status;
        private TextView txt_desc;
        private TextView txt_prfdate, txt_prftime;
        private LinearLayout li_layout,imgview,imgedit;
        private ImageView txt_editevent,img_cancel;
        private String datetime, str_eventid;
        Context context;

        /**
         * The context is stored on the holder as well as on the adapter.
         */
        public DetailsViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            reqno = (TextView) itemView.findViewById(R.id.txt_reqno);
            txt_createddate = (TextView) itemView.findViewById(R.id.txt_createddate);
            txt_division = (TextView) itemView.findViewById(R.id.txt_division);
            imgedit = (LinearLayout) itemView.findViewById(R.id.imgedit);
            img_cancel = (ImageView) itemView.findViewById(R.id.txt_cancel);
            txt_editevent = (ImageView) itemView.findViewById(R.id.btn_edtevent);
            imgview = (LinearLayout) itemView.findViewById(R.id.imgview);
            txt_block= (TextView) itemView.findViewById(R.id.txt_block);
            txt_section= (TextView) itemView.findViewById(R.id.txt_section);
            txt_location= (TextView) itemView.findViewById(R.id.txt_location);
            txt_remrks= (TextView) itemView.findViewById(R.id.txt_remrks);
            txt_sublocation= (TextView) itemView.findViewById(R.id.txt_sublocation);
        }
    }
}
