package com.lorsarix.lorsarix.Parsing;
import org.json.JSONObject;

/**
 * Holds parsed values in static fields, so one copy is shared by the whole process and no instance
 * is ever needed. Every getter returns the field itself: an array comes back by reference, and
 * writing into it changes what every other caller sees. Nothing here is synchronized, so a read
 * racing a write gets only the ordering the Java memory model gives plain static fields.
 */
public class Parser {
    /**
     * These first five arrays start as zero-length arrays, so their getters return length 0 rather
     * than null until something else is stored. Array fields declared with no initializer start
     * null, and callers must check for that before reading length.
     */
    static String[] databaseurl = new String[]{};
    static String[] authocode = new String[]{};
    static String[] app_username = new String[]{};
    static String[] booking_fee = new String[]{};
    static String[] appsbooking_fee = new String[]{};
    /**
     * Status and error strings have no initializer and read null until assigned, so comparing one
     * with equals must start from the literal, not the field.
     */
    static String getfilterstatus, getfiltererror, getmanagerfilterstatus,getmanagerfiltererror;
    /**
     * The filter_ arrays are separate fields with nothing linking their lengths; code that walks
     * one index across several relies on them being filled together.
     */
    static String[] filter_userid, filter_assigneddate, filter_assign_from, filter_assign_to, filter_assignfromuser, filter_assigntouser;
    static String[] filter_createduser, filter_asset, filter_assetname, filter_statusdesc, filter_comments, filter_preferdate, filter_prefertime;
    static String[] filter_priority, filter_prioritydesc, filter_assignsendemail, filter_assignsendsms, filter_tasktitle, filter_taskdatetime;
    static String[] filter_workgroup, filter_workgroupname, filter_rejectsendemail, filter_rejectsendsms, filter_workstatus, filter_transaction_date;
    static String[] filter_entrysendemail, filter_entrysendsms, filter_finishsendemail, filter_finishsendsms, filter_project_id, filter_clientid;
    /**
     * These counts default to 0 and are plain ints, not taken from any array length, so a count
     * and its array can disagree.
     */
    static int filter_astflen, filter_brchflen, filter_wrkflen, filter_wrkstsflen;
    static String assetstatus;
    static String[] assetid, assetlabel, assetdesc, assetidate, assetudate, assetfid, assetfname, assetclientid;
    /**
     * assetlen is kept apart from assetid and the other asset arrays. A loop bounded by it instead
     * of an array's length can overrun if the two were set at different times.
     */
    static int assetlen;
    static String[] branchid, branchname, branchfid, branchfname, branchlabel;
    static int branchlen;
    static String[] disc, countryo, clientid, clientname;
    static int clientlen;
    static String addclientstatus, addclienterror;
    static String addmsgstatus, addmsgerror;
    static String asseterror, addassetstatus, addasseterror;
    static String addcustomerstatus, addcustomererror;
    static String adderror, addbrancherror, addbranchstatus;
    static String addworkgroupstatus, addworkgrouperror;
    static String adduserstatus, addusererror;
    static String addupdatestatus;
    static String advtamount;
    static String current_date;
    static String[] client_id, client_accesscode, client_name, client_remarks, client_contactname, client_email, client_phone;
    static String[] client_status, client_subamtpermonth, client_accesscode_ios, allow_msg_status;
    static String archivestatuserror, archivestatusstatus;
    static String[] com_id, cust_name, cust_contactname, cust_mobile, cust_email, cust_address, cust_status;
    static String[] asset_label;
    static String[] alter;
    static String[] customerlabel, customer_id, cusomer_label;
    static String abterror, hspid, imageshow, abtphoto;
    static String accesscode;
    static String[] alldepartname, alldepid;
    static String hspno, hspidd, noerror;
    static String[] ocusid;
    /**
     * aboutclinic, cityy, area and distance also start as empty arrays, so their getters return
     * length 0 rather than null.
     */
    static String[] aboutclinic = new String[]{};
    static String[] cityy = new String[]{}, area = new String[]{};
    static String cliniclist;
    static String[] dronlineflag, drimage, drname, drcode, drexperience, specilization, drinformation, drid, clinicname;
    static String[] drclinicname, drclinicid, drdept, dreducationflag, dreducationtext;
    static String[] drcontactnum, dremail, dreducation, draddress;
    static String docaddress, docdepflag, drlisterror;
    static String[] departname, depid;
    static String deperror;
    static String google, facebook;
    static String[] facebooklink, googlelink, cityname, cntryname, facid, facimage, facdescription, facfee, facname;
    static String fixerror, facerror;
    static String[] endd;
    static String[] clinicid;
    static String[] address1, address2, booking_amut, date, deviceaccess, dob;
    /**
     * distance is one of the few arrays given a starting value, so getDistance never returns null
     * unless null is stored later.
     */
    static String[] distance = new String[]{};

