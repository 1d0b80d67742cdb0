/*
 * Passes every TestToolRecordDao call to the wrapped DAO. Only insert and update change the bean
 * first, setting its time stamps in place on the caller's object.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.TestToolRecordDao;
import no.nordicsemi.android.meshprovisioner.table.TestToolRecord;

/**
 * Test tool records stay on the phone: no upload record is queued. insert and update stamp
 * createTime and updateTime (milliseconds) before the write.
 */
public class TestToolRecordDbTransfer implements TestToolRecordDao {
    private final TestToolRecordDao testToolRecordDao;

    public TestToolRecordDbTransfer(TestToolRecordDao testToolRecordDao) {
        this.testToolRecordDao = testToolRecordDao;
    }

    @Override
    public TestToolRecord getTestToolRecordByNidAndTestId(int nid, int testId) {
        return testToolRecordDao.getTestToolRecordByNidAndTestId(nid, testId);
    }

    @Override
    public Maybe<Long> insert(TestToolRecord bean) {
        // One clock read is used, so createTime and updateTime are equal on a new record. The bean
        // stays stamped even if the insert fails.
        long now = System.currentTimeMillis();
        bean.setCreateTime(now);
        bean.setUpdateTime(now);
        return testToolRecordDao.insert(bean);
    }

    @Override
    public Maybe<Void> insertList(List<TestToolRecord> beans) {
        // No stamping happens here, so records stored through insertList keep whatever times they
        // carry, null included.
        return testToolRecordDao.insertList(beans);
    }

    @Override
    public Maybe<Void> update(TestToolRecord bean) {
        // Only updateTime moves; createTime keeps whatever the bean already holds.
        bean.setUpdateTime(System.currentTimeMillis());
        return testToolRecordDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(TestToolRecord bean) {
        return testToolRecordDao.delete(bean);
    }
}
