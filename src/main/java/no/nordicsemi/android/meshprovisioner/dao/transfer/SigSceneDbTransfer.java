/*
 * Wraps the SigScene DAO so that scene writes also produce upload records keyed by scene id, and
 * reads pass through. Deleting a scene also removes its rhythm rows through a second DAO taken
 * from MeshNetworkDb.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.dao.SigSceneDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigScene;

public class SigSceneDbTransfer extends BaseDbTransfer<SigScene> implements SigSceneDao {

    private final SigSceneDao sigSceneDao;

    public SigSceneDbTransfer(SigSceneDao sigSceneDao) {
        // The key name is empty. Records are keyed by scene id in insertOrUpdateToHttpUpdate.
        super(HttpConfig.UPLOAD_SCENE, "",sigSceneDao);
        this.sigSceneDao = sigSceneDao;
    }
    @Override
    public void insertOrUpdateToHttpUpdate(SigScene sigScene,int operationType) {
        insertOrUpdate(new HttpUpload(objectType, sigScene.getSceneId(),operationType, sigScene));
    }

    @Override
    public Maybe<Long> insert(SigScene sigScene) {
        insertOrUpdateToHttpUpdate(sigScene, 1);
        return sigSceneDao.insert(sigScene);
    }

    @Override
    public Maybe<Void> insertList(List<SigScene> entityList) {
        insertOrUpdateToHttpUpdateList(entityList);
        return sigSceneDao.insertList(entityList);
    }

    @Override
    public Maybe<Void> update(SigScene sigScene) {
        // Uses operation code 1, the same code that insert passes.
        insertOrUpdateToHttpUpdate(sigScene, 1);
        return  sigSceneDao.update(sigScene);
    }

    @Override
    public Maybe<Void> delete(SigScene sigScene) {
        // The order is: clear the upload key, delete the rhythm rows for this scene id, then
        // delete the scene. The rhythm deletion is called directly in this method, while the scene
        // deletion is the returned Maybe.
        baseDelete(sigScene.getSceneId());

        MeshNetworkDb.getDatabase().sigThythmDao().deleteAllBySceneId(sigScene.getSceneId());
        return sigSceneDao.delete(sigScene);
    }

    @Override
    @Deprecated
    public void deleteAll() {

    }
    @Override
    public void deleteAllByNid(int nid) {
        // Removes every scene in the network locally without baseDelete or rhythm cleanup.
        sigSceneDao.deleteAllByNid(nid);
    }

    @Override
    public Maybe<List<SigScene>> selectAllByNid(int nid) {
        return sigSceneDao.selectAllByNid(nid);
    }

    @Override
    public List<SigScene> selectAllByNidNoRx(int nid) {
        return sigSceneDao.selectAllByNidNoRx(nid);
    }

    @Override
    public String selectNameByNidAndSceneId(int nid, int sceneId) {
        return sigSceneDao.selectNameByNidAndSceneId(nid, sceneId);
    }

    @Override
    public Maybe<String> selectNameByNidAndSceneIdRx(int nid, int sceneId) {
        return sigSceneDao.selectNameByNidAndSceneIdRx(nid, sceneId);
    }

    @Override
    public Long selectCountByNid(int nid) {
        return sigSceneDao.selectCountByNid(nid);
    }

    @Override
    public SigScene selectSceneByNidAndScene(int nid, int sceneId) {
        return sigSceneDao.selectSceneByNidAndScene(nid, sceneId);
    }

    @Override
    public int selectMaxSceneIdByNid(int nid) {
        return sigSceneDao.selectMaxSceneIdByNid(nid);
    }

    @Override
    public Long selectNeedBindGroupSceneCount(int nid, int needBindGroup, int groupAddress) {
        return sigSceneDao.selectNeedBindGroupSceneCount(nid, needBindGroup, groupAddress);
    }
}
