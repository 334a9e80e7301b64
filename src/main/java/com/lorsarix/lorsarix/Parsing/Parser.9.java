package com.lorsarix.lorsarix.Parsing;

import java.util.ArrayList;

/**
 * Every member is static, so one copy of each value is shared by the whole process. Each parse
 * overwrites what the last one stored, and every screen reads the same arrays. The fields are
 * plain statics with no volatile or locking. A value written on one thread is therefore only
 * guaranteed visible on another after some other happens-before edge, such as a handoff to the
 * main thread.
 */
public class Parser {
    /**
     * Fields have package access, so classes in this package can assign them directly without a
     * setter. A getter can then return data that no setter in this class ever stored.
     */
    static String[] user_address;
    static String[] user_name;
    static String[] user_id;
    static String[] user_mobile;
    static String[] user_branchname;
    static String[] user_clientid;
    static String[] user_clientname;
    static String[] user_email;
    static String[] user_gender;
    static String[] user_location;
    static String[] user_managername;
    static String[] user_password;
    static String[] user_phone;
    static String[] user_status;

    static String[] user_usertype;
    static String[] user_teamleadname;
    static String[] user_udate;
    static String[] user_idate;
    static String[] user_workgroup;
    static String[] user_zipcode;

    static String[] vendname;

    static String[] vendcell;
    static String[] vendemail;
    static String[] vendprson;
    static String[] vendtele;
    static String[] vendorservicedetails;

    static String[] uusertype;
    static String[] uteamlead;
    static String[] uudate;
    static String[] uview_id;
    static String[] ustatus;
    static String[] uzipcode;

    static String[] workgrouplabel;
    static String[] workgroupfid;
    static String[] workgroupfname;
    /**
     * The int counters default to 0 until assigned. Nothing here ties them to the length of any
     * array, so a count can disagree with the array it describes.
     */
    static int workgrouplen;
    static String[] assetlabel;
    static String[] assetfid;
    static String[] assetfname;
    static int assetlen;
    static String[] assetid;
    static String[] assetdesc;
    static String[] assetclientid;
    static String[] assetidate;
    static String[] assetudate;
    static String[] branchlabel;
    static String[] branchfid;
    static String[] branchfname;
    static int branchlen;
    static String[] branchid;
    static String[] branchname;
    static String[] clientid;
    static String[] clientname;
    static int clientlen;
    static String[] userfid;
    static String[] userfname;
    static int userslen;
    static String[] usersid;
    static String[] usersname;
    static String[] userpending;

    static String[] usertype;
    static String[] deviceaccess;
    static String[] view_user_type;

    static String[] viewassetid;
    static String[] viewassetname;
    static String[] viewbranchname;
    static String[] viewbranch;
    static String[] viewdeviceaccess;
    static String[] viewexpdate;
    static String[] viewwarrantyexpdt;

    static String[] wrkgpid;
    static String[] wrkgpdesc;
    static String[] wrkgpstat;
    static String[] viewbarcode;
    static String[] viewstatus;
    static int wrklen;

    /**
     * Each status or error string holds only the latest single value. A new assignment replaces
     * the previous one, and before any assignment it is null.
     */
    static String usstatus;
    static int usrsflen;
    static String workgroupstatus;
    static String viewcuststatus;
    static String viewtasstatus;
    static String wrkgpstatus;
    static String assetstatus;
    static String viewclientstatus;

    static String[] userid;
    static String[] username;
    static String[] email;
    static String[] gender;
    static String[] phno;
    static String[] pwd;
    static String[] address;
    static String[] city;
    static String[] countrycode;
    static String[] country;
    static String viewclienterror;
    static String viewcusterror;
    static String viewtaskderror;
    static String asseterror;
    static String workgrouperror;
    static String dailyerror;
    static String wrkgperror;

    /**
     * This stays 0 until something assigns it, so comparing against it before it is filled treats
     * the stored version as 0.
     */
    static int versioncode;
    static String[] asset_label;
    static String[] cusomer_label;
    static String[] customerlabel;
    static String[] workgp_label;
    static String[] customer_id;
    static String[] date;
    static String[] cust_name;
    static String[] cust_address;
    static String[] cust_contactname;
    static String[] cust_email;
    static String[] cust_mobile;
    static String[] cust_status;
    static String current_date;
    static String[] client_id;
    static String[] client_name;
    static String[] client_contactname;
    static String[] client_email;
    static String[] client_phone;
    static String[] client_status;
    static String[] com_id;
    static String[] allow_msg_status;
    static String addworkgroupstatus;
    static String addworkgrouperror;
    static String addassetstatus;
    static String addasseterror;
    static String addbranchstatus;
    static String addbrancherror;
    static String adduserstatus;
    static String addusererror;
    static String addcustomerstatus;
    static String addcustomererror;
    static String addclientstatus;
    static String addclienterror;
    static String addmsgstatus;
    static String addmsgerror;
    static String archivestatusstatus;
    static String archivestatuserror;
    static String[] client_remarks;
    static String[] client_accesscode;
    static String[] client_accesscode_ios;
    static String[] client_subamtpermonth;
    /**
     * Unlike the other arrays, this one starts as an empty array rather than null, so reading its
     * length before any parse gives 0 instead of failing.
     */
    static String[] booking_fee = new String[0];
    static String[] appsbooking_fee = new String[0];
    /**
     * This is a public, mutable list created once at class load. Any class can add, remove or
     * clear entries directly, and those changes are seen by all readers, because the getter
     * returns this same object.
     */
    public static ArrayList<String> videos2 = new ArrayList<String>();
    /**
     * This also starts at 0 until assigned.
     */
    static int userappversiion;

