package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/admin/vehicle_booking/<id>/expenses/list.
 */
public class ExpenseResponse {
    @SerializedName("data")
    @Expose
    private List<Expense> data;

    public List<Expense> getData() {
        return data;
    }
}
