package com.lorsarix.lorsarix.Parsing;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Static methods that read JSON replies from the server and copy their values into the
 * class's static fields.
 */
public class Parser {

    // For Register
    static String regerror,regstatus;
    /**
     * After a successful login parse, reglen equals the length of every array filled from
     * User_details, including the label arrays declared further down.
     */
    static  int reglen;
    static String userid[],username[],email[],usertype[],phno[],pwd[],branchid[],branchname[];
    static String clientid [];
    static  String clientname[];
    static  String login_access_code[];
    static  String login_subscription_end[];
    static  String login_nouser[];
    static  String showcust_status[];
    static  String allow_msg_status[];
    /**
     * Only the login parse sets this value.
     */
    static  String current_date;

    static  String archivestatusstatus,archivestatuserror;


    // User Register List
    static int userlen;
    /**
     * After a failed parse, userstatus is "0", but userlen and the user_ arrays still hold the
     * previous successful result.
     */
    static String userstatus;
    static String user_id[],manager[],teamlead[],user_name[],user_email[],mail_notification[],user_password[],user_phone[],user_gender[],user_mobile[];
    static String user_zipcode[],user_location[],user_address[],user_idate[],user_udate[],user_clientid[],user_usertype[],user_status[];

    // For Add / Edit Asset
    static String addassetstatus;
    static String addasseterror;

    // Counter

    static String taskcountstatsus;
    static String taskcounterror;
    /**
     * These counters are overwritten only when the counter reply has status "1".
     */
    static int taskassigncount,tasknotassigncount,taskcompletcount,taskrejectcount,taskcancelcount;


    // For Status Update

    static String updatestatus;
    static String updateerror;

    //Customer And labels
    static String[] workgp_label,cusomer_label,location_label,asset_label,deviceaccess,share_task;

    // For Add Task
    static String taskaddstatus;
    static String taskadderror;

    //workgroup
    static  String wrkgpstatus;
    static  String wrkgperror;
    static  String[] wrkgpid,wrkgpdesc,wrkgpstat;
    static  String[] priorityid,prioritydesc;
    static  String[] statusid,statusdesc;
    static  String[] assetid,assetdesc;
    /**
     * Each length matches its own arrays. wrklen goes with the wrkgp arrays, prioritylen with the
     * priority arrays, statuslen with the status arrays, assetlen with the asset arrays, and
     * userslen with usersid, usersname and userpending.
     */
    static int wrklen,prioritylen,statuslen,assetlen,userslen;

    static  String []usersid,usersname,userpending;

    //PendingCount
    static  String pendstatus;
    static  String penderror;
    static  String[] penduserid,pendname,pendassigned_cnt;
    /**
     * pendinglen is the length of penduserid, pendname and pendassigned_cnt after the last
     * successful parse.
     */
    static int pendinglen;


    //Upcoing TAsk
    static  String viewtasstatus;
    static  String viewtaskderror;
    static  String[] filter_clientid,filter_workgroup,filter_taskdatetime,filter_tasktitle,filter_asset,filter_priority,filter_finishsendemail,filter_finishsendsms,filter_rejectsendemail,filter_rejectsendsms,filter_assignsendemail,filter_assignsendsms,filter_entrysendemail,filter_entrysendsms,filter_comments,filter_prefertime,filter_prioritydesc,filter_statusdesc,filter_workgroupname,filter_workstatus,filter_assigneddate,filter_assign_to,filter_transaction_date,filter_preferdate,filter_userid,filter_assign_from,filter_project_id,filter_assetname,filter_assignfromuser,filter_assigntouser,filter_createduser;
    /**
     * upcominglen is the length of the filter_ arrays after the last successful schedule parse.
     */
    static  int upcominglen;



    /*START : Parse Login Response*/

