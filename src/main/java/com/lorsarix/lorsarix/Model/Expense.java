/*
 * Maps one expense JSON object into a bean through Gson, pairing each field with its key by
 * @SerializedName. Values are kept exactly as Gson decodes them, and no method here computes,
 * checks or links them, so readings such as start and closing odometer, quantity and rate are left
 * for callers to combine.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds it through the implicit no-arg constructor and fills only the fields whose keys
 * appear, so missing keys leave fields null.
 */
public class Expense {


        @SerializedName("expense_type")
        @Expose
        private String expenseType;
        /**
         * Booking id is text, so a bare JSON number is also accepted and kept as its digits, for
         * example 42 becomes "42".
         */
        @SerializedName("vehicle_booking_id")
        @Expose
        private String vehicleBookingId;
        /**
         * Long holds readings up to 9223372036854775807; a value with a nonzero fraction or
         * non-numeric text makes Gson throw JsonSyntaxException and stops the whole parse.
         */
        @SerializedName("closing_odometer")
        @Expose
        private Long closingOdometer;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Null when absent, so unboxing it into an int throws NullPointerException.
         */
        @SerializedName("qty")
        @Expose
        private Integer qty;
        /**
         * Rate is text, so a JSON number 12.50 is kept as "12.50". Multiplying by qty needs a
         * parse first, for example 3 times 12.50 gives 37.5.
         */
        @SerializedName("rate")
        @Expose
        private String rate;
        @SerializedName("ref")
        @Expose
        private String ref;
        @SerializedName("reference_no")
        @Expose
        private String referenceNo;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("settlement_date")
        @Expose
        private String settlementDate;
        @SerializedName("start_odometer")
        @Expose
        private Long startOdometer;
        @SerializedName("supplier_id")
        @Expose
        private String supplierId;
        /**
         * With Gson's default settings a JSON number lands here as a Double (125 becomes 125.0),
         * text stays a String and null stays null. Nothing here derives it from the two odometer
         * readings.
         */
        @SerializedName("total_km")
        @Expose
        private Object totalKm;
        @SerializedName("user_id")
        @Expose
        private String userId;
        /**
         * Open-shaped like totalKm: String, Double, List, Map or null, depending on the JSON.
         */
        @SerializedName("vehicle_name")
        @Expose
        private Object vehicleName;
        @SerializedName("vehicle_rfc")
        @Expose
        private Object vehicleRfc;

        public Long getClosingOdometer() {
            return closingOdometer;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getExpenseType() {
            return expenseType;
        }

        public String getId() {
            return id;
        }

        public Integer getQty() {
            return qty;
        }

        public String getRate() {
            return rate;
        }

        public String getRef() {
            return ref;
        }

        public String getReferenceNo() {
            return referenceNo;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        public Long getStartOdometer() {
            return startOdometer;
        }

        public String getSupplierId() {
            return supplierId;
        }

        /**
         * Returns the stored reference unchanged; check it with instanceof before casting.
         */
        public Object getTotalKm() {
            return totalKm;
        }

        public String getUserId() {
            return userId;
        }

        public String getVehicleBookingId() {
            return vehicleBookingId;
        }

        public Object getVehicleName() {
            return vehicleName;
        }

        public Object getVehicleRfc() {
            return vehicleRfc;
        }

        /**
         * Stores the value as given, null included, with no comparison against the start reading.
         */
        public void setClosingOdometer(Long closingOdometer) {
            this.closingOdometer = closingOdometer;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setExpenseType(String expenseType) {
            this.expenseType = expenseType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQty(Integer qty) {
            this.qty = qty;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSettlementDate(String settlementDate) {
            this.settlementDate = settlementDate;
        }

        public void setStartOdometer(Long startOdometer) {
            this.startOdometer = startOdometer;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        /**
         * Accepts any object, so a value set here may not match what Gson would produce from JSON.
         */
        public void setTotalKm(Object totalKm) {
            this.totalKm = totalKm;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVehicleBookingId(String vehicleBookingId) {
            this.vehicleBookingId = vehicleBookingId;
        }

        public void setVehicleName(Object vehicleName) {
            this.vehicleName = vehicleName;
        }

        public void setVehicleRfc(Object vehicleRfc) {
            this.vehicleRfc = vehicleRfc;
        }

    }
