// Stand-in for the mesh library's AddressArray: one 16-bit address of a proxy filter list.
package no.nordicsemi.android.meshprovisioner.utils;

public class AddressArray {

    private final int address;

    public AddressArray(final int address) {
        this.address = address & 0xFFFF;
    }

    public int getAddress() {
        return address;
    }
}
