// Stand-in for the mesh library's AccessMessage: a Message with its access-layer PDU (opcode bytes followed by the parameters).
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;

public class AccessMessage extends Message {

    private byte[] accessPdu;

    public AccessMessage() {
    }

    protected AccessMessage(final Parcel in) {
        super(in);
        accessPdu = in.createByteArray();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByteArray(accessPdu);
    }

    public static final Creator<AccessMessage> CREATOR = new Creator<AccessMessage>() {
        @Override
        public AccessMessage createFromParcel(final Parcel in) {
            return new AccessMessage(in);
        }

        @Override
        public AccessMessage[] newArray(final int size) {
            return new AccessMessage[size];
        }
    };

    public byte[] getAccessPdu() {
        return accessPdu;
    }

    public void setAccessPdu(final byte[] accessPdu) {
        this.accessPdu = accessPdu;
    }
}
