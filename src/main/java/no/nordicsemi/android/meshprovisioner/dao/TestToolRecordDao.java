package no.nordicsemi.android.meshprovisioner.dao;

import no.nordicsemi.android.meshprovisioner.table.TestToolRecord;

/**
 * Test tool state, one row per network and test tool.
 */
public interface TestToolRecordDao extends BaseDao<TestToolRecord> {

    /**
     * Returns null when the network has no record for this tool.
     */
    TestToolRecord getTestToolRecordByNidAndTestId(int nid, int testId);
}
