/*
 * Base for decoded mesh replies. The constructor copies source, destination, opcode and payload
 * from the wrapped message's inner message, and records the current network's nid. Subclasses call
 * parseStatusParameters from their own constructors to turn the payload into typed fields.
 * Parcelable support carries only these base fields. CREATOR always rebuilds a plain
 * BaseReceiveMessage, so subclass types and their parsed fields are not restored after a parcel
 * round trip.
 */
package com.lanlelix.sig.gateway.receive;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.AppGlobalData;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class BaseReceiveMessage implements Parcelable {
    private int nid = 0;
    /**
     * Stays empty unless setCmdStrId is called. It is written to and read from the parcel with the
     * other fields.
     */
    private String cmdStrId = "";
    private int src;
    private int dst;
    private int opCode;
    private byte[] parameters;
    private MeshMessage meshMessage;

    /**
     * A null meshMessage throws NullPointerException here. nid stays 0 when no current network is
     * set.
     */
    public BaseReceiveMessage(MeshMessage meshMessage) {
        this.meshMessage = meshMessage;
        this.src = meshMessage.mMessage.getSrc();
        this.dst = meshMessage.mMessage.getDst();
        this.opCode = meshMessage.mMessage.getOpCode();
        this.parameters = meshMessage.mMessage.getParameters();
        if(AppGlobalData.getCurrentSigNetwork() != null){
            nid= AppGlobalData.getCurrentSigNetwork().getNid();
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other misaligns every later field.
     */
    protected BaseReceiveMessage(Parcel in) {
        src = in.readInt();
        dst = in.readInt();
        opCode = in.readInt();
        parameters = in.createByteArray();
        meshMessage = in.readParcelable(MeshMessage.class.getClassLoader());
        nid = in.readInt();
        cmdStrId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(src);
        dest.writeInt(dst);
        dest.writeInt(opCode);
        dest.writeByteArray(parameters);
        dest.writeParcelable(meshMessage, flags);
        dest.writeInt(nid);
        dest.writeString(cmdStrId);
    }

    /**
     * createFromParcel builds the base type, not the subclass that was written.
     */
    public static final Creator<BaseReceiveMessage> CREATOR = new Creator<BaseReceiveMessage>() {
        @Override
        public BaseReceiveMessage createFromParcel(Parcel in) {
            return new BaseReceiveMessage(in);
        }

        @Override
        public BaseReceiveMessage[] newArray(int size) {
            return new BaseReceiveMessage[size];
        }
    };

    public String getCmdStrId() {
        return cmdStrId;
    }
    public void setCmdStrId(String cmdStrId) {
        this.cmdStrId = cmdStrId;
    }
    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public int getDst() {
        return dst;
    }

    public void setDst(int dst) {
        this.dst = dst;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    /**
     * Replaces a null payload with an empty array on first access, so subclasses can test its
     * length without a null check.
     */
    public byte[] getParameters() {
        if(parameters==null){
            parameters = new byte[0];
        }
        return parameters;
    }

    public void setParameters(byte[] parameters) {
        this.parameters = parameters;
    }

    public MeshMessage getMeshMessage() {
        return meshMessage;
    }

    public void setMeshMessage(MeshMessage meshMessage) {
        this.meshMessage = meshMessage;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    /**
     * 参数分析
     */
    public void parseStatusParameters() {
        //子类实现
    }
}
