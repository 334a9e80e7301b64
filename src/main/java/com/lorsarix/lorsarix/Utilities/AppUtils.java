/*
 * Keeps the app's session, user profile, company context and many per-feature switches in one
 * private SharedPreferences file, storing every value as a String under a fixed key. Each setter
 * gets a fresh editor from the shared prefs object, keeps it in the edit field, puts one string
 * and commits it synchronously. Each getter reads the same key back and falls back to an empty
 * string. Every instance opens the same file, so a value committed through one AppUtils object is
 * visible to any other in the same process. Nothing here parses, validates or converts values, so
 * the string formats are whatever writers and readers agree on.
 */
package com.lorsarix.lorsarix.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A getter and a setter belong together only because they pass the same key string, not because
 * their names match. For example, setAsset_labell and getAsset_label share the asset_label entry,
 * and setgetNo_of_users feeds getNo_of_users.
 */
public class AppUtils {
    /**
     * These are two distinct public notification ids, 100 and 101. Android's NotificationManager
     * replaces a showing notification when another is posted with the same id, so the two values
     * must stay different for both to appear at once.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    /**
     * This is the name of the single preferences file that holds every key below. getSharedPrefs
     * returns it, so other code can open the same file through Context.getSharedPreferences.
     */
    private static final String SHARED_PREFS = "settings";
    /**
     * The key strings, not the field names, are what end up on the device. If a key such as
     * api_material is changed, data saved under the old spelling stays behind unread, and the
     * getter returns "" until the setter runs again.
     */
    private static final String APIMATERIAL = "api_material";
    private static final String ASSETTRACKING = "asset_tracking";
    private static final String ASSETVERIFICATION = "asset_verification";
    private static final String APIMATERIAL_URLSTORE = "api_materialurlstore";
    private static final String APIMATERIAL_URLITEM = "api_materialurlitem";
    private static final String APIMATERIAL_URLUPDATE = "api_materialurlupdate";
    /**
     * Field names and stored keys do not always match. Advamount is saved as advmount, Hospital as
     * position, Loginuserid as Loginid and Upgradenew as upgradene. When matching data already on
     * a device, go by the string value.
     */
    private static final String Name = "name";
    private static final String Password = "password";
    private static final String Email = "email";
    /**
     * SharedPreferences compares keys exactly, case included. Accessmode is stored under
     * Accessmode with a capital A, so a lookup of accessmode would miss it and return the default.
     */
    private static final String Accessmode = "Accessmode";
    private static final String PhoneNum = "number";
    private static final String Usertype = "usertype";
    private static final String Branchid = "branchid";
    private static final String Branchname = "branchname";
    private static final String Clientid = "clientid";
    private static final String Currdivisionid = "currdivisionid";
    private static final String Advpromocode = "advpromocode";
    private static final String Advamount = "advmount";
    private static final String Loginusername = "username";
    private static final String Upgrade = "upgrade";
    /**
     * Hospital (key position) and CityPosition (key cposition) are separate from HOSPID (key
     * hospid). setHospId and setHospitalId therefore write two independent values, and reading one
     * never returns the other.
     */
    private static final String Hospital = "position";
    private static final String CityPosition = "cposition";
    private static final String HOSPID = "hospid";
    private static final String GCMID = "gcmid";
    private static final String DATETIME = "datetime";
    /**
     * The lowercase keys latitude and longitude are the ones setLatitude and getLatitude use. The
     * mixed-case Latitude and Longitude constants further down name different entries, because
     * keys are case-sensitive.
     */
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String Country = "countrycode";
    private static final String Currency = "currency";
    private static final String Countryname = "countryname";
    private static final String Dob = "dob";
    /**
     * Country1 and Countryname1 hold a second country code and name beside Country and
     * Countryname. Writing countrycode leaves countrycode1 untouched, and the reverse is also
     * true.
     */
    private static final String Country1 = "countrycode1";
    private static final String Countryname1 = "countryname1";
    private static final String Accesscode = "accesscode";
    private static final String Alter = "altemail";
    private static final String CurrentCompany = "CurrentCompany";
    private static final String Currentaccess = "Currentaccess";
    private static final String Loginstatus = "Loginstatus";
    private static final String Loginuserid = "Loginid";
    private static final String Latitude = "Latitude";
    private static final String Longitude = "Longitude";
    private static final String Isonline = "Isonline";
    private static final String Pin = "pin";
    private static final String Showupmenu = "menu";
    private static final String Taskup = "taskupgrade";
    private static final String DEVICEID = "DEVICEID";
    /**
     * The key is the upper-case FROMSPLASH. The splash accessors store and return it as a String,
     * so any boolean meaning comes from how callers compare the text.
     */
    private static final String FROMSPLASH = "FROMSPLASH";
    private static final String Historyfromsrid = "historyfromsrid";
    private static final String Historyfromsrtype = "historyfromsrtype";
    private static final String Current_date = "current_date";
    private static final String CLIENTNAME = "clientname";
    private static final String Show_cust_status = "show_cust_status";
    /**
     * Sub_end_date (sub_end_date) and the later Subscription_end_date (subscription_end_date) are
     * two separate entries with their own accessors. Updating one leaves the other at its previous
     * value.
     */
    private static final String Sub_end_date = "sub_end_date";
    private static final String No_of_users = "no_of_users";
    private static final String FLAG = "flag";
    private static final String Employeename = "employeename";
    private static final String DeviceAccess = "device_access";
    private static final String PR_order = "PR_order";
    private static final String Workgroup_label = "workgroup_label";
    private static final String Asset_label = "asset_label";
    private static final String Customer_label = "customer_label";
    private static final String Location_label = "location_label";
    private static final String ALLOW_MSG_STATUS = "allow_msg";
    private static final String access_other_work_department = "access_other_work_department";
    /**
     * The literal "workorderview" inside getWorkorderview and setWorkorderview has the same text
     * as this constant, so both refer to one entry. A spelling change must be made in all three
     * places, or reads and writes will split.
     */
    private static final String workorderview = "workorderview";
    private static final String employeedepartment = "employeedepartment";
    private static final String access_other_department = "access_other_department";
    /**
     * Upgradenew persists under upgradene, which is distinct from Upgrade's key upgrade. Only
     * setupgradenew and getUpgradenew reach it here.
     */
    private static final String Upgradenew = "upgradene";
    private static final String Departmentaccess = "departmentaccess";
    private static final String WorkdepartmentAccess = "workdepartmentaccess";
    private static final String IsTechnician = "istechnician";
    private static final String Share_task = "share_task";
    private static final String Doctor_referral = "Doctor_referral";
    private static final String Current_PRNO = "currentprno";
    private static final String employeeid = "employeeid";
    private static final String departmentid = "departmentid";
    private static final String Showlocation = "showlocation";
    private static final String Visitdate = "visitdate";
    private static final String Taglocid = "taglocid";
    private static final String Tagsection = "tagsection";
    private static final String Tagblock = "tagblock";
    private static final String Tagbarcode = "tagbarcode";
    private static final String Taggroup = "taggroup";
    private static final String Tagst = "tagst";
    private static final String Assetid_autogenerate = "assetid_autogenerate";
  private static final String Tagserial= "tagserial";
  private static final String Tagtypeid= "tagtypeid";
    private static final String Isdriver= "isdriver";
    private static final String access_other_division = "access_other_division";
  private static final String Tagsublocid= "tagsublocid";
  private static final String Tagassetname= "tagassetname";
  private static final String Tagcatid= "tagcatid";
  private static final String Tagrfc= "tagrfc";
  private static final String Tagsubcatid= "tagsubcatid";
  private static final String Lastreq= "lastreq";
  private static final String Showfacilityinspectioninsr= "showfacilityinspectioninsr";

    private static final String Hide_facilityrequest = "hide_facilityrequest";
    private static final String Enable_destination_location_in_facility_request = "enable_destination_location_in_facility_request";
    private static final String Disable_approval_for_facility_request = "disable_approval_for_facility_request";

  private static final String Taghashid= "taghashid";
  private static final String Show_division_column= "show_division_column";

  private static final String Scheduleid= "scheduleid";
  private static final String Scheduledate= "scheduledate";
    private static final String Current_Fragment = "currentfragment";

    /**
     * Like every other entry, the value under iv is stored and returned exactly as given. No
     * encoding or decoding happens in this class.
     */
    private static final String Iv= "iv";
    private static final String Access_other_company = "access_other_company";
    private static final String Enable_section_block = "enable_section_block";
    private static final String WORKORDER_ENABLE_REAL_TIME = "WORKORDER_ENABLE_REAL_TIME";
    private static final String Showworkloc = "showworkloc";
    private static final String GEO_FENCING = "geo_fencing";

