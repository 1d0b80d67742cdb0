/*
 * Sits in front of a SigScheduleDao and forwards every call to it, adding upload bookkeeping on
 * the write paths. insert, update and insertList queue entries before handing back the DAO's
 * Maybe, while delete and deleteByNidAndScheduleId pass the schedule id to baseDelete first.
 * Reads, deleteAll and deleteAllByNid go straight to the DAO.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.SigScheduleDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigSchedule;

/**
 * Wraps SigScheduleDao so that insert, update and delete also queue an HttpUpload entry, keyed by
 * the schedule id, under its own object type HttpConfig.UPLOAD_SCHEDULE.
 */
public class SigScheduleDbTransfer extends BaseDbTransfer<SigSchedule> implements SigScheduleDao {

    private static final int UPLOAD_SCHEDULE = HttpConfig.UPLOAD_SCHEDULE;

    private final SigScheduleDao sigScheduleDao;

    /**
     * The object type and the DAO go to the base class, whose objectType field later tags each
     * HttpUpload built here.
     */
    public SigScheduleDbTransfer(SigScheduleDao sigScheduleDao) {
        super(UPLOAD_SCHEDULE, "", sigScheduleDao);
        this.sigScheduleDao = sigScheduleDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(SigSchedule sigSchedule, int operationType) {
        // Each upload entry carries the schedule id as its key, the operation type and the
        // schedule itself.
        insertOrUpdate(new HttpUpload(objectType, sigSchedule.getScheduleId(), operationType, sigSchedule));
    }

    @Override
    public Maybe<Long> insert(SigSchedule sigSchedule) {
        // The entry is queued as soon as insert is called, whether or not anyone subscribes to the
        // returned Maybe that performs the local write; insert and update both pass operation type
        // 1.
        insertOrUpdateToHttpUpdate(sigSchedule, 1);
        return sigScheduleDao.insert(sigSchedule);
    }

    @Override
    public Maybe<Void> insertList(List<SigSchedule> entityList) {
        // The whole list goes to the base class's list method before the DAO's Maybe is returned.
        insertOrUpdateToHttpUpdateList(entityList);
        return sigScheduleDao.insertList(entityList);
    }

    @Override
    public Maybe<Void> update(SigSchedule sigSchedule) {
        insertOrUpdateToHttpUpdate(sigSchedule, 1);
        return sigScheduleDao.update(sigSchedule);
    }

    @Override
    public Maybe<Void> delete(SigSchedule sigSchedule) {
        // Only the schedule id reaches baseDelete, not the nid, and it runs at call time while the
        // local delete waits for subscription.
        baseDelete(sigSchedule.getScheduleId());
        return sigScheduleDao.delete(sigSchedule);
    }

    @Override
    public List<SigSchedule> selectAllByNid(int nid) {
        return sigScheduleDao.selectAllByNid(nid);
    }

    @Override
    public Maybe<List<SigSchedule>> selectRxAllByNid(int nid) {
        return sigScheduleDao.selectRxAllByNid(nid);
    }

    @Override
    public List<SigSchedule> selectByNidAndSceneNumber(int nid, int sceneNumber) {
        return sigScheduleDao.selectByNidAndSceneNumber(nid, sceneNumber);
    }

    @Override
    public int selectMaxScheduleIdByNid(int nid) {
        return sigScheduleDao.selectMaxScheduleIdByNid(nid);
    }

    /**
     * Like deleteAllByNid, clears local rows without queuing any upload.
     */
    @Override
    public void deleteAll() {
        sigScheduleDao.deleteAll();
    }

    @Override
    public void deleteAllByNid(int nid) {
        // Local only: no upload is queued.
        sigScheduleDao.deleteAllByNid(nid);
    }

    @Override
    public Long selectCountByNid(int nid) {
        return sigScheduleDao.selectCountByNid(nid);
    }

    @Override
    public SigSchedule selectByNidAndScheduleId(int nid, int scheduleId) {
        return sigScheduleDao.selectByNidAndScheduleId(nid, scheduleId);
    }

    @Override
    public void deleteByNidAndScheduleId(int nid, int scheduleId) {
        // The upload side is keyed by scheduleId alone, while the local delete also filters on
        // nid; both steps run at once because the DAO call returns void.
        baseDelete(scheduleId);
        sigScheduleDao.deleteByNidAndScheduleId(nid, scheduleId);
    }
}
