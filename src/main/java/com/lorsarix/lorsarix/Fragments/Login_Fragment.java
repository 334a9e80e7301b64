/*
 * Runs the sign-in screen. It reads a client ID, a user name and a password, finds the client's
 * server base URL, signs in, copies the user's profile and permission flags into AppUtils, and
 * then opens HomeActivity. The base URL comes from a portal lookup run in an AsyncTask, or from
 * the fixed client-ID table in clientlist when there is no network or the portal gives no usable
 * answer; every later Retrofit call puts that URL in front of its path. After a good lookup the
 * calls chain through callbacks: login saves an encrypted bearer token, getUserdetails decrypts it
 * to fetch the full profile, and updateUserdetails posts the profile before the home screen
 * starts. An AES/GCM key in the Android Keystore, created in onCreateView, backs doEncryption,
 * while static dialog fields are shared by the validation and error pop-ups and cleared in
 * onDestroy.
 */
package com.lorsarix.lorsarix.Fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Model.AuthMeResponse;
import com.lorsarix.lorsarix.Model.Config;
import com.lorsarix.lorsarix.Model.LoginRequest;
import com.lorsarix.lorsarix.Model.SetModel;
import com.lorsarix.lorsarix.Model.User;
import com.lorsarix.lorsarix.Model.UserResponse;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AlertDialogManager;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.ConnectionDetector;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.EnCryptor;
import com.lorsarix.lorsarix.connection.RegisterUserClass;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity swaps this fragment with Registration_Fragment and ForgotPassword_Fragment
 * through Utilities.changesignupmainFragment. Most methods call getActivity() directly, including
 * inside network callbacks, so they expect the fragment to still be attached when a reply arrives.
 */
public class Login_Fragment extends Fragment {

    /**
     * The app's own version number, compared with the integer android_ver that the portal returns
     * in generalarray[0]. If the server's value is larger, the update dialog opens and sign-in
     * stops there. For example, android_ver "61" gives 60 < 61 and opens calldialogforversion,
     * while "60" or "59" goes on to login().
     */
    int version = 60;
    EditText edclientid;
    EditText email;
    EditText password;
    Button btn_login;
    TextView btn_signup;
    SharedPrefManager sharedPrefManager;
    /**
     * mail holds the trimmed email field set in signinClicked, and newpass and repass are filled
     * by the new-password dialog just before it calls updatepassword.
     */
    String name, mobile, passwordstr, mail, newpass="", repass="";
    ConnectionDetector cd;
    /**
     * Address of the portal lookup, set again in doInBackground before each request from the
     * system property lorsarix.portal.url, or from its built-in default when that property is
     * absent.
     */
    private static String GETCHOLESTROl_URL;
    AppUtils utils;
    String enctoken="", decrtoken="";
    APIServices apiInterface;
    ProgressDialog progressDialog;
    /**
     * clientid is read again from the client-ID field before each portal request and each offline
     * clientlist lookup, so it follows the field's current text rather than an earlier one.
     */
    String clientid, company_id, username, usertype, userid;
    String clientname;
    String divisionid, branchid, branchname,countrycode1, countryname;
    private Boolean neterror = false;

    DeCryptor deCryptor;

    ArrayList<SetModel> view_model_Array = new ArrayList<>();
    String enpwd = "";
    ProgressDialog pDialog;
    /**
     * client_id and pass hold the trimmed inputs taken in signinClicked, and hperror keeps the
     * optional error text of the portal reply. Because these fields are static, every instance of
     * this fragment shares them.
     */
    static String response, parserResp,hperror, client_id, hpstatus, pass;
    AlertDialogManager alert = new AlertDialogManager();
    TextView forgotpass;
    private int POOR_BANDWIDTH=50;
    private Handler h = new Handler();

    /**
     * Name under which onCreateView stores the AES key and from which doEncryption reads it. Under
     * a new alias, onCreateView finds no key and generates a fresh one instead of reusing the
     * existing key.
     */
    private static final String LORSARIX_ALIAS ="Assetsadmalias";
    private static final String AndroidKeyStore = "AndroidKeyStore";
    /**
     * GCM with no padding, which matches the only block mode and padding the key was generated
     * for. The keystore rejects a cipher with another transformation when it is initialised with
     * this key.
     */
    private static final String AES_MODE = "AES/GCM/NoPadding";
    KeyStore keyStore;

    /**
     * Sixteen bytes filled from SecureRandom in onCreateView. doEncryption draws its own local IV
     * and does not read this array.
     */
    byte[] IV = new byte[16];
    Cipher cipher;
    SecretKey sKey;
    byte[] encodedData;
    byte[] decodedData;
    String mEncodedData;
    EnCryptor enCryptor;

    SecureRandom random;
    /**
     * Static, so the empty-field dialogs in signinClicked, viewDialogBox and the 400 handler in
     * login all write to one shared reference. onDestroy dismisses it and nulls it, together with
     * ok, cancel and errormsg, so a destroyed fragment's window and views are not held.
     */
    public static Dialog dialog;
    static Button ok, cancel;
    static TextView errormsg;
    InputMethodManager imm;
    long startTime, endTime;
    /**
     * Set to the current instance in onCreateView. onDestroy clears it only when it still points
     * to the instance being destroyed, so a newer instance that has already replaced it keeps its
     * reference.
     */
    static  Login_Fragment activityMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound first, because the styling of forgotpass and initLiseners below both
        // use the fields that initViews assigns.
        View v = inflater.inflate(R.layout.login_fragment, container, false);
        initViews(v);
        utils = new AppUtils(getActivity());
        // An empty flag is set to "0", the value checkSignInStatus needs before it forwards a
        // saved session to HomeActivity. On a first run an empty flag would otherwise never match
        // "0".
        if (utils.getFlag().equals("")) {
            utils.setFlag("0");
        }
        askNotificationPermission();

