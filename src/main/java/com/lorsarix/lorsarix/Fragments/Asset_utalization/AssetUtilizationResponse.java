/*
 * Holds the parsed JSON of an asset utilization list reply for Gson. The top level carries the
 * "data" array of Datum records, a "meta" object whose Pagination gives the paging figures, and
 * two record counts. @SerializedName maps each snake_case JSON key to its camelCase field. @Expose
 * matters only when Gson is built to exclude fields that lack it. A key missing from the reply
 * leaves its field null, so every getter can return null, including those typed Integer.
 */
package com.lorsarix.lorsarix.Fragments.Asset_utalization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetUtilizationResponse {

    /**
     * One Datum per record in the reply; null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * A count reported by the server; it is not checked here against recordsTotal or the size of
     * data.
     */
    @SerializedName("recordsFiltered")
    @Expose
    private Integer recordsFiltered;
    /**
     * Boxed Integer, so unboxing a missing value into an int throws NullPointerException.
     */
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
     * One utilization record. Identifiers, dates and the amount are kept as the strings the server
     * sends, and no parsing or validation happens here.
     */
    public class Datum {

        /**
         * The record id that the list screen adds to the delete URL path.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("trans_no")
        @Expose
        private String transNo;
        @SerializedName("entry_date")
        @Expose
        private String entryDate;
        @SerializedName("trans_date")
        @Expose
        private String transDate;
        /**
         * The only numeric field in a record; null when the key is absent.
         */
        @SerializedName("ref")
        @Expose
        private Integer ref;
        @SerializedName("division_id")
        @Expose
        private String divisionId;
        @SerializedName("company_id")
        @Expose
        private String companyId;
        /**
         * May be null; the list screen shows empty text in that case.
         */
        @SerializedName("unit")
        @Expose
        private String unit;
        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("subcategory_id")
        @Expose
        private String subcategoryId;
        /**
         * The id and the name are joined for display; either may be null or empty.
         */
        @SerializedName("asset_id")
        @Expose
        private String assetId;
        @SerializedName("asset_name")
        @Expose
        private String assetName;
        @SerializedName("department_id")
        @Expose
        private String departmentId;
        @SerializedName("work_department_id")
        @Expose
        private String workDepartmentId;
        /**
         * Typed Object, so Gson fills it with whatever JSON appears: a string, a Double for
         * numbers, a map for objects, or null.
         */
        @SerializedName("subclass_id")
        @Expose
        private Object subclassId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("transactions")
        @Expose
        private String transactions;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        /**
         * Kept as text, so any sums or comparisons must parse it first.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * Like subclassId, the JSON shape is not fixed, so callers must check the runtime type
         * before casting.
         */
        @SerializedName("dresets")
        @Expose
        private Object dresets;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        public String getId() {
            return id;
        }

        public String getTransNo() {
            return transNo;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public String getTransDate() {
            return transDate;
        }

        public Integer getRef() {
            return ref;
        }

        public String getDivisionId() {
            return divisionId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getUnit() {
            return unit;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getSubcategoryId() {
            return subcategoryId;
        }

        public String getAssetId() {
            return assetId;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getWorkDepartmentId() {
            return workDepartmentId;
        }

        public Object getSubclassId() {
            return subclassId;
        }

        public String getUserId() {
            return userId;
        }

        public String getTransactions() {
            return transactions;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getAmount() {
            return amount;
        }

        public Object getDresets() {
            return dresets;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        /**
         * The setters only assign and apply no checks, so code that builds a Datum by hand must
         * supply every value the list screen reads.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }

        public void setRef(Integer ref) {
            this.ref = ref;
        }

        public void setDivisionId(String divisionId) {
            this.divisionId = divisionId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setSubcategoryId(String subcategoryId) {
            this.subcategoryId = subcategoryId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setWorkDepartmentId(String workDepartmentId) {
            this.workDepartmentId = workDepartmentId;
        }

        public void setSubclassId(Object subclassId) {
            this.subclassId = subclassId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setTransactions(String transactions) {
            this.transactions = transactions;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDresets(Object dresets) {
            this.dresets = dresets;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

    }


    /**
     * Wraps the "pagination" object found under "meta".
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
     * Paging figures exactly as the server reports them; totalPages, currentPage and perPage are
     * not derived from one another in this class.
     */
    public class Pagination {

        @SerializedName("total")
        @Expose
        private Integer total;
        @SerializedName("count")
        @Expose
        private Integer count;
        @SerializedName("per_page")
        @Expose
        private Integer perPage;
        @SerializedName("current_page")
        @Expose
        private Integer currentPage;
        @SerializedName("total_pages")
        @Expose
        private Integer totalPages;
        /**
         * Typed as a list of Object, so each entry's shape depends on the JSON, and Gson turns
         * object entries into maps.
         */
        @SerializedName("links")
        @Expose
        private List<Object> links;

        public Integer getTotal() {
            return total;
        }

        public Integer getCount() {
            return count;
        }

        public Integer getPerPage() {
            return perPage;
        }

        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getTotalPages() {
            return totalPages;
        }

        public List<Object> getLinks() {
            return links;
        }

        /**
         * Setters store values as given, including null; nothing keeps count at or below perPage.
         */
        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setPerPage(Integer perPage) {
            this.perPage = perPage;
        }

        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public void setLinks(List<Object> links) {
            this.links = links;
        }

    }

}