    private static final String Issuperuser= "Issuperuser";
    private static final String Work_status= "work_status";
    private static final String Work_order_by= "work_order_by";
    private static final String Sr_order_by= "sr_order_by";
    private static final String Disable_multiple_assetcomplaint= "disable_multiple_assetcomplaint";
    private static final String Servicerequest_status= "servicerequest_status";
    private static final String Assetinspection_status= "assetinspection_status";

    private static final String Companyid= "companyid";
    private static final String Companyname= "companyname";
    private static final String Divisionname= "divisionname";
    private static final String Baseurl= "baseurl";
    private static final String Subscription_end_date= "subscription_end_date";
    private static final String Locationinspection= "locationinspection";

    private static final String Visitmanagement= "visitmanagement";
    private static final String Marketing_calender= "marketing_calender";
    private static final String Updateassetname= "updateassetname";
    private static final String Updatecustodian = "updatecustodian";
    private static final String Gatepass_signin= "gatepass_signin";
    private static final String Gatepass_signout= "gatepass_signout";
    private static final String Updateusedby= "updateusedby";
    private static final String Updateworkdept = "updateworkdept";
    private static final String Updatedept = "updatedept";
    private static final String Updatemfg = "updatemfg";
    private static final String Updateasset = "updateasset";
    private static final String Service_request_deptapproval = "service_request_deptapproval";
    private static final String Service_request_workdeptapproval = "service_request_workdeptapproval";
    private static final String Workorder_external= "workorder_external";
    private static final String Contract_report= "contract_report";
    private static final String GatePass_permission= "gatepass_permission";
    private static final String Servicerequest_permission= "servicerequest_permission";
    private static final String Assetverificaton_permission= "assetverificaton_permission";

    private static final String Workorder_permission= "workorder_permission";
    private static final String Assetinspection_permission = "assetinspection_permission";
    private static final String Facilityinspection_permission = "facilityinspection_permission";
    private static final String Utilityreading_permission = "utilityreading_permission";
    private static final String assettagging_permission = "assettagging_permission";
    private static final String Live_tracking = "live_tracking";
    private static final String Show_comments_in_assetverification = "show_comments_in_assetverification";
    private static final String Enable_edit_in_assetverification = "enable_edit_in_assetverification";
    private static final String Create_assetverification = "create_assetverification";
    private static final String Show_department_in_verification = "show_department_in_verification";
    private static final String Asset_tagging_via_app = "assettagviaapp";
    private static final String Update_sublocation_via_app = "update_sublocation_via_app";
    private static final String Valetparking_permission = "valetparking_permission";
    private static final String Subcategory_create = "subcategory_create";
    private static final String Manufacturer_create = "manufacturer_create";
    private static final String Assigndriver = "assigndriver";
    private static final String Assignvehicle = "assignvehicle";
    private static final String Passrequest_approve = "passrequest_approve";
    private static final String Cancertify = "cancertify";
    private static final String Cancertifyfacility = "cancertifyfacility";
    private static final String Department_approve = "department_approve";
    private static final String Transportmanager_approve = "transportmanager_approve";
    private static final String Bookingtruefalse = "bookingtruefalse";
    /**
     * Bookingamt is stored under bookamt, not under the field's own spelling.
     */
    private static final String Bookingamt = "bookamt";
    private static final String Show_Technicians_in_external_work_order = "show_technicians_in_external_work_order";
    private static final String Asset_utalization_view = "asset_utalization_view";
     private static final String canaudit= "canaudit";
     private static final String Custom_label = "custom_label";
    private static final String permission_view_passmaster = "view_passmaster";
    private static final String Realtime_for_installation = "realtime_for_installation";
    private static final String Realtime_for_calibration = "realtime_for_calibration";
    private static final String Realtime_for_preventive = "realtime_for_preventive";
    private static final String Realtime_for_predictive = "realtime_for_predictive";
    private static final String Realtime_for_reactive = "realtime_for_reactive";
    private static final String permission_add_asset = "permission_add_asset";
    private static final String permission_untag_asset = "permission_untag_asset";
    private static final String Vehicle_booking_delete = "vehicle_booking_delete";
    private static final String Vehicle_booking_view = "vehicle_booking_view";
    private static final String Vehicle_booking_create = "vehicle_booking_create";
    private static final String Vehicle_booking_update = "vehicle_booking_update";
    private static final String Vehicle_booking_assign = "vehicle_booking_assign";
    private static final String Vehicle_booking_tripdetails= "vehicle_booking_tripdetails";
    
    /**
     * prefs is assigned once in the constructor and never reassigned. Every getter and setter goes
     * through this same object.
     */
    private SharedPreferences prefs;
    /**
     * edit holds the editor from the most recent setter call. Each setter replaces it with a fresh
     * prefs.edit() before putting anything, so no pending change carries over from one setter to
     * the next.
     */
    private SharedPreferences.Editor edit;


    /**
     * MODE_PRIVATE limits the file to this app. Android caches the SharedPreferences object per
     * file name within a process, so building many AppUtils instances shares one in-memory map
     * instead of re-reading the file. The constructor only opens the file and touches no keys.
     */
    public AppUtils(Context context) {
        prefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }
    
    /**
     * commit writes to storage before returning and blocks the calling thread while it does. Its
     * boolean result is dropped, so the caller learns nothing about the outcome. Passing null for
     * sval is treated by SharedPreferences as removing the key, after which getSplashBool returns
     * "" again.
     */
    public void setSplashBool(String sval) {
        edit = prefs.edit();
        edit.putString(FROMSPLASH, sval);
        edit.commit();
    }

    /**
     * This writes under the literal key someDetail rather than a constant. Any code reading it
     * back from the settings file must spell it the same way, capital D included.
     */
    public void setSomeDetail(String sval) {
        edit = prefs.edit();
        edit.putString("someDetail", sval);
        edit.commit();
    }

    /**
     * This returns "" rather than null when nothing was saved. A check such as
     * "true".equals(getSplashBool()) is therefore false on first launch without a separate null
     * test.
     */
    public String getSplashBool() {
        return prefs.getString(FROMSPLASH, "");
    }

    /**
     * The value is whatever text the caller last stored. For example, after
     * setCurrent_Fragment("home") this returns "home" until it is overwritten or the app's data is
     * cleared, because it survives process restarts.
     */
    public String getCurrent_Fragment() {
        return prefs.getString(Current_Fragment, "");
    }

    public void setCurrent_Fragment(String sval) {
        edit = prefs.edit();
        edit.putString(Current_Fragment, sval);
        edit.commit();
    }

    /**
     * The key is the mixed-case Doctor_referral, unlike the lowercase keys around it. Lookups must
     * keep that capitalisation.
     */
    public String getDoctor_referral() {
        return prefs.getString(Doctor_referral, "");
    }

    public void setDoctor_referral(String sval) {
        edit = prefs.edit();
        edit.putString(Doctor_referral, sval);
        edit.commit();
    }
    /**
     * Transportmanager_approve and Department_approve, below, are independent entries. Setting one
     * approval value does not change the other.
     */
    public String getTransportmanager_approve() {
        return prefs.getString(Transportmanager_approve, "");
    }

    public void setTransportmanager_approve(String sval) {
        edit = prefs.edit();
        edit.putString(Transportmanager_approve, sval);
        edit.commit();
    }
    public String getDepartment_approve() {
        return prefs.getString(Department_approve, "");
    }

    public void setDepartment_approve(String sval) {
        edit = prefs.edit();
        edit.putString(Department_approve, sval);
        edit.commit();
    }
    public String getShow_department_in_verification() {
        return prefs.getString(Show_department_in_verification, "");
    }

    public void setShow_department_in_verification(String sval) {
        edit = prefs.edit();
        edit.putString(Show_department_in_verification, sval);
        edit.commit();
    }

    /**
     * The value is kept as text, so an entry such as 007 keeps its leading zeros, which would be
     * lost if it were parsed to an int and back.
     */
    public String getCurrent_PRNO() {
        return prefs.getString(Current_PRNO, "");
    }

    public void setCurrent_PRNO(String sval) {
        edit = prefs.edit();
        edit.putString(Current_PRNO, sval);
        edit.commit();
    }
    /**
     * Dates are plain strings here. Sorting or comparing them is up to the caller and depends on
     * the format given to setSubscription_end_date, because this method returns it unchanged.
     */
    public String getSubscription_end_date() {
        return prefs.getString(Subscription_end_date, "");
    }

    public void setSubscription_end_date(String sval) {
        edit = prefs.edit();
        edit.putString(Subscription_end_date, sval);
        edit.commit();
    }


    public String getVisitdate() {
        return prefs.getString(Visitdate, "");
    }

    public void setVisitdate(String sval) {
        edit = prefs.edit();
        edit.putString(Visitdate, sval);
        edit.commit();
    }