        activityMain = this;
        // The Android Keystore must be obtained and then loaded with a null parameter before
        // aliases can be queried. Failures at either step are only logged.
        try {
            keyStore = KeyStore.getInstance(AndroidKeyStore);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        try {
            keyStore.load(null);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            // Generates the AES key once, then reuses it as long as the alias exists, so earlier
            // ciphertexts made with it stay decryptable. The key is limited to encrypt and decrypt
            // in GCM mode with no padding. setRandomizedEncryptionRequired(false) also allows
            // callers to supply an IV of their own.
            if (!keyStore.containsAlias(LORSARIX_ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, AndroidKeyStore);
                keyGenerator.init(new KeyGenParameterSpec.Builder(
                        LORSARIX_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                keyGenerator.generateKey();
            }
        }
        catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        // Fills the instance IV array with fresh random bytes each time the view is created.
        random = new SecureRandom();
        random.nextBytes(IV);

        // The preference manager must exist before checkSignInStatus reads the saved sign-in flag
        // from it on the next line.
        sharedPrefManager = new SharedPrefManager(getActivity());
        // This may start HomeActivity and finish the host activity at once. The rest of
        // onCreateView still runs on the finishing activity, so the steps below must tolerate
        // that.
        checkSignInStatus();
        forgotpass.setPaintFlags(forgotpass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotpass.setTextColor(Color.BLUE);
        cd = new ConnectionDetector(getActivity());

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        String formattedDate = df.format(c.getTime());
        initLiseners();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window is not left attached to a destroyed
        // activity. The static button and text references are then dropped so they no longer hold
        // the old layout.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        ok = null;
        cancel = null;
        errormsg = null;
        if (activityMain == this) {
            activityMain = null;
        }
    }

    /**
     * Requests POST_NOTIFICATIONS with request code 1, and only when it is not yet granted.
     * onRequestPermissionsResult below matches that same code to show the outcome.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                // The fragment's own requestPermissions is used so that the result comes back to
                // this fragment's onRequestPermissionsResult rather than only to the activity.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 is the one askNotificationPermission uses. An empty grantResults array,
        // which the platform sends when a request is interrupted, counts as a denial and shows the
        // not-enabled toast. Case 1 then runs on into default, which only breaks.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getActivity(), "You have enabled notifications!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Notification not enabled.",
                            Toast.LENGTH_SHORT).show();
                }
            default:
                break;

        }
    }
    /**
     * Encrypts a string with the keystore AES key in GCM mode and returns the ciphertext
     * Base64-encoded. The IV that goes with it is stored Base64-encoded through utils.setIv, so
     * the same IV can be given back when decrypting. cipher.init receives no IV, so the keystore
     * provider picks a fresh random one on every call, and the second setIv call is the one that
     * leaves utils holding it. If any step throws, the exception is swallowed and the method
     * returns whatever mEncodedData already held, which is null before the first success.
     */
    public String doEncryption(String inputString) throws UnsupportedEncodingException {
        Random r = new SecureRandom();
        byte[] IV = new byte[16];
        r.nextBytes(IV);
        utils.setIv(new String(IV, "UTF-8"));

        final IvParameterSpec iv = new IvParameterSpec(IV);
        try {
            cipher = Cipher.getInstance(AES_MODE);

            sKey = (SecretKey) keyStore.getKey(LORSARIX_ALIAS, null);
            cipher.init(Cipher.ENCRYPT_MODE, sKey);

            // getIV is read after init, when the provider has already chosen the IV. Storing it
            // before doFinal keeps the saved IV paired with the ciphertext this call produces.
            utils.setIv(Base64.encodeToString(cipher.getIV(), Base64.DEFAULT));
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            encodedData = cipher.doFinal(inputString.getBytes());

            mEncodedData = Base64.encodeToString(encodedData, Base64.DEFAULT);
        }
        catch (Exception e) {

        }

        return mEncodedData;
    }

    /**
     * Forwards straight to HomeActivity when an earlier session saved spSudahLogin as true
     * (getUserdetails sets it) and the AppUtils flag is "0". The country name and code are read
     * and then handed back to their setters. The extra "f" = "f" is the same one the last step of
     * sign-in passes, and finishing the host activity takes the login screen off the back stack.
     */
    public void checkSignInStatus() {
        String onresumeprocess = utils.getFlag();
        countryname = utils.getCountryNameLogin();
        countrycode1 = utils.getCountryLogin();
        utils.setCountryNameLogin(countryname);
        utils.setCountryLogin(countrycode1);
        if (sharedPrefManager.getSPSudahLogin() && onresumeprocess.equals("0")) {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.putExtra("f", "f");
            startActivity(intent);

            getActivity().finish();
        }
    }

    /**
     * Sign-up and forgot-password each replace this fragment with a new fragment through
     * Utilities.changesignupmainFragment, tagged with that fragment's class name. The sign-in
     * button hides the keyboard first and then runs signinClicked.
     */
    private void initLiseners() {

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The soft keyboard is hidden before signinClicked so that the dialogs and
                // spinners it may open are not covered. getCurrentFocus returns null when no view
                // has focus, which is why the check comes first.
                InputMethodManager inputManager = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                signinClicked();
            }
        });

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment preFragment = new Registration_Fragment();
                Utilities.getInstance(getActivity()).changesignupmainFragment(
                        preFragment, "Registration_Fragment", getActivity());
            }
        });

        forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment preFragment = new ForgotPassword_Fragment();
                Utilities.getInstance(getActivity()).changesignupmainFragment(
                        preFragment, "ForgotPassword_Fragment", getActivity());
            }
        });
    }

    /**
     * Binds the views by ID from the inflated layout. The sign-up control is cast to TextView, not
     * Button, so the view types in the layout must match these casts or a ClassCastException is
     * thrown.
     */
    private void initViews(final View v) {

        btn_signup = (TextView) v.findViewById(R.id.signup);
        btn_login = (Button) v.findViewById(R.id.signin);
        edclientid = (EditText) v.findViewById(R.id.clientid);
        email = (EditText) v.findViewById(R.id.email);
        password = (EditText) v.findViewById(R.id.password);
        forgotpass = (TextView) v.findViewById(R.id.forgotpass);
    }

    /**
     * Checks the input and picks the path to login(). An empty email shows one dialog, and
     * otherwise an empty password shows another. With both present, the password is Base64-encoded
     * into enpwd and, when the network is up, getclientdetails asks the portal for the client's
     * base URL. Without a network, the client ID is looked up in the clientlist table and login()
     * runs only for a known ID. Note that login() later reads the raw, untrimmed email and
     * password fields.
     */
    public void signinClicked() {
        client_id = edclientid.getText().toString().trim();
        mail = email.getText().toString().trim();
        pass = password.getText().toString().trim();

        String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mail);


        // Both empty-field dialogs write the static dialog, ok and errormsg fields, replacing any
        // earlier references. setCancelable(false) blocks Back and outside taps, so the OK button
        // is the only way to close them.
        if (mail.trim().equals("")) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = (Button) dialog.findViewById(R.id.ok);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            errormsg.setText("Please enter your User / Email ID!");
            // The handler cancels whichever dialog the static field holds at the moment OK is
            // tapped, not necessarily the one it was built with.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } else if (pass.trim().equals("")) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.singledialog);
            dialog.setCancelable(false);
            ok = (Button) dialog.findViewById(R.id.ok);
            errormsg = (TextView) dialog.findViewById(R.id.errormsg);
            errormsg.setText("Please enter a password!");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();

                }
            });
            dialog.show();
        }
          else {
            // For example, the password "abc" gives the UTF-8 bytes 61 62 63 and the Base64 text
            // "YWJj". Every Android runtime supports UTF-8, so the catch block is not reached in
            // practice.
            byte[] encData_pwd = new byte[0];
            try {
                encData_pwd = pass.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            enpwd = com.lorsarix.lorsarix.connection.Base64.encodeBytes(encData_pwd);
            // isNetAvailable chooses between the portal lookup and the offline table. The portal
            // path itself also falls back to clientlist when its reply is missing, unreadable or
            // not a success.
            if (Utilities.getInstance(getActivity()).isNetAvailable()) {
                getclientdetails(mail, enpwd);
            }
            else
            { clientid = edclientid.getText().toString();
                if(clientlist(clientid) == true) {
                    login();
                } else {
                    viewDialogBox("Please check Client ID or Internet Connection..");
                }

            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, with a new-password field and a confirm field. OK
     * only checks that both are non-empty; it does not compare them. It stores them in newpass and
     * repass, runs updatepassword and closes. An empty field opens a viewDialogBox message on top
     * and leaves this dialog open. The local dialog hides the static field of the same name, so
     * onDestroy does not dismiss this one.
     */
    public void calldialogfornewpassword() {

        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.new_password_layout);
        dialog.setCancelable(false);

        final EditText txtnewpassword = (EditText) dialog.findViewById(R.id.txtnewpassword);
        final EditText txtreenter = (EditText) dialog.findViewById(R.id.txtreenter);
        TextView btn_ok = (TextView) dialog.findViewById(R.id.ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newpass = txtnewpassword.getText().toString().trim();
                repass = txtreenter.getText().toString().trim();

                if (newpass.equals(""))
                {
                    viewDialogBox("Enter New Password..");
                }
                else  if (repass.equals(""))
                {
                    viewDialogBox("Re-enter New Password..");
                }
                else {
                    updatepassword();
                    dialog.cancel();
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        dialog.show();
    }

    /**
     * Retrofit form of the portal lookup. It sends the client ID to get_appclient.php under the
     * base URL already stored, not under the portal address that getclientdetails uses, and reads
     * the JSON the same way onPostExecute does. A status other than 200 only dismisses the
     * spinner. onFailure shows the generic client-ID message without trying clientlist.
     */
    public void getclientdata(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RetrofitClient nullClient = new RetrofitClient();

        apiInterface = nullClient.getClient().create(APIServices.class);

        String url = utils.getBaseurl() + "testasset/get_appclient.php";
        Call<JsonElement> call = apiInterface.getclient(url,
                edclientid.getText().toString());


        // On Android, Retrofit runs these callbacks on the main thread, which is why they can
        // dismiss the spinner and show dialogs directly.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();

                if (response.code() == 200) {
                    JsonElement jsonElement = response.body();
                    // Only a JSON object whose errorresponse is "1" counts as a successful lookup.
                    // Any other object, or a body that is not an object, falls through to the
                    // offline clientlist table.
                    if(!jsonElement.isJsonNull() && jsonElement.isJsonObject()){
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        String errorres = jsonObject.get("errorresponse").getAsString();

                        if (errorres.equals("1")) {
                            JsonArray jsonArray = jsonObject.get("generalarray").getAsJsonArray();

                            // The old base URL is cleared before the new one is read, so a failure
                            // while reading generalarray does not leave an earlier client's URL in
                            // place.
                            utils.setBaseurl("");

                            String url1 = jsonArray.get(0).getAsJsonObject().get("url").getAsString();
                            utils.setBaseurl(url1);
                            utils.setClientid(edclientid.getText().toString());
                            String appver = jsonArray.get(0).getAsJsonObject().get("android_ver").getAsString();
                            // android_ver must be an integer string. Integer.parseInt throws on a
                            // value such as "60.1", and in this callback nothing catches that.
                            int db_ver = Integer.parseInt(appver);

                            if(version < db_ver){
                                calldialogforversion(version);
                            }
                            else {
                                login();

                            }
                        } else {
                            clientid = edclientid.getText().toString();
                            if(clientlist(clientid) == true) {
                                login();
                            } else {
                                viewDialogBox("Please check Client ID or Internet Connection..");
                            }
                        }
                    } else {
                        clientid = edclientid.getText().toString();
                        if(clientlist(clientid) == true) {
                            login();
                        } else {
                            viewDialogBox("Please check Client ID or Internet Connection..");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
                viewDialogBox("Please check Client ID or Internet Connection..");
            }
        });

    }
    /**
     * Runs the portal lookup in an AsyncTask. doInBackground posts the client ID through
     * RegisterUserClass.sendPostRequest, and onPostExecute parses the reply back on the UI thread.
     * A reply whose errorresponse is "1" supplies the base URL and the minimum app version from
     * generalarray[0]. Any other reply, text that is not JSON, or a missing errorresponse falls
     * back to clientlist. A new task is created on every call and started with execute, which runs
     * it on AsyncTask's default serial executor.
     */
    private void getclientdetails(final String email, final String enpwd ) {

        class RegisterUser extends AsyncTask<String, Void, String> {

            private ProgressDialog loading;
            RegisterUserClass ruc = new RegisterUserClass();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(getActivity(), null, "Please Wait...Loading..");



            }
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Log.d throws on a null message, so this line needs sendPostRequest to return a
                // non-null string.
                Log.d("login", s);
                JSONObject json_obj = null;
                String errorRespon=null;
                // If s is not JSON or has no errorresponse key, errorRespon stays null and the
                // last else branch below sends the flow to clientlist.
                try {
                    json_obj = new JSONObject(s);
                    errorRespon  = json_obj.getString("errorresponse");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The spinner is dismissed before any later dialog opens, or before login() shows
                // its own progress dialog.
                loading.dismiss();
                if (errorRespon != null) {
                    try {
                        // Example: the reply
                        // {"errorresponse":"1","generalarray":[{"url":…,"android_ver":"60"}]}
                        // stores the URL and the client ID. Then 60 < 60 is false, so login()
                        // runs.
                        if (errorRespon.equals("1")) {

                            hperror = json_obj.optString("error");
                            JSONArray generalArray = json_obj.getJSONArray("generalarray");

                            utils.setBaseurl("");

                            String url = generalArray.getJSONObject(0).getString("url");

                            utils.setBaseurl(url);
                            utils.setClientid(edclientid.getText().toString());
                            String appver = generalArray.getJSONObject(0).getString("android_ver");
                            int db_ver = Integer.parseInt(appver);

                            if (version < db_ver) {
                                calldialogforversion(version);
                            } else {
                                login();
                            }

                        } else {
                            // Setting the value to "0" sends this case to the clientlist fallback
                            // just after the try block.
                            errorRespon = "0";
                            hperror = json_obj.optString("error");

                        }
                    } catch (Exception localException) {
                        // Any exception while reading generalarray or parsing android_ver shows
                        // the error dialog. errorRespon is still "1" at that point, so the
                        // clientlist fallback below is skipped.
                        viewDialogBox("Please check Client ID or Internet Connection..");
                    }
                    if (!errorRespon.equals("1")) {
                        clientid = edclientid.getText().toString();
                        if(clientlist(clientid) == true) {
                            login();
                        } else {
                            viewDialogBox("Please check Client ID or Internet Connection..");
                        }
                    }
                } else {
                    clientid = edclientid.getText().toString();
                    if(clientlist(clientid) == true) {
                        login();
                    } else {
                        viewDialogBox("Please check Client ID or Internet Connection..");
                    }
                }
            }
            @Override
            protected String doInBackground(String... params) {
                HashMap<String, String> data = new HashMap<String, String>();
                // The form carries a single field, clientid, read from the client-ID field.
                // startTime records when the request began.
                clientid = edclientid.getText().toString();

                startTime = System.currentTimeMillis();

                data.put("clientid", clientid);

                // System.getProperty lets the portal address be changed at runtime, and without
                // that property the built-in default is used. The raw response text goes to
                // onPostExecute unchanged.
                GETCHOLESTROl_URL = System.getProperty("lorsarix.portal.url", "https://www.portal.example/testasset/get_appclient.php");
                String result = ruc.sendPostRequest(GETCHOLESTROl_URL,data);
                return result;
            }

        }
        RegisterUser ru = new RegisterUser();
        ru.execute(email, enpwd);
    }

    /**
     * Shows a message with a single button that cannot be cancelled. The OK button and text view
     * are locals, but the dialog goes into the static field. A later call therefore replaces that
     * reference, and each OK handler cancels whichever dialog the field holds when it is tapped.
     */
    public void viewDialogBox(String notLogin) {

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.singledialog);
        dialog.setCancelable(false);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        TextView errormsg = (TextView) dialog.findViewById(R.id.errormsg);
        errormsg.setText(notLogin);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        dialog.show();
    }

    /**
     * Offline table mapping a client ID to its server base URL. A known ID stores both the ID and
     * its URL in AppUtils and returns true. Any other string, including an empty one, returns
     * false and leaves AppUtils untouched. Matching is an exact string comparison, so " 1560" or
     * "01560" is unknown. Every URL here ends in "/" because callers add paths such as "api/login"
     * straight after it, and a new entry needs the same form.
     */
    public boolean clientlist(final String clientid) {
        boolean result = true;
        if (clientid.equals("1560")) {
            utils.setClientid("1560");
            utils.setBaseurl("http://10.125.10.112:8081/");
        } else if (clientid.equals("1561")) {
            utils.setClientid("1561");
            utils.setBaseurl("https://client-one.example/");
        } else if (clientid.equals("1562")) {
            utils.setClientid("1562");
            utils.setBaseurl("http://10.125.10.112/asset_dmz/public/");
        } else if (clientid.equals("2900")) {
            utils.setClientid("2900");
            utils.setBaseurl("http://192.168.1.26:8080/");
        } else if (clientid.equals("4600")) {
            utils.setClientid("4600");
            utils.setBaseurl("https://client-two.example/");
        } else if (clientid.equals("4601")) {
            utils.setClientid("4601");
            utils.setBaseurl("https://client-three.example/");
        } else if (clientid.equals("4700")) {
            utils.setClientid("4700");
            utils.setBaseurl("http://192.168.1.13:8080/");
        } else if (clientid.equals("1800")) {
            utils.setClientid("1800");
            utils.setBaseurl("https://client-four.example/");
        } else if (clientid.equals("1801")) {
            utils.setClientid("1801");
            utils.setBaseurl("https://client-four.example/");
        } else if (clientid.equals("2101")) {
            utils.setClientid("2101");
            utils.setBaseurl("https://10.10.0.64/");
        } else if (clientid.equals("5100")) {
            utils.setClientid("5100");
            utils.setBaseurl("http://10.10.15.202:8080/");
        }
        else if (clientid.equals("3500")) {
            utils.setClientid("3500");
            utils.setBaseurl("http://10.10.8.179:8081/");
        }
        else if (clientid.equals("1500")) {
            utils.setClientid("1500");
            utils.setBaseurl("http://172.22.130.82/");
        }
        else
        {
            result = false;
        }

        return result;
    }

    // Asks the user to update the app, then closes the activity
    private void calldialogforversion(int version) {
        // setCancelable(false) blocks Back and outside taps. OK, which finishes the host activity,
        // is then the only way out, so the user cannot go on past this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        builder.setMessage("Please update the new version of LorsaRix App from google play store and continue.")
                .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        getActivity().finish();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Posts the user name and password to api/login under the stored base URL. A 200 reply saves
     * the encrypted bearer token, the user's identity, the department lists and a first set of
     * permission flags in AppUtils, then chains to getUserdetails, which needs that token. A 400
     * reply is expected to carry a JSON array whose first string is shown in the static dialog.
     * Other status codes only dismiss the spinner, and a network failure shows the throwable's
     * message in a toast.
     */
    public void login()
    {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RetrofitClient nullClient = new RetrofitClient();

        apiInterface = nullClient.getClient().create(APIServices.class);
        String url = utils.getBaseurl() + "api/login";
        LoginRequest loginRequest = new LoginRequest();
        // These read the raw field text, not the trimmed copies that signinClicked checked.
        loginRequest.setPassword(password.getText().toString());
        loginRequest.setUsername(email.getText().toString());
        Call<UserResponse> call = apiInterface.postLogin(url,
                loginRequest);


        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                progressDialog.dismiss();

                if (response.code() == 200) {

                    // The token is saved as "Bearer " followed by the token, encrypted by
                    // DeCryptor.doEncryption rather than by this class's doEncryption.
                    // getUserdetails and the profile calls decrypt spToken and pass it to their
                    // API calls. If encryption throws, enctoken keeps its earlier value, which
                    // starts as "".
                    DeCryptor d = new DeCryptor();
                    // On a 200 reply, response.body() and getUser() must both be non-null, because
                    // they are used directly.
                    User user = response.body().getUser();

                    try {
                        enctoken = d.doEncryption("Bearer " + response.body().getToken(), getActivity());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    sharedPrefManager.saveSPString("spNama", user.getName());
                    sharedPrefManager.saveSPString("spToken", enctoken); //TOKEN
                    utils.setLoginuserid(String.valueOf(user.getId()));

                    utils.setName(user.getName());
                    JsonObject permissionObject = user.getPermissions();
                    if (user.getWorkDepartments() != null) {
                        if (user.getWorkDepartments().size() > 0) {
                            // Builds a comma-separated ID list that ends with a comma: departments
                            // with IDs 3 and 7 give "3,7,". When the list is absent or empty, the
                            // value stored earlier is left in place rather than cleared.
                            String wdeps = "";
                            for (int i = 0; i < user.getWorkDepartments().size(); i++) {
                                wdeps = wdeps + user.getWorkDepartments().get(i).getId() + ",";
                            }
                            utils.setWorkdepartmentAccess(wdeps);
                        }
                    }

                    if (user.getDepartments() != null) {
                        if (user.getDepartments().size() > 0) {
                            String wdeps = "";
                            for (int i = 0; i < user.getDepartments().size(); i++) {
                                wdeps = wdeps + user.getDepartments().get(i).getId() + ",";
                            }
                            utils.setDepartmentaccess(wdeps);
                        }
                    }
                    utils.setUserType(user.getUsername());

                    // Is_super_user is stored in its string form and compared with "1" below.
                    // Every superuser check in this callback depends on this line running first.
                    utils.setIssuperuser(String.valueOf(user.getIs_super_user()));

                    // has() tests only whether the key is present, so a key whose value is false
                    // or 0 still sets the flag to "1". Flags are stored as the strings "1" and
                    // "0".
                    if (permissionObject.has("admin.visitor_management")) {
                        utils.setVisitmanagement("1");
                    } else {
                        utils.setVisitmanagement("0");
                    }

                    if (permissionObject.has("work_order.work_order.transfer_asset_from_workorder")) {
                        utils.setTransfer_asset_from_workorder("1");
                    } else {
                        utils.setTransfer_asset_from_workorder("0");
                    }

                    // Example: a user whose permissions include pass_master.pass_master.view, or
                    // any superuser, gets view_passmaster "1"; anyone else gets "0".
                    if (permissionObject.has("pass_master.pass_master.view") || utils.getIssuperuser().equals("1")) {
                        utils.setView_passmaster("1");
                    } else {
                        utils.setView_passmaster("0");
                    }

                    // Superusers get these five flags as "1" without any permission key being
                    // checked. Other users get each flag from its own key.
                    if (utils.getIssuperuser().equals("1")) {
                        utils.setService_request_deptapproval("1");
                        utils.setService_request_workdeptapproval("1");
                        utils.setWorkorder_external("1");
                        utils.setPermission_add_asset("1");
                        utils.setPermission_untag_asset("1");
                    }else {
                        if (permissionObject.has("service_request.service_request.dept_approve")) {
                            utils.setService_request_deptapproval("1");
                        } else {
                            utils.setService_request_deptapproval("0");
                        }

                        if (permissionObject.has("service_request.service_request.workdept_approve")) {
                            utils.setService_request_workdeptapproval("1");
                        } else {
                            utils.setService_request_workdeptapproval("0");
                        }

                        if (permissionObject.has("assets.asset.add_asset_via_app")) {
                            utils.setPermission_add_asset("1");
                        } else {
                            utils.setPermission_add_asset("0");
                        }

                        if (permissionObject.has("assets.asset.untag_asset_via_app")) {
                            utils.setPermission_untag_asset("1");
                        } else {
                            utils.setPermission_untag_asset("0");
                        }

                        if (permissionObject.has("work_order.work_order.external")) {
                            utils.setWorkorder_external("1");
                        } else {
                            utils.setWorkorder_external("0");
                        }
                    }

                    // The certify flags ignore superuser status, so only the permission key
                    // counts.
                    if (permissionObject.has("asset_inspection.asset_inspection.certify")) {
                        utils.setCancertify("1");
                    } else {
                        utils.setCancertify("0");
                    }

                    if (permissionObject.has("facility_inspection.facility_inspection.certify")) {
                        utils.setCancertifyfacility("1");
                    } else {
                        utils.setCancertifyfacility("0");
                    }

                    if (permissionObject.has("asset_utilization.asset_utilization.view") || utils.getIssuperuser().equals("1")) {
                        utils.setAsset_utalization_view("1");
                    } else {
                        utils.setAsset_utalization_view("0");
                    }

                    // Both keys are needed; either key on its own gives "0". The work-order view
                    // flag below follows the same rule.
                    if (permissionObject.has("asset_audit.asset_audit.can_audit_via_app") &&
                            permissionObject.has("asset_audit.asset_audit.view")) {
                        utils.setCanaudit("1");
                    } else {
                        utils.setCanaudit("0");
                    }

                    if (permissionObject.has("work_order.work_order.create") &&
                            permissionObject.has("work_order.work_order.view")) {
                        utils.setWorkorderview("1");
                    } else {
                        utils.setWorkorderview("0");
                    }

                    if (permissionObject.has("vehicle_booking.vehicle_booking.driver")) {
                        utils.setIsdriver("1");
                    } else {
                        utils.setIsdriver("0");
                    }

                    if (permissionObject.has("assets.asset.update_custodian_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatecustodian("1");
                    } else {
                        utils.setUpdatecustodian("0");
                    }

                    // getUserdetails later overwrites this flag with "1" or "0" from its own
                    // response.
                    if (permissionObject.has("assets.asset.update_asset_name_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdateassetname("1");
                    } else {
                        utils.setUpdateassetname("");
                    }

                    if (permissionObject.has("assets.asset.update_department_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatedept("1");
                    } else {
                        utils.setUpdatedept("0");
                    }

                    if (permissionObject.has("assets.asset.update_manufacturer_sr_no_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatemfg("1");
                    } else {
                        utils.setUpdatemfg("0");
                    }

                    if (permissionObject.has("assets.asset.update_work_department_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdateworkdept("1");
                    } else {
                        utils.setUpdateworkdept("0");
                    }

                    if (permissionObject.has("assets.asset.update_sublocation_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdate_sublocation_via_app("1");
                    } else {
                        utils.setUpdate_sublocation_via_app("0");
                    }

                    if (permissionObject.has("category.sub_category.create") || utils.getIssuperuser().equals("1")) {
                        utils.setSubcategory_create("1");
                    } else {
                        utils.setSubcategory_create("0");
                    }

                    if (permissionObject.has("manufacturer.manufacturer.create") || utils.getIssuperuser().equals("1")) {
                        utils.setManufacturer_create("1");
                    } else {
                        utils.setManufacturer_create("0");
                    }
                    // These values go through String.valueOf, so a getter that returns a null
                    // object is saved as the text "null".
                    utils.setIsTechnician(String.valueOf(user.getTechnician()));
                    utils.setWorkdepartmentid(String.valueOf(user.getWorkDepartmentId()));
                    utils.setDepartmentid(String.valueOf(user.getDepartmentId()));
                    utils.setCompanyid(String.valueOf(user.getCompanyId()));
                    utils.setDivisionid(String.valueOf(user.getDivisionId()));
                    utils.setUsercompany(String.valueOf(user.getCompanyId()));

                    utils.setEmployeeid(String.valueOf(user.getEmployeeId()));
                    utils.setCurrentCompany(String.valueOf(user.getCurrentComp()));

                    utils.setCurrentaccess(String.valueOf(user.getAccessTo()));
                    utils.setIsonline(String.valueOf(user.getIsOnline()));

                    utils.setAccess_other_department(String.valueOf(user.getAccessOtherDepartment()));
                    utils.setAccess_other_work_department(String.valueOf(user.getAccessOtherWorkDepartment()));
                    utils.setAccess_other_division(String.valueOf(user.getAccessOtherDivision()));

                    // getUserdetails runs only after this branch has saved spToken, because it
                    // decrypts that token for its request.
                    getUserdetails();
                }
                else if (response.code() == 400) {
                    try {
                        // errorBody().string() can be read only once. The body must be a JSON
                        // array such as ["Invalid credentials"], whose first element becomes the
                        // message. A JSON object or an empty array throws JSONException, which is
                        // only logged, so no message appears.
                        JSONArray jArray = new JSONArray(response.errorBody().string());
                        dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.singledialog);
                        dialog.setCancelable(false);
                        ok = (Button) dialog.findViewById(R.id.ok);
                        errormsg = (TextView) dialog.findViewById(R.id.errormsg);
                        errormsg.setText(jArray.getString(0));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(),Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Called from the new-password dialog. It sends the decrypted token with the stored name and
     * Firebase ID to the profile endpoint. On 200 or 201 it opens HomeActivity in a new task with
     * CLEAR_TOP and finishes the host activity. Other codes and failures only remove the spinner,
     * so the user stays on the login screen.
     */
    public void updatepassword()
    {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RetrofitClient nullClient = new RetrofitClient();

        apiInterface = nullClient.getClient().create(APIServices.class);
        String url = utils.getBaseurl() + "/api/admin/profile";

        DeCryptor d = new DeCryptor();
        // Decrypts the value that login() saved under spToken.
        String mytoken = d.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.updateprofile(url,
                mytoken, utils.getName(), utils.getFirebase_id());


        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("f", "f");
                    startActivity(intent);
                    getActivity().finish();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * The last step of sign-in, reached from getUserdetails whatever status that call returned. It
     * posts the stored name and Firebase ID to api/admin/profile with the decrypted bearer token.
     * Only 200 or 201 opens HomeActivity, with the same "f" extra that checkSignInStatus passes.
     * Any other status, or a network failure, leaves the user on this screen with the spinner
     * gone, even though spSudahLogin may already be true.
     */
    public void updateUserdetails()
    {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RetrofitClient nullClient = new RetrofitClient();

        apiInterface = nullClient.getClient().create(APIServices.class);
        String url = utils.getBaseurl() + "api/admin/profile";

        DeCryptor d = new DeCryptor();
        // The token must already have been saved by login(); a value with nothing under spToken
        // cannot be decrypted here.
        String mytoken = d.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<JsonObject> call = apiInterface.updateprofile(url,
                mytoken, utils.getName(), utils.getFirebase_id());


        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.code() == 200 || response.code() == 201) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("f", "f");
                    startActivity(intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Fetches api/admin/me with the decrypted token. On 200 it overwrites and adds to the AppUtils
     * settings from the full profile: company options, real-time work-order settings, a larger set
     * of permissions, the default division and departments, the material API settings and the
     * company location. It also saves spSudahLogin as true, which checkSignInStatus reads to skip
     * this screen next time. updateUserdetails is called after the status check for every response
     * code, but not when the request itself fails.
     */
    public void getUserdetails()
    {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RetrofitClient nullClient = new RetrofitClient();

        apiInterface = nullClient.getClient().create(APIServices.class);
        String url = utils.getBaseurl() + "api/admin/me";

        DeCryptor d = new DeCryptor();
        String mytoken = d.doDecryption(sharedPrefManager.getSPToken(), getActivity());
        Call<AuthMeResponse> call = apiInterface.userdetails(url, mytoken);

        call.enqueue(new Callback<AuthMeResponse>() {
            @Override
            public void onResponse(Call<AuthMeResponse> call, Response<AuthMeResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {

                    Gson gson = new Gson();
                    Config config = response.body().getConfig();
                    // The string resource app_version_db must parse as a float. Otherwise
                    // parseFloat throws before spSudahLogin is saved.
                    String appname = getString(R.string.app_version_db);


                    float db_ver = Float.parseFloat(appname);
                    // The signed-in flag is saved before the remaining fields are read. An
                    // exception later in this block therefore still leaves the saved session flag
                    // set.
                    sharedPrefManager.saveSPBoolean("spSudahLogin", true);

                    // Reset to "0" first. The facility-inspection block below sets its final
                    // value.
                    utils.setShowfacilityinspectioninsr("0");

                    // Custom labels are kept as their Gson JSON text, or as "" when absent.
                    if(response.body().getUser().getCustom_labels() != null) {
                        utils.setCustom_label(gson.toJson(response.body().getUser().getCustom_labels()));
                    } else {
                        utils.setCustom_label("");
                    }

                    // Pattern used for most of the company options below: a missing company or a
                    // missing field stores "0", an empty string stores "0", and any other value is
                    // stored in its string form. For example,
                    // show_technicians_in_external_work_order of 1 is stored as "1".
                    if(response.body().getUser().getCompany() != null && response.body().getUser().getCompany().getShow_technicians_in_external_work_order() != null)
                    {
                        if(!String.valueOf(response.body().getUser().getCompany().getShow_technicians_in_external_work_order()).equals(""))
                        {
                            utils.setShow_technicians_in_external_work_order(String.valueOf(response.body().getUser().getCompany().getShow_technicians_in_external_work_order()));
                        }
                        else
                        {
                            utils.setShow_technicians_in_external_work_order("0");
                        }
                    }
                    else
                    {
                        utils.setShow_technicians_in_external_work_order("0");
                    }

                    // workorder_enable_real_time must be an object holding all five keys:
                    // Reactive, Predictive, Installation, Calibration and Preventive. If a key is
                    // missing, get returns null and getAsString throws. A JSON null or a value
                    // that is not an object stores "" for all five.
                    if(response.body().getUser().getWorkorder_enable_real_time() != null && !response.body().getUser().getWorkorder_enable_real_time().isJsonNull()) {
                        if (response.body().getUser().getWorkorder_enable_real_time().isJsonObject()) {
                            JsonObject obj = response.body().getUser().getWorkorder_enable_real_time().getAsJsonObject();



                            utils.setRealtime_for_reactive(obj.get("Reactive").getAsString());
                            utils.setRealtime_for_predictive(obj.get("Predictive").getAsString());
                            utils.setRealtime_for_installation(obj.get("Installation").getAsString());
                            utils.setRealtime_for_calibration(obj.get("Calibration").getAsString());
                            utils.setRealtime_for_preventive(obj.get("Preventive").getAsString());

                        } else {
                            utils.setRealtime_for_reactive("");
                            utils.setRealtime_for_predictive("");
                            utils.setRealtime_for_installation("");
                            utils.setRealtime_for_calibration("");
                            utils.setRealtime_for_preventive("");
                        }
                    } else {
                        utils.setRealtime_for_reactive("");
                        utils.setRealtime_for_predictive("");
                        utils.setRealtime_for_installation("");
                        utils.setRealtime_for_calibration("");
                        utils.setRealtime_for_preventive("");
                    }

                    if(response.body().getUser().getCompany() != null && response.body().getUser().getCompany().getShow_block_and_section_in_mobile_app() != null) {
                        // Unlike the options next to it, this one is compared with "0" rather than
                        // "". An empty string is therefore stored as it is.
                        if (!String.valueOf(response.body().getUser().getCompany().getShow_block_and_section_in_mobile_app()).equals("0")) {
                            utils.setEnable_section_block(String.valueOf(response.body().getUser().getCompany().getShow_block_and_section_in_mobile_app()));
                        }
                        else
                        {
                            utils.setEnable_section_block("0");
                        }
                    }
                    else
                    {
                        utils.setEnable_section_block("0");
                    }

                    // The mobile number length falls back to "10" when the company or the value is
                    // missing or empty. Otherwise the server's text is stored unchanged; for
                    // example, "9" stays "9".
                    if(response.body().getUser().getCompany() != null && response.body().getUser().getCompany().getMo_no_digits() != null) {
                        if (!String.valueOf(response.body().getUser().getCompany().getMo_no_digits()).equals("")) {
                            utils.setMobilenodigit(response.body().getUser().getCompany().getMo_no_digits());
                        } else {
                            utils.setMobilenodigit("10");
                        }
                    }
                    else{
                        utils.setMobilenodigit("10");
                    }

                    if(response.body().getUser().getCompany() != null && response.body().getUser().getCompany().getMultiple_complaints() != null) {
                        if (!String.valueOf(response.body().getUser().getCompany().getMultiple_complaints()).equals("")) {
                            utils.setDisable_multiple_assetcomplaint(response.body().getUser().getCompany().getMultiple_complaints());
                        } else {
                            utils.setDisable_multiple_assetcomplaint("0");
                        }
                    }
                    else{
                        utils.setDisable_multiple_assetcomplaint("0");
                    }

                    if(response.body().getUser().getCompany() != null && response.body().getUser().getCompany().getFacility_inspection_in_sr_mobile_app() != null) {
                        if (!String.valueOf(response.body().getUser().getCompany().getFacility_inspection_in_sr_mobile_app()).equals("")) {
                            utils.setShowfacilityinspectioninsr(String.valueOf(response.body().getUser().getCompany().getFacility_inspection_in_sr_mobile_app()));
                        } else {
                            utils.setShowfacilityinspectioninsr("0");
                        }
                    }
                    else{
                        utils.setShowfacilityinspectioninsr("0");
                    }

                    if(response.body().getUser().getCompany() != null && response.body().getUser().getCompany().getEnable_accurate_location_in_app() != null) {
                        if (!String.valueOf(response.body().getUser().getCompany().getEnable_accurate_location_in_app()).equals("")) {
                            utils.setEnable_acc_loc(String.valueOf(response.body().getUser().getCompany().getEnable_accurate_location_in_app()));
                        } else {
                            utils.setEnable_acc_loc("0");
                        }
                    }
                    else{
                        utils.setEnable_acc_loc("0");
                    }

                    // Only the integer 1 grants access to other companies. Null or any other
                    // number stores "0".
                    if(response.body().getUser().getAccessOtherCompany() != null) {
                        if (response.body().getUser().getAccessOtherCompany() == 1) {
                            utils.setAccess_other_company("1");
                        } else {
                            utils.setAccess_other_company("0");
                        }
                    }
                    else{
                        utils.setAccess_other_company("0");
                    }

                    // Preset to "0", then set below from the company option by the usual pattern.
                    utils.setShow_division_column("0");
                    if(response.body().getUser().getCompany() != null && response.body().getUser().getCompany().getShow_division_column() != null)
                    {
                        if(String.valueOf(response.body().getUser().getCompany().getShow_division_column()).equals(""))
                        {
                            utils.setShow_division_column("0");
                        }
                        else
                        {
                            utils.setShow_division_column(String.valueOf(response.body().getUser().getCompany().getShow_division_column()));
                        }
                    }
                    else
                    {
                        utils.setShow_division_column("0");
                    }

                    if(response.body().getUser().getCompany() != null && response.body().getUser().getCompany().getShow_department_in_verification() != null)
                    {
                        if(String.valueOf(response.body().getUser().getCompany().getShow_department_in_verification()).equals(""))
                        {
                            utils.setShow_department_in_verification("0");
                        }
                        else
                        {
                            utils.setShow_department_in_verification(String.valueOf(response.body().getUser().getCompany().getShow_department_in_verification()));
                        }
                    }
                    else
                    {
                        utils.setShow_department_in_verification("0");
                    }


                    // The flags below use the same key-presence test as in login(), but here
                    // superuser status grants most of them. Flags that login() already set are
                    // overwritten with the values from this response.
                    JsonObject permissionObject = response.body().getUser().getPermissions();

                    // Refreshed from this response before any of the superuser checks below read
                    // it.
                    utils.setIssuperuser(String.valueOf(response.body().getUser().getIs_super_user()));

                    if (permissionObject.has("service_request.service_request.dept_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setService_request_deptapproval("1");
                    } else {
                        utils.setService_request_deptapproval("0");
                    }

                    if (permissionObject.has("admin.doctor_referral") || utils.getIssuperuser().equals("1")) {
                        utils.setDoctor_referral("1");
                    } else {
                        utils.setDoctor_referral("0");
                    }

                    // The show_comments, show_edit, hide_facility_request, certify and driver
                    // flags are not granted by superuser status, so only their keys count.
                    if(permissionObject.has("asset_verification.asset_verification.show_comments"))
                    {
                        utils.setShow_comments_in_assetverification("1");
                    }
                    else
                    {
                        utils.setShow_comments_in_assetverification("0");
                    }

                    if (permissionObject.has("referral_clinic.referral_clinic.show_location") || utils.getIssuperuser().equals("1")) {
                        utils.setShowlocation("1");
                    } else {
                        utils.setShowlocation("0");
                    }


                    if (permissionObject.has("vehicle_booking.vehicle_booking.transport_manager_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setTransportmanager_approve("1");
                    } else {
                        utils.setTransportmanager_approve("0");
                    }

                    if (permissionObject.has("vehicle_booking.vehicle_booking.department_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setDepartment_approve("1");
                    } else {
                        utils.setDepartment_approve("0");
                    }

                    if (permissionObject.has("asset_verification.asset_verification.create") || utils.getIssuperuser().equals("1")) {
                        utils.setCreate_assetverification("1");
                    } else {
                        utils.setCreate_assetverification("0");
                    }

                    if(permissionObject.has("asset_verification.asset_verification.show_edit"))
                    {
                        utils.setEnable_edit_in_assetverification("1");
                    }
                    else
                    {
                        utils.setEnable_edit_in_assetverification("0");
                    }

                    if (permissionObject.has("assets.asset.update_usedby_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdateusedby("1");
                    } else {
                        utils.setUpdateusedby("0");
                    }


                    if (permissionObject.has("admin.valet_parking") || utils.getIssuperuser().equals("1")) {
                        utils.setValetparking_permission("1");
                    } else {
                        utils.setValetparking_permission("0");
                    }


                    if (permissionObject.has("facility_scheduling.facility_scheduling.view") || utils.getIssuperuser().equals("1")) {
                        utils.setLocationinspection("1");
                    } else {
                        utils.setLocationinspection("0");
                    }


                    if (permissionObject.has("service_request.service_request.workdept_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setService_request_workdeptapproval("1");
                    } else {
                        utils.setService_request_workdeptapproval("0");
                    }

                    if (permissionObject.has("assets.asset.add_asset_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setPermission_add_asset("1");
                    } else {
                        utils.setPermission_add_asset("0");
                    }

                    if (permissionObject.has("pass_request.pass_request.pass_request_approve") || utils.getIssuperuser().equals("1")) {
                        utils.setPassrequest_approve("1");
                    } else {
                        utils.setPassrequest_approve("0");
                    }

                    if (permissionObject.has("maintenance_contracts.maintenance_contract.report") || utils.getIssuperuser().equals("1")) {
                        utils.setContract_report("1");
                    } else {
                        utils.setContract_report("0");
                    }

                    if (permissionObject.has("utility_reading.utility_reading.view") || utils.getIssuperuser().equals("1")) {
                        utils.setUtilityreading_permission("1");
                    } else {
                        utils.setUtilityreading_permission("0");
                    }

                    if (permissionObject.has("asset_inspection.asset_inspection.view") || utils.getIssuperuser().equals("1")) {
                        utils.setAssetinspection_permission("1");
                    } else {
                        utils.setAssetinspection_permission("0");
                    }

                    if (permissionObject.has("facility_inspection.facility_inspection.view") || utils.getIssuperuser().equals("1")) {
                        utils.setFacilityinspection_permission("1");
                    } else {
                        utils.setFacilityinspection_permission("0");
                    }

                    if(permissionObject.has("service_request.service_request.hide_facility_request"))
                    {
                        utils.setHide_facilityrequest("1");
                    }
                    else
                    {
                        utils.setHide_facilityrequest("0");
                    }

                    if (permissionObject.has("asset_transfer.asset_transfer.gate_pass_signin") || utils.getIssuperuser().equals("1")) {
                        utils.setGatepass_signin("1");
                    } else {
                        utils.setGatepass_signin("0");
                    }

                    if (permissionObject.has("asset_transfer.asset_transfer.gate_pass_signout") || utils.getIssuperuser().equals("1")) {
                        utils.setGatepass_signout("1");
                    } else {
                        utils.setGatepass_signout("0");
                    }

                    if (permissionObject.has("asset_verification.asset_verification.view") || utils.getIssuperuser().equals("1")) {
                        utils.setAssetverificaton_permission("1");
                    } else {
                        utils.setAssetverificaton_permission("0");
                    }

                    if (permissionObject.has("asset_transfer.asset_transfer.view") || utils.getIssuperuser().equals("1")) {
                        utils.setGatepass_permission("1");
                    } else {
                        utils.setGatepass_permission("0");
                    }

                    if (permissionObject.has("service_request.service_request.view") || utils.getIssuperuser().equals("1")) {
                        utils.setServicerequest_permission("1");
                    } else {
                        utils.setServicerequest_permission("0");
                    }

                    if (permissionObject.has("work_order.work_order.view") || utils.getIssuperuser().equals("1")) {
                        utils.setWorkorder_permission("1");
                    } else {
                        utils.setWorkorder_permission("0");
                    }

                    if (permissionObject.has("assets.asset.untag_asset_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setPermission_untag_asset("1");
                    } else {
                        utils.setPermission_untag_asset("0");
                    }

                    if (permissionObject.has("work_order.work_order.external") || utils.getIssuperuser().equals("1")) {
                        utils.setWorkorder_external("1");
                    } else {
                        utils.setWorkorder_external("0");
                    }

                    if (permissionObject.has("pass_master.pass_master.view") || utils.getIssuperuser().equals("1")) {
                        utils.setView_passmaster("1");
                    } else {
                        utils.setView_passmaster("0");
                    }

                    if (permissionObject.has("asset_inspection.asset_inspection.certify")) {
                        utils.setCancertify("1");
                    } else {
                        utils.setCancertify("0");
                    }

                    if (permissionObject.has("admin.visitor_management") || utils.getIssuperuser().equals("1")) {
                        utils.setVisitmanagement("1");
                    } else {
                        utils.setVisitmanagement("0");
                    }

                    // As in login(), the audit flag needs both keys, and the work-order view flag
                    // below also needs both its create and view keys.
                    if (permissionObject.has("asset_audit.asset_audit.can_audit_via_app") &&
                            permissionObject.has("asset_audit.asset_audit.view")) {
                        utils.setCanaudit("1");
                    } else {
                        utils.setCanaudit("0");
                    }

                    if (permissionObject.has("work_order.work_order.create") &&
                            permissionObject.has("work_order.work_order.view")) {
                        utils.setWorkorderview("1");
                    } else {
                        utils.setWorkorderview("0");
                    }

                    if (permissionObject.has("assets.asset.update_custodian_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatecustodian("1");
                    } else {
                        utils.setUpdatecustodian("0");
                    }

                    if (permissionObject.has("assets.asset.update_asset_name_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdateassetname("1");
                    } else {
                        utils.setUpdateassetname("0");
                    }

                    if (permissionObject.has("assets.asset.update_department_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatedept("1");
                    } else {
                        utils.setUpdatedept("0");
                    }

                    if (permissionObject.has("assets.asset.update_manufacturer_sr_no_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdatemfg("1");
                    } else {
                        utils.setUpdatemfg("0");
                    }

                    if (permissionObject.has("assets.asset.update_work_department_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdateworkdept("1");
                    } else {
                        utils.setUpdateworkdept("0");
                    }

                    if (permissionObject.has("vehicle_booking.vehicle_booking.driver")) {
                        utils.setIsdriver("1");
                    } else {
                        utils.setIsdriver("0");
                    }

                    if (permissionObject.has("assets.asset.update_sublocation_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setUpdate_sublocation_via_app("1");
                    } else {
                        utils.setUpdate_sublocation_via_app("0");
                    }

                    if (permissionObject.has("category.sub_category.create") || utils.getIssuperuser().equals("1")) {
                        utils.setSubcategory_create("1");
                    } else {
                        utils.setSubcategory_create("0");
                    }

                    if (permissionObject.has("manufacturer.manufacturer.create") || utils.getIssuperuser().equals("1")) {
                        utils.setManufacturer_create("1");
                    } else {
                        utils.setManufacturer_create("0");
                    }

                    // Tagging is granted by either assets.asset.update or
                    // assets.asset.tag_asset_via_app, as well as by superuser status.
                    if (permissionObject.has("assets.asset.update") || permissionObject.has("assets.asset.tag_asset_via_app") || utils.getIssuperuser().equals("1")) {
                        utils.setAssettagviaapp("1");
                    } else {
                        utils.setAssettagviaapp("0");
                    }

                    if (permissionObject.has("admin.marketing_calendar.marketing_calendar") || utils.getIssuperuser().equals("1")) {
                        utils.setMarketing_calender("1");
                    } else {
                        utils.setMarketing_calender("0");
                    }

                    if (permissionObject.has("vehicle_booking.vehicle_booking.assign") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_assign("1");
                    } else {
                        utils.setVehicle_booking_assign("0");
                    }

                    if (permissionObject.has("vehicle_booking.vehicle_booking.create") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_create("1");
                    } else {
                        utils.setVehicle_booking_create("0");
                    }


                    if (permissionObject.has("vehicle_booking.vehicle_booking.delete") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_delete("1");
                    } else {
                        utils.setVehicle_booking_delete("0");
                    }


                    if (permissionObject.has("vehicle_booking.vehicle_booking.update") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_update("1");
                    } else {
                        utils.setVehicle_booking_update("0");
                    }

                    if (permissionObject.has("vehicle_booking.vehicle_booking.view") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_view("1");
                    } else {
                        utils.setVehicle_booking_view("0");
                    }

                    if (permissionObject.has("vehicle_booking.vehicle_booking.update_trip_details") || utils.getIssuperuser().equals("1")) {
                        utils.setVehicle_booking_tripdetails("1");
                    } else {
                        utils.setVehicle_booking_tripdetails("0");
                    }

                    // Live tracking is stored in its string form, or as "0" when the user has no
                    // value.
                    if(response.body().getUser().getLive_tracking() != null) {
                        utils.setLive_tracking(String.valueOf(response.body().getUser().getLive_tracking()));
                    }
                    else
                    {
                        utils.setLive_tracking("0");
                    }

                    // The default division, department and work department come from the
                    // accessible_* arrays: the ID of the last entry whose default is 1 wins, and
                    // "" stays when no entry has it. For example, [{division_id:4,
                    // default:0},{division_id:9, default:1}] gives "9". Every entry needs a
                    // default key, because get returns null for a missing key and getAsInt then
                    // throws.
                    String isDivisionDefault = "";
                    String isDeptDefault = "";
                    String isWorkdeptDefault = "";
                    if(response.body().getUser().getAccessible_divisions() != null && !response.body().getUser().getAccessible_divisions().isJsonNull() && response.body().getUser().getAccessible_divisions().isJsonArray())
                    {
                        JsonArray divisionarr = response.body().getUser().getAccessible_divisions().getAsJsonArray();
                        for(int j = 0; j < divisionarr.size();j++)
                        {
                            JsonObject deptobj = divisionarr.get(j).getAsJsonObject();
                            if(deptobj.get("default").getAsInt() == 1) {
                                isDivisionDefault = deptobj.get("division_id").getAsString();
                            }
                        }
                    }

                    if(response.body().getUser().getAccessible_departments() != null && !response.body().getUser().getAccessible_departments().isJsonNull() && response.body().getUser().getAccessible_departments().isJsonArray())
                    {
                        JsonArray deptarr = response.body().getUser().getAccessible_departments().getAsJsonArray();
                        for(int j = 0; j < deptarr.size();j++)
                        {
                            JsonObject deptobj = deptarr.get(j).getAsJsonObject();
                            if(deptobj.get("default").getAsInt() == 1) {
                                isDeptDefault = deptobj.get("department_id").getAsString();
                            }
                        }
                    }

                    if(response.body().getUser().getAccessible_work_departments() != null && !response.body().getUser().getAccessible_work_departments().isJsonNull() && response.body().getUser().getAccessible_work_departments().isJsonArray())
                    {
                        JsonArray workdeptarr = response.body().getUser().getAccessible_work_departments().getAsJsonArray();
                        for(int k = 0; k < workdeptarr.size();k++)
                        {
                            JsonObject workdeptobj = workdeptarr.get(k).getAsJsonObject();
                            if(workdeptobj.get("default").getAsInt() == 1) {
                                isWorkdeptDefault = workdeptobj.get("work_department_id").getAsString();
                            }
                        }
                    }

                    // getEmployee() must not return null, since isJsonNull is called on it
                    // directly. A JSON null employee leaves the employee department stored earlier
                    // in place.
                    if(!response.body().getUser().getEmployee().isJsonNull()) {
                        if (response.body().getUser().getEmployee().getAsJsonObject().has("department_id")) {
                            utils.setEmployeedepartment(response.body().getUser().getEmployee().getAsJsonObject().get("department_id").getAsString());
                        } else {
                            utils.setEmployeedepartment("");
                        }
                    }
                    // The selected defaults found above become the current work department,
                    // department and, a few lines down, division. Each is "" when no accessible
                    // entry was marked default.
                    utils.setCurrentworkdeptid(isWorkdeptDefault);
                    utils.setCurrentdepatid(isDeptDefault);
                    utils.setIsTechnician(String.valueOf(response.body().getUser().getTechnician()));
                    utils.setWorkdepartmentid(String.valueOf(response.body().getUser().getWorkDepartmentId()));
                    utils.setDepartmentid(String.valueOf(response.body().getUser().getDepartmentId()));
                    utils.setCompanyid(String.valueOf(response.body().getUser().getCompanyId()));
                    utils.setDivisionid(String.valueOf(response.body().getUser().getDivisionId()));
                    utils.setUsercompany(String.valueOf(response.body().getUser().getCompanyId()));

                    utils.setEmployeeid(String.valueOf(response.body().getUser().getEmployeeId()));
                    utils.setCurrentCompany(String.valueOf(response.body().getUser().getCurrentComp()));
                    utils.setCurrdivisionid(isDivisionDefault);
                    utils.setCurrentaccess(String.valueOf(response.body().getUser().getAccessTo()));
                    utils.setIsonline(String.valueOf(response.body().getUser().getIsOnline()));
                    // These two company options are copied only when a company is present;
                    // otherwise the values stored earlier remain.
                    if (response.body().getUser().getCompany() != null) {
                        utils.setEnable_destination_location_in_facility_request(response.body().getUser().getCompany().getEnable_destination_location_in_facility_request());
                        utils.setDisable_approval_for_facility_request(response.body().getUser().getCompany().getDisable_approval_for_facility_request());
                    }

                    utils.setAccess_other_department(String.valueOf(response.body().getUser().getAccessOtherDepartment()));
                    utils.setAccess_other_work_department(String.valueOf(response.body().getUser().getAccessOtherWorkDepartment()));
                    utils.setAccess_other_division(String.valueOf(response.body().getUser().getAccessOtherDivision()));

                    // getConfig() must not return null, because its material API settings are read
                    // straight from it here and below.
                    utils.setApimaterial(config.getApiMaterial());
                    if (response.body().getUser().getCompany() != null) {
                        utils.setShowWorkLoc(response.body().getUser().getCompany().getShow_worklocation_workorder());
                    }
                    utils.setWorkorderEnableRealTime(config.getWorkorderenablerealtime());
                    utils.setAssettracking(String.valueOf(response.body().getUser().getAsset_tracking()));
                    utils.setAssetverification(String.valueOf(response.body().getUser().getAsset_verification()));
                    utils.setApimaterialUrlitem(config.getApiMaterialUrlItem());
                    utils.setDivisionname(response.body().getUser().getDivision_name());
                    utils.setEmployeename(response.body().getUser().getEmployeename());
                    utils.setApimaterialUrlstore(config.getApiMaterialUrlStore());
                    utils.setApimaterialUrlupdate(config.getApiMaterialUrlUpdate());
                    utils.setAssetid_autogenerate(config.getAsset_id_autogenerate());
                    utils.setGeoFencing(String.valueOf(response.body().getUser().getGeoFencing()));

                    // String.valueOf gives "null" for a null company, and that case clears both
                    // the latitude and the longitude. A company that is present must have non-null
                    // latitude and longitude strings, which end up stored as they are.
                    if(!String.valueOf(response.body().getUser().getCompany()).equals("null"))
                    {
                        if(!response.body().getUser().getCompany().getLatitude().equals("")) {
                            utils.setLatitude(response.body().getUser().getCompany().getLatitude());
                        }
                        else
                        {
                            utils.setLatitude("");
                        }

                        if(!response.body().getUser().getCompany().getLongitude().equals("")) {
                            utils.setLongitude(response.body().getUser().getCompany().getLongitude());
                        }
                        else
                        {
                            utils.setLongitude("");
                        }
                    }
                    else
                    {
                        utils.setLongitude("");
                        utils.setLatitude("");
                    }
                    // Repeats the superuser override from login() after all the checks above, so
                    // these four flags end as "1" for superusers. For other users the result
                    // matches the key checks made earlier in this callback.
                    if(utils.getIssuperuser().equals("1")) {
                        utils.setService_request_deptapproval("1");
                        utils.setService_request_workdeptapproval("1");
                        utils.setPermission_add_asset("1");
                        utils.setPermission_untag_asset("1");
                    } else {
                        if (permissionObject.has("service_request.service_request.dept_approve")) {
                            utils.setService_request_deptapproval("1");
                        } else {
                            utils.setService_request_deptapproval("0");
                        }

                        if (permissionObject.has("service_request.service_request.workdept_approve")) {
                            utils.setService_request_workdeptapproval("1");
                        } else {
                            utils.setService_request_workdeptapproval("0");
                        }

                        if (permissionObject.has("assets.asset.add_asset_via_app")) {
                            utils.setPermission_add_asset("1");
                        } else {
                            utils.setPermission_add_asset("0");
                        }

                        if (permissionObject.has("assets.asset.untag_asset_via_app")) {
                            utils.setPermission_untag_asset("1");
                        } else {
                            utils.setPermission_untag_asset("0");
                        }
                    }
                }

                // Placed outside the 200 check, so the profile update and the move to HomeActivity
                // are tried even when this call returned an error status.
                updateUserdetails();
            }

            @Override
            public void onFailure(Call<AuthMeResponse> call, Throwable t) {
                // A failed request ends the chain here: updateUserdetails is not called and
                // HomeActivity does not open.
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(),Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }


}
