/*
 * Plain value object for an asset request, with five String fields set by the constructor; the
 * dates stay as text and nothing is validated.
 */
package com.lorsarix.lorsarix.Model;

public class RequestAssetModel {

    /**
     * Package-private fields, reachable directly from the same package without the setters.
     */
    String assetname , assetslnum ,assetnum , assetissuedate , assetexpdate;

    /**
     * Five positional Strings, so swapping the issue and expiry dates compiles silently.
     */
    public RequestAssetModel(String assetname, String assetslnum, String assetnum, String assetissuedate, String assetexpdate) {
        this.assetname = assetname;
        this.assetslnum = assetslnum;
        this.assetnum = assetnum;
        this.assetissuedate = assetissuedate;
        this.assetexpdate = assetexpdate;
    }

    @Override
    public String toString() {
        // Output begins with AssetModel{ rather than the class name, so search logs for that
        // label. Null fields print as 'null'.
        return "AssetModel{" +
                "assetname='" + assetname + '\'' +
                ", assetslnum='" + assetslnum + '\'' +
                ", assetnum='" + assetnum + '\'' +
                ", assetissuedate='" + assetissuedate + '\'' +
                ", assetexpdate='" + assetexpdate + '\'' +
                '}';
    }

    public String getAssetexpdate() {
        return assetexpdate;
    }

    public String getAssetissuedate() {
        return assetissuedate;
    }

    public String getAssetname() {
        return assetname;
    }

    public String getAssetnum() {
        return assetnum;
    }

    public String getAssetslnum() {
        return assetslnum;
    }

    public void setAssetexpdate(String assetexpdate) {
        this.assetexpdate = assetexpdate;
    }

    public void setAssetissuedate(String assetissuedate) {
        this.assetissuedate = assetissuedate;
    }

    public void setAssetname(String assetname) {
        this.assetname = assetname;
    }

    public void setAssetnum(String assetnum) {
        this.assetnum = assetnum;
    }

    public void setAssetslnum(String assetslnum) {
        this.assetslnum = assetslnum;
    }
}
