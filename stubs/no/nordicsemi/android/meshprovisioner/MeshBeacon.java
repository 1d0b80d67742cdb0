// Stand-in for the mesh library's MeshBeacon: base of the beacons, holding the raw beacon bytes.
package no.nordicsemi.android.meshprovisioner;

import android.os.Parcelable;

public abstract class MeshBeacon implements Parcelable {

    protected final byte[] beaconData;
    protected final int beaconType;

    MeshBeacon(final byte[] beaconData) {
        if (beaconData == null || beaconData.length < 2)
            throw new IllegalArgumentException("Invalid beacon data");
        this.beaconData = beaconData;
        // Byte 0 is the mesh beacon AD type, byte 1 the beacon type.
        this.beaconType = beaconData[1] & 0xFF;
    }

    public abstract int getBeaconType();
}
