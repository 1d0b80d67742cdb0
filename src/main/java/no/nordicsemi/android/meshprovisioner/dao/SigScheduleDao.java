/*
 * Room queries over sig_schedule rows of a network nid, ordered by scheduleId. Schedules can be
 * listed, counted, or found by sceneNumber or scheduleId. Deletes work on one schedule, one
 * network or every row.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigSchedule;

@Dao
public interface SigScheduleDao extends BaseDao<SigSchedule> {

    @Query("SELECT * FROM sig_schedule WHERE nid=:nid ORDER BY scheduleId ASC")
    List<SigSchedule> selectAllByNid(int nid);

    @Query("SELECT * FROM sig_schedule WHERE nid=:nid ORDER BY scheduleId ASC")
    Maybe<List<SigSchedule>> selectRxAllByNid(int nid);

    /**
     * Returns every schedule of the network that points at this sceneNumber, unsorted.
     */
    @Query("SELECT * FROM sig_schedule WHERE nid=:nid AND sceneNumber=:sceneNumber")
    List<SigSchedule> selectByNidAndSceneNumber(int nid,int sceneNumber);
    /**
     * Highest scheduleId stored for the network.
     */
    @Query("SELECT MAX(scheduleId) FROM sig_schedule WHERE nid=:nid")
    int selectMaxScheduleIdByNid(int nid);

    @Query("DELETE FROM sig_schedule")
    void deleteAll();

    @Query("DELETE FROM sig_schedule WHERE  nid=:nid")
    void deleteAllByNid(int nid);

    @Query("SELECT count(0) FROM sig_schedule WHERE nid=:nid")
    Long selectCountByNid(int nid);

    /**
     * Returns null when the network has no schedule with this id.
     */
    @Query("SELECT * FROM sig_schedule WHERE nid=:nid AND scheduleId=:scheduleId")
    SigSchedule selectByNidAndScheduleId(int nid, int scheduleId);

    /**
     * Removes only the one schedule matched by both nid and scheduleId.
     */
    @Query("DELETE FROM sig_schedule WHERE  nid=:nid AND scheduleId=:scheduleId")
    void deleteByNidAndScheduleId(int nid, int scheduleId);
}
