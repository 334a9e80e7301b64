package com.lorsarix.lorsarix.Model;

/**
 * A trip expense row of the local expense table.
 */
public class TripExpenseModel {
    private String id;
    private String supplier;
    private String odometer;
    private String type;
    private String qty;
    private String intent;
    private String rate;
    private String refno;
    private String remark;

    public TripExpenseModel(String id, String supplier, String odometer, String type, String qty, String intent, String rate, String refno, String remark) {
        this.id = id;
        this.supplier = supplier;
        this.odometer = odometer;
        this.type = type;
        this.qty = qty;
        this.intent = intent;
        this.rate = rate;
        this.refno = refno;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getRate() {
        return rate;
    }

    public String getType() {
        return type;
    }
}
