/*
 * Turns JSON reply strings from the server into values kept in static fields: one parse method per
 * kind of reply, plus public getters and setters over those fields. Each parse method builds an
 * org.json JSONObject and copies "status", and usually "error". When the status equals "1", it
 * reallocates its parallel arrays to the length of a named JSON array and fills index i of every
 * array from entry i. Most methods rewrite any other status as "0". Each method catches every
 * exception and returns its status field as last assigned. Several methods write the same fields
 * (upcominglen, the uptask_ arrays, regstatus, hpstatus, tipslen, the offer arrays, news_status),
 * and nothing here synchronizes, so callers must read the getters right after the parse that
 * filled them and before another parse overwrites them.
 */
package com.lorsarix.lorsarix.Parsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.lorsarix.lorsarix.connection.Base64;

/**
 * Reads the server's JSON responses into shared static fields.
 */
public class Parser {
    /**
     * abtdes, abtphoto, hspid and imageshow are scalars taken from entry 0 of the about reply's
     * hospital_detail array, so later entries of that array are never stored.
     */
    static String abtdes;
    static String abterror;
    /**
     * aboutusResponse sets this to the full hospital_detail length even though it reads only index
     * 0; a value of 0 means that index-0 read threw and the text fields kept older values.
     */
    static int abtlen;
    static String abtphoto;
    static String abtusstatus;
    /**
     * Set only by versionResponse on a status of "1"; it stays null until such a reply has been
     * parsed.
     */
    static String accesscode;
    static String addasseterror;
    static String addassetstatus;
    static String addbrancherror;
    static String addbranchstatus;
    static String addclienterror;
    static String addclientstatus;
    static String addcustomererror;
    static String addcustomerstatus;
    static String adderror;
    static String addmsgerror;
    static String addmsgstatus;
    static String[] address;
    static String[] address1;
    static String[] address2;
    static String addupdatestatus;
    static String addusererror;
    static String adduserstatus;
    static String addworkgrouperror;
    static String addworkgroupstatus;
    static String advtamount;
    static String[] alldepartname;
    static String[] alldepid;
    static String[] allow_msg_status;
    static String[] alter;
    static String archivestatuserror;
    static String archivestatusstatus;
    static String[] asset_label;
    static String[] assetclientid;
    static String[] assetdesc;
    static String asseterror;
    static String[] assetfid;
    static String[] assetfname;
    static String[] assetid;
    static String[] assetidate;
    static String[] assetlabel;
    /**
     * Length of the "assets" list from parseworkgroupresponse; setAssetlen can also overwrite it,
     * and it must match assetid and assetdesc because callers index those arrays up to it.
     */
    static int assetlen;
    static String[] assetname;
    static String assetstatus;
    static String[] assetudate;
    static int astflen;
    static String[] booking_amut;
    static String[] bookingfeetrue_false;
    static String[] branchfid;
    static String[] branchfname;
    static String[] branchid;
    static String[] branchlabel;
    /**
     * Length of the branch_details list from parsebranchresponse, kept beside lid, location,
     * clientid and loc_status, whose indexes run from 0 to branchlen minus 1.
     */
    static int branchlen;
    static String[] branchname;
    static String branchstatus;
    static int brchflen;
    static String[] city;
    static String cityerror;
    static int citylistlen;
    static String[] cityname;
    static String citystatus;
    static String[] client_accesscode;
    static String[] client_accesscode_ios;
    static String[] client_contactname;
    static String[] client_email;
    static String[] client_id;
    static String[] client_name;
    static String[] client_phone;
    static String[] client_remarks;
    static String[] client_status;
    static String[] client_subamtpermonth;
    static String[] clientid;
    static int clientlen;
    static String[] clientname;
    static String[] clinicid;
    static String cliniclist;
    static int cliniclistlen;
    static String[] clinicname;
    static String clinicstatus;
    static String cntryerror;
    static int cntrylistlen;
    static String[] cntryname;
    static String cntrystatus;
    static String[] com_id;
    static String[] country;
    static String[] countrycode;
    static String countryerror;
    static String[] countryo;
    static String countrystatus;
    /**
     * Filled from a top-level key literally named "0" in the login reply, after all user entries
     * have been copied.
     */
    static String current_date;
    static String[] cusomer_label;
    static String[] cust_address;
    static String[] cust_contactname;
    static String[] cust_email;
    static String[] cust_mobile;
    static String[] cust_name;
    static String[] cust_status;
    static String[] customer_id;
    static String[] customerlabel;
    static String dailyerror;
    static String dailystatus;
    static String[] date;
    static String[] departname;
    static String deperror;
    static String[] depid;
    static int deplistlen;
    static String[] depname;
    static String depstatus;
    static String[] deviceaccess;
    static String[] disc;
    static String[] distance1;
    static String[] dob;
    static String docaddress;
    static String docdepflag;
    static String[] draddress;
    static String[] drclinicid;
    static String[] drclinicname;
    static String[] drcode;
    static String[] drcontactnum;
    static String[] drdept;
    static String[] dreducation;
    static String[] dreducationflag;
    static String[] dreducationtext;
    static String[] dremail;
    static String[] drexperience;
    static String[] drid;
    static String[] drimage;
    static String[] drinformation;
    static String drlisterror;
    static int drlistlen;
    static String drliststatus;
    static String[] drname;
    static String[] dronlineflag;
    static String[] email;
    static String[] endd;
    static String[] facdescription;
    static String facebook;
    static String[] facebooklink;
    static String facerror;
    static String[] facfee;
    static String[] facid;
    static String[] facimage;
    static int faclistlen;
    static String[] facname;
    static String facstatus;
    static String[] filter_asset;
    static String[] filter_assetname;
    static String[] filter_assign_from;
    static String[] filter_assign_to;
    static String[] filter_assigneddate;
    static String[] filter_assignfromuser;
    static String[] filter_assignsendemail;
    static String[] filter_assignsendsms;
    static String[] filter_assigntouser;
    static int filter_astflen;
    static int filter_brchflen;
    static String[] filter_clientid;
    static String[] filter_comments;
    static String[] filter_createduser;
    static String[] filter_entrysendemail;
    static String[] filter_entrysendsms;
    static String[] filter_finishsendemail;
    static String[] filter_finishsendsms;
    static String[] filter_preferdate;
    static String[] filter_prefertime;
    static String[] filter_priority;
    static String[] filter_prioritydesc;
    static String[] filter_project_id;
    static String[] filter_rejectsendemail;
    static String[] filter_rejectsendsms;
    static String[] filter_statusdesc;
    static String[] filter_taskdatetime;
    static String[] filter_tasktitle;
    static String[] filter_transaction_date;
    static String[] filter_userid;
    static String[] filter_workgroup;
    static String[] filter_workgroupname;
    static String[] filter_workstatus;
    static int filter_wrkflen;
    static int filter_wrkstsflen;
    static String[] finished_date;
    static String fixerror;
    static String fixstatus;
    static String[] gender;
    static String getfiltererror;
    static String getfilterstatus;
    static String getmanagerfiltererror;
    static String getmanagerfilterstatus;
    static String google;
    static String[] googlelink;
    static String hperror;
    static String[] hpimageshow;
    static int hplen;
    static String hpstatus;
    static String hspid;
    static String hspidd;
    static String hspno;
    static String image;
    static String imageshow;
    static String[] industry;
    static String infostatus;
    static String[] inscid;
    static String[] inscompany;
    static String[] inscontact;
    static String[] inscusid;
    static String inserror;
    static String[] insid;
    static int inslen;
    static String[] insremarks;
    static String insstatus;
    static String[] insuid;
    /**
     * Length used only by depResponse for depid and departname.
     */
    static int len;
    static String[] lid;
    static String[] list;
    static String listerror;
    static String[] loc_status;
    static String[] location;
    static String[] location_label;
    static String[] login_access_code;
    static String[] login_nouser;
    static String[] login_subscription_end;
    static String lststatus;
    static String[] mail_notification;
    static String[] manager;
    static String[] message;
    static String[] message_id;
    static String[] messagedate;
    static String[] messagehead;
    static String[] mng_assetfid;
    static String[] mng_assetfname;
    static String[] mng_branchfid;
    static String[] mng_branchfname;
    static String[] mng_statfid;
    static String[] mng_statusf;
    static String[] mng_workgroupfid;
    static String[] mng_workgroupfname;
    static String[] msg_clientid;
    static String[] msg_status;
    static String[] msgto_userid;
    static String[] news;
    static String news_error;
    static String[] news_id;
    static String news_status;
    static String[] newsdesc;
    static String[] newshead;
    static String[] no_of_users;
    static String noerror;
    static String nostatus;
    static String[] nwcusid;
    static String[] nwsdate;
    static String nwserror;
    static String[] nwshead;
    static String[] nwsid;
    static String[] nwsimage;
    static int nwslen;
    static String nwsstatus;
    static String[] nwsupadaterdate;
    static String[] nwsupadaterid;
    static String[] nwuid;
    static String[] ocusid;
    static String[] odetail;
    static String[] ofbokfee;
    static String[] ofconvientfee;
    static String offerbookerror;
    static String offerbookstatus;
    static String offerserror;
    static String offersstatus;
    static String[] offrImg;
    static String[] offrdes;
    static String offrerror;
    static String[] offrhsid;
    static String[] offrid;
    static int offrlstlen;
    static String offrstatus;
    static String[] offrtitle;
    static String[] oid;
    static String[] oimage;
    static String[] otitile;
    static String[] oupgradecheck;
    static String[] outtask_assetid;
    static String[] outtask_assetname;
    static String[] outtask_assign_from;
    static String[] outtask_assign_to;
    static String[] outtask_assignsendemail;
    static String[] outtask_assignsendsms;
    static String[] outtask_assigntoname;
    static String[] outtask_comments;
    static String[] outtask_datetime;
    static String[] outtask_enteredbyid;
    static String[] outtask_entrysendemail;
    static String[] outtask_entrysendsms;
    static String[] outtask_finishsendemail;
    static String[] outtask_finishsendsms;
    static String[] outtask_groupid;
    static String[] outtask_preferdate;
    static String[] outtask_prefertime;
    static String[] outtask_prioritydesc;
    static String[] outtask_priorityid;
    static String[] outtask_rejectsendemail;
    static String[] outtask_rejectsendsms;
    static String[] outtask_statusdesc;
    static String[] outtask_tasktitle;
    static String[] outtask_workgroupname;
    static String[] outtask_workstatus;
    static String[] outtask_workstatusid;
    static String[] outtaskid;
    static String passError;
    static String passMsg;
    static String[] pat_dob;
    static String[] pat_id;
    static String[] pendassigned_cnt;
    static String penderror;
    static int pendinglen;
    static String[] pendname;
    static String pendstatus;
    static String[] penduserid;
    static String pharmacylist;
    static String[] phno;
    static String[] pin;
    static String[] preparedby;
    static String[] prepareduser;
    static String[] prioritydesc;
    static String[] priorityid;
    static int prioritylen;
    static String prmodiscount;
    static String prmoerror;
    static String prmostatus;
    static String[] project_description;
    static String[] project_status;
    static String[] project_title;
    static String promoerror;
    static String promostatus;
    static String[] pwd;
    static String pwdstatus;
    static String regerror;
    static int reglen;
    static String regstatus;
    static String removeadv_promocode;
    static String[] sellingprice1;
    static String[] share_task;
    static String[] showcust_status;
    static String[] specilization;
    static String[] startd;
    static String stateerror;
    static int statelistlen;
    static String[] statename;
    static String statestatus;
    static String[] statfid;
    static String[] statid;
    static String[] status;
    static String[] statusdesc;
    static String[] statusf;
    static String[] statusid;
    static int statuslen;
    static String[] suboffer;
    static String subofferserror;
    static String suboffersstatus;
    static String[] subscription_end;
    static String[] subscription_start;
    static String[] target_end_time;
    static String[] target_time;
    static String[] tasfid;
    static String[] tasfname;
    static String taskadderror;
    static String taskaddstatus;
    /**
     * The five task counts are ints read with optInt, so a count missing from a successful reply
     * becomes 0 rather than leaving the old number.
     */
    static int taskassigncount;
    static int taskcancelcount;
    static int taskcompletcount;
    static String taskcounterror;
    static String taskcountstatsus;
    static String taskediterror;
    static String taskeditstatus;
    static String taskerror;
    static int taskflen;
    static String[] taskname;
    static int tasknotassigncount;
    static int taskrejectcount;
    static String taskstatus;
    static String taskupgrade;
    static String[] teamlead;
    static String[] tipscusid;
    static String[] tipsdesc;
    static String tipserror;
    static String[] tipshead;
    static String[] tipsimage;
    /**
     * Written by tipsResponse, offersResponse and suboffersResponse, so it describes whichever of
     * the three lists succeeded last.
     */
    static int tipslen;
    static String[] tipssid;
    static String tipsstatus;
    static String[] tipstype;
    static String[] totask_assetid;
    static String[] totask_assetname;
    static String[] totask_assign_from;
    static String[] totask_assign_to;
    static String[] totask_assignsendemail;
    static String[] totask_assignsendsms;
    static String[] totask_assigntoname;
    static String[] totask_comments;
    static String[] totask_datetime;
    static String[] totask_enteredbyid;
    static String[] totask_entrysendemail;
    static String[] totask_entrysendsms;
    static String[] totask_finishsendemail;
    static String[] totask_finishsendsms;
    static String[] totask_groupid;
    static String[] totask_preferdate;
    static String[] totask_prefertime;
    static String[] totask_prioritydesc;
    static String[] totask_priorityid;
    static String[] totask_rejectsendemail;
    static String[] totask_rejectsendsms;
    static String[] totask_statusdesc;
    static String[] totask_tasktitle;
    static String[] totask_workgroupname;
    static String[] totask_workstatus;
    static String[] totask_workstatusid;
    static String[] totaskid;
    static String tourerror;
    static String[] tourimage;
    static int tourlistlen;
    static String tourstatus;
    static String[] transaction_date;
    static String[] transaction_id;
    static String[] transation_date;
    static String twitter;
    static String[] twitterlink;
    static String[] u_mail_notification;
    static String[] uaddress;
    static String[] uclientid;
    static String[] uemail;
    static String uerror;
    static String[] ugender;
    static String[] uidate;
    static String[] ulocation;
    static String[] umanager;
    static String[] umobile;
    static String[] uname;
    static String[] upassigntaskdate;
    static String[] upassword;
    /**
     * Length of the daily_works arrays; only parseresponsedailyworktask writes it, so unlike
     * upcominglen it is not disturbed by other task replies.
     */
    static int upcomingdlen;
    /**
     * Shared length written by the schedule, task, client, customer, asset, message and user-view
     * parsers; it matches only the arrays of the last of these that succeeded.
     */
    static int upcominglen;
    static String[] update_date;
    static String updateerror;
    static String[] updater_id;
    static String updatestatus;
    static String upgrade;
    static String upgrademenu;
    static String upgradenew;
    static String[] uphone;
    static String[] uptask_assetid;
    static String[] uptask_assetname;
    static String[] uptask_assign_from;
    static String[] uptask_assign_to;
    static String[] uptask_assignsendemail;
    static String[] uptask_assignsendsms;
    static String[] uptask_assigntoname;
    static String[] uptask_cancelled_date;
    static String[] uptask_comments;
    static String[] uptask_consumed_time;
    static String[] uptask_createdby;
    static String[] uptask_datetime;
    static String[] uptask_enteredbyid;
    static String[] uptask_entrysendemail;
    static String[] uptask_entrysendsms;
    static String[] uptask_estimated_time;
    static String[] uptask_finished_date;
    static String[] uptask_finishsendemail;
    static String[] uptask_finishsendsms;
    static String[] uptask_groupid;
    static String[] uptask_preferdate;
    static String[] uptask_prefertime;
    static String[] uptask_prioritydesc;
    static String[] uptask_priorityid;
    static String[] uptask_rejected_date;
    static String[] uptask_rejectsendemail;
    static String[] uptask_rejectsendsms;
    static String[] uptask_shareduser1;
    static String[] uptask_shareduser2;
    static String[] uptask_shareduser3;
    static String[] uptask_statusdesc;
    static String[] uptask_tasktitle;
    static String[] uptask_workgroupname;
    static String[] uptask_workstatus;
    static String[] uptask_workstatusid;
    static String[] uptaskid;
    static String[] user_address;
    static String[] user_branchname;
    static String[] user_clientid;
    static String[] user_clientname;
    static String[] user_email;
    static String[] user_gender;
    static String[] user_id;
    static String[] user_idate;
    static String[] user_location;
    static String[] user_managername;
    static String[] user_mobile;
    static String[] user_name;
    static String[] user_password;
    static String[] user_phone;
    static String[] user_status;
    static String[] user_teamleadname;
    static String[] user_udate;
    static String[] user_usertype;
    static String[] user_workgroup;
    static String[] user_zipcode;
    /**
     * Read with optInt from "userappversion", so a missing or non-numeric value becomes 0.
     */
    static int userappversiion;
    static String[] userfid;
    static String[] userfname;
    static String[] userid;
    static int userlen;
    static String[] username;
    static String[] userpending;
    static String[] usersid;
    static int userslen;
    static String[] usersname;
    static String userstatus;
    static String[] usertype;
    static int usrsflen;
    static String usstatus;
    static String[] ustatus;
    static String[] uteamlead;
    static String[] uudate;
    static String[] uusertype;
    static String[] uview_id;
    static String[] uzipcode;
    static String[] vendcell;
    static String[] vendemail;
    static String[] vendname;
    static String[] vendorservicedetails;
    static String[] vendprson;
    static String[] vendtele;
    /**
     * Read with optInt from "app_version"; 0 means the key was missing or not numeric.
     */
    static int versioncode;
    static String[] videoimage;
    static String[] videoname;
    static String[] videos;
    static String[] view_user_type;
    static String[] viewassetid;
    static String[] viewassetname;
    static String[] viewbarcode;
    static String[] viewbranch;
    static String[] viewbranchname;
    static String viewclienterror;
    static String viewclientstatus;
    static String viewcusterror;
    static String viewcuststatus;
    static String[] viewdeviceaccess;
    static String[] viewexpdate;
    static String[] viewstatus;
    static String viewtaskderror;
    static String viewtasstatus;
    static String[] viewwarrantyexpdt;
    static String[] workgp_label;
    static String[] workgroup;
    static String workgrouperror;
    static String[] workgroupfid;
    static String[] workgroupfname;
    static String[] workgroupid;
    static String[] workgrouplabel;
    static int workgrouplen;
    static String[] workgroupname;
    static String workgroupstatus;
    static String[] workstatus;
    static int wrkflen;
    static String[] wrkgpdesc;
    static String wrkgperror;
    static String[] wrkgpid;
    static String[] wrkgpstat;
    static String wrkgpstatus;
    static int wrklen;
    static int wrkstsflen;
    /**
     * Starts as an empty object so getListing has something non-null to return before infoResponse
     * runs; infoResponse replaces the reference rather than adding to it.
     */
    public static JSONObject listing = new JSONObject();
    /**
     * These four lists are created once and never reassigned by the parse methods; TourResponse
     * clears and refills them, so a caller holding a list reference sees each new tour reply.
     */
    public static ArrayList<String> videos2 = new ArrayList<String>();
    public static ArrayList<String> tourimage2 = new ArrayList<String>();
    public static ArrayList<String> videoimage2 = new ArrayList<String>();
    public static ArrayList<String> videoname2 = new ArrayList<String>();
    /**
     * The hospital arrays start as empty arrays rather than null, so their getters return length 0
     * before the first hospital reply is parsed.
     */
    static String[] hpid = new String[]{};
    static String[] databaseurl = new String[]{};
    static String[] hospitalcode = new String[]{};
    static String[] authocode = new String[]{};
    static String[] app_username = new String[]{};
    static String[] ap_username = new String[]{};
    static String[] booking_fee = new String[]{};
    static String[] appsbooking_fee = new String[]{};
    static String[] cusid = new String[]{};
    static String[] uid = new String[]{};
    static String[] clincflag = new String[]{};
    static String[] clincname = new String[]{};
    static String[] countryy = new String[]{};
    static String[] state = new String[]{};
    static String[] cityy = new String[]{};
    static String[] area = new String[]{};
    static String[] gmap = new String[]{};
    static String[] fid = new String[]{};
    static String[] dep = new String[]{};
    static String[] photo = new String[]{};
    static String[] aboutclinic = new String[]{};
    static String[] contact = new String[]{};
    static String[] emergncyno = new String[]{};
    static String[] emaill = new String[]{};
    static String[] url = new String[]{};
    /**
     * Before any hospital reply, latitude and longitude each hold one entry of "0.000000" instead
     * of being empty; both hospital parsers replace them with arrays of the reply's length.
     */
    static String[] latitude = {"0.000000"};
    static String[] longitude = {"0.000000"};
    static String[] udate = new String[]{};
    static String[] distance = new String[]{};
    private static int videoNum = 0;

    // Reads the result of a task edit; any status other than "1" is reported as "0".
    public static String parseeditresponse(String s) {
        // The result is the same string stored in taskeditstatus, so getTaskeditstatus returns
        // this answer until the next edit reply is parsed or setTaskeditstatus changes it.
        try {
            JSONObject object = new JSONObject(s);
            // optString yields "" when "status" is absent; "" then fails the "1" test below and is
            // rewritten as "0".
            taskeditstatus = object.optString("status").toString();
            taskediterror = object.optString("error");
            if (!taskeditstatus.equals("1")) {
                taskeditstatus = "0";
                // The error is read again with the same key, so taskediterror holds the reply's
                // "error" text, or "" when there is none, in both cases.
                taskediterror = object.optString("error");
            }
        } catch (Exception e) {}
        // If the string is not valid JSON, the constructor throws before either field is written,
        // so both keep the values from the previous edit reply.
        return taskeditstatus;
    }

    // Fills the branch arrays from "branch_details" when the status is "1".
    public static String parsebranchresponse(String s) {
        // Builds four index-aligned arrays from "branch_details": entry i of lid, location,
        // clientid and loc_status all describe the same branch.
        try {
            JSONObject object = new JSONObject(s);
            // The status is stored by the assignment inside the condition before the comparison,
            // so a "1" reply keeps branchstatus at "1" even if a later step throws.
            if ((branchstatus = object.optString("status").toString()).equals("1")) {
                // getJSONArray throws when "branch_details" is missing or not an array; the catch
                // then returns "1" with the previous branch arrays untouched.
                JSONArray jsonArray = object.getJSONArray("branch_details");
                int length = jsonArray.length();
                // The arrays are allocated at full length before the loop; if getJSONObject fails
                // on entry i, branchlen still reports the full length while indexes from i onward
                // stay null.
                branchlen = length;
                lid = new String[length];
                location = new String[length];
                // clientid is also reallocated by parseRegisterResponse, so getClientid returns
                // the client ids of whichever of the two replies succeeded last.
                clientid = new String[length];
                loc_status = new String[length];
                for (int i = 0; i < branchlen; i++) {
                    lid[i] = jsonArray.getJSONObject(i).optString("lid").toString();
                    location[i] = jsonArray.getJSONObject(i).optString("location").toString();
                    clientid[i] = jsonArray.getJSONObject(i).optString("clientid").toString();
                    // The JSON key is "location_status" while the array is named loc_status.
                    loc_status[i] = jsonArray.getJSONObject(i).optString("location_status").toString();
                }
            } else {
                // A failed status leaves the arrays alone, so the branch list from the last
                // successful reply can still be read, and this reply's error text is not stored.
                branchstatus = "0";
            }
        } catch (Exception e) {}
        return branchstatus;
    }

    // Fills the workgroup arrays from "workgroup_details" when the status is "1".
    public static String parseworkgroupview(String s) {
        // Follows the same pattern as the branch parser: com_id, project_title, industry and
        // project_status are index-aligned with "workgroup_details", and workgrouplen is their
        // length.
        try {
            JSONObject object = new JSONObject(s);
            if ((workgroupstatus = object.optString("status").toString()).equals("1")) {
                JSONArray jsonArray = object.getJSONArray("workgroup_details");
                int length = jsonArray.length();
                // With an empty workgroup_details array, workgrouplen becomes 0 and the four
                // arrays become zero-length rather than null, so loops over them simply do not
                // run.
                workgrouplen = length;
                com_id = new String[length];
                // These arrays are separate from wrkgpid, wrkgpdesc and wrkgpstat, which
                // parseworkgroupresponse fills from the same key names in its own
                // workgroup_details array.
                project_title = new String[length];
                industry = new String[length];
                project_status = new String[length];
                for (int i = 0; i < workgrouplen; i++) {
                    com_id[i] = jsonArray.getJSONObject(i).optString("com_id").toString();
                    project_title[i] = jsonArray.getJSONObject(i).optString("project_title").toString();
                    industry[i] = jsonArray.getJSONObject(i).optString("industry").toString();
                    project_status[i] = jsonArray.getJSONObject(i).optString("project_status").toString();
                }
            } else {
                // No "error" value is read for this reply, so only the status tells the caller the
                // request failed.
                workgroupstatus = "0";
            }
        } catch (Exception e) {}
        return workgroupstatus;
    }



    /*START : Parse Login Response*/

