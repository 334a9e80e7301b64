package com.lorsarix.lorsarix.Parsing;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the results of the last parse of each server response in static fields that other classes
 * in this package read directly. Every call overwrites the fields of its kind, so a caller must
 * read them before the next parse of the same kind.
 */
public class Parser {
    //task details
    static String[]  uptaskid,uptask_groupid,uptask_tasktitle,uptask_assetid,uptask_preferdate,uptask_prefertime,uptask_workstatusid,uptask_priorityid,uptask_comments,uptask_createdby,uptask_workgroupname,
            uptask_statusdesc,uptask_prioritydesc,uptask_assetname,uptask_datetime,uptask_entrysendsms,uptask_entrysendemail,uptask_assignsendsms,uptask_assignsendemail,uptask_rejectsendsms,uptask_rejectsendemail,
            uptask_finishsendsms,uptask_finishsendemail,uptask_assign_to,uptask_assign_from,uptask_workstatus,upassigntaskdate,uptask_assigntoname,uptask_enteredbyid,uptask_cancelled_date,uptask_rejected_date,uptask_consumed_time,
            uptask_estimated_time,uptask_finished_date,uptask_shareduser1,uptask_shareduser2,uptask_shareduser3;


    //view_client
    static String[]  client_id,client_name,subscription_start,subscription_end,client_contactname,client_phone,client_email,client_remarks,
                            client_accesscode,client_accesscode_ios,no_of_users,client_subamtpermonth,client_status,assetlabel, workgrouplabel,branchlabel,customerlabel,
            viewdeviceaccess;

    //view_customer
    static String[]  customer_id,cust_name,cust_address,cust_email,cust_contactname,cust_status,cust_mobile;

    //add_work_group
    static String addworkgroupstatus,addworkgrouperror;

    //add_customer
    static String addcustomerstatus,addcustomererror;

    // view_customer
    static String viewcuststatus,viewcusterror;

    //view_client
    static String viewclientstatus,viewclienterror;

    //add_client
    static String addclientstatus,addclienterror;

    //add_users
    static String addusererror,adduserstatus;

    //add Branch
    static String addbranchstatus,addbrancherror;

    // get filter task
    static String  viewtasstatus,viewtaskderror;
    /**
     * Row count of the most recent list parse. The task, client and customer parsers all write it,
     * so it matches a given set of arrays only until another list parse runs.
     */
    static int upcominglen;

    //parse response get filter task
    public static String parseresponsegetfiltertask(String response){
        // Parses a filtered task list. Returns "1" when a task_details array was read, and "0"
        // when the server status is anything else. Row i of every uptask array describes the same
        // task.
        try {
            JSONObject json= new JSONObject(response);

            // optString gives "" for a missing key, so a response with no status field takes the
            // else branch and comes back as "0".
            viewtasstatus=json.optString("status").toString();
            viewtaskderror=json.optString("error");

            if(viewtasstatus.equals("1")){
                // Unlike the optString reads, this throws when task_details is absent or is not an
                // array. The catch below then ends the parse with the status already stored.
                JSONArray jarr=json.getJSONArray("task_details");

                // An empty task_details array still returns "1", with every array of length zero.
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

                // Each field re-fetches row i. A row that is not a JSON object throws, which
                // leaves that row and all later rows null in every array. A key missing from a row
                // gives "".
                for(int i=0;i<upcominglen;i++){
                    uptaskid[i]=jarr.getJSONObject(i).optString("project_id").toString();
                    uptask_groupid[i]=jarr.getJSONObject(i).optString("workgroup").toString();
                    uptask_tasktitle[i]=jarr.getJSONObject(i).optString("tasktitle").toString();
                    uptask_assetid[i]=jarr.getJSONObject(i).optString("asset").toString();
                    uptask_preferdate[i]=jarr.getJSONObject(i).optString("preferdate").toString();
                    uptask_prefertime[i]=jarr.getJSONObject(i).optString("prefertime").toString();
                    // This reads the same workstatus key as uptask_workstatus below, so the two
                    // arrays always hold equal values.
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
                    uptask_cancelled_date[i]=jarr.getJSONObject(i).optString("cancelleddate").toString();
                    uptask_rejected_date[i]=jarr.getJSONObject(i).optString("rejecteddate").toString();
                    uptask_finished_date[i]=jarr.getJSONObject(i).optString("finished_date").toString();
                    uptask_estimated_time[i]=jarr.getJSONObject(i).optString("estime").toString();
                    uptask_consumed_time[i]=jarr.getJSONObject(i).optString("consumedtime").toString();
                }
            }


            else{
                // Any status other than "1", including "" for a missing key, is reduced to "0".
                // Callers then only test for "1" or "0".
                viewtasstatus="0";
                viewtaskderror=json.optString("error");

            }


        }

        catch (Exception e){}
        // If the text is not valid JSON, the exception is swallowed and this returns whatever the
        // field held before. Before any earlier call, that is null.
        return viewtasstatus;
    }

