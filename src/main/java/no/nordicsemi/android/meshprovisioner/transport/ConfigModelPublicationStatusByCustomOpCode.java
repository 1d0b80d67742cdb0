/*
 * Decodes a model publication status reply from an access message into a status code, element
 * address and model identifier. The constructor stores the message parameters and parses them at
 * once. Parcelling writes only the access message, and reading it back runs the same constructor,
 * so fields are rebuilt by parsing again.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.util.ByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

/**
 * Used to report the message publication state of a model within a node.
 */
public class ConfigModelPublicationStatusByCustomOpCode extends ConfigStatusMessage implements Parcelable {

    private static final int OP_CODE = 0x8019;

    private int mElementAddress;
    private int mModelIdentifier;

    /**
     * Constructs Config Model Publication Status
     *
     * @param message access message containing the parameters
     */
    public ConfigModelPublicationStatusByCustomOpCode(final AccessMessage message) {
        super(message);
        // The parameters must be set before parsing, because parseStatusParameters reads only
        // mParameters.
        this.mParameters = message.getParameters();
        parseStatusParameters();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Setter changes to the address or model identifier are not written here, so they are lost
        // after a parcel round trip.
        dest.writeParcelable((AccessMessage) mMessage, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfigModelPublicationStatusByCustomOpCode> CREATOR = new Creator<ConfigModelPublicationStatusByCustomOpCode>() {
        @Override
        public ConfigModelPublicationStatusByCustomOpCode createFromParcel(Parcel in) {
            // Reading must match writeToParcel, which writes a single AccessMessage.
            final AccessMessage message = (AccessMessage) in.readParcelable(AccessMessage.class.getClassLoader());
            return new ConfigModelPublicationStatusByCustomOpCode(message);
        }

        @Override
        public ConfigModelPublicationStatusByCustomOpCode[] newArray(int size) {
            return new ConfigModelPublicationStatusByCustomOpCode[size];
        }
    };

    @Override
    void parseStatusParameters() {
        // With fewer than five bytes, parsing stops and the address and model identifier stay 0.
        if (mParameters == null || mParameters.length < 5)
            return;
        mStatusCode = mParameters[0];
        mStatusCodeName = getStatusCodeName(mStatusCode);
        mElementAddress = ByteUtil.twoByteToIntReversal(mParameters[1], mParameters[2]);
        // Five or six bytes give a two-byte identifier from bytes 3 and 4. Seven or more give a
        // four-byte one, and any bytes after index 6 are ignored.
        if (mParameters.length < 7)
            mModelIdentifier = MeshParserUtils.unsignedBytesToInt(mParameters[3], mParameters[4]);
        else {
            // Bytes 3 to 6 are read big-endian, so 00 01 02 03 gives 0x00010203.
            mModelIdentifier = ByteBuffer.wrap(new byte[]{mParameters[3], mParameters[4], mParameters[5],
                    mParameters[6]}).order(ByteOrder.BIG_ENDIAN).getInt();
        }
    }

    public boolean isSuccessful() {
        // Only status code 0 counts as success.
        return mStatusCode == 0;
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public void setElementAddress(final int elementAddress) {
        this.mElementAddress = elementAddress;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    public void setModelIdentifier(final int modelIdentifier) {
        this.mModelIdentifier = modelIdentifier;
    }
}
