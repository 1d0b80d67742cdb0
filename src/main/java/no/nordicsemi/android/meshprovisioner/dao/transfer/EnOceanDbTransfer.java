/*
 * Wraps an EnOceanDao so that single-row insert, update and delete also go through HttpUpload
 * helpers inherited from BaseDbTransfer, keyed by the device's MAC address. All other queries and
 * bulk deletes are passed to the wrapped DAO unchanged. For each write that records an upload, the
 * inherited helper is called first and the DAO's Maybe is handed back afterwards.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.EnOceanDao;
import no.nordicsemi.android.meshprovisioner.table.EnOcean;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;

public class EnOceanDbTransfer extends BaseDbTransfer<EnOcean> implements EnOceanDao {
    private final EnOceanDao enOceanDao;

    public EnOceanDbTransfer(EnOceanDao enOceanDao) {
        super(HttpConfig.UPLOAD_EN_OCEAN,"nodeUnicast",enOceanDao);
        this.enOceanDao = enOceanDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(EnOcean bean, int operationType) {
        // The MAC address is the key of the upload record, the same key that delete passes to
        // baseDelete.
        insertOrUpdate(new HttpUpload(objectType, bean.getMacAddress(), operationType, bean));
    }

    @Override
    @Deprecated
    public void deleteAll() {

    }

    @Override
    public Maybe<Long> insert(EnOcean bean) {
        // Operation code 1 is recorded for an insert; update records code 2.
        insertOrUpdateToHttpUpdate(bean,1);
        return enOceanDao.insert(bean);
    }

    @Override
    public Maybe<Void> insertList(List<EnOcean> lists) {
        // Unlike insert, a list insert goes straight to the DAO and builds no HttpUpload record.
        return enOceanDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(EnOcean bean) {
        insertOrUpdateToHttpUpdate(bean,2);
        return enOceanDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(EnOcean bean) {
        // Base-class cleanup by MAC address runs before the DAO delete is returned.
        baseDelete(bean.getMacAddress());
        return enOceanDao.delete(bean);
    }

    @Override
    public void deleteByNid(int nid) {
        // Bulk deletes by nid, or by nid and unicast, bypass the upload bookkeeping entirely.
        enOceanDao.deleteByNid(nid);
    }

    @Override
    public Maybe<List<EnOcean>> selectAllByNidAndNodeUnicast(int nid, int nodeUnicast) {
        return enOceanDao.selectAllByNidAndNodeUnicast(nid, nodeUnicast);
    }

    @Override
    public EnOcean selectAllByNidAndNodeUnicastAndNodeIndex(int nid, int nodeUnicast, int nodeIndex) {
        return enOceanDao.selectAllByNidAndNodeUnicastAndNodeIndex(nid, nodeUnicast, nodeIndex);
    }

    @Override
    public EnOcean selectAllByNidAndMacAddress(int nid, long macAddress) {
        return enOceanDao.selectAllByNidAndMacAddress(nid, macAddress);
    }

    @Override
    public List<EnOcean> selectAllByNidAndNodeUnicastNotRx(int nid, int nodeUnicast) {
        return enOceanDao.selectAllByNidAndNodeUnicastNotRx(nid, nodeUnicast);
    }

    @Override
    public void deleteFromNidAndNodeUnicast(int nid, int nodeUnicast) {
        enOceanDao.deleteFromNidAndNodeUnicast(nid, nodeUnicast);
    }
}
