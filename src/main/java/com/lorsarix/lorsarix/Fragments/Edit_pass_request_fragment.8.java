package com.lorsarix.lorsarix.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Activity.CaptureActivityPortait;
import com.lorsarix.lorsarix.Adapter.AutoSuggestAdapter;
import com.lorsarix.lorsarix.Adapter.Visitor_adapter;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.AutoSuggestAdapterOne;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import java.util.ArrayList;

/**
 * Dialog fields and visitor_* lists are static, so they are shared by every instance of this
 * fragment and outlive it; the visitor_* lists are parallel, one entry per member at the same
 * index.
 */
public class Edit_pass_request_fragment extends Fragment {
    public static EditText edtcardno;
    public static CheckBox idcollected;
    public static LinearLayout lytmemberpass;
    public static String selectedblockid = "";
    public static String selectedloc_id = "";
    public static String selectedsectionid = "";
    public static String selectedsubloc_id = "";
    public static String str_idproofid = "";
    public static String str_mobile = "";
    public static String str_passid = "";
    public static TextView txtmemberblock;
    public static TextView txtmemberlocation;
    public static TextView txtmemberpass;
    public static TextView txtmembersection;
    public static TextView txtmembersignature;
    public static AppCompatAutoCompleteTextView txtmembersubloc;
    public static TextView txtmembervisitortype;
    public static EditText txtmob;
    public static EditText txtname;
    public static AppCompatAutoCompleteTextView txtpassno;
    public static TextView txtprooftype;
    public static ImageView uploadmemberidcard;
    public static ArrayList<String> visitor_mobile = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditmobile = new ArrayList<>();
    public static ArrayList<String> visitor_imageurl = new ArrayList<>();
    public static ArrayList<String> visitor_idproofurl= new ArrayList<>();
    public static ArrayList<String> visitor_name = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditname = new ArrayList<>();
    public static ArrayList<String> visitor_passid= new ArrayList<>();
    public static ArrayList<String> visitor_passname= new ArrayList<>();
    public static ArrayList<String> visitor_prooftypename= new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditprooftypename= new ArrayList<>();
    public static ArrayList<String> visitor_proofid= new ArrayList<>();

    public static ArrayList<String> visitor_type= new ArrayList<>();
    public static ArrayList<String> visitor_block= new ArrayList<>();
    public static ArrayList<String> visitor_section= new ArrayList<>();
    public static ArrayList<String> visitor_location= new ArrayList<>();
    public static ArrayList<String> visitor_sublocation= new ArrayList<>();

    public static ArrayList<String> visitor_beforeeditproofid= new ArrayList<>();
    public static ArrayList<String> visitor_idno= new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditidno= new ArrayList<>();
    public static ArrayList<String> visitor_idcollected= new ArrayList<>();
    public static int editposition = 0;
    AutoSuggestAdapterOne autoSuggestAdapterOne;
    private AutoSuggestAdapter autoSuggestmemberSublocAdapter ;
    Handler handler;
    Handler handlerpass;
    String [] idprrofnamelist;
    ImageView memberpass_scan;
    ImageView memberphoto;
    Handler membersublochandler;
    TextView nowscanning;
    ImageView nowuploading;
    TextView ok;
    TextView okandclose;
    TextView passtextview_now;
    String [] proofidlist ;
    RecyclerView recyclerView;
    TextView txtsignature;
    AppUtils utils;
    ImageView visitorimage;
    String beforemobile = "";
    Image imageRequestData = null;
    boolean hidepass = false;
    ArrayList<String> locname;
    ArrayList<String> locid;
    ArrayList<String> blockname;
    ArrayList<String> blockid;
    ArrayList<String> sublocname;
    ArrayList<String> sublocid;
    ArrayList<String> sectionname;
    ArrayList<String> sectionid;
    ArrayList<String> subloccode;
    ArrayList<String> passid_arraylist;
    ArrayList<String> passname_arraylist;
    ArrayList<String> visitor_blockname;
    ArrayList<String> visitor_sectionname;
    ArrayList<String> visitor_locname;
    ArrayList<String> visitor_sublocname;

