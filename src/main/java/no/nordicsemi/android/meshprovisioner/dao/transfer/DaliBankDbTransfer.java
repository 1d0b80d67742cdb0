/*
 * Wraps a DaliBankDao so that single inserts, updates and deletes also queue an HttpUpload record
 * keyed by the bank's objectId. Batch inserts, nid-scoped deletes and all queries pass straight
 * through without a record. The record is queued when the method is called, before the returned
 * Maybe is subscribed, so it is stored even if the caller never subscribes or the DAO write fails.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.DaliBankDao;
import no.nordicsemi.android.meshprovisioner.table.DaliBank;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;

public class DaliBankDbTransfer extends BaseDbTransfer<DaliBank> implements DaliBankDao {

    final private DaliBankDao daliBankDao;

    public DaliBankDbTransfer(DaliBankDao daliBankDao) {
        super(HttpConfig.UPLOAD_DALI_BANK, "", daliBankDao);
        this.daliBankDao = daliBankDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(DaliBank bean, int ObjectOperationType) {
        // The record holds the whole bean along with its objectId and the operation code.
        HttpUpload httpUpload = new HttpUpload(objectType, bean.getObjectId(), ObjectOperationType, bean);
        insertOrUpdate(httpUpload);
    }

    @Override
    public Maybe<Long> insert(DaliBank bean) {
        insertOrUpdateToHttpUpdate(bean, 1);
        return daliBankDao.insert(bean);
    }

    /**
     * Calls nothing on the wrapped DAO and queues no record.
     */
    @Override
    @Deprecated
    public void deleteAll() {
        //没有 deleteAll
    }

    /**
     * Queues a code-2 record and performs no database write at all.
     */
    public void createHttpUpdate(DaliBank bean) {
        insertOrUpdateToHttpUpdate(bean, 2);
    }

    @Override
    public Maybe<Void> insertList(List<DaliBank> lists) {
        //批量插入不生成上传记录
        return daliBankDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(DaliBank bean) {
        // update passes code 4 and updateAll passes code 3 for the same DAO update; the code is
        // the only difference between them.
        insertOrUpdateToHttpUpdate(bean, 4);
        return daliBankDao.update(bean);
    }

    public Maybe<Void> updateAll(DaliBank bean) {
        insertOrUpdateToHttpUpdate(bean, 3);
        return daliBankDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(DaliBank bean) {
        // The delete record uses objectId, the same id as the insert and update records for this
        // bank.
        baseDelete(bean.getObjectId());
        return daliBankDao.delete(bean);
    }

    @Override
    public void deleteAllByNid(int nid) {
        // Deletes through the wrapped DAO without queuing any upload record.
        daliBankDao.deleteAllByNid(nid);
    }

    @Override
    public List<DaliBank> selectByNidAndUnicast(int nid, int unicast) {
        return daliBankDao.selectByNidAndUnicast(nid,unicast);
    }

    @Override
    public DaliBank selectByNidAndObjectId(int nid, long objectId) {
        return daliBankDao.selectByNidAndObjectId(nid,objectId);
    }

    @Override
    public DaliBank selectByNidAndUnicastAndD4iAddress(int nid, int unicast, int d4iAddress) {
        return daliBankDao.selectByNidAndUnicastAndD4iAddress(nid,unicast,d4iAddress);
    }

    @Override
    public void deleteByNidAndUnicast(int nid, int unicast) {
        daliBankDao.deleteByNidAndUnicast(nid, unicast);
    }
}
