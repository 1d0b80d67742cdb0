/*
 * Holds one sensor device registered under a network nid and node unicast: its name, key string,
 * MAC address, publish and timing settings, and its latest sensor readings, plus a signal-strength
 * value. A text BLE MAC is derived from the numeric macAddress whenever a constructor or
 * setMacAddress sets it. The adding constructor fills the readings with marker values, and
 * hasSigOceanLux reports whether temperature, humidity and luxForEye have all moved off those
 * markers. Instances are parcelled field by field, and SigNetwork carries a list of them inside
 * its own parcel.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.util.ByteUtil;

public class SigOceanLux implements Parcelable {
    public final static String kZeroPrivateKeyString = "00000000000000000000000000000000";
    /**
     * Only the Parcel constructor and setId assign it, so it stays 0 after either value
     * constructor.
     */
    private long id;
    private int nid;
    private int nodeUnicast;
    private String name;
    private String privateKey;
    private long macAddress;
    private int active;
    private long latestUpdateTime;
    private int publishAddress;
    private int sendInterval;
    private int ledInterval;
    private float batteryLevel;
    private float batteryVoltage;
    private int luxForEye;
    private int luxForEnergy;
    private float temperature;
    private float humidity;
    private int magnetContact;
    private int accelerateStatus;
    private float accelerateX;
    private float accelerateY;
    private float accelerateZ;
    /**
     * No value constructor sets it, so it is null until setTempControlName. It is still written to
     * and read from the parcel.
     */
    private String tempControlName;

    /**
     * Text form of macAddress. There is no setter, so it changes only through the value
     * constructors, setMacAddress or the parcel.
     */
    private String bleMac;

    /**
     * Leaves every field at its Java default: numbers are 0, and strings, bleMac and deviceRSSI
     * are null.
     */
    public SigOceanLux() {
    }


    /**
     * Restores a record whose readings are already known, taking every value as given. bleMac is
     * derived from macAddress as the last step.
     */
    public SigOceanLux(int nid, int nodeUnicast, String name, String privateKey, long macAddress, int active, long latestUpdateTime,
                       int publishAddress, int sendInterval, int ledInterval,
                       float batteryLevel, float batteryVoltage, int luxForEye, int luxForEnergy,
                       float temperature, float humidity, int magnetContact,
                       int accelerateStatus, float accelerateX, float accelerateY, float accelerateZ) {
        this.nid = nid;
        this.nodeUnicast = nodeUnicast;
        this.name = name;
        this.privateKey = privateKey;
        this.macAddress = macAddress;
        this.active = active;
        this.latestUpdateTime = latestUpdateTime;
        this.publishAddress = publishAddress;
        this.sendInterval = sendInterval;
        this.ledInterval = ledInterval;
        this.batteryLevel = batteryLevel;
        this.batteryVoltage = batteryVoltage;
        this.luxForEye = luxForEye;
        this.luxForEnergy = luxForEnergy;
        this.temperature = temperature;
        this.humidity = humidity;
        this.magnetContact = magnetContact;
        this.accelerateStatus = accelerateStatus;
        this.accelerateX = accelerateX;
        this.accelerateY = accelerateY;
        this.accelerateZ = accelerateZ;
        bleMac = ByteUtil.longToBleMacAddress(macAddress);
    }

    /**
     * 添加时使用的构造器，传感器数值取默认值
     */
    public SigOceanLux(int nid, int nodeUnicast, int publishAddress, String name, String privateKey, long macAddress,
                       int active, int sendInterval, int ledInterval) {
        // The argument order differs from the full constructor: publishAddress comes third, before
        // name. latestUpdateTime is not taken as an argument but set to 0.
        this.nid = nid;
        this.nodeUnicast = nodeUnicast;
        this.name = name;
        this.privateKey = privateKey;
        this.macAddress = macAddress;
        this.active = active;
        this.sendInterval = sendInterval;
        this.publishAddress = publishAddress;
        this.latestUpdateTime = 0;
        this.ledInterval = ledInterval;
        // These markers are what hasSigOceanLux tests: temperature 128.0f, humidity -1.0f and
        // luxForEye -1. A record built here reports false until all three are replaced.
        this.batteryLevel = -1;
        this.batteryVoltage = -1;
        this.luxForEye = -1;
        this.luxForEnergy = -1;
        this.temperature = 128.0f;
        this.humidity = -1.0f;
        this.magnetContact = 3;
        this.accelerateStatus = 4;
        this.accelerateX = 0;
        this.accelerateY = 0;
        this.accelerateZ = 0;
        this.bleMac = ByteUtil.longToBleMacAddress(macAddress);

    }

    /**
     * Mirrors writeToParcel field for field. deviceRSSI is read as an int and boxed, so an RSSI
     * that was null when written comes back as 0, not null.
     */
    protected SigOceanLux(Parcel in) {
        id = in.readLong();
        nid = in.readInt();
        nodeUnicast = in.readInt();
        name = in.readString();
        privateKey = in.readString();
        macAddress = in.readLong();
        active = in.readInt();
        latestUpdateTime = in.readLong();
        publishAddress = in.readInt();
        sendInterval = in.readInt();
        ledInterval = in.readInt();
        batteryLevel = in.readFloat();
        batteryVoltage = in.readFloat();
        luxForEye = in.readInt();
        luxForEnergy = in.readInt();
        temperature = in.readFloat();
        humidity = in.readFloat();
        magnetContact = in.readInt();
        accelerateStatus = in.readInt();
        accelerateX = in.readFloat();
        accelerateY = in.readFloat();
        accelerateZ = in.readFloat();
        tempControlName = in.readString();
        bleMac = in.readString();
        deviceRSSI = in.readInt();
    }

    public static final Creator<SigOceanLux> CREATOR = new Creator<SigOceanLux>() {
        @Override
        public SigOceanLux createFromParcel(Parcel in) {
            return new SigOceanLux(in);
        }

        @Override
        public SigOceanLux[] newArray(int size) {
            return new SigOceanLux[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract for SigOceanLux(Parcel). A change here needs the same change
     * there, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(nid);
        dest.writeInt(nodeUnicast);
        dest.writeString(name);
        dest.writeString(privateKey);
        dest.writeLong(macAddress);
        dest.writeInt(active);
        dest.writeLong(latestUpdateTime);
        dest.writeInt(publishAddress);
        dest.writeInt(sendInterval);
        dest.writeInt(ledInterval);
        dest.writeFloat(batteryLevel);
        dest.writeFloat(batteryVoltage);
        dest.writeInt(luxForEye);
        dest.writeInt(luxForEnergy);
        dest.writeFloat(temperature);
        dest.writeFloat(humidity);
        dest.writeInt(magnetContact);
        dest.writeInt(accelerateStatus);
        dest.writeFloat(accelerateX);
        dest.writeFloat(accelerateY);
        dest.writeFloat(accelerateZ);
        dest.writeString(tempControlName);
        dest.writeString(bleMac);
        // Parcel.writeInt takes a primitive, and unboxing a null Integer would throw
        // NullPointerException, so a null RSSI is written as 0.
        if (deviceRSSI != null) {
            dest.writeInt(deviceRSSI);
        } else {
            dest.writeInt(0);
        }
    }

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

    public int getNodeUnicast() {
        return nodeUnicast;
    }

    public void setNodeUnicast(int nodeUnicast) {
        this.nodeUnicast = nodeUnicast;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public long getMacAddress() {
        return macAddress;
    }

    /**
     * Refreshes bleMac along with the number, so getBleMac matches the new address.
     */
    public void setMacAddress(long macAddress) {
        this.macAddress = macAddress;
        bleMac = ByteUtil.longToBleMacAddress(macAddress);
    }

    public String getBleMac() {
        return bleMac;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public long getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(long latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public int getPublishAddress() {
        return publishAddress;
    }

    public void setPublishAddress(int publishAddress) {
        this.publishAddress = publishAddress;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    public void setSendInterval(int sendInterval) {
        this.sendInterval = sendInterval;
    }

    public int getLedInterval() {
        return ledInterval;
    }

    public void setLedInterval(int ledInterval) {
        this.ledInterval = ledInterval;
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public int getLuxForEye() {
        return luxForEye;
    }

    public void setLuxForEye(int luxForEye) {
        this.luxForEye = luxForEye;
    }

    public int getLuxForEnergy() {
        return luxForEnergy;
    }

    public void setLuxForEnergy(int luxForEnergy) {
        this.luxForEnergy = luxForEnergy;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getHumidity() {
        return humidity;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public int getMagnetContact() {
        return magnetContact;
    }

    public void setMagnetContact(int magnetContact) {
        this.magnetContact = magnetContact;
    }

    public int getAccelerateStatus() {
        return accelerateStatus;
    }

    public void setAccelerateStatus(int accelerateStatus) {
        this.accelerateStatus = accelerateStatus;
    }

    public float getAccelerateX() {
        return accelerateX;
    }

    public void setAccelerateX(float accelerateX) {
        this.accelerateX = accelerateX;
    }

    public float getAccelerateY() {
        return accelerateY;
    }

    public void setAccelerateY(float accelerateY) {
        this.accelerateY = accelerateY;
    }

    public float getAccelerateZ() {
        return accelerateZ;
    }

    public void setAccelerateZ(float accelerateZ) {
        this.accelerateZ = accelerateZ;
    }

    public String getTempControlName() {
        return tempControlName;
    }

    public void setTempControlName(String tempControlName) {
        this.tempControlName = tempControlName;
    }

    /**
     * True only when all three readings differ from their markers. Example: temperature 22.5 and
     * luxForEye 300 with humidity still -1.0 gives false. Exact float comparison works because the
     * markers are assigned and compared as the same float literals. An instance from the no-arg
     * constructor holds 0 in all three and so returns true.
     */
    public boolean hasSigOceanLux() {
        return temperature != 128.0f && humidity != -1.0f && luxForEye != -1;
    }

    /**
     * 信号强度
     */
    private Integer deviceRSSI;

    /**
     * Null means no value has been set, but after a parcel round trip it reads back as 0.
     */
    public Integer getDeviceRSSI() {
        return deviceRSSI;
    }

    public void setDeviceRSSI(Integer deviceRSSI) {
        this.deviceRSSI = deviceRSSI;
    }

    /**
     * Builds a log line of the MAC values, readings and RSSI. id, nid, names, key and intervals
     * are not included, and a null RSSI prints as "null".
     */
    @Override
    public String toString() {
        return "macAddress:" + macAddress + " bleMac:" + bleMac
                + " batteryLevel:" + batteryLevel + "  batteryVoltage:" + batteryVoltage
                + "  luxForEye:" + luxForEye + "  luxForEnergy:" + luxForEnergy
                + "  humidity:" + humidity + "  temperature:" + temperature
                + "  magnetContact:" + magnetContact
                + "  accelerateStatus:" + accelerateStatus + "  accelerateX:" + accelerateX
                + "  accelerateY:" + accelerateY + "  accelerateZ:" + accelerateZ
                + "  rssi:" + deviceRSSI;
    }
}
