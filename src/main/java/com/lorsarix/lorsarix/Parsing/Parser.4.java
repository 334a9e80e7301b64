package com.lorsarix.lorsarix.Parsing;

import org.json.JSONArray;
import org.json.JSONObject;

public class Parser {

    static String assetstatus;
    static String uerror;
    static String usstatus;
    static String asseterror;
    static String getfilterstatus;
    static String getfiltererror;

    static String dailystatus;
    static String dailyerror;
    static int usrsflen;
    static String[] transation_date;
    static String[] project_description;
    static String[] target_time;
    static String[] target_end_time;
    static String[] workstatus;
    static String[] finished_date;
    static String[] taskname;
    static String[] workgroup;
    static String[] assetname;


    static String addmsgstatus;
    static String addmsgerror;

    //************** NEWS ******************
    static String news_status;
    static String news_error;
    static String[] message_id;
    static String[] messagehead;
    static String[] message;
    static String[] messagedate;
    static String[] preparedby;
    static String[] prepareduser;
    static String[] msgto_userid;
    static String[] msg_clientid;

    //loading viewassets
    static int upcominglen;
    static int upcomingdlen;
    static String[] viewassetid;
    static String[] viewassetname;
    static String[] viewbarcode;
    static String[] viewexpdate;
    static String[] viewbranch;
    static String[] viewwarrantyexpdt;
    static String[] assetidate;
    static String[] assetudate;
    static String[] assetclientid;
    static String[] viewstatus;
    static String[] viewbranchname;
    static String[] vendorservicedetails;




    //***************Managerfilter**************

    static int filter_wrkflen;
    static int filter_astflen;
    static int filter_brchflen;
    static int filter_wrkstsflen;
    static String[] mng_statfid;
    static String[] mng_statusf;
    static String[] mng_workgroupfid;
    static String[] mng_workgroupfname;
    static String[] mng_assetfid;
    static String[] mng_assetfname;
    static String[] mng_branchfid;
    static String[] mng_branchfname;
    static String getmanagerfilterstatus;
    static String getmanagerfiltererror;

