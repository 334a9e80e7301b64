/*
 * Gson request body with the same JSON keys as PassRequestModel. The only difference is that each
 * entry of visitors is a VisitorswithoutImage. The two classes share no code, so a key added or
 * renamed in one is not picked up by the other.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassRequestModelwithoutImage {
    /**
     * Field names and keys match PassRequestModel one for one. Ids are Strings and serialize as
     * quoted values.
     */
    @SerializedName("visit_date")
    @Expose
    private String visitDate;
    @SerializedName("visitor_category_id")
    @Expose
    private String visitorCategoryId;
    @SerializedName("visit_purpose")
    @Expose
    private String visitPurpose;
    @SerializedName("department_id")
    @Expose
    private String departmentId;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    /**
     * Under default Gson settings a null value here drops the remarks key from the output.
     */
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    /**
     * Stores the given list reference, so later edits to that list change what is serialized. A
     * null list drops the visitors key under default settings.
     */
    @SerializedName("visitors")
    @Expose
    private List<VisitorswithoutImage> visitors;

    /**
     * Argument order matches PassRequestModel's constructor: eight Strings and then the visitor
     * list. Swapped Strings compile without error.
     */
    public PassRequestModelwithoutImage(String visitDate, String visitorCategoryId, String visitPurpose, String departmentId, String employeeId, String remarks, String companyId, String divisionId, List<VisitorswithoutImage> visitors) {
        this.visitDate = visitDate;
        this.visitorCategoryId = visitorCategoryId;
        this.visitPurpose = visitPurpose;
        this.departmentId = departmentId;
        this.employeeId = employeeId;
        this.remarks = remarks;
        this.companyId = companyId;
        this.divisionId = divisionId;
        this.visitors = visitors;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getVisitPurpose() {
        return visitPurpose;
    }

    public String getVisitorCategoryId() {
        return visitorCategoryId;
    }

    /**
     * Returns the live list, so changes made through it alter this request.
     */
    public List<VisitorswithoutImage> getVisitors() {
        return visitors;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setVisitPurpose(String visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

    public void setVisitorCategoryId(String visitorCategoryId) {
        this.visitorCategoryId = visitorCategoryId;
    }

    public void setVisitors(List<VisitorswithoutImage> visitors) {
        this.visitors = visitors;
    }
}
