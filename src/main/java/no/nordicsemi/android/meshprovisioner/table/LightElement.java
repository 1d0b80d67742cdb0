/*
 * Holds the state and settings of one light element of a mesh node: on/off, lightness and colour
 * temperature with their limits, power-on and manual-clear behaviour, DALI driver details, RGB
 * channels and sensor parameters. Each constructor that takes values sets the fields and then asks
 * DeviceManager for the matching LightInfo, taking productType from it when one is found.
 * clearData resets the settings to defaults, and the predicate methods classify the element from
 * lightInfo, productType and daliDriverType. The Parcel constructor and writeToParcel must read
 * and write fields in the same order.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.KMinVersion;
import com.lanlelix.sig.protocol.DeviceManager;
import com.lanlelix.sig.protocol.LightInfo;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;

/**
 * Extends SigElement, which keeps the identity fields (device key, unicast, main unicast, room,
 * nid, name, image). This class adds the light-specific settings on top of them and writes them to
 * a Parcel after the superclass data.
 */
public class LightElement extends SigElement implements Parcelable {

    private static final long serialVersionUID = 2171801115430133443L;

    private int hasCCT;

    private int isLinear;

    /**
     * 灯灯具类型
     * 0--球泡
     * 1--超薄+T6
     * 2--圆线条
     * 3--四方线条(200mm)
     * 4--方灯(300mm、400mm)
     * 5--大面板(600mm、1200mm)
     * 6--感应灯(300mm)
     * 7--感应灯(300mm直径)
     */
    private int loadType;

    /**
     * 0--off,1-on
     */
    private int onOff;

    /**
     * 0-100，根据最大值算百分比
     */
    private int lightness;

    /**
     * 0-ffff，根据最大值算百分比
     */
    private int cct;

    /**
     * 0-100
     */
    private int maxLightness;
    /**
     * 0-100
     */
    private int minLightness;
    /**
     * 0-6500
     */
    private int maxCCT;
    /**
     * 2000-6500
     */
    private int minCCT;

    /**
     * clearData sets this to 2 by default, alongside powerOnLightness 1 and powerOnCCT 2000.
     */
    private int powerOnStatus;
    /**
     * loadType 等于 12 有效
     */
    private int powerOnSceneId = 0;

    /**
     * clearData sets this to 1 by default.
     */
    private int powerOnLightness;

    /**
     * 2000-6500
     */
    private int powerOnCCT;

    /**
     * clearData gives the three clearManual fields the defaults 2, 2 and 0, and sets
     * clearManualEndSceneId to 0.
     */
    private int clearManualType;
    private int clearManualEndTime;
    private int clearManualEndAction;
    /**
     * loadType 等于 12 有效
     */
    private int clearManualEndSceneId = 0;

    /**
     * The only long field. It is written with writeLong and read with readLong, so the Parcel
     * layout depends on that width.
     */
    private long powerConsume;

    private int power;

    /**
     * 0——线性
     * 1——非线性
     */
    private int standardDaliDim;

    /**
     * 判断是否强电、DIMING 设备
     *
     * @return 1、强电  2、DIMING，0不为强电、DIMING设备
     */
    private int relayType;

    /**
     * 所在设备类型，包括判断是否强电、DIMING 设备，以及网络灯，色轮产品，非标产品等
     */
    private int productType;

    /**
     * Stored as given by each constructor and by clearData. No check is made for null.
     */
    private String simpleJson;

    /**
     * clearData resets this to 0.
     */
    private int customRoomId;

    /**
     * Resolved through DeviceManager in every constructor except the Parcel one, which restores it
     * from the Parcel. It stays null when the lookup fails, and the predicate methods then return
     * false.
     */
    private LightInfo lightInfo;

    /**
     * isOnOffDevice treats the value 3 as an on/off driver. isDriverSupportLight compares this
     * field with DeviceManager's None driver type.
     */
    private int daliDriverType;

    private int notD4i;

    /**
     * clearData resets this to 0.
     */
    private int hasSetRGB;

    /**
     * The minimal constructor fills this from lightInfo and uses 0 when no LightInfo is found or
     * its value is null.
     */
    private int hasRGB;

    /**
     * clearData resets red, green, blue, white and duv to 0.
     */
    private int red;

    private int green;

