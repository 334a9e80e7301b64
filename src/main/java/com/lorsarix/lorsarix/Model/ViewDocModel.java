/*
 * Carries one document record between Android components as a Parcelable: its number, dates,
 * notification text, task group details and image bytes. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order. CREATOR calls
 * that constructor, so these three must change together. The fields are package-private, so
 * classes in this package can read them without the getters.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ViewDocModel  implements Parcelable {
    int docid;
    String docname, docnum,docissuedate, docnotif, docexpdate, tasknote,taskgropid, taskgrpnmae, taskexpflag ;
    /**
     * The image bytes travel inside the parcel in full, so their size counts toward the Binder
     * transaction buffer when the object is passed through an Intent or Bundle.
     */
    byte[] imagedoc;

    /**
     * Reads in the same order that writeToParcel writes: one int, nine strings, then the byte
     * array. Adding a field to only one of the two shifts every later read.
     */
    protected ViewDocModel(Parcel in) {
        docid = in.readInt();
        docname = in.readString();
        docnum = in.readString();
        docissuedate = in.readString();
        docnotif = in.readString();
        docexpdate = in.readString();
        tasknote = in.readString();
        taskgropid = in.readString();
        taskgrpnmae = in.readString();
        taskexpflag = in.readString();
        // createByteArray returns null when a null array was written, because writeByteArray
        // records a null array as length -1.
        imagedoc = in.createByteArray();
    }

    @Override
    public String toString() {
        // Arrays.toString lists every byte, so a 2-byte array {1, 2} prints as "[1, 2]" and a real
        // image gives very long output; a null array prints "null".
        return "ViewDocModel{" +
                "docid=" + docid +
                ", docname='" + docname + '\'' +
                ", docnum='" + docnum + '\'' +
                ", docissuedate='" + docissuedate + '\'' +
                ", docnotif='" + docnotif + '\'' +
                ", docexpdate='" + docexpdate + '\'' +
                ", tasknote='" + tasknote + '\'' +
                ", taskgropid='" + taskgropid + '\'' +
                ", taskgrpnmae='" + taskgrpnmae + '\'' +
                ", taskexpflag='" + taskexpflag + '\'' +
                ", imagedoc=" + Arrays.toString(imagedoc) +
                '}';
    }

    public ViewDocModel(int docid, String docname, String docnum, String docissuedate, String docnotif, String docexpdate, String tasknote, String taskgropid, String taskgrpnmae, String taskexpflag,byte[] imagedoc ) {
        this.docid = docid;
        this.docname = docname;
        this.docnum = docnum;
        this.docissuedate = docissuedate;
        this.docnotif = docnotif;
        this.docexpdate = docexpdate;
        this.tasknote = tasknote;
        this.taskgropid = taskgropid;
        this.taskgrpnmae = taskgrpnmae;
        this.taskexpflag = taskexpflag;
        this.imagedoc = imagedoc;
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<ViewDocModel> CREATOR = new Creator<ViewDocModel>() {
        @Override
        public ViewDocModel createFromParcel(Parcel in) {
            return new ViewDocModel(in);
        }

        @Override
        public ViewDocModel[] newArray(int size) {
            return new ViewDocModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the reads in the Parcel constructor
        // field for field.
        dest.writeInt(docid);
        dest.writeString(docname);
        dest.writeString(docnum);
        dest.writeString(docissuedate);
        dest.writeString(docnotif);
        dest.writeString(docexpdate);
        dest.writeString(tasknote);
        dest.writeString(taskgropid);
        dest.writeString(taskgrpnmae);
        dest.writeString(taskexpflag);
        dest.writeByteArray(imagedoc);
    }

    public String getDocexpdate() {
        return docexpdate;
    }

    public int getDocid() {
        return docid;
    }

    public String getDocissuedate() {
        return docissuedate;
    }

    public String getDocname() {
        return docname;
    }

    public String getDocnotif() {
        return docnotif;
    }

    public String getDocnum() {
        return docnum;
    }

    /**
     * Returns the stored array itself, so changes made through it also change this object.
     */
    public byte[] getImagedoc() {
        return imagedoc;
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

    public String getTasknote() {
        return tasknote;
    }

    public void setDocexpdate(String docexpdate) {
        this.docexpdate = docexpdate;
    }

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public void setDocissuedate(String docissuedate) {
        this.docissuedate = docissuedate;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public void setDocnotif(String docnotif) {
        this.docnotif = docnotif;
    }

    public void setDocnum(String docnum) {
        this.docnum = docnum;
    }

    /**
     * Stores the given array reference without copying it.
     */
    public void setImagedoc(byte[] imagedoc) {
        this.imagedoc = imagedoc;
    }

    public void setTaskexpflag(String taskexpflag) {
        this.taskexpflag = taskexpflag;
    }

    public void setTaskgropid(String taskgropid) {
        this.taskgropid = taskgropid;
    }

    public void setTaskgrpnmae(String taskgrpnmae) {
        this.taskgrpnmae = taskgrpnmae;
    }

    public void setTasknote(String tasknote) {
        this.tasknote = tasknote;
    }
}
