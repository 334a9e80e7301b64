package com.lorsarix.lorsarix.Fragments.Valet_parking;

/**
 * One parking slot of an area: its uid, name and booking status ("available", "booked" or
 * "not available").
 */
public class Slot {
    private String id;
    private String name;
    private String status;

    public Slot(String id, String name, String status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
