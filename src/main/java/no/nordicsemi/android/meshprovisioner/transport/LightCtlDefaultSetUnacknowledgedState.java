/*
 * Wraps a LightCtlDefaultSetUnacknowledged message in a sendable state. The constructor turns the
 * message's app key, AID, AKF, ASZMIC, opcode and parameters into a transport-level mesh message.
 * executeSend hands it down and then reports the send. No reply is expected, so the sent
 * notification is the only callback this class itself raises.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.content.Context;
import android.util.Log;

class LightCtlDefaultSetUnacknowledgedState extends GenericMessageState implements LowerTransportLayerCallbacks {

    private static final String TAG = LightCtlDefaultSetUnacknowledgedState.class.getSimpleName();

    LightCtlDefaultSetUnacknowledgedState(final Context context,
                                          final int src, final int dst,
                                          final LightCtlDefaultSetUnacknowledged LightCtlDefaultSetUnacknowledged,
                                          final MeshTransport meshTransport,
                                          final InternalMeshMsgHandlerCallbacks callbacks) throws IllegalArgumentException {
        super(context, src, dst, LightCtlDefaultSetUnacknowledged, meshTransport, callbacks);
        createAccessMessage();
    }

    @Override
    public MeshMessageState.MessageState getState() {
        return MeshMessageState.MessageState.LIGHT_CTL_DEFAULT_SET_UNACKNOWLEDGED_STATE;
    }

    private void createAccessMessage() {
        final LightCtlDefaultSetUnacknowledged message = (LightCtlDefaultSetUnacknowledged) mMeshMessage;
        final byte[] appKey = message.getAppKey();
        final int akf = message.getAkf();
        final int aid = message.getAid();
        final int aszmic = message.getAszmic();
        final int opCode = message.getOpCode();
        final byte[] params = message.getParameters();
        // The created message is kept both here, where executeSend reads it, and on the message
        // object through setMessage.
        this.message = mMeshTransport.createMeshMessage(mSrc, mDst, appKey, akf, aid, aszmic, opCode, params);
        message.setMessage(this.message);
    }

    @Override
    public final void executeSend() {
        Log.v(TAG, "Sending Generic Level set acknowledged ");
        super.executeSend();

        // The sent callback fires only when at least one network PDU was produced and a status
        // listener is registered.
        if (message.getNetworkPdu().size() > 0 && mMeshStatusCallbacks != null) {
            mMeshStatusCallbacks.onMeshMessageSent(mDst, mMeshMessage);
        }
    }
}
