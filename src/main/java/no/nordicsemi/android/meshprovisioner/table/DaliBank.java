/*
 * Holds a flat record for one device: a name, a mesh-style unicast address and a D4i address, a
 * JSON list of bank type codes, status values, luminaire data, and energy and diagnostic readings.
 * Each is a plain field with a getter and setter. Three constructors feed it: one builds a fresh
 * record from a name and two addresses, one takes every value positionally, and one restores an
 * instance from an Android Parcel. That last one reads the values back in the exact order
 * writeToParcel wrote them. getDaliTypeList turns the typeArray JSON into DaliType entries once,
 * caches them, and hasOtherBank reads that list. refreshOem copies the luminaire fields from
 * another record, and hasFault checks two status fields.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.lanlelix.sig.bean.DaliBankIndex;
import com.lanlelix.sig.bean.DaliType;
import com.lanlelix.sig.util.TimeStringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable, so instances can pass between Android components. The parcel carries every primitive
 * and String field in declaration order, then isNeedOem as a trailing byte.
 */
public class DaliBank implements Parcelable {
    /**
     * Stays 0 unless setId is called or a Parcel supplies it. Neither public constructor assigns
     * it, though it is the first value written to and read from the parcel.
     */
    private int id;
    private String name;
    private int nid;
    /**
     * Packed by the short constructor from unicast and d4iAddress. After construction,
     * setObjectId, setUnicast and setD4iAddress each change only their own field, so the three can
     * drift apart.
     */
    private long objectId;
    private int unicast;
    private int d4iAddress;
    /**
     * The short constructor stores whole seconds since the Unix epoch here, not milliseconds.
     */
    private long updateTime;
    private int timeZone;
    private int invalid;
    /**
     * JSON text of an integer array. getDaliTypeList parses it into daliTypeList the first time
     * the list is needed.
     */
    private String typeArray;
    /**
     * This and the seven status values below are parceled as longs. hasFault looks only at
     * controlGearFailure and lampFailure.
     */
    private long controlGearFailure;
    private long lampFailure;
    private long lampOn;
    private long limitError;
    private long fadeRunning;
    private long resetState;
    private long missingShortAddress;
    private long externalPowerInterruption;
    @Expose
    private List<DaliType> daliTypeList;
    /**
     * gtin through manufactureSpecific, together with identifyNumber, form the set that refreshOem
     * copies from another record.
     */
    private long gtin;
    private int contentFormatID;
    private int yearManufacture;
    private int weekManufacture;
    private int inputPower;
    private int minDimPower;
    private int minMainsVoltage;
    private int maxMainsVoltage;
    private int outputLumen;
    private int cri;
    private int cct;
    private int lightDistributionType;
    private String luminaireColor;
    private String luminaireIdentify;
    private String manufactureSpecific;
    /**
     * Each versionNNN field opens a group of readings declared after it. A change to any field's
     * type here must be mirrored in the matching readInt/readLong and writeInt/writeLong calls, or
     * the parcel layout shifts.
     */
    private int version201;
    private int currentBusIntegrated;
    private int currentBusIntegratedMax;
    private int powerBusStatus;
    /**
     * Unlike the other versionNNN fields this one is a long, so its parcel slot is eight bytes.
     */
    private long version202;
    /**
     * Each scaleFactorFor int sits next to the long value it is named after, and both are parceled
     * side by side in that order.
     */
    private int scaleFactorForActiveEnergy;
    private long activeEnergy;
    private int scaleFactorForActivePower;
    private long activePower;
    private int version203;
    private int scaleFactorForApparentEnergy;
    private long apparentEnergy;
    private int scaleFactorForApparentPower;
    private long apparentPower;
    private int version204;
    private int scaleFactorForLoadSideEnergy;
    private long loadSideEnergy;
    private int scaleFactorForLoadSidePower;
    private long loadSidePower;
    private int version205;
    /**
     * gearOperatingTime, lightSourceOnTimeResettable and lightSourceOnTime are the long fields
     * among the diagnostic readings. The rest are ints, and each parcel call follows the field's
     * own type.
     */
    private long gearOperatingTime;
    private int gearStartCounter;
    private int gearExternalVoltage;
    private int gearExternalVoltageFrequency;
    private int gearPowerFactor;
    private int gearOverallFailureCondition;
    private int gearOverallFailureConditionCounter;
    private int gearExternalUnderVoltage;
    private int gearExternalUnderVoltageCounter;
    private int gearExternalOverVoltage;
    private int gearExternalOverVoltageCounter;
    private int gearOutputPowerLimitation;
    private int gearOutputPowerLimitationCounter;
    private int gearThermalDerating;
    private int gearThermalDeratingCounter;
    private int gearThermalShutdown;
    private int gearThermalShutdownCounter;
    private int gearTemperature;
    private int gearOutputCurrentPercent;
    private int version206;
    private int lightSourceStartCounterResettable;
    private int lightSourceStartCounter;
    private long lightSourceOnTimeResettable;
    private long lightSourceOnTime;
    private int lightSourceVoltage;
    private int lightSourceCurrent;
    private int lightSourceOverallFailureCondition;
    private int lightSourceOverallFailureConditionCounter;
    private int lightSourceShortCircuit;
    private int lightSourceShortCircuitCounter;
    private int lightSourceOpenCircuit;
    private int lightSourceOpenCircuitCounter;
    private int lightSourceThermalDerating;
    private int lightSourceThermalDeratingCounter;
    private int lightSourceThermalShutdown;
    private int lightSourceThermalShutdownCounter;
    private int lightSourceTemperature;
    private int version207;
    private int ratedLifeOfLuminaire;
    private int gearReferenceTemperature;
    private int ratedLightSourceStarts;

    /**
     * Set only by the full constructor, setIdentifyNumber or refreshOem. It has no slot in the
     * parcel, so an instance rebuilt from a Parcel holds null here.
     */
    private BigInteger identifyNumber;
    /**
     * Carried through the parcel as a single byte, 1 for true and 0 for false, after all other
     * fields.
     */
    private boolean isNeedOem = false;
    /**
     * Touched only by its getter and setter. It is not parceled, so a copy made through CREATOR
     * starts false.
     */
    private boolean isExistDevice = false;

