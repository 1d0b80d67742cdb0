/*
 * Holds one light element's target state inside a scene: id, name, lightness, CCT and on/off, plus
 * optional DUV and red, green, blue and white values. It moves between components as a Parcelable.
 * Writing replaces null optional values with defaults, so after a round trip through a Parcel they
 * come back as numbers, not null.
 */
package no.nordicsemi.android.meshprovisioner.table.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean就是javabean的简写，其特征是有一些私有属性，有get/set方法，有构造方法。
 */
public class SceneLightElement implements Parcelable {
    private static final long serialVersionUID = -475579654754803697L;

    private int elementId;//id
    /**
     * Defaults to empty, so constructors that take no name leave it as "" rather than null.
     */
    private String elementName = "";
    private int lightness;
    private int cct;
    private int onOff;
    /**
     * Boxed so that null can mean "not given"; the five-argument-plus-name constructor leaves all
     * five of these null.
     */
    private Integer duv;
    private Integer red;
    private Integer green;
    private Integer blue;
    private Integer white;

    public final static Creator<SceneLightElement> CREATOR = new Creator<SceneLightElement>() {
        @Override
        public SceneLightElement createFromParcel(Parcel in) {
            return new SceneLightElement(in);
        }

        @Override
        public SceneLightElement[] newArray(int size) {
            return new SceneLightElement[size];
        }
    };

    /**
     * Takes no name, so elementName keeps its "" default.
     */
    public SceneLightElement(int elementId, int lightness, int cct, int onOff, int duv, int red, int green, int blue, int white) {
        this.elementId = elementId;
        this.lightness = lightness;
        this.cct = cct;
        this.onOff = onOff;
        this.duv = duv;

        this.red = red;
        this.green = green;
        this.blue = blue;
        this.white = white;
    }

    /**
     * Reads in the same order writeToParcel writes, with the name in fifth place. Optional values
     * are read as plain ints, so they are never null after a round trip.
     */
    protected SceneLightElement(Parcel in) {
        this.elementId = in.readInt();
        this.lightness = in.readInt();
        this.cct = in.readInt();
        this.onOff = in.readInt();
        this.elementName = in.readString();
        this.duv = in.readInt();
        this.red = in.readInt();
        this.green = in.readInt();
        this.blue = in.readInt();
        this.white = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.elementId);
        dest.writeInt(this.lightness);
        dest.writeInt(this.cct);
        dest.writeInt(this.onOff);
        dest.writeString(this.elementName);
        // A null duv is written as 0 and a null colour as 0xFFFFFFFF (int -1), which is the value
        // the reader then returns for it.
        dest.writeInt(this.duv != null ? this.duv : 0x00000000);
        dest.writeInt(this.red != null ? this.red : 0xFFFFFFFF);
        dest.writeInt(this.green != null ? this.green : 0xFFFFFFFF);
        dest.writeInt(this.blue != null ? this.blue : 0xFFFFFFFF);
        dest.writeInt(this.white != null ? this.white : 0xFFFFFFFF);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getDuv() {
        return duv;
    }

    public void setDuv(Integer duv) {
        this.duv = duv;
    }

    public Integer getRed() {
        return red;
    }

    public void setRed(Integer red) {
        this.red = red;
    }

    public Integer getGreen() {
        return green;
    }

    public void setGreen(Integer green) {
        this.green = green;
    }

    public Integer getBlue() {
        return blue;
    }

    public void setBlue(Integer blue) {
        this.blue = blue;
    }

    public Integer getWhite() {
        return white;
    }

    public void setWhite(Integer white) {
        this.white = white;
    }

    /**
     * DUV and the colour channels stay null here, and writing turns them into 0 and -1.
     */
    public SceneLightElement(int elementId, int lightness, int cct, int onOff, String elementName) {
        this.elementId = elementId;
        this.lightness = lightness;
        this.cct = cct;
        this.onOff = onOff;
        this.elementName = elementName;
    }

    public SceneLightElement(int elementId, int lightness, int cct, int onOff, String elementName, int duv, int red, int green, int blue, int white) {
        this.elementId = elementId;
        this.lightness = lightness;
        this.cct = cct;
        this.onOff = onOff;
        this.elementName = elementName;
        this.duv = duv;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.white = white;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public int getElementId() {
        return elementId;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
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

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }
}
