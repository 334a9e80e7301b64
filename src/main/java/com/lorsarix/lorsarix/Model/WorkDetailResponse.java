/*
 * Holds one work order's details as Gson reads them from JSON. Each private field is bound to a
 * snake_case key through @SerializedName, and each getter or setter only reads or replaces its one
 * field. Gson fills an instance through reflection, so any key missing from the JSON leaves its
 * field null. Fields typed Object keep whatever generic shape Gson builds for the value. Nested
 * objects for company, division, employee and sublocation, and the status list, map into their own
 * model types. Nothing here validates, copies or converts values, so every getter may return null
 * and each list is shared with its caller.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no declared constructor, Gson uses the implicit no-argument one, so the field initializers
 * run and the three list fields start as null rather than empty.
 */
public class WorkDetailResponse {
    @SerializedName("activities")
    @Expose
    private String activities;
    @SerializedName("agent_email")
    @Expose
    private String agentEmail;
    @SerializedName("agent_sms")
    @Expose
    private String agentSms;
    @SerializedName("asset")
    @Expose
    private Object asset;
    /**
     * Integer rather than int, so an absent or null key stays null instead of becoming 0; a
     * fraction such as 3.5 or a value above 2147483647 makes Gson throw while parsing, and the
     * whole response fails with it.
     */
    @SerializedName("asset_id")
    @Expose
    private Integer assetId;
    @SerializedName("asset_status")
    @Expose
    private String assetStatus;
    @SerializedName("available_days")
    @Expose
    private Object availableDays;
    @SerializedName("available_time")
    @Expose
    private Object availableTime;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("comm_media")
    @Expose
    private String commMedia;
    @SerializedName("company")
    @Expose
    private Company company;
    @SerializedName("companyid")
    @Expose
    private Integer companyid;
    @SerializedName("consumed_time")
    @Expose
    private String consumedTime;
    @SerializedName("contact_name")
    @Expose
    private String contactName;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("contract_id")
    @Expose
    private Integer contractId;
    @SerializedName("contract_number")
    @Expose
    private String contractNumber;
    @SerializedName("contractor_type")
    @Expose
    private String contractorType;
    @SerializedName("cost_paid_by")
    @Expose
    private String costPaidBy;
    /**
     * Gson's String binding also accepts a bare JSON number, so a cost sent as 120.5 is stored as
     * the text "120.5" and any arithmetic needs parsing first; a JSON boolean becomes "true" or
     * "false".
     */
    @SerializedName("costs")
    @Expose
    private String costs;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("criticality_type")
    @Expose
    private String criticalityType;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("departmentid")
    @Expose
    private Integer departmentid;
    @SerializedName("division")
    @Expose
    private Division division;
    @SerializedName("divisionid")
    @Expose
    private Integer divisionid;
    @SerializedName("documents")
    @Expose
    private String documents;
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    /**
     * Gson's Integer binding also accepts a quoted whole number, so "250" and 250 both store 250,
     * while text such as "n/a" makes parsing throw.
     */
    @SerializedName("estimated_amount")
    @Expose
    private Integer estimatedAmount;
    @SerializedName("estimated_time")
    @Expose
    private String estimatedTime;
    @SerializedName("facility_inspection_id")
    @Expose
    private Object facilityInspectionId;
    @SerializedName("hold_stamp")
    @Expose
    private Object holdStamp;
    @SerializedName("hold_time")
    @Expose
    private Object holdTime;
    /**
     * Work order identifier exactly as sent; null when the key is missing, so unboxing it into an
     * int throws a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("invoice_number")
    @Expose
    private String invoiceNumber;
    @SerializedName("key_access")
    @Expose
    private Object keyAccess;
    @SerializedName("listing_agent")
    @Expose
    private Integer listingAgent;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("notify_supplier")
    @Expose
    private Object notifySupplier;
    @SerializedName("pm_cali")
    @Expose
    private Object pmCali;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("requested_by")
    @Expose
    private String requestedBy;
    @SerializedName("service_request")
    @Expose
    private String serviceRequest;
    /**
     * Three near-identical keys sit here: service_request is text, service_type and
     * servicerequest_id are Integers, and servicerequest is an Object; Gson matches each by its
     * exact key, so none fills another.
     */
    @SerializedName("service_type")
    @Expose
    private Integer serviceType;
    @SerializedName("servicerequest")
    @Expose
    private Object servicerequest;
    @SerializedName("servicerequest_id")
    @Expose
    private Integer servicerequestId;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("status_date")
    @Expose
    private String statusDate;
    @SerializedName("sublocation")
    @Expose
    private Sublocation sublocation;
    @SerializedName("sublocationid")
    @Expose
    private Integer sublocationid;
    @SerializedName("supplier")
    @Expose
    private Object supplier;
    @SerializedName("suppliers_id")
    @Expose
    private Object suppliersId;
    /**
     * Stays null when the key is absent or JSON null, while an empty JSON array gives an empty
     * list; numeric elements are turned into text, and an object element makes parsing throw.
     */
    @SerializedName("technician_id")
    @Expose
    private List<String> technicianId = null;
    @SerializedName("tenant_company")
    @Expose
    private String tenantCompany;
    @SerializedName("tenant_contac_area_code")
    @Expose
    private Integer tenantContacAreaCode;
    @SerializedName("tenant_contact_code")
    @Expose
    private String tenantContactCode;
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
    @SerializedName("tenant_name")
    @Expose
    private String tenantName;
    @SerializedName("tenant_presence")
    @Expose
    private String tenantPresence;
    @SerializedName("tenant_sms")
    @Expose
    private String tenantSms;
    @SerializedName("terms_of_payment")
    @Expose
    private String termsOfPayment;
    @SerializedName("totalhrcost")
    @Expose
    private String totalhrcost;
    @SerializedName("totalmaterialcost")
    @Expose
    private String totalmaterialcost;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("upload_folder")
    @Expose
    private String uploadFolder;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user_type")
    @Expose
    private Object userType;
    @SerializedName("within_contract")
    @Expose
    private String withinContract;
    @SerializedName("work_due")
    @Expose
    private String workDue;
    @SerializedName("work_priority")
    @Expose
    private String workPriority;
    @SerializedName("work_status")
    @Expose
    private Object workStatus;
    @SerializedName("workdepartmentid")
    @Expose
    private Integer workdepartmentid;
    @SerializedName("workorder_material")
    @Expose
    private List<Object> workorderMaterial = null;
    @SerializedName("workorder_status")
    @Expose
    private List<WorkStatusDetails> workorderStatus = null;
    @SerializedName("workorder_type")
    @Expose
    private String workorderType;