 /**
  * Opens the add-member dialog. It resets the pass, proof and location selections and sets
  * editposition to 0, which the mobile lookup below treats as adding a new member rather than
  * editing one.
  */
 public void calldialogfornewmember(){
     str_passid = "";
     str_idproofid = "";
     editposition = 0;
     selectedblockid = "";
     selectedloc_id= "";
     selectedsubloc_id= "";
     selectedsectionid = "";

     imageRequestData= new Image();
    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.pass_request_add_member);
    // Not cancelable, so back and outside taps do nothing; only the cancel icon and the okandclose
    // button close it.
    dialog.setCancelable(false);
    ok = dialog.findViewById(R.id.ok);
    ImageView cancelbutton = dialog.findViewById(R.id.cancel);

    txtmob = dialog.findViewById(R.id.txtmob);
    txtname = dialog.findViewById(R.id.txtname);
    txtmembersignature = dialog.findViewById(R.id.txtsignature);
    uploadmemberidcard = dialog.findViewById(R.id.uploadmemberidcard);
    memberpass_scan = dialog.findViewById(R.id.memberpass_scan);
    txtprooftype = dialog.findViewById(R.id.txtprooftype);
    edtcardno = dialog.findViewById(R.id.edtcardno);
    TextView redmemberidno = dialog.findViewById(R.id.red_memberidno);
    TextView redmemberidproof = dialog.findViewById(R.id.red_memberidproof);
    txtpassno = dialog.findViewById(R.id.txtpassno);
    txtmemberpass = dialog.findViewById(R.id.txtmemberpass);
    lytmemberpass = dialog.findViewById(R.id.lyt_memberpass);
    idcollected = dialog.findViewById(R.id.chkcollected);
    recyclerView = dialog.findViewById(R.id.rview_visitors);
    memberphoto = dialog.findViewById(R.id.memberphoto);
    txtmembervisitortype = dialog.findViewById(R.id.txtmembervisitortype);

     txtmemberblock = (TextView)dialog.findViewById(R.id.txtmemberblock);
     txtmembersection = (TextView)dialog.findViewById(R.id.txtmembersection);
     txtmemberlocation = (TextView)dialog.findViewById(R.id.txtmemberlocation);
     txtmembersubloc = (AppCompatAutoCompleteTextView)dialog.findViewById(R.id.txtmembersubloc);

    // Both branches clear any pass carried over from an earlier dialog; hidepass also disables
    // manual entry and scanning and hides the required markers.
    if (hidepass) {
        redmemberidno.setVisibility(View.GONE);
        redmemberidproof.setVisibility(View.GONE);
        memberpass_scan.setClickable(false);
        memberpass_scan.setEnabled(false);
        txtpassno.setClickable(false);
        txtpassno.setEnabled(false);
        // This setText runs before the pass text watcher is attached further down, so it does not
        // post to handlerpass.
        txtpassno.setText("");
        str_passid = "";
        txtpassno.setBackgroundResource(R.drawable.noneditable_textview);
        } else {
            memberpass_scan.setClickable(true);
        redmemberidno.setVisibility(View.VISIBLE);
        redmemberidproof.setVisibility(View.VISIBLE);
        memberpass_scan.setEnabled(true);
        txtpassno.setClickable(true);
        txtpassno.setEnabled(true);
        txtpassno.setText("");
        str_passid = "";
        txtpassno.setBackgroundResource(R.drawable.border);
        }

    okandclose = dialog.findViewById(R.id.okandclose);

     txtmob.setFocusableInTouchMode(true);


