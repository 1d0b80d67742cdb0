// Stand-in for the mesh library's MeshAddress: address formatting.
package no.nordicsemi.android.meshprovisioner.utils;

import java.util.Locale;

public final class MeshAddress {

    private MeshAddress() {
    }

    public static String formatAddress(final int address, final boolean add0x) {
        final String hex = String.format(Locale.US, "%04X", address & 0xFFFF);
        return add0x ? "0x" + hex : hex;
    }
}
