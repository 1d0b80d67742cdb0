/*
 * Wraps an EmergencyElementDao so that inserts, batch inserts, updates and deletes also queue an
 * HttpUpload record keyed by the element's unicast address. nid-scoped deletes and all queries
 * delegate to the wrapped DAO without a record. Records are queued at call time, before the
 * returned Maybe runs, so they exist even if the write is never subscribed or fails.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.EmergencyElementDao;
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;

public class EmergencyElementDbTransfer extends BaseDbTransfer<EmergencyElement> implements EmergencyElementDao {

    private final EmergencyElementDao emergencyElementDao;

    public EmergencyElementDbTransfer(EmergencyElementDao emergencyElementDao) {
        // In paramsUpdate, EmergencyElement is one of the types whose own unicast is put into the
        // map under this key.
        super(HttpConfig.UPLOAD_EMERGENCY, "mainUnicast", emergencyElementDao);
        this.emergencyElementDao = emergencyElementDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(EmergencyElement bean, int ObjectOperationType) {
        // Keyed by unicast, the same value delete uses, so the insert, update and delete records
        // for one element share an id.
        HttpUpload httpUpload = new HttpUpload(objectType, bean.getUnicast(), ObjectOperationType, bean);
        insertOrUpdate(httpUpload);
    }

    /**
     * Does nothing: no rows are deleted and no record is queued.
     */
    @Deprecated
    @Override
    public void deleteAll() {
    }

    @Override
    public Maybe<Long> insert(EmergencyElement bean) {
        insertOrUpdateToHttpUpdate(bean, 1);
        return emergencyElementDao.insert(bean);
    }

    /**
     * 用于批量新建
     *
     * @param lists data
     */
    @Override
    public Maybe<Void> insertList(List<EmergencyElement> lists) {
        // Unlike DaliBankDbTransfer.insertList, this queues one code-1 record per element before
        // the batch write, and those records remain if the batch insert later fails.
        insertOrUpdateToHttpUpdateList(lists);
        return emergencyElementDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(EmergencyElement bean) {
        // Update records use code 4 and carry the full bean.
        insertOrUpdateToHttpUpdate(bean, 4);
        return emergencyElementDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(EmergencyElement bean) {
        // Widened to long through the int overload of baseDelete.
        baseDelete(bean.getUnicast());
        return emergencyElementDao.delete(bean);
    }

    @Override
    public void deleteAllByNid(int nid) {
        // Deletes through the wrapped DAO without queuing any upload record.
        emergencyElementDao.deleteAllByNid(nid);
    }

    @Override
    public EmergencyElement selectByNidAndMainUnicast(int nid, int mainUnicast) {
        return emergencyElementDao.selectByNidAndMainUnicast(nid, mainUnicast);
    }

    @Override
    public List<EmergencyElement> selectAllByNid(int nid) {
        return emergencyElementDao.selectAllByNid(nid);
    }

    @Override
    public Long selectCountAllByNid(int nid) {
        // Returns the wrapped DAO's boxed Long unchanged.
        return emergencyElementDao.selectCountAllByNid(nid);
    }

    @Override
    public List<EmergencyElement> selectAllByNidAndMainUnicast(int nid, int mainUnicast) {
        return emergencyElementDao.selectAllByNidAndMainUnicast(nid, mainUnicast);
    }

    @Override
    public List<EmergencyElement> selectAllByNidAndRoomId(int nid, int roomId) {
        return emergencyElementDao.selectAllByNidAndRoomId(nid, roomId);
    }

    @Override
    public EmergencyElement selectByNidAndUnicast(int nid, int unicast) {
        return emergencyElementDao.selectByNidAndUnicast(nid, unicast);
    }
}
