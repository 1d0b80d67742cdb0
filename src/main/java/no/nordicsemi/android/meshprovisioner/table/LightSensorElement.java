/*
 * Extends SigElement with lux-sensor settings: a publish address, a PD type, two lux offsets, an
 * interval given as a unit plus a step count, and a lux value string. The short constructor sets
 * only the address and PD type and takes the remaining settings from clearData's defaults, while
 * the long one assigns each setting as given. Parceling writes or reads the SigElement part first
 * through super, then six ints in one shared order. useConstantType and its static form choose 3
 * or 4 from the sensor head type, the PD type and the scene type.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.protocol.DeviceInfo;
import com.lanlelix.sig.protocol.LightInfo;
import com.lanlelix.sig.protocol.LuxSensorInfo;

public class LightSensorElement extends SigElement implements Parcelable {
    private static final long serialVersionUID = 916601102350013874L;

    private int publishAddress;
    private int pdType;
    private int luxOffset;
    private int luxPirOffset;
    private int luxIntervalUnit;
    private int luxIntervalSteps;
    private String luxValue;

    /**
     * Takes every lux setting verbatim with no range checks; luxValue is left null.
     */
    public LightSensorElement(String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image, int publishAddress, int pdType, int luxOffset, int luxPirOffset, int luxIntervalUnit, int luxIntervalSteps) {
        super(deviceKey, unicast, mainUnicast, roomId, nid, name, image);
        this.publishAddress = publishAddress;
        this.pdType = pdType;
        this.luxOffset = luxOffset;
        this.luxPirOffset = luxPirOffset;
        this.luxIntervalUnit = luxIntervalUnit;
        this.luxIntervalSteps = luxIntervalSteps;
    }

    /**
     * Delegating to clearData keeps the short path's defaults identical to a later reset,
     * including luxIntervalSteps of 50.
     */
    public LightSensorElement(String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image, int publishAddress, int pdType) {
        super(deviceKey, unicast, mainUnicast, roomId, nid, name, image);
        this.publishAddress = publishAddress;
        clearData(pdType);
    }

    /**
     * super(in) must run first because super.writeToParcel put the SigElement values ahead of
     * these six ints in the stream.
     */
    protected LightSensorElement(Parcel in) {
        super(in);
        publishAddress = in.readInt();
        pdType = in.readInt();
        luxOffset = in.readInt();
        luxPirOffset = in.readInt();
        luxIntervalUnit = in.readInt();
        luxIntervalSteps = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(publishAddress);
        dest.writeInt(pdType);
        dest.writeInt(luxOffset);
        dest.writeInt(luxPirOffset);
        dest.writeInt(luxIntervalUnit);
        dest.writeInt(luxIntervalSteps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightSensorElement> CREATOR = new Creator<LightSensorElement>() {

        @Override
        public LightSensorElement createFromParcel(Parcel in) {
            return new LightSensorElement(in);
        }

        @Override
        public LightSensorElement[] newArray(int size) {
            return new LightSensorElement[size];
        }
    };

    /** Sets the PD type and resets the lux settings to their defaults. */
    public LightSensorElement clearData(int pdType) {
        // Returning this lets a caller reset and keep using the same element in one expression;
        // publishAddress, luxValue and the SigElement fields are left as they were.
        this.pdType = pdType;
        luxOffset = 0;
        luxPirOffset = 0;
        luxIntervalUnit = 0;
        // The only nonzero default here: the interval resets to unit 0 with 50 steps.
        luxIntervalSteps = 50;
        return this;
    }

    public int getPublishAddress() {
        return publishAddress;
    }

    public void setPublishAddress(int publishAddress) {
        this.publishAddress = publishAddress;
    }

    public int getPdType() {
        return pdType;
    }

    public void setPdType(int pdType) {
        this.pdType = pdType;
    }

    public int getLuxOffset() {
        return luxOffset;
    }

    public void setLuxOffset(int luxOffset) {
        this.luxOffset = luxOffset;
    }

    public int getLuxPirOffset() {
        return luxPirOffset;
    }

    public void setLuxPirOffset(int luxPirOffset) {
        this.luxPirOffset = luxPirOffset;
    }

    public int getLuxIntervalUnit() {
        return luxIntervalUnit;
    }

    public void setLuxIntervalUnit(int luxIntervalUnit) {
        this.luxIntervalUnit = luxIntervalUnit;
    }

    public int getLuxIntervalSteps() {
        return luxIntervalSteps;
    }

    public void setLuxIntervalSteps(int luxIntervalSteps) {
        this.luxIntervalSteps = luxIntervalSteps;
    }


    public String getLuxValue() {
        return luxValue;
    }

    public void setLuxValue(String luxValue) {
        this.luxValue = luxValue;
    }

    /**
     * If the device has no lux sensor info, or its head type is not 1, the result follows the
     * light's scene type (3 gives 3, anything else gives 4). Otherwise it follows this element's
     * PD type (2 gives 3, anything else gives 4). Example: head type 1 and pdType 2 give 3; a
     * missing lux info and scene type 5 give 4. deviceInfo is dereferenced unconditionally, and
     * lightInfo is read only on the first branch.
     */
    public int useConstantType(DeviceInfo deviceInfo, LightInfo lightInfo) {
        return (deviceInfo.getLuxSensorInfo() == null || deviceInfo.getLuxSensorInfo().getSensorHeadType() != 1) ? lightInfo.getSensorSceneType() == 3 ? 3 : 4 : getPdType() == 2 ? 3 : 4;
    }

    /**
     * Same decision as useConstantType, but the PD type and lux sensor info are passed in, so it
     * can be used without an element instance. Example: luxSensorInfo null and scene type 3 give
     * 3, whatever pdType is.
     */
    public static int useConstantTypeByOneKeySVFunc(int pdType, LuxSensorInfo luxSensorInfo, LightInfo lightInfo) {
        return (luxSensorInfo == null || luxSensorInfo.getSensorHeadType() != 1) ? lightInfo.getSensorSceneType() == 3 ? 3 : 4 : pdType == 2 ? 3 : 4;
    }
}