    /**
     * Taglocid, Tagsection, Tagblock, Tagbarcode, Taggroup, Tagst and the other Tag entries are
     * stored separately. Each setter commits on its own, so saving seven of them means seven disk
     * writes, and an interruption between calls leaves some updated and the rest at their earlier
     * values.
     */
    public String getTaglocid() {
        return prefs.getString(Taglocid, "");
    }

    public void setTaglocid(String sval) {
        edit = prefs.edit();
        edit.putString(Taglocid, sval);
        edit.commit();
    }
    /**
     * This uses the literal key enable_acc_loc, which has no constant. setEnable_acc_loc must keep
     * the identical spelling.
     */
    public String getEnable_acc_loc() {
        return prefs.getString("enable_acc_loc", "");
    }

    public void setEnable_acc_loc(String sval) {
        edit = prefs.edit();
        edit.putString("enable_acc_loc", sval);
        edit.commit();
    }
    public String getTagsection() {
        return prefs.getString(Tagsection, "");
    }

    public void setTagsection(String sval) {
        edit = prefs.edit();
        edit.putString(Tagsection, sval);
        edit.commit();
    }
    public String getTagblock() {
        return prefs.getString(Tagblock, "");
    }

    public void setTagblock(String sval) {
        edit = prefs.edit();
        edit.putString(Tagblock, sval);
        edit.commit();
    }
    public String getTagbarcode() {
        return prefs.getString(Tagbarcode, "");
    }

    public void setTagbarcode(String sval) {
        edit = prefs.edit();
        edit.putString(Tagbarcode, sval);
        edit.commit();
    }
    public String getTaggroup() {
        return prefs.getString(Taggroup, "");
    }

    public void setTaggroup(String sval) {
        edit = prefs.edit();
        edit.putString(Taggroup, sval);
        edit.commit();
    }
    public String getTagst() {
        return prefs.getString(Tagst, "");
    }

    public void setTagst(String sval) {
        edit = prefs.edit();
        edit.putString(Tagst, sval);
        edit.commit();
    }
    /**
     * The constant access_other_division is lowercase like its stored key. It sits beside
     * Access_other_company (key access_other_company), and each scope has its own entry.
     */
    public String getAccess_other_division() {
        return prefs.getString(access_other_division, "");
    }

    public void setAccess_other_division(String sval) {
        edit = prefs.edit();
        edit.putString(access_other_division, sval);
        edit.commit();
    }
    public String getIsdriver() {
        return prefs.getString(Isdriver, "");
    }

    public void setIsdriver(String sval) {
        edit = prefs.edit();
        edit.putString(Isdriver, sval);
        edit.commit();
    }
    /**
     * This reads the same entry as the workorderview constant declared above, through a literal
     * string.
     */
    public String getWorkorderview() {
        return prefs.getString("workorderview", "");
    }

    public void setWorkorderview(String sval) {
        edit = prefs.edit();
        edit.putString("workorderview", sval);
        edit.commit();
    }
    public String getTagtypeid() {
        return prefs.getString(Tagtypeid, "");
    }

    public void setTagtypeid(String sval) {
        edit = prefs.edit();
        edit.putString(Tagtypeid, sval);
        edit.commit();
    }
    public String getTagserial() {
        return prefs.getString(Tagserial, "");
    }

    public void setTagserial(String sval) {
        edit = prefs.edit();
        edit.putString(Tagserial, sval);
        edit.commit();
    }
    /**
     * Passrequest_approve, Assignvehicle and Assigndriver are three separate entries. Each pair of
     * accessors touches only its own key.
     */
    public  String getPassrequest_approve() {
        return prefs.getString(Passrequest_approve, "");
    }

    public void setPassrequest_approve(String sval) {
        edit = prefs.edit();
        edit.putString(Passrequest_approve, sval);
        edit.commit();
    }
    public  String getAssignvehicle() {
        return prefs.getString(Assignvehicle, "");
    }

    public void setAssignvehicle(String sval) {
        edit = prefs.edit();
        edit.putString(Assignvehicle, sval);
        edit.commit();
    }
    public  String getAssigndriver() {
        return prefs.getString(Assigndriver, "");
    }

    public void setAssigndriver(String sval) {
        edit = prefs.edit();
        edit.putString(Assigndriver, sval);
        edit.commit();
    }
    public String getShowlocation() {
        return prefs.getString(Showlocation, "");
    }

    public void setShowlocation(String sval) {
        edit = prefs.edit();
        edit.putString(Showlocation, sval);
        edit.commit();
    }
    /**
     * Flags like this hold whatever text the writer chose. If a reader compares against "1" while
     * a writer stored "true", they will disagree, so check the writer's format before testing the
     * value. An unset flag reads as "", which matches neither.
     */
    public String getAssetid_autogenerate() {
        return prefs.getString(Assetid_autogenerate, "");
    }

    public void setAssetid_autogenerate(String sval) {
        edit = prefs.edit();
        edit.putString(Assetid_autogenerate, sval);
        edit.commit();
    }
    public String getTagrfc() {
        return prefs.getString(Tagrfc, "");
    }

    public void setTagrfc(String sval) {
        edit = prefs.edit();
        edit.putString(Tagrfc, sval);
        edit.commit();
    }
    /**
     * lastreq returns the single most recent value written. Each call to setLastreq replaces the
     * previous one, and no history is kept.
     */
    public String getLastreq() {
        return prefs.getString(Lastreq, "");
    }

    public void setLastreq(String sval) {
        edit = prefs.edit();
        edit.putString(Lastreq, sval);
        edit.commit();
    }
  public String getTagsubcatid() {
        return prefs.getString(Tagsubcatid, "");
    }

    public void setTagsubcatid(String sval) {
        edit = prefs.edit();
        edit.putString(Tagsubcatid, sval);
        edit.commit();
    }
    /**
     * The five Realtime_for_ entries (predictive, preventive, calibration, installation and
     * reactive) are stored and read separately, so each must be set on its own. The broader
     * WORKORDER_ENABLE_REAL_TIME entry is yet another key.
     */
    public String getRealtime_for_predictive() {
        return prefs.getString(Realtime_for_predictive, "");
    }

    public void setRealtime_for_predictive(String sval) {
        edit = prefs.edit();
        edit.putString(Realtime_for_predictive, sval);
        edit.commit();
    }

    public String getRealtime_for_preventive() {
        return prefs.getString(Realtime_for_preventive, "");
    }

    public void setRealtime_for_preventive(String sval) {
        edit = prefs.edit();
        edit.putString(Realtime_for_preventive, sval);
        edit.commit();
    }

    public String getRealtime_for_calibration() {
        return prefs.getString(Realtime_for_calibration, "");
    }

    public void setRealtime_for_calibration(String sval) {
        edit = prefs.edit();
        edit.putString(Realtime_for_calibration, sval);
        edit.commit();
    }

    public String getRealtime_for_installation() {
        return prefs.getString(Realtime_for_installation, "");
    }

    public void setRealtime_for_installation(String sval) {
        edit = prefs.edit();
        edit.putString(Realtime_for_installation, sval);
        edit.commit();
    }

    public String getRealtime_for_reactive() {
        return prefs.getString(Realtime_for_reactive, "");
    }

    public void setRealtime_for_reactive(String sval) {
        edit = prefs.edit();
        edit.putString(Realtime_for_reactive, sval);
        edit.commit();
    }

  public String getTagcatid() {
        return prefs.getString(Tagcatid, "");
    }

    public void setTagcatid(String sval) {
        edit = prefs.edit();
        edit.putString(Tagcatid, sval);
        edit.commit();
    }

  public String getShowfacilityinspectioninsr() {
        return prefs.getString(Showfacilityinspectioninsr, "");
    }

    public void setShowfacilityinspectioninsr(String sval) {
        edit = prefs.edit();
        edit.putString(Showfacilityinspectioninsr, sval);
        edit.commit();
    }
    /**
     * The key matches the field text, disable_multiple_assetcomplaint. An unset value reads as "".
     */
    public String getDisable_multiple_assetcomplaint() {
        return prefs.getString(Disable_multiple_assetcomplaint, "");
    }

    public void setDisable_multiple_assetcomplaint(String sval) {
        edit = prefs.edit();
        edit.putString(Disable_multiple_assetcomplaint, sval);
        edit.commit();
    }

  public String getTagsublocid() {
        return prefs.getString(Tagsublocid, "");
    }

    public void setTagsublocid(String sval) {
        edit = prefs.edit();
        edit.putString(Tagsublocid, sval);
        edit.commit();
    }

     /**
      * This returns the iv entry exactly as last committed, or "" if it was never written.
      */
     public String getIv() {
        return prefs.getString(Iv, "");
    }

    public void setIv(String sval) {
        edit = prefs.edit();
        edit.putString(Iv, sval);
        edit.commit();
    }

