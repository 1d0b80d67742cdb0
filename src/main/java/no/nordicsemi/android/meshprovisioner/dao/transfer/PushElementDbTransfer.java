/*
 * Wraps a PushElementDao so that writes on push elements change the local table and also record an
 * HttpUpload through the inherited BaseDbTransfer helpers, keyed by the element's unicast. insert,
 * update and updateAll pass operation types 1, 4 and 3. The four publish-address setters pass 2
 * and then update a single column by id. Deletions by network id and all queries, both plain and
 * Maybe-based, go to the DAO without any upload record.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.PushElementDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigElement;
import no.nordicsemi.android.meshprovisioner.table.SigPushElement;

public class PushElementDbTransfer extends BaseDbTransfer<SigPushElement> implements PushElementDao {
    /**
     * Typed handle for the push-element-specific calls; the same instance is passed to the base
     * class.
     */
    private final PushElementDao pushElementDao;

    public PushElementDbTransfer(PushElementDao pushElementDao) {
        super(HttpConfig.UPLOAD_PUSH_ELEMENT,"mainUnicast",pushElementDao);
        this.pushElementDao = pushElementDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(SigPushElement bean, int operationType){
        // Each call builds a new HttpUpload from objectType, the unicast, the operation type and
        // the bean.
        insertOrUpdate(new HttpUpload(objectType,bean.getUnicast(),operationType,bean));
    }

    @Override
    public Maybe<Long> insert(SigPushElement bean) {
        insertOrUpdateToHttpUpdate(bean,1);
        return pushElementDao.insert(bean);
    }
    @Override
    public Maybe<Void> insertList(List<SigPushElement> lists) {
        // The whole list goes to the inherited list helper once, before the batch insert, rather
        // than one helper call per bean.
        insertOrUpdateToHttpUpdateList(lists);
        return pushElementDao.insertList(lists);
    }
    @Override
    public Maybe<Void> update(SigPushElement bean) {
        insertOrUpdateToHttpUpdate(bean,4);
        return pushElementDao.update(bean);
    }

    /**
     * Not an interface override: it runs the same DAO update as update() but records operation
     * type 3 instead of 4.
     */
    public Maybe<Void> updateAll(SigPushElement bean){
        insertOrUpdateToHttpUpdate(bean,3);
        return pushElementDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(SigPushElement bean) {
        // Keyed by unicast, matching the key used when upload entries are created.
        baseDelete(bean.getUnicast());
        return pushElementDao.delete(bean);
    }

    @Override
    public void deleteAllByNid(int nid) {
        pushElementDao.deleteAllByNid(nid);
    }

    /**
     * All four publish-address methods follow one pattern. Each casts the SigElement to
     * SigPushElement, which throws ClassCastException for any other subtype. It sets the address
     * on that object, records the whole object with type 2, and then updates only that column for
     * the row with the object's id. The caller's object is changed in place.
     */
    public void updateOnOffPublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        SigPushElement sigPushElement = (SigPushElement) sigElement;
        sigPushElement.setOnOffPublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(sigPushElement,2);
        pushElementDao.updateOnOffPublishAddressById(sigPushElement.getOnOffPublishAddress(),sigPushElement.getId());
    }

    /**
     * Same steps as the on/off case, applied to the level address.
     */
    public void updateLevelPublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        SigPushElement sigPushElement = (SigPushElement) sigElement;
        sigPushElement.setLevelPublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(sigPushElement,2);
        pushElementDao.updateLevelPublishAddressById(sigPushElement.getLevelPublishAddress(),sigPushElement.getId());
    }

    /**
     * Same steps, applied to the sensor address.
     */
    public void updateSensorPublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        SigPushElement sigPushElement = (SigPushElement) sigElement;
        sigPushElement.setSensorPublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(sigPushElement,2);
        pushElementDao.updateSensorPublishAddressById(sigPushElement.getSensorPublishAddress(),sigPushElement.getId());
    }

    /**
     * Same steps, applied to the scene address.
     */
    public void updateScenePublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        SigPushElement sigPushElement = (SigPushElement) sigElement;
        sigPushElement.setScenePublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(sigPushElement,2);
        pushElementDao.updateScenePublishAddressById(sigPushElement.getScenePublishAddress(),sigPushElement.getId());
    }

    @Override
    public Maybe<SigPushElement> selectById(int id) {
        return pushElementDao.selectById(id);
    }

    @Override
    public List<SigPushElement> selectAllByNidAndRoomId(int nid, int roomId) {
        return pushElementDao.selectAllByNidAndRoomId(nid, roomId);
    }

    @Override
    public List<SigPushElement> selectAllByNidAndDevKey(int nid,String devKey){
        return pushElementDao.selectAllByNidAndDevKey(nid,devKey);
    }

    @Override
    public List<SigPushElement> selectAllByNidAndMainUnicast(int nid,int mainUnicast){
        return pushElementDao.selectAllByNidAndMainUnicast(nid,mainUnicast);
    }

    @Override
    public SigPushElement selectByNidAndUnicast(int nid,int unicast){
        return pushElementDao.selectByNidAndUnicast(nid,unicast);
    }

    @Override
    public Maybe<List<SigPushElement>> selectAllByNidAndMainUnicastRx(int nid, int mainUnicast) {
        // The Maybe is handed back as the DAO gives it, without being subscribed here, unlike the
        // plain list query that returns results directly.
        return pushElementDao.selectAllByNidAndMainUnicastRx(nid, mainUnicast);
    }
    @Override
    public List<SigPushElement> selectAllByNid(int nid){
        return pushElementDao.selectAllByNid(nid);
    }

    @Override
    @Deprecated
    public void updateOnOffPublishAddressById(int onOffPublishAddress, int id) {

    }

    @Override
    @Deprecated
    public void updateLevelPublishAddressById(int levelPublishAddress, int id) {

    }

    @Override
    @Deprecated
    public void updateSensorPublishAddressById(int sensorPublishAddress, int id) {

    }

    @Override
    @Deprecated
    public void updateScenePublishAddressById(int scenePublishAddress, int id) {

    }

    @Override
    @Deprecated
    public void deleteAll() {

    }
}
