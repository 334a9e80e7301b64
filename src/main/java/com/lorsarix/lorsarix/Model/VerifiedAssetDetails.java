/*
 * Holds one asset record as Gson maps it to and from JSON. Each field's @SerializedName gives the
 * exact snake_case key it is read from and written to, and Gson fills the fields directly by
 * reflection rather than through the setters. Every field is a boxed type or Object with no
 * initializer, so a key that is absent from the JSON or sent as null leaves its field null, and
 * the getter hands that null straight back. Getters and setters only read or assign their field,
 * with no conversion, check or copy, so all type handling comes from each field's declared type.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifiedAssetDetails {
 /**
  * The key in the annotation, not the Java name, decides the mapping, so renaming the field is
  * harmless while editing the string stops that key from being read. An Integer target makes Gson
  * accept 42 or the quoted "42", but the whole parse fails with a JsonSyntaxException on 4.2 or on
  * non-numeric text.
  */
 @SerializedName("id")
 @Expose
 private Integer id;

 /**
  * A missing or null parent_id leaves this null, and a caller unboxing it into an int gets a
  * NullPointerException.
  */
 @SerializedName("parent_id")
 @Expose
 private Integer parentId;

 @SerializedName("slug")
 @Expose
 private String slug;

 @SerializedName("user_id")
 @Expose
 private Integer userId;

 @SerializedName("company_id")
 @Expose
 private Integer companyId;

 @SerializedName("manufacturer_id")
 @Expose
 private Integer manufacturerId;

 @SerializedName("purchased_by")
 @Expose
 private Integer purchasedBy;

 @SerializedName("supplier_id")
 @Expose
 private Integer supplierId;


 /**
  * Nothing in this class links these id fields to one another. Each is set from its own key and
  * may be null on its own, whatever the others hold.
  */
 @SerializedName("block_id")
 @Expose
 private Integer blockId;

 @SerializedName("division_id")
 @Expose
 private Integer divisionId;

 @SerializedName("department_id")
 @Expose
 private Integer departmentId;

 @SerializedName("section_id")
 @Expose
 private Integer sectionId;

 @SerializedName("location_id")
 @Expose
 private Integer locationId;

 @SerializedName("sublocation_id")
 @Expose
 private Integer sublocationId;



 @SerializedName("custodian_id")
 @Expose
 private Integer custodianId;



 @SerializedName("asset_group_id")
 @Expose
 private Integer assetGroupId;



 @SerializedName("category_id")
 @Expose
 private Integer categoryId;

 @SerializedName("subcategory_id")
 @Expose
 private Integer subcategoryId;


 /**
  * String fields keep the JSON text as sent. A JSON number or boolean arriving here is turned into
  * its text, so true becomes "true", but a nested object or array still fails the parse.
  */
 @SerializedName("asset_type")
 @Expose
 private String assetType;



 @SerializedName("name")
 @Expose
 private String name;


 @SerializedName("description")
 @Expose
 private String description;

 @SerializedName("serial_no")
 @Expose
 private String serialNo;

 @SerializedName("model_make")
 @Expose
 private String modelMake;



 @SerializedName("status")
 @Expose
 private String status;

 @SerializedName("status_info")
 @Expose
 private String statusInfo;

 @SerializedName("purchase_date")
 @Expose
 private String purchaseDate;

 /**
  * The key is matched character for character, so this spelling must stay exactly as the JSON
  * carries it. The date is kept as unparsed text and no format is checked.
  */
 @SerializedName("acqisistion_date")
 @Expose
 private String acqisistionDate;

 @SerializedName("purchase_jvno")
 @Expose
 private String purchaseJvno;

 @SerializedName("purchase_quantity")
 @Expose
 private Integer purchaseQuantity;

 /**
  * Money amounts are kept as Strings, so a JSON 1500.50 arrives as the text "1500.50" with no
  * rounding. Any arithmetic has to parse the text first and handle null or empty text before doing
  * so.
  */
 @SerializedName("asset_value")
 @Expose
 private String assetValue;

 @SerializedName("purchase_value")
 @Expose
 private String purchaseValue;

 @SerializedName("asset_value_act")
 @Expose
 private String assetValueAct;

 @SerializedName("residual_value")
 @Expose
 private String residualValue;

 /**
  * Unlike the value fields above, this one is numeric: a quoted "12.5" is parsed to 12.5, and
  * non-numeric text fails the parse.
  */
 @SerializedName("acc_dep")
 @Expose
 private Double accDep;



 @SerializedName("dr_account_id")
 @Expose
 private Integer drAccountId;

 @SerializedName("cr_account_id")
 @Expose
 private Integer crAccountId;


 @SerializedName("revalue_date")
 @Expose
 private String revalueDate;

 @SerializedName("costs")
 @Expose
 private String costs;

 @SerializedName("sales_value")
 @Expose
 private String salesValue;

 @SerializedName("last_process_date")
 @Expose
 private String lastProcessDate;

 @SerializedName("sale_delete_date")
 @Expose
 private String saleDeleteDate;

 @SerializedName("depreciation_group_id")
 @Expose
 private Integer depreciationGroupId;

 /**
  * Integer, unlike the Double accDep, so a fractional JSON value here such as 3.5 fails the parse
  * instead of being truncated.
  */
 @SerializedName("acc_dep_it")
 @Expose
 private Integer accDepIt;

 /**
  * Float keeps about seven significant digits, so whole numbers are exact only up to 16777216; a
  * JSON 16777217 reads back as 16777216.0. The same limit applies to every Float field below.
  */
 @SerializedName("enable_rtl")
 @Expose
 private Float enableRtl;

 @SerializedName("warranty")
 @Expose
 private String warranty;

 @SerializedName("documents")
 @Expose
 private String documents;






 @SerializedName("warrant_terms")
 @Expose
 private String warrantTerms;

 @SerializedName("calibration_needed")
 @Expose
 private String calibrationNeeded;

 @SerializedName("calibration_from_date")
 @Expose
 private String calibrationFromDate;

 @SerializedName("calibration_end_date")
 @Expose
 private String calibrationEndDate;

 @SerializedName("amc_expiry")
 @Expose
 private String amcExpiry;

 @SerializedName("cmc_expiry")
 @Expose
 private String cmcExpiry;




 @SerializedName("criticality_mo_no")
 @Expose
 private String criticalityMoNo;

 @SerializedName("criticality_type")
 @Expose
 private String criticalityType;

 @SerializedName("lat")
 @Expose
 private String lat;

 @SerializedName("lng")
 @Expose
 private String lng;

 @SerializedName("rf_id")
 @Expose
 private String rfId;

 @SerializedName("bar_code")
 @Expose
 private String barCode;

 /**
  * Timestamps stay as the text the JSON carries, and no time zone or format is applied here.
  */
 @SerializedName("created_at")
 @Expose
 private String createdAt;

 @SerializedName("updated_at")
 @Expose
 private String updatedAt;

 /**
  * Declared as Object, this takes whatever the JSON holds. Under Gson's default object handling,
  * null stays null, text becomes a String, a number becomes a Double (12 becomes 12.0), and a
  * nested object or array becomes a map or a list. Callers must check the runtime type before
  * casting.
  */
 @SerializedName("deleted_at")
 @Expose
 private Object deletedAt;


 @SerializedName("loc_des")
 @Expose
 private String locDes;

 /**
  * Read as Float, so 1 arrives as 1.0f and a quoted "1" is also accepted. Text such as "yes" fails
  * the parse.
  */
 @SerializedName("primary_asset")
 @Expose
 private Float primaryAsset;

 @SerializedName("gps_sim_no")
 @Expose
 private String gpsSimNo;


 @SerializedName("trans_date")
 @Expose
 private String transDate;

 @SerializedName("ref")
 @Expose
 private String ref;


 @SerializedName("copy")
 @Expose
 private Float copy;


 @SerializedName("est")
 @Expose
 private Float est;

 @SerializedName("bua")
 @Expose
 private Float bua;


 @SerializedName("maintained_by")
 @Expose
 private String maintainedBy;


 @SerializedName("owner_name")
 @Expose
 private String ownerName;

 @SerializedName("owner_contact")
 @Expose
 private String ownerContact;

 @SerializedName("ins_policy_no")
 @Expose
 private String insPolicyNo;

 @SerializedName("insurance_policy_expiry")
 @Expose
 private String insurancePolicyExpiry;

 @SerializedName("policy_date")
 @Expose
 private String policyDate;

 @SerializedName("used_by")
 @Expose
 private String usedBy;

 @SerializedName("from_date")
 @Expose
 private String fromDate;

 @SerializedName("to_date")
 @Expose
 private String toDate;

 @SerializedName("exp_date")
 @Expose
 private String expDate;
 @SerializedName("ace_form_no")
 @Expose
 private Float aceFormNo;
 @SerializedName("equipment_type_name")
 @Expose
 private String equipmentTypeName;

 @SerializedName("installation_date")
 @Expose
 private String installationDate;

 @SerializedName("area")
 @Expose
 private Float area;


 @SerializedName("rent_feet")
 @Expose
 private Float rentFeet;


 @SerializedName("rent_expiry")
 @Expose
 private String rentExpiry;


 /**
  * Read as Float, a large number loses low digits: 123456789 in the JSON reads back as
  * 123456792.0.
  */
 @SerializedName("last_jvno")
 @Expose
 private Float lastJvno;


 /**
  * Each of the four lock_key fields maps from its own key, and nothing here requires them to be
  * set together or in order.
  */
 @SerializedName("lock_key1")
 @Expose
 private Float lockKey1;

 @SerializedName("lock_key2")
 @Expose
 private Float lockKey2;

 @SerializedName("lock_key3")
 @Expose
 private Float lockKey3;

 @SerializedName("lock_key4")
 @Expose
 private Float lockKey4;
 @SerializedName("dresets")
 @Expose
 private String dresets;

 @SerializedName("multiple_contracts")
 @Expose
 private Float multipleContracts;




 /**
  * length, breadth and height are stored as sent, with no unit conversion and no check that they
  * are positive.
  */
 @SerializedName("length")
 @Expose
 private Float length;


 @SerializedName("breadth")
 @Expose
 private Float breadth;


 @SerializedName("height")
 @Expose
 private Float height;

 /**
  * A quoted year such as "2019" is accepted and stored as 2019, while "2019-01" fails the parse.
  */
 @SerializedName("manufacturing_year")
 @Expose
 private Integer manufacturingYear;

 /**
  * Open typing as in deletedAt: a JSON 12 becomes the Double 12.0, while the text "12 t" stays a
  * String. Code reading this must handle both kinds.
  */
 @SerializedName("tonnage")
 @Expose
 private Object tonnage;

 @SerializedName("chassis_number")
 @Expose
 private Object chassisNumber;
 @SerializedName("colour")
 @Expose
 private Object colour;
 @SerializedName("transfer_old")
 @Expose
 private Object transferOld;
 @SerializedName("certified_technical_committee")
 @Expose
 private String certifiedTechnicalCommittee;

 @SerializedName("hyp_bank")
 @Expose
 private String hypBank;

 @SerializedName("hyp_amount")
 @Expose
 private String hypAmount;
 /**
  * Read independently of department_id, so the two may differ or either may be null.
  */
 @SerializedName("work_department_id")
 @Expose
 private Integer workDepartmentId;
 @SerializedName("certified_admin_committee")
 @Expose
 private String certifiedAdminCommittee;
 /**
  * Kept as text: a JSON boolean true becomes "true", so a check on this field compares strings,
  * not booleans.
  */
 @SerializedName("is_condemned")
 @Expose
 private String isCondemned;
 @SerializedName("date_of_condemn")
 @Expose
 private String dateOfCondemn;
 @SerializedName("rfc")
 @Expose
 private String rfc;
 /**
  * Open typing as in deletedAt, so the runtime type depends on what the JSON sends for this key.
  */
 @SerializedName("rerw")
 @Expose
 private Object rerw;
 @SerializedName("mfg_end_support")
 @Expose
 private String mfgEndSupport;
 @SerializedName("subcost_center_id")
 @Expose
 private Integer subcostCenterId;
 @SerializedName("pm_cali_due_date")
 @Expose
 private String pmCaliDueDate;
 @SerializedName("utility_type")
 @Expose
 private String utilityType;
 @SerializedName("pm_cali_done_date")
 @Expose
 private String pmCaliDoneDate;
 @SerializedName("cost_center_id")
 @Expose
 private Integer costCenterId;
 @SerializedName("set_master_id")
 @Expose
 private Object setMasterId;
 @SerializedName("utility_parent_id")
 @Expose
 private Integer utilityParentId;
 @SerializedName("utility_master_id")
 @Expose
 private Integer utilityMasterId;
 @SerializedName("vehicle_id")
 @Expose
 private Integer vehicleId;
 /**
  * Like the other Object fields, this may hold a String, a Double, a map, a list or null after
  * parsing.
  */
 @SerializedName("vehicle_reg_np")
 @Expose
 private Object vehicleRegNp;


 /**
  * Returns the boxed value, which is null when the key was missing, so assigning it to a double
  * without a null check throws NullPointerException.
  */
 public Double getAccDep() {
  return accDep;
 }

 public Integer getAccDepIt() {
  return accDepIt;
 }

 public Float getAceFormNo() {
  return aceFormNo;
 }

 public String getAcqisistionDate() {
  return acqisistionDate;
 }

 public String getAmcExpiry() {
  return amcExpiry;
 }

 public Float getArea() {
  return area;
 }

 public Integer getAssetGroupId() {
  return assetGroupId;
 }

 public String getAssetType() {
  return assetType;
 }

 public String getAssetValue() {
  return assetValue;
 }

 public String getAssetValueAct() {
  return assetValueAct;
 }

 public String getBarCode() {
  return barCode;
 }

 public Integer getBlockId() {
  return blockId;
 }

 public Float getBreadth() {
  return breadth;
 }

 public Float getBua() {
  return bua;
 }

 public String getCalibrationEndDate() {
  return calibrationEndDate;
 }

 public String getCalibrationFromDate() {
  return calibrationFromDate;
 }

 public String getCalibrationNeeded() {
  return calibrationNeeded;
 }

 public Integer getCategoryId() {
  return categoryId;
 }

 public String getCertifiedAdminCommittee() {
  return certifiedAdminCommittee;
 }

 public String getCertifiedTechnicalCommittee() {
  return certifiedTechnicalCommittee;
 }

 /**
  * Returns the same instance Gson stored. If that instance is a map or a list, changes made
  * through it are seen by every later reader of this object.
  */
 public Object getChassisNumber() {
  return chassisNumber;
 }

 public String getCmcExpiry() {
  return cmcExpiry;
 }

 public Object getColour() {
  return colour;
 }

 public Integer getCompanyId() {
  return companyId;
 }

 public Float getCopy() {
  return copy;
 }

 public Integer getCostCenterId() {
  return costCenterId;
 }

 public String getCosts() {
  return costs;
 }

 public Integer getCrAccountId() {
  return crAccountId;
 }

 public String getCreatedAt() {
  return createdAt;
 }

 public String getCriticalityMoNo() {
  return criticalityMoNo;
 }

 public String getCriticalityType() {
  return criticalityType;
 }

 public Integer getCustodianId() {
  return custodianId;
 }

 public String getDateOfCondemn() {
  return dateOfCondemn;
 }

 /**
  * Whether a record counts as deleted is not decided here. The value may be null, a String, a
  * Double, a map or a list.
  */
 public Object getDeletedAt() {
  return deletedAt;
 }

 public Integer getDepartmentId() {
  return departmentId;
 }

 public Integer getDepreciationGroupId() {
  return depreciationGroupId;
 }

 public String getDescription() {
  return description;
 }

 public Integer getDivisionId() {
  return divisionId;
 }

 public String getDocuments() {
  return documents;
 }

 public Integer getDrAccountId() {
  return drAccountId;
 }

 public String getDresets() {
  return dresets;
 }

 /**
  * Null when enable_rtl was absent, so unboxing to a float needs a null check first.
  */
 public Float getEnableRtl() {
  return enableRtl;
 }

 public String getEquipmentTypeName() {
  return equipmentTypeName;
 }

 public Float getEst() {
  return est;
 }

 public String getExpDate() {
  return expDate;
 }

 public String getFromDate() {
  return fromDate;
 }

 public String getGpsSimNo() {
  return gpsSimNo;
 }

 public Float getHeight() {
  return height;
 }

 public String getHypAmount() {
  return hypAmount;
 }

 public String getHypBank() {
  return hypBank;
 }

 /**
  * Null on a record parsed without an id key, so code using this as a map key or for lookups must
  * allow for that.
  */
 public Integer getId() {
  return id;
 }

 public String getInsPolicyNo() {
  return insPolicyNo;
 }

 public String getInstallationDate() {
  return installationDate;
 }

 public String getInsurancePolicyExpiry() {
  return insurancePolicyExpiry;
 }

 public String getIsCondemned() {
  return isCondemned;
 }

 public Float getLastJvno() {
  return lastJvno;
 }

 public String getLastProcessDate() {
  return lastProcessDate;
 }

 /**
  * Coordinates come back as text and must be parsed before numeric use. A missing key gives null,
  * and an empty string would make Double.parseDouble throw.
  */
 public String getLat() {
  return lat;
 }

 public Float getLength() {
  return length;
 }

 public String getLng() {
  return lng;
 }

 public String getLocDes() {
  return locDes;
 }

 public Integer getLocationId() {
  return locationId;
 }

 public Float getLockKey1() {
  return lockKey1;
 }

 public Float getLockKey2() {
  return lockKey2;
 }

 public Float getLockKey3() {
  return lockKey3;
 }

 public Float getLockKey4() {
  return lockKey4;
 }

 public String getMaintainedBy() {
  return maintainedBy;
 }

 public Integer getManufacturerId() {
  return manufacturerId;
 }

 public Integer getManufacturingYear() {
  return manufacturingYear;
 }

 public String getMfgEndSupport() {
  return mfgEndSupport;
 }

 public String getModelMake() {
  return modelMake;
 }

 public Float getMultipleContracts() {
  return multipleContracts;
 }

 /**
  * Returns the name text as Gson read it, with no trimming.
  */
 public String getName() {
  return name;
 }

 public String getOwnerContact() {
  return ownerContact;
 }

 public String getOwnerName() {
  return ownerName;
 }

 public Integer getParentId() {
  return parentId;
 }

 public String getPmCaliDoneDate() {
  return pmCaliDoneDate;
 }

 public String getPmCaliDueDate() {
  return pmCaliDueDate;
 }

 public String getPolicyDate() {
  return policyDate;
 }

 public Float getPrimaryAsset() {
  return primaryAsset;
 }

 public String getPurchaseDate() {
  return purchaseDate;
 }

 public String getPurchaseJvno() {
  return purchaseJvno;
 }

 public Integer getPurchaseQuantity() {
  return purchaseQuantity;
 }

 public String getPurchaseValue() {
  return purchaseValue;
 }

 public Integer getPurchasedBy() {
  return purchasedBy;
 }

 public String getRef() {
  return ref;
 }

 public String getRentExpiry() {
  return rentExpiry;
 }

 public Float getRentFeet() {
  return rentFeet;
 }

 /**
  * Returns the stored object as is, so its type is fixed only at runtime.
  */
 public Object getRerw() {
  return rerw;
 }

 public String getResidualValue() {
  return residualValue;
 }

 public String getRevalueDate() {
  return revalueDate;
 }

 public String getRfId() {
  return rfId;
 }

 public String getRfc() {
  return rfc;
 }

 public String getSaleDeleteDate() {
  return saleDeleteDate;
 }

 public String getSalesValue() {
  return salesValue;
 }

 public Integer getSectionId() {
  return sectionId;
 }

 public String getSerialNo() {
  return serialNo;
 }

 public Object getSetMasterId() {
  return setMasterId;
 }

 public String getSlug() {
  return slug;
 }

 public String getStatus() {
  return status;
 }

 public String getStatusInfo() {
  return statusInfo;
 }

 public Integer getSubcategoryId() {
  return subcategoryId;
 }

 public Integer getSubcostCenterId() {
  return subcostCenterId;
 }

 public Integer getSublocationId() {
  return sublocationId;
 }

 public Integer getSupplierId() {
  return supplierId;
 }

 public String getToDate() {
  return toDate;
 }

 /**
  * A caller expecting a number should test for Double, since a JSON number here is not an Integer.
  */
 public Object getTonnage() {
  return tonnage;
 }

 public String getTransDate() {
  return transDate;
 }

 public Object getTransferOld() {
  return transferOld;
 }

 public String getUpdatedAt() {
  return updatedAt;
 }

 public String getUsedBy() {
  return usedBy;
 }

 public Integer getUserId() {
  return userId;
 }

 public Integer getUtilityMasterId() {
  return utilityMasterId;
 }

 public Integer getUtilityParentId() {
  return utilityParentId;
 }

 public String getUtilityType() {
  return utilityType;
 }

 public Integer getVehicleId() {
  return vehicleId;
 }

 public Object getVehicleRegNp() {
  return vehicleRegNp;
 }

 public String getWarrantTerms() {
  return warrantTerms;
 }

 public String getWarranty() {
  return warranty;
 }

 public Integer getWorkDepartmentId() {
  return workDepartmentId;
 }

 /**
  * Setters assign directly with no check, so null or out-of-range values are stored as given. Gson
  * does not call setters when parsing, so logic added to any setter would not run on parsed
  * records.
  */
 public void setAccDep(Double accDep) {
  this.accDep = accDep;
 }

 public void setAccDepIt(Integer accDepIt) {
  this.accDepIt = accDepIt;
 }

 public void setAceFormNo(Float aceFormNo) {
  this.aceFormNo = aceFormNo;
 }

 public void setAcqisistionDate(String acqisistionDate) {
  this.acqisistionDate = acqisistionDate;
 }

 public void setAmcExpiry(String amcExpiry) {
  this.amcExpiry = amcExpiry;
 }

 public void setArea(Float area) {
  this.area = area;
 }

 public void setAssetGroupId(Integer assetGroupId) {
  this.assetGroupId = assetGroupId;
 }

 public void setAssetType(String assetType) {
  this.assetType = assetType;
 }

 public void setAssetValue(String assetValue) {
  this.assetValue = assetValue;
 }

 public void setAssetValueAct(String assetValueAct) {
  this.assetValueAct = assetValueAct;
 }

 public void setBarCode(String barCode) {
  this.barCode = barCode;
 }

 public void setBlockId(Integer blockId) {
  this.blockId = blockId;
 }

 public void setBreadth(Float breadth) {
  this.breadth = breadth;
 }

 public void setBua(Float bua) {
  this.bua = bua;
 }

 public void setCalibrationEndDate(String calibrationEndDate) {
  this.calibrationEndDate = calibrationEndDate;
 }

 public void setCalibrationFromDate(String calibrationFromDate) {
  this.calibrationFromDate = calibrationFromDate;
 }

 public void setCalibrationNeeded(String calibrationNeeded) {
  this.calibrationNeeded = calibrationNeeded;
 }

 public void setCategoryId(Integer categoryId) {
  this.categoryId = categoryId;
 }

 public void setCertifiedAdminCommittee(String certifiedAdminCommittee) {
  this.certifiedAdminCommittee = certifiedAdminCommittee;
 }

 public void setCertifiedTechnicalCommittee(String certifiedTechnicalCommittee) {
  this.certifiedTechnicalCommittee = certifiedTechnicalCommittee;
 }

 /**
  * Any object is accepted. On output Gson writes it by its runtime type, so a String becomes a
  * JSON string and a Double a JSON number.
  */
 public void setChassisNumber(Object chassisNumber) {
  this.chassisNumber = chassisNumber;
 }

 public void setCmcExpiry(String cmcExpiry) {
  this.cmcExpiry = cmcExpiry;
 }

 public void setColour(Object colour) {
  this.colour = colour;
 }

 public void setCompanyId(Integer companyId) {
  this.companyId = companyId;
 }

 public void setCopy(Float copy) {
  this.copy = copy;
 }

 public void setCostCenterId(Integer costCenterId) {
  this.costCenterId = costCenterId;
 }

 public void setCosts(String costs) {
  this.costs = costs;
 }

 public void setCrAccountId(Integer crAccountId) {
  this.crAccountId = crAccountId;
 }

 public void setCreatedAt(String createdAt) {
  this.createdAt = createdAt;
 }

 public void setCriticalityMoNo(String criticalityMoNo) {
  this.criticalityMoNo = criticalityMoNo;
 }

 public void setCriticalityType(String criticalityType) {
  this.criticalityType = criticalityType;
 }

 public void setCustodianId(Integer custodianId) {
  this.custodianId = custodianId;
 }

 public void setDateOfCondemn(String dateOfCondemn) {
  this.dateOfCondemn = dateOfCondemn;
 }

 /**
  * Storing null here makes Gson leave the deleted_at key out of its output, unless the Gson
  * instance enables serializeNulls.
  */
 public void setDeletedAt(Object deletedAt) {
  this.deletedAt = deletedAt;
 }

 public void setDepartmentId(Integer departmentId) {
  this.departmentId = departmentId;
 }

 public void setDepreciationGroupId(Integer depreciationGroupId) {
  this.depreciationGroupId = depreciationGroupId;
 }

 public void setDescription(String description) {
  this.description = description;
 }

 public void setDivisionId(Integer divisionId) {
  this.divisionId = divisionId;
 }

 public void setDocuments(String documents) {
  this.documents = documents;
 }

 public void setDrAccountId(Integer drAccountId) {
  this.drAccountId = drAccountId;
 }

 public void setDresets(String dresets) {
  this.dresets = dresets;
 }

 public void setEnableRtl(Float enableRtl) {
  this.enableRtl = enableRtl;
 }

 public void setEquipmentTypeName(String equipmentTypeName) {
  this.equipmentTypeName = equipmentTypeName;
 }

 public void setEst(Float est) {
  this.est = est;
 }

 public void setExpDate(String expDate) {
  this.expDate = expDate;
 }

 public void setFromDate(String fromDate) {
  this.fromDate = fromDate;
 }

 public void setGpsSimNo(String gpsSimNo) {
  this.gpsSimNo = gpsSimNo;
 }

 public void setHeight(Float height) {
  this.height = height;
 }

 public void setHypAmount(String hypAmount) {
  this.hypAmount = hypAmount;
 }

 public void setHypBank(String hypBank) {
  this.hypBank = hypBank;
 }

 /**
  * Nothing stops two records from being given the same id, since the class keeps no registry.
  */
 public void setId(Integer id) {
  this.id = id;
 }

 public void setInsPolicyNo(String insPolicyNo) {
  this.insPolicyNo = insPolicyNo;
 }

 public void setInstallationDate(String installationDate) {
  this.installationDate = installationDate;
 }

 public void setInsurancePolicyExpiry(String insurancePolicyExpiry) {
  this.insurancePolicyExpiry = insurancePolicyExpiry;
 }

 public void setIsCondemned(String isCondemned) {
  this.isCondemned = isCondemned;
 }

 /**
  * The value passes through unchanged here, but it is still bound by the Float precision limit
  * described for lastJvno.
  */
 public void setLastJvno(Float lastJvno) {
  this.lastJvno = lastJvno;
 }

 public void setLastProcessDate(String lastProcessDate) {
  this.lastProcessDate = lastProcessDate;
 }

 public void setLat(String lat) {
  this.lat = lat;
 }

 public void setLength(Float length) {
  this.length = length;
 }

 public void setLng(String lng) {
  this.lng = lng;
 }

 public void setLocDes(String locDes) {
  this.locDes = locDes;
 }

 public void setLocationId(Integer locationId) {
  this.locationId = locationId;
 }

 public void setLockKey1(Float lockKey1) {
  this.lockKey1 = lockKey1;
 }

 public void setLockKey2(Float lockKey2) {
  this.lockKey2 = lockKey2;
 }

 public void setLockKey3(Float lockKey3) {
  this.lockKey3 = lockKey3;
 }

 public void setLockKey4(Float lockKey4) {
  this.lockKey4 = lockKey4;
 }

 public void setMaintainedBy(String maintainedBy) {
  this.maintainedBy = maintainedBy;
 }

 public void setManufacturerId(Integer manufacturerId) {
  this.manufacturerId = manufacturerId;
 }

 public void setManufacturingYear(Integer manufacturingYear) {
  this.manufacturingYear = manufacturingYear;
 }

 public void setMfgEndSupport(String mfgEndSupport) {
  this.mfgEndSupport = mfgEndSupport;
 }

 public void setModelMake(String modelMake) {
  this.modelMake = modelMake;
 }

 public void setMultipleContracts(Float multipleContracts) {
  this.multipleContracts = multipleContracts;
 }

 public void setName(String name) {
  this.name = name;
 }

 public void setOwnerContact(String ownerContact) {
  this.ownerContact = ownerContact;
 }

 public void setOwnerName(String ownerName) {
  this.ownerName = ownerName;
 }

 public void setParentId(Integer parentId) {
  this.parentId = parentId;
 }

 public void setPmCaliDoneDate(String pmCaliDoneDate) {
  this.pmCaliDoneDate = pmCaliDoneDate;
 }

 public void setPmCaliDueDate(String pmCaliDueDate) {
  this.pmCaliDueDate = pmCaliDueDate;
 }

 public void setPolicyDate(String policyDate) {
  this.policyDate = policyDate;
 }

 public void setPrimaryAsset(Float primaryAsset) {
  this.primaryAsset = primaryAsset;
 }

 public void setPurchaseDate(String purchaseDate) {
  this.purchaseDate = purchaseDate;
 }

 public void setPurchaseJvno(String purchaseJvno) {
  this.purchaseJvno = purchaseJvno;
 }

 public void setPurchaseQuantity(Integer purchaseQuantity) {
  this.purchaseQuantity = purchaseQuantity;
 }

 public void setPurchaseValue(String purchaseValue) {
  this.purchaseValue = purchaseValue;
 }

 public void setPurchasedBy(Integer purchasedBy) {
  this.purchasedBy = purchasedBy;
 }

 public void setRef(String ref) {
  this.ref = ref;
 }

 public void setRentExpiry(String rentExpiry) {
  this.rentExpiry = rentExpiry;
 }

 public void setRentFeet(Float rentFeet) {
  this.rentFeet = rentFeet;
 }

 public void setRerw(Object rerw) {
  this.rerw = rerw;
 }

 /**
  * Any text, including an empty string, is stored and later written out as is.
  */
 public void setResidualValue(String residualValue) {
  this.residualValue = residualValue;
 }

 public void setRevalueDate(String revalueDate) {
  this.revalueDate = revalueDate;
 }

 public void setRfId(String rfId) {
  this.rfId = rfId;
 }

 public void setRfc(String rfc) {
  this.rfc = rfc;
 }

 public void setSaleDeleteDate(String saleDeleteDate) {
  this.saleDeleteDate = saleDeleteDate;
 }

 public void setSalesValue(String salesValue) {
  this.salesValue = salesValue;
 }

 public void setSectionId(Integer sectionId) {
  this.sectionId = sectionId;
 }

 public void setSerialNo(String serialNo) {
  this.serialNo = serialNo;
 }

 public void setSetMasterId(Object setMasterId) {
  this.setMasterId = setMasterId;
 }

 public void setSlug(String slug) {
  this.slug = slug;
 }

 public void setStatus(String status) {
  this.status = status;
 }

 public void setStatusInfo(String statusInfo) {
  this.statusInfo = statusInfo;
 }

 public void setSubcategoryId(Integer subcategoryId) {
  this.subcategoryId = subcategoryId;
 }

 public void setSubcostCenterId(Integer subcostCenterId) {
  this.subcostCenterId = subcostCenterId;
 }

 public void setSublocationId(Integer sublocationId) {
  this.sublocationId = sublocationId;
 }

 public void setSupplierId(Integer supplierId) {
  this.supplierId = supplierId;
 }

 public void setToDate(String toDate) {
  this.toDate = toDate;
 }

 /**
  * Accepts any object, so a later reader cannot rely on a fixed type even for records built in
  * code.
  */
 public void setTonnage(Object tonnage) {
  this.tonnage = tonnage;
 }

 public void setTransDate(String transDate) {
  this.transDate = transDate;
 }

 public void setTransferOld(Object transferOld) {
  this.transferOld = transferOld;
 }

 public void setUpdatedAt(String updatedAt) {
  this.updatedAt = updatedAt;
 }

 public void setUsedBy(String usedBy) {
  this.usedBy = usedBy;
 }

 public void setUserId(Integer userId) {
  this.userId = userId;
 }

 public void setUtilityMasterId(Integer utilityMasterId) {
  this.utilityMasterId = utilityMasterId;
 }

 public void setUtilityParentId(Integer utilityParentId) {
  this.utilityParentId = utilityParentId;
 }

 public void setUtilityType(String utilityType) {
  this.utilityType = utilityType;
 }

 public void setVehicleId(Integer vehicleId) {
  this.vehicleId = vehicleId;
 }

 /**
  * The stored object is kept by reference, and changing it afterwards also changes what this
  * record later serializes.
  */
 public void setVehicleRegNp(Object vehicleRegNp) {
  this.vehicleRegNp = vehicleRegNp;
 }

 public void setWarrantTerms(String warrantTerms) {
  this.warrantTerms = warrantTerms;
 }

 public void setWarranty(String warranty) {
  this.warranty = warranty;
 }

 /**
  * Stores the id independently of departmentId, and neither setter updates the other.
  */
 public void setWorkDepartmentId(Integer workDepartmentId) {
  this.workDepartmentId = workDepartmentId;
 }
}
