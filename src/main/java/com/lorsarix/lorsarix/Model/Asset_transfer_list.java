/*
 * Holds one flat record of about a hundred and fifty properties that Gson maps to and from a JSON
 * object, one field per key named in each @SerializedName. There is no logic beyond plain
 * accessors, so every value is whatever Gson read from the JSON or whatever a caller last set,
 * with no validation or defaulting in between. Integer fields stay null when their key is absent
 * or null. String fields keep text exactly as received, including dates and amounts. Object fields
 * receive Gson's generic types, so callers must check the runtime type before using them. Nothing
 * is shared between instances, and accessors may be called in any order.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the compiler adds a public no-argument one, which is what Gson
 * uses to build instances; every field therefore starts as null until Gson or a setter fills it.
 */
public class Asset_transfer_list {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * These three are plain text. Gson's String adapter also accepts a JSON number or boolean,
     * storing its text form, so a numeric ref such as 42 arrives as "42".
     */
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * This group through subcategoryId uses boxed Integer, so a missing or null key leaves null
     * rather than 0. A JSON value with a fraction, such as 3.5, or non-numeric text makes Gson
     * throw JsonSyntaxException, which fails the whole object, not just this field.
     */
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("division_id")
    @Expose
    private Integer divisionId;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("sublocation_id")
    @Expose
    private Integer sublocationId;
    @SerializedName("department_id")
    @Expose
    private Integer departmentId;
    @SerializedName("subclass_id")
    @Expose
    private Integer subclassId;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    @SerializedName("cost_center_id")
    @Expose
    private Integer costCenterId;
    @SerializedName("subcost_center_id")
    @Expose
    private Integer subcostCenterId;
    @SerializedName("block_id")
    @Expose
    private Integer blockId;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("subcategory_id")
    @Expose
    private Integer subcategoryId;
    /**
     * This is an Integer with the same null and parse rules as the id group above, so compare it
     * with equals() rather than ==.
     */
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;
    /**
     * Owner name and contact are free text with no format checking; either may be null or empty,
     * and callers displaying them should handle both.
     */
    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("owner_contact")
    @Expose
    private String ownerContact;
    /**
     * locDes is kept as received; the code does not derive or check it against locationId.
     */
    @SerializedName("loc_des")
    @Expose
    private String locDes;
    /**
     * This is an Integer; it is null when the key is absent, so unboxing it into an int without a
     * check throws NullPointerException.
     */
    @SerializedName("manufacturer_id")
    @Expose
    private Integer manufacturerId;
    @SerializedName("model_make")
    @Expose
    private String modelMake;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    /**
     * The value is kept as a raw string, so any test on it must use equals() with the exact text
     * the JSON carries, including case.
     */
    @SerializedName("asset_type")
    @Expose
    private String assetType;
    @SerializedName("asset_group_id")
    @Expose
    private Integer assetGroupId;
    /**
     * dresets is stored as a String with no further handling in this class.
     */
    @SerializedName("dresets")
    @Expose
    private String dresets;
    /**
     * The bar code is text, so leading zeros survive; an all-digit code like "00123" would lose
     * them if the type were changed to a number.
     */
    @SerializedName("bar_code")
    @Expose
    private String barCode;
    /**
     * This is an Integer and may be null; arithmetic on it needs a null check first.
     */
    @SerializedName("copy")
    @Expose
    private Integer copy;
    /**
     * The JSON key is spelled acqisistion_date, and the annotation must keep that exact spelling
     * to keep matching. Like every date here, it is an unparsed String, so ordering by compareTo
     * is lexical and only chronological if the text uses a fixed-width year-first layout.
     */
    @SerializedName("acqisistion_date")
    @Expose
    private String acqisistionDate;
    @SerializedName("revalue_date")
    @Expose
    private String revalueDate;
    @SerializedName("last_process_date")
    @Expose
    private String lastProcessDate;
    /**
     * est is an Integer; the usual boxed rules apply, with null on absence and a parse failure on
     * fractions.
     */
    @SerializedName("est")
    @Expose
    private Integer est;
    /**
     * Warranty and the expiry and period dates below are unparsed strings, so comparing them with
     * today requires parsing with a date formatter that matches the received layout.
     */
    @SerializedName("warranty")
    @Expose
    private String warranty;
    @SerializedName("exp_date")
    @Expose
    private String expDate;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    /**
     * purchaseJvno is a String while lastJvno further down is an Integer, so the two cannot be
     * compared directly; a numeric comparison needs Integer.parseInt on this one, which throws if
     * the text is not a whole number.
     */
    @SerializedName("purchase_jvno")
    @Expose
    private String purchaseJvno;
    /**
     * Supplier and user ids follow the boxed Integer rules, and either may be null independently.
     */
    @SerializedName("supplier_id")
    @Expose
    private Integer supplierId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * This is an Integer quantity; a JSON value like 2.0 still fails Gson's integer parsing.
     */
    @SerializedName("purchase_quantity")
    @Expose
    private Integer purchaseQuantity;
    @SerializedName("purchase_date")
    @Expose
    private String purchaseDate;
    /**
     * The monetary values here and below are Strings, so arithmetic needs parsing first, for
     * example new BigDecimal("1500.50"). If the JSON carries a bare number such as 1500.5, Gson
     * stores the text "1500.5", and summing two such fields without parsing would concatenate
     * them.
     */
    @SerializedName("purchase_value")
    @Expose
    private String purchaseValue;
    @SerializedName("asset_value")
    @Expose
    private String assetValue;
    @SerializedName("residual_value")
    @Expose
    private String residualValue;
    /**
     * This date is text and may be null, so any null test must happen before parsing.
     */
    @SerializedName("sale_delete_date")
    @Expose
    private String saleDeleteDate;
    @SerializedName("sales_value")
    @Expose
    private String salesValue;
    /**
     * Status and statusInfo are raw text, so branch on them with equals(), which also avoids a
     * NullPointerException when the literal is on the left.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_info")
    @Expose
    private String statusInfo;
    /**
     * This opening accumulated figure is a String, with the same parse-before-math rule as the
     * purchase values.
     */
    @SerializedName("acc_dep_opening")
    @Expose
    private String accDepOpening;
    /**
     * The depreciation group and the credit and debit account ids are independent nullable
     * Integers; nothing here ties them together.
     */
    @SerializedName("depreciation_group_id")
    @Expose
    private Integer depreciationGroupId;
    @SerializedName("cr_account_id")
    @Expose
    private Integer crAccountId;
    @SerializedName("dr_account_id")
    @Expose
    private Integer drAccountId;
    /**
     * createdBy is an Integer, while createdAt and updatedAt below are Strings holding whatever
     * timestamp text arrived.
     */
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * assetValueAct, accDep and accDepIt are text amounts, kept alongside assetValue with no
     * relation computed between them.
     */
    @SerializedName("asset_value_act")
    @Expose
    private String assetValueAct;
    @SerializedName("acc_dep")
    @Expose
    private String accDep;
    @SerializedName("acc_dep_it")
    @Expose
    private String accDepIt;
    /**
     * This is numeric, unlike purchaseJvno; a quoted JSON value such as "17" is still accepted by
     * Gson's integer adapter, but "JV17" throws.
     */
    @SerializedName("last_jvno")
    @Expose
    private Integer lastJvno;
    /**
     * This work department id is separate from departmentId above; the class never reconciles
     * them.
     */
    @SerializedName("work_department_id")
    @Expose
    private Integer workDepartmentId;
    /**
     * This is an Integer, so an area with decimals, such as 120.5, fails deserialization rather
     * than being truncated.
     */
    @SerializedName("area")
    @Expose
    private Integer area;
    /**
     * purchasedBy is an Integer, while usedBy and maintainedBy below are Strings, so they need
     * different comparisons.
     */
    @SerializedName("purchased_by")
    @Expose
    private Integer purchasedBy;
    @SerializedName("used_by")
    @Expose
    private String usedBy;
    @SerializedName("maintained_by")
    @Expose
    private String maintainedBy;
    /**
     * rentFeet is an Integer and may be null.
     */
    @SerializedName("rent_feet")
    @Expose
    private Integer rentFeet;
    /**
     * The parent id is nullable; a null here and a missing key look the same after parsing.
     */
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    /**
     * lockKey4, lockKey3 and lockKey2 are Integers, but lockKey1 further down is an Object, so
     * code that treats the four keys alike must cast or convert lockKey1 separately.
     */
    @SerializedName("lock_key4")
    @Expose
    private Integer lockKey4;
    @SerializedName("lock_key3")
    @Expose
    private Integer lockKey3;
    @SerializedName("lock_key2")
    @Expose
    private Integer lockKey2;
    /**
     * For Object-typed fields, Gson picks the runtime type from the JSON. A number becomes a
     * Double, so 5 arrives as 5.0; text becomes a String, true or false becomes a Boolean, an
     * array becomes a List, an object becomes a Map, and null stays null. Check with instanceof
     * before casting.
     */
    @SerializedName("utility_parent_id")
    @Expose
    private Object utilityParentId;
    @SerializedName("set_master_id")
    @Expose
    private Object setMasterId;
    /**
     * vehicleId is an Integer, while vehicleRegNp below is an Object, so the two follow different
     * null and type rules.
     */
    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;
    @SerializedName("vehicle_reg_np")
    @Expose
    private Object vehicleRegNp;
    @SerializedName("utility_type")
    @Expose
    private Object utilityType;
    @SerializedName("utility_master_id")
    @Expose
    private Object utilityMasterId;
    /**
     * This opening figure is text, with the same parse-before-math rule as the other amount
     * strings.
     */
    @SerializedName("acc_dep_it_opening")
    @Expose
    private String accDepItOpening;
    /**
     * bua is an Integer and follows the boxed null and parse rules.
     */
    @SerializedName("bua")
    @Expose
    private Integer bua;
    /**
     * warrantTerms is free text kept as received.
     */
    @SerializedName("warrant_terms")
    @Expose
    private String warrantTerms;
    /**
     * lat and lng are Objects, so a numeric coordinate arrives as a Double, and a quoted one as a
     * String. Converting with Double.parseDouble(String.valueOf(lat)) handles both, but a null
     * produces "null" and then throws NumberFormatException.
     */
    @SerializedName("lat")
    @Expose
    private Object lat;
    @SerializedName("lng")
    @Expose
    private Object lng;
    /**
     * A JSON array here becomes a List and an object becomes a Map, so iterating requires checking
     * which one arrived.
     */
    @SerializedName("images")
    @Expose
    private Object images;
    /**
     * name is plain text and is independent of description; neither is derived from the other.
     */
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * As an Object, a numeric year such as 2019 arrives as the Double 2019.0, so String.valueOf
     * gives "2019.0"; use ((Number) value).intValue() to get 2019.
     */
    @SerializedName("manufacturing_year")
    @Expose
    private Object manufacturingYear;
    /**
     * These end-of-support and rent-expiry dates are unparsed Strings, while amcExpiry between
     * them is an Object.
     */
    @SerializedName("mfg_end_support")
    @Expose
    private String mfgEndSupport;
    @SerializedName("amc_expiry")
    @Expose
    private Object amcExpiry;
    @SerializedName("rent_expiry")
    @Expose
    private String rentExpiry;
    /**
     * The hardware details here and below are Objects and may hold a String, a Double or null
     * depending on the JSON.
     */
    @SerializedName("hdd_type")
    @Expose
    private Object hddType;
    @SerializedName("hdd_capacity")
    @Expose
    private Object hddCapacity;
    /**
     * rfc is stored as a String with no further handling here.
     */
    @SerializedName("rfc")
    @Expose
    private String rfc;
    @SerializedName("architecture")
    @Expose
    private Object architecture;
    @SerializedName("ram")
    @Expose
    private Object ram;
    @SerializedName("host_name")
    @Expose
    private Object hostName;
    @SerializedName("mac_address")
    @Expose
    private Object macAddress;
    @SerializedName("processor")
    @Expose
    private Object processor;
    @SerializedName("rf_id")
    @Expose
    private Object rfId;
    /**
     * The two additional columns are Objects with no fixed type; callers must inspect them before
     * use.
     */
    @SerializedName("addl_col1")
    @Expose
    private Object addlCol1;
    @SerializedName("addl_col2")
    @Expose
    private Object addlCol2;
    @SerializedName("tonnage")
    @Expose
    private Object tonnage;
    /**
     * equipmentTypeName is a String, unlike most of the neighbouring equipment fields, which are
     * Objects.
     */
    @SerializedName("equipment_type_name")
    @Expose
    private String equipmentTypeName;
    @SerializedName("customer_name")
    @Expose
    private Object customerName;
    /**
     * length, breadth and height are Objects, so numeric values arrive as Doubles and need a
     * Number cast before arithmetic.
     */
    @SerializedName("length")
    @Expose
    private Object length;
    @SerializedName("ip_address")
    @Expose
    private Object ipAddress;
    @SerializedName("os")
    @Expose
    private Object os;
    @SerializedName("equipment_function")
    @Expose
    private Object equipmentFunction;
    /**
     * This is a String, not a boolean, so a JSON true arrives as "true" and a JSON 1 arrives as
     * "1". Testing it needs equals() against the exact text the server sends.
     */
    @SerializedName("is_condemned")
    @Expose
    private String isCondemned;
    /**
     * The condemn date is an Object, unlike most dates here, so it may arrive as a String or a
     * Double.
     */
    @SerializedName("date_of_condemn")
    @Expose
    private Object dateOfCondemn;
    @SerializedName("customer_contact")
    @Expose
    private Object customerContact;
    @SerializedName("breadth")
    @Expose
    private Object breadth;
    /**
     * invoiceNumber is an Object while invoiceDate further down is a String, so the two need
     * different handling.
     */
    @SerializedName("invoice_number")
    @Expose
    private Object invoiceNumber;
    @SerializedName("colour")
    @Expose
    private Object colour;
    @SerializedName("height")
    @Expose
    private Object height;
    @SerializedName("chassis_number")
    @Expose
    private Object chassisNumber;
    /**
     * calibrationNeeded is text, with the same equals-based test as isCondemned; the from and end
     * dates below are unparsed Strings.
     */
    @SerializedName("calibration_needed")
    @Expose
    private String calibrationNeeded;
    @SerializedName("calibration_from_date")
    @Expose
    private String calibrationFromDate;
    @SerializedName("calibration_end_date")
    @Expose
    private String calibrationEndDate;
    /**
     * The purchase order number and date are Objects; a numeric number arrives as a Double and
     * prints with a trailing ".0".
     */
    @SerializedName("po_number")
    @Expose
    private Object poNumber;
    @SerializedName("po_date")
    @Expose
    private Object poDate;
    /**
     * The risk, maintenance and code fields here are untyped Objects kept exactly as Gson produced
     * them.
     */
    @SerializedName("physical_risk")
    @Expose
    private Object physicalRisk;
    @SerializedName("maintenance_requirement")
    @Expose
    private Object maintenanceRequirement;
    @SerializedName("rerw")
    @Expose
    private Object rerw;
    @SerializedName("equipment_mgmt_code")
    @Expose
    private Object equipmentMgmtCode;
    @SerializedName("cmc_expiry")
    @Expose
    private Object cmcExpiry;
    /**
     * These are boxed Integers. Comparing two of them with == tests identity and is only reliable
     * within the Integer cache range of -128 to 127, so use equals() or unbox after a null check.
     */
    @SerializedName("primary_asset")
    @Expose
    private Integer primaryAsset;
    @SerializedName("enable_rtl")
    @Expose
    private Integer enableRtl;
    /**
     * The hypothecation bank is text, and its amount is a String that needs parsing before
     * arithmetic.
     */
    @SerializedName("hyp_bank")
    @Expose
    private String hypBank;
    @SerializedName("hyp_amount")
    @Expose
    private String hypAmount;
    /**
     * The installation date and the two committee fields are text kept as received.
     */
    @SerializedName("installation_date")
    @Expose
    private String installationDate;
    @SerializedName("certified_technical_committee")
    @Expose
    private String certifiedTechnicalCommittee;
    @SerializedName("certified_admin_committee")
    @Expose
    private String certifiedAdminCommittee;
    /**
     * aceFormNo is an Integer, so a form number with letters or leading zeros would fail to parse
     * or lose its zeros.
     */
    @SerializedName("ace_form_no")
    @Expose
    private Integer aceFormNo;
    /**
     * The insurance and calibration dates here are unparsed Strings, and none is checked against
     * another.
     */
    @SerializedName("insurance_policy_expiry")
    @Expose
    private String insurancePolicyExpiry;
    @SerializedName("pm_cali_due_date")
    @Expose
    private String pmCaliDueDate;
    @SerializedName("pm_cali_done_date")
    @Expose
    private String pmCaliDoneDate;
    /**
     * The policy number and GPS SIM number are Strings, so leading zeros and symbols survive.
     */
    @SerializedName("ins_policy_no")
    @Expose
    private String insPolicyNo;
    @SerializedName("policy_date")
    @Expose
    private String policyDate;
    @SerializedName("gps_sim_no")
    @Expose
    private String gpsSimNo;
    /**
     * This is an Integer; the class attaches no meaning to its value.
     */
    @SerializedName("multiple_contracts")
    @Expose
    private Integer multipleContracts;
    /**
     * costs is a String even though it sounds numeric; parse it before any calculation.
     */
    @SerializedName("costs")
    @Expose
    private String costs;
    @SerializedName("invoice_date")
    @Expose
    private String invoiceDate;
    /**
     * The criticality fields are free text with no validation.
     */
    @SerializedName("criticality_type")
    @Expose
    private String criticalityType;
    @SerializedName("criticality_mo_no")
    @Expose
    private String criticalityMoNo;
    /**
     * transferOld is an Object and may be a Map, List, String, Double, Boolean or null.
     */
    @SerializedName("transfer_old")
    @Expose
    private Object transferOld;
    @SerializedName("lock_key1")
    @Expose
    private Object lockKey1;
    /**
     * deletedAt is an Object, so a non-null value may be a String or another JSON type; test it
     * for null rather than for a particular type.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * transDate is the last field and, like the other dates, is an unparsed String that may be
     * null.
     */
    @SerializedName("trans_date")
    @Expose
    private String transDate;

