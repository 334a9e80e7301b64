/*
 * Holds one task, made of an int id and eight strings that include a group id, a group name and a
 * flag string, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must keep the same order: the int first, then the
 * strings. Setters return this, so several fields can be changed in one chained expression.
 * toString dumps every field for logging.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewTaskModel implements Parcelable {

    @Override
    public String toString() {
        // The labels repeat the field names as spelled, so a log line shows taskgrpnmae and
        // taskgropid, and null strings print as 'null'.
        return "ViewTaskModel{" +
                "taskid=" + taskid +
                ", taskname='" + taskname + '\'' +
                ", taskdate='" + taskdate + '\'' +
                ", tasknotif='" + tasknotif + '\'' +
                ", tasktime='" + tasktime + '\'' +
                ", tasknote='" + tasknote + '\'' +
                ", taskgropid='" + taskgropid + '\'' +
                ", taskgrpnmae='" + taskgrpnmae + '\'' +
                ", taskexpflag='" + taskexpflag + '\'' +
                '}';
    }

    /**
     * Package-private fields can be read and written directly by classes in this package, which
     * bypasses the setters.
     */
    int taskid;
    String taskname,taskdate,tasknotif,tasktime,tasknote,taskgropid,taskgrpnmae,taskexpflag;
    /**
     * Reads must mirror writeToParcel: taskid as an int, then the eight strings in the same
     * sequence. A mismatch silently puts values in the wrong fields.
     */
    protected ViewTaskModel(Parcel in) {
       taskid=in.readInt();
       taskname=in.readString();
       taskdate=in.readString();
       tasknotif=in.readString();
       tasktime=in.readString();
       tasknote=in.readString();
        taskgropid=in.readString();
        taskgrpnmae=in.readString();
        taskexpflag=in.readString();


    }

    /**
     * Eight of the nine parameters are consecutive Strings, so swapped arguments compile without
     * error. The order is name, date, notif, time, note, group id, group name, then the flag.
     */
    public ViewTaskModel(int taskid, String taskname, String taskdate, String tasknotif, String tasktime, String tasknote, String taskgropid, String taskgrpnmae, String taskexpflag) {
        this.taskid = taskid;
        this.taskname = taskname;
        this.taskdate = taskdate;
        this.tasknotif = tasknotif;
        this.tasktime = tasktime;
        this.tasknote = tasknote;
        this.taskgropid = taskgropid;
        this.taskgrpnmae = taskgrpnmae;
        this.taskexpflag = taskexpflag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout and must change together with the Parcel
        // constructor.
        dest.writeInt(this.taskid);
        dest.writeString(this.taskname);
        dest.writeString(this.taskdate);
        dest.writeString(this.tasknotif);
        dest.writeString(this.tasktime);
        dest.writeString(this.tasknote);
        dest.writeString(this.taskgropid);
        dest.writeString(this.taskgrpnmae);
        dest.writeString(this.taskexpflag);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this exact public static final CREATOR to rebuild tasks from a Parcel and
     * to allocate typed arrays.
     */
    public static final Creator<ViewTaskModel> CREATOR = new Creator<ViewTaskModel>() {
        @Override
        public ViewTaskModel createFromParcel(Parcel in) {
            return new ViewTaskModel(in);
        }

        @Override
        public ViewTaskModel[] newArray(int size) {
            return new ViewTaskModel[size];
        }
    };

    public String getTaskdate() {
        return taskdate;
    }

    public String getTaskexpflag() {
        return taskexpflag;
    }

    public String getTaskgropid() {
        return taskgropid;
    }

    public String getTaskgrpnmae() {
        return taskgrpnmae;
    }

    public int getTaskid() {
        return taskid;
    }

    public String getTaskname() {
        return taskname;
    }

    public String getTasknote() {
        return tasknote;
    }

    public String getTasknotif() {
        return tasknotif;
    }

    public String getTasktime() {
        return tasktime;
    }

    /**
     * Each setter assigns without validation and returns the same object. For example,
     * task.setTaskname("a").setTasknote("b") updates both fields on task and yields task itself.
     */
    public ViewTaskModel setTaskdate(String taskdate) {
        this.taskdate = taskdate;
        return this;
    }

    public ViewTaskModel setTaskexpflag(String taskexpflag) {
        this.taskexpflag = taskexpflag;
        return this;
    }

    public ViewTaskModel setTaskgropid(String taskgropid) {
        this.taskgropid = taskgropid;
        return this;
    }

    public ViewTaskModel setTaskgrpnmae(String taskgrpnmae) {
        this.taskgrpnmae = taskgrpnmae;
        return this;
    }

    public ViewTaskModel setTaskid(int taskid) {
        this.taskid = taskid;
        return this;
    }

    public ViewTaskModel setTaskname(String taskname) {
        this.taskname = taskname;
        return this;
    }

    public ViewTaskModel setTasknote(String tasknote) {
        this.tasknote = tasknote;
        return this;
    }

    public ViewTaskModel setTasknotif(String tasknotif) {
        this.tasknotif = tasknotif;
        return this;
    }

    public ViewTaskModel setTasktime(String tasktime) {
        this.tasktime = tasktime;
        return this;
    }
}