  /**
   * Scheduleid and Scheduledate are written by separate setters with separate commits. A reader
   * that needs both should expect either one may be "" if only the other has been saved.
   */
  public String getScheduleid() {
        return prefs.getString(Scheduleid, "");
    }

    public void setScheduleid(String sval) {
        edit = prefs.edit();
        edit.putString(Scheduleid, sval);
        edit.commit();
    }
  public String getScheduledate() {
        return prefs.getString(Scheduledate, "");
    }

    public void setScheduledate(String sval) {
        edit = prefs.edit();
        edit.putString(Scheduledate, sval);
        edit.commit();
    }
  public String getShow_division_column() {
        return prefs.getString(Show_division_column, "");
    }

    public void setShow_division_column(String sval) {
        edit = prefs.edit();
        edit.putString(Show_division_column, sval);
        edit.commit();
    }
  public String getTagassetname() {
        return prefs.getString(Tagassetname, "");
    }

    public void setTagassetname(String sval) {
        edit = prefs.edit();
        edit.putString(Tagassetname, sval);
        edit.commit();
    }


    /**
     * Hide_facilityrequest, Enable_destination_location_in_facility_request and
     * Disable_approval_for_facility_request are three independent facility-request settings.
     * Writing one leaves the others untouched.
     */
    public String getHide_facilityrequest() {
        return prefs.getString(Hide_facilityrequest, "");
    }

    public void setHide_facilityrequest(String sval) {
        edit = prefs.edit();
        edit.putString(Hide_facilityrequest, sval);
        edit.commit();
    }
   public String getGatepass_signin() {
        return prefs.getString(Gatepass_signin, "");
    }

    public void setGatepass_signin(String sval) {
        edit = prefs.edit();
        edit.putString(Gatepass_signin, sval);
        edit.commit();
    }
   public String getGatepass_signout() {
        return prefs.getString(Gatepass_signout, "");
    }

    public void setGatepass_signout(String sval) {
        edit = prefs.edit();
        edit.putString(Gatepass_signout, sval);
        edit.commit();
    }
   public String getTaghashid() {
        return prefs.getString(Taghashid, "");
    }

    public void setTaghashid(String sval) {
        edit = prefs.edit();
        edit.putString(Taghashid, sval);
        edit.commit();
    }
   /**
    * The key is access_other_company, distinct from access_other_division and
    * access_other_department. Each access scope is saved and read on its own.
    */
   public String getAccess_other_company() {
        return prefs.getString(Access_other_company, "");
    }

    public void setAccess_other_company(String sval) {
        edit = prefs.edit();
        edit.putString(Access_other_company, sval);
        edit.commit();
    }
  public String getEnable_section_block() {
        return prefs.getString(Enable_section_block, "");
    }

    public void setEnable_section_block(String sval) {
        edit = prefs.edit();
        edit.putString(Enable_section_block, sval);
        edit.commit();
    }

    public String getEnable_destination_location_in_facility_request() {
        return prefs.getString(Enable_destination_location_in_facility_request, "");
    }

    public void setEnable_destination_location_in_facility_request(String sval) {
        edit = prefs.edit();
        edit.putString(Enable_destination_location_in_facility_request, sval);
        edit.commit();
    }

    public String getDisable_approval_for_facility_request() {
        return prefs.getString(Disable_approval_for_facility_request, "");
    }

    public void setDisable_approval_for_facility_request(String sval) {
        edit = prefs.edit();
        edit.putString(Disable_approval_for_facility_request, sval);
        edit.commit();
    }

    public String getShowWorkLoc() {
        return prefs.getString(Showworkloc, "");
    }

    public void setShowWorkLoc(String sval) {
        edit = prefs.edit();
        edit.putString(Showworkloc, sval);
        edit.commit();
    }
    /**
     * The stored key is upper-case, WORKORDER_ENABLE_REAL_TIME, so its spelling differs in style
     * from most keys in this file.
     */
    public String getWorkorderEnableRealTime() {
        return prefs.getString(WORKORDER_ENABLE_REAL_TIME, "");
    }

    public void setWorkorderEnableRealTime(String sval) {
        edit = prefs.edit();
        edit.putString(WORKORDER_ENABLE_REAL_TIME, sval);
        edit.commit();
    }
  /**
   * The key Issuperuser starts with a capital I, and lookups are case-sensitive.
   */
  public String getIssuperuser() {
        return prefs.getString(Issuperuser, "");
    }

    public void setIssuperuser(String sval) {
        edit = prefs.edit();
        edit.putString(Issuperuser, sval);
        edit.commit();
    }

    public String getWork_status() {
        return prefs.getString(Work_status, "");
    }

    public void setWork_status(String sval) {
        edit = prefs.edit();
        edit.putString(Work_status, sval);
        edit.commit();
    }

    public String getWork_order_by() {
        return prefs.getString(Work_order_by, "");
    }

    public void setWork_order_by(String sval) {
        edit = prefs.edit();
        edit.putString(Work_order_by, sval);
        edit.commit();
    }

    public String getSr_order_by() {
        return prefs.getString(Sr_order_by, "");
    }

    public void setSr_order_by(String sval) {
        edit = prefs.edit();
        edit.putString(Sr_order_by, sval);
        edit.commit();
    }

    /**
     * Servicerequest_status and Assetinspection_status, below, are separate string entries.
     * Neither setter changes the other's value.
     */
    public String getServicerequest_status() {
        return prefs.getString(Servicerequest_status, "");
    }

    public void setServicerequest_status(String sval) {
        edit = prefs.edit();
        edit.putString(Servicerequest_status, sval);
        edit.commit();
    }

    public String getAssetinspection_status() {
        return prefs.getString(Assetinspection_status, "");
    }

    public void setAssetinspection_status(String sval) {
        edit = prefs.edit();
        edit.putString(Assetinspection_status, sval);
        edit.commit();
    }

    public String getCompanyname() {
        return prefs.getString(Companyname, "");
    }

    public void setCompanyname(String sval) {
        edit = prefs.edit();
        edit.putString(Companyname, sval);
        edit.commit();
    }
    /**
     * The coordinate is kept as text. For example, after setLatitude("12.5"),
     * Double.parseDouble(getLatitude()) yields 12.5, but parsing the unset default "" throws
     * NumberFormatException.
     */
    public String getLatitude() {
        return prefs.getString(LATITUDE, "");
    }

    public void setLatitude(String sval) {
        edit = prefs.edit();
        edit.putString(LATITUDE, sval);
        edit.commit();
    }
    public String getLongitude() {
        return prefs.getString(LONGITUDE, "");
    }

    public void setLongitude(String sval) {
        edit = prefs.edit();
        edit.putString(LONGITUDE, sval);
        edit.commit();
    }
    /**
     * The key is geo_fencing. Like every other getter here, this one returns "" before the first
     * write.
     */
    public String getGeoFencing() {
        return prefs.getString(GEO_FENCING, "");
    }

    public void setGeoFencing(String sval) {
        edit = prefs.edit();
        edit.putString(GEO_FENCING, sval);
        edit.commit();
    }
    public String getDivisionname() {
        return prefs.getString(Divisionname, "");
    }

    public void setDivisionname(String sval) {
        edit = prefs.edit();
        edit.putString(Divisionname, sval);
        edit.commit();
    }
    /**
     * This returns "" until setBaseurl has run once. After that it returns the last committed
     * value, even across app restarts, because it lives in the settings file.
     */
    public String getBaseurl() {
        return prefs.getString(Baseurl, "");
    }

    public void setBaseurl(String sval) {
        edit = prefs.edit();
        edit.putString(Baseurl, sval);
        edit.commit();
    }
    public String getPR_order() {
        return prefs.getString(PR_order, "");
    }

    public void setPR_order(String sval) {
        edit = prefs.edit();
        edit.putString(PR_order, sval);
        edit.commit();
    }
    /**
     * firebase_id is a literal key, separate from the gcmid entry used by setGCMID and getGCMId.
     * The two identifiers never overwrite each other.
     */
    public String getFirebase_id() {
        return prefs.getString("firebase_id", "");
    }

    public void setFirebase_id(String sval) {
        edit = prefs.edit();
        edit.putString("firebase_id", sval);
        edit.commit();
    }
    public String getDeviceAccess() {
        return prefs.getString(DeviceAccess, "");
    }

    public void setDeviceAccess(String sval) {
        edit = prefs.edit();
        edit.putString(DeviceAccess, sval);
        edit.commit();
    }
     public String getShare_task() {
        return prefs.getString(Share_task, "");
    }

    public void setShare_task(String sval) {
        edit = prefs.edit();
        edit.putString(Share_task, sval);
        edit.commit();
    }
    /**
     * departmentid, employeeid and the literal workdepartmentid each have their own slot. None of
     * them is shared with currentdepatid or currentworkdeptid further down.
     */
    public String getDepartmentid() {
        return prefs.getString(departmentid, "");
    }

