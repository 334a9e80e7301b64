package com.lorsarix.lorsarix.Fragments;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits one pass request. The visitor_* lists are parallel: index 0 is the main visitor and later
 * indices follow the remaining detail entries in order. Every fill step adds exactly one entry per
 * visitor, "" when the value is absent, so one index reads the same visitor in every list.
 */
public class Edit_pass_request_fragment extends Fragment {
    /**
     * list, signaturelist and idprooflist hold one Image per visitor. The main* lists hold only
     * the main visitor.
     */
    List<Image> list = new ArrayList<>();
    List<Image> mainlist = new ArrayList<>();
    List<Image> idprooflist = new ArrayList<>();
    List<Image> mainidprooflist = new ArrayList<>();
    List<Image> signaturelist = new ArrayList<>();
    List<Image> mainsignaturelist = new ArrayList<>();
    ArrayList<String> categoryidlist;
    ArrayList<String> cat_approve;
    /**
     * The beforeedit lists are filled with the same values as their counterparts at load time and
     * are not touched again in this method.
     */
    public static ArrayList<String> visitor_beforeeditmobile = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditname = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditproofid= new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditidno= new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditprooftypename= new ArrayList<>();
    public static ArrayList<String> visitor_proofid= new ArrayList<>();
    public static ArrayList<String> visitor_type= new ArrayList<>();
    public static ArrayList<String> visitor_block = new ArrayList<>();
    public static ArrayList<String> visitor_section = new ArrayList<>();
    public static ArrayList<String> visitor_location = new ArrayList<>();
    public static ArrayList<String> visitor_sublocation = new ArrayList<>();
    public static ArrayList<String> visitor_idno = new ArrayList<>();
    public static ArrayList<String> visitor_idcollected= new ArrayList<>();
    /**
     * Reset to 0 on every load.
     */
    public static int editposition = 0;
    ArrayList<String> visitor_blockname;
    ArrayList<String> visitor_sectionname;
    ArrayList<String> visitor_locname;
    ArrayList<String> visitor_sublocname;
    public static ArrayList<String> visitor_mobile = new ArrayList<>();
    public static ArrayList<String> visitor_imageurl= new ArrayList<>();
    public static ArrayList<String> visitor_signatureurl= new ArrayList<>();
    public static ArrayList<String> visitor_idproofurl= new ArrayList<>();
    public static ArrayList<String> visitor_name= new ArrayList<>();
    public static ArrayList<String> visitor_passid= new ArrayList<>();
    public static ArrayList<String> visitor_passname= new ArrayList<>();
    public static ArrayList<String> visitor_prooftypename= new ArrayList<>();
    public static String str_categoryid = "";
    public static String str_empid = "";
    public static String str_idproofid = "";
    public static String str_passid = "";
    Image imageRequestData = null;
    Image idproofRequestData = null;
    Image signRequestData = null;
    public static boolean disablepass = false;
    boolean hidepass = false;
    String hashid = "";
    String deptname = "";
    String prid;
    String mainvisitorblockid;
    String mainvisitorsectionid;
    String mainvisitorlocid;
    String mainvisitorsublocid;
    String mainvisitor_proofid;
    String mainvisitor_passid;
    String visitdate;
    String divisionid;
    SharedPrefManager sharedPrefManager;
    AppUtils utils;
    APIServices apiInterface;
    TextView txtcategory;
    TextView txtloc;
    TextView txtsection;
    TextView txtidproof;
    TextView txtblock;
    TextView txtdivision;
    AppCompatAutoCompleteTextView txtdept;
    TextView txtreject;
    TextView txtapproved;
    TextView txtsignature;
    TextView txtmainpass;
    TextView txtvisitortype;
    AppCompatAutoCompleteTextView txthost;
    EditText txtidno;
    EditText edtmobile;
    EditText edtname;
    EditText edtremarks;
    EditText edtpurpose;
    TextView txt_visitdate;
    TextView txtprno;
    CheckBox chk_collected;
    public static String str_deptid = "";
    AppCompatAutoCompleteTextView txtsubloc;
    ImageView photo;
    ImageView uploadidcard;
    LinearLayout lytmainpass;
    final DatePickerDialog.OnDateSetListener date;

