/*
 * A plain holder, not Serializable. The constructor sets nid, testId and json, and leaves id at 0
 * and both time stamps null.
 */
package no.nordicsemi.android.meshprovisioner.table;

/**
 * State of one test tool (test_tool_db), keyed by nid and testId; json holds the tool's data.
 * createTime and updateTime are set by TestToolRecordDbTransfer.
 */
public class TestToolRecord {

    /**
     * Stays 0 until setId is called.
     */
    private int id;
    private int nid;
    private int testId;
    private String json;
    /**
     * Boxed Long, null until set. It stays null for records stored through insertList, which does
     * not stamp it.
     */
    private Long createTime;
    private Long updateTime;

    /**
     * Leaves createTime and updateTime null.
     */
    public TestToolRecord(int nid, int testId, String json) {
        this.nid = nid;
        this.testId = testId;
        this.json = json;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Long getCreateTime() {
        // May return null; unboxing it into a long throws NullPointerException.
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
