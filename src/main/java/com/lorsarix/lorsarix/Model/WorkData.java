/*
 * Holds one work record that Gson reads from and writes to JSON. Each field is tied to a fixed
 * JSON key by @SerializedName. Each is also marked @Expose, so it still counts when Gson is built
 * to skip fields without that annotation. Gson fills the fields by reflection through the implicit
 * no-argument constructor, and the getters and setters do no more than return or overwrite one
 * field each. The declared type of each field decides which JSON shapes parse without error:
 * String, Integer, Object, JsonElement, List and nested model types each accept a different range.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkData {

    /**
     * A String field takes a JSON string, number or boolean and keeps it as text, so
     * "acknowledged_by": 12 reads as "12". A JSON object or array under a String key makes Gson's
     * fromJson throw JsonSyntaxException. A missing key or a JSON null leaves the field null.
     */
    @SerializedName("acknowledged_by")
    @Expose
    private String acknowledged_by;
    @SerializedName("acknowledged_date")
    @Expose
    private String acknowledged_date;
    /**
     * The key "signature" is read into a field with a different name. It is kept as a raw
     * JsonElement tree, so a string, number, object or array there all parse. Callers have to test
     * isJsonPrimitive, isJsonObject or isJsonArray before reading it as one shape.
     */
    @SerializedName("signature")
    @Expose
    private JsonElement acknowledgementsignature;
    @SerializedName("activities")
    @Expose
    private String activities;
    @SerializedName("agent_email")
    @Expose
    private String agentEmail;
    @SerializedName("agent_sms")
    @Expose
    private String agentSms;
    /**
     * An Object field takes whatever Gson's default handling builds from the JSON. A string
     * becomes a String, a boolean becomes a Boolean, an object becomes a Map and an array becomes
     * a List. With default settings a number becomes a Double, so 5 is read as 5.0. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("asset_based")
    @Expose
    private Object assetBased;
    /**
     * An Integer field accepts a whole JSON number, or a quoted one such as "42", which reads as
     * 42. A fraction such as 4.5, text that is not a number, or a value beyond int range makes
     * parsing throw. A missing key leaves null, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("asset_id")
    @Expose
    private Integer assetId;
    @SerializedName("asset_name")
    @Expose
    private String assetName;
    @SerializedName("asset_bar_code")
    @Expose
    private String asset_bar_code;
    @SerializedName("assigned_to")
    @Expose
    private Object assignedTo;
    /**
     * Gson parses the nested JSON value here as an Availabledays instance. If the key is absent or
     * null, the field stays null, so callers need a null check before using it.
     */
    @SerializedName("available_days")
    @Expose
    private Availabledays availableDays;
    @SerializedName("available_time")
    @Expose
    private Object availableTime;
    @SerializedName("cali_comment")
    @Expose
    private Object caliComment;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Gson reads each element of the "checklist" array as a Check, taking the element type from
     * the field's generic type by reflection. If the key is missing, the field keeps its initial
     * null, not an empty list. Code that loops over getChecklist() must check for null first.
     */
    @SerializedName("checklist")
    @Expose
    private List<Check> checklist = null;
    @SerializedName("comm_media")
    @Expose
    private String commMedia;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    /**
     * The JSON key "consumed_time_seconds" is stored in a field named consumedTime, and the value
     * is kept as text. Any arithmetic has to parse it first. For example, Integer.parseInt("90")
     * gives 90, but parsing an empty or non-numeric string throws NumberFormatException.
     */
    @SerializedName("consumed_time_seconds")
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
    private String contract_id;
    @SerializedName("contractor_type")
    @Expose
    private String contractorType;
    @SerializedName("cost_paid_by")
    @Expose
    private String costPaidBy;
    @SerializedName("costs")
    @Expose
    private String costs;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * departmentid is text, while "workdepartmentid" and "workdepartmentid_api" further down are
     * separate keys with their own fields. Gson fills each one only from its own key, so nothing
     * keeps them consistent.
     */
    @SerializedName("departmentid")
    @Expose
    private String departmentid;
    @SerializedName("division_name")
    @Expose
    private String divisionName;
    /**
     * "divisionid" is kept as text, while "divisionid_api" in the next field is an Integer. A
     * quoted "7" parses into both, but a non-numeric value parses only here and makes the Integer
     * field throw.
     */
    @SerializedName("divisionid")
    @Expose
    private String divisionid;
    @SerializedName("divisionid_api")
    @Expose
    private Integer divisionidApi;
    @SerializedName("due_from")
    @Expose
    private Object dueFrom;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    /**
     * Only whole numbers parse here: "estimated_amount": 250 gives 250, while 12.5 makes fromJson
     * throw. An amount with cents would need a wider type than Integer.
     */
    @SerializedName("estimated_amount")
    @Expose
    private Integer estimatedAmount;
    @SerializedName("estimated_time")
    @Expose
    private Object estimatedTime;
    @SerializedName("hold_stamp")
    @Expose
    private Object holdStamp;
    @SerializedName("hold_time")
    @Expose
    private Object holdTime;
    /**
     * The id is stored as text, so both "id": 17 and "id": "17" read as "17". When serialized, it
     * is always written back as a JSON string.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Like the signature field, the image is kept as an untouched JsonElement. A single string, an
     * object or an array of entries all parse, and callers choose how to read it.
     */
    @SerializedName("image")
    @Expose
    private JsonElement image;
    @SerializedName("installation_to_sublocation_name")
    @Expose
    private String installation_to_sublocation_name;
    @SerializedName("invoice_number")
    @Expose
    private String invoiceNumber;
    @SerializedName("job_description")
    @Expose
    private String job_description;
    @SerializedName("job_type")
    @Expose
    private Object job_type;
    @SerializedName("key_access")
    @Expose
    private Object keyAccess;
    @SerializedName("listing_agent")
    @Expose
    private Integer listingAgent;
    @SerializedName("location_id")
    @Expose
    private Object locationId;
    @SerializedName("max_work_due_date")
    @Expose
    private String maxWorkDueDate;
    @SerializedName("notes")
    @Expose
    private Object notes;
    /**
     * Each element of "pm_cali" is read under String rules. For example, [1, "a"] becomes ["1",
     * "a"], and a nested object inside the array makes parsing throw.
     */
    @SerializedName("pm_cali")
    @Expose
    private List<String> pmCali = null;
    /**
     * Gson parses the JSON object under "pm_check_list" as a PmCheckList. If the key is absent,
     * the field stays null.
     */
    @SerializedName("pm_check_list")
    @Expose
    private PmCheckList pmCheckList;
    @SerializedName("portfolio_id")
    @Expose
    private Object portfolioId;
    @SerializedName("portfolio_manager_id")
    @Expose
    private Object portfolioManagerId;
    @SerializedName("preferred_date")
    @Expose
    private String preferred_date;
    @SerializedName("property_id")
    @Expose
    private Object propertyId;
    @SerializedName("ref_no")
    @Expose
    private Object refNo;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("requested_by")
    @Expose
    private String requestedBy;
    @SerializedName("requestedby_name")
    @Expose
    private String requestedbyName;
    @SerializedName("service_type")
    @Expose
    private Integer serviceType;
    @SerializedName("service_request")
    @Expose
    private String service_request;
    /**
     * The service request image is kept as a raw JsonElement, the same way as image and signature,
     * so its shape is checked only where it is read.
     */
    @SerializedName("service_request_image")
    @Expose
    private JsonElement service_request_image;
    @SerializedName("servicerequest_id")
    @Expose
    private Integer servicerequestId;
    /**
     * setvalue is a raw JsonElement tree. It is null whenever the key is absent, and it can hold
     * any JSON shape the reply carries.
     */
    @SerializedName("setvalue")
    @Expose
    private JsonElement setvalue = null;
    @SerializedName("standard_tools")
    @Expose
    private Object standardTools;
    @SerializedName("start_date")
    @Expose
    private String start_date;
    /**
     * status is declared as Object, so its runtime type depends on the JSON. A number arrives as
     * Double, a string as String and an object as a Map.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("status_date")
    @Expose
    private String statusDate;
    @SerializedName("sub_work")
    @Expose
    private Object sub_work;
    @SerializedName("sublocation_id")
    @Expose
    private Integer sublocationId;
    @SerializedName("sublocation_name")
    @Expose
    private String sublocationName;
    @SerializedName("supplier_name")
    @Expose
    private Object supplierName;
    @SerializedName("suppliers_id")
    @Expose
    private Object suppliersId;
    /**
     * Each technician id is kept as text, so [3, "4"] is read as ["3", "4"]. Matching an id
     * against an int needs a conversion first.
     */
    @SerializedName("technician_id")
    @Expose
    private List<String> technicianId = null;
    @SerializedName("technician_name")
    @Expose
    private String technicianName;
    @SerializedName("tenant_company")
    @Expose
    private String tenantCompany;
    /**
     * The key "tenant_contac_area_code" must keep its exact spelling to match the incoming JSON.
     * Because the field is an Integer, a quoted "044" reads as 44 and the leading zero is lost,
     * unlike the text field used for the contact number.
     */
    @SerializedName("tenant_contac_area_code")
    @Expose
    private Integer tenantContacAreaCode;
    /**
     * The contact code is kept as text, so a value such as "+44" or "044" keeps its plus sign and
     * its leading zero.
     */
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
    @SerializedName("to_sublocationname")
    @Expose
    private Object to_sublocationname;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_type")
    @Expose
    private Object userType;
    @SerializedName("verified_by")
    @Expose
    private Object verifiedBy;
    @SerializedName("verified_by_id")
    @Expose
    private Object verifiedByid;
    /**
     * within_contract is plain text: a JSON true is read as "true". Compare it as a string, not as
     * a Boolean.
     */
    @SerializedName("within_contract")
    @Expose
    private String within_contract;
    @SerializedName("work_due")
    @Expose
    private String workDue;
    @SerializedName("work_priority")
    @Expose
    private String workPriority;
    @SerializedName("work_location")
    @Expose
    private String work_location;
    @SerializedName("workdepartmentid")
    @Expose
    private String workdepartmentid;
    @SerializedName("workdepartmentid_api")
    @Expose
    private Integer workdepartmentidApi;
    @SerializedName("workorder_type")
    @Expose
    private String workorderType;

    /**
     * Each getter returns the stored reference itself. For the List and JsonElement fields,
     * callers get the same object Gson built, so changes made through it appear in this record and
     * in any later serialization.
     */
    public String getAcknowledged_by() {
        return acknowledged_by;
    }

    public String getAcknowledged_date() {
        return acknowledged_date;
    }

    public JsonElement getAcknowledgementsignature() {
        return acknowledgementsignature;
    }

    public String getActivities() {
        return activities;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public String getAgentSms() {
        return agentSms;
    }

    public Object getAssetBased() {
        return assetBased;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAsset_bar_code() {
        return asset_bar_code;
    }

    public Object getAssignedTo() {
        return assignedTo;
    }

    /**
     * Returns null when "available_days" was absent or null in the JSON.
     */
    public Availabledays getAvailableDays() {
        return availableDays;
    }

    public Object getAvailableTime() {
        return availableTime;
    }

    public Object getCaliComment() {
        return caliComment;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns null, not an empty list, when "checklist" was missing from the JSON.
     */
    public List<Check> getChecklist() {
        return checklist;
    }

    public String getCommMedia() {
        return commMedia;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the text of "consumed_time_seconds" unparsed; parse it before doing arithmetic.
     */
    public String getConsumedTime() {
        return consumedTime;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getContract_id() {
        return contract_id;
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

    public String getDepartmentid() {
        return departmentid;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getDivisionid() {
        return divisionid;
    }

    public Integer getDivisionidApi() {
        return divisionidApi;
    }

    public Object getDueFrom() {
        return dueFrom;
    }

    public String getEnd_date() {
        return end_date;
    }

    public Integer getEstimatedAmount() {
        return estimatedAmount;
    }

    public Object getEstimatedTime() {
        return estimatedTime;
    }

    public Object getHoldStamp() {
        return holdStamp;
    }

    public Object getHoldTime() {
        return holdTime;
    }

    /**
     * Returns the id as text whatever JSON type it arrived as, so a numeric id of 17 comes back as
     * "17".
     */
    public String getId() {
        return id;
    }

    public JsonElement getImage() {
        return image;
    }

    public String getInstallation_to_sublocation_name() {
        return installation_to_sublocation_name;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getJob_description() {
        return job_description;
    }

    public Object getJob_type() {
        return job_type;
    }

    public Object getKeyAccess() {
        return keyAccess;
    }

    public Integer getListingAgent() {
        return listingAgent;
    }

    public Object getLocationId() {
        return locationId;
    }

    public String getMaxWorkDueDate() {
        return maxWorkDueDate;
    }

    public Object getNotes() {
        return notes;
    }

    public List<String> getPmCali() {
        return pmCali;
    }

    public PmCheckList getPmCheckList() {
        return pmCheckList;
    }

    public Object getPortfolioId() {
        return portfolioId;
    }

    public Object getPortfolioManagerId() {
        return portfolioManagerId;
    }

    public String getPreferred_date() {
        return preferred_date;
    }

    public Object getPropertyId() {
        return propertyId;
    }

    public Object getRefNo() {
        return refNo;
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

    public String getRequestedbyName() {
        return requestedbyName;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getService_request() {
        return service_request;
    }

    public JsonElement getService_request_image() {
        return service_request_image;
    }

    public Integer getServicerequestId() {
        return servicerequestId;
    }

    public JsonElement getSetvalue() {
        return setvalue;
    }

    public Object getStandardTools() {
        return standardTools;
    }

    public String getStart_date() {
        return start_date;
    }

    /**
     * Returns the raw parsed status. For example, "status": 2 arrives as the Double 2.0, so
     * getStatus().equals(2) is false. Convert the value before comparing it with an int.
     */
    public Object getStatus() {
        return status;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public Object getSub_work() {
        return sub_work;
    }

    public Integer getSublocationId() {
        return sublocationId;
    }

    public String getSublocationName() {
        return sublocationName;
    }

    public Object getSupplierName() {
        return supplierName;
    }

    public Object getSuppliersId() {
        return suppliersId;
    }

    /**
     * Returns null when "technician_id" was absent. Otherwise it returns the live list, so adding
     * to it changes this record.
     */
    public List<String> getTechnicianId() {
        return technicianId;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public String getTenantCompany() {
        return tenantCompany;
    }

    /**
     * Returns null when the area code was absent, so assigning the result to an int throws
     * NullPointerException.
     */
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

    public Object getTo_sublocationname() {
        return to_sublocationname;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Object getUserType() {
        return userType;
    }

    public Object getVerifiedBy() {
        return verifiedBy;
    }

    public Object getVerifiedByid() {
        return verifiedByid;
    }

    public String getWithin_contract() {
        return within_contract;
    }

    public String getWorkDue() {
        return workDue;
    }

    public String getWorkPriority() {
        return workPriority;
    }

    public String getWork_location() {
        return work_location;
    }

    public String getWorkdepartmentid() {
        return workdepartmentid;
    }

    public Integer getWorkdepartmentidApi() {
        return workdepartmentidApi;
    }

    public String getWorkorderType() {
        return workorderType;
    }

    /**
     * Setters store the argument without any validation. Passing null clears the field, and with
     * default Gson settings a null field is left out of the written JSON rather than written as
     * null.
     */
    public void setAcknowledged_by(String acknowledged_by) {
        this.acknowledged_by = acknowledged_by;
    }

    public void setAcknowledged_date(String acknowledged_date) {
        this.acknowledged_date = acknowledged_date;
    }

    public void setAcknowledgementsignature(JsonElement acknowledgementsignature) {
        this.acknowledgementsignature = acknowledgementsignature;
    }

    public void setActivities(String activities) {
        this.activities = activities;
    }

    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public void setAgentSms(String agentSms) {
        this.agentSms = agentSms;
    }

    public void setAssetBased(Object assetBased) {
        this.assetBased = assetBased;
    }

    /**
     * Accepts null. If the record is serialized afterwards, the "asset_id" key is omitted unless
     * Gson is set to serialize nulls.
     */
    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAsset_bar_code(String asset_bar_code) {
        this.asset_bar_code = asset_bar_code;
    }

    public void setAssignedTo(Object assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setAvailableDays(Availabledays availableDays) {
        this.availableDays = availableDays;
    }

    public void setAvailableTime(Object availableTime) {
        this.availableTime = availableTime;
    }

    public void setCaliComment(Object caliComment) {
        this.caliComment = caliComment;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list also change this
     * record's checklist.
     */
    public void setChecklist(List<Check> checklist) {
        this.checklist = checklist;
    }

    public void setCommMedia(String commMedia) {
        this.commMedia = commMedia;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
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

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setDivisionid(String divisionid) {
        this.divisionid = divisionid;
    }

    public void setDivisionidApi(Integer divisionidApi) {
        this.divisionidApi = divisionidApi;
    }

    /**
     * Any object is accepted. When serializing, Gson uses the object's runtime type, so a String
     * goes out as a JSON string and an Integer as a number.
     */
    public void setDueFrom(Object dueFrom) {
        this.dueFrom = dueFrom;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEstimatedAmount(Integer estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public void setEstimatedTime(Object estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setHoldStamp(Object holdStamp) {
        this.holdStamp = holdStamp;
    }

    public void setHoldTime(Object holdTime) {
        this.holdTime = holdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given tree as it is. A JsonArray or JsonObject set here is written out in full
     * when the record is serialized.
     */
    public void setImage(JsonElement image) {
        this.image = image;
    }

    public void setInstallation_to_sublocation_name(String installation_to_sublocation_name) {
        this.installation_to_sublocation_name = installation_to_sublocation_name;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setJob_description(String job_description) {
        this.job_description = job_description;
    }

    public void setJob_type(Object job_type) {
        this.job_type = job_type;
    }

    public void setKeyAccess(Object keyAccess) {
        this.keyAccess = keyAccess;
    }

    public void setListingAgent(Integer listingAgent) {
        this.listingAgent = listingAgent;
    }

    public void setLocationId(Object locationId) {
        this.locationId = locationId;
    }

    public void setMaxWorkDueDate(String maxWorkDueDate) {
        this.maxWorkDueDate = maxWorkDueDate;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public void setPmCali(List<String> pmCali) {
        this.pmCali = pmCali;
    }

    public void setPmCheckList(PmCheckList pmCheckList) {
        this.pmCheckList = pmCheckList;
    }

    public void setPortfolioId(Object portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPortfolioManagerId(Object portfolioManagerId) {
        this.portfolioManagerId = portfolioManagerId;
    }

    public void setPreferred_date(String preferred_date) {
        this.preferred_date = preferred_date;
    }

    public void setPropertyId(Object propertyId) {
        this.propertyId = propertyId;
    }

    public void setRefNo(Object refNo) {
        this.refNo = refNo;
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

    public void setRequestedbyName(String requestedbyName) {
        this.requestedbyName = requestedbyName;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setService_request(String service_request) {
        this.service_request = service_request;
    }

    public void setService_request_image(JsonElement service_request_image) {
        this.service_request_image = service_request_image;
    }

    public void setServicerequestId(Integer servicerequestId) {
        this.servicerequestId = servicerequestId;
    }

    /**
     * Replaces the whole setvalue tree. A tree passed in and later changed by the caller also
     * changes what this record serializes.
     */
    public void setSetvalue(JsonElement setvalue) {
        this.setvalue = setvalue;
    }

    public void setStandardTools(Object standardTools) {
        this.standardTools = standardTools;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    /**
     * Any object is accepted as status. Because serialization follows the runtime type, setting
     * the String "2" writes a JSON string while the Integer 2 writes a number.
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public void setSub_work(Object sub_work) {
        this.sub_work = sub_work;
    }

    public void setSublocationId(Integer sublocationId) {
        this.sublocationId = sublocationId;
    }

    public void setSublocationName(String sublocationName) {
        this.sublocationName = sublocationName;
    }

    public void setSupplierName(Object supplierName) {
        this.supplierName = supplierName;
    }

    public void setSuppliersId(Object suppliersId) {
        this.suppliersId = suppliersId;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show up here.
     */
    public void setTechnicianId(List<String> technicianId) {
        this.technicianId = technicianId;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public void setTenantCompany(String tenantCompany) {
        this.tenantCompany = tenantCompany;
    }

    /**
     * Takes the area code as an Integer, so a code with a leading zero cannot be kept. Pass 44 for
     * "044".
     */
    public void setTenantContacAreaCode(Integer tenantContacAreaCode) {
        this.tenantContacAreaCode = tenantContacAreaCode;
    }

    public void setTenantContactCode(String tenantContactCode) {
        this.tenantContactCode = tenantContactCode;
    }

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

    public void setTo_sublocationname(Object to_sublocationname) {
        this.to_sublocationname = to_sublocationname;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public void setVerifiedBy(Object verifiedBy) {
        this.verifiedBy = verifiedBy;
    }

    public void setVerifiedByid(Object verifiedByid) {
        this.verifiedByid = verifiedByid;
    }

    public void setWithin_contract(String within_contract) {
        this.within_contract = within_contract;
    }

    public void setWorkDue(String workDue) {
        this.workDue = workDue;
    }

    public void setWorkPriority(String workPriority) {
        this.workPriority = workPriority;
    }

    public void setWork_location(String work_location) {
        this.work_location = work_location;
    }

    public void setWorkdepartmentid(String workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }

    /**
     * Sets only the Integer "workdepartmentid_api" value. The text "workdepartmentid" field is not
     * updated to match.
     */
    public void setWorkdepartmentidApi(Integer workdepartmentidApi) {
        this.workdepartmentidApi = workdepartmentidApi;
    }

    /**
     * Like every setter here, it changes only this one field and affects no other field.
     */
    public void setWorkorderType(String workorderType) {
        this.workorderType = workorderType;
    }
}