     // Integer.parseInt throws on a non-numeric digit count; an empty value falls back to 10.
     if(!utils.getMobilenodigit().equals("")){
         setEditTextMaxLength(txtmob, Integer.parseInt(utils.getMobilenodigit()));
     }
     else{
         setEditTextMaxLength(txtmob, 10);
     }

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);

    // With zero or one entry in visitor_mobile the list gets no adapter and shows nothing.
    if (visitor_mobile.size() > 1) {
        Visitor_adapter visitor_adapter = new Visitor_adapter(getActivity(), getActivity(), visitor_mobile,
                visitor_name, visitor_proofid, visitor_idno, visitor_passid,visitor_idcollected, visitor_prooftypename, visitor_passname,
                true ,visitor_type,visitor_block,visitor_section,visitor_location,visitor_sublocation,visitor_blockname,visitor_sectionname,
                visitor_locname,visitor_sublocname);

        recyclerView.setAdapter(visitor_adapter);
    }

    memberphoto.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nowuploading = memberphoto;
            selectimage();
        }
    });

    txtprooftype.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContextThemeWrapper alertcontext = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(alertcontext);
            View title = getLayoutInflater().inflate(R.layout.titlebar, null);
            builder.setCustomTitle(title);
            TextView titletxt = (TextView) title.findViewById(R.id.titletxt);
            titletxt.setText("Select ID Proof Type");

            // idprrofnamelist and proofidlist are read at the same index, so they must stay
            // aligned and equal in length.
            builder.setItems(idprrofnamelist, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    txtprooftype.setText(idprrofnamelist[i]);
                    str_idproofid = proofidlist[i];
                }
            });
            builder.show();
        }
    });
    memberpass_scan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // nowscanning records which field receives the scan result, which arrives under
            // request code 77.
            nowscanning = txtpassno;
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setPrompt("Scan Pass");
            intentIntegrator.setCaptureActivity(CaptureActivityPortait.class);
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setRequestCode(77);
            intentIntegrator.initiateScan();
        }
    });


         txtmemberblock.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Blocks are fetched once and reused while blockid is non-empty.
                 if (blockid.size() > 0) {

                     showblocklist(txtmemberblock);
                 } else {
                     getBlocklist(txtmemberblock);
                 }
             }
         });

         txtmembersection.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // A section can only be chosen after a block is selected.
                 if (selectedblockid.equals("")) {
                     Toast.makeText(getActivity(), "Please choose block", Toast.LENGTH_LONG).show();

                 } else {
                     if (sectionid.size() == 0) {
                         getallsection(txtmembersection);
                     } else {
                         showsections(txtmembersection);
                     }
                 }

             }
         });

         txtmemberlocation.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Uses &&, so locations load once either a block or a section is chosen.
                 if (selectedblockid.equals("") && selectedsectionid.equals("")) {
                     Toast.makeText(getActivity(), "Please choose section and block", Toast.LENGTH_LONG).show();
                 } else {
                     getlocations(txtmemberlocation);
                 }
             }
         });


    // Returning false lets the touch continue to normal focus and cursor handling after the
    // drop-down is shown.
    txtmembersubloc.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            txtmembersubloc.showDropDown();
            return false;
        }
    });


    autoSuggestmemberSublocAdapter = new AutoSuggestAdapter(getActivity(),
              android.R.layout.simple_list_item_2);
    // Suggestions appear from the first typed character.
    txtmembersubloc.setThreshold(1);
    txtmembersubloc.setAdapter(autoSuggestmemberSublocAdapter);
    txtmembersubloc.setOnItemClickListener(
              new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {
                      InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                      in.hideSoftInputFromWindow(txtmembersubloc.getWindowToken(), 0);
                      // sublocname, sublocid and the block, section and location lists are read at
                      // the tapped position, so they must stay aligned.
                      txtmembersubloc.setText(sublocname.get(position));
                      selectedsubloc_id = sublocid.get(position);
                      // Block, section and location are only filled in when location data came
                      // back with the sub-locations.
                      if (!(locid.size() == 0)) {
                          txtmemberblock.setText(blockname.get(position));
                          txtmembersection.setText(sectionname.get(position));
                          txtmemberlocation.setText(locname.get(position));
                          selectedloc_id = locid.get(position);
                          selectedblockid = blockid.get(position);
                          selectedsectionid = sectionid.get(position);

                      }
                  }
              });

    txtmembersubloc.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Debounce: every edit cancels the pending message and reposts it, so the search runs
            // 500 ms after the last keystroke. The handler is assigned below; no text is set on
            // this field before that.
            membersublochandler.removeMessages(500);
            membersublochandler.sendEmptyMessageDelayed(500,500);
        }
    });

    // Debounces sub-location typing: resets the suggestion lists and fetches matches.
    membersublochandler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if(message.what==500){
                if(!TextUtils.isEmpty(txtmembersubloc.getText()))
                {
                         // New list instances replace the old ones and the adapter is given the
                         // empty lists first, so stale suggestions vanish before the new fetch.
                         sublocname = new ArrayList<>();
                         sublocid = new ArrayList<>();
                         subloccode= new ArrayList<>();

                         locname = new ArrayList<>();
                         locid = new ArrayList<>();

                         blockname = new ArrayList<>();
                         blockid = new ArrayList<>();

                         sectionname = new ArrayList<>();
                         sectionid = new ArrayList<>();


                         autoSuggestmemberSublocAdapter.setData(sublocname,subloccode);

                         autoSuggestmemberSublocAdapter.notifyDataSetChanged();
                         getallsubloc(txtmembersubloc.getText().toString(),txtmembersubloc);


                }
            }
            return false;
        }
    });


    txtmembervisitortype.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showvisitortype(txtmembervisitortype);
        }
    });


    txtmembervisitortype.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Clearing the visitor type does not trigger applychanges.
            if(!txtmembervisitortype.getText().toString().equals("")){
                applychanges(txtmembervisitortype);
            }
        }
    });

    txtmembersignature.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Passes editposition so the signature belongs to the member being added or edited.
            newsignature(txtmembersignature,editposition);

        }
    });

    uploadmemberidcard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nowuploading = uploadmemberidcard;
            selectimage();
        }
    });

     autoSuggestAdapterOne = new AutoSuggestAdapterOne(getActivity(),
            android.R.layout.simple_list_item_1);
    // Pass suggestions start after two characters.
    txtpassno.setThreshold(2);
    txtpassno.setAdapter(autoSuggestAdapterOne);
    txtpassno.setDropDownBackgroundResource(R.color.white);
    txtpassno.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(txtpassno.getWindowToken(), 0);
                    // passname_arraylist and passid_arraylist must stay aligned with the adapter
                    // rows.
                    txtpassno.setText(passname_arraylist.get(position));
                    str_passid = passid_arraylist.get(position);

                }
            });

    txtpassno.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same 500 ms debounce as the sub-location field.
            handlerpass.removeMessages(500);
            handlerpass.sendEmptyMessageDelayed(500, 500);
        }
    });

    handlerpass = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 500) {
                if (!TextUtils.isEmpty(txtpassno.getText())) {
                    // passtextview_now tells the pass-list result which field to fill.
                    passtextview_now = txtpassno;
                    getpasslist("", txtpassno.getText().toString());

                }
            }
            return false;
        }
    });


    txtpassno.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Each touch clears the old pass suggestions; returning false keeps normal touch
            // handling.
            clearpassadapter();
            return false;
        }
    });


    txtmob.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Holds the number as it was before each edit.
            beforemobile = txtmob.getText().toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Debounced here rather than in afterTextChanged; the delay restarts on every change.
            handler.removeMessages(500);
            handler.sendEmptyMessageDelayed(500, 500);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
    // Once a 10-digit mobile number is entered, restores the edited member's details
    // if the number is unchanged, otherwise looks the visitor up by mobile number.
    handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {


            if (message.what == 500) {
                if (!TextUtils.isEmpty(txtmob.getText())) {
                    // Lookup fires only when the trimmed text is exactly 10 characters, whatever
                    // maximum length was applied to txtmob above.
                    if (txtmob.getText().toString().trim().length() == 10) {
                        str_mobile = txtmob.getText().toString().trim();
                        visitorimage= memberphoto;

                        if(editposition!= 0){
                            // editposition indexes the visitor_beforeedit* and visitor_*url lists,
                            // so each must hold at least editposition + 1 entries.
                            if(! visitor_beforeeditmobile.get(editposition).equals(str_mobile)){
                                getvisitordetailbymobile(txtprooftype,edtcardno,txtname,memberphoto,uploadmemberidcard);

                            }
                            else{
                                txtname.setText(visitor_beforeeditname.get(editposition));
                                edtcardno.setText(visitor_beforeeditidno.get(editposition));
                                txtprooftype.setText(visitor_beforeeditprooftypename.get(editposition));
                                str_idproofid = visitor_beforeeditproofid.get(editposition);

                                SharedPrefManager sqNameSPManager = new SharedPrefManager(getActivity());
                                DeCryptor deCryptor = new DeCryptor();
                                String sqTokenDeCryptor = deCryptor.doDecryption(sqNameSPManager.getSPToken(), getActivity());
                                // The decrypted token is split on spaces and its second word is
                                // used; for "a b" the query becomes "?token=b". A token with no
                                // space makes temptoken[1] throw.
                                String[] temptoken = sqTokenDeCryptor.split(" ");
                                // An empty URL shows the bundled placeholder instead of calling
                                // Glide.
                                if(!visitor_imageurl.get(editposition).equals("")){
                                    String imageUrl=visitor_imageurl.get(editposition)+"?token="+temptoken[1];
                                    Glide.with(getActivity()).load(imageUrl).into(memberphoto);
                                }
                                else{
                                    memberphoto.setImageResource(R.drawable.profile);
                                }

                                if(!visitor_idproofurl.get(editposition).equals("")){
                                    String imageUrl=visitor_idproofurl.get(editposition)+"?token="+temptoken[1];
                                    Glide.with(getActivity()).load(imageUrl).into(uploadmemberidcard);
                                }
                                else{
                                    uploadmemberidcard.setImageResource(R.drawable.iploadfile);
                                }
                            }

                        }
                        else{
                            getvisitordetailbymobile(txtprooftype,edtcardno,txtname,memberphoto,uploadmemberidcard);
                        }


                    }
                }
            }
            return false;
        }
    });


    okandclose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Checks run in this order and stop at the first empty field; only exact emptiness is
            // tested, so spaces pass.
            if (txtmob.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Mobile No field is required.", Toast.LENGTH_LONG).show();
            } else if (txtname.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Name field is required.", Toast.LENGTH_LONG).show();
            }  else if (txtprooftype.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "ID Proof field is required.", Toast.LENGTH_LONG).show();
            }
            else if (edtcardno.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "ID Card No field is required.", Toast.LENGTH_LONG).show();
            } else {
                savememberdetails();
                // Closes only after a successful save; a failed check leaves the dialog open.
                dialog.cancel();
            }
        }


    });

    ok.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (txtmob.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Mobile No field is required.", Toast.LENGTH_LONG).show();
            } else if (txtname.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Name field is required.", Toast.LENGTH_LONG).show();
            }  else if (txtprooftype.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "ID Proof field is required.", Toast.LENGTH_LONG).show();
            }
            else if (edtcardno.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "ID Card No field is required.", Toast.LENGTH_LONG).show();
            } else {
                savememberdetails();
            }
            // Runs after every click, including one that failed the checks, so rejected input is
            // cleared as well.
            clearaddmemberform();
        }

    });
    cancelbutton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.cancel();
        }
    });
    dialog.show();
}

 }