    private int blue;

    private int white;

    private int duv;

    private String motionSensorParam;

    private int rgbType;

    /**
     * 用于记录设备每日接收消息的存储
     */
    private int deviceDailyUsing;


    /**
     * Full constructor for restoring a stored element. productType is not a parameter here and
     * comes only from the LightInfo lookup, so it stays 0 when the lookup returns null.
     */
    public LightElement(String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image, int hasCCT, int isLinear, int loadType, int onOff, int lightness, int cct, int maxLightness, int minLightness, int maxCCT, int minCCT, int powerOnStatus, int powerOnSceneId, int powerOnLightness, int powerOnCCT, int clearManualType, int clearManualEndTime, int clearManualEndAction, int clearManualEndSceneId, long powerConsume, int power, int standardDaliDim, int relayType, String simpleJson, int customRoomId, int daliDriverType, int notD4i, int deviceDailyUsing, int hasSetRGB, int hasRGB, int red, int green, int blue, int white, int duv, String motionSensorParam, int rgbType) {
        super(deviceKey, unicast, mainUnicast, roomId, nid, name, image);
        this.hasCCT = hasCCT;
        this.isLinear = isLinear;
        this.loadType = loadType;
        this.onOff = onOff;
        this.lightness = lightness;
        this.cct = cct;
        this.maxLightness = maxLightness;
        // Keeps minLightness at least 1. For example, 0 or -5 becomes 1, while 10 stays 10.
        this.minLightness = minLightness > 0 ? minLightness : 1;
        this.maxCCT = maxCCT;
        this.minCCT = minCCT;
        this.powerOnStatus = powerOnStatus;
        this.powerOnSceneId = powerOnSceneId;
        this.powerOnLightness = powerOnLightness;
        this.powerOnCCT = powerOnCCT;
        this.clearManualType = clearManualType;
        this.clearManualEndTime = clearManualEndTime;
        this.clearManualEndAction = clearManualEndAction;
        this.clearManualEndSceneId = clearManualEndSceneId;
        this.powerConsume = powerConsume;
        this.power = power;
        this.standardDaliDim = standardDaliDim;
        this.relayType = relayType;
        this.simpleJson = simpleJson;
        this.customRoomId = customRoomId;
        this.daliDriverType = daliDriverType;
        this.notD4i = notD4i;
        this.deviceDailyUsing = deviceDailyUsing;
        this.hasSetRGB = hasSetRGB;
        this.hasRGB = hasRGB;

        this.red = red;
        this.green = green;
        this.blue = blue;
        this.white = white;
        this.duv = duv;

        this.motionSensorParam = motionSensorParam;
        this.rgbType = rgbType;

        // The lookup receives this element after all fields above are set and with no SigNode.
        // Moving it earlier would hand DeviceManager default field values.
        lightInfo = DeviceManager.getLightInfoAndUpdateDbProductType(null, this);
        if (lightInfo != null) {
            productType = lightInfo.getLightProductType();
        } else {
            LogUtil.e("获取灯元素位置型号错误");
        }
    }

