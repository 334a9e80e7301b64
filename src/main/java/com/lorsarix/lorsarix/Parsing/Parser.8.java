package com.lorsarix.lorsarix.Parsing;

import java.util.ArrayList;

/**
 * Process-wide store of parsed values. Every field is static, so all callers share one set of
 * values and the last write wins. Nothing here synchronizes, so code that writes on one thread and
 * reads on another must order those steps itself. Getters return the stored reference, not a copy.
 * Changing an element of a returned array changes what every later caller sees.
 */
public class Parser {

    /**
     * These status and error strings are null until something assigns them, so compare them in a
     * null-safe way. They are package-private, which lets other classes in this package set them
     * directly without going through this class.
     */
    static String regerror, uerror, passError, passMsg, pendstatus, penderror, offersstatus, offerserror;
    static String subofferserror, promostatus, promoerror, removeadv_promocode, prmostatus, prmoerror, prmodiscount, regstatus, offrerror;
    static String offerbookstatus, offerbookerror, taskupgrade, taskaddstatus, taskadderror;
    static String suboffersstatus;
    /**
     * Array fields start as null. Their getters return null until a value is stored, so check for
     * null before reading length or indexing.
     */
    static String[] pin;
    static String[] uname;
    static String[] pat_dob;
    static String[] statusid;
    static String[] statusdesc;
    static String[] prioritydesc;
    static String[] priorityid;
    static String[] offrImg;
    static String[] offrdes;
    static String[] offrhsid;
    static String[] offrid;
    static String[] offrtitle;
    static String[] oupgradecheck;
    /**
     * These lengths default to 0 before any assignment. Nothing in this class ties them to the
     * size of any array, so check the array's own length before using one of these as an index
     * bound.
     */
    static int pendinglen, tipslen, prioritylen, statuslen;
    static String[] ofconvientfee, oid, ofbokfee, oimage, otitile, uemail;
    static String[] odetail, twitterlink, tasfname, tasfid, startd, statfid, statusf;
    static String[] pat_id, uidate, uaddress, ugender, umobile, teamlead, umanager;
    static String[] uclientid;
    static String[] sellingprice1;
    static String[] videos, videoimage, videoname, nwsimage, tipsdesc, tipshead, tourimage;
    static String[] tipstype, tipscusid, tipssid;
    static String[] suboffer, showcust_status, pendassigned_cnt;
    static String[] nwsupadaterid, nwsupadaterdate, nwuid;
    static String[] preparedby, prepareduser, share_task, statename, tipsimage, u_mail_notification, ulocation;
    static String[] outtaskid, outtask_datetime, outtask_enteredbyid, outtask_assetid, outtask_assetname, outtask_tasktitle, outtask_assign_to;
    static String[] outtask_workgroupname, outtask_workstatusid, outtask_prioritydesc, outtask_groupid;
    static String[] outtask_workstatus, outtask_statusdesc, outtask_assigntoname, outtask_assign_from, outtask_preferdate, outtask_prefertime;
    static String[] outtask_comments, outtask_priorityid;
    static String[] outtask_assignsendemail, outtask_assignsendsms, outtask_entrysendemail, outtask_entrysendsms;
    static String[] outtask_finishsendemail, outtask_finishsendsms, outtask_rejectsendemail, outtask_rejectsendsms;
    static String[] uptrans_id_unused_placeholder_removed;
    static String[] penduserid, pendname, subscription_start, subscription_end;
    static String[] transaction_id;
    static String[] totaskid, totask_datetime, totask_enteredbyid, totask_assetid, totask_assetname, totask_tasktitle, totask_assign_to;
    static String[] totask_workgroupname, totask_workstatusid, totask_prioritydesc, totask_groupid;
    static String[] totask_workstatus, totask_statusdesc, totask_assigntoname, totask_assign_from, totask_preferdate, totask_prefertime;
    static String[] totask_comments, totask_priorityid;
    static String[] totask_assignsendemail, totask_assignsendsms, totask_entrysendemail, totask_entrysendsms;
    static String[] totask_finishsendemail, totask_finishsendsms, totask_rejectsendemail, totask_rejectsendsms;
    static String[] transaction_date;
    static String[] project_status, project_title;
    static String tourerror, twitter, pharmacylist, taskcountstatsus, taskcounterror, taskediterror, taskeditstatus;
    /**
     * These counts also default to 0. A read before anything is stored therefore looks like a real
     * zero count rather than absent data.
     */
    static int taskcompletcount, taskrejectcount, taskassigncount, tasknotassigncount;
    static int taskcancelcount;
    /**
     * This is the only field given a value at declaration. It starts as an empty list rather than
     * null. It is public and not final, so any class may clear it, add to it or replace it
     * outright. ArrayList is not synchronized, so concurrent writers need outside locking.
     */
    public static ArrayList<String> videos2 = new ArrayList<String>();


    public static String[] getUpassigntaskdate() {
        return upassigntaskdate;
    }

    public static int getUpcomingdlen() {
        return upcomingdlen;
    }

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

    /**
     * Returns 0 until a count has been stored.
     */
    public static int getTaskcancelcount() {
        return taskcancelcount;
    }

    public static String getUerror() {
        return uerror;
    }

    public static String getPasswordError() {
        return passError;
    }

    public static String getPasswordMessage() {
        return passMsg;
    }

