package com.lorsarix.lorsarix.Parsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the server's JSON responses into shared static fields.
 */
public class Parser {
    /**
     * Every field is static, so one parse overwrites what the previous parse of the same kind
     * left. Callers read these fields after the parse method returns, and two parses of the same
     * kind running at once overwrite each other. Array fields without an initializer stay null
     * until their parser succeeds once.
     */
    static String abtdes;
    static String abterror;
    static int abtlen;
    static String abtphoto;
    static String abtusstatus;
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
    static int upcomingdlen;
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
    public static JSONObject listing = new JSONObject();
    public static ArrayList<String> videos2 = new ArrayList<String>();
    public static ArrayList<String> tourimage2 = new ArrayList<String>();
    public static ArrayList<String> videoimage2 = new ArrayList<String>();
    public static ArrayList<String> videoname2 = new ArrayList<String>();
    /**
     * These start as empty arrays rather than null, so reading length on them before any parse
     * gives 0 instead of a NullPointerException.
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
     * These start with one element, so index 0 can be read before any response has filled them.
     * The default entry is "0.000000".
     */
    static String[] latitude = {"0.000000"};
    static String[] longitude = {"0.000000"};
    static String[] udate = new String[]{};
    static String[] distance = new String[]{};
    private static int videoNum = 0;

    // Reads the result of a task edit; any status other than "1" is reported as "0".
    public static String parseeditresponse(String s) {
        try {
            JSONObject object = new JSONObject(s);
            // A missing "status" gives "", which the check below turns into "0". The toString call
            // returns the same text.
            taskeditstatus = object.optString("status").toString();
            taskediterror = object.optString("error");
            if (!taskeditstatus.equals("1")) {
                taskeditstatus = "0";
                taskediterror = object.optString("error");
            }
        } catch (Exception e) {}
        return taskeditstatus;
    }

    // Fills the branch arrays from "branch_details" when the status is "1".
    public static String parsebranchresponse(String s) {
        try {
            JSONObject object = new JSONObject(s);
            // The status is stored before "branch_details" is read. If that key is missing or is
            // not an array, the exception is swallowed after branchstatus is already "1", so the
            // method returns "1" while the arrays and branchlen still hold the previous response.
            if ((branchstatus = object.optString("status").toString()).equals("1")) {
                JSONArray jsonArray = object.getJSONArray("branch_details");
                int length = jsonArray.length();
                // branchlen always equals the length of lid, location, clientid and loc_status
                // after a complete pass. Code that loops over those arrays should use it as the
                // bound. An empty "branch_details" array gives length 0 and a status of "1".
                branchlen = length;
                // New arrays replace the old ones instead of being resized. Any caller that kept a
                // reference to the old array keeps seeing the previous response.
                lid = new String[length];
                location = new String[length];
                clientid = new String[length];
                loc_status = new String[length];
                // If an element is not a JSON object, getJSONObject throws partway through this
                // loop. The new arrays then keep their full length with null in every slot from
                // the failing index onward, and branchlen still reports the full length.
                for (int i = 0; i < branchlen; i++) {
                    // optString returns "" for a missing key and converts numbers to their text
                    // form. An element that lacks "lid" therefore gives "" and does not throw. The
                    // toString call returns the same text.
                    lid[i] = jsonArray.getJSONObject(i).optString("lid").toString();
                    location[i] = jsonArray.getJSONObject(i).optString("location").toString();
                    // Index i in all four arrays comes from the same element, so lid[i],
                    // location[i], clientid[i] and loc_status[i] describe one branch. Sorting or
                    // filtering one array without the others breaks this pairing.
                    clientid[i] = jsonArray.getJSONObject(i).optString("clientid").toString();
                    // The JSON key is "location_status", which differs from the field name.
                    loc_status[i] = jsonArray.getJSONObject(i).optString("location_status").toString();
                }
            } else {
                // Any status other than "1", including a missing key, is normalised to "0". The
                // arrays and branchlen are left as they were.
                branchstatus = "0";
            }
        } catch (Exception e) {}
        // The return value is the same text as branchstatus. Callers may check either one, with
        // one exception: if the JSON constructor throws, both keep the value left by the previous
        // call, or null if there was none.
        return branchstatus;
    }

    // Fills the workgroup arrays from "workgroup_details" when the status is "1".
    public static String parseworkgroupview(String s) {
        try {
            JSONObject object = new JSONObject(s);
            // The status is stored before "workgroup_details" is read. If that key is missing or
            // is not an array, the method returns "1" while com_id, project_title, industry,
            // project_status and workgrouplen still hold the previous response.
            if ((workgroupstatus = object.optString("status").toString()).equals("1")) {
                JSONArray jsonArray = object.getJSONArray("workgroup_details");
                int length = jsonArray.length();
                // workgrouplen is set before the arrays are created, so it already holds the new
                // count if an exception occurs later in this block.
                workgrouplen = length;
                com_id = new String[length];
                project_title = new String[length];
                industry = new String[length];
                project_status = new String[length];
                // If an element is not a JSON object, getJSONObject throws here. The four new
                // arrays are then only filled up to that index, with null after it, while
                // workgrouplen reports the full length.
                for (int i = 0; i < workgrouplen; i++) {
                    // Missing keys give "" rather than throwing, so a partial element still yields
                    // a row. Index i across com_id, project_title, industry and project_status
                    // belongs to one workgroup.
                    com_id[i] = jsonArray.getJSONObject(i).optString("com_id").toString();
                    project_title[i] = jsonArray.getJSONObject(i).optString("project_title").toString();
                    industry[i] = jsonArray.getJSONObject(i).optString("industry").toString();
                    project_status[i] = jsonArray.getJSONObject(i).optString("project_status").toString();
                }
            } else {
                // Any status other than "1" is returned as "0", and the workgroup arrays keep the
                // previous response.
                workgroupstatus = "0";
            }
        } catch (Exception e) {}
        return workgroupstatus;
    }
}
