package no.nordicsemi.android.meshprovisioner;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.util.ByteUtil;

import java.nio.ByteBuffer;
import java.util.Calendar;

import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

/**
 * Network Beacon object class that holds beacon information like beacon type, flags, network id, iv
 * index and authentication value.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SecureNetworkBeacon extends MeshBeacon {

    /**
     * Length of the secure network beacon data
     */
    public static final int BEACON_DATA_LENGTH = 23;

    private final byte[] networkId = new byte[8];
    private final byte[] authenticationValue = new byte[8];

    private final int flags;
    private boolean isKeyRefreshActive;
    private final IvIndex ivIndex;


    /**
     * Construct deserialized network beacon data
     */
    public SecureNetworkBeacon(final byte[] beaconData) {
        super(beaconData);

        // Fields are read with absolute get(index), so beaconData must hold at least 23 bytes
        // (BEACON_DATA_LENGTH) or an IndexOutOfBoundsException is thrown.
        final ByteBuffer mByteBuffer = ByteBuffer.wrap(beaconData);

        // The flags byte is sign-extended into an int, so 0x80 reads as negative; only bits 0 and
        // 1 are tested below.
        flags = mByteBuffer.get(2);

        // Bit 0 is Key Refresh and bit 1 is IV Update, so flags 0x03 sets both.
        isKeyRefreshActive = (flags & 0b1) == 1;

        final boolean isIvUpdateActive = (flags & 0b10) >> 1 == 1;

        // Layout after the flags: bytes 3-10 network ID, 11-14 IV index, 15-22 authentication
        // value.
        networkId[0] = mByteBuffer.get(3);
        networkId[1] = mByteBuffer.get(4);
        networkId[2] = mByteBuffer.get(5);
        networkId[3] = mByteBuffer.get(6);
        networkId[4] = mByteBuffer.get(7);
        networkId[5] = mByteBuffer.get(8);
        networkId[6] = mByteBuffer.get(9);
        networkId[7] = mByteBuffer.get(10);

        int mIvIndex = (int) ByteUtil.fourByteToIntReversal(mByteBuffer.get(14), mByteBuffer.get(13), mByteBuffer.get(12), mByteBuffer.get(11));

        // The timestamp is the moment of parsing, not one carried in the beacon.
        ivIndex = new IvIndex(mIvIndex, isIvUpdateActive, Calendar.getInstance());

        authenticationValue[0] = mByteBuffer.get(15);
        authenticationValue[1] = mByteBuffer.get(16);
        authenticationValue[2] = mByteBuffer.get(17);
        authenticationValue[3] = mByteBuffer.get(18);
        authenticationValue[4] = mByteBuffer.get(19);
        authenticationValue[5] = mByteBuffer.get(20);
        authenticationValue[6] = mByteBuffer.get(21);
        authenticationValue[7] = mByteBuffer.get(22);
    }

    @Override
    public String toString() {
        return "SecureNetworkBeacon { KeyRefreshActive: " + isKeyRefreshActive + ", IV Index: " + ivIndex + ", Authentication Value: " + MeshParserUtils.bytesToHex(authenticationValue, true) + "}";
    }

    @Override
    public int getBeaconType() {
        return beaconType;
    }

    /**
     * Returns Key Refresh and IV Update States
     *
     * @return flags
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Returns Key Refresh state
     *
     * @return key refresh state
     */
    public boolean isKeyRefreshActive() {
        return isKeyRefreshActive;
    }

    /**
     * Returns Network ID that identifies a unique combination of NetKey and value of the IV Index
     *
     * @return network id
     */
    public byte[] getNetworkId() {
        // Returns the internal array, so changes by the caller alter this beacon.
        return networkId;
    }

    /**
     * Returns IV Index state
     *
     * @return IV index state values
     */
    public IvIndex getIvIndex() {
        return ivIndex;
    }

    /**
     * Returns a 64-bit authentication value
     *
     * @return authentication value
     */
    public byte[] getAuthenticationValue() {
        return authenticationValue;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SecureNetworkBeacon> CREATOR = new Parcelable.Creator<SecureNetworkBeacon>() {
        @Override
        public SecureNetworkBeacon createFromParcel(Parcel source) {
            // Only the raw bytes travel in the parcel, so the rebuilt IvIndex gets a new
            // timestamp.
            return new SecureNetworkBeacon(source.createByteArray());
        }

        @Override
        public SecureNetworkBeacon[] newArray(int size) {
            return new SecureNetworkBeacon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(beaconData);
    }

    /**
     * Compares the beacons and returns true if the current beacon can be overwritten or false if it cannot be overwritten
     *
     * @param securedNetworkBeacon beacon to compare
     * @param updatedAt            timestamp when the iv index was last updated
     * @param transitioningToNormal boolean indicating if iv index recovery is active
     * @param isTestMode           indicates if test mode is enabled
     * @param isIvRecoveryOver42Allowed indicates if iv recover over 42 is allowed
     * @return true if the beacons can be overriden or false if it cannot be overwritten
     */
    protected boolean canOverwrite(final IvIndex securedNetworkBeacon, final Calendar updatedAt,
                                   final boolean transitioningToNormal, final boolean isTestMode,
                                   final boolean isIvRecoveryOver42Allowed) {
        //2. If the local IV Index is less than the received IV Index
        return ((this.ivIndex.getIvIndex() > securedNetworkBeacon.getIvIndex() && (isIvRecoveryOver42Allowed ||this.ivIndex.getIvIndex() <= securedNetworkBeacon.getIvIndex() + 42))
                //3. If the local IV Index is same as the received IV Index
                || (this.ivIndex.getIvIndex() == securedNetworkBeacon.getIvIndex()
                    //4. If the received IVUpdate = True and local is False
                    && ((securedNetworkBeacon.isIvUpdateActive() || !this.ivIndex.isIvUpdateActive()))))

                //1. Check if the minimum time requirement has been fulfilled from the times stored
                // taking into account the iv index recovery state or if the mesh is in test mode
                && (isMinimumTimeRequirementCompleted(securedNetworkBeacon, updatedAt, transitioningToNormal, isTestMode));
    }

    // Returns true once enough whole hours have passed since updatedAt for the IV index step
    // between the two beacons.
    private boolean isMinimumTimeRequirementCompleted(final IvIndex securedNetworkBeacon,
                                                      final Calendar updatedAt,
                                                      final boolean transitioningToNormal,
                                                      final boolean isTestMode) {
        // Each IV index step counts as two states, e.g. local 5 and received 3 gives 4.
        final int ivIndexDiff = (this.ivIndex.getIvIndex() - securedNetworkBeacon.getIvIndex()) * 2;

        // Example: diff 4, neither updating, not transitioning gives 4 - 1 + 0 + 1 = 4. Zero or
        // less passes at once.
        final int minimumTime = ivIndexDiff - 1
                + (securedNetworkBeacon.isIvUpdateActive() ? 1 : 0)
                + (this.ivIndex.isIvUpdateActive() ? 0 : 1)
                - (transitioningToNormal || isTestMode ? 1 : 0);

        // Example: minimumTime 4 needs 384 hours.
        final int minimumTime96Hrs = minimumTime * 96;
        final int minimumTime192Hrs = 96 * 2;

        final long currentTimeStamp = Calendar.getInstance().getTimeInMillis();

        final long storedTimeStamp = updatedAt.getTimeInMillis();

        final long diff = currentTimeStamp - storedTimeStamp;

        // Integer division drops partial hours, so 95h59m counts as 95. An updatedAt in the future
        // gives a negative value.
        final int timeDiff = (int) (diff / (1000 * 60 * 60)); //hours

        // During recovery with more than one step, at least 192 hours are required before the
        // 96-hour rule is applied as well.
        if (transitioningToNormal && minimumTime > 1 && timeDiff < minimumTime192Hrs) {
            return false;
        }
        return timeDiff >= minimumTime96Hrs;
    }
}