    public static String parseRegisterResponse(String resp) {

        // Each successful call allocates new arrays sized to User_details. An empty User_details
        // leaves reglen at 0 and every array at length 0. On any other status, reglen and the
        // arrays keep the values from the last successful call, so read them only after this
        // returns "1".
        try {
            JSONObject resobj = new JSONObject(resp);

            regstatus     	= resobj.optString("status").toString();
            regerror    	= resobj.optString("error");

            // Only the exact string "1" counts as success. A numeric 1 in the reply also reads as
            // "1". A missing status reads as "", and the else branch stores that as "0".
            if (regstatus.equals("1"))
            {
                // getJSONArray throws when User_details is missing or is not an array, and the
                // catch below then ends the call.
                JSONArray regarray = resobj.getJSONArray("User_details");

                reglen    = regarray.length();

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
                // Index i ties the arrays together: entry i of every array comes from the same
                // object in User_details. A key missing from that object reads as "", never null,
                // because optString falls back to an empty string.
                for (int i = 0; i < reglen; i++) {
                    workgp_label[i]= regarray.getJSONObject(i).optString("workgroup_label").toString();
                    cusomer_label[i]= regarray.getJSONObject(i).optString("customer_label").toString();
                    location_label[i]= regarray.getJSONObject(i).optString("location_label").toString();
                    clientname[i]   	 = regarray.getJSONObject(i).optString("clientname").toString();
                    userid[i]   	 = regarray.getJSONObject(i).optString("uid").toString();
                    username[i]   	 = regarray.getJSONObject(i).optString("name").toString();
                    email[i]    	 = regarray.getJSONObject(i).optString("email").toString();
                    usertype[i]   	 = regarray.getJSONObject(i).optString("usertype").toString();
                    phno[i]   	 = regarray.getJSONObject(i).optString("mobile").toString();
                    pwd[i]   	 = regarray.getJSONObject(i).optString("password").toString();
                    branchid[i]   	 = regarray.getJSONObject(i).optString("branchid").toString();
                    branchname[i]   	 = regarray.getJSONObject(i).optString("branchname").toString();
                    clientid[i]   	 = regarray.getJSONObject(i).optString("clientid").toString();
                    login_access_code[i]   	 = regarray.getJSONObject(i).optString("accesscode").toString();
                    login_subscription_end[i]   	 = regarray.getJSONObject(i).optString("subscription_end").toString();
                    login_nouser[i]   	 = regarray.getJSONObject(i).optString("no_of_users").toString();
                    showcust_status[i]   	 = regarray.getJSONObject(i).optString("showcustomer").toString();
                    allow_msg_status[i]  = regarray.getJSONObject(i).optString("allow_msg").toString();
                    asset_label[i]   	 = regarray.getJSONObject(i).optString("asset_label").toString();
                    deviceaccess[i]   	 = regarray.getJSONObject(i).optString("deviceaccess").toString();
                    share_task[i]   	 = regarray.getJSONObject(i).optString("show_sharetask").toString();

                }

                // The date is read from the top-level key "0", not from User_details, and only on
                // success. On a failed login it keeps its earlier value.
                current_date = resobj.optString("0").toString();
            }
            else {
                regstatus  ="0";
                regerror    	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        // This returns the shared static field. When the reply is not valid JSON, it returns
        // whatever an earlier call left there, or null if nothing has set it yet.
        return regstatus;
    }


    /*END : Parse Login Response*/


    /* Login Archieve*/

    public static String archieveresponseresponse(String resp) {



        // Only status and error are read, so success needs no other field. Any status other than
        // "1", including a missing one, is stored as "0" together with the reply's error text.
        try {
            JSONObject resobj = new JSONObject(resp);

            archivestatusstatus     	= resobj.optString("status").toString();
            archivestatuserror    	= resobj.optString("error");

            if (archivestatusstatus.equals("1"))
            {

            }
            else {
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

        // This reads no error text, so the returned status is all a caller learns. It is "1" on
        // success, "0" for any other status, or the earlier value if the reply cannot be parsed.
        try {
            JSONObject resobj = new JSONObject(resp);

            userstatus     	= resobj.optString("status").toString();

            if (userstatus.equals("1"))
            {
                // This key is lowercase "user_details", unlike "User_details" in the login reply.
                // JSON keys are case-sensitive, so the two are not interchangeable.
                JSONArray regarray = resobj.getJSONArray("user_details");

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
                    manager[i]   	 = regarray.getJSONObject(i).optString("manager").toString();
                    teamlead[i]   	 = regarray.getJSONObject(i).optString("teamlead").toString();
                    user_name[i]    	 = regarray.getJSONObject(i).optString("name").toString();
                    user_email[i]   	 = regarray.getJSONObject(i).optString("email").toString();
                    mail_notification[i]   	 = regarray.getJSONObject(i).optString("mail_notification").toString();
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

        // Only status and error are read, as with the archive reply. A status other than "1"
        // becomes "0", and a reply that is not valid JSON leaves both fields unchanged.
        try {
            JSONObject resobj = new JSONObject(resp);

            taskaddstatus     	= resobj.optString("status").toString();
            taskadderror    	= resobj.optString("error");

            if (taskaddstatus.equals("1"))
            {

            }
            else {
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

        // Add and edit share these two fields, so each call replaces the other's result.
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
     * Stores the result in updatestatus and updateerror. A status other than "1" becomes "0", and
     * unparsable input leaves both as they were.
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

        try {
            JSONObject resobj = new JSONObject(resp);

            // Edit writes the same fields as add, so whichever of the two calls ran last decides
            // what addassetstatus and addasseterror hold.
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

        // Rebuilds the workgroup, priority, status, asset and pending-works arrays in one pass. A
        // failed status sets wrkgpstatus to "0" and keeps every earlier array.
        try {
            JSONObject product_info 	= new JSONObject(resp);
            wrkgpstatus     	= product_info.optString("status").toString();
            wrkgperror    	= product_info.optString("error");
            if (wrkgpstatus.equals("1"))
            {

                // getJSONArray throws if any of these five keys is missing, and that happens
                // before any array below is replaced.
                JSONArray PDArray 		      = product_info.getJSONArray("workgroup_details");
                JSONArray priority   		  = product_info.getJSONArray("priority");
                JSONArray status   		 	  = product_info.getJSONArray("workstatus");
                JSONArray asset   		 	  = product_info.getJSONArray("assets");
                JSONArray pending   		  = product_info.getJSONArray("pending_works");

                // The five lengths are independent, and each group of arrays is sized by its own
                // list. For example, 3 workgroups and 5 priorities give wrkgpid length 3 and
                // priorityid length 5.
                wrklen  		= PDArray.length();
                prioritylen  	= priority.length();
                statuslen  		= status.length();
                assetlen  		= asset.length();
                // userslen counts the pending_works entries. usersid, usersname and userpending
                // are filled from that list, and userpending keeps each count as text.
                userslen  		= pending.length();

                wrkgpid   = new String[wrklen];
                wrkgpdesc   	= new String[wrklen];
                wrkgpstat   	= new String[wrklen];
                statusid 		= new String[statuslen];
                statusdesc 		= new String[statuslen];
                assetid 	= new String[assetlen];
                assetdesc 	= new String[assetlen];
                priorityid 		= new String[prioritylen];
                prioritydesc 	= new String[prioritylen];
                usersid		  	= new String[userslen];
                usersname	  	= new String[userslen];
                userpending	  	= new String[userslen];
                for (int i = 0; i < wrklen; i++) {
                    wrkgpid[i]   	 = PDArray.getJSONObject(i).optString("com_id").toString();
                    wrkgpdesc[i]   	 = PDArray.getJSONObject(i).optString("project_title").toString();
                    wrkgpstat[i]     = PDArray.getJSONObject(i).optString("project_status").toString();
                }
                for (int i = 0; i < prioritylen; i++) {
                    priorityid[i]   	 = priority.getJSONObject(i).optString("prid").toString();
                    prioritydesc[i]   	 = priority.getJSONObject(i).optString("priority").toString();
                }
                for (int i = 0; i < assetlen; i++) {
                    assetid[i]   	 = asset.getJSONObject(i).optString("assetid").toString();
                    assetdesc[i]   	 = asset.getJSONObject(i).optString("name").toString();
                }
                for (int i = 0; i < statuslen; i++) {
                    statusid[i]   	 = status.getJSONObject(i).optString("statid").toString();
                    statusdesc[i]    = status.getJSONObject(i).optString("status").toString();
                }
                for (int i = 0; i < userslen; i++) {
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
     * Reads the five task counters, which are set only when status is "1".
     */
    public static String parseworkstatus(String resp) {

        try {
            JSONObject resobj = new JSONObject(resp);

            taskcountstatsus     	= resobj.optString("status").toString();
            taskcounterror    	= resobj.optString("error");

            if (taskcountstatsus.equals("1"))
            {

                // optInt gives 0 when a count is missing or is not a number, so a 0 here cannot
                // tell "none" apart from "absent". On a failed status the counters keep their
                // previous values.
                taskassigncount = resobj.optInt("assigned_cnt");
                tasknotassigncount = resobj.optInt("not_assigned_cnt");
                taskcompletcount = resobj.optInt("finished_cnt");
                taskrejectcount = resobj.optInt("rejected_cnt");
                taskcancelcount = resobj.optInt("cancelled_cnt");

            }
            else {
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

        // Rebuilds the per-user assigned counts from Assigned_count. A failed status sets
        // pendstatus to "0" and leaves the earlier arrays in place.
        try {
            JSONObject resobj = new JSONObject(resp);

            pendstatus     	= resobj.optString("status").toString();
            penderror    	= resobj.optString("error");

            if (pendstatus.equals("1"))
            {
                // The assigned_cnt values are kept as strings, not parsed to numbers.
                JSONArray PDArray = resobj.getJSONArray("Assigned_count");
                pendinglen    	= PDArray.length();
                penduserid   		= new String[pendinglen];
                pendname   	= new String[pendinglen];
                pendassigned_cnt   	= new String[pendinglen];


                for (int i = 0; i < pendinglen; i++) {

                    penduserid [i]   	 = PDArray.getJSONObject(i).optString("userid").toString();
                    pendname [i]   	 = PDArray.getJSONObject(i).optString("name").toString();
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

        // Rebuilds the filter_ arrays from task_details. A failed status sets viewtasstatus to "0"
        // and keeps the earlier arrays and upcominglen.
        try {
            JSONObject resobj = new JSONObject(resp);

            viewtasstatus     	= resobj.optString("status").toString();
            viewtaskderror    	= resobj.optString("error");

            if (viewtasstatus.equals("1"))
            {
                // A missing or non-array task_details makes getJSONArray throw, which ends the
                // call in the catch below.
                JSONArray viewtarray = resobj.getJSONArray("task_details");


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
                // Entry i of every filter_ array describes the same object in task_details.
                // Missing keys read as "".
                for (int i = 0; i < upcominglen; i++) {

                    filter_userid [i]   	     = viewtarray.getJSONObject(i).optString("userid").toString();
                    filter_clientid [i]   	     = viewtarray.getJSONObject(i).optString("clientid").toString();
                    filter_project_id [i]   	 = viewtarray.getJSONObject(i).optString("project_id").toString();
                    filter_workgroup [i]   	     = viewtarray.getJSONObject(i).optString("workgroup").toString();
                    filter_taskdatetime [i]   	 = viewtarray.getJSONObject(i).optString("taskdatetime").toString();
                    filter_tasktitle [i]  	     = viewtarray.getJSONObject(i).optString("tasktitle").toString();
                    filter_asset[i]   	         = viewtarray.getJSONObject(i).optString("asset").toString();
                    filter_preferdate[i]   	     = viewtarray.getJSONObject(i).optString("preferdate").toString();
                    filter_prefertime[i]   	     = viewtarray.getJSONObject(i).optString("prefertime").toString();
                    filter_workstatus[i]     	 = viewtarray.getJSONObject(i).optString("workstatus").toString();
                    filter_priority[i]   	     = viewtarray.getJSONObject(i).optString("priority").toString();
                    filter_comments[i]  	     = viewtarray.getJSONObject(i).optString("comments").toString();
                    filter_entrysendsms[i]  	 = viewtarray.getJSONObject(i).optString("entrysendsms").toString();
                    filter_entrysendemail[i] 	 = viewtarray.getJSONObject(i).optString("entrysendemail").toString();
                    filter_assignsendsms[i]  	 = viewtarray.getJSONObject(i).optString("assignsendsms").toString();
                    filter_assignsendemail[i] 	 = viewtarray.getJSONObject(i).optString("assignsendemail").toString();
                    filter_rejectsendsms[i]   	 = viewtarray.getJSONObject(i).optString("rejectsendsms").toString();
                    filter_rejectsendemail[i] 	 = viewtarray.getJSONObject(i).optString("rejectsendemail").toString();
                    filter_finishsendsms[i]  	 = viewtarray.getJSONObject(i).optString("finishsendsms").toString();
                    filter_finishsendemail[i]  	 = viewtarray.getJSONObject(i).optString("finishsendemail").toString();
                    filter_transaction_date[i] 	 = viewtarray.getJSONObject(i).optString("transaction_date").toString();
                    filter_assign_to[i]   	     = viewtarray.getJSONObject(i).optString("assign_to").toString();
                    filter_assign_from[i]    	 = viewtarray.getJSONObject(i).optString("assign_from").toString();
                    filter_assigneddate[i]  	 = viewtarray.getJSONObject(i).optString("assigneddate").toString();
                    filter_workstatus[i]  	     = viewtarray.getJSONObject(i).optString("workstatus").toString();
                    filter_workgroupname[i]  	 = viewtarray.getJSONObject(i).optString("workgroupname").toString();
                    filter_statusdesc[i]  	     = viewtarray.getJSONObject(i).optString("statusdesc").toString();
                    filter_prioritydesc[i]  	 = viewtarray.getJSONObject(i).optString("prioritydesc").toString();
                    filter_assetname[i]  	     = viewtarray.getJSONObject(i).optString("assetname").toString();
                    filter_assigntouser[i]  	 = viewtarray.getJSONObject(i).optString("assigntouser").toString();
                    filter_createduser[i]  	     = viewtarray.getJSONObject(i).optString("createduser").toString();

                }

            }
            else {
                viewtasstatus  ="0";
                viewtaskderror    	= resobj.optString("error");

            }

        } catch (Exception e) {
            // a reply that cannot be parsed leaves the status as it was
        }

        return viewtasstatus;
    }



}
