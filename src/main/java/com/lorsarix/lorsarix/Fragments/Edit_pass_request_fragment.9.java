package com.lorsarix.lorsarix.Fragments;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsarix.lorsarix.Adapter.Visitor_adapter;
import com.lorsarix.lorsarix.Model.Image;
import com.lorsarix.lorsarix.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the visitor-list state and the logic that saves and resets the member form.
 */
public class Edit_pass_request_fragment extends Fragment {

    public static CheckBox idcollected;
    public static TextView txtmembersignature, txtmembervisitortype, txtprooftype, txtmemberpass, txtmemberblock, txtmembersection, txtmemberlocation;
    public static AppCompatAutoCompleteTextView txtmembersubloc, txtpassno;
    public static LinearLayout lytmemberpass;
    public static EditText txtname, txtmob, edtcardno;
    public static String str_idproofid = "";
    public static String str_passid = "";
    public static ImageView uploadmemberidcard;
    public static String selectedblockid = "";
    public static String selectedsectionid = "";
    public static String selectedsubloc_id = "";
    public static String selectedloc_id = "";
    /**
     * Each visitor_* list, together with list, idprooflist and signaturelist, holds one entry per
     * member at the same index. Every add must append to all of them, or the indices stop
     * matching.
     */
    public static ArrayList<String> visitor_mobile = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditmobile = new ArrayList<>();
    public static ArrayList<String> visitor_imageurl = new ArrayList<>();
    public static ArrayList<String> visitor_signatureurl = new ArrayList<>();
    public static ArrayList<String> visitor_idproofurl = new ArrayList<>();
    public static ArrayList<String> visitor_name = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditname = new ArrayList<>();
    public static ArrayList<String> visitor_passid = new ArrayList<>();
    public static ArrayList<String> visitor_passname = new ArrayList<>();
    public static ArrayList<String> visitor_prooftypename = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditprooftypename = new ArrayList<>();
    public static ArrayList<String> visitor_proofid = new ArrayList<>();
    public static ArrayList<String> visitor_type = new ArrayList<>();
    public static ArrayList<String> visitor_block = new ArrayList<>();
    public static ArrayList<String> visitor_section = new ArrayList<>();
    public static ArrayList<String> visitor_location = new ArrayList<>();
    public static ArrayList<String> visitor_sublocation = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditproofid = new ArrayList<>();
    public static ArrayList<String> visitor_idno = new ArrayList<>();
    public static ArrayList<String> visitor_beforeeditidno = new ArrayList<>();
    public static ArrayList<String> visitor_idcollected = new ArrayList<>();
    // 0 means a new member is being added; otherwise the index of the member being edited
    public static int editposition=0;
    public static Edit_pass_request_fragment editPassRequestFragment;
    ImageView memberphoto;
    RecyclerView recyclerView;
    List<Image> list = new ArrayList<>();
    List<Image> idprooflist = new ArrayList<>();
    List<Image> signaturelist = new ArrayList<>();
    Image imageRequestData = null;
    Image idproofRequestData = null;
    Image signRequestData = null;
    ArrayList<String> visitor_blockname;
    ArrayList<String> visitor_sectionname;
    ArrayList<String> visitor_locname;
    ArrayList<String> visitor_sublocname;

