// Stand-in for the mesh library's GenericMessageState: the state of an application-key message between src and dst.
package no.nordicsemi.android.meshprovisioner.transport;

import android.content.Context;

public abstract class GenericMessageState extends MeshMessageState {

    protected final int mSrc;

    GenericMessageState(final Context context, final int src, final int dst, final MeshMessage meshMessage,
                        final MeshTransport meshTransport, final InternalMeshMsgHandlerCallbacks callbacks) {
        super(context, meshMessage, meshTransport, callbacks);
        this.mSrc = src;
        this.mDst = dst;
    }
}