    /**
     * Getters return the stored reference itself with no default, so a null from a missing key
     * passes straight to the caller.
     */
    public String getActivities() {
        return activities;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public String getAgentSms() {
        return agentSms;
    }

    public Object getAsset() {
        return asset;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public Object getAvailableDays() {
        return availableDays;
    }

    public Object getAvailableTime() {
        return availableTime;
    }

    public String getCategory() {
        return category;
    }

    public String getCommMedia() {
        return commMedia;
    }

    public Company getCompany() {
        // Returns the nested model object itself, so changes made through it alter this response.
        return company;
    }

    public Integer getCompanyid() {
        return companyid;
    }

    public String getConsumedTime() {
        return consumedTime;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public Integer getContractId() {
        return contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractorType() {
        return contractorType;
    }

    public String getCostPaidBy() {
        return costPaidBy;
    }

    public String getCosts() {
        return costs;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCriticalityType() {
        return criticalityType;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public Integer getDepartmentid() {
        return departmentid;
    }

    public Division getDivision() {
        return division;
    }

    public Integer getDivisionid() {
        return divisionid;
    }

    public String getDocuments() {
        return documents;
    }

    public Object getDresets() {
        return dresets;
    }

    public Employee getEmployee() {
        return employee;
    }

    /**
     * Returns Integer, so assigning the result to an int throws a NullPointerException when the
     * amount was absent.
     */
    public Integer getEstimatedAmount() {
        return estimatedAmount;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public Object getFacilityInspectionId() {
        return facilityInspectionId;
    }

    public Object getHoldStamp() {
        return holdStamp;
    }

    public Object getHoldTime() {
        return holdTime;
    }

    public Integer getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Object getKeyAccess() {
        return keyAccess;
    }

    public Integer getListingAgent() {
        return listingAgent;
    }

    public String getNotes() {
        return notes;
    }

    public Object getNotifySupplier() {
        return notifySupplier;
    }

    public Object getPmCali() {
        return pmCali;
    }

    public String getRef() {
        return ref;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getServiceRequest() {
        return serviceRequest;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Object getServicerequest() {
        return servicerequest;
    }

    public Integer getServicerequestId() {
        return servicerequestId;
    }

    public String getSource() {
        return source;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public Sublocation getSublocation() {
        return sublocation;
    }

    public Integer getSublocationid() {
        return sublocationid;
    }

    public Object getSupplier() {
        return supplier;
    }

    public Object getSuppliersId() {
        return suppliersId;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes this response; it
     * may be null.
     */
    public List<String> getTechnicianId() {
        return technicianId;
    }

    public String getTenantCompany() {
        return tenantCompany;
    }

    public Integer getTenantContacAreaCode() {
        return tenantContacAreaCode;
    }

    public String getTenantContactCode() {
        return tenantContactCode;
    }

    public String getTenantContactNumber() {
        return tenantContactNumber;
    }

    public String getTenantEmail() {
        return tenantEmail;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getTenantPresence() {
        return tenantPresence;
    }

    public String getTenantSms() {
        return tenantSms;
    }

    public String getTermsOfPayment() {
        return termsOfPayment;
    }

    public String getTotalhrcost() {
        return totalhrcost;
    }

    public String getTotalmaterialcost() {
        return totalmaterialcost;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUploadFolder() {
        return uploadFolder;
    }

    public Integer getUserId() {
        return userId;
    }

    public Object getUserType() {
        return userType;
    }

    public String getWithinContract() {
        return withinContract;
    }

    public String getWorkDue() {
        return workDue;
    }

    public String getWorkPriority() {
        return workPriority;
    }

    /**
     * Returns the raw Gson value; callers check its runtime type, such as String, Double or map,
     * before casting.
     */
    public Object getWorkStatus() {
        return workStatus;
    }

    public Integer getWorkdepartmentid() {
        return workdepartmentid;
    }

    /**
     * Live list of Gson maps; may be null when the key was absent.
     */
    public List<Object> getWorkorderMaterial() {
        return workorderMaterial;
    }

    /**
     * Live list, so sorting or editing it in place reorders the statuses held here; may be null.
     */
    public List<WorkStatusDetails> getWorkorderStatus() {
        return workorderStatus;
    }

    public String getWorkorderType() {
        return workorderType;
    }

    /**
     * Setters assign the given value with no checks or copies; Gson does not call them, since it
     * writes fields directly through reflection.
     */
    public void setActivities(String activities) {
        this.activities = activities;
    }

    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public void setAgentSms(String agentSms) {
        this.agentSms = agentSms;
    }

    public void setAsset(Object asset) {
        this.asset = asset;
    }

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public void setAssetStatus(String assetStatus) {
        this.assetStatus = assetStatus;
    }

    public void setAvailableDays(Object availableDays) {
        this.availableDays = availableDays;
    }

    public void setAvailableTime(Object availableTime) {
        this.availableTime = availableTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommMedia(String commMedia) {
        this.commMedia = commMedia;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setCompanyid(Integer companyid) {
        this.companyid = companyid;
    }

    public void setConsumedTime(String consumedTime) {
        this.consumedTime = consumedTime;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractorType(String contractorType) {
        this.contractorType = contractorType;
    }

    public void setCostPaidBy(String costPaidBy) {
        this.costPaidBy = costPaidBy;
    }

    public void setCosts(String costs) {
        this.costs = costs;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCriticalityType(String criticalityType) {
        this.criticalityType = criticalityType;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDepartmentid(Integer departmentid) {
        this.departmentid = departmentid;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    public void setDivisionid(Integer divisionid) {
        this.divisionid = divisionid;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setEstimatedAmount(Integer estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setFacilityInspectionId(Object facilityInspectionId) {
        this.facilityInspectionId = facilityInspectionId;
    }

    public void setHoldStamp(Object holdStamp) {
        this.holdStamp = holdStamp;
    }

    public void setHoldTime(Object holdTime) {
        this.holdTime = holdTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setKeyAccess(Object keyAccess) {
        this.keyAccess = keyAccess;
    }

    public void setListingAgent(Integer listingAgent) {
        this.listingAgent = listingAgent;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNotifySupplier(Object notifySupplier) {
        this.notifySupplier = notifySupplier;
    }

    public void setPmCali(Object pmCali) {
        this.pmCali = pmCali;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setServiceRequest(String serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setServicerequest(Object servicerequest) {
        this.servicerequest = servicerequest;
    }

    public void setServicerequestId(Integer servicerequestId) {
        this.servicerequestId = servicerequestId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public void setSublocation(Sublocation sublocation) {
        this.sublocation = sublocation;
    }

    public void setSublocationid(Integer sublocationid) {
        this.sublocationid = sublocationid;
    }

    public void setSupplier(Object supplier) {
        this.supplier = supplier;
    }

    public void setSuppliersId(Object suppliersId) {
        this.suppliersId = suppliersId;
    }

    /**
     * Keeps the caller's list by reference, so later changes made through that list also show up
     * here.
     */
    public void setTechnicianId(List<String> technicianId) {
        this.technicianId = technicianId;
    }

    public void setTenantCompany(String tenantCompany) {
        this.tenantCompany = tenantCompany;
    }

    /**
     * Accepts null, which matches the state Gson leaves when the key is missing.
     */
    public void setTenantContacAreaCode(Integer tenantContacAreaCode) {
        this.tenantContacAreaCode = tenantContacAreaCode;
    }

    public void setTenantContactCode(String tenantContactCode) {
        this.tenantContactCode = tenantContactCode;
    }

    /**
     * Takes the number as text, so no digits are lost when it is set by hand.
     */
    public void setTenantContactNumber(String tenantContactNumber) {
        this.tenantContactNumber = tenantContactNumber;
    }

    public void setTenantEmail(String tenantEmail) {
        this.tenantEmail = tenantEmail;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setTenantPresence(String tenantPresence) {
        this.tenantPresence = tenantPresence;
    }

    public void setTenantSms(String tenantSms) {
        this.tenantSms = tenantSms;
    }

    public void setTermsOfPayment(String termsOfPayment) {
        this.termsOfPayment = termsOfPayment;
    }

    public void setTotalhrcost(String totalhrcost) {
        this.totalhrcost = totalhrcost;
    }

    public void setTotalmaterialcost(String totalmaterialcost) {
        this.totalmaterialcost = totalmaterialcost;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUploadFolder(String uploadFolder) {
        this.uploadFolder = uploadFolder;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public void setWithinContract(String withinContract) {
        this.withinContract = withinContract;
    }

    public void setWorkDue(String workDue) {
        this.workDue = workDue;
    }

    public void setWorkPriority(String workPriority) {
        this.workPriority = workPriority;
    }

    /**
     * Any object is accepted, so later readers of getWorkStatus must handle whatever type is
     * stored.
     */
    public void setWorkStatus(Object workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkdepartmentid(Integer workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }

    public void setWorkorderMaterial(List<Object> workorderMaterial) {
        this.workorderMaterial = workorderMaterial;
    }

    /**
     * Passing null returns the field to the state of a response with no workorder_status key.
     */
    public void setWorkorderStatus(List<WorkStatusDetails> workorderStatus) {
        this.workorderStatus = workorderStatus;
    }

    public void setWorkorderType(String workorderType) {
        this.workorderType = workorderType;
    }
}
