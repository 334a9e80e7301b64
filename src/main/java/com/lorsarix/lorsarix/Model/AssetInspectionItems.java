/*
 * Maps one inspection entry, the element type of AssetInspectionResponse's items list, onto fields
 * through Gson. It carries schedule, custodian, user and location identifiers, a nested list of
 * Inspected entries, a Sublocation object and a loosely typed checklist. Gson fills the fields
 * directly by their @SerializedName keys. The accessors only pass values through, without
 * validation or copying. Fields such as inspection_date, fromtime and totime are held as String,
 * so any parsing of them happens in the caller.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetInspectionItems {

    /**
     * Starts null and stays null when the JSON lacks the key or sends null, so callers must check
     * before iterating. An empty JSON array gives an empty list instead. Gson builds each entry as
     * an Inspected from the declared element type.
     */
    @SerializedName("inspected")
    @Expose
    private List<Inspected> inspected = null;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("custodian_name")
    @Expose
    private String custodianName;
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    @SerializedName("block_id")
    @Expose
    private Integer blockId;
    @SerializedName("sublocation_id")
    @Expose
    private Integer sublocationId;
    /**
     * A nested JSON object bound as a whole Sublocation. The sublocation_id and sublocation_name
     * fields below are separate top-level keys, and nothing here keeps them in step with this
     * object.
     */
    @SerializedName("sublocation")
    @Expose
    private Sublocation sublocation;
    @SerializedName("schedule_type")
    @Expose
    private String scheduleType;
    /**
     * This field keeps the snake_case key as its Java name, so its accessors are
     * getSublocation_name and setSublocation_name rather than camelCase.
     */
    @SerializedName("sublocation_name")
    @Expose
    private String sublocation_name;
    @SerializedName("rfc")
    @Expose
    private String rfc;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("division_id")
    @Expose
    private Integer divisionId;
    @SerializedName("used_by")
    @Expose
    private String usedBy;
    @SerializedName("usedby_name")
    @Expose
    private String usedbyName;
    /**
     * The key is all lowercase with no underscore, unlike most keys here. Gson matches keys
     * case-sensitively, so the quoted name must match the payload exactly.
     */
    @SerializedName("workdepartmentid")
    @Expose
    private Integer workdepartmentid;
    @SerializedName("schedule_code")
    @Expose
    private String scheduleCode;
    @SerializedName("schedule_name")
    @Expose
    private String scheduleName;
    @SerializedName("schedule_id")
    @Expose
    private Integer scheduleId;
    /**
     * Kept as a raw string in whatever format the JSON carries; nothing here parses or checks it.
     */
    @SerializedName("inspection_date")
    @Expose
    private String inspectionDate;
    @SerializedName("certifiedby")
    @Expose
    private String certifiedby;
    @SerializedName("technician")
    @Expose
    private String technician;
    @SerializedName("fromtime")
    @Expose
    private String fromtime;
    @SerializedName("totime")
    @Expose
    private String totime;
    @SerializedName("inspectionstatus")
    @Expose
    private String inspectionstatus;
    /**
     * Declared as a String, unlike the Integer ids elsewhere in this class. A numeric JSON value
     * here arrives as its decimal text, for example 7 as "7".
     */
    @SerializedName("schedule_type_id")
    @Expose
    private String schedule_type_id;
    @SerializedName("divisionname")
    @Expose
    private String divisionname;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON shape. An object becomes a
     * map, an array becomes a list, and a number becomes a Double; strings, booleans and null map
     * to String, Boolean and null. Callers must test the type before casting, and whole numbers
     * come back as Double, so 3 arrives as 3.0.
     */
    @SerializedName("checklist")
    @Expose
    private Object checklist;

    /**
     * Getters come first and setters after, each group in alphabetical order; every one only reads
     * or assigns its field.
     */
    public Integer getBlockId() {
        return blockId;
    }

    public String getCertifiedby() {
        return certifiedby;
    }

    public Object getChecklist() {
        return checklist;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public String getCustodianName() {
        return custodianName;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public String getDivisionname() {
        return divisionname;
    }

    public String getFromtime() {
        return fromtime;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object. The
     * result may be null, as noted on the field.
     */
    public List<Inspected> getInspected() {
        return inspected;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getInspectionstatus() {
        return inspectionstatus;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getRfc() {
        return rfc;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getSchedule_type_id() {
        return schedule_type_id;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public String getStatus() {
        return status;
    }

    public Sublocation getSublocation() {
        return sublocation;
    }

    public Integer getSublocationId() {
        return sublocationId;
    }

    public String getSublocation_name() {
        return sublocation_name;
    }

    public String getTechnician() {
        return technician;
    }

    public String getTotime() {
        return totime;
    }

    public String getUsedBy() {
        return usedBy;
    }

    public String getUsedbyName() {
        return usedbyName;
    }

    public Integer getWorkdepartmentid() {
        return workdepartmentid;
    }

    public void setBlockId(Integer blockId) {
        this.blockId = blockId;
    }

    public void setCertifiedby(String certifiedby) {
        this.certifiedby = certifiedby;
    }

    /**
     * Accepts any value. When this object is serialized, Gson writes the value according to its
     * runtime type, not the declared Object.
     */
    public void setChecklist(Object checklist) {
        this.checklist = checklist;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCustodianId(Integer custodianId) {
        this.custodianId = custodianId;
    }

    public void setCustodianName(String custodianName) {
        this.custodianName = custodianName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public void setFromtime(String fromtime) {
        this.fromtime = fromtime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * visible here.
     */
    public void setInspected(List<Inspected> inspected) {
        this.inspected = inspected;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setInspectionstatus(String inspectionstatus) {
        this.inspectionstatus = inspectionstatus;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setSchedule_type_id(String schedule_type_id) {
        this.schedule_type_id = schedule_type_id;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSublocation(Sublocation sublocation) {
        this.sublocation = sublocation;
    }

    public void setSublocationId(Integer sublocationId) {
        this.sublocationId = sublocationId;
    }

    public void setSublocation_name(String sublocation_name) {
        this.sublocation_name = sublocation_name;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public void setUsedBy(String usedBy) {
        this.usedBy = usedBy;
    }

    public void setUsedbyName(String usedbyName) {
        this.usedbyName = usedbyName;
    }

    public void setWorkdepartmentid(Integer workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }
}
