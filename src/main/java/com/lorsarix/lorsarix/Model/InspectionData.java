/*
 * Carries the text values of one inspection row between Android components by flattening them into
 * a Parcel. All 34 fields are Strings. The long constructor fills 33 of them from positional
 * arguments, writeToParcel writes all 34 in one fixed order, and the Parcel constructor, called by
 * CREATOR when the system rebuilds the object, reads them back in that same order. That order is
 * the only link between the two sides, so any field that is added or moved must change both
 * together.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class InspectionData implements Parcelable {

    /**
     * Declared in one list, but this order is neither the parcel order nor the constructor's
     * parameter order, so neither of those can be inferred from it.
     */
    private String  id, rfc, name, locationId, sublocationId, companyId, divisionId, blockId,
            sectionId, scheduleId, scheduleCode, scheduleName, scheduleType, workdepartmentid, inspectionDate, status,
            serailno, sublocationname, barcode, sublocname, locname, imageurl, condition, remarks, checklist,
            blockname, sectionname, inspectedid, pmchecklist, scheduletypeid,usedbyid,usedbyname,custodianid,custodianname;

    /**
     * Every parameter is a String, so two swapped arguments still compile and silently fill the
     * wrong fields; callers must follow this exact order, which differs from the field order.
     * sublocationname has no parameter and stays null until setSublocationname is called. The
     * assignments below run in yet another order, which has no effect because each one copies a
     * single argument.
     */
    public InspectionData(String id, String rfc, String barcode, String name, String locationId, String locname,
                          String sublocationId, String sublocname, String blockname, String sectionname, String companyId,
                          String divisionId, String blockId, String sectionId, String scheduleId, String scheduleCode,
                          String scheduleName, String scheduleType, String workdepartmentid, String inspectionDate,
                          String status, String checklist, String usedbyid, String usedbyname, String custodianid,
                          String custodianname, String inspectedid, String pmchecklist, String condition, String remarks, String scheduletypeid, String serailno, String imageurl) {
        this.id = id;
        this.rfc = rfc;
        this.sublocname = sublocname;
        this.imageurl = imageurl;
        this.locname = locname;
        this.scheduletypeid = scheduletypeid;
        this.condition = condition;
        this.remarks = remarks;
        this.checklist = checklist;
        this.name = name;
        this.barcode = barcode;
        this.serailno = serailno;
        this.blockname = blockname;
        this.sectionname = sectionname;
        this.inspectedid = inspectedid;
        this.pmchecklist = pmchecklist;
        this.locationId = locationId;
        this.sublocationId = sublocationId;
        this.companyId = companyId;
        this.divisionId = divisionId;
        this.blockId = blockId;
        this.sectionId = sectionId;
        this.usedbyid = usedbyid;
        this.usedbyname = usedbyname;
        this.custodianid = custodianid;
        this.custodianname = custodianname;
        this.scheduleId = scheduleId;
        this.scheduleCode = scheduleCode;
        this.scheduleName = scheduleName;
        this.scheduleType = scheduleType;
        this.workdepartmentid = workdepartmentid;
        this.inspectionDate = inspectionDate;
        this.status = status;
    }

    /**
     * Rebuilds an object from a Parcel written by writeToParcel, and each readString takes the
     * next string in sequence, so one read out of place shifts every later field. For example, if
     * a new field were written after status but not read here, serailno would get that value,
     * sublocationname would get serailno's, and so on down to custodianname. A null written by
     * writeString comes back as null.
     */
    protected InspectionData(Parcel in) {
        id = in.readString();
        rfc = in.readString();
        name = in.readString();
        locationId = in.readString();
        sublocationId = in.readString();
        companyId = in.readString();
        divisionId = in.readString();
        blockId = in.readString();
        sectionId = in.readString();
        scheduleId = in.readString();
        scheduleCode = in.readString();
        scheduleName = in.readString();
        scheduleType = in.readString();
        workdepartmentid = in.readString();
        inspectionDate = in.readString();
        status = in.readString();
        // Every field written by writeToParcel is restored, in the same order.
        this.serailno = in.readString();
        // sublocationname is read back even though the long constructor never sets it, so it
        // arrives as null unless setSublocationname was called before writing.
        sublocationname = in.readString();
        barcode = in.readString();
        sublocname = in.readString();
        locname = in.readString();
        imageurl = in.readString();
        condition = in.readString();
        remarks = in.readString();
        checklist = in.readString();
        blockname = in.readString();
        sectionname = in.readString();
        inspectedid = in.readString();
        pmchecklist = in.readString();
        scheduletypeid = in.readString();
        usedbyid = in.readString();
        usedbyname = in.readString();
        custodianid = in.readString();
        custodianname = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels an
     * InspectionData, for example from Intent extras. Renaming or removing it makes that lookup
     * fail at runtime.
     */
    public static final Parcelable.Creator<InspectionData> CREATOR = new Parcelable.Creator<InspectionData>() {
        @Override
        public InspectionData createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must consume exactly the 34 strings that
            // writeToParcel wrote.
            return new InspectionData(in);
        }

        @Override
        public InspectionData[] newArray(int size) {
            // Returns an array of nulls of the given size, used when a typed array of these
            // objects is unparceled.
            return new InspectionData[size];
        }
    };

    public String getBarcode() {
        return barcode;
    }

    public String getChecklist() {
        return checklist;
    }

    /**
     * Setters change only this instance, so a copy already written to a Parcel keeps the old
     * values.
     */
    public void setChecklist(String checklist) {
        this.checklist = checklist;
    }

    public String getScheduletypeid() {
        return scheduletypeid;
    }

    public void setScheduletypeid(String scheduletypeid) {
        this.scheduletypeid = scheduletypeid;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCondition() {
        return condition;
    }

    public String getPmchecklist() {
        return pmchecklist;
    }

    public void setPmchecklist(String pmchecklist) {
        this.pmchecklist = pmchecklist;
    }

    public String getInspectedid() {
        return inspectedid;
    }

    public void setInspectedid(String inspectedid) {
        this.inspectedid = inspectedid;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getSublocname() {
        return sublocname;
    }

    public void setSublocname(String sublocname) {
        this.sublocname = sublocname;
    }

    public String getLocname() {
        return locname;
    }

    public void setLocname(String locname) {
        this.locname = locname;
    }

    public String getUsedbyid() {
        return usedbyid;
    }

    public void setUsedbyid(String usedbyid) {
        this.usedbyid = usedbyid;
    }

    public String getUsedbyname() {
        return usedbyname;
    }

    public void setUsedbyname(String usedbyname) {
        this.usedbyname = usedbyname;
    }

    public String getCustodianid() {
        return custodianid;
    }

    public void setCustodianid(String custodianid) {
        this.custodianid = custodianid;
    }

    public String getCustodianname() {
        return custodianname;
    }

    public void setCustodianname(String custodianname) {
        this.custodianname = custodianname;
    }

    public String getWorkdepartmentid() {
        return workdepartmentid;
    }

    public void setWorkdepartmentid(String workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }

    /**
     * Returns null for objects built with the long constructor, unless setSublocationname was
     * called or the value came in through a Parcel.
     */
    public String getSublocationname() {
        return sublocationname;
    }

    public void setSublocationname(String sublocationname) {
        this.sublocationname = sublocationname;
    }

    public String getBlockname() {
        return blockname;
    }

    public void setBlockname(String blockname) {
        this.blockname = blockname;
    }

    public String getSectionname() {
        return sectionname;
    }

    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    public String getSerailno() {
        return serailno;
    }

    public void setSerailno(String serailno) {
        this.serailno = serailno;
    }

    public String getSublocationId() {
        return sublocationId;
    }

    public void setSublocationId(String sublocationId) {
        this.sublocationId = sublocationId;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * Returns 0 because the object flattens only strings and holds no file descriptors, which is
     * the case a nonzero flag would report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 34 fields as strings in the fixed order that the Parcel constructor reads back.
     * flags is not used, and nulls are written as null markers that survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(rfc);
        dest.writeString(name);
        dest.writeString(locationId);
        dest.writeString(sublocationId);
        dest.writeString(companyId);
        dest.writeString(divisionId);
        dest.writeString(blockId);
        dest.writeString(sectionId);
        dest.writeString(scheduleId);
        dest.writeString(scheduleCode);
        dest.writeString(scheduleName);
        dest.writeString(scheduleType);
        dest.writeString(workdepartmentid);
        dest.writeString(inspectionDate);
        dest.writeString(status);
        // From here on, the order matches the second part of the Parcel constructor, so a field
        // added at the end must also be read at the end there.
        dest.writeString(serailno);
        dest.writeString(sublocationname);
        dest.writeString(barcode);
        dest.writeString(sublocname);
        dest.writeString(locname);
        dest.writeString(imageurl);
        dest.writeString(condition);
        dest.writeString(remarks);
        dest.writeString(checklist);
        dest.writeString(blockname);
        dest.writeString(sectionname);
        dest.writeString(inspectedid);
        dest.writeString(pmchecklist);
        dest.writeString(scheduletypeid);
        dest.writeString(usedbyid);
        dest.writeString(usedbyname);
        dest.writeString(custodianid);
        // custodianname is the last string written and so the last one read; nothing follows it in
        // the parcel.
        dest.writeString(custodianname);
    }
}
