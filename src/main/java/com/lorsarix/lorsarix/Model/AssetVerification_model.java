/*
 * Carries one asset verification entry as twenty String fields and lets Android pass it between
 * components as a Parcelable. The long constructor fills every field, and writeToParcel flattens
 * twelve of them in a fixed order. CREATOR rebuilds an instance by handing the Parcel to the
 * protected constructor, which reads the values back in that same order. After construction, only
 * id and assetuid have setters.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetVerification_model implements Parcelable {
    String id;
    String assetuid;
    String assetid;
    String barcode;
    String companyid;
    String divisionid;
    String locationid;
    String sublocid;
    String devicetype;
    String userid;
    String ver_date;
    String status;
    String entrydate;
    String quantity;
    String dept;
    String workdept;
    String usedby;
    String custodian;
    String rfc;
    String comments;


    /**
     * Every parameter is a String, and their order differs from the field order, with id, assetuid
     * and comments at the end. A caller who shifts one argument gets no compile error, only values
     * stored in the wrong fields.
     */
    public AssetVerification_model(String assetid, String barcode, String companyid, String divisionid, String locationid, String sublocid, String devicetype, String userid, String ver_date, String status, String entrydate, String quantity, String dept,String  workdept ,String usedby , String custodian,String rfc,String id,String assetuid,String comments) {
        this.assetid = assetid;
        this.entrydate = entrydate;
        this.comments = comments;
        this.barcode = barcode;
        this.quantity = quantity;
        this.companyid = companyid;
        this.divisionid = divisionid;
        this.dept = dept;
        this.assetuid = assetuid;
        this.id = id;
        this.workdept = workdept;
        this.usedby = usedby;
        this.custodian = custodian;
        this.rfc = rfc;
        this.locationid = locationid;
        this.sublocid = sublocid;
        this.devicetype = devicetype;
        this.userid = userid;
        this.ver_date = ver_date;
        this.status = status;
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them. Parcel values carry no names,
     * so adding, removing or reordering a read without the matching write shifts every later
     * field. id, assetuid, dept, workdept, usedby, custodian, rfc and comments are not read here
     * and start as null in an instance rebuilt this way.
     */
    protected AssetVerification_model(Parcel in) {
        assetid = in.readString();
        entrydate = in.readString();
        barcode = in.readString();
        quantity = in.readString();
        companyid = in.readString();
        divisionid = in.readString();
        locationid = in.readString();
        sublocid = in.readString();
        devicetype = in.readString();
        userid = in.readString();
        ver_date = in.readString();
        status = in.readString();
    }

    public static final Creator<AssetVerification_model> CREATOR = new Creator<AssetVerification_model>() {
        @Override
        public AssetVerification_model createFromParcel(Parcel in) {
            return new AssetVerification_model(in);
        }

        @Override
        public AssetVerification_model[] newArray(int size) {
            return new AssetVerification_model[size];
        }
    };

    public String getAssetid() {
        return assetid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public String getDivisionid() {
        return divisionid;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public String getLocationid() {
        return locationid;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSublocid() {
        return sublocid;
    }

    public String getUserid() {
        return userid;
    }

    public String getVer_date() {
        return ver_date;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDept() {
        return dept;
    }

    public String getAssetuid() {
        return assetuid;
    }

    public String getId() {
        return id;
    }

    public String getWorkdept() {
        return workdept;
    }

    public String getStatus() {
        return status;
    }

    public String getUsedby() {
        return usedby;
    }

    public String getCustodian() {
        return custodian;
    }

    public String getRfc() {
        return rfc;
    }

    public String getComments() {
        return comments;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAssetuid(String assetuid) {
        this.assetuid = assetuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(assetid);
        dest.writeString(entrydate);
        dest.writeString(barcode);
        dest.writeString(quantity);
        dest.writeString(companyid);
        dest.writeString(divisionid);
        dest.writeString(locationid);
        dest.writeString(sublocid);
        dest.writeString(devicetype);
        dest.writeString(userid);
        dest.writeString(ver_date);
        dest.writeString(status);
    }
}
