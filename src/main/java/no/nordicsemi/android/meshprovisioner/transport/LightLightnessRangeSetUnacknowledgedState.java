/*
 * Builds the encrypted access message for a light lightness range set unacknowledged request as
 * soon as the state is constructed, using the message's key, akf, aid, aszmic, opcode and
 * parameters. It stores the result both on this state and back on the mesh message. executeSend
 * hands the actual sending to the superclass, then reports the message as sent through the status
 * callbacks.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.content.Context;
import android.util.Log;

/**
 * The state class for sending a light lightness range set unacknowledged message
 */
class LightLightnessRangeSetUnacknowledgedState extends GenericMessageState implements LowerTransportLayerCallbacks {

    private static final String TAG = LightLightnessRangeSetUnacknowledgedState.class.getSimpleName();

    /**
     * Constructs the light lightness range set unacknowledged state
     */
    LightLightnessRangeSetUnacknowledgedState(final Context context,
                                              final int src, final int dst,
                                              final LightLightnessRangeSetUnacknowledged lightLevelSet,
                                              final MeshTransport meshTransport,
                                              final InternalMeshMsgHandlerCallbacks callbacks) throws IllegalArgumentException {
        super(context, src, dst, lightLevelSet, meshTransport, callbacks);
        // Runs after super(...) so that mMeshMessage, mSrc, mDst and mMeshTransport are already
        // set; it leaves message ready before executeSend can read it.
        createAccessMessage();
    }

    @Override
    public MessageState getState() {
        return MessageState.LIGHT_LIGHTNESS_RANGE_SET_UNACKNOWLEDGED_STATE;
    }

    private void createAccessMessage() {
        final LightLightnessRangeSetUnacknowledged meshMessage = (LightLightnessRangeSetUnacknowledged) mMeshMessage;
        final byte[] parameters = meshMessage.getParameters();
        final int opCode = meshMessage.getOpCode();
        final int akf = meshMessage.getAkf();
        final int aid = meshMessage.getAid();
        final int aszmic = meshMessage.getAszmic();
        final byte[] applicationKey = meshMessage.getAppKey();

        message = mMeshTransport.createMeshMessage(mSrc, mDst, applicationKey, akf, aid, aszmic, opCode, parameters);
        // Writes the same instance back so callers using getMessage() on the mesh message see what
        // this state sends.
        meshMessage.setMessage(message);
    }

    /**
     * Executes this state to send the light lightness range set message
     */
    @Override
    public final void executeSend() {
        Log.v(TAG, "Sending Generic Level set acknowledged ");
        super.executeSend();
        // The sent callback fires only when the superclass send left at least one network PDU; an
        // empty PDU collection skips it.
        if (message.getNetworkPdu().size() > 0) {
            // Status callbacks are optional, so a null listener just suppresses the notification.
            if (mMeshStatusCallbacks != null) {
                mMeshStatusCallbacks.onMeshMessageSent(mDst, mMeshMessage);
            }
        }
    }
}
