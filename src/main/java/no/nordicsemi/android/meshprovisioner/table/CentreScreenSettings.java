/*
 * Holds the settings of one centre screen as plain ints and strings, covering both buttons, the
 * screen timing, the gateway function and a lock screen with its password. Instances are built
 * field by field through the public constructor, from getDefault, or back from a Parcel through
 * CREATOR, which calls the Parcel constructor. writeToParcel writes the fields in the same order
 * the Parcel constructor reads them, so the two must always be changed together. The id travels
 * through the parcel, but the public constructor never sets it.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

public class CentreScreenSettings implements Parcelable {

    /**
     * Stays 0 after the public constructor or getDefault. Only setId or the Parcel constructor
     * give it another value, and it is still written first into the parcel.
     */
    private int id;

    private int screenType;
    private int topButtonSpeed;
    private int bottomButtonSpeed;
    private int topControlObject;
    private int bottomControlObject;
    /**
     * topIsCCT and bottomIsCCT are kept as ints rather than booleans, and getDefault passes 0 for
     * both.
     */
    private int topIsCCT;
    private int bottomIsCCT;
    private String privateKey;
    private String sensorAddress;
    private int screenTime;
    private int gatewayFunction;
    private int lockScreenEnabled;
    private String lockScreenPsd;

    /**
     * Takes every setting except id, which keeps its default 0. The strings are stored as given,
     * so a null passed here stays null.
     */
    public CentreScreenSettings(int screenType, int topButtonSpeed, int bottomButtonSpeed, int topControlObject, int bottomControlObject, int topIsCCT, int bottomIsCCT, String privateKey, String sensorAddress, int screenTime, int gatewayFunction, int lockScreenEnabled, String lockScreenPsd) {
        this.screenType = screenType;
        this.topButtonSpeed = topButtonSpeed;
        this.bottomButtonSpeed = bottomButtonSpeed;
        this.topControlObject = topControlObject;
        this.bottomControlObject = bottomControlObject;
        this.topIsCCT = topIsCCT;
        this.bottomIsCCT = bottomIsCCT;
        this.privateKey = privateKey;
        this.sensorAddress = sensorAddress;
        this.screenTime = screenTime;
        this.gatewayFunction = gatewayFunction;
        this.lockScreenEnabled = lockScreenEnabled;
        this.lockScreenPsd = lockScreenPsd;
    }

    /**
     * Builds settings where only the screen type and gateway function come from the caller. Both
     * button speeds are 5, both control objects and CCT flags are 0, the private key, sensor
     * address and lock password are empty, screen time is 300 and the lock screen is off (0). For
     * example getDefault(1, 2) yields screenType 1 and gatewayFunction 2 with those fixed values.
     */
    public static CentreScreenSettings getDefault(int screenType, int gatewayFunction) {
        return new CentreScreenSettings(screenType,5,5,0,0,0,0,"","",300,gatewayFunction,0,"");
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, seven ints, two
     * strings, three ints and one string. Adding or moving a field in one method but not the other
     * shifts every later read onto the wrong value.
     */
    protected CentreScreenSettings(Parcel in) {
        this.id = in.readInt();
        this.screenType = in.readInt();
        this.topButtonSpeed = in.readInt();
        this.bottomButtonSpeed = in.readInt();
        this.topControlObject = in.readInt();
        this.bottomControlObject = in.readInt();
        this.topIsCCT = in.readInt();
        this.bottomIsCCT = in.readInt();
        this.privateKey = in.readString();
        this.sensorAddress = in.readString();
        this.screenTime = in.readInt();
        this.gatewayFunction = in.readInt();
        this.lockScreenEnabled = in.readInt();
        this.lockScreenPsd = in.readString();
    }

    /**
     * Lets Android recreate instances from a Parcel, for example from an Intent extra or a Bundle.
     * newArray only allocates an array of nulls.
     */
    public static final Creator<CentreScreenSettings> CREATOR = new Creator<CentreScreenSettings>() {
        @Override
        public CentreScreenSettings createFromParcel(Parcel in) {
            return new CentreScreenSettings(in);
        }

        @Override
        public CentreScreenSettings[] newArray(int size) {
            return new CentreScreenSettings[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.screenType);
        dest.writeInt(this.topButtonSpeed);
        dest.writeInt(this.bottomButtonSpeed);
        dest.writeInt(this.topControlObject);
        dest.writeInt(this.bottomControlObject);
        dest.writeInt(this.topIsCCT);
        dest.writeInt(this.bottomIsCCT);
        dest.writeString(this.privateKey);
        dest.writeString(this.sensorAddress);
        dest.writeInt(this.screenTime);
        dest.writeInt(this.gatewayFunction);
        dest.writeInt(this.lockScreenEnabled);
        dest.writeString(this.lockScreenPsd);
    }


    public int getLockScreenEnabled() {
        return lockScreenEnabled;
    }

    public void setLockScreenEnabled(int lockScreenEnabled) {
        this.lockScreenEnabled = lockScreenEnabled;
    }

    public String getLockScreenPsd() {
        return lockScreenPsd;
    }

    public void setLockScreenPsd(String lockScreenPsd) {
        this.lockScreenPsd = lockScreenPsd;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getTopButtonSpeed() {
        return topButtonSpeed;
    }

    public void setTopButtonSpeed(int topButtonSpeed) {
        this.topButtonSpeed = topButtonSpeed;
    }

    public int getBottomButtonSpeed() {
        return bottomButtonSpeed;
    }

    public void setBottomButtonSpeed(int bottomButtonSpeed) {
        this.bottomButtonSpeed = bottomButtonSpeed;
    }

    public int getTopControlObject() {
        return topControlObject;
    }

    public void setTopControlObject(int topControlObject) {
        this.topControlObject = topControlObject;
    }

    public int getBottomControlObject() {
        return bottomControlObject;
    }

    public void setBottomControlObject(int bottomControlObject) {
        this.bottomControlObject = bottomControlObject;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getSensorAddress() {
        return sensorAddress;
    }

    public void setSensorAddress(String sensorAddress) {
        this.sensorAddress = sensorAddress;
    }

    public int getScreenTime() {
        return screenTime;
    }

    public void setScreenTime(int screenTime) {
        this.screenTime = screenTime;
    }

    public int getGatewayFunction() {
        return gatewayFunction;
    }

    public void setGatewayFunction(int gatewayFunction) {
        this.gatewayFunction = gatewayFunction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTopIsCCT() {
        return topIsCCT;
    }

    public void setTopIsCCT(int topIsCCT) {
        this.topIsCCT = topIsCCT;
    }

    public int getBottomIsCCT() {
        return bottomIsCCT;
    }

    public void setBottomIsCCT(int bottomIsCCT) {
        this.bottomIsCCT = bottomIsCCT;
    }
}