    /**
     * Reads the parcel in exactly the order writeToParcel writes it. Parcel values carry no names,
     * so inserting, removing or reordering a read without the matching write shifts every later
     * field onto the wrong bytes. CREATOR calls this constructor. daliTypeList stays null here and
     * is rebuilt from typeArray on first use.
     */
    protected DaliBank(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nid = in.readInt();
        objectId = in.readLong();
        unicast = in.readInt();
        d4iAddress = in.readInt();
        updateTime = in.readLong();
        timeZone = in.readInt();
        invalid = in.readInt();
        // typeArray is restored as text, so getDaliTypeList on the copy re-parses it rather than
        // reusing the sender's cached list.
        typeArray = in.readString();
        controlGearFailure = in.readLong();
        lampFailure = in.readLong();
        lampOn = in.readLong();
        limitError = in.readLong();
        fadeRunning = in.readLong();
        resetState = in.readLong();
        missingShortAddress = in.readLong();
        externalPowerInterruption = in.readLong();
        gtin = in.readLong();
        contentFormatID = in.readInt();
        yearManufacture = in.readInt();
        weekManufacture = in.readInt();
        inputPower = in.readInt();
        minDimPower = in.readInt();
        minMainsVoltage = in.readInt();
        maxMainsVoltage = in.readInt();
        outputLumen = in.readInt();
        cri = in.readInt();
        cct = in.readInt();
        lightDistributionType = in.readInt();
        luminaireColor = in.readString();
        luminaireIdentify = in.readString();
        manufactureSpecific = in.readString();
        version201 = in.readInt();
        currentBusIntegrated = in.readInt();
        currentBusIntegratedMax = in.readInt();
        powerBusStatus = in.readInt();
        // The one versionNNN read done with readLong, matching the writeLong in writeToParcel.
        version202 = in.readLong();
        scaleFactorForActiveEnergy = in.readInt();
        activeEnergy = in.readLong();
        scaleFactorForActivePower = in.readInt();
        activePower = in.readLong();
        version203 = in.readInt();
        scaleFactorForApparentEnergy = in.readInt();
        apparentEnergy = in.readLong();
        scaleFactorForApparentPower = in.readInt();
        apparentPower = in.readLong();
        version204 = in.readInt();
        scaleFactorForLoadSideEnergy = in.readInt();
        loadSideEnergy = in.readLong();
        scaleFactorForLoadSidePower = in.readInt();
        loadSidePower = in.readLong();
        version205 = in.readInt();
        // readLong here and at the two light source on-time fields matches the long declarations.
        // Reading any of them as an int would misalign every field that follows.
        gearOperatingTime = in.readLong();
        gearStartCounter = in.readInt();
        gearExternalVoltage = in.readInt();
        gearExternalVoltageFrequency = in.readInt();
        gearPowerFactor = in.readInt();
        gearOverallFailureCondition = in.readInt();
        gearOverallFailureConditionCounter = in.readInt();
        gearExternalUnderVoltage = in.readInt();
        gearExternalUnderVoltageCounter = in.readInt();
        gearExternalOverVoltage = in.readInt();
        gearExternalOverVoltageCounter = in.readInt();
        gearOutputPowerLimitation = in.readInt();
        gearOutputPowerLimitationCounter = in.readInt();
        gearThermalDerating = in.readInt();
        gearThermalDeratingCounter = in.readInt();
        gearThermalShutdown = in.readInt();
        gearThermalShutdownCounter = in.readInt();
        gearTemperature = in.readInt();
        gearOutputCurrentPercent = in.readInt();
        version206 = in.readInt();
        lightSourceStartCounterResettable = in.readInt();
        lightSourceStartCounter = in.readInt();
        lightSourceOnTimeResettable = in.readLong();
        lightSourceOnTime = in.readLong();
        lightSourceVoltage = in.readInt();
        lightSourceCurrent = in.readInt();
        lightSourceOverallFailureCondition = in.readInt();
        lightSourceOverallFailureConditionCounter = in.readInt();
        lightSourceShortCircuit = in.readInt();
        lightSourceShortCircuitCounter = in.readInt();
        lightSourceOpenCircuit = in.readInt();
        lightSourceOpenCircuitCounter = in.readInt();
        lightSourceThermalDerating = in.readInt();
        lightSourceThermalDeratingCounter = in.readInt();
        lightSourceThermalShutdown = in.readInt();
        lightSourceThermalShutdownCounter = in.readInt();
        lightSourceTemperature = in.readInt();
        version207 = in.readInt();
        ratedLifeOfLuminaire = in.readInt();
        gearReferenceTemperature = in.readInt();
        ratedLightSourceStarts = in.readInt();
        // The trailing byte is decoded as true for any non-zero value, matching the 1 or 0 that
        // writeToParcel writes last.
        isNeedOem = in.readByte() != 0;

    }

    /**
     * Creates a record for a newly added device. It fills the name, nid and both addresses,
     * derives objectId, and stamps the time and zone. Every status value and reading stays at
     * zero, the other Strings and identifyNumber stay null, and id stays 0.
     */
    public DaliBank(String name, int nid, int unicast, int d4iAddress, boolean isNeedOem) {
        this.name = name;
        this.nid = nid;
        // unicast address in the upper 32 bits, D4i address in the lower 32 bits
        this.objectId = (long) unicast << 32 | d4iAddress;
        this.unicast = unicast;
        this.d4iAddress = d4iAddress;
        // Dividing by 1000L truncates toward zero, so a clock reading ending in 123456 ms
        // contributes 123 whole seconds and the 456 ms are dropped.
        this.updateTime = System.currentTimeMillis() / 1000L;
        // Stores whatever TimeStringUtil.getTimeZoneHour returns at construction. It is not
        // refreshed later unless setTimeZone is called.
        this.timeZone = TimeStringUtil.getTimeZoneHour();
        this.isNeedOem = isNeedOem;
    }

