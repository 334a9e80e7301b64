/*
 * Holds one asset record as read from JSON by Gson. Each private field is bound to a snake_case
 * key through @SerializedName, so renaming a field leaves the JSON mapping unchanged, but editing
 * a key string breaks it. Related records such as company, location, department, custodian and
 * supplier arrive flattened as an id plus a display name rather than as nested objects. Nested
 * collections come either as typed lists of AssetAudits, UtilityReading and Image, or as raw
 * JsonElement trees for child assets, parent asset and custom labels. The accessors only read and
 * write fields, with no validation, defaults or required call order.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetItem {

    /**
     * The record key is a String, although most other ids are Integer. Gson still accepts a bare
     * JSON number here and stores its text, so 42 becomes "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Status is free text taken as the JSON delivers it, and no set of allowed values is checked
     * here. Any comparison against it depends on the exact spelling.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("criticality_type")
    @Expose
    private String criticalityType;
    /**
     * Related-record ids are boxed Integer, so a missing key or JSON null leaves them null instead
     * of 0. Unboxing one into an int without a check throws NullPointerException. A quoted numeric
     * value such as "7" is still read as 7, but non-numeric text makes Gson fail the parse with a
     * JsonSyntaxException.
     */
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    /**
     * Each name field pairs with the id field just above it. Both are copied from the JSON
     * independently, so nothing here keeps them consistent when one is changed through a setter.
     */
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("sublocation_id")
    @Expose
    private Integer sublocationId;
    @SerializedName("sublocation_name")
    @Expose
    private String sublocationName;
    @SerializedName("asset_group_id")
    @Expose
    private Integer assetGroupId;
    @SerializedName("asset_group_name")
    @Expose
    private String assetGroupName;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("subcategory_id")
    @Expose
    private Integer subcategoryId;
    @SerializedName("subcategory_name")
    @Expose
    private String subcategoryName;
    @SerializedName("department_id")
    @Expose
    private Integer departmentId;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("division_id")
    @Expose
    private Integer divisionId;
    @SerializedName("division_name")
    @Expose
    private String divisionName;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("block_id")
    @Expose
    private Integer blockId;
    @SerializedName("block_name")
    @Expose
    private String blockName;
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;
    @SerializedName("custodian_name")
    @Expose
    private String custodianName;
    /**
     * Unlike the other references, this user reference is a String rather than an Integer. It
     * keeps whatever text the server sends and pairs with used_by_name below.
     */
    @SerializedName("used_by")
    @Expose
    private String usedBy;
    @SerializedName("used_by_name")
    @Expose
    private String usedByName;
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value. Text becomes String,
     * a number becomes Double under the default number policy (5 is read as 5.0), true/false
     * becomes Boolean, an object becomes a map and an array a list. Check the type before casting.
     */
    @SerializedName("parent_name")
    @Expose
    private Object parentName;
    @SerializedName("supplier_id")
    @Expose
    private Integer supplierId;
    @SerializedName("supplier_name")
    @Expose
    private String supplierName;
    @SerializedName("work_department_id")
    @Expose
    private Integer workDepartmentId;
    @SerializedName("work_department_name")
    @Expose
    private String workDepartmentName;
    @SerializedName("asset_type")
    @Expose
    private String assetType;
    @SerializedName("express_service_tag")
    @Expose
    private String express_service_tag;
    @SerializedName("serial_no")
    @Expose
    private String serial_no;
    @SerializedName("service_tag")
    @Expose
    private String service_tag;
    @SerializedName("rfc")
    @Expose
    private String rfc;
    @SerializedName("sub_status")
    @Expose
    private String sub_status;
    /**
     * Stored as a String, although the matching id fields are Integer. A numeric JSON value such
     * as 3 arrives as "3" and must be parsed before arithmetic or numeric comparison.
     */
    @SerializedName("sub_status_id")
    @Expose
    private String sub_status_id;
    /**
     * Expiry and other date values in this class are plain Strings and are never parsed here.
     * Ordering them needs parsing in the server's format, because text order matches date order
     * only for fixed-width, year-first formats.
     */
    @SerializedName("warranty_expiry")
    @Expose
    private String warranty_expiry;
    @SerializedName("amc_expiry")
    @Expose
    private String amc_expiry;
    @SerializedName("mac_address")
    @Expose
    private String mac_address;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("processor")
    @Expose
    private String processor;
    /**
     * Hardware attributes such as capacity and RAM are Strings as well. Whatever text the server
     * sends stays part of the value, so numeric use needs parsing.
     */
    @SerializedName("hdd_capacity")
    @Expose
    private String hdd_capacity;
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("ram")
    @Expose
    private String ram;
    @SerializedName("ip_address")
    @Expose
    private String ip_address;
    @SerializedName("hdd_type")
    @Expose
    private String hdd_type;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("loc_des")
    @Expose
    private String loc_des;

    @SerializedName("architecture")
    @Expose
    private String architecture;
    @SerializedName("host_name")
    @Expose
    private String host_name;
    @SerializedName("equipment_type_name")
    @Expose
    private String equipment_type_name;
    @SerializedName("po_number")
    @Expose
    private String po_number;
    @SerializedName("bar_code")
    @Expose
    private String barCode;
    /**
     * Kept as a raw JsonElement, so the server may send an object, an array or a primitive here.
     * Test isJsonArray or isJsonObject before reading it; the field stays null when the key is
     * absent.
     */
    @SerializedName("child_assets")
    @Expose
    private JsonElement childasset;
    /**
     * Gets the same raw handling as child_assets. It is independent of parentId and parentName,
     * which come from separate keys and are not cross-checked.
     */
    @SerializedName("parent_asset")
    @Expose
    private JsonElement parentasset;

    /**
     * Gson builds this list element by element using the AssetAudits mapping. It is null rather
     * than empty when the key is missing, so iterate only after a null check.
     */
    @SerializedName("asset_audits")
    @Expose
    private List<AssetAudits> assetAudits;
    @SerializedName("utility_master_id")
    @Expose
    private Integer utilityMasterId;
    @SerializedName("utility_master_name")
    @Expose
    private String utilityMasterName;
    /**
     * An absent utility_readings key leaves this null, while [] in the JSON yields an empty list,
     * so the two cases stay distinguishable.
     */
    @SerializedName("utility_readings")
    @Expose
    private List<UtilityReading> utilityReadings = null;
    /**
     * The Java name differs from its key image_upload_url, so the accessors are getUploadurl and
     * setUploadurl.
     */
    @SerializedName("image_upload_url")
    @Expose
    private String uploadurl;

    /**
     * A singular Java name for the plural images key. It holds the whole list of Image entries and
     * follows the same null-versus-empty rule as utilityReadings.
     */
    @SerializedName("images")
    @Expose
    private List<Image> image = null;
    /**
     * Left as a JsonElement tree, so its keys and shape are not fixed by this class. Readers have
     * to walk it with the Gson tree API.
     */
    @SerializedName("custom_labels")
    @Expose
    private JsonElement custom_labels;
    @SerializedName("calibration_from_date")
    @Expose
    private String calibration_from_date;
    @SerializedName("calibration_end_date")
    @Expose
    private String calibration_end_date;
    @SerializedName("purchase_date")
    @Expose
    private String purchase_date;
    @SerializedName("filter_grouping")
    @Expose
    private String filter_grouping;
    /**
     * An Integer that is separate from the String id field. The two come from different keys and
     * nothing here relates them.
     */
    @SerializedName("uid")
    @Expose
    private Integer uid;
    @SerializedName("pm_cali_done_date")
    @Expose
    private String pm_cali_done_date;
    @SerializedName("pm_cali_due_date")
    @Expose
    private String pm_cali_due_date;
    /**
     * The subclass field reads the key subclass_name, so its accessors are getSubclass and
     * setSubclass rather than following the key's spelling.
     */
    @SerializedName("subclass_name")
    @Expose
    private String subclass;
    @SerializedName("cmc_expiry")
    @Expose
    private String cmc_expiry;



    public String getAmc_expiry() {
        return amc_expiry;
    }

    public String getArchitecture() {
        return architecture;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<AssetAudits> getAssetAudits() {
        return assetAudits;
    }

    public Integer getAssetGroupId() {
        return assetGroupId;
    }

    public String getAssetGroupName() {
        return assetGroupName;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getBarCode() {
        return barCode;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getCalibration_end_date() {
        return calibration_end_date;
    }

    public String getCalibration_from_date() {
        return calibration_from_date;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the raw tree unchanged. JsonElement arrays and objects are mutable, so edits made to
     * the result also change this asset.
     */
    public JsonElement getChildasset() {
        return childasset;
    }

    public String getCmc_expiry() {
        return cmc_expiry;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCriticalityType() {
        return criticalityType;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public String getCustodianName() {
        return custodianName;
    }

    public JsonElement getCustom_labels() {
        return custom_labels;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getEquipment_type_name() {
        return equipment_type_name;
    }

    public String getExpress_service_tag() {
        return express_service_tag;
    }

    public String getFilter_grouping() {
        return filter_grouping;
    }

    public String getHdd_capacity() {
        return hdd_capacity;
    }

    public String getHdd_type() {
        return hdd_type;
    }

    public String getHost_name() {
        return host_name;
    }

    public String getId() {
        return id;
    }

    public List<Image> getImage() {
        return image;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getLoc_des() {
        return loc_des;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getOs() {
        return os;
    }

    public Integer getParentId() {
        return parentId;
    }

    /**
     * Returns Object because the value's type depends on the JSON; see the field for the possible
     * runtime types.
     */
    public Object getParentName() {
        return parentName;
    }

    public JsonElement getParentasset() {
        return parentasset;
    }

    public String getPm_cali_done_date() {
        return pm_cali_done_date;
    }

    public String getPm_cali_due_date() {
        return pm_cali_due_date;
    }

    public String getPo_number() {
        return po_number;
    }

    public String getProcessor() {
        return processor;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public String getRam() {
        return ram;
    }

    public String getRfc() {
        return rfc;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public String getService_tag() {
        return service_tag;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_status() {
        return sub_status;
    }

    public String getSub_status_id() {
        return sub_status_id;
    }

    public Integer getSubcategoryId() {
        return subcategoryId;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getSubclass() {
        return subclass;
    }

    public Integer getSublocationId() {
        return sublocationId;
    }

    public String getSublocationName() {
        return sublocationName;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Integer getUid() {
        return uid;
    }

    public String getUploadurl() {
        return uploadurl;
    }

    public String getUsedBy() {
        return usedBy;
    }

    public String getUsedByName() {
        return usedByName;
    }

    public Integer getUtilityMasterId() {
        return utilityMasterId;
    }

    public String getUtilityMasterName() {
        return utilityMasterName;
    }

    /**
     * Returns the live list, or null when the JSON had no utility_readings key.
     */
    public List<UtilityReading> getUtilityReadings() {
        return utilityReadings;
    }

    public String getWarranty_expiry() {
        return warranty_expiry;
    }

    public Integer getWorkDepartmentId() {
        return workDepartmentId;
    }

    public String getWorkDepartmentName() {
        return workDepartmentName;
    }

    public void setAmc_expiry(String amc_expiry) {
        this.amc_expiry = amc_expiry;
    }

    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }

    /**
     * Stores the caller's list reference without copying, so later changes made by the caller show
     * up through getAssetAudits.
     */
    public void setAssetAudits(List<AssetAudits> assetAudits) {
        this.assetAudits = assetAudits;
    }

    public void setAssetGroupId(Integer assetGroupId) {
        this.assetGroupId = assetGroupId;
    }

    public void setAssetGroupName(String assetGroupName) {
        this.assetGroupName = assetGroupName;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBlockId(Integer blockId) {
        this.blockId = blockId;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setCalibration_end_date(String calibration_end_date) {
        this.calibration_end_date = calibration_end_date;
    }

    public void setCalibration_from_date(String calibration_from_date) {
        this.calibration_from_date = calibration_from_date;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Accepts any JsonElement, including null, with no check on its shape.
     */
    public void setChildasset(JsonElement childasset) {
        this.childasset = childasset;
    }

    public void setCmc_expiry(String cmc_expiry) {
        this.cmc_expiry = cmc_expiry;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCriticalityType(String criticalityType) {
        this.criticalityType = criticalityType;
    }

    public void setCustodianId(Integer custodianId) {
        this.custodianId = custodianId;
    }

    public void setCustodianName(String custodianName) {
        this.custodianName = custodianName;
    }

    public void setCustom_labels(JsonElement custom_labels) {
        this.custom_labels = custom_labels;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setEquipment_type_name(String equipment_type_name) {
        this.equipment_type_name = equipment_type_name;
    }

    public void setExpress_service_tag(String express_service_tag) {
        this.express_service_tag = express_service_tag;
    }

    public void setFilter_grouping(String filter_grouping) {
        this.filter_grouping = filter_grouping;
    }

    public void setHdd_capacity(String hdd_capacity) {
        this.hdd_capacity = hdd_capacity;
    }

    public void setHdd_type(String hdd_type) {
        this.hdd_type = hdd_type;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setLoc_des(String loc_des) {
        this.loc_des = loc_des;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * Takes any Object. If Gson later writes this asset out, the value is serialized by its
     * runtime type, so a map comes out as a JSON object.
     */
    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public void setParentasset(JsonElement parentasset) {
        this.parentasset = parentasset;
    }

    public void setPm_cali_done_date(String pm_cali_done_date) {
        this.pm_cali_done_date = pm_cali_done_date;
    }

    public void setPm_cali_due_date(String pm_cali_due_date) {
        this.pm_cali_due_date = pm_cali_due_date;
    }

    public void setPo_number(String po_number) {
        this.po_number = po_number;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setService_tag(String service_tag) {
        this.service_tag = service_tag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_status(String sub_status) {
        this.sub_status = sub_status;
    }

    public void setSub_status_id(String sub_status_id) {
        this.sub_status_id = sub_status_id;
    }

    public void setSubcategoryId(Integer subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }

    public void setSublocationId(Integer sublocationId) {
        this.sublocationId = sublocationId;
    }

    public void setSublocationName(String sublocationName) {
        this.sublocationName = sublocationName;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUploadurl(String uploadurl) {
        this.uploadurl = uploadurl;
    }

    public void setUsedBy(String usedBy) {
        this.usedBy = usedBy;
    }

    public void setUsedByName(String usedByName) {
        this.usedByName = usedByName;
    }

    public void setUtilityMasterId(Integer utilityMasterId) {
        this.utilityMasterId = utilityMasterId;
    }

    public void setUtilityMasterName(String utilityMasterName) {
        this.utilityMasterName = utilityMasterName;
    }

    /**
     * Passing null restores the state of a record that had no readings key. Default Gson
     * serialization then leaves the key out, because it omits null fields unless serializeNulls is
     * enabled.
     */
    public void setUtilityReadings(List<UtilityReading> utilityReadings) {
        this.utilityReadings = utilityReadings;
    }

    public void setWarranty_expiry(String warranty_expiry) {
        this.warranty_expiry = warranty_expiry;
    }

    public void setWorkDepartmentId(Integer workDepartmentId) {
        this.workDepartmentId = workDepartmentId;
    }

    /**
     * Like every setter here, this assigns without validation, so the name can end up not matching
     * workDepartmentId.
     */
    public void setWorkDepartmentName(String workDepartmentName) {
        this.workDepartmentName = workDepartmentName;
    }
}
