// Stand-in for the mesh library's Message: the addressing, opcode and parameters of one mesh message and the network PDUs built for it.
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Message implements Parcelable {

    protected int src;
    protected int dst;
    protected int ttl;
    protected int sequenceNumber;
    protected int akf;
    protected int aid;
    protected int aszmic;
    protected int opCode;
    protected byte[] parameters;
    protected byte[] key;
    /**
     * A List in this stub. The library keeps a message's network PDUs in a SparseArray keyed by
     * segment index, which cannot be walked with a for-each loop as executeSend does here.
     */
    protected final List<byte[]> networkPdu = new ArrayList<>();

    public Message() {
    }

    protected Message(final Parcel in) {
        src = in.readInt();
        dst = in.readInt();
        ttl = in.readInt();
        sequenceNumber = in.readInt();
        akf = in.readInt();
        aid = in.readInt();
        aszmic = in.readInt();
        opCode = in.readInt();
        parameters = in.createByteArray();
        key = in.createByteArray();
        final int count = in.readInt();
        for (int i = 0; i < count; i++) networkPdu.add(in.createByteArray());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(src);
        dest.writeInt(dst);
        dest.writeInt(ttl);
        dest.writeInt(sequenceNumber);
        dest.writeInt(akf);
        dest.writeInt(aid);
        dest.writeInt(aszmic);
        dest.writeInt(opCode);
        dest.writeByteArray(parameters);
        dest.writeByteArray(key);
        dest.writeInt(networkPdu.size());
        for (byte[] pdu : networkPdu) dest.writeByteArray(pdu);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(final Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(final int size) {
            return new Message[size];
        }
    };

    public int getSrc() {
        return src;
    }

    public void setSrc(final int src) {
        this.src = src;
    }

    public int getDst() {
        return dst;
    }

    public void setDst(final int dst) {
        this.dst = dst;
    }

    public int getTtl() {
        return ttl;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public int getAkf() {
        return akf;
    }

    public int getAid() {
        return aid;
    }

    public int getAszmic() {
        return aszmic;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(final int opCode) {
        this.opCode = opCode;
    }

    public byte[] getParameters() {
        return parameters;
    }

    public void setParameters(final byte[] parameters) {
        this.parameters = parameters;
    }

    public byte[] getKey() {
        return key;
    }

    public List<byte[]> getNetworkPdu() {
        return networkPdu;
    }
}