    /**
     * Like the full constructor, but it also takes the owning SigNode for the lookup and a
     * productType. The given productType is kept only if no LightInfo is found.
     */
    public LightElement(SigNode sigNode,String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image, int hasCCT, int isLinear, int loadType, int onOff, int lightness, int cct, int maxLightness, int minLightness, int maxCCT, int minCCT, int powerOnStatus, int powerOnSceneId, int powerOnLightness, int powerOnCCT, int clearManualType, int clearManualEndTime, int clearManualEndAction, int clearManualEndSceneId, long powerConsume, int power, int standardDaliDim, int relayType, int productType, String simpleJson, int customRoomId, int daliDriverType, int notD4i, int deviceDailyUsing, int hasSetRGB, int hasRGB, int red, int green, int blue, int white, int duv, String motionSensorParam, int rgbType) {
        super(deviceKey, unicast, mainUnicast, roomId, nid, name, image);
        this.hasCCT = hasCCT;
        this.isLinear = isLinear;
        this.loadType = loadType;
        this.onOff = onOff;
        this.lightness = lightness;
        this.cct = cct;
        this.maxLightness = maxLightness;
        this.minLightness = minLightness > 0 ? minLightness : 1;
        this.maxCCT = maxCCT;
        this.minCCT = minCCT;
        this.powerOnStatus = powerOnStatus;
        this.powerOnSceneId = powerOnSceneId;
        this.powerOnLightness = powerOnLightness;
        this.powerOnCCT = powerOnCCT;
        this.clearManualType = clearManualType;
        this.clearManualEndTime = clearManualEndTime;
        this.clearManualEndAction = clearManualEndAction;
        this.clearManualEndSceneId = clearManualEndSceneId;
        this.powerConsume = powerConsume;
        this.power = power;
        this.standardDaliDim = standardDaliDim;
        this.relayType = relayType;
        this.productType = productType;
        this.simpleJson = simpleJson;
        this.customRoomId = customRoomId;
        this.daliDriverType = daliDriverType;
        this.notD4i = notD4i;
        this.deviceDailyUsing = deviceDailyUsing;
        this.hasSetRGB = hasSetRGB;
        this.hasRGB = hasRGB;

        this.red = red;
        this.green = green;
        this.blue = blue;
        this.white = white;
        this.duv = duv;

        this.motionSensorParam = motionSensorParam;
        this.rgbType = rgbType;

        lightInfo = DeviceManager.getLightInfoAndUpdateDbProductType(sigNode, this);
        if (lightInfo != null) {
            // A found LightInfo overrides the productType passed in.
            this.productType = lightInfo.getLightProductType();
        } else {
            LogUtil.e("获取灯元素型号错误:" + getName());
        }
    }

    /**
     * Copy constructor. It copies the id and every setting, but not productType or lightInfo,
     * which are looked up again with no SigNode. If that lookup fails, the copy's productType is 0
     * even when the source had one.
     */
    public LightElement(LightElement lightElement) {
        super(lightElement.getDeviceKey(), lightElement.getUnicast(), lightElement.getMainUnicast(), lightElement.getRoomId(), lightElement.getNid(), lightElement.getName(), lightElement.getImage());
        setId(lightElement.getId());
        this.hasCCT = lightElement.getHasCCT();
        this.isLinear = lightElement.getIsLinear();
        this.loadType = lightElement.getLoadType();
        this.onOff = lightElement.getOnOff();
        this.lightness = lightElement.getLightness();
        this.cct = lightElement.getCct();
        this.maxLightness = lightElement.getMaxLightness();
        // Copied as is, without the at-least-1 clamp the value constructors apply.
        this.minLightness = lightElement.getMinLightness();
        this.maxCCT = lightElement.getMaxCCT();
        this.minCCT = lightElement.getMinCCT();
        this.powerOnStatus = lightElement.getPowerOnStatus();
        this.powerOnSceneId = lightElement.getPowerOnSceneId();
        this.powerOnLightness = lightElement.getPowerOnLightness();
        this.powerOnCCT = lightElement.getPowerOnCCT();
        this.clearManualType = lightElement.getClearManualType();
        this.clearManualEndTime = lightElement.getClearManualEndTime();
        this.clearManualEndAction = lightElement.getClearManualEndAction();
        this.clearManualEndSceneId = lightElement.getClearManualEndSceneId();
        this.powerConsume = lightElement.getPowerConsume();
        this.power = lightElement.getPower();
        this.standardDaliDim = lightElement.getStandardDaliDim();
        this.relayType = lightElement.getRelayType();
        this.simpleJson = lightElement.getSimpleJson();
        this.customRoomId = lightElement.getCustomRoomId();
        this.daliDriverType = lightElement.getDaliDriverType();
        this.notD4i = lightElement.getNotD4i();
        this.deviceDailyUsing = lightElement.getDeviceDailyUsing();
        this.hasSetRGB = lightElement.getHasSetRGB();
        this.hasRGB = lightElement.getHasRGB();

        this.red = lightElement.getRed();
        this.green = lightElement.getGreen();
        this.blue = lightElement.getBlue();
        this.white = lightElement.getWhite();
        this.duv = lightElement.getDuv();

        this.motionSensorParam = lightElement.getMotionSensorParam();
        this.rgbType = lightElement.getRgbType();

        lightInfo = DeviceManager.getLightInfoAndUpdateDbProductType(null, this);
        if (lightInfo != null) {
            productType = lightInfo.getLightProductType();
        } else {
            LogUtil.e("获取灯元素位置型号错误");
        }
    }