    /**
     * This returns null when the JSON had no id, so assigning it to an int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * The setter stores the value with no check and accepts null. When serializing, Gson leaves
     * null fields out of the output unless the Gson instance was built with serializeNulls().
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the text exactly as stored, or null.
     */
    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getSublocationId() {
        return sublocationId;
    }

    public void setSublocationId(Integer sublocationId) {
        this.sublocationId = sublocationId;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public Integer getSubclassId() {
        return subclassId;
    }

    public void setSubclassId(Integer subclassId) {
        this.subclassId = subclassId;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(Integer costCenterId) {
        this.costCenterId = costCenterId;
    }

    public Integer getSubcostCenterId() {
        return subcostCenterId;
    }

    public void setSubcostCenterId(Integer subcostCenterId) {
        this.subcostCenterId = subcostCenterId;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public void setBlockId(Integer blockId) {
        this.blockId = blockId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(Integer subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public void setCustodianId(Integer custodianId) {
        this.custodianId = custodianId;
    }

    /**
     * Returns the stored name or null; no trimming is applied.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerContact() {
        return ownerContact;
    }

    public void setOwnerContact(String ownerContact) {
        this.ownerContact = ownerContact;
    }

    public String getLocDes() {
        return locDes;
    }

    public void setLocDes(String locDes) {
        this.locDes = locDes;
    }

    public Integer getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(Integer manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    /**
     * Getters for String fields return the stored reference unchanged, so an empty string and null
     * remain distinct.
     */
    public String getModelMake() {
        return modelMake;
    }

    public void setModelMake(String modelMake) {
        this.modelMake = modelMake;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public Integer getAssetGroupId() {
        return assetGroupId;
    }

    public void setAssetGroupId(Integer assetGroupId) {
        this.assetGroupId = assetGroupId;
    }

    public String getDresets() {
        return dresets;
    }

    public void setDresets(String dresets) {
        this.dresets = dresets;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Integer getCopy() {
        return copy;
    }

    public void setCopy(Integer copy) {
        this.copy = copy;
    }

    /**
     * The method name keeps the same spelling as the field and JSON key, so any code calling it
     * must use that spelling.
     */
    public String getAcqisistionDate() {
        return acqisistionDate;
    }

    public void setAcqisistionDate(String acqisistionDate) {
        this.acqisistionDate = acqisistionDate;
    }

    public String getRevalueDate() {
        return revalueDate;
    }

    public void setRevalueDate(String revalueDate) {
        this.revalueDate = revalueDate;
    }

    public String getLastProcessDate() {
        return lastProcessDate;
    }

    public void setLastProcessDate(String lastProcessDate) {
        this.lastProcessDate = lastProcessDate;
    }

    public Integer getEst() {
        return est;
    }

    public void setEst(Integer est) {
        this.est = est;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getPurchaseJvno() {
        return purchaseJvno;
    }

    public void setPurchaseJvno(String purchaseJvno) {
        this.purchaseJvno = purchaseJvno;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public void setPurchaseQuantity(Integer purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * Returns the raw amount text; for example, new BigDecimal(getPurchaseValue()) throws
     * NullPointerException if the value is null and NumberFormatException if the text is not
     * numeric.
     */
    public String getPurchaseValue() {
        return purchaseValue;
    }

    public void setPurchaseValue(String purchaseValue) {
        this.purchaseValue = purchaseValue;
    }

    public String getAssetValue() {
        return assetValue;
    }

    public void setAssetValue(String assetValue) {
        this.assetValue = assetValue;
    }

    public String getResidualValue() {
        return residualValue;
    }

    public void setResidualValue(String residualValue) {
        this.residualValue = residualValue;
    }

    public String getSaleDeleteDate() {
        return saleDeleteDate;
    }

    public void setSaleDeleteDate(String saleDeleteDate) {
        this.saleDeleteDate = saleDeleteDate;
    }

    public String getSalesValue() {
        return salesValue;
    }

    public void setSalesValue(String salesValue) {
        this.salesValue = salesValue;
    }

    /**
     * Returns the raw status text; compare it with "x".equals(getStatus()) so that a null status
     * yields false instead of throwing.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getAccDepOpening() {
        return accDepOpening;
    }

    public void setAccDepOpening(String accDepOpening) {
        this.accDepOpening = accDepOpening;
    }

    public Integer getDepreciationGroupId() {
        return depreciationGroupId;
    }

    public void setDepreciationGroupId(Integer depreciationGroupId) {
        this.depreciationGroupId = depreciationGroupId;
    }

    public Integer getCrAccountId() {
        return crAccountId;
    }

    public void setCrAccountId(Integer crAccountId) {
        this.crAccountId = crAccountId;
    }

    public Integer getDrAccountId() {
        return drAccountId;
    }

    public void setDrAccountId(Integer drAccountId) {
        this.drAccountId = drAccountId;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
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

    public String getAssetValueAct() {
        return assetValueAct;
    }

    public void setAssetValueAct(String assetValueAct) {
        this.assetValueAct = assetValueAct;
    }

    public String getAccDep() {
        return accDep;
    }

    public void setAccDep(String accDep) {
        this.accDep = accDep;
    }

    public String getAccDepItOpening() {
        return accDepItOpening;
    }

    public void setAccDepItOpening(String accDepItOpening) {
        this.accDepItOpening = accDepItOpening;
    }

    public String getAccDepIt() {
        return accDepIt;
    }

    public void setAccDepIt(String accDepIt) {
        this.accDepIt = accDepIt;
    }

    /**
     * Returns a boxed Integer that may be null, unlike getPurchaseJvno, which returns text.
     */
    public Integer getLastJvno() {
        return lastJvno;
    }

    public void setLastJvno(Integer lastJvno) {
        this.lastJvno = lastJvno;
    }

    public Integer getWorkDepartmentId() {
        return workDepartmentId;
    }

    public void setWorkDepartmentId(Integer workDepartmentId) {
        this.workDepartmentId = workDepartmentId;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public Integer getPurchasedBy() {
        return purchasedBy;
    }

    public void setPurchasedBy(Integer purchasedBy) {
        this.purchasedBy = purchasedBy;
    }

    public String getUsedBy() {
        return usedBy;
    }

    public void setUsedBy(String usedBy) {
        this.usedBy = usedBy;
    }

    public String getMaintainedBy() {
        return maintainedBy;
    }

    public void setMaintainedBy(String maintainedBy) {
        this.maintainedBy = maintainedBy;
    }

    public Integer getRentFeet() {
        return rentFeet;
    }

    public void setRentFeet(Integer rentFeet) {
        this.rentFeet = rentFeet;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getLockKey4() {
        return lockKey4;
    }

    public void setLockKey4(Integer lockKey4) {
        this.lockKey4 = lockKey4;
    }

    public Integer getLockKey3() {
        return lockKey3;
    }

    public void setLockKey3(Integer lockKey3) {
        this.lockKey3 = lockKey3;
    }

    public Integer getLockKey2() {
        return lockKey2;
    }

    public void setLockKey2(Integer lockKey2) {
        this.lockKey2 = lockKey2;
    }

    /**
     * Returns an Object whose runtime type depends on the JSON, so cast it only after an
     * instanceof check.
     */
    public Object getUtilityParentId() {
        return utilityParentId;
    }

    public void setUtilityParentId(Object utilityParentId) {
        this.utilityParentId = utilityParentId;
    }

    public Object getSetMasterId() {
        return setMasterId;
    }

    public void setSetMasterId(Object setMasterId) {
        this.setMasterId = setMasterId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Object getVehicleRegNp() {
        return vehicleRegNp;
    }

    public void setVehicleRegNp(Object vehicleRegNp) {
        this.vehicleRegNp = vehicleRegNp;
    }

    public Object getUtilityType() {
        return utilityType;
    }

    public void setUtilityType(Object utilityType) {
        this.utilityType = utilityType;
    }

    public Object getUtilityMasterId() {
        return utilityMasterId;
    }

    public void setUtilityMasterId(Object utilityMasterId) {
        this.utilityMasterId = utilityMasterId;
    }

    public Integer getBua() {
        return bua;
    }

    public void setBua(Integer bua) {
        this.bua = bua;
    }

    public String getWarrantTerms() {
        return warrantTerms;
    }

    public void setWarrantTerms(String warrantTerms) {
        this.warrantTerms = warrantTerms;
    }

    /**
     * The runtime type is usually Double or String; for example, JSON 12.97 yields Double 12.97,
     * while "12.97" yields the String "12.97".
     */
    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public Object getLng() {
        return lng;
    }

    public void setLng(Object lng) {
        this.lng = lng;
    }

    /**
     * The caller must check whether the result is a List or a Map before iterating it.
     */
    public Object getImages() {
        return images;
    }

    public void setImages(Object images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a Double for a numeric year, so ((Number) getManufacturingYear()).intValue() turns
     * 2019.0 into 2019, after a null and type check.
     */
    public Object getManufacturingYear() {
        return manufacturingYear;
    }

    public void setManufacturingYear(Object manufacturingYear) {
        this.manufacturingYear = manufacturingYear;
    }

    public String getMfgEndSupport() {
        return mfgEndSupport;
    }

    public void setMfgEndSupport(String mfgEndSupport) {
        this.mfgEndSupport = mfgEndSupport;
    }

    public Object getAmcExpiry() {
        return amcExpiry;
    }

    public void setAmcExpiry(Object amcExpiry) {
        this.amcExpiry = amcExpiry;
    }

    public String getRentExpiry() {
        return rentExpiry;
    }

    public void setRentExpiry(String rentExpiry) {
        this.rentExpiry = rentExpiry;
    }

    public Object getHddType() {
        return hddType;
    }

    public void setHddType(Object hddType) {
        this.hddType = hddType;
    }

    public Object getHddCapacity() {
        return hddCapacity;
    }

    public void setHddCapacity(Object hddCapacity) {
        this.hddCapacity = hddCapacity;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public Object getArchitecture() {
        return architecture;
    }

    public void setArchitecture(Object architecture) {
        this.architecture = architecture;
    }

    public Object getRam() {
        return ram;
    }

    public void setRam(Object ram) {
        this.ram = ram;
    }

    public Object getHostName() {
        return hostName;
    }

    public void setHostName(Object hostName) {
        this.hostName = hostName;
    }

    public Object getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(Object macAddress) {
        this.macAddress = macAddress;
    }

    public Object getProcessor() {
        return processor;
    }

    public void setProcessor(Object processor) {
        this.processor = processor;
    }

    public Object getRfId() {
        return rfId;
    }

    public void setRfId(Object rfId) {
        this.rfId = rfId;
    }

    public Object getAddlCol1() {
        return addlCol1;
    }

    public void setAddlCol1(Object addlCol1) {
        this.addlCol1 = addlCol1;
    }

    public Object getAddlCol2() {
        return addlCol2;
    }

    public void setAddlCol2(Object addlCol2) {
        this.addlCol2 = addlCol2;
    }

    public Object getTonnage() {
        return tonnage;
    }

    public void setTonnage(Object tonnage) {
        this.tonnage = tonnage;
    }

    public String getEquipmentTypeName() {
        return equipmentTypeName;
    }

    public void setEquipmentTypeName(String equipmentTypeName) {
        this.equipmentTypeName = equipmentTypeName;
    }

    public Object getCustomerName() {
        return customerName;
    }

    public void setCustomerName(Object customerName) {
        this.customerName = customerName;
    }

    public Object getLength() {
        return length;
    }

    public void setLength(Object length) {
        this.length = length;
    }

    public Object getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(Object ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Object getOs() {
        return os;
    }

    public void setOs(Object os) {
        this.os = os;
    }

    public Object getEquipmentFunction() {
        return equipmentFunction;
    }

    public void setEquipmentFunction(Object equipmentFunction) {
        this.equipmentFunction = equipmentFunction;
    }

    /**
     * Returns text rather than a boolean, so callers decide which strings count as condemned; this
     * class interprets nothing.
     */
    public String getIsCondemned() {
        return isCondemned;
    }

    public void setIsCondemned(String isCondemned) {
        this.isCondemned = isCondemned;
    }

    public Object getDateOfCondemn() {
        return dateOfCondemn;
    }

    public void setDateOfCondemn(Object dateOfCondemn) {
        this.dateOfCondemn = dateOfCondemn;
    }

    public Object getCustomerContact() {
        return customerContact;
    }

    public void setCustomerContact(Object customerContact) {
        this.customerContact = customerContact;
    }

    public Object getBreadth() {
        return breadth;
    }

    public void setBreadth(Object breadth) {
        this.breadth = breadth;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Object getColour() {
        return colour;
    }

    public void setColour(Object colour) {
        this.colour = colour;
    }

    public Object getHeight() {
        return height;
    }

    public void setHeight(Object height) {
        this.height = height;
    }

    public Object getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(Object chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getCalibrationNeeded() {
        return calibrationNeeded;
    }

    public void setCalibrationNeeded(String calibrationNeeded) {
        this.calibrationNeeded = calibrationNeeded;
    }

    public String getCalibrationFromDate() {
        return calibrationFromDate;
    }

    public void setCalibrationFromDate(String calibrationFromDate) {
        this.calibrationFromDate = calibrationFromDate;
    }

    public String getCalibrationEndDate() {
        return calibrationEndDate;
    }

    public void setCalibrationEndDate(String calibrationEndDate) {
        this.calibrationEndDate = calibrationEndDate;
    }

    public Object getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(Object poNumber) {
        this.poNumber = poNumber;
    }

    public Object getPoDate() {
        return poDate;
    }

    public void setPoDate(Object poDate) {
        this.poDate = poDate;
    }

    public Object getPhysicalRisk() {
        return physicalRisk;
    }

    public void setPhysicalRisk(Object physicalRisk) {
        this.physicalRisk = physicalRisk;
    }

    public Object getMaintenanceRequirement() {
        return maintenanceRequirement;
    }

    public void setMaintenanceRequirement(Object maintenanceRequirement) {
        this.maintenanceRequirement = maintenanceRequirement;
    }

    public Object getRerw() {
        return rerw;
    }

    public void setRerw(Object rerw) {
        this.rerw = rerw;
    }

    public Object getEquipmentMgmtCode() {
        return equipmentMgmtCode;
    }

    public void setEquipmentMgmtCode(Object equipmentMgmtCode) {
        this.equipmentMgmtCode = equipmentMgmtCode;
    }

    public Object getCmcExpiry() {
        return cmcExpiry;
    }

    public void setCmcExpiry(Object cmcExpiry) {
        this.cmcExpiry = cmcExpiry;
    }

    /**
     * Returns a boxed value; use equals() for comparisons, because == on Integers above 127
     * compares references.
     */
    public Integer getPrimaryAsset() {
        return primaryAsset;
    }

    public void setPrimaryAsset(Integer primaryAsset) {
        this.primaryAsset = primaryAsset;
    }

    public Integer getEnableRtl() {
        return enableRtl;
    }

    public void setEnableRtl(Integer enableRtl) {
        this.enableRtl = enableRtl;
    }

    public String getHypBank() {
        return hypBank;
    }

    public void setHypBank(String hypBank) {
        this.hypBank = hypBank;
    }

    public String getHypAmount() {
        return hypAmount;
    }

    public void setHypAmount(String hypAmount) {
        this.hypAmount = hypAmount;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public String getCertifiedTechnicalCommittee() {
        return certifiedTechnicalCommittee;
    }

    public void setCertifiedTechnicalCommittee(String certifiedTechnicalCommittee) {
        this.certifiedTechnicalCommittee = certifiedTechnicalCommittee;
    }

    public String getCertifiedAdminCommittee() {
        return certifiedAdminCommittee;
    }

    public void setCertifiedAdminCommittee(String certifiedAdminCommittee) {
        this.certifiedAdminCommittee = certifiedAdminCommittee;
    }

    public Integer getAceFormNo() {
        return aceFormNo;
    }

    public void setAceFormNo(Integer aceFormNo) {
        this.aceFormNo = aceFormNo;
    }

    public String getInsurancePolicyExpiry() {
        return insurancePolicyExpiry;
    }

    public void setInsurancePolicyExpiry(String insurancePolicyExpiry) {
        this.insurancePolicyExpiry = insurancePolicyExpiry;
    }

    public String getPmCaliDueDate() {
        return pmCaliDueDate;
    }

    public void setPmCaliDueDate(String pmCaliDueDate) {
        this.pmCaliDueDate = pmCaliDueDate;
    }

    public String getPmCaliDoneDate() {
        return pmCaliDoneDate;
    }

    public void setPmCaliDoneDate(String pmCaliDoneDate) {
        this.pmCaliDoneDate = pmCaliDoneDate;
    }

    public String getInsPolicyNo() {
        return insPolicyNo;
    }

    public void setInsPolicyNo(String insPolicyNo) {
        this.insPolicyNo = insPolicyNo;
    }

    public String getPolicyDate() {
        return policyDate;
    }

    public void setPolicyDate(String policyDate) {
        this.policyDate = policyDate;
    }

    public String getGpsSimNo() {
        return gpsSimNo;
    }

    public void setGpsSimNo(String gpsSimNo) {
        this.gpsSimNo = gpsSimNo;
    }

    public Integer getMultipleContracts() {
        return multipleContracts;
    }

    public void setMultipleContracts(Integer multipleContracts) {
        this.multipleContracts = multipleContracts;
    }

    public String getCosts() {
        return costs;
    }

    public void setCosts(String costs) {
        this.costs = costs;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getCriticalityType() {
        return criticalityType;
    }

    public void setCriticalityType(String criticalityType) {
        this.criticalityType = criticalityType;
    }

    public String getCriticalityMoNo() {
        return criticalityMoNo;
    }

    public void setCriticalityMoNo(String criticalityMoNo) {
        this.criticalityMoNo = criticalityMoNo;
    }

    public Object getTransferOld() {
        return transferOld;
    }

    public void setTransferOld(Object transferOld) {
        this.transferOld = transferOld;
    }

    /**
     * Unlike the other lock key getters, this returns an Object, so a numeric value comes back as
     * a Double such as 3.0.
     */
    public Object getLockKey1() {
        return lockKey1;
    }

    public void setLockKey1(Object lockKey1) {
        this.lockKey1 = lockKey1;
    }

    /**
     * A null result means the key was absent or null; a non-null result can be of any
     * Gson-produced type.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * Returns the transfer date text as received, without parsing or reformatting it.
     */
    public String getTransDate() {
        return transDate;
    }

    /**
     * The setter stores the string as given, so a caller must supply the same text layout the JSON
     * uses if the object is serialized back.
     */
    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

}
