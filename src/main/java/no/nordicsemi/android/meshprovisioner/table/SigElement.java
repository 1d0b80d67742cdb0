/*
 * A Parcelable holder of the eight columns shared by element rows. Values come from the
 * constructors and setters, and no field is derived. The class declares no CREATOR of its own, so
 * the protected Parcel constructor is reached through a subclass.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Columns every element table shares: the row id, the owning node (deviceKey, mainUnicast), the
 * element address, its room, network, name and image. Subclasses write these first in
 * writeToParcel and read them back through SigElement(Parcel) in the same order.
 */
public class SigElement implements Parcelable {

    /**
     * Set by neither public constructor, so it is 0 until setId is called or a parcel supplies it.
     */
    private int id;

    private String deviceKey;

    /**
     * The element's own address, kept apart from mainUnicast so several elements of one node can
     * share that node's address.
     */
    private int unicast;

    private int mainUnicast;

    private int roomId;

    private int nid;

    private String name;

    private String image;

    /**
     * Leaves all ints at 0 and all strings at null.
     */
    public SigElement() {
    }

    /**
     * id is not a parameter and stays 0.
     */
    public SigElement(String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image) {
        this.deviceKey = deviceKey;
        this.unicast = unicast;
        this.mainUnicast = mainUnicast;
        this.roomId = roomId;
        this.nid = nid;
        this.name = name;
        this.image = image;
    }

    /**
     * Reads an int, a string, four ints, then two strings, matching writeToParcel. A subclass must
     * call this before reading its own fields.
     */
    protected SigElement(Parcel in) {
        this.id = in.readInt();
        this.deviceKey = in.readString();
        this.unicast = in.readInt();
        this.mainUnicast = in.readInt();
        this.roomId = in.readInt();
        this.nid = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must be added at the same position in SigElement(Parcel). Otherwise
        // every subclass field read after it is misaligned.
        dest.writeInt(this.id);
        dest.writeString(this.deviceKey);
        dest.writeInt(this.unicast);
        dest.writeInt(this.mainUnicast);
        dest.writeInt(this.roomId);
        dest.writeInt(this.nid);
        dest.writeString(this.name);
        dest.writeString(this.image);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public int getUnicast() {
        return unicast;
    }

    public void setUnicast(int unicast) {
        this.unicast = unicast;
    }

    public int getMainUnicast() {
        return mainUnicast;
    }

    public void setMainUnicast(int mainUnicast) {
        this.mainUnicast = mainUnicast;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
