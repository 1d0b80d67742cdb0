/*
 * Sending state for the unacknowledged Light CTL range set. The constructor packs the message's
 * app key, AID, AKF, ASZMIC, opcode and the four-byte minimum and maximum CCT parameters into a
 * mesh message through MeshTransport. executeSend sends that message and then announces the send.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.content.Context;
import android.util.Log;

class LightCtlRangeSetUnacknowledgedState extends GenericMessageState implements LowerTransportLayerCallbacks {

    private static final String TAG = LightCtlRangeSetUnacknowledgedState.class.getSimpleName();

    LightCtlRangeSetUnacknowledgedState(final Context context,
                                        final int src, final int dst,
                                        final LightCtlRangeSetUnacknowledged lightCtlRangeSetUnacknowledged,
                                        final MeshTransport meshTransport,
                                        final InternalMeshMsgHandlerCallbacks callbacks) throws IllegalArgumentException {
        super(context, src, dst, lightCtlRangeSetUnacknowledged, meshTransport, callbacks);
        // createAccessMessage runs after the superclass constructor because it reads mMeshMessage,
        // mSrc, mDst and mMeshTransport.
        createAccessMessage();
    }

    @Override
    public MessageState getState() {
        return MessageState.LIGHT_CTL_RANGE_SET_UNACKNOWLEDGED_STATE;
    }

    private void createAccessMessage() {
        final LightCtlRangeSetUnacknowledged message = (LightCtlRangeSetUnacknowledged) mMeshMessage;
        final byte[] appKey = message.getAppKey();
        final int akf = message.getAkf();
        final int aid = message.getAid();
        final int aszmic = message.getAszmic();
        final int opCode = message.getOpCode();
        final byte[] params = message.getParameters();
        this.message = mMeshTransport.createMeshMessage(mSrc, mDst, appKey, akf, aid, aszmic, opCode, params);
        // The transport message is stored both on this state and on the request; executeSend reads
        // this.message.
        message.setMessage(this.message);
    }

    @Override
    public final void executeSend() {
        Log.v(TAG, "Sending Generic Level set acknowledged ");
        super.executeSend();

        // The notification needs a non-empty network PDU list and a registered status listener;
        // otherwise the send goes unreported.
        if (message.getNetworkPdu().size() > 0 && mMeshStatusCallbacks != null) {
            mMeshStatusCallbacks.onMeshMessageSent(mDst, mMeshMessage);
        }
    }
}
