/*
 * Decodes a received status message with opcode 0x8263 into a status code and a minimum and
 * maximum value. The constructor copies the access message's parameters and parses them right
 * away. The parsed fields can be overwritten through setters. Parcelling stores only the
 * underlying access message, and reading it back runs the constructor again so the fields are
 * re-parsed.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.SendMessageUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;

public final class LightCtlRangeStatus extends GenericStatusMessage implements Parcelable {
    private static final String TAG = LightCtlRangeStatus.class.getSimpleName();
    /**
     * Stays -1 when the payload is not exactly five bytes, marking that no status was parsed.
     */
    private int statusCode = -1;
    @Deprecated
    private int minCct;
    @Deprecated
    private int maxCct;

    private static final int OP_CODE = 0x8263;

    public LightCtlRangeStatus(final AccessMessage message) {
        super(message);
        // mParameters must be set before parsing, because parseStatusParameters reads only this
        // field.
        this.mParameters = message.getParameters();
        parseStatusParameters();
    }

    @Override
    void parseStatusParameters() {
        Log.v(TAG, "Received LightCtlRangeStatus" + MeshAddress.formatAddress(mMessage.getSrc(), true));
        final ByteBuffer buffer = ByteBuffer.wrap(mParameters).order(ByteOrder.LITTLE_ENDIAN);
        // Layout: status code (1 byte), range min (2 bytes), range max (2 bytes)
        if (buffer.limit() == 5) {
            statusCode = buffer.get(0);
            // Bytes 1 and 2 give the raw minimum and bytes 3 and 4 the raw maximum, each converted
            // through the same two helpers.
            int minCct = ByteUtil.twoByteToIntReversal(buffer.get(1), buffer.get(2));
            int maxCct = ByteUtil.twoByteToIntReversal(buffer.get(3), buffer.get(4));
            this.minCct = SendMessageUtil.getUseMaxCctFromSig(minCct);
            this.maxCct = SendMessageUtil.getUseMaxCctFromSig(maxCct);
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getMinCct() {
        return minCct;
    }

    public void setMinCct(int minCct) {
        this.minCct = minCct;
    }

    public int getMaxCct() {
        return maxCct;
    }

    public void setMaxCct(int maxCct) {
        this.maxCct = maxCct;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only the message is written, so values changed through the setters are lost; the
        // restored object carries the values parsed from the message.
        dest.writeParcelable((AccessMessage) mMessage, flags);
    }

    public static final Parcelable.Creator<LightCtlRangeStatus> CREATOR
            = new Parcelable.Creator<LightCtlRangeStatus>() {
        @Override
        public LightCtlRangeStatus createFromParcel(final Parcel in) {
            final AccessMessage message = in.readParcelable(AccessMessage.class.getClassLoader());
            return new LightCtlRangeStatus(message);
        }

        @Override
        public LightCtlRangeStatus[] newArray(final int size) {
            return new LightCtlRangeStatus[size];
        }
    };
}