    // Filter
    static String[] filter_createduser;
    static String[] filter_assigneddate;
    static String[] filter_assignfromuser;
    static String[] filter_assigntouser;
    static String[] filter_priority;
    static String[] filter_prioritydesc;
    static String[] filter_comments;
    static String[] filter_preferdate;
    static String[] filter_prefertime;
    static String[] filter_assign_from;
    static String[] filter_assign_to;
    static String[] filter_asset;
    static String[] filter_assetname;
    static String[] filter_clientid;
    static String[] filter_entrysendemail;
    static String[] filter_entrysendsms;
    static String[] filter_assignsendemail;
    static String[] filter_assignsendsms;
    static String[] filter_finishsendemail;
    static String[] filter_finishsendsms;
    static int filter_brchflen;
    static int filter_astflen;

    /**
     * Getters hand out the stored reference itself, not a copy. They return null for any array
     * that has not been assigned yet, so callers must check for null before reading length or
     * indexing.
     */
    public static String[] getUserAddress(){
        return address;
    }

    public static String[] getUserCity(){
        return city;
    }

    public static String[] getUserCountry(){
        return country;
    }

    public static String[] getUserCountryCode() {
        return countrycode;
    }

    /**
     * This is email, not user_email. getUser_email reads a different array.
     */
    public static String[] getUserEmail(){
        return email;
    }

    public static String[] getUserGender(){
        return gender;
    }

    /**
     * This is userid, not user_id, usersid or user_clientid. Each has its own getter and its own
     * contents.
     */
    public static String[] getUserId(){
        return userid;
    }

    /**
     * This is username, separate from user_name and usersname.
     */
    public static String[] getUserName(){
        return username;
    }

    /**
     * This reads pwd, while getUser_password reads user_password. They are two independent arrays.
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

    public static String[] getVendorservicedetails() {
        return vendorservicedetails;
    }

    public static String[] getVendprson() {
        return vendprson;
    }

    public static String[] getVendtele() {
        return vendtele;
    }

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

    public static String[] getUserpending() {
        return userpending;
    }

    /**
     * This returns usertype, while getUser_usertype and getUusertype return user_usertype and
     * uusertype. The three are not linked.
     */
    public static String[] getUsertype() {
        return usertype;
    }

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

    public static int getWrklen() {
        return wrklen;
    }

    public static String getViewcuststatus() {
        return viewcuststatus;
    }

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
     * The method name says dailytaskderror, but the field it reads is dailyerror.
     */
    public static String getdailytaskderror() {
        return dailyerror;
    }

    /**
     * This returns workgrouplabel, which is a different array from workgp_label returned by
     * getWorkgp_label.
     */
    public static String[] getWorkgrouplabel() {
        return workgrouplabel;
    }

    public static int getWorkgrouplen() {
        return workgrouplen;
    }

    public static String getWrkgperror() {
        return wrkgperror;
    }

    public static int getVersioncode() {
        return versioncode;
    }

    public static String[] getWorkgp_label() {
        return workgp_label;
    }

    /**
     * This returns the live list, so a caller that clears or edits it empties or changes it for
     * every other caller too.
     */
    public static ArrayList<String> getVideos2() {
        return videos2;
    }

    public static int getUserappversiion() {
        return userappversiion;
    }

    /**
     * Setters store the caller's array reference as is, with no copy and no null or length check.
     * Writing into that array later changes what every getter returns, and passing null clears the
     * field.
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

    /**
     * This count is stored without comparison to assetid or any other asset array. Callers that
     * loop up to it must make sure the arrays are at least this long.
     */
    public static void setAssetlen(int assetlen) {
        Parser.assetlen = assetlen;
    }

    public static void setAssetid(String[] assetid) {
        Parser.assetid = assetid;
    }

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
     * This count is not checked against branchid or branchname, so keeping them consistent is the
     * caller's job.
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
     * clientid here and client_id below are distinct fields, and filter_clientid is a third.
     */
    public static void setClientid(String[] clientid) {
        Parser.clientid = clientid;
    }

    public static void setClientname(String[] clientname) {
        Parser.clientname = clientname;
    }

    /**
     * This count is likewise independent of clientid and clientname as stored here.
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

    /**
     * This sets cusomer_label, a separate field from customerlabel set just below. Neither setter
     * writes the other.
     */
    public static void setCusomer_label(String[] cusomer_label) {
        Parser.cusomer_label = cusomer_label;
    }

    public static void setCustomerlabel(String[] customerlabel) {
        Parser.customerlabel = customerlabel;
    }

    /**
     * customer_id and client_id are separate arrays with separate setters, and setting one leaves
     * the other unchanged.
     */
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

    /**
     * This is a single string, unlike the date array set by setDate, and is replaced whole on each
     * call.
     */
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

    /**
     * Passing null here replaces the empty-array default, after which the field is null like the
     * uninitialised arrays.
     */
    public static void setBooking_fee(String[] booking_fee) {
        Parser.booking_fee = booking_fee;
    }

    /**
     * The same applies here: a null argument removes the empty-array default this field starts
     * with.
     */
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

    /**
     * This int is stored as given, with no check against the length of any filter array.
     */
    public static void setFilter_brchflen(int filter_brchflen) {
        Parser.filter_brchflen = filter_brchflen;
    }

    /**
     * This is also stored without any link to the asset-related filter arrays.
     */
    public static void setFilter_astflen(int filter_astflen) {
        Parser.filter_astflen = filter_astflen;
    }

}
