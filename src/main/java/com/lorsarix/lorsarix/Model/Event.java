/*
 * Holds one event record whose nine values are set only through the constructor; the class
 * declares no getters, setters or Gson annotations.
 */
package com.lorsarix.lorsarix.Model;

public class Event {
    private String title, start, end;
    private int id;
    private String referral_clinic_id;
    private String referral_doctor_id;
    private String description;
    private String event_title;
    private String color;

    /**
     * Eight of the nine arguments are Strings in a fixed order, so swapping two of them still
     * compiles.
     */
    public Event(String title, String start, String end, int id, String referral_clinic_id, String referral_doctor_id, String description, String event_title, String color) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.id = id;
        this.referral_clinic_id = referral_clinic_id;
        this.referral_doctor_id = referral_doctor_id;
        this.description = description;
        this.event_title = event_title;
        this.color = color;
    }
}
