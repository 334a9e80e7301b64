/*
 * Holds one work order record as Gson reads it from JSON, and lets it travel between Android
 * components as a Parcelable. Gson fills the fields by their @SerializedName keys. The Parcel
 * constructor and writeToParcel then copy a subset of those fields one by one, in a single fixed
 * order, with a presence byte before each nullable Integer and before the tenant contact number.
 * Fields typed Object or JsonElement, the technicianIdApi list and several other fields are never
 * written to a Parcel, so a copy rebuilt through CREATOR has them null. Getters and setters pass
 * values straight through, with no checks or conversion.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Any field may be null, because Gson leaves a field null when its key is absent or its JSON value
 * is null. Many ids, amounts and dates are kept as the server's text without parsing, so a caller
 * that needs a number or a date must convert it and handle bad text itself.
 */
public class WorkOrderDetails implements Parcelable{

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Boxed, so an absent key stays null instead of becoming 0; the Parcel code keeps null apart
     * from 0 with a presence byte. Gson accepts a whole JSON number or a quoted one such as "12",
     * but a value like 1.5 or plain text makes parsing throw.
     */
    @SerializedName("srno")
    @Expose
    private Integer srno;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    @SerializedName("asset")
    @Expose
    private String asset;
    @SerializedName("purchase_value")
    @Expose
    private String purchaseValue;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("subcategory_id")
    @Expose
    private String subcategoryId;
    @SerializedName("department_id")
    @Expose
    private String departmentId;
    @SerializedName("work_department_id")
    @Expose
    private String workDepartmentId;
    @SerializedName("asset_status")
    @Expose
    private String assetStatus;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    /**
     * Nullable in the same way as srno, and parcelled with the same byte-then-int pattern.
     */
    @SerializedName("listing_agent")
    @Expose
    private Integer listingAgent;
    @SerializedName("work_status")
    @Expose
    private String workStatus;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("suppliers_id")
    @Expose
    private String suppliersId;
    @SerializedName("contractor_type")
    @Expose
    private String contractorType;
    @SerializedName("assigned_to")
    @Expose
    private String assignedTo;
    @SerializedName("work_priority")
    @Expose
    private String workPriority;
    /**
     * Typed Object, so Gson stores whatever shape the JSON has: a String, a Double for any number,
     * a Boolean, a List or a Map for nested data, or null. A caller must check the type before
     * casting.
     */
    @SerializedName("asset_based")
    @Expose
    private Object assetBased;
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    /**
     * Kept as a raw Gson tree so that whoever reads it decides how to walk it as an array, object
     * or primitive. Like the Object fields above, it is not written to the Parcel.
     */
    @SerializedName("documents")
    @Expose
    private JsonElement documents;
    @SerializedName("service_type")
    @Expose
    private Integer serviceType;
    /**
     * This field and the two String fields after it are skipped by writeToParcel, so after a
     * Parcel round trip they come back null even if the JSON set them.
     */
    @SerializedName("asset_bar_code")
    @Expose
    private String asset_bar_code;
    @SerializedName("sublocation_name")
    @Expose
    private String sublocation_name;
    @SerializedName("to_sublocationname")
    @Expose
    private String to_sublocationname;
    @SerializedName("cost_paid_by")
    @Expose
    private String costPaidBy;
    @SerializedName("terms_of_payment")
    @Expose
    private String termsOfPayment;
    @SerializedName("invoice_number")
    @Expose
    private String invoiceNumber;
    @SerializedName("totalhrcost")
    @Expose
    private String totalhrcost;
    @SerializedName("totalmaterialcost")
    @Expose
    private String totalmaterialcost;
    @SerializedName("maintenance_percentage")
    @Expose
    private String maintenancePercentage;
    @SerializedName("workorder_type")
    @Expose
    private String workorderType;
    @SerializedName("technician_id")
    @Expose
    private String technicianId;
    /**
     * Gson builds this list from a JSON array of strings. It is not parcelled, so a rebuilt copy
     * holds null here, not an empty list.
     */
    @SerializedName("technician_id_api")
    @Expose
    private List<String> technicianIdApi = null;
    /**
     * work_department_id, workdepartmentid and workdepartmentid_api are three separate JSON keys
     * held in three separate fields. Only the two String ones go through the Parcel; this Integer
     * one does not.
     */
    @SerializedName("workdepartmentid_api")
    @Expose
    private Integer workdepartmentidApi;
    @SerializedName("costs")
    @Expose
    private String costs;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("requested_by")
    @Expose
    private String requestedBy;
    @SerializedName("comm_media")
    @Expose
    private String commMedia;
    @SerializedName("contact_name")
    @Expose
    private String contactName;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("tenant_name")
    @Expose
    private String tenantName;
    @SerializedName("tenant_contact_code")
    @Expose
    private String tenantContactCode;
    /**
     * Boxed Integer so that a key that is absent or null stays null. In the Parcel it sits just
     * before the contact number, and each has its own presence byte.
     */
    @SerializedName("tenant_contac_area_code")
    @Expose
    private Integer tenantContacAreaCode;
    /**
     * Kept as text, so a phone number of any length is read whole and a quoted one keeps its
     * leading zero.
     */
    @SerializedName("tenant_contact_number")
    @Expose
    private String tenantContactNumber;
    @SerializedName("tenant_email")
    @Expose
    private String tenantEmail;
    @SerializedName("tenant_company")
    @Expose
    private String tenantCompany;
    @SerializedName("tenant_presence")
    @Expose
    private String tenantPresence;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("activities")
    @Expose
    private String activities;
    @SerializedName("agent_email")
    @Expose
    private String agentEmail;
    @SerializedName("agent_sms")
    @Expose
    private String agentSms;
    @SerializedName("tenant_sms")
    @Expose
    private String tenantSms;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("divisionid")
    @Expose
    private String divisionid;
    @SerializedName("work_due")
    @Expose
    private String workDue;
    @SerializedName("status_date")
    @Expose
    private String statusDate;
    @SerializedName("consumed_time")
    @Expose
    private String consumedTime;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("max_work_due_date")
    @Expose
    private String maxWorkDueDate;
    /**
     * department_id and departmentid are distinct keys with distinct fields. Both are parcelled:
     * departmentId near the start and departmentid second to last.
     */
    @SerializedName("departmentid")
    @Expose
    private String departmentid;
    @SerializedName("workdepartmentid")
    @Expose
    private String workdepartmentid;