    public void setDepartmentid(String sval) {
        edit = prefs.edit();
        edit.putString(departmentid, sval);
        edit.commit();
    }
  public String getEmployeeid() {
        return prefs.getString(employeeid, "");
    }

    public void setEmployeeid(String sval) {
        edit = prefs.edit();
        edit.putString(employeeid, sval);
        edit.commit();
    }
  /**
   * This uses the literal key workdepartmentid. Both setWorkdepartmentid and this getter must keep
   * that exact spelling.
   */
  public String getWorkdepartmentid() {
        return prefs.getString("workdepartmentid", "");
    }

    public void setWorkdepartmentid(String sval) {
        edit = prefs.edit();
        edit.putString("workdepartmentid", sval);
        edit.commit();
    }
    /**
     * access_other_department and access_other_work_department, below, are separate from
     * Departmentaccess and WorkdepartmentAccess, which use the keys departmentaccess and
     * workdepartmentaccess.
     */
    public String getAccess_other_department() {
        return prefs.getString(access_other_department, "");
    }

    public void setAccess_other_department(String sval) {
        edit = prefs.edit();
        edit.putString(access_other_department, sval);
        edit.commit();
    }
    public String getAccess_other_work_department() {
        return prefs.getString(access_other_work_department, "");
    }

    public void setAccess_other_work_department(String sval) {
        edit = prefs.edit();
        edit.putString(access_other_work_department, sval);
        edit.commit();
    }
    public String getLocation_label() {
        return prefs.getString(Location_label, "");
    }

    public void setLocation_label(String sval) {
        edit = prefs.edit();
        edit.putString(Location_label, sval);
        edit.commit();
    }
    public String getCustomer_label() {
        return prefs.getString(Customer_label, "");
    }

    public void setCustomer_label(String sval) {
        edit = prefs.edit();
        edit.putString(Customer_label, sval);
        edit.commit();
    }
    /**
     * This reads the value that setAsset_labell writes. Both methods use the Asset_label key
     * asset_label.
     */
    public String getAsset_label() {
        return prefs.getString(Asset_label, "");
    }

    /**
     * This is the writer for getAsset_label. The method name carries a doubled l, but the key is
     * the same asset_label.
     */
    public void setAsset_labell(String sval) {
        edit = prefs.edit();
        edit.putString(Asset_label, sval);
        edit.commit();
    }
    public String getWorkgroup_label() {
        return prefs.getString(Workgroup_label, "");
    }

    public void setWorkgroup_label(String sval) {
        edit = prefs.edit();
        edit.putString(Workgroup_label, sval);
        edit.commit();
    }
    public String getAllowMsgStatus() {
        return prefs.getString(ALLOW_MSG_STATUS, "");
    }

    public void setAllowMsgStatus(String sval) {
        edit = prefs.edit();
        edit.putString(ALLOW_MSG_STATUS, sval);
        edit.commit();
    }

    /**
     * The client name (key clientname) and the client id (key clientid) are stored separately.
     * Setting one does not fill in the other.
     */
    public String getClientname() {
        return prefs.getString(CLIENTNAME, "");
    }

    public void setClientname(String sval) {
        edit = prefs.edit();
        edit.putString(CLIENTNAME, sval);
        edit.commit();
    }
    public String getCurrent_date() {
        return prefs.getString(Current_date, "");
    }

    public void setCurrent_date(String sval) {
        edit = prefs.edit();
        edit.putString(Current_date, sval);
        edit.commit();
    }

    public String getShow_cust_status() {
        return prefs.getString(Show_cust_status, "");
    }

    public void setShow_cust_status(String sval) {
        edit = prefs.edit();
        edit.putString(Show_cust_status, sval);
        edit.commit();
    }
    public String getAccesscode() {
        return prefs.getString(Accesscode, "");
    }

    public void setAccesscode(String sval) {
        edit = prefs.edit();
        edit.putString(Accesscode, sval);
        edit.commit();
    }
    public String getEmployeedepartment() {
        return prefs.getString(employeedepartment, "");
    }

    public void setEmployeedepartment(String sval) {
        edit = prefs.edit();
        edit.putString(employeedepartment, sval);
        edit.commit();
    }
    public String getSub_end_date() {
        return prefs.getString(Sub_end_date, "");
    }

    public void setSub_end_date(String sval) {
        edit = prefs.edit();
        edit.putString(Sub_end_date, sval);
        edit.commit();
    }
    /**
     * This reads the value written by setgetNo_of_users. The value is text, so Integer.parseInt on
     * the unset default "" throws.
     */
    public String getNo_of_users() {
        return prefs.getString(No_of_users, "");
    }

    /**
     * Despite its name, this is the setter for getNo_of_users. For example, after
     * setgetNo_of_users("25"), getNo_of_users() returns "25".
     */
    public void setgetNo_of_users(String sval) {
        edit = prefs.edit();
        edit.putString(No_of_users, sval);
        edit.commit();
    }

    /**
     * The key is the upper-case DEVICEID. The value is stored as given, and getDeviceID returns it
     * unchanged.
     */
    public void setDeviceID(String sval) {
        edit = prefs.edit();
        edit.putString(DEVICEID, sval);
        edit.commit();
    }

    public String getDeviceID() {
        return prefs.getString(DEVICEID, "");
    }
    public void setFlag(String sval) {
        edit = prefs.edit();
        edit.putString(FLAG, sval);
        edit.commit();
    }
    public String getFlag() {
        return prefs.getString(FLAG, "");
    }

    /**
     * notsound and notchannel are literal keys with no constants. Each accessor pair must spell
     * its key identically.
     */
    public void setNotsound(String sval) {
        edit = prefs.edit();
        edit.putString("notsound", sval);
        edit.commit();
    }
    public String getNotsound() {
        return prefs.getString("notsound", "");
    }
    public void setNotchannel(String sval) {
        edit = prefs.edit();
        edit.putString("notchannel", sval);
        edit.commit();
    }
    public String getNotchannel() {
        return prefs.getString("notchannel", "");
    }
    /**
     * Writing the login status touches only the Loginstatus key. Name, email, password and the
     * other profile entries keep their values until their own setters overwrite them or pass null
     * to remove them.
     */
    public void setLoginstatus(String sval) {
        edit = prefs.edit();
        edit.putString(Loginstatus, sval);
        edit.commit();
    }
    public String getLoginstatus() {
        return prefs.getString(Loginstatus, "");
    }
    /**
     * The user id is stored under the key Loginid, not Loginuserid.
     */
    public void setLoginuserid(String sval) {
        edit = prefs.edit();
        edit.putString(Loginuserid, sval);
        edit.commit();
    }
    public String getLoginuserid() {
        return prefs.getString(Loginuserid, "");
    }
    /**
     * The key is departmentaccess. It is separate from the access_other_department entry.
     */
    public void setDepartmentaccess(String sval) {
        edit = prefs.edit();
        edit.putString(Departmentaccess, sval);
        edit.commit();
    }
    public String getDepartmentaccess() {
        return prefs.getString(Departmentaccess, "");
    }
    /**
     * The key is workdepartmentaccess. It is distinct from the literal workdepartmentid key read
     * by getWorkdepartmentid.
     */
    public void setWorkdepartmentAccess(String sval) {
            edit = prefs.edit();
            edit.putString(WorkdepartmentAccess, sval);
            edit.commit();
        }
    public String getWorkdepartmentAccess() {
        return prefs.getString(WorkdepartmentAccess, "");
    }
    public void setIsTechnician(String sval) {
        edit = prefs.edit();
        edit.putString(IsTechnician, sval);
        edit.commit();
    }
    public String getIsTechnician() {
        return prefs.getString(IsTechnician, "");
    }

  public void setUpdateassetname(String sval) {
        edit = prefs.edit();
        edit.putString(Updateassetname, sval);
        edit.commit();
    }
    public String getUpdateassetname() {
        return prefs.getString(Updateassetname, "");
    }
  /**
   * The constant canaudit and its key are both lowercase, unlike most permission constants here.
   */
  public void setCanaudit(String sval) {
        edit = prefs.edit();
        edit.putString(canaudit, sval);
        edit.commit();
    }
    public String getCanaudit() {
        return prefs.getString(canaudit, "");
    }

    public void setCustom_label(String sval) {
        edit = prefs.edit();
        edit.putString(Custom_label, sval);
        edit.commit();
    }
    public String getCustom_label() {
        return prefs.getString(Custom_label, "");
    }

  /**
   * getCancertify, further down, reads back what this writes. Both use the key cancertify.
   */
  public void setCancertify(String sval) {
        edit = prefs.edit();
        edit.putString(Cancertify, sval);
        edit.commit();
    }

