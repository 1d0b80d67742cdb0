/*
 * A Parcelable holder of ten fields. The public constructor fills all of them except id.
 * writeToParcel and NodeRemark(Parcel) move all ten in one fixed order, and CREATOR calls the
 * Parcel constructor to rebuild an instance. This lets a remark pass between Android components
 * without any field being recomputed.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A remark the user keeps for a device (node_remark), matched by its MAC address, with the product
 * data seen when it was added.
 */
public class NodeRemark implements Parcelable {

    /**
     * 0 after the public constructor until setId is called. It is still written to and read from
     * the parcel, so a stored row's id survives the round trip.
     */
    private long id;
    private int nid;
    private String name;
    private String remark;
    private String mac;
    private int companyId;
    private int deviceType;
    private int hardwareVersion;
    private int productVersion;
    /**
     * A long set by the caller and parcelled with writeLong. This class never fills it itself.
     */
    private long addTime;

    /**
     * id is not a parameter, so new remarks start with id 0.
     */
    public NodeRemark(int nid, String name, String remark, String mac, int companyId, int deviceType, int hardwareVersion, int productVersion, long addTime) {
        this.nid = nid;
        this.name = name;
        this.remark = remark;
        this.mac = mac;
        this.companyId = companyId;
        this.deviceType = deviceType;
        this.hardwareVersion = hardwareVersion;
        this.productVersion = productVersion;
        this.addTime = addTime;
    }

    /**
     * The reads must follow writeToParcel exactly: a long, an int, three strings, four ints, then
     * a long. Moving one read shifts every later field. For example, swapping name and remark
     * would silently exchange their values.
     */
    protected NodeRemark(Parcel in) {
        this.id = in.readLong();
        this.nid = in.readInt();
        this.name = in.readString();
        this.remark = in.readString();
        this.mac = in.readString();
        this.companyId = in.readInt();
        this.deviceType = in.readInt();
        this.hardwareVersion = in.readInt();
        this.productVersion = in.readInt();
        this.addTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first, so a field added later must be appended in the same place here and
        // in NodeRemark(Parcel).
        dest.writeLong(this.id);
        dest.writeInt(this.nid);
        dest.writeString(this.name);
        // A null remark is written as null and comes back as null from readString.
        dest.writeString(this.remark);
        dest.writeString(this.mac);
        dest.writeInt(this.companyId);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.hardwareVersion);
        dest.writeInt(this.productVersion);
        dest.writeLong(this.addTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents include no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class, so it must
     * keep that name and modifiers.
     */
    public static final Creator<NodeRemark> CREATOR = new Creator<NodeRemark>() {
        @Override
        public NodeRemark createFromParcel(Parcel in) {
            return new NodeRemark(in);
        }

        @Override
        public NodeRemark[] newArray(int size) {
            // Returns an array of nulls of the given size for the Parcelable framework to fill.
            return new NodeRemark[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(int hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public int getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(int productVersion) {
        this.productVersion = productVersion;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