    /**
     * Appends the form as a new member when editposition is 0, or overwrites the member at
     * editposition. It then rebinds the list view and resets the form.
     */
    public void savememberdetails() {
        if (editposition==0) {
            list.add(imageRequestData);
            idprooflist.add(idproofRequestData);
            signaturelist.add(signRequestData);
            visitor_mobile.add(txtmob.getText().toString());
            visitor_name.add(txtname.getText().toString());
            // The beforeedit lists are filled only here and never touched on edit, so they keep
            // the values first entered for each member.
            visitor_beforeeditmobile.add(txtmob.getText().toString());
            visitor_beforeeditname.add(txtname.getText().toString());
            visitor_proofid.add(str_idproofid);
            visitor_beforeeditproofid.add(str_idproofid);
            visitor_idno.add(edtcardno.getText().toString());
            visitor_beforeeditidno.add(edtcardno.getText().toString());
            visitor_passid.add(str_passid);
            // URL slots start empty for a new member. The edit branch leaves them as they are.
            visitor_imageurl.add("");
            visitor_idproofurl.add("");
            visitor_signatureurl.add("");
            visitor_beforeeditprooftypename.add(txtprooftype.getText().toString());
            visitor_prooftypename.add(txtprooftype.getText().toString());
            visitor_passname.add(txtpassno.getText().toString());
            visitor_type.add(txtmembervisitortype.getText().toString());
            visitor_block.add(selectedblockid);
            visitor_section.add(selectedsectionid);
            visitor_location.add(selectedloc_id);
            visitor_sublocation.add(selectedsubloc_id);
            visitor_blockname.add(txtmemberblock.getText().toString());
            visitor_sectionname.add(txtmembersection.getText().toString());
            visitor_locname.add(txtmemberlocation.getText().toString());
            visitor_sublocname.add(txtmembersubloc.getText().toString());
            // The checkbox is stored as the string "Yes" or "No", not as a boolean.
            if (idcollected.isChecked()) {
                visitor_idcollected.add("Yes");
            } else {
                visitor_idcollected.add("No");
            }
        } else {
            // set() needs editposition to be below each list's size. Otherwise it throws
            // IndexOutOfBoundsException.
            visitor_mobile.set(editposition, txtmob.getText().toString());
            visitor_name.set(editposition, txtname.getText().toString());
            visitor_proofid.set(editposition, str_idproofid);
            visitor_idno.set(editposition, edtcardno.getText().toString());
            visitor_passid.set(editposition, str_passid);
            visitor_prooftypename.set(editposition, txtprooftype.getText().toString());
            list.set(editposition,imageRequestData);
            idprooflist.set(editposition,idproofRequestData);
            signaturelist.set(editposition,signRequestData);
            // The pass name comes from whichever pass view is showing. The add branch always reads
            // txtpassno, which clearaddmemberform leaves visible.
            if (lytmemberpass.getVisibility()==View.VISIBLE) {
                visitor_passname.set(editposition, txtpassno.getText().toString());
            } else {
                visitor_passname.set(editposition, txtmemberpass.getText().toString());
            }
            if (idcollected.isChecked()) {
                visitor_idcollected.set(editposition, "Yes");
            } else {
                visitor_idcollected.set(editposition, "No");
            }
            visitor_type.set(editposition, txtmembervisitortype.getText().toString());
            visitor_block.set(editposition,selectedblockid);
            visitor_section.set(editposition,selectedsectionid);
            visitor_location.set(editposition,selectedloc_id);
            visitor_sublocation.set(editposition,selectedsubloc_id);
            visitor_blockname.set(editposition,txtmemberblock.getText().toString());
            visitor_sectionname.set(editposition,txtmembersection.getText().toString());
            visitor_locname.set(editposition,txtmemberlocation.getText().toString());
            visitor_sublocname.set(editposition,txtmembersubloc.getText().toString());

        }
        // A new adapter is built over the same shared lists on every save, so the list view shows
        // the state after the add or edit.
        Visitor_adapter visitor_adapter= new Visitor_adapter(getActivity(),getActivity(),visitor_mobile,visitor_name,visitor_proofid,visitor_idno,visitor_passid,
                visitor_idcollected,visitor_prooftypename,visitor_passname,true,visitor_type,visitor_block,visitor_section,visitor_location, visitor_sublocation,
                visitor_blockname, visitor_sectionname,visitor_locname,visitor_sublocname);
        recyclerView.setAdapter(visitor_adapter);
        // Runs after binding so the values just read from the form are already stored. It also
        // sets editposition back to 0, so the next save appends.
        clearaddmemberform();
    }

    /**
     * Returns every field, selection and image to its empty state for the next member.
     */
    public void clearaddmemberform() {
        txtmob.setText("");
        txtname.setText("");
        editposition=0;
        txtprooftype.setText("");
        edtcardno.setText("");
        txtpassno.setText("");
        str_passid = "";
        selectedsectionid = "";
        selectedblockid = "";
        selectedloc_id = "";
        selectedsubloc_id = "";
        txtmembersubloc.setText("");
        txtmembersection.setText("");
        txtmemberlocation.setText("");
        txtmemberblock.setText("");
        str_idproofid = "";
        txtmemberpass.setText("");
        // New Image objects are assigned so that the next member does not share the ones already
        // stored in the image lists.
        imageRequestData =new Image();
        signRequestData =new Image();
        idproofRequestData =new Image();
        memberphoto.setImageResource(R.drawable.profile);
        uploadmemberidcard.setImageResource(R.drawable.iploadfile);
        txtmembersignature.setText("SIGN HERE");
        // Brings back the layout the add branch reads the pass name from.
        lytmemberpass.setVisibility(View.VISIBLE);
        txtmemberpass.setVisibility(View.GONE);
        idcollected.setChecked(false);
    }

    /**
     * Publishes this instance through the static field so other code can reach it.
     */
    public void awake() {
        editPassRequestFragment = this;
    }

}