  public String getAsset_utalization_view() {
        return prefs.getString(Asset_utalization_view, "");
    }
    public void setAsset_utalization_view(String sval) {
        edit = prefs.edit();
        edit.putString(Asset_utalization_view, sval);
        edit.commit();
    }

	     /**
	      * The field has a capital T, but the stored key is all lowercase,
	      * show_technicians_in_external_work_order.
	      */
	     public String getShow_technicians_in_external_work_order() {
        return prefs.getString(Show_Technicians_in_external_work_order, "");
    }
    public void setShow_technicians_in_external_work_order(String sval) {
        edit = prefs.edit();
        edit.putString(Show_Technicians_in_external_work_order, sval);
        edit.commit();
    }
	
    public String getCancertify() {
        return prefs.getString(Cancertify, "");
    }

    /**
     * cancertifyfacility is a separate key from cancertify. Granting one certification flag does
     * not set the other.
     */
    public void setCancertifyfacility(String sval) {
        edit = prefs.edit();
        edit.putString(Cancertifyfacility, sval);
        edit.commit();
    }
    public String getCancertifyfacility() {
        return prefs.getString(Cancertifyfacility, "");
    }

  public void setVisitmanagement(String sval) {
        edit = prefs.edit();
        edit.putString(Visitmanagement, sval);
        edit.commit();
    }
    public String getVisitmanagement() {
        return prefs.getString(Visitmanagement, "");
    }
  public void setUpdatecustodian(String sval) {
        edit = prefs.edit();
        edit.putString(Updatecustodian, sval);
        edit.commit();
    }
    public String getUpdatecustodian() {
        return prefs.getString(Updatecustodian, "");
    }
  public void setUpdateusedby(String sval) {
        edit = prefs.edit();
        edit.putString(Updateusedby, sval);
        edit.commit();
    }
    public String getUpdateusedby() {
        return prefs.getString(Updateusedby, "");
    }
  public void setLive_tracking(String sval) {
        edit = prefs.edit();
        edit.putString(Live_tracking, sval);
        edit.commit();
    }
    public String getLive_tracking() {
        return prefs.getString(Live_tracking, "");
    }

    public void setShow_comments_in_assetverification(String sval) {
        edit = prefs.edit();
        edit.putString(Show_comments_in_assetverification, sval);
        edit.commit();
    }
    public String getShow_comments_in_assetverification() {
        return prefs.getString(Show_comments_in_assetverification, "");
    }
    public void setEnable_edit_in_assetverification(String sval) {
        edit = prefs.edit();
        edit.putString(Enable_edit_in_assetverification, sval);
        edit.commit();
    }
    public String getEnable_edit_in_assetverification() {
        return prefs.getString(Enable_edit_in_assetverification, "");
    }
  public void setCreate_assetverification(String sval) {
        edit = prefs.edit();
        edit.putString(Create_assetverification, sval);
        edit.commit();
    }
    public String getCreate_assetverification() {
        return prefs.getString(Create_assetverification, "");
    }
public void setUpdateasset(String sval) {
        edit = prefs.edit();
        edit.putString(Updateasset, sval);
        edit.commit();
    }
    public String getUpdateasset() {
        return prefs.getString(Updateasset, "");
    }
/**
 * This writes under assettagviaapp, the value of the Asset_tagging_via_app constant. It is
 * separate from assettagging_permission.
 */
public void setAssettagviaapp(String sval) {
        edit = prefs.edit();
        edit.putString(Asset_tagging_via_app, sval);
        edit.commit();
    }
    public String getAssettagviaapp() {
        return prefs.getString(Asset_tagging_via_app, "");
    }
  public void setUpdateworkdept(String sval) {
        edit = prefs.edit();
        edit.putString(Updateworkdept, sval);
        edit.commit();
    }
    public String getUpdateworkdept() {
        return prefs.getString(Updateworkdept, "");
    }
public void setUpdatedept(String sval) {
        edit = prefs.edit();
        edit.putString(Updatedept, sval);
        edit.commit();
    }
    public String getUpdatedept() {
        return prefs.getString(Updatedept, "");
    }
public void setUpdatemfg(String sval) {
        edit = prefs.edit();
        edit.putString(Updatemfg, sval);
        edit.commit();
    }
    public String getUpdatemfg() {
        return prefs.getString(Updatemfg, "");
    }
	 public void setService_request_deptapproval(String sval) {
        edit = prefs.edit();
        edit.putString(Service_request_deptapproval, sval);
        edit.commit();
    }
    public String getService_request_deptapproval() {
        return prefs.getString(Service_request_deptapproval, "");
    }
  public void setContract_report(String sval) {
        edit = prefs.edit();
        edit.putString(Contract_report, sval);
        edit.commit();
    }
    public String getContract_report() {
        return prefs.getString(Contract_report, "");
    }
    /**
     * The matching getter, getService_request_workdeptapproval, appears further down. It uses the
     * same service_request_workdeptapproval key.
     */
    public void setService_request_workdeptapproval(String sval) {
        edit = prefs.edit();
        edit.putString(Service_request_workdeptapproval, sval);
        edit.commit();
    }
    public String getWorkorder_external() {
        return prefs.getString(Workorder_external, "");
    }
    public void setWorkorder_external(String sval) {
        edit = prefs.edit();
        edit.putString(Workorder_external, sval);
        edit.commit();
    }

     public String getServicerequest_permission() {
        return prefs.getString(Servicerequest_permission, "");
    }
    public void setServicerequest_permission(String sval) {
        edit = prefs.edit();
        edit.putString(Servicerequest_permission, sval);
        edit.commit();
    }
   /**
    * The method name and the key share the same spelling, assetverificaton_permission. A reader
    * must use that exact text.
    */
   public String getAssetverificaton_permission() {
        return prefs.getString(Assetverificaton_permission, "");
    }
    public void setAssetverificaton_permission(String sval) {
        edit = prefs.edit();
        edit.putString(Assetverificaton_permission, sval);
        edit.commit();
    }
  public String getValetparking_permission() {
        return prefs.getString(Valetparking_permission, "");
    }
    public void setValetparking_permission(String sval) {
        edit = prefs.edit();
        edit.putString(Valetparking_permission, sval);
        edit.commit();
    }

  public String getAssettagging_permission() {
        return prefs.getString(assettagging_permission, "");
    }
    public void setAssettagging_permission(String sval) {
        edit = prefs.edit();
        edit.putString(assettagging_permission, sval);
        edit.commit();
    }
   public String getGatepass_permission() {
        return prefs.getString(GatePass_permission, "");
    }
    public void setGatepass_permission(String sval) {
        edit = prefs.edit();
        edit.putString(GatePass_permission, sval);
        edit.commit();
    }
   public String getUtilityreading_permission() {
        return prefs.getString(Utilityreading_permission, "");
    }
    public void setUtilityreading_permission(String sval) {
        edit = prefs.edit();
        edit.putString(Utilityreading_permission, sval);
        edit.commit();
    }
  public String getFacilityinspection_permission() {
        return prefs.getString(Facilityinspection_permission, "");
    }
    public void setFacilityinspection_permission(String sval) {
        edit = prefs.edit();
        edit.putString(Facilityinspection_permission, sval);
        edit.commit();
    }
  public String getAssetinspection_permission() {
        return prefs.getString(Assetinspection_permission, "");
    }
    public void setAssetinspection_permission(String sval) {
        edit = prefs.edit();
        edit.putString(Assetinspection_permission, sval);
        edit.commit();
    }

   public String getWorkorder_permission() {
        return prefs.getString(Workorder_permission, "");
    }
    public void setWorkorder_permission(String sval) {
        edit = prefs.edit();
        edit.putString(Workorder_permission, sval);
        edit.commit();
    }

   /**
    * The key is view_passmaster, taken from the permission_view_passmaster constant.
    */
   public String getView_passmaster() {
        return prefs.getString(permission_view_passmaster, "");
    }
    public void setView_passmaster(String sval) {
        edit = prefs.edit();
        edit.putString(permission_view_passmaster, sval);
        edit.commit();
    }

   public String getPermission_add_asset() {
        return prefs.getString(permission_add_asset, "");
    }
    public void setPermission_add_asset(String sval) {
        edit = prefs.edit();
        edit.putString(permission_add_asset, sval);
        edit.commit();
    }

