/*
 * Holds 194 String values that Gson fills from one flat JSON object, each field bound by
 * @SerializedName to a key written as three dot-separated segments. Gson creates the instance
 * through the implicit no-argument constructor, then copies the value of each key it recognises
 * into its field. It skips keys it does not recognise, and fields whose key is missing stay null.
 * Other code reads the results through the getters, or fills an instance through the setters and
 * hands it to Gson to write back out. Fields never refer to one another, so getters and setters
 * may be called in any order.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions {

    /**
     * First of eight asset_condemnation.asset_condemnation fields, for create, delete, level1,
     * level2, level3, report, update and view. The dots are part of the key, not a path: Gson
     * compares the whole string with a top-level JSON name. So
     * {"asset_condemnation.asset_condemnation.create": true} stores "true" here, while a nested
     * {"asset_condemnation": {"asset_condemnation": {...}}} matches no field and leaves all eight
     * null.
     */
    @SerializedName("asset_condemnation.asset_condemnation.create")
    @Expose
    private String assetCondemnationAssetCondemnationCreate;
    @SerializedName("asset_condemnation.asset_condemnation.delete")
    @Expose
    private String assetCondemnationAssetCondemnationDelete;
    /**
     * level1, level2 and level3 are three unrelated fields, and nothing here checks that one
     * implies another. A body may carry any subset of them, and each missing one reads back as
     * null on its own.
     */
    @SerializedName("asset_condemnation.asset_condemnation.level1")
    @Expose
    private String assetCondemnationAssetCondemnationLevel1;
    @SerializedName("asset_condemnation.asset_condemnation.level2")
    @Expose
    private String assetCondemnationAssetCondemnationLevel2;
    @SerializedName("asset_condemnation.asset_condemnation.level3")
    @Expose
    private String assetCondemnationAssetCondemnationLevel3;
    /**
     * One of nine report actions in the class. It is bound to its own field and is not tied to
     * view, so a body may set report while leaving view absent.
     */
    @SerializedName("asset_condemnation.asset_condemnation.report")
    @Expose
    private String assetCondemnationAssetCondemnationReport;
    @SerializedName("asset_condemnation.asset_condemnation.update")
    @Expose
    private String assetCondemnationAssetCondemnationUpdate;
    @SerializedName("asset_condemnation.asset_condemnation.view")
    @Expose
    private String assetCondemnationAssetCondemnationView;
    /**
     * Four asset_depreciation.asset_depreciation keys, for create, delete, update and view only.
     * There is no level or report field in this group, so a body that carries
     * asset_depreciation.asset_depreciation.report finds nothing to bind to, and Gson drops that
     * value without error.
     */
    @SerializedName("asset_depreciation.asset_depreciation.create")
    @Expose
    private String assetDepreciationAssetDepreciationCreate;
    @SerializedName("asset_depreciation.asset_depreciation.delete")
    @Expose
    private String assetDepreciationAssetDepreciationDelete;
    @SerializedName("asset_depreciation.asset_depreciation.update")
    @Expose
    private String assetDepreciationAssetDepreciationUpdate;
    @SerializedName("asset_depreciation.asset_depreciation.view")
    @Expose
    private String assetDepreciationAssetDepreciationView;
    /**
     * Five asset_inspection.asset_inspection keys: create, delete, report, update and view. They
     * are separate from the four assets.inspection keys further down. The first segments differ
     * (asset_inspection against assets), so the two groups bind to different JSON names and never
     * share a value.
     */
    @SerializedName("asset_inspection.asset_inspection.create")
    @Expose
    private String assetInspectionAssetInspectionCreate;
    @SerializedName("asset_inspection.asset_inspection.delete")
    @Expose
    private String assetInspectionAssetInspectionDelete;
    @SerializedName("asset_inspection.asset_inspection.report")
    @Expose
    private String assetInspectionAssetInspectionReport;
    @SerializedName("asset_inspection.asset_inspection.update")
    @Expose
    private String assetInspectionAssetInspectionUpdate;
    @SerializedName("asset_inspection.asset_inspection.view")
    @Expose
    private String assetInspectionAssetInspectionView;
    @SerializedName("asset_request.asset_request.create")
    @Expose
    private String assetRequestAssetRequestCreate;
    @SerializedName("asset_request.asset_request.delete")
    @Expose
    private String assetRequestAssetRequestDelete;
    @SerializedName("asset_request.asset_request.level1")
    @Expose
    private String assetRequestAssetRequestLevel1;
    @SerializedName("asset_request.asset_request.level2")
    @Expose
    private String assetRequestAssetRequestLevel2;
    @SerializedName("asset_request.asset_request.level3")
    @Expose
    private String assetRequestAssetRequestLevel3;
    @SerializedName("asset_request.asset_request.report")
    @Expose
    private String assetRequestAssetRequestReport;
    @SerializedName("asset_request.asset_request.update")
    @Expose
    private String assetRequestAssetRequestUpdate;
    @SerializedName("asset_request.asset_request.view")
    @Expose
    private String assetRequestAssetRequestView;
    /**
     * Six asset_transfer.asset_transfer keys: approve, create, delete, receive, update and view.
     * This is the only group whose actions include approve and receive. Like every field here they
     * are plain strings, and nothing in the class requires approve to be present before receive.
     */
    @SerializedName("asset_transfer.asset_transfer.approve")
    @Expose
    private String assetTransferAssetTransferApprove;
    @SerializedName("asset_transfer.asset_transfer.create")
    @Expose
    private String assetTransferAssetTransferCreate;
    @SerializedName("asset_transfer.asset_transfer.delete")
    @Expose
    private String assetTransferAssetTransferDelete;
    @SerializedName("asset_transfer.asset_transfer.receive")
    @Expose
    private String assetTransferAssetTransferReceive;
    @SerializedName("asset_transfer.asset_transfer.update")
    @Expose
    private String assetTransferAssetTransferUpdate;
    @SerializedName("asset_transfer.asset_transfer.view")
    @Expose
    private String assetTransferAssetTransferView;
    /**
     * The assets prefix spans four second segments (asset, breakdown, inspection and upgrade),
     * with seventeen fields in all. assets.asset has five because it alone adds report; the other
     * three have four each, for create, delete, update and view.
     */
    @SerializedName("assets.asset.create")
    @Expose
    private String assetsAssetCreate;
    @SerializedName("assets.asset.delete")
    @Expose
    private String assetsAssetDelete;
    @SerializedName("assets.asset.report")
    @Expose
    private String assetsAssetReport;
    @SerializedName("assets.asset.update")
    @Expose
    private String assetsAssetUpdate;
    @SerializedName("assets.asset.view")
    @Expose
    private String assetsAssetView;
    /**
     * The assets.breakdown keys are different JSON names from kpi_report.kpi_report.breakdown
     * further down. Each value lands in its own field, and a body carrying one leaves the other
     * null.
     */
    @SerializedName("assets.breakdown.create")
    @Expose
    private String assetsBreakdownCreate;
    @SerializedName("assets.breakdown.delete")
    @Expose
    private String assetsBreakdownDelete;
    @SerializedName("assets.breakdown.update")
    @Expose
    private String assetsBreakdownUpdate;
    @SerializedName("assets.breakdown.view")
    @Expose
    private String assetsBreakdownView;
    /**
     * For {"assets.inspection.view": 1}, Gson reads the number through its built-in String
     * handling and stores "1". Callers therefore get text back and must compare it as text, not as
     * a number.
     */
    @SerializedName("assets.inspection.create")
    @Expose
    private String assetsInspectionCreate;
    @SerializedName("assets.inspection.delete")
    @Expose
    private String assetsInspectionDelete;
    @SerializedName("assets.inspection.update")
    @Expose
    private String assetsInspectionUpdate;
    @SerializedName("assets.inspection.view")
    @Expose
    private String assetsInspectionView;
    /**
     * Four assets.upgrade keys. A JSON array or object under any key here cannot be read as a
     * String, so Gson throws JsonSyntaxException and fromJson returns no instance at all, rather
     * than one with only this field left empty.
     */
    @SerializedName("assets.upgrade.create")
    @Expose
    private String assetsUpgradeCreate;
    @SerializedName("assets.upgrade.delete")
    @Expose
    private String assetsUpgradeDelete;
    @SerializedName("assets.upgrade.update")
    @Expose
    private String assetsUpgradeUpdate;
    @SerializedName("assets.upgrade.view")
    @Expose
    private String assetsUpgradeView;
    /**
     * The block prefix has two second segments, block and section, each with create, delete,
     * update and view, giving eight fields.
     */
    @SerializedName("block.block.create")
    @Expose
    private String blockBlockCreate;
    @SerializedName("block.block.delete")
    @Expose
    private String blockBlockDelete;
    @SerializedName("block.block.update")
    @Expose
    private String blockBlockUpdate;
    @SerializedName("block.block.view")
    @Expose
    private String blockBlockView;
    /**
     * block.section values are independent of block.block ones. Setting blockSectionView leaves
     * blockBlockView unchanged, and Gson writes each back under its own full dotted name.
     */
    @SerializedName("block.section.create")
    @Expose
    private String blockSectionCreate;
    @SerializedName("block.section.delete")
    @Expose
    private String blockSectionDelete;
    @SerializedName("block.section.update")
    @Expose
    private String blockSectionUpdate;
    @SerializedName("block.section.view")
    @Expose
    private String blockSectionView;
    /**
     * Four calendar.calendar keys. If the incoming object repeats one of these names, Gson's
     * reflective adapter reads both, and the later value overwrites the earlier one in the field.
     */
    @SerializedName("calendar.calendar.create")
    @Expose
    private String calendarCalendarCreate;
    @SerializedName("calendar.calendar.delete")
    @Expose
    private String calendarCalendarDelete;
    @SerializedName("calendar.calendar.update")
    @Expose
    private String calendarCalendarUpdate;
    @SerializedName("calendar.calendar.view")
    @Expose
    private String calendarCalendarView;
    /**
     * The category prefix spans asset_group, category, depreciation_group and sub_category, each
     * with create, delete, update and view: sixteen fields in all. Underscores inside a segment
     * turn into camel case, so category.asset_group.create maps to categoryAssetGroupCreate.
     */
    @SerializedName("category.asset_group.create")
    @Expose
    private String categoryAssetGroupCreate;
    @SerializedName("category.asset_group.delete")
    @Expose
    private String categoryAssetGroupDelete;
    @SerializedName("category.asset_group.update")
    @Expose
    private String categoryAssetGroupUpdate;
    @SerializedName("category.asset_group.view")
    @Expose
    private String categoryAssetGroupView;
    /**
     * category.category repeats the same word in both segments, and the field name keeps both
     * copies, categoryCategoryCreate, so the key and the field can be matched by eye.
     */
    @SerializedName("category.category.create")
    @Expose
    private String categoryCategoryCreate;
    @SerializedName("category.category.delete")
    @Expose
    private String categoryCategoryDelete;
    @SerializedName("category.category.update")
    @Expose
    private String categoryCategoryUpdate;
    @SerializedName("category.category.view")
    @Expose
    private String categoryCategoryView;
    /**
     * The category.depreciation_group keys differ from asset_depreciation.asset_depreciation
     * above, so a body that fills one group fills nothing in the other.
     */
    @SerializedName("category.depreciation_group.create")
    @Expose
    private String categoryDepreciationGroupCreate;
    @SerializedName("category.depreciation_group.delete")
    @Expose
    private String categoryDepreciationGroupDelete;
    @SerializedName("category.depreciation_group.update")
    @Expose
    private String categoryDepreciationGroupUpdate;
    @SerializedName("category.depreciation_group.view")
    @Expose
    private String categoryDepreciationGroupView;
    /**
     * Four category.sub_category keys, mapped to categorySubCategory fields by the same underscore
     * rule.
     */
    @SerializedName("category.sub_category.create")
    @Expose
    private String categorySubCategoryCreate;
    @SerializedName("category.sub_category.delete")
    @Expose
    private String categorySubCategoryDelete;
    @SerializedName("category.sub_category.update")
    @Expose
    private String categorySubCategoryUpdate;
    @SerializedName("category.sub_category.view")
    @Expose
    private String categorySubCategoryView;
    /**
     * Three company keys, each view only and each under its own second segment: company, division
     * and employee. There are no create, update or delete fields for them, so such keys are
     * dropped when read.
     */
    @SerializedName("company.company.view")
    @Expose
    private String companyCompanyView;
    @SerializedName("company.division.view")
    @Expose
    private String companyDivisionView;
    @SerializedName("company.employee.view")
    @Expose
    private String companyEmployeeView;
    /**
     * Two view-only keys, cost_center.cost_center.view and cost_center.sub_cost_center.view,
     * mapped to costCenterCostCenterView and costCenterSubCostCenterView.
     */
    @SerializedName("cost_center.cost_center.view")
    @Expose
    private String costCenterCostCenterView;
    @SerializedName("cost_center.sub_cost_center.view")
    @Expose
    private String costCenterSubCostCenterView;
    /**
     * Four daily_inspection.daily_inspection keys. {"daily_inspection.daily_inspection.view":
     * null} leaves the field null, the same as omitting the key, so a null from the getter does
     * not tell the two cases apart.
     */
    @SerializedName("daily_inspection.daily_inspection.create")
    @Expose
    private String dailyInspectionDailyInspectionCreate;
    @SerializedName("daily_inspection.daily_inspection.delete")
    @Expose
    private String dailyInspectionDailyInspectionDelete;
    @SerializedName("daily_inspection.daily_inspection.update")
    @Expose
    private String dailyInspectionDailyInspectionUpdate;
    @SerializedName("daily_inspection.daily_inspection.view")
    @Expose
    private String dailyInspectionDailyInspectionView;
    /**
     * Two department.department keys whose write action is named edit, not update. The field and
     * accessors follow it as departmentDepartmentEdit, so code looking for a department update
     * accessor will not find one.
     */
    @SerializedName("department.department.edit")
    @Expose
    private String departmentDepartmentEdit;
    @SerializedName("department.department.view")
    @Expose
    private String departmentDepartmentView;
    /**
     * Three document.document keys (create, delete and view) with no update. document_type below
     * has the reverse gap: create, update and view with no delete.
     */
    @SerializedName("document.document.create")
    @Expose
    private String documentDocumentCreate;
    @SerializedName("document.document.delete")
    @Expose
    private String documentDocumentDelete;
    @SerializedName("document.document.view")
    @Expose
    private String documentDocumentView;
    @SerializedName("document_type.document_type.create")
    @Expose
    private String documentTypeDocumentTypeCreate;
    @SerializedName("document_type.document_type.update")
    @Expose
    private String documentTypeDocumentTypeUpdate;
    @SerializedName("document_type.document_type.view")
    @Expose
    private String documentTypeDocumentTypeView;
    /**
     * Five facility_inspection.facility_inspection keys, including report, each bound to its own
     * field.
     */
    @SerializedName("facility_inspection.facility_inspection.create")
    @Expose
    private String facilityInspectionFacilityInspectionCreate;
    @SerializedName("facility_inspection.facility_inspection.delete")
    @Expose
    private String facilityInspectionFacilityInspectionDelete;
    @SerializedName("facility_inspection.facility_inspection.report")
    @Expose
    private String facilityInspectionFacilityInspectionReport;
    @SerializedName("facility_inspection.facility_inspection.update")
    @Expose
    private String facilityInspectionFacilityInspectionUpdate;
    @SerializedName("facility_inspection.facility_inspection.view")
    @Expose
    private String facilityInspectionFacilityInspectionView;
    /**
     * Single holiday_master.holiday_master.view key. Any other action under that prefix has no
     * field and is skipped on read.
     */
    @SerializedName("holiday_master.holiday_master.view")
    @Expose
    private String holidayMasterHolidayMasterView;
    /**
     * Four incident_report.incident_report keys (create, report, update and view) with no delete.
     * The report action repeats the word in the field name: incidentReportIncidentReportReport.
     */
    @SerializedName("incident_report.incident_report.create")
    @Expose
    private String incidentReportIncidentReportCreate;
    @SerializedName("incident_report.incident_report.report")
    @Expose
    private String incidentReportIncidentReportReport;
    @SerializedName("incident_report.incident_report.update")
    @Expose
    private String incidentReportIncidentReportUpdate;
    @SerializedName("incident_report.incident_report.view")
    @Expose
    private String incidentReportIncidentReportView;
    /**
     * Two inspection_scheduling.inspection_scheduling keys, update and view, with no create or
     * delete.
     */
    @SerializedName("inspection_scheduling.inspection_scheduling.update")
    @Expose
    private String inspectionSchedulingInspectionSchedulingUpdate;
    @SerializedName("inspection_scheduling.inspection_scheduling.view")
    @Expose
    private String inspectionSchedulingInspectionSchedulingView;
    /**
     * Four kpi_report.kpi_report keys whose third segments (afrt, breakdown, maintenance and mttr)
     * are not the create-style actions used elsewhere. Gson binds them like any other key and
     * stores each value as text.
     */
    @SerializedName("kpi_report.kpi_report.afrt")
    @Expose
    private String kpiReportKpiReportAfrt;
    @SerializedName("kpi_report.kpi_report.breakdown")
    @Expose
    private String kpiReportKpiReportBreakdown;
    @SerializedName("kpi_report.kpi_report.maintenance")
    @Expose
    private String kpiReportKpiReportMaintenance;
    @SerializedName("kpi_report.kpi_report.mttr")
    @Expose
    private String kpiReportKpiReportMttr;
    /**
     * The location prefix holds create and view for two second segments, location and
     * sub_location: four fields, with no update or delete.
     */
    @SerializedName("location.location.create")
    @Expose
    private String locationLocationCreate;
    @SerializedName("location.location.view")
    @Expose
    private String locationLocationView;
    @SerializedName("location.sub_location.create")
    @Expose
    private String locationSubLocationCreate;
    @SerializedName("location.sub_location.view")
    @Expose
    private String locationSubLocationView;
    @SerializedName("maintenance_contracts.maintenance_contract.create")
    @Expose
    private String maintenanceContractsMaintenanceContractCreate;
    @SerializedName("maintenance_contracts.maintenance_contract.delete")
    @Expose
    private String maintenanceContractsMaintenanceContractDelete;
    @SerializedName("maintenance_contracts.maintenance_contract.report")
    @Expose
    private String maintenanceContractsMaintenanceContractReport;
    @SerializedName("maintenance_contracts.maintenance_contract.update")
    @Expose
    private String maintenanceContractsMaintenanceContractUpdate;
    @SerializedName("maintenance_contracts.maintenance_contract.view")
    @Expose
    private String maintenanceContractsMaintenanceContractView;
    /**
     * Three manufacturer.manufacturer keys: create, update and view. A fresh instance with only
     * setManufacturerManufacturerView("x") called becomes {"manufacturer.manufacturer.view":"x"}
     * under a default Gson, because the other 193 fields are null and null fields are omitted.
     */
    @SerializedName("manufacturer.manufacturer.create")
    @Expose
    private String manufacturerManufacturerCreate;
    @SerializedName("manufacturer.manufacturer.update")
    @Expose
    private String manufacturerManufacturerUpdate;
    @SerializedName("manufacturer.manufacturer.view")
    @Expose
    private String manufacturerManufacturerView;
    /**
     * Three material.material keys, with the same create, update and view set as manufacturer.
     */
    @SerializedName("material.material.create")
    @Expose
    private String materialMaterialCreate;
    @SerializedName("material.material.update")
    @Expose
    private String materialMaterialUpdate;
    @SerializedName("material.material.view")
    @Expose
    private String materialMaterialView;
    /**
     * Single menu.menu.view key, bound to menuMenuView.
     */
    @SerializedName("menu.menu.view")
    @Expose
    private String menuMenuView;
    /**
     * Three message.message keys (create, update and view) with no delete.
     */
    @SerializedName("message.message.create")
    @Expose
    private String messageMessageCreate;
    @SerializedName("message.message.update")
    @Expose
    private String messageMessageUpdate;
    @SerializedName("message.message.view")
    @Expose
    private String messageMessageView;
    /**
     * Single page.page.view key, bound to pagePageView.
     */
    @SerializedName("page.page.view")
    @Expose
    private String pagePageView;
    /**
     * Four pm_cali.pm_cali keys: create, delete, update and view. The segment is used as it
     * stands, giving pmCaliPmCali field names.
     */
    @SerializedName("pm_cali.pm_cali.create")
    @Expose
    private String pmCaliPmCaliCreate;
    @SerializedName("pm_cali.pm_cali.delete")
    @Expose
    private String pmCaliPmCaliDelete;
    @SerializedName("pm_cali.pm_cali.update")
    @Expose
    private String pmCaliPmCaliUpdate;
    @SerializedName("pm_cali.pm_cali.view")
    @Expose
    private String pmCaliPmCaliView;
    /**
     * Four purchaserequest.purchaserequest keys. The segment has no underscore, so only its first
     * letter is raised when joined: purchaserequestPurchaserequestCreate.
     */
    @SerializedName("purchaserequest.purchaserequest.create")
    @Expose
    private String purchaserequestPurchaserequestCreate;
    @SerializedName("purchaserequest.purchaserequest.delete")
    @Expose
    private String purchaserequestPurchaserequestDelete;
    @SerializedName("purchaserequest.purchaserequest.update")
    @Expose
    private String purchaserequestPurchaserequestUpdate;
    @SerializedName("purchaserequest.purchaserequest.view")
    @Expose
    private String purchaserequestPurchaserequestView;
    /**
     * Four save_report.save_report keys whose actions are create, delete, update and view, so
     * there is no save_report report field despite the segment name.
     */
    @SerializedName("save_report.save_report.create")
    @Expose
    private String saveReportSaveReportCreate;
    @SerializedName("save_report.save_report.delete")
    @Expose
    private String saveReportSaveReportDelete;
    @SerializedName("save_report.save_report.update")
    @Expose
    private String saveReportSaveReportUpdate;
    @SerializedName("save_report.save_report.view")
    @Expose
    private String saveReportSaveReportView;
    /**
     * Four scheduler.scheduler keys: create, delete, update and view.
     */
    @SerializedName("scheduler.scheduler.create")
    @Expose
    private String schedulerSchedulerCreate;
    @SerializedName("scheduler.scheduler.delete")
    @Expose
    private String schedulerSchedulerDelete;
    @SerializedName("scheduler.scheduler.update")
    @Expose
    private String schedulerSchedulerUpdate;
    @SerializedName("scheduler.scheduler.view")
    @Expose
    private String schedulerSchedulerView;
    /**
     * Six service_request.service_request keys: create, delete, update and view, then dept_approve
     * and workdept_approve.
     */
    @SerializedName("service_request.service_request.create")
    @Expose
    private String serviceRequestServiceRequestCreate;
    @SerializedName("service_request.service_request.delete")
    @Expose
    private String serviceRequestServiceRequestDelete;
    @SerializedName("service_request.service_request.update")
    @Expose
    private String serviceRequestServiceRequestUpdate;
    @SerializedName("service_request.service_request.view")
    @Expose
    private String serviceRequestServiceRequestView;
    /**
     * Here the third segment is joined without raising its first letter, giving
     * serviceRequestServiceRequestdeptApprove. Callers must use the accessor names with the
     * lowercase d exactly, while the JSON name is governed only by the annotation string.
     */
    @SerializedName("service_request.service_request.dept_approve")
    @Expose
    private String serviceRequestServiceRequestdeptApprove;
    /**
     * workdept_approve is a separate key from dept_approve. Its value is stored and read
     * independently, in the field ending in workdeptApprove.
     */
    @SerializedName("service_request.service_request.workdept_approve")
    @Expose
    private String serviceRequestServiceRequestworkdeptApprove;
    /**
     * Three set_master.set_master keys: create, update and view.
     */
    @SerializedName("set_master.set_master.create")
    @Expose
    private String setMasterSetMasterCreate;
    @SerializedName("set_master.set_master.update")
    @Expose
    private String setMasterSetMasterUpdate;
    @SerializedName("set_master.set_master.view")
    @Expose
    private String setMasterSetMasterView;
    /**
     * Single view key with a plural first segment, settings, and a singular second, setting. The
     * field name settingsSettingView keeps both forms.
     */
    @SerializedName("settings.setting.view")
    @Expose
    private String settingsSettingView;
    /**
     * Four stock.stock keys: create, delete, update and view.
     */
    @SerializedName("stock.stock.create")
    @Expose
    private String stockStockCreate;
    @SerializedName("stock.stock.delete")
    @Expose
    private String stockStockDelete;
    @SerializedName("stock.stock.update")
    @Expose
    private String stockStockUpdate;
    @SerializedName("stock.stock.view")
    @Expose
    private String stockStockView;
    /**
     * The store prefix has five fields: create, update and view for store, and create and view for
     * substore. Neither second segment has a delete key.
     */
    @SerializedName("store.store.create")
    @Expose
    private String storeStoreCreate;
    @SerializedName("store.store.update")
    @Expose
    private String storeStoreUpdate;
    @SerializedName("store.store.view")
    @Expose
    private String storeStoreView;
    @SerializedName("store.substore.create")
    @Expose
    private String storeSubstoreCreate;
    @SerializedName("store.substore.view")
    @Expose
    private String storeSubstoreView;
    /**
     * Three supplier.supplier keys: create, update and view.
     */
    @SerializedName("supplier.supplier.create")
    @Expose
    private String supplierSupplierCreate;
    @SerializedName("supplier.supplier.update")
    @Expose
    private String supplierSupplierUpdate;
    @SerializedName("supplier.supplier.view")
    @Expose
    private String supplierSupplierView;
    /**
     * Four task.task keys: create, delete, update and view.
     */
    @SerializedName("task.task.create")
    @Expose
    private String taskTaskCreate;
    @SerializedName("task.task.delete")
    @Expose
    private String taskTaskDelete;
    @SerializedName("task.task.update")
    @Expose
    private String taskTaskUpdate;
    @SerializedName("task.task.view")
    @Expose
    private String taskTaskView;
    /**
     * Three team.team keys (create, update and view) with no delete.
     */
    @SerializedName("team.team.create")
    @Expose
    private String teamTeamCreate;
    @SerializedName("team.team.update")
    @Expose
    private String teamTeamUpdate;
    @SerializedName("team.team.view")
    @Expose
    private String teamTeamView;
    /**
     * Four transferrequest.transferrequest keys. They are separate JSON names from the
     * asset_transfer.asset_transfer group, so neither group fills the other.
     */
    @SerializedName("transferrequest.transferrequest.create")
    @Expose
    private String transferrequestTransferrequestCreate;
    @SerializedName("transferrequest.transferrequest.delete")
    @Expose
    private String transferrequestTransferrequestDelete;
    @SerializedName("transferrequest.transferrequest.update")
    @Expose
    private String transferrequestTransferrequestUpdate;
    @SerializedName("transferrequest.transferrequest.view")
    @Expose
    private String transferrequestTransferrequestView;
    /**
     * Single user.user.view key, bound to userUserView.
     */
    @SerializedName("user.user.view")
    @Expose
    private String userUserView;
    /**
     * Three utility_master.utility_master keys: create, update and view.
     */
    @SerializedName("utility_master.utility_master.create")
    @Expose
    private String utilityMasterUtilityMasterCreate;
    @SerializedName("utility_master.utility_master.update")
    @Expose
    private String utilityMasterUtilityMasterUpdate;
    @SerializedName("utility_master.utility_master.view")
    @Expose
    private String utilityMasterUtilityMasterView;
    /**
     * Four utility_reading.utility_reading keys (create, report, update and view) with no delete.
     */
    @SerializedName("utility_reading.utility_reading.create")
    @Expose
    private String utilityReadingUtilityReadingCreate;
    @SerializedName("utility_reading.utility_reading.report")
    @Expose
    private String utilityReadingUtilityReadingReport;
    @SerializedName("utility_reading.utility_reading.update")
    @Expose
    private String utilityReadingUtilityReadingUpdate;
    @SerializedName("utility_reading.utility_reading.view")
    @Expose
    private String utilityReadingUtilityReadingView;
    /**
     * Two work_department.work_department keys, update and view. They are separate from
     * department.department, whose write key is edit.
     */
    @SerializedName("work_department.work_department.update")
    @Expose
    private String workDepartmentWorkDepartmentUpdate;
    @SerializedName("work_department.work_department.view")
    @Expose
    private String workDepartmentWorkDepartmentView;
    /**
     * Six work_order.work_order keys: create, delete, external, report, update and view. external
     * is the only action of that name in the class.
     */
    @SerializedName("work_order.work_order.create")
    @Expose
    private String workOrderWorkOrderCreate;
    @SerializedName("work_order.work_order.delete")
    @Expose
    private String workOrderWorkOrderDelete;
    @SerializedName("work_order.work_order.external")
    @Expose
    private String workOrderWorkOrderExternal;
    @SerializedName("work_order.work_order.report")
    @Expose
    private String workOrderWorkOrderReport;
    @SerializedName("work_order.work_order.update")
    @Expose
    private String workOrderWorkOrderUpdate;
    /**
     * Last of the 194 fields. Gson finds fields by reflection, not by position, so where a new
     * field is declared does not change how it is matched.
     */
    @SerializedName("work_order.work_order.view")
    @Expose
    private String workOrderWorkOrderView;

    /**
     * Getters hand back the field exactly as Gson or a setter left it: the JSON value as text, or
     * null when the key was absent or null. None reads another field or converts the text, so the
     * null check, and any reading of the text, belongs to the caller.
     */
    public String getAssetCondemnationAssetCondemnationCreate() {
        return assetCondemnationAssetCondemnationCreate;
    }

    public String getAssetCondemnationAssetCondemnationDelete() {
        return assetCondemnationAssetCondemnationDelete;
    }

    public String getAssetCondemnationAssetCondemnationLevel1() {
        return assetCondemnationAssetCondemnationLevel1;
    }

    public String getAssetCondemnationAssetCondemnationLevel2() {
        return assetCondemnationAssetCondemnationLevel2;
    }

    public String getAssetCondemnationAssetCondemnationLevel3() {
        return assetCondemnationAssetCondemnationLevel3;
    }

    public String getAssetCondemnationAssetCondemnationReport() {
        return assetCondemnationAssetCondemnationReport;
    }

    public String getAssetCondemnationAssetCondemnationUpdate() {
        return assetCondemnationAssetCondemnationUpdate;
    }

    public String getAssetCondemnationAssetCondemnationView() {
        return assetCondemnationAssetCondemnationView;
    }

    /**
     * Only four depreciation getters exist, for create, delete, update and view. There is no level
     * or report accessor for this group.
     */
    public String getAssetDepreciationAssetDepreciationCreate() {
        return assetDepreciationAssetDepreciationCreate;
    }

    public String getAssetDepreciationAssetDepreciationDelete() {
        return assetDepreciationAssetDepreciationDelete;
    }

    public String getAssetDepreciationAssetDepreciationUpdate() {
        return assetDepreciationAssetDepreciationUpdate;
    }

    public String getAssetDepreciationAssetDepreciationView() {
        return assetDepreciationAssetDepreciationView;
    }

    public String getAssetInspectionAssetInspectionCreate() {
        return assetInspectionAssetInspectionCreate;
    }

    public String getAssetInspectionAssetInspectionDelete() {
        return assetInspectionAssetInspectionDelete;
    }

    public String getAssetInspectionAssetInspectionReport() {
        return assetInspectionAssetInspectionReport;
    }

    public String getAssetInspectionAssetInspectionUpdate() {
        return assetInspectionAssetInspectionUpdate;
    }

    public String getAssetInspectionAssetInspectionView() {
        return assetInspectionAssetInspectionView;
    }

    /**
     * The asset_request getters mirror the asset_condemnation ones action for action, eight in the
     * same order, so code handling both groups can pair them by suffix.
     */
    public String getAssetRequestAssetRequestCreate() {
        return assetRequestAssetRequestCreate;
    }

    public String getAssetRequestAssetRequestDelete() {
        return assetRequestAssetRequestDelete;
    }

    public String getAssetRequestAssetRequestLevel1() {
        return assetRequestAssetRequestLevel1;
    }

    public String getAssetRequestAssetRequestLevel2() {
        return assetRequestAssetRequestLevel2;
    }

    public String getAssetRequestAssetRequestLevel3() {
        return assetRequestAssetRequestLevel3;
    }

    public String getAssetRequestAssetRequestReport() {
        return assetRequestAssetRequestReport;
    }

    public String getAssetRequestAssetRequestUpdate() {
        return assetRequestAssetRequestUpdate;
    }

    public String getAssetRequestAssetRequestView() {
        return assetRequestAssetRequestView;
    }

    /**
     * The approve and receive getters read two unrelated fields. A caller needing both must call
     * each and check each for null.
     */
    public String getAssetTransferAssetTransferApprove() {
        return assetTransferAssetTransferApprove;
    }

    public String getAssetTransferAssetTransferCreate() {
        return assetTransferAssetTransferCreate;
    }

    public String getAssetTransferAssetTransferDelete() {
        return assetTransferAssetTransferDelete;
    }

    public String getAssetTransferAssetTransferReceive() {
        return assetTransferAssetTransferReceive;
    }

    public String getAssetTransferAssetTransferUpdate() {
        return assetTransferAssetTransferUpdate;
    }

    public String getAssetTransferAssetTransferView() {
        return assetTransferAssetTransferView;
    }

    /**
     * Getters for the assets prefix start with getAssets, while the asset_* groups above start
     * with getAsset followed by the second word. getAssetsInspectionView and
     * getAssetInspectionAssetInspectionView therefore read different fields.
     */
    public String getAssetsAssetCreate() {
        return assetsAssetCreate;
    }

    public String getAssetsAssetDelete() {
        return assetsAssetDelete;
    }

    public String getAssetsAssetReport() {
        return assetsAssetReport;
    }

    public String getAssetsAssetUpdate() {
        return assetsAssetUpdate;
    }

    public String getAssetsAssetView() {
        return assetsAssetView;
    }

    public String getAssetsBreakdownCreate() {
        return assetsBreakdownCreate;
    }

    public String getAssetsBreakdownDelete() {
        return assetsBreakdownDelete;
    }

    public String getAssetsBreakdownUpdate() {
        return assetsBreakdownUpdate;
    }

    public String getAssetsBreakdownView() {
        return assetsBreakdownView;
    }

    public String getAssetsInspectionCreate() {
        return assetsInspectionCreate;
    }

    public String getAssetsInspectionDelete() {
        return assetsInspectionDelete;
    }

    public String getAssetsInspectionUpdate() {
        return assetsInspectionUpdate;
    }

    public String getAssetsInspectionView() {
        return assetsInspectionView;
    }

    public String getAssetsUpgradeCreate() {
        return assetsUpgradeCreate;
    }

    public String getAssetsUpgradeDelete() {
        return assetsUpgradeDelete;
    }

    public String getAssetsUpgradeUpdate() {
        return assetsUpgradeUpdate;
    }

    public String getAssetsUpgradeView() {
        return assetsUpgradeView;
    }

    /**
     * The block and section getters read eight separate fields. getBlockSectionView never falls
     * back to getBlockBlockView when its own key is missing; it just returns null.
     */
    public String getBlockBlockCreate() {
        return blockBlockCreate;
    }

    public String getBlockBlockDelete() {
        return blockBlockDelete;
    }

    public String getBlockBlockUpdate() {
        return blockBlockUpdate;
    }

    public String getBlockBlockView() {
        return blockBlockView;
    }

    public String getBlockSectionCreate() {
        return blockSectionCreate;
    }

    public String getBlockSectionDelete() {
        return blockSectionDelete;
    }

    public String getBlockSectionUpdate() {
        return blockSectionUpdate;
    }

    public String getBlockSectionView() {
        return blockSectionView;
    }

    public String getCalendarCalendarCreate() {
        return calendarCalendarCreate;
    }

    public String getCalendarCalendarDelete() {
        return calendarCalendarDelete;
    }

    public String getCalendarCalendarUpdate() {
        return calendarCalendarUpdate;
    }

    public String getCalendarCalendarView() {
        return calendarCalendarView;
    }

    public String getCategoryAssetGroupCreate() {
        return categoryAssetGroupCreate;
    }

    public String getCategoryAssetGroupDelete() {
        return categoryAssetGroupDelete;
    }

    public String getCategoryAssetGroupUpdate() {
        return categoryAssetGroupUpdate;
    }

    public String getCategoryAssetGroupView() {
        return categoryAssetGroupView;
    }

    /**
     * Each of the sixteen category getters returns only its own key's value. There is no lookup by
     * segment, so code needing every category value must call each getter by name.
     */
    public String getCategoryCategoryCreate() {
        return categoryCategoryCreate;
    }

    public String getCategoryCategoryDelete() {
        return categoryCategoryDelete;
    }

    public String getCategoryCategoryUpdate() {
        return categoryCategoryUpdate;
    }

    public String getCategoryCategoryView() {
        return categoryCategoryView;
    }

    public String getCategoryDepreciationGroupCreate() {
        return categoryDepreciationGroupCreate;
    }

    public String getCategoryDepreciationGroupDelete() {
        return categoryDepreciationGroupDelete;
    }

    public String getCategoryDepreciationGroupUpdate() {
        return categoryDepreciationGroupUpdate;
    }

    public String getCategoryDepreciationGroupView() {
        return categoryDepreciationGroupView;
    }

    public String getCategorySubCategoryCreate() {
        return categorySubCategoryCreate;
    }

    public String getCategorySubCategoryDelete() {
        return categorySubCategoryDelete;
    }

    public String getCategorySubCategoryUpdate() {
        return categorySubCategoryUpdate;
    }

    public String getCategorySubCategoryView() {
        return categorySubCategoryView;
    }

    public String getCompanyCompanyView() {
        return companyCompanyView;
    }

    public String getCompanyDivisionView() {
        return companyDivisionView;
    }

    public String getCompanyEmployeeView() {
        return companyEmployeeView;
    }

    public String getCostCenterCostCenterView() {
        return costCenterCostCenterView;
    }

    public String getCostCenterSubCostCenterView() {
        return costCenterSubCostCenterView;
    }

    public String getDailyInspectionDailyInspectionCreate() {
        return dailyInspectionDailyInspectionCreate;
    }

    public String getDailyInspectionDailyInspectionDelete() {
        return dailyInspectionDailyInspectionDelete;
    }

    public String getDailyInspectionDailyInspectionUpdate() {
        return dailyInspectionDailyInspectionUpdate;
    }

    public String getDailyInspectionDailyInspectionView() {
        return dailyInspectionDailyInspectionView;
    }

    /**
     * getDepartmentDepartmentEdit is the department write accessor; there is no
     * getDepartmentDepartmentUpdate.
     */
    public String getDepartmentDepartmentEdit() {
        return departmentDepartmentEdit;
    }

    public String getDepartmentDepartmentView() {
        return departmentDepartmentView;
    }

    public String getDocumentDocumentCreate() {
        return documentDocumentCreate;
    }

    public String getDocumentDocumentDelete() {
        return documentDocumentDelete;
    }

    public String getDocumentDocumentView() {
        return documentDocumentView;
    }

    public String getDocumentTypeDocumentTypeCreate() {
        return documentTypeDocumentTypeCreate;
    }

    public String getDocumentTypeDocumentTypeUpdate() {
        return documentTypeDocumentTypeUpdate;
    }

    public String getDocumentTypeDocumentTypeView() {
        return documentTypeDocumentTypeView;
    }

    public String getFacilityInspectionFacilityInspectionCreate() {
        return facilityInspectionFacilityInspectionCreate;
    }

    public String getFacilityInspectionFacilityInspectionDelete() {
        return facilityInspectionFacilityInspectionDelete;
    }

    public String getFacilityInspectionFacilityInspectionReport() {
        return facilityInspectionFacilityInspectionReport;
    }

    public String getFacilityInspectionFacilityInspectionUpdate() {
        return facilityInspectionFacilityInspectionUpdate;
    }

    public String getFacilityInspectionFacilityInspectionView() {
        return facilityInspectionFacilityInspectionView;
    }

    public String getHolidayMasterHolidayMasterView() {
        return holidayMasterHolidayMasterView;
    }

    public String getIncidentReportIncidentReportCreate() {
        return incidentReportIncidentReportCreate;
    }

    public String getIncidentReportIncidentReportReport() {
        return incidentReportIncidentReportReport;
    }

    public String getIncidentReportIncidentReportUpdate() {
        return incidentReportIncidentReportUpdate;
    }

    public String getIncidentReportIncidentReportView() {
        return incidentReportIncidentReportView;
    }

    public String getInspectionSchedulingInspectionSchedulingUpdate() {
        return inspectionSchedulingInspectionSchedulingUpdate;
    }

    public String getInspectionSchedulingInspectionSchedulingView() {
        return inspectionSchedulingInspectionSchedulingView;
    }

    /**
     * The kpi getters return Strings created while Gson read the body. Compare them with equals,
     * since a returned value need not be the same object as an equal literal.
     */
    public String getKpiReportKpiReportAfrt() {
        return kpiReportKpiReportAfrt;
    }

    public String getKpiReportKpiReportBreakdown() {
        return kpiReportKpiReportBreakdown;
    }

    public String getKpiReportKpiReportMaintenance() {
        return kpiReportKpiReportMaintenance;
    }

    public String getKpiReportKpiReportMttr() {
        return kpiReportKpiReportMttr;
    }

    public String getLocationLocationCreate() {
        return locationLocationCreate;
    }

    public String getLocationLocationView() {
        return locationLocationView;
    }

    public String getLocationSubLocationCreate() {
        return locationSubLocationCreate;
    }

    public String getLocationSubLocationView() {
        return locationSubLocationView;
    }

    /**
     * Getter names follow the plural-then-singular segments
     * (getMaintenanceContractsMaintenanceContract...), matching the field names exactly.
     */
    public String getMaintenanceContractsMaintenanceContractCreate() {
        return maintenanceContractsMaintenanceContractCreate;
    }

    public String getMaintenanceContractsMaintenanceContractDelete() {
        return maintenanceContractsMaintenanceContractDelete;
    }

    public String getMaintenanceContractsMaintenanceContractReport() {
        return maintenanceContractsMaintenanceContractReport;
    }

    public String getMaintenanceContractsMaintenanceContractUpdate() {
        return maintenanceContractsMaintenanceContractUpdate;
    }

    public String getMaintenanceContractsMaintenanceContractView() {
        return maintenanceContractsMaintenanceContractView;
    }

    public String getManufacturerManufacturerCreate() {
        return manufacturerManufacturerCreate;
    }

    public String getManufacturerManufacturerUpdate() {
        return manufacturerManufacturerUpdate;
    }

    public String getManufacturerManufacturerView() {
        return manufacturerManufacturerView;
    }

    public String getMaterialMaterialCreate() {
        return materialMaterialCreate;
    }

    public String getMaterialMaterialUpdate() {
        return materialMaterialUpdate;
    }

    public String getMaterialMaterialView() {
        return materialMaterialView;
    }

    public String getMenuMenuView() {
        return menuMenuView;
    }

    public String getMessageMessageCreate() {
        return messageMessageCreate;
    }

    public String getMessageMessageUpdate() {
        return messageMessageUpdate;
    }

    public String getMessageMessageView() {
        return messageMessageView;
    }

    public String getPagePageView() {
        return pagePageView;
    }

    public String getPmCaliPmCaliCreate() {
        return pmCaliPmCaliCreate;
    }

    public String getPmCaliPmCaliDelete() {
        return pmCaliPmCaliDelete;
    }

    public String getPmCaliPmCaliUpdate() {
        return pmCaliPmCaliUpdate;
    }

    public String getPmCaliPmCaliView() {
        return pmCaliPmCaliView;
    }

    public String getPurchaserequestPurchaserequestCreate() {
        return purchaserequestPurchaserequestCreate;
    }

    public String getPurchaserequestPurchaserequestDelete() {
        return purchaserequestPurchaserequestDelete;
    }

    public String getPurchaserequestPurchaserequestUpdate() {
        return purchaserequestPurchaserequestUpdate;
    }

    public String getPurchaserequestPurchaserequestView() {
        return purchaserequestPurchaserequestView;
    }

    public String getSaveReportSaveReportCreate() {
        return saveReportSaveReportCreate;
    }

    public String getSaveReportSaveReportDelete() {
        return saveReportSaveReportDelete;
    }

    public String getSaveReportSaveReportUpdate() {
        return saveReportSaveReportUpdate;
    }

    public String getSaveReportSaveReportView() {
        return saveReportSaveReportView;
    }

    public String getSchedulerSchedulerCreate() {
        return schedulerSchedulerCreate;
    }

    public String getSchedulerSchedulerDelete() {
        return schedulerSchedulerDelete;
    }

    public String getSchedulerSchedulerUpdate() {
        return schedulerSchedulerUpdate;
    }

    public String getSchedulerSchedulerView() {
        return schedulerSchedulerView;
    }

    public String getServiceRequestServiceRequestCreate() {
        return serviceRequestServiceRequestCreate;
    }

    public String getServiceRequestServiceRequestDelete() {
        return serviceRequestServiceRequestDelete;
    }

    public String getServiceRequestServiceRequestUpdate() {
        return serviceRequestServiceRequestUpdate;
    }

    public String getServiceRequestServiceRequestView() {
        return serviceRequestServiceRequestView;
    }

    /**
     * Returns the dept_approve value, not the workdept_approve one read by the next getter. Its
     * name keeps the lowercase d from the field.
     */
    public String getServiceRequestServiceRequestdeptApprove() {
        return serviceRequestServiceRequestdeptApprove;
    }

    public String getServiceRequestServiceRequestworkdeptApprove() {
        return serviceRequestServiceRequestworkdeptApprove;
    }

    public String getSetMasterSetMasterCreate() {
        return setMasterSetMasterCreate;
    }

    public String getSetMasterSetMasterUpdate() {
        return setMasterSetMasterUpdate;
    }

    public String getSetMasterSetMasterView() {
        return setMasterSetMasterView;
    }

    public String getSettingsSettingView() {
        return settingsSettingView;
    }

    public String getStockStockCreate() {
        return stockStockCreate;
    }

    public String getStockStockDelete() {
        return stockStockDelete;
    }

    public String getStockStockUpdate() {
        return stockStockUpdate;
    }

    public String getStockStockView() {
        return stockStockView;
    }

    public String getStoreStoreCreate() {
        return storeStoreCreate;
    }

    public String getStoreStoreUpdate() {
        return storeStoreUpdate;
    }

    public String getStoreStoreView() {
        return storeStoreView;
    }

    /**
     * The substore getters cover create and view only, because those are the only substore keys
     * with a field.
     */
    public String getStoreSubstoreCreate() {
        return storeSubstoreCreate;
    }

    public String getStoreSubstoreView() {
        return storeSubstoreView;
    }

    public String getSupplierSupplierCreate() {
        return supplierSupplierCreate;
    }

    public String getSupplierSupplierUpdate() {
        return supplierSupplierUpdate;
    }

    public String getSupplierSupplierView() {
        return supplierSupplierView;
    }

    public String getTaskTaskCreate() {
        return taskTaskCreate;
    }

    public String getTaskTaskDelete() {
        return taskTaskDelete;
    }

    public String getTaskTaskUpdate() {
        return taskTaskUpdate;
    }

    public String getTaskTaskView() {
        return taskTaskView;
    }

    public String getTeamTeamCreate() {
        return teamTeamCreate;
    }

    public String getTeamTeamUpdate() {
        return teamTeamUpdate;
    }

    public String getTeamTeamView() {
        return teamTeamView;
    }

    public String getTransferrequestTransferrequestCreate() {
        return transferrequestTransferrequestCreate;
    }

    public String getTransferrequestTransferrequestDelete() {
        return transferrequestTransferrequestDelete;
    }

    public String getTransferrequestTransferrequestUpdate() {
        return transferrequestTransferrequestUpdate;
    }

    public String getTransferrequestTransferrequestView() {
        return transferrequestTransferrequestView;
    }

    public String getUserUserView() {
        return userUserView;
    }

    public String getUtilityMasterUtilityMasterCreate() {
        return utilityMasterUtilityMasterCreate;
    }

    public String getUtilityMasterUtilityMasterUpdate() {
        return utilityMasterUtilityMasterUpdate;
    }

    public String getUtilityMasterUtilityMasterView() {
        return utilityMasterUtilityMasterView;
    }

    public String getUtilityReadingUtilityReadingCreate() {
        return utilityReadingUtilityReadingCreate;
    }

    public String getUtilityReadingUtilityReadingReport() {
        return utilityReadingUtilityReadingReport;
    }

    public String getUtilityReadingUtilityReadingUpdate() {
        return utilityReadingUtilityReadingUpdate;
    }

    public String getUtilityReadingUtilityReadingView() {
        return utilityReadingUtilityReadingView;
    }

    public String getWorkDepartmentWorkDepartmentUpdate() {
        return workDepartmentWorkDepartmentUpdate;
    }

    public String getWorkDepartmentWorkDepartmentView() {
        return workDepartmentWorkDepartmentView;
    }

    /**
     * Last group of getters, six for work_order. Like every getter above, they return null for an
     * instance Gson built from a body that lacks the key, and for one built with new and never
     * set.
     */
    public String getWorkOrderWorkOrderCreate() {
        return workOrderWorkOrderCreate;
    }

    public String getWorkOrderWorkOrderDelete() {
        return workOrderWorkOrderDelete;
    }

    public String getWorkOrderWorkOrderExternal() {
        return workOrderWorkOrderExternal;
    }

    public String getWorkOrderWorkOrderReport() {
        return workOrderWorkOrderReport;
    }

    public String getWorkOrderWorkOrderUpdate() {
        return workOrderWorkOrderUpdate;
    }

    public String getWorkOrderWorkOrderView() {
        return workOrderWorkOrderView;
    }

    /**
     * Setters overwrite their field with no check, so null or any text is accepted, and nothing
     * else in the instance changes. Gson does not call them when reading: it writes the fields
     * directly by reflection, so logic added to a setter would not run during fromJson.
     */
    public void setAssetCondemnationAssetCondemnationCreate(String assetCondemnationAssetCondemnationCreate) {
        this.assetCondemnationAssetCondemnationCreate = assetCondemnationAssetCondemnationCreate;
    }

    public void setAssetCondemnationAssetCondemnationDelete(String assetCondemnationAssetCondemnationDelete) {
        this.assetCondemnationAssetCondemnationDelete = assetCondemnationAssetCondemnationDelete;
    }

    public void setAssetCondemnationAssetCondemnationLevel1(String assetCondemnationAssetCondemnationLevel1) {
        this.assetCondemnationAssetCondemnationLevel1 = assetCondemnationAssetCondemnationLevel1;
    }

    public void setAssetCondemnationAssetCondemnationLevel2(String assetCondemnationAssetCondemnationLevel2) {
        this.assetCondemnationAssetCondemnationLevel2 = assetCondemnationAssetCondemnationLevel2;
    }

    public void setAssetCondemnationAssetCondemnationLevel3(String assetCondemnationAssetCondemnationLevel3) {
        this.assetCondemnationAssetCondemnationLevel3 = assetCondemnationAssetCondemnationLevel3;
    }

    public void setAssetCondemnationAssetCondemnationReport(String assetCondemnationAssetCondemnationReport) {
        this.assetCondemnationAssetCondemnationReport = assetCondemnationAssetCondemnationReport;
    }

    public void setAssetCondemnationAssetCondemnationUpdate(String assetCondemnationAssetCondemnationUpdate) {
        this.assetCondemnationAssetCondemnationUpdate = assetCondemnationAssetCondemnationUpdate;
    }

    public void setAssetCondemnationAssetCondemnationView(String assetCondemnationAssetCondemnationView) {
        this.assetCondemnationAssetCondemnationView = assetCondemnationAssetCondemnationView;
    }

    public void setAssetDepreciationAssetDepreciationCreate(String assetDepreciationAssetDepreciationCreate) {
        this.assetDepreciationAssetDepreciationCreate = assetDepreciationAssetDepreciationCreate;
    }

    public void setAssetDepreciationAssetDepreciationDelete(String assetDepreciationAssetDepreciationDelete) {
        this.assetDepreciationAssetDepreciationDelete = assetDepreciationAssetDepreciationDelete;
    }

    public void setAssetDepreciationAssetDepreciationUpdate(String assetDepreciationAssetDepreciationUpdate) {
        this.assetDepreciationAssetDepreciationUpdate = assetDepreciationAssetDepreciationUpdate;
    }

    public void setAssetDepreciationAssetDepreciationView(String assetDepreciationAssetDepreciationView) {
        this.assetDepreciationAssetDepreciationView = assetDepreciationAssetDepreciationView;
    }

    public void setAssetInspectionAssetInspectionCreate(String assetInspectionAssetInspectionCreate) {
        this.assetInspectionAssetInspectionCreate = assetInspectionAssetInspectionCreate;
    }

    public void setAssetInspectionAssetInspectionDelete(String assetInspectionAssetInspectionDelete) {
        this.assetInspectionAssetInspectionDelete = assetInspectionAssetInspectionDelete;
    }

    public void setAssetInspectionAssetInspectionReport(String assetInspectionAssetInspectionReport) {
        this.assetInspectionAssetInspectionReport = assetInspectionAssetInspectionReport;
    }

    public void setAssetInspectionAssetInspectionUpdate(String assetInspectionAssetInspectionUpdate) {
        this.assetInspectionAssetInspectionUpdate = assetInspectionAssetInspectionUpdate;
    }

    public void setAssetInspectionAssetInspectionView(String assetInspectionAssetInspectionView) {
        this.assetInspectionAssetInspectionView = assetInspectionAssetInspectionView;
    }

    /**
     * The asset_request setters take the same strings the getters return. A value copied from one
     * instance's getter into another's setter is the same String object in both, and since String
     * is immutable neither instance can change it through the other.
     */
    public void setAssetRequestAssetRequestCreate(String assetRequestAssetRequestCreate) {
        this.assetRequestAssetRequestCreate = assetRequestAssetRequestCreate;
    }

    public void setAssetRequestAssetRequestDelete(String assetRequestAssetRequestDelete) {
        this.assetRequestAssetRequestDelete = assetRequestAssetRequestDelete;
    }

    public void setAssetRequestAssetRequestLevel1(String assetRequestAssetRequestLevel1) {
        this.assetRequestAssetRequestLevel1 = assetRequestAssetRequestLevel1;
    }

    public void setAssetRequestAssetRequestLevel2(String assetRequestAssetRequestLevel2) {
        this.assetRequestAssetRequestLevel2 = assetRequestAssetRequestLevel2;
    }

    public void setAssetRequestAssetRequestLevel3(String assetRequestAssetRequestLevel3) {
        this.assetRequestAssetRequestLevel3 = assetRequestAssetRequestLevel3;
    }

    public void setAssetRequestAssetRequestReport(String assetRequestAssetRequestReport) {
        this.assetRequestAssetRequestReport = assetRequestAssetRequestReport;
    }

    public void setAssetRequestAssetRequestUpdate(String assetRequestAssetRequestUpdate) {
        this.assetRequestAssetRequestUpdate = assetRequestAssetRequestUpdate;
    }

    public void setAssetRequestAssetRequestView(String assetRequestAssetRequestView) {
        this.assetRequestAssetRequestView = assetRequestAssetRequestView;
    }

    public void setAssetTransferAssetTransferApprove(String assetTransferAssetTransferApprove) {
        this.assetTransferAssetTransferApprove = assetTransferAssetTransferApprove;
    }

    public void setAssetTransferAssetTransferCreate(String assetTransferAssetTransferCreate) {
        this.assetTransferAssetTransferCreate = assetTransferAssetTransferCreate;
    }

    public void setAssetTransferAssetTransferDelete(String assetTransferAssetTransferDelete) {
        this.assetTransferAssetTransferDelete = assetTransferAssetTransferDelete;
    }

    public void setAssetTransferAssetTransferReceive(String assetTransferAssetTransferReceive) {
        this.assetTransferAssetTransferReceive = assetTransferAssetTransferReceive;
    }

    public void setAssetTransferAssetTransferUpdate(String assetTransferAssetTransferUpdate) {
        this.assetTransferAssetTransferUpdate = assetTransferAssetTransferUpdate;
    }

    public void setAssetTransferAssetTransferView(String assetTransferAssetTransferView) {
        this.assetTransferAssetTransferView = assetTransferAssetTransferView;
    }

    /**
     * The assets setters assign the fields Gson writes under assets.* names. Storing null in one
     * removes that key from the next default toJson output, rather than writing a JSON null.
     */
    public void setAssetsAssetCreate(String assetsAssetCreate) {
        this.assetsAssetCreate = assetsAssetCreate;
    }

    public void setAssetsAssetDelete(String assetsAssetDelete) {
        this.assetsAssetDelete = assetsAssetDelete;
    }

    public void setAssetsAssetReport(String assetsAssetReport) {
        this.assetsAssetReport = assetsAssetReport;
    }

    public void setAssetsAssetUpdate(String assetsAssetUpdate) {
        this.assetsAssetUpdate = assetsAssetUpdate;
    }

    public void setAssetsAssetView(String assetsAssetView) {
        this.assetsAssetView = assetsAssetView;
    }

    public void setAssetsBreakdownCreate(String assetsBreakdownCreate) {
        this.assetsBreakdownCreate = assetsBreakdownCreate;
    }

    public void setAssetsBreakdownDelete(String assetsBreakdownDelete) {
        this.assetsBreakdownDelete = assetsBreakdownDelete;
    }

    public void setAssetsBreakdownUpdate(String assetsBreakdownUpdate) {
        this.assetsBreakdownUpdate = assetsBreakdownUpdate;
    }

    public void setAssetsBreakdownView(String assetsBreakdownView) {
        this.assetsBreakdownView = assetsBreakdownView;
    }

    public void setAssetsInspectionCreate(String assetsInspectionCreate) {
        this.assetsInspectionCreate = assetsInspectionCreate;
    }

    public void setAssetsInspectionDelete(String assetsInspectionDelete) {
        this.assetsInspectionDelete = assetsInspectionDelete;
    }

    public void setAssetsInspectionUpdate(String assetsInspectionUpdate) {
        this.assetsInspectionUpdate = assetsInspectionUpdate;
    }

    public void setAssetsInspectionView(String assetsInspectionView) {
        this.assetsInspectionView = assetsInspectionView;
    }

    public void setAssetsUpgradeCreate(String assetsUpgradeCreate) {
        this.assetsUpgradeCreate = assetsUpgradeCreate;
    }

    public void setAssetsUpgradeDelete(String assetsUpgradeDelete) {
        this.assetsUpgradeDelete = assetsUpgradeDelete;
    }

    public void setAssetsUpgradeUpdate(String assetsUpgradeUpdate) {
        this.assetsUpgradeUpdate = assetsUpgradeUpdate;
    }

    public void setAssetsUpgradeView(String assetsUpgradeView) {
        this.assetsUpgradeView = assetsUpgradeView;
    }

    /**
     * Calling setBlockBlockView twice keeps only the second value; no earlier value is kept
     * anywhere.
     */
    public void setBlockBlockCreate(String blockBlockCreate) {
        this.blockBlockCreate = blockBlockCreate;
    }

    public void setBlockBlockDelete(String blockBlockDelete) {
        this.blockBlockDelete = blockBlockDelete;
    }

    public void setBlockBlockUpdate(String blockBlockUpdate) {
        this.blockBlockUpdate = blockBlockUpdate;
    }

    public void setBlockBlockView(String blockBlockView) {
        this.blockBlockView = blockBlockView;
    }

    public void setBlockSectionCreate(String blockSectionCreate) {
        this.blockSectionCreate = blockSectionCreate;
    }

    public void setBlockSectionDelete(String blockSectionDelete) {
        this.blockSectionDelete = blockSectionDelete;
    }

    public void setBlockSectionUpdate(String blockSectionUpdate) {
        this.blockSectionUpdate = blockSectionUpdate;
    }

    public void setBlockSectionView(String blockSectionView) {
        this.blockSectionView = blockSectionView;
    }

    public void setCalendarCalendarCreate(String calendarCalendarCreate) {
        this.calendarCalendarCreate = calendarCalendarCreate;
    }

    public void setCalendarCalendarDelete(String calendarCalendarDelete) {
        this.calendarCalendarDelete = calendarCalendarDelete;
    }

    public void setCalendarCalendarUpdate(String calendarCalendarUpdate) {
        this.calendarCalendarUpdate = calendarCalendarUpdate;
    }

    public void setCalendarCalendarView(String calendarCalendarView) {
        this.calendarCalendarView = calendarCalendarView;
    }

    public void setCategoryAssetGroupCreate(String categoryAssetGroupCreate) {
        this.categoryAssetGroupCreate = categoryAssetGroupCreate;
    }

    public void setCategoryAssetGroupDelete(String categoryAssetGroupDelete) {
        this.categoryAssetGroupDelete = categoryAssetGroupDelete;
    }

    public void setCategoryAssetGroupUpdate(String categoryAssetGroupUpdate) {
        this.categoryAssetGroupUpdate = categoryAssetGroupUpdate;
    }

    public void setCategoryAssetGroupView(String categoryAssetGroupView) {
        this.categoryAssetGroupView = categoryAssetGroupView;
    }

    public void setCategoryCategoryCreate(String categoryCategoryCreate) {
        this.categoryCategoryCreate = categoryCategoryCreate;
    }

    public void setCategoryCategoryDelete(String categoryCategoryDelete) {
        this.categoryCategoryDelete = categoryCategoryDelete;
    }

    public void setCategoryCategoryUpdate(String categoryCategoryUpdate) {
        this.categoryCategoryUpdate = categoryCategoryUpdate;
    }

    public void setCategoryCategoryView(String categoryCategoryView) {
        this.categoryCategoryView = categoryCategoryView;
    }

    public void setCategoryDepreciationGroupCreate(String categoryDepreciationGroupCreate) {
        this.categoryDepreciationGroupCreate = categoryDepreciationGroupCreate;
    }

    public void setCategoryDepreciationGroupDelete(String categoryDepreciationGroupDelete) {
        this.categoryDepreciationGroupDelete = categoryDepreciationGroupDelete;
    }

    public void setCategoryDepreciationGroupUpdate(String categoryDepreciationGroupUpdate) {
        this.categoryDepreciationGroupUpdate = categoryDepreciationGroupUpdate;
    }

    public void setCategoryDepreciationGroupView(String categoryDepreciationGroupView) {
        this.categoryDepreciationGroupView = categoryDepreciationGroupView;
    }

    public void setCategorySubCategoryCreate(String categorySubCategoryCreate) {
        this.categorySubCategoryCreate = categorySubCategoryCreate;
    }

    public void setCategorySubCategoryDelete(String categorySubCategoryDelete) {
        this.categorySubCategoryDelete = categorySubCategoryDelete;
    }

    public void setCategorySubCategoryUpdate(String categorySubCategoryUpdate) {
        this.categorySubCategoryUpdate = categorySubCategoryUpdate;
    }

    public void setCategorySubCategoryView(String categorySubCategoryView) {
        this.categorySubCategoryView = categorySubCategoryView;
    }

    public void setCompanyCompanyView(String companyCompanyView) {
        this.companyCompanyView = companyCompanyView;
    }

    public void setCompanyDivisionView(String companyDivisionView) {
        this.companyDivisionView = companyDivisionView;
    }

    public void setCompanyEmployeeView(String companyEmployeeView) {
        this.companyEmployeeView = companyEmployeeView;
    }

    public void setCostCenterCostCenterView(String costCenterCostCenterView) {
        this.costCenterCostCenterView = costCenterCostCenterView;
    }

    public void setCostCenterSubCostCenterView(String costCenterSubCostCenterView) {
        this.costCenterSubCostCenterView = costCenterSubCostCenterView;
    }

    public void setDailyInspectionDailyInspectionCreate(String dailyInspectionDailyInspectionCreate) {
        this.dailyInspectionDailyInspectionCreate = dailyInspectionDailyInspectionCreate;
    }

    public void setDailyInspectionDailyInspectionDelete(String dailyInspectionDailyInspectionDelete) {
        this.dailyInspectionDailyInspectionDelete = dailyInspectionDailyInspectionDelete;
    }

    public void setDailyInspectionDailyInspectionUpdate(String dailyInspectionDailyInspectionUpdate) {
        this.dailyInspectionDailyInspectionUpdate = dailyInspectionDailyInspectionUpdate;
    }

    public void setDailyInspectionDailyInspectionView(String dailyInspectionDailyInspectionView) {
        this.dailyInspectionDailyInspectionView = dailyInspectionDailyInspectionView;
    }

    /**
     * setDepartmentDepartmentEdit stores the edit key's value; there is no department update
     * setter.
     */
    public void setDepartmentDepartmentEdit(String departmentDepartmentEdit) {
        this.departmentDepartmentEdit = departmentDepartmentEdit;
    }

    public void setDepartmentDepartmentView(String departmentDepartmentView) {
        this.departmentDepartmentView = departmentDepartmentView;
    }

    public void setDocumentDocumentCreate(String documentDocumentCreate) {
        this.documentDocumentCreate = documentDocumentCreate;
    }

    public void setDocumentDocumentDelete(String documentDocumentDelete) {
        this.documentDocumentDelete = documentDocumentDelete;
    }

    public void setDocumentDocumentView(String documentDocumentView) {
        this.documentDocumentView = documentDocumentView;
    }

    public void setDocumentTypeDocumentTypeCreate(String documentTypeDocumentTypeCreate) {
        this.documentTypeDocumentTypeCreate = documentTypeDocumentTypeCreate;
    }

    public void setDocumentTypeDocumentTypeUpdate(String documentTypeDocumentTypeUpdate) {
        this.documentTypeDocumentTypeUpdate = documentTypeDocumentTypeUpdate;
    }

    public void setDocumentTypeDocumentTypeView(String documentTypeDocumentTypeView) {
        this.documentTypeDocumentTypeView = documentTypeDocumentTypeView;
    }

    public void setFacilityInspectionFacilityInspectionCreate(String facilityInspectionFacilityInspectionCreate) {
        this.facilityInspectionFacilityInspectionCreate = facilityInspectionFacilityInspectionCreate;
    }

    public void setFacilityInspectionFacilityInspectionDelete(String facilityInspectionFacilityInspectionDelete) {
        this.facilityInspectionFacilityInspectionDelete = facilityInspectionFacilityInspectionDelete;
    }

    public void setFacilityInspectionFacilityInspectionReport(String facilityInspectionFacilityInspectionReport) {
        this.facilityInspectionFacilityInspectionReport = facilityInspectionFacilityInspectionReport;
    }

    public void setFacilityInspectionFacilityInspectionUpdate(String facilityInspectionFacilityInspectionUpdate) {
        this.facilityInspectionFacilityInspectionUpdate = facilityInspectionFacilityInspectionUpdate;
    }

    public void setFacilityInspectionFacilityInspectionView(String facilityInspectionFacilityInspectionView) {
        this.facilityInspectionFacilityInspectionView = facilityInspectionFacilityInspectionView;
    }

    public void setHolidayMasterHolidayMasterView(String holidayMasterHolidayMasterView) {
        this.holidayMasterHolidayMasterView = holidayMasterHolidayMasterView;
    }

    public void setIncidentReportIncidentReportCreate(String incidentReportIncidentReportCreate) {
        this.incidentReportIncidentReportCreate = incidentReportIncidentReportCreate;
    }

    public void setIncidentReportIncidentReportReport(String incidentReportIncidentReportReport) {
        this.incidentReportIncidentReportReport = incidentReportIncidentReportReport;
    }

    public void setIncidentReportIncidentReportUpdate(String incidentReportIncidentReportUpdate) {
        this.incidentReportIncidentReportUpdate = incidentReportIncidentReportUpdate;
    }

    public void setIncidentReportIncidentReportView(String incidentReportIncidentReportView) {
        this.incidentReportIncidentReportView = incidentReportIncidentReportView;
    }

    public void setInspectionSchedulingInspectionSchedulingUpdate(String inspectionSchedulingInspectionSchedulingUpdate) {
        this.inspectionSchedulingInspectionSchedulingUpdate = inspectionSchedulingInspectionSchedulingUpdate;
    }

    public void setInspectionSchedulingInspectionSchedulingView(String inspectionSchedulingInspectionSchedulingView) {
        this.inspectionSchedulingInspectionSchedulingView = inspectionSchedulingInspectionSchedulingView;
    }

    /**
     * The kpi setters accept any text, and Gson later writes it as a JSON string. A value set as
     * "1" goes out as "1" in quotes, not as the number 1, even if the server first sent a number.
     */
    public void setKpiReportKpiReportAfrt(String kpiReportKpiReportAfrt) {
        this.kpiReportKpiReportAfrt = kpiReportKpiReportAfrt;
    }

    public void setKpiReportKpiReportBreakdown(String kpiReportKpiReportBreakdown) {
        this.kpiReportKpiReportBreakdown = kpiReportKpiReportBreakdown;
    }

    public void setKpiReportKpiReportMaintenance(String kpiReportKpiReportMaintenance) {
        this.kpiReportKpiReportMaintenance = kpiReportKpiReportMaintenance;
    }

    public void setKpiReportKpiReportMttr(String kpiReportKpiReportMttr) {
        this.kpiReportKpiReportMttr = kpiReportKpiReportMttr;
    }

    public void setLocationLocationCreate(String locationLocationCreate) {
        this.locationLocationCreate = locationLocationCreate;
    }

    public void setLocationLocationView(String locationLocationView) {
        this.locationLocationView = locationLocationView;
    }

    public void setLocationSubLocationCreate(String locationSubLocationCreate) {
        this.locationSubLocationCreate = locationSubLocationCreate;
    }

    public void setLocationSubLocationView(String locationSubLocationView) {
        this.locationSubLocationView = locationSubLocationView;
    }

    public void setMaintenanceContractsMaintenanceContractCreate(String maintenanceContractsMaintenanceContractCreate) {
        this.maintenanceContractsMaintenanceContractCreate = maintenanceContractsMaintenanceContractCreate;
    }

    public void setMaintenanceContractsMaintenanceContractDelete(String maintenanceContractsMaintenanceContractDelete) {
        this.maintenanceContractsMaintenanceContractDelete = maintenanceContractsMaintenanceContractDelete;
    }

    public void setMaintenanceContractsMaintenanceContractReport(String maintenanceContractsMaintenanceContractReport) {
        this.maintenanceContractsMaintenanceContractReport = maintenanceContractsMaintenanceContractReport;
    }

    public void setMaintenanceContractsMaintenanceContractUpdate(String maintenanceContractsMaintenanceContractUpdate) {
        this.maintenanceContractsMaintenanceContractUpdate = maintenanceContractsMaintenanceContractUpdate;
    }

    public void setMaintenanceContractsMaintenanceContractView(String maintenanceContractsMaintenanceContractView) {
        this.maintenanceContractsMaintenanceContractView = maintenanceContractsMaintenanceContractView;
    }

    public void setManufacturerManufacturerCreate(String manufacturerManufacturerCreate) {
        this.manufacturerManufacturerCreate = manufacturerManufacturerCreate;
    }

    public void setManufacturerManufacturerUpdate(String manufacturerManufacturerUpdate) {
        this.manufacturerManufacturerUpdate = manufacturerManufacturerUpdate;
    }

    public void setManufacturerManufacturerView(String manufacturerManufacturerView) {
        this.manufacturerManufacturerView = manufacturerManufacturerView;
    }

    public void setMaterialMaterialCreate(String materialMaterialCreate) {
        this.materialMaterialCreate = materialMaterialCreate;
    }

    public void setMaterialMaterialUpdate(String materialMaterialUpdate) {
        this.materialMaterialUpdate = materialMaterialUpdate;
    }

    public void setMaterialMaterialView(String materialMaterialView) {
        this.materialMaterialView = materialMaterialView;
    }

    public void setMenuMenuView(String menuMenuView) {
        this.menuMenuView = menuMenuView;
    }

    public void setMessageMessageCreate(String messageMessageCreate) {
        this.messageMessageCreate = messageMessageCreate;
    }

    public void setMessageMessageUpdate(String messageMessageUpdate) {
        this.messageMessageUpdate = messageMessageUpdate;
    }

    public void setMessageMessageView(String messageMessageView) {
        this.messageMessageView = messageMessageView;
    }

    public void setPagePageView(String pagePageView) {
        this.pagePageView = pagePageView;
    }

    /**
     * The pm_cali setters assign by field name; the key written back is still the
     * pm_cali.pm_cali.* string declared on the field.
     */
    public void setPmCaliPmCaliCreate(String pmCaliPmCaliCreate) {
        this.pmCaliPmCaliCreate = pmCaliPmCaliCreate;
    }

    public void setPmCaliPmCaliDelete(String pmCaliPmCaliDelete) {
        this.pmCaliPmCaliDelete = pmCaliPmCaliDelete;
    }

    public void setPmCaliPmCaliUpdate(String pmCaliPmCaliUpdate) {
        this.pmCaliPmCaliUpdate = pmCaliPmCaliUpdate;
    }

    public void setPmCaliPmCaliView(String pmCaliPmCaliView) {
        this.pmCaliPmCaliView = pmCaliPmCaliView;
    }

    public void setPurchaserequestPurchaserequestCreate(String purchaserequestPurchaserequestCreate) {
        this.purchaserequestPurchaserequestCreate = purchaserequestPurchaserequestCreate;
    }

    public void setPurchaserequestPurchaserequestDelete(String purchaserequestPurchaserequestDelete) {
        this.purchaserequestPurchaserequestDelete = purchaserequestPurchaserequestDelete;
    }

    public void setPurchaserequestPurchaserequestUpdate(String purchaserequestPurchaserequestUpdate) {
        this.purchaserequestPurchaserequestUpdate = purchaserequestPurchaserequestUpdate;
    }

    public void setPurchaserequestPurchaserequestView(String purchaserequestPurchaserequestView) {
        this.purchaserequestPurchaserequestView = purchaserequestPurchaserequestView;
    }

    public void setSaveReportSaveReportCreate(String saveReportSaveReportCreate) {
        this.saveReportSaveReportCreate = saveReportSaveReportCreate;
    }

    public void setSaveReportSaveReportDelete(String saveReportSaveReportDelete) {
        this.saveReportSaveReportDelete = saveReportSaveReportDelete;
    }

    public void setSaveReportSaveReportUpdate(String saveReportSaveReportUpdate) {
        this.saveReportSaveReportUpdate = saveReportSaveReportUpdate;
    }

    public void setSaveReportSaveReportView(String saveReportSaveReportView) {
        this.saveReportSaveReportView = saveReportSaveReportView;
    }

    public void setSchedulerSchedulerCreate(String schedulerSchedulerCreate) {
        this.schedulerSchedulerCreate = schedulerSchedulerCreate;
    }

    public void setSchedulerSchedulerDelete(String schedulerSchedulerDelete) {
        this.schedulerSchedulerDelete = schedulerSchedulerDelete;
    }

    public void setSchedulerSchedulerUpdate(String schedulerSchedulerUpdate) {
        this.schedulerSchedulerUpdate = schedulerSchedulerUpdate;
    }

    public void setSchedulerSchedulerView(String schedulerSchedulerView) {
        this.schedulerSchedulerView = schedulerSchedulerView;
    }

    public void setServiceRequestServiceRequestCreate(String serviceRequestServiceRequestCreate) {
        this.serviceRequestServiceRequestCreate = serviceRequestServiceRequestCreate;
    }

    public void setServiceRequestServiceRequestDelete(String serviceRequestServiceRequestDelete) {
        this.serviceRequestServiceRequestDelete = serviceRequestServiceRequestDelete;
    }

    public void setServiceRequestServiceRequestUpdate(String serviceRequestServiceRequestUpdate) {
        this.serviceRequestServiceRequestUpdate = serviceRequestServiceRequestUpdate;
    }

    public void setServiceRequestServiceRequestView(String serviceRequestServiceRequestView) {
        this.serviceRequestServiceRequestView = serviceRequestServiceRequestView;
    }

    /**
     * Writes only the dept_approve field. The workdept_approve value set through the next setter
     * stays separate.
     */
    public void setServiceRequestServiceRequestdeptApprove(String serviceRequestServiceRequestdeptApprove) {
        this.serviceRequestServiceRequestdeptApprove = serviceRequestServiceRequestdeptApprove;
    }

    public void setServiceRequestServiceRequestworkdeptApprove(String serviceRequestServiceRequestworkdeptApprove) {
        this.serviceRequestServiceRequestworkdeptApprove = serviceRequestServiceRequestworkdeptApprove;
    }

    public void setSetMasterSetMasterCreate(String setMasterSetMasterCreate) {
        this.setMasterSetMasterCreate = setMasterSetMasterCreate;
    }

    public void setSetMasterSetMasterUpdate(String setMasterSetMasterUpdate) {
        this.setMasterSetMasterUpdate = setMasterSetMasterUpdate;
    }

    public void setSetMasterSetMasterView(String setMasterSetMasterView) {
        this.setMasterSetMasterView = setMasterSetMasterView;
    }

    public void setSettingsSettingView(String settingsSettingView) {
        this.settingsSettingView = settingsSettingView;
    }

    public void setStockStockCreate(String stockStockCreate) {
        this.stockStockCreate = stockStockCreate;
    }

    public void setStockStockDelete(String stockStockDelete) {
        this.stockStockDelete = stockStockDelete;
    }

    public void setStockStockUpdate(String stockStockUpdate) {
        this.stockStockUpdate = stockStockUpdate;
    }

    public void setStockStockView(String stockStockView) {
        this.stockStockView = stockStockView;
    }

    public void setStoreStoreCreate(String storeStoreCreate) {
        this.storeStoreCreate = storeStoreCreate;
    }

    public void setStoreStoreUpdate(String storeStoreUpdate) {
        this.storeStoreUpdate = storeStoreUpdate;
    }

    public void setStoreStoreView(String storeStoreView) {
        this.storeStoreView = storeStoreView;
    }

    /**
     * The substore setters cover the same two keys as the substore getters, create and view.
     */
    public void setStoreSubstoreCreate(String storeSubstoreCreate) {
        this.storeSubstoreCreate = storeSubstoreCreate;
    }

    public void setStoreSubstoreView(String storeSubstoreView) {
        this.storeSubstoreView = storeSubstoreView;
    }

    public void setSupplierSupplierCreate(String supplierSupplierCreate) {
        this.supplierSupplierCreate = supplierSupplierCreate;
    }

    public void setSupplierSupplierUpdate(String supplierSupplierUpdate) {
        this.supplierSupplierUpdate = supplierSupplierUpdate;
    }

    public void setSupplierSupplierView(String supplierSupplierView) {
        this.supplierSupplierView = supplierSupplierView;
    }

    public void setTaskTaskCreate(String taskTaskCreate) {
        this.taskTaskCreate = taskTaskCreate;
    }

    public void setTaskTaskDelete(String taskTaskDelete) {
        this.taskTaskDelete = taskTaskDelete;
    }

    public void setTaskTaskUpdate(String taskTaskUpdate) {
        this.taskTaskUpdate = taskTaskUpdate;
    }

    public void setTaskTaskView(String taskTaskView) {
        this.taskTaskView = taskTaskView;
    }

    public void setTeamTeamCreate(String teamTeamCreate) {
        this.teamTeamCreate = teamTeamCreate;
    }

    public void setTeamTeamUpdate(String teamTeamUpdate) {
        this.teamTeamUpdate = teamTeamUpdate;
    }

    public void setTeamTeamView(String teamTeamView) {
        this.teamTeamView = teamTeamView;
    }

    public void setTransferrequestTransferrequestCreate(String transferrequestTransferrequestCreate) {
        this.transferrequestTransferrequestCreate = transferrequestTransferrequestCreate;
    }

    public void setTransferrequestTransferrequestDelete(String transferrequestTransferrequestDelete) {
        this.transferrequestTransferrequestDelete = transferrequestTransferrequestDelete;
    }

    public void setTransferrequestTransferrequestUpdate(String transferrequestTransferrequestUpdate) {
        this.transferrequestTransferrequestUpdate = transferrequestTransferrequestUpdate;
    }

    public void setTransferrequestTransferrequestView(String transferrequestTransferrequestView) {
        this.transferrequestTransferrequestView = transferrequestTransferrequestView;
    }

    public void setUserUserView(String userUserView) {
        this.userUserView = userUserView;
    }

    public void setUtilityMasterUtilityMasterCreate(String utilityMasterUtilityMasterCreate) {
        this.utilityMasterUtilityMasterCreate = utilityMasterUtilityMasterCreate;
    }

    public void setUtilityMasterUtilityMasterUpdate(String utilityMasterUtilityMasterUpdate) {
        this.utilityMasterUtilityMasterUpdate = utilityMasterUtilityMasterUpdate;
    }

    public void setUtilityMasterUtilityMasterView(String utilityMasterUtilityMasterView) {
        this.utilityMasterUtilityMasterView = utilityMasterUtilityMasterView;
    }

    public void setUtilityReadingUtilityReadingCreate(String utilityReadingUtilityReadingCreate) {
        this.utilityReadingUtilityReadingCreate = utilityReadingUtilityReadingCreate;
    }

    public void setUtilityReadingUtilityReadingReport(String utilityReadingUtilityReadingReport) {
        this.utilityReadingUtilityReadingReport = utilityReadingUtilityReadingReport;
    }

    public void setUtilityReadingUtilityReadingUpdate(String utilityReadingUtilityReadingUpdate) {
        this.utilityReadingUtilityReadingUpdate = utilityReadingUtilityReadingUpdate;
    }

    public void setUtilityReadingUtilityReadingView(String utilityReadingUtilityReadingView) {
        this.utilityReadingUtilityReadingView = utilityReadingUtilityReadingView;
    }

    public void setWorkDepartmentWorkDepartmentUpdate(String workDepartmentWorkDepartmentUpdate) {
        this.workDepartmentWorkDepartmentUpdate = workDepartmentWorkDepartmentUpdate;
    }

    public void setWorkDepartmentWorkDepartmentView(String workDepartmentWorkDepartmentView) {
        this.workDepartmentWorkDepartmentView = workDepartmentWorkDepartmentView;
    }

    /**
     * The work_order setters are the last group, six of them. setWorkOrderWorkOrderExternal stores
     * the external key's value.
     */
    public void setWorkOrderWorkOrderCreate(String workOrderWorkOrderCreate) {
        this.workOrderWorkOrderCreate = workOrderWorkOrderCreate;
    }

    public void setWorkOrderWorkOrderDelete(String workOrderWorkOrderDelete) {
        this.workOrderWorkOrderDelete = workOrderWorkOrderDelete;
    }

    public void setWorkOrderWorkOrderExternal(String workOrderWorkOrderExternal) {
        this.workOrderWorkOrderExternal = workOrderWorkOrderExternal;
    }

    public void setWorkOrderWorkOrderReport(String workOrderWorkOrderReport) {
        this.workOrderWorkOrderReport = workOrderWorkOrderReport;
    }

    public void setWorkOrderWorkOrderUpdate(String workOrderWorkOrderUpdate) {
        this.workOrderWorkOrderUpdate = workOrderWorkOrderUpdate;
    }

    /**
     * Last of the 194 setters. After any mix of setter calls, a default Gson writes only the
     * non-null fields, each under its dotted name. Reading that output back with fromJson gives an
     * instance whose getters return the same strings.
     */
    public void setWorkOrderWorkOrderView(String workOrderWorkOrderView) {
        this.workOrderWorkOrderView = workOrderWorkOrderView;
    }

}
