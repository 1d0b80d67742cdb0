/*
 * Decodes a Light CTL Temperature status payload received from a node into present and optional
 * target values, and makes the message Parcelable. The constructor stores the access message and
 * its parameters and parses them at once, so the getters reflect the payload as soon as the object
 * exists. Parceling writes only the access message. The creator passes it back through the same
 * constructor, so the fields are decoded again rather than copied.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

@SuppressWarnings("unused")
public class LightCTLTemperatureStatus extends GenericStatusMessage implements Parcelable {

    @SuppressWarnings("unused")
    private static final String TAG = LightCTLTemperatureStatus.class.getSimpleName();
    private static final int OP_CODE = 33382;
    private static final int LIGHT_LIGHTNESS_LINEAR_STATUS_LENGTH = 9;

    private int mPresentCct;
    private int mPresentDuv;
    /**
     * Boxed: these stay null when the payload is too short to carry target fields, and
     * mRemainingTime then stays 0.
     */
    private Integer mTargetCct;
    private Integer mTargetDuv;
    private int mRemainingTime;

    /**
     * Constructs light ctl temperature status message
     *
     * @param message access layer message containing parameters
     */
    LightCTLTemperatureStatus(final AccessMessage message) {
        super(message);
        this.mMessage = message;
        // Parameters must be set before parsing, because parseStatusParameters reads mParameters
        // and mMessage.
        mParameters = message.getParameters();
        parseStatusParameters();
    }

    /**
     * Parses the parameters
     */
    @Override
    void parseStatusParameters() {
        Log.v(TAG, "Received Light CTL Temperature Status from: " + MeshAddress.formatAddress(mMessage.getSrc(), true));
        // Little-endian order matches the payload layout, and getShort reads the first four bytes
        // as present CCT and then Duv. A payload under four bytes makes getShort throw
        // BufferUnderflowException.
        final ByteBuffer buffer = ByteBuffer.wrap(mParameters).order(ByteOrder.LITTLE_ENDIAN);
        mPresentCct = buffer.getShort();
        mPresentDuv = buffer.getShort();
        Log.v(TAG, "Present CCT: " + mPresentCct + " Duv:" + mPresentDuv);

        // The optional tail is 2+2+1 bytes after the 4 present bytes, so nine bytes in all; a
        // 4-byte payload skips this branch.
        if (buffer.limit() >= LIGHT_LIGHTNESS_LINEAR_STATUS_LENGTH) {
            mTargetCct = Integer.valueOf(buffer.getShort());
            mTargetDuv = Integer.valueOf(buffer.getShort());
            // Masking turns the signed byte into 0..255, so 0xC8 becomes 200 rather than -56.
            mRemainingTime = buffer.get() & 0xFF;
            Log.v(TAG, "Target CCT: " + mTargetCct + " Duv:" + mTargetDuv);
            Log.v(TAG, "Remaining time: " + MeshParserUtils.getRemainingTime(mRemainingTime));
        }
    }

    /**
     * Returns the present colour temperature
     */
    public int getPresentCct() {
        return mPresentCct;
    }

    /**
     * Returns the present delta UV
     */
    public int getPresentDuv() {
        return mPresentDuv;
    }

    /**
     * Returns the target colour temperature
     */
    public Integer getTargetCct() {
        return mTargetCct;
    }

    /**
     * Returns the target delta UV
     */
    public Integer getTargetDuv() {
        return mTargetDuv;
    }

    /**
     * Returns the remaining time
     */
    public int getRemainingTime() {
        return mRemainingTime;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only the raw access message is written; createFromParcel parses it again.
        dest.writeParcelable((AccessMessage) mMessage, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LightCTLTemperatureStatus> CREATOR = new Parcelable.Creator<LightCTLTemperatureStatus>() {
        @Override
        public LightCTLTemperatureStatus createFromParcel(final Parcel in) {
            final AccessMessage message = in.readParcelable(AccessMessage.class.getClassLoader());
            return new LightCTLTemperatureStatus(message);
        }

        @Override
        public LightCTLTemperatureStatus[] newArray(final int size) {
            return new LightCTLTemperatureStatus[size];
        }
    };
}