    // add branch
    public static String parseaddbranchresponse(String response){
        // Parses the add-branch reply. Returns "1" or "0", and addbrancherror holds the server's
        // error text, or "" when it has none.
        try {
            JSONObject json= new JSONObject(response);

            addbranchstatus=json.optString("status").toString();
            addbrancherror=json.optString("error");

            // Anything but "1" is reported as "0", so a missing status also counts as a failure.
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
        // Parses the add-user reply with the same rules as the add-branch parse. The result goes
        // to adduserstatus and addusererror.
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
        // Parses the add-customer reply with the same rules. The result goes to addcustomerstatus
        // and addcustomererror.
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
        // Parses the add-client reply with the same rules. The result goes to addclientstatus and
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
        // Parses the add-work-group reply with the same rules. The result goes to
        // addworkgroupstatus and addworkgrouperror.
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
        // Parses the client list from client_details into the parallel client arrays. It also
        // resets upcominglen to the client count.
        try {
            JSONObject json= new JSONObject(response);

            // The top-level status decides success. Each client row carries its own status key,
            // which is read into client_status further down.
            viewclientstatus=json.optString("status").toString();
            viewclienterror=json.optString("error");

            if(viewclientstatus.equals("1")){
                // Throws if client_details is missing or not an array. The catch then leaves
                // viewclientstatus as "1" from the line above.
                JSONArray jarr=json.getJSONArray("client_details");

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
                    // The start and end dates come from the keys with the trailing 1, not from
                    // plain subscription_start or subscription_end.
                    subscription_start[i]=jarr.getJSONObject(i).optString("subscription_start1").toString();
                    subscription_end[i]=jarr.getJSONObject(i).optString("subscription_end1").toString();
                    client_contactname[i]=jarr.getJSONObject(i).optString("cname").toString();
                    client_phone[i]=jarr.getJSONObject(i).optString("phone").toString();
                    client_email[i]=jarr.getJSONObject(i).optString("email").toString();
                    client_accesscode[i]=jarr.getJSONObject(i).optString("accesscode").toString();
                    client_accesscode_ios[i]=jarr.getJSONObject(i).optString("accesscode_ios").toString();
                    no_of_users[i]=jarr.getJSONObject(i).optString("no_of_users").toString();
                    client_subamtpermonth[i]=jarr.getJSONObject(i).optString("subamtpermonth").toString();
                    client_status[i]=jarr.getJSONObject(i).optString("status").toString();
                    client_remarks[i]=jarr.getJSONObject(i).optString("remarks").toString();

                    assetlabel[i]=jarr.getJSONObject(i).optString("asset_label").toString();
                    workgrouplabel[i]=jarr.getJSONObject(i).optString("workgroup_label").toString();
                    // branchlabel is filled from the location_label key.
                    branchlabel[i]=jarr.getJSONObject(i).optString("location_label").toString();
                    customerlabel[i]=jarr.getJSONObject(i).optString("customer_label").toString();
                    viewdeviceaccess[i]=jarr.getJSONObject(i).optString("deviceaccess").toString();
                }

            }
            else{
                viewclientstatus="0";
                viewclienterror=json.optString("error");

            }


        }

        catch (Exception e){}
        return viewclientstatus;
    }


