/*
 * Wraps a SigBpElementDao so that writes on these elements change the local table and also record
 * an HttpUpload through the inherited BaseDbTransfer helpers, keyed by the element's unicast.
 * insert, update and updateAll use operation types 1, 4 and 3. The on/off, level, scene and manual
 * publish-address setters use 2 and then change a single column by id. Count, list and single-row
 * queries, in both plain and Maybe forms, pass straight through.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.SigBpElementDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigBpElement;
import no.nordicsemi.android.meshprovisioner.table.SigElement;

public class SigBpElementDbTransfer extends BaseDbTransfer<SigBpElement> implements SigBpElementDao {
    /**
     * Unlike the other element wrappers this field is not final, but it is assigned only in the
     * constructor.
     */
    private SigBpElementDao sigBpElementDao;

    public SigBpElementDbTransfer(SigBpElementDao sigBpElementDao) {
        super(HttpConfig.UPLOAD_BP,"mainUnicast",sigBpElementDao);
        this.sigBpElementDao = sigBpElementDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(SigBpElement bean, int operationType) {
        // Builds the upload entry from objectType, the element's unicast, the caller's operation
        // type and the bean.
        insertOrUpdate(new HttpUpload(objectType,bean.getUnicast(),operationType,bean));
    }

    @Override
    public Maybe<Long> insert(SigBpElement bean) {
        insertOrUpdateToHttpUpdate(bean,1);
        return sigBpElementDao.insert(bean);
    }
    @Override
    public Maybe<Void> insertList(List<SigBpElement> lists) {
        // The list goes to the inherited list helper in one call before the DAO batch insert.
        insertOrUpdateToHttpUpdateList(lists);
        return sigBpElementDao.insertList(lists);
    }
    @Override
    public Maybe<Void> update(SigBpElement bean) {
        insertOrUpdateToHttpUpdate(bean,4);
        return sigBpElementDao.update(bean);
    }

    /**
     * Not an interface override: it uses the same DAO update as update() but records operation
     * type 3 rather than 4.
     */
    public Maybe<Void> updateAll(SigBpElement bean){
        insertOrUpdateToHttpUpdate(bean,3);
        return sigBpElementDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(SigBpElement bean) {
        // Keyed by unicast, the same key used when upload entries are recorded.
        baseDelete(bean.getUnicast());
        return sigBpElementDao.delete(bean);
    }

    @Override
    public void deleteAllByNid(int nid) {
        sigBpElementDao.deleteAllByNid(nid);
    }

    /**
     * Each publish-address method casts to SigBpElement, which throws ClassCastException for
     * another subtype. It then sets the address on the caller's object, records that object with
     * type 2, and updates one column for the row with the object's id.
     */
    public void updateOnOffPublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        SigBpElement sigBpElement = (SigBpElement) sigElement;
        sigBpElement.setOnOffPublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(sigBpElement,2);
        sigBpElementDao.updateOnOffPublishAddressById(sigBpElement.getOnOffPublishAddress(),sigBpElement.getId());
    }

    /**
     * Same steps, applied to the level address.
     */
    public void updateLevelPublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        SigBpElement sigBpElement = (SigBpElement) sigElement;
        sigBpElement.setLevelPublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(sigBpElement,2);
        sigBpElementDao.updateLevelPublishAddressById(sigBpElement.getLevelPublishAddress(),sigBpElement.getId());
    }

    /**
     * Same steps, applied to the scene address.
     */
    public void updateScenePublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        SigBpElement sigBpElement = (SigBpElement) sigElement;
        sigBpElement.setScenePublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(sigBpElement,2);
        sigBpElementDao.updateScenePublishAddressById(sigBpElement.getScenePublishAddress(),sigBpElement.getId());
    }

    /**
     * Same steps for the manual address, calling the wrapped DAO's
     * updateManualPublishAddressPublishAddressById. This class's own override of that name has an
     * empty body, so the row changes only through the wrapped DAO.
     */
    public void updateManualPublishAddressByIdHttp(int publishAddress, SigElement sigElement) {
        SigBpElement sigBpElement = (SigBpElement) sigElement;
        sigBpElement.setManualPublishAddress(publishAddress);
        insertOrUpdateToHttpUpdate(sigBpElement,2);
        sigBpElementDao.updateManualPublishAddressPublishAddressById(sigBpElement.getManualPublishAddress(),sigBpElement.getId());
    }

    @Override
    public Long selectCountByNidAndRoomId(int nid, int roomId) {
        return sigBpElementDao.selectCountByNidAndRoomId(nid, roomId);
    }

    @Override
    public Maybe<SigBpElement> selectNidAndMainUnicastRx(int nid, int mainUnicast) {
        // Returns a Maybe of one element for the main unicast, whereas
        // selectAllByNidAndMainUnicast returns a plain list of every match.
        return sigBpElementDao.selectNidAndMainUnicastRx(nid, mainUnicast);
    }

    @Override
    public List<SigBpElement> selectAllByNidAndRoomId(int nid, int roomId) {
        return sigBpElementDao.selectAllByNidAndRoomId(nid, roomId);
    }

    @Override
    public List<SigBpElement> selectAllByNidAndMainUnicast(int nid,int mainUnicast){
        return sigBpElementDao.selectAllByNidAndMainUnicast(nid,mainUnicast);
    }
    @Override
    public List<SigBpElement> selectAllByNid(int nid){
        return sigBpElementDao.selectAllByNid(nid);
    }
    @Override
    public SigBpElement selectNidAndUnicastNotRx(int nid, int unicast) {
        // Plain, non-Maybe lookup by unicast; whatever the DAO returns, including null, reaches
        // the caller unchanged.
        return sigBpElementDao.selectNidAndUnicastNotRx(nid, unicast);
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
    public void updateScenePublishAddressById(int scenePublishAddress, int id) {

    }

    @Override
    @Deprecated
    public void updateManualPublishAddressPublishAddressById(int manualPublishAddress, int id) {

    }

    @Override
    @Deprecated
    public void deleteAll() {

    }



}
