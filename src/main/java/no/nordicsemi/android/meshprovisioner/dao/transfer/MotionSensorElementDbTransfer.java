/*
 * Wraps a MotionSensorElementDao so that each write on a motion sensor element changes the local
 * table and also records an HttpUpload through the inherited BaseDbTransfer helpers. Insert,
 * update, updateAll, delete and the publish-address change first hand the bean's unicast and an
 * operation type to those helpers, then run the matching DAO call. deleteAllByNid and every query
 * go straight to the DAO with no upload record.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.MotionSensorElementDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;
import no.nordicsemi.android.meshprovisioner.table.SigElement;

public class MotionSensorElementDbTransfer extends BaseDbTransfer<MotionSensorElement> implements MotionSensorElementDao {
    /**
     * Typed handle for the motion-sensor-specific calls; the same DAO instance is also given to
     * the base class.
     */
    private final MotionSensorElementDao motionSensorElementDao;

    public MotionSensorElementDbTransfer(MotionSensorElementDao motionSensorElementDao) {
        super(HttpConfig.UPLOAD_MOTION_SENSOR_ELEMENT,"mainUnicast",motionSensorElementDao);
        this.motionSensorElementDao = motionSensorElementDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(MotionSensorElement bean, int operationType){
        // Keys the upload entry by the element's unicast, not its database id, and stores the
        // caller's operation type and the bean itself.
        insertOrUpdate(new HttpUpload(objectType,bean.getUnicast(),operationType,bean));
    }

    @Override
    public Maybe<Long> insert(MotionSensorElement bean) {
        insertOrUpdateToHttpUpdate(bean,1);
        return motionSensorElementDao.insert(bean);
    }
    @Override
    public Maybe<Void> insertList(List<MotionSensorElement> lists) {
        insertOrUpdateToHttpUpdateList(lists);
        return motionSensorElementDao.insertList(lists);
    }
    @Override
    public Maybe<Void> update(MotionSensorElement bean) {
        // update passes operation type 4 and updateAll passes 3, but both end in the same DAO
        // update, so only the upload record tells them apart.
        insertOrUpdateToHttpUpdate(bean,4);
        return motionSensorElementDao.update(bean);
    }

    public Maybe<Void> updateAll(MotionSensorElement bean){
        insertOrUpdateToHttpUpdate(bean,3);
        return motionSensorElementDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(MotionSensorElement bean) {
        // The base delete is keyed by unicast, the same key that insertOrUpdateToHttpUpdate uses
        // when it records uploads.
        baseDelete(bean.getUnicast());
        return motionSensorElementDao.delete(bean);
    }

    @Override
    public void deleteAllByNid(int nid) {
        // Removes local rows for the network id without creating any upload entry here.
        motionSensorElementDao.deleteAllByNid(nid);
    }

    /**
     * The element must really be a MotionSensorElement, or the cast throws ClassCastException. The
     * address is set on the caller's object first, so both the type 2 upload record and the DAO
     * update read the new value. The row is found by id, and the call goes to the wrapped DAO, not
     * to this class's own override of that method.
     */
    public void updatePublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        MotionSensorElement motionSensorElement = (MotionSensorElement) sigElement;
        motionSensorElement.setPublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(motionSensorElement,2);
        motionSensorElementDao.updatePublishAddressById(motionSensorElement.getPublishAddress(),motionSensorElement.getId());
    }
    @Override
    public MotionSensorElement selectByNidAndMainUnicast(int nid, int mainUnicast) {
        return motionSensorElementDao.selectByNidAndMainUnicast(nid, mainUnicast);
    }

    @Override
    public MotionSensorElement selectByNidAndUnicast(int nid, int unicast) {
        return motionSensorElementDao.selectByNidAndUnicast(nid, unicast);
    }

    @Override
    public List<MotionSensorElement> selectAllByNidAndRoomId(int nid, int roomId) {
        return motionSensorElementDao.selectAllByNidAndRoomId(nid, roomId);
    }

    @Override
    public List<MotionSensorElement> selectAllByNidAndMainUnicast(int nid, int mainUnicast) {
        return motionSensorElementDao.selectAllByNidAndMainUnicast(nid, mainUnicast);
    }
    @Override
    public Long selectCountByNidNotRx(int nid) {
        return motionSensorElementDao.selectCountByNidNotRx(nid);
    }
    @Override
    public List<MotionSensorElement> selectAllByNid(int nid){
        return motionSensorElementDao.selectAllByNid(nid);
    }

    @Override
    @Deprecated
    public void updatePublishAddressById(int publishAddress, int id) {

    }

    @Override
    @Deprecated
    public void deleteAll() {

    }
}
