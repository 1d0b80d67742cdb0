// Stand-in for the mesh library's ProxyFilterType: 0 accept list, 1 reject list.
package no.nordicsemi.android.meshprovisioner.utils;

public class ProxyFilterType {

    private final int type;

    public ProxyFilterType(final int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
