/*
 * Plain mutable record for one EnOcean device entry: a name, a key string, a MAC held as a long, a
 * node unicast address and index, an int active flag and a nid. It carries no logic of its own.
 * HttpUpload.getJsonClass maps object type 12 to this class, so an upload snapshot can be turned
 * back into an instance.
 */
package no.nordicsemi.android.meshprovisioner.table;

/**
 * enocean
 */
public class EnOcean {

    private int nid;
    private String name;
    private String privateKey;
    private long macAddress;
    private int nodeUnicast;
    private int nodeIndex;
    private int active;

    /**
     * Leaves every field at its Java default (0 or null), so a blank instance can be built first
     * and then filled through the setters.
     */
    public EnOcean() {
    }

    public EnOcean(int nid, String name, String privateKey, long macAddress, int nodeUnicast, int nodeIndex, int active) {
        this.nid = nid;
        this.name = name;
        this.privateKey = privateKey;
        this.macAddress = macAddress;
        this.nodeUnicast = nodeUnicast;
        this.nodeIndex = nodeIndex;
        this.active = active;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public long getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(long macAddress) {
        this.macAddress = macAddress;
    }

    public int getNodeUnicast() {
        return nodeUnicast;
    }

    public void setNodeUnicast(int nodeUnicast) {
        this.nodeUnicast = nodeUnicast;
    }

    public int getNodeIndex() {
        return nodeIndex;
    }

    public void setNodeIndex(int nodeIndex) {
        this.nodeIndex = nodeIndex;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
