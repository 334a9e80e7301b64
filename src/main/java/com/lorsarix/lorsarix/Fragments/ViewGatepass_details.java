/*
 * Shows the details of one gatepass (asset transfer), found by the "id" argument. onCreateView
 * binds every view and hides the sign-in and sign-out areas, then calls getAssettransfer. That
 * method fetches the transfer by reference and fills the screen from the first returned record.
 * Which sign-out and sign-in parts appear depends on four things: whether a signer name is
 * present, the transfer type and returnable date, the transfer status, and two gatepass flags read
 * from AppUtils. dateConversion formats the sign times. The record's asset list is handed to a
 * RecyclerView adapter.
 */
package com.lorsarix.lorsarix.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsarix.lorsarix.Adapter.Gatepass_assetlist_adapter;
import com.lorsarix.lorsarix.Model.AssetTransferImage;
import com.lorsarix.lorsarix.Model.Asset_transfer_list;
import com.lorsarix.lorsarix.Model.Asset_transfer_response;
import com.lorsarix.lorsarix.Model.Asset_transferdat;
import com.lorsarix.lorsarix.Model.ImageRequestData;
import com.lorsarix.lorsarix.Model.UpdateImageRequest;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.connection.APIServices;
import com.lorsarix.lorsarix.connection.DeCryptor;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import com.lorsarix.lorsarix.connection.presenter.SharedPrefManager;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewGatepass_details extends Fragment {
	TextView txtdate, txtapprovedate, txtreturndate, txttype, txtcreatedby, txtstatus,txttransferstatus;
	TextView txtsignintime, txtsignouttime;
	ImageView txtsignout, txtsignin;
	LinearLayout lytsignintime, lytsignouttime,lytreceiving;
	TextView txtsignindt, txtsignoutdt;
	TextView txtonoff;
	TextView txtperson, txtrecompany, txtredivision, txtresection, txtreblock, txtrelocation, txtresubloc,
			txtcompany, txtdivision, txtsection, txtblock, txtlocation, txtsubloc, txtcreateddate;
	APIServices apiInterface;
	ProgressDialog progressDialog;
	SharedPrefManager sharedPrefManager;
	Button gotoscan;
	/**
	 * Set only inside getAssettransfer: trid holds the requested reference, hashid the record id,
	 * and viewoutsign/viewinsign the "url" values of the sign-out and sign-in images once signed.
	 */
	String hashid = "", trid = "", viewoutsign = "", viewinsign = "";
	LinearLayout main, lytonoff,lytreturndate;
	TextView txtnew;
	AppUtils utils;
	FrameLayout listframe;
	LinearLayout linear2;
	FrameLayout frameLayout;
	ImageView header,imginsigned,imgoutsigned;
	RecyclerView asset_rview;
	NestedScrollView assetlyt;
	Button btn_submit;
	EditText edt_trref;
	String sign="";
	AssetTransferImage assetTransferImage=null;
	ImageRequestData imageRequestData=null;
	UpdateImageRequest updateImageRequest=null;
	LinearLayout lytsignin,lytsignout;
	Dialog dialog;
	/**
	 * Set only while a signature is still pending. The value is the sign image field read as a
	 * plain string, not as an object with a "url" key.
	 */
	String signinsignatureurl="";
	String filepath="";
	String signoutsignatureurl="";
	Bitmap bitmap;
	String base64Image="";
	LocationManager locationManager;
	double latitude = 0.0;
	double longitude =0.0;
	double lat = 0.0;
	double lng = 0.0;

    String provider;
	String ref="";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.view_gatepass_detaillayout, container, false);

		utils = new AppUtils(getActivity());
		sharedPrefManager = new SharedPrefManager(getActivity());
		apiInterface = RetrofitClient.getClient().create(APIServices.class);
		// getArguments() must be non-null and carry "id", or this line throws. The value is used
		// as the search reference, not as a record id.
		ref = getArguments().getString("id");

		txtdate = rootView.findViewById(R.id.txtdate);
		txtapprovedate = rootView.findViewById(R.id.txtapprovedate);
		txtreturndate = rootView.findViewById(R.id.txtreturndate);
		txttype = rootView.findViewById(R.id.txttype);

		txtsignout = rootView.findViewById(R.id.txtsignout);
		txtsignin = rootView.findViewById(R.id.txtsignin);
		txtsignoutdt = rootView.findViewById(R.id.txtsignoutdt);
		txtsignindt = rootView.findViewById(R.id.txtsignindt);

		txtsignintime = rootView.findViewById(R.id.txtsignintime);
		txtsignouttime = rootView.findViewById(R.id.txtsignouttime);
		lytsignintime = rootView.findViewById(R.id.lytsignintime);

		txtcreatedby = rootView.findViewById(R.id.txtcreatedby);
		txtstatus =  rootView.findViewById(R.id.txtstatus);
		txttransferstatus =  rootView.findViewById(R.id.txttransferstatus);
		lytsignin = rootView.findViewById(R.id.lytsignin);

		imgoutsigned = rootView.findViewById(R.id.imgoutsigned);
		imginsigned = rootView.findViewById(R.id.imginsigned);
		lytsignout =  rootView.findViewById(R.id.lytsignout);
		lytsignouttime = rootView.findViewById(R.id.lytsignouttime);
		lytreceiving = rootView.findViewById(R.id.lytreceiving);
		lytreturndate = rootView.findViewById(R.id.lytreturndate);

		linear2 = rootView.findViewById(R.id.linear2);

		txtperson = rootView.findViewById(R.id.txtperson);
		txtrecompany = rootView.findViewById(R.id.txtrecompany);
		txtredivision = rootView.findViewById(R.id.txtredivision);
		txtresection = rootView.findViewById(R.id.txtresection);
		txtreblock = rootView.findViewById(R.id.txtreblock);
		txtrelocation = rootView.findViewById(R.id.txtrelocation);
		txtresubloc = rootView.findViewById(R.id.txtresublocation);

		txtcompany = rootView.findViewById(R.id.txtcompany);
		txtdivision = rootView.findViewById(R.id.txtdivision);
		txtsection = rootView.findViewById(R.id.txtsection);
		txtblock = rootView.findViewById(R.id.txtblock);
		txtlocation = rootView.findViewById(R.id.txtlocation);
		txtsubloc = rootView.findViewById(R.id.txtsublocation);

		txtcreateddate = rootView.findViewById(R.id.txtcreateddate);

		asset_rview = rootView.findViewById(R.id.asset_rview);
		asset_rview.setHasFixedSize(true);
		LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

		asset_rview.setLayoutManager(gridLayoutManager);
		// Starts the sign controls and sign detail rows hidden, so nothing flashes before the
		// response arrives. getAssettransfer hides them again before each request.
		txtsignout.setVisibility(View.INVISIBLE);
		txtsignin.setVisibility(View.INVISIBLE);
		lytsignin.setVisibility(View.GONE);
		lytsignintime.setVisibility(View.GONE);
		lytsignout.setVisibility(View.GONE);
		lytsignouttime.setVisibility(View.GONE);

		// Must run after every findViewById above, because the request and its callback touch
		// these views.
		getAssettransfer(ref);

		return rootView;
	}

	/**
	 * Resets all sign-related views to GONE first, so repeated calls start from a blank state. It
	 * then blocks the UI with a progress dialog and sends the request asynchronously. The callback
	 * dismisses the dialog in both the success and failure paths, and it reads only the record at
	 * index 0.
	 */
	public void getAssettransfer(String trid) {
		this.trid = trid;

		txtsignout.setVisibility(View.GONE);
		txtsignin.setVisibility(View.GONE);
		imgoutsigned.setVisibility(View.GONE);
		imginsigned.setVisibility(View.GONE);
		lytsignin.setVisibility(View.GONE);
		lytsignintime.setVisibility(View.GONE);
		lytsignouttime.setVisibility(View.GONE);
		lytsignout.setVisibility(View.GONE);

		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("Loading");
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The reference is appended raw, without URL encoding. For example, trid "GP12" yields
		// "…api/admin/assets/transfer?search[ref]=GP12".
		String baseUrl = utils.getBaseurl() + "api/admin/assets/transfer?search[ref]=" + trid;
		DeCryptor deCryptor = new DeCryptor();
		// The stored token is kept encrypted and decrypted on every call. The decrypted key is
		// passed with the URL to the service method.
		String authkey = deCryptor.doDecryption(sharedPrefManager.getSPToken(), getActivity());
		Call<Asset_transfer_response> call = apiInterface.getAssetlistfortransfer(authkey, baseUrl);
		call.enqueue(new Callback<Asset_transfer_response>() {
			@Override
			public void onResponse(Call<Asset_transfer_response> call, Response<Asset_transfer_response> response) {
				progressDialog.dismiss();
				// A non-200 code, or a 200 with an empty data list, only dismisses the dialog and
				// leaves every field as it was. A 200 body is assumed to be non-null.
				if (response.code() == 200) {
					if (response.body().getData().size() != 0) {
						linear2.setVisibility(View.VISIBLE);
						txtcreatedby.setText(response.body().getData().get(0).getUserId());
						// created_datetime is expected to be an object whose "date" string begins
						// with this pattern; any fractional seconds after it are ignored. If parsing
						// fails, created_time stays "" and only getCreatedAt() is shown.
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						// Uses the 12-hour clock with the default locale's AM/PM marker. For
						// example, a created time of "14:05:09" becomes "02:05 PM".
						SimpleDateFormat formatterTime = new SimpleDateFormat("hh:mm a");
						String created_time = "";
						if (response.body().getData().get(0).getCreated_datetime() != null &&
								!response.body().getData().get(0).getCreated_datetime().isJsonNull()) {
							JsonObject createdDateTime = response.body().getData().get(0).getCreated_datetime().getAsJsonObject();
							String date = createdDateTime.get("date").getAsString();
							Date date1;
							try {
								date1 = formatter.parse(date);
								created_time = formatterTime.format(date1);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						// If created_datetime is null or cannot be parsed, only the getCreatedAt()
						// text is shown, followed by a trailing space.
						txtdate.setText(response.body().getData().get(0).getCreatedAt() + " " + created_time);
						txtstatus.setText(response.body().getData().get(0).getStatus());
						txttransferstatus.setText(response.body().getData().get(0).getTransferStatus());
						// The receiving section is hidden for exactly three types: General,
						// Transfer Returnable and Transfer Repair. Every other type shows it. The
						// comparisons are case-sensitive.
						if(response.body().getData().get(0).getTransferType().equals("General") ||
								response.body().getData().get(0).getTransferType().equals("Transfer Returnable") ||
								response.body().getData().get(0).getTransferType().equals("Transfer Repair")) {
							lytreceiving.setVisibility(View.GONE);
						}else{
							lytreceiving.setVisibility(View.VISIBLE);
						}

						hashid = response.body().getData().get(0).getId();

						txtcompany.setText(response.body().getData().get(0).getIssueCompanyId());
						txtdivision.setText(response.body().getData().get(0).getIssueDivisionId());
						txtblock.setText(response.body().getData().get(0).getIssueBlockId());
						txtsection.setText(response.body().getData().get(0).getIssueSectionId());
						txtlocation.setText(response.body().getData().get(0).getIssueLocationId());
						txtsubloc.setText(response.body().getData().get(0).getIssueSublocationId());

						txtrecompany.setText(response.body().getData().get(0).getRecevingCompanyId());
						txtredivision.setText(response.body().getData().get(0).getRecevingDivisionId());
						txtreblock.setText(response.body().getData().get(0).getRecevingBlockId());
						txtresection.setText(response.body().getData().get(0).getRecevingSectionId());
						txtrelocation.setText(response.body().getData().get(0).getRecevingLocationId());
						txtresubloc.setText(response.body().getData().get(0).getRecevingSublocationId());

						txttype.setText(response.body().getData().get(0).getTransferType());

						txtapprovedate.setText(response.body().getData().get(0).getIssueApprovedDate());
						String time="";
						// A non-null, non-empty sign_out_by marks the gatepass as signed out. In
						// that case the signer, signed badge and formatted time are shown instead
						// of the sign-out control.
						if(response.body().getData().get(0).getSign_out_by()!=null && !response.body().getData().get(0).getSign_out_by().equals("") ){

							lytsignouttime.setVisibility(View.VISIBLE);
							lytsignout.setVisibility(View.VISIBLE);
							txtsignoutdt.setText(response.body().getData().get(0).getSign_out_by());
							imgoutsigned.setVisibility(View.VISIBLE);
							// dateConversion returns "" when the time cannot be parsed, so the
							// time row shows blank rather than raw text.
							time = dateConversion(response.body().getData().get(0).getSign_out_time());
							txtsignouttime.setText(time);
							txtsignout.setVisibility(View.GONE);

							// When signed out, sign_out_image must be a JSON object with a "url"
							// member. The cast or get("url") fails otherwise.
							JsonObject jsonObject = (JsonObject) response.body().getData().get(0).getSign_out_image();
							viewoutsign = jsonObject.get("url").getAsString();


							// Sign-in is only considered after sign-out. It also needs either the
							// "Transfer Returnable" type or a returnable date that is not null,
							// not the literal string "null", and not empty.
							if(response.body().getData().get(0).getTransferType().equals("Transfer Returnable")
									|| (response.body().getData().get(0).getReturnableDate() !=null &&
									!response.body().getData().get(0).getReturnableDate().equals("null") &&
									!response.body().getData().get(0).getReturnableDate().equals("")	)){
								lytsignin.setVisibility(View.VISIBLE);
								// Same presence rule as sign-out: a non-empty sign_in_by means the
								// signer, signed badge and time are shown. Here sign_in_image must
								// be an object with "url".
								if(response.body().getData().get(0).getSign_in_by()!=null && !response.body().getData().get(0).getSign_in_by().equals("") ){
									lytsignin.setVisibility(View.VISIBLE);
									lytsignintime.setVisibility(View.VISIBLE);
									txtsignindt.setText(response.body().getData().get(0).getSign_in_by());
									imginsigned.setVisibility(View.VISIBLE);

									JsonObject jsonObject1 = (JsonObject) response.body().getData().get(0).getSign_in_image();
									viewinsign = jsonObject1.get("url").getAsString();
									time = dateConversion(response.body().getData().get(0).getSign_in_time());
									txtsignintime.setText(time);
									txtsignin.setVisibility(View.INVISIBLE);
								}
								else {
									if((response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("transit")
										|| response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("issued")) &&
											utils.getGatepass_signin().equals("1")){
										txtsignin.setVisibility(View.VISIBLE);

										signinsignatureurl = response.body().getData().get(0).getSign_in_image().getAsString();
										lytsignin.setVisibility(View.GONE);
										lytsignintime.setVisibility(View.GONE);
									}
								}
							}
						}else{

							// Not yet signed out. The sign-out control is offered only for
							// "transit" or "issued" status, and only when the sign-out flag is
							// "1". The detail rows stay hidden, and the image field is read as a
							// primitive string here.
							if((response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("transit") || response.body().getData().get(0).getTransferStatus().equalsIgnoreCase("issued"))
							){
								if(utils.getGatepass_signout().equals("1")){
									txtsignout.setVisibility(View.VISIBLE);

									lytsignouttime.setVisibility(View.GONE);
									lytsignout.setVisibility(View.GONE);

									signoutsignatureurl = response.body().getData().get(0).getSign_out_image().getAsString();
								}

							}
						}

						// Uses the same three-way emptiness check on the returnable date as the
						// sign-in rule above. The row is shown only when a real value is present.
						if(response.body().getData().get(0).getReturnableDate() !=null &&
								!response.body().getData().get(0).getReturnableDate().equals("null") &&
								!response.body().getData().get(0).getReturnableDate().equals("")
						) {
							txtreturndate.setText(response.body().getData().get(0).getReturnableDate());
							lytreturndate.setVisibility(View.VISIBLE);
						}
						else{
							lytreturndate.setVisibility(View.GONE);
						}

						// Supplier takes priority over employee. If both are empty strings,
						// txtperson keeps whatever text it had before. A null supplier or employee
						// value throws here.
						if (!response.body().getData().get(0).getSupplierId().equals("")) {
							txtperson.setText(response.body().getData().get(0).getSupplierId());
						} else if (!response.body().getData().get(0).getEmployeeId().equals("")) {
							txtperson.setText(response.body().getData().get(0).getEmployeeId());
						}
						List<Asset_transfer_list> assetlist = response.body().getData().get(0).getAssetList();
						// A new adapter is built on every successful response, so a repeated call
						// replaces the previous list instead of appending to it.
						Gatepass_assetlist_adapter adapter = new Gatepass_assetlist_adapter(getActivity(), getActivity(), assetlist);
						asset_rview.setAdapter(adapter);
					}
				}
			}

			@Override
			public void onFailure(Call<Asset_transfer_response> call, Throwable t) {
				// On a network or conversion failure, the whole detail container is hidden and no
				// message is shown. The sign views stay in the hidden state set before the
				// request.
				progressDialog.dismiss();
				linear2.setVisibility(View.GONE);
			}
		});

	}


	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" string and reformats it as "dd MMM , yyyy HH:mm:ss" in the US
	 * locale, with a space before the comma. It returns "" if parsing fails. The input must not be
	 * null, because parse(null) throws NullPointerException and only ParseException is caught
	 * here.
	 */
	public String dateConversion(String dateFormat){
		String paymenttime = "";

		DateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		// Locale.US fixes the month abbreviation to English whatever the device language. The
		// extra space before the comma is part of the pattern.
		DateFormat output = new SimpleDateFormat("dd MMM , yyyy HH:mm:ss", Locale.US);

		Date od;
		try {
			od = input.parse(dateFormat);

		} catch (ParseException e) {
			od = null;
			e.printStackTrace();
		}
		// od is null only when parsing failed, so that case falls through and returns the empty
		// string.
		if (od != null) {
			paymenttime = output.format(od);
		}
		return  paymenttime;
	}

}
