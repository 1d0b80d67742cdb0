/*
 * Base parcelable mesh message holding raw parameters, a wrapped Message with opcode, source and
 * destination, an expected receive opcode, and bookkeeping values. The bookkeeping covers a
 * success send count, uncaist, oneKeyType, and success and failure texts loaded from app
 * resources. Send states read getParameters, getAid, getAkf, getAszmic and getOpCode to build the
 * transport message, then store it with setMessage. Here getParameters, getAid and getAkf return
 * an empty array and 0, and subclasses can override them. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.R;

/**
 * This class represents the base mesh message
 */
public class MeshMessage implements Parcelable {

    // ASZMIC value, never changed by this class
    private int mAszmic = 0;

    public byte [] mParameters;
    public Message mMessage;
    public byte [] backParameters;

    public MeshMessage() {

    }

    /**
     * Builds the wrapped Message directly from opcode, parameters and addresses, without key, akf
     * or aid; aszmic stays 0.
     */
    public MeshMessage(byte[] parameters,int opcode,int src,int dst){
        mParameters = parameters;
        opCode = opcode;
        // The no-argument constructor leaves mMessage null, so getSrc and getDst throw
        // NullPointerException until setMessage is called.
        mMessage = new Message();
        mMessage.setOpCode(opCode);
        mMessage.setParameters(parameters);
        mMessage.setSrc(src);
        mMessage.setDst(dst);
    }

    /**
     * Constructs MeshMessage
     */
    protected MeshMessage(final Parcel in) {
        // Must mirror writeToParcel field for field; adding a field means inserting its read and
        // write at the same position in both.
        mAszmic = in.readInt();
        mMessage = in.readParcelable(Message.class.getClassLoader());
        mParameters = in.createByteArray();
        backParameters = in.createByteArray();
        opCode = in.readInt();
        receiveOpCode = in.readInt();
        successSendNum = in.readInt();
        uncaist = in.readInt();
        oneKeyType = in.readInt();
        messageSuccessStr = in.readString();
        messageFailStr = in.readString();
    }

    /**
     * Parcelling part
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(mAszmic);
        dest.writeParcelable(mMessage, flags);
        dest.writeByteArray(mParameters);
        dest.writeByteArray(backParameters);
        dest.writeInt(opCode);
        dest.writeInt(receiveOpCode);
        dest.writeInt(successSendNum);
        dest.writeInt(uncaist);
        dest.writeInt(oneKeyType);
        dest.writeString(messageSuccessStr);
        dest.writeString(messageFailStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the op code
     */
    public int getOpCode() {
        return this.opCode;
    }

    /**
     * Returns the parameters
     */
    byte[] getParameters() {
        // Returns an empty array, not mParameters; getmParameters returns the stored field.
        return new byte[0];
    }

    /**
     * Returns the application key identifier
     */
    int getAid() {
        return 0;
    }

    /**
     * Returns the akf value
     */
    public int getAkf() {
        return 0;
    }

    /**
     * Returns the aszmic value
     */
    public final int getAszmic() {
        return mAszmic;
    }

    /**
     * Returns the message
     */
    public Message getMessage() {
        return mMessage;
    }

    /**
     * Sets the message
     *
     * @param message message
     */
    void setMessage(final Message message) {
        this.mMessage = message;
    }

    /**
     * Returns the source address of the message
     */
    public int getSrc() {
        return mMessage.getSrc();
    }

    /**
     * Returns the destination address of the message
     */
    public int getDst() {
        return mMessage.getDst();
    }

    /**
     * -1 marks both opcode fields as unset.
     */
    protected int opCode = -1;

    protected int receiveOpCode = -1;



    private int successSendNum = -1;

    private int uncaist = 0;

    private int oneKeyType = -1;

    public int getReceiveOpCode() {
        return receiveOpCode;
    }

    public int getSuccessSendNum() {
        return successSendNum;
    }

    public void setSuccessSendNum(int successSendNum) {
        this.successSendNum = successSendNum;
    }

    public int getUncaist() {
        return uncaist;
    }

    /**
     * Returns this so setUncaist can be chained with the other fluent setters.
     */
    public MeshMessage setUncaist(int uncaist) {
        this.uncaist = uncaist;
        return this;
    }

    public int getOneKeyType() {
        return oneKeyType;
    }

    public void setOneKeyType(int oneKeyType) {
        this.oneKeyType = oneKeyType;
    }

    public byte[] getmParameters() {
        return mParameters;
    }

    /**
     * Field initializers run in every constructor, including the parcel one, so
     * MyApplication.getInstance() must be available whenever any MeshMessage is created.
     */
    private String messageSuccessStr =  MyApplication.getInstance().getString(R.string.HY_Initing);
    private String messageFailStr = MyApplication.getInstance().getString(R.string.HY_SyncFail);

    public String getMessageSuccessStr() {
        return messageSuccessStr;
    }

    public MeshMessage setMessageSuccessStr(String messageSuccessStr) {
        this.messageSuccessStr = messageSuccessStr;
        return this;
    }

    public String getMessageFailStr() {
        return messageFailStr;
    }

    public MeshMessage setMessageFailStr(String messageFailStr) {
        this.messageFailStr = messageFailStr;
        return this;
    }

    public static final Creator<MeshMessage> CREATOR = new Creator<MeshMessage>() {
        @Override
        public MeshMessage createFromParcel(final Parcel in) {
            // Always rebuilds a plain MeshMessage, so a parcelled subclass comes back as the base
            // type through this creator.
            return new MeshMessage(in);
        }

        @Override
        public MeshMessage[] newArray(final int size) {
            return new MeshMessage[size];
        }
    };
}
