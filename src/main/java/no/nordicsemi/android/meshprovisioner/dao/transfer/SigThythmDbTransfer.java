/*
 * Wraps a rhythm DAO. Before the wrapped DAO is called, insert, insertList and update hand the
 * entity to BaseDbTransfer's insertOrUpdate helpers, and delete hands its rhythm id to baseDelete.
 * Every other query and bulk delete goes straight to the wrapped DAO and queues nothing. The one
 * DAO instance is passed to the base class and also kept here, so the base-class helpers and these
 * overrides act on the same store.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.SigThythmDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigThythm;

/**
 * Wraps SigThythmDao so that insert, update and delete also queue an HttpUpload entry, keyed by
 * the rhythm id, under its own object type HttpConfig.UPLOAD_RHYTHM.
 */
public class SigThythmDbTransfer extends BaseDbTransfer<SigThythm> implements SigThythmDao {

    /**
     * Passed to the base constructor as the object type. The objectType field read in
     * insertOrUpdateToHttpUpdate is inherited from BaseDbTransfer, not this constant.
     */
    private static final int UPLOAD_RHYTHM = HttpConfig.UPLOAD_RHYTHM;

    private final SigThythmDao sigThythmDao;

    public SigThythmDbTransfer(SigThythmDao sigThythmDao) {
        super(UPLOAD_RHYTHM, "", sigThythmDao);
        this.sigThythmDao = sigThythmDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(SigThythm sigThythm, int operationType) {
        // The upload entry is keyed by getRhythmId and carries the whole entity. A null sigThythm
        // throws here, before the DAO is reached.
        insertOrUpdate(new HttpUpload(objectType, sigThythm.getRhythmId(), operationType, sigThythm));
    }

    @Override
    public Maybe<Long> insert(SigThythm sigThythm) {
        // Operation type 1 is passed here and in update, so the queued entry is the same for both.
        // It is queued before the DAO call is made.
        insertOrUpdateToHttpUpdate(sigThythm, 1);
        return sigThythmDao.insert(sigThythm);
    }

    @Override
    public Maybe<Void> insertList(List<SigThythm> entityList) {
        // The list goes to the base-class list helper first, then to the DAO unchanged.
        insertOrUpdateToHttpUpdateList(entityList);
        return sigThythmDao.insertList(entityList);
    }

    @Override
    public Maybe<Void> update(SigThythm sigThythm) {
        // Uses the same operation type 1 as insert.
        insertOrUpdateToHttpUpdate(sigThythm, 1);
        return sigThythmDao.update(sigThythm);
    }

    @Override
    public Maybe<Void> delete(SigThythm sigThythm) {
        // Keyed by rhythm id alone, the same key insertOrUpdateToHttpUpdate uses.
        baseDelete(sigThythm.getRhythmId());
        return sigThythmDao.delete(sigThythm);
    }

    @Override
    public List<SigThythm> selectAllByNid(int nid) {
        return sigThythmDao.selectAllByNid(nid);
    }

    @Override
    public void deleteAll() {
        // Nothing is queued, so only the local table is cleared.
        sigThythmDao.deleteAll();
    }

    @Override
    public void deleteAllByNid(int nid) {
        // Local only: no upload is queued.
        sigThythmDao.deleteAllByNid(nid);
    }

    @Override
    public void deleteAllBySceneId(int sceneId) {
        // Nothing is queued for rows removed by scene id.
        sigThythmDao.deleteAllBySceneId(sceneId);
    }

    @Override
    public SigThythm selectThythmByNidThythmId(int nid, int rhythmId) {
        return sigThythmDao.selectThythmByNidThythmId(nid, rhythmId);
    }

    @Override
    public int selectMaxRhythmIdByNid(int nid) {
        // A pure read; nothing is queued.
        return sigThythmDao.selectMaxRhythmIdByNid(nid);
    }

    @Override
    public int selectAllCount() {
        return sigThythmDao.selectAllCount();
    }

    @Override
    public List<SigThythm> selectAllByAndPointTypeAndType(int pointType, int type) {
        return sigThythmDao.selectAllByAndPointTypeAndType(pointType, type);
    }

    @Override
    public List<SigThythm> selectAllByNidAndPointTypeAndType(int nid, int pointType, int type) {
        return sigThythmDao.selectAllByNidAndPointTypeAndType(nid, pointType, type);
    }
}
