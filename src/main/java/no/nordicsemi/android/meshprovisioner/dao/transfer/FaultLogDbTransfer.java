/*
 * Applies the same wrapper pattern to fault logs. Insert, list insert, update and delete first go
 * through BaseDbTransfer's upload helpers, keyed by the log's object id, and then run on the
 * wrapped FaultLogDao. Queries and the nid-based deletes pass straight through.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.FaultLogDao;
import no.nordicsemi.android.meshprovisioner.table.FaultLog;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;

public class FaultLogDbTransfer extends BaseDbTransfer<FaultLog> implements FaultLogDao {
    private final FaultLogDao faultLogDao;

    public FaultLogDbTransfer(FaultLogDao faultLogDao) {
        super(HttpConfig.UPLOAD_EMERGENCY_LOG,"faultLogDao",faultLogDao);
        this.faultLogDao = faultLogDao;
    }
    @Override
    public void insertOrUpdateToHttpUpdate(FaultLog bean, int operationType) {
        // The object id keys the upload record and is also what delete hands to baseDelete.
        insertOrUpdate(new HttpUpload(objectType, bean.getObjectId(), operationType, bean));
    }

    @Override
    @Deprecated
    public void deleteAll() {

    }

    @Override
    public Maybe<Long> insert(FaultLog bean) {
        // Both insert and update pass operation code 1 to the upload helper.
        insertOrUpdateToHttpUpdate(bean,1);
        return faultLogDao.insert(bean);
    }

    @Override
    public Maybe<Void> insertList(List<FaultLog> lists) {
        // The whole list goes to the inherited list helper before the DAO batch insert is
        // returned.
        insertOrUpdateToHttpUpdateList(lists);
        return faultLogDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(FaultLog bean) {
        insertOrUpdateToHttpUpdate(bean,1);
        return faultLogDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(FaultLog bean) {
        // Base-class cleanup by object id runs before the DAO delete is returned.
        baseDelete(bean.getObjectId());
        return faultLogDao.delete(bean);
    }

    @Override
    public void deleteAllByNid(int nid) {
        faultLogDao.deleteAllByNid(nid);
    }

    @Override
    public List<FaultLog> selectByNidAndUnicast(int nid, int unicast) {
        return faultLogDao.selectByNidAndUnicast(nid, unicast);
    }

    @Override
    public void deleteFromNidAndUnicast(int nid, int unicast) {
        faultLogDao.deleteFromNidAndUnicast(nid, unicast);
    }
}
