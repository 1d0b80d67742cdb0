/*
 * Delegates each NCSProductNodeParamsDao method unchanged to the wrapped DAO. This covers the
 * count, the full list, the lookup and delete keyed by company identifier and device type, and the
 * generic insert, update and delete. Nothing is added on the way, so results, nulls and exceptions
 * from the DAO reach the caller as they are.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.NCSProductNodeParamsDao;
import no.nordicsemi.android.meshprovisioner.table.NCSProductNodeParams;

public class NCSProductNodeParamsDbTransfer implements NCSProductNodeParamsDao {
    /**
     * Final, so the DAO chosen at construction serves every call for the life of this object.
     */
    private final NCSProductNodeParamsDao paramsDao;

    public NCSProductNodeParamsDbTransfer(NCSProductNodeParamsDao paramsDao) {
        this.paramsDao = paramsDao;
    }

    @Override
    public int selectCount() {
        return paramsDao.selectCount();
    }

    @Override
    public int deleteAll() {
        // This wrapper forwards deleteAll and returns the DAO's int result, unlike the element
        // wrappers, whose deleteAll override has an empty body.
        return paramsDao.deleteAll();
    }

    @Override
    public List<NCSProductNodeParams> getAllList() {
        return paramsDao.getAllList();
    }

    @Override
    public int deleteByCompanyIdAndDeviceType(int companyIdentifier, int deviceType) {
        // Takes the same two keys as selectNCSProductInfo and passes them in the same order.
        return paramsDao.deleteByCompanyIdAndDeviceType(companyIdentifier, deviceType);
    }

    @Override
    public NCSProductNodeParams selectNCSProductInfo(int companyIdentifier, int deviceType) {
        return paramsDao.selectNCSProductInfo(companyIdentifier, deviceType);
    }

    @Override
    public Maybe<Long> insert(NCSProductNodeParams bean) {
        return paramsDao.insert(bean);
    }

    @Override
    public Maybe<Void> insertList(List<NCSProductNodeParams> lists) {
        return paramsDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(NCSProductNodeParams bean) {
        return paramsDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(NCSProductNodeParams bean) {
        return paramsDao.delete(bean);
    }
}
