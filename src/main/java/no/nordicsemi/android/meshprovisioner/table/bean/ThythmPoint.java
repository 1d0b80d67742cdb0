/*
 * A Parcelable pair of two ints. writeToParcel writes time and then value, the protected
 * constructor reads them back in that order, and CREATOR calls that constructor. A point (30, 80),
 * for example, is written as the ints 30 then 80 and rebuilt as the same pair.
 */
package no.nordicsemi.android.meshprovisioner.table.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a rhythm curve: a time and the level at that time.
 */
public class ThythmPoint implements Parcelable {
    private int time;
    private int value;

    /**
     * Android looks up this public static CREATOR field to unparcel points.
     */
    public final static Creator<ThythmPoint> CREATOR = new Creator<ThythmPoint>() {
        @Override
        public ThythmPoint createFromParcel(Parcel in) {
            return new ThythmPoint(in);
        }

        @Override
        public ThythmPoint[] newArray(int size) {
            return new ThythmPoint[size];
        }
    };

    /**
     * Reads time before value, matching writeToParcel. Swapping them would exchange the two
     * values.
     */
    protected ThythmPoint(Parcel in) {
        this.time = in.readInt();
        this.value = in.readInt();
    }

    public ThythmPoint(int time, int value) {
        this.time = time;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.time);
        dest.writeInt(this.value);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
