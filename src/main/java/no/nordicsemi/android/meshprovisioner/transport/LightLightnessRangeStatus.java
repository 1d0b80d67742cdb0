/*
 * Decodes a light lightness range status from an access message; the constructor copies the
 * message's parameters and parses them at once. Parsing accepts only a 5-byte payload: a status
 * byte, then minimum and maximum as little-endian 16-bit values. Each value is converted through
 * SendMessageUtil.getUseMaxMinLightnessFromSig before it is stored. Parceling writes only the
 * access message, and CREATOR rebuilds the object by parsing again, so the derived fields are
 * recomputed rather than copied.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lanlelix.sig.util.SendMessageUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;

public final class LightLightnessRangeStatus extends GenericStatusMessage implements Parcelable {

    private static final String TAG = LightLightnessRangeStatus.class.getSimpleName();
    /**
     * Returned by getOpCode whatever opcode the wrapped access message carries.
     */
    private static final int OP_CODE = 0x8258;

    private int statusCode;
    private int minLightness;
    private int maxLightness;

    /**
     * Constructs LightLightnessRangeStatus
     *
     * @param message access message containing the status response
     */
    public LightLightnessRangeStatus(final AccessMessage message) {
        super(message);

        // Stays -1 when the payload is not 5 bytes long, with both lightness fields left at 0.
        this.statusCode = -1;

        mParameters = message.getParameters();
        parseStatusParameters();
    }

    /**
     * Parses the message parameters
     */
    @Override
    void parseStatusParameters() {
        Log.v(TAG, "Received LightLightnessRangeStatus" + MeshAddress.formatAddress(mMessage.getSrc(), true));

        // The byte order does not affect the single-byte absolute get(index) calls below; the
        // 16-bit values are assembled by hand.
        final ByteBuffer buffer = ByteBuffer.wrap(mParameters).order(ByteOrder.LITTLE_ENDIAN);

        if (buffer.limit() == 5) {
            // buffer.get returns a signed byte, so status bytes 0x80 to 0xFF become negative ints
            // here.
            statusCode = buffer.get(0);
            // Masking keeps each byte unsigned before shifting; for example bytes 0x34 then 0x12
            // give 0x1234 = 4660.
            int min = (buffer.get(1) & 0xFF) | ((buffer.get(2) & 0xFF) << 8);
            int max = (buffer.get(3) & 0xFF) | ((buffer.get(4) & 0xFF) << 8);

            min = SendMessageUtil.getUseMaxMinLightnessFromSig(min);
            // A converted minimum of 0 is raised to 1, so a parsed minimum is never 0; the maximum
            // gets no such floor.
            minLightness = min == 0 ? 1 : min;
            maxLightness = SendMessageUtil.getUseMaxMinLightnessFromSig(max);
        }

    }

    /**
     * Returns the status code
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the status code
     *
     * @param statusCode status code
     */
    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns the min lightness range
     */
    public int getMinLightness() {
        return minLightness;
    }

    /**
     * Return the max lightness range
     */
    public int getMaxLightness() {
        return maxLightness;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only the access message is written, so a value set with setStatusCode is replaced by the
        // re-parsed one after a round trip.
        dest.writeParcelable((AccessMessage) mMessage, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightLightnessRangeStatus> CREATOR = new Creator<LightLightnessRangeStatus>() {
        @Override
        public LightLightnessRangeStatus createFromParcel(final Parcel in) {
            final AccessMessage message = in.readParcelable(AccessMessage.class.getClassLoader());
            return new LightLightnessRangeStatus(message);
        }

        @Override
        public LightLightnessRangeStatus[] newArray(final int size) {
            return new LightLightnessRangeStatus[size];
        }
    };

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