    /**
     * This field and the other Object fields down to totalcost hold raw Gson values (String,
     * Double, Boolean, List, Map or null) and are all left out of the Parcel.
     */
    @SerializedName("criticality_type")
    @Expose
    private Object criticalityType;
    @SerializedName("available_time")
    @Expose
    private Object availableTime;
    @SerializedName("estimated_time")
    @Expose
    private Object estimatedTime;
    @SerializedName("due_from")
    @Expose
    private Object dueFrom;
    @SerializedName("hold_time")
    @Expose
    private Object holdTime;
    @SerializedName("job_type")
    @Expose
    private Object job_type;
    @SerializedName("user_type")
    @Expose
    private Object userType;
    /**
     * Separate from the parcelled String totalhrcost. This Object field can hold a Double for a
     * JSON number and is lost when the object is rebuilt from a Parcel.
     */
    @SerializedName("hrcost")
    @Expose
    private Object hrcost;
    @SerializedName("materialcost")
    @Expose
    private Object materialcost;
    @SerializedName("totalcost")
    @Expose
    private Object totalcost;

    /**
     * Unlike srno, this Integer has no presence-byte handling and is never written, so it is null
     * after a Parcel round trip.
     */
    @SerializedName("servicerequest_id")
    @Expose
    private Integer servicerequest_id;

    @SerializedName("sub_work")
    @Expose
    private Object sub_work;

    /**
     * Kept as the server's text without date parsing, and not written to the Parcel.
     */
    @SerializedName("preferred_date")
    @Expose
    private String preferred_date;