    /**
     * Loads the pass request with id {@code prid}, fills the visitor lists and the
     * form views from the response, then loads departments and ID proof types.
     */
    public void getPassReqlist() {
        // Not cancelable, so the user waits until onResponse or onFailure dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // prid is appended to the search query as it stands.
        String url = utils.getBaseurl() + "api/admin/pass_request/pass_request?search[id]=" + prid;
        DeCryptor decrypter = new DeCryptor();
        String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonElement> call = apiInterface.getPasscount(url, token);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Dismissed before any parsing so the dialog closes on every response path,
                // including ones that throw later.
                progressDialog.dismiss();

                if (response.body() != null) {
                    if (response.body().isJsonObject()) {
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            // Resetting editposition and recreating the lists means a reload
                            // replaces the previous request's visitors instead of appending to
                            // them.
                            editposition = 0;
                            visitor_mobile = new ArrayList<>();
                            visitor_name = new ArrayList<>();
                            visitor_proofid = new ArrayList<>();
                            visitor_idno = new ArrayList<>();
                            visitor_beforeeditmobile = new ArrayList<>();
                            visitor_beforeeditname = new ArrayList<>();
                            visitor_beforeeditproofid = new ArrayList<>();
                            visitor_beforeeditidno = new ArrayList<>();
                            visitor_imageurl = new ArrayList<>();
                            visitor_signatureurl = new ArrayList<>();
                            visitor_idproofurl = new ArrayList<>();
                            visitor_passid = new ArrayList<>();
                            visitor_prooftypename = new ArrayList<>();
                            visitor_beforeeditprooftypename = new ArrayList<>();
                            visitor_passname = new ArrayList<>();
                            list = new ArrayList<>();
                            signaturelist = new ArrayList<>();
                            idprooflist = new ArrayList<>();
                            mainlist = new ArrayList<>();
                            mainsignaturelist = new ArrayList<>();
                            mainidprooflist = new ArrayList<>();
                            visitor_idcollected = new ArrayList<>();
                            visitor_type = new ArrayList<>();
                            visitor_sublocation = new ArrayList<>();
                            visitor_block = new ArrayList<>();
                            visitor_section = new ArrayList<>();
                            visitor_location = new ArrayList<>();
                            // Receives the category's position in categoryidlist when
                            // host_approval is null.
                            int index = 0;

                            // A search by id normally returns one element. Any further element
                            // overwrites the form views and appends its visitors after the earlier
                            // ones.
                            for (int i = 0; i < jsonArray.size(); i++) {

                                JsonObject temp_jsonobj = jsonArray.get(i).getAsJsonObject();
                                // department_id carries the department name shown in txtdept, and
                                // departmentid carries its id. Both are read only when
                                // department_id is non-null.
                                if (!temp_jsonobj.get("department_id").isJsonNull()) {
                                    deptname = temp_jsonobj.get("department_id").getAsString();
                                    str_deptid = temp_jsonobj.get("departmentid").getAsString();
                                }
                                // division_id holds the label shown, and divisionid holds the id
                                // kept for requests.
                                if (!temp_jsonobj.get("divisionid").isJsonNull()) {
                                    txtdivision.setText(temp_jsonobj.get("division_id").getAsString());
                                    divisionid = temp_jsonobj.get("divisionid").getAsString();
                                }
                                txtprno.setText(temp_jsonobj.get("ref").getAsString());
                                // Set even when department_id was null, so the view then shows the
                                // previous deptname or "".
                                txtdept.setText(deptname);
                                if (!temp_jsonobj.get("employee_id").isJsonNull()) {
                                    txthost.setText(temp_jsonobj.get("employee_id").getAsString());
                                }
                                JsonArray jsonArray1 = temp_jsonobj.getAsJsonArray("pass_request_details");
                                // the first detail entry is the main visitor
                                JsonObject temp_mainjsonobj = jsonArray1.get(0).getAsJsonObject();
                                if (!temp_mainjsonobj.get("id_card_no").isJsonNull()) {
                                    txtidno.setText(temp_mainjsonobj.get("id_card_no").getAsString());
                                }
                                // Each place level adds one entry to both its id list and its name
                                // list, "" when the name is missing. The main visitor's id is also
                                // kept in the mainvisitor* field, which keeps its old value when
                                // the name is absent.
                                if (temp_mainjsonobj.has("sublocation_name") && !temp_mainjsonobj.get("sublocation_name").isJsonNull()) {
                                    txtsubloc.setText(temp_mainjsonobj.get("sublocation_name").getAsString());
                                    visitor_sublocname.add(temp_mainjsonobj.get("sublocation_name").getAsString());
                                    visitor_sublocation.add(temp_mainjsonobj.get("sublocation_id").getAsString());
                                    mainvisitorsublocid = temp_mainjsonobj.get("sublocation_id").getAsString();
                                } else {
                                    visitor_sublocation.add("");
                                    visitor_sublocname.add("");
                                }
                                if (temp_mainjsonobj.has("block_name") && !temp_mainjsonobj.get("block_name").isJsonNull()) {
                                    txtblock.setText(temp_mainjsonobj.get("block_name").getAsString());
                                    visitor_blockname.add(temp_mainjsonobj.get("block_name").getAsString());
                                    visitor_block.add(temp_mainjsonobj.get("block_id").getAsString());
                                    mainvisitorblockid = temp_mainjsonobj.get("block_id").getAsString();
                                } else {
                                    visitor_block.add("");
                                    visitor_blockname.add("");
                                }
                                if (temp_mainjsonobj.has("section_name") && !temp_mainjsonobj.get("section_name").isJsonNull()) {
                                    txtsection.setText(temp_mainjsonobj.get("section_name").getAsString());
                                    visitor_sectionname.add(temp_mainjsonobj.get("section_name").getAsString());
                                    visitor_section.add(temp_mainjsonobj.get("section_id").getAsString());
                                    mainvisitorsectionid = temp_mainjsonobj.get("section_id").getAsString();
                                } else {
                                    visitor_section.add("");
                                    visitor_sectionname.add("");
                                }
                                if (temp_mainjsonobj.has("location_name") && !temp_mainjsonobj.get("location_name").isJsonNull()) {
                                    txtloc.setText(temp_mainjsonobj.get("location_name").getAsString());
                                    visitor_locname.add(temp_mainjsonobj.get("location_name").getAsString());
                                    visitor_location.add(temp_mainjsonobj.get("location_id").getAsString());
                                    mainvisitorlocid = temp_mainjsonobj.get("location_id").getAsString();
                                } else {
                                    visitor_location.add("");
                                    visitor_locname.add("");
                                }
                                // With no visitor_master, the three url lists still get "" for
                                // this visitor, and the Image objects added below are the ones
                                // left from before.
                                if (!temp_mainjsonobj.get("visitor_master").isJsonNull()) {
                                    JsonObject visitorjsonobj = temp_mainjsonobj.getAsJsonObject("visitor_master");
                                    if (visitorjsonobj.has("visitor_type") && !visitorjsonobj.get("visitor_type").isJsonNull()) {
                                        txtvisitortype.setText(visitorjsonobj.get("visitor_type").getAsString());
                                        visitor_type.add(visitorjsonobj.get("visitor_type").getAsString());
                                    } else {
                                        visitor_type.add("");
                                    }
                                    // Created before the array check so an Image is always
                                    // available to add to the lists below.
                                    imageRequestData = new Image();
                                    if (visitorjsonobj.get("image").isJsonArray()) {
                                        JsonArray imagejsonarray = visitorjsonobj.getAsJsonArray("image");

                                        // Only the first element of each media array is used. An
                                        // element with a "caption" key counts as a real file, and
                                        // anything else records an empty url.
                                        if (imagejsonarray.get(0).getAsJsonObject().has("caption")) {
                                            imageRequestData.setCaption(imagejsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                            imageRequestData.setFile(imagejsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                            imageRequestData.setFolder(imagejsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                            imageRequestData.setTime(imagejsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                            imageRequestData.setUrl(imagejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            DeCryptor decrypter = new DeCryptor();
                                            String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
                                            // The decrypted token is split on a space and only the
                                            // second part goes into the query string, because
                                            // Glide's plain load(String) sends no auth header. A
                                            // token "<scheme> <value>" gives "?token=<value>". A
                                            // token with no space makes tokenstr[1] throw
                                            // ArrayIndexOutOfBoundsException.
                                            String tokenstr[] = token.split(" ");
                                            String imgurl = imagejsonarray.get(0).getAsJsonObject().get("url").getAsString() + "?token=" + tokenstr[1];
                                            // The url stored for the visitor has no token. The
                                            // token is only appended to the copy handed to Glide.
                                            visitor_imageurl.add(imagejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            Glide.with(getActivity()).load(imgurl).into(photo);
                                        } else {
                                            visitor_imageurl.add("");
                                        }
                                    } else {
                                        visitor_imageurl.add("");
                                    }
                                    signRequestData = new Image();
                                    if (visitorjsonobj.get("signature").isJsonArray()) {
                                        JsonArray signaturejsonarray = visitorjsonobj.getAsJsonArray("signature");

                                        if (signaturejsonarray.get(0).getAsJsonObject().has("caption")) {
                                            signRequestData.setCaption(signaturejsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                            signRequestData.setFile(signaturejsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                            signRequestData.setFolder(signaturejsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                            signRequestData.setTime(signaturejsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                            signRequestData.setUrl(signaturejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            visitor_signatureurl.add(signaturejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            // Shows "SIGNED" only when the main visitor's
                                            // signature has a caption. Otherwise the view keeps
                                            // its previous text.
                                            txtsignature.setText("SIGNED");
                                        } else {
                                            visitor_signatureurl.add("");
                                        }
                                    } else {
                                        visitor_signatureurl.add("");
                                    }
                                    idproofRequestData = new Image();
                                    if (visitorjsonobj.get("visitor_proof_image").isJsonArray()) {
                                        JsonArray proofimagejsonarray = visitorjsonobj.getAsJsonArray("visitor_proof_image");

                                        if (proofimagejsonarray.get(0).getAsJsonObject().has("caption")) {
                                            idproofRequestData.setCaption(proofimagejsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                            idproofRequestData.setFile(proofimagejsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                            idproofRequestData.setFolder(proofimagejsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                            idproofRequestData.setTime(proofimagejsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                            idproofRequestData.setUrl(proofimagejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            DeCryptor decrypter = new DeCryptor();
                                            String token = decrypter.doDecryption(sharedPrefManager.getSPToken(), getActivity());
                                            String tokenstr[] = token.split(" ");
                                            String imgurl = proofimagejsonarray.get(0).getAsJsonObject().get("url").getAsString() + "?token=" + tokenstr[1];
                                            visitor_idproofurl.add(proofimagejsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            Glide.with(getActivity()).load(imgurl).into(uploadidcard);
                                        } else {
                                            visitor_idproofurl.add("");
                                        }
                                    } else {
                                        visitor_idproofurl.add("");
                                    }
                                } else {
                                    visitor_imageurl.add("");
                                    visitor_signatureurl.add("");
                                    visitor_idproofurl.add("");
                                }
                                // The main visitor's Image objects go into both the full lists and
                                // the main* lists. Accompanying visitors only go into the full
                                // lists, so the main* lists hold one entry per data element. An
                                // Image is added even when no file was found, leaving list indices
                                // aligned with visitor_imageurl.
                                list.add(imageRequestData);
                                signaturelist.add(signRequestData);
                                idprooflist.add(idproofRequestData);
                                mainlist.add(imageRequestData);
                                mainsignaturelist.add(signRequestData);
                                mainidprooflist.add(idproofRequestData);
                                // The proof type name's presence decides whether
                                // visitor_proof_type_id is read. mainvisitor_proofid is left
                                // unchanged when the main visitor has no proof type.
                                if (!temp_mainjsonobj.get("visitorProofType").isJsonNull()) {
                                    visitor_proofid.add(String.valueOf(temp_mainjsonobj.get("visitor_proof_type_id").getAsString()));
                                    visitor_beforeeditproofid.add(String.valueOf(temp_mainjsonobj.get("visitor_proof_type_id").getAsString()));
                                    str_idproofid = String.valueOf(temp_mainjsonobj.get("visitor_proof_type_id").getAsString());
                                    mainvisitor_proofid = str_idproofid;
                                    visitor_prooftypename.add(temp_mainjsonobj.get("visitorProofType").getAsString());
                                    visitor_beforeeditprooftypename.add(temp_mainjsonobj.get("visitorProofType").getAsString());
                                    txtidproof.setText(temp_mainjsonobj.get("visitorProofType").getAsString());
                                } else {
                                    visitor_proofid.add("");
                                    visitor_beforeeditproofid.add("");
                                    str_idproofid = "";
                                    visitor_prooftypename.add("");
                                    visitor_beforeeditprooftypename.add("");
                                }

                                if (!temp_jsonobj.get("employee").isJsonNull()) {
                                    str_empid = temp_jsonobj.get("employee").getAsString();

                                }
                                if(!temp_jsonobj.get("visitor_categoryid").isJsonNull()) {
                                    str_categoryid = temp_jsonobj.get("visitor_categoryid").getAsString();

                                }
                                // Recorded as "Yes" only when the value is non-null and non-zero.
                                // The checkbox mirrors the main visitor only.
                                if (!temp_mainjsonobj.get("original_id_collected").isJsonNull() && temp_mainjsonobj.get("original_id_collected").getAsInt()!=0) {
                                    visitor_idcollected.add("Yes");
                                    chk_collected.setChecked(true);
                                } else {
                                    visitor_idcollected.add("No");
                                    chk_collected.setChecked(false);
                                }


                                // The request's id from the response is kept in hashid.
                                hashid = temp_jsonobj.get("id").getAsString();
                                // visit_date arrives as a two-digit day, English three-letter
                                // month, comma and four-digit year. It is stored in visitdate as
                                // yyyy-MM-dd. Locale.US keeps month names parsing the same on any
                                // device language. A parse failure is rethrown and ends the
                                // callback with an exception.
                                DateFormat inputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                                DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                Date date = null;
                                try {
                                    date = inputFormat.parse(temp_jsonobj.get("visit_date").getAsString());
                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }
                                visitdate = outputFormat.format(date);
                                txt_visitdate.setText(temp_jsonobj.get("visit_date").getAsString());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                // True only when the visit date falls on the same day of the same
                                // year as the device clock, in the default time zone. The MONTH
                                // check adds nothing once DAY_OF_YEAR and YEAR match.
                                boolean isToday = (calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR) &&
                                        calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) &&
                                        calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH));

                                // A host_approval of 1 shows the approved badge. Any other
                                // non-null value shows the rejected badge and hides pass issuing.
                                // A null value leaves the decision to the visitor category.
                                if (!temp_jsonobj.get("host_approval").isJsonNull()) {
                                    if (String.valueOf(temp_jsonobj.get("host_approval").getAsInt()).equals("1")) {
                                        txtapproved.setVisibility(View.VISIBLE);
                                        txtreject.setVisibility(View.GONE);
                                    } else {
                                        // disablepass and hidepass are only ever set to true in
                                        // this method, never back to false. Once a load disables
                                        // the pass they stay disabled, and disablepass is static,
                                        // so it is shared by every instance.
                                        disablepass = true;
                                        hidepass = true;
                                        txtapproved.setVisibility(View.GONE);
                                        txtreject.setVisibility(View.VISIBLE);
                                        txtmainpass.setVisibility(View.VISIBLE);
                                        lytmainpass.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (!str_categoryid.equals("") && categoryidlist!=null) {
                                        index = categoryidlist.indexOf(str_categoryid);
                                        // cat_approve must be index-aligned with categoryidlist
                                        // and must contain str_categoryid. If the category is
                                        // missing, indexOf returns -1 and get(-1) throws. A flag
                                        // of "1" hides pass issuing while host_approval is still
                                        // null.
                                        if (cat_approve.get(index).equals("1")) {
                                            disablepass = true;
                                            hidepass = true;
                                            txtmainpass.setVisibility(View.VISIBLE);
                                            lytmainpass.setVisibility(View.GONE);
                                        }
                                    }else{
                                        disablepass = true;
                                        hidepass = true;
                                        txtmainpass.setVisibility(View.VISIBLE);
                                        lytmainpass.setVisibility(View.GONE);
                                    }
                                }
                                // passes can only be issued on the visit date itself
                                if (!isToday) {
                                    disablepass = true;
                                    hidepass = true;
                                    txtmainpass.setVisibility(View.VISIBLE);
                                    lytmainpass.setVisibility(View.GONE);
                                }
                                // A non-null pass_refno shows the reference and locks the main
                                // visitor's identity, place and ID fields with the non-editable
                                // background. It also hides the pass layout.
                                if (!temp_mainjsonobj.get("pass_refno").isJsonNull()) {
                                    txtmainpass.setText(temp_mainjsonobj.get("pass_refno").getAsString());
                                    txtmainpass.setVisibility(View.VISIBLE);
                                    edtmobile.setEnabled(false);
                                    edtmobile.setBackgroundResource(R.drawable.noneditable_textview);
                                    edtname.setEnabled(false);
                                    edtname.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtvisitortype.setEnabled(false);
                                    txtvisitortype.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtblock.setEnabled(false);
                                    txtblock.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtsection.setEnabled(false);
                                    txtsection.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtloc.setEnabled(false);
                                    txtloc.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtsubloc.setEnabled(false);
                                    txtsubloc.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtidproof.setEnabled(false);
                                    txtidproof.setClickable(false);
                                    txtidproof.setBackgroundResource(R.drawable.noneditable_textview);
                                    txtidno.setEnabled(false);
                                    txtidno.setBackgroundResource(R.drawable.noneditable_textview);
                                    lytmainpass.setVisibility(View.GONE);
                                }
                                // pass_id counts only when non-null and non-zero. In that case
                                // pass_refno is read as a string and must be non-null too.
                                if (!temp_mainjsonobj.get("pass_id").isJsonNull() && temp_mainjsonobj.get("pass_id").getAsInt()!=0) {
                                    visitor_passid.add(String.valueOf(temp_mainjsonobj.get("pass_id").getAsInt()));
                                    visitor_passname.add(temp_mainjsonobj.get("pass_refno").getAsString());
                                    str_passid = String.valueOf(temp_mainjsonobj.get("pass_id").getAsInt());
                                    mainvisitor_passid = str_passid;
                                } else {
                                    visitor_passid.add("");
                                    visitor_passname.add("");
                                }
                                // The main visitor's name and mobile come from the request-level
                                // fields. Accompanying visitors use visitor_name and
                                // visitor_mobile from their detail entry.
                                if (!temp_jsonobj.get("main_visitor_name").isJsonNull()) {
                                    edtname.setText(temp_jsonobj.get("main_visitor_name").getAsString());
                                    visitor_name.add(temp_jsonobj.get("main_visitor_name").getAsString());
                                    visitor_beforeeditname.add(temp_jsonobj.get("main_visitor_name").getAsString());
                                } else {
                                    visitor_name.add("");
                                    visitor_beforeeditname.add("");
                                }
                                if (!temp_jsonobj.get("main_visitor_mobile").isJsonNull()) {
                                    edtmobile.setText(temp_jsonobj.get("main_visitor_mobile").getAsString());
                                    visitor_mobile.add(temp_jsonobj.get("main_visitor_mobile").getAsString());
                                    visitor_beforeeditmobile.add(temp_jsonobj.get("main_visitor_mobile").getAsString());
                                } else {
                                    visitor_mobile.add("");
                                    visitor_beforeeditmobile.add("");
                                }
                                // remarks and visit_purpose are read without a null check, so the
                                // response must always carry them as strings.
                                edtremarks.setText(temp_jsonobj.get("remarks").getAsString());
                                edtpurpose.setText(temp_jsonobj.get("visit_purpose").getAsString());
                                if (!temp_jsonobj.get("visitor_category_id").isJsonNull()) {
                                    txtcategory.setText(temp_jsonobj.get("visitor_category_id").getAsString());
                                }
                                // Added after name and mobile. Order inside one visitor does not
                                // matter as long as each list gets one entry per visitor.
                                if (!temp_mainjsonobj.get("id_card_no").isJsonNull()) {
                                    visitor_idno.add(temp_mainjsonobj.get("id_card_no").getAsString());
                                    visitor_beforeeditidno.add(temp_mainjsonobj.get("id_card_no").getAsString());
                                } else {
                                    visitor_idno.add("");
                                    visitor_beforeeditidno.add("");
                                }
                                // remaining detail entries are the accompanying visitors
                                for (int j = 1; j < jsonArray1.size(); j++) {
                                    // Fresh Image objects for each accompanying visitor keep
                                    // entries in list, signaturelist and idprooflist from sharing
                                    // one object with the previous visitor.
                                    imageRequestData = new Image();
                                    signRequestData = new Image();
                                    idproofRequestData = new Image();
                                    JsonObject temp_subjsonobj = jsonArray1.get(j).getAsJsonObject();
                                    if (temp_subjsonobj.has("sublocation_name") && !temp_subjsonobj.get("sublocation_name").isJsonNull()) {
                                        visitor_sublocation.add(temp_subjsonobj.get("sublocation_id").getAsString());
                                        visitor_sublocname.add(temp_subjsonobj.get("sublocation_name").getAsString());
                                    } else {
                                        visitor_sublocation.add("");
                                        visitor_sublocname.add("");
                                    }
                                    if (temp_subjsonobj.has("block_name") && !temp_subjsonobj.get("block_name").isJsonNull()) {
                                        visitor_blockname.add(temp_subjsonobj.get("block_name").getAsString());
                                        visitor_block.add(temp_subjsonobj.get("block_id").getAsString());
                                    } else {
                                        visitor_block.add("");
                                        visitor_blockname.add("");
                                    }
                                    if (temp_subjsonobj.has("section_name") && !temp_subjsonobj.get("section_name").isJsonNull()) {
                                        visitor_sectionname.add(temp_subjsonobj.get("section_name").getAsString());
                                        visitor_section.add(temp_subjsonobj.get("section_id").getAsString());
                                    } else {
                                        visitor_sectionname.add("");
                                        visitor_section.add("");
                                    }
                                    if (temp_subjsonobj.has("location_name") && !temp_subjsonobj.get("location_name").isJsonNull()) {
                                        visitor_location.add(temp_subjsonobj.get("location_id").getAsString());
                                        visitor_locname.add(temp_subjsonobj.get("location_name").getAsString());
                                    } else {
                                        visitor_location.add("");
                                        visitor_locname.add("");
                                    }
                                    if (!temp_subjsonobj.get("id_card_no").isJsonNull()) {
                                        visitor_idno.add(temp_subjsonobj.get("id_card_no").getAsString());
                                        visitor_beforeeditidno.add(temp_subjsonobj.get("id_card_no").getAsString());
                                    } else {
                                        visitor_idno.add("");
                                        visitor_beforeeditidno.add("");
                                    }
                                    if (!temp_subjsonobj.get("visitor_mobile").isJsonNull()) {
                                        visitor_beforeeditmobile.add(temp_subjsonobj.get("visitor_mobile").getAsString());
                                        visitor_mobile.add(temp_subjsonobj.get("visitor_mobile").getAsString());
                                    } else {
                                        visitor_beforeeditmobile.add("");
                                        visitor_mobile.add("");
                                    }
                                    if (!temp_subjsonobj.get("visitor_name").isJsonNull()) {
                                        visitor_beforeeditname.add(temp_subjsonobj.get("visitor_name").getAsString());
                                        visitor_name.add(temp_subjsonobj.get("visitor_name").getAsString());
                                    } else {
                                        visitor_beforeeditname.add("");
                                        visitor_name.add("");
                                    }
                                    if (!temp_subjsonobj.get("visitor_master").isJsonNull()) {
                                        JsonObject visitorsubjsonobj = temp_subjsonobj.getAsJsonObject("visitor_master");
                                        if (visitorsubjsonobj.has("visitor_type") && !visitorsubjsonobj.get("visitor_type").isJsonNull()) {
                                            // Each accompanying visitor with a type overwrites
                                            // txtvisitortype, so the view ends up showing the last
                                            // visitor type found rather than the main visitor's.
                                            txtvisitortype.setText(visitorsubjsonobj.get("visitor_type").getAsString());
                                            visitor_type.add(visitorsubjsonobj.get("visitor_type").getAsString());
                                        } else {
                                            visitor_type.add("");
                                        }
                                        if (visitorsubjsonobj.get("image").isJsonArray()) {
                                            JsonArray imagesubjsonarray = visitorsubjsonobj.getAsJsonArray("image");

                                            if (imagesubjsonarray.get(0).getAsJsonObject().has("caption")) {
                                                imageRequestData.setCaption(imagesubjsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                                imageRequestData.setFile(imagesubjsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                                imageRequestData.setFolder(imagesubjsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                                imageRequestData.setTime(imagesubjsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                                imageRequestData.setUrl(imagesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                                visitor_imageurl.add(imagesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                            } else {
                                                visitor_imageurl.add("");
                                            }
                                        } else {
                                            visitor_imageurl.add("");
                                        }
                                        if (visitorsubjsonobj.get("signature").isJsonArray()) {
                                            JsonArray signaturesubjsonarray = visitorsubjsonobj.getAsJsonArray("signature");

                                            if (signaturesubjsonarray.get(0).getAsJsonObject().has("caption")) {
                                                signRequestData.setCaption(signaturesubjsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                                signRequestData.setFile(signaturesubjsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                                signRequestData.setFolder(signaturesubjsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                                signRequestData.setTime(signaturesubjsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                                signRequestData.setUrl(signaturesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                                visitor_signatureurl.add(signaturesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());

                                            } else {
                                                visitor_signatureurl.add("");
                                            }
                                        } else {
                                            visitor_signatureurl.add("");
                                        }

                                        if (visitorsubjsonobj.get("visitor_proof_image").isJsonArray()) {
                                            JsonArray proofimagesubjsonarray = visitorsubjsonobj.getAsJsonArray("visitor_proof_image");

                                            if (proofimagesubjsonarray.get(0).getAsJsonObject().has("caption")) {
                                                idproofRequestData.setCaption(proofimagesubjsonarray.get(0).getAsJsonObject().get("caption").getAsString());
                                                idproofRequestData.setFile(proofimagesubjsonarray.get(0).getAsJsonObject().get("file").getAsString());
                                                idproofRequestData.setFolder(proofimagesubjsonarray.get(0).getAsJsonObject().get("folder").getAsString());
                                                idproofRequestData.setTime(proofimagesubjsonarray.get(0).getAsJsonObject().get("time").getAsString());
                                                idproofRequestData.setUrl(proofimagesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());
                                                visitor_idproofurl.add(proofimagesubjsonarray.get(0).getAsJsonObject().get("url").getAsString());

                                            } else {
                                                visitor_idproofurl.add("");
                                            }
                                        } else {
                                            visitor_idproofurl.add("");
                                        }
                                    } else {
                                        visitor_imageurl.add("");
                                        visitor_signatureurl.add("");
                                        visitor_idproofurl.add("");
                                    }
                                    list.add(imageRequestData);
                                    signaturelist.add(signRequestData);
                                    idprooflist.add(idproofRequestData);
                                    if (!temp_subjsonobj.get("visitorProofType").isJsonNull()) {
                                        // Accompanying visitors' proof type ids are read with
                                        // getAsInt, so they must be numeric. The main visitor's id
                                        // is read with getAsString.
                                        visitor_proofid.add(String.valueOf(temp_subjsonobj.get("visitor_proof_type_id").getAsInt()));
                                        visitor_prooftypename.add(temp_subjsonobj.get("visitorProofType").getAsString());
                                        visitor_beforeeditproofid.add(String.valueOf(temp_subjsonobj.get("visitor_proof_type_id").getAsInt()));
                                        visitor_beforeeditprooftypename.add(temp_subjsonobj.get("visitorProofType").getAsString());
                                        // Index 0 is the main visitor, so the proof-type view
                                        // keeps showing the main visitor's type, which is "" if
                                        // the main visitor had none. Accompanying visitors' types
                                        // never replace it.
                                        txtidproof.setText(visitor_prooftypename.get(0));
                                    } else {
                                        visitor_proofid.add("");
                                        visitor_prooftypename.add("");
                                        visitor_beforeeditproofid.add("");
                                        visitor_beforeeditprooftypename.add("");
                                    }
                                    if (!temp_subjsonobj.get("pass_id").isJsonNull() && temp_subjsonobj.get("pass_id").getAsInt()!=0) {
                                        visitor_passid.add(String.valueOf(temp_subjsonobj.get("pass_id").getAsInt()));
                                        visitor_passname.add(temp_subjsonobj.get("pass_refno").getAsString());
                                    } else {
                                        visitor_passid.add("");
                                        visitor_passname.add("");
                                    }
                                    if (!temp_subjsonobj.get("original_id_collected").isJsonNull() && temp_subjsonobj.get("original_id_collected").getAsInt()!=0) {
                                        visitor_idcollected.add("Yes");
                                    } else {

                                        visitor_idcollected.add("No");
                                    }

                                }

                            }

                        }
                    // Departments are loaded only when the body is a JSON object, after the
                    // visitor lists are filled.
                    getDept();
                    }
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is expected to carry data.error. Its message is shown
                        // after switching back to Visitor_passrequest_fragment. An unreadable or
                        // differently shaped body is rethrown as RuntimeException.
                        JSONObject resp = new JSONObject(response.errorBody().string());
                        JSONObject error = new JSONObject();
                        String message = resp.getJSONObject("data").getString("error");
                        Fragment newFragment = new Visitor_passrequest_fragment();
                        newFragment.setArguments(new Bundle());
                        Utilities.getInstance(getActivity()).changemainFragment(newFragment, "AssetInspection_MainFragment", getActivity());
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                // Runs after every response, including an empty body and the error branch that has
                // already replaced this fragment.
                getidprooflist();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure only closes the dialog, so the lists and views keep whatever
                // the previous load left.
                progressDialog.dismiss();
            }
        });
    }

}
