// Stand-in for the mesh library's MeshMessageState: one message on its way out; executeSend hands its network PDUs to the handler callbacks.
package no.nordicsemi.android.meshprovisioner.transport;

import android.content.Context;

import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks;

public abstract class MeshMessageState {

    protected final Context mContext;
    protected final MeshMessage mMeshMessage;
    protected final MeshTransport mMeshTransport;
    protected final InternalMeshMsgHandlerCallbacks mInternalTransportCallbacks;
    protected MeshStatusCallbacks mMeshStatusCallbacks;
    protected int mDst;
    protected Message message;

    MeshMessageState(final Context context, final MeshMessage meshMessage, final MeshTransport meshTransport,
                     final InternalMeshMsgHandlerCallbacks callbacks) {
        this.mContext = context;
        this.mMeshMessage = meshMessage;
        this.mMeshTransport = meshTransport;
        this.mInternalTransportCallbacks = callbacks;
    }

    public abstract MessageState getState();

    public void setStatusCallbacks(final MeshStatusCallbacks callbacks) {
        this.mMeshStatusCallbacks = callbacks;
    }

    public void executeSend() {
        for (byte[] pdu : message.getNetworkPdu()) {
            mInternalTransportCallbacks.onMeshPduCreated(mDst, pdu);
        }
    }

    /**
     * Only five states here. The library's enum has many more, covering the other message types it
     * sends.
     */
    public enum MessageState {
        LIGHT_CTL_DEFAULT_SET_UNACKNOWLEDGED_STATE,
        LIGHT_CTL_RANGE_GET_STATE,
        LIGHT_CTL_RANGE_SET_STATE,
        LIGHT_CTL_RANGE_SET_UNACKNOWLEDGED_STATE,
        LIGHT_LIGHTNESS_RANGE_SET_UNACKNOWLEDGED_STATE
    }
}