    /**
     * Takes every stored value positionally, for a caller that already holds a complete record. It
     * leaves id at 0, isNeedOem and isExistDevice false, and daliTypeList null so that
     * getDaliTypeList builds it from typeArray. The parameters follow field order except that
     * identifyNumber sits right after gtin. Neighbouring parameters often share a type, so a
     * swapped argument still compiles.
     */
    public DaliBank(String name, int nid, long objectId, int unicast, int d4iAddress, long updateTime,
                    int timeZone, int invalid, String typeArray, long controlGearFailure, long lampFailure,
                    long lampOn, long limitError, long fadeRunning, long resetState, long missingShortAddress,
                    long externalPowerInterruption, long gtin, BigInteger identifyNumber, int contentFormatID,
                    int yearManufacture, int weekManufacture, int inputPower, int minDimPower, int minMainsVoltage,
                    int maxMainsVoltage, int outputLumen, int cri, int cct, int lightDistributionType,
                    String luminaireColor, String luminaireIdentify, String manufactureSpecific, int version201,
                    int currentBusIntegrated, int currentBusIntegratedMax, int powerBusStatus, long version202,
                    int scaleFactorForActiveEnergy, long activeEnergy, int scaleFactorForActivePower, long activePower,
                    int version203, int scaleFactorForApparentEnergy, long apparentEnergy, int scaleFactorForApparentPower,
                    long apparentPower, int version204, int scaleFactorForLoadSideEnergy, long loadSideEnergy,
                    int scaleFactorForLoadSidePower, long loadSidePower, int version205, long gearOperatingTime,
                    int gearStartCounter, int gearExternalVoltage, int gearExternalVoltageFrequency, int gearPowerFactor,
                    int gearOverallFailureCondition, int gearOverallFailureConditionCounter, int gearExternalUnderVoltage,
                    int gearExternalUnderVoltageCounter, int gearExternalOverVoltage, int gearExternalOverVoltageCounter,
                    int gearOutputPowerLimitation, int gearOutputPowerLimitationCounter, int gearThermalDerating,
                    int gearThermalDeratingCounter, int gearThermalShutdown, int gearThermalShutdownCounter,
                    int gearTemperature, int gearOutputCurrentPercent, int version206, int lightSourceStartCounterResettable,
                    int lightSourceStartCounter, long lightSourceOnTimeResettable, long lightSourceOnTime, int lightSourceVoltage,
                    int lightSourceCurrent, int lightSourceOverallFailureCondition, int lightSourceOverallFailureConditionCounter,
                    int lightSourceShortCircuit, int lightSourceShortCircuitCounter, int lightSourceOpenCircuit,
                    int lightSourceOpenCircuitCounter, int lightSourceThermalDerating, int lightSourceThermalDeratingCounter,
                    int lightSourceThermalShutdown, int lightSourceThermalShutdownCounter, int lightSourceTemperature,
                    int version207, int ratedLifeOfLuminaire, int gearReferenceTemperature, int ratedLightSourceStarts) {
        this.name = name;
        this.nid = nid;
        // objectId is taken as given and not checked against unicast and d4iAddress.
        this.objectId = objectId;
        this.unicast = unicast;
        this.d4iAddress = d4iAddress;
        this.updateTime = updateTime;
        this.timeZone = timeZone;
        this.invalid = invalid;
        // No list is built here; the JSON text is parsed lazily by getDaliTypeList.
        this.typeArray = typeArray;
        this.controlGearFailure = controlGearFailure;
        this.lampFailure = lampFailure;
        this.lampOn = lampOn;
        this.limitError = limitError;
        this.fadeRunning = fadeRunning;
        this.resetState = resetState;
        this.missingShortAddress = missingShortAddress;
        this.externalPowerInterruption = externalPowerInterruption;
        this.gtin = gtin;
        this.identifyNumber = identifyNumber;
        this.contentFormatID = contentFormatID;
        this.yearManufacture = yearManufacture;
        this.weekManufacture = weekManufacture;
        this.inputPower = inputPower;
        this.minDimPower = minDimPower;
        this.minMainsVoltage = minMainsVoltage;
        this.maxMainsVoltage = maxMainsVoltage;
        this.outputLumen = outputLumen;
        this.cri = cri;
        this.cct = cct;
        this.lightDistributionType = lightDistributionType;
        this.luminaireColor = luminaireColor;
        this.luminaireIdentify = luminaireIdentify;
        this.manufactureSpecific = manufactureSpecific;
        this.version201 = version201;
        this.currentBusIntegrated = currentBusIntegrated;
        this.currentBusIntegratedMax = currentBusIntegratedMax;
        this.powerBusStatus = powerBusStatus;
        this.version202 = version202;
        this.scaleFactorForActiveEnergy = scaleFactorForActiveEnergy;
        this.activeEnergy = activeEnergy;
        this.scaleFactorForActivePower = scaleFactorForActivePower;
        this.activePower = activePower;
        this.version203 = version203;
        this.scaleFactorForApparentEnergy = scaleFactorForApparentEnergy;
        this.apparentEnergy = apparentEnergy;
        this.scaleFactorForApparentPower = scaleFactorForApparentPower;
        this.apparentPower = apparentPower;
        this.version204 = version204;
        this.scaleFactorForLoadSideEnergy = scaleFactorForLoadSideEnergy;
        this.loadSideEnergy = loadSideEnergy;
        this.scaleFactorForLoadSidePower = scaleFactorForLoadSidePower;
        this.loadSidePower = loadSidePower;
        this.version205 = version205;
        this.gearOperatingTime = gearOperatingTime;
        this.gearStartCounter = gearStartCounter;
        this.gearExternalVoltage = gearExternalVoltage;
        this.gearExternalVoltageFrequency = gearExternalVoltageFrequency;
        this.gearPowerFactor = gearPowerFactor;
        this.gearOverallFailureCondition = gearOverallFailureCondition;
        this.gearOverallFailureConditionCounter = gearOverallFailureConditionCounter;
        this.gearExternalUnderVoltage = gearExternalUnderVoltage;
        this.gearExternalUnderVoltageCounter = gearExternalUnderVoltageCounter;
        this.gearExternalOverVoltage = gearExternalOverVoltage;
        this.gearExternalOverVoltageCounter = gearExternalOverVoltageCounter;
        this.gearOutputPowerLimitation = gearOutputPowerLimitation;
        this.gearOutputPowerLimitationCounter = gearOutputPowerLimitationCounter;
        this.gearThermalDerating = gearThermalDerating;
        this.gearThermalDeratingCounter = gearThermalDeratingCounter;
        this.gearThermalShutdown = gearThermalShutdown;
        this.gearThermalShutdownCounter = gearThermalShutdownCounter;
        this.gearTemperature = gearTemperature;
        this.gearOutputCurrentPercent = gearOutputCurrentPercent;
        this.version206 = version206;
        this.lightSourceStartCounterResettable = lightSourceStartCounterResettable;
        this.lightSourceStartCounter = lightSourceStartCounter;
        this.lightSourceOnTimeResettable = lightSourceOnTimeResettable;
        this.lightSourceOnTime = lightSourceOnTime;
        this.lightSourceVoltage = lightSourceVoltage;
        this.lightSourceCurrent = lightSourceCurrent;
        this.lightSourceOverallFailureCondition = lightSourceOverallFailureCondition;
        this.lightSourceOverallFailureConditionCounter = lightSourceOverallFailureConditionCounter;
        this.lightSourceShortCircuit = lightSourceShortCircuit;
        this.lightSourceShortCircuitCounter = lightSourceShortCircuitCounter;
        this.lightSourceOpenCircuit = lightSourceOpenCircuit;
        this.lightSourceOpenCircuitCounter = lightSourceOpenCircuitCounter;
        this.lightSourceThermalDerating = lightSourceThermalDerating;
        this.lightSourceThermalDeratingCounter = lightSourceThermalDeratingCounter;
        this.lightSourceThermalShutdown = lightSourceThermalShutdown;
        this.lightSourceThermalShutdownCounter = lightSourceThermalShutdownCounter;
        this.lightSourceTemperature = lightSourceTemperature;
        this.version207 = version207;
        this.ratedLifeOfLuminaire = ratedLifeOfLuminaire;
        this.gearReferenceTemperature = gearReferenceTemperature;
        this.ratedLightSourceStarts = ratedLightSourceStarts;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one; flags is
     * not consulted. Any field added to the class needs a write here and a read at the same
     * position in the Parcel constructor, or every later value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(nid);
        // objectId is parceled on its own rather than rebuilt, so it round-trips even when it no
        // longer matches unicast and d4iAddress.
        dest.writeLong(objectId);
        dest.writeInt(unicast);
        dest.writeInt(d4iAddress);
        dest.writeLong(updateTime);
        dest.writeInt(timeZone);
        dest.writeInt(invalid);
        dest.writeString(typeArray);
        dest.writeLong(controlGearFailure);
        dest.writeLong(lampFailure);
        dest.writeLong(lampOn);
        dest.writeLong(limitError);
        dest.writeLong(fadeRunning);
        dest.writeLong(resetState);
        dest.writeLong(missingShortAddress);
        dest.writeLong(externalPowerInterruption);
        dest.writeLong(gtin);
        dest.writeInt(contentFormatID);
        dest.writeInt(yearManufacture);
        dest.writeInt(weekManufacture);
        dest.writeInt(inputPower);
        dest.writeInt(minDimPower);
        dest.writeInt(minMainsVoltage);
        dest.writeInt(maxMainsVoltage);
        dest.writeInt(outputLumen);
        dest.writeInt(cri);
        dest.writeInt(cct);
        dest.writeInt(lightDistributionType);
        dest.writeString(luminaireColor);
        dest.writeString(luminaireIdentify);
        dest.writeString(manufactureSpecific);
        dest.writeInt(version201);
        dest.writeInt(currentBusIntegrated);
        dest.writeInt(currentBusIntegratedMax);
        dest.writeInt(powerBusStatus);
        // writeLong keeps this slot eight bytes wide to match readLong in the Parcel constructor.
        dest.writeLong(version202);
        dest.writeInt(scaleFactorForActiveEnergy);
        dest.writeLong(activeEnergy);
        dest.writeInt(scaleFactorForActivePower);
        dest.writeLong(activePower);
        dest.writeInt(version203);
        dest.writeInt(scaleFactorForApparentEnergy);
        dest.writeLong(apparentEnergy);
        dest.writeInt(scaleFactorForApparentPower);
        dest.writeLong(apparentPower);
        dest.writeInt(version204);
        dest.writeInt(scaleFactorForLoadSideEnergy);
        dest.writeLong(loadSideEnergy);
        dest.writeInt(scaleFactorForLoadSidePower);
        dest.writeLong(loadSidePower);
        dest.writeInt(version205);
        dest.writeLong(gearOperatingTime);
        dest.writeInt(gearStartCounter);
        dest.writeInt(gearExternalVoltage);
        dest.writeInt(gearExternalVoltageFrequency);
        dest.writeInt(gearPowerFactor);
        dest.writeInt(gearOverallFailureCondition);
        dest.writeInt(gearOverallFailureConditionCounter);
        dest.writeInt(gearExternalUnderVoltage);
        dest.writeInt(gearExternalUnderVoltageCounter);
        dest.writeInt(gearExternalOverVoltage);
        dest.writeInt(gearExternalOverVoltageCounter);
        dest.writeInt(gearOutputPowerLimitation);
        dest.writeInt(gearOutputPowerLimitationCounter);
        dest.writeInt(gearThermalDerating);
        dest.writeInt(gearThermalDeratingCounter);
        dest.writeInt(gearThermalShutdown);
        dest.writeInt(gearThermalShutdownCounter);
        dest.writeInt(gearTemperature);
        dest.writeInt(gearOutputCurrentPercent);
        dest.writeInt(version206);
        dest.writeInt(lightSourceStartCounterResettable);
        dest.writeInt(lightSourceStartCounter);
        dest.writeLong(lightSourceOnTimeResettable);
        dest.writeLong(lightSourceOnTime);
        dest.writeInt(lightSourceVoltage);
        dest.writeInt(lightSourceCurrent);
        dest.writeInt(lightSourceOverallFailureCondition);
        dest.writeInt(lightSourceOverallFailureConditionCounter);
        dest.writeInt(lightSourceShortCircuit);
        dest.writeInt(lightSourceShortCircuitCounter);
        dest.writeInt(lightSourceOpenCircuit);
        dest.writeInt(lightSourceOpenCircuitCounter);
        dest.writeInt(lightSourceThermalDerating);
        dest.writeInt(lightSourceThermalDeratingCounter);
        dest.writeInt(lightSourceThermalShutdown);
        dest.writeInt(lightSourceThermalShutdownCounter);
        dest.writeInt(lightSourceTemperature);
        dest.writeInt(version207);
        dest.writeInt(ratedLifeOfLuminaire);
        dest.writeInt(gearReferenceTemperature);
        dest.writeInt(ratedLightSourceStarts);
        // Written last, so it is read last. A new field appended after it must also be read after
        // it.
        dest.writeByte((byte) (isNeedOem ? 1 : 0));
    }

