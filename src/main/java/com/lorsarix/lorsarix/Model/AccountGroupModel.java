/*
 * Carries an account group's numeric id and its name, and implements Android's Parcelable so the
 * object can travel inside an Intent or Bundle. writeToParcel writes the two fields, and CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountGroupModel implements Parcelable {

    int groupid;
    String groupname;

    public AccountGroupModel(int groupid, String groupname) {
        this.groupid = groupid;
        this.groupname = groupname;
    }

    /**
     * Reads the int first and then the string, which is the same order writeToParcel writes them.
     * If the two orders drift apart, the values read back come out shifted or corrupted.
     */
    protected AccountGroupModel(Parcel in) {
        groupid = in.readInt();
        groupname = in.readString();
    }

    /**
     * Android finds this static field by reflection when it unparcels the object, so it has to
     * stay public, static and named CREATOR.
     */
    public static final Creator<AccountGroupModel> CREATOR = new Creator<AccountGroupModel>() {
        @Override
        public AccountGroupModel createFromParcel(Parcel in) {
            return new AccountGroupModel(in);
        }

        @Override
        public AccountGroupModel[] newArray(int size) {
            return new AccountGroupModel[size];
        }
    };

    public int getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    /**
     * Returns this so that calls can be chained, for example new AccountGroupModel(1,
     * "A").setGroupname("B").
     */
    public AccountGroupModel setGroupid(int groupid) {
        this.groupid = groupid;
        return this;
    }

    public AccountGroupModel setGroupname(String groupname) {
        this.groupname = groupname;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupid);
        dest.writeString(groupname);
    }

    /**
     * Zero tells Android that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