  /**
   * The vehicle booking permissions (tripdetails, delete, view, update, assign and create) are six
   * independent keys. Setting one grants nothing for the others.
   */
  public String getVehicle_booking_tripdetails() {
        return prefs.getString(Vehicle_booking_tripdetails, "");
   }
   public void setVehicle_booking_tripdetails(String sval) {
      edit = prefs.edit();
      edit.putString(Vehicle_booking_tripdetails, sval);
      edit.commit();
   }
  public String getVehicle_booking_delete() {
        return prefs.getString(Vehicle_booking_delete, "");
   }
   public void setVehicle_booking_delete(String sval) {
      edit = prefs.edit();
      edit.putString(Vehicle_booking_delete, sval);
      edit.commit();
   }
  public String getVehicle_booking_view() {
        return prefs.getString(Vehicle_booking_view, "");
   }
   public void setVehicle_booking_view(String sval) {
      edit = prefs.edit();
      edit.putString(Vehicle_booking_view, sval);
      edit.commit();
   }
  public String getVehicle_booking_update() {
        return prefs.getString(Vehicle_booking_update, "");
   }
   public void setVehicle_booking_update(String sval) {
      edit = prefs.edit();
      edit.putString(Vehicle_booking_update, sval);
      edit.commit();
   }
   /**
    * The key is spelled marketing_calender, and both accessors use that exact text.
    */
   public String getMarketing_calender() {
        return prefs.getString(Marketing_calender, "");
   }
   public void setMarketing_calender(String sval) {
      edit = prefs.edit();
      edit.putString(Marketing_calender, sval);
      edit.commit();
   }
  public String getVehicle_booking_assign() {
        return prefs.getString(Vehicle_booking_assign, "");
    }
    public void setVehicle_booking_assign(String sval) {
        edit = prefs.edit();
        edit.putString(Vehicle_booking_assign, sval);
        edit.commit();
    }
  public String getVehicle_booking_create() {
        return prefs.getString(Vehicle_booking_create, "");
    }
    public void setVehicle_booking_create(String sval) {
        edit = prefs.edit();
        edit.putString(Vehicle_booking_create, sval);
        edit.commit();
    }

    public String getPermission_untag_asset() {
        return prefs.getString(permission_untag_asset, "");
    }
    public void setPermission_untag_asset(String sval) {
        edit = prefs.edit();
        edit.putString(permission_untag_asset, sval);
        edit.commit();
    }
   /**
    * This reads the entry written by setService_request_workdeptapproval, declared earlier.
    */
   public String getService_request_workdeptapproval() {
        return prefs.getString(Service_request_workdeptapproval, "");
    }
    /**
     * api_material, asset_tracking, asset_verification and the three api_materialurl keys are six
     * independent entries. Each URL is read back exactly as stored.
     */
    public void setApimaterial(String sval) {
        edit = prefs.edit();
        edit.putString(APIMATERIAL, sval);
        edit.commit();
    }
    public String getApimaterial() {
        return prefs.getString(APIMATERIAL, "");
    }
    public void setAssettracking(String sval) {
        edit = prefs.edit();
        edit.putString(ASSETTRACKING, sval);
        edit.commit();
    }
    public String getAssettracking() {
        return prefs.getString(ASSETTRACKING, "");
    }
    public void setEmployeename(String sval) {
        edit = prefs.edit();
        edit.putString(Employeename, sval);
        edit.commit();
    }
    public String getEmployeename() {
        return prefs.getString(Employeename, "");
    }
	/**
	 * The key asset_verification is separate from assetverificaton_permission. Writing one leaves
	 * the other as it was.
	 */
	public void setAssetverification(String sval) {
        edit = prefs.edit();
        edit.putString(ASSETVERIFICATION, sval);
        edit.commit();
    }
    public String getAssetverification() {
        return prefs.getString(ASSETVERIFICATION, "");
    }
   public void setApimaterialUrlstore(String sval) {
        edit = prefs.edit();
        edit.putString(APIMATERIAL_URLSTORE, sval);
        edit.commit();
    }
    public String getApimaterialUrlstore() {
        return prefs.getString(APIMATERIAL_URLSTORE, "");
    }
   public void setApimaterialUrlitem(String sval) {
        edit = prefs.edit();
        edit.putString(APIMATERIAL_URLITEM, sval);
        edit.commit();
    }
    public String getApimaterialUrlitem() {
        return prefs.getString(APIMATERIAL_URLITEM, "");
    }
   public void setApimaterialUrlupdate(String sval) {
        edit = prefs.edit();
        edit.putString(APIMATERIAL_URLUPDATE, sval);
        edit.commit();
    }
    public String getApimaterialUrlupdate() {
        return prefs.getString(APIMATERIAL_URLUPDATE, "");
    }
    public void setLoginusername(String sval) {
        edit = prefs.edit();
        edit.putString(Loginusername, sval);
        edit.commit();
    }
    public String getLoginusername() {
        return prefs.getString(Loginusername, "");
    }
    /**
     * The key is advpromocode. The lowercase method names setadvpromocode and getadvpromocode are
     * its accessors.
     */
    public void setadvpromocode(String sval) {
        edit = prefs.edit();
        edit.putString(Advpromocode, sval);
        edit.commit();
    }
    public String getadvpromocode() {
        return prefs.getString(Advpromocode, "");
    }
    /**
     * This writes the upgrade key. setupgradenew writes a different key, upgradene.
     */
    public void setupgrade(String sval) {
        edit = prefs.edit();
        edit.putString(Upgrade, sval);
        edit.commit();
    }
    public String getUpgrade() {
        return prefs.getString(Upgrade, "");
    }
    public void setupgradenew(String sval) {
        edit = prefs.edit();
        edit.putString(Upgradenew, sval);
        edit.commit();
    }
    public String getUpgradenew() {
        return prefs.getString(Upgradenew, "");
    }
    /**
     * This writes under advmount, the Advamount constant's value. getadvamount reads the same
     * entry.
     */
    public void setadvamount(String sval) {
        edit = prefs.edit();
        edit.putString(Advamount, sval);
        edit.commit();
    }
    public String getadvamount() {
        return prefs.getString(Advamount, "");
    }
    /**
     * Historyfromsrid and Historyfromsrtype are saved by separate commits, so either can be ""
     * while the other holds a value.
     */
    public void setHistoryfromsrid(String sval) {
        edit = prefs.edit();
        edit.putString(Historyfromsrid, sval);
        edit.commit();
    }
    public String getHistoryfromsrid() {
        return prefs.getString(Historyfromsrid, "");
    }
    public void setHistoryfromsrtype(String sval) {
        edit = prefs.edit();
        edit.putString(Historyfromsrtype, sval);
        edit.commit();
    }
    public String getHistoryfromsrtype() {
        return prefs.getString(Historyfromsrtype, "");
    }
    public void settaskupgrade(String sval) {
        edit = prefs.edit();
        edit.putString(Taskup, sval);
        edit.commit();
    }
    public String gettaskupgrade() {
        return prefs.getString(Taskup, "");
    }
    public void setshowupmenu(String sval) {
        edit = prefs.edit();
        edit.putString(Showupmenu, sval);
        edit.commit();
    }
    public String getshowupmenu() {
        return prefs.getString(Showupmenu, "");
    }
    /**
     * This writes the key position, not hospid. getHospId reads it back, while setHospitalId
     * writes elsewhere.
     */
    public void setHospId(String sval) {
        edit = prefs.edit();
        edit.putString(Hospital, sval);
        edit.commit();
    }
    public String getHospId() {
        return prefs.getString(Hospital, "");
    }
    public void setBookingtruefalse(String sval) {
        edit = prefs.edit();
        edit.putString(Bookingtruefalse, sval);
        edit.commit();
    }
    public String getBookingtruefalse() {
        return prefs.getString(Bookingtruefalse, "");
    }
    public void setBookingamt(String sval) {
        edit = prefs.edit();
        edit.putString(Bookingamt, sval);
        edit.commit();
    }
    public String getBookingamt() {
        return prefs.getString(Bookingamt, "");
    }
    /**
     * This reads the cposition key and returns "" until that key has been written to the settings
     * file.
     */
    public String getCityId() {
        return prefs.getString(CityPosition, "");
    }
    /**
     * The setter is spelled GCMID and the getter GCMId. Both use the key gcmid.
     */
    public void setGCMID(String sval) {
        edit = prefs.edit();
        edit.putString(GCMID, sval);
        edit.commit();
    }
    public String getGCMId() {
        return prefs.getString(GCMID, "");
    }
    /**
     * The key is datetime, separate from current_date. setCurrent_Date and this method keep two
     * distinct values.
     */
    public void setCurrentDateTime(String sval) {
        edit = prefs.edit();
        edit.putString(DATETIME, sval);
        edit.commit();
    }
    public String getCurrentDateTime() {
        return prefs.getString(DATETIME, "");
    }
    /**
     * This writes hospid, separate from the position key used by setHospId.
     */
    public void setHospitalId(String sval) {
        edit = prefs.edit();
        edit.putString(HOSPID, sval);
        edit.commit();
    }
    public String getHospitalId() {
        return prefs.getString(HOSPID, "");
    }
    /**
     * name, username (setLoginusername) and employeename (setEmployeename) are three separate
     * entries. Setting one leaves the others unchanged.
     */
    public void setName(String sval) {
        edit = prefs.edit();
        edit.putString(Name, sval);
        edit.commit();
    }
    public String getName() {
        return prefs.getString(Name, "");
    }
    public void setUpdate_sublocation_via_app(String sval) {
        edit = prefs.edit();
        edit.putString(Update_sublocation_via_app, sval);
        edit.commit();
    }
    public String getUpdate_sublocation_via_app() {
        return prefs.getString(Update_sublocation_via_app, "");
    }