    /**
     * Minimal constructor for a new element. It looks up LightInfo first, so productType is set
     * before clearData needs it, and then fills every setting with defaults.
     */
    public LightElement(int productVersion, String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image, int hasCCT, int isLinear, String simpleJson) {
        super(deviceKey, unicast, mainUnicast, roomId, nid, name, image);

        // At this point only the SigElement fields are set, so the lookup sees default light
        // settings.
        lightInfo = DeviceManager.getLightInfoAndUpdateDbProductType(null, this);
        int hasRGB = 0;
        if (lightInfo != null) {
            productType = lightInfo.getLightProductType();
            // getHasRGB can return null, which is mapped to 0.
            hasRGB = lightInfo.getHasRGB() == null ? 0 : lightInfo.getHasRGB();
        } else {
            LogUtil.e("获取灯元素位置型号错误");
        }

        // Passes daliDriverType 0, notD4i 0 and an empty motion parameter. isNCSDevice queries the
        // mesh database during construction.
        clearData(productVersion, hasCCT, isLinear, simpleJson, 0, 0, hasRGB,isNCSDevice(),"");
    }

    /**
     * Overwrites every light setting with defaults and returns this so calls can be chained. It
     * keeps the SigElement fields, productType and lightInfo. With default arguments the result is
     * on, lightness 100, cct 2700 and a CCT range of 2700–6500.
     */
    public LightElement clearData(int productVersion, int hasCCT, int isLinear, String simpleJson, int daliDriverType, int notD4i, int hasRGB,boolean isNCS,String motionSensorParam) {
        this.hasCCT = hasCCT;
        this.isLinear = isLinear;
        this.loadType = 1;
        this.onOff = 1;
        this.lightness = 100;
        this.cct = 2700;
        this.maxLightness = 100;
        // The result depends on productType, so productType must already be set when clearData
        // runs.
        this.minLightness = getInitMinLightness(productVersion, isNCS);
        this.maxCCT = 6500;
        this.minCCT = 2700;
        this.powerOnStatus = 2;
        this.powerOnSceneId = 0;
        this.powerOnLightness = 1;
        this.powerOnCCT = 2000;
        this.clearManualType = 2;
        this.clearManualEndTime = 2;
        this.clearManualEndAction = 0;
        this.clearManualEndSceneId = 0;
        this.powerConsume = 0;
        this.power = 0;
        this.standardDaliDim = 1;
        this.relayType = 0;
        this.simpleJson = simpleJson;

        this.customRoomId = 0;

        this.daliDriverType = daliDriverType;
        this.notD4i = notD4i;
        this.deviceDailyUsing = 0;

        this.hasSetRGB = 0;
        this.hasRGB = hasRGB;

        this.red = 0;
        this.green = 0;
        this.blue = 0;
        this.white = 0;
        this.duv = 0;

        this.motionSensorParam = motionSensorParam;
        this.rgbType = 0;

        return this;
    }

    /**
     * Returns 1 only when all three conditions hold: the device is not NCS, productVersion is at
     * least the DALI dim-range minimum, and productType is one of the two DALI/emergency
     * dim-and-CCT types. Otherwise it returns 10. For example, an NCS node with a DALI dim-and-CCT
     * type still gets 10.
     */
    public int getInitMinLightness(int productVersion, boolean isNCS) {
        if (!isNCS && productVersion >= KMinVersion.getKMinVersionForDALIDimRange() && (productType == DeviceManager.getHYLightProductType_Dali_DimAndCCT() || productType == DeviceManager.getHYLightProductType_Emergency_DimAndCCT())) {
            return 1;
        } else {
            return 10;
        }
    }

    /**
     * Static variant that decides only on the product type, ignoring both the firmware version and
     * the NCS flag. DALI or emergency dim-and-CCT types give 1, and all others give 10.
     */
    public static int getInitMinLightnessByOneKeySVSensorFunc(int productType) {
        if (productType == DeviceManager.getHYLightProductType_Dali_DimAndCCT() || productType == DeviceManager.getHYLightProductType_Emergency_DimAndCCT()) {
            return 1;
        } else {
            return 10;
        }
    }

