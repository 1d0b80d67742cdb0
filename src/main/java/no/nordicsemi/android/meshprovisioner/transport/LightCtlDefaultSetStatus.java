/*
 * Decodes a Light CTL default status reply into lightness and colour temperature and makes it
 * Parcelable. Parsing runs in the constructor once the parameters are taken from the access
 * message. Parceling writes only that access message, and the creator passes it back through the
 * constructor, so the values are decoded again.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;

public final class LightCtlDefaultSetStatus extends GenericStatusMessage implements Parcelable {

    private static final String TAG = LightCtlDefaultSetStatus.class.getSimpleName();
    private static final int OP_CODE = 33384;
    /**
     * Both fields stay zero until a payload of four or more bytes is parsed.
     */
    private int Lightness;
    private int cct;

    /**
     * Constructs light ctl default status message
     *
     * @param message access layer message containing parameters
     */
    public LightCtlDefaultSetStatus(final AccessMessage message) {
        super(message);
        mParameters = message.getParameters();
        parseStatusParameters();
    }

    /**
     * Parses the parameters
     */
    @Override
    void parseStatusParameters() {
        Log.v(TAG, "Received GenericOnPowerUpSetStatus" + MeshAddress.formatAddress(mMessage.getSrc(), true));
        final ByteBuffer buffer = ByteBuffer.wrap(mParameters).order(ByteOrder.LITTLE_ENDIAN);
        // At least four bytes are needed for the two shorts; with fewer, both fields stay 0 and no
        // exception is thrown.
        if (buffer.limit() > 3) {
            // Absolute little-endian reads at offsets 0 and 2 leave the buffer position unchanged,
            // and any bytes past offset 3 are ignored.
            Lightness = buffer.getShort(0);
            cct = buffer.getShort(2);
        }
    }

    /**
     * Returns the Lightness state
     *
     * @return Lightness
     */
    public int getLightness() {
        return Lightness;
    }

    /**
     * Returns the colour temperature state
     *
     * @return cct
     */
    public int getCct() {
        return cct;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable((AccessMessage) mMessage, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LightCtlDefaultSetStatus> CREATOR = new Parcelable.Creator<LightCtlDefaultSetStatus>() {
        @Override
        public LightCtlDefaultSetStatus createFromParcel(final Parcel in) {
            final AccessMessage message = in.readParcelable(AccessMessage.class.getClassLoader());
            return new LightCtlDefaultSetStatus(message);
        }

        @Override
        public LightCtlDefaultSetStatus[] newArray(final int size) {
            return new LightCtlDefaultSetStatus[size];
        }
    };
}
