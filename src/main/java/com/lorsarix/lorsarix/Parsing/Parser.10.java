package com.lorsarix.lorsarix.Parsing;
import org.json.JSONObject;

/**
 * Every member is static, so the class holds one shared set of values per loaded class. Any setter
 * replaces the value for every reader at once, and the last call wins. Creating an instance adds
 * no state of its own. The fields are neither volatile nor guarded by a lock. A value set on one
 * thread is only guaranteed visible on another if the two threads synchronize in some other way.
 */
public class Parser {
    /**
     * Starts as an empty JSONObject rather than null, so reading it before setListing runs yields
     * an object with no keys. Being public, it can also be reassigned or mutated directly without
     * going through setListing.
     */
    public static JSONObject listing = new JSONObject();
    /**
     * Fields without a modifier are reachable only from classes in this package, and code
     * elsewhere can write them only through the public setters. Reference fields read null and int
     * fields read 0 until their setter has run.
     */
    static String[] filter_tasktitle;
    static String[] filter_transaction_date;
    static String[] filter_userid;
    static String[] filter_workgroup;
    static String[] filter_workgroupname;
    static String[] filter_workstatus;
    /**
     * Held apart from the filter_ arrays: nothing in this class derives it from, or checks it
     * against, any array length.
     */
    static int filter_wrkflen;
    static int filter_wrkstsflen;
    /**
     * Status and error strings come in pairs, but each has its own setter. Setting one leaves the
     * other holding whatever was last stored.
     */
    static String getfiltererror;
    static String getfilterstatus;
    static String getmanagerfiltererror;
    static String getmanagerfilterstatus;
    static String[] industry;
    static String[] lid;
    static String[] loc_status;
    static String[] location;
    static String[] location_label;
    static String[] login_access_code;
    static String[] login_nouser;
    static String[] login_subscription_end;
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
    static String news_error;
    static String[] news_id;
    static String news_status;
    static String[] newsdesc;
    static String[] newshead;
    static String[] no_of_users;
    static String[] ofbokfee;
    static String[] ofconvientfee;
    static String offerbookerror;
    static String offerbookstatus;
    /**
     * The outtask_ arrays, like the totask_ ones, are replaced one field at a time. Between two
     * setter calls the group can hold arrays from different updates, and nothing here keeps their
     * lengths equal.
     */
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
    static String[] pat_dob;
    static String[] pat_id;
    static String[] pendassigned_cnt;
    static String penderror;
    static int pendinglen;
    static String[] pendname;
    static String pendstatus;
    static String[] penduserid;
    static String[] preparedby;
    static String[] prepareduser;
    static String[] prioritydesc;
    static String[] priorityid;
    static int prioritylen;
    static String[] project_status;
    static String[] project_title;
    static String promoerror;
    static String promostatus;
    static String[] share_task;
    static String[] showcust_status;
    static String[] statfid;
    static String[] statusdesc;
    static String[] statusf;
    static String[] statusid;
    static int statuslen;
    static String[] subscription_end;
    static String[] subscription_start;
    static String[] tasfid;
    static String[] tasfname;
    static String taskadderror;
    static String taskaddstatus;
    /**
     * The task counts are plain ints, stored as given, with zero and negative values accepted.
     * Since 0 is also what they read before any setter runs, an unset count cannot be told apart
     * from a stored zero.
     */
    static int taskassigncount;
    static int taskcancelcount;
    static int taskcompletcount;
    static String taskcounterror;
    static String taskcountstatsus;
    static String taskediterror;
    static String taskeditstatus;
    static int tasknotassigncount;
    static int taskrejectcount;
    static String[] teamlead;
    static String[] tipsdesc;
    static int tipslen;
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

    /**
     * No setter in this class validates its argument. Null, empty arrays and any int value are
     * stored unchanged.
     */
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
    /**
     * The array reference itself is stored, not a copy. Later writes into that array by the caller
     * show up here, and writes through this field show up in the caller's array.
     */
    public static void setMail_notification(String[] mail_notification) {
        Parser.mail_notification = mail_notification;
    }
    /**
     * The object passed in is kept by reference, so later put or remove calls on it by the caller
     * are seen by every reader. Passing null replaces the initial empty object, after which
     * readers see null.
     */
    public static void setListing(JSONObject listing) {
        Parser.listing = listing;
    }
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

    public static void setPriorityid(String[] priorityid) {

        Parser.priorityid = priorityid;
    }

    public static void setPrioritydesc(String[] prioritydesc) {

        Parser.prioritydesc = prioritydesc;
    }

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

    /**
     * Stores only the number. The filter_ arrays are set by separate calls, so until all of them
     * have been made, this count and those arrays can come from different updates.
     */
    public static void setFilter_wrkflen(int filter_wrkflen) {
        Parser.filter_wrkflen = filter_wrkflen;
    }

    /**
     * Independent of filter_wrkflen and of the filter_ arrays; each is replaced only by its own
     * setter.
     */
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

    /**
     * Replacing one outtask_ array leaves the others as they were, whether left over from an
     * earlier update or still null.
     */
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
     * Stored separately from pendname, penduserid and pendassigned_cnt; setting this does not
     * touch those arrays.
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

    /**
     * Stored separately from priorityid and prioritydesc, which keep their previous arrays when
     * only this is set.
     */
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

    /**
     * Stored separately from statusid and statusdesc, which keep their previous arrays when only
     * this is set.
     */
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
     * Stored separately from tipsdesc and tipstype, which keep their previous arrays when only
     * this is set.
     */
    public static void setTipslen(int tipslen) {
        Parser.tipslen = tipslen;
    }

    public static void setTipstype(String[] tipstype) {
        Parser.tipstype = tipstype;
    }

    /**
     * Replacing one totask_ array leaves the others as they were, whether left over from an
     * earlier update or still null.
     */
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