    @SerializedName("notes")
    @Expose
    private Object notes;

    @SerializedName("key_access")
    @Expose
    private Object keyAccess;

    /**
     * suppliersId is parcelled but this name is not, so after a Parcel round trip a caller can
     * have the id without the name.
     */
    @SerializedName("suppliers_name")
    @Expose
    private String suppliers_name;

    /**
     * Rebuilds an object from a Parcel written by writeToParcel. A Parcel holds no field names, so
     * each read must match the kind and position of its write; one read out of place shifts every
     * later value. Fields that are never written keep their Java defaults here, which is null for
     * each of them.
     */
    protected WorkOrderDetails(Parcel in) {
        // readString returns null when writeString was given null, so plain String fields need no
        // presence byte.
        id = in.readString();
        // Presence byte: 0 means srno was null and no int follows, and any other value means an
        // int follows. For example, srno 7 was written as byte 1 then the int 7 and is read back
        // as 7, while a null srno was written as byte 0 alone.
        if (in.readByte() == 0) {
            srno = null;
        } else {
            srno = in.readInt();
        }
        assetId = in.readString();
        asset = in.readString();
        purchaseValue = in.readString();
        categoryId = in.readString();
        subcategoryId = in.readString();
        departmentId = in.readString();
        workDepartmentId = in.readString();
        assetStatus = in.readString();
        requestType = in.readString();
        // Same byte-then-int pattern as srno, at the same position it has in writeToParcel.
        if (in.readByte() == 0) {
            listingAgent = null;
        } else {
            listingAgent = in.readInt();
        }
        workStatus = in.readString();
        category = in.readString();
        suppliersId = in.readString();
        contractorType = in.readString();
        assignedTo = in.readString();
        workPriority = in.readString();
        // Same pattern again for serviceType. A mismatch here would make every String read after
        // it land on the wrong bytes.
        if (in.readByte() == 0) {
            serviceType = null;
        } else {
            serviceType = in.readInt();
        }
        // The plain String reads from here to tenantContactCode follow the exact write order.
        costPaidBy = in.readString();
        termsOfPayment = in.readString();
        invoiceNumber = in.readString();
        totalhrcost = in.readString();
        totalmaterialcost = in.readString();
        maintenancePercentage = in.readString();
        workorderType = in.readString();
        technicianId = in.readString();
        costs = in.readString();
        ref = in.readString();
        requestedBy = in.readString();
        commMedia = in.readString();
        contactName = in.readString();
        contactNo = in.readString();
        tenantName = in.readString();
        // Plain String, so it has no presence byte, unlike the two fields read after it.
        tenantContactCode = in.readString();
        // The nullable area code and number in a row, each with its own presence byte, in the same
        // order as in writeToParcel.
        if (in.readByte() == 0) {
            tenantContacAreaCode = null;
        } else {
            tenantContacAreaCode = in.readInt();
        }
        if (in.readByte() == 0) {
            tenantContactNumber = null;
        } else {
            tenantContactNumber = in.readString();
        }
        // Plain strings from here to the end. workdepartmentid must stay the last read because it
        // is the last write.
        tenantEmail = in.readString();
        tenantCompany = in.readString();
        tenantPresence = in.readString();
        remark = in.readString();
        activities = in.readString();
        agentEmail = in.readString();
        agentSms = in.readString();
        tenantSms = in.readString();
        companyId = in.readString();
        divisionid = in.readString();
        workDue = in.readString();
        statusDate = in.readString();
        consumedTime = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        maxWorkDueDate = in.readString();
        departmentid = in.readString();
        workdepartmentid = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild the class from a Parcel, for
     * example when reading it back from an Intent extra or a Bundle. createFromParcel hands the
     * Parcel straight to the protected constructor.
     */
    public static final Creator<WorkOrderDetails> CREATOR = new Creator<WorkOrderDetails>() {
        @Override
        public WorkOrderDetails createFromParcel(Parcel in) {
            return new WorkOrderDetails(in);
        }

        // Returns an array of the requested size filled with nulls, which the framework then
        // fills; a size of 0 gives an empty array.
        @Override
        public WorkOrderDetails[] newArray(int size) {
            return new WorkOrderDetails[size];
        }
    };

    /**
     * The accessors below return and store the field reference itself, with no copying, validation
     * or conversion. A null passed to a setter is stored as is.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getSrno() {
        return srno;
    }

    public void setSrno(Integer srno) {
        this.srno = srno;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public String getPurchaseValue() {
        return purchaseValue;
    }

    public void setPurchaseValue(String purchaseValue) {
        this.purchaseValue = purchaseValue;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getWorkDepartmentId() {
        return workDepartmentId;
    }

    public void setWorkDepartmentId(String workDepartmentId) {
        this.workDepartmentId = workDepartmentId;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public void setAssetStatus(String assetStatus) {
        this.assetStatus = assetStatus;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Integer getListingAgent() {
        return listingAgent;
    }

    public void setListingAgent(Integer listingAgent) {
        this.listingAgent = listingAgent;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSuppliersId() {
        return suppliersId;
    }

    public void setSuppliersId(String suppliersId) {
        this.suppliersId = suppliersId;
    }

    public String getContractorType() {
        return contractorType;
    }

    public void setContractorType(String contractorType) {
        this.contractorType = contractorType;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getWorkPriority() {
        return workPriority;
    }

    public void setWorkPriority(String workPriority) {
        this.workPriority = workPriority;
    }

    public Object getAssetBased() {
        return assetBased;
    }

    public void setAssetBased(Object assetBased) {
        this.assetBased = assetBased;
    }

    public Object getDresets() {
        return dresets;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    /**
     * Returns the same JsonElement instance this object holds, so changes a caller makes to a
     * JsonArray or JsonObject it gets here also change this object.
     */
    public JsonElement getDocuments() {
        return documents;
    }

    public void setDocuments(JsonElement documents) {
        this.documents = documents;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getAsset_bar_code() {
        return asset_bar_code;
    }

    public void setAsset_bar_code(String asset_bar_code) {
        this.asset_bar_code = asset_bar_code;
    }

    public String getSublocation_name() {
        return sublocation_name;
    }

    public void setSublocation_name(String sublocation_name) {
        this.sublocation_name = sublocation_name;
    }

    public String getTo_sublocationname() {
        return to_sublocationname;
    }

    public void setTo_sublocationname(String to_sublocationname) {
        this.to_sublocationname = to_sublocationname;
    }

    public String getCostPaidBy() {
        return costPaidBy;
    }

    public void setCostPaidBy(String costPaidBy) {
        this.costPaidBy = costPaidBy;
    }

    public String getTermsOfPayment() {
        return termsOfPayment;
    }

    public void setTermsOfPayment(String termsOfPayment) {
        this.termsOfPayment = termsOfPayment;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getTotalhrcost() {
        return totalhrcost;
    }

    public void setTotalhrcost(String totalhrcost) {
        this.totalhrcost = totalhrcost;
    }

    public String getTotalmaterialcost() {
        return totalmaterialcost;
    }

    public void setTotalmaterialcost(String totalmaterialcost) {
        this.totalmaterialcost = totalmaterialcost;
    }

    public String getMaintenancePercentage() {
        return maintenancePercentage;
    }

    public void setMaintenancePercentage(String maintenancePercentage) {
        this.maintenancePercentage = maintenancePercentage;
    }

    public String getWorkorderType() {
        return workorderType;
    }

    public void setWorkorderType(String workorderType) {
        this.workorderType = workorderType;
    }

    public String getTechnicianId() {
        return technicianId;
    }

    public void setTechnicianId(String technicianId) {
        this.technicianId = technicianId;
    }

    /**
     * Returns the list instance Gson built, not a copy. It is null when the key was absent or
     * after the object came through a Parcel.
     */
    public List<String> getTechnicianIdApi() {
        return technicianIdApi;
    }

    public void setTechnicianIdApi(List<String> technicianIdApi) {
        this.technicianIdApi = technicianIdApi;
    }

    public Integer getWorkdepartmentidApi() {
        return workdepartmentidApi;
    }

    public void setWorkdepartmentidApi(Integer workdepartmentidApi) {
        this.workdepartmentidApi = workdepartmentidApi;
    }

    public String getCosts() {
        return costs;
    }

    public void setCosts(String costs) {
        this.costs = costs;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public String getCommMedia() {
        return commMedia;
    }

    public void setCommMedia(String commMedia) {
        this.commMedia = commMedia;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantContactCode() {
        return tenantContactCode;
    }

    public void setTenantContactCode(String tenantContactCode) {
        this.tenantContactCode = tenantContactCode;
    }

    /**
     * Returns a boxed Integer, so unboxing it into an int throws NullPointerException when the
     * area code was not set.
     */
    public Integer getTenantContacAreaCode() {
        return tenantContacAreaCode;
    }

    public void setTenantContacAreaCode(Integer tenantContacAreaCode) {
        this.tenantContacAreaCode = tenantContacAreaCode;
    }

    public String getTenantContactNumber() {
        return tenantContactNumber;
    }

    public void setTenantContactNumber(String tenantContactNumber) {
        this.tenantContactNumber = tenantContactNumber;
    }

    public String getTenantEmail() {
        return tenantEmail;
    }

    public void setTenantEmail(String tenantEmail) {
        this.tenantEmail = tenantEmail;
    }

    public String getTenantCompany() {
        return tenantCompany;
    }

    public void setTenantCompany(String tenantCompany) {
        this.tenantCompany = tenantCompany;
    }

    public String getTenantPresence() {
        return tenantPresence;
    }

    public void setTenantPresence(String tenantPresence) {
        this.tenantPresence = tenantPresence;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActivities() {
        return activities;
    }

    public void setActivities(String activities) {
        this.activities = activities;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public String getAgentSms() {
        return agentSms;
    }

    public void setAgentSms(String agentSms) {
        this.agentSms = agentSms;
    }

    public String getTenantSms() {
        return tenantSms;
    }

    public void setTenantSms(String tenantSms) {
        this.tenantSms = tenantSms;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDivisionid() {
        return divisionid;
    }

    public void setDivisionid(String divisionid) {
        this.divisionid = divisionid;
    }

    public String getWorkDue() {
        return workDue;
    }

    public void setWorkDue(String workDue) {
        this.workDue = workDue;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public String getConsumedTime() {
        return consumedTime;
    }

    public void setConsumedTime(String consumedTime) {
        this.consumedTime = consumedTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getMaxWorkDueDate() {
        return maxWorkDueDate;
    }

    public void setMaxWorkDueDate(String maxWorkDueDate) {
        this.maxWorkDueDate = maxWorkDueDate;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getWorkdepartmentid() {
        return workdepartmentid;
    }

    public void setWorkdepartmentid(String workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }

    public Object getCriticalityType() {
        return criticalityType;
    }

    public void setCriticalityType(Object criticalityType) {
        this.criticalityType = criticalityType;
    }

    public Object getAvailableTime() {
        return availableTime;
    }

    public void setAvailableTime(Object availableTime) {
        this.availableTime = availableTime;
    }

    public Object getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(Object estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Object getDueFrom() {
        return dueFrom;
    }

    public void setDueFrom(Object dueFrom) {
        this.dueFrom = dueFrom;
    }

    public Object getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(Object holdTime) {
        this.holdTime = holdTime;
    }

    public Object getJob_type() {
        return job_type;
    }

    public void setJob_type(Object job_type) {
        this.job_type = job_type;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public Object getHrcost() {
        return hrcost;
    }

    public void setHrcost(Object hrcost) {
        this.hrcost = hrcost;
    }

    public Object getMaterialcost() {
        return materialcost;
    }

    public void setMaterialcost(Object materialcost) {
        this.materialcost = materialcost;
    }

    public Object getTotalcost() {
        return totalcost;
    }

    public void setTotalcost(Object totalcost) {
        this.totalcost = totalcost;
    }

    public Integer getServicerequest_id() {
        return servicerequest_id;
    }

    public void setServicerequest_id(Integer servicerequest_id) {
        this.servicerequest_id = servicerequest_id;
    }

    public Object getSub_work() {
        return sub_work;
    }

    public void setSub_work(Object sub_work) {
        this.sub_work = sub_work;
    }

    public String getPreferred_date() {
        return preferred_date;
    }

    public void setPreferred_date(String preferred_date) {
        this.preferred_date = preferred_date;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public Object getKeyAccess() {
        return keyAccess;
    }

    public void setKeyAccess(Object keyAccess) {
        this.keyAccess = keyAccess;
    }

    public String getSuppliers_name() {
        return suppliers_name;
    }

    public void setSuppliers_name(String suppliers_name) {
        this.suppliers_name = suppliers_name;
    }

    /**
     * Returning 0 tells Android the Parcel carries no file descriptors, which fits writeToParcel
     * writing only strings, bytes and ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled fields in one fixed order that the Parcel constructor reads back.
     * Adding, removing or moving a field means changing both methods in step, including the
     * presence byte for any nullable Integer.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // A null Integer can't go through writeInt because unboxing would throw, so a 0 or 1 byte
        // marks presence first and the int is written only when it is 1.
        if (srno == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(srno);
        }
        dest.writeString(assetId);
        dest.writeString(asset);
        dest.writeString(purchaseValue);
        dest.writeString(categoryId);
        dest.writeString(subcategoryId);
        dest.writeString(departmentId);
        dest.writeString(workDepartmentId);
        dest.writeString(assetStatus);
        dest.writeString(requestType);
        // Same marker for listingAgent. The byte comes before the int so the reader knows whether
        // an int is there to read.
        if (listingAgent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(listingAgent);
        }
        dest.writeString(workStatus);
        dest.writeString(category);
        dest.writeString(suppliersId);
        dest.writeString(contractorType);
        dest.writeString(assignedTo);
        dest.writeString(workPriority);
        // serviceType uses the same marker. With the value 3 the Parcel gets byte 1 then 3; with
        // null it gets only byte 0.
        if (serviceType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(serviceType);
        }
        dest.writeString(costPaidBy);
        dest.writeString(termsOfPayment);
        dest.writeString(invoiceNumber);
        dest.writeString(totalhrcost);
        dest.writeString(totalmaterialcost);
        dest.writeString(maintenancePercentage);
        dest.writeString(workorderType);
        dest.writeString(technicianId);
        dest.writeString(costs);
        dest.writeString(ref);
        dest.writeString(requestedBy);
        dest.writeString(commMedia);
        dest.writeString(contactName);
        dest.writeString(contactNo);
        dest.writeString(tenantName);
        dest.writeString(tenantContactCode);
        // The area code and the number each get their own marker, written in the same order the
        // constructor checks them.
        if (tenantContacAreaCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tenantContacAreaCode);
        }
        // writeString could carry a null on its own, but the constructor reads a byte here first,
        // so the marker must stay. For example, "0123" goes out as byte 1 then the string, and
        // null goes out as byte 0 with no string.
        if (tenantContactNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(tenantContactNumber);
        }
        // The remaining fields are plain strings, each written directly with no marker.
        dest.writeString(tenantEmail);
        dest.writeString(tenantCompany);
        dest.writeString(tenantPresence);
        dest.writeString(remark);
        dest.writeString(activities);
        dest.writeString(agentEmail);
        dest.writeString(agentSms);
        dest.writeString(tenantSms);
        dest.writeString(companyId);
        dest.writeString(divisionid);
        dest.writeString(workDue);
        dest.writeString(statusDate);
        dest.writeString(consumedTime);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(maxWorkDueDate);
        dest.writeString(departmentid);
        // The last value written. A new parcelled field added after it must also be read after
        // workdepartmentid in the constructor.
        dest.writeString(workdepartmentid);
    }
}
