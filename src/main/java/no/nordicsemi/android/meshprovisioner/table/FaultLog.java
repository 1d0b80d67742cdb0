/*
 * Holds one fault-log entry for a mesh object, with its log time, time zone, open or closed flag,
 * index and remark. Identity rests on objectId alone: equals and hashCode both ignore every other
 * field, so two entries for the same object count as one in hash-based collections.
 * HttpUpload.getJsonClass maps object type 14 to this class.
 */
package no.nordicsemi.android.meshprovisioner.table;

public class FaultLog {

    private long id;
    private long objectId;
    private int unicast;
    private int nid;
    private long logTime;
    private int logId;
    private int isClosed;
    private int logIndex;
    private String remark;
    private int timeZone;
    private int objectIdType;

    /**
     * Sets every field except id, which stays 0 until setId assigns it.
     */
    public FaultLog(long objectId, int unicast, int nid, long logTime,
                    int logId, int isClosed, int logIndex, String remark, int timeZone, int objectIdType) {
        this.objectId = objectId;
        this.unicast = unicast;
        this.nid = nid;
        this.logTime = logTime;
        this.logId = logId;
        this.isClosed = isClosed;
        this.logIndex = logIndex;
        this.remark = remark;
        this.timeZone = timeZone;
        this.objectIdType = objectIdType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public int getUnicast() {
        return unicast;
    }

    public void setUnicast(int unicast) {
        this.unicast = unicast;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public int getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(int isClosed) {
        this.isClosed = isClosed;
    }

    public int getLogIndex() {
        return logIndex;
    }

    public void setLogIndex(int logIndex) {
        this.logIndex = logIndex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public int getObjectIdType() {
        return objectIdType;
    }

    public void setObjectIdType(int objectIdType) {
        this.objectIdType = objectIdType;
    }

    /**
     * Only objectId is compared, so entries that differ in logTime, logId or remark are still
     * equal. The getClass check means an instance of a subclass never equals a FaultLog.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        FaultLog faultLog = (FaultLog) obj;
        if (objectId != faultLog.objectId)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit objectId into an int by XOR-ing its high and low halves, which keeps it
        // consistent with equals. For example, objectId 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, whose low 32 bits are 3.
        return (int) (objectId ^ (objectId >>> 32));
    }
}
