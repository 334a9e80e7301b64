/*
 * Holds one asset transfer record as Gson parses it from JSON, with each field bound to a fixed
 * JSON key and exposed through plain getters and setters. The issue_ prefixed block, company,
 * division, location, section and sublocation ids have a matching receving_ prefixed set, and the
 * transferred assets are nested Asset_transfer_list elements. Admin, issue, received and security
 * approvals, as well as the sign-in and sign-out steps, are each stored as a who-and-when pair of
 * fields. Values are kept exactly as sent: dates and ids stay strings, and a few loosely typed
 * keys stay raw JSON trees. No method validates, converts or links fields, so any rule between
 * them has to be enforced by callers.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Asset_transferdat {

    /**
     * The JSON key comes from the SerializedName string, not the Java field name. Renaming a field
     * or its accessors leaves the wire format unchanged, but editing the string stops that value
     * from being read. Expose only has an effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation, and every field in this class carries it.
     */
    @SerializedName("admin_approved_by")
    @Expose
    private String admin_approved_by;
    @SerializedName("admin_approved_date")
    @Expose
    private String admin_approved_date;
    /**
     * Each element is parsed into an Asset_transfer_list. The field stays null when the JSON has
     * no asset_list key and becomes an empty list for an empty array, so callers iterating it must
     * handle both cases.
     */
    @SerializedName("asset_list")
    @Expose
    private List<Asset_transfer_list> assetList;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Typed as JsonElement rather than String like created_at, so any JSON shape (string, number,
     * object or array) is accepted without a parse error. It is Java null when the key is absent,
     * and readers should check its kind, for example isJsonPrimitive, before calling getAsString.
     */
    @SerializedName("created_datetime")
    @Expose
    private JsonElement created_datetime;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    /**
     * Gson's String handling also accepts a JSON number, storing it as its text, so "id": 42
     * arrives here as "42"; the same holds for the other String id fields.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * With Object as the element type, Gson builds generic values: JSON objects become maps,
     * numbers become Double and strings stay String, so each element must be type-checked before a
     * cast. Because the initializer is null, an absent key leaves null rather than an empty list.
     */
    @SerializedName("image")
    @Expose
    private List<Object> image = null;
    /**
     * The issue_ fields here and the receving_ fields below are two parallel groups of the same
     * six ids plus approval fields. Nothing in this class checks that both groups are filled or
     * that they differ.
     */
    @SerializedName("issue_approved_by")
    @Expose
    private String issueApprovedBy;
    @SerializedName("issue_approved_date")
    @Expose
    private String issueApprovedDate;
    @SerializedName("issue_block_id")
    @Expose
    private String issueBlockId;
    @SerializedName("issue_company_id")
    @Expose
    private String issueCompanyId;
    @SerializedName("issue_division_id")
    @Expose
    private String issueDivisionId;
    @SerializedName("issue_location_id")
    @Expose
    private String issueLocationId;
    @SerializedName("issue_section_id")
    @Expose
    private String issueSectionId;
    @SerializedName("issue_sublocation_id")
    @Expose
    private String issueSublocationId;
    /**
     * received_by is a key separate from received_approved_by. Every by/date pair (admin, issue,
     * received, security, sign-in, sign-out) is set independently, so a date can be present while
     * its matching name is null, or the reverse.
     */
    @SerializedName("received_approved_by")
    @Expose
    private String receivedApprovedBy;
    @SerializedName("received_approved_date")
    @Expose
    private String receivedApprovedDate;
    @SerializedName("received_by")
    @Expose
    private String receivedBy;
    @SerializedName("receving_block_id")
    @Expose
    private String recevingBlockId;
    @SerializedName("receving_company_id")
    @Expose
    private String recevingCompanyId;
    @SerializedName("receving_division_id")
    @Expose
    private String recevingDivisionId;
    @SerializedName("receving_location_id")
    @Expose
    private String recevingLocationId;
    @SerializedName("receving_section_id")
    @Expose
    private String recevingSectionId;
    @SerializedName("receving_sublocation_id")
    @Expose
    private String recevingSublocationId;
    @SerializedName("ref")
    @Expose
    private String ref;
    /**
     * Held as the unparsed string from the JSON, so its format is whatever the server sends, and
     * any date comparison has to parse it first.
     */
    @SerializedName("returnable_date")
    @Expose
    private String returnableDate;
    @SerializedName("security_approved_by")
    @Expose
    private String security_approved_by;
    @SerializedName("security_approved_date")
    @Expose
    private String security_approved_date;
    @SerializedName("sign_in_by")
    @Expose
    private String sign_in_by;
    /**
     * sign_in_image and sign_out_image are JsonElement for the same reason as created_datetime:
     * the value may be a string, an object, an array or JSON null, so its kind must be checked
     * before reading.
     */
    @SerializedName("sign_in_image")
    @Expose
    private JsonElement sign_in_image;
    @SerializedName("sign_in_time")
    @Expose
    private String sign_in_time;
    @SerializedName("sign_out_by")
    @Expose
    private String sign_out_by;
    @SerializedName("sign_out_image")
    @Expose
    private JsonElement sign_out_image;
    @SerializedName("sign_out_time")
    @Expose
    private String sign_out_time;
    /**
     * status and transfer_status are separate keys kept as raw strings. This class gives their
     * values no meaning and never checks that they agree.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("supplier_id")
    @Expose
    private String supplierId;
    @SerializedName("transfer_status")
    @Expose
    private String transferStatus;
    @SerializedName("transfer_type")
    @Expose
    private String transferType;
    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Getters hand back the stored reference, so the list returned by getAssetList or getImage is
     * the record's own object, and changes made to it show up in the record.
     */
    public String getAdmin_approved_by() {
        return admin_approved_by;
    }

    public String getAdmin_approved_date() {
        return admin_approved_date;
    }

    public List<Asset_transfer_list> getAssetList() {
        return assetList;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public JsonElement getCreated_datetime() {
        return created_datetime;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getId() {
        return id;
    }

    public List<Object> getImage() {
        return image;
    }

    public String getIssueApprovedBy() {
        return issueApprovedBy;
    }

    public String getIssueApprovedDate() {
        return issueApprovedDate;
    }

    public String getIssueBlockId() {
        return issueBlockId;
    }

    public String getIssueCompanyId() {
        return issueCompanyId;
    }

    public String getIssueDivisionId() {
        return issueDivisionId;
    }

    public String getIssueLocationId() {
        return issueLocationId;
    }

    public String getIssueSectionId() {
        return issueSectionId;
    }

    public String getIssueSublocationId() {
        return issueSublocationId;
    }

    public String getReceivedApprovedBy() {
        return receivedApprovedBy;
    }

    public String getReceivedApprovedDate() {
        return receivedApprovedDate;
    }

    public String getReceivedBy() {
        return receivedBy;
    }

    public String getRecevingBlockId() {
        return recevingBlockId;
    }

    public String getRecevingCompanyId() {
        return recevingCompanyId;
    }

    public String getRecevingDivisionId() {
        return recevingDivisionId;
    }

    public String getRecevingLocationId() {
        return recevingLocationId;
    }

    public String getRecevingSectionId() {
        return recevingSectionId;
    }

    public String getRecevingSublocationId() {
        return recevingSublocationId;
    }

    public String getRef() {
        return ref;
    }

    public String getReturnableDate() {
        return returnableDate;
    }

    public String getSecurity_approved_by() {
        return security_approved_by;
    }

    public String getSecurity_approved_date() {
        return security_approved_date;
    }

    public String getSign_in_by() {
        return sign_in_by;
    }

    public JsonElement getSign_in_image() {
        return sign_in_image;
    }

    public String getSign_in_time() {
        return sign_in_time;
    }

    public String getSign_out_by() {
        return sign_out_by;
    }

    public JsonElement getSign_out_image() {
        return sign_out_image;
    }

    public String getSign_out_time() {
        return sign_out_time;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getTransferType() {
        return transferType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters assign the given value without copying or validation, and passing null clears the
     * field. When the object is serialized back with Gson, null fields are left out of the output
     * unless serializeNulls is enabled.
     */
    public void setAdmin_approved_by(String admin_approved_by) {
        this.admin_approved_by = admin_approved_by;
    }

    public void setAdmin_approved_date(String admin_approved_date) {
        this.admin_approved_date = admin_approved_date;
    }

    public void setAssetList(List<Asset_transfer_list> assetList) {
        this.assetList = assetList;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreated_datetime(JsonElement created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(List<Object> image) {
        this.image = image;
    }

    public void setIssueApprovedBy(String issueApprovedBy) {
        this.issueApprovedBy = issueApprovedBy;
    }

    public void setIssueApprovedDate(String issueApprovedDate) {
        this.issueApprovedDate = issueApprovedDate;
    }

    public void setIssueBlockId(String issueBlockId) {
        this.issueBlockId = issueBlockId;
    }

    public void setIssueCompanyId(String issueCompanyId) {
        this.issueCompanyId = issueCompanyId;
    }

    public void setIssueDivisionId(String issueDivisionId) {
        this.issueDivisionId = issueDivisionId;
    }

    public void setIssueLocationId(String issueLocationId) {
        this.issueLocationId = issueLocationId;
    }

    public void setIssueSectionId(String issueSectionId) {
        this.issueSectionId = issueSectionId;
    }

    public void setIssueSublocationId(String issueSublocationId) {
        this.issueSublocationId = issueSublocationId;
    }

    public void setReceivedApprovedBy(String receivedApprovedBy) {
        this.receivedApprovedBy = receivedApprovedBy;
    }

    public void setReceivedApprovedDate(String receivedApprovedDate) {
        this.receivedApprovedDate = receivedApprovedDate;
    }

    public void setReceivedBy(String receivedBy) {
        this.receivedBy = receivedBy;
    }

    public void setRecevingBlockId(String recevingBlockId) {
        this.recevingBlockId = recevingBlockId;
    }

    public void setRecevingCompanyId(String recevingCompanyId) {
        this.recevingCompanyId = recevingCompanyId;
    }

    public void setRecevingDivisionId(String recevingDivisionId) {
        this.recevingDivisionId = recevingDivisionId;
    }

    public void setRecevingLocationId(String recevingLocationId) {
        this.recevingLocationId = recevingLocationId;
    }

    public void setRecevingSectionId(String recevingSectionId) {
        this.recevingSectionId = recevingSectionId;
    }

    public void setRecevingSublocationId(String recevingSublocationId) {
        this.recevingSublocationId = recevingSublocationId;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setReturnableDate(String returnableDate) {
        this.returnableDate = returnableDate;
    }

    public void setSecurity_approved_by(String security_approved_by) {
        this.security_approved_by = security_approved_by;
    }

    public void setSecurity_approved_date(String security_approved_date) {
        this.security_approved_date = security_approved_date;
    }

    public void setSign_in_by(String sign_in_by) {
        this.sign_in_by = sign_in_by;
    }

    public void setSign_in_image(JsonElement sign_in_image) {
        this.sign_in_image = sign_in_image;
    }

    public void setSign_in_time(String sign_in_time) {
        this.sign_in_time = sign_in_time;
    }

    public void setSign_out_by(String sign_out_by) {
        this.sign_out_by = sign_out_by;
    }

    public void setSign_out_image(JsonElement sign_out_image) {
        this.sign_out_image = sign_out_image;
    }

    public void setSign_out_time(String sign_out_time) {
        this.sign_out_time = sign_out_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
