package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sub location scheduled for a facility inspection
 * (api/admin/inspection_scheduling/facility_scheduling/sub_location_schedules).
 */
public class SublocationItems {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("division_id")
    @Expose
    private Integer divisionId;
    @SerializedName("division_name")
    @Expose
    private String divisionName;
    @SerializedName("block_id")
    @Expose
    private Integer blockId;
    @SerializedName("block_name")
    @Expose
    private String blockName;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("technician_name")
    @Expose
    private String technicianName;
    @SerializedName("workdepartmentid")
    @Expose
    private Integer workdepartmentid;
    @SerializedName("schedule_id")
    @Expose
    private Integer scheduleId;
    @SerializedName("schedule_code")
    @Expose
    private String scheduleCode;
    @SerializedName("schedule_type")
    @Expose
    private String scheduleType;
    @SerializedName("schedule_type_id")
    @Expose
    private String scheduleTypeId;
    @SerializedName("checklist")
    @Expose
    private Object checklist;
    @SerializedName("inspection")
    @Expose
    private JsonElement inspection;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public Integer getWorkdepartmentid() {
        return workdepartmentid;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getScheduleTypeId() {
        return scheduleTypeId;
    }

    public Object getChecklist() {
        return checklist;
    }

    /** The inspection recorded for this sub location, JSON null while it is pending. */
    public JsonElement getInspection() {
        return inspection;
    }
}