    //parse customer response view customer
    public static String parsecustomerresponse(String response){
        // Parses the customer list from customer_details into the parallel customer arrays. It
        // also resets upcominglen to the customer count.
        try {
            JSONObject json= new JSONObject(response);

            viewcuststatus=json.optString("status").toString();
            viewcusterror=json.optString("error");

            if(viewcuststatus.equals("1")){
                // Throws if customer_details is missing or not an array. The catch then ends the
                // parse with viewcuststatus already set to "1".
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

                // Rows are read by key, so the order of the assignments below does not matter. A
                // key missing from a row gives "".
                for(int i=0;i<upcominglen;i++){
                    customer_id[i]=jarr.getJSONObject(i).optString("customerid").toString();
                    cust_name[i]=jarr.getJSONObject(i).optString("customername").toString();
                    cust_mobile[i]=jarr.getJSONObject(i).optString("mobile").toString();
                    cust_email[i]=jarr.getJSONObject(i).optString("email").toString();
                    cust_contactname[i]=jarr.getJSONObject(i).optString("contactperson").toString();
                    cust_address[i]=jarr.getJSONObject(i).optString("address").toString();
                    // This is the row's own status key, not the response status stored in
                    // viewcuststatus.
                    cust_status[i]=jarr.getJSONObject(i).optString("status").toString();
                }

            }
            else{
                viewcuststatus="0";
                viewcusterror=json.optString("error");

            }


        }

        catch (Exception e){}
        return viewcuststatus;
    }


    //parse response getting task
    public static String parseresponsegettask(String response){
        // Parses the full task list. It fills the same static task arrays as
        // parseresponsegetfiltertask, so whichever of the two ran last owns their contents.
        try {
            JSONObject json= new JSONObject(response);

            viewtasstatus=json.optString("status").toString();
            viewtaskderror=json.optString("error");

            if(viewtasstatus.equals("1")){
                // Throws if task_details is missing or not an array. The catch then returns the
                // "1" already stored above.
                JSONArray jarr=json.getJSONArray("task_details");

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
                // The three shared-user arrays are allocated only in this parse.
                uptask_shareduser1=new String[upcominglen];
                uptask_shareduser2=new String[upcominglen];
                uptask_shareduser3=new String[upcominglen];

                // Rows that are not JSON objects throw and leave that row and later rows null.
                // Missing keys give "".
                for(int i=0;i<upcominglen;i++){
                    uptaskid[i]=jarr.getJSONObject(i).optString("project_id").toString();
                    uptask_groupid[i]=jarr.getJSONObject(i).optString("workgroup").toString();
                    uptask_tasktitle[i]=jarr.getJSONObject(i).optString("tasktitle").toString();
                    uptask_assetid[i]=jarr.getJSONObject(i).optString("asset").toString();
                    uptask_preferdate[i]=jarr.getJSONObject(i).optString("preferdate").toString();
                    uptask_prefertime[i]=jarr.getJSONObject(i).optString("prefertime").toString();
                    // Reads the same workstatus key as uptask_workstatus, so both arrays always
                    // match.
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
                    // Each shareduser key is read separately. An absent one gives "", so a task
                    // with fewer sharers has empty slots.
                    uptask_shareduser1[i]=jarr.getJSONObject(i).optString("shareduser1").toString();
                    uptask_shareduser2[i]=jarr.getJSONObject(i).optString("shareduser2").toString();
                    uptask_shareduser3[i]=jarr.getJSONObject(i).optString("shareduser3").toString();
                }
            }


            else{
                // Any status other than "1" is normalised to "0". viewtaskderror keeps the
                // server's error text, or "" when there is none.
                viewtasstatus="0";
                viewtaskderror=json.optString("error");

            }


        }

        catch (Exception e){}
        // If parsing throws before the status line runs, this returns the value left by the
        // previous task parse.
        return viewtasstatus;
    }

}