    /**
     * Android locates this public static field by name when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<DaliBank> CREATOR = new Creator<DaliBank>() {
        @Override
        public DaliBank createFromParcel(Parcel in) {
            return new DaliBank(in);
        }

        @Override
        public DaliBank[] newArray(int size) {
            return new DaliBank[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * Apart from a Parcel, this is the only way to give the record an id, since neither public
     * constructor sets one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    /**
     * For a record made by the short constructor with a non-negative D4i address, (int) (value >>>
     * 32) yields unicast and (int) value yields d4iAddress.
     */
    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public int getUnicast() {
        return unicast;
    }

    /**
     * Does not repack objectId. To keep it in step for unicast 3 and an unchanged d4iAddress 5, a
     * caller would also pass (3L << 32) | 5 = 12884901893 to setObjectId.
     */
    public void setUnicast(int unicast) {
        this.unicast = unicast;
    }

    public int getD4iAddress() {
        return d4iAddress;
    }

    public void setD4iAddress(int d4iAddress) {
        this.d4iAddress = d4iAddress;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * No unit conversion happens here, whereas values set by the short constructor are in seconds.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    /**
     * Returns the raw JSON. This can disagree with getDaliTypeList once the cache was built from
     * an earlier value or replaced through setDaliTypeList.
     */
    public String getTypeArray() {
        return typeArray;
    }

    /**
     * Replaces only the JSON text; a daliTypeList already built by getDaliTypeList stays cached.
     * For the new codes to show up, the cache has to be cleared with setDaliTypeList(null).
     */
    public void setTypeArray(String typeArray) {
        this.typeArray = typeArray;
    }

    public long getControlGearFailure() {
        return controlGearFailure;
    }

    /**
     * Any non-zero value stored here makes hasFault return true.
     */
    public void setControlGearFailure(long controlGearFailure) {
        this.controlGearFailure = controlGearFailure;
    }

    public long getLampFailure() {
        return lampFailure;
    }

    /**
     * Any non-zero value stored here makes hasFault return true, independent of
     * controlGearFailure.
     */
    public void setLampFailure(long lampFailure) {
        this.lampFailure = lampFailure;
    }

    public long getLampOn() {
        return lampOn;
    }

    public void setLampOn(long lampOn) {
        this.lampOn = lampOn;
    }

    public long getLimitError() {
        return limitError;
    }

    public void setLimitError(long limitError) {
        this.limitError = limitError;
    }

    public long getFadeRunning() {
        return fadeRunning;
    }

    public void setFadeRunning(long fadeRunning) {
        this.fadeRunning = fadeRunning;
    }

    public long getResetState() {
        return resetState;
    }

    public void setResetState(long resetState) {
        this.resetState = resetState;
    }

    public long getMissingShortAddress() {
        return missingShortAddress;
    }

    public void setMissingShortAddress(long missingShortAddress) {
        this.missingShortAddress = missingShortAddress;
    }

    public long getExternalPowerInterruption() {
        return externalPowerInterruption;
    }

    public void setExternalPowerInterruption(long externalPowerInterruption) {
        this.externalPowerInterruption = externalPowerInterruption;
    }

    public long getGtin() {
        return gtin;
    }

    public void setGtin(long gtin) {
        this.gtin = gtin;
    }

    public int getContentFormatID() {
        return contentFormatID;
    }

    public void setContentFormatID(int contentFormatID) {
        this.contentFormatID = contentFormatID;
    }

    public int getYearManufacture() {
        return yearManufacture;
    }

    public void setYearManufacture(int yearManufacture) {
        this.yearManufacture = yearManufacture;
    }

    public int getWeekManufacture() {
        return weekManufacture;
    }

    public void setWeekManufacture(int weekManufacture) {
        this.weekManufacture = weekManufacture;
    }

    public int getInputPower() {
        return inputPower;
    }

    public void setInputPower(int inputPower) {
        this.inputPower = inputPower;
    }

    public int getMinDimPower() {
        return minDimPower;
    }

    public void setMinDimPower(int minDimPower) {
        this.minDimPower = minDimPower;
    }

    public int getMinMainsVoltage() {
        return minMainsVoltage;
    }

    public void setMinMainsVoltage(int minMainsVoltage) {
        this.minMainsVoltage = minMainsVoltage;
    }

    public int getMaxMainsVoltage() {
        return maxMainsVoltage;
    }

    public void setMaxMainsVoltage(int maxMainsVoltage) {
        this.maxMainsVoltage = maxMainsVoltage;
    }

    public int getOutputLumen() {
        return outputLumen;
    }

    public void setOutputLumen(int outputLumen) {
        this.outputLumen = outputLumen;
    }

    public int getCri() {
        return cri;
    }

    public void setCri(int cri) {
        this.cri = cri;
    }

    public int getCct() {
        return cct;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public int getLightDistributionType() {
        return lightDistributionType;
    }

    public void setLightDistributionType(int lightDistributionType) {
        this.lightDistributionType = lightDistributionType;
    }

    public String getLuminaireColor() {
        return luminaireColor;
    }

    public void setLuminaireColor(String luminaireColor) {
        this.luminaireColor = luminaireColor;
    }

    public String getLuminaireIdentify() {
        return luminaireIdentify;
    }

    public void setLuminaireIdentify(String luminaireIdentify) {
        this.luminaireIdentify = luminaireIdentify;
    }

    public String getManufactureSpecific() {
        return manufactureSpecific;
    }

    public void setManufactureSpecific(String manufactureSpecific) {
        this.manufactureSpecific = manufactureSpecific;
    }

    public int getVersion201() {
        return version201;
    }

    public void setVersion201(int version201) {
        this.version201 = version201;
    }

    public int getCurrentBusIntegrated() {
        return currentBusIntegrated;
    }

    public void setCurrentBusIntegrated(int currentBusIntegrated) {
        this.currentBusIntegrated = currentBusIntegrated;
    }

    public int getCurrentBusIntegratedMax() {
        return currentBusIntegratedMax;
    }

    public void setCurrentBusIntegratedMax(int currentBusIntegratedMax) {
        this.currentBusIntegratedMax = currentBusIntegratedMax;
    }

    public int getPowerBusStatus() {
        return powerBusStatus;
    }

    public void setPowerBusStatus(int powerBusStatus) {
        this.powerBusStatus = powerBusStatus;
    }

    public long getVersion202() {
        return version202;
    }

    public void setVersion202(long version202) {
        this.version202 = version202;
    }

    public int getScaleFactorForActiveEnergy() {
        return scaleFactorForActiveEnergy;
    }

    public void setScaleFactorForActiveEnergy(int scaleFactorForActiveEnergy) {
        this.scaleFactorForActiveEnergy = scaleFactorForActiveEnergy;
    }

    public long getActiveEnergy() {
        return activeEnergy;
    }

    public void setActiveEnergy(long activeEnergy) {
        this.activeEnergy = activeEnergy;
    }

    public int getScaleFactorForActivePower() {
        return scaleFactorForActivePower;
    }

    public void setScaleFactorForActivePower(int scaleFactorForActivePower) {
        this.scaleFactorForActivePower = scaleFactorForActivePower;
    }

    public long getActivePower() {
        return activePower;
    }

    public void setActivePower(long activePower) {
        this.activePower = activePower;
    }

    public int getVersion203() {
        return version203;
    }

    public void setVersion203(int version203) {
        this.version203 = version203;
    }

    public int getScaleFactorForApparentEnergy() {
        return scaleFactorForApparentEnergy;
    }

    public void setScaleFactorForApparentEnergy(int scaleFactorForApparentEnergy) {
        this.scaleFactorForApparentEnergy = scaleFactorForApparentEnergy;
    }

    public long getApparentEnergy() {
        return apparentEnergy;
    }

    public void setApparentEnergy(long apparentEnergy) {
        this.apparentEnergy = apparentEnergy;
    }

    public int getScaleFactorForApparentPower() {
        return scaleFactorForApparentPower;
    }

    public void setScaleFactorForApparentPower(int scaleFactorForApparentPower) {
        this.scaleFactorForApparentPower = scaleFactorForApparentPower;
    }

    public long getApparentPower() {
        return apparentPower;
    }

    public void setApparentPower(long apparentPower) {
        this.apparentPower = apparentPower;
    }

    public int getVersion204() {
        return version204;
    }

    public void setVersion204(int version204) {
        this.version204 = version204;
    }

    public int getScaleFactorForLoadSideEnergy() {
        return scaleFactorForLoadSideEnergy;
    }

    public void setScaleFactorForLoadSideEnergy(int scaleFactorForLoadSideEnergy) {
        this.scaleFactorForLoadSideEnergy = scaleFactorForLoadSideEnergy;
    }

    public long getLoadSideEnergy() {
        return loadSideEnergy;
    }

    public void setLoadSideEnergy(long loadSideEnergy) {
        this.loadSideEnergy = loadSideEnergy;
    }

    public int getScaleFactorForLoadSidePower() {
        return scaleFactorForLoadSidePower;
    }

    public void setScaleFactorForLoadSidePower(int scaleFactorForLoadSidePower) {
        this.scaleFactorForLoadSidePower = scaleFactorForLoadSidePower;
    }

    public long getLoadSidePower() {
        return loadSidePower;
    }

    public void setLoadSidePower(long loadSidePower) {
        this.loadSidePower = loadSidePower;
    }

    public int getVersion205() {
        return version205;
    }

    public void setVersion205(int version205) {
        this.version205 = version205;
    }

    public long getGearOperatingTime() {
        return gearOperatingTime;
    }

    public void setGearOperatingTime(long gearOperatingTime) {
        this.gearOperatingTime = gearOperatingTime;
    }

    public int getGearStartCounter() {
        return gearStartCounter;
    }

    public void setGearStartCounter(int gearStartCounter) {
        this.gearStartCounter = gearStartCounter;
    }

    public int getGearExternalVoltage() {
        return gearExternalVoltage;
    }

    public void setGearExternalVoltage(int gearExternalVoltage) {
        this.gearExternalVoltage = gearExternalVoltage;
    }

    public int getGearExternalVoltageFrequency() {
        return gearExternalVoltageFrequency;
    }

    public void setGearExternalVoltageFrequency(int gearExternalVoltageFrequency) {
        this.gearExternalVoltageFrequency = gearExternalVoltageFrequency;
    }

    public int getGearPowerFactor() {
        return gearPowerFactor;
    }

    public void setGearPowerFactor(int gearPowerFactor) {
        this.gearPowerFactor = gearPowerFactor;
    }

    public int getGearOverallFailureCondition() {
        return gearOverallFailureCondition;
    }

    public void setGearOverallFailureCondition(int gearOverallFailureCondition) {
        this.gearOverallFailureCondition = gearOverallFailureCondition;
    }

    public int getGearOverallFailureConditionCounter() {
        return gearOverallFailureConditionCounter;
    }

    public void setGearOverallFailureConditionCounter(int gearOverallFailureConditionCounter) {
        this.gearOverallFailureConditionCounter = gearOverallFailureConditionCounter;
    }

    public int getGearExternalUnderVoltage() {
        return gearExternalUnderVoltage;
    }

    public void setGearExternalUnderVoltage(int gearExternalUnderVoltage) {
        this.gearExternalUnderVoltage = gearExternalUnderVoltage;
    }

    public int getGearExternalUnderVoltageCounter() {
        return gearExternalUnderVoltageCounter;
    }

    public void setGearExternalUnderVoltageCounter(int gearExternalUnderVoltageCounter) {
        this.gearExternalUnderVoltageCounter = gearExternalUnderVoltageCounter;
    }

    public int getGearExternalOverVoltage() {
        return gearExternalOverVoltage;
    }

    public void setGearExternalOverVoltage(int gearExternalOverVoltage) {
        this.gearExternalOverVoltage = gearExternalOverVoltage;
    }

    public int getGearExternalOverVoltageCounter() {
        return gearExternalOverVoltageCounter;
    }

    public void setGearExternalOverVoltageCounter(int gearExternalOverVoltageCounter) {
        this.gearExternalOverVoltageCounter = gearExternalOverVoltageCounter;
    }

    public int getGearOutputPowerLimitation() {
        return gearOutputPowerLimitation;
    }

    public void setGearOutputPowerLimitation(int gearOutputPowerLimitation) {
        this.gearOutputPowerLimitation = gearOutputPowerLimitation;
    }

    public int getGearOutputPowerLimitationCounter() {
        return gearOutputPowerLimitationCounter;
    }

    public void setGearOutputPowerLimitationCounter(int gearOutputPowerLimitationCounter) {
        this.gearOutputPowerLimitationCounter = gearOutputPowerLimitationCounter;
    }

    public int getGearThermalDerating() {
        return gearThermalDerating;
    }

    public void setGearThermalDerating(int gearThermalDerating) {
        this.gearThermalDerating = gearThermalDerating;
    }

    public int getGearThermalDeratingCounter() {
        return gearThermalDeratingCounter;
    }

    public void setGearThermalDeratingCounter(int gearThermalDeratingCounter) {
        this.gearThermalDeratingCounter = gearThermalDeratingCounter;
    }

    public int getGearThermalShutdown() {
        return gearThermalShutdown;
    }

    public void setGearThermalShutdown(int gearThermalShutdown) {
        this.gearThermalShutdown = gearThermalShutdown;
    }

    public int getGearThermalShutdownCounter() {
        return gearThermalShutdownCounter;
    }

    public void setGearThermalShutdownCounter(int gearThermalShutdownCounter) {
        this.gearThermalShutdownCounter = gearThermalShutdownCounter;
    }

    public int getGearTemperature() {
        return gearTemperature;
    }

    public void setGearTemperature(int gearTemperature) {
        this.gearTemperature = gearTemperature;
    }

    public int getGearOutputCurrentPercent() {
        return gearOutputCurrentPercent;
    }

    public void setGearOutputCurrentPercent(int gearOutputCurrentPercent) {
        this.gearOutputCurrentPercent = gearOutputCurrentPercent;
    }

    public int getVersion206() {
        return version206;
    }

    public void setVersion206(int version206) {
        this.version206 = version206;
    }

    public int getLightSourceStartCounterResettable() {
        return lightSourceStartCounterResettable;
    }

    public void setLightSourceStartCounterResettable(int lightSourceStartCounterResettable) {
        this.lightSourceStartCounterResettable = lightSourceStartCounterResettable;
    }

    public int getLightSourceStartCounter() {
        return lightSourceStartCounter;
    }

    public void setLightSourceStartCounter(int lightSourceStartCounter) {
        this.lightSourceStartCounter = lightSourceStartCounter;
    }

    public long getLightSourceOnTimeResettable() {
        return lightSourceOnTimeResettable;
    }

    public void setLightSourceOnTimeResettable(long lightSourceOnTimeResettable) {
        this.lightSourceOnTimeResettable = lightSourceOnTimeResettable;
    }

    public long getLightSourceOnTime() {
        return lightSourceOnTime;
    }

    public void setLightSourceOnTime(long lightSourceOnTime) {
        this.lightSourceOnTime = lightSourceOnTime;
    }

    public int getLightSourceVoltage() {
        return lightSourceVoltage;
    }

    public void setLightSourceVoltage(int lightSourceVoltage) {
        this.lightSourceVoltage = lightSourceVoltage;
    }

    public int getLightSourceCurrent() {
        return lightSourceCurrent;
    }

    public void setLightSourceCurrent(int lightSourceCurrent) {
        this.lightSourceCurrent = lightSourceCurrent;
    }

    public int getLightSourceOverallFailureCondition() {
        return lightSourceOverallFailureCondition;
    }

    public void setLightSourceOverallFailureCondition(int lightSourceOverallFailureCondition) {
        this.lightSourceOverallFailureCondition = lightSourceOverallFailureCondition;
    }

    public int getLightSourceOverallFailureConditionCounter() {
        return lightSourceOverallFailureConditionCounter;
    }

    public void setLightSourceOverallFailureConditionCounter(int lightSourceOverallFailureConditionCounter) {
        this.lightSourceOverallFailureConditionCounter = lightSourceOverallFailureConditionCounter;
    }

    public int getLightSourceShortCircuit() {
        return lightSourceShortCircuit;
    }

    public void setLightSourceShortCircuit(int lightSourceShortCircuit) {
        this.lightSourceShortCircuit = lightSourceShortCircuit;
    }

    public int getLightSourceShortCircuitCounter() {
        return lightSourceShortCircuitCounter;
    }

    public void setLightSourceShortCircuitCounter(int lightSourceShortCircuitCounter) {
        this.lightSourceShortCircuitCounter = lightSourceShortCircuitCounter;
    }

    public int getLightSourceOpenCircuit() {
        return lightSourceOpenCircuit;
    }

    public void setLightSourceOpenCircuit(int lightSourceOpenCircuit) {
        this.lightSourceOpenCircuit = lightSourceOpenCircuit;
    }

    public int getLightSourceOpenCircuitCounter() {
        return lightSourceOpenCircuitCounter;
    }

    public void setLightSourceOpenCircuitCounter(int lightSourceOpenCircuitCounter) {
        this.lightSourceOpenCircuitCounter = lightSourceOpenCircuitCounter;
    }

    public int getLightSourceThermalDerating() {
        return lightSourceThermalDerating;
    }

    public void setLightSourceThermalDerating(int lightSourceThermalDerating) {
        this.lightSourceThermalDerating = lightSourceThermalDerating;
    }

    public int getLightSourceThermalDeratingCounter() {
        return lightSourceThermalDeratingCounter;
    }

    public void setLightSourceThermalDeratingCounter(int lightSourceThermalDeratingCounter) {
        this.lightSourceThermalDeratingCounter = lightSourceThermalDeratingCounter;
    }

    public int getLightSourceThermalShutdown() {
        return lightSourceThermalShutdown;
    }

    public void setLightSourceThermalShutdown(int lightSourceThermalShutdown) {
        this.lightSourceThermalShutdown = lightSourceThermalShutdown;
    }

    public int getLightSourceThermalShutdownCounter() {
        return lightSourceThermalShutdownCounter;
    }

    public void setLightSourceThermalShutdownCounter(int lightSourceThermalShutdownCounter) {
        this.lightSourceThermalShutdownCounter = lightSourceThermalShutdownCounter;
    }

    public int getLightSourceTemperature() {
        return lightSourceTemperature;
    }

    public void setLightSourceTemperature(int lightSourceTemperature) {
        this.lightSourceTemperature = lightSourceTemperature;
    }

    public int getVersion207() {
        return version207;
    }

    public void setVersion207(int version207) {
        this.version207 = version207;
    }

    public int getRatedLifeOfLuminaire() {
        return ratedLifeOfLuminaire;
    }

    public void setRatedLifeOfLuminaire(int ratedLifeOfLuminaire) {
        this.ratedLifeOfLuminaire = ratedLifeOfLuminaire;
    }

    public int getGearReferenceTemperature() {
        return gearReferenceTemperature;
    }

    public void setGearReferenceTemperature(int gearReferenceTemperature) {
        this.gearReferenceTemperature = gearReferenceTemperature;
    }

    public int getRatedLightSourceStarts() {
        return ratedLightSourceStarts;
    }

    public void setRatedLightSourceStarts(int ratedLightSourceStarts) {
        this.ratedLightSourceStarts = ratedLightSourceStarts;
    }

    /**
     * May return null, since only the full constructor, setIdentifyNumber and refreshOem assign
     * this field.
     */
    public BigInteger getIdentifyNumber() {
        return identifyNumber;
    }

    public void setIdentifyNumber(BigInteger identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public boolean isNeedOem() {
        return isNeedOem;
    }

    /**
     * The new value survives a parcel round trip as the trailing byte written by writeToParcel.
     */
    public void setNeedOem(boolean needOem) {
        isNeedOem = needOem;
    }

    public boolean isExistDevice() {
        return isExistDevice;
    }

    public void setExistDevice(boolean existDevice) {
        isExistDevice = existDevice;
    }

    /**
     * Replaces the cache that getDaliTypeList returns without touching typeArray. The list is
     * stored by reference, and passing null makes the next getDaliTypeList call rebuild from
     * typeArray.
     */
    public void setDaliTypeList(List<DaliType> daliTypeList) {
        this.daliTypeList = daliTypeList;
    }

    /**
     * Returns the cached list when one exists. Otherwise it parses typeArray as a JSON integer
     * array, maps each code to a DaliType carrying its DaliBankIndex entries, and caches the
     * result. The returned list is the cached one itself, so a caller that adds or removes entries
     * changes what later calls see.
     */
    public List<DaliType> getDaliTypeList() {
        if (daliTypeList != null) {
            return daliTypeList;
        }
        // The anonymous TypeToken subclass keeps the List<Integer> element type at run time, so
        // Gson produces Integer elements rather than its default Double for untyped numbers.
        List<Integer> list = GsonUtils.fromJson(typeArray, new TypeToken<List<Integer>>() {
        }.getType());
        // Set when any parsed code is 50, so the reordering step below runs.
        boolean hasFactoryBank = false;
        // A null or empty parse leaves daliTypeList null. Nothing is cached then, so each later
        // call parses typeArray again before returning a new empty list.
        if (list != null && list.size() > 0) {
            daliTypeList = new ArrayList<>();
            for (Integer type : list) {
                List<DaliBankIndex> daliBankIndexList = new ArrayList<>();
                // Mapping: 49 gives one index (0, 201); 50 gives (0, 1); 51 gives (0, 202), (0,
                // 203) and (0, 204); 52 gives (0, 205), (0, 206) and (0, 207).
                if (type == 49) {
                    daliBankIndexList.add(new DaliBankIndex(0, 201));
                } else if (type == 50) {
                    daliBankIndexList.add(new DaliBankIndex(0, 1));
                    // Only the flag is set here. The entry is still added at its parsed position
                    // and moved to the end afterwards.
                    hasFactoryBank = true;
                } else if (type == 51) {
                    daliBankIndexList.add(new DaliBankIndex(0, 202));
                    daliBankIndexList.add(new DaliBankIndex(0, 203));
                    daliBankIndexList.add(new DaliBankIndex(0, 204));
                } else if (type == 52) {
                    daliBankIndexList.add(new DaliBankIndex(0, 205));
                    daliBankIndexList.add(new DaliBankIndex(0, 206));
                    daliBankIndexList.add(new DaliBankIndex(0, 207));
                }
                // Codes outside 49 to 52, such as 6 or 8, still get a DaliType, with an empty
                // index list, and keep their parsed position.
                daliTypeList.add(new DaliType(type, daliBankIndexList));
            }
        }

        // move the type 50 entry to the end of the list
        if (hasFactoryBank) {
            // Example: typeArray [50, 49, 51] builds [50, 49, 51]. The first 50 is removed,
            // leaving [49, 51], then a new 50 entry is appended, giving [49, 51, 50].
            for (DaliType daliType : daliTypeList) {
                // Only the first entry with bank type 50 is removed. With [50, 52, 50] the result
                // is [52, 50, 50]: the second parsed 50 stays in place ahead of the appended one.
                if (daliType.getBankType() == 50) {
                    daliTypeList.remove(daliType);
                    // Breaking right after remove stops the for-each before its iterator's next
                    // call, which can throw ConcurrentModificationException on an ArrayList
                    // changed mid-iteration.
                    break;
                }
            }

            // The appended entry is built afresh with the same single index (0, 1) rather than
            // reusing the removed object.
            List<DaliBankIndex> daliBankIndexList = new ArrayList<>();
            daliBankIndexList.add(new DaliBankIndex(0, 1));
            daliTypeList.add(new DaliType(50, daliBankIndexList));
        }
        // daliTypeList is null here only when the parse gave nothing. The fresh empty list
        // returned in that case is not cached.
        return daliTypeList == null ? new ArrayList<>() : daliTypeList;
    }

    /**
     * Reports whether any bank type other than 0x06 and 0x08 is present. It goes through
     * getDaliTypeList, so the first call may parse typeArray and fill the cache. For typeArray [6,
     * 8] it returns false, for [6, 49] true, and for an empty list false.
     */
    public boolean hasOtherBank() {
        for (DaliType daliType : getDaliTypeList()) {
            // Returns at the first match, so the order of entries does not affect the result.
            if (daliType.getBankType() != 0x06 && daliType.getBankType() != 0x08) {
                return true;
            }
        }

        return false;
    }

    /**
     * Copies the sixteen manufacturer and luminaire values, gtin through manufactureSpecific plus
     * identifyNumber, from another record into this one. Name, addresses, status values, energy
     * and diagnostic readings, both flags and id stay as they were. The argument must not be null,
     * since its getters are called directly.
     */
    public void refreshOem(DaliBank daliBank) {
        this.gtin = daliBank.getGtin();
        // Copied even when the source holds null, which clears this record's value.
        this.identifyNumber = daliBank.getIdentifyNumber();
        this.contentFormatID = daliBank.getContentFormatID();
        this.yearManufacture = daliBank.getYearManufacture();
        this.weekManufacture = daliBank.getWeekManufacture();
        this.inputPower = daliBank.getInputPower();
        this.minDimPower = daliBank.getMinDimPower();
        this.minMainsVoltage = daliBank.getMinMainsVoltage();
        this.maxMainsVoltage = daliBank.getMaxMainsVoltage();
        this.outputLumen = daliBank.getOutputLumen();
        this.cri = daliBank.getCri();
        this.cct = daliBank.getCct();
        this.lightDistributionType = daliBank.getLightDistributionType();
        this.luminaireColor = daliBank.getLuminaireColor();
        this.luminaireIdentify = daliBank.getLuminaireIdentify();
        this.manufactureSpecific = daliBank.getManufactureSpecific();
    }

    /**
     * True when either lampFailure or controlGearFailure is non-zero. For example, lampFailure 0
     * and controlGearFailure 4 gives true, while a non-zero limitError or
     * externalPowerInterruption on its own leaves it false.
     */
    public boolean hasFault() {
        return lampFailure != 0 || controlGearFailure != 0;
    }

}
