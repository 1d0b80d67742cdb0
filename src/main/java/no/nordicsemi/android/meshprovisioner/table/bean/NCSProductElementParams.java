/*
 * Describes how one element of an NCS device should be shown, built either from a light output
 * config (encodeLight) or from a motion sensor config (encodeMotion). Both static factories start
 * from an empty instance. They compare the config's type against DeviceManager constants, fill
 * only the fields that fit that branch, and return the object. The object is passed around as a
 * Parcelable. The Parcel constructor and writeToParcel share one fixed field order, so any field
 * added, removed or reordered in one must be changed the same way in the other.
 */
package no.nordicsemi.android.meshprovisioner.table.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lanlelix.sig.bean.http.ncs.CfgMotion;
import com.lanlelix.sig.bean.http.ncs.CfgOutput;
import com.lanlelix.sig.protocol.DeviceManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 创建一个NCS设备要显示的element信息类
 */
public class NCSProductElementParams implements Parcelable {
    /**
     * Set by the factories to DeviceManager's light or motion sensor element type; this shows
     * which factory filled the rest of the object.
     */
    private Integer elementType;

    private Integer elementUnicastIndex;

    /**
     * DeviceManager light product type chosen by encodeLight from the output's type; it is NotSet
     * when the type matches no known branch.
     */
    private Integer lightProductType;

    /**
     * 是否有节律
     */
    private Integer rhythmType;
    private Integer sensorSceneType;
    /**
     * Display label from encodeLight, such as "DALI", "Leading" or "Dim & CCT"; it is empty for
     * UART, None and unrecognised types.
     */
    private String suffixName;

    /**
     * encodeLight sets this to 0 on every call.
     */
    private Integer relayType;

    /**
     * 用于保存是否是4I的DALI灯节点
     */
    private Integer d4iType;//1代表是4I的灯0代表不是

    /**
     * 当isLine=0，0x00000表示 非线性
     * 当isLine=1，0x00001表示 线性
     */
    private Integer isLine;//0x00001代表线性，0x00000代表非线性

    /**
     * 用于保存是否是rgb灯
     */
    private Integer hasRGB;

    /**
     * Lightness bounds as whole percentages, derived in encodeLight so that min is at least 1 and
     * max is never below min.
     */
    private Integer minLightness;
    private Integer maxLightness;
    /**
     * CCT bounds are copied unchanged from the output, and only for DALI, CCT PWM and RGBW
     * outputs.
     */
    private Integer minCCT;
    private Integer maxCCT;
    /**
     * encodeMotion sets this to NotChange, or to Exist when the motion head type is Exist.
     */
    private Integer sensorHeadType;

    private Integer luxSensorType;

    /**
     * Has for PIR-and-range and PIR-and-HF heads, None for every other head type.
     */
    private Integer motionSensorPirRangeType;

    /**
     * Number of entries in the motion config's ppwmDuty JSON list; the entries themselves are not
     * kept.
     */
    private Integer pirRangeLimit;

    /**
     * Each holds the number of entries in the matching scene command JSON list, counted by
     * encodeMotion for the head types that use that scene.
     */
    private Integer sce1Limit;
    private Integer sce2Limit;
    private Integer sce3Limit;
    private String scene1Name;
    private String scene2Name;
    private String scene3Name;
    private Integer pushIndex;//当前子push的index
    private Integer isVirtualPush;//标记该子push是否是虚拟设备
    private String suffixPushName;


    /**
     * Rebuilds instances through the Parcel constructor, so it reads the same order writeToParcel
     * writes.
     */
    public final static Creator<NCSProductElementParams> CREATOR = new Creator<NCSProductElementParams>() {
        @Override
        public NCSProductElementParams createFromParcel(Parcel in) {
            return new NCSProductElementParams(in);
        }

        @Override
        public NCSProductElementParams[] newArray(int size) {
            return new NCSProductElementParams[size];
        }
    };

