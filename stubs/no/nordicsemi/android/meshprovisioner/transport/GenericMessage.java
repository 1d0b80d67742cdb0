// Stand-in for the mesh library's GenericMessage: base of the messages sent with an application key.
package no.nordicsemi.android.meshprovisioner.transport;

public abstract class GenericMessage extends MeshMessage {

    protected final byte[] mAppKey;
    protected int mAid;

    public GenericMessage(final byte[] appKey) {
        this.mAppKey = appKey;
    }

    /**
     * Sets mAid and mParameters from the constructor arguments.
     */
    protected abstract void assembleMessageParameters();

    public byte[] getAppKey() {
        return mAppKey;
    }

    @Override
    public int getAid() {
        return mAid;
    }

    @Override
    public int getAkf() {
        return 1;
    }

    @Override
    public byte[] getParameters() {
        return mParameters;
    }

    /**
     * Transition time byte: step resolution in bits 6-7, number of steps in bits 0-5.
     */
    static byte transitionTime(final int transitionSteps, final int transitionResolution) {
        return (byte) (((transitionResolution & 0x03) << 6) | (transitionSteps & 0x3F));
    }
}