    public static String getAbtError() {
        return abterror;
    }

    public static String getAbtHspId() {
        return hspid;
    }

    public static String getAbtImageShow() {
        return imageshow;
    }

    public static String getAbtPhoto() {
        return abtphoto;
    }

    public static String getAccesscode() {
        return accesscode;
    }

    public static String getAddasseterror() {
        return addasseterror;
    }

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

    public static String getAdderror() {
        return adderror;
    }

    public static String getAddmsgerror() {
        return addmsgerror;
    }

    public static String getAddmsgstatus() {
        return addmsgstatus;
    }

    public static String[] getAddress1() {
        return address1;
    }

    public static String[] getAddress2() {
        return address2;
    }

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

    public static String getAdvtamount() {
        return advtamount;
    }

    public static String[] getAllDepId() {
        return alldepid;
    }

    public static String[] getAllDepName() {
        return alldepartname;
    }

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

    public static String[] getAsset_label() {
        return asset_label;
    }

    public static String[] getAssetclientid() {
        return assetclientid;
    }

    public static String[] getAssetdesc() {
        return assetdesc;
    }

    public static String getAsseterror() {
        return asseterror;
    }

    public static String[] getAssetfid() {
        return assetfid;
    }

    public static String[] getAssetfname() {
        return assetfname;
    }

    public static String[] getAssetid() {
        return assetid;
    }

    public static String[] getAssetidate() {
        return assetidate;
    }

    public static String[] getAssetlabel() {
        return assetlabel;
    }

    /**
     * Returns the stored count as is; it is not recomputed from assetid.length.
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

    /**
     * Gives back the authocode array itself; it starts as a zero-length array, not null.
     */
    public static String[] getAuthocode() {
        return authocode;
    }

    public static String[] getBooking_amut() {
        return booking_amut;
    }

    public static String[] getBooking_fee() {
        return booking_fee;
    }

    public static String[] getBranchfid() {
        return branchfid;
    }

    public static String[] getBranchfname() {
        return branchfname;
    }

    public static String[] getBranchid() {
        return branchid;
    }

    public static String[] getBranchlabel() {
        return branchlabel;
    }

    public static int getBranchlen() {
        return branchlen;
    }

    public static String[] getBranchname() {
        return branchname;
    }

    /**
     * Reads cityname, not cityy; getHospCity is the getter that returns cityy.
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

    public static String[] getClientid() {
        return clientid;
    }

    public static int getClientlen() {
        return clientlen;
    }

    public static String[] getClientname() {
        return clientname;
    }

    public static String[] getClinicId() {
        return clinicid;
    }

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
     * Reads cntryname, which is a different field from the one getHospCountry returns.
     */
    public static String[] getCountryList() {
        return cntryname;
    }

    public static String[] getCountryo() {
        return countryo;
    }

    public static String getCurrent_date() {
        return current_date;
    }

    /**
     * Returns ocusid. getHospCusId, getInsCusid and getNwsCusId each return their own field.
     */
    public static String[] getCusid() {
        return ocusid;
    }

    /**
     * cusomer_label, customerlabel and asset_label are three separate fields despite the
     * near-identical names.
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

    public static String[] getCustomerlabel() {
        return customerlabel;
    }

    /**
     * Gives back the databaseurl array itself; it starts as a zero-length array, not null.
     */
    public static String[] getDatabaseurl() {
        return databaseurl;
    }

    public static String[] getDate() {
        return date;
    }

    public static String getDepError() {
        return deperror;
    }

    /**
     * depid and departname are separate from alldepid and alldepartname, which getAllDepId and
     * getAllDepName return.
     */
    public static String[] getDepId() {
        return depid;
    }

    public static String[] getDepName() {
        return departname;
    }

    public static String[] getDeviceaccess() {
        return deviceaccess;
    }

