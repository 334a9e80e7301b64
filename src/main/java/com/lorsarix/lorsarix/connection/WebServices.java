/*
 * Static HTTP client for a form-posting API. Most public senders pass their arguments to a
 * matching JsonEncoding helper, which builds a one-element JSON array. The sender posts that text
 * as form field parse, together with a method field naming the server action, and returns the
 * trimmed response body as a raw String. Each call builds its own DefaultHttpClient with fixed
 * timeouts and targets postURL; the two-argument login is the exception and posts plain fields to
 * postURL1. Replies pass through the shared static fields result or response, so concurrent calls
 * can see each other's values. What a failed call returns depends on which of those fields, and
 * which catch clause, its method uses.
 */
package com.lorsarix.lorsarix.connection;

import com.lorsarix.lorsarix.Utilities.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebServices {
	/**
	 * Resolved once, when the class initializes, from system property lorsarix.legacy.url, so
	 * setting the property afterwards changes nothing. Because getProperty is given a default, it
	 * cannot return null here. Every sender except the two-argument login builds its HttpPost from
	 * this field. The field is not final, so code in this package can still point it elsewhere.
	 */
	static String postURL = System.getProperty("lorsarix.legacy.url", "https://service.example/api/index.php");
	/**
	 * Looked up the same way, from lorsarix.legacy.login.url. The trailing question mark only
	 * leaves an empty query string on the URI; the form fields still travel in the POST body, not
	 * appended to the URL.
	 */
	static String postURL1 = System.getProperty("lorsarix.legacy.login.url", "https://demo.service.example/api/login?");


	/**
	 * response is one static field written only by the methods that catch IOException alone. When
	 * their request fails, most return whatever the last such call left here, or null if none has
	 * completed yet; updatepromo returns null. status is declared on the same line and starts out null.
	 */
	static String response = null,status;
	/**
	 * One static field shared by most methods below. They store the outgoing JSON here before
	 * sending. If the request then throws, most of them return their own request text, e.g.
	 * [{"clientid":"7"}], in place of a server reply; the ones the app calls return null instead.
	 * A call on another thread can overwrite this field between a method's assignment and
	 * its return.
	 */
	static String result;
	private static final String pwd = null;
    static String stat;


    /**
     * Posts method removeadvtmail with the promo figures as strings; no arithmetic happens here.
     * It catches only IOException and writes to response, not result. On a network failure it
     * returns null, and unchecked exceptions reach the caller.
     */
    public static String updatepromo(String userid, String amount, String promocode,String totalamount,String discountamount) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		// Both values are in milliseconds. 20000 allows 20 seconds to open the TCP connection and
		// then up to 20 seconds of silence between incoming packets. Either limit ends execute
		// with an IOException subclass, which this method's catch turns into a null return.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		// Disables Nagle's algorithm, so the small request packets go out at once instead of
		// waiting to be coalesced with later data.
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		// A new client on every call. Connections, cookies and credentials are never carried from
		// one request to the next by this class, so each request opens its own connection.
		HttpClient hc = new DefaultHttpClient(httpParameters);

		// Built outside the try. HttpPost parses postURL with URI.create, so a malformed value
		// from the system property throws IllegalArgumentException straight to the caller before
		// any catch applies.
		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// The encoder swallows its own exceptions and always returns a fresh array, so json is
			// never null and the assignment below always runs.
			json = JsonEncodingupdate(userid,amount,promocode,totalamount,discountamount);
			// This writes the shared result field even though the method reports through response.
			// Any code that reads result afterwards without making its own request sees this promo
			// JSON.
			result = json.toString();
			nvp.add(new BasicNameValuePair("method", "removeadvtmail"));

			// The JSON text becomes the value of form field parse. UrlEncodedFormEntity
			// percent-encodes it, so the opening [{ appears in the body as %5B%7B, and spaces turn
			// into plus signs.
			nvp.add(new BasicNameValuePair("parse", result));


			// HTTP.UTF_8 names the charset used to turn non-ASCII characters into bytes before
			// percent-encoding; for example, é is sent as %C3%A9.
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			// Blocks the calling thread until the response headers arrive, or until a timeout or
			// connection error raises an IOException.
			mHttpResponse = hc.execute(postMethod);
			// toString reads the whole entity into memory. It decodes the body with the charset
			// named in the Content-Type header, or with ISO-8859-1 when the header names none. The
			// status code is never looked at, so the body of an error page comes back like any
			// other reply.
			response = EntityUtils.toString(mHttpResponse.getEntity());
			// trim strips leading and trailing characters up to U+0020. A body made of a newline,
			// the digit 1 and another newline is therefore returned as just 1.
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
			// No other IOException-only sender clears the field. This one does, so it returns null
			// on failure, and the next failing sender of that kind also returns null instead of an
			// older reply.
			response = null;
		}
		return response;
	}
	/**
	 * Wraps the five promo strings, unchanged, in a one-element JSONArray for updatepromo. A null
	 * argument leaves its key out, because JSONObject.put with a null value removes the mapping
	 * instead of storing JSON null.
	 */
	public static JSONArray JsonEncodingupdate(String userid, String amount, String promocode,String totalamount,String discountamount) {

		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();

			jobj.put("uid",userid);
			jobj.put("amount", amount);
			jobj.put("promocode",promocode);
			jobj.put("totalamount ",totalamount);
			jobj.put("discountamount",discountamount);
			// The array is filled last. If a put above ever threw, the empty catch would return []
			// rather than a partly built object. With literal keys and String values, nothing here
			// gives put a reason to throw.
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	/**
	 * Posts method dailyworksupdation. It catches every Exception, so nothing escapes despite the
	 * throws clause. On failure it returns null.
	 */
	public static String dailyaddtask(String clientid, String userid, String taskname, String startt, String endt, String workdetails, String workcategory, String branchid, String duration) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		// The client and the HttpPost are created before the try. A malformed postURL therefore
		// still throws IllegalArgumentException out of this method, even though its catch takes
		// every Exception.
		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			json = JsonEncodingAdddailytask(clientid, userid, taskname, startt, endt, workdetails, workcategory, branchid, duration);
			// From here on, result holds the request JSON. The null assignment in the catch is
			// what stops this request text from being returned when the post fails.
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse",result));
			nvp.add(new BasicNameValuePair("method", "dailyworksupdation"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			// Only on success is the request text in result replaced by the reply body.
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	/**
	 * Maps arguments by position onto keys that do not all share the parameter names: taskname is
	 * sent as taskid, workdetails as workstatus and workcategory as workdesc. startt, endt and
	 * duration pass through as text, so a duration of 90 goes out as the string "90".
	 */
	public static JSONArray JsonEncodingAdddailytask(String clientid, String userid, String taskname,
													 String startt, String endt, String workdetails, String workcategory,
													 String branchid, String duration) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid", userid);
			jobj.put("taskid", taskname);
			jobj.put("starttime",startt);
			jobj.put("endtime",endt);
			jobj.put("workstatus",workdetails);
			jobj.put("workdesc",workcategory);
			jobj.put("branchid",branchid);
			jobj.put("duration",duration);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String editasset(String clientid, String asset_name, String barcode, String expdate,String branch_id,
								   String war_end_date, String assetid,String cmbstatus,String vendor) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// All nine arguments are Strings, so the compiler cannot catch two swapped positions.
			// This call follows the encoder's order: clientid, asset_name, barcode, expdate,
			// branch_id, war_end_date, assetid, cmbstatus, vendor.
			json = JsonEncodingeditasset(clientid,asset_name,barcode,expdate,branch_id,war_end_date,assetid,cmbstatus,vendor);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse",result));
			nvp.add(new BasicNameValuePair("method", "editasset"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The catch only prints the trace. After a failed post this returns the request JSON set
		// above, an array holding one object keyed assetname, barcode, clientid and so on, and a
		// caller that checks for null will take it as a reply.
		return result;
	}

	/**
	 * Writes the same keys as JsonEncodingaddasset, plus assetid. war_end_date is sent as
	 * warrantyexpdt, cmbstatus as status and vendor as vendorservicedetails.
	 */
	public static JSONArray JsonEncodingeditasset(String clientid, String asset_name, String barcode, String expdate,
												  String branch_id, String war_end_date, String assetid,
												  String cmbstatus, String vendor) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("assetname", asset_name);
			jobj.put("barcode", barcode);
			jobj.put("clientid", clientid);
			jobj.put("assetid",assetid);
			jobj.put("branchid",branch_id);
			jobj.put("expdate",expdate);
			jobj.put("warrantyexpdt",war_end_date);
			jobj.put("status",cmbstatus);
			jobj.put("vendorservicedetails",vendor);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String addasset(String assetname, String code, String clientId, String branch_id,
								  String expdate, String war_end_date, String status,String vendor) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// The encoder takes assetname, code and clientId in that order, and this call matches
			// it; code is the value that goes out under barcode.
			json = JsonEncodingaddasset(assetname,code,clientId,branch_id,expdate,war_end_date,status,vendor);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse",result));
			// Action addasset. The payload has no assetid key, which is the one key editasset adds
			// on top of it.
			nvp.add(new BasicNameValuePair("method", "addasset"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
 		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed post hands back the request JSON rather than null, because the catch leaves
		// result untouched.
		return result;
	}

	/**
	 * Eight strings go into one object. expdate keeps its own key, while war_end_date goes under
	 * warrantyexpdt and vendor under vendorservicedetails.
	 */
	public static JSONArray JsonEncodingaddasset(String assetname, String code, String clientId,
												 String branch_id, String expdate, String war_end_date,
												 String status,String vendor) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("assetname", assetname);
			jobj.put("barcode", code);
			jobj.put("clientid", clientId);
			jobj.put("branchid",branch_id);
			jobj.put("expdate",expdate);
			jobj.put("warrantyexpdt",war_end_date);
			jobj.put("status",status);
			jobj.put("vendorservicedetails",vendor);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String tasksettings(String clientid, String showcust, String location_label, String customer_label,
									  String workgroup_label, String asset_label, String show_sharetask) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// The label strings are forwarded untouched, under keys identical to the parameter
			// names; for example, asset_label is sent as asset_label.
			json = JsonEncodingtasksettings(clientid,showcust,location_label,customer_label,workgroup_label,asset_label,show_sharetask);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse",result ));
			nvp.add(new BasicNameValuePair("method", "tasksettings"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
			// The null reset lets a caller recognise a failed post by a null return. editasset and
			// addasset do not do this and return their request text instead.
			result = null;
		}
		return result;
	}

	/**
	 * Two-argument login. It is the only call to postURL1, and it sends plain form fields email
	 * and password with no method or parse field. On a failed request this returns null.
	 */
	public static String login(String email, String password) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL1);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		try {
			// The two values go in as plain form fields, percent-encoded but not wrapped in JSON.
			// Compare Login further down, which nests email, password and clientid inside parse
			// and posts to postURL.
			nvp.add(new BasicNameValuePair("email", email));
			nvp.add(new BasicNameValuePair("password", password));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Seven values go under keys that match their parameter names exactly, packed as the single
	 * element of the array.
	 */
	public static JSONArray JsonEncodingtasksettings(String clientid, String showcust, String location_label,
													 String customer_label, String workgroup_label, String asset_label,
													 String show_sharetask) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("showcust", showcust);
			jobj.put("location_label", location_label);
			jobj.put("customer_label",customer_label);
			jobj.put("workgroup_label",workgroup_label);
			jobj.put("asset_label",asset_label);
			jobj.put("show_sharetask",show_sharetask);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String branch(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// This calls the one-argument JsonEncodingbranch. Java picks between the overloads by
			// argument count; the three-argument version builds the addbranch payload instead.
			json = JsonEncodingbranch(clientid);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			// Action viewbranch. branchview, later in the class, sends the same action with the
			// same clientid-only payload.
			nvp.add(new BasicNameValuePair("method", "viewbranch"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// With no reset in the catch, a failure returns the one-key request array just built. That
		// text is itself valid JSON, so a successful parse alone does not show that the server
		// answered.
		return result;
	}

	/**
	 * Builds one object holding only clientid; for clientid 12 the request text is
	 * [{"clientid":"12"}].
	 */
	public static JSONArray JsonEncodingbranch(String clientid) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String adduser(String name, String clientId, String usertype_incharge, String branch_id,
								 String teamlead_incharge, String manager_incharge, String emailid, String cmbpwd ,
								 String phoneno, String zipcode, String status ,String usertype, String allowmsg,
								 String workgroup) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Fourteen positional Strings, passed in exactly the encoder's parameter order.
			// Reordering either list without the other would send values under the wrong keys with
			// no compile error.
			json = JsonEncodingadduser(name,clientId,usertype_incharge,branch_id,teamlead_incharge,manager_incharge,emailid,
									   cmbpwd,phoneno,zipcode,status,usertype,allowmsg,workgroup);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "adduser"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// After a failure the return value is the request JSON with all fourteen fields, not null.
		return result;
	}

	/**
	 * One object with clientid only, used by viewteamlead. JsonEncodingmanager builds the same
	 * shape for viewmanager.
	 */
	public static JSONArray JsonEncodingteamlead(String clientid) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String edituser(String clientid, String uid, String name, String usertype,
								  String branch_incharge, String teamlead_incharge, String manager_incharge,
								  String emailid, String password, String phoneno, String pincode, String status,
								  String usertype1, String allowmsg, String workgroup) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// usertype and usertype1 are both sent. The encoder writes usertype under usertype and
			// usertype1 under user_type.
			json = JsonEncodingedituser(clientid, uid, name, usertype, branch_incharge, teamlead_incharge,
					manager_incharge, emailid, password, phoneno, pincode, status, usertype1, allowmsg, workgroup);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "edituser"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same keys as JsonEncodingadduser, plus userid taken from uid. Several keys rename their
	 * parameters: phoneno becomes mobile, pincode becomes zipcode, emailid becomes email and
	 * allowmsg becomes allow_msg.
	 */
	public static JSONArray JsonEncodingedituser(String clientid, String uid, String name, String usertype,
												 String branch_incharge, String teamlead_incharge,
												 String manager_incharge, String emailid, String password,
												 String phoneno, String pincode, String status, String usertype1,
												 String allowmsg, String workgroup) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("user_type", usertype1);
			jobj.put("userid", uid);
			jobj.put("name", name);
			jobj.put("usertype", usertype);
			jobj.put("branchid",branch_incharge);
			jobj.put("teamleaduserid", teamlead_incharge);
			jobj.put("manageruserid", manager_incharge);
			jobj.put("email", emailid);
			jobj.put("password", password);
			jobj.put("mobile",phoneno);
			jobj.put("zipcode",pincode);
			jobj.put("status",status);
			jobj.put("allow_msg",allowmsg);
			jobj.put("workgroup",workgroup);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}

	public static String addcustomer(String name, String clientid, String phone, String emailid,
									 String contactperson, String address, String status ) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// name comes first here, then clientid. editcustomer's encoder starts with cusid and
			// then clientid, so the two argument lists cannot be swapped.
			json = JsonEncodingaddcustomer(name,clientid,phone,emailid,contactperson,address,status);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "addcustomer"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * phone is sent as mobile and emailid as email. The values are forwarded without validation,
	 * so an empty phone string goes out as an empty mobile value.
	 */
	public static JSONArray JsonEncodingaddcustomer(String name, String clientid, String phone,
													String emailid, String contactperson, String address,
													String status) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("name", name);
			jobj.put("clientid", clientid);
			jobj.put("mobile", phone);
			jobj.put("email",emailid);
			jobj.put("contactperson",contactperson);
			jobj.put("address",address);
			jobj.put("status",status);
			jarray.put(jobj);
		} catch (Exception e) {
        }
		return jarray;
	}
	public static String editcustomer(String cusid, String clientid, String name, String phone, String emailid,
									  String contactperson, String address, String status) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// cusid is the first argument and is sent as customerid, the one key this payload adds
			// to addcustomer's.
			json = JsonEncodingeditcustomer(cusid,clientid,name,phone,emailid,contactperson,address,status);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "editcustomer"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Eight keys: the addcustomer set plus customerid, in one object.
	 */
	public static JSONArray JsonEncodingeditcustomer(String cusid, String clientid, String name, String phone,
													 String emailid, String contactperson, String address,
													 String status) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("customerid",cusid);
			jobj.put("name", name);
			jobj.put("clientid", clientid);
			jobj.put("mobile", phone);
			jobj.put("email",emailid);
			jobj.put("contactperson",contactperson);
			jobj.put("address",address);
			jobj.put("status",status);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String addclient(String name, String safrom, String sato, String postal, String phone,
								   String email, String accesscode, String status, String users, String cmbrmk,
								   String deviceaccess) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Eleven positional values; the encoder reads them in exactly this order.
			json = JsonEncodingaddclient(name,safrom,sato,postal,phone,email,accesscode,status,users,cmbrmk,deviceaccess);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "addclient"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * postal is sent as cname, safrom and sato as subscription_start and subscription_end, users
	 * as no_of_users and cmbrmk as remarks. Every value stays a string, so a user count of 25 goes
	 * out as "25".
	 */
	public static JSONArray JsonEncodingaddclient(String name, String safrom, String sato, String postal,
												  String phone, String email, String accesscode, String status,
												  String users, String cmbrmk, String deviceaccess) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("name", name);
			jobj.put("subscription_start", safrom);
			jobj.put("subscription_end", sato);
			jobj.put("cname", postal);
			jobj.put("phone",phone);
			jobj.put("email",email);
			jobj.put("accesscode",accesscode);
			jobj.put("status",status);
			jobj.put("no_of_users",users);
			jobj.put("remarks",cmbrmk);
			jobj.put("deviceaccess",deviceaccess);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String editclient(String clientid, String name, String safrom, String sato, String postal,
									String phone, String email, String accesscode, String status, String users,
									String cmbrmk, String asset, String wrkgrp, String bname, String label,
									String deviceaccess) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Sixteen arguments in encoder order. asset, wrkgrp, bname and label are four label
			// values that addclient does not send.
			json = JsonEncodingeditclient(clientid,name,safrom,sato,postal,phone,email,accesscode,status,users,cmbrmk,
										  asset,wrkgrp,bname,label,deviceaccess);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "editclient"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * asset goes under asset_label, wrkgrp under workgroup_label, bname under location_label and
	 * label under customer_label. These are the same four keys tasksettings uses for its labels.
	 */
	public static JSONArray JsonEncodingeditclient(String clientid, String name, String safrom, String sato,
												   String postal, String phone, String email, String accesscode,
												   String status, String users, String cmbrmk, String asset,
												   String wrkgrp, String bname, String label, String deviceaccess) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("name", name);
			jobj.put("subscription_start", safrom);
			jobj.put("subscription_end", sato);
			jobj.put("clientid", clientid);
			jobj.put("phone",phone);
			jobj.put("cname",postal);
			jobj.put("email",email);
			jobj.put("accesscode",accesscode);
			jobj.put("status",status);
			jobj.put("no_of_users",users);
			jobj.put("remarks",cmbrmk);
			jobj.put("asset_label",asset);
			jobj.put("workgroup_label",wrkgrp);
			jobj.put("location_label",bname);
			jobj.put("customer_label",label);
			jobj.put("deviceaccess",deviceaccess);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String addworkgroup(String name, String clientid, String industry, String email) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Posts action addworkgroup with a four-key object. On failure the request JSON is
			// returned, not null.
			json = JsonEncodingworkgroup(name,clientid,industry,email);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "addworkgroup"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The email parameter fills key project_status; no key named email is written.
	 */
	public static JSONArray JsonEncodingworkgroup(String name, String clientid, String industry, String email) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("name", name);
			jobj.put("clientid", clientid);
			jobj.put("industry", industry);
			jobj.put("project_status",email);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String editworkgroup(String wrkid, String clientid, String name, String industry, String email) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// wrkid is passed first and becomes workgroupid, the identifier key that editworkgroup
			// adds to the addworkgroup payload.
			json = JsonEncodingeditworkgroup(wrkid,clientid,name,industry,email);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "editworkgroup"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same as JsonEncodingworkgroup plus workgroupid; email again fills project_status.
	 */
	public static JSONArray JsonEncodingeditworkgroup(String wrkid, String clientid, String name, String industry,
													  String email) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("workgroupid", wrkid);
			jobj.put("name", name);
			jobj.put("clientid", clientid);
			jobj.put("industry", industry);
			jobj.put("project_status",email);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String addbranch(String addname, String clientid, String mobile) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Three arguments select the JsonEncodingbranch overload that writes branchname,
			// clientid and branchstatus.
			json = JsonEncodingbranch(addname,clientid,mobile);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "addbranch"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * mobile is written under branchstatus; this payload has no key named mobile.
	 */
	public static JSONArray JsonEncodingbranch(String addname, String clientid, String mobile) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("branchname", addname);
			jobj.put("clientid", clientid);
			jobj.put("branchstatus", mobile);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String editbranch(String clientid, String branchid, String addname, String status) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// status travels under branchstatus, the key that addbranch fills from its mobile
			// argument.
			json = JsonEncodingeditbranch(clientid,branchid,addname,status);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "editbranch"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * branchid is the one key that sets this payload apart from addbranch's.
	 */
	public static JSONArray JsonEncodingeditbranch(String clientid, String branchid, String addname, String status) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("branchname", addname);
			jobj.put("clientid", clientid);
			jobj.put("branchid", branchid);
			jobj.put("branchstatus", status);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String viewteamlead(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Builds the payload with JsonEncodingteamlead, declared earlier. Only the method
			// field separates this request from viewmanager's.
			json = JsonEncodingteamlead(clientid);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse",result));
			nvp.add(new BasicNameValuePair("method", "viewteamlead"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		// A failure returns the one-key request text. Since that text parses as JSON, checking
		// whether it parses will not reveal the failure.
		return result;
	}

	/**
	 * usertype_incharge fills key usertype and usertype fills key user_type; the two keys differ
	 * only by the underscore. cmbpwd is written under password.
	 */
	public static JSONArray JsonEncodingadduser(String name, String clientid, String usertype_incharge,
												String branch_id, String teamlead_incharge, String manager_incharge,
												String emailid, String cmbpwd, String phoneno, String zipcode,
												String status, String usertype, String allowmsg, String workgroup) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("name", name);
			jobj.put("clientid", clientid);
			jobj.put("usertype", usertype_incharge);
			jobj.put("branchid", branch_id);
			jobj.put("teamleaduserid", teamlead_incharge);
			jobj.put("manageruserid", manager_incharge);
			jobj.put("email", emailid);
			jobj.put("password", cmbpwd);
			jobj.put("mobile", phoneno);
			jobj.put("zipcode", zipcode);
			jobj.put("status", status);
			jobj.put("user_type", usertype);
			jobj.put("allow_msg", allowmsg);
			jobj.put("workgroup", workgroup);
			jarray.put(jobj);
			} catch (Exception e) {
			}
			return jarray;
		}

		public static String viewmanager(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
			HttpConnectionParams.setSoTimeout(httpParameters, 20000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient hc = new DefaultHttpClient(httpParameters);

			HttpPost postMethod = new HttpPost(postURL);
			List<NameValuePair> nvp = new ArrayList<NameValuePair>();
			JSONArray json;
			try {
				// JsonEncodingmanager yields the same one-key object as JsonEncodingteamlead; only
				// the action viewmanager differs.
				json = JsonEncodingmanager(clientid);
				result = json.toString();
				nvp.add(new BasicNameValuePair("parse", result));
				nvp.add(new BasicNameValuePair("method", "viewmanager"));
				postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
				HttpResponse mHttpResponse = null;
				mHttpResponse = hc.execute(postMethod);
				result = EntityUtils.toString(mHttpResponse.getEntity());
				result = result.trim();
			}

			catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		/**
		 * Single-object array carrying clientid for viewmanager.
		 */
		public static JSONArray JsonEncodingmanager(String clientid) {
			JSONArray jarray = new JSONArray();

			try {
				JSONObject jobj = new JSONObject();
				jobj.put("clientid", clientid);
				jarray.put(jobj);
			} catch (Exception e) {
		 	}
			return jarray;
		}

		public static String purchaseoffer(String uid, String offer_id, String sub_offerid, String txn_id,
										   String convenience_fee, String booking_fee, String fsactual_price,
										   String fsdiscounted_price, String total_amt, String email_id,
										   String phone, String name, String Offer_type, String offer_title)
				throws IllegalStateException, ClientProtocolException, IOException {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
			HttpConnectionParams.setSoTimeout(httpParameters, 20000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient hc = new DefaultHttpClient(httpParameters);
			HttpPost postMethod = new HttpPost(postURL);
			List<NameValuePair> nvp = new ArrayList<NameValuePair>();
			JSONArray json;
			try {
				// Fourteen strings in the encoder's order. Offer_type fills the offer_type slot,
				// so the two names differ only in capitalisation.
				json = JsonEncodingpurchaseoffer(uid, offer_id, sub_offerid, txn_id, convenience_fee, booking_fee,
												 fsactual_price, fsdiscounted_price, total_amt, email_id,
												 phone, name, Offer_type, offer_title);
				// result takes the request JSON, although this method reports through response and
				// never returns result.
				result = json.toString();
				nvp.add(new BasicNameValuePair("method", "offerpayment"));
				nvp.add(new BasicNameValuePair("parse", result));
				postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
				HttpResponse mHttpResponse = null;
				mHttpResponse = hc.execute(postMethod);
				// The reply goes into the shared response field, which validatepromo, the hospital
				// lookups and the appointment senders also overwrite.
				response = EntityUtils.toString(mHttpResponse.getEntity());
				response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On an IOException this returns whatever response already held. A failed payment post can
		// therefore hand back the earlier reply of, say, validatepromo, and nothing in the
		// returned string marks which request produced it. An unchecked exception propagates
		// instead.
		return response;
	}

	/**
	 * Fees and prices travel as the caller's strings, with no rounding or recomputation; a total
	 * of 499.00 stays "499.00". offer_type and offer_title become offertype and offertitle, and
	 * txn_id becomes transid.
	 */
	public static JSONArray JsonEncodingpurchaseoffer(String uid, String offer_id, String sub_offerid, String txn_id,
													  String convenience_fee, String booking_fee, String fsactual_price,
													  String fsdiscounted_price, String total_amt, String email_id,
													  String phone, String name, String offer_type,
													  String offer_title) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("userid", uid);
			jobj.put("offerid", offer_id);
			jobj.put("subofferid", sub_offerid);
			jobj.put("transid", txn_id);
			jobj.put("conveniencefee", convenience_fee);
			jobj.put("bookingfee", booking_fee);
			jobj.put("actualprice", fsactual_price);
			jobj.put("discountedprice", fsdiscounted_price);
			jobj.put("totalamt", total_amt);
			jobj.put("email", email_id);
			jobj.put("mobile", phone);
			jobj.put("name", name);
			jobj.put("offertype", offer_type);
			jobj.put("offertitle", offer_title);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}

	public static String validatepromo(String promocode) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// The encoder wraps just the promocode, giving an array with one single-key object.
			json = JsonEncodinggetdiscountfrompromo(promocode);
			result = json.toString();

			// Action removeadvdisper. updatepromo posts the same promocode under a different
			// action, together with the amounts.
			nvp.add(new BasicNameValuePair("method", "removeadvdisper"));

			nvp.add(new BasicNameValuePair("parse", result));


			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed validation returns the previous response value. If the last call to write that
		// field was a failed updatepromo, the value is null.
		return response;
	}
	/**
	 * One key, promocode, in one object.
	 */
	public static JSONArray JsonEncodinggetdiscountfrompromo(String promocode) {

        		JSONArray jarray = new JSONArray();

        		try {
        			JSONObject jobj = new JSONObject();
        			jobj.put("promocode", promocode);

        			jarray.put(jobj);
        		} catch (Exception e) {
        		}
        		return jarray;
        	}
	public static String usercounts(String clientid, String userid, String filterrefworkgroup,
									String filterrefassetid, String filterrefbranchid) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();

		try {
			JSONArray json;
			// The three filter arguments are passed in order: workgroup, asset id, branch id. They
			// are posted as action assignworkscnt.
			json = JsonEncodingWorkstatusrst(clientid,userid,filterrefworkgroup,filterrefassetid,filterrefbranchid);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "assignworkscnt"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * The ref part of each parameter name is dropped from the key: filterrefworkgroup is sent as
	 * filterworkgroup, filterrefassetid as filterassetid and filterrefbranchid as filterbranchid.
	 */
	public static JSONArray JsonEncodingWorkstatusrst(String clientid, String userid, String filterrefworkgroup,
													  String filterrefassetid, String filterrefbranchid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid", userid);
			jobj.put("filterworkgroup",filterrefworkgroup);
			jobj.put("filterassetid",filterrefassetid);
			jobj.put("filterbranchid",filterrefbranchid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String workcounts(String clientid, String firstdt, String lastdt,
									String userid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
		// firstdt and lastdt go out as fromdate and todate text without parsing. A range whose
		// start falls after its end is posted unchanged.
		json = JsonEncodingWorkstatus(clientid,firstdt,lastdt,userid);
		result = json.toString();
		nvp.add(new BasicNameValuePair("parse", result));
		nvp.add(new BasicNameValuePair("method", "workstatus"));
		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
		HttpResponse mHttpResponse = null;
		mHttpResponse = hc.execute(postMethod);
		result = EntityUtils.toString(mHttpResponse.getEntity());
		result = result.trim();
		} catch (Exception e) {
		   e.printStackTrace();
		   // Unlike usercounts just above, this sender clears result on failure and returns null.
		   result = null;
		}
		return result;
	}
	/**
	 * Four keys; the dates pass as whatever strings the caller formatted.
	 */
	public static JSONArray JsonEncodingWorkstatus(String clientid, String firstdt, String lastdt,
												   String userid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("fromdate",firstdt);
			jobj.put("todate", lastdt);
			jobj.put("userid",userid);
			jarray.put(jobj);
 		} catch (Exception e) {
		}
	    return jarray;
	}

	public static String userview(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			json = JsonEncodinguserview(clientid);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			// Same viewuser action as getuserview, but this payload carries only clientid, with no
			// userid.
			nvp.add(new BasicNameValuePair("method", "viewuser"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * One object holding clientid for userview.
	 */
	public static JSONArray JsonEncodinguserview(String clientid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String branchview(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			json = JsonEncodingbranchview(clientid);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			// The same request as branch: same action and the same one-key payload, from an
			// encoder that builds the same object.
			nvp.add(new BasicNameValuePair("method", "viewbranch"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
 		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Builds the same object as the one-argument JsonEncodingbranch.
	 */
	public static JSONArray JsonEncodingbranchview(String clientid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String workgroupview(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Posts viewworkgroup with clientid alone. workgroup, by contrast, sends usertype and
			// userid too, under action workgroups.
			json = JsonEncodingworkgroupview(clientid);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewworkgroup"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * clientid-only object for workgroupview.
	 */
	public static JSONArray JsonEncodingworkgroupview(String clientid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String edittaskschedule(String clientid, String taskid, String userid, String assigntouser,
										  String userconfirm, String statusid, String reason,
										  String priorid, String estime) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Nine strings in encoder order. priorid and estime are the two fields that edittask
			// does not send.
			json = JsonEncodingTaskeditschedule(clientid,taskid,userid,assigntouser,userconfirm,statusid,
												reason,priorid,estime);
			result = json.toString();
		 	nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "editschedule"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

		mHttpResponse = hc.execute(postMethod);
		result = EntityUtils.toString(mHttpResponse.getEntity());
		// result is replaced by the trimmed body only when execute and the read both succeed;
		// otherwise it keeps the request text.
		result = result.trim();
		}
		 catch (Exception e) {
		e.printStackTrace();
		}
		return result;
	}
	/**
	 * Keys match the parameter names one for one, including priorid and estime.
	 */
	public static JSONArray JsonEncodingTaskeditschedule(String clientid, String taskid, String userid,
														 String assigntouser, String userconfirm,
														 String statusid, String reason, String priorid,
														 String estime) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("taskid", taskid);
			jobj.put("userid", userid);
			jobj.put("assigntouser", assigntouser);
			jobj.put("userconfirm", userconfirm);
			jobj.put("statusid", statusid);
			jobj.put("reason", reason);
			jobj.put("priorid", priorid);
			jobj.put("estime",estime);
			jarray.put(jobj);

		} catch (Exception e) {
		}
		return jarray;
	}

	public static String edittask(String clientid, String taskid, String userid, String assigntouser,
								  String userconfirm, String statusid, String cmbrmk) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Seven strings; cmbrmk comes last and becomes reason in the payload.
			json = JsonEncodingTaskedit(clientid,taskid,userid,assigntouser,userconfirm,statusid,cmbrmk);
			result = json.toString();

				nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "edittask"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Same first six keys as the schedule-edit encoder, with cmbrmk filling reason.
	 */
	public static JSONArray JsonEncodingTaskedit(String clientid, String taskid, String userid,
												 String assigntouser, String userconfirm, String statusid,
												 String cmbrmk) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("taskid", taskid);
			jobj.put("userid", userid);
			jobj.put("assigntouser", assigntouser);
			jobj.put("userconfirm", userconfirm);
			jobj.put("statusid", statusid);
			jobj.put("reason",cmbrmk);
 			jarray.put(jobj);
 		} catch (Exception e) {
		}
		return jarray;
	}

	public static String addmsg(String clientid, String usertype, String workgrp, String name,
								String date, String details) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Six strings passed to the encoder in the same order as this method's parameters.
			json = JsonEncodingaddmsg(clientid,usertype,workgrp,name,date,details);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse",result ));
			nvp.add(new BasicNameValuePair("method", "addmessage"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * The keys do not follow the parameter names: usertype is written as msgto, workgrp as msgdt,
	 * name as preparedby, date as messagehead and details as message.
	 */
	public static JSONArray JsonEncodingaddmsg(String clientid, String usertype, String workgrp,
											   String name, String date, String details) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("msgto", usertype);
			jobj.put("msgdt",workgrp);
			jobj.put("preparedby",name);
			jobj.put("messagehead",date);
 			jobj.put("message",details);
 			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String edittaskdaily(String clientid, String taskid, String userid, String assigntouser,
									   String userconfirm, String cmbrmk, String cmbstatus) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Posts action updatetask, not edittask, with the daily payload.
			json = JsonEncodingTaskeditdaily(clientid, taskid, userid, assigntouser, userconfirm, cmbrmk, cmbstatus);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "updatetask"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * cmbrmk becomes reason and cmbstatus becomes taskstatus. No statusid key is written, unlike
	 * edittask's payload.
	 */
	public static JSONArray JsonEncodingTaskeditdaily(String clientid, String taskid, String userid,
													  String assigntouser, String userconfirm, String cmbrmk,
													  String cmbstatus) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("taskid", taskid);
			jobj.put("userid", userid);
			jobj.put("assigntouser", assigntouser);
			jobj.put("userconfirm", userconfirm);
			jobj.put("reason", cmbrmk);
			jobj.put("taskstatus", cmbstatus);
 			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String edittaskcancel(String clientid, String taskid, String userid, String assigntouser,
										String userconfirm, String statusid, String cmbstatus) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action canceltask, with a payload that reuses edittask's key set.
			json = JsonEncodingTaskeditcancel(clientid,taskid,userid,assigntouser,userconfirm,statusid,
					cmbstatus);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "canceltask"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
 			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * statusid keeps its own key, and cmbstatus is written under reason.
	 */
	public static JSONArray JsonEncodingTaskeditcancel(String clientid, String taskid, String userid,
													   String assigntouser,
													   String userconfirm, String statusid, String cmbstatus) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("taskid", taskid);
			jobj.put("userid", userid);
			jobj.put("assigntouser", assigntouser);
			jobj.put("userconfirm", userconfirm);
			jobj.put("statusid", statusid);
			jobj.put("reason", cmbstatus);
			jarray.put(jobj);
 		} catch (Exception e) {
		}
		return jarray;
	}

	public static String clientview(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();

		JSONArray json;
		try {
			// Action viewclient, with clientid alone.
			json = JsonEncodingGetclient(clientid);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewclient"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * clientid-only object for clientview.
	 */
	public static JSONArray JsonEncodingGetclient(String clientid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String customerview(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();

		JSONArray json;
		try {
			// Action viewcustomer, with clientid alone.
			json = JsonEncodingGetcustomer(clientid);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewcustomer"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * clientid-only object for customerview.
	 */
	public static JSONArray JsonEncodingGetcustomer(String clientid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String gettask(String clientid, String userid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();

		JSONArray json;
		try {
			json = JsonEncodingGettask(clientid,userid);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			// Same viewtask action as gettaskforviewtask and getschtaskforuser, but this payload
			// has no arch key.
			nvp.add(new BasicNameValuePair("method", "viewtask"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Two keys, clientid and userid.
	 */
	public static JSONArray JsonEncodingGettask(String clientid,String userid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String workgroupend(String clientid, String usertype, String userid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Posts status_rejandassign with clientid, usertype and userid.
			json = JsonEncodingWorkgpassign(clientid,usertype,userid);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "status_rejandassign"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Three keys that match the parameter names.
	 */
	public static JSONArray JsonEncodingWorkgpassign(String clientid, String usertype, String userid) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("usertype", usertype);
			jobj.put("userid", userid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String workgroupstatus(String clientid, String mcol, String cmbrmk) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// mcol and cmbrmk end up under usertype and userid, as the encoder maps them.
			json = JsonEncodingWorkgpcancel(clientid,mcol,cmbrmk);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "statuscancelled"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * mcol is written under usertype and cmbrmk under userid.
	 */
	public static JSONArray JsonEncodingWorkgpcancel(String clientid, String mcol, String cmbrmk) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("usertype", mcol);
			jobj.put("userid", cmbrmk);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String workgroup(String clientid, String mcol, String cmbrmk) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// For the same inputs this sends the same payload as workgroupstatus; only the action,
			// workgroups, differs.
			json = JsonEncodingWorkgp(clientid,mcol,cmbrmk);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "workgroups"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Builds the same object as JsonEncodingWorkgpcancel.
	 */
	public static JSONArray JsonEncodingWorkgp(String clientid, String mcol, String cmbrmk) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("usertype", mcol);
			jobj.put("userid", cmbrmk);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String addtask(String mcol, String fname, String lname, String email, String phno,
								 String cmbloc, String cmbrmk, String date, String cmbstatus) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			json = JsonEncodingAddtask(mcol,fname,lname,email,phno,cmbloc,cmbrmk,date,cmbstatus);
			result = json.toString();

			nvp.add(new BasicNameValuePair("parse", result));
			// Action service_request. On failure the request JSON built above is what comes back.
			nvp.add(new BasicNameValuePair("method", "service_request"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Values bind by position, not by name. The first five fill user_id, asset_id, asset_name,
	 * job_priority and requested_by, and the last four fill request_date, time, job_description
	 * and status, in that order.
	 */
	public static JSONArray JsonEncodingAddtask(String mcol, String fname, String lname, String email, String phno,
												String date1, String time, String cmbrmk, String cmbstatus) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("user_id", mcol);
			jobj.put("asset_id", fname);
			jobj.put("asset_name", lname);
			jobj.put("job_priority", email);
			jobj.put("requested_by", phno);
			jobj.put("request_date", date1);
			jobj.put("time", time);
			jobj.put("job_description",cmbrmk);
			jobj.put("status",cmbstatus);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;

	}
	public static String archievetaskviewforuser(String clientid,String taskid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Posts changetoarchive with clientid and taskid.
			json = JsonEncodingArchievetaskUser(clientid,taskid);
 			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "changetoarchive"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
 			 mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Two keys, clientid and taskid.
	 */
	public static JSONArray JsonEncodingArchievetaskUser(String clientid,String taskid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("taskid",taskid);
 			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getfilterfieldsdata(String clientid, String userid) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action filterparams, with clientid and userid.
			json = JsonEncodingGetfilterfieldsdata(clientid,userid);
 			result = json.toString();
  			nvp.add(new BasicNameValuePair("parse", result));
 			nvp.add(new BasicNameValuePair("method", "filterparams"));

 			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
 			   mHttpResponse = hc.execute(postMethod);
 			   result = EntityUtils.toString(mHttpResponse.getEntity());
  		   result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Two keys, clientid and userid.
	 */
	public static JSONArray JsonEncodingGetfilterfieldsdata(String clientid,String userid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
 			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String getschedulefilterview(String clientid, String userid, String arch, String filter_workgroup,
											   String filter_assetid, String filter_branchid, String filter_statid) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Seven strings. arch and the four filter values go out next to clientid and userid
			// under action viewtaskschwithfilter.
			json = JsonEncodingGetscheduleFilterview(clientid,userid,arch, filter_workgroup, filter_assetid, filter_branchid,
													 filter_statid);
  			result = json.toString();
   			nvp.add(new BasicNameValuePair("parse", result));
   			nvp.add(new BasicNameValuePair("method", "viewtaskschwithfilter"));

   			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
 			mHttpResponse = hc.execute(postMethod);
  			result = EntityUtils.toString(mHttpResponse.getEntity());
   			result = result.trim();

		}
			catch (Exception e) {
				e.printStackTrace();
			}
		return result;
	}
	/**
	 * Each filter_ parameter loses its underscore in the key; filter_branchid, for example,
	 * becomes filterbranchid. The key set matches JsonEncodingGetFilterview's.
	 */
	public static JSONArray JsonEncodingGetscheduleFilterview(String clientid, String userid, String arch,
															  String filter_workgroup, String filter_assetid,
															  String filter_branchid, String filter_statid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
 			jobj.put("arch",arch);
			jobj.put("filterworkgroup", filter_workgroup);
			jobj.put("filterassetid", filter_assetid);
			jobj.put("filterbranchid",filter_branchid);
			jobj.put("filterstatid",filter_statid);
 			jarray.put(jobj);
 		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getmanagerfilterdata(String clientid, String cmbrmk) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action filterparams_sch. The encoder receives cmbrmk as well as clientid.
			json = JsonEncodingGetmanagerfilterdata(clientid,cmbrmk);
			result = json.toString();

 			nvp.add(new BasicNameValuePair("parse", result));
 			nvp.add(new BasicNameValuePair("method", "filterparams_sch"));

 			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
 			   mHttpResponse = hc.execute(postMethod);
 			   result = EntityUtils.toString(mHttpResponse.getEntity());
  		   result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Writes one object containing clientid.
	 */
	public static JSONArray JsonEncodingGetmanagerfilterdata(String clientid,String cmbrmk) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
 			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String getfilterview(String clientid, String userid, String arch, String filter_workgroup,
									   String filter_assetid, String filter_branchid, String filter_statid) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
 			// Same seven-key payload shape as getschedulefilterview, posted as viewtaskwithfilter.
 			json = JsonEncodingGetFilterview(clientid,userid,arch, filter_workgroup, filter_assetid, filter_branchid, filter_statid);

 			result = json.toString();
  			nvp.add(new BasicNameValuePair("parse", result));
   			nvp.add(new BasicNameValuePair("method", "viewtaskwithfilter"));
   			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
 			HttpResponse mHttpResponse = null;
  			mHttpResponse = hc.execute(postMethod);
 			result = EntityUtils.toString(mHttpResponse.getEntity());
  			result = result.trim();

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Key set identical to JsonEncodingGetscheduleFilterview.
	 */
	public static JSONArray JsonEncodingGetFilterview(String clientid, String userid, String arch,
													  String filter_workgroup, String filter_assetid,
													  String filter_branchid, String filter_statid) {
		JSONArray jarray = new JSONArray();
		try {
 			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
 			jobj.put("arch",arch);
			jobj.put("filterworkgroup", filter_workgroup);
			jobj.put("filterassetid", filter_assetid);
			jobj.put("filterbranchid",filter_branchid);
			jobj.put("filterstatid",filter_statid);

 			jarray.put(jobj);
		} catch (Exception e) {
		}
	    return jarray;
	}
	public static String getdailyfilterview(String clientid, String userid, String filterfromdate,String filtertodate,
											String filteruserid, String filter_workgroup, String filter_assetid,
											String filter_branchid, String filter_taskid) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Nine strings, a from/to date pair among them, posted as viewdworkswithfilter.
			json = JsonEncodingGetdailyFilterview(clientid,userid,filterfromdate,filtertodate, filteruserid,
												  filter_workgroup, filter_assetid, filter_branchid, filter_taskid);
  			result = json.toString();
   			nvp.add(new BasicNameValuePair("parse", result));
  			nvp.add(new BasicNameValuePair("method", "viewdworkswithfilter"));
  			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
 			HttpResponse mHttpResponse = null;
 			mHttpResponse = hc.execute(postMethod);
  			result = EntityUtils.toString(mHttpResponse.getEntity());
   			result = result.trim();

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * filterfromdate, filtertodate and filteruserid keep their names; the four filter_ parameters
	 * lose the underscore.
	 */
	public static JSONArray JsonEncodingGetdailyFilterview(String clientid, String userid, String filterfromdate,
														   String filtertodate, String filteruserid,
														   String filter_workgroup, String filter_assetid,
														   String filter_branchid, String filter_taskid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
 			jobj.put("filterfromdate",filterfromdate);
			jobj.put("filtertodate",filtertodate);
			jobj.put("filteruserid", filteruserid);
			jobj.put("filterworkgroup", filter_workgroup);
			jobj.put("filterassetid", filter_assetid);
			jobj.put("filterbranchid",filter_branchid);
			jobj.put("filtertaskid",filter_taskid);
 			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}


	public static String gettaskforviewtask(String clientid, String userid, String arch) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// viewtask with clientid, userid and arch.
			json = JsonEncodingGettaskUser(clientid, userid, arch);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewtask"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Three keys under the parameter names.
	 */
	public static JSONArray JsonEncodingGettaskUser(String clientid, String userid, String arch) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
			jobj.put("arch",arch);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getassetview(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action viewasset, with clientid alone.
			json = JsonEncodingGetassetview(clientid);
 			result = json.toString();

 			nvp.add(new BasicNameValuePair("parse", result));
 			nvp.add(new BasicNameValuePair("method", "viewasset"));

 			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
 			   mHttpResponse = hc.execute(postMethod);
 			   result = EntityUtils.toString(mHttpResponse.getEntity());
  		   result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * clientid-only object for getassetview.
	 */
	public static JSONArray JsonEncodingGetassetview(String clientid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
  			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getnews(String clientid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action clinicnews, keyed by clientid. findNews later posts the same action, but keys
			// the id as hospital_id and catches only IOException.
			json = JsonEncodingGetnews(clientid);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "clinicnews"));
	 		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		}
		catch (Exception e) {
			e.printStackTrace();
			}
		return result;
		}

	/**
	 * clientid-only object for getnews.
	 */
	public static JSONArray JsonEncodingGetnews(String clientid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
 			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getmsg(String clientid, String userid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action viewmessage. getpersonalmsg sends the identical payload as viewmessagepers.
			json = JsonEncodingGetmsg(clientid,userid);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewmessage"));
	 		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
 		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * clientid and userid.
	 */
	public static JSONArray JsonEncodingGetmsg(String clientid, String userid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
  			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getpersonalmsg(String clientid, String userid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Same clientid and userid payload as getmsg, under action viewmessagepers.
			json = JsonEncodingGetpersonalmsg(clientid,userid);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewmessagepers"));
	 		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
 		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * clientid and userid.
	 */
	public static JSONArray JsonEncodingGetpersonalmsg(String clientid, String userid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getuserview(String clientid, String userid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// viewuser again, now with userid as well as clientid.
			json = JsonEncodingGetuserview(clientid,userid);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewuser"));
	 		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
			}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * clientid and userid.
	 */
	public static JSONArray JsonEncodingGetuserview(String clientid, String userid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
 			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String gettaskforschedule(String clientid, String userid, String arch) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action viewtasksch, with clientid, userid and arch.
			json = JsonEncodingGetschedule(clientid,userid,arch);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewtasksch"));
	 		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
			}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Three keys under the parameter names.
	 */
	public static JSONArray JsonEncodingGetschedule(String clientid, String userid, String arch) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
			jobj.put("arch",arch);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getschtaskforuser(String clientid, String userid, String arch) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Sends exactly what gettaskforviewtask sends: action viewtask with clientid, userid
			// and arch, from encoders that build the same object.
			json = JsonEncodingGetschUser(clientid, userid, arch);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewtask"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
 		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same object as JsonEncodingGettaskUser.
	 */
	public static JSONArray JsonEncodingGetschUser(String clientid, String userid, String arch) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
			jobj.put("arch",arch);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String getdailyworkupdate(String clientid, String userid, String arch) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action viewtaskassigned, with clientid, userid and arch.
			json = JsonEncodingGetdailyworkupdate(clientid,userid,arch);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewtaskassigned"));
	 		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
			}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Three keys under the parameter names.
	 */
	public static JSONArray JsonEncodingGetdailyworkupdate(String clientid, String userid, String arch) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
			jobj.put("arch",arch);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String getdailyworkupdatetask(String clientid, String userid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action viewdailyworks, with clientid and userid.
			json = JsonEncodingGetdailyworkupdatetask(clientid,userid);
			result = json.toString();
 			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "viewdailyworks"));
	 		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
			}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * clientid and userid.
	 */
	public static JSONArray JsonEncodingGetdailyworkupdatetask(String clientid, String userid) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("clientid", clientid);
			jobj.put("userid",userid);
  			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

		/**
		 * Three-argument login through postURL. email, password and clientid are nested in the
		 * parse JSON under action login, unlike the two-argument login, which posts plain fields
		 * to postURL1. A failed request returns the request JSON rather than null.
		 */
		public static String Login(String email, String password, String clientid) throws IllegalStateException, ClientProtocolException, IOException {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
			HttpConnectionParams.setSoTimeout(httpParameters, 20000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient hc = new DefaultHttpClient(httpParameters);

			HttpPost postMethod = new HttpPost(postURL);
			List<NameValuePair> nvp = new ArrayList<NameValuePair>();
			JSONArray json;
			try {
				json = JsonEncodingLogin(email,password,clientid);
				result = json.toString();
				nvp.add(new BasicNameValuePair("parse",result));
				nvp.add(new BasicNameValuePair("method", "login"));
				postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
				HttpResponse mHttpResponse = null;
				mHttpResponse = hc.execute(postMethod);
				result = EntityUtils.toString(mHttpResponse.getEntity());
				result = result.trim();
			}

			catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}
        /**
         * Three keys, each under its own parameter name.
         */
        public static JSONArray JsonEncodingLogin(String email, String password, String clientid) {
    		JSONArray jarray = new JSONArray();
    		try {
    			JSONObject jobj = new JSONObject();
    			jobj.put("email", email);
    			jobj.put("password", password);
    			jobj.put("clientid", clientid);
    			jarray.put(jobj);
    		} catch (Exception e) {
    		}
    		return jarray;
    		}
        public static String accountRegister(String fname, String lname,String dob, String telephone, String emailid,
											 String password, String pin) throws IllegalStateException, ClientProtocolException, IOException {

        		HttpParams httpParameters = new BasicHttpParams();
        		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
        		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
        		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
        		HttpClient hc = new DefaultHttpClient(httpParameters);

        		HttpPost postMethod = new HttpPost(postURL);
        		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
        		JSONArray json;
        		try {
        			// Seven strings posted under action members. Register uses the same action
        			// with a different key set.
        			json = JsonEncodingreg(fname,lname,dob,telephone,emailid,password,pin);
        			result = json.toString();
        			nvp.add(new BasicNameValuePair("parse", result));
        			nvp.add(new BasicNameValuePair("method", "members"));

        			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
        			HttpResponse mHttpResponse = null;

        			mHttpResponse = hc.execute(postMethod);
        			result = EntityUtils.toString(mHttpResponse.getEntity());
        			result = result.trim();
        		}

        		catch (Exception e) {
        			e.printStackTrace();
        		 }


        		return result;
        	}
        /**
         * fname and lname are sent separately as firstname and lastname, alongside dob, telephone,
         * email, password and pin.
         */
        public static JSONArray JsonEncodingreg(String fname, String lname,String dob, String telephone,
												String emailid, String password, String pin) {
        		JSONArray jarray = new JSONArray();
        		try {
        			JSONObject jobj = new JSONObject();
        			jobj.put("firstname", fname);
        			jobj.put("lastname", lname);
        			jobj.put("dob",dob);
        			jobj.put("telephone", telephone);
        			jobj.put("email",emailid);
        			jobj.put("password",password);
        			jobj.put("pin",pin);
        			jarray.put(jobj);
         		} catch (Exception e) {

         		}
        		return jarray;
        	}

        public static String Register(String name,String countrycode,String mobileno,String email,String password,String promocode,
									  String countryname,String imeino) throws IllegalStateException, ClientProtocolException, IOException {

        		HttpParams httpParameters = new BasicHttpParams();
        		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
        		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
        		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
        		HttpClient hc = new DefaultHttpClient(httpParameters);

        		HttpPost postMethod = new HttpPost(postURL);
        		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
        		JSONArray json;
        		try {

        			// Action members, as in accountRegister, but this payload carries country
        			// code, phone, promo and device fields.
        			json = JsonEncodingregister(name,countrycode,mobileno,email,password,promocode,countryname,imeino);
        			result = json.toString();
        			nvp.add(new BasicNameValuePair("parse", result));
        			nvp.add(new BasicNameValuePair("method", "members"));

        			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
        			HttpResponse mHttpResponse = null;

        			mHttpResponse = hc.execute(postMethod);
        			result = EntityUtils.toString(mHttpResponse.getEntity());
        			result = result.trim();
        		}

        		catch (Exception e) {
        			e.printStackTrace();
        			// The null reset means a failed registration returns null rather than the
        			// request JSON.
        			result = null;
        		 }


        		return result;
        	}
        /**
         * name fills firstname and mobileno fills phoneno. userappversion is read from the static
         * field Utilities.appuserversion when this runs, so a change to that field shows up in
         * every later registration payload.
         */
        public static JSONArray JsonEncodingregister(String name,String countrycode,String mobileno,String email,
													 String password,String promocode,String countryname,
													 String imeino) {
        		JSONArray jarray = new JSONArray();
        		try {
        			JSONObject jobj = new JSONObject();
        			jobj.put("firstname", name);
        			jobj.put("countrycode", countrycode);
        			jobj.put("phoneno",mobileno);
        			jobj.put("email", email);
        			jobj.put("password",password);
        			jobj.put("promocode",promocode);
        			jobj.put("countryname",countryname);
        			jobj.put("imeino",imeino);
        			jobj.put("userappversion", Utilities.appuserversion);
        			jarray.put(jobj);
         		} catch (Exception e) {

         		}
        		return jarray;
        	}

        public static String getversion(String email) throws IllegalStateException, ClientProtocolException, IOException {

        		HttpParams httpParameters = new BasicHttpParams();
        		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
        		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
        		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
        		HttpClient hc = new DefaultHttpClient(httpParameters);

        		HttpPost postMethod = new HttpPost(postURL);
        		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
        		JSONArray json;
        		try {
        			// The encoder writes the email argument under key pid.
        			json = JsonEncodingversion(email);
        			result = json.toString();

        			// Action accessnversion. result receives the request JSON, while the reply
        			// goes to response.
        			nvp.add(new BasicNameValuePair("method", "accessnversion"));

        			nvp.add(new BasicNameValuePair("parse", result));


        			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
        			HttpResponse mHttpResponse = null;

        			mHttpResponse = hc.execute(postMethod);
        			response = EntityUtils.toString(mHttpResponse.getEntity());
        			response = response.trim();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        		return response;
        	}
        	/**
        	 * One object, with email stored as pid.
        	 */
        	public static JSONArray JsonEncodingversion(String email) {

        		JSONArray jarray = new JSONArray();

        		try {
        			JSONObject jobj = new JSONObject();
        			jobj.put("pid", email);

        			jarray.put(jobj);
        		} catch (Exception e) {
        		}
        		return jarray;
        	}

        public static String findDoctor(String docName, String hosptDept, String hosptID) throws IllegalStateException, ClientProtocolException, IOException {
     		HttpParams httpParameters = new BasicHttpParams();
     		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
     		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
     		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
     		HttpClient hc = new DefaultHttpClient(httpParameters);

     		HttpPost postMethod = new HttpPost(postURL);
     		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
     		JSONArray json;
     		try {
     		// Action finddoctor, with doc_name, hospt_dept and hospt_name; hosptID fills
     		// hospt_name.
     		json = JsonEncodingDoctorList(docName, hosptDept, hosptID);
     		result = json.toString();
     		nvp.add(new BasicNameValuePair("parse", result));
     		nvp.add(new BasicNameValuePair("method", "finddoctor"));
     		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
     		HttpResponse mHttpResponse = null;
     		mHttpResponse = hc.execute(postMethod);
     		result = EntityUtils.toString(mHttpResponse.getEntity());
     		result = result.trim();
     		} catch (Exception e) {
     		e.printStackTrace();
     		}
     		// This sender catches every Exception and leaves result alone, so a failed search
     		// returns the three-key request JSON.
     		return result;
     		}
        /**
         * docName, hosptDept and hosptID map to doc_name, hospt_dept and hospt_name.
         */
        public static JSONArray JsonEncodingDoctorList(String docName, String hosptDept, String hosptID) {
    		JSONArray jarray = new JSONArray();
    		try {
    			JSONObject jobj = new JSONObject();

    			jobj.put("doc_name", docName);
    			jobj.put("hospt_dept", hosptDept);
    			jobj.put("hospt_name", hosptID);
    	        jarray.put(jobj);
    		} catch (Exception e) {

    		}
    		return jarray;
    	}
        public static String aboutHospital(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

    		HttpParams httpParameters = new BasicHttpParams();
    		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
    		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
    		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
    		HttpClient hc = new DefaultHttpClient(httpParameters);

    		HttpPost postMethod = new HttpPost(postURL);
    		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
    		JSONArray json;
    		try {
    			// Action aboutus, keyed by hospital_id; the reply comes through response.
    			json = JsonEncodingAboutUs(hosptID);
    			result = json.toString();

    			nvp.add(new BasicNameValuePair("method", "aboutus"));
    			nvp.add(new BasicNameValuePair("parse", result));


    			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
    			HttpResponse mHttpResponse = null;

    			mHttpResponse = hc.execute(postMethod);
    			response = EntityUtils.toString(mHttpResponse.getEntity());
    			response = response.trim();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    		// On an IOException the previous response value comes back, which need not have
    		// anything to do with hosptID.
    		return response;
    	}
        	/**
        	 * One object holding hospital_id.
        	 */
        	public static JSONArray JsonEncodingAboutUs(String hosptID) {

        		JSONArray jarray = new JSONArray();

        		try {
        			JSONObject jobj = new JSONObject();
        			jobj.put("hospital_id", hosptID);

        			jarray.put(jobj);
        		} catch (Exception e) {
        		}
        		return jarray;
        	}

        	/**
        	 * Sends only a method field, with no parse JSON, and uses 10-second timeouts, half
        	 * those of most other senders.
        	 */
        	public static String selectCountry() throws IllegalStateException, ClientProtocolException, IOException {

        		HttpParams httpParameters = new BasicHttpParams();
        		HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
        		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
        		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
        		HttpClient hc = new DefaultHttpClient(httpParameters);

        		HttpPost postMethod = new HttpPost(postURL);
        		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
        		try {
        			nvp.add(new BasicNameValuePair("method", "country"));

        			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
        			HttpResponse mHttpResponse = null;

        			mHttpResponse = hc.execute(postMethod);
        			response = EntityUtils.toString(mHttpResponse.getEntity());
        			response = response.trim();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        		// Never touches result; a failure returns whatever response held.
        		return response;
        	}
        			/**
        			 * Builds one object with a country key. The city request uses
        			 * JsonEncodingCity, which adds state.
        			 */
        			public static JSONArray JsonEncodingState(String country) {

        	    		JSONArray jarray = new JSONArray();

        	    		try {
        	    			JSONObject jobj = new JSONObject();
        	    			jobj.put("country", country);
  
        	    			jarray.put(jobj);
        	    		} catch (Exception e) {
        	    		}
        	    		return jarray;
        	    	}

        		    	public static String selectCity(String country, String state) throws IllegalStateException, ClientProtocolException, IOException {

        		    		HttpParams httpParameters = new BasicHttpParams();
        		    		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
        		    		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
        		    		HttpConnectionParams.setTcpNoDelay(httpParameters, true); 
        		    		HttpClient hc = new DefaultHttpClient(httpParameters);

        		    		HttpPost postMethod = new HttpPost(postURL);
        		    		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
        		    		JSONArray json;
        		    		try {
        		    			// Action city, with country and state under their own key names.
        		    			json = JsonEncodingCity( country,  state);
        		    			result = json.toString();

        		    			nvp.add(new BasicNameValuePair("method", "city"));

        		    			nvp.add(new BasicNameValuePair("parse", result));

        		    			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
        		    			HttpResponse mHttpResponse = null;

        		    			mHttpResponse = hc.execute(postMethod);
        		    			response = EntityUtils.toString(mHttpResponse.getEntity());
        		    			response = response.trim();
        		    		} catch (IOException e) {
        		    			e.printStackTrace();
        		    		}
        		    		// An IOException leaves response at its previous value, which is then
        		    		// returned.
        		    		return response;
        		    	}
        		    	/**
        		    	 * Two keys, country and state.
        		    	 */
        		    	public static JSONArray JsonEncodingCity(String country, String state) {

        		    		JSONArray jarray = new JSONArray();

        		    		try {
        		    			JSONObject jobj = new JSONObject();
        		    			jobj.put("country", country);
        		    			jobj.put("state", state);
        		    			jarray.put(jobj);
        		    		} catch (Exception e) {
        		    		}
        		    		return jarray;
        		    	}

        public static String findFacility(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

    		HttpParams httpParameters = new BasicHttpParams();
    		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
    		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
    		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
    		HttpClient hc = new DefaultHttpClient(httpParameters);

    		HttpPost postMethod = new HttpPost(postURL);
    		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
    		JSONArray json;
    		try {
    			// Action getfacilities, keyed by hospital_id.
    			json = JsonEncodingFacility( hosptID);
    			result = json.toString();

    			nvp.add(new BasicNameValuePair("method", "getfacilities"));

    			nvp.add(new BasicNameValuePair("parse", result));

    			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
    			HttpResponse mHttpResponse = null;

    			mHttpResponse = hc.execute(postMethod);
    			response = EntityUtils.toString(mHttpResponse.getEntity());
    			response = response.trim();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    		return response;
    	}
/**
 * hosptID is written under hospital_id.
 */
public static JSONArray JsonEncodingFacility(String hosptID) {

	JSONArray jarray = new JSONArray();

	try {
		JSONObject jobj = new JSONObject();
		jobj.put("hospital_id", hosptID);

		jarray.put(jobj);
	} catch (Exception e) {
	}
	return jarray;
}
public static String findSpecialOffer(String Country) throws IllegalStateException, ClientProtocolException, IOException {

	HttpParams httpParameters = new BasicHttpParams();
	HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
	HttpConnectionParams.setSoTimeout(httpParameters, 20000);
	HttpConnectionParams.setTcpNoDelay(httpParameters, true);
	HttpClient hc = new DefaultHttpClient(httpParameters);

	HttpPost postMethod = new HttpPost(postURL);
	List<NameValuePair> nvp = new ArrayList<NameValuePair>();
	JSONArray json;
	try {
		// Action offers, with one country key.
		json = JsonEncodingOffers( Country);
		result = json.toString();

		nvp.add(new BasicNameValuePair("method", "offers"));

		nvp.add(new BasicNameValuePair("parse", result));

		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
		HttpResponse mHttpResponse = null;

		mHttpResponse = hc.execute(postMethod);
		response = EntityUtils.toString(mHttpResponse.getEntity());
		response = response.trim();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return response;
}
/**
 * One object holding country.
 */
public static JSONArray JsonEncodingOffers(String country) {

	JSONArray jarray = new JSONArray();

	try {
		JSONObject jobj = new JSONObject();
		jobj.put("country",country);

		jarray.put(jobj);
	} catch (Exception e) {
	}
	return jarray;
}
public static String findsubOffer(String Country,String offerid) throws IllegalStateException, ClientProtocolException, IOException {

	HttpParams httpParameters = new BasicHttpParams();
	HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
	HttpConnectionParams.setSoTimeout(httpParameters, 20000);
	HttpConnectionParams.setTcpNoDelay(httpParameters, true);
	HttpClient hc = new DefaultHttpClient(httpParameters);

	HttpPost postMethod = new HttpPost(postURL);
	List<NameValuePair> nvp = new ArrayList<NameValuePair>();
	JSONArray json;
	try {
		// Action suboffers, with country and offerid.
		json = JsonEncodingSubOffers( Country, offerid);
		result = json.toString();

		nvp.add(new BasicNameValuePair("method", "suboffers"));

		nvp.add(new BasicNameValuePair("parse", result));

		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
		HttpResponse mHttpResponse = null;

		mHttpResponse = hc.execute(postMethod);
		response = EntityUtils.toString(mHttpResponse.getEntity());
		response = response.trim();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return response;
}
/**
 * Two keys, country and offerid.
 */
public static JSONArray JsonEncodingSubOffers(String Country, String offerid) {
	JSONArray jarray = new JSONArray();

	try {
		JSONObject jobj = new JSONObject();
		jobj.put("country", Country);
		jobj.put("offerid", offerid);
		jarray.put(jobj);
	} catch (Exception e) {
	}
	return jarray;
}
public static String findEmergencyNo(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

	HttpParams httpParameters = new BasicHttpParams();
	HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
	HttpConnectionParams.setSoTimeout(httpParameters, 20000);
	HttpConnectionParams.setTcpNoDelay(httpParameters, true);
	HttpClient hc = new DefaultHttpClient(httpParameters);

	HttpPost postMethod = new HttpPost(postURL);
	List<NameValuePair> nvp = new ArrayList<NameValuePair>();
	JSONArray json;
	try {
		// Action emergency_number, keyed by hospital_id.
		json = JsonEncodingNo( hosptID);
		result = json.toString();

		nvp.add(new BasicNameValuePair("method", "emergency_number"));

		nvp.add(new BasicNameValuePair("parse", result));

		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
		HttpResponse mHttpResponse = null;
		mHttpResponse = hc.execute(postMethod);
		response = EntityUtils.toString(mHttpResponse.getEntity());
		response = response.trim();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return response;
}

/**
 * hosptID is written under hospital_id.
 */
public static JSONArray JsonEncodingNo(String hosptID) {

	JSONArray jarray = new JSONArray();

	try {
		JSONObject jobj = new JSONObject();
		jobj.put("hospital_id",hosptID);

		jarray.put(jobj);
	} catch (Exception e) {
	}
	return jarray;
}
public static String findInsurance(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

	HttpParams httpParameters = new BasicHttpParams();
	HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
	HttpConnectionParams.setSoTimeout(httpParameters, 20000);
	HttpConnectionParams.setTcpNoDelay(httpParameters, true);
	HttpClient hc = new DefaultHttpClient(httpParameters);

	HttpPost postMethod = new HttpPost(postURL);
	List<NameValuePair> nvp = new ArrayList<NameValuePair>();
	JSONArray json;
	try {
		// Action insurance, keyed by hospital_id.
		json = JsonEncodingInsurance( hosptID);
		result = json.toString();

		nvp.add(new BasicNameValuePair("method", "insurance"));

		nvp.add(new BasicNameValuePair("parse", result));

		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
		HttpResponse mHttpResponse = null;

		mHttpResponse = hc.execute(postMethod);
		response = EntityUtils.toString(mHttpResponse.getEntity());
		response = response.trim();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return response;
}
/**
 * hosptID is written under hospital_id.
 */
public static JSONArray JsonEncodingInsurance(String hosptID) {

	JSONArray jarray = new JSONArray();

	try {
		JSONObject jobj = new JSONObject();
		jobj.put("hospital_id",hosptID);

		jarray.put(jobj);
	} catch (Exception e) {
	}
	return jarray;
}

/**
 * Builds one object with hospital_id, the same shape as the facility, emergency and insurance
 * encoders.
 */
public static JSONArray JsonEncodingTour(String hosptID) {
	JSONArray jarray = new JSONArray();

	try {
		JSONObject jobj = new JSONObject();
		jobj.put("hospital_id", hosptID);
		jarray.put(jobj);
	} catch (Exception e) {
	}
	return jarray;
}
public static String fixAppointment(String userId, String clinicID, String hspName, String date, String currentDate,
									String token, String shift, String pin, String docName, String bookingFee,
									String registrationFee, String consultationFee, String Email, String phoneNo,
									String fullName, String time, String bookingID, String hsPin) throws IllegalStateException,
																							             ClientProtocolException, IOException {
	HttpParams httpParameters = new BasicHttpParams();
	HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
	HttpConnectionParams.setSoTimeout(httpParameters, 20000);
	HttpConnectionParams.setTcpNoDelay(httpParameters, true);
	HttpClient hc = new DefaultHttpClient(httpParameters);

	HttpPost postMethod = new HttpPost(postURL);
	List<NameValuePair> nvp = new ArrayList<NameValuePair>();
	JSONArray json;
	try {
		// Eighteen strings. bookingID occupies the encoder's bookingType slot and is sent as
		// bookingtype.
		json = JsonEncodingFixAppointment(userId, clinicID, hspName, date, currentDate, token, shift, pin, docName, bookingFee, registrationFee,
				consultationFee, Email, phoneNo, fullName, time, bookingID, hsPin);
		result = json.toString();

		// Action fixappointments, shared with fixAppointmentforanother and fixAppointmentforNew;
		// only the payloads differ.
		nvp.add(new BasicNameValuePair("method", "fixappointments"));

		nvp.add(new BasicNameValuePair("parse", result));

		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
		HttpResponse mHttpResponse = null;

		mHttpResponse = hc.execute(postMethod);
		response = EntityUtils.toString(mHttpResponse.getEntity());
		response = response.trim();
	} catch (IOException e) {
		e.printStackTrace();
	}
	// Returns response. An IOException leaves the previous response value to be returned, which
	// can be another endpoint's reply.
	return response;
}

	/**
	 * Besides the caller's values, this writes fixed literals under portalmembersino, dob, hsno
	 * and clinicname, so those four keys carry the same text on every call. docName is written
	 * under doctor_id and token under tkn.
	 */
	public static JSONArray JsonEncodingFixAppointment(String userID, String clinicID, String hspName, String date, String currentDate, String token, String shift, String pin, String docName, String bookingFee, String registrationFee,
													   String consultationFee, String Email, String phoneNo, String fullName, String time, String bookingType, String hsPin) {

		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("user_id",userID);
			jobj.put("doctor_id",docName);
			jobj.put("clinic_id", clinicID);
			jobj.put("tkn", token);
			jobj.put("bkngfee", bookingFee);
			jobj.put("regfee", registrationFee);
			jobj.put("constfee", consultationFee);
			jobj.put("portalusersino", pin);
			jobj.put("portalmembersino", "56");
			jobj.put("name", fullName);
			jobj.put("emailid", Email);
			jobj.put("phoneno", phoneNo);
			jobj.put("dob", "24/12/2017");
			jobj.put("hsno", "00");
			jobj.put("date", date);
			jobj.put("current_date", currentDate);
			jobj.put("time", time);
			jobj.put("bookingtype", bookingType);
			jobj.put("clinicname", "Example Medical Centre");
			jobj.put("hspin", hsPin);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String updatedeposit(String userId, String portalusersino, String phone,String emailid,String txnid,String date,
									   String paymentstatus,String amount,String receiptnumber,String paymentdate) throws IllegalStateException,
            ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Ten strings in encoder order, posted as billpayment.
			json = JsonEncodingupdatedeposit(userId, portalusersino, phone, emailid,txnid,date,paymentstatus,amount,receiptnumber,paymentdate);
			result = json.toString();
			nvp.add(new BasicNameValuePair("method", "billpayment"));
			nvp.add(new BasicNameValuePair("parse", result));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}
	/**
	 * Renames most fields: portalusersino goes to patid, txnid to trnid, date to trndate, amount
	 * to depamt, paymentstatus to transtat, receiptnumber to rcptno and paymentdate to rcptdt. The
	 * amount stays a string, for example "1500".
	 */
	public static JSONArray JsonEncodingupdatedeposit(String userId, String portalusersino, String phone, String emailid, String txnid, String date,
													  String paymentstatus, String amount, String receiptnumber, String paymentdate) {

		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("user_id", userId);
			jobj.put("patid", portalusersino);
			jobj.put("mobile", phone);
			jobj.put("email", emailid);
			jobj.put("trnid", txnid);
			jobj.put("trndate", date);
			jobj.put("depamt", amount);
			jobj.put("transtat",paymentstatus);
			jobj.put("rcptno", receiptnumber);
			jobj.put("rcptdt", paymentdate);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String fixAppointmentforanother(String userId, String clinicID, String hspName, String date, String currentDate,
												  String token, String counterNo, String pin, String docName,
												  String bookingFee, String registrationFee,
												  String consultationFee) throws IllegalStateException,
																					             ClientProtocolException, IOException {
	HttpParams httpParameters = new BasicHttpParams();
	HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
	HttpConnectionParams.setSoTimeout(httpParameters, 20000);
	HttpConnectionParams.setTcpNoDelay(httpParameters, true);
	HttpClient hc = new DefaultHttpClient(httpParameters);

	HttpPost postMethod = new HttpPost(postURL);
	List<NameValuePair> nvp = new ArrayList<NameValuePair>();
	JSONArray json;
	try {
		json = JsonEncodingFixAppointmentAnother(userId, clinicID, hspName, date, currentDate, token, counterNo,
												 pin, docName, bookingFee, registrationFee,
												 consultationFee );
		result = json.toString();

		// Same fixappointments action as fixAppointment, with the shorter payload from
		// JsonEncodingFixAppointmentAnother.
		nvp.add(new BasicNameValuePair("method", "fixappointments"));

		nvp.add(new BasicNameValuePair("parse", result));

		postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
		HttpResponse mHttpResponse = null;

		mHttpResponse = hc.execute(postMethod);
		response = EntityUtils.toString(mHttpResponse.getEntity());
		response = response.trim();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return response;
}

	/**
	 * Unlike JsonEncodingFixAppointment, the name, emailid and phoneno keys hold fixed literals
	 * rather than arguments, and portalmembersino is fixed as well. No time, bookingtype,
	 * clinicname or hspin key is written.
	 */
	public static JSONArray JsonEncodingFixAppointmentAnother(String userId, String clinicID, String hspName,
															  String date, String currentDate, String token,
															  String counterNo, String pin, String docName,
															  String bookingFee, String registrationFee,
															  String consultationFee) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("user_id",userId);
			jobj.put("doctor_id",docName);
			jobj.put("clinic_id", clinicID);
			jobj.put("tkn", token);
			jobj.put("bkngfee", bookingFee);
			jobj.put("regfee", registrationFee);
			jobj.put("constfee", consultationFee);
			jobj.put("portalusersino", pin);
			jobj.put("portalmembersino", "56");
			jobj.put("name", "sampleuser");
			jobj.put("emailid", "sample.user@mail.example");
			jobj.put("phoneno","5550100000");
			jobj.put("dob", "24/12/2017");
			jobj.put("hsno", "00");
			jobj.put("date", date);
			jobj.put("current_date", currentDate);

			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String fixAppointmentforNew(String userId, String clinicID, String hspName, String date, String currentDate,
											  String token, String counterNo, String pin, String docName,
											  String bookingFee, String registrationFee,
											  String consultationFee) throws IllegalStateException,
			ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// The fixappointments action once more, this time with the payload from
			// JsonEncodingFixAppointmentNew.
			json = JsonEncodingFixAppointmentNew(userId, clinicID, hspName, date, currentDate, token, counterNo,
					pin, docName, bookingFee, registrationFee,
					consultationFee );
			result = json.toString();

			nvp.add(new BasicNameValuePair("method", "fixappointments"));

			nvp.add(new BasicNameValuePair("parse", result));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Matches JsonEncodingFixAppointmentAnother, except that portalmembersino takes the pin
	 * argument, so pin is sent under two keys.
	 */
	public static JSONArray JsonEncodingFixAppointmentNew(String userId, String clinicID, String hspName,
														  String date, String currentDate, String token, String counterNo,
														  String pin, String docName, String bookingFee,
														  String registrationFee, String consultationFee) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("user_id",userId);
			jobj.put("doctor_id",docName);
			jobj.put("clinic_id", clinicID);
			jobj.put("tkn", token);
			jobj.put("bkngfee", bookingFee);
			jobj.put("regfee", registrationFee);
			jobj.put("constfee", consultationFee);
			jobj.put("portalusersino", pin);
			jobj.put("portalmembersino", pin);
			jobj.put("name", "sampleuser");
			jobj.put("emailid", "sample.user@mail.example");
			jobj.put("phoneno","5550100000");
			jobj.put("dob", "24/12/2017");
			jobj.put("hsno", "00");
			jobj.put("date", date);
			jobj.put("current_date", currentDate);

			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}


	public static String searchHospital(String Country,
										String State,
										String City,
										String Lat,
										String Lon) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Five strings posted as findhospital. A failure returns the request JSON.
			json = JsonEncodingHospitalList(Country, State, City, Lat, Lon);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "findhospital"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Lat and Lon stay strings under latitude and longitude, so "12.97" is sent exactly as typed,
	 * with no numeric parsing or range check.
	 */
	public static JSONArray JsonEncodingHospitalList(String Country,
													 String State,
													 String City,
													 String Lat,
													 String Lon) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("country", Country);
			jobj.put("state", State);
			jobj.put("city", City);
			jobj.put("latitude", Lat);
			jobj.put("longitude", Lon);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}
	public static String findNews(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action clinicnews, as in getnews, but keyed by hospital_id and reported through
			// response.
			json = JsonEncodingNews( hosptID);
			result = json.toString();

			nvp.add(new BasicNameValuePair("method", "clinicnews"));

			nvp.add(new BasicNameValuePair("parse", result));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * hosptID is written under hospital_id.
	 */
	public static JSONArray JsonEncodingNews(String hosptID) {

		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("hospital_id",hosptID);

			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String findTips(String type) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action tips, with the caller's type value.
			json = JsonEncodingTips(type);
			result = json.toString();

			nvp.add(new BasicNameValuePair("method", "tips"));

			nvp.add(new BasicNameValuePair("parse", result));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * hospital_id comes from Utilities.customerid, read when this runs rather than passed as an
	 * argument; type is the only value the caller supplies.
	 */
	public static JSONArray JsonEncodingTips(String type) {

		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("hospital_id", Utilities.customerid);
			jobj.put("type",type);

			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String findfirstaid(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Same tips action as findTips, but with a fixed type and the hospital id taken from
			// the argument.
			json = JsonEncodingFirstaid( hosptID);
			result = json.toString();

			nvp.add(new BasicNameValuePair("method", "tips"));

			nvp.add(new BasicNameValuePair("parse", result));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * type is fixed to F; the only other value comes from hosptID.
	 */
	public static JSONArray JsonEncodingFirstaid(String hosptID) {

		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("hospital_id",hosptID);
			jobj.put("type","F");

			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}

	public static String findpregnancyTips(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Same tips action, with the type fixed by the encoder below.
			json = JsonEncodingPregnancyTips( hosptID);
			result = json.toString();

			nvp.add(new BasicNameValuePair("method", "tips"));

			nvp.add(new BasicNameValuePair("parse", result));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Identical to the first-aid encoder except for the type literal, P.
	 */
	public static JSONArray JsonEncodingPregnancyTips(String hosptID) {

		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("hospital_id",hosptID);
			jobj.put("type","P");

			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String awards(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Tips action again, with its own fixed type.
			json = JsonEncodingAward( hosptID);
			result = json.toString();

			nvp.add(new BasicNameValuePair("method", "tips"));

			nvp.add(new BasicNameValuePair("parse", result));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Type literal A; hospital_id comes from the argument.
	 */
	public static JSONArray JsonEncodingAward(String hosptID) {

		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("hospital_id",hosptID);
			jobj.put("type","A");

			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
	public static String findcareers(String hosptID) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Tips action once more, with the type fixed to C by its encoder.
			json = JsonEncodingCareerTips( hosptID);
			result = json.toString();

			nvp.add(new BasicNameValuePair("method", "tips"));

			nvp.add(new BasicNameValuePair("parse", result));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Identical to the other fixed-type encoders apart from the literal, here C.
	 */
	public static JSONArray JsonEncodingCareerTips(String hosptID) {

		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("hospital_id",hosptID);
			jobj.put("type","C");

			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}



	public static String getAllDepartments() throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();

		try {

			// No parse field; the form holds only method list_departments.
			nvp.add(new BasicNameValuePair("method", "list_departments"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns response, so a failure yields the previous value of that shared field.
		return response;
	}
	/**
	 * Also method-only, with action listing and no parse field.
	 */
	public static String infoDetails() throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();

		try {

			nvp.add(new BasicNameValuePair("method", "listing"));

			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	public static String searchPharmacy(String Country,
										String State,
										String City,
										String Lat,
										String Lon) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Posted as find_pharmacy_info. The encoder writes the same five keys as the hospital
			// search.
			json = JsonEncodingPharmacyList(Country, State, City, Lat, Lon);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "find_pharmacy_info"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same keys and handling as JsonEncodingHospitalList.
	 */
	public static JSONArray JsonEncodingPharmacyList(String Country,
													 String State,
													 String City,
													 String Lat,
													 String Lon) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("country", Country);
			jobj.put("state", State);
			jobj.put("city", City);
			jobj.put("latitude", Lat);
			jobj.put("longitude", Lon);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}

	public static String NotificationRegister(String userid, String registrationID) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// The user id and registration id are posted under action get_regid.
			json = JsonEncodingNofificationReg( userid,  registrationID);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "get_regid"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * userid becomes user_id and registrationID becomes reg_id.
	 */
	public static JSONArray JsonEncodingNofificationReg(String userid, String registrationID) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("user_id", userid);
			jobj.put("reg_id", registrationID);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}

	public static String clinicList() throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		// Both timeouts are raised to 50 seconds, the longest in this class. A call can block for
		// 50 seconds while connecting and another 50 for each stalled read.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 50000);
		HttpConnectionParams.setSoTimeout(httpParameters, 50000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		try {
			nvp.add(new BasicNameValuePair("method", "clinic_list"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			response = EntityUtils.toString(mHttpResponse.getEntity());
			response = response.trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns response, so an IOException yields that field's previous value.
		return response;
	}

	public static String NotificationRegister2(String deviceToken, String registrationID) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action addregid. Unlike NotificationRegister, the first value is a device token, not
			// a user id.
			json = JsonEncodingNofificationReg2( deviceToken,  registrationID);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "addregid"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * deviceToken becomes device_token and registrationID becomes reg_id.
	 */
	public static JSONArray JsonEncodingNofificationReg2(String deviceToken, String registrationID) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("device_token", deviceToken);
			jobj.put("reg_id", registrationID);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}

	public static String NotificationPush(String regid, String clinicid) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action notify_near_clinic, with the device token and clinic id.
			json = JsonEncodingNotificationPush(regid,clinicid);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "notify_near_clinic"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * regid is written under device_token, not reg_id, and clinicid under hospital_id.
	 */
	public static JSONArray JsonEncodingNotificationPush(String regid, String clinicid) {
		JSONArray jarray = new JSONArray();

		try {
			JSONObject jobj = new JSONObject();

			jobj.put("device_token", regid);
			jobj.put("hospital_id", clinicid);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}

	public static String forgotPassword(String userName) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action forgot_pass, with one email key.
			json = JsonEncodingForgotPass(userName);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "forgot_pass"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
			// The null reset means a failed request returns null rather than the request JSON.
			result = null;
		}
		return result;
	}

	/**
	 * userName is stored under email.
	 */
	public static JSONArray JsonEncodingForgotPass(String userName) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("email", userName);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}

	public static String feedBackmail(String userid, String hospitalid, String msg) throws IllegalStateException, ClientProtocolException, IOException {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// Action feedback; the id named hospitalid goes under clientid.
			json = JsonEncodingFeedback(userid, hospitalid, msg);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "feedback"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;

			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
			// A failure returns null, not the feedback text that was just encoded.
			result = null;
		}
		return result;
	}

	/**
	 * Three keys: userid, clientid from hospitalid, and feedback from msg.
	 */
	public static JSONArray JsonEncodingFeedback(String userid, String hospitalid, String msg) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("userid", userid);
			jobj.put("clientid", hospitalid);
			jobj.put("feedback", msg);
			jarray.put(jobj);
		} catch (Exception e) {

		}
		return jarray;
	}

	public static String ediProfile(String userId, String hospitalid, String name, String dob, String ccode, String mobileno,
									String gender, String zipcode, String emailId, String password,
									String eMailId, String country) throws IllegalStateException, ClientProtocolException, IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient hc = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(postURL);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		JSONArray json;
		try {
			// hospitalid is passed first and userId second, because the encoder's parameter list
			// starts with hospitalid while this method's own list starts with userId. Swapping
			// them would still compile.
			json = JsonEncodingeditprofile(hospitalid, userId, name, dob, ccode, mobileno, gender,
			zipcode, emailId, password, eMailId, country);
			result = json.toString();
			nvp.add(new BasicNameValuePair("parse", result));
			nvp.add(new BasicNameValuePair("method", "edit_details"));
			postMethod.setEntity(new UrlEncodedFormEntity(nvp, HTTP.UTF_8));
			HttpResponse mHttpResponse = null;
			mHttpResponse = hc.execute(postMethod);
			result = EntityUtils.toString(mHttpResponse.getEntity());
			result = result.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// No reset in the catch, so a failed edit returns the request JSON.
		return result;
	}

	/**
	 * emailId goes under email and eMailId under altemail. ccode becomes countrycode, zipcode
	 * becomes pincode and country becomes countryname.
	 */
	public static JSONArray JsonEncodingeditprofile(String hospitalid, String userId, String name, String dob, String ccode,
													String mobileno, String gender, String zipcode, String emailId,
													String password, String eMailId, String country) {
		JSONArray jarray = new JSONArray();
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("userid", userId);
			jobj.put("name", name);
			jobj.put("dob", dob);
			jobj.put("countrycode", ccode);
			jobj.put("mobileno", mobileno);
			jobj.put("gender", gender);
			jobj.put("pincode", zipcode);
			jobj.put("email", emailId);
			jobj.put("password", password);
			jobj.put("altemail", eMailId);
			jobj.put("countryname", country);
			jobj.put("clientid", hospitalid);
			jarray.put(jobj);
		} catch (Exception e) {
		}
		return jarray;
	}
}
