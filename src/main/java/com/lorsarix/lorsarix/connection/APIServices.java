/*
 * Declares a Retrofit interface in which each method describes one HTTP request to the backend.
 * The requests cover login, work orders, service requests, assets, inspections, materials, visitor
 * passes, trips, valet parking, referrals, expenses and utility data. Every method except the one
 * with a fixed "events" path takes its endpoint through @Url, resolved against the Retrofit base
 * URL, and most also carry an Authorization header. No request is sent until a Retrofit-built
 * proxy returns a Call and the caller executes or enqueues it, once per Call. Form methods post
 * url-encoded fields, @Body methods pass models to the registered converter, and each method's
 * return type decides whether the reply becomes a model, a Gson tree or raw bytes.
 */
package com.lorsarix.lorsarix.connection;

import com.lorsarix.lorsarix.Fragments.Valet_parking.ValetRequestUpdate;
import com.lorsarix.lorsarix.Model.Acknowledge_signature;
import com.lorsarix.lorsarix.Model.AddFacilityInspectionModel;
import com.lorsarix.lorsarix.Model.AddFacilityinspnReqResponse;
import com.lorsarix.lorsarix.Model.AddReferralModel;
import com.lorsarix.lorsarix.Model.AddServiceReqResponse;
import com.lorsarix.lorsarix.Model.AssetData;
import com.lorsarix.lorsarix.Model.AssetDetailsResponse;
import com.lorsarix.lorsarix.Model.AssetSchedulerResponse;
import com.lorsarix.lorsarix.Model.AssetTransferImage;
import com.lorsarix.lorsarix.Model.AssetUtilizationResponse;
import com.lorsarix.lorsarix.Model.Asset_transfer_response;
import com.lorsarix.lorsarix.Model.AssetforVerificationResponse;
import com.lorsarix.lorsarix.Model.AuthMeResponse;
import com.lorsarix.lorsarix.Model.AvailableDays_List;
import com.lorsarix.lorsarix.Model.Category;
import com.lorsarix.lorsarix.Model.CreateAssetModel;
import com.lorsarix.lorsarix.Model.CreateSRModel;
import com.lorsarix.lorsarix.Model.CreateassetInspection;
import com.lorsarix.lorsarix.Model.Departmentlistres;
import com.lorsarix.lorsarix.Model.EditWork_status;
import com.lorsarix.lorsarix.Model.EmployeeResponse;
import com.lorsarix.lorsarix.Model.Event;
import com.lorsarix.lorsarix.Model.ExpenseResponse;
import com.lorsarix.lorsarix.Model.FacililtySignature;
import com.lorsarix.lorsarix.Model.FacilityInspectionResponse;
import com.lorsarix.lorsarix.Model.FilterAssetList;
import com.lorsarix.lorsarix.Model.ImageResponse;
import com.lorsarix.lorsarix.Model.LOcationScheduledata;
import com.lorsarix.lorsarix.Model.LocationInspectionResponse;
import com.lorsarix.lorsarix.Model.LoginRequest;
import com.lorsarix.lorsarix.Model.ManufacturerResponse;
import com.lorsarix.lorsarix.Model.MaterialApiResponse;
import com.lorsarix.lorsarix.Model.MaterialReciept;
import com.lorsarix.lorsarix.Model.MaterialResponse;
import com.lorsarix.lorsarix.Model.PassRequestModel;
import com.lorsarix.lorsarix.Model.PassRequestModelwithoutImage;
import com.lorsarix.lorsarix.Model.ScheduleData;
import com.lorsarix.lorsarix.Model.ServiceReqResponse;
import com.lorsarix.lorsarix.Model.SignatureUpload;
import com.lorsarix.lorsarix.Model.SingleFCInspectionReqResponse;
import com.lorsarix.lorsarix.Model.SingleServiceReqResponse;
import com.lorsarix.lorsarix.Model.SingleTripResponse;
import com.lorsarix.lorsarix.Model.StoreItem;
import com.lorsarix.lorsarix.Model.SubcategoryResponse;
import com.lorsarix.lorsarix.Model.SublocationListResponse;
import com.lorsarix.lorsarix.Model.SublocationResponse;
import com.lorsarix.lorsarix.Model.SuppliersResponse;
import com.lorsarix.lorsarix.Model.Triplist_response;
import com.lorsarix.lorsarix.Model.UpdateImageRequest;
import com.lorsarix.lorsarix.Model.UpdateSRModel;
import com.lorsarix.lorsarix.Model.UpdateSRModel1;
import com.lorsarix.lorsarix.Model.UrilityReadingList_response;
import com.lorsarix.lorsarix.Model.UserResponse;
import com.lorsarix.lorsarix.Model.UtiliyList_Response;
import com.lorsarix.lorsarix.Model.ValetPakingRequest;
import com.lorsarix.lorsarix.Model.VerificationArray;
import com.lorsarix.lorsarix.Model.ViewFacilityinspnReqResponse;
import com.lorsarix.lorsarix.Model.ViewWorkOrderResponse;
import com.lorsarix.lorsarix.Model.WorkDetailResponse;
import com.lorsarix.lorsarix.Model.WorkOrder_Response;
import com.lorsarix.lorsarix.Model.WorkOrderdata_response;
import com.lorsarix.lorsarix.Model.WorkResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIServices {

    /**
     * Posts the LoginRequest model through whichever converter the Retrofit instance registers,
     * with an Accept header asking for JSON. This is one of the few calls without an Authorization
     * header, since it runs before any token exists. On a non-2xx status Retrofit leaves body()
     * null and puts the reply in errorBody(), so callers must check isSuccessful() before reading
     * the UserResponse.
     */
    @Headers("Accept: application/json")
    @POST()
    Call<UserResponse> postLogin(@Url() String url, @Body LoginRequest loginRequest);

    @Headers("Accept: application/json")
    @POST()
    Call<ResponseBody> logout(@Url() String url, @Header("Authorization") String token);

    /**
     * Uses the same UserResponse model as postLogin, so the code that stores a login result can
     * also handle a refreshed one. The header value is sent exactly as given; any scheme prefix
     * such as "Bearer " must already be part of the token string.
     */
    @GET()
    Call<UserResponse> refreshToken(@Url() String url, @Header("Authorization") String token);


    /**
     * Both static headers are added to this GET even though it has no body. The reply is parsed as
     * a JsonElement, which accepts an object, an array or a primitive at the top level, so callers
     * must test the shape, for example with isJsonObject(), before reading fields.
     */
    @GET()
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<JsonElement> getContractdetails(@Url() String url, @Header("Authorization") String token);

    /**
     * Returns a JsonObject, so a reply whose top level is an array fails conversion and is
     * reported through onFailure, not onResponse. The token comes before the url here, the reverse
     * of several neighbours such as getEmployeecodeforworkorder.
     */
    @GET()
    Call<JsonObject> getBlock(@Header("Authorization") String token, @Url() String url);

    /**
     * Work-order lookups like this one return a bare JsonObject instead of a model, so the calling
     * screen must pull its list out by key and must handle a missing key itself.
     */
    @GET()
    Call<JsonObject> getSublocationforworkorder(@Header("Authorization") String token, @Url() String url);

    @GET()
    Call<JsonObject> getDivisionforworkorder(@Header("Authorization") String token, @Url() String url);

    /**
     * Unlike the other work-order lookups around it, this one takes the url first and the token
     * second; because both are Strings, passing them the other way round still compiles.
     */
    @GET()
    Call<JsonObject> getEmployeecodeforworkorder(@Url() String url, @Header("Authorization") String token);

    /**
     * Takes the same token and url pair and returns the same JsonObject shape as the other
     * work-order lookups, so all of them can share one parsing approach.
     */
    @GET()
    Call<JsonObject> getWorkdepartmentforworkorder(@Header("Authorization") String token, @Url() String url);

    /**
     * Any supplier filter travels inside the url string the caller builds; Retrofit adds nothing
     * to it.
     */
    @GET()
    Call<JsonObject> getSupplierforworkorder(@Header("Authorization") String token, @Url() String url);

    /**
     * Returns the technician data as a generic JsonObject; the ids a caller picks from it are
     * later posted as the technician_id[] list in createWorkOrder, createWorkOrdertask and
     * editWorkOrder.
     */
    @GET()
    Call<JsonObject> getTechnician(@Header("Authorization") String token, @Url() String url);

    /**
     * The work-order id is expected inside the url the caller passes, since there is no separate
     * id parameter; the reply maps onto WorkOrderdata_response.
     */
    @GET()
    Call<WorkOrderdata_response> workorderdetailforid(@Header("Authorization") String token, @Url() String url);

    /**
     * A list bound to a form field is sent as one pair per element under the same name, and
     * Retrofit url-encodes the brackets. For example ["3","7"] becomes
     * pm_cali%5B%5D=3&pm_cali%5B%5D=7. Null elements are skipped, and a null list adds no pair at
     * all.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> getpamcali_suggestions(@Url() String url, @Header("Authorization") String token, @Field("pm_cali[]") ArrayList<String> list);

    /**
     * The status reply is handed back as a raw ResponseBody, so the caller parses it; string()
     * reads the whole body and closes it.
     */
    @GET()
    Call<ResponseBody> getassetcomplaintstatus(@Header("Authorization") String token, @Url() String url);
    //get view work order page

    @GET()
    Call<ViewWorkOrderResponse> viewWorkOrder(@Header("Authorization") String token, @Url() String url);

    @FormUrlEncoded
    @POST()
    Call<JsonObject> createWorkOrder(@Header("Authorization") String token,
                                     @Url() String url,
                                     @Field("work_due") String work_due,
                                     @Field("work_due_time") String work_due_time,
                                     @Field("category") String category,
                                     @Field("service_request") String service_request,
                                     @Field("request_type") String request_type,
                                     @Field("workdepartmentid") String workdepartmentid,
                                     @Field("divisionid") String divisionid,
                                     @Field("sublocationid") String sublocationid,
                                     @Field("work_priority") String work_priority,
                                     @Field("workorder_type") String workorder_type,
                                     @Field("estimated_time") String estimated_time,
                                     @Field("within_contract") String within_contract,
                                     @Field("requested_by") String requested_by,
                                     @Field("status_date") String status_date,
                                     @Field("remark") String remark,
                                     @Field("contact_name") String contact_name,
                                     @Field("contact_no") String contact_no,
                                     @Field("available_time") String available_time,
                                     @Field("available_days") JsonElement available_days,
                                     @Field("notify_supplier") String notify_supplier,
                                     @Field("criticality_type") String criticality_type,
                                     @Field("companyid") String companyid,
                                     @Field("suppliers_id") String suppliers_id,
                                     @Field("servicerequest_id") String servicerequest_id,
                                     @Field("facility_inspection_id") String facility_inspection_id,
                                     @Field("estimated_amount") String estimated_amount,
                                     @Field("asset_id") String asset_id,
                                     @Field("asset_status") String asset_status,
                                     @Field("technician_id[]") ArrayList<String> technician_id,
                                     @Field("departmentid") String departmentid,
                                     @Field("pm_cali[]") List<String> pm_cali,
                                     @Field("work_location") String work_location,
                                     @Field("sub_work") String sub_work,
                                     @Field("job_type") String job_type,
                                     @Field("contract_id") String contract_id,
                                     @Field("installation_to_sublocationid") String installation_to_sublocationid);

    /**
     * This POST has no body parameter, so Retrofit sends an empty body; the reply is parsed into
     * WorkOrder_Response and not a JSON tree.
     */
    @POST()
    Call<WorkOrder_Response> createWorkOrderpermission(@Header("Authorization") String token,
                                                       @Url() String url);

    /**
     * Sends the available days as a serialized AvailableDays_List body. createWorkOrder sends the
     * same information as a single form field holding JSON text.
     */
    @PUT()
    Call<ResponseBody> editWorkOrderavailabledays(@Header("Authorization") String token,
                                                  @Url() String url, @Body AvailableDays_List body);

    /**
     * Encodes a calibration table as fixed form keys setvalue[row][col], with three rows (0 to 2)
     * of six columns. The column order is calibration number, standard, range, department id,
     * input value and output value. To send a single row, pass null for every row-1 and row-2
     * argument; those keys are then omitted and the server receives only setvalue[0][0] to
     * setvalue[0][5]. A fourth row cannot be expressed without changing this signature.
     */
    @FormUrlEncoded
    @PUT()
    Call<WorkOrder_Response> editWorkOrdercalibration(@Header("Authorization") String token,
                                                      @Url() String url,
                                                      @Field("setvalue[0][0]") String calibrationno_00,
                                                      @Field("setvalue[0][1]") String standard_00,
                                                      @Field("setvalue[0][2]") String range_00,
                                                      @Field("setvalue[0][3]") String department_id_00,
                                                      @Field("setvalue[0][4]") String input_value_00,
                                                      @Field("setvalue[0][5]") String output_value_00,
                                                      @Field("setvalue[1][0]") String calibrationno_01,
                                                      @Field("setvalue[1][1]") String standard_01,
                                                      @Field("setvalue[1][2]") String range_01,
                                                      @Field("setvalue[1][3]") String department_id_01,
                                                      @Field("setvalue[1][4]") String input_value_01,
                                                      @Field("setvalue[1][5]") String output_value_01,
                                                      @Field("setvalue[2][0]") String calibrationno_02,
                                                      @Field("setvalue[2][1]") String standard_02,
                                                      @Field("setvalue[2][2]") String range_02,
                                                      @Field("setvalue[2][3]") String department_id_02,
                                                      @Field("setvalue[2][4]") String input_value_02,
                                                      @Field("setvalue[2][5]") String output_value_02,
                                                      @Field("verified_by") String verified_by,
                                                      @Field("cali_comment") String cali_comment,
                                                      @Field("standard_tools") String standard_tools);

    /**
     * The map's keys become form field names exactly as written, so the caller controls both names
     * and values of the checklist. Retrofit rejects a null map, a null key or a null value with an
     * IllegalArgumentException when it builds the request, so absent answers must be left out of
     * the map and not stored as null.
     */
    @FormUrlEncoded
    @PUT()
    Call<WorkOrder_Response> editWorkOrderchecklist(@Header("Authorization") String token,
                                                    @Url() String url,
                                                    @FieldMap HashMap<String, String> fields);

    /**
     * Sends the Acknowledge_signature model as a converter-serialized PUT body and leaves the
     * reply unparsed.
     */
    @PUT()
    Call<ResponseBody> editacknowledgementsignature(@Header("Authorization") String token,
                                                    @Url() String url, @Body Acknowledge_signature acknowledge_signature);

    /**
     * Editing posts most of the same form keys as createWorkOrder, but leaves out work_due_time,
     * available_days, pm_cali[], work_location, contract_id and installation_to_sublocationid, and
     * adds work_status, start_date and end_date. Null arguments are omitted, so a field left null
     * is not sent. The reply is read as WorkOrder_Response and not a JsonObject.
     */
    @FormUrlEncoded
    @PUT()
    Call<WorkOrder_Response> editWorkOrder(@Header("Authorization") String token,
                                           @Url() String url,
                                           @Field("work_due") String work_due,
                                           @Field("category") String category,
                                           @Field("service_request") String service_request,
                                           @Field("request_type") String request_type,
                                           @Field("workdepartmentid") String workdepartmentid,
                                           @Field("divisionid") String divisionid,
                                           @Field("sublocationid") String sublocationid,
                                           @Field("work_priority") String work_priority,
                                           @Field("workorder_type") String workorder_type,
                                           @Field("estimated_time") String estimated_time,
                                           @Field("within_contract") String within_contract,
                                           @Field("requested_by") String requested_by,
                                           @Field("status_date") String status_date,
                                           @Field("remark") String remark,
                                           @Field("contact_name") String contact_name,
                                           @Field("contact_no") String contact_no,
                                           @Field("available_time") String available_time,
                                           @Field("notify_supplier") String notify_supplier,
                                           @Field("criticality_type") String criticality_type,
                                           @Field("companyid") String companyid,
                                           @Field("suppliers_id") String suppliers_id,
                                           @Field("servicerequest_id") String servicerequest_id,
                                           @Field("facility_inspection_id") String facility_inspection_id,
                                           @Field("estimated_amount") String estimated_amount,
                                           @Field("asset_id") String asset_id,
                                           @Field("asset_status") String asset_status,
                                           @Field("technician_id[]") List<String> technician_id,
                                           @Field("departmentid") String departmentid,
                                           @Field("work_status") String work_status,
                                           @Field("sub_work") String sub_work,
                                           @Field("job_type") String job_type,
                                           @Field("start_date") String start_date,
                                           @Field("end_date") String end_date);

    /**
     * The supplier data is parsed straight into SuppliersResponse; on a non-2xx status body() is
     * null and the caller must use errorBody() instead.
     */
    @GET()
    Call<SuppliersResponse> getsuppliersdetails(@Header("Authorization") String token, @Url() String url);

    /**
     * The image url comes back as a raw ResponseBody; the caller reads and parses it.
     */
    @GET()
    Call<ResponseBody> getimageurl(@Header("Authorization") String token, @Url() String url);

    //Add work
    @FormUrlEncoded
    @POST()
    Call<WorkResponse> addWork(@Header("Authorization") String token,
                               @Url() String url,
                               @Field("date") String date,
                               @Field("start_time") String start_time,
                               @Field("description") String description,
                               @Field("status") String status,
                               @Field("mode_of_support") String mode_of_support);

    /**
     * Carries the same fields as addWork plus end_time. The caller chooses this variant when it
     * records an end time along with the start time, rather than sending only a start time.
     */
    @FormUrlEncoded
    @POST()
    Call<WorkResponse> addWorkrealtimedisabled(@Header("Authorization") String token,
                                               @Url() String url,
                                               @Field("date") String date,
                                               @Field("start_time") String start_time,
                                               @Field("end_time") String end_time,
                                               @Field("description") String description,
                                               @Field("status") String status,
                                               @Field("mode_of_support") String mode_of_support);


    /**
     * The inspection id, if any, is part of the url passed in; the reply maps to
     * ViewFacilityinspnReqResponse.
     */
    @GET()
    Call<ViewFacilityinspnReqResponse> viewfacilityinspe(@Header("Authorization") String token, @Url() String url);

    /**
     * Returns location-inspection data as LocationInspectionResponse, reached through a url the
     * caller builds, just as for viewfacilityinspe.
     */
    @GET()
    Call<LocationInspectionResponse> viewfacilitylocationinspection(@Header("Authorization") String token, @Url() String url);

    /**
     * Despite the name, the request goes out as a POST whose body is the serialized
     * AddFacilityInspectionModel, and the reply uses the same AddFacilityinspnReqResponse model as
     * the facility-inspection create calls.
     */
    @POST()
    Call<AddFacilityinspnReqResponse> editfacilityInspe(@Header("Authorization") String token, @Url() String url, @Body AddFacilityInspectionModel addFacilityInspectionModel);

    /**
     * Shares most keys with createWorkOrder but sends no available_time, available_days,
     * notify_supplier, criticality_type, servicerequest_id, facility_inspection_id, asset_id,
     * asset_status, pm_cali[], contract_id or installation_to_sublocationid. It adds start_date
     * and end_date. technician_id[] still repeats once per element, and null Strings are omitted.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> createWorkOrdertask(@Header("Authorization") String token,
                                         @Url() String url,
                                         @Field("work_due") String work_due,
                                         @Field("work_due_time") String work_due_time,
                                         @Field("category") String category,
                                         @Field("service_request") String service_request,
                                         @Field("request_type") String request_type,
                                         @Field("workdepartmentid") String workdepartmentid,
                                         @Field("divisionid") String divisionid,
                                         @Field("sublocationid") String sublocationid,
                                         @Field("work_priority") String work_priority,
                                         @Field("workorder_type") String workorder_type,
                                         @Field("estimated_time") String estimated_time,
                                         @Field("within_contract") String within_contract,
                                         @Field("requested_by") String requested_by,
                                         @Field("status_date") String status_date,
                                         @Field("remark") String remark,
                                         @Field("contact_name") String contact_name,
                                         @Field("contact_no") String contact_no,
                                         @Field("companyid") String companyid,
                                         @Field("suppliers_id") String suppliers_id,
                                         @Field("estimated_amount") String estimated_amount,
                                         @Field("technician_id[]") ArrayList<String> technician_id,
                                         @Field("departmentid") String departmentid,
                                         @Field("work_location") String work_location,
                                         @Field("sub_work") String sub_work,
                                         @Field("job_type") String job_type,
                                         @Field("start_date") String start_date,
                                         @Field("end_date") String end_date
    );

    /**
     * Updates an asset during verification with 22 form fields. The Java parameter is named
     * loc_desc but the key sent is loc_des, so a search for the wire name must look at the
     * annotation. The sibling method below differs from this one only by also sending
     * manufacturer_id.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editAssetdetails_forverification(@Header("Authorization") String token,
                                                       @Url() String url,
                                                       @Field("name") String name,
                                                       @Field("sublocation_id") String sublocation_id,
                                                       @Field("category_id") String category_id,
                                                       @Field("subcategory_id") String subcategory_id,
                                                       @Field("asset_type") String asset_type,
                                                       @Field("company_id") String company_id,
                                                       @Field("status") String status,
                                                       @Field("division_id") String division_id,
                                                       @Field("asset_group_id") String asset_group_id,
                                                       @Field("block_id") String block_id,
                                                       @Field("section_id") String section_id,
                                                       @Field("location_id") String location_id,
                                                       @Field("serial_no") String serial_no,
                                                       @Field("department_id") String department_id,
                                                       @Field("custodian_id") String custodian_id,
                                                       @Field("used_by") String used_by,
                                                       @Field("work_department_id") String work_department_id,
                                                       @Field("loc_des") String loc_desc,
                                                       @Field("primary_asset") String primary_asset,
                                                       @Field("model_make") String model_make,
                                                       @Field("service_tag") String service_tag,
                                                       @Field("express_service_tag") String express_service_tag);

    /**
     * Same keys as editAssetdetails_forverification with manufacturer_id inserted after
     * work_department_id. Because that adds one argument, picking the wrong sibling fails to
     * compile instead of misrouting values.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editAssetdetailswihmanufacturrer_forverification(@Header("Authorization") String token,
                                                                       @Url() String url,
                                                                       @Field("name") String name,
                                                                       @Field("sublocation_id") String sublocation_id,
                                                                       @Field("category_id") String category_id,
                                                                       @Field("subcategory_id") String subcategory_id,
                                                                       @Field("asset_type") String asset_type,
                                                                       @Field("company_id") String company_id,
                                                                       @Field("status") String status,
                                                                       @Field("division_id") String division_id,
                                                                       @Field("asset_group_id") String asset_group_id,
                                                                       @Field("block_id") String block_id,
                                                                       @Field("section_id") String section_id,
                                                                       @Field("location_id") String location_id,
                                                                       @Field("serial_no") String serial_no,
                                                                       @Field("department_id") String department_id,
                                                                       @Field("custodian_id") String custodian_id,
                                                                       @Field("used_by") String used_by,
                                                                       @Field("work_department_id") String work_department_id,
                                                                       @Field("manufacturer_id") String manufacturer_id,
                                                                       @Field("loc_des") String loc_desc,
                                                                       @Field("primary_asset") String primary_asset,
                                                                       @Field("model_make") String model_make,
                                                                       @Field("service_tag") String service_tag,
                                                                       @Field("express_service_tag") String express_service_tag);

    /**
     * Extends the verification field set with twelve device fields, from os through po_number, for
     * 34 form values after the token and url. Its Java signature has exactly as many String
     * arguments as editAssetdetailswithoutslnowithmanufctr, so calling the wrong one of the two
     * compiles and posts a manufacturer id under serial_no's position, and the reverse.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editAssetdetails(@Header("Authorization") String token,
                                       @Url() String url,
                                       @Field("name") String name,
                                       @Field("sublocation_id") String sublocation_id,
                                       @Field("category_id") String category_id,
                                       @Field("subcategory_id") String subcategory_id,
                                       @Field("asset_type") String asset_type,
                                       @Field("company_id") String company_id,
                                       @Field("status") String status,
                                       @Field("division_id") String division_id,
                                       @Field("asset_group_id") String asset_group_id,
                                       @Field("block_id") String block_id,
                                       @Field("section_id") String section_id,
                                       @Field("location_id") String location_id,
                                       @Field("serial_no") String serial_no,
                                       @Field("department_id") String department_id,
                                       @Field("custodian_id") String custodian_id,
                                       @Field("used_by") String used_by,
                                       @Field("work_department_id") String work_department_id,
                                       @Field("loc_des") String loc_desc,
                                       @Field("primary_asset") String primary_asset,
                                       @Field("model_make") String model_make,
                                       @Field("service_tag") String service_tag,
                                       @Field("express_service_tag") String express_service_tag,
                                       @Field("os") String os,
                                       @Field("architecture") String architecture,
                                       @Field("host_name") String host_name,
                                       @Field("ram") String ram,
                                       @Field("hdd_type") String hdd_type,
                                       @Field("hdd_capacity") String hdd_capacity,
                                       @Field("processor") String processor,
                                       @Field("mac_address") String mac_address,
                                       @Field("antivirus") String antivirus,
                                       @Field("ip_address") String ip_address,
                                       @Field("sub_status_id") String sub_status_id,
                                       @Field("po_number") String po_number);

    /**
     * Identical to editAssetdetails except that serial_no is absent, so the asset's serial number
     * is not part of this request body.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editAssetdetailswithoutslno(@Header("Authorization") String token,
                                                  @Url() String url,
                                                  @Field("name") String name,
                                                  @Field("sublocation_id") String sublocation_id,
                                                  @Field("category_id") String category_id,
                                                  @Field("subcategory_id") String subcategory_id,
                                                  @Field("asset_type") String asset_type,
                                                  @Field("company_id") String company_id,
                                                  @Field("status") String status,
                                                  @Field("division_id") String division_id,
                                                  @Field("asset_group_id") String asset_group_id,
                                                  @Field("block_id") String block_id,
                                                  @Field("section_id") String section_id,
                                                  @Field("location_id") String location_id,
                                                  @Field("department_id") String department_id,
                                                  @Field("custodian_id") String custodian_id,
                                                  @Field("used_by") String used_by,
                                                  @Field("work_department_id") String work_department_id,
                                                  @Field("loc_des") String loc_desc,
                                                  @Field("primary_asset") String primary_asset,
                                                  @Field("model_make") String model_make,
                                                  @Field("service_tag") String service_tag,
                                                  @Field("express_service_tag") String express_service_tag,
                                                  @Field("os") String os,
                                                  @Field("architecture") String architecture,
                                                  @Field("host_name") String host_name,
                                                  @Field("ram") String ram,
                                                  @Field("hdd_type") String hdd_type,
                                                  @Field("hdd_capacity") String hdd_capacity,
                                                  @Field("processor") String processor,
                                                  @Field("mac_address") String mac_address,
                                                  @Field("antivirus") String antivirus,
                                                  @Field("ip_address") String ip_address,
                                                  @Field("sub_status_id") String sub_status_id,
                                                  @Field("po_number") String po_number);

    /**
     * The fullest asset edit: every key of editAssetdetails plus manufacturer_id, for 35 form
     * values after the token and url.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editAssetdetailswihmanufacturrer(@Header("Authorization") String token,
                                                       @Url() String url,
                                                       @Field("name") String name,
                                                       @Field("sublocation_id") String sublocation_id,
                                                       @Field("category_id") String category_id,
                                                       @Field("subcategory_id") String subcategory_id,
                                                       @Field("asset_type") String asset_type,
                                                       @Field("company_id") String company_id,
                                                       @Field("status") String status,
                                                       @Field("division_id") String division_id,
                                                       @Field("asset_group_id") String asset_group_id,
                                                       @Field("block_id") String block_id,
                                                       @Field("section_id") String section_id,
                                                       @Field("location_id") String location_id,
                                                       @Field("serial_no") String serial_no,
                                                       @Field("department_id") String department_id,
                                                       @Field("custodian_id") String custodian_id,
                                                       @Field("used_by") String used_by,
                                                       @Field("work_department_id") String work_department_id,
                                                       @Field("manufacturer_id") String manufacturer_id,
                                                       @Field("loc_des") String loc_desc,
                                                       @Field("primary_asset") String primary_asset,
                                                       @Field("model_make") String model_make,
                                                       @Field("service_tag") String service_tag,
                                                       @Field("express_service_tag") String express_service_tag,
                                                       @Field("os") String os,
                                                       @Field("architecture") String architecture,
                                                       @Field("host_name") String host_name,
                                                       @Field("ram") String ram,
                                                       @Field("hdd_type") String hdd_type,
                                                       @Field("hdd_capacity") String hdd_capacity,
                                                       @Field("processor") String processor,
                                                       @Field("mac_address") String mac_address,
                                                       @Field("antivirus") String antivirus,
                                                       @Field("ip_address") String ip_address,
                                                       @Field("sub_status_id") String sub_status_id, @Field("po_number") String po_number);

    /**
     * Drops serial_no and adds manufacturer_id, so its argument count matches editAssetdetails
     * even though the keys differ; arguments must follow this method's own order.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editAssetdetailswithoutslnowithmanufctr(@Header("Authorization") String token,
                                                              @Url() String url,
                                                              @Field("name") String name,
                                                              @Field("sublocation_id") String sublocation_id,
                                                              @Field("category_id") String category_id,
                                                              @Field("subcategory_id") String subcategory_id,
                                                              @Field("asset_type") String asset_type,
                                                              @Field("company_id") String company_id,
                                                              @Field("status") String status,
                                                              @Field("division_id") String division_id,
                                                              @Field("asset_group_id") String asset_group_id,
                                                              @Field("block_id") String block_id,
                                                              @Field("section_id") String section_id,
                                                              @Field("location_id") String location_id,
                                                              @Field("department_id") String department_id,
                                                              @Field("custodian_id") String custodian_id,
                                                              @Field("used_by") String used_by,
                                                              @Field("work_department_id") String work_department_id,
                                                              @Field("manufacturer_id") String manufacturer_id,
                                                              @Field("loc_des") String loc_desc,
                                                              @Field("primary_asset") String primary_asset,
                                                              @Field("model_make") String model_make,
                                                              @Field("service_tag") String service_tag,
                                                              @Field("express_service_tag") String express_service_tag,
                                                              @Field("os") String os,
                                                              @Field("architecture") String architecture,
                                                              @Field("host_name") String host_name,
                                                              @Field("ram") String ram,
                                                              @Field("hdd_type") String hdd_type,
                                                              @Field("hdd_capacity") String hdd_capacity,
                                                              @Field("processor") String processor,
                                                              @Field("mac_address") String mac_address,
                                                              @Field("antivirus") String antivirus,
                                                              @Field("ip_address") String ip_address,
                                                              @Field("sub_status_id") String sub_status_id,
                                                              @Field("po_number") String po_number);

    /**
     * Sends the asset's location and classification fields together with bar_code.
     * editAssetbarcode1 below sends bar_code alone.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editAssetbarcode(@Header("Authorization") String token,
                                       @Url() String url,
                                       @Field("name") String name,
                                       @Field("sublocation_id") String sublocation_id,
                                       @Field("category_id") String category_id,
                                       @Field("subcategory_id") String subcategory_id,
                                       @Field("asset_type") String asset_type,
                                       @Field("company_id") String company_id,
                                       @Field("status") String status,
                                       @Field("division_id") String division_id,
                                       @Field("asset_group_id") String asset_group_id,
                                       @Field("block_id") String block_id,
                                       @Field("section_id") String section_id,
                                       @Field("location_id") String location_id,
                                       @Field("bar_code") String bar_code);

    /**
     * The minimal barcode update: a single url-encoded bar_code field, with the asset chosen by
     * the url.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editAssetbarcode1(@Header("Authorization") String token,
                                        @Url() String url,
                                        @Field("bar_code") String bar_code);

    /**
     * Creates an asset from 38 url-encoded fields, covering location, classification, people,
     * supplier and device details. The parameter named barcode is posted as bar_code and loc_desc
     * as loc_des. Null arguments are omitted, so optional device fields can be passed as null.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonElement> addasset(@Header("Authorization") String token,
                               @Url() String url,
                               @Field("name") String name,
                               @Field("company_id") String company_id,
                               @Field("division_id") String division_id,
                               @Field("department_id") String department_id,
                               @Field("work_department_id") String work_department_id,
                               @Field("bar_code") String barcode,
                               @Field("serial_no") String serial_no,
                               @Field("sublocation_id") String sublocation_id,
                               @Field("block_id") String block_id,
                               @Field("section_id") String section_id,
                               @Field("location_id") String location_id,
                               @Field("description") String description,
                               @Field("manufacturer_id") String manufacturer_id,
                               @Field("model_make") String model_make,
                               @Field("category_id") String category_id,
                               @Field("subcategory_id") String subcategory_id,
                               @Field("custodian_id") String custodian_id,
                               @Field("used_by") String used_by,
                               @Field("loc_des") String loc_desc,
                               @Field("primary_asset") String primary_asset,
                               @Field("subclass_id") String subclass_id,
                               @Field("supplier_id") String supplier_id,
                               @Field("source") String source,
                               @Field("equipment_type_name") String equipment_type_name,
                               @Field("service_tag") String service_tag,
                               @Field("express_service_tag") String express_service_tag,
                               @Field("os") String os,
                               @Field("architecture") String architecture,
                               @Field("host_name") String host_name,
                               @Field("ram") String ram,
                               @Field("hdd_type") String hdd_type,
                               @Field("hdd_capacity") String hdd_capacity,
                               @Field("processor") String processor,
                               @Field("mac_address") String mac_address,
                               @Field("antivirus") String antivirus,
                               @Field("ip_address") String ip_address,
                               @Field("sub_status_id") String sub_status_id,
                               @Field("po_number") String po_number);

    /**
     * Differs from addasset only by an extra rfc field placed after loc_des. The extra argument
     * makes the two signatures differ in length, so mixing them up is caught by the compiler.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonElement> addassetwithassetid(@Header("Authorization") String token,
                                          @Url() String url,
                                          @Field("name") String name,
                                          @Field("company_id") String company_id,
                                          @Field("division_id") String division_id,
                                          @Field("department_id") String department_id,
                                          @Field("work_department_id") String work_department_id,
                                          @Field("bar_code") String barcode,
                                          @Field("serial_no") String serial_no,
                                          @Field("sublocation_id") String sublocation_id,
                                          @Field("block_id") String block_id,
                                          @Field("section_id") String section_id,
                                          @Field("location_id") String location_id,
                                          @Field("description") String description,
                                          @Field("manufacturer_id") String manufacturer_id,
                                          @Field("model_make") String model_make,
                                          @Field("category_id") String category_id,
                                          @Field("subcategory_id") String subcategory_id,
                                          @Field("custodian_id") String custodian_id,
                                          @Field("used_by") String used_by,
                                          @Field("loc_des") String loc_desc,
                                          @Field("rfc") String rfc,
                                          @Field("primary_asset") String primary_asset,
                                          @Field("subclass_id") String subclass_id,
                                          @Field("supplier_id") String supplier_id,
                                          @Field("source") String source,
                                          @Field("equipment_type_name") String equipment_type_name,
                                          @Field("service_tag") String service_tag,
                                          @Field("express_service_tag") String express_service_tag,
                                          @Field("os") String os,
                                          @Field("architecture") String architecture,
                                          @Field("host_name") String host_name,
                                          @Field("ram") String ram,
                                          @Field("hdd_type") String hdd_type,
                                          @Field("hdd_capacity") String hdd_capacity,
                                          @Field("processor") String processor,
                                          @Field("mac_address") String mac_address,
                                          @Field("antivirus") String antivirus,
                                          @Field("ip_address") String ip_address,
                                          @Field("sub_status_id") String sub_status_id,
                                          @Field("po_number") String po_number);

    /**
     * Sends the verification entries as form fields built from the map, whose keys are used
     * verbatim. A null key or value in the map makes Retrofit throw when the request is built.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> assetVerification(@Header("Authorization") String token,
                                       @Url() String url, @FieldMap HashMap<String, String> fields);

    /**
     * The RequestBody is sent exactly as the caller built it, including its media type, so
     * Retrofit applies no converter or form encoding here. The caller chooses the format, for
     * example a JSON string or a multipart body.
     */
    @POST()
    Call<JsonObject> saveassetVerification(@Header("Authorization") String token,
                                           @Url() String url, @Body RequestBody fields);


    /**
     * A POST with an empty body whose AddServiceReqResponse reply the caller reads before opening
     * the create flow.
     */
    @POST()
    Call<AddServiceReqResponse> createServiceRequestpermission(@Header("Authorization") String token,
                                                               @Url() String url);

    /**
     * Creates a service request from 20 url-encoded values, with pm_cali[] repeated per element.
     * The three variants below add approval keys: both approvals add four, the department-only and
     * the work-department-only variants add two each.
     */
    @FormUrlEncoded
    @POST()

    Call<JsonElement> createServiceRequest(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("request_type") String request_type,
            @Field("sublocationid") String sublocationid,
            @Field("to_sublocationid") String to_sublocationid,
            @Field("workdepartmentid") String workdepartmentid,
            @Field("job_priority") String job_priority,
            @Field("requested_by") String requested_by,
            @Field("asset_id") String asset_id,
            @Field("criticality_type") String criticality_type,
            @Field("request_date") String request_date,
            @Field("time") String time,
            @Field("companyid") String companyid,
            @Field("divisionid") String divisionid,
            @Field("departmentid") String departmentid,
            @Field("asset_status") String asset_status,
            @Field("facility_inspection_id") String facility_inspection_id,
            @Field("status") String status,
            @Field("job_description") String job_description,
            @Field("pm_cali[]") ArrayList<String> pm_cali,
            @Field("sub_work") String sub_work,
            @Field("job_type") String job_type
    );

    /**
     * Adds dept_approve, dept_approve_remarks, workdept_approve and workdept_approve_remarks to
     * the createServiceRequest keys, in that order, after job_type.
     */
    @FormUrlEncoded
    @POST()

    Call<JsonElement> createServiceRequestwithbothapproval(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("request_type") String request_type,
            @Field("sublocationid") String sublocationid,
            @Field("to_sublocationid") String to_sublocationid,
            @Field("workdepartmentid") String workdepartmentid,
            @Field("job_priority") String job_priority,
            @Field("requested_by") String requested_by,
            @Field("asset_id") String asset_id,
            @Field("criticality_type") String criticality_type,
            @Field("request_date") String request_date,
            @Field("time") String time,
            @Field("companyid") String companyid,
            @Field("divisionid") String divisionid,
            @Field("departmentid") String departmentid,
            @Field("asset_status") String asset_status,
            @Field("facility_inspection_id") String facility_inspection_id,
            @Field("status") String status,
            @Field("job_description") String job_description,
            @Field("pm_cali[]") ArrayList<String> pm_cali,
            @Field("sub_work") String sub_work,
            @Field("job_type") String job_type,
            @Field("dept_approve") String dept_approve,
            @Field("dept_approve_remarks") String dept_approve_remarks,
            @Field("workdept_approve") String workdept_approve,
            @Field("workdept_approve_remarks") String workdept_approve_remarks
    );

    /**
     * Adds only dept_approve and dept_approve_remarks. Its Java signature matches
     * createServiceRequestwithworkdeptapproval argument for argument, so calling the wrong one
     * compiles and files the department decision under the work-department keys.
     */
    @FormUrlEncoded
    @POST()

    Call<JsonElement> createServiceRequestwithdeptapproval(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("request_type") String request_type,
            @Field("sublocationid") String sublocationid,
            @Field("to_sublocationid") String to_sublocationid,
            @Field("workdepartmentid") String workdepartmentid,
            @Field("job_priority") String job_priority,
            @Field("requested_by") String requested_by,
            @Field("asset_id") String asset_id,
            @Field("criticality_type") String criticality_type,
            @Field("request_date") String request_date,
            @Field("time") String time,
            @Field("companyid") String companyid,
            @Field("divisionid") String divisionid,
            @Field("departmentid") String departmentid,
            @Field("asset_status") String asset_status,
            @Field("facility_inspection_id") String facility_inspection_id,
            @Field("status") String status,
            @Field("job_description") String job_description,
            @Field("pm_cali[]") ArrayList<String> pm_cali,
            @Field("sub_work") String sub_work,
            @Field("job_type") String job_type,
            @Field("dept_approve") String dept_approve,
            @Field("dept_approve_remarks") String dept_approve_remarks
    );


    /**
     * Adds only workdept_approve and workdept_approve_remarks after job_type; see the department
     * variant above for the matching signature.
     */
    @FormUrlEncoded
    @POST()

    Call<JsonElement> createServiceRequestwithworkdeptapproval(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("request_type") String request_type,
            @Field("sublocationid") String sublocationid,
            @Field("to_sublocationid") String to_sublocationid,
            @Field("workdepartmentid") String workdepartmentid,
            @Field("job_priority") String job_priority,
            @Field("requested_by") String requested_by,
            @Field("asset_id") String asset_id,
            @Field("criticality_type") String criticality_type,
            @Field("request_date") String request_date,
            @Field("time") String time,
            @Field("companyid") String companyid,
            @Field("divisionid") String divisionid,
            @Field("departmentid") String departmentid,
            @Field("asset_status") String asset_status,
            @Field("facility_inspection_id") String facility_inspection_id,
            @Field("status") String status,
            @Field("job_description") String job_description,
            @Field("pm_cali[]") ArrayList<String> pm_cali,
            @Field("sub_work") String sub_work,
            @Field("job_type") String job_type,
            @Field("workdept_approve") String workdept_approve,
            @Field("workdept_approve_remarks") String workdept_approve_remarks);

    /**
     * Takes the url before the token, unlike viewServicerequestlist just below, and parses the
     * reply into ServiceReqResponse.
     */
    @GET()
    Call<ServiceReqResponse> viewServicerequest(@Url() String url, @Header("Authorization") String token);

    /**
     * Returns the list as a plain JsonObject, so the caller extracts entries by key.
     */
    @GET()
    Call<JsonObject> viewServicerequestlist(@Header("Authorization") String token, @Url() String url);


    /**
     * Edits a service request with 28 form keys. assigned_user[] and pm_cali[] are each sent as
     * one repeated pair per list element, and null Strings are left out. This variant carries all
     * four approval keys: dept_approve, dept_approve_remarks, workdept_approve and
     * workdept_approve_remarks.
     */
    @FormUrlEncoded
    @PUT()

    Call<JsonElement> editServiceRequestwithbothapproval(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("status") String status,
            @Field("category") String category,
            @Field("request_type") String request_type,
            @Field("sublocationid") String sublocationid,
            @Field("workdepartmentid") String workdepartmentid,
            @Field("job_priority") String job_priority,
            @Field("requested_by") String requested_by,
            @Field("asset_id") String asset_id,
            @Field("request_date") String request_date,
            @Field("time") String time,
            @Field("companyid") String companyid,
            @Field("divisionid") String divisionid,
            @Field("departmentid") String departmentid,
            @Field("assigned_user[]") ArrayList<String> assigned_user,
            @Field("asset_status") String asset_status,
            @Field("job_description") String job_description,
            @Field("estimated_time") String estimated_time,
            @Field("pm_cali[]") List<String> pm_cali,
            @Field("dept_approve") String dept_approve,
            @Field("dept_approve_remarks") String dept_approve_remarks,
            @Field("workdept_approve") String workdept_approve,
            @Field("workdept_approve_remarks") String workdept_approve_remarks,
            @Field("service_due_date") String service_due_date,
            @Field("service_due_time") String service_due_time,
            @Field("requester_status") String requester_status,
            @Field("feedback_description") String feedback_description,
            @Field("sub_work") String sub_work,
            @Field("job_type") String job_type
    );

    /**
     * Carries dept_approve and both remarks keys but not workdept_approve. Its argument list
     * therefore matches editServiceRequestwithwdeptapproval in count and types, and argument
     * positions must follow this declaration.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editServiceRequestwithdeptapproval(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("status") String status,
            @Field("category") String category,
            @Field("request_type") String request_type,
            @Field("sublocationid") String sublocationid,
            @Field("workdepartmentid") String workdepartmentid,
            @Field("job_priority") String job_priority,
            @Field("requested_by") String requested_by,
            @Field("asset_id") String asset_id,
            @Field("request_date") String request_date,
            @Field("time") String time,
            @Field("companyid") String companyid,
            @Field("divisionid") String divisionid,
            @Field("departmentid") String departmentid,
            @Field("assigned_user[]") ArrayList<String> assigned_user,
            @Field("asset_status") String asset_status,
            @Field("job_description") String job_description,
            @Field("estimated_time") String estimated_time,
            @Field("pm_cali[]") List<String> pm_cali,
            @Field("dept_approve") String dept_approve,
            @Field("dept_approve_remarks") String dept_approve_remarks,
            @Field("workdept_approve_remarks") String workdept_approve_remarks,
            @Field("service_due_date") String service_due_date,
            @Field("service_due_time") String service_due_time,
            @Field("requester_status") String requester_status,
            @Field("feedback_description") String feedback_description,
            @Field("sub_work") String sub_work,
            @Field("job_type") String job_type
    );

    /**
     * Sends the edit keys without any of the four approval fields, so nothing about approval
     * reaches the server through this call.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editServiceRequestwithoutbothapproval(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("status") String status,
            @Field("category") String category,
            @Field("request_type") String request_type,
            @Field("sublocationid") String sublocationid,
            @Field("workdepartmentid") String workdepartmentid,
            @Field("job_priority") String job_priority,
            @Field("requested_by") String requested_by,
            @Field("asset_id") String asset_id,
            @Field("request_date") String request_date,
            @Field("time") String time,
            @Field("companyid") String companyid,
            @Field("divisionid") String divisionid,
            @Field("departmentid") String departmentid,
            @Field("assigned_user[]") ArrayList<String> assigned_user,
            @Field("asset_status") String asset_status,
            @Field("job_description") String job_description,
            @Field("estimated_time") String estimated_time,
            @Field("pm_cali[]") List<String> pm_cali,
            @Field("service_due_date") String service_due_date,
            @Field("service_due_time") String service_due_time,
            @Field("requester_status") String requester_status,
            @Field("feedback_description") String feedback_description,
            @Field("sub_work") String sub_work,
            @Field("job_type") String job_type
    );

    /**
     * Carries workdept_approve and both remarks keys but not dept_approve, the mirror image of
     * editServiceRequestwithdeptapproval.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editServiceRequestwithwdeptapproval(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("status") String status,
            @Field("category") String category,
            @Field("request_type") String request_type,
            @Field("sublocationid") String sublocationid,
            @Field("workdepartmentid") String workdepartmentid,
            @Field("job_priority") String job_priority,
            @Field("requested_by") String requested_by,
            @Field("asset_id") String asset_id,
            @Field("request_date") String request_date,
            @Field("time") String time,
            @Field("companyid") String companyid,
            @Field("divisionid") String divisionid,
            @Field("departmentid") String departmentid,
            @Field("assigned_user[]") ArrayList<String> assigned_user,
            @Field("asset_status") String asset_status,
            @Field("job_description") String job_description,
            @Field("estimated_time") String estimated_time,
            @Field("pm_cali[]") List<String> pm_cali,
            @Field("dept_approve_remarks") String dept_approve_remarks,
            @Field("workdept_approve") String workdept_approve,
            @Field("workdept_approve_remarks") String workdept_approve_remarks,
            @Field("service_due_date") String service_due_date,
            @Field("service_due_time") String service_due_time,
            @Field("requester_status") String requester_status,
            @Field("feedback_description") String feedback_description,
            @Field("sub_work") String sub_work,
            @Field("job_type") String job_type
    );

    /**
     * Unlike the POST-based permission calls for work orders and service requests, this one is a
     * GET; it returns the same AddFacilityinspnReqResponse model as the create calls below.
     */
    @GET()
    Call<AddFacilityinspnReqResponse> createfacilityinspectionpermission(@Header("Authorization") String token, @Url() String url);

    /**
     * Posts the inspection with service_request and department_id. The variant that follows sends
     * neither, and a null argument here also omits its key.
     */
    @FormUrlEncoded
    @POST()
    Call<AddFacilityinspnReqResponse> createfacilityinspection(@Header("Authorization") String token, @Url() String url,
                                                               @Field("inspection_date") String inspection_date,
                                                               @Field("division_id") String division_id,
                                                               @Field("block_id") String block_id, @Field("section_id") String section_id, @Field("company_id") String company_id, @Field("location_id") String location_id,
                                                               @Field("sublocation_id") String sublocation_id, @Field("observation") String observation, @Field("action_taken") String action_taken, @Field("remarks") String remarks,
                                                               @Field("status") String status,
                                                               @Field("work_department_id") String work_department_id,
                                                               @Field("department_id") String department_id,
                                                               @Field("service_request") String service_request
    );

    /**
     * The same inspection keys as createfacilityinspection minus service_request and
     * department_id, for inspections raised without a linked request.
     */
    @FormUrlEncoded
    @POST()
    Call<AddFacilityinspnReqResponse> createfacilityinspectionwithoutservicereq(@Header("Authorization") String token,
                                                                                @Url() String url,
                                                                                @Field("inspection_date") String inspection_date,
                                                                                @Field("division_id") String division_id,
                                                                                @Field("block_id") String block_id, @Field("section_id") String section_id, @Field("company_id") String company_id, @Field("location_id") String location_id,
                                                                                @Field("sublocation_id") String sublocation_id, @Field("observation") String observation, @Field("action_taken") String action_taken, @Field("remarks") String remarks,
                                                                                @Field("status") String status,
                                                                                @Field("work_department_id") String work_department_id
    );


    /**
     * Reads one facility inspection, chosen by the url, into SingleFCInspectionReqResponse.
     */
    @GET()
    Call<SingleFCInspectionReqResponse> getSinglefcreq(@Header("Authorization") String token, @Url() String url);

    /**
     * Returns the facility inspection listing as FacilityInspectionResponse; any paging or filter
     * must already be in the url.
     */
    @GET()
    Call<FacilityInspectionResponse> getFacilityInspection(@Header("Authorization") String token, @Url() String url);

    //Add material
    @FormUrlEncoded
    @POST()
    Call<JsonObject> storeMaterial(@Header("Authorization") String token,
                                   @Url() String url,
                                   @Field("date2") String date,
                                   @Field("material_type") String material_type,
                                   @Field("material_name") String material_name,
                                   @Field("material_ref") String material_ref,
                                   @Field("price") String price,
                                   @Field("quantity") String quantity,
                                   @Field("description") String description,
                                   @Field("store_id") String store_id,
                                   @Field("manufacturer_id") String manufacturer_id,
                                   @Field("supplier_id") String supplier_id,
                                   @Field("serial_no") String serial_no);

    /**
     * The date argument is posted under the key date2, as in the other material calls. This
     * variant sends no store, manufacturer or supplier id, unlike storeMaterial.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> storeMaterial_Item(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("date2") String date,
            @Field("material_type") String material_type,
            @Field("material_name") String material_name,
            @Field("material_ref") String material_ref,
            @Field("price") String price,
            @Field("serial_no") String serial_no,
            @Field("quantity") String quantity,
            @Field("description") String description
    );

    /**
     * Sends unit and store_id but no material_type, manufacturer_id or supplier_id; the date again
     * goes out as date2.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> storeMaterialwithapi(@Header("Authorization") String token,
                                          @Url() String url,
                                          @Field("date2") String date,
                                          @Field("material_name") String material_name,
                                          @Field("material_ref") String material_ref,
                                          @Field("price") String price,
                                          @Field("quantity") String quantity,
                                          @Field("description") String description,
                                          @Field("store_id") String store_id,
                                          @Field("unit") String unit,
                                          @Field("serial_no") String serial_no);

    @GET()
    Call<MaterialApiResponse> getmateriallistfromapi(@Header("Authorization") String token, @Url() String url, @Query("store_id") String store_id);

    /**
     * The two query keys use camel case, materialId and workdepartmentId, unlike the snake_case
     * keys elsewhere, so they must be matched exactly.
     */
    @GET()
    Call<MaterialReciept> getMaterialRef(@Header("Authorization") String token, @Url() String url, @Query("materialId") String item_id, @Query("workdepartmentId") String workdepart_id);

    /**
     * No query parameters; any store or filter selection has to be encoded into the url by the
     * caller.
     */
    @GET()
    Call<MaterialResponse> getmateriallist(@Header("Authorization") String token, @Url() String url);

    /**
     * Parses the store data into StoreItem; the selected store id is later passed as store_id in
     * the material calls.
     */
    @GET()
    Call<StoreItem> getStore(@Header("Authorization") String token, @Url() String url);

    /**
     * getAssetlist and getAsset below share the AssetDetailsResponse model and differ only by the
     * url the caller supplies.
     */
    @GET()
    Call<AssetDetailsResponse> getAssetlist(@Header("Authorization") String token, @Url() String url);

    /**
     * Same signature and reply model as getAssetlist, so which asset or list is returned depends
     * entirely on the url.
     */
    @GET()
    Call<AssetDetailsResponse> getAsset(@Header("Authorization") String token, @Url() String url);

    /**
     * Builds a filtered asset query from up to seven query keys. Null values are omitted, so only
     * the filters a caller fills in are sent. For example, company_id "2" and block_id "9" with
     * the rest null gives ?company_id=2&block_id=9.
     */
    @GET()
    Call<FilterAssetList> filterAsset(@Header("Authorization") String token,
                                      @Url() String url,
                                      @Query("sublocation_id") String sublocation_id,
                                      @Query("location_id") String location_id,
                                      @Query("company_id") String company_id,
                                      @Query("division_id") String division_id,
                                      @Query("block_id") String block_id,
                                      @Query("section_id") String section_id,
                                      @Query("access_mode") String access_mode);

    /**
     * Returns the same FilterAssetList model as filterAsset, but with every filter expected inside
     * the url.
     */
    @GET()
    Call<FilterAssetList> getAssetlistforworkorder(@Header("Authorization") String token, @Url() String url);

    /**
     * Takes the same seven query filters as filterAsset but parses the reply into
     * AssetforVerificationResponse.
     */
    @GET()
    Call<AssetforVerificationResponse> filterAssetforverification(@Header("Authorization") String token,
                                                                  @Url() String url,
                                                                  @Query("sublocation_id") String sublocation_id,
                                                                  @Query("location_id") String location_id,
                                                                  @Query("company_id") String company_id,
                                                                  @Query("division_id") String division_id,
                                                                  @Query("block_id") String block_id,
                                                                  @Query("section_id") String section_id,
                                                                  @Query("access_mode") String access_mode);

    /**
     * The same filters once more, this time with an untyped JsonElement reply that the caller
     * inspects by hand.
     */
    @GET()
    Call<JsonElement> getAssetforAssetverification(@Header("Authorization") String token,
                                                   @Url() String url,
                                                   @Query("sublocation_id") String sublocation_id,
                                                   @Query("location_id") String location_id,
                                                   @Query("company_id") String company_id,
                                                   @Query("division_id") String division_id,
                                                   @Query("block_id") String block_id,
                                                   @Query("section_id") String section_id,
                                                   @Query("access_mode") String access_mode);

    /**
     * Adds verification_date and drops access_mode compared with the other verification filters;
     * null values again omit their keys.
     */
    @GET()
    Call<VerificationArray> getAssetverification(@Header("Authorization") String token,
                                                 @Url() String url,
                                                 @Query("verification_date") String verification_date,
                                                 @Query("sublocation_id") String sublocation_id,
                                                 @Query("location_id") String location_id,
                                                 @Query("company_id") String company_id,
                                                 @Query("division_id") String division_id,
                                                 @Query("block_id") String block_id,
                                                 @Query("section_id") String section_id);


    /**
     * Returns the transferable assets as Asset_transfer_response.
     */
    @GET()
    Call<Asset_transfer_response> getAssetlistfortransfer(@Header("Authorization") String token, @Url() String url);

    /**
     * Takes the url first and returns a JsonElement, so the caller must check whether the top
     * level is an array or an object.
     */
    @GET()
    Call<JsonElement> viewtransferlist(@Url() String url, @Header("Authorization") String token);

    /**
     * Sends the serialized AssetTransferImage model as a PUT body and returns the raw reply.
     */
    @PUT()
    Call<ResponseBody> assettransferimage(@Header("Authorization") String token, @Url() String url, @Body AssetTransferImage assetTransferImage);


    /**
     * getSublocation and getSubloc below return different models, SublocationResponse and
     * SublocationListResponse, so callers must pick the one that matches the endpoint's shape.
     */
    @GET()
    Call<SublocationResponse> getSublocation(@Header("Authorization") String token, @Url() String url);

    /**
     * Parses into SublocationListResponse; filters belong in the url.
     */
    @GET()
    Call<SublocationListResponse> getSubloc(@Header("Authorization") String token, @Url() String url);

    /**
     * Although it is a GET, this call passes the target location through seven query keys, from
     * work_order_id and asset_id to new_sublocation. Null values are left out of the query. The
     * reply is returned raw.
     */
    @GET()
    Call<ResponseBody> updateSubloc(@Header("Authorization") String token,
                                    @Url() String url,
                                    @Query("work_order_id") String work_order_id,
                                    @Query("asset_id") String asset_id,
                                    @Query("new_div") String new_div,
                                    @Query("new_block") String new_block,
                                    @Query("new_section") String new_section,
                                    @Query("new_location") String new_location,
                                    @Query("new_sublocation") String new_sublocation);

    /**
     * Appends asset_id as a query parameter and returns the history as a JsonElement whose shape
     * the caller checks.
     */
    @GET()
    Call<JsonElement> getassethistoy(@Header("Authorization") String token, @Url() String url, @Query("asset_id") String asset_id);

    /**
     * A GET with no parameters beyond the url; the raw reply is left for the caller to interpret.
     */
    @GET()
    Call<ResponseBody> createassetverification(@Header("Authorization") String token, @Url() String url);

    /**
     * The new mode is expressed only by the url, since there are no fields or query parameters;
     * the reply is raw.
     */
    @GET()
    Call<ResponseBody> changeMode(@Header("Authorization") String token, @Url() String url);

    /**
     * Parses categories into the Category model; the chosen category id feeds getsubcategory's url
     * and the category_id fields of the asset forms.
     */
    @GET()
    Call<Category> getcategory(@Header("Authorization") String token, @Url() String url);

    /**
     * Reads the subcategories as SubcategoryResponse from a url that usually carries the parent
     * category.
     */
    @GET()
    Call<SubcategoryResponse> getsubcategory(@Header("Authorization") String token, @Url() String url);

    /**
     * Returns manufacturers as ManufacturerResponse; the chosen id is posted as manufacturer_id by
     * the asset and material forms.
     */
    @GET()
    Call<ManufacturerResponse> getManufacturer(@Header("Authorization") String token, @Url() String url);


    //get asset utilization data from model class as asset utilizationresponse
    @GET()
    Call<AssetUtilizationResponse> viewassetUtilization(@Url() String url, @Header("Authorization") String token);

    /**
     * Records asset utilization with nine url-encoded fields; null values are dropped from the
     * body.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonElement> createassetutilization(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("company_id") String company_id,
            @Field("division_id") String division_id,
            @Field("trans_date") String trans_date,
            @Field("asset_id") String asset_id,
            @Field("unit") String unit,
            @Field("transactions") String transactions,
            @Field("amount") String amount,
            @Field("remarks") String remarks,
            @Field("entry_date") String entry_date);


    //View Events
    @GET()
    Call<List<Event>> getEvents(@Header("Authorization") String token,
                                @Url() String url);
    //add Events
    @POST("events")
    Call<Event> addEvent(@Body Event event);

    /**
     * viewLocationSchedules, viewSchedules and viewAssetInspecton share the same token and url
     * signature and differ only by their reply models.
     */
    @GET()
    Call<LOcationScheduledata> viewLocationSchedules(@Header("Authorization") String token,
                                                     @Url() String url);

    /**
     * Reads schedules into ScheduleData; the range or filter is carried in the url.
     */
    @GET()
    Call<ScheduleData> viewSchedules(@Header("Authorization") String token,
                                     @Url() String url);

    /**
     * Parses the asset inspection schedule into AssetSchedulerResponse; an id from it can be
     * posted back as inspection_scheduling_id in createAssetinspection.
     */
    @GET()
    Call<AssetSchedulerResponse> viewAssetInspecton(@Header("Authorization") String token,
                                                    @Url() String url);

    /**
     * Posts an asset inspection with pm_cali_problem[] repeated per element, so a list of two
     * problems sends two pairs and an empty list sends none.
     */
    @FormUrlEncoded
    @POST()

    Call<JsonObject> createAssetinspection(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("division_id") String division_id,
            @Field("block_id") String block_id,
            @Field("section_id") String section_id,
            @Field("company_id") String company_id,
            @Field("location_id") String location_id,
            @Field("sublocation_id") String sublocation_id,
            @Field("status") String status,
            @Field("asset_id") String asset_id,
            @Field("asset") String asset,
            @Field("inspection_date") String inspection_date,
            @Field("inspection_time") String inspection_time,
            @Field("condition") String condition,
            @Field("service_request") String service_request,
            @Field("inspection_type") String inspection_type,
            @Field("pm_cali_problem[]") ArrayList<String> pm_cali_problem,
            @Field("used_by") String used_by,
            @Field("custodian_id") String custodian_id,
            @Field("inspection_scheduling_id") String inspection_scheduling_id,
            @Field("remarks") String remarks);

    /**
     * The location counterpart of createAssetinspection. It sends facility_scheduling_id and
     * work_department_id, and has no asset, condition, used_by or custodian fields.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> createlocationinspection(
            @Header("Authorization") String token,
            @Url() String url,
            @Field("division_id") String division_id,
            @Field("block_id") String block_id,
            @Field("section_id") String section_id,
            @Field("company_id") String company_id,
            @Field("location_id") String location_id,
            @Field("sublocation_id") String sublocation_id,
            @Field("inspection_date") String inspection_date,
            @Field("inspection_time") String inspection_time,
            @Field("service_request") String service_request,
            @Field("inspection_type") String inspection_type,
            @Field("pm_cali_problem[]") ArrayList<String> pm_cali_problem,
            @Field("facility_scheduling_id") String facility_scheduling_id,
            @Field("remarks") String remarks,
            @Field("work_department_id") String work_department_id);

    @GET
    Call<JsonObject> getUsers(@Header("Authorization") String token,
                              @Url() String url);

    /**
     * Updates a work status entry with end_date, status, end_time and description; the entry is
     * chosen by the url.
     */
    @FormUrlEncoded
    @PUT()
    Call<EditWork_status> workstatusedit(@Header("Authorization") String token,
                                         @Url() String url,
                                         @Field("end_date") String end_date,
                                         @Field("status") String status,
                                         @Field("end_time") String end_time,
                                         @Field("description") String description
    );

    /**
     * Posts a patient referral as nine url-encoded fields and returns the raw reply.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> addpatientreferral(@Header("Authorization") String token,
                                          @Url() String url,
                                          @Field("division_id") String division_id,
                                          @Field("referral_clinic_id") String referral_clinic_id,
                                          @Field("doctor_department_id") String doctor_department_id,
                                          @Field("referral_doctor_id") String referral_doctor_id,
                                          @Field("referral_date") String referral_date,
                                          @Field("patient_name") String patient_name,
                                          @Field("op_no") String op_no,
                                          @Field("destination_department_id") String destination_department_id,
                                          @Field("remarks") String remarks);

    /**
     * Reads one trip into SingleTripResponse, with the trip id in the url.
     */
    @GET()
    Call<SingleTripResponse> getTripdetails(@Header("Authorization") String token,
                                            @Url() String url);

    /**
     * Takes the url before the token and posts name and firebase_reg_id; passing null for either
     * omits it from the body.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> updateprofile(@Url() String url,
                                   @Header("Authorization") String token,
                                   @Field("name") String name,
                                   @Field("firebase_reg_id") String firebase_reg_id

    );

    //Valet Parking
    @FormUrlEncoded
    @PUT()
    Call<ResponseBody> updatevaletreturn(@Header("Authorization") String token,
                                         @Url() String url,
                                         @Field("returned_by") String returned_by,
                                         @Field("amount_collected") String amount_collected,
                                         @Field("payment_mode") String payment_mode,
                                         @Field("payment_remarks") String payment_remarks,
                                         @Field("duration") String duration,
                                         @Field("complaint_remarks") String complaint_remarks
    );

    /**
     * Assigns a driver, parking area and slot to a valet entry. updatevaletnoslot below is for
     * areas where the slot is not sent.
     */
    @FormUrlEncoded
    @PUT()
    Call<ResponseBody> updatevalet(@Header("Authorization") String token,
                                   @Url() String url,
                                   @Field("driver_id") String driver_id,
                                   @Field("parking_area_id") String parking_area_id,
                                   @Field("parking_slot_id") String parking_slot_id
    );

    /**
     * Sends parking_area_id and has_slots but no slot or driver, so the server receives only the
     * area choice.
     */
    @FormUrlEncoded
    @PUT()
    Call<ResponseBody> updatevaletnoslot(@Header("Authorization") String token,
                                         @Url() String url,
                                         @Field("parking_area_id") String parking_area_id,
                                         @Field("has_slots") String has_slots
    );

    /**
     * The whole valet update is the serialized ValetRequestUpdate body, a class from the valet
     * parking fragment package and not from Model.
     */
    @PUT()
    Call<ResponseBody> updatevaletrequest(@Header("Authorization") String token,
                                          @Url() String url,
                                          @Body ValetRequestUpdate valetRequestUpdate);

    /**
     * startJourney and endJourney are separate PUTs on a trip url. The start sends a datetime,
     * odometer and fuel reading; the end sends the matching end values plus driver_notes.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonObject> startJourney(@Header("Authorization") String token,
                                  @Url() String url,
                                  @Field("started_datetime") String started_datetime,
                                  @Field("start_odometer") String start_odometer,
                                  @Field("start_fuel") String start_fuel);

    /**
     * Posts the end datetime, odometer, fuel and driver notes. Computing distance or fuel used
     * from these readings is left to the server.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonObject> endJourney(@Header("Authorization") String token,
                                @Url() String url,
                                @Field("ended_datetime") String ended_datetime,
                                @Field("end_odometer") String end_odometer,
                                @Field("end_fuel") String end_fuel,
                                @Field("driver_notes") String driver_notes);

    /**
     * Takes the url first and returns the counts as a JsonElement.
     */
    @GET()
    Call<JsonElement> getPasscount(@Url() String url, @Header("Authorization") String token);

    /**
     * A GET whose url alone carries the new online state; the reply is returned raw.
     */
    @GET()
    Call<ResponseBody> changeIsonline(@Header("Authorization") String token, @Url() String url);

    /**
     * Switching company is a GET chosen by the url. Callers that cache company-dependent data must
     * reload it after this call succeeds.
     */
    @GET()
    Call<ResponseBody> changeCompany(@Header("Authorization") String token, @Url() String url);

    //WorkStatus
    @GET()
    Call<WorkDetailResponse> allworkstatusedit(@Header("Authorization") String token,
                                               @Url() String url);

    /**
     * allworkstatus and allmaterial below return raw bodies, so their JSON is parsed by the caller
     * and not by a converter.
     */
    @GET()
    Call<ResponseBody> allworkstatus(@Header("Authorization") String token,
                                     @Url() String url);

    /**
     * Returns the material list as an unparsed ResponseBody.
     */
    @GET()
    Call<ResponseBody> allmaterial(@Header("Authorization") String token,
                                   @Url() String url);

    /**
     * A DELETE with no body; the entry to remove is identified by the url, and the reply is a
     * JsonObject.
     */
    @DELETE()
    Call<JsonObject> workstatusdelete(@Header("Authorization") String token,

                                      @Url() String url);

    /**
     * Returns trips as Triplist_response; any status or date filter is part of the url.
     */
    @GET()
    Call<Triplist_response> getTrips(@Header("Authorization") String token,
                                     @Url() String url);

    /**
     * A bodiless POST that Retrofit sends with an empty body; the new trip status is encoded in
     * the url.
     */
    @POST()
    Call<JsonObject> updatetripstatus(@Header("Authorization") String token,
                                      @Url() String url);

    /**
     * Moves an event by posting event_id with the new visit_date, start_time and end_time.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> rescheduleevents(@Header("Authorization") String token,
                                        @Url() String url,
                                        @Field("event_id") String event_id,
                                        @Field("visit_date") String visit_date,
                                        @Field("start_time") String start_time,
                                        @Field("end_time") String end_time
    );

    /**
     * Creates an event tied to a referral clinic and doctor, with date, time range, title and
     * description.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> storeevents(@Header("Authorization") String token,
                                   @Url() String url,
                                   @Field("referral_clinic_id") String referral_clinic_id,
                                   @Field("referral_doctor_id") String referral_doctor_id,
                                   @Field("visit_date") String visit_date,
                                   @Field("start_time") String start_time,
                                   @Field("end_time") String end_time,
                                   @Field("title") String title,
                                   @Field("description") String description
    );

    @FormUrlEncoded
    @POST()
    Call<ResponseBody> deleteevents(@Header("Authorization") String token,
                                    @Url() String url,
                                    @Field("id") String id);

    /**
     * Posts a vehicle booking with fifteen url-encoded values covering requester, passengers,
     * guest, pickup, destination and return. Null values are omitted.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> addvehiclebookingrequest(@Header("Authorization") String token,
                                                @Url() String url,
                                                @Field("company_id") String company_id,
                                                @Field("division_id") String division_id,
                                                @Field("department_id") String department_id,
                                                @Field("employee_id") String employee_id,
                                                @Field("passengers") String passengers,
                                                @Field("purpose") String purpose,
                                                @Field("guest_name") String guest_name,
                                                @Field("guest_mobile") String guest_mobile,
                                                @Field("pickup") String pickup,
                                                @Field("pickup_date") String pickup_date,
                                                @Field("pickup_time") String pickup_time,
                                                @Field("destination") String destination,
                                                @Field("return_date") String return_date,
                                                @Field("return_time") String return_time,
                                                @Field("requirement_type") String requirement_type
    );

    /**
     * Returns valet items as a JsonElement whose top-level shape the caller checks.
     */
    @GET()
    Call<JsonElement> viewValetitems(@Header("Authorization") String token,
                                     @Url() String url);

    /**
     * Parking areas come back as a JsonElement; an area id chosen from it is later sent as
     * parking_area_id in updatevalet or updatevaletnoslot.
     */
    @GET()
    Call<JsonElement> getparkingrea(@Header("Authorization") String token,
                                    @Url() String url);

    //Host Approval
    @FormUrlEncoded
    @POST
    Call<JsonElement> hostapproveorreject(@Header("Authorization") String token,
                                          @Url() String url,
                                          @Field("id") String id,
                                          @Field("approve_reject") String approve_reject
    );

    @FormUrlEncoded
    @POST
    Call<JsonElement> sendhostapprovalrequest(@Header("Authorization") String token,
                                              @Url() String url,
                                              @Field("user_id") String user_id
    );

    @FormUrlEncoded
    @PUT()
    Call<JsonElement> passcheckout(@Header("Authorization") String token,
                                   @Url() String url,
                                   @FieldMap HashMap<String, String> fields
            , @Field("remarks") String remarks
    );

    /**
     * Takes the url first and posts pass_request_id and pass_id, either of which is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonElement> passscanhistory(@Url() String url,
                                      @Header("Authorization") String token
            , @Field("pass_request_id") String pass_request_id
            , @Field("pass_id") String pass_id
    );

    /**
     * Sends the map's entries plus eight named fields as one url-encoded PUT. Its parameter list
     * is identical to addpassrequest; only the HTTP method differs, PUT here and POST there.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editpassrequest(@Header("Authorization") String token,
                                      @Url() String url,
                                      @FieldMap HashMap<String, String> fields
            , @Field("visit_date") String visit_date
            , @Field("visitor_category_id") String visitor_category_id
            , @Field("visit_purpose") String visit_purpose
            , @Field("department_id") String department_id
            , @Field("employee_id") String employee_id
            , @Field("remarks") String remarks
            , @Field("company_id") String company_id
            , @Field("division_id") String division_id
    );

    /**
     * Sends the whole pass request, image included, as a serialized PassRequestModel body instead
     * of form fields.
     */
    @PUT()
    Call<JsonElement> editpassrequestwithimage(@Header("Authorization") String token,
                                               @Url() String url,
                                               @Body PassRequestModel passRequestModel);

    /**
     * Identical to editpassrequest except that department_id is not sent.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editpassrequestwithoutdept(@Header("Authorization") String token,
                                                 @Url() String url,
                                                 @FieldMap HashMap<String, String> fields
            , @Field("visit_date") String visit_date
            , @Field("visitor_category_id") String visitor_category_id
            , @Field("visit_purpose") String visit_purpose
            , @Field("employee_id") String employee_id
            , @Field("remarks") String remarks
            , @Field("company_id") String company_id
            , @Field("division_id") String division_id
    );

    /**
     * Takes the url first and returns the guest data as a JsonElement.
     */
    @GET()
    Call<JsonElement> getGuestmob(@Url() String url, @Header("Authorization") String token);

    /**
     * Parses the employee list into EmployeeResponse; the url carries any department filter.
     */
    @GET()
    Call<EmployeeResponse> getEmployeeList(@Url() String url, @Header("Authorization") String token);

    /**
     * Returns clinics as a JsonElement; a clinic id from it is sent as referral_clinic_id by the
     * referral and event calls.
     */
    @GET()
    Call<JsonElement> getCliniclist(@Url() String url, @Header("Authorization") String token);

    /**
     * Returns company data as a JsonObject, so a reply with an array at the top level fails
     * conversion.
     */
    @GET()
    Call<JsonObject> getCompany(@Header("Authorization") String token, @Url() String url);


    /**
     * Subclasses come back as a JsonElement; the chosen id is posted as subclass_id by addasset.
     */
    @GET()
    Call<JsonElement> getSubclass(@Header("Authorization") String token, @Url() String url);

    /**
     * Sends no Authorization header; the value passed in the parameter named token is posted as
     * the clientid form field. A fixed User-Agent header is added to the request.
     */
    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0")
    @POST
    Call<JsonElement> getclient(@Url() String url,
                                @Field("clientid") String token
    );

    /**
     * Adds a fixed Content-Type header to this GET even though it has no body, and parses the
     * reply into Departmentlistres.
     */
    @GET()
    @Headers("Content-Type: application/json; charset=utf-8")
    Call<Departmentlistres> getdeptList(@Url() String url, @Header("Authorization") String token);

    /**
     * Creates a pass through a serialized PassRequestModel body, the same model
     * editpassrequestwithimage uses, and returns a JsonElement.
     */
    @POST()
    Call<JsonElement> addpassrequestwithimage(@Header("Authorization") String token,
                                              @Url() String url,
                                              @Body PassRequestModel addPassRequestModel);

    /**
     * Uses the imageless model and returns a raw ResponseBody, unlike the image variant's
     * JsonElement reply.
     */
    @POST()
    Call<ResponseBody> addpassrequestwithoutimage(@Header("Authorization") String token,
                                                  @Url() String url,
                                                  @Body PassRequestModelwithoutImage addPassRequestModelwithoutImage);


    /**
     * Posts the map entries plus eight named fields; the parameter list matches editpassrequest,
     * which uses PUT.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonElement> addpassrequest(@Header("Authorization") String token, @Url() String url,
                                     @FieldMap HashMap<String, String> fields
            , @Field("visit_date") String visit_date
            , @Field("visitor_category_id") String visitor_category_id
            , @Field("visit_purpose") String visit_purpose
            , @Field("department_id") String department_id
            , @Field("employee_id") String employee_id
            , @Field("remarks") String remarks
            , @Field("company_id") String company_id
            , @Field("division_id") String division_id
    );

    /**
     * Reads expenses into ExpenseResponse; any paging or vehicle filter is part of the url.
     */
    @GET()
    Call<ExpenseResponse> getExpense(@Header("Authorization") String token, @Url() String url);


    /**
     * Takes the url first. The Java parameter userid is sent as user_id, alongside company_id,
     * division_id, bssid and frequency.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> storemacaddress(@Url() String url,
                                       @Header("Authorization") String token,
                                       @Field("company_id") String company_id
            , @Field("division_id") String division_id
            , @Field("user_id") String userid
            , @Field("bssid") String bssid
            , @Field("frequency") String frequency
    );

    /**
     * editmac1 and editmac2 each update one stored value, posted as bssid1 or bssid2 respectively.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editmac1(@Header("Authorization") String token, @Url() String url, @Field("bssid1") String bssid1);

    /**
     * Same shape as editmac1 but posts under the key bssid2.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonElement> editmac2(@Header("Authorization") String token, @Url() String url, @Field("bssid2") String bssid2);

    /**
     * Posts the serialized SignatureUpload model and returns the raw reply.
     */
    @POST()
    Call<ResponseBody> certify(@Header("Authorization") String token, @Url() String url, @Body SignatureUpload signatureUpload);

    /**
     * The facility counterpart of certify, with the serialized FacililtySignature model as the
     * body.
     */
    @POST()
    Call<ResponseBody> certifyfacility(@Header("Authorization") String token, @Url() String url, @Body FacililtySignature facilit_signature);

    /**
     * Reads one service request into SingleServiceReqResponse, chosen by the url.
     */
    @GET()
    Call<SingleServiceReqResponse> getSingleservicereq(@Header("Authorization") String token, @Url() String url);

    /**
     * Uses JsonArray as the reply type, so the top level of the reply must be an array; an object
     * fails conversion and ends in onFailure.
     */
    @GET()
    Call<JsonArray> getAssetname(@Url() String url, @Header("Authorization") String token);

    /**
     * Loads one asset into AssetData, with the asset id expected in the url.
     */
    @GET()
    Call<AssetData> assetdateforid(@Header("Authorization") String token,
                                   @Url() String url
    );

    /**
     * Updates an asset by sending the serialized CreateAssetModel body, images included, as a PUT.
     */
    @PUT()
    Call<JsonElement> editImageasset(@Header("Authorization") String token,
                                     @Url() String url,
                                     @Body CreateAssetModel createAssetModel);

    /**
     * Sends a serialized CreateassetInspection model as a PUT body.
     */
    @PUT()
    Call<JsonElement> editImageassetinpection(@Header("Authorization") String token,
                                              @Url() String url,
                                              @Body CreateassetInspection createassetInspection);

    /**
     * Unlike the other image edits, this one is a POST; it sends the serialized CreateSRModel body
     * and returns the raw reply.
     */
    @POST()
    Call<ResponseBody> editImageser(@Header("Authorization") String token,
                                    @Url() String url,
                                    @Body CreateSRModel createSRModel);

    /**
     * Sends the serialized UpdateImageRequest model as a PUT body and returns the raw reply.
     */
    @PUT()
    Call<ResponseBody> editImage(@Header("Authorization") String token,
                                 @Url() String url,
                                 @Body UpdateImageRequest updateImageRequest);

    /**
     * updateSRwithImage and updateSRwithImage1 differ only by their body model, UpdateSRModel or
     * UpdateSRModel1; both return a JsonElement.
     */
    @PUT()
    Call<JsonElement> updateSRwithImage(@Header("Authorization") String token,
                                        @Url() String url,
                                        @Body UpdateSRModel updateSRModel);

    /**
     * Same request as updateSRwithImage but with the UpdateSRModel1 body.
     */
    @PUT()
    Call<JsonElement> updateSRwithImage1(@Header("Authorization") String token,
                                         @Url() String url,
                                         @Body UpdateSRModel1 updateSRModel1);

    @Multipart
    @POST()
    Call<ImageResponse> addimage(@Header("Authorization") String token, @Part MultipartBody.Part image, @Url() String imgupl);

    /**
     * Takes the url first and parses the current user's details into AuthMeResponse.
     */
    @GET()
    Call<AuthMeResponse> userdetails(@Url() String url, @Header("Authorization") String token);


    /**
     * Returns the problem list as a JsonObject; selected entries are sent back as pm_cali[] or
     * pm_cali_problem[] lists.
     */
    @GET()
    Call<JsonObject> getproblemlist(@Header("Authorization") String token, @Url() String url);

    /**
     * Posts a single asset_id field; the reply comes back as a JsonObject.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> saveaudit(@Header("Authorization") String token,
                               @Url() String url,
                               @Field("asset_id") String asset_id);

    /**
     * getUtilitychecklist and getUtilityData share the same signature and JsonObject reply; the
     * url alone decides which data comes back.
     */
    @GET
    Call<JsonObject> getUtilitychecklist(@Header("Authorization") String token,
                                         @Url() String url);

    /**
     * Returns utility data as a JsonObject, with any meter or date selection in the url.
     */
    @GET
    Call<JsonObject> getUtilityData(@Header("Authorization") String token,
                                    @Url() String url);


    /**
     * The header parameter is named auth here, not token, but it is still sent as the
     * Authorization header.
     */
    @GET()
    Call<JsonElement> subcategorysearch(@Header("Authorization") String auth, @Url() String url);


    //Utility Reading
    @GET
    Call<UrilityReadingList_response> viewutilityReading(@Url() String url, @Header("Authorization") String token, @Query("from_date") String from_date, @Query("to_date") String to_date);

    //Add utility Reading
    // for add utility permission
    @GET
    Call<JsonObject> addUtilityReadingpermission(@Header("Authorization") String token, @Url() String url);

    //Add utility Reading
    //Making a post call to add utility reading
    @Headers("Accept: application/json")
    @POST
    Call<JsonObject> addUtilityReading(@Header("Authorization") String token, @Url() String url,
                                       @Body HashMap<String, Object> utility_pages);

    //Utility meter

    @GET
    Call<UtiliyList_Response> getUtility(@Header("Authorization") String token,
                                         @Url() String url);

    /**
     * Although the method is named for deleting, it sends a PATCH with no body parameter, so
     * Retrofit sends an empty body and the url identifies the expense.
     */
    @PATCH
    Call<JsonObject> deleteexpense(@Header("Authorization") String token, @Url() String url);

    /**
     * The notes argument is posted under the key transport_notes, next to vehicle_id and
     * driver_id.
     */
    @FormUrlEncoded
    @PUT
    Call<JsonObject> assigndriver(@Header("Authorization") String token, @Url() String url,
                                  @Field("vehicle_id") String vehicle_id
            , @Field("driver_id") String driver_id
            , @Field("transport_notes") String notes
    );

    /**
     * Posts only approved_by. level1reject and level2approve below follow the same single-field
     * pattern with their own keys.
     */
    @FormUrlEncoded
    @PUT
    Call<JsonObject> level1approve(@Header("Authorization") String token, @Url() String url,
                                   @Field("approved_by") String approved_by
    );

    /**
     * Posts a single rejected_by field; the request being rejected is identified by the url.
     */
    @FormUrlEncoded
    @PUT
    Call<JsonObject> level1reject(@Header("Authorization") String token, @Url() String url,
                                  @Field("rejected_by") String rejected_by
    );

    /**
     * The parameter named field1 is sent as transport_approved_by.
     */
    @FormUrlEncoded
    @PUT
    Call<JsonObject> level2approve(@Header("Authorization") String token, @Url() String url,
                                   @Field("transport_approved_by") String field1
    );

    /**
     * Posts eight expense fields, among them start_odometer, qty, rate and reference_no; any null
     * value omits its key.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonObject> addexpense(@Header("Authorization") String token, @Url() String url
            , @Field("supplier_id") String supplier_id
            , @Field("start_odometer") String start_odometer
            , @Field("expense_type") String expense_type
            , @Field("qty") String qty
            , @Field("rate") String rate
            , @Field("intent") String intent
            , @Field("reference_no") String reference_no
            , @Field("remarks") String remarks
    );

    /**
     * Creates a gate pass with transfer, returnable and department details plus seven issue_
     * location keys from company down to sublocation.
     */
    @FormUrlEncoded
    @POST()
    Call<JsonElement> creategatepass(@Header("Authorization") String token, @Url() String url
            , @Field("transfer_type") String transfer_type
            , @Field("working_status") String working_status
            , @Field("employee_id") String employee_id
            , @Field("supplier_id") String supplier_id
            , @Field("returnable") String returnable
            , @Field("returnable_date") String returnable_date
            , @Field("department_id") String department_id
            , @Field("issue_company_id") String issue_company_id
            , @Field("issue_division_id") String issue_division_id
            , @Field("issue_block_id") String issue_block_id
            , @Field("issue_section_id") String issue_section_id
            , @Field("issue_location_id") String issue_location_id
            , @Field("issue_sublocation_id") String issue_sublocation_id
    );


    /**
     * editreferralsource and addreferralsource send the same AddReferralModel body; they differ
     * only by the HTTP method, PUT here and POST in the next method.
     */
    @PUT()
    Call<ResponseBody> editreferralsource(@Header("Authorization") String token, @Url() String url,
                                          @Body AddReferralModel addReferralModel
    );

    /**
     * Creates a referral source with the same serialized model as the edit call above.
     */
    @POST()
    Call<ResponseBody> addreferralsource(@Header("Authorization") String token, @Url() String url,
                                         @Body AddReferralModel addReferralModel
    );

    /**
     * Posts a revisit with referral_clinic_id, clinic_location, address, doctor_id and remarks as
     * url-encoded fields.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> addrevisit(@Header("Authorization") String token, @Url() String url,
                                  @Field("referral_clinic_id") String referral_clinic_id,
                                  @Field("clinic_location") String clinic_location,
                                  @Field("address") String address,
                                  @Field("doctor_id") String doctor_id,
                                  @Field("remarks") String remarks);

    /**
     * Sends the serialized ValetPakingRequest model as the POST body and returns the raw reply.
     */
    @POST()
    Call<ResponseBody> createvaletrequest(@Header("Authorization") String token, @Url() String url, @Body ValetPakingRequest valetPakingRequest);

    /**
     * Returns contracts as a JsonObject; a contract id picked from it can be sent as contract_id
     * in createWorkOrder.
     */
    @GET()
    Call<JsonObject> getContracts(@Header("Authorization") String token, @Url() String url);
}
