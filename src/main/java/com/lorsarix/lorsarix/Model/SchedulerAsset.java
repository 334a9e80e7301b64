/*
 * Represents one asset attached to a schedule entry; Gson fills it from JSON, and Android
 * components can pass it between each other as a Parcelable. Gson fills every field, including the
 * nested objects for block, company, custodian, division, location, section, sublocation and
 * usedby. The parcel path is narrower: writeToParcel writes id, rfc, name, the six numeric
 * location-hierarchy ids in a fixed order, then usedBy and custodianId. The Parcel constructor
 * reads them back in that same order, so the nested objects come back null after a round trip.
 * Each Integer travels as a presence byte followed, when present, by an int.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchedulerAsset implements Parcelable{

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<SchedulerAsset> CREATOR = new Creator<SchedulerAsset>() {
        @Override
        public SchedulerAsset createFromParcel(Parcel in) {
            return new SchedulerAsset(in);
        }

        @Override
        public SchedulerAsset[] newArray(int size) {
            return new SchedulerAsset[size];
        }
    };

    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("sublocation_id")
    @Expose
    private Integer sublocationId;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("division_id")
    @Expose
    private Integer divisionId;
    @SerializedName("block_id")
    @Expose
    private Integer blockId;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    /**
     * A plain string from "used_by", separate from the usedby object bound to the "usedby" key
     * below; both can be present in the same JSON.
     */
    @SerializedName("used_by")
    @Expose
    private String usedBy;
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("rfc")
    @Expose
    private String rfc;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("block")
    @Expose
    private ScheduleBlock block;
    @SerializedName("company")
    @Expose
    private Company company;
    @SerializedName("custodian")
    @Expose
    private ScheduleCustodian custodian;
    /**
     * Declared with the inner InspectionDivision type; its id is a String, while divisionId above
     * is an Integer.
     */
    @SerializedName("division")
    @Expose
    private InspectionDivision division;
    @SerializedName("location")
    @Expose
    private ScheduleLocation location;
    @SerializedName("section")
    @Expose
    private ScheduleSection section;
    @SerializedName("sublocation")
    @Expose
    private InspectionSubloc sublocation;
    @SerializedName("usedby")
    @Expose
    private ScheduleUsedby usedby;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or dropping a
     * read shifts every later read and yields wrong values. Nested objects are not read, so they
     * stay null.
     */
    protected SchedulerAsset(Parcel in) {
        // A zero flag byte means the writer had null and no int follows; any other byte means an
        // int follows. For example, a null id is stored as just byte 0, and id 42 as byte 1 then
        // int 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // rfc and name need no flag, since Parcel strings carry null themselves.
        rfc = in.readString();
        name = in.readString();
        if (in.readByte() == 0) {
            locationId = null;
        } else {
            locationId = in.readInt();
        }
        if (in.readByte() == 0) {
            sublocationId = null;
        } else {
            sublocationId = in.readInt();
        }
        if (in.readByte() == 0) {
            companyId = null;
        } else {
            companyId = in.readInt();
        }
        if (in.readByte() == 0) {
            divisionId = null;
        } else {
            divisionId = in.readInt();
        }
        if (in.readByte() == 0) {
            blockId = null;
        } else {
            blockId = in.readInt();
        }
        if (in.readByte() == 0) {
            sectionId = null;
        } else {
            sectionId = in.readInt();
        }
        // usedBy sits between sectionId and custodianId in the stream, matching the write side.
        usedBy = in.readString();
        if (in.readByte() == 0) {
            custodianId = null;
        } else {
            custodianId = in.readInt();
        }
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes flag 0 for null so the reader knows to skip the int; without this branch,
        // unboxing a null id would throw NullPointerException.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(rfc);
        dest.writeString(name);
        if (locationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(locationId);
        }
        if (sublocationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sublocationId);
        }
        if (companyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(companyId);
        }
        if (divisionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(divisionId);
        }
        if (blockId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(blockId);
        }
        if (sectionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sectionId);
        }
        // Written without a flag byte, because writeString accepts null directly.
        dest.writeString(usedBy);
        if (custodianId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(custodianId);
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SchedulerAsset; it pairs
     * a String id with a name.
     */
    public class InspectionDivision {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Has the same shape as InspectionDivision and is used for the sublocation field. Its String
     * id sits beside the outer class's Integer sublocationId, and nothing keeps the two equal.
     */
    public class InspectionSubloc {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getSublocationId() {
        return sublocationId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public String getUsedBy() {
        return usedBy;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public Integer getId() {
        return id;
    }

    public String getRfc() {
        return rfc;
    }

    public String getName() {
        return name;
    }

    public ScheduleBlock getBlock() {
        return block;
    }

    public Company getCompany() {
        return company;
    }

    public ScheduleCustodian getCustodian() {
        return custodian;
    }

    /**
     * Returns whatever Gson set; after a parcel round trip, this and the other nested-object
     * getters return null.
     */
    public InspectionDivision getDivision() {
        return division;
    }

    public ScheduleLocation getLocation() {
        return location;
    }

    public ScheduleSection getSection() {
        return section;
    }

    public InspectionSubloc getSublocation() {
        return sublocation;
    }

    public ScheduleUsedby getUsedby() {
        return usedby;
    }

    /**
     * The setters only assign, so setting an id does not touch the matching nested object, and the
     * two can disagree.
     */
    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setSublocationId(Integer sublocationId) {
        this.sublocationId = sublocationId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public void setBlockId(Integer blockId) {
        this.blockId = blockId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public void setUsedBy(String usedBy) {
        this.usedBy = usedBy;
    }

    public void setCustodianId(Integer custodianId) {
        this.custodianId = custodianId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBlock(ScheduleBlock block) {
        this.block = block;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setCustodian(ScheduleCustodian custodian) {
        this.custodian = custodian;
    }

    public void setDivision(InspectionDivision division) {
        this.division = division;
    }

    public void setLocation(ScheduleLocation location) {
        this.location = location;
    }

    public void setSection(ScheduleSection section) {
        this.section = section;
    }

    public void setSublocation(InspectionSubloc sublocation) {
        this.sublocation = sublocation;
    }

    public void setUsedby(ScheduleUsedby usedby) {
        this.usedby = usedby;
    }

}
