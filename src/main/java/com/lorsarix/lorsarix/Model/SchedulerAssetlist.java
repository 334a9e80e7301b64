/*
 * Describes one asset in a scheduled list as Gson maps it from JSON. It carries the asset's
 * identifiers, nested objects for its location hierarchy and custodian, and the matching numeric
 * ids side by side. It also holds the inspection state: a nullable inspected flag, the raw
 * inspection JSON and an untyped checklist. Accessors only read and replace fields, with no
 * parsing and no cross-checking between a nested object and its id.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchedulerAssetlist {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Field names keep the JSON's underscores, so the accessors are named getSerial_no,
     * getBar_code and so on.
     */
    @SerializedName("serial_no")
    @Expose
    private String serial_no;
    @SerializedName("bar_code")
    @Expose
    private String bar_code;
    @SerializedName("rfc")
    @Expose
    private String rfc;
    @SerializedName("location")
    @Expose
    private ScheduleLocation location;
    @SerializedName("sublocation")
    @Expose
    private ScheduleSublocation sublocation;
    @SerializedName("block")
    @Expose
    private ScheduleBlock block;
    @SerializedName("division")
    @Expose
    private ScheduleDivision division;
    @SerializedName("company")
    @Expose
    private ScheduleCompany company;
    @SerializedName("section")
    @Expose
    private ScheduleSection section;
    /**
     * Bound to the "usedby" key as an object, while usedBy below takes the "used_by" key as plain
     * text; this one's getter is getSusedby.
     */
    @SerializedName("usedby")
    @Expose
    private ScheduleUsedby susedby;
    @SerializedName("used_by")
    @Expose
    private String usedBy;
    @SerializedName("custodian")
    @Expose
    private ScheduleCustodian custodian;
    /**
     * A boxed Boolean has three states: true, false, and null when the key is missing. Unboxing it
     * in an if test throws on null.
     */
    @SerializedName("inspected")
    @Expose
    private Boolean inspected;
    /**
     * Kept as an unparsed JsonElement so any JSON shape fits, and it is null when the key is
     * absent. A reader must check isJsonObject or isJsonArray first, since calling getAsJsonObject
     * on another kind throws IllegalStateException.
     */
    @SerializedName("inspection")
    @Expose
    private JsonElement inspection;
    /**
     * Object typing lets Gson store a JSON object as a map, an array as a list, a number as Double
     * or a string as String. The explicit null is the same as the default.
     */
    @SerializedName("checklist")
    @Expose
    private Object checklist = null;
    /**
     * These numeric ids stand apart from the nested objects above. Gson fills each from its own
     * key, so one can be set while the other is null.
     */
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("sublocation_id")
    @Expose
    private Integer sublocationId;
    @SerializedName("block_id")
    @Expose
    private Integer blockId;
    @SerializedName("division_id")
    @Expose
    private Integer divisionId;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public String getBar_code() {
        return bar_code;
    }

    public String getRfc() {
        return rfc;
    }

    public ScheduleLocation getLocation() {
        return location;
    }

    public ScheduleSublocation getSublocation() {
        return sublocation;
    }

    public ScheduleBlock getBlock() {
        return block;
    }

    public ScheduleDivision getDivision() {
        return division;
    }

    public ScheduleCompany getCompany() {
        return company;
    }

    public ScheduleSection getSection() {
        return section;
    }

    /**
     * Named getSusedby to match the field; getUsedBy returns the separate string from "used_by".
     */
    public ScheduleUsedby getSusedby() {
        return susedby;
    }

    public String getUsedBy() {
        return usedBy;
    }

    public ScheduleCustodian getCustodian() {
        return custodian;
    }

    public Boolean getInspected() {
        return inspected;
    }

    /**
     * Returns the stored tree itself, so changes made through its JsonObject methods alter this
     * object's state.
     */
    public JsonElement getInspection() {
        return inspection;
    }

    public Object getChecklist() {
        return checklist;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getSublocationId() {
        return sublocationId;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setLocation(ScheduleLocation location) {
        this.location = location;
    }

    public void setSublocation(ScheduleSublocation sublocation) {
        this.sublocation = sublocation;
    }

    public void setBlock(ScheduleBlock block) {
        this.block = block;
    }

    public void setDivision(ScheduleDivision division) {
        this.division = division;
    }

    public void setCompany(ScheduleCompany company) {
        this.company = company;
    }

    public void setSection(ScheduleSection section) {
        this.section = section;
    }

    public void setSusedby(ScheduleUsedby susedby) {
        this.susedby = susedby;
    }

    public void setUsedBy(String usedBy) {
        this.usedBy = usedBy;
    }

    public void setCustodian(ScheduleCustodian custodian) {
        this.custodian = custodian;
    }

    public void setInspected(Boolean inspected) {
        this.inspected = inspected;
    }

    public void setInspection(JsonElement inspection) {
        this.inspection = inspection;
    }

    public void setChecklist(Object checklist) {
        this.checklist = checklist;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setSublocationId(Integer sublocationId) {
        this.sublocationId = sublocationId;
    }

    public void setBlockId(Integer blockId) {
        this.blockId = blockId;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public void setCustodianId(Integer custodianId) {
        this.custodianId = custodianId;
    }

}
