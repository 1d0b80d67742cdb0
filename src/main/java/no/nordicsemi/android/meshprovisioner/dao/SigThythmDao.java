/*
 * Room queries over sig_thythm rows, keyed by nid and rhythmId and filtered by pointType and type.
 * Rows can be listed, counted, found by rhythmId, or have the highest rhythmId read. One delete
 * works on the separate sig_thythm_schedule table.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigThythm;

@Dao
public interface SigThythmDao extends BaseDao<SigThythm> {

    @Query("SELECT * FROM sig_thythm WHERE nid=:nid ORDER BY rhythmId ASC")
    List<SigThythm> selectAllByNid(int nid);

    @Query("DELETE FROM sig_thythm")
    void deleteAll();

    @Query("DELETE FROM sig_thythm WHERE  nid=:nid")
    void deleteAllByNid(int nid);

    /**
     * Deletes from sig_thythm_schedule, not sig_thythm, matching the spssid column with the
     * sceneId argument.
     */
    @Query("DELETE FROM sig_thythm_schedule WHERE  spssid=:sceneId")
    void deleteAllBySceneId(int sceneId);

    @Query("SELECT * FROM sig_thythm WHERE nid=:nid AND rhythmId=:rhythmId  ORDER BY rhythmId ASC")
    SigThythm selectThythmByNidThythmId(int nid, int rhythmId);

    /**
     * Highest rhythmId stored for the network.
     */
    @Query("SELECT MAX(rhythmId) FROM sig_thythm WHERE nid=:nid")
    int selectMaxRhythmIdByNid(int nid);

    /**
     * Counts rows of every network, since no nid filter is applied.
     */
    @Query("SELECT count(0) FROM sig_thythm")
    int selectAllCount();

    /**
     * Searches all networks and returns the highest rhythmId first.
     */
    @Query("SELECT * FROM sig_thythm WHERE pointType=:pointType AND type=:type ORDER BY rhythmId DESC")
    List<SigThythm> selectAllByAndPointTypeAndType(int pointType, int type);

    /**
     * Network-scoped form of the pointType and type search, also sorted with the highest rhythmId
     * first.
     */
    @Query("SELECT * FROM sig_thythm WHERE nid=:nid AND pointType=:pointType AND type=:type ORDER BY rhythmId DESC")
    List<SigThythm> selectAllByNidAndPointTypeAndType(int nid, int pointType, int type);

}