    public static String[] getDisc() {
        return disc;
    }

    public static String[] getDistance() {
        return distance;
    }

    public static String[] getDob() {
        return dob;
    }

    public static String getDocAddress() {
        return docaddress;
    }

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

    public static String[] getDoctorImage() {
        return drimage;
    }

    public static String[] getDoctorInformation() {
        return drinformation;
    }

    public static String[] getDoctorName() {
        return drname;
    }

    public static String[] getDoctorSpecialization() {
        return specilization;
    }

    public static String[] getDrcode() {
        return drcode;
    }

    public static String[] getDrexperience() {
        return drexperience;
    }

    public static String[] getDronlineflag() {
        return dronlineflag;
    }

    /**
     * Returns noerror, not abterror; getAbtError is the getter for abterror.
     */
    public static String getEmHspError() {
        return noerror;
    }

    /**
     * Returns hspidd, a separate field from the hspid that getAbtHspId returns.
     */
    public static String getEmHspId() {
        return hspidd;
    }

    public static String getEmHspNo() {
        return hspno;
    }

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
     * Returns the String[] facebooklink. getFacebookLink, despite its name, returns the single
     * String facebook.
     */
    public static String[] getFacebook() {
        return facebooklink;
    }

    /**
     * Returns the String facebook, not the facebooklink array that getFacebook returns.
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
     * filter_astflen, filter_brchflen, filter_wrkflen and filter_wrkstsflen are four independent
     * counts. None is derived from a filter_ array here.
     */
    public static int getFilter_astflen() {
        return filter_astflen;
    }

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

    public static String[] getFilter_workstatus() {
        return filter_workstatus;
    }

    public static int getFilter_wrkflen() {
        return filter_wrkflen;
    }

    public static int getFilter_wrkstsflen() {
        return filter_wrkstsflen;
    }

    public static String getFixerror() {
        return fixerror;
    }

    public static String getGetfiltererror() {
        return getfiltererror;
    }

    public static String getGetfilterstatus() {
        return getfilterstatus;
    }

    public static String getGetmanagerfiltererror() {
        return getmanagerfiltererror;
    }

    public static String getGetmanagerfilterstatus() {
        return getmanagerfilterstatus;
    }

    /**
     * Returns the String[] googlelink. getGoogleLink returns the single String google.
     */
    public static String[] getGoogle() {
        return googlelink;
    }

    /**
     * Returns the String google, not the googlelink array from getGoogle.
     */
    public static String getGoogleLink() {
        return google;
    }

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

    public static String[] getHospId() {
        return hpid;
    }

    public static String[] getHospLatitude() {
        return latitude;
    }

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
     * Returns the array hpimageshow. getAbtImageShow returns the single String imageshow, a
     * different field.
     */
    public static String[] getImageShow() {
        return hpimageshow;
    }

    public static String[] getIndustry() {
        return industry;
    }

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
     * The only getter typed as org.json's JSONObject. That object is mutable, and callers receive
     * the stored instance, so put or remove calls on it change the shared value.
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

    public static String[] getLogin_access_code() {
        return login_access_code;
    }

    public static String[] getLogin_nouser() {
        return login_nouser;
    }

    public static String[] getLogin_subscription_end() {
        return login_subscription_end;
    }

    public static String[] getMail_notification() {
        return mail_notification;
    }

    public static String[] getManager() {
        return manager;
    }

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

    public static String[] getMsg_clientid() {
        return msg_clientid;
    }

    public static String[] getMsg_status() {
        return msg_status;
    }

    public static String[] getMsgto_userid() {
        return msgto_userid;
    }

    public static String[] getNews() {
        return news;
    }

    public static String getNews_error() {
        return news_error;
    }

    public static String[] getNews_id() {
        return news_id;
    }

    public static String getNews_status() {
        return news_status;
    }

    public static String[] getNewsdesc() {
        return newsdesc;
    }

    public static String[] getNewshead() {
        return newshead;
    }

    public static String[] getNo_of_users() {
        return no_of_users;
    }

    public static String[] getNwsCusId() {
        return nwcusid;
    }

    public static String[] getNwsDate() {
        return nwsdate;
    }

    public static String getNwsError() {
        return nwserror;
    }

    public static String[] getNwsHead() {
        return nwshead;
    }

    public static String[] getNwsId() {
        return nwsid;
    }

}
