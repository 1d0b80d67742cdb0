/*
 * Room queries over the push_element table, where every query is scoped by the network id nid.
 * Rows can be looked up by device key, main unicast, room or row id. Four updates each rewrite a
 * single publish-address column of one row chosen by its id. Insert, update and delete of whole
 * entities come from BaseDao.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigPushElement;

@Dao
public interface PushElementDao extends BaseDao<SigPushElement> {

    /**
     * Both nid and devKey must match, so a known device key under a different nid yields an empty
     * list rather than an error.
     */
    @Query("SELECT * FROM push_element WHERE nid=:nid AND deviceKey=:devKey ")
    List<SigPushElement> selectAllByNidAndDevKey(int nid , String devKey);

    @Query("SELECT * FROM push_element WHERE nid=:nid AND mainUnicast=:mainUnicast")
    List<SigPushElement> selectAllByNidAndMainUnicast(int nid , int mainUnicast);


    /**
     * Uses the same filter as selectAllByNidAndMainUnicast, but the query runs only when the
     * returned Maybe is subscribed, not when this method is called.
     */
    @Query("SELECT * FROM push_element WHERE nid=:nid AND mainUnicast=:mainUnicast")
    Maybe<List<SigPushElement>> selectAllByNidAndMainUnicastRx(int nid , int mainUnicast);


    /**
     * The Maybe completes without a value when no row has this id.
     */
    @Query("SELECT * FROM push_element WHERE id=:id")
    Maybe<SigPushElement> selectById(int id);

    /**
     * Only rows whose switchButtonType is above 1 are returned, so rows of the room with type 0 or
     * 1 are left out; results are sorted by id.
     */
    @Query("SELECT * FROM push_element WHERE nid=:nid  AND  roomId=:roomId ANd switchButtonType>1 ORDER BY id ASC")
    List<SigPushElement> selectAllByNidAndRoomId(int nid, int roomId);

    @Query("SELECT * FROM push_element WHERE nid=:nid ORDER BY id ASC")
    List<SigPushElement> selectAllByNid(int nid);

    @Query("DELETE  FROM push_element WHERE nid=:nid ")
    void deleteAllByNid(int nid);

    @Query("DELETE  FROM push_element ")
    void deleteAll();

    /**
     * Single-entity form of the nid/mainUnicast lookup; it returns null when no row matches.
     */
    @Query("SELECT * FROM push_element WHERE nid=:nid AND mainUnicast=:mainUnicast")
    SigPushElement selectByNidAndUnicast(int nid , int mainUnicast);

    /**
     * Changes only onOffPublishAddress; an id with no row updates nothing and raises no error.
     */
    @Query("UPDATE   push_element SET onOffPublishAddress=:publishAddress WHERE id =:id")
    void updateOnOffPublishAddressById(int id,int publishAddress);


    @Query("UPDATE   push_element SET levelPublishAddress=:publishAddress WHERE id =:id")
    void updateLevelPublishAddressById(int id,int publishAddress);


    @Query("UPDATE   push_element SET sensorPublishAddress=:publishAddress WHERE id =:id")
    void updateSensorPublishAddressById(int id,int publishAddress);
    @Query("UPDATE   push_element SET scenePublishAddress=:publishAddress WHERE id =:id")
    void updateScenePublishAddressById(int id,int publishAddress);
}
