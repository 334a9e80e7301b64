/*
 * Holds one trip booking as Gson decodes it from a JSON object, with each field bound to its
 * snake_case key through @SerializedName and plain getters and setters around the fields. Values
 * are kept exactly as received: dates, times, odometer and fuel readings stay as strings, and
 * nothing is parsed, validated or checked against another field. A key missing from the JSON
 * leaves its field null, so any getter may return null, including the Integer ones, which must not
 * be unboxed to int without a check. Triplist_response carries a list of these under its "data"
 * key.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trip_data {

    /**
     * Timestamps arrive as raw strings with no format assumed here, so callers must parse them
     * before comparing or formatting.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * A plain String here, not the UpdatedAt type, so a JSON object under "updated_at" would make
     * Gson fail the whole parse instead of filling this field.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * The id is a String even when the server sends a number, because Gson's String adapter also
     * accepts a number token and keeps its text, so 42 arrives as "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ref")
    @Expose
    private String ref;
    /**
     * These four fields use the JSON key spelling as their Java names, which is why their
     * accessors are getGuest_name and similar rather than camelCase.
     */
    @SerializedName("guest_name")
    @Expose
    private String guest_name;
    @SerializedName("guest_mobile")
    @Expose
    private String guest_mobile;
    @SerializedName("employee_mobile_no")
    @Expose
    private String employee_mobile_no;
    @SerializedName("requirement_type")
    @Expose
    private String requirement_type;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;
    @SerializedName("department_id")
    @Expose
    private String departmentId;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("pickup_date")
    @Expose
    private String pickupDate;
    @SerializedName("pickup_time")
    @Expose
    private String pickupTime;
    @SerializedName("return_date")
    @Expose
    private String returnDate;
    @SerializedName("return_time")
    @Expose
    private String returnTime;
    /**
     * Gson's Integer adapter takes a whole number and also a numeric string such as "3". A
     * fractional value like 2.5 or a non-numeric string fails the whole parse with
     * JsonSyntaxException.
     */
    @SerializedName("passengers")
    @Expose
    private Integer passengers;
    @SerializedName("pickup")
    @Expose
    private String pickup;
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("purpose")
    @Expose
    private String purpose;
    @SerializedName("transport_notes")
    @Expose
    private String transportNotes;
    @SerializedName("transport_approved_by")
    @Expose
    private String transportApprovedBy;
    @SerializedName("transport_approved_datetime")
    @Expose
    private String transportApprovedDatetime;
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    @SerializedName("approved_datetime")
    @Expose
    private String approvedDatetime;
    /**
     * Typed as Object, so Gson picks the runtime class from the JSON token: a string gives String,
     * a number gives Double (7 becomes 7.0), an object gives a LinkedTreeMap, and null stays null.
     * Check with instanceof before casting.
     */
    @SerializedName("approved_by")
    @Expose
    private Object approvedBy;
    @SerializedName("assigned_datetime")
    @Expose
    private String assignedDatetime;
    /**
     * Same untyped Object decoding as approvedBy.
     */
    @SerializedName("assigned_by")
    @Expose
    private Object assignedBy;
    @SerializedName("completed_datetime")
    @Expose
    private String completedDatetime;
    @SerializedName("fuel")
    @Expose
    private Object fuel;
    /**
     * Decoded like approvedBy, so an odometer of 1200 comes back as Double 1200.0, not Integer.
     */
    @SerializedName("odometer")
    @Expose
    private Object odometer;
    /**
     * Unlike id, vehicleId and employeeId, the fields driverId, createdBy and companyId are
     * Integer. Comparing them with those String ids needs a conversion, because Integer 5 never
     * equals "5".
     */
    @SerializedName("driver_id")
    @Expose
    private Integer driverId;
    @SerializedName("created_by_name")
    @Expose
    private String createdByName;
    @SerializedName("estimated_hours")
    @Expose
    private Object estimatedHours;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    /**
     * Each element is whatever Gson builds for an untyped value, usually one LinkedTreeMap per
     * JSON object, so an expense is read by looking up its keys in that map.
     */
    @SerializedName("expense_list")
    @Expose
    private List<Object> expenseList;
    /**
     * The start and end readings are strings, unlike the Object-typed fuel and odometer. A
     * distance such as "1500" minus "1200" gives 300 only after both are parsed.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("start_odometer")
    @Expose
    private String startOdometer;
    @SerializedName("start_fuel")
    @Expose
    private String startFuel;
    @SerializedName("end_odometer")
    @Expose
    private String endOdometer;
    @SerializedName("end_fuel")
    @Expose
    private String endFuel;
    @SerializedName("driver_name")
    @Expose
    private String driverName;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getId() {
        return id;
    }

    public String getRef() {
        return ref;
    }

    public String getUserId() {
        return userId;
    }

    public String getGuest_name() {
        return guest_name;
    }

    public void setGuest_name(String guest_name) {
        this.guest_name = guest_name;
    }

    public String getGuest_mobile() {
        return guest_mobile;
    }

    public void setGuest_mobile(String guest_mobile) {
        this.guest_mobile = guest_mobile;
    }

    public String getEmployee_mobile_no() {
        return employee_mobile_no;
    }

    public void setEmployee_mobile_no(String employee_mobile_no) {
        this.employee_mobile_no = employee_mobile_no;
    }

    public String getRequirement_type() {
        return requirement_type;
    }

    public void setRequirement_type(String requirement_type) {
        this.requirement_type = requirement_type;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public Integer getPassengers() {
        return passengers;
    }

    public String getPickup() {
        return pickup;
    }

    public String getDestination() {
        return destination;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getTransportNotes() {
        return transportNotes;
    }

    public String getTransportApprovedBy() {
        return transportApprovedBy;
    }

    public String getTransportApprovedDatetime() {
        return transportApprovedDatetime;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getApprovedDatetime() {
        return approvedDatetime;
    }

    public Object getApprovedBy() {
        return approvedBy;
    }

    public String getAssignedDatetime() {
        return assignedDatetime;
    }

    public Object getAssignedBy() {
        return assignedBy;
    }

    public String getCompletedDatetime() {
        return completedDatetime;
    }

    public Object getFuel() {
        return fuel;
    }

    public Object getOdometer() {
        return odometer;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public Object getEstimatedHours() {
        return estimatedHours;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it change this object.
     */
    public List<Object> getExpenseList() {
        return expenseList;
    }

    /**
     * expenseList and the fields from startTime through driverName have getters but no setters in
     * this class, so only Gson, which writes fields by reflection, fills them.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getStartOdometer() {
        return startOdometer;
    }

    public String getStartFuel() {
        return startFuel;
    }

    public String getEndOdometer() {
        return endOdometer;
    }

    public String getEndFuel() {
        return endFuel;
    }

    public String getDriverName() {
        return driverName;
    }

    /**
     * Gson assigns fields directly and does not call setters while decoding. Logic added to a
     * setter would therefore not run for parsed data.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setPassengers(Integer passengers) {
        this.passengers = passengers;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setTransportNotes(String transportNotes) {
        this.transportNotes = transportNotes;
    }

    public void setTransportApprovedBy(String transportApprovedBy) {
        this.transportApprovedBy = transportApprovedBy;
    }

    public void setTransportApprovedDatetime(String transportApprovedDatetime) {
        this.transportApprovedDatetime = transportApprovedDatetime;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setApprovedDatetime(String approvedDatetime) {
        this.approvedDatetime = approvedDatetime;
    }

    public void setApprovedBy(Object approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setAssignedDatetime(String assignedDatetime) {
        this.assignedDatetime = assignedDatetime;
    }

    public void setAssignedBy(Object assignedBy) {
        this.assignedBy = assignedBy;
    }

    public void setCompletedDatetime(String completedDatetime) {
        this.completedDatetime = completedDatetime;
    }

    public void setFuel(Object fuel) {
        this.fuel = fuel;
    }

    public void setOdometer(Object odometer) {
        this.odometer = odometer;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setEstimatedHours(Object estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

}
