// Stand-in for the mesh library's Element: an element of a node with its address, location and models; stored as JSON.
package no.nordicsemi.android.meshprovisioner.transport;

import java.util.LinkedHashMap;
import java.util.Map;

public class Element {

    int elementAddress;
    int locationDescriptor;
    final Map<Integer, MeshModel> meshModels = new LinkedHashMap<>();

    public Element(final int elementAddress, final int locationDescriptor) {
        this.elementAddress = elementAddress;
        this.locationDescriptor = locationDescriptor;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public int getLocationDescriptor() {
        return locationDescriptor;
    }

    public Map<Integer, MeshModel> getMeshModels() {
        return meshModels;
    }
}
