/*
 * Decorates LightSensorElementDao like the light element wrapper. Insert, list insert, update,
 * updateAll and delete go through BaseDbTransfer's upload helpers keyed by unicast before the DAO
 * call, using codes 1, 4 and 3 for insert, update and updateAll. Publish-address changes go
 * through updatePublishAddressByIdHttp, which records code 2 and then writes by id. Queries and
 * the nid-wide delete pass straight through.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.LightSensorElementDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement;
import no.nordicsemi.android.meshprovisioner.table.SigElement;

public class LightSensorElementDbTransfer extends BaseDbTransfer<LightSensorElement> implements LightSensorElementDao {
    private final LightSensorElementDao lightSensorElementDao;

    public LightSensorElementDbTransfer(LightSensorElementDao lightSensorElementDao) {
        super(HttpConfig.UPLOAD_LUX_SENSOR_ELEMENT,"mainUnicast",lightSensorElementDao);
        this.lightSensorElementDao = lightSensorElementDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(LightSensorElement bean, int operationType) {
        // Unicast keys the upload record and is the value that delete passes to baseDelete.
        insertOrUpdate(new HttpUpload(objectType, bean.getUnicast(), operationType, bean));
    }
    @Override
    @Deprecated
    public void deleteAll() {

    }

    @Override
    public Maybe<Long> insert(LightSensorElement bean) {
        insertOrUpdateToHttpUpdate(bean,1);
        return lightSensorElementDao.insert(bean);
    }

    @Override
    public Maybe<Void> insertList(List<LightSensorElement> lists) {
        insertOrUpdateToHttpUpdateList(lists);
        return lightSensorElementDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(LightSensorElement bean) {
        insertOrUpdateToHttpUpdate(bean,4);
        return lightSensorElementDao.update(bean);
    }

    public Maybe<Void> updateAll(LightSensorElement bean) {
        // Performs the same DAO update as update; only the recorded operation code differs, 3
        // instead of 4.
        insertOrUpdateToHttpUpdate(bean,3);
        return lightSensorElementDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(LightSensorElement bean) {
        // Base-class cleanup by unicast precedes the DAO delete.
        baseDelete(bean.getUnicast());
        return lightSensorElementDao.delete(bean);
    }

    @Override
    public void deleteAllByNid(int nid) {
        lightSensorElementDao.deleteAllByNid(nid);
    }

    @Override
    public LightSensorElement selectByNidAndMainUnicast(int nid, int mainUnicast) {
        return lightSensorElementDao.selectByNidAndMainUnicast(nid, mainUnicast);
    }

    @Override
    @Deprecated
    public void updatePublishAddressById(int publishAddress, int id) {
    }

    /**
     * sigElement must actually be a LightSensorElement, or the cast throws ClassCastException. The
     * new address is set on the caller's own object, so that object is changed in place and the
     * upload record carries the new value.
     */
    public void updatePublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        LightSensorElement lightSensorElement = (LightSensorElement) sigElement;
        lightSensorElement.setPublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(lightSensorElement,2);
        // The DAO write runs after the upload record and reads the address and id back from the
        // same object.
        lightSensorElementDao.updatePublishAddressById(lightSensorElement.getPublishAddress(),lightSensorElement.getId());
    }

    @Override
    public List<LightSensorElement> selectAllByNidAndRoomId(int nid, int roomId) {
        return lightSensorElementDao.selectAllByNidAndRoomId(nid, roomId);
    }

    @Override
    public List<LightSensorElement> selectAllByNidAndMainUnicast(int nid, int mainUnicast) {
        return lightSensorElementDao.selectAllByNidAndMainUnicast(nid, mainUnicast);
    }

    @Override
    public LightSensorElement selectByNidAndUnicast(int nid, int unicast) {
        return lightSensorElementDao.selectByNidAndUnicast(nid, unicast);
    }

    @Override
    public int selectCountByNid(int nid) {
        return lightSensorElementDao.selectCountByNid(nid);
    }
}
