/*
 * Decodes a paged list of asset utilization entries. Gson fills data with one Datum per array
 * element, meta with a Meta whose pagination block describes the page, and the two record counts
 * from the top level. The three nested types are inner classes that only hold values, and each
 * accessor returns or stores the raw field with no conversion. A caller reaches page details
 * through getMeta().getPagination(), and any link in that chain is null if the server leaves its
 * key out.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetUtilizationResponse {

    /**
     * Null when the key is missing, while an empty JSON array gives an empty list, so code that
     * iterates should test for null first.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Both counts are copied as sent; nothing here relates them to the size of data or to the
     * pagination totals.
     */
    @SerializedName("recordsFiltered")
    @Expose
    private Integer recordsFiltered;
    @SerializedName("recordsTotal")
    @Expose
    private Integer recordsTotal;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public Integer getRecordsFiltered() {
        return recordsFiltered;
    }

    public Integer getRecordsTotal() {
        return recordsTotal;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setRecordsFiltered(Integer recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public void setRecordsTotal(Integer recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    /**
     * A non-static inner class, so building one directly in Java needs an outer instance, as in
     * response.new Datum().
     */
    public class Datum {

        /**
         * A String, so a JSON number such as 12.5 is kept as the text "12.5". Any arithmetic needs
         * an explicit parse, which throws NumberFormatException on text that is not a number.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("asset_id")
        @Expose
        private String assetId;

        @SerializedName("asset_name")
        @Expose
        private String assetName;

        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("company_id")
        @Expose
        private String companyId;
        @SerializedName("department_id")
        @Expose
        private String departmentId;
        @SerializedName("division_id")
        @Expose
        private String divisionId;
        /**
         * Held as Object, so Gson stores a number as a Double, text as a String, an object as a
         * map and null as null; cast only after checking the type. subclass_id is typed the same
         * way.
         */
        @SerializedName("dresets")
        @Expose
        private Object dresets;
        @SerializedName("entry_date")
        @Expose
        private String entryDate;
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * The only Integer in Datum. A fractional or non-numeric value here makes Gson fail the
         * whole decode, while null or a missing key leaves the field null.
         */
        @SerializedName("ref")
        @Expose
        private Integer ref;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("subcategory_id")
        @Expose
        private String subcategoryId;
        @SerializedName("subclass_id")
        @Expose
        private Object subclassId;
        @SerializedName("trans_date")
        @Expose
        private String transDate;
        @SerializedName("trans_no")
        @Expose
        private String transNo;
        /**
         * A single String, so Gson accepts text, a number or a boolean under this key, but a JSON
         * array or object here makes decoding fail.
         */
        @SerializedName("transactions")
        @Expose
        private String transactions;
        @SerializedName("unit")
        @Expose
        private String unit;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("work_department_id")
        @Expose
        private String workDepartmentId;

        public String getAmount() {
            return amount;
        }

        public String getAssetId() {
            return assetId;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getCategoryId() {
            return categoryId;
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

        public Object getDresets() {
            return dresets;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public String getId() {
            return id;
        }

        public Integer getRef() {
            return ref;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSubcategoryId() {
            return subcategoryId;
        }

        public Object getSubclassId() {
            return subclassId;
        }

        public String getTransDate() {
            return transDate;
        }

        public String getTransNo() {
            return transNo;
        }

        public String getTransactions() {
            return transactions;
        }

        public String getUnit() {
            return unit;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUserId() {
            return userId;
        }

        public String getWorkDepartmentId() {
            return workDepartmentId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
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

        public void setDresets(Object dresets) {
            this.dresets = dresets;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRef(Integer ref) {
            this.ref = ref;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSubcategoryId(String subcategoryId) {
            this.subcategoryId = subcategoryId;
        }

        public void setSubclassId(Object subclassId) {
            this.subclassId = subclassId;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public void setTransactions(String transactions) {
            this.transactions = transactions;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWorkDepartmentId(String workDepartmentId) {
            this.workDepartmentId = workDepartmentId;
        }

    }
    /**
     * Holds only the pagination block, so getMeta().getPagination() is the path to page details,
     * and either call can return null.
     */
    public class Meta {

        @SerializedName("pagination")
        @Expose
        private Pagination pagination;

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }

    }



    /**
     * Values are taken as sent, and nothing here recomputes total_pages from total and per_page.
     * With total 45 and per_page 10, this object reports whatever total_pages the server wrote.
     */
    public class Pagination {

        @SerializedName("count")
        @Expose
        private Integer count;
        @SerializedName("current_page")
        @Expose
        private Integer currentPage;
        /**
         * A list of Object, so each element's Java type follows its JSON type: a JSON object
         * becomes a map and text becomes a String.
         */
        @SerializedName("links")
        @Expose
        private List<Object> links;
        @SerializedName("per_page")
        @Expose
        private Integer perPage;
        @SerializedName("total")
        @Expose
        private Integer total;
        @SerializedName("total_pages")
        @Expose
        private Integer totalPages;

        public Integer getCount() {
            return count;
        }

        /**
         * Boxed like the other counts here, so unboxing a missing current_page into an int throws
         * NullPointerException.
         */
        public Integer getCurrentPage() {
            return currentPage;
        }

        public List<Object> getLinks() {
            return links;
        }

        public Integer getPerPage() {
            return perPage;
        }

        public Integer getTotal() {
            return total;
        }

        public Integer getTotalPages() {
            return totalPages;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        public void setLinks(List<Object> links) {
            this.links = links;
        }

        public void setPerPage(Integer perPage) {
            this.perPage = perPage;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

    }
}