    /**
     * Returns false when productType is the None product type or daliDriverType is the None driver
     * type. Both must differ from None to return true.
     */
    public boolean isDriverSupportLight() {
        return !(productType == DeviceManager.getHYLightProductType_None() || daliDriverType == DeviceManager.getHYDALIDriverType_None());
    }

    public long getPowerConsume() {
        return powerConsume;
    }

    public void setPowerConsume(long powerConsume) {
        this.powerConsume = powerConsume;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getHasCCT() {
        return hasCCT;
    }

    public void setHasCCT(int hasCCT) {
        this.hasCCT = hasCCT;
    }

    public int getIsLinear() {
        return isLinear;
    }

    public void setIsLinear(int isLinear) {
        this.isLinear = isLinear;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getLightness() {
        return lightness;
    }

    public void setLightness(int lightness) {
        this.lightness = lightness;
    }

    public int getCct() {
        return cct;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public int getMaxLightness() {
        return maxLightness;
    }

    public void setMaxLightness(int maxLightness) {
        this.maxLightness = maxLightness;
    }

    public int getMinLightness() {
        return minLightness;
    }

    public void setMinLightness(int minLightness) {
        this.minLightness = minLightness;
    }

    public int getMaxCCT() {
        return maxCCT;
    }

    public void setMaxCCT(int maxCCT) {
        this.maxCCT = maxCCT;
    }

    public int getMinCCT() {
        return minCCT;
    }

    public void setMinCCT(int minCCT) {
        this.minCCT = minCCT;
    }

    public int getPowerOnStatus() {
        return powerOnStatus;
    }

    public void setPowerOnStatus(int powerOnStatus) {
        this.powerOnStatus = powerOnStatus;
    }

    public int getPowerOnLightness() {
        return powerOnLightness;
    }

    public void setPowerOnLightness(int powerOnLightness) {
        this.powerOnLightness = powerOnLightness;
    }

    public int getPowerOnCCT() {
        return powerOnCCT;
    }

    public void setPowerOnCCT(int powerOnCCT) {
        this.powerOnCCT = powerOnCCT;
    }

    public int getClearManualType() {
        return clearManualType;
    }

    public void setClearManualType(int clearManualType) {
        this.clearManualType = clearManualType;
    }

    public int getClearManualEndTime() {
        return clearManualEndTime;
    }

    public void setClearManualEndTime(int clearManualEndTime) {
        this.clearManualEndTime = clearManualEndTime;
    }

    public int getClearManualEndAction() {
        return clearManualEndAction;
    }

    public void setClearManualEndAction(int clearManualEndAction) {
        this.clearManualEndAction = clearManualEndAction;
    }

    public int getClearManualEndSceneId() {
        return clearManualEndSceneId;
    }

    public void setClearManualEndSceneId(int clearManualEndSceneId) {
        this.clearManualEndSceneId = clearManualEndSceneId;
    }

    public String getSimpleJson() {
        return simpleJson;
    }

    public void setSimpleJson(String simpleJson) {
        this.simpleJson = simpleJson;
    }

    public int getPowerOnSceneId() {
        return powerOnSceneId;
    }

    public void setPowerOnSceneId(int powerOnSceneId) {
        this.powerOnSceneId = powerOnSceneId;
    }

    public int getStandardDaliDim() {
        return standardDaliDim;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setStandardDaliDim(int standardDaliDim) {
        this.standardDaliDim = standardDaliDim;
    }

    public int getRelayType() {
        return relayType;
    }

    public void setRelayType(int relayType) {
        this.relayType = relayType;
    }

    /**
     * Never returns null. When lightInfo is missing, it logs and returns a new placeholder with -1
     * values on each call without storing it, so the field stays null and the predicates still see
     * null.
     */
    public LightInfo getLightInfo() {
        LightInfo lightInfoAll = lightInfo;
        if (lightInfoAll == null) {
            LogUtil.e("服务器返回的配置找不到该设备，生成一个对象防止代码报错");
            lightInfoAll = new LightInfo(-1, -1, -1, -1, -1, null, null,null,null,null,null,null,0,0);
        }
        return lightInfoAll;
    }

    public int getCustomRoomId() {
        return customRoomId;
    }

    public void setCustomRoomId(int customRoomId) {
        this.customRoomId = customRoomId;
    }

    public int getDaliDriverType() {
        return daliDriverType;
    }

    public void setDaliDriverType(int daliDriverType) {
        this.daliDriverType = daliDriverType;
    }

    public int getNotD4i() {
        return notD4i;
    }

    public void setNotD4i(int notD4i) {
        this.notD4i = notD4i;
    }

    public int getDeviceDailyUsing() {
        return deviceDailyUsing;
    }

    public void setDeviceDailyUsing(int deviceDailyUsing) {
        this.deviceDailyUsing = deviceDailyUsing;
    }

    public int getHasSetRGB() {
        return hasSetRGB;
    }

    public void setHasSetRGB(int hasSetRGB) {
        this.hasSetRGB = hasSetRGB;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int getDuv() {
        return duv;
    }

    public void setDuv(int duv) {
        this.duv = duv;
    }

    public String getMotionSensorParam() {
        return motionSensorParam;
    }

    public void setMotionSensorParam(String motionSensorParam) {
        this.motionSensorParam = motionSensorParam;
    }

    public int getRgbType() {
        return rgbType;
    }

    public void setRgbType(int rgbType) {
        this.rgbType = rgbType;
    }

    public int getHasRGB() {
        return hasRGB;
    }

    public void setHasRGB(int hasRGB) {
        this.hasRGB = hasRGB;
    }

    /**
     * Returns false without a LightInfo, before DeviceManager is asked about CCT support.
     */
    public boolean isLightConfigCct() {
        return lightInfo != null && DeviceManager.isDeviceHasCct(this);
    }

    /**
     * True for either of the two 1–10V product types, read from lightInfo rather than the
     * productType field.
     */
    public boolean isOneTenV() {
        return lightInfo != null && (lightInfo.getLightProductType() == DeviceManager.getHYLightProductType_1_10V() || lightInfo.getLightProductType() == DeviceManager.getHYLightProductType_0_1_10V());

    }

    /**
     * Also counts daliDriverType 3 as on/off, but only when lightInfo exists. With a null
     * lightInfo, the result is false even for driver type 3.
     */
    public boolean isOnOffDevice() {
        return lightInfo != null && (lightInfo.getLightProductType() == DeviceManager.getHYLightProductType_Emergency_OnOff() || lightInfo.getLightProductType() == DeviceManager.getHYLightProductType_OnOff() || daliDriverType == 3);
    }

    /**
     * Static form that checks only the two on/off product types of the given LightInfo. It has no
     * driver-type check, and a null argument gives false.
     */
    public static boolean isOnOffDevice(LightInfo lightInfo) {
        return lightInfo != null && (lightInfo.getLightProductType() == DeviceManager.getHYLightProductType_Emergency_OnOff() || lightInfo.getLightProductType() == DeviceManager.getHYLightProductType_OnOff());
    }


    /**
     * Reads the product type from lightInfo rather than the productType field, so the two can give
     * different answers after setProductType.
     */
    public boolean isHasDaliDevice() {
        return lightInfo != null && (lightInfo.getLightProductType() == DeviceManager.getHYLightProductType_Dali_DimAndCCT() || lightInfo.getLightProductType() == DeviceManager.getHYLightProductType_Emergency_DimAndCCT());
    }

    /**
     * Simple devices always return false. Otherwise it returns true when lightInfo reports D4i
     * type 1 and the node's firmware meets the DALI-data minimum, or when the node's device info
     * carries DALI emergency info. The second condition dereferences sigNode and its device info
     * without a null check.
     */
    public boolean needSendDaliSearch(SigNode sigNode) {
        if (DeviceManager.isSimpleDevice(sigNode)) {
            return false;
        }
        return (lightInfo != null && lightInfo.getD4iType() == 1 && KMinVersion.checkProductVersion(sigNode.getProductVersion(), ">=", KMinVersion.getKMinVersionForDaliData(), sigNode)) || sigNode.getDeviceInfo().getDaliEmergencyInfo() != null;
    }

    /**
     * Queries the mesh database by nid and main unicast on every call. A missing node gives false,
     * and only an isNCS value of 1 gives true.
     */
    public boolean isNCSDevice() {
        SigNode sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(getNid(), getMainUnicast());
        return sigNode != null && sigNode.getIsNCS() == 1;
    }

    /**
     * Restores the element in exactly the order writeToParcel writes it, starting with the
     * SigElement data. Unlike the other constructors, it does not look up LightInfo again or clamp
     * minLightness.
     */
    protected LightElement(Parcel in) {
        super(in);
        this.hasCCT = in.readInt();
        this.isLinear = in.readInt();
        this.loadType = in.readInt();
        this.onOff = in.readInt();
        this.lightness = in.readInt();
        this.cct = in.readInt();
        this.maxLightness = in.readInt();
        this.minLightness = in.readInt();
        this.maxCCT = in.readInt();
        this.minCCT = in.readInt();
        this.powerOnStatus = in.readInt();
        this.powerOnSceneId = in.readInt();
        this.powerOnLightness = in.readInt();
        this.powerOnCCT = in.readInt();
        this.clearManualType = in.readInt();
        this.clearManualEndTime = in.readInt();
        this.clearManualEndAction = in.readInt();
        this.clearManualEndSceneId = in.readInt();
        this.powerConsume = in.readLong();
        this.power = in.readInt();
        this.standardDaliDim = in.readInt();
        // productType comes before relayType here, matching the write order rather than the field
        // declaration order.
        this.productType = in.readInt();
        this.relayType = in.readInt();
        this.simpleJson = in.readString();
        this.customRoomId = in.readInt();

        // Uses LightInfo's class loader so the nested Parcelable can be recreated. A null written
        // by writeParcelable reads back as null.
        lightInfo = in.readParcelable(LightInfo.class.getClassLoader());

        this.daliDriverType = in.readInt();
        this.notD4i = in.readInt();
        this.deviceDailyUsing = in.readInt();
        this.hasSetRGB = in.readInt();
        this.hasRGB = in.readInt();

        this.red = in.readInt();
        this.green = in.readInt();
        this.blue = in.readInt();
        this.white = in.readInt();
        this.duv = in.readInt();

        this.motionSensorParam = in.readString();
        this.rgbType = in.readInt();
    }

    /**
     * Writes the superclass data first, then each field in the same order the Parcel constructor
     * reads them. A field added to one method must be added at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.hasCCT);
        dest.writeInt(this.isLinear);
        dest.writeInt(this.loadType);
        dest.writeInt(this.onOff);
        dest.writeInt(this.lightness);
        dest.writeInt(this.cct);
        dest.writeInt(this.maxLightness);
        dest.writeInt(this.minLightness);
        dest.writeInt(this.maxCCT);
        dest.writeInt(this.minCCT);
        dest.writeInt(this.powerOnStatus);
        dest.writeInt(this.powerOnSceneId);
        dest.writeInt(this.powerOnLightness);
        dest.writeInt(this.powerOnCCT);
        dest.writeInt(this.clearManualType);
        dest.writeInt(this.clearManualEndTime);
        dest.writeInt(this.clearManualEndAction);
        dest.writeInt(this.clearManualEndSceneId);
        dest.writeLong(this.powerConsume);
        dest.writeInt(this.power);
        dest.writeInt(this.standardDaliDim);
        dest.writeInt(this.productType);
        dest.writeInt(this.relayType);
        dest.writeString(this.simpleJson);
        dest.writeInt(this.customRoomId);
        dest.writeParcelable(this.lightInfo, flags);
        dest.writeInt(this.daliDriverType);
        dest.writeInt(this.notD4i);
        dest.writeInt(this.deviceDailyUsing);
        dest.writeInt(this.hasSetRGB);
        dest.writeInt(this.hasRGB);
        dest.writeInt(this.red);
        dest.writeInt(this.green);
        dest.writeInt(this.blue);
        dest.writeInt(this.white);
        dest.writeInt(this.duv);
        dest.writeString(this.motionSensorParam);
        dest.writeInt(this.rgbType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

/**
 * Creator that Android uses to rebuild LightElement objects and arrays from a Parcel. It calls the
 * protected Parcel constructor.
 */
public static final Parcelable.Creator<LightElement> CREATOR = new Parcelable.Creator<LightElement>() {
    @Override
    public LightElement createFromParcel(Parcel source) {
        return new LightElement(source);
    }

    @Override
    public LightElement[] newArray(int size) {
        return new LightElement[size];
    }
};
}
