/*
 * Wraps a single element address so it can be passed as a Parcelable. The Parcel holds only that
 * one int.
 */
package no.nordicsemi.android.meshprovisioner.table.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean就是javabean的简写，其特征是有一些私有属性，有get/set方法，有构造方法。
 */
public class SigSubscriptions implements Parcelable {
    private static final long serialVersionUID = -6985103972174252387L;
    private int elementAddress;

    public final static Creator<SigSubscriptions> CREATOR = new Creator<SigSubscriptions>() {
        @Override
        public SigSubscriptions createFromParcel(Parcel in) {
            return new SigSubscriptions(in);
        }

        @Override
        public SigSubscriptions[] newArray(int size) {
            return new SigSubscriptions[size];
        }
    };

    /**
     * Reads back the single int that writeToParcel writes.
     */
    protected SigSubscriptions(Parcel in) {
        this.elementAddress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.elementAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }


    public SigSubscriptions(int elementAddress) {
        this.elementAddress = elementAddress;
    }
}
