/*
 * Sending state for a LightCtlRangeGet request. Construction builds the transport-level mesh
 * message from the request's app key, AID, opcode and any parameters. executeSend passes the
 * message to the superclass before notifying listeners.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.content.Context;
import android.util.Log;

public class LightCtlRangeGetState extends GenericMessageState {
    private static final String TAG = LightCtlRangeGetState.class.getSimpleName();

    LightCtlRangeGetState(final Context context,
                          final int src, final int dst,
                          final LightCtlRangeGet meshMessage,
                          final MeshTransport meshTransport,
                          final InternalMeshMsgHandlerCallbacks callbacks) throws IllegalArgumentException {
        super(context, src, dst, meshMessage, meshTransport, callbacks);
        // createAccessMessage runs after the superclass constructor because it reads mMeshMessage,
        // mSrc, mDst and mMeshTransport.
        createAccessMessage();
    }

    @Override
    public MessageState getState() {
        return MessageState.LIGHT_CTL_RANGE_GET_STATE;
    }

    private void createAccessMessage() {
        final LightCtlRangeGet message = (LightCtlRangeGet) mMeshMessage;
        final byte[] appKey = message.getAppKey();
        final int akf = message.getAkf();
        final int aid = message.getAid();
        final int aszmic = message.getAszmic();
        final int opCode = message.getOpCode();
        // These parameters are the single zero byte when the request was built with isNCS,
        // otherwise whatever the request holds.
        final byte[] params = message.getParameters();
        this.message = mMeshTransport.createMeshMessage(mSrc, mDst, appKey, akf, aid, aszmic, opCode, params);
        message.setMessage(this.message);
    }

    @Override
    public void executeSend() {
        Log.v(TAG, "Sending Light lightCtlRangeGet get");
        super.executeSend();

        // No sent event is raised when no network PDU was produced or no status callbacks are set.
        if (message.getNetworkPdu().size() > 0 && mMeshStatusCallbacks != null) {
            mMeshStatusCallbacks.onMeshMessageSent(mDst, mMeshMessage);
        }
    }
}
