package no.nordicsemi.android.meshprovisioner.transport;

import android.content.Context;
import android.util.Log;

/**
 * Builds and sends a CTL range set message. The caller-supplied receive opcode on the message
 * names the expected reply.
 */
class LightCtlRangeSetState extends GenericMessageState implements LowerTransportLayerCallbacks {

    private static final String TAG = LightCtlRangeSetState.class.getSimpleName();

    /**
     * Constructs LightCtlRangeSetState which helps construct light ctl range set messages
     *
     * @param context        context
     * @param src            source address
     * @param dst            destination address
     * @param lightCtlRangeSet light ctl range set message
     * @param meshTransport     mesh transport for creating the mesh pdu
     * @param callbacks      internal mesh message handler callbacks
     */
    public LightCtlRangeSetState(final Context context,
                                 final int src, final int dst,
                                 final LightCtlRangeSet lightCtlRangeSet,
                                 final MeshTransport meshTransport,
                                 final InternalMeshMsgHandlerCallbacks callbacks) throws IllegalArgumentException {
        super(context, src, dst, lightCtlRangeSet, meshTransport, callbacks);
        // The access message is built here so that executeSend always has this.message.
        createAccessMessage();
    }

    @Override
    public MessageState getState() {
        return MessageState.LIGHT_CTL_RANGE_SET_STATE;
    }

    private void createAccessMessage() {
        final LightCtlRangeSet message = (LightCtlRangeSet) mMeshMessage;
        final byte[] appKey = message.getAppKey();
        final int akf = message.getAkf();
        final int aid = message.getAid();
        final int aszmic = message.getAszmic();
        final int opCode = message.getOpCode();
        final byte[] params = message.getParameters();
        // Takes the AID and the parameter bytes already fixed by LightCtlRangeSet. Changing the
        // message afterwards does not change this PDU.
        this.message = mMeshTransport.createMeshMessage(mSrc, mDst, appKey, akf, aid, aszmic, opCode, params);
        // Stores the built transport message on the mesh message.
        message.setMessage(this.message);
    }

    @Override
    public final void executeSend() {
        Log.v(TAG, "Sending light lightness set acknowledged");
        super.executeSend();

        // The sent callback fires only if at least one network PDU was produced and callbacks are
        // registered.
        if (message.getNetworkPdu().size() > 0 && mMeshStatusCallbacks != null) {
            mMeshStatusCallbacks.onMeshMessageSent(mDst, mMeshMessage);
        }
    }
}