    public void setSubcategory_create(String sval) {
        edit = prefs.edit();
        edit.putString(Subcategory_create, sval);
        edit.commit();
    }
    public String getSubcategory_create() {
           return prefs.getString(Subcategory_create, "");
    }
    public void setManufacturer_create(String sval) {
        edit = prefs.edit();
        edit.putString(Manufacturer_create, sval);
        edit.commit();
    }
    public String getManufacturer_create() {
        return prefs.getString(Manufacturer_create, "");
    }
       public void setLocationinspection(String sval) {
        edit = prefs.edit();
        edit.putString(Locationinspection, sval);
        edit.commit();
    }
    public String getLocationinspection() {
        return prefs.getString(Locationinspection, "");
    }
    public void setCurrentCompany(String sval) {
        edit = prefs.edit();
        edit.putString(CurrentCompany, sval);
        edit.commit();
    }
    public String getCurrentCompany() {
        return prefs.getString(CurrentCompany, "");
    }
    public void setCurrentaccess(String sval) {
        edit = prefs.edit();
        edit.putString(Currentaccess, sval);
        edit.commit();
    }
    public String getCurrentaccess() {
        return prefs.getString(Currentaccess, "");
    }
    public void setIsonline(String sval) {
        edit = prefs.edit();
        edit.putString(Isonline, sval);
        edit.commit();
    }
    public String getIsonline() {
        return prefs.getString(Isonline, "");
    }

    /**
     * The key is pin. The value is stored exactly as passed and returned as the same text.
     */
    public void setPin(String sval) {
        edit = prefs.edit();
        edit.putString(Pin, sval);
        edit.commit();
    }
    public String getPin() {
        return prefs.getString(Pin, "");
    }

    /**
     * countrycode1 holds the code set by setCountryLogin, separate from countrycode, which
     * setCountry writes.
     */
    public String getCountryLogin() {
        return prefs.getString(Country1, "");
    }
    public String getCountryNameLogin() {
        return prefs.getString(Countryname1, "");
    }
    /**
     * This reads the currency key, which setCountryCurrency writes.
     */
    public String getCountryCur() {
        return prefs.getString(Currency, "");
    }
    public void setCountryCurrency(String sval) {
        edit = prefs.edit();
        edit.putString(Currency, sval);
        edit.commit();
    }
    /**
     * This reads countrycode. For example, after setCountry("91") and setCountryLogin("44"), this
     * returns "91" while getCountryLogin returns "44".
     */
    public String getCountry() {
        return prefs.getString(Country, "");
    }
    public String getCountryName() {
        return prefs.getString(Countryname, "");
    }
    public String getDob() {
        return prefs.getString(Dob, "");
    }

    public void setCountry(String sval) {
        edit = prefs.edit();
        edit.putString(Country, sval);
        edit.commit();
    }
    public void setCountryLogin(String sval) {
        edit = prefs.edit();
        edit.putString(Country1, sval);
        edit.commit();
    }
    public void setCountryNameLogin(String sval) {
        edit = prefs.edit();
        edit.putString(Countryname1, sval);
        edit.commit();
    }
    /**
     * The key is altemail. The value is returned unchanged.
     */
    public String getAlter() {
        return prefs.getString(Alter, "");
    }
    public void setAlter(String sval) {
        edit = prefs.edit();
        edit.putString(Alter, sval);
        edit.commit();
    }
    public void setCountryName(String sval) {
        edit = prefs.edit();
        edit.putString(Countryname, sval);
        edit.commit();
    }
    public void setDob(String sval) {
        edit = prefs.edit();
        edit.putString(Dob, sval);
        edit.commit();
    }
    /**
     * This stores under the key number. getTelephone reads the same entry back.
     */
    public void setTelephone(String sval) {
        edit = prefs.edit();
        edit.putString(PhoneNum, sval);
        edit.commit();
    }
    public String getTelephone() {
        return prefs.getString(PhoneNum, "");
    }
    public void setEmail(String sval) {
        edit = prefs.edit();
        edit.putString(Email, sval);
        edit.commit();
    }
    public String getEmail() {
        return prefs.getString(Email, "");
    }
    /**
     * Nothing in this class transforms the value. getPassword returns the same string that was
     * committed here.
     */
    public void setPassword(String sval) {
        edit = prefs.edit();
        edit.putString(Password, sval);
        edit.commit();
    }
    public String getPassword() {
        return prefs.getString(Password, "");
    }

      /**
       * companyid, CurrentCompany and the literal usercompany are three distinct entries.
       * Switching the current company through setCurrentCompany does not change companyid.
       */
      public void setCompanyid(String sval) {
        edit = prefs.edit();
        edit.putString(Companyid, sval);
        edit.commit();
    }
    public String getCompanyid() {
        return prefs.getString(Companyid, "");
    }
    public void setTransfer_asset_from_workorder(String sval) {
        edit = prefs.edit();
        edit.putString("transfer_asset_from_workorder", sval);
        edit.commit();
    }
    public String getTransfer_asset_from_workorder() {
        return prefs.getString("transfer_asset_from_workorder", "");
    }
    /**
     * The literal key is currentdepatid, and getCurrentdepatid must use the same spelling.
     */
    public void setCurrentdepatid(String sval) {
        edit = prefs.edit();
        edit.putString("currentdepatid", sval);
        edit.commit();
    }
    public String getCurrentdepatid() {
        return prefs.getString("currentdepatid", "");
    }
    public void setCurrentworkdeptid(String sval) {
        edit = prefs.edit();
        edit.putString("currentworkdeptid", sval);
        edit.commit();
    }
    public String getCurrentworkdeptid() {
        return prefs.getString("currentworkdeptid", "");
    }
    /**
     * The literal divisionid is separate from currdivisionid, which setCurrdivisionid writes, so
     * the two division values can differ.
     */
    public void setDivisionid(String sval) {
        edit = prefs.edit();
        edit.putString("divisionid", sval);
        edit.commit();
    }
    public String getDivisionid() {
        return prefs.getString("divisionid", "");
    }
    public void setUsercompany(String sval) {
        edit = prefs.edit();
        edit.putString("usercompany", sval);
        edit.commit();
    }
    public String getUsercompany() {
        return prefs.getString("usercompany", "");
    }
    public void setCurrdivisionid(String sval) {
        edit = prefs.edit();
        edit.putString(Currdivisionid, sval);
        edit.commit();
    }
    public String getCurrdivisionid() {
        return prefs.getString(Currdivisionid, "");
    }
    public void setClientid(String sval) {
        edit = prefs.edit();
        edit.putString(Clientid, sval);
        edit.commit();
    }
    public String getClientid() {
        return prefs.getString(Clientid, "");
    }
    /**
     * Branchname and Branchid are written by separate commits, so one can be set while the other
     * still reads as "".
     */
    public void setBranchname(String sval) {
        edit = prefs.edit();
        edit.putString(Branchname, sval);
        edit.commit();
    }
    public String getBranchname() {
        return prefs.getString(Branchname, "");
    }
    public void setBranchid(String sval) {
        edit = prefs.edit();
        edit.putString(Branchid, sval);
        edit.commit();
    }
    public String getBranchid() {
        return prefs.getString(Branchid, "");
    }
    /**
     * This writes the key usertype. The value is a String, so any role check is a string
     * comparison by the caller.
     */
    public void setUserType(String sval) {
        edit = prefs.edit();
        edit.putString(Usertype, sval);
        edit.commit();
    }
    public String getUserType() {
        return prefs.getString(Usertype, "");
    }
      /**
       * mobilenodigit is a literal key with no constant, and both accessors spell it the same way.
       */
      public void setMobilenodigit(String sval) {
        edit = prefs.edit();
        edit.putString("mobilenodigit", sval);
        edit.commit();
    }
    public String getMobilenodigit() {
        return prefs.getString("mobilenodigit", "");
    }
    public void setAccessmode(String sval) {
        edit = prefs.edit();
        edit.putString(Accessmode, sval);
        edit.commit();
    }
    public String getAccessmode() {
        return prefs.getString(Accessmode, "");
    }

    /**
     * This is static, so code without an AppUtils instance can learn that the file name is
     * "settings" and open the same data.
     */
    public static String getSharedPrefs() {
        return SHARED_PREFS;
    }

}