    public static String parseRegisterResponse(String resp) {

        // Parses the login reply. On status "1" it sizes 23 parallel arrays to the length of
        // "User_details", fills index i of each from entry i, and then stores current_date.
        try {
            JSONObject resobj = new JSONObject(resp);

            // regstatus, regerror and reglen are also written by parsexxxResponse, so getRegStatus
            // and getRegError describe whichever of the two replies was parsed last.
            regstatus     	= resobj.optString("status").toString();
            regerror    	= resobj.optString("error");

            if (regstatus.equals("1"))
            {
                // If "User_details" is missing, getJSONArray throws before any array is
                // reallocated, so regstatus stays "1" while the user arrays still hold the
                // previous login's values.
                JSONArray regarray = resobj.getJSONArray("User_details");

                reglen    = regarray.length();

                // userid, username, email, phno and pwd are also reallocated by parsexxxResponse
                // with different keys, so their getters reflect whichever login-style reply
                // succeeded last.
                userid   	= new String[reglen];
                username   	= new String[reglen];
                clientname   	= new String[reglen];
                email   	= new String[reglen];
                usertype   	= new String[reglen];
                phno    	= new String[reglen];
                pwd   		= new String[reglen];
                branchid   		= new String[reglen];
                branchname   		= new String[reglen];
                clientid   		= new String[reglen];
                allow_msg_status    = new String[reglen];
                login_access_code   = new String[reglen];
                login_subscription_end   = new String[reglen];
                login_nouser = new String[reglen];
                showcust_status= new String[reglen];
                 workgp_label = new String[reglen];
                 cusomer_label = new String[reglen];
                 location_label = new String[reglen];
                 asset_label = new String[reglen];
                 deviceaccess = new String[reglen];
                 share_task = new String[reglen];
                country = new String[reglen];
                countrycode = new String[reglen];
                // Each getJSONObject(i) call fetches the same entry again; a non-object element
                // makes it throw, leaving indexes from i onward null while earlier ones are
                // filled.
                for (int i = 0; i < reglen; i++) {
                    // The three label arrays keep per-client display names for workgroup, customer
                    // and location, read from keys of the same names with a _label suffix.
                    workgp_label[i]= regarray.getJSONObject(i).optString("workgroup_label").toString();
                    cusomer_label[i]= regarray.getJSONObject(i).optString("customer_label").toString();
                    location_label[i]= regarray.getJSONObject(i).optString("location_label").toString();
                    clientname[i]   	 = regarray.getJSONObject(i).optString("clientname").toString();
                    // The array is named userid but its key is "uid"; the display name comes from
                    // "name" and phno from "mobile".
                    userid[i]   	 = regarray.getJSONObject(i).optString("uid").toString();
                    username[i]   	 = regarray.getJSONObject(i).optString("name").toString();
                    email[i]    	 = regarray.getJSONObject(i).optString("email").toString();
                    usertype[i]   	 = regarray.getJSONObject(i).optString("usertype").toString();
                    phno[i]   	 = regarray.getJSONObject(i).optString("mobile").toString();
                    pwd[i]   	 = regarray.getJSONObject(i).optString("password").toString();
                    branchid[i]   	 = regarray.getJSONObject(i).optString("branchid").toString();
                    branchname[i]   	 = regarray.getJSONObject(i).optString("branchname").toString();
                    clientid[i]   	 = regarray.getJSONObject(i).optString("clientid").toString();
                    // The login entry's accesscode, subscription_end and no_of_users go into
                    // login_-prefixed arrays, kept apart from the client_ arrays and no_of_users
                    // that parseclientresponse fills.
                    login_access_code[i]   	 = regarray.getJSONObject(i).optString("accesscode").toString();
                    login_subscription_end[i]   	 = regarray.getJSONObject(i).optString("subscription_end").toString();
                    login_nouser[i]   	 = regarray.getJSONObject(i).optString("no_of_users").toString();
                    // The "showcustomer" flag lands in showcust_status and "allow_msg" in
                    // allow_msg_status; both are kept as raw strings with no boolean conversion.
                    showcust_status[i]   	 = regarray.getJSONObject(i).optString("showcustomer").toString();
                    allow_msg_status[i]  = regarray.getJSONObject(i).optString("allow_msg").toString();
                    asset_label[i]   	 = regarray.getJSONObject(i).optString("asset_label").toString();
                    deviceaccess[i]   	 = regarray.getJSONObject(i).optString("deviceaccess").toString();
                    // "show_sharetask" is stored in share_task, which getShare_task returns.
                    share_task[i]   	 = regarray.getJSONObject(i).optString("show_sharetask").toString();
                    // The country name key is "countryname" and the code key is "countrycode",
                    // both stored per user entry.
                    country[i]   	 = regarray.getJSONObject(i).optString("countryname").toString();
                    countrycode[i]   	 = regarray.getJSONObject(i).optString("countrycode").toString();

                }

                // current_date is read only after the loop completes, so an exception inside the
                // loop leaves it at its previous value; optString gives "" when the "0" key is
                // absent.
                current_date = resobj.optString("0").toString();
            }
            else {
                // A failed login leaves every user array from the previous successful login in
                // place; only regstatus and regerror change.
                regstatus  ="0";
                regerror    	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return regstatus;
    }


    /*END : Parse Login Response*/


    /* Login Archieve*/

    public static String archieveresponseresponse(String resp) {



        // Reads only status and error; the "1" branch is empty, so a success reply changes nothing
        // except archivestatusstatus and archivestatuserror.
        try {
            JSONObject resobj = new JSONObject(resp);

            archivestatusstatus     	= resobj.optString("status").toString();
            archivestatuserror    	= resobj.optString("error");

            if (archivestatusstatus.equals("1"))
            {

            }
            else {
                // Any status other than "1", including the "" that optString returns for a missing
                // key, is reported as "0".
                archivestatusstatus  ="0";
                archivestatuserror    	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return archivestatusstatus;


    }



    //User Login Show/Hide  //

    public static String parseuserresponse(String resp) {

        // Fills 18 arrays from "user_details", each sized userlen; index i of every user_ array
        // and of manager, teamlead and mail_notification belongs to the same user.
        try {
            JSONObject resobj = new JSONObject(resp);

            // This reply's "error" value is not stored, so a caller has only userstatus, which is
            // "0" for any status but "1".
            userstatus     	= resobj.optString("status").toString();

            if (userstatus.equals("1"))
            {
                // A missing "user_details" makes this call throw before reallocation, so
                // userstatus stays "1" and the previous user arrays remain.
                JSONArray regarray = resobj.getJSONArray("user_details");

                // userlen is separate from upcominglen, so parseresponseuserview, which reads an
                // array with the same key into the u-prefixed fields, does not change it.
                userlen    = regarray.length();

                user_id   = new String[userlen];
                manager   	= new String[userlen];
                teamlead   	= new String[userlen];
                user_name   	= new String[userlen];
                user_email   	= new String[userlen];
                mail_notification    	= new String[userlen];
                user_password   		= new String[userlen];
                user_phone   		= new String[userlen];
                user_gender    = new String[userlen];
                user_mobile   		= new String[userlen];
                user_zipcode    = new String[userlen];
                user_location   = new String[userlen];
                user_address   = new String[userlen];
                user_idate = new String[userlen];
                user_udate= new String[userlen];
                user_clientid= new String[userlen];
                user_usertype = new String[userlen];
                user_status = new String[userlen];


                for (int i = 0; i < userlen; i++) {
                    user_id[i]   	 = regarray.getJSONObject(i).optString("uid").toString();
                    // manager and teamlead hold the raw field values; parseresponseuserview keeps
                    // its own umanager and uteamlead arrays plus their display names.
                    manager[i]   	 = regarray.getJSONObject(i).optString("manager").toString();
                    teamlead[i]   	 = regarray.getJSONObject(i).optString("teamlead").toString();
                    user_name[i]    	 = regarray.getJSONObject(i).optString("name").toString();
                    user_email[i]   	 = regarray.getJSONObject(i).optString("email").toString();
                    mail_notification[i]   	 = regarray.getJSONObject(i).optString("mail_notification").toString();
                    // The password is stored as sent, in a String array reachable through
                    // getUser_password.
                    user_password[i]   	 = regarray.getJSONObject(i).optString("password").toString();
                    user_phone[i]   	 = regarray.getJSONObject(i).optString("phone").toString();
                    user_gender[i]   	 = regarray.getJSONObject(i).optString("gender").toString();
                    user_mobile[i]   	 = regarray.getJSONObject(i).optString("mobile").toString();
                    user_zipcode[i]   	 = regarray.getJSONObject(i).optString("zipcode").toString();
                    user_location[i]   	 = regarray.getJSONObject(i).optString("location").toString();
                    user_address[i]   	 = regarray.getJSONObject(i).optString("address").toString();
                    user_idate[i]   	 = regarray.getJSONObject(i).optString("idate").toString();
                    user_udate[i]  = regarray.getJSONObject(i).optString("udate").toString();
                    user_clientid[i]   	 = regarray.getJSONObject(i).optString("clientid").toString();
                    user_usertype[i]   	 = regarray.getJSONObject(i).optString("usertype").toString();
                    // The per-user "status" key goes into user_status and is unrelated to the
                    // reply-level status checked above.
                    user_status[i]  = regarray.getJSONObject(i).optString("status").toString();

                }
            }
            else {
                userstatus  ="0";

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return userstatus;
    }


    // Add Task PArsing

    public static String parseaddtaskresponse(String resp) {

        // Only status and error are kept; the empty "1" branch means a successful add-task reply
        // carries no other data into this class.
        try {
            JSONObject resobj = new JSONObject(resp);

            taskaddstatus     	= resobj.optString("status").toString();
            taskadderror    	= resobj.optString("error");

            if (taskaddstatus.equals("1"))
            {

            }
            else {
                // Non-"1" values, including "" from a missing key, become "0", so callers only
                // need to compare against "1" and "0".
                taskaddstatus  ="0";
                taskadderror    	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return taskaddstatus;
    }

    // Asset Parsing


    // /Add User Asset


    public static String parseaddassetresponse(String resp) {

        // Writes the same addassetstatus and addasseterror fields as parseeditassetresponse, so
        // getAddassetstatus reports whichever of the add and edit replies was parsed last.
        try {
            JSONObject resobj = new JSONObject(resp);

            addassetstatus     	= resobj.optString("status").toString();
            addasseterror    	= resobj.optString("error");

            if (addassetstatus.equals("1"))
            {

            }
            else {
                addassetstatus  ="0";
                addasseterror    	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return addassetstatus;
    }


    /**
     * Records the outcome of a customer status update in updatestatus and updateerror; a status of
     * "1" passes through unchanged and anything else becomes "0".
     */
    public static String parseupdatecuststatus(String resp) {

        try {
            JSONObject resobj = new JSONObject(resp);

            updatestatus     	= resobj.optString("status").toString();
            updateerror    		= resobj.optString("error");

            if (updatestatus.equals("1"))
            {

            }
            else {
                // On success updateerror still holds the reply's "error" value, which is "" when
                // the key is absent, so callers should check the status first.
                updatestatus  ="0";
                updateerror   	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return updatestatus;
    }


    // Edit Asset PArsing
    public static String parseeditassetresponse(String resp) {

        // Shares addassetstatus and addasseterror with parseaddassetresponse; for example, a
        // failed edit after a successful add makes getAddassetstatus return "0".
        try {
            JSONObject resobj = new JSONObject(resp);

            addassetstatus    	 = resobj.optString("status").toString();
            addasseterror    		= resobj.optString("error");

            if (addassetstatus.equals("1"))
            {

            }
            else {
                addassetstatus  ="0";
                addasseterror 	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return addassetstatus;
    }


    //Workgroup Data Parsing

    public static String parseworkgroupresponse(String resp) {

        // Unpacks five lists from one reply (workgroup_details, priority, workstatus, assets and
        // pending_works) into five independent groups of parallel arrays, each with its own length
        // field.
        try {
            JSONObject product_info 	= new JSONObject(resp);
            wrkgpstatus     	= product_info.optString("status").toString();
            wrkgperror    	= product_info.optString("error");
            if (wrkgpstatus.equals("1"))
            {

                // All five getJSONArray calls run before any field is reallocated, so if any key
                // is missing the method throws here: every earlier list survives unchanged and
                // wrkgpstatus stays "1".
                JSONArray PDArray 		      = product_info.getJSONArray("workgroup_details");
                JSONArray priority   		  = product_info.getJSONArray("priority");
                JSONArray status   		 	  = product_info.getJSONArray("workstatus");
                JSONArray asset   		 	  = product_info.getJSONArray("assets");
                JSONArray pending   		  = product_info.getJSONArray("pending_works");

                // Each length goes with its own arrays: wrklen with the wrkgp arrays, prioritylen
                // with the priority arrays, statuslen with statusid and statusdesc, assetlen with
                // assetid and assetdesc, and userslen with the three pending-user arrays.
                wrklen  		= PDArray.length();
                prioritylen  	= priority.length();
                statuslen  		= status.length();
                // assetid and assetdesc can also be replaced through setAssetid and setAssetdesc,
                // which do not touch assetlen, so a caller using those setters must call
                // setAssetlen as well.
                assetlen  		= asset.length();
                userslen  		= pending.length();

                wrkgpid   = new String[wrklen];
                wrkgpdesc   	= new String[wrklen];
                wrkgpstat   	= new String[wrklen];
                // statusid and statusdesc come from the "workstatus" array, which the local
                // variable named status refers to.
                statusid 		= new String[statuslen];
                statusdesc 		= new String[statuslen];
                assetid 	= new String[assetlen];
                assetdesc 	= new String[assetlen];
                priorityid 		= new String[prioritylen];
                prioritydesc 	= new String[prioritylen];
                usersid		  	= new String[userslen];
                usersname	  	= new String[userslen];
                userpending	  	= new String[userslen];
                // For a reply with 2 workgroups, 3 priorities and 0 pending users, this loop runs
                // twice, the priority loop three times, and usersid, usersname and userpending
                // become arrays of length 0.
                for (int i = 0; i < wrklen; i++) {
                    wrkgpid[i]   	 = PDArray.getJSONObject(i).optString("com_id").toString();
                    wrkgpdesc[i]   	 = PDArray.getJSONObject(i).optString("project_title").toString();
                    wrkgpstat[i]     = PDArray.getJSONObject(i).optString("project_status").toString();
                }
                for (int i = 0; i < prioritylen; i++) {
                    // The "prid" and "priority" keys form id and label pairs at the same index, so
                    // the label for priorityid[k] is prioritydesc[k].
                    priorityid[i]   	 = priority.getJSONObject(i).optString("prid").toString();
                    prioritydesc[i]   	 = priority.getJSONObject(i).optString("priority").toString();
                }
                for (int i = 0; i < assetlen; i++) {
                    assetid[i]   	 = asset.getJSONObject(i).optString("assetid").toString();
                    // The asset label key here is "name", not "assetname" as in the filter
                    // replies.
                    assetdesc[i]   	 = asset.getJSONObject(i).optString("name").toString();
                }
                for (int i = 0; i < statuslen; i++) {
                    statusid[i]   	 = status.getJSONObject(i).optString("statid").toString();
                    statusdesc[i]    = status.getJSONObject(i).optString("status").toString();
                }
                for (int i = 0; i < userslen; i++) {
                    // pending_workscount is kept as a string; a caller that needs a number must
                    // parse it.
                    usersid[i]   	 = pending.getJSONObject(i).optString("assignto_userid").toString();
                    usersname[i]   	 = pending.getJSONObject(i).optString("username").toString();
                    userpending[i]   = pending.getJSONObject(i).optString("pending_workscount").toString();
                }



            }
            else {
                wrkgpstatus  ="0";
                wrkgperror    	= product_info.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return wrkgpstatus;
    }



    /**
     * Reads the task-count summary: when the status is "1", five top-level integers become the
     * task count fields that the getTask...count getters return.
     */
    public static String parseworkstatus(String resp) {

        try {
            JSONObject resobj = new JSONObject(resp);

            taskcountstatsus     	= resobj.optString("status").toString();
            taskcounterror    	= resobj.optString("error");

            if (taskcountstatsus.equals("1"))
            {

                // optInt returns 0 when a count is missing or not numeric and converts a numeric
                // string, so {"assigned_cnt":"7"} gives 7 and a reply without that key gives 0.
                taskassigncount = resobj.optInt("assigned_cnt");
                tasknotassigncount = resobj.optInt("not_assigned_cnt");
                taskcompletcount = resobj.optInt("finished_cnt");
                taskrejectcount = resobj.optInt("rejected_cnt");
                taskcancelcount = resobj.optInt("cancelled_cnt");

            }
            else {
                // On failure the five counts keep the numbers from the last successful reply; only
                // the status and error change.
                taskcountstatsus  ="0";
                taskcounterror    	= resobj.optString("error");


            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return taskcountstatsus;
    }


    // Assigned Count


    public static String parseresponsependingtask(String resp) {

        // Builds three index-aligned arrays from "Assigned_count" (penduserid, pendname and
        // pendassigned_cnt), with pendinglen as their shared length.
        try {
            JSONObject resobj = new JSONObject(resp);

            pendstatus     	= resobj.optString("status").toString();
            penderror    	= resobj.optString("error");

            if (pendstatus.equals("1"))
            {
                // The key starts with a capital A; org.json keys are case-sensitive, so a reply
                // spelled "assigned_count" throws here and leaves pendstatus at "1".
                JSONArray PDArray = resobj.getJSONArray("Assigned_count");
                pendinglen    	= PDArray.length();
                penduserid   		= new String[pendinglen];
                pendname   	= new String[pendinglen];
                pendassigned_cnt   	= new String[pendinglen];


                for (int i = 0; i < pendinglen; i++) {

                    penduserid [i]   	 = PDArray.getJSONObject(i).optString("userid").toString();
                    pendname [i]   	 = PDArray.getJSONObject(i).optString("name").toString();
                    // assigned_cnt stays a string in this array, unlike parseworkstatus, which
                    // reads its counts with optInt.
                    pendassigned_cnt [i]     = PDArray.getJSONObject(i).optString("assigned_cnt").toString();

                }
            }
            else {
                pendstatus  ="0";
                penderror    	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return pendstatus;
    }



    // Upcoming TAsk



    public static String parseresponsegetschedulefilter(String resp) {

        // Fills 31 filter_ arrays from "task_details", all sized by upcominglen; viewtasstatus and
        // viewtaskderror are also written by parseresponsegetfiltertask and parseresponsegettask.
        try {
            JSONObject resobj = new JSONObject(resp);

            viewtasstatus     	= resobj.optString("status").toString();
            viewtaskderror    	= resobj.optString("error");

            if (viewtasstatus.equals("1"))
            {
                JSONArray viewtarray = resobj.getJSONArray("task_details");


                // upcominglen is also written by the other task, client, customer, asset, message
                // and user-view parsers, so getUpcominglen matches these filter_ arrays only until
                // one of those parsers succeeds.
                upcominglen    = viewtarray.length();

                filter_userid   = new String[upcominglen];
                filter_clientid	= new String[upcominglen];
                filter_workgroup   	= new String[upcominglen];
                filter_taskdatetime 	= new String[upcominglen];
                filter_tasktitle  	= new String[upcominglen];
                filter_asset  	= new String[upcominglen];
                filter_project_id  	= new String[upcominglen];
                filter_preferdate   	= new String[upcominglen];
                filter_prefertime   	= new String[upcominglen];
                filter_priority 	= new String[upcominglen];
                filter_comments   	= new String[upcominglen];
                filter_entrysendsms  	= new String[upcominglen];
                filter_entrysendemail  	= new String[upcominglen];
                filter_assignsendsms 	= new String[upcominglen];
                filter_assignsendemail   	= new String[upcominglen];
                filter_rejectsendsms   	= new String[upcominglen];
                filter_rejectsendemail 	= new String[upcominglen];
                filter_finishsendsms 	= new String[upcominglen];
                filter_finishsendemail 	= new String[upcominglen];
                filter_transaction_date	    = new String[upcominglen];
                filter_assign_to    	= new String[upcominglen];
                filter_assign_from   	= new String[upcominglen];
                filter_assigneddate   	= new String[upcominglen];
                filter_workstatus  	= new String[upcominglen];
                filter_workgroupname  	= new String[upcominglen];
                filter_statusdesc  	= new String[upcominglen];
                filter_prioritydesc  	= new String[upcominglen];
                filter_assetname  	= new String[upcominglen];
                filter_assignfromuser = new String[upcominglen];
                filter_assigntouser = new String[upcominglen];
                filter_createduser = new String[upcominglen];
                for (int i = 0; i < upcominglen; i++) {

                    // Each entry keeps raw ids (userid, workgroup, asset, priority, workstatus)
                    // and the matching display strings (workgroupname, assetname, prioritydesc,
                    // statusdesc) at the same index.
                    filter_userid [i]   	     = viewtarray.getJSONObject(i).optString("userid").toString();
                    filter_clientid [i]   	     = viewtarray.getJSONObject(i).optString("clientid").toString();
                    filter_project_id [i]   	 = viewtarray.getJSONObject(i).optString("project_id").toString();
                    filter_workgroup [i]   	     = viewtarray.getJSONObject(i).optString("workgroup").toString();
                    // The task date and time is kept as one raw string from "taskdatetime"; no
                    // date parsing happens here.
                    filter_taskdatetime [i]   	 = viewtarray.getJSONObject(i).optString("taskdatetime").toString();
                    filter_tasktitle [i]  	     = viewtarray.getJSONObject(i).optString("tasktitle").toString();
                    filter_asset[i]   	         = viewtarray.getJSONObject(i).optString("asset").toString();
                    filter_preferdate[i]   	     = viewtarray.getJSONObject(i).optString("preferdate").toString();
                    filter_prefertime[i]   	     = viewtarray.getJSONObject(i).optString("prefertime").toString();
                    filter_workstatus[i]     	 = viewtarray.getJSONObject(i).optString("workstatus").toString();
                    filter_priority[i]   	     = viewtarray.getJSONObject(i).optString("priority").toString();
                    filter_comments[i]  	     = viewtarray.getJSONObject(i).optString("comments").toString();
                    // The eight notification flags (entry, assign, reject and finish, each for sms
                    // and email) are kept as the raw strings the server sends.
                    filter_entrysendsms[i]  	 = viewtarray.getJSONObject(i).optString("entrysendsms").toString();
                    filter_entrysendemail[i] 	 = viewtarray.getJSONObject(i).optString("entrysendemail").toString();
                    filter_assignsendsms[i]  	 = viewtarray.getJSONObject(i).optString("assignsendsms").toString();
                    filter_assignsendemail[i] 	 = viewtarray.getJSONObject(i).optString("assignsendemail").toString();
                    filter_rejectsendsms[i]   	 = viewtarray.getJSONObject(i).optString("rejectsendsms").toString();
                    filter_rejectsendemail[i] 	 = viewtarray.getJSONObject(i).optString("rejectsendemail").toString();
                    filter_finishsendsms[i]  	 = viewtarray.getJSONObject(i).optString("finishsendsms").toString();
                    filter_finishsendemail[i]  	 = viewtarray.getJSONObject(i).optString("finishsendemail").toString();
                    // The key here is "transaction_date", unlike the daily-work reply, which uses
                    // "transation_date".
                    filter_transaction_date[i] 	 = viewtarray.getJSONObject(i).optString("transaction_date").toString();
                    filter_assign_to[i]   	     = viewtarray.getJSONObject(i).optString("assign_to").toString();
                    filter_assign_from[i]    	 = viewtarray.getJSONObject(i).optString("assign_from").toString();
                    filter_assigneddate[i]  	 = viewtarray.getJSONObject(i).optString("assigneddate").toString();
                    filter_workstatus[i]  	     = viewtarray.getJSONObject(i).optString("workstatus").toString();
                    filter_workgroupname[i]  	 = viewtarray.getJSONObject(i).optString("workgroupname").toString();
                    filter_statusdesc[i]  	     = viewtarray.getJSONObject(i).optString("statusdesc").toString();
                    filter_prioritydesc[i]  	 = viewtarray.getJSONObject(i).optString("prioritydesc").toString();
                    filter_assetname[i]  	     = viewtarray.getJSONObject(i).optString("assetname").toString();
                    // The assigner's, assignee's and creator's display names come from
                    // "assignfromuser", "assigntouser" and "createduser", beside the raw
                    // assign_from and assign_to values.
                    filter_assignfromuser[i]  	 = viewtarray.getJSONObject(i).optString("assignfromuser").toString();
                    filter_assigntouser[i]  	 = viewtarray.getJSONObject(i).optString("assigntouser").toString();
                    filter_createduser[i]  	     = viewtarray.getJSONObject(i).optString("createduser").toString();

                }

            }
            else {
                // Failure leaves every filter_ array and upcominglen as they were, so the last
                // successful schedule list remains readable.
                viewtasstatus  ="0";
                viewtaskderror    	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return viewtasstatus;
    }

    //parse response get filter task
    public static String parseresponsegetfiltertask(String response){
        // Fills 34 arrays (uptaskid, upassigntaskdate and the uptask_ arrays) from "task_details",
        // shared with parseresponsegettask; this reply does not touch uptask_shareduser1 to 3.
        try {
            JSONObject json= new JSONObject(response);

            viewtasstatus=json.optString("status").toString();
            viewtaskderror=json.optString("error");

            if(viewtasstatus.equals("1")){
                JSONArray jarr=json.getJSONArray("task_details");

                // Because the shared-user arrays are not reallocated here, after
                // parseresponsegettask filled 5 tasks and this reply holds 3,
                // getUptask_shareduser1 still returns the 5-entry array.
                upcominglen=jarr.length();
                uptaskid=new String[upcominglen];
                uptask_groupid=new String[upcominglen];
                uptask_tasktitle=new String[upcominglen];
                uptask_assetid=new String[upcominglen];
                uptask_preferdate=new String[upcominglen];
                uptask_prefertime=new String[upcominglen];
                uptask_workstatusid=new String[upcominglen];
                uptask_priorityid=new String[upcominglen];
                uptask_comments=new String[upcominglen];
                uptask_entrysendsms=new String[upcominglen];
                uptask_entrysendemail=new String[upcominglen];
                uptask_assignsendsms=new String[upcominglen];
                uptask_assignsendemail=new String[upcominglen];
                uptask_rejectsendsms=new String[upcominglen];
                uptask_rejectsendemail=new String[upcominglen];
                uptask_finishsendsms=new String[upcominglen];
                uptask_finishsendemail=new String[upcominglen];
                uptask_assign_to=new String[upcominglen];
                uptask_assign_from=new String[upcominglen];
                uptask_workstatus=new String[upcominglen];
                uptask_workgroupname=new String[upcominglen];
                upassigntaskdate=new String[upcominglen];
                uptask_statusdesc=new String[upcominglen];
                uptask_prioritydesc=new String[upcominglen];
                uptask_assetname=new String[upcominglen];
                uptask_assigntoname=new String[upcominglen];
                uptask_datetime=new String[upcominglen];
                uptask_enteredbyid=new String[upcominglen];
                uptask_createdby=new String[upcominglen];
                uptask_cancelled_date=new String[upcominglen];
                uptask_rejected_date=new String[upcominglen];
                uptask_finished_date=new String[upcominglen];
                uptask_consumed_time=new String[upcominglen];
                uptask_estimated_time=new String[upcominglen];

                for(int i=0;i<upcominglen;i++){
                    // uptaskid comes from "project_id", and uptask_workstatusid and
                    // uptask_workstatus are both read from "workstatus", so the two arrays hold
                    // the same strings.
                    uptaskid[i]=jarr.getJSONObject(i).optString("project_id").toString();
                    uptask_groupid[i]=jarr.getJSONObject(i).optString("workgroup").toString();
                    uptask_tasktitle[i]=jarr.getJSONObject(i).optString("tasktitle").toString();
                    uptask_assetid[i]=jarr.getJSONObject(i).optString("asset").toString();
                    uptask_preferdate[i]=jarr.getJSONObject(i).optString("preferdate").toString();
                    uptask_prefertime[i]=jarr.getJSONObject(i).optString("prefertime").toString();
                    uptask_workstatusid[i]=jarr.getJSONObject(i).optString("workstatus").toString();
                    uptask_priorityid[i]=jarr.getJSONObject(i).optString("priority").toString();
                    uptask_comments[i]=jarr.getJSONObject(i).optString("comments").toString();
                    uptask_entrysendsms[i]=jarr.getJSONObject(i).optString("entrysendsms").toString();
                    uptask_entrysendemail[i]=jarr.getJSONObject(i).optString("entrysendemail").toString();
                    uptask_assignsendsms[i]=jarr.getJSONObject(i).optString("assignsendsms").toString();
                    uptask_assignsendemail[i]=jarr.getJSONObject(i).optString("assignsendemail").toString();
                    uptask_rejectsendsms[i]=jarr.getJSONObject(i).optString("rejectsendsms").toString();
                    uptask_rejectsendemail[i]=jarr.getJSONObject(i).optString("rejectsendemail").toString();
                    uptask_finishsendsms[i]=jarr.getJSONObject(i).optString("finishsendsms").toString();
                    uptask_finishsendemail[i]=jarr.getJSONObject(i).optString("finishsendemail").toString();
                    uptask_assign_to[i]=jarr.getJSONObject(i).optString("assign_to").toString();
                    uptask_assign_from[i]=jarr.getJSONObject(i).optString("assign_from").toString();
                    uptask_workstatus[i]=jarr.getJSONObject(i).optString("workstatus").toString();
                    uptask_workgroupname[i]=jarr.getJSONObject(i).optString("workgroupname").toString();
                    uptask_statusdesc[i]=jarr.getJSONObject(i).optString("statusdesc").toString();
                    uptask_prioritydesc[i]=jarr.getJSONObject(i).optString("prioritydesc").toString();
                    uptask_assetname[i]=jarr.getJSONObject(i).optString("assetname").toString();
                    // The assignee's display name comes from "assigntouser" and the creator's from
                    // "createduser", while uptask_enteredbyid keeps the raw "userid".
                    uptask_assigntoname[i]=jarr.getJSONObject(i).optString("assigntouser").toString();
                    uptask_datetime[i]=jarr.getJSONObject(i).optString("taskdatetime").toString();
                    uptask_enteredbyid[i]=jarr.getJSONObject(i).optString("userid").toString();
                    uptask_createdby[i]=jarr.getJSONObject(i).optString("createduser").toString();
                    upassigntaskdate[i]=jarr.getJSONObject(i).optString("assigneddate").toString();
                    // Cancelled, rejected and finished dates are separate keys; a task that has
                    // not reached a state gets whatever the server sends for it, or "" when the
                    // key is absent.
                    uptask_cancelled_date[i]=jarr.getJSONObject(i).optString("cancelleddate").toString();
                    uptask_rejected_date[i]=jarr.getJSONObject(i).optString("rejecteddate").toString();
                    uptask_finished_date[i]=jarr.getJSONObject(i).optString("finished_date").toString();
                    // Estimated and consumed times are read from "estime" and "consumedtime" as
                    // strings, with no unit conversion.
                    uptask_estimated_time[i]=jarr.getJSONObject(i).optString("estime").toString();
                    uptask_consumed_time[i]=jarr.getJSONObject(i).optString("consumedtime").toString();
                }
            }


            else{
                // A failure keeps the previous uptask arrays, whichever of the two task parsers
                // filled them.
                viewtasstatus="0";
                viewtaskderror=json.optString("error");

            }


        }

        catch (Exception e){}
        return viewtasstatus;
    }

    // add branch
    public static String parseaddbranchresponse(String response){
        // Status-only reply: success leaves both fields as sent, and any other status becomes "0"
        // with the error reread.
        try {
            JSONObject json= new JSONObject(response);

            addbranchstatus=json.optString("status").toString();
            addbrancherror=json.optString("error");

            if(!addbranchstatus.equals("1")){
                addbranchstatus="0";
                addbrancherror=json.optString("error");

            }


        }

        catch (Exception e){}
        return addbranchstatus;
    }

    // add user
    public static String parseadduserresponse(String response){
        // Same status-only pattern for adding a user, stored in adduserstatus and addusererror.
        try {
            JSONObject json= new JSONObject(response);

            adduserstatus=json.optString("status").toString();
            addusererror=json.optString("error");

            if(!adduserstatus.equals("1")){
                adduserstatus="0";
                addusererror=json.optString("error");

            }


        }

        catch (Exception e){}
        return adduserstatus;
    }

    // add customer
    public static String parseaddcustomerresponse(String response){
        // Same status-only pattern for adding a customer, stored in addcustomerstatus and
        // addcustomererror.
        try {
            JSONObject json= new JSONObject(response);

            addcustomerstatus=json.optString("status").toString();
            addcustomererror=json.optString("error");

            if(!addcustomerstatus.equals("1")){
                addcustomerstatus="0";
                addcustomererror=json.optString("error");

            }


        }

        catch (Exception e){}
        return addcustomerstatus;
    }

    // add client
    public static String parseaddclientresponse(String response){
        // Same status-only pattern for adding a client, stored in addclientstatus and
        // addclienterror.
        try {
            JSONObject json= new JSONObject(response);

            addclientstatus=json.optString("status").toString();
            addclienterror=json.optString("error");

            if(!addclientstatus.equals("1")){
                addclientstatus="0";
                addclienterror=json.optString("error");

            }


        }

        catch (Exception e){}
        return addclientstatus;
    }

    // add work group
    public static String parseaddworkgroup(String response){
        // Same status-only pattern for adding a workgroup, stored in addworkgroupstatus and
        // addworkgrouperror, which the matching setters can also reset.
        try {
            JSONObject json= new JSONObject(response);

            addworkgroupstatus=json.optString("status").toString();
            addworkgrouperror=json.optString("error");


            if(!addworkgroupstatus.equals("1")){
                addworkgroupstatus="0";
                addworkgrouperror=json.optString("error");

            }


        }

        catch (Exception e){}
        return addworkgroupstatus;
    }


    //parse client response view client
    public static String parseclientresponse(String response){
        // Fills 18 client arrays from "client_details", sized by the shared upcominglen, and
        // reports the outcome in viewclientstatus and viewclienterror.
        try {
            JSONObject json= new JSONObject(response);

            viewclientstatus=json.optString("status").toString();
            viewclienterror=json.optString("error");

            if(viewclientstatus.equals("1")){
                JSONArray jarr=json.getJSONArray("client_details");

                // Reading upcominglen after this call gives the client count, but only until
                // another parser that writes upcominglen succeeds.
                upcominglen=jarr.length();
                client_id=new String[upcominglen];
                client_name=new String[upcominglen];
                subscription_start=new String[upcominglen];
                subscription_end=new String[upcominglen];
                client_contactname=new String[upcominglen];
                client_phone=new String[upcominglen];
                client_email=new String[upcominglen];
                client_accesscode=new String[upcominglen];
                client_accesscode_ios=new String[upcominglen];
                no_of_users=new String[upcominglen];
                client_subamtpermonth=new String[upcominglen];
                client_status=new String[upcominglen];
                client_remarks=new String[upcominglen];

                assetlabel=new String[upcominglen];
                workgrouplabel=new String[upcominglen];
                customerlabel=new String[upcominglen];
                branchlabel=new String[upcominglen];
                viewdeviceaccess=new String[upcominglen];


                for(int i=0;i<upcominglen;i++){
                    client_id[i]=jarr.getJSONObject(i).optString("clientid").toString();
                    client_name[i]=jarr.getJSONObject(i).optString("name").toString();
                    // The subscription dates come from keys ending in 1, "subscription_start1" and
                    // "subscription_end1".
                    subscription_start[i]=jarr.getJSONObject(i).optString("subscription_start1").toString();
                    subscription_end[i]=jarr.getJSONObject(i).optString("subscription_end1").toString();
                    client_contactname[i]=jarr.getJSONObject(i).optString("cname").toString();
                    client_phone[i]=jarr.getJSONObject(i).optString("phone").toString();
                    client_email[i]=jarr.getJSONObject(i).optString("email").toString();
                    // Two access codes are kept per client, from "accesscode" and
                    // "accesscode_ios".
                    client_accesscode[i]=jarr.getJSONObject(i).optString("accesscode").toString();
                    client_accesscode_ios[i]=jarr.getJSONObject(i).optString("accesscode_ios").toString();
                    no_of_users[i]=jarr.getJSONObject(i).optString("no_of_users").toString();
                    client_subamtpermonth[i]=jarr.getJSONObject(i).optString("subamtpermonth").toString();
                    // client_status is each client's own status, separate from the reply status
                    // checked above.
                    client_status[i]=jarr.getJSONObject(i).optString("status").toString();
                    client_remarks[i]=jarr.getJSONObject(i).optString("remarks").toString();

                    assetlabel[i]=jarr.getJSONObject(i).optString("asset_label").toString();
                    workgrouplabel[i]=jarr.getJSONObject(i).optString("workgroup_label").toString();
                    // branchlabel reads "location_label", the same key that parseRegisterResponse
                    // stores in location_label for the logged-in client.
                    branchlabel[i]=jarr.getJSONObject(i).optString("location_label").toString();
                    customerlabel[i]=jarr.getJSONObject(i).optString("customer_label").toString();
                    viewdeviceaccess[i]=jarr.getJSONObject(i).optString("deviceaccess").toString();
                }

            }
            else{
                // On failure the client arrays keep their previous contents, and viewclienterror
                // holds the reply's error text.
                viewclientstatus="0";
                viewclienterror=json.optString("error");

            }


        }

        catch (Exception e){}
        return viewclientstatus;
    }


    //parse customer response view customer
    public static String parsecustomerresponse(String response){
        // Fills seven customer arrays from "customer_details", counted by upcominglen; index i of
        // each array describes one customer.
        try {
            JSONObject json= new JSONObject(response);

            viewcuststatus=json.optString("status").toString();
            viewcusterror=json.optString("error");

            if(viewcuststatus.equals("1")){
                JSONArray jarr=json.getJSONArray("customer_details");

                upcominglen=jarr.length();
                customer_id=new String[upcominglen];
                cust_name=new String[upcominglen];
                cust_address=new String[upcominglen];
                cust_email=new String[upcominglen];
                cust_contactname=new String[upcominglen];
                cust_email=new String[upcominglen];
                cust_status=new String[upcominglen];
                cust_mobile=new String[upcominglen];

                for(int i=0;i<upcominglen;i++){
                    customer_id[i]=jarr.getJSONObject(i).optString("customerid").toString();
                    cust_name[i]=jarr.getJSONObject(i).optString("customername").toString();
                    cust_mobile[i]=jarr.getJSONObject(i).optString("mobile").toString();
                    cust_email[i]=jarr.getJSONObject(i).optString("email").toString();
                    // The contact name comes from the "contactperson" key.
                    cust_contactname[i]=jarr.getJSONObject(i).optString("contactperson").toString();
                    cust_address[i]=jarr.getJSONObject(i).optString("address").toString();
                    cust_status[i]=jarr.getJSONObject(i).optString("status").toString();
                }

            }
            else{
                // A failed reply keeps the previous customer arrays readable, with viewcusterror
                // set to the reply's error text.
                viewcuststatus="0";
                viewcusterror=json.optString("error");

            }


        }

        catch (Exception e){}
        return viewcuststatus;
    }


    //parse response getting task
    public static String parseresponsegettask(String response){
        // Uses the same 34 mappings as parseresponsegetfiltertask plus three shared-user arrays,
        // 37 in all; whichever of the two succeeded last decides what the uptask getters return.
        try {
            JSONObject json= new JSONObject(response);

            viewtasstatus=json.optString("status").toString();
            viewtaskderror=json.optString("error");

            if(viewtasstatus.equals("1")){
                JSONArray jarr=json.getJSONArray("task_details");

                // Sizes every uptask array, including the three shared-user arrays, to this
                // reply's length, so after this call all 37 agree.
                upcominglen=jarr.length();
                uptaskid=new String[upcominglen];
                uptask_groupid=new String[upcominglen];
                uptask_tasktitle=new String[upcominglen];
                uptask_assetid=new String[upcominglen];
                uptask_preferdate=new String[upcominglen];
                uptask_prefertime=new String[upcominglen];
                uptask_workstatusid=new String[upcominglen];
                uptask_priorityid=new String[upcominglen];
                uptask_comments=new String[upcominglen];
                uptask_entrysendsms=new String[upcominglen];
                uptask_entrysendemail=new String[upcominglen];
                uptask_assignsendsms=new String[upcominglen];
                uptask_assignsendemail=new String[upcominglen];
                uptask_rejectsendsms=new String[upcominglen];
                uptask_rejectsendemail=new String[upcominglen];
                uptask_finishsendsms=new String[upcominglen];
                uptask_finishsendemail=new String[upcominglen];
                uptask_assign_to=new String[upcominglen];
                uptask_assign_from=new String[upcominglen];
                uptask_workstatus=new String[upcominglen];
                uptask_workgroupname=new String[upcominglen];
                upassigntaskdate=new String[upcominglen];
                uptask_statusdesc=new String[upcominglen];
                uptask_prioritydesc=new String[upcominglen];
                uptask_assetname=new String[upcominglen];
                uptask_assigntoname=new String[upcominglen];
                uptask_datetime=new String[upcominglen];
                uptask_enteredbyid=new String[upcominglen];
                uptask_createdby=new String[upcominglen];
                uptask_cancelled_date=new String[upcominglen];
                uptask_rejected_date=new String[upcominglen];
                uptask_finished_date=new String[upcominglen];
                uptask_estimated_time=new String[upcominglen];
                uptask_consumed_time=new String[upcominglen];
                uptask_shareduser1=new String[upcominglen];
                uptask_shareduser2=new String[upcominglen];
                uptask_shareduser3=new String[upcominglen];

                for(int i=0;i<upcominglen;i++){
                    uptaskid[i]=jarr.getJSONObject(i).optString("project_id").toString();
                    uptask_groupid[i]=jarr.getJSONObject(i).optString("workgroup").toString();
                    uptask_tasktitle[i]=jarr.getJSONObject(i).optString("tasktitle").toString();
                    uptask_assetid[i]=jarr.getJSONObject(i).optString("asset").toString();
                    uptask_preferdate[i]=jarr.getJSONObject(i).optString("preferdate").toString();
                    uptask_prefertime[i]=jarr.getJSONObject(i).optString("prefertime").toString();
                    uptask_workstatusid[i]=jarr.getJSONObject(i).optString("workstatus").toString();
                    uptask_priorityid[i]=jarr.getJSONObject(i).optString("priority").toString();
                    uptask_comments[i]=jarr.getJSONObject(i).optString("comments").toString();
                    uptask_entrysendsms[i]=jarr.getJSONObject(i).optString("entrysendsms").toString();
                    uptask_entrysendemail[i]=jarr.getJSONObject(i).optString("entrysendemail").toString();
                    uptask_assignsendsms[i]=jarr.getJSONObject(i).optString("assignsendsms").toString();
                    uptask_assignsendemail[i]=jarr.getJSONObject(i).optString("assignsendemail").toString();
                    uptask_rejectsendsms[i]=jarr.getJSONObject(i).optString("rejectsendsms").toString();
                    uptask_rejectsendemail[i]=jarr.getJSONObject(i).optString("rejectsendemail").toString();
                    uptask_finishsendsms[i]=jarr.getJSONObject(i).optString("finishsendsms").toString();
                    uptask_finishsendemail[i]=jarr.getJSONObject(i).optString("finishsendemail").toString();
                    uptask_assign_to[i]=jarr.getJSONObject(i).optString("assign_to").toString();
                    uptask_assign_from[i]=jarr.getJSONObject(i).optString("assign_from").toString();
                    uptask_workstatus[i]=jarr.getJSONObject(i).optString("workstatus").toString();
                    uptask_workgroupname[i]=jarr.getJSONObject(i).optString("workgroupname").toString();
                    uptask_statusdesc[i]=jarr.getJSONObject(i).optString("statusdesc").toString();
                    uptask_prioritydesc[i]=jarr.getJSONObject(i).optString("prioritydesc").toString();
                    uptask_assetname[i]=jarr.getJSONObject(i).optString("assetname").toString();
                    uptask_assigntoname[i]=jarr.getJSONObject(i).optString("assigntouser").toString();
                    uptask_datetime[i]=jarr.getJSONObject(i).optString("taskdatetime").toString();
                    uptask_enteredbyid[i]=jarr.getJSONObject(i).optString("userid").toString();
                    uptask_createdby[i]=jarr.getJSONObject(i).optString("createduser").toString();
                    upassigntaskdate[i]=jarr.getJSONObject(i).optString("assigneddate").toString();
                    uptask_rejected_date[i]=jarr.getJSONObject(i).optString("rejecteddate").toString();
                    uptask_cancelled_date[i]=jarr.getJSONObject(i).optString("cancelleddate").toString();
                    uptask_finished_date[i]=jarr.getJSONObject(i).optString("finished_date").toString();
                    uptask_estimated_time[i]=jarr.getJSONObject(i).optString("estime").toString();
                    uptask_consumed_time[i]=jarr.getJSONObject(i).optString("consumedtime").toString();
                    // The shared users come from "shareduser1" to "shareduser3" as strings; an
                    // entry without them gets "" from optString.
                    uptask_shareduser1[i]=jarr.getJSONObject(i).optString("shareduser1").toString();
                    uptask_shareduser2[i]=jarr.getJSONObject(i).optString("shareduser2").toString();
                    uptask_shareduser3[i]=jarr.getJSONObject(i).optString("shareduser3").toString();
                }
            }


            else{
                // As in the filter-task parser, failure leaves the previous uptask arrays and
                // upcominglen untouched.
                viewtasstatus="0";
                viewtaskderror=json.optString("error");

            }


        }

        catch (Exception e){}
        return viewtasstatus;
    }

    /**
     * Reads the asset list into 12 view arrays sized by upcominglen, with assetstatus and
     * asseterror reporting the outcome; setAssetstatus and setAsseterror can also change those two
     * fields.
     */
    public static String parseresponseassetview(String response)
    {
        try
        {

            JSONObject obj = new JSONObject(response);
            assetstatus=obj.optString("status").toString();
            asseterror = obj.optString("error");


            if(assetstatus.equals("1")) {
                JSONArray jArray = obj.getJSONArray("asset_details");

                // The 12 arrays are allocated before the loop, so an exception on entry i leaves
                // entries i and later null while upcominglen reports the full count.
                upcominglen = jArray.length();
                viewassetid = new String[upcominglen];
                viewassetname = new String[upcominglen];
                viewbarcode = new String[upcominglen];
                viewexpdate = new String[upcominglen];
                viewbranch = new String[upcominglen];
                viewbranchname = new String[upcominglen];
                viewwarrantyexpdt = new String[upcominglen];
                assetidate = new String[upcominglen];
                assetudate = new String[upcominglen];
                assetclientid = new String[upcominglen];
                viewstatus = new String[upcominglen];
                vendorservicedetails = new String[upcominglen];


                for (int i = 0; i < upcominglen; i++) {

                    viewassetid[i] = jArray.getJSONObject(i).optString("assetid").toString();
                    viewassetname[i] = jArray.getJSONObject(i).optString("name").toString();
                    viewbarcode[i] = jArray.getJSONObject(i).optString("barcode").toString();
                    // The expiry and warranty dates come from keys ending in 1, "expdate1" and
                    // "warrantyexpdt1".
                    viewexpdate[i] = jArray.getJSONObject(i).optString("expdate1").toString();
                    // viewbranch holds the raw "branch" value and viewbranchname holds its
                    // "branchname" label at the same index.
                    viewbranch[i] = jArray.getJSONObject(i).optString("branch").toString();
                    viewwarrantyexpdt[i] = jArray.getJSONObject(i).optString("warrantyexpdt1").toString();
                    assetidate[i] = jArray.getJSONObject(i).optString("idate").toString();
                    assetudate[i] = jArray.getJSONObject(i).optString("udate").toString();
                    assetclientid[i] = jArray.getJSONObject(i).optString("clientid").toString();
                    // The per-asset "status" is stored in viewstatus and is separate from the
                    // reply-level assetstatus.
                    viewstatus[i] = jArray.getJSONObject(i).optString("status").toString();
                    viewbranchname[i]=jArray.getJSONObject(i).optString("branchname").toString();
                    vendorservicedetails[i]=jArray.getJSONObject(i).optString("vendorservicedetails").toString();

                }
            }
            else
            {
                assetstatus="0";
                asseterror = obj.optString("error");
            }
         } catch (Exception e) {

        }

        return assetstatus;

    }

    /**
     * Fills the eight message arrays from the "news" array; the personal and general message
     * parsers write the same arrays and news_status, and differ only in the array key.
     */
    public static String parseresponseviewsnews(String response)
    {
        try
        {

            JSONObject obj = new JSONObject(response);
            news_status=obj.optString("status").toString();
            news_error = obj.optString("error");


            if(news_status.equals("1")) {
                JSONArray jArray = obj.getJSONArray("news");

                // The message arrays are sized by upcominglen, so it gives the message count only
                // until another parser that writes it runs.
                upcominglen = jArray.length();
                msg_clientid = new String[upcominglen];
                message_id = new String[upcominglen];
                msgto_userid = new String[upcominglen];
                messagehead = new String[upcominglen];
                message = new String[upcominglen];
                messagedate = new String[upcominglen];
                preparedby = new String[upcominglen];
                prepareduser = new String[upcominglen];

                for (int i = 0; i < upcominglen; i++) {

                    msg_clientid[i] = jArray.getJSONObject(i).optString("clientid").toString();
                    message_id[i] = jArray.getJSONObject(i).optString("message_id").toString();
                    msgto_userid[i] = jArray.getJSONObject(i).optString("msgto_userid").toString();
                    messagehead[i] = jArray.getJSONObject(i).optString("messagehead").toString();
                    message[i] = jArray.getJSONObject(i).optString("message").toString();
                    messagedate[i] = jArray.getJSONObject(i).optString("messagedate").toString();
                    preparedby[i] = jArray.getJSONObject(i).optString("preparedby").toString();
                    // prepareduser takes the "preparedbyuser" key, while preparedby takes
                    // "preparedby".
                    prepareduser[i] = jArray.getJSONObject(i).optString("preparedbyuser").toString();

                }
            }
            else
            {
                // Failure leaves the message arrays from the last successful news, personal or
                // general reply in place.
                news_status="0";
                news_error = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return news_status;

    }

    /**
     * Reads the "personal" array into the same fields; for example, after this returns "1" for 4
     * entries, a later general-message call with status "0" leaves those 4 personal messages
     * readable.
     */
    public static String parseresponseviewpersonalmsg(String response)
    {
        try
        {

            JSONObject obj = new JSONObject(response);
            news_status=obj.optString("status").toString();
            news_error = obj.optString("error");


            if(news_status.equals("1")) {
                JSONArray jArray = obj.getJSONArray("personal");

                upcominglen = jArray.length();
                msg_clientid = new String[upcominglen];
                message_id = new String[upcominglen];
                msgto_userid = new String[upcominglen];
                messagehead = new String[upcominglen];
                message = new String[upcominglen];
                messagedate = new String[upcominglen];
                preparedby = new String[upcominglen];
                prepareduser = new String[upcominglen];

                for (int i = 0; i < upcominglen; i++) {

                    msg_clientid[i] = jArray.getJSONObject(i).optString("clientid").toString();
                    message_id[i] = jArray.getJSONObject(i).optString("message_id").toString();
                    msgto_userid[i] = jArray.getJSONObject(i).optString("msgto_userid").toString();
                    messagehead[i] = jArray.getJSONObject(i).optString("messagehead").toString();
                    message[i] = jArray.getJSONObject(i).optString("message").toString();
                    messagedate[i] = jArray.getJSONObject(i).optString("messagedate").toString();
                    preparedby[i] = jArray.getJSONObject(i).optString("preparedby").toString();
                    prepareduser[i] = jArray.getJSONObject(i).optString("preparedbyuser").toString();

                }
            }
            else
            {
                news_status="0";
                news_error = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return news_status;

    }

    /**
     * Reads the "general" array into the same message fields as the news and personal parsers, so
     * the last of the three that succeeded decides what the message getters return.
     */
    public static String parseresponseviewgeneralmsg(String response)
    {
        try
        {

            JSONObject obj = new JSONObject(response);
            news_status=obj.optString("status").toString();
            news_error = obj.optString("error");


            if(news_status.equals("1")) {
                JSONArray jArray = obj.getJSONArray("general");

                upcominglen = jArray.length();
                msg_clientid = new String[upcominglen];
                message_id = new String[upcominglen];
                msgto_userid = new String[upcominglen];
                messagehead = new String[upcominglen];
                message = new String[upcominglen];
                messagedate = new String[upcominglen];
                preparedby = new String[upcominglen];
                prepareduser = new String[upcominglen];

                for (int i = 0; i < upcominglen; i++) {

                    msg_clientid[i] = jArray.getJSONObject(i).optString("clientid").toString();
                    message_id[i] = jArray.getJSONObject(i).optString("message_id").toString();
                    msgto_userid[i] = jArray.getJSONObject(i).optString("msgto_userid").toString();
                    messagehead[i] = jArray.getJSONObject(i).optString("messagehead").toString();
                    message[i] = jArray.getJSONObject(i).optString("message").toString();
                    messagedate[i] = jArray.getJSONObject(i).optString("messagedate").toString();
                    preparedby[i] = jArray.getJSONObject(i).optString("preparedby").toString();
                    prepareduser[i] = jArray.getJSONObject(i).optString("preparedbyuser").toString();

                }
            }
            else
            {
                news_status="0";
                news_error = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return news_status;

    }

    /**
     * Stores only the outcome of sending a message; status "1" is kept and anything else becomes
     * "0".
     */
    public static String parseresponseaddmsg(String response)
    {
        try
        {

            JSONObject obj = new JSONObject(response);
            addmsgstatus=obj.optString("status").toString();
            addmsgerror = obj.optString("error");


            if(!addmsgstatus.equals("1"))
            {
                addmsgstatus="0";
                addmsgerror = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return addmsgstatus;

    }





    /**
     * Fills 25 arrays from "user_details" for the user list, using upcominglen for the count and
     * usstatus and uerror for the outcome; these are separate from the arrays parseuserresponse
     * fills.
     */
    public static String parseresponseuserview(String response)
    {
        try{
            JSONObject obj = new JSONObject(response);
            usstatus=obj.optString("status").toString();
            uerror = obj.optString("error");


            if(usstatus.equals("1")) {
                JSONArray jArray = obj.getJSONArray("user_details");

                // user_branchname, user_clientname, user_teamleadname, user_managername and
                // user_workgroup are set by this method alone among the parsers, even though they
                // share the user_ prefix.
                upcominglen = jArray.length();
                uview_id = new String[upcominglen];
                umanager = new String[upcominglen];
                uteamlead = new String[upcominglen];
                uname = new String[upcominglen];
                uemail = new String[upcominglen];
                u_mail_notification = new String[upcominglen];
                upassword = new String[upcominglen];
                uphone = new String[upcominglen];
                ugender = new String[upcominglen];
                umobile = new String[upcominglen];
                uaddress = new String[upcominglen];
                uzipcode = new String[upcominglen];
                ulocation = new String[upcominglen];
                uidate = new String[upcominglen];
                uudate = new String[upcominglen];
                uclientid = new String[upcominglen];
                uusertype = new String[upcominglen];
                ustatus = new String[upcominglen];
                view_user_type = new String[upcominglen];
                user_branchname = new String[upcominglen];
                user_clientname = new String[upcominglen];
                user_teamleadname = new String[upcominglen];
                user_managername = new String[upcominglen];
                user_workgroup = new String[upcominglen];
                msg_status = new String[upcominglen];




                for (int i = 0; i < upcominglen; i++) {
                    uclientid[i] = jArray.getJSONObject(i).optString("clientid").toString();
                    uview_id[i] = jArray.getJSONObject(i).optString("uid").toString();
                    umanager[i] = jArray.getJSONObject(i).optString("manager").toString();
                    uteamlead[i] = jArray.getJSONObject(i).optString("teamlead").toString();
                    uname[i] = jArray.getJSONObject(i).optString("name").toString();
                    uemail[i] = jArray.getJSONObject(i).optString("email").toString();
                    // The password is stored as sent in upassword, reachable through getUpassword.
                    upassword[i] = jArray.getJSONObject(i).optString("password").toString();
                    umobile[i] = jArray.getJSONObject(i).optString("mobile").toString();
                    uzipcode[i] = jArray.getJSONObject(i).optString("zipcode").toString();
                    uphone[i] = jArray.getJSONObject(i).optString("phone").toString();
                    ugender[i] = jArray.getJSONObject(i).optString("gender").toString();
                    uaddress[i] = jArray.getJSONObject(i).optString("address").toString();
                    uidate[i] = jArray.getJSONObject(i).optString("idate").toString();
                    uudate[i] = jArray.getJSONObject(i).optString("udate").toString();
                    u_mail_notification[i] = jArray.getJSONObject(i).optString("mail_notification").toString();
                    ustatus[i] = jArray.getJSONObject(i).optString("status").toString();
                    // Two type keys are read per user: "user_type" into view_user_type and
                    // "usertype" into uusertype.
                    view_user_type[i] = jArray.getJSONObject(i).optString("user_type").toString();
                    uusertype[i] = jArray.getJSONObject(i).optString("usertype").toString();
                    ulocation[i] = jArray.getJSONObject(i).optString("location").toString();
                    user_branchname[i] = jArray.getJSONObject(i).optString("branchname").toString();
                    user_clientname[i] = jArray.getJSONObject(i).optString("clientname").toString();
                    user_teamleadname[i] = jArray.getJSONObject(i).optString("teamleadname").toString();
                    user_managername[i] = jArray.getJSONObject(i).optString("managername").toString();
                    // msg_status comes from "allow_msg", the same key that parseRegisterResponse
                    // stores in allow_msg_status for the logged-in user.
                    msg_status[i] = jArray.getJSONObject(i).optString("allow_msg").toString();
                    user_workgroup[i] = jArray.getJSONObject(i).optString("workgroupname").toString();


                }
            }
            else
            {
                // On failure the 25 arrays keep the previous user list, and uerror takes the
                // reply's error text.
                usstatus="0";
                uerror = obj.optString("error");
            }


        } catch (Exception e) {

        }

        return usstatus;

    }

    /**
     * Fills four id and name pairs (workgroup, asset, branch and status) for the manager filter
     * screen, each pair sized by its own filter_ length field.
     */
    public static String parserresposegetmanagerfilterdata(String response)
    {
        try {
            JSONObject obj = new JSONObject(response);
            getmanagerfilterstatus = obj.optString("status").toString();
            getmanagerfiltererror = obj.optString("error");


            if (getmanagerfilterstatus.equals("1")) {

                // All four arrays are fetched before any field changes, so a missing key throws
                // here and leaves every earlier manager list and length intact.
                JSONArray wrkflArray = obj.getJSONArray("workgroup_details");
                JSONArray astflArray = obj.getJSONArray("asset");
                JSONArray brchflArray = obj.getJSONArray("branch");
                JSONArray wrkstflArray = obj.getJSONArray("workstatus");



                // The filter_ lengths belong to these mng_ arrays; the unprefixed wrkflen,
                // astflen, brchflen and wrkstsflen belong to parseresponsegetfilterfields.
                filter_wrkflen = wrkflArray.length();
                filter_astflen = astflArray.length();
                filter_brchflen = brchflArray.length();
                filter_wrkstsflen = wrkstflArray.length();



                mng_workgroupfid = new String[filter_wrkflen];
                mng_workgroupfname = new String[filter_wrkflen];

                mng_assetfid = new String[filter_astflen];
                mng_assetfname = new String[filter_astflen];

                mng_branchfid = new String[filter_brchflen];
                mng_branchfname = new String[filter_brchflen];

                mng_statfid = new String[filter_wrkstsflen];
                mng_statusf = new String[filter_wrkstsflen];




                // The four loops are independent, so a reply with 3 workgroups and 0 branches
                // gives 3-entry workgroup arrays and zero-length branch arrays.
                for (int i =0; i<filter_wrkflen;i++)
                {
                    mng_workgroupfid[i] = wrkflArray.getJSONObject(i).optString("workgroupid").toString();
                    mng_workgroupfname[i] = wrkflArray.getJSONObject(i).optString("workgroupname").toString();
                }

                for (int i =0; i<filter_astflen;i++)
                {
                    mng_assetfid[i] = astflArray.getJSONObject(i).optString("assetid").toString();
                    // The asset name key here is "assetname", unlike "name" in
                    // parseworkgroupresponse.
                    mng_assetfname[i] = astflArray.getJSONObject(i).optString("assetname").toString();
                }

                for (int i =0; i<filter_brchflen;i++)
                {
                    mng_branchfid[i] = brchflArray.getJSONObject(i).optString("branchid").toString();
                    mng_branchfname[i] = brchflArray.getJSONObject(i).optString("branchname").toString();
                }

                for (int i =0; i<filter_wrkstsflen;i++)
                {
                    mng_statfid[i] = wrkstflArray.getJSONObject(i).optString("statid").toString();
                    mng_statusf[i] = wrkstflArray.getJSONObject(i).optString("status").toString();
                }


            }
            else
            {
                // A failed status keeps the previous manager lists and their lengths together, so
                // they stay consistent with each other.
                getmanagerfilterstatus="0";
                getmanagerfiltererror = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return getmanagerfilterstatus;
    }

    /**
     * Same layout as the manager filter with six lists, adding users and tasks; each pair of id
     * and name arrays shares one length field and one index.
     */
    public static String parseresponsegetfilterfields(String response)
    {
        try {
            JSONObject obj = new JSONObject(response);
            getfilterstatus=obj.optString("status").toString();
            getfiltererror = obj.optString("error");


            if(getfilterstatus.equals("1")) {

                // All six arrays are fetched first, so if "task" is missing the method throws
                // before reallocating anything and getfilterstatus stays "1".
                JSONArray wrkflArray = obj.getJSONArray("workgroup_details");
                JSONArray astflArray = obj.getJSONArray("asset");
                JSONArray brchflArray = obj.getJSONArray("branch");
                JSONArray wrkstflArray = obj.getJSONArray("workstatus");
                JSONArray usrsflArray = obj.getJSONArray("users");
                JSONArray tasflArray = obj.getJSONArray("task");



                // With 3 workgroups and no tasks, wrkflen becomes 3 and taskflen 0, and tasfid and
                // tasfname are empty arrays rather than null.
                wrkflen = wrkflArray.length();
                astflen = astflArray.length();
                brchflen = brchflArray.length();
                wrkstsflen = wrkstflArray.length();
                usrsflen = usrsflArray.length();
                taskflen = tasflArray.length();


                workgroupfid = new String[wrkflen];
                workgroupfname = new String[wrkflen];

                assetfid = new String[astflen];
                assetfname = new String[astflen];

                branchfid = new String[brchflen];
                branchfname = new String[brchflen];

                statfid = new String[wrkstsflen];
                statusf = new String[wrkstsflen];

                userfid = new String[usrsflen];
                userfname = new String[usrsflen];

                tasfid = new String[taskflen];
                tasfname = new String[taskflen];



                for (int i =0; i<wrkflen;i++)
                {
                    workgroupfid[i] = wrkflArray.getJSONObject(i).optString("workgroupid").toString();
                    workgroupfname[i] = wrkflArray.getJSONObject(i).optString("workgroupname").toString();
                }

                for (int i =0; i<astflen;i++)
                {
                    assetfid[i] = astflArray.getJSONObject(i).optString("assetid").toString();
                    assetfname[i] = astflArray.getJSONObject(i).optString("assetname").toString();
                }

                for (int i =0; i<brchflen;i++)
                {
                    branchfid[i] = brchflArray.getJSONObject(i).optString("branchid").toString();
                    branchfname[i] = brchflArray.getJSONObject(i).optString("branchname").toString();
                }

                for (int i =0; i<wrkstsflen;i++)
                {
                    statfid[i] = wrkstflArray.getJSONObject(i).optString("statid").toString();
                    statusf[i] = wrkstflArray.getJSONObject(i).optString("status").toString();
                }

                for (int i =0; i<usrsflen;i++)
                {
                    // User filter entries use "userid" and "username", the same id and name
                    // pattern as the other filter lists.
                    userfid[i] = usrsflArray.getJSONObject(i).optString("userid").toString();
                    userfname[i] = usrsflArray.getJSONObject(i).optString("username").toString();
                }

                for (int i =0; i<taskflen;i++)
                {
                    // Task filter entries come from "taskid" and "taskname" into tasfid and
                    // tasfname.
                    tasfid[i] = tasflArray.getJSONObject(i).optString("taskid").toString();
                    tasfname[i] = tasflArray.getJSONObject(i).optString("taskname").toString();
                }



            }
            else
            {
                // On failure the six lists and their lengths are left as they were after the last
                // successful reply.
                getfilterstatus="0";
                getfiltererror = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return getfilterstatus;


    }

    //***************Dailytaskview************

    public static String parseresponsedailyworktask(String response)
    {
        // Fills nine daily-work arrays from "daily_works", sized by upcomingdlen, which no other
        // parser writes, so getUpcomingdlen stays in step with these arrays.
        try{
            JSONObject obj = new JSONObject(response);
            dailystatus=obj.optString("status").toString();
            dailyerror = obj.optString("error");


            if(dailystatus.equals("1")) {
                JSONArray jArray = obj.getJSONArray("daily_works");

                upcomingdlen = jArray.length();
                transation_date = new String[upcomingdlen];
                project_description = new String[upcomingdlen];
                target_time = new String[upcomingdlen];
                target_end_time = new String[upcomingdlen];
                workstatus = new String[upcomingdlen];
                finished_date = new String[upcomingdlen];
                taskname = new String[upcomingdlen];
                workgroup = new String[upcomingdlen];
                assetname = new String[upcomingdlen];


                for (int i = 0; i < upcomingdlen; i++) {

                    // The key is spelled "transation_date", matching the field name, and differs
                    // from the "transaction_date" that the schedule filter reads.
                    transation_date[i] = jArray.getJSONObject(i).optString("transation_date").toString();
                    project_description[i] = jArray.getJSONObject(i).optString("project_description").toString();
                    target_time[i] = jArray.getJSONObject(i).optString("target_time").toString();
                    target_end_time[i] = jArray.getJSONObject(i).optString("target_end_time").toString();
                    workstatus[i] = jArray.getJSONObject(i).optString("workstatus").toString();
                    finished_date[i] = jArray.getJSONObject(i).optString("finished_date").toString();
                    // The task name and workgroup come straight from "taskname" and "workgroup",
                    // with no lookup against the workgroup lists.
                    taskname[i] = jArray.getJSONObject(i).optString("taskname").toString();
                    workgroup[i] = jArray.getJSONObject(i).optString("workgroup").toString();
                    // This assetname array is what getUpassetname returns.
                    assetname[i] = jArray.getJSONObject(i).optString("assetname").toString();

                }
            }
            else
            {
                // Failure leaves the previous daily-work arrays and upcomingdlen in place.
                dailystatus="0";
                dailyerror = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return dailystatus;

    }

    /**
     * Reads a "User_details" reply into several user arrays, reusing regstatus, regerror, reglen
     * and several arrays that parseRegisterResponse also fills.
     */
    public static String parsexxxResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            // Because regstatus is shared, getRegStatus after this call reports this reply, not
            // the last login.
            regstatus = cmdObj.optString("status").toString();
            regerror = cmdObj.optString("error");
            if (regstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("User_details");
                reglen = jArray.length();
                userid = new String[reglen];
                username = new String[reglen];
                dob = new String[reglen];
                pin = new String[reglen];
                alter = new String[reglen];
                gender = new String[reglen];
                email = new String[reglen];
                phno = new String[reglen];
                pwd = new String[reglen];
                address = new String[reglen];
                city = new String[reglen];
                country = new String[reglen];
                pat_id=new String[reglen];
                pat_dob=new String[reglen];
                for (i = 0; i < reglen; i++) {
                    // userid takes "pid" here, whereas parseRegisterResponse reads "uid" into the
                    // same array.
                    userid[i] = jArray.getJSONObject(i).optString("pid").toString();
                    username[i] = jArray.getJSONObject(i).optString("name").toString();
                    gender[i] = jArray.getJSONObject(i).optString("gender").toString();
                    email[i] = jArray.getJSONObject(i).optString("email").toString();
                    phno[i] = jArray.getJSONObject(i).optString("mobile").toString();
                    pwd[i] = jArray.getJSONObject(i).optString("password").toString();
                    // pat_id and pin are both filled from "pin", and pat_dob and dob both from
                    // "dob", so each pair holds identical strings.
                    pat_id[i] = jArray.getJSONObject(i).optString("pin").toString();
                    pat_dob[i] = jArray.getJSONObject(i).optString("dob").toString();
                    dob[i] = jArray.getJSONObject(i).optString("dob").toString();
                    pin[i] = jArray.getJSONObject(i).optString("pin").toString();
                }
            } else {
                // Failure keeps the arrays from whichever login-style reply last succeeded.
                regstatus = "0";
                regerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return regstatus;
    }

    /**
     * Fills 21 hospital arrays from "hospital_detail" under hpstatus and hperror;
     * hospitalResponse2 writes the same 21 plus seven more, and versionResponse also writes
     * hpstatus and hperror.
     */
    public static String pharmacyResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            hpstatus = cmdObj.optString("status").toString();
            hperror = cmdObj.optString("error");
            if (hpstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");
                // hplen is the length of these 21 arrays; it goes out of step with the seven extra
                // hospitalResponse2 arrays after this call.
                hplen = jArray.length();
                hpid = new String[hplen];
                cusid = new String[hplen];
                uid = new String[hplen];
                clincflag = new String[hplen];
                clincname = new String[hplen];
                countryy = new String[hplen];
                state = new String[hplen];
                cityy = new String[hplen];
                area = new String[hplen];
                gmap = new String[hplen];
                fid = new String[hplen];
                dep = new String[hplen];
                photo = new String[hplen];
                aboutclinic = new String[hplen];
                contact = new String[hplen];
                emergncyno = new String[hplen];
                emaill = new String[hplen];
                url = new String[hplen];
                // Reallocating latitude and longitude drops the one-entry "0.000000" defaults;
                // with an empty hospital_detail both become zero-length.
                latitude = new String[hplen];
                longitude = new String[hplen];
                udate = new String[hplen];

                for (i = 0; i < hplen; i++) {
                    // hpid takes the "cid" key, the same id key that the doctor, offer and clinic
                    // replies use.
                    hpid[i] = jArray.getJSONObject(i).optString("cid").toString();
                    cusid[i] = jArray.getJSONObject(i).optString("cusid").toString();
                    uid[i] = jArray.getJSONObject(i).optString("uid").toString();
                    clincflag[i] = jArray.getJSONObject(i).optString("clinic_flag").toString();
                    clincname[i] = jArray.getJSONObject(i).optString("clinicname").toString();
                    countryy[i] = jArray.getJSONObject(i).optString("country").toString();
                    state[i] = jArray.getJSONObject(i).optString("state").toString();
                    cityy[i] = jArray.getJSONObject(i).optString("city").toString();
                    area[i] = jArray.getJSONObject(i).optString("area").toString();
                    gmap[i] = jArray.getJSONObject(i).optString("gmap").toString();
                    fid[i] = jArray.getJSONObject(i).optString("fid").toString();
                    // dep holds the raw "departments" string for each hospital; depResponse and
                    // AllDepResponse keep separate department lists.
                    dep[i] = jArray.getJSONObject(i).optString("departments").toString();
                    photo[i] = jArray.getJSONObject(i).optString("photo").toString();
                    aboutclinic[i] = jArray.getJSONObject(i).optString("aboutclinic").toString();
                    contact[i] = jArray.getJSONObject(i).optString("contact").toString();
                    emergncyno[i] = jArray.getJSONObject(i).optString("emergency_number").toString();
                    emaill[i] = jArray.getJSONObject(i).optString("email").toString();
                    url[i] = jArray.getJSONObject(i).optString("url").toString();
                    latitude[i] = jArray.getJSONObject(i).optString("latitude").toString();
                    longitude[i] = jArray.getJSONObject(i).optString("longitude").toString();
                    udate[i] = jArray.getJSONObject(i).optString("udate").toString();
                }
            } else {
                // On failure the hospital arrays keep their previous contents, or the empty
                // defaults before the first success.
                hpstatus = "0";
                hperror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return hpstatus;
    }

    /**
     * Reads department ids and names from "hospital_detail" into depid and departname, with len as
     * their length.
     */
    public static String depResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            depstatus = cmdObj.optString("status").toString();
            deperror = cmdObj.optString("error");
            if (depstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");
                // len is the count for depid and departname only.
                len = jArray.length();
                depid = new String[len];
                departname = new String[len];

                for (i = 0; i < len; i++) {
                    depid[i] = jArray.getJSONObject(i).optString("depid").toString();
                    departname[i] = jArray.getJSONObject(i).optString("department").toString();
                }
            } else {
                // deperror is read only before the check, so on failure it already holds the
                // reply's error text, and the department arrays are kept.
                depstatus = "0";
            }
        } catch (Exception e) {

        }
        return depstatus;
    }


    /**
     * Builds 16 doctor arrays from "clinic_details", decoding each "information" value from Base64
     * before storing it.
     */
    public static String parseDoctorList(String result) {

        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(result);

            drliststatus = cmdObj.optString("status").toString();
            drlisterror = cmdObj.optString("error");
            if (drliststatus.equals("1")) {
                // A missing "clinic_details" makes this call throw, leaving drliststatus at "1"
                // and the old doctor arrays in place.
                JSONArray jArray = cmdObj.getJSONArray("clinic_details");
                drlistlen = jArray.length();
                drid = new String[drlistlen];
                dronlineflag = new String[drlistlen];
                drcode = new String[drlistlen];
                drname = new String[drlistlen];
                specilization = new String[drlistlen];
                draddress = new String[drlistlen];
                drimage = new String[drlistlen];
                drinformation = new String[drlistlen];
                dremail = new String[drlistlen];
                drcontactnum = new String[drlistlen];
                drdept = new String[drlistlen];
                dreducation = new String[drlistlen];
                drclinicid = new String[drlistlen];
                dreducationtext = new String[drlistlen];
                dreducationflag = new String[drlistlen];
                drclinicname = new String[drlistlen];

                for (i = 0; i < drlistlen; i++) {
                    drid[i] = jArray.getJSONObject(i).optString("did").toString();
                    // The online flag comes from "request_flag" and the doctor code from
                    // "dridhis".
                    dronlineflag[i] = jArray.getJSONObject(i).optString("request_flag").toString();
                    drcode[i] = jArray.getJSONObject(i).optString("dridhis").toString();
                    drname[i] = jArray.getJSONObject(i).optString("name").toString();
                    specilization[i] = jArray.getJSONObject(i).optString("specialisation").toString();
                    draddress[i] = jArray.getJSONObject(i).optString("address").toString();
                    // Spaces in the image path become %20, so "dr one.jpg" becomes "dr%20one.jpg";
                    // other characters are left as sent.
                    drimage[i] = jArray.getJSONObject(i).optString("image").toString().replaceAll(" ","%20");
                    // the information field arrives Base64-encoded
                    String encodedStatus = jArray.getJSONObject(i).optString("information").toString();
                    // getBytes("UTF-8") can throw a checked UnsupportedEncodingException, which
                    // the outer catch absorbs; any exception raised at this step ends the loop,
                    // leaving later doctors' entries null.
                    byte[] decode = Base64.decode(encodedStatus.getBytes("UTF-8"));
                    // The decoded bytes are read back as text through the "UTF8" charset alias.
                    String decodedStatus = new String(decode, "UTF8");
                    drinformation[i] = decodedStatus;
                    dremail[i] = jArray.getJSONObject(i).optString("email").toString();
                    drcontactnum[i] = jArray.getJSONObject(i).optString("contactno").toString();
                    drdept[i] = jArray.getJSONObject(i).optString("department").toString();
                    dreducation[i] = jArray.getJSONObject(i).optString("education").toString();
                    // drclinicid takes "cid", the key that hpid uses in the hospital parsers.
                    drclinicid[i] = jArray.getJSONObject(i).optString("cid").toString();
                    dreducationflag[i] = jArray.getJSONObject(i).optString("education_flag").toString();
                    dreducationtext[i] = jArray.getJSONObject(i).optString("education_text").toString();
                    drclinicname[i] = jArray.getJSONObject(i).optString("clinicname").toString();
                }

            } else {
                // On failure all 16 doctor arrays keep the previous list.
                drliststatus = "0";
                drlisterror = cmdObj.optString("error");
            }

        } catch (Exception e) {

        }
        return drliststatus;
    }


    /**
     * Reads only the first "hospital_detail" entry into the scalar fields hspid, abtdes, abtphoto
     * and imageshow.
     */
    public static String aboutusResponse(String response) {
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            abtusstatus = cmdObj.optString("status").toString();
            abterror = cmdObj.optString("error");
            if (abtusstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");
                // abtlen is stored before index 0 is read, so it records the full array length
                // even when the array is empty.
                abtlen = jArray.length();
                // With an empty array, getJSONObject(0) throws: abtlen is already 0, abtusstatus
                // stays "1", and the four text fields keep their previous values.
                hspid = jArray.getJSONObject(0).optString("cid").toString();
                abtdes = jArray.getJSONObject(0).optString("aboutclinic").toString();
                // Spaces in the photo path become %20, as with the other image fields.
                abtphoto = jArray.getJSONObject(0).optString("photo").toString().replaceAll(" ", "%20");
                imageshow = jArray.getJSONObject(0).optString("image_show").toString();
            } else {
                // On failure abterror receives the reply's error and the about fields keep the
                // previous clinic's values.
                abtusstatus = "0";
                abterror = cmdObj.optString("error");
            }

        } catch (Exception e) {

        }
        return abtusstatus;
    }

    /**
     * Builds the country name list from the "country" array, reading the "country" key of each
     * entry; getCountryList returns it.
     */
    public static String countryResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            cntrystatus = cmdObj.optString("status").toString();
            cntryerror = cmdObj.optString("error");
            if (cntrystatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("country");
                cntrylistlen = jArray.length();
                cntryname = new String[cntrylistlen];


                for (i = 0; i < cntrylistlen; i++) {
                    // Each entry contributes only its name; no ids are kept, so the name string is
                    // the only handle a caller has.
                    cntryname[i] = jArray.getJSONObject(i).optString("country").toString();
                }
            } else {
                cntrystatus = "0";
                cntryerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return cntrystatus;
    }

    /**
     * Builds the state name list from the "state" array and "state" key; getStateList returns it
     * and statelistlen holds its length.
     */
    public static String stateResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            statestatus = cmdObj.optString("status").toString();
            stateerror = cmdObj.optString("error");
            if (statestatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("state");
                statelistlen = jArray.length();
                statename = new String[statelistlen];


                for (i = 0; i < statelistlen; i++) {
                    // A failure keeps the previous state list, so the list can belong to an
                    // earlier selection.
                    statename[i] = jArray.getJSONObject(i).optString("state").toString();
                }
            } else {
                statestatus = "0";
                stateerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return statestatus;
    }

    /**
     * Builds the city name list from the "city" array and "city" key; getCityList returns it.
     */
    public static String cityResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            citystatus = cmdObj.optString("status").toString();
            cityerror = cmdObj.optString("error");
            if (citystatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("city");
                citylistlen = jArray.length();
                cityname = new String[citylistlen];


                for (i = 0; i < citylistlen; i++) {
                    // Only the city name is kept per entry, with citylistlen as the count.
                    cityname[i] = jArray.getJSONObject(i).optString("city").toString();
                }
            } else {
                citystatus = "0";
                cityerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return citystatus;
    }

    /**
     * Fills five facility arrays from "hospital_facilities", counted by faclistlen.
     */
    public static String facilityResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            facstatus = cmdObj.optString("status").toString();
            facerror = cmdObj.optString("error");
            if (facstatus.equals("1")) {
                // The facility list key differs from the hospital_detail key the other hospital
                // replies use.
                JSONArray jArray = cmdObj.getJSONArray("hospital_facilities");
                faclistlen = jArray.length();
                facid = new String[faclistlen];
                facname = new String[faclistlen];
                facdescription = new String[faclistlen];
                facimage = new String[faclistlen];
                facfee = new String[faclistlen];

                for (i = 0; i < faclistlen; i++) {
                    facid[i] = jArray.getJSONObject(i).optString("fid").toString();
                    facname[i] = jArray.getJSONObject(i).optString("facilityname").toString();
                    // The description key is spelled "discription"; a reply using "description"
                    // gives "" for every entry.
                    facdescription[i] = jArray.getJSONObject(i).optString("discription").toString();
                    // Facility image paths get spaces replaced with %20.
                    facimage[i] = jArray.getJSONObject(i).optString("image").toString().replaceAll(" ","%20");
                    // The fee is kept as the server's string, with no number parsing.
                    facfee[i] = jArray.getJSONObject(i).optString("fee").toString();
                }
            } else {
                facstatus = "0";
                facerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return facstatus;
    }


    /**
     * Fills the five offr arrays from "hospital_detail"; getdiscountResponse fills the same arrays
     * and offrstatus, so the offr getters show whichever ran last.
     */
    public static String offerResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            offrstatus = cmdObj.optString("status").toString();
            offrerror = cmdObj.optString("error");
            if (offrstatus.equals("1")) {
                // A missing array throws before reallocation, so offrstatus stays "1" and the
                // previous offers remain.
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");
                offrlstlen = jArray.length();
                offrid = new String[offrlstlen];
                offrhsid = new String[offrlstlen];
                offrtitle = new String[offrlstlen];
                offrdes = new String[offrlstlen];
                offrImg = new String[offrlstlen];

                for (i = 0; i < offrlstlen; i++) {
                    offrid[i] = jArray.getJSONObject(i).optString("oid").toString();
                    offrhsid[i] = jArray.getJSONObject(i).optString("cid").toString();
                    offrtitle[i] = jArray.getJSONObject(i).optString("title").toString();
                    offrdes[i] = jArray.getJSONObject(i).optString("offer_details").toString();
                    // offer_image is stored as sent here, without the %20 replacement most image
                    // fields get.
                    offrImg[i] = jArray.getJSONObject(i).optString("offer_image").toString();
                }
            } else {
                offrstatus = "0";
                offrerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return offrstatus;
    }

    /**
     * Takes the hospital id and emergency number from the first "hospital_detail" entry into
     * hspidd and hspno.
     */
    public static String numberResponse(String response) {

        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            nostatus = cmdObj.optString("status").toString();
            noerror = cmdObj.optString("error");
            if (nostatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");

                // An empty array makes getJSONObject(0) throw, so nostatus stays "1" while hspidd
                // and hspno keep their earlier values.
                hspidd = jArray.getJSONObject(0).optString("cid").toString();
                hspno = jArray.getJSONObject(0).optString("emergency_number").toString();
            } else {
                nostatus = "0";
                noerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return nostatus;
    }

    /**
     * Fills seven insurance arrays from "insurance", counted by inslen.
     */
    public static String insuranceResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            insstatus = cmdObj.optString("status").toString();
            inserror = cmdObj.optString("error");
            if (insstatus.equals("1")) {
                // Any exception before the loop leaves the old insurance arrays and inslen
                // consistent with each other.
                JSONArray jArray = cmdObj.getJSONArray("insurance");
                inslen = jArray.length();
                insid = new String[inslen];
                insuid = new String[inslen];
                inscusid = new String[inslen];
                inscid = new String[inslen];
                inscompany = new String[inslen];
                inscontact = new String[inslen];
                insremarks = new String[inslen];

                for (i = 0; i < inslen; i++) {
                    insid[i] = jArray.getJSONObject(i).optString("insurance_id").toString();
                    insuid[i] = jArray.getJSONObject(i).optString("uid").toString();
                    inscusid[i] = jArray.getJSONObject(i).optString("cusid").toString();
                    inscid[i] = jArray.getJSONObject(i).optString("cid").toString();
                    // The company name key is "in_company".
                    inscompany[i] = jArray.getJSONObject(i).optString("in_company").toString();
                    inscontact[i] = jArray.getJSONObject(i).optString("contact").toString();
                    insremarks[i] = jArray.getJSONObject(i).optString("remarks").toString();
                }
            } else {
                insstatus = "0";
                inserror = cmdObj.optString("error");
            }

        } catch (Exception e) {

        }
        return insstatus;
    }

    /* HEALTH NEWS */
    public static String newsResponse(String response) {

        // Fills nine news arrays from the "Latest news" array, a key that contains a space; nwslen
        // is their shared length.
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            nwsstatus = cmdObj.optString("status").toString();
            nwserror = cmdObj.optString("error");
            if (nwsstatus.equals("1")) {
                // org.json matches the key exactly, space included, so "Latest_news" or "latest
                // news" would throw here.
                JSONArray jArray = cmdObj.getJSONArray("Latest news");
                nwslen = jArray.length();
                nwsid = new String[nwslen];
                nwcusid = new String[nwslen];
                nwuid = new String[nwslen];
                news = new String[nwslen];
                nwsimage = new String[nwslen];
                nwsdate = new String[nwslen];
                nwsupadaterid = new String[nwslen];
                nwsupadaterdate = new String[nwslen];
                nwshead = new String[nwslen];


                for (i = 0; i < nwslen; i++) {
                    nwsid[i] = jArray.getJSONObject(i).optString("news_id").toString();
                    nwcusid[i] = jArray.getJSONObject(i).optString("cusid").toString();
                    nwuid[i] = jArray.getJSONObject(i).optString("uid").toString();
                    news[i] = jArray.getJSONObject(i).optString("news").toString();
                    // News image paths get spaces replaced with %20.
                    nwsimage[i] = jArray.getJSONObject(i).optString("news_image").toString().replaceAll(" ","%20");
                    nwsdate[i] = jArray.getJSONObject(i).optString("date").toString();
                    nwsupadaterid[i] = jArray.getJSONObject(i).optString("updater_id").toString();
                    nwsupadaterdate[i] = jArray.getJSONObject(i).optString("update_date").toString();
                    // nwshead is filled here; the newshead, newsdesc and news_id fields are not
                    // filled by any parse method in this class.
                    nwshead[i] = jArray.getJSONObject(i).optString("newshead").toString();
                }
            } else {
                // Failure keeps the previous news arrays, and nwserror takes the reply's error.
                nwsstatus = "0";
                nwserror = cmdObj.optString("error");

            }
        } catch (Exception e) {

        }
        return nwsstatus;
    }

    /**
     * Reads app configuration into scalar fields (access code, two version numbers, promo values
     * and four upgrade flags) under the hpstatus and hperror used by the hospital parsers.
     */
    public static String versionResponse(String response) {
        JSONObject cmdObj;
        try {
            cmdObj = new JSONObject(response);

            hpstatus = cmdObj.optString("status").toString();
            hperror = cmdObj.optString("error");
            if (hpstatus.equals("1")) {
                // accesscode is a single app-wide value, unlike the per-client and per-login
                // access code arrays.
                accesscode = cmdObj.optString("accesscode").toString();
                // optInt gives 0 for a missing or non-numeric "app_version" and converts a numeric
                // string, so "12" becomes 12.
                versioncode = cmdObj.optInt("app_version");
                userappversiion= cmdObj.optInt("userappversion");
                // The promo code and advert amount use optString without a default, so a missing
                // key stores "".
                removeadv_promocode=cmdObj.optString("removeadv_promocode");
                advtamount=cmdObj.optString("advtamount");
                // The four upgrade flags come from "upgrade_check", "offers_upgradechk",
                // "show_upgrademenu" and "task_upgradechk" as raw strings.
                upgrade = cmdObj.optString("upgrade_check").toString();
                upgradenew = cmdObj.optString("offers_upgradechk").toString();
                upgrademenu = cmdObj.optString("show_upgrademenu").toString();
                taskupgrade = cmdObj.optString("task_upgradechk").toString();
            } else {
                // Because hpstatus is shared with the hospital parsers, this failure also
                // overwrites the status their last reply left.
                hpstatus = "0";
                hperror = cmdObj.optString("error");
            }

        } catch (Exception e) {

        }
        return hpstatus;
    }



    /**
     * Returns the about text that aboutusResponse took from the first hospital_detail entry; it is
     * null before any successful about reply.
     */
    public static String getAbtDescription(){

        return abtdes;
    }


    /**
     * Returns the per-hospital aboutclinic array, the same one getHospAboutClinic returns; it
     * starts as an empty array, not null.
     */
    public static String[] getAboutclinic(){

        return aboutclinic;
    }

    /**
     * Fills six tips arrays from "hospital_tips"; tipslen is also overwritten by offersResponse
     * and suboffersResponse, so getTipslen matches these arrays only until one of those runs.
     */
    public static String tipsResponse(String jsonString) {
        JSONObject tipsjObj = null;
        JSONArray tips = null;
        try {


            tipsjObj = new JSONObject(jsonString);

            tipsstatus = tipsjObj.optString("status").toString();
            tipserror = tipsjObj.optString("error");
            if (tipsstatus.equals("1")) {
                tips = tipsjObj.getJSONArray("hospital_tips");
                // tipslen is set before the arrays are sized, and each tips array gets exactly
                // that length.
                tipslen = tips.length();
                tipssid = new String[tipslen];
                tipscusid = new String[tipslen];
                tipstype = new String[tipslen];
                tipsimage = new String[tipslen];
                tipshead = new String[tipslen];
                tipsdesc = new String[tipslen];


                for (int i = 0; i < tipslen; i++) {

                    tipssid[i] = tips.getJSONObject(i).optString("tips_id").toString();
                    tipscusid[i] = tips.getJSONObject(i).optString("cusid").toString();
                    // Each tip keeps a "type" string beside its title, image and text, so callers
                    // can group tips by comparing that string.
                    tipstype[i] = tips.getJSONObject(i).optString("type").toString();
                    tipshead[i] = tips.getJSONObject(i).optString("title").toString();
                    // spaces in image paths are encoded for use in URLs
                    tipsimage[i] = tips.getJSONObject(i).optString("image").toString().replaceAll(" ", "%20");
                    // The tip body comes from "t_desc".
                    tipsdesc[i] = tips.getJSONObject(i).optString("t_desc").toString();
                }
            } else {
                // On failure the previous tips stay in their arrays, though tipslen may already
                // belong to an offer list.
                tipsstatus = "0";
                tipserror = tipsjObj.optString("error");
            }
        } catch (Exception e2) {
        }

        return tipsstatus;
    }

    /**
     * Fills 18 offer arrays from "offer_details", sized by tipslen; suboffersResponse writes the
     * same arrays except suboffer.
     */
    public static String offersResponse(String jsonString) {
        JSONObject offerjObj = null;
        JSONArray offer = null;
        try {


            offerjObj = new JSONObject(jsonString);

            offersstatus = offerjObj.optString("status").toString();
            offerserror = offerjObj.optString("error");
            if (offersstatus.equals("1")) {
                offer = offerjObj.getJSONArray("offer_details");
                // This tipslen value also becomes what getTipslen returns, even though the tips
                // arrays are not resized.
                tipslen = offer.length();
                oid = new String[tipslen];
                ocusid = new String[tipslen];
                countryo = new String[tipslen];
                sellingprice1 = new String[tipslen];
                ofbokfee = new String[tipslen];
                ofconvientfee = new String[tipslen];
                disc = new String[tipslen];
                startd = new String[tipslen];
                // suboffer is allocated and filled only here, so after suboffersResponse it keeps
                // the length of the last offer list; for example, 4 offers followed by 2
                // sub-offers leave suboffer at 4 entries with tipslen at 2.
                suboffer = new String[tipslen];
                endd = new String[tipslen];
                vendtele = new String[tipslen];
                vendcell = new String[tipslen];
                vendemail = new String[tipslen];
                vendname = new String[tipslen];
                vendprson = new String[tipslen];
                otitile = new String[tipslen];
                odetail = new String[tipslen];
                oimage = new String[tipslen];

                for (int i = 0; i < tipslen; i++) {

                    oid[i] = offer.getJSONObject(i).optString("oid").toString();
                    ocusid[i] = offer.getJSONObject(i).optString("cusid").toString();
                    countryo[i] = offer.getJSONObject(i).optString("country").toString();
                    // Prices and fees stay strings: sellingprice, discountedprice, bookingfee and
                    // conveniencefee go to sellingprice1, disc, ofbokfee and ofconvientfee.
                    sellingprice1[i] = offer.getJSONObject(i).optString("sellingprice").toString();
                    disc[i] = offer.getJSONObject(i).optString("discountedprice").toString();
                    ofbokfee[i] = offer.getJSONObject(i).optString("bookingfee").toString();
                    ofconvientfee[i] = offer.getJSONObject(i).optString("conveniencefee").toString();


                    disc[i] = offer.getJSONObject(i).optString("discountedprice").toString();


                    startd[i] = offer.getJSONObject(i).optString("startdate").toString();
                    suboffer[i] = offer.getJSONObject(i).optString("suboffer").toString();
                    endd[i] = offer.getJSONObject(i).optString("enddate").toString();
                    vendtele[i] = offer.getJSONObject(i).optString("vendor_telephone").toString();
                    vendcell[i] = offer.getJSONObject(i).optString("vendor_cell").toString();
                    vendemail[i] = offer.getJSONObject(i).optString("vendor_email").toString();
                    vendname[i] = offer.getJSONObject(i).optString("vendorname").toString();
                    vendprson[i] = offer.getJSONObject(i).optString("vendorcontactperson").toString();
                    otitile[i] = offer.getJSONObject(i).optString("title").toString();
                    // odetail and otitile hold the offer's "offer_details" and "title"; the same
                    // key name "offer_details" also names the outer array.
                    odetail[i] = offer.getJSONObject(i).optString("offer_details").toString();

                    // Offer image paths get spaces replaced with %20 here, unlike the offr arrays.
                    oimage[i] = offer.getJSONObject(i).optString("offer_image").toString().replaceAll(" ", "%20");


                }
            } else {
                offersstatus = "0";
                offerserror = offerjObj.optString("error");
            }
        } catch (Exception e2) {
        }

        return offersstatus;
    }

    /**
     * Reads "suboffer_details" into the shared offer fields, so after it succeeds the offer
     * getters describe sub-offers rather than offers.
     */
    public static String suboffersResponse(String jsonString) {
        JSONObject suboffjObj = null;
        JSONArray suboffers = null;

        try {


            suboffjObj = new JSONObject(jsonString);

            suboffersstatus = suboffjObj.optString("status").toString();
            subofferserror = suboffjObj.optString("error");
            if (suboffersstatus.equals("1")) {
                suboffers = suboffjObj.getJSONArray("suboffer_details");
                // tipslen now holds the sub-offer count, and getTipslen returns it.
                tipslen = suboffers.length();
                oid = new String[tipslen];
                ocusid = new String[tipslen];
                countryo = new String[tipslen];
                sellingprice1 = new String[tipslen];
                ofbokfee = new String[tipslen];
                ofconvientfee = new String[tipslen];
                disc = new String[tipslen];
                startd = new String[tipslen];

                endd = new String[tipslen];
                vendtele = new String[tipslen];
                vendcell = new String[tipslen];
                vendemail = new String[tipslen];
                vendname = new String[tipslen];
                vendprson = new String[tipslen];
                otitile = new String[tipslen];
                odetail = new String[tipslen];
                oimage = new String[tipslen];

                for (int i = 0; i < tipslen; i++) {

                    // Sub-offer ids come from "subofferid" into the same oid array that
                    // getOfferssid returns.
                    oid[i] = suboffers.getJSONObject(i).optString("subofferid").toString();
                    ocusid[i] = suboffers.getJSONObject(i).optString("cusid").toString();
                    countryo[i] = suboffers.getJSONObject(i).optString("country").toString();
                    sellingprice1[i] = suboffers.getJSONObject(i).optString("sellingprice").toString();
                    ofbokfee[i] = suboffers.getJSONObject(i).optString("bookingfee").toString();
                    ofconvientfee[i] = suboffers.getJSONObject(i).optString("conveniencefee").toString();

                    disc[i] = suboffers.getJSONObject(i).optString("discountedprice").toString();


                    startd[i] = suboffers.getJSONObject(i).optString("startdate").toString();

                    endd[i] = suboffers.getJSONObject(i).optString("enddate").toString();
                    vendtele[i] = suboffers.getJSONObject(i).optString("vendor_telephone").toString();
                    vendcell[i] = suboffers.getJSONObject(i).optString("vendor_cell").toString();
                    vendemail[i] = suboffers.getJSONObject(i).optString("vendor_email").toString();
                    vendname[i] = suboffers.getJSONObject(i).optString("vendorname").toString();
                    vendprson[i] = suboffers.getJSONObject(i).optString("vendorcontactperson").toString();
                    otitile[i] = suboffers.getJSONObject(i).optString("title").toString();
                    // Details and image come from "suboffer_details" and "suboffer_image" rather
                    // than the offer keys.
                    odetail[i] = suboffers.getJSONObject(i).optString("suboffer_details").toString();

                    // Spaces in sub-offer image paths become %20.
                    oimage[i] = suboffers.getJSONObject(i).optString("suboffer_image").toString().replaceAll(" ", "%20");


                }
            } else {
                suboffersstatus = "0";
                subofferserror = suboffjObj.optString("error");
            }
        } catch (Exception e2) {
        }

        return suboffersstatus;
    }
    /**
     * Reads tour entries into four arrays with one slot per entry, and into four lists that keep
     * only entries with a non-empty video or image.
     */
    public static String TourResponse(String jsonString) {
        JSONObject tourjObj = null;
        JSONArray tours = null;


        try {

            tourjObj = new JSONObject(jsonString);
            tourstatus = tourjObj.optString("status").toString();
            tourerror = tourjObj.optString("error");
            if (tourstatus.equals("1")) {

                // Any exception before the lists are cleared leaves both the arrays and the lists
                // from the previous tour reply.
                tours = tourjObj.getJSONArray("hospital_detail");
                tourlistlen = tours.length();
                tourimage = new String[tourlistlen];
                videos = new String[tourlistlen];
                videoimage = new String[tourlistlen];
                videoname = new String[tourlistlen];

                // The lists are cleared before refilling so repeated replies do not pile up; they
                // remain the same list objects, so a caller holding one sees the new contents.
                videoNum=0;
                videos2.clear();
                videoimage2.clear();
                videoname2.clear();
                tourimage2.clear();

                // the lists collect only entries with a non-empty video or image
                for (int i = 0; i < tourlistlen; i++) {
                    // For entries whose videos are "a.mp4", "" and "c.mp4", videos2 ends with two
                    // items while videos keeps three, with "" in the middle.
                    if(!tours.getJSONObject(i).optString("video").toString().equals("")){
                        videos2.add(tours.getJSONObject(i).optString("video").toString());
                        // videoimage2 and videoname2 are added together with videos2, so index j
                        // of the three lists names one video; those indexes do not line up with
                        // tourimage2 or with the arrays.
                        videoimage2.add(tours.getJSONObject(i).optString("video_image").toString());
                        videoname2.add(tours.getJSONObject(i).optString("video_title").toString());

                    }if(!tours.getJSONObject(i).optString("images").toString().replaceAll(" ", "%20").equals("")){
                    // Replacing spaces cannot turn a non-empty path into "", so the test is a
                    // plain emptiness check on "images".
                    tourimage2.add(tours.getJSONObject(i).optString("images").toString().replaceAll(" ", "%20"));
                    }
                    // The arrays keep every entry, empty strings included, so tourimage[i] and
                    // videos[i] still match entry i of hospital_detail.
                    tourimage[i] = tours.getJSONObject(i).optString("images").toString().replaceAll(" ","%20");
                    videoimage[i] = tours.getJSONObject(i).optString("video_image").toString();
                    videoname[i] = tours.getJSONObject(i).optString("video_title").toString();
                    videos[i] = tours.getJSONObject(i).optString("video").toString();


                }

            } else {
                tourstatus = "0";
                tourerror = tourjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return tourstatus;
    }

    /**
     * Stores status and error as sent, with no rewrite to "0", so the return value can be "" when
     * the key is absent; getFixerror returns the error.
     */
    public static String fixResponse(String jsonString) {

        JSONObject fixjObj = null;


        try {
            fixjObj = new JSONObject(jsonString);

            fixstatus = fixjObj.optString("status").toString();
            fixerror = fixjObj.optString("error");
        } catch (Exception e2) {
        }

        // If the JSON does not parse, fixstatus keeps the previous reply's value, possibly null
        // before any reply.
        return fixstatus;

    }

    /**
     * Parses hospital details into 28 parallel arrays, all sized hplen.
     */
    public static String hospitalResponse2(String jsonString) {
        // Reads hospital_detail like pharmacyResponse and adds distance, two address lines, three
        // social links and an image-show flag; both methods reallocate the shared 21 arrays, so
        // the hospital getters show the last of the two.
        JSONObject hpjObj = null;
        JSONArray hp = null;


        try {


            hpjObj = new JSONObject(jsonString);

            hpstatus = hpjObj.optString("status").toString();
            hperror = hpjObj.optString("error");
            if (hpstatus.equals("1")) {
                // A missing hospital_detail throws before anything is reallocated, so hpstatus
                // stays "1" and every hospital array keeps its earlier contents.
                hp = hpjObj.getJSONArray("hospital_detail");
                hplen = hp.length();
                hpid = new String[hplen];
                cusid = new String[hplen];
                uid = new String[hplen];
                clincflag = new String[hplen];
                clincname = new String[hplen];
                countryy = new String[hplen];
                state = new String[hplen];
                cityy = new String[hplen];
                area = new String[hplen];
                gmap = new String[hplen];
                fid = new String[hplen];
                dep = new String[hplen];
                photo = new String[hplen];
                aboutclinic = new String[hplen];
                contact = new String[hplen];
                emergncyno = new String[hplen];
                emaill = new String[hplen];
                url = new String[hplen];
                latitude = new String[hplen];
                longitude = new String[hplen];
                udate = new String[hplen];
                // distance, address1, address2, facebooklink, twitterlink, googlelink and
                // hpimageshow are set only by this parser, so after pharmacyResponse they may have
                // a different length from hplen.
                distance = new String[hplen];
                address1 = new String[hplen];
                address2 = new String[hplen];
                facebooklink = new String[hplen];
                twitterlink = new String[hplen];
                googlelink = new String[hplen];
                hpimageshow = new String[hplen];

                for (int i = 0; i < hplen; i++) {

                    hpid[i] = hp.getJSONObject(i).optString("cid").toString();
                    cusid[i] = hp.getJSONObject(i).optString("cusid").toString();
                    uid[i] = hp.getJSONObject(i).optString("uid").toString();
                    clincflag[i] = hp.getJSONObject(i).optString("clinic_flag").toString();
                    clincname[i] = hp.getJSONObject(i).optString("clinicname").toString();
                    countryy[i] = hp.getJSONObject(i).optString("country").toString();
                    state[i] = hp.getJSONObject(i).optString("state").toString();
                    cityy[i] = hp.getJSONObject(i).optString("city").toString();
                    area[i] = hp.getJSONObject(i).optString("area").toString();
                    gmap[i] = hp.getJSONObject(i).optString("gmap").toString();
                    fid[i] = hp.getJSONObject(i).optString("fid").toString();
                    dep[i] = hp.getJSONObject(i).optString("departments").toString();
                    photo[i] = hp.getJSONObject(i).optString("photo").toString();
                    aboutclinic[i] = hp.getJSONObject(i).optString("aboutclinic").toString();
                    contact[i] = hp.getJSONObject(i).optString("contact").toString();
                    emergncyno[i] = hp.getJSONObject(i).optString("emergency_number").toString();
                    emaill[i] = hp.getJSONObject(i).optString("email").toString();
                    url[i] = hp.getJSONObject(i).optString("url").toString();
                    latitude[i] = hp.getJSONObject(i).optString("latitude").toString();
                    longitude[i] = hp.getJSONObject(i).optString("longitude").toString();

                    udate[i] = hp.getJSONObject(i).optString("udate").toString();
                    // distance is stored as the server's string; nothing here parses it as a
                    // number or sorts by it.
                    distance[i] = hp.getJSONObject(i).optString("distance").toString();
                    // address1 and address2 start as null, unlike the 21 shared hospital arrays
                    // that begin empty, so their getters return null until this parser succeeds.
                    address1[i] = hp.getJSONObject(i).optString("address1").toString();
                    address2[i] = hp.getJSONObject(i).optString("address2").toString();
                    // The per-hospital keys "fb", "twitter" and "google" go into the arrays that
                    // getFacebook, getTwitter and getGoogle return, while infoResponse stores
                    // app-wide links under the same keys in scalar fields.
                    facebooklink[i] = hp.getJSONObject(i).optString("fb").toString();
                    twitterlink[i] = hp.getJSONObject(i).optString("twitter").toString();
                    googlelink[i] = hp.getJSONObject(i).optString("google").toString();
                    // hpimageshow keeps each hospital's "image_show" flag; getAbtImageShow holds
                    // the about reply's copy for the first hospital only.
                    hpimageshow[i] = hp.getJSONObject(i).optString("image_show").toString();

                }
            } else {
                hpstatus = "0";
                hperror = hpjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return hpstatus;

    }

    /**
     * Fills alldepid and alldepartname from "list_departments"; on failure listerror takes the
     * reply's error, and on success it is not touched.
     */
    public static String AllDepResponse(String jsonString) {
        JSONObject allDepjObj = null;
        JSONArray department_list = null;


        try {
            allDepjObj = new JSONObject(jsonString);

            lststatus = allDepjObj.optString("status").toString();

            if (lststatus.equals("1")) {

                // The list key is "list_departments", unlike depResponse, which reads departments
                // from "hospital_detail".
                department_list = allDepjObj.getJSONArray("list_departments");
                deplistlen = department_list.length();
                alldepid = new String[deplistlen];
                alldepartname = new String[deplistlen];

                for (int i = 0; i < deplistlen; i++) {

                    alldepid[i] = department_list.getJSONObject(i).optString("depid").toString();
                    alldepartname[i] = department_list.getJSONObject(i).optString("department").toString();

                }

            } else {
                // A failure keeps the previous department list and deplistlen together.
                lststatus = "0";
                listerror = allDepjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return lststatus;

    }

    /**
     * Replaces the listing object with the reply's "listing" object, then copies eight of its
     * values into scalar fields.
     */
    public static String infoResponse(String jsonString) {
        JSONObject infojObj = null;

        try {

            infojObj = new JSONObject(jsonString);

            infostatus = infojObj.optString("status").toString();


            if (infostatus.equals("1")) {

                // getJSONObject throws if "listing" is missing or is not an object; infostatus
                // then stays "1" and listing keeps its previous object.
                listing = infojObj.getJSONObject("listing");
                // The clinic and pharmacy listing values are kept as raw strings from
                // "clinic_listing" and "pharmacy_listing".
                cliniclist = listing.optString("clinic_listing").toString();
                pharmacylist = listing.optString("pharmacy_listing").toString();
                // The app logo path comes from the "logo" key and is stored without space
                // replacement.
                image = listing.optString("logo").toString();

                // These three are app-wide links, distinct from the per-hospital link arrays of
                // hospitalResponse2.
                facebook = listing.optString("fb").toString();
                twitter = listing.optString("twitter").toString();
                google = listing.optString("google").toString();
                docaddress = listing.optString("finddoctor_address").toString();

                // "department_flag" is stored as docdepflag, beside the "finddoctor_address" value
                // in docaddress.
                docdepflag = listing.optString("department_flag").toString();



            } else {
                // A failed status leaves listing and the eight copied fields as they were after
                // the last success.
                infostatus = "0";


            }
        } catch(Exception e2){
        }

        return  infostatus;
    }

        /**
         * Fills clinicid and clinicname from "hospital_detail"; this reply's error text is not
         * stored.
         */
        public static String clinicResponse(String jsonString) {
    JSONObject clinicjObj = null;
    JSONArray clinic = null;


        try {

            clinicjObj = new JSONObject(jsonString);

            clinicstatus = clinicjObj.optString("status").toString();


            if (clinicstatus.equals("1")) {
                clinic = clinicjObj.getJSONArray("hospital_detail");
                cliniclistlen = clinic.length();
                clinicid = new String[cliniclistlen];
                clinicname = new String[cliniclistlen];


                for (int i = 0; i < cliniclistlen; i++) {

                    // Each clinic keeps only its "cid" and "clinicname", at the same index.
                    clinicid[i] = clinic.getJSONObject(i).optString("cid").toString();
                    clinicname[i] = clinic.getJSONObject(i).optString("clinicname").toString();

                }



            } else {
                // With a failed status, the clinic arrays keep the previous list.
                clinicstatus = "0";


            }
        } catch(Exception e2){
        }

        return  clinicstatus;

    }


    /**
     * Stores status, message and error with no rewrite; versioncodeResponse writes the same three
     * fields, so getPasswordMessage and getPasswordError describe whichever of the two ran last.
     */
    public static String forgotResponse(String jsonString) {

        JSONObject forgotjObj = null;


        try {
            forgotjObj = new JSONObject(jsonString);

            pwdstatus = forgotjObj.optString("status").toString();
            // "message" and "error" are both kept, so a caller can show either one whatever the
            // status.
            passMsg = forgotjObj.optString("message");
            passError = forgotjObj.optString("error");
        } catch (Exception e2) {
        }

        return pwdstatus;

    }
    /**
     * Fills the password fields pwdstatus, passMsg and passError exactly as forgotResponse does.
     */
    public static String versioncodeResponse(String jsonString) {

        JSONObject vercodejObj = null;


        try {
            vercodejObj = new JSONObject(jsonString);

            // Because pwdstatus is shared, this reply's status replaces the one a password reset
            // left.
            pwdstatus = vercodejObj.optString("status").toString();
            passMsg = vercodejObj.optString("message");
            passError = vercodejObj.optString("error");
        } catch (Exception e2) {
        }

        return pwdstatus;

    }

    /**
     * Reads the promo status into promostatus, copies it to offrstatus, and on "1" fills the five
     * offr arrays from "hospital_detail" as offerResponse does.
     */
    public static String getdiscountResponse(String jsonString) {

        JSONObject offrjObj = null;
        JSONArray offrjson = null;


        try {


            offrjObj = new JSONObject(jsonString);

            // promostatus keeps the raw value from the reply even when it is not "1".
            promostatus = offrjObj.optString("status").toString();
            // promoerror holds the error text of this reply.
            promoerror = offrjObj.optString("error");


            // Through this copy, a successful reply leaves both promostatus and offrstatus at "1";
            // on failure only offrstatus becomes "0", so a status of "2" stays "2" in promostatus.
            if ((offrstatus = promostatus).equals("1")) {

                // The offr arrays are shared with offerResponse, so after this call getOffrTitle
                // returns these discounted offers.
                offrjson = offrjObj.getJSONArray("hospital_detail");
                offrlstlen = offrjson.length();

                offrid = new String[offrlstlen];
                offrhsid = new String[offrlstlen];
                offrtitle = new String[offrlstlen];
                offrdes = new String[offrlstlen];
                offrImg = new String[offrlstlen];


                for (int i = 0; i < offrlstlen; i++) {

                    offrid[i] = offrjson.getJSONObject(i).optString("oid").toString();
                    offrhsid[i] = offrjson.getJSONObject(i).optString("cid").toString();
                    offrtitle[i] = offrjson.getJSONObject(i).optString("title").toString();
                    offrdes[i] = offrjson.getJSONObject(i).optString("offer_details").toString();
                    offrImg[i] = offrjson.getJSONObject(i).optString("offer_image").toString();
                }

            } else {
                // On failure offrerror, not promoerror, receives the error read again, though both
                // end with the same text.
                offrstatus = "0";
                offrerror = offrjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        // Returns offrstatus rather than promostatus, so a failed reply yields "0" here even while
        // getPromostatus still shows the raw value.
        return offrstatus;
    }   public static String validatepromoresponse(String jsonString) {

        // On status "1" stores the "discountper" value as a string in prmodiscount; the prmo
        // fields are separate from promostatus and promoerror.
        JSONObject prmojObj = null;



        try {


            prmojObj = new JSONObject(jsonString);

            prmostatus = prmojObj.optString("status").toString();
            prmoerror = prmojObj.optString("error");


            if (prmostatus.equals("1")) {

                // The discount stays a string, so a caller must parse it before doing arithmetic;
                // on failure prmodiscount keeps the previous value.
                prmodiscount = prmojObj.optString("discountper").toString();

            } else {
                prmostatus = "0";
                prmoerror = prmojObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return prmostatus;
    }
    /**
     * Keeps the outcome of a payment-promo update in addupdatestatus and adderror, with any status
     * other than "1" rewritten as "0".
     */
    public static String updatepaymentpromoresponse(String jsonString) {

        JSONObject upddjObj = null;



        try {


            upddjObj = new JSONObject(jsonString);

            addupdatestatus = upddjObj.optString("status").toString();
            adderror = upddjObj.optString("error");


            if (!addupdatestatus.equals("1")) {
                addupdatestatus = "0";
                adderror = upddjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return addupdatestatus;
    }

    /**
     * Status-only parse for booking an offer, stored in offerbookstatus and offerbookerror, which
     * setOfferbookstatus and setOfferbookerror can also reset.
     */
    public static String offerbookingresponse(String jsonString) {

        JSONObject offbookjObj = null;



        try {


            offbookjObj = new JSONObject(jsonString);

            offerbookstatus = offbookjObj.optString("status").toString();
            offerbookerror = offbookjObj.optString("error");


            if (!offerbookstatus.equals("1")) {
                offerbookstatus = "0";
                offerbookerror = offbookjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return offerbookstatus;
    }

    /**
     * Error text from the last about reply; on success it is "" when the reply had no error key.
     */
    public static String getAbtError() {
        return abterror;
    }

    /**
     * Hospital id from the "cid" of the first about entry.
     */
    public static String getAbtHspId() {
        return hspid;
    }

    /**
     * The "image_show" flag from the first about entry.
     */
    public static String getAbtImageShow() {
        return imageshow;
    }

    /**
     * The about photo path with spaces already replaced by %20.
     */
    public static String getAbtPhoto() {
        return abtphoto;
    }

    /**
     * null until versionResponse succeeds once.
     */
    public static String getAccesscode() {
        return accesscode;
    }

    /**
     * Shared by the add-asset and edit-asset parsers, so it returns the error of whichever ran
     * last.
     */
    public static String getAddasseterror() {
        return addasseterror;
    }

    /**
     * "1" or "0" from the last add or edit asset reply, or a value set through setAddassetstatus.
     */
    public static String getAddassetstatus() {
        return addassetstatus;
    }

    public static String getAddbrancherror() {
        return addbrancherror;
    }

    public static String getAddbranchstatus() {
        return addbranchstatus;
    }

    public static String getAddclienterror() {
        return addclienterror;
    }

    public static String getAddclientstatus() {
        return addclientstatus;
    }

    public static String getAddcustomererror() {
        return addcustomererror;
    }

    public static String getAddcustomerstatus() {
        return addcustomerstatus;
    }

    /**
     * The error from updatepaymentpromoresponse.
     */
    public static String getAdderror() {
        return adderror;
    }

    public static String getAddmsgerror() {
        return addmsgerror;
    }

    public static String getAddmsgstatus() {
        return addmsgstatus;
    }

    /**
     * Filled only by hospitalResponse2 from "address1"; null before that parser succeeds.
     */
    public static String[] getAddress1() {
        return address1;
    }

    /**
     * Filled only by hospitalResponse2 from "address2"; null before that parser succeeds.
     */
    public static String[] getAddress2() {
        return address2;
    }

    /**
     * Status of the last payment-promo update, "1" or "0".
     */
    public static String getAddupdatestatus() {
        return addupdatestatus;
    }

    public static String getAddusererror() {
        return addusererror;
    }

    public static String getAdduserstatus() {
        return adduserstatus;
    }

    public static String getAddworkgrouperror() {
        return addworkgrouperror;
    }

    public static String getAddworkgroupstatus() {
        return addworkgroupstatus;
    }

    /**
     * From versionResponse's "advtamount"; "" when the key was missing.
     */
    public static String getAdvtamount() {
        return advtamount;
    }

    /**
     * Department ids from AllDepResponse, at the same indexes as getAllDepName.
     */
    public static String[] getAllDepId() {
        return alldepid;
    }

    public static String[] getAllDepName() {
        return alldepartname;
    }

    /**
     * Per-login "allow_msg" values from parseRegisterResponse.
     */
    public static String[] getAllow_msg_status() {
        return allow_msg_status;
    }

    public static String[] getAlter() {
        return alter;
    }

    public static String[] getApp_username() {
        return app_username;
    }

    public static String[] getAppsbooking_fee() {
        return appsbooking_fee;
    }

    public static String getArchivestatuserror() {
        return archivestatuserror;
    }

    public static String getArchivestatusstatus() {
        return archivestatusstatus;
    }

    /**
     * The login reply's "asset_label"; the client list keeps its own copy in assetlabel.
     */
    public static String[] getAsset_label() {
        return asset_label;
    }

    /**
     * Client ids of the assets in the last asset-view reply.
     */
    public static String[] getAssetclientid() {
        return assetclientid;
    }

    /**
     * Asset names from parseworkgroupresponse's "assets" array, paired by index with getAssetid.
     */
    public static String[] getAssetdesc() {
        return assetdesc;
    }

    public static String getAsseterror() {
        return asseterror;
    }

    /**
     * Asset ids from the filter-fields reply, paired with getAssetfname and counted by astflen.
     */
    public static String[] getAssetfid() {
        return assetfid;
    }

    public static String[] getAssetfname() {
        return assetfname;
    }

    /**
     * Asset ids from parseworkgroupresponse, or whatever setAssetid stored.
     */
    public static String[] getAssetid() {
        return assetid;
    }

    public static String[] getAssetidate() {
        return assetidate;
    }

    /**
     * Client-list "asset_label" values from parseclientresponse, one per client.
     */
    public static String[] getAssetlabel() {
        return assetlabel;
    }

    /**
     * The assets count from parseworkgroupresponse unless setAssetlen replaced it.
     */
    public static int getAssetlen() {
        return assetlen;
    }

    public static String getAssetstatus() {
        return assetstatus;
    }

    public static String[] getAssetudate() {
        return assetudate;
    }

    public static String[] getAuthocode() {
        return authocode;
    }

    public static String[] getBooking_amut() {
        return booking_amut;
    }

    public static String[] getBooking_fee() {
        return booking_fee;
    }

    /**
     * Branch ids from the filter-fields reply; the manager filter keeps its own in mng_branchfid.
     */
    public static String[] getBranchfid() {
        return branchfid;
    }

    public static String[] getBranchfname() {
        return branchfname;
    }

    /**
     * Branch ids from the login reply, one per login entry.
     */
    public static String[] getBranchid() {
        return branchid;
    }

    /**
     * Per-client "location_label" values from the client list.
     */
    public static String[] getBranchlabel() {
        return branchlabel;
    }

    /**
     * Length of the branch arrays from parsebranchresponse.
     */
    public static int getBranchlen() {
        return branchlen;
    }

    public static String[] getBranchname() {
        return branchname;
    }

    /**
     * City names from cityResponse, or null before the first success.
     */
    public static String[] getCityList() {
        return cityname;
    }

    public static String[] getClient_accesscode() {
        return client_accesscode;
    }

    public static String[] getClient_accesscode_ios() {
        return client_accesscode_ios;
    }

    public static String[] getClient_contactname() {
        return client_contactname;
    }

    public static String[] getClient_email() {
        return client_email;
    }

    public static String[] getClient_id() {
        return client_id;
    }

    public static String[] getClient_name() {
        return client_name;
    }

    public static String[] getClient_phone() {
        return client_phone;
    }

    public static String[] getClient_remarks() {
        return client_remarks;
    }

    public static String[] getClient_status() {
        return client_status;
    }

    public static String[] getClient_subamtpermonth() {
        return client_subamtpermonth;
    }

    /**
     * Client ids from whichever of parsebranchresponse and parseRegisterResponse succeeded last.
     */
    public static String[] getClientid() {
        return clientid;
    }

    /**
     * Changed only through setClientlen; no parse method in this class writes it.
     */
    public static int getClientlen() {
        return clientlen;
    }

    /**
     * Client names from the login reply.
     */
    public static String[] getClientname() {
        return clientname;
    }

    public static String[] getClinicId() {
        return clinicid;
    }

    /**
     * The "clinic_listing" value from the info reply's listing object.
     */
    public static String getClinicListing() {
        return cliniclist;
    }

    public static String[] getClinicName() {
        return clinicname;
    }

    public static String[] getCom_id() {
        return com_id;
    }

    /**
     * Country names from countryResponse.
     */
    public static String[] getCountryList() {
        return cntryname;
    }

    /**
     * Country values of the offers or sub-offers, whichever parser ran last.
     */
    public static String[] getCountryo() {
        return countryo;
    }

    /**
     * The top-level "0" value of the last successful login reply.
     */
    public static String getCurrent_date() {
        return current_date;
    }

    /**
     * Returns ocusid, the offer or sub-offer customer ids; the hospital customer ids are in
     * getHospCusId.
     */
    public static String[] getCusid() {
        return ocusid;
    }

    /**
     * The login reply's "customer_label" values.
     */
    public static String[] getCusomer_label() {
        return cusomer_label;
    }

    public static String[] getCust_address() {
        return cust_address;
    }

    public static String[] getCust_contactname() {
        return cust_contactname;
    }

    public static String[] getCust_email() {
        return cust_email;
    }

    public static String[] getCust_mobile() {
        return cust_mobile;
    }

    public static String[] getCust_name() {
        return cust_name;
    }

    public static String[] getCust_status() {
        return cust_status;
    }

    public static String[] getCustomer_id() {
        return customer_id;
    }

    /**
     * Client-list "customer_label" values, one per client.
     */
    public static String[] getCustomerlabel() {
        return customerlabel;
    }

    public static String[] getDatabaseurl() {
        return databaseurl;
    }

    public static String[] getDate() {
        return date;
    }

    /**
     * The dep reply's error text, kept even on success.
     */
    public static String getDepError() {
        return deperror;
    }

    public static String[] getDepId() {
        return depid;
    }

    public static String[] getDepName() {
        return departname;
    }

    /**
     * Login "deviceaccess" values; the client list's copy is getViewdeviceaccess.
     */
    public static String[] getDeviceaccess() {
        return deviceaccess;
    }

    /**
     * Discounted prices from the last offer or sub-offer reply, as strings.
     */
    public static String[] getDisc() {
        return disc;
    }

    /**
     * Distances from hospitalResponse2, empty before its first success.
     */
    public static String[] getDistance() {
        return distance;
    }

    /**
     * Dates of birth from parsexxxResponse.
     */
    public static String[] getDob() {
        return dob;
    }

    /**
     * The "finddoctor_address" value from the info reply.
     */
    public static String getDocAddress() {
        return docaddress;
    }

    /**
     * The "department_flag" value from the info reply.
     */
    public static String getDocDepFlag() {
        return docdepflag;
    }

    public static String[] getDoctorAddress() {
        return draddress;
    }

    public static String[] getDoctorClinicId() {
        return drclinicid;
    }

    public static String[] getDoctorClinicName() {
        return drclinicname;
    }

    /**
     * Doctor contact numbers from the "contactno" key.
     */
    public static String[] getDoctorCoontactNum() {
        return drcontactnum;
    }

    public static String[] getDoctorDept() {
        return drdept;
    }

    public static String[] getDoctorEduFlag() {
        return dreducationflag;
    }

    public static String[] getDoctorEduText() {
        return dreducationtext;
    }

    public static String[] getDoctorEducation() {
        return dreducation;
    }

    public static String[] getDoctorEmail() {
        return dremail;
    }

    public static String getDoctorError() {
        return drlisterror;
    }

    public static String[] getDoctorId() {
        return drid;
    }

    /**
     * Doctor image paths with spaces replaced by %20.
     */
    public static String[] getDoctorImage() {
        return drimage;
    }

    /**
     * Doctor information after Base64 decoding.
     */
    public static String[] getDoctorInformation() {
        return drinformation;
    }

    public static String[] getDoctorName() {
        return drname;
    }

    public static String[] getDoctorSpecialization() {
        return specilization;
    }

    /**
     * Doctor codes from the "dridhis" key.
     */
    public static String[] getDrcode() {
        return drcode;
    }

    public static String[] getDrexperience() {
        return drexperience;
    }

    /**
     * Doctor "request_flag" values.
     */
    public static String[] getDronlineflag() {
        return dronlineflag;
    }

    /**
     * Error from numberResponse.
     */
    public static String getEmHspError() {
        return noerror;
    }

    /**
     * Hospital id of the first entry in the emergency-number reply.
     */
    public static String getEmHspId() {
        return hspidd;
    }

    /**
     * Emergency number of the first hospital in that reply.
     */
    public static String getEmHspNo() {
        return hspno;
    }

    /**
     * Offer or sub-offer end dates.
     */
    public static String[] getEndd() {
        return endd;
    }

    public static String[] getFacDes() {
        return facdescription;
    }

    public static String getFacError() {
        return facerror;
    }

    public static String[] getFacFee() {
        return facfee;
    }

    public static String[] getFacId() {
        return facid;
    }

    public static String[] getFacImage() {
        return facimage;
    }

    public static String[] getFacName() {
        return facname;
    }

    /**
     * Per-hospital "fb" links from hospitalResponse2.
     */
    public static String[] getFacebook() {
        return facebooklink;
    }

    /**
     * App-wide "fb" link from the info reply.
     */
    public static String getFacebookLink() {
        return facebook;
    }

    public static String[] getFilter_asset() {
        return filter_asset;
    }

    public static String[] getFilter_assetname() {
        return filter_assetname;
    }

    public static String[] getFilter_assign_from() {
        return filter_assign_from;
    }

    public static String[] getFilter_assign_to() {
        return filter_assign_to;
    }

    public static String[] getFilter_assigneddate() {
        return filter_assigneddate;
    }

    public static String[] getFilter_assignfromuser() {
        return filter_assignfromuser;
    }

    public static String[] getFilter_assignsendemail() {
        return filter_assignsendemail;
    }

    public static String[] getFilter_assignsendsms() {
        return filter_assignsendsms;
    }

    public static String[] getFilter_assigntouser() {
        return filter_assigntouser;
    }

    /**
     * Asset count for the manager filter's mng_asset arrays.
     */
    public static int getFilter_astflen() {
        return filter_astflen;
    }

    /**
     * Branch count for the manager filter's mng_branch arrays.
     */
    public static int getFilter_brchflen() {
        return filter_brchflen;
    }

    public static String[] getFilter_clientid() {
        return filter_clientid;
    }

    public static String[] getFilter_comments() {
        return filter_comments;
    }

    public static String[] getFilter_createduser() {
        return filter_createduser;
    }

    public static String[] getFilter_entrysendemail() {
        return filter_entrysendemail;
    }

    public static String[] getFilter_entrysendsms() {
        return filter_entrysendsms;
    }

    public static String[] getFilter_finishsendemail() {
        return filter_finishsendemail;
    }

    public static String[] getFilter_finishsendsms() {
        return filter_finishsendsms;
    }

    public static String[] getFilter_preferdate() {
        return filter_preferdate;
    }

    public static String[] getFilter_prefertime() {
        return filter_prefertime;
    }

    public static String[] getFilter_priority() {
        return filter_priority;
    }

    public static String[] getFilter_prioritydesc() {
        return filter_prioritydesc;
    }

    public static String[] getFilter_project_id() {
        return filter_project_id;
    }

    public static String[] getFilter_rejectsendemail() {
        return filter_rejectsendemail;
    }

    public static String[] getFilter_rejectsendsms() {
        return filter_rejectsendsms;
    }

    public static String[] getFilter_statusdesc() {
        return filter_statusdesc;
    }

    public static String[] getFilter_taskdatetime() {
        return filter_taskdatetime;
    }

    public static String[] getFilter_tasktitle() {
        return filter_tasktitle;
    }

    public static String[] getFilter_transaction_date() {
        return filter_transaction_date;
    }

    public static String[] getFilter_userid() {
        return filter_userid;
    }

    public static String[] getFilter_workgroup() {
        return filter_workgroup;
    }

    public static String[] getFilter_workgroupname() {
        return filter_workgroupname;
    }

    /**
     * Work status ids from the schedule filter reply.
     */
    public static String[] getFilter_workstatus() {
        return filter_workstatus;
    }

    /**
     * Workgroup count for the manager filter.
     */
    public static int getFilter_wrkflen() {
        return filter_wrkflen;
    }

    /**
     * Status count for the manager filter.
     */
    public static int getFilter_wrkstsflen() {
        return filter_wrkstsflen;
    }

    /**
     * Error from fixResponse.
     */
    public static String getFixerror() {
        return fixerror;
    }

    public static String getGetfiltererror() {
        return getfiltererror;
    }

    /**
     * Status of the filter-fields reply, "1" or "0".
     */
    public static String getGetfilterstatus() {
        return getfilterstatus;
    }

    public static String getGetmanagerfiltererror() {
        return getmanagerfiltererror;
    }

    /**
     * Status of the manager filter reply, "1" or "0".
     */
    public static String getGetmanagerfilterstatus() {
        return getmanagerfilterstatus;
    }

    /**
     * Per-hospital "google" links.
     */
    public static String[] getGoogle() {
        return googlelink;
    }

    /**
     * App-wide "google" link from the info reply.
     */
    public static String getGoogleLink() {
        return google;
    }

    /**
     * Same array as getAboutclinic.
     */
    public static String[] getHospAboutClinic() {
        return aboutclinic;
    }

    public static String[] getHospArea() {
        return area;
    }

    public static String[] getHospCity() {
        return cityy;
    }

    public static String[] getHospClincFlag() {
        return clincflag;
    }

    public static String[] getHospClincName() {
        return clincname;
    }

    public static String[] getHospContact() {
        return contact;
    }

    public static String[] getHospCountry() {
        return countryy;
    }

    public static String[] getHospCusId() {
        return cusid;
    }

    public static String[] getHospDep() {
        return dep;
    }

    public static String[] getHospENo() {
        return emergncyno;
    }

    public static String[] getHospEmail() {
        return emaill;
    }

    public static String[] getHospFid() {
        return fid;
    }

    public static String[] getHospGmap() {
        return gmap;
    }

    /**
     * Hospital ids ("cid") from whichever hospital parser succeeded last.
     */
    public static String[] getHospId() {
        return hpid;
    }

    /**
     * A single "0.000000" entry before any hospital reply, then one latitude string per hospital.
     */
    public static String[] getHospLatitude() {
        return latitude;
    }

    /**
     * Same default as latitude before any hospital reply.
     */
    public static String[] getHospLongitude() {
        return longitude;
    }

    public static String[] getHospPhoto() {
        return photo;
    }

    public static String[] getHospState() {
        return state;
    }

    public static String[] getHospUdate() {
        return udate;
    }

    public static String[] getHospUid() {
        return uid;
    }

    public static String[] getHospUrl() {
        return url;
    }

    public static String[] getHospitalcode() {
        return hospitalcode;
    }

    /**
     * Per-hospital "image_show" flags from hospitalResponse2.
     */
    public static String[] getImageShow() {
        return hpimageshow;
    }

    /**
     * Workgroup "industry" values from parseworkgroupview.
     */
    public static String[] getIndustry() {
        return industry;
    }

    /**
     * The "logo" value from the info reply.
     */
    public static String getInfoImage() {
        return image;
    }

    public static String[] getInsCid() {
        return inscid;
    }

    public static String[] getInsCompany() {
        return inscompany;
    }

    public static String[] getInsContact() {
        return inscontact;
    }

    public static String[] getInsCusid() {
        return inscusid;
    }

    public static String getInsError() {
        return inserror;
    }

    public static String[] getInsId() {
        return insid;
    }

    public static String[] getInsRemarks() {
        return insremarks;
    }

    public static String[] getInsUid() {
        return insuid;
    }

    public static String[] getLid() {
        return lid;
    }

    /**
     * The last info reply's listing object, or the initial empty object.
     */
    public static JSONObject getListing() {
        return listing;
    }

    public static String[] getLoc_status() {
        return loc_status;
    }

    public static String[] getLocation() {
        return location;
    }

    public static String[] getLocation_label() {
        return location_label;
    }

    /**
     * Per-login "accesscode" values.
     */
    public static String[] getLogin_access_code() {
        return login_access_code;
    }

    /**
     * Per-login "no_of_users" values, kept as strings.
     */
    public static String[] getLogin_nouser() {
        return login_nouser;
    }

    /**
     * Per-login "subscription_end" values.
     */
    public static String[] getLogin_subscription_end() {
        return login_subscription_end;
    }

    /**
     * "mail_notification" values from parseuserresponse.
     */
    public static String[] getMail_notification() {
        return mail_notification;
    }

    /**
     * Raw "manager" values from parseuserresponse.
     */
    public static String[] getManager() {
        return manager;
    }

    /**
     * Message bodies from the last news, personal or general message reply.
     */
    public static String[] getMessage() {
        return message;
    }

    public static String[] getMessage_id() {
        return message_id;
    }

    public static String[] getMessagedate() {
        return messagedate;
    }

    public static String[] getMessagehead() {
        return messagehead;
    }

    public static String[] getMng_assetfid() {
        return mng_assetfid;
    }

    public static String[] getMng_assetfname() {
        return mng_assetfname;
    }

    public static String[] getMng_branchfid() {
        return mng_branchfid;
    }

    public static String[] getMng_branchfname() {
        return mng_branchfname;
    }

    public static String[] getMng_statfid() {
        return mng_statfid;
    }

    public static String[] getMng_statusf() {
        return mng_statusf;
    }

    public static String[] getMng_workgroupfid() {
        return mng_workgroupfid;
    }

    public static String[] getMng_workgroupfname() {
        return mng_workgroupfname;
    }

    /**
     * Client ids of the messages.
     */
    public static String[] getMsg_clientid() {
        return msg_clientid;
    }

    /**
     * "allow_msg" values from the user view list.
     */
    public static String[] getMsg_status() {
        return msg_status;
    }

    public static String[] getMsgto_userid() {
        return msgto_userid;
    }

    /**
     * News bodies from newsResponse's "Latest news" array.
     */
    public static String[] getNews() {
        return news;
    }

    /**
     * Error of the last message-list reply, not of newsResponse, which uses nwserror.
     */
    public static String getNews_error() {
        return news_error;
    }

    public static String[] getNews_id() {
        return news_id;
    }

    /**
     * Status of the last message-list reply; newsResponse reports through nwsstatus instead.
     */
    public static String getNews_status() {
        return news_status;
    }

    public static String[] getNewsdesc() {
        return newsdesc;
    }

    public static String[] getNewshead() {
        return newshead;
    }

    /**
     * Client-list "no_of_users" values.
     */
    public static String[] getNo_of_users() {
        return no_of_users;
    }

    public static String[] getNwsCusId() {
        return nwcusid;
    }

    public static String[] getNwsDate() {
        return nwsdate;
    }

    /**
     * Error from newsResponse.
     */
    public static String getNwsError() {
        return nwserror;
    }

    public static String[] getNwsHead() {
        return nwshead;
    }

    public static String[] getNwsId() {
        return nwsid;
    }

    static String[] uptrans_id_unused_placeholder_removed;


    /**
     * "assigneddate" values from the last task reply.
     */
    public static String[] getUpassigntaskdate() {
        return upassigntaskdate;
    }

    /**
     * Count of the daily-work arrays.
     */
    public static int getUpcomingdlen() {
        return upcomingdlen;
    }

    /**
     * Length from the last parser that wrote it; for example, after a client list of 4 and then a
     * customer list of 9, it returns 9.
     */
    public static int getUpcominglen() {
        return upcominglen;
    }

    public static String[] getSubscription_start() {
        return subscription_start;
    }

    public static String[] getSubscription_end() {
        return subscription_end;
    }

    public static String[] getU_mail_notification() {
        return u_mail_notification;
    }

    public static String[] getUidate() {
        return uidate;
    }

    public static int getTaskcancelcount() {
        return taskcancelcount;
    }

    public static String getUerror() {
        return uerror;
    }

    /**
     * Error from the last forgot or version-code reply.
     */
    public static String getPasswordError() {
        return passError;
    }

    /**
     * Message from the last forgot or version-code reply.
     */
    public static String getPasswordMessage() {
        return passMsg;
    }

    public static String[] getPrioritydesc() {
        return prioritydesc;
    }

    /**
     * Status of the last login-style reply, from parseRegisterResponse or parsexxxResponse.
     */
    public static String getRegStatus() {
        return regstatus;
    }

    public static String getPendstatus() {
        return pendstatus;
    }

    public static String getPenderror() {
        return penderror;
    }

    public static String getUpdateerror() {
        return updateerror;
    }

    /**
     * Status of offersResponse, separate from suboffersstatus.
     */
    public static String getOffersstatus() {
        return offersstatus;
    }

    public static String getOfferserror() {
        return offerserror;
    }
    public static String[] getNwsUpdaterDate() {
        return nwsupadaterdate;
    }

    public static String[] getNwsUpdaterId() {
        return nwsupadaterid;
    }
    public static String[] getNwsUid() {
        return nwuid;
    }
    public static String getSubofferserror() {
        return subofferserror;
    }

    /**
     * Raw status of the last discount reply, which may differ from "1" and "0".
     */
    public static String getPromostatus() {
        return promostatus;
    }

    public static String getPromoerror() {
        return promoerror;
    }

    /**
     * The "removeadv_promocode" value from versionResponse.
     */
    public static String getRemoveadv_promocode() {
        return removeadv_promocode;
    }

    public static String getPrmostatus() {
        return prmostatus;
    }

    public static String getPrmoerror() {
        return prmoerror;
    }

    /**
     * "discountper" as a string from the last successful promo validation.
     */
    public static String getPrmodiscount() {
        return prmodiscount;
    }

    /**
     * The "upgrade_check" flag from versionResponse.
     */
    public static String getUpgrade() {
        return upgrade;
    }

    public static String getUpgrademenu() {
        return upgrademenu;
    }

    /**
     * The "offers_upgradechk" flag.
     */
    public static String getUpgradenew() {
        return upgradenew;
    }

    /**
     * The "task_upgradechk" flag.
     */
    public static String getTaskupgrade() {
        return taskupgrade;
    }

    public static String getTaskadderror() {
        return taskadderror;
    }

    public static String getTaskaddstatus() {
        return taskaddstatus;
    }

    public static String getRegError() {
        return regerror;
    }

    public static String getOfferbookstatus() {
        return offerbookstatus;
    }

    public static String getOfferbookerror() {
        return offerbookerror;
    }

    // tips
    public static String[] getTipshead() {
        return tipshead;
    }

    /**
     * Tip bodies from "t_desc".
     */
    public static String[] getTipsdesc() {
        return tipsdesc;
    }

    /**
     * News image paths with spaces replaced by %20.
     */
    public static String[] getNwsImage() {
        return nwsimage;
    }

    public static int getPendinglen() {
        return pendinglen;
    }

    public static int getStatuslen() {
        return statuslen;
    }

    /**
     * The last length written by the tips, offers or sub-offers parser.
     */
    public static int getTipslen() {
        return tipslen;
    }

    public static String[] getPendname() {
        return pendname;
    }

    public static int getPrioritylen() {
        return prioritylen;
    }

    public static String[] getTipsimage() {
        return tipsimage;
    }

    public static String[] getTipstype() {
        return tipstype;
    }

    public static String[] getTipscusid() {
        return tipscusid;
    }

    public static String[] getTipssid() {
        return tipssid;
    }

    /**
     * One video image per tour entry, empty strings included.
     */
    public static String[] getTourVideoImage() {
        return videoimage;
    }

    public static String[] getTourVideoName() {
        return videoname;
    }

    /**
     * "pin" values from parsexxxResponse.
     */
    public static String[] getPin() {
        return pin;
    }

    public static String[] getPreparedby() {
        return preparedby;
    }

    public static String[] getPrepareduser() {
        return prepareduser;
    }

    /**
     * Names from the user view list.
     */
    public static String[] getUname() {
        return uname;
    }

    public static String[] getPat_dob() {
        return pat_dob;
    }

    public static String[] getPat_id() {
        return pat_id;
    }

    public static String[] getUaddress() {
        return uaddress;
    }

    public static String[] getUemail() {
        return uemail;
    }

    public static String[] getUgender() {
        return ugender;
    }

    public static String[] getUmobile() {
        return umobile;
    }

    public static String[] getUmanager() {
        return umanager;
    }

    /**
     * Raw "teamlead" values from parseuserresponse.
     */
    public static String[] getTeamlead() {
        return teamlead;
    }

    public static String[] getUpproject_description() {
        return project_description;
    }

    public static String[] getUpfinished_date() {
        return finished_date;
    }

    public static String[] getUpworkgroup() {
        return workgroup;
    }

    public static String[] getUpworkstatus() {
        return workstatus;
    }

    public static String getUpdatestatus() {
        return updatestatus;
    }

    public static String[] getUclientid() {
        return uclientid;
    }

    /**
     * Asset names from the daily-work reply.
     */
    public static String[] getUpassetname() {
        return assetname;
    }

    /**
     * Offer or sub-offer titles.
     */
    public static String[] getOtitile() {
        return otitile;
    }

    public static String[] getOdetail() {
        return odetail;
    }

    public static String[] getOimage() {
        return oimage;
    }

    public static String[] getOfconvientfee() {
        return ofconvientfee;
    }

    public static String[] getOfbokfee() {
        return ofbokfee;
    }

    /**
     * Offer ids, or sub-offer ids after suboffersResponse.
     */
    public static String[] getOfferssid() {
        return oid;
    }

    /**
     * Video per tour entry, "" where an entry has none.
     */
    public static String[] getTourVideos() {
        return videos;
    }

    /**
     * Only the non-empty videos, the same list object as getVideos2.
     */
    public static ArrayList<String> getTourVideos2() {

        return videos2;
    }

    /**
     * Image per tour entry with spaces encoded, "" where an entry has none.
     */
    public static String[] getTourImage() {
        return tourimage;
    }

    /**
     * Offer details from offerResponse or getdiscountResponse.
     */
    public static String[] getOffrDes() {
        return offrdes;
    }

    public static String[] getOffrImage() {
        return offrImg;
    }

    public static String[] getOffrTitle() {
        return offrtitle;
    }

    public static String[] getOffrId() {
        return offrid;
    }

    public static String[] getOffrHospId() {
        return offrhsid;
    }

    /**
     * Error from offerResponse or from a failed discount reply.
     */
    public static String getOffrError() {
        return offrerror;
    }

    public static String getSuboffersstatus() {
        return suboffersstatus;
    }

    /**
     * Sub-offer values filled only by offersResponse.
     */
    public static String[] getSuboffer() {
        return suboffer;
    }

    public static String[] getOuttaskid() {
        return outtaskid;
    }

    public static String[] getOuttask_groupid() {
        return outtask_groupid;
    }

    public static String[] getOuttask_tasktitle() {
        return outtask_tasktitle;
    }

    public static String[] getOuttask_assetname() {
        return outtask_assetname;
    }

    public static String[] getOuttask_assetid() {
        return outtask_assetid;
    }

    public static String[] getOuttask_prioritydesc() {
        return outtask_prioritydesc;
    }

    public static String[] getOuttask_priorityid() {
        return outtask_priorityid;
    }

    public static String[] getOuttask_preferdate() {
        return outtask_preferdate;
    }

    public static String[] getOuttask_prefertime() {
        return outtask_prefertime;
    }

    public static String[] getOuttask_workgroupname() {
        return outtask_workgroupname;
    }

    public static String[] getOuttask_workstatus() {
        return outtask_workstatus;
    }

    public static String[] getOuttask_assigntoname() {
        return outtask_assigntoname;
    }

    public static String[] getOuttask_workstatusid() {
        return outtask_workstatusid;
    }

    public static String[] getOuttask_assignsendsms() {
        return outtask_assignsendsms;
    }

    public static String[] getOuttask_comments() {
        return outtask_comments;
    }

    public static String[] getOuttask_assignsendemail() {
        return outtask_assignsendemail;
    }

    public static String[] getOuttask_assign_from() {
        return outtask_assign_from;
    }

    public static String[] getOuttask_assign_to() {
        return outtask_assign_to;
    }

    public static String[] getOuttask_entrysendemail() {
        return outtask_entrysendemail;
    }

    public static String[] getOuttask_entrysendsms() {
        return outtask_entrysendsms;
    }

    public static String[] getOuttask_finishsendsms() {
        return outtask_finishsendsms;
    }

    public static String[] getOuttask_rejectsendsms() {
        return outtask_rejectsendsms;
    }

    public static String[] getOuttask_rejectsendemail() {
        return outtask_rejectsendemail;
    }

    public static String[] getOuttask_finishsendemail() {
        return outtask_finishsendemail;
    }

    public static String[] getOuttask_enteredbyid() {
        return outtask_enteredbyid;
    }

    public static String[] getOuttask_datetime() {
        return outtask_datetime;
    }

    public static String[] getOuttask_statusdesc() {
        return outtask_statusdesc;
    }

    public static String[] getTotaskid() {
        return totaskid;
    }

    public static String[] getTotask_datetime() {
        return totask_datetime;
    }

    public static String[] getTotask_enteredbyid() {
        return totask_enteredbyid;
    }

    public static String[] getTotask_assetid() {
        return totask_assetid;
    }

    public static String[] getTotask_assetname() {
        return totask_assetname;
    }

    public static String[] getTotask_tasktitle() {
        return totask_tasktitle;
    }

    public static String[] getTotask_assign_to() {
        return totask_assign_to;
    }

    public static String[] getTotask_workgroupname() {
        return totask_workgroupname;
    }

    public static String[] getTotask_workstatusid() {
        return totask_workstatusid;
    }

    public static String[] getTotask_prioritydesc() {
        return totask_prioritydesc;
    }

    public static String[] getTotask_groupid() {
        return totask_groupid;
    }

    public static String[] getTotask_workstatus() {
        return totask_workstatus;
    }

    public static String[] getTotask_statusdesc() {
        return totask_statusdesc;
    }

    public static String[] getTotask_assigntoname() {
        return totask_assigntoname;
    }

    public static String[] getTotask_assign_from() {
        return totask_assign_from;
    }

    public static String[] getTotask_preferdate() {
        return totask_preferdate;
    }

    public static String[] getTotask_prefertime() {
        return totask_prefertime;
    }

    public static String[] getTotask_comments() {
        return totask_comments;
    }

    public static String[] getTotask_priorityid() {
        return totask_priorityid;
    }

    public static String[] getTotask_assignsendemail() {
        return totask_assignsendemail;
    }

    public static String[] getTotask_assignsendsms() {
        return totask_assignsendsms;
    }

    public static String[] getTotask_entrysendemail() {
        return totask_entrysendemail;
    }

    public static String[] getTotask_entrysendsms() {
        return totask_entrysendsms;
    }

    public static String[] getTotask_finishsendemail() {
        return totask_finishsendemail;
    }

    public static String[] getTotask_finishsendsms() {
        return totask_finishsendsms;
    }

    public static String[] getTotask_rejectsendemail() {
        return totask_rejectsendemail;
    }

    public static String[] getTotask_rejectsendsms() {
        return totask_rejectsendsms;
    }

    /**
     * Task ids ("project_id") from the last task reply.
     */
    public static String[] getUptaskid() {
        return uptaskid;
    }

    public static String[] getUptask_rejected_date() {
        return uptask_rejected_date;
    }

    public static String[] getUptask_cancelled_date() {
        return uptask_cancelled_date;
    }

    public static String[] getUptask_datetime() {
        return uptask_datetime;
    }

    public static String[] getUptask_createdby() {
        return uptask_createdby;
    }

    public static String[] getUptask_entrysendemail() {
        return uptask_entrysendemail;
    }

    public static String[] getUptask_finished_date() {
        return uptask_finished_date;
    }

    public static String[] getUptask_enteredbyid() {
        return uptask_enteredbyid;
    }

    public static String[] getUptask_assign_from() {
        return uptask_assign_from;
    }

    public static String[] getUptask_comments() {
        return uptask_comments;
    }

    public static String[] getUptask_consumed_time() {
        return uptask_consumed_time;
    }

    public static String[] getUptask_rejectsendemail() {
        return uptask_rejectsendemail;
    }

    public static String[] getUptask_workstatusid() {
        return uptask_workstatusid;
    }

    public static String[] getUptask_priorityid() {
        return uptask_priorityid;
    }

    public static String[] getUptask_statusdesc() {
        return uptask_statusdesc;
    }

    public static String[] getUptask_assigntoname() {
        return uptask_assigntoname;
    }

    public static String[] getUptask_entrysendsms() {
        return uptask_entrysendsms;
    }

    public static String[] getUptask_finishsendsms() {
        return uptask_finishsendsms;
    }

    public static String[] getUptask_rejectsendsms() {
        return uptask_rejectsendsms;
    }

    public static String[] getUptask_finishsendemail() {
        return uptask_finishsendemail;
    }

    /**
     * Third shared user, set only by parseresponsegettask.
     */
    public static String[] getUptask_shareduser3() {
        return uptask_shareduser3;
    }

    public static String[] getUptask_groupid() {
        return uptask_groupid;
    }

    /**
     * First shared user, set only by parseresponsegettask; its length can differ from upcominglen
     * after a filter-task reply.
     */
    public static String[] getUptask_shareduser1() {
        return uptask_shareduser1;
    }

    public static String[] getUptask_shareduser2() {
        return uptask_shareduser2;
    }

    public static String[] getUptask_assignsendemail() {
        return uptask_assignsendemail;
    }

    public static String[] getUptask_assignsendsms() {
        return uptask_assignsendsms;
    }

    public static String[] getUptask_estimated_time() {
        return uptask_estimated_time;
    }

    public static String[] getUptask_workstatus() {
        return uptask_workstatus;
    }

    public static String[] getUptask_workgroupname() {
        return uptask_workgroupname;
    }

    public static String[] getUptask_tasktitle() {
        return uptask_tasktitle;
    }

    public static String[] getUptask_assetname() {
        return uptask_assetname;
    }

    public static String[] getUptask_preferdate() {
        return uptask_preferdate;
    }

    public static String[] getUptask_assign_to() {
        return uptask_assign_to;
    }

    public static String[] getUptask_prefertime() {
        return uptask_prefertime;
    }

    public static String[] getUptask_assetid() {
        return uptask_assetid;
    }

    public static String[] getUptask_prioritydesc() {
        return uptask_prioritydesc;
    }

    /**
     * Task names from the daily-work reply.
     */
    public static String[] getUptaskname() {

        return taskname;
    }

    /**
     * Daily-work dates from "transation_date".
     */
    public static String[] getUptransation_date() {

        return transation_date;
    }

    public static String[] getTransaction_id() {
        return transaction_id;
    }

    public static String[] getTransaction_date() {

        return transaction_date;
    }

    public static String[] getPenduserid() {

        return penduserid;
    }

    /**
     * Assigned counts as strings, one per pending user.
     */
    public static String[] getPendassigned_cnt() {

        return pendassigned_cnt;
    }

    public static String[] getStartd() {

        return startd;
    }

    /**
     * Status ids from the filter-fields reply.
     */
    public static String[] getStatfid() {

        return statfid;
    }

    public static String[] getStatusf() {

        return statusf;
    }

    /**
     * Selling prices of offers or sub-offers, as strings.
     */
    public static String[] getSellingprice1() {

        return sellingprice1;
    }

    public static String[] getTasfname() {

        return tasfname;
    }

    public static String[] getTasfid() {

        return tasfid;
    }

    /**
     * Per-hospital "twitter" links.
     */
    public static String[] getTwitter() {

        return twitterlink;
    }

    /**
     * Daily-work "target_time" values.
     */
    public static String[] getUptarget_time() {

        return target_time;
    }

    public static String[] getUptarget_end_time() {

        return target_end_time;
    }

    public static String getTourError() {

        return tourerror;
    }

    /**
     * App-wide "twitter" link from the info reply.
     */
    public static String getTwitterLink() {

        return twitter;
    }

    public static String[] getOupgradecheck() {

        return oupgradecheck;
    }

    /**
     * "pharmacy_listing" value from the info reply.
     */
    public static String getPharmacyListing() {

        return pharmacylist;
    }

    public static int getTaskcompletcount() {

        return taskcompletcount;
    }

    /**
     * Status of the task-count reply, "1" or "0".
     */
    public static String getTaskcountstatsus() {

        return taskcountstatsus;
    }

    public static String getTaskcounterror() {

        return taskcounterror;
    }

    public static int getTaskrejectcount() {

        return taskrejectcount;
    }

    /**
     * "assigned_cnt" from the last successful count reply, 0 when it was missing.
     */
    public static int getTaskassigncount() {

        return taskassigncount;
    }

    public static String getTaskediterror() {

        return taskediterror;
    }

    public static String getTaskeditstatus() {

        return taskeditstatus;
    }

    public static int getTasknotassigncount() {

        return tasknotassigncount;
    }

    /**
     * Priority ids from parseworkgroupresponse, at the same indexes as getPrioritydesc.
     */
    public static String[] getPriorityid() {

        return priorityid;
    }

    public static String[] getStatusdesc() {

        return statusdesc;
    }

    /**
     * Status ids from the "workstatus" list of parseworkgroupresponse.
     */
    public static String[] getStatusid() {

        return statusid;
    }

    public static String[] getUpdater_id() {

        return updater_id;
    }

    public static String[] getUpdate_date() {

        return update_date;
    }

    /**
     * Login "show_sharetask" values.
     */
    public static String[] getShare_task() {

        return share_task;
    }

    public static String[] getProject_status() {

        return project_status;
    }

    public static String[] getProject_title() {

        return project_title;
    }

    /**
     * Login "showcustomer" values.
     */
    public static String[] getShowcust_status() {

        return showcust_status;
    }

    public static String[] getStateList() {

        return statename;
    }

    public static String[] getUlocation() {

        return ulocation;
    }

    public static String[] getUpassword() {

        return upassword;
    }

    public static String[] getUphone() {

        return uphone;
    }

    public static String[] getUserAddress(){
        return address;
    }

    public static String[] getUserCity(){
        return city;
    }

    /**
     * Login "countryname" values.
     */
    public static String[] getUserCountry(){
        return country;
    }

    /**
     * Login "countrycode" values.
     */
    public static String[] getUserCountryCode() {
        return countrycode;
    }

    public static String[] getUserEmail(){
        return email;
    }

    public static String[] getUserGender(){
        return gender;
    }

    /**
     * "uid" values after a login reply, or "pid" values after parsexxxResponse.
     */
    public static String[] getUserId(){
        return userid;
    }

    public static String[] getUserName(){
        return username;
    }

    /**
     * Passwords from whichever login-style reply succeeded last.
     */
    public static String[] getUserPassword(){
        return pwd;
    }

    public static String[] getUserPhno(){
        return phno;
    }

    public static String[] getUser_address() {
        return user_address;
    }

    public static String[] getUser_branchname() {
        return user_branchname;
    }

    public static String[] getUser_clientid() {
        return user_clientid;
    }

    public static String[] getUser_clientname() {
        return user_clientname;
    }

    public static String[] getUser_email() {
        return user_email;
    }

    public static String[] getUser_gender() {
        return user_gender;
    }

    public static String[] getUser_id() {
        return user_id;
    }

    public static String[] getUser_idate() {
        return user_idate;
    }

    public static String[] getUser_location() {
        return user_location;
    }

    /**
     * Manager display names from the user view list.
     */
    public static String[] getUser_managername() {
        return user_managername;
    }

    public static String[] getUser_mobile() {
        return user_mobile;
    }

    public static String[] getUser_name() {
        return user_name;
    }

    public static String[] getUser_password() {
        return user_password;
    }

    public static String[] getUser_phone() {
        return user_phone;
    }

    public static String[] getUser_status() {
        return user_status;
    }

    public static String[] getUser_teamleadname() {
        return user_teamleadname;
    }

    public static String[] getUser_udate() {
        return user_udate;
    }

    public static String[] getUser_usertype() {
        return user_usertype;
    }

    /**
     * Workgroup names from the user view list.
     */
    public static String[] getUser_workgroup() {
        return user_workgroup;
    }

    public static String[] getUser_zipcode() {
        return user_zipcode;
    }

    public static String[] getVendcell() {
        return vendcell;
    }

    public static String[] getVendemail() {
        return vendemail;
    }

    public static String[] getVendname() {
        return vendname;
    }

    /**
     * Per-asset "vendorservicedetails" from the asset view.
     */
    public static String[] getVendorservicedetails() {
        return vendorservicedetails;
    }

    public static String[] getVendprson() {
        return vendprson;
    }

    public static String[] getVendtele() {
        return vendtele;
    }

    /**
     * Pending-user ids from parseworkgroupresponse.
     */
    public static String[] getUsersid() {
        return usersid;
    }

    public static String[] getUsersname() {
        return usersname;
    }

    public static String getUsstatus() {
        return usstatus;
    }

    public static int getUsrsflen() {
        return usrsflen;
    }

    public static String[] getUserfid() {
        return userfid;
    }

    public static String[] getUserfname() {
        return userfname;
    }

    /**
     * Pending counts as strings, index-aligned with getUsersid.
     */
    public static String[] getUserpending() {
        return userpending;
    }

    public static String[] getUsertype() {
        return usertype;
    }

    /**
     * Pending-user count from parseworkgroupresponse.
     */
    public static int getUserslen() {
        return userslen;
    }

    public static String[] getWorkgroupfid() {
        return workgroupfid;
    }

    public static String[] getWorkgroupfname() {
        return workgroupfname;
    }

    public static String[] getUview_id() {
        return uview_id;
    }

    public static String[] getUteamlead() {
        return uteamlead;
    }

    public static String[] getUudate() {
        return uudate;
    }

    public static String[] getUstatus() {
        return ustatus;
    }

    public static String[] getUusertype() {
        return uusertype;
    }

    public static String[] getUzipcode() {
        return uzipcode;
    }

    public static String[] getViewassetid() {
        return viewassetid;
    }

    public static String[] getViewassetname() {
        return viewassetname;
    }

    public static String[] getView_user_type() {
        return view_user_type;
    }

    /**
     * Client-list "deviceaccess" values.
     */
    public static String[] getViewdeviceaccess() {
        return viewdeviceaccess;
    }

    public static String[] getViewbranchname() {
        return viewbranchname;
    }

    public static String[] getViewbranch() {
        return viewbranch;
    }

    public static String[] getViewexpdate() {
        return viewexpdate;
    }

    public static String[] getViewwarrantyexpdt() {
        return viewwarrantyexpdt;
    }

    public static String[] getWrkgpid() {
        return wrkgpid;
    }

    public static String[] getWrkgpdesc() {
        return wrkgpdesc;
    }

    public static String[] getWrkgpstat() {
        return wrkgpstat;
    }

    public static String[] getViewbarcode() {
        return viewbarcode;
    }

    public static String[] getViewstatus() {
        return viewstatus;
    }

    /**
     * Workgroup count from parseworkgroupresponse.
     */
    public static int getWrklen() {
        return wrklen;
    }

    public static String getViewcuststatus() {
        return viewcuststatus;
    }

    /**
     * Status of the last schedule, filter-task or task reply.
     */
    public static String getViewtasstatus() {
        return viewtasstatus;
    }

    public static String getWrkgpstatus() {
        return wrkgpstatus;
    }

    public static String getViewclientstatus() {
        return viewclientstatus;
    }

    public static String getViewclienterror() {
        return viewclienterror;
    }

    public static String getViewcusterror() {
        return viewcusterror;
    }

    /**
     * Error of the last of the three task replies.
     */
    public static String getViewtaskderror() {
        return viewtaskderror;
    }

    public static String getWorkgroupstatus() {
        return workgroupstatus;
    }

    public static String getWorkgrouperror() {
        return workgrouperror;
    }

    /**
     * Error from the daily-work reply.
     */
    public static String getdailytaskderror() {
        return dailyerror;
    }

    public static String[] getWorkgrouplabel() {
        return workgrouplabel;
    }

    /**
     * Workgroup count from parseworkgroupview.
     */
    public static int getWorkgrouplen() {
        return workgrouplen;
    }

    public static String getWrkgperror() {
        return wrkgperror;
    }

    /**
     * 0 when "app_version" was missing or not numeric.
     */
    public static int getVersioncode() {
        return versioncode;
    }

    public static String[] getWorkgp_label() {
        return workgp_label;
    }

    /**
     * Same list object as getTourVideos2.
     */
    public static ArrayList<String> getVideos2() {
        return videos2;
    }

    /**
     * 0 when "userappversion" was missing or not numeric.
     */
    public static int getUserappversiion() {
        return userappversiion;
    }

    /**
     * The setters below replace the stored reference only; none of them updates a matching length
     * field or copies the array.
     */
    public static void setAssetlabel(String[] assetlabel) {
        Parser.assetlabel = assetlabel;
    }

    public static void setAssetfid(String[] assetfid) {
        Parser.assetfid = assetfid;
    }

    public static void setAssetfname(String[] assetfname) {
        Parser.assetfname = assetfname;
    }

    public static void setAssetlen(int assetlen) {
        Parser.assetlen = assetlen;
    }

    /**
     * assetlen is not changed here, so call setAssetlen with the new array's length.
     */
    public static void setAssetid(String[] assetid) {
        Parser.assetid = assetid;
    }

    /**
     * Keep this array the same length as the one given to setAssetid, since both are read by
     * index.
     */
    public static void setAssetdesc(String[] assetdesc) {
        Parser.assetdesc = assetdesc;
    }

    public static void setAssetclientid(String[] assetclientid) {
        Parser.assetclientid = assetclientid;
    }

    public static void setAssetidate(String[] assetidate) {
        Parser.assetidate = assetidate;
    }

    public static void setAssetudate(String[] assetudate) {
        Parser.assetudate = assetudate;
    }

    public static void setAssetstatus(String assetstatus) {
        Parser.assetstatus = assetstatus;
    }

    public static void setAsseterror(String asseterror) {
        Parser.asseterror = asseterror;
    }

    public static void setBranchlabel(String[] branchlabel) {
        Parser.branchlabel = branchlabel;
    }

    public static void setBranchfid(String[] branchfid) {
        Parser.branchfid = branchfid;
    }

    public static void setBranchfname(String[] branchfname) {
        Parser.branchfname = branchfname;
    }

    /**
     * Must match the branch arrays' length, since callers loop up to getBranchlen.
     */
    public static void setBranchlen(int branchlen) {
        Parser.branchlen = branchlen;
    }

    public static void setBranchid(String[] branchid) {
        Parser.branchid = branchid;
    }

    public static void setBranchname(String[] branchname) {
        Parser.branchname = branchname;
    }

    /**
     * Replaces the array that both parsebranchresponse and parseRegisterResponse write.
     */
    public static void setClientid(String[] clientid) {
        Parser.clientid = clientid;
    }

    public static void setClientname(String[] clientname) {
        Parser.clientname = clientname;
    }

    /**
     * The only way clientlen changes.
     */
    public static void setClientlen(int clientlen) {
        Parser.clientlen = clientlen;
    }

    public static void setDeviceaccess(String[] deviceaccess) {
        Parser.deviceaccess = deviceaccess;
    }

    public static void setAsset_label(String[] asset_label) {
        Parser.asset_label = asset_label;
    }

    public static void setCusomer_label(String[] cusomer_label) {
        Parser.cusomer_label = cusomer_label;
    }

    public static void setCustomerlabel(String[] customerlabel) {
        Parser.customerlabel = customerlabel;
    }

    public static void setCustomer_id(String[] customer_id) {
        Parser.customer_id = customer_id;
    }

    public static void setDate(String[] date) {
        Parser.date = date;
    }

    public static void setCust_name(String[] cust_name) {
        Parser.cust_name = cust_name;
    }

    public static void setCust_address(String[] cust_address) {
        Parser.cust_address = cust_address;
    }

    public static void setCust_contactname(String[] cust_contactname) {
        Parser.cust_contactname = cust_contactname;
    }

    public static void setCust_email(String[] cust_email) {
        Parser.cust_email = cust_email;
    }

    public static void setCust_mobile(String[] cust_mobile) {
        Parser.cust_mobile = cust_mobile;
    }

    public static void setCust_status(String[] cust_status) {
        Parser.cust_status = cust_status;
    }

    public static void setCurrent_date(String current_date) {
        Parser.current_date = current_date;
    }

    public static void setClient_id(String[] client_id) {
        Parser.client_id = client_id;
    }

    public static void setClient_name(String[] client_name) {
        Parser.client_name = client_name;
    }

    public static void setClient_contactname(String[] client_contactname) {
        Parser.client_contactname = client_contactname;
    }

    public static void setClient_email(String[] client_email) {
        Parser.client_email = client_email;
    }

    public static void setClient_phone(String[] client_phone) {
        Parser.client_phone = client_phone;
    }

    public static void setClient_status(String[] client_status) {
        Parser.client_status = client_status;
    }

    public static void setClient_remarks(String[] client_remarks) {
        Parser.client_remarks = client_remarks;
    }

    public static void setClient_accesscode(String[] client_accesscode) {
        Parser.client_accesscode = client_accesscode;
    }

    public static void setClient_accesscode_ios(String[] client_accesscode_ios) {
        Parser.client_accesscode_ios = client_accesscode_ios;
    }

    public static void setClient_subamtpermonth(String[] client_subamtpermonth) {
        Parser.client_subamtpermonth = client_subamtpermonth;
    }

    public static void setCom_id(String[] com_id) {
        Parser.com_id = com_id;
    }

    public static void setAllow_msg_status(String[] allow_msg_status) {
        Parser.allow_msg_status = allow_msg_status;
    }

    public static void setAddworkgroupstatus(String addworkgroupstatus) {
        Parser.addworkgroupstatus = addworkgroupstatus;
    }

    public static void setAddworkgrouperror(String addworkgrouperror) {
        Parser.addworkgrouperror = addworkgrouperror;
    }

    public static void setAddassetstatus(String addassetstatus) {
        Parser.addassetstatus = addassetstatus;
    }

    public static void setAddasseterror(String addasseterror) {
        Parser.addasseterror = addasseterror;
    }

    public static void setAddbranchstatus(String addbranchstatus) {
        Parser.addbranchstatus = addbranchstatus;
    }

    public static void setAddbrancherror(String addbrancherror) {
        Parser.addbrancherror = addbrancherror;
    }

    public static void setAdduserstatus(String adduserstatus) {
        Parser.adduserstatus = adduserstatus;
    }

    public static void setAddusererror(String addusererror) {
        Parser.addusererror = addusererror;
    }

    public static void setAddcustomerstatus(String addcustomerstatus) {
        Parser.addcustomerstatus = addcustomerstatus;
    }

    public static void setAddcustomererror(String addcustomererror) {
        Parser.addcustomererror = addcustomererror;
    }

    public static void setAddclientstatus(String addclientstatus) {
        Parser.addclientstatus = addclientstatus;
    }

    public static void setAddclienterror(String addclienterror) {
        Parser.addclienterror = addclienterror;
    }

    public static void setAddmsgstatus(String addmsgstatus) {
        Parser.addmsgstatus = addmsgstatus;
    }

    public static void setAddmsgerror(String addmsgerror) {
        Parser.addmsgerror = addmsgerror;
    }

    public static void setArchivestatusstatus(String archivestatusstatus) {
        Parser.archivestatusstatus = archivestatusstatus;
    }

    public static void setArchivestatuserror(String archivestatuserror) {
        Parser.archivestatuserror = archivestatuserror;
    }

    public static void setBooking_fee(String[] booking_fee) {
        Parser.booking_fee = booking_fee;
    }

    public static void setAppsbooking_fee(String[] appsbooking_fee) {
        Parser.appsbooking_fee = appsbooking_fee;
    }

    // Filter

    public static void setFilter_taskdatetime(String[] filter_taskdatetime) {
        Parser.filter_taskdatetime = filter_taskdatetime;
    }

    public static void setFilter_createduser(String[] filter_createduser) {
        Parser.filter_createduser = filter_createduser;
    }

    public static void setFilter_assigneddate(String[] filter_assigneddate) {
        Parser.filter_assigneddate = filter_assigneddate;
    }

    public static void setFilter_assignfromuser(String[] filter_assignfromuser) {
        Parser.filter_assignfromuser = filter_assignfromuser;
    }

    public static void setFilter_assigntouser(String[] filter_assigntouser) {
        Parser.filter_assigntouser = filter_assigntouser;
    }

    public static void setFilter_priority(String[] filter_priority) {
        Parser.filter_priority = filter_priority;
    }

    public static void setFilter_prioritydesc(String[] filter_prioritydesc) {
        Parser.filter_prioritydesc = filter_prioritydesc;
    }

    public static void setFilter_comments(String[] filter_comments) {
        Parser.filter_comments = filter_comments;
    }

    public static void setFilter_preferdate(String[] filter_preferdate) {
        Parser.filter_preferdate = filter_preferdate;
    }

    public static void setFilter_prefertime(String[] filter_prefertime) {
        Parser.filter_prefertime = filter_prefertime;
    }

    public static void setFilter_assign_from(String[] filter_assign_from) {
        Parser.filter_assign_from = filter_assign_from;
    }

    public static void setFilter_assign_to(String[] filter_assign_to) {
        Parser.filter_assign_to = filter_assign_to;
    }

    public static void setFilter_asset(String[] filter_asset) {
        Parser.filter_asset = filter_asset;
    }

    public static void setFilter_assetname(String[] filter_assetname) {
        Parser.filter_assetname = filter_assetname;
    }

    public static void setFilter_project_id(String[] filter_project_id) {
        Parser.filter_project_id = filter_project_id;
    }

    public static void setFilter_statusdesc(String[] filter_statusdesc) {
        Parser.filter_statusdesc = filter_statusdesc;
    }

    public static void setFilter_clientid(String[] filter_clientid) {
        Parser.filter_clientid = filter_clientid;
    }

    public static void setFilter_entrysendemail(String[] filter_entrysendemail) {
        Parser.filter_entrysendemail = filter_entrysendemail;
    }

    public static void setFilter_entrysendsms(String[] filter_entrysendsms) {
        Parser.filter_entrysendsms = filter_entrysendsms;
    }

    public static void setFilter_assignsendemail(String[] filter_assignsendemail) {
        Parser.filter_assignsendemail = filter_assignsendemail;
    }

    public static void setFilter_assignsendsms(String[] filter_assignsendsms) {
        Parser.filter_assignsendsms = filter_assignsendsms;
    }

    public static void setFilter_finishsendemail(String[] filter_finishsendemail) {
        Parser.filter_finishsendemail = filter_finishsendemail;
    }

    public static void setFilter_finishsendsms(String[] filter_finishsendsms) {
        Parser.filter_finishsendsms = filter_finishsendsms;
    }

    public static void setFilter_rejectsendemail(String[] filter_rejectsendemail) {
        Parser.filter_rejectsendemail = filter_rejectsendemail;
    }

    public static void setFilter_rejectsendsms(String[] filter_rejectsendsms) {
        Parser.filter_rejectsendsms = filter_rejectsendsms;
    }

    public static void setFilter_brchflen(int filter_brchflen) {
        Parser.filter_brchflen = filter_brchflen;
    }

    public static void setFilter_astflen(int filter_astflen) {
        Parser.filter_astflen = filter_astflen;
    }

    public static void setTasknotassigncount(int tasknotassigncount) {
        Parser.tasknotassigncount = tasknotassigncount;
    }
    public static void setTaskassigncount(int taskassigncount) {
        Parser.taskassigncount = taskassigncount;
    }
    public static void setTaskrejectcount(int taskrejectcount) {
        Parser.taskrejectcount = taskrejectcount;
    }
    public static void setTaskcancelcount(int taskcancelcount) {

        Parser.taskcancelcount = taskcancelcount;
    }
    public static void setTaskcompletcount(int taskcompletcount) {
        Parser.taskcompletcount = taskcompletcount;
    }
    public static void setTaskcountstatsus(String taskcountstatsus) {
        Parser.taskcountstatsus = taskcountstatsus;
    }
    public static void setTaskcounterror(String taskcounterror) {
        Parser.taskcounterror = taskcounterror;
    }
    public static void setMail_notification(String[] mail_notification) {
        Parser.mail_notification = mail_notification;
    }
    /**
     * Storing null here makes getListing return null until infoResponse succeeds.
     */
    public static void setListing(JSONObject listing) {
        Parser.listing = listing;
    }
    /**
     * Also changes what the three message-list parsers last reported.
     */
    public static void setNews_status(String news_status) {
        Parser.news_status = news_status;
    }
    public static void setNews_error(String news_error) {
        Parser.news_error = news_error;
    }
    public static void setNewshead(String[] newshead) {
        Parser.newshead = newshead;
    }
    public static void setNewsdesc(String[] newsdesc) {
        Parser.newsdesc = newsdesc;
    }
    public static void setNews_id(String[] news_id) {
        Parser.news_id = news_id;
    }
    public static void setPromostatus(String promostatus) {
        Parser.promostatus = promostatus;
    }
    public static void setPromoerror(String promoerror) {
        Parser.promoerror = promoerror;
    }

    public static void setTaskediterror(String taskediterror) {
        Parser.taskediterror = taskediterror;
    }

    public static void setTaskeditstatus(String taskeditstatus) {

        Parser.taskeditstatus = taskeditstatus;
    }

    /**
     * prioritylen is not changed; pair this with setPrioritylen and setPrioritydesc.
     */
    public static void setPriorityid(String[] priorityid) {

        Parser.priorityid = priorityid;
    }

    public static void setPrioritydesc(String[] prioritydesc) {

        Parser.prioritydesc = prioritydesc;
    }

    /**
     * statuslen is not changed; pair this with setStatuslen and setStatusid.
     */
    public static void setStatusdesc(String[] statusdesc) {

        Parser.statusdesc = statusdesc;
    }

    public static void setStatusid(String[] statusid) {

        Parser.statusid = statusid;
    }

    public static void setOfferbookstatus(String offerbookstatus) {
        Parser.offerbookstatus = offerbookstatus;
    }

    public static void setOfferbookerror(String offerbookerror) {
        Parser.offerbookerror = offerbookerror;
    }

    public static void setFilter_tasktitle(String[] filter_tasktitle) {
        Parser.filter_tasktitle = filter_tasktitle;
    }

    public static void setFilter_transaction_date(String[] filter_transaction_date) {
        Parser.filter_transaction_date = filter_transaction_date;
    }

    public static void setFilter_userid(String[] filter_userid) {
        Parser.filter_userid = filter_userid;
    }

    public static void setFilter_workgroup(String[] filter_workgroup) {
        Parser.filter_workgroup = filter_workgroup;
    }

    public static void setFilter_workgroupname(String[] filter_workgroupname) {
        Parser.filter_workgroupname = filter_workgroupname;
    }

    public static void setFilter_workstatus(String[] filter_workstatus) {
        Parser.filter_workstatus = filter_workstatus;
    }

    public static void setFilter_wrkflen(int filter_wrkflen) {
        Parser.filter_wrkflen = filter_wrkflen;
    }

    public static void setFilter_wrkstsflen(int filter_wrkstsflen) {
        Parser.filter_wrkstsflen = filter_wrkstsflen;
    }

    public static void setGetfiltererror(String getfiltererror) {
        Parser.getfiltererror = getfiltererror;
    }

    public static void setGetfilterstatus(String getfilterstatus) {
        Parser.getfilterstatus = getfilterstatus;
    }

    public static void setGetmanagerfiltererror(String getmanagerfiltererror) {
        Parser.getmanagerfiltererror = getmanagerfiltererror;
    }

    public static void setGetmanagerfilterstatus(String getmanagerfilterstatus) {
        Parser.getmanagerfilterstatus = getmanagerfilterstatus;
    }

    public static void setIndustry(String[] industry) {
        Parser.industry = industry;
    }

    public static void setLid(String[] lid) {
        Parser.lid = lid;
    }

    public static void setLoc_status(String[] loc_status) {
        Parser.loc_status = loc_status;
    }

    public static void setLocation(String[] location) {
        Parser.location = location;
    }

    public static void setLocation_label(String[] location_label) {
        Parser.location_label = location_label;
    }

    public static void setLogin_access_code(String[] login_access_code) {
        Parser.login_access_code = login_access_code;
    }

    public static void setLogin_nouser(String[] login_nouser) {
        Parser.login_nouser = login_nouser;
    }

    public static void setLogin_subscription_end(String[] login_subscription_end) {
        Parser.login_subscription_end = login_subscription_end;
    }

    public static void setManager(String[] manager) {
        Parser.manager = manager;
    }

    public static void setMessage(String[] message) {
        Parser.message = message;
    }

    public static void setMessage_id(String[] message_id) {
        Parser.message_id = message_id;
    }

    public static void setMessagedate(String[] messagedate) {
        Parser.messagedate = messagedate;
    }

    public static void setMessagehead(String[] messagehead) {
        Parser.messagehead = messagehead;
    }

    public static void setMng_assetfid(String[] mng_assetfid) {
        Parser.mng_assetfid = mng_assetfid;
    }

    public static void setMng_assetfname(String[] mng_assetfname) {
        Parser.mng_assetfname = mng_assetfname;
    }

    public static void setMng_branchfid(String[] mng_branchfid) {
        Parser.mng_branchfid = mng_branchfid;
    }

    public static void setMng_branchfname(String[] mng_branchfname) {
        Parser.mng_branchfname = mng_branchfname;
    }

    public static void setMng_statfid(String[] mng_statfid) {
        Parser.mng_statfid = mng_statfid;
    }

    public static void setMng_statusf(String[] mng_statusf) {
        Parser.mng_statusf = mng_statusf;
    }

    public static void setMng_workgroupfid(String[] mng_workgroupfid) {
        Parser.mng_workgroupfid = mng_workgroupfid;
    }

    public static void setMng_workgroupfname(String[] mng_workgroupfname) {
        Parser.mng_workgroupfname = mng_workgroupfname;
    }

    public static void setMsg_clientid(String[] msg_clientid) {
        Parser.msg_clientid = msg_clientid;
    }

    public static void setMsg_status(String[] msg_status) {
        Parser.msg_status = msg_status;
    }

    public static void setMsgto_userid(String[] msgto_userid) {
        Parser.msgto_userid = msgto_userid;
    }

    public static void setNo_of_users(String[] no_of_users) {
        Parser.no_of_users = no_of_users;
    }

    public static void setOfbokfee(String[] ofbokfee) {
        Parser.ofbokfee = ofbokfee;
    }

    public static void setOfconvientfee(String[] ofconvientfee) {
        Parser.ofconvientfee = ofconvientfee;
    }

    public static void setOuttask_assetid(String[] outtask_assetid) {
        Parser.outtask_assetid = outtask_assetid;
    }

    public static void setOuttask_assetname(String[] outtask_assetname) {
        Parser.outtask_assetname = outtask_assetname;
    }

    public static void setOuttask_assign_from(String[] outtask_assign_from) {
        Parser.outtask_assign_from = outtask_assign_from;
    }

    public static void setOuttask_assign_to(String[] outtask_assign_to) {
        Parser.outtask_assign_to = outtask_assign_to;
    }

    public static void setOuttask_assignsendemail(String[] outtask_assignsendemail) {
        Parser.outtask_assignsendemail = outtask_assignsendemail;
    }

    public static void setOuttask_assignsendsms(String[] outtask_assignsendsms) {
        Parser.outtask_assignsendsms = outtask_assignsendsms;
    }

    public static void setOuttask_assigntoname(String[] outtask_assigntoname) {
        Parser.outtask_assigntoname = outtask_assigntoname;
    }

    public static void setOuttask_comments(String[] outtask_comments) {
        Parser.outtask_comments = outtask_comments;
    }

    public static void setOuttask_datetime(String[] outtask_datetime) {
        Parser.outtask_datetime = outtask_datetime;
    }

    public static void setOuttask_enteredbyid(String[] outtask_enteredbyid) {
        Parser.outtask_enteredbyid = outtask_enteredbyid;
    }

    public static void setOuttask_entrysendemail(String[] outtask_entrysendemail) {
        Parser.outtask_entrysendemail = outtask_entrysendemail;
    }

    public static void setOuttask_entrysendsms(String[] outtask_entrysendsms) {
        Parser.outtask_entrysendsms = outtask_entrysendsms;
    }

    public static void setOuttask_finishsendemail(String[] outtask_finishsendemail) {
        Parser.outtask_finishsendemail = outtask_finishsendemail;
    }

    public static void setOuttask_finishsendsms(String[] outtask_finishsendsms) {
        Parser.outtask_finishsendsms = outtask_finishsendsms;
    }

    public static void setOuttask_groupid(String[] outtask_groupid) {
        Parser.outtask_groupid = outtask_groupid;
    }

    public static void setOuttask_preferdate(String[] outtask_preferdate) {
        Parser.outtask_preferdate = outtask_preferdate;
    }

    public static void setOuttask_prefertime(String[] outtask_prefertime) {
        Parser.outtask_prefertime = outtask_prefertime;
    }

    public static void setOuttask_prioritydesc(String[] outtask_prioritydesc) {
        Parser.outtask_prioritydesc = outtask_prioritydesc;
    }

    public static void setOuttask_priorityid(String[] outtask_priorityid) {
        Parser.outtask_priorityid = outtask_priorityid;
    }

    public static void setOuttask_rejectsendemail(String[] outtask_rejectsendemail) {
        Parser.outtask_rejectsendemail = outtask_rejectsendemail;
    }

    public static void setOuttask_rejectsendsms(String[] outtask_rejectsendsms) {
        Parser.outtask_rejectsendsms = outtask_rejectsendsms;
    }

    public static void setOuttask_statusdesc(String[] outtask_statusdesc) {
        Parser.outtask_statusdesc = outtask_statusdesc;
    }

    public static void setOuttask_tasktitle(String[] outtask_tasktitle) {
        Parser.outtask_tasktitle = outtask_tasktitle;
    }

    public static void setOuttask_workgroupname(String[] outtask_workgroupname) {
        Parser.outtask_workgroupname = outtask_workgroupname;
    }

    public static void setOuttask_workstatus(String[] outtask_workstatus) {
        Parser.outtask_workstatus = outtask_workstatus;
    }

    public static void setOuttask_workstatusid(String[] outtask_workstatusid) {
        Parser.outtask_workstatusid = outtask_workstatusid;
    }

    public static void setOuttaskid(String[] outtaskid) {
        Parser.outtaskid = outtaskid;
    }

    public static void setPat_dob(String[] pat_dob) {
        Parser.pat_dob = pat_dob;
    }

    public static void setPat_id(String[] pat_id) {
        Parser.pat_id = pat_id;
    }

    public static void setPendassigned_cnt(String[] pendassigned_cnt) {
        Parser.pendassigned_cnt = pendassigned_cnt;
    }

    public static void setPenderror(String penderror) {
        Parser.penderror = penderror;
    }

    /**
     * Must match the length of the pend arrays.
     */
    public static void setPendinglen(int pendinglen) {
        Parser.pendinglen = pendinglen;
    }

    public static void setPendname(String[] pendname) {
        Parser.pendname = pendname;
    }

    public static void setPendstatus(String pendstatus) {
        Parser.pendstatus = pendstatus;
    }

    public static void setPenduserid(String[] penduserid) {
        Parser.penduserid = penduserid;
    }

    public static void setPreparedby(String[] preparedby) {
        Parser.preparedby = preparedby;
    }

    public static void setPrepareduser(String[] prepareduser) {
        Parser.prepareduser = prepareduser;
    }

    public static void setPrioritylen(int prioritylen) {
        Parser.prioritylen = prioritylen;
    }

    public static void setProject_status(String[] project_status) {
        Parser.project_status = project_status;
    }

    public static void setProject_title(String[] project_title) {
        Parser.project_title = project_title;
    }

    public static void setShare_task(String[] share_task) {
        Parser.share_task = share_task;
    }

    public static void setShowcust_status(String[] showcust_status) {
        Parser.showcust_status = showcust_status;
    }

    public static void setStatfid(String[] statfid) {
        Parser.statfid = statfid;
    }

    public static void setStatusf(String[] statusf) {
        Parser.statusf = statusf;
    }

    public static void setStatuslen(int statuslen) {
        Parser.statuslen = statuslen;
    }

    public static void setSubscription_end(String[] subscription_end) {
        Parser.subscription_end = subscription_end;
    }

    public static void setSubscription_start(String[] subscription_start) {
        Parser.subscription_start = subscription_start;
    }

    public static void setTasfid(String[] tasfid) {
        Parser.tasfid = tasfid;
    }

    public static void setTasfname(String[] tasfname) {
        Parser.tasfname = tasfname;
    }

    public static void setTaskadderror(String taskadderror) {
        Parser.taskadderror = taskadderror;
    }

    public static void setTaskaddstatus(String taskaddstatus) {
        Parser.taskaddstatus = taskaddstatus;
    }

    public static void setTeamlead(String[] teamlead) {
        Parser.teamlead = teamlead;
    }

    public static void setTipsdesc(String[] tipsdesc) {
        Parser.tipsdesc = tipsdesc;
    }

    /**
     * Shared with the offer parsers, so this also changes the count read for offers.
     */
    public static void setTipslen(int tipslen) {
        Parser.tipslen = tipslen;
    }

    public static void setTipstype(String[] tipstype) {
        Parser.tipstype = tipstype;
    }

    public static void setTotask_assetid(String[] totask_assetid) {
        Parser.totask_assetid = totask_assetid;
    }

    public static void setTotask_assetname(String[] totask_assetname) {
        Parser.totask_assetname = totask_assetname;
    }

    public static void setTotask_assign_from(String[] totask_assign_from) {
        Parser.totask_assign_from = totask_assign_from;
    }

    public static void setTotask_assign_to(String[] totask_assign_to) {
        Parser.totask_assign_to = totask_assign_to;
    }

    public static void setTotask_assignsendemail(String[] totask_assignsendemail) {
        Parser.totask_assignsendemail = totask_assignsendemail;
    }

    public static void setTotask_assignsendsms(String[] totask_assignsendsms) {
        Parser.totask_assignsendsms = totask_assignsendsms;
    }

    public static void setTotask_assigntoname(String[] totask_assigntoname) {
        Parser.totask_assigntoname = totask_assigntoname;
    }

    public static void setTotask_comments(String[] totask_comments) {
        Parser.totask_comments = totask_comments;
    }

    public static void setTotask_datetime(String[] totask_datetime) {
        Parser.totask_datetime = totask_datetime;
    }

    public static void setTotask_enteredbyid(String[] totask_enteredbyid) {
        Parser.totask_enteredbyid = totask_enteredbyid;
    }

    public static void setTotask_entrysendemail(String[] totask_entrysendemail) {
        Parser.totask_entrysendemail = totask_entrysendemail;
    }

    public static void setTotask_entrysendsms(String[] totask_entrysendsms) {
        Parser.totask_entrysendsms = totask_entrysendsms;
    }

    public static void setTotask_finishsendemail(String[] totask_finishsendemail) {
        Parser.totask_finishsendemail = totask_finishsendemail;
    }

    public static void setTotask_finishsendsms(String[] totask_finishsendsms) {
        Parser.totask_finishsendsms = totask_finishsendsms;
    }

    public static void setTotask_groupid(String[] totask_groupid) {
        Parser.totask_groupid = totask_groupid;
    }

    public static void setTotask_preferdate(String[] totask_preferdate) {
        Parser.totask_preferdate = totask_preferdate;
    }

    public static void setTotask_prefertime(String[] totask_prefertime) {
        Parser.totask_prefertime = totask_prefertime;
    }

    public static void setTotask_prioritydesc(String[] totask_prioritydesc) {
        Parser.totask_prioritydesc = totask_prioritydesc;
    }

    public static void setTotask_priorityid(String[] totask_priorityid) {
        Parser.totask_priorityid = totask_priorityid;
    }
}