    public static String[] getPrioritydesc() {
        return prioritydesc;
    }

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

    public static String getOffersstatus() {
        return offersstatus;
    }

    public static String getOfferserror() {
        return offerserror;
    }
    /**
     * Returns the array nwsupadaterdate; the getter spells the name differently from the field.
     */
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

    public static String getPromostatus() {
        return promostatus;
    }

    public static String getPromoerror() {
        return promoerror;
    }

    public static String getRemoveadv_promocode() {
        return removeadv_promocode;
    }

    public static String getPrmostatus() {
        return prmostatus;
    }

    public static String getPrmoerror() {
        return prmoerror;
    }

    public static String getPrmodiscount() {
        return prmodiscount;
    }

    public static String getUpgrade() {
        return upgrade;
    }

    public static String getUpgrademenu() {
        return upgrademenu;
    }

    public static String getUpgradenew() {
        return upgradenew;
    }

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

    public static String[] getTipsdesc() {
        return tipsdesc;
    }

    /**
     * Returns nwsimage. It is a separate array from the other news fields, and nothing here checks
     * that they share a length.
     */
    public static String[] getNwsImage() {
        return nwsimage;
    }

    /**
     * Returns 0 until a length has been stored, which is indistinguishable from an empty result.
     */
    public static int getPendinglen() {
        return pendinglen;
    }

    public static int getStatuslen() {
        return statuslen;
    }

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
     * Returns videoimage, stored independently of the videos array.
     */
    public static String[] getTourVideoImage() {
        return videoimage;
    }

    /**
     * Returns videoname, stored independently of the videos array.
     */
    public static String[] getTourVideoName() {
        return videoname;
    }

    public static String[] getPin() {
        return pin;
    }

    public static String[] getPreparedby() {
        return preparedby;
    }

    public static String[] getPrepareduser() {
        return prepareduser;
    }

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

    public static String[] getUpassetname() {
        return assetname;
    }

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
     * The getter name differs from the field; this returns oid.
     */
    public static String[] getOfferssid() {
        return oid;
    }

    /**
     * Returns the array videos. getTourVideos2 returns the separate list videos2, and nothing here
     * keeps the two holders in step.
     */
    public static String[] getTourVideos() {
        return videos;
    }

    /**
     * Returns the same list object, not a copy. Changes made through it show up for every caller,
     * and a later reassignment of videos2 is not seen by anyone still holding the old list.
     */
    public static ArrayList<String> getTourVideos2() {

        return videos2;
    }

    /**
     * Returns tourimage as stored, with no relation enforced to videos or videoimage.
     */
    public static String[] getTourImage() {
        return tourimage;
    }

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

    /**
     * Returns offrhsid as stored.
     */
    public static String[] getOffrHospId() {
        return offrhsid;
    }

    public static String getOffrError() {
        return offrerror;
    }

    public static String getSuboffersstatus() {
        return suboffersstatus;
    }

    public static String[] getSuboffer() {
        return suboffer;
    }

    /**
     * Returns the outtaskid array itself. Writing into it alters the shared copy seen by every
     * other caller.
     */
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

    /**
     * Returns the totaskid array itself. It is stored apart from the outtask arrays, and each
     * family is filled or left null on its own.
     */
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

    public static String[] getUptask_shareduser3() {
        return uptask_shareduser3;
    }

    public static String[] getUptask_groupid() {
        return uptask_groupid;
    }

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

    public static String[] getUptaskname() {

        return taskname;
    }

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

    public static String[] getPendassigned_cnt() {

        return pendassigned_cnt;
    }

    public static String[] getStartd() {

        return startd;
    }

    public static String[] getStatfid() {

        return statfid;
    }

    public static String[] getStatusf() {

        return statusf;
    }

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
     * Returns the array twitterlink. getTwitterLink below returns the single string twitter. The
     * two names are easy to swap by mistake.
     */
    public static String[] getTwitter() {

        return twitterlink;
    }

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
     * Returns one string, unlike getTwitter, which returns an array.
     */
    public static String getTwitterLink() {

        return twitter;
    }

    /**
     * Returns oupgradecheck, which stays null until assigned even after the other offer arrays are
     * filled.
     */
    public static String[] getOupgradecheck() {

        return oupgradecheck;
    }

    public static String getPharmacyListing() {

        return pharmacylist;
    }

    public static int getTaskcompletcount() {

        return taskcompletcount;
    }

    public static String getTaskcountstatsus() {

        return taskcountstatsus;
    }

    public static String getTaskcounterror() {

        return taskcounterror;
    }

    public static int getTaskrejectcount() {

        return taskrejectcount;
    }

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

    public static String[] getPriorityid() {

        return priorityid;
    }

    public static String[] getStatusdesc() {

        return statusdesc;
    }

    public static String[] getStatusid() {

        return statusid;
    }

    public static String[] getUpdater_id() {

        return updater_id;
    }

    public static String[] getUpdate_date() {

        return update_date;
    }

    public static String[] getShare_task() {

        return share_task;
    }

    public static String[] getProject_status() {

        return project_status;
    }

    public static String[] getProject_title() {

        return project_title;
    }

    public static String[] getShowcust_status() {

        return showcust_status;
    }

    /**
     * Returns the array statename under a different name.
     */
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


}