    public NCSProductElementParams() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, with ints and strings
     * interleaved; a mismatch would shift every later value into the wrong field.
     */
    protected NCSProductElementParams(Parcel in) {
        this.elementType = in.readInt();
        this.elementUnicastIndex = in.readInt();
        this.lightProductType = in.readInt();
        this.rhythmType = in.readInt();
        this.sensorSceneType = in.readInt();
        this.suffixName = in.readString();
        this.relayType = in.readInt();
        this.d4iType = in.readInt();
        this.isLine = in.readInt();
        this.hasRGB = in.readInt();
        this.minLightness = in.readInt();
        this.maxLightness = in.readInt();
        this.minCCT = in.readInt();
        this.maxCCT = in.readInt();
        this.sensorHeadType = in.readInt();
        this.luxSensorType = in.readInt();
        this.motionSensorPirRangeType = in.readInt();
        this.pirRangeLimit = in.readInt();
        this.sce1Limit = in.readInt();
        this.sce2Limit = in.readInt();
        this.sce3Limit = in.readInt();
        this.scene1Name = in.readString();
        this.scene2Name = in.readString();
        this.scene3Name = in.readString();
        this.pushIndex = in.readInt();
        this.isVirtualPush = in.readInt();
        this.suffixPushName = in.readString();
        // hasDUV is declared further down but is read last here, matching its place as the last
        // write.
        this.hasDUV = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel format that the Parcel constructor depends on.
        dest.writeInt(this.elementType);
        dest.writeInt(this.elementUnicastIndex);
        dest.writeInt(this.lightProductType);
        dest.writeInt(this.rhythmType);
        dest.writeInt(this.sensorSceneType);
        dest.writeString(this.suffixName);
        dest.writeInt(this.relayType);
        dest.writeInt(this.d4iType);
        dest.writeInt(this.isLine);
        dest.writeInt(this.hasRGB);
        dest.writeInt(this.minLightness);
        dest.writeInt(this.maxLightness);
        dest.writeInt(this.minCCT);
        dest.writeInt(this.maxCCT);
        dest.writeInt(this.sensorHeadType);
        dest.writeInt(this.luxSensorType);
        dest.writeInt(this.motionSensorPirRangeType);
        dest.writeInt(this.pirRangeLimit);
        dest.writeInt(this.sce1Limit);
        dest.writeInt(this.sce2Limit);
        dest.writeInt(this.sce3Limit);
        dest.writeString(this.scene1Name);
        dest.writeString(this.scene2Name);
        dest.writeString(this.scene3Name);
        dest.writeInt(this.pushIndex);
        dest.writeInt(this.isVirtualPush);
        dest.writeString(this.suffixPushName);
        dest.writeInt(this.hasDUV);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getElementType() {
        return elementType;
    }

    public void setElementType(Integer elementType) {
        this.elementType = elementType;
    }

    public Integer getElementUnicastIndex() {
        return elementUnicastIndex;
    }

    public void setElementUnicastIndex(Integer elementUnicastIndex) {
        this.elementUnicastIndex = elementUnicastIndex;
    }

    public Integer getLightProductType() {
        return lightProductType;
    }

    public void setLightProductType(Integer lightProductType) {
        this.lightProductType = lightProductType;
    }

    public Integer getRhythmType() {
        return rhythmType;
    }

    public void setRhythmType(Integer rhythmType) {
        this.rhythmType = rhythmType;
    }

    public Integer getSensorSceneType() {
        return sensorSceneType;
    }

    public void setSensorSceneType(Integer sensorSceneType) {
        this.sensorSceneType = sensorSceneType;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public Integer getRelayType() {
        return relayType;
    }

    public void setRelayType(Integer relayType) {
        this.relayType = relayType;
    }

    public Integer getD4iType() {
        return d4iType;
    }

    public void setD4iType(Integer d4iType) {
        this.d4iType = d4iType;
    }

    public Integer getIsLine() {
        return isLine;
    }

    public void setIsLine(Integer isLine) {
        this.isLine = isLine;
    }

    public Integer getHasRGB() {
        return hasRGB;
    }

    public void setHasRGB(Integer hasRGB) {
        this.hasRGB = hasRGB;
    }

    public Integer getMinLightness() {
        return minLightness;
    }

    public void setMinLightness(Integer minLightness) {
        this.minLightness = minLightness;
    }

    public Integer getMaxLightness() {
        return maxLightness;
    }

    public void setMaxLightness(Integer maxLightness) {
        this.maxLightness = maxLightness;
    }

    public Integer getMinCCT() {
        return minCCT;
    }

    public void setMinCCT(Integer minCCT) {
        this.minCCT = minCCT;
    }

    public Integer getMaxCCT() {
        return maxCCT;
    }

    public void setMaxCCT(Integer maxCCT) {
        this.maxCCT = maxCCT;
    }

    public Integer getSensorHeadType() {
        return sensorHeadType;
    }

    public void setSensorHeadType(Integer sensorHeadType) {
        this.sensorHeadType = sensorHeadType;
    }

    public Integer getLuxSensorType() {
        return luxSensorType;
    }

    public void setLuxSensorType(Integer luxSensorType) {
        this.luxSensorType = luxSensorType;
    }

    public Integer getMotionSensorPirRangeType() {
        return motionSensorPirRangeType;
    }

    public void setMotionSensorPirRangeType(Integer motionSensorPirRangeType) {
        this.motionSensorPirRangeType = motionSensorPirRangeType;
    }

    public Integer getPirRangeLimit() {
        return pirRangeLimit;
    }

    public void setPirRangeLimit(Integer pirRangeLimit) {
        this.pirRangeLimit = pirRangeLimit;
    }

    public Integer getSce1Limit() {
        return sce1Limit;
    }

    public void setSce1Limit(Integer sce1Limit) {
        this.sce1Limit = sce1Limit;
    }

    public Integer getSce2Limit() {
        return sce2Limit;
    }

    public void setSce2Limit(Integer sce2Limit) {
        this.sce2Limit = sce2Limit;
    }

    public Integer getSce3Limit() {
        return sce3Limit;
    }

    public void setSce3Limit(Integer sce3Limit) {
        this.sce3Limit = sce3Limit;
    }

    public Integer getIsVirtualPush() {
        return isVirtualPush;
    }

    public void setIsVirtualPush(Integer isVirtualPush) {
        this.isVirtualPush = isVirtualPush;
    }

    public String getSuffixPushName() {
        return suffixPushName;
    }

    public void setSuffixPushName(String suffixPushName) {
        this.suffixPushName = suffixPushName;
    }

    public String getScene1Name() {
        return scene1Name;
    }

    public void setScene1Name(String scene1Name) {
        this.scene1Name = scene1Name;
    }

    public String getScene2Name() {
        return scene2Name;
    }

    public void setScene2Name(String scene2Name) {
        this.scene2Name = scene2Name;
    }

    public String getScene3Name() {
        return scene3Name;
    }

    public void setScene3Name(String scene3Name) {
        this.scene3Name = scene3Name;
    }

    public Integer getPushIndex() {
        return pushIndex;
    }

    public void setPushIndex(Integer pushIndex) {
        this.pushIndex = pushIndex;
    }

    /**
     * encodeLight resets this to 0, and only an RGBW output replaces it with the output's CCT
     * equation value.
     */
    private Integer hasDUV;

    public Integer getHasDUV() {
        return hasDUV;
    }

    public void setHasDUV(Integer hasDUV) {
        this.hasDUV = hasDUV;
    }

    /**
     * Maps a CfgOutput to light element params. The output's type picks a product type, a label
     * and the curve setting to read. DALI, CCT PWM and RGBW also get CCT bounds, and DALI and RGBW
     * may set hasRGB. Lightness is then turned into percentages for every type.
     */
    public static NCSProductElementParams encodeLight(CfgOutput mOutPut) {
        NCSProductElementParams mNCSProductElementParams = new NCSProductElementParams();
        mNCSProductElementParams.setElementType(DeviceManager.getHYElementType_Light());
        // Stays 0 for UART, None and unrecognised types, because those branches read no curve
        // setting.
        int isLine = 0;
        // Gates the copy of CCT bounds at the end; only the DALI, CCT PWM and RGBW branches set
        // it.
        boolean isSetDuv = false;
        mNCSProductElementParams.setHasRGB(0);
        mNCSProductElementParams.setSuffixName("");
        // Every light element is marked as having rhythm, whatever its product type.
        mNCSProductElementParams.setRhythmType(DeviceManager.getHYRhythmType_Has());
        int LightProductType = mOutPut.getType();
        String LightProductTypeName;
        int mLightProductType;
        // Only the DALI branch sets this, which makes d4iType 1 for DALI and 0 for everything
        // else.
        boolean bIsD4i = false;
        mLightProductType = DeviceManager.getHYLightProductType_NotSet();
        mNCSProductElementParams.setHasDUV(0);
        if (LightProductType == DeviceManager.getHYNCSLightProductType_DALI()) {
            LightProductTypeName = "DALI";
            mLightProductType = DeviceManager.getHYLightProductType_Dali_DimAndCCT();
            isLine = mOutPut.getDaliCurveLinear();
            bIsD4i = true;
            isSetDuv = true;
            int mDaliTw = mOutPut.getDaliDimType();
            // A dim type of 0 leaves hasRGB at 0. Any other value gives 0x0002 when the colour
            // equation is 1 and 0x0001 otherwise.
            if (mDaliTw != 0) {
                boolean mHasRgb = mOutPut.getDaliColorEquation() == 1;
                mNCSProductElementParams.setHasRGB(mHasRgb ? 0x0002 : 0x0001);
            }

        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_FRONT()) {
            LightProductTypeName = "Leading";
            mLightProductType = DeviceManager.getHYLightProductType_FrontAndTail();
            isLine = mOutPut.getFrontCurveLinear();
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_BACK()) {
            LightProductTypeName = "Trailing";
            mLightProductType = DeviceManager.getHYLightProductType_Tail();
            isLine = mOutPut.getBackCurveLinear();
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_VOL_0()) {
            LightProductTypeName = "0/1~10V";
            mLightProductType = DeviceManager.getHYLightProductType_0_1_10V();
            isLine = mOutPut.getVol0CurveLinear();
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_VOL_1()) {
            LightProductTypeName = "0/1~10V";
            mLightProductType = DeviceManager.getHYLightProductType_0_1_10V();
            isLine = mOutPut.getVol1CurveLinear();
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_SPWM()) {
            LightProductTypeName = "Dim";
            mLightProductType = DeviceManager.getHYLightProductType_Drive_Dim();
            isLine = mOutPut.getSpwmCurveLinear();
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_DPWM()) {
            LightProductTypeName = "Dim";
            mLightProductType = DeviceManager.getHYLightProductType_Drive_Dim();
            isLine = mOutPut.getDpwmCurveLinear();
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_CCTPWM()) {
            LightProductTypeName = "Dim & CCT";
            mLightProductType = DeviceManager.getHYLightProductType_Drive_DimAndCCT();
            isLine = mOutPut.getCctpwmCurveLinear();
            isSetDuv = true;
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_ONOFF()) {
            LightProductTypeName = "ON/OFF";
            mLightProductType = DeviceManager.getHYLightProductType_OnOff();
            // ON/OFF outputs have no curve setting, so they are marked linear directly.
            isLine = 1;
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_RGBW()) {
            LightProductTypeName = "RGBW";
            // Same mapping as DALI written the other way round: colour equation 1 gives hasRGB
            // 0x0002, any other value gives 0x0001.
            boolean mRgb7f = mOutPut.getRgbwColorEquation() != 1;
            mNCSProductElementParams.setHasRGB(mRgb7f ? 0x0001 : 0x0002);
            mNCSProductElementParams.setHasDUV(mOutPut.getRgbwCCTEquation());
            mLightProductType = DeviceManager.getHYLightProductType_Drive_DimAndCCT();
            isLine = mOutPut.getRgbwCurveLinear();
            isSetDuv = true;
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_UART()) {
            // UART and None both give product type None with an empty label and isLine 0; they
            // differ only in which constant matched.
            LightProductTypeName = "";
            mLightProductType = DeviceManager.getHYLightProductType_None();
        } else if (LightProductType == DeviceManager.getHYNCSLightProductType_None()) {
            LightProductTypeName = "";
            mLightProductType = DeviceManager.getHYLightProductType_None();
        } else {
            // Any unknown output type falls here, giving NotSet, an empty label and isLine 0.
            LightProductTypeName = "";
            mLightProductType = DeviceManager.getHYLightProductType_NotSet();
        }
        mNCSProductElementParams.setIsLine(isLine);//0x00000非线性,0x00001线性
        mNCSProductElementParams.setRelayType(0);
        mNCSProductElementParams.setD4iType(bIsD4i ? 0x0001 : 0x0000);
        mNCSProductElementParams.setLightProductType(mLightProductType);
        int mMinLight = mOutPut.getMinLightness();
        int mMaxLight = mOutPut.getMaxLightness();
        // Rounds up, so a small non-zero raw value still gives at least 1%. For example, 655 → 655
        // / 65535 × 100 ≈ 0.9995 → 1, and 0 → 0, which the next line lifts to 1.
        int minLightness = (int) Math.ceil(mMinLight / 65535.0 * 100.0);
        minLightness = Math.max(1, minLightness);
        mNCSProductElementParams.setMinLightness(minLightness);
        // Rounds down, so 65535 → 100 and 32767 → 49.998 → 49. If the result is below min it is
        // raised: min 655 gives 1, and max 0 gives 0, which is lifted to 1.
        int maxLightness = (int) Math.floor(mMaxLight / 65535.0 * 100.0);
        //最大亮度不低于最小亮度
        maxLightness = Math.max(minLightness, maxLightness);
        mNCSProductElementParams.setMaxLightness(maxLightness);
        // Replaces the empty default set at the start with the label chosen by the type branch.
        mNCSProductElementParams.setSuffixName(LightProductTypeName);
        // For outputs other than DALI, CCT PWM and RGBW, minCCT and maxCCT are left unset.
        if (isSetDuv) {
            mNCSProductElementParams.setMinCCT(mOutPut.getMinCCT());
            mNCSProductElementParams.setMaxCCT(mOutPut.getMaxCCT());
        }
        return mNCSProductElementParams;
    }

    /**
     * Maps a CfgMotion to motion sensor element params. It starts with PIR range None and head
     * NotChange, then counts JSON list entries only for the lists that the head type uses. Limits
     * that are not counted are left unset.
     */
    public static NCSProductElementParams encodeMotion(CfgMotion mCfgMotion) {
        NCSProductElementParams mNCSProductElementParams = new NCSProductElementParams();
        mNCSProductElementParams.setElementType(DeviceManager.getHYElementType_MotionSensor());
        mNCSProductElementParams.setMotionSensorPirRangeType(DeviceManager.getHYMotionSensorPirRangeType_None());
        mNCSProductElementParams.setSensorHeadType(DeviceManager.getHYSensorHeadType_NotChange());
        int sensorHeadType = mCfgMotion.getType();
        // Lists are parsed as List<Object> because only their sizes are stored; the element
        // contents are never inspected.
        Type listType = new TypeToken<List<Object>>() {
        }.getType();
        if (sensorHeadType == DeviceManager.getHYMotionSensorHeadType_PirAndRange() || sensorHeadType == DeviceManager.getHYMotionSensorHeadType_PirAndHf()) {
            // 有PIR范围时，记录ppwmDuty列表的数量
            mNCSProductElementParams.setMotionSensorPirRangeType(DeviceManager.getHYMotionSensorPirRangeType_Has());
            List<Object> ppwmDutyList = GsonUtils.fromJson(mCfgMotion.getPpwmDutyJson(), listType);
            // A null parse result counts as 0 entries instead of leaving the limit unset.
            mNCSProductElementParams.setPirRangeLimit(ppwmDutyList != null ? ppwmDutyList.size() : 0);
        }
        // Scene 1 commands are counted for HF, PIR-and-HF and Exist heads.
        if (sensorHeadType == DeviceManager.getHYMotionSensorHeadType_Hf() || sensorHeadType == DeviceManager.getHYMotionSensorHeadType_PirAndHf() || sensorHeadType == DeviceManager.getHYMotionSensorHeadType_Exist()) {
            List<Object> cmdSce1List = GsonUtils.fromJson(mCfgMotion.getScene1CmdJson(), listType);
            mNCSProductElementParams.setSce1Limit(cmdSce1List != null ? cmdSce1List.size() : 0);
        }
        // Exist类型时还记录场景2、3的CMD列表数量
        if (sensorHeadType == DeviceManager.getHYMotionSensorHeadType_Exist()) {
            List<Object> cmdSce2List = GsonUtils.fromJson(mCfgMotion.getScene2CmdJson(), listType);
            mNCSProductElementParams.setSce2Limit(cmdSce2List != null ? cmdSce2List.size() : 0);
        }
        if (sensorHeadType == DeviceManager.getHYMotionSensorHeadType_Exist()) {
            List<Object> cmdSce3List = GsonUtils.fromJson(mCfgMotion.getScene3CmdJson(), listType);
            mNCSProductElementParams.setSce3Limit(cmdSce3List != null ? cmdSce3List.size() : 0);
        }
        // Exist is the only head type that changes sensorHeadType from NotChange.
        if (sensorHeadType == DeviceManager.getHYMotionSensorHeadType_Exist()) {
            mNCSProductElementParams.setSensorHeadType(DeviceManager.getHYSensorHeadType_Exist());
        }
        // Scene names are copied for every head type, even those whose scene limits were not
        // counted.
        mNCSProductElementParams.setScene1Name(mCfgMotion.getScene1Name());
        mNCSProductElementParams.setScene2Name(mCfgMotion.getScene2Name());
        mNCSProductElementParams.setScene3Name(mCfgMotion.getScene3Name());
        return mNCSProductElementParams;
    }
}
