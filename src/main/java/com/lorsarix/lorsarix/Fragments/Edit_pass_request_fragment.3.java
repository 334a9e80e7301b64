package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.ImageLoader;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Edit_pass_request_fragment extends Fragment {

    TextView txtvisitortype, txtsignature, addmember;
    public static TextView txtmembervisitortype, txtmembersignature;
    TextView ok, okandclose;
    SharedPrefManager sharedPrefManager;
    Button btn_saveevent;
    String signaturefilepath;
    public static ArrayList<String> visitor_signatureurl = new ArrayList<>();
    Animation blink;
    Bitmap signaturebitmap;

    /**
     * Apply colour (and a blink animation) for blacklisted and caution
     * visitors, and disable or enable the relevant submit / OK buttons.
     */
    public void applychanges(TextView visitortype) {
        // The match ignores case, so the picker's "BLACK LISTED" entry triggers it.
        if (visitortype.getText().toString().equalsIgnoreCase("black listed")) {
            visitortype.setTextColor(Color.BLACK);
            visitortype.startAnimation(blink);
            // Buttons are chosen by identity with the two known TextViews. Any other TextView only
            // gets the colour and blink changes.
            if (visitortype == txtvisitortype) {
                btn_saveevent.setEnabled(false);
                addmember.setEnabled(false);
            }
            else if(visitortype == txtmembervisitortype){
                ok.setEnabled(false);
                okandclose.setEnabled(false);
            }
        } else {
            visitortype.clearAnimation();
            // Only CAUTION gets a colour here, and every other non-blacklisted type keeps its
            // current colour.
            if (visitortype.getText().toString().equalsIgnoreCase("caution"))
                visitortype.setTextColor(Color.parseColor("#DF0D05"));
            if (visitortype == txtvisitortype) {
                btn_saveevent.setEnabled(true);
                addmember.setEnabled(true);
            }
            else if(visitortype == txtmembervisitortype){
                ok.setEnabled(true);
                okandclose.setEnabled(true);
            }
        }
    }

    /**
     * Show the Visitor Type picker dialog and apply the current selection.
     */
    public void showvisitortype(final TextView visitortype) {
        final String[] typearray = new String[]
                {
                        "VIP", "CAUTION", "BLACK LISTED"
                };
        // create an instance of the AlertDialog.Builder object
        ContextThemeWrapper ctw = null;
        // The same themed context is used for the adapter, so the list items follow the dialog
        // theme.
        ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
        final android.app.AlertDialog.Builder builder =
                new android.app.AlertDialog.Builder(ctw);
        View view = getLayoutInflater().inflate(R.layout.titlebar, null);
        builder.setCustomTitle(view);
        TextView tv = (TextView) view.findViewById(R.id.titletxt);
        tv.setText("Select Visitor Type");

        builder.setAdapter(new ArrayAdapter<String>(ctw, android.R.layout.select_dialog_item, typearray) {
                               public View getView(int position, View convertView, ViewGroup parent) {
                                   View view = super.getView(position, convertView, parent);
                                   TextView tv = (TextView) view.findViewById(android.R.id.text1);

                                   // Position 1 is "CAUTION" in typearray, so it gets the same red
                                   // as a caution visitor. Reordering the array requires changing
                                   // this index.
                                   if (position == 1) {
                                       tv.setTextColor(Color.parseColor("#DF0D05"));
                                   } else
                                       tv.setTextColor(Color.BLACK);

                                   return view;
                               }
                           },

                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is set before the checks, so the TextView shows the choice
                        // whether or not the buttons end up disabled.
                        visitortype.setText(typearray[which]);
                        if (typearray[which].equalsIgnoreCase("black listed")) {
                            visitortype.setTextColor(Color.BLACK);
                            visitortype.startAnimation(blink);
                            if (visitortype == txtvisitortype) {
                                btn_saveevent.setEnabled(false);
                                addmember.setEnabled(false);
                            }
                            else if(visitortype == txtmembervisitortype){
                                ok.setEnabled(false);
                                okandclose.setEnabled(false);
                            }
                        } else{
                            visitortype.clearAnimation();
                            if (typearray[which].equalsIgnoreCase("caution"))
                                visitortype.setTextColor(Color.parseColor("#DF0D05"));
                            if (visitortype == txtvisitortype) {
                                btn_saveevent.setEnabled(true);
                                addmember.setEnabled(true);
                            }
                            else if(visitortype == txtmembervisitortype){
                                ok.setEnabled(true);
                                okandclose.setEnabled(true);
                            }


                        }
                    }
                });
        // create and show the alert dialog
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Signature capture dialog : lets the user draw a signature, saves it to
     * a file and requests its upload url.  If the TextView already reads
     * "signed" the signature image is shown full-size instead, from the
     * captured bitmap if there is one, otherwise from the stored url.
     * @param signature_tv     the TextView showing the signature state
     * @param positionOfmember index in the members list
     */
    public void newsignature(final TextView signature_tv, final int positionOfmember) {
        // The TextView text acts as the state: anything other than "signed", in any case, opens
        // the drawing pad, and "signed" shows the image instead.
        if (!signature_tv.getText().toString().equalsIgnoreCase("signed")) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
            dialog.setContentView(R.layout.signature_layout);
            // The dialog cannot be cancelled, so only Clear or Save closes it. Clear also
            // dismisses it, so it works as a cancel and records nothing.
            dialog.setCancelable(false);

            Button mClear, mSave;
            mClear = (Button) dialog.findViewById(R.id.sign_clear);
            mSave = (Button) dialog.findViewById(R.id.sign_save);
            final SignaturePad signatureView = (SignaturePad) dialog.findViewById(R.id.signature_view);

            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signatureView.clearView();
                    dialog.dismiss();
                }
            });


            mSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The field is set before the file is written, so a later "signed" view shows
                    // this bitmap even if saving fails.
                    Bitmap sign =signatureView.getSignatureBitmap();
                    signaturebitmap =sign;
                    try {
                        signaturefilepath = saveToInternalStorage(sign);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    sign.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                    baos.toByteArray();

                    // The upload url is requested and the path recorded only when the save
                    // returned a path. If the save threw, signaturefilepath keeps the value from
                    // the previous capture.
                    if (!signaturefilepath.equals("")) {
                        getsignatureuploadurl(signature_tv, positionOfmember);
                        // Only member slot 0 appends, so the list must already hold an entry at
                        // positionOfmember for any other slot, or ArrayList.set throws. Captures
                        // from txtsignature are never added to the list here.
                        if(positionOfmember == 0 && signature_tv == txtmembersignature)
                            visitor_signatureurl.add(signaturefilepath);
                        else if(positionOfmember !=0 && signature_tv == txtmembersignature)
                            visitor_signatureurl.set(positionOfmember, signaturefilepath);

                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else {
            // Theme_Light gives a full-window dialog for the enlarged signature.
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.fullsizeimage);
            ImageView img = (ImageView) dialog.findViewById(R.id.enlargedImage);
            ImageLoader imageLoader = new ImageLoader(getActivity());
            // signaturebitmap holds the last bitmap captured in this fragment, whichever TextView
            // it came from. It takes precedence over any stored url.
            if(signaturebitmap!=null)
                imageLoader.DisplayImagefromfilepath(signaturebitmap,getActivity(), img);
            else{
                String decryptedtoken = new DeCryptor().doDecryption(sharedPrefManager.getSPToken(),getActivity());
                // The decrypted token must contain at least two space-separated words. The second
                // word is sent as the token query parameter, and with fewer words token[1] throws.
                String token[] = decryptedtoken.split(" ");
                if(signature_tv == txtsignature) {
                    // The main visitor's signature always lives at index 0 of
                    // visitor_signatureurl, while members use their own position.
                    imageLoader.DisplayImage(visitor_signatureurl.get(0)+"?token="+token[1], getActivity(), img);
                }
                else
                    imageLoader.DisplayImage(visitor_signatureurl.get(positionOfmember)+"?token="+token[1], getActivity(), img);
            }
            dialog.show();
        }
    }

    /**
     * Persist the captured signature as a PNG temp file in the app's
     * external Pictures directory and return the absolute file path.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {
        new ContextWrapper(getActivity());

        // Locale.US keeps the timestamp digits ASCII whatever the device language is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Create image file
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(image);

            // Use the compress method on the BitMap object to write image to
            // the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even when compression throws, since that exception is caught above.
        return image.getAbsolutePath();
    }

    
}
