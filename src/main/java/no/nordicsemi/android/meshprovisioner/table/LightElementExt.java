/*
 * Holds status values for one element (manual, drive-error, light-error and sensor-enable status)
 * plus a handler time, identified by id, nid and two unicast addresses, so they can be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed sequence.
 * The Parcel constructor, which CREATOR calls, reads them back in that same sequence, so the two
 * lists must always be edited together. Each field has a plain getter and setter, and no value is
 * range-checked.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

public class LightElementExt implements Parcelable{
    private int id;
    private int nid;
    private int unicast;
    private int mainUnicast;
    private long handlerTime;
    private int manualStatus;
    private int driveErrorStatus;
    private int lightErrorStatus;
    /**
     * The explicit 0 matches the Java default for the other ints and applies only to the no-arg
     * path; the Parcel constructor overwrites it with the stored value.
     */
    private int sensorEnableStatus = 0;

    public LightElementExt() {

    }


    /**
     * Reads nine values in the exact order writeToParcel wrote them. handlerTime is the only long,
     * fifth in the stream, so moving or dropping any read would shift every later value into the
     * wrong field.
     */
    protected LightElementExt(Parcel in) {
        id = in.readInt();
        nid = in.readInt();
        unicast = in.readInt();
        mainUnicast = in.readInt();
        handlerTime = in.readLong();
        manualStatus = in.readInt();
        driveErrorStatus = in.readInt();
        lightErrorStatus = in.readInt();
        sensorEnableStatus = in.readInt();
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getUnicast() {
        return unicast;
    }

    public void setUnicast(int unicast) {
        this.unicast = unicast;
    }

    public long getHandlerTime() {
        return handlerTime;
    }

    public void setHandlerTime(long handlerTime) {
        this.handlerTime = handlerTime;
    }

    public int getMainUnicast() {
        return mainUnicast;
    }

    public void setMainUnicast(int mainUnicast) {
        this.mainUnicast = mainUnicast;
    }

    public int getSensorEnableStatus() {
        return sensorEnableStatus;
    }

    public void setSensorEnableStatus(int sensorEnableStatus) {
        this.sensorEnableStatus = sensorEnableStatus;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(nid);
        parcel.writeInt(unicast);
        parcel.writeInt(mainUnicast);
        // Written as a long between ints; the matching readLong must stay in the same fifth
        // position or the four status ints after it are read from the wrong bytes.
        parcel.writeLong(handlerTime);
        parcel.writeInt(manualStatus);
        parcel.writeInt(driveErrorStatus);
        parcel.writeInt(lightErrorStatus);
        parcel.writeInt(sensorEnableStatus);
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates, so
     * its slots are null until filled.
     */
    public static final Creator<LightElementExt> CREATOR = new Creator<LightElementExt>() {
        @Override
        public LightElementExt createFromParcel(Parcel in) {
            return new LightElementExt(in);
        }

        @Override
        public LightElementExt[] newArray(int size) {
            return new LightElementExt[size];
        }
    };

    @Override
    public String toString() {
        return "LightElementExt{" +
                "id=" + id +
                ", nid=" + nid +
                ", unicast=" + unicast +
                ", mainUnicast=" + mainUnicast +
                ", handlerTime=" + handlerTime +
                ", manualStatus=" + manualStatus +
                ", driveErrorStatus=" + driveErrorStatus +
                ", lightErrorStatus=" + lightErrorStatus +
                ", sensorEnableStatus=" + sensorEnableStatus +
                '}';
    }

    public int getManualStatus() {
        return manualStatus;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only ints and a
        // long are written.
        return 0;
    }

    public void setManualStatus(int manualStatus) {
        this.manualStatus = manualStatus;
    }

    public int getDriveErrorStatus() {
        return driveErrorStatus;
    }

    public void setDriveErrorStatus(int driveErrorStatus) {
        this.driveErrorStatus = driveErrorStatus;
    }

    public int getLightErrorStatus() {
        return lightErrorStatus;
    }

    public void setLightErrorStatus(int lightErrorStatus) {
        this.lightErrorStatus = lightErrorStatus;
    }
}
