/*
 * Carries one product record between Android components as a Parcelable: company and OEM identity,
 * hardware and configuration versions, device type and icons, several type and configuration
 * codes, status flags, and a list of element descriptions. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together. Every Integer field travels as a plain int, so
 * none of them may be null when parcelling, and none of them is null after unparcelling. Strings
 * and the element list keep their null state across the parcel.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.bean.NCSProductElementParams;

public class NCSProductNodeParams implements Parcelable {

    /**产品ID*/
    private Integer id;
    /**Vendor ID*/
    private Integer companyId;
    /**公司名字*/
    private String companyName;
    /**Oem后缀标识*/
    private String oem;
    /**厂商下的设备硬件版本号*/
    private Integer hardwareVersion;
    /**厂商下的设备配置版本*/
    private int currentConfigVersion;
    /**设备名字*/
    private String deviceName;
    /**设备类型*/
    private Integer deviceType;
    /**图标名*/
    private String icon;
    /**大图标名*/
    private String largeIcon;
    /**
     * Boxed fields with no default, so they are null after the no-arg constructor; writeToParcel
     * then throws NullPointerException when it unboxes them.
     */
    private Integer clockType;
    private Integer identifyType;
    private Integer identifyTypeNoAdd;
    private Integer identifyTypeHasAdd;
    /**DALI设备挂载类型*/
    private Integer daliBusType;

    /** 是否是NCS设备类型*/
    private Integer isNCS = 1;
    /** 设备锁定状态*/
    private Integer lockStatus;

    /**
     * Also boxed with no default, and subject to the same non-null rule when the object is
     * parcelled.
     */
    private Integer cfgGroupId;
    private Integer configId;
    private Integer configType;

    private Integer virPushCount;
    private Integer configLevel;

    /**
     * With isNCS = 1 above, these are the defaults kept by the no-arg constructor. The Parcel
     * constructor overwrites them with parcelled values, and the full constructor overwrites them
     * with its arguments, even null.
     */
    private Integer productMaxVersion = 255;
    private Integer isDeleted = 0;
    /** 产品下面ELEMENT描述*/
    private List<NCSProductElementParams> elements;

    /**
     * Leaves every boxed field null except isNCS, productMaxVersion and isDeleted, so the
     * remaining fields must be set before writeToParcel is called.
     */
    public NCSProductNodeParams() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch shifts values silently into the
     * wrong fields; for example, swapping the two readInt calls after largeIcon would exchange
     * clockType and identifyType.
     */
    public NCSProductNodeParams(Parcel in) {
        id = in.readInt();
        companyId = in.readInt();
        companyName = in.readString();
        oem = in.readString();
        hardwareVersion = in.readInt();
        currentConfigVersion = in.readInt();
        deviceName = in.readString();
        deviceType = in.readInt();
        icon = in.readString();
        largeIcon = in.readString();
        clockType = in.readInt();
        identifyType = in.readInt();
        identifyTypeNoAdd = in.readInt();
        identifyTypeHasAdd = in.readInt();
        daliBusType = in.readInt();
        isNCS = in.readInt();
        lockStatus = in.readInt();
        cfgGroupId = in.readInt();
        configId = in.readInt();
        configType = in.readInt();
        virPushCount = in.readInt();
        configLevel = in.readInt();
        productMaxVersion = in.readInt();
        isDeleted = in.readInt();
        // Rebuilds the list through the element type's CREATOR; a list written as null comes back
        // null, and an empty list comes back empty.
        elements = in.createTypedArrayList(NCSProductElementParams.CREATOR);
    }

    /**
     * Stores every argument as given, including null. currentConfigVersion is a primitive, so
     * passing null for it throws NullPointerException on unboxing.
     */
    public NCSProductNodeParams(Integer id, Integer companyId, String companyName, String oem, Integer hardwareVersion, Integer currentConfigVersion, String deviceName, Integer deviceType, String icon, String largeIcon, Integer clockType, Integer identifyType, Integer identifyTypeNoAdd, Integer identifyTypeHasAdd, Integer daliBusType, Integer isNCS, Integer lockStatus, Integer cfgGroupId, Integer configId, Integer configType, Integer virPushCount, Integer configLevel, Integer productMaxVersion, Integer isDeleted, List<NCSProductElementParams> elements) {
        this.id = id;
        this.companyId = companyId;
        this.companyName = companyName;
        this.oem = oem;
        this.hardwareVersion = hardwareVersion;
        this.currentConfigVersion = currentConfigVersion;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.icon = icon;
        this.largeIcon = largeIcon;
        this.clockType = clockType;
        this.identifyType = identifyType;
        this.identifyTypeNoAdd = identifyTypeNoAdd;
        this.identifyTypeHasAdd = identifyTypeHasAdd;
        this.daliBusType = daliBusType;
        this.isNCS = isNCS;
        this.lockStatus = lockStatus;
        this.cfgGroupId = cfgGroupId;
        this.configId = configId;
        this.configType = configType;
        this.virPushCount = virPushCount;
        this.configLevel = configLevel;
        this.productMaxVersion = productMaxVersion;
        this.isDeleted = isDeleted;
        this.elements = elements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(companyId);
        dest.writeString(companyName);
        dest.writeString(oem);
        dest.writeInt(hardwareVersion);
        dest.writeInt(currentConfigVersion);
        dest.writeString(deviceName);
        dest.writeInt(deviceType);
        dest.writeString(icon);
        dest.writeString(largeIcon);
        dest.writeInt(clockType);
        dest.writeInt(identifyType);
        dest.writeInt(identifyTypeNoAdd);
        dest.writeInt(identifyTypeHasAdd);
        dest.writeInt(daliBusType);
        dest.writeInt(isNCS);
        dest.writeInt(lockStatus);
        dest.writeInt(cfgGroupId);
        dest.writeInt(configId);
        dest.writeInt(configType);
        dest.writeInt(virPushCount);
        dest.writeInt(configLevel);
        dest.writeInt(productMaxVersion);
        dest.writeInt(isDeleted);
        // Written last so that it matches the last read in the Parcel constructor; the list size
        // and each element go through the element's own writeToParcel.
        dest.writeTypedList(elements);
    }

    /**
     * Android uses this field to rebuild instances. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<NCSProductNodeParams> CREATOR = new Creator<NCSProductNodeParams>() {
        @Override
        public NCSProductNodeParams createFromParcel(Parcel in) {
            return new NCSProductNodeParams(in);
        }

        @Override
        public NCSProductNodeParams[] newArray(int size) {
            return new NCSProductNodeParams[size];
        }
    };

    /**
     * Boxed getters return whatever was stored, so a field that was never set reads as null.
     */
    public Integer getConfigType() {
        return configType;
    }

    public void setConfigType(Integer configType) {
        this.configType = configType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(Integer hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public Integer getClockType() {
        return clockType;
    }

    public void setClockType(Integer clockType) {
        this.clockType = clockType;
    }

    public Integer getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(Integer identifyType) {
        this.identifyType = identifyType;
    }

    public Integer getIdentifyTypeNoAdd() {
        return identifyTypeNoAdd;
    }

    public void setIdentifyTypeNoAdd(Integer identifyTypeNoAdd) {
        this.identifyTypeNoAdd = identifyTypeNoAdd;
    }

    public Integer getIdentifyTypeHasAdd() {
        return identifyTypeHasAdd;
    }

    public void setIdentifyTypeHasAdd(Integer identifyTypeHasAdd) {
        this.identifyTypeHasAdd = identifyTypeHasAdd;
    }

    public Integer getDaliBusType() {
        return daliBusType;
    }

    public void setDaliBusType(Integer daliBusType) {
        this.daliBusType = daliBusType;
    }

    public Integer getIsNCS() {
        return isNCS;
    }

    public void setIsNCS(Integer isNCS) {
        this.isNCS = isNCS;
    }

    public Integer getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(Integer lockStatus) {
        this.lockStatus = lockStatus;
    }

    public Integer getCfgGroupId() {
        return cfgGroupId;
    }

    public void setCfgGroupId(Integer cfgGroupId) {
        this.cfgGroupId = cfgGroupId;
    }

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public Integer getVirPushCount() {
        return virPushCount;
    }

    public void setVirPushCount(Integer virPushCount) {
        this.virPushCount = virPushCount;
    }

    public Integer getConfigLevel() {
        return configLevel;
    }

    public void setConfigLevel(Integer configLevel) {
        this.configLevel = configLevel;
    }

    public Integer getProductMaxVersion() {
        return productMaxVersion;
    }

    public void setProductMaxVersion(Integer productMaxVersion) {
        this.productMaxVersion = productMaxVersion;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public List<NCSProductElementParams> getElements() {
        return elements;
    }

    public void setElements(List<NCSProductElementParams> elements) {
        this.elements = elements;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    /**
     * Primitive field, so unlike the other numeric getters this one never returns null.
     */
    public int getCurrentConfigVersion() {
        return currentConfigVersion;
    }

    public void setCurrentConfigVersion(int currentConfigVersion) {
        this.currentConfigVersion = currentConfigVersion;
    }
}
