/*
 * Holds one reminder, made of an int id and five strings, and passes it between Android components
 * as a Parcelable. It is built either through the public constructor or, via CREATOR, from a
 * Parcel filled by writeToParcel. Those two paths must keep the same field order. There are no
 * Gson annotations, and toString prints every field for logging.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewReminder_Model implements Parcelable {

    @Override
    public String toString() {
        // Prints eventid without quotes and each string inside single quotes. A null string
        // appears as 'null', so a missing name shows as eventname='null'.
        return "ViewReminder_Model{" +
                "eventid=" + eventid +
                ", eventname='" + eventname + '\'' +
                ", eventdate='" + eventdate + '\'' +
                ", eventnotif='" + eventnotif + '\'' +
                ", eventtime='" + eventtime + '\'' +

                ", eventnote='" + eventnote + '\'' +
                '}';
    }

    /**
     * Fields are package-private, so classes in this package can read and change them without the
     * setters.
     */
    int eventid;
    String eventname,eventdate,eventnotif,eventtime,eventnote;
    /**
     * Reads the int first and then the five strings in writeToParcel's order. A field added or
     * moved on only one side gives every later field the wrong value.
     */
    protected ViewReminder_Model(Parcel in) {
       eventid=in.readInt();
       eventname=in.readString();
       eventdate=in.readString();
       eventnotif=in.readString();
       eventtime=in.readString();
       eventnote=in.readString();


    }

    /**
     * Stores each argument as given, without checks, so date, time and notification strings keep
     * whatever format the caller used.
     */
    public ViewReminder_Model(int eventid, String eventname, String eventdate, String eventnotif, String eventtime, String eventnote) {
        this.eventid = eventid;
        this.eventname = eventname;
        this.eventdate = eventdate;
        this.eventnotif = eventnotif;
        this.eventtime = eventtime;
        this.eventnote = eventnote;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventid);
        dest.writeString(this.eventname);
        dest.writeString(this.eventdate);
        dest.writeString(this.eventnotif);
        dest.writeString(this.eventtime);
        dest.writeString(this.eventnote);

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild reminders from a Parcel and to
     * create arrays of them.
     */
    public static final Creator<ViewReminder_Model> CREATOR = new Creator<ViewReminder_Model>() {
        @Override
        public ViewReminder_Model createFromParcel(Parcel in) {
            return new ViewReminder_Model(in);
        }

        @Override
        public ViewReminder_Model[] newArray(int size) {
            return new ViewReminder_Model[size];
        }
    };

    public String getEventdate() {
        return eventdate;
    }

    public int getEventid() {
        return eventid;
    }

    public String getEventname() {
        return eventname;
    }

    public String getEventnote() {
        return eventnote;
    }

    public String getEventnotif() {
        return eventnotif;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setEventdate(String eventdate) {
        this.eventdate = eventdate;
    }

    public void setEventid(int eventid) {
        this.eventid = eventid;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public void setEventnote(String eventnote) {
        this.eventnote = eventnote;
    }

    public void setEventnotif(String eventnotif) {
        this.eventnotif = eventnotif;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }


}
