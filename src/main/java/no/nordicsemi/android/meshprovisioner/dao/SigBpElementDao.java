/*
 * Room queries over sig_bp_element, scoped by network id nid. Rows are found by main unicast (the
 * bigMainUnicast column), plain unicast (bigUnicast) or room. Each of four updates rewrites one
 * publish-address column of the row with the given id.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigBpElement;

@Dao
public interface SigBpElementDao extends BaseDao<SigBpElement> {

    @Query("SELECT * FROM sig_bp_element WHERE nid=:nid ORDER BY id ASC")
    List<SigBpElement> selectAllByNid(int nid);

    /**
     * The mainUnicast argument is compared with the bigMainUnicast column.
     */
    @Query("SELECT * FROM sig_bp_element WHERE nid=:nid AND bigMainUnicast=:mainUnicast")
    List<SigBpElement> selectAllByNidAndMainUnicast(int nid , int mainUnicast);

    /**
     * Only rows with switchButtonType above 1 are returned. selectCountByNidAndRoomId counts the
     * same rows, so both filters must change together.
     */
    @Query("SELECT * FROM sig_bp_element WHERE nid=:nid  AND  roomId=:roomId ANd switchButtonType>1 ORDER BY id ASC")
    List<SigBpElement> selectAllByNidAndRoomId(int nid, int roomId);

    /**
     * Counts the rows that selectAllByNidAndRoomId would return for the same nid and roomId.
     */
    @Query("SELECT COUNT(0) FROM sig_bp_element WHERE nid=:nid  AND  roomId=:roomId ANd switchButtonType>1")
    Long selectCountByNidAndRoomId(int nid, int roomId);

    @Query("DELETE  FROM sig_bp_element WHERE nid=:nid ")
    void deleteAllByNid(int nid);

    @Query("DELETE  FROM sig_bp_element ")
    void deleteAll();

    @Query("UPDATE   sig_bp_element SET onOffPublishAddress=:publishAddress WHERE id =:id")
    void updateOnOffPublishAddressById(int id,int publishAddress);

    @Query("UPDATE   sig_bp_element SET levelPublishAddress=:publishAddress WHERE id =:id")
    void updateLevelPublishAddressById(int id,int publishAddress);

    @Query("UPDATE   sig_bp_element SET scenePublishAddress=:publishAddress WHERE id =:id")
    void updateScenePublishAddressById(int id,int publishAddress);

    /**
     * Writes manualPublishAddress of the row with this id; a missing id changes nothing.
     */
    @Query("UPDATE   sig_bp_element SET manualPublishAddress=:publishAddress WHERE id =:id")
    void updateManualPublishAddressPublishAddressById(int id,int publishAddress);

    /**
     * The Maybe completes empty when no row has this nid and bigMainUnicast.
     */
    @Query("SELECT * FROM sig_bp_element WHERE nid=:nid AND bigMainUnicast=:mainUnicast")
    Maybe<SigBpElement> selectNidAndMainUnicastRx(int nid , int mainUnicast);

    /**
     * Matches on bigUnicast, not bigMainUnicast, and runs at once on the calling thread; it
     * returns null when nothing matches.
     */
    @Query("SELECT * FROM sig_bp_element WHERE nid=:nid AND bigUnicast=:unicast")
    SigBpElement selectNidAndUnicastNotRx(int nid, int unicast);
}