    public static String parseresponseassetview(String response)
    {
        try
        {

            JSONObject obj = new JSONObject(response);
            assetstatus=obj.optString("status").toString();
            asseterror = obj.optString("error");


            if(assetstatus.equals("1")) {
                JSONArray jArray = obj.getJSONArray("asset_details");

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
                    viewexpdate[i] = jArray.getJSONObject(i).optString("expdate1").toString();
                    viewbranch[i] = jArray.getJSONObject(i).optString("branch").toString();
                    viewwarrantyexpdt[i] = jArray.getJSONObject(i).optString("warrantyexpdt1").toString();
                    assetidate[i] = jArray.getJSONObject(i).optString("idate").toString();
                    assetudate[i] = jArray.getJSONObject(i).optString("udate").toString();
                    assetclientid[i] = jArray.getJSONObject(i).optString("clientid").toString();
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

    public static String parseresponseviewsnews(String response)
    {
        try
        {

            JSONObject obj = new JSONObject(response);
            news_status=obj.optString("status").toString();
            news_error = obj.optString("error");


            if(news_status.equals("1")) {
                JSONArray jArray = obj.getJSONArray("news");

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
    
    //***************** Userloading ***************

    static String[] ustatus;
    static String[] uname;
    static String[] uemail;
    static String[] upassword;
    static String[] uphone;
    static String[] ugender;
    static String[] umobile;
    static String[] uaddress;
    static String[] uzipcode;
    static String[] ulocation;
    static String[] uidate;
    static String[] uudate;
    static String[] uclientid;
    static String[] uusertype;

    static int wrkflen;
    static int astflen;
    static int brchflen;
    static int taskflen;



    static int wrkstsflen;

    static String[] workgroupfid;
    static String[] workgroupfname;
    static String[] assetfid;
    static String[] assetfname;
    static String[] branchfid;
    static String[] branchfname;
    static String[] statfid;
    static String[] statusf;
    static String[] userfid;
    static String[] userfname;
    static String[] tasfid;
    static String[] tasfname;

    static String[] uview_id;
    static String[] umanager;
    static String[] uteamlead;
    static String[] view_user_type;
    static String[] user_branchname;
    static String[] user_clientname;
    static String[] user_teamleadname;
    static String[] user_managername;
    static String[] u_mail_notification;
    static String[] msg_status;
    static String[] user_workgroup;





    public static String parseresponseuserview(String response)
    {
        try{
            JSONObject obj = new JSONObject(response);
            usstatus=obj.optString("status").toString();
            uerror = obj.optString("error");


            if(usstatus.equals("1")) {
                JSONArray jArray = obj.getJSONArray("user_details");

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
                    upassword[i] = jArray.getJSONObject(i).optString("password").toString();
                    umobile[i] = jArray.getJSONObject(i).optString("mobile").toString();
                    uzipcode[i] = jArray.getJSONObject(i).optString("zipcode").toString();
                    ustatus[i] = jArray.getJSONObject(i).optString("status").toString();
                    view_user_type[i] = jArray.getJSONObject(i).optString("user_type").toString();
                    uusertype[i] = jArray.getJSONObject(i).optString("usertype").toString();
                    ulocation[i] = jArray.getJSONObject(i).optString("location").toString();
                    user_branchname[i] = jArray.getJSONObject(i).optString("branchname").toString();
                    user_clientname[i] = jArray.getJSONObject(i).optString("clientname").toString();
                    user_teamleadname[i] = jArray.getJSONObject(i).optString("teamleadname").toString();
                    user_managername[i] = jArray.getJSONObject(i).optString("managername").toString();
                    msg_status[i] = jArray.getJSONObject(i).optString("allow_msg").toString();
                    user_workgroup[i] = jArray.getJSONObject(i).optString("workgroupname").toString();


                }
            }
            else
            {
                usstatus="0";
                uerror = obj.optString("error");
            }


        } catch (Exception e) {

        }

        return usstatus;

    }

    public static String parserresposegetmanagerfilterdata(String response)
    {
        try {
            JSONObject obj = new JSONObject(response);
            getmanagerfilterstatus = obj.optString("status").toString();
            getmanagerfiltererror = obj.optString("error");


            if (getmanagerfilterstatus.equals("1")) {

                JSONArray wrkflArray = obj.getJSONArray("workgroup_details");
                JSONArray astflArray = obj.getJSONArray("asset");
                JSONArray brchflArray = obj.getJSONArray("branch");
                JSONArray wrkstflArray = obj.getJSONArray("workstatus");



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




                for (int i =0; i<filter_wrkflen;i++)
                {
                    mng_workgroupfid[i] = wrkflArray.getJSONObject(i).optString("workgroupid").toString();
                    mng_workgroupfname[i] = wrkflArray.getJSONObject(i).optString("workgroupname").toString();
                }

                for (int i =0; i<filter_astflen;i++)
                {
                    mng_assetfid[i] = astflArray.getJSONObject(i).optString("assetid").toString();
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
                getmanagerfilterstatus="0";
                getmanagerfiltererror = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return getmanagerfilterstatus;
    }

    public static String parseresponsegetfilterfields(String response)
    {
        try {
            JSONObject obj = new JSONObject(response);
            getfilterstatus=obj.optString("status").toString();
            getfiltererror = obj.optString("error");


            if(getfilterstatus.equals("1")) {

                JSONArray wrkflArray = obj.getJSONArray("workgroup_details");
                JSONArray astflArray = obj.getJSONArray("asset");
                JSONArray brchflArray = obj.getJSONArray("branch");
                JSONArray wrkstflArray = obj.getJSONArray("workstatus");
                JSONArray usrsflArray = obj.getJSONArray("users");
                JSONArray tasflArray = obj.getJSONArray("task");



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
                    userfid[i] = usrsflArray.getJSONObject(i).optString("userid").toString();
                    userfname[i] = usrsflArray.getJSONObject(i).optString("username").toString();
                }

                for (int i =0; i<taskflen;i++)
                {
                    tasfid[i] = tasflArray.getJSONObject(i).optString("taskid").toString();
                    tasfname[i] = tasflArray.getJSONObject(i).optString("taskname").toString();
                }



            }
            else
            {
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

                    transation_date[i] = jArray.getJSONObject(i).optString("transation_date").toString();
                    project_description[i] = jArray.getJSONObject(i).optString("project_description").toString();
                    target_time[i] = jArray.getJSONObject(i).optString("target_time").toString();
                    target_end_time[i] = jArray.getJSONObject(i).optString("target_end_time").toString();
                    workstatus[i] = jArray.getJSONObject(i).optString("workstatus").toString();
                    finished_date[i] = jArray.getJSONObject(i).optString("finished_date").toString();
                    taskname[i] = jArray.getJSONObject(i).optString("taskname").toString();
                    workgroup[i] = jArray.getJSONObject(i).optString("workgroup").toString();
                    assetname[i] = jArray.getJSONObject(i).optString("assetname").toString();

                }
            }
            else
            {
                dailystatus="0";
                dailyerror = obj.optString("error");
            }
        } catch (Exception e) {

        }

        return dailystatus;

    }

}
