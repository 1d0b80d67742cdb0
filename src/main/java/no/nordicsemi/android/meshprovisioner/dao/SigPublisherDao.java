/*
 * Room queries over publisher rows of a network nid, each with a type, publishAddress, order_id,
 * roomId, optional deviceId and isHidden flag. Most list queries keep only type 1 and 2. Other
 * queries count rows, find a name by publish address, or delete by network or address.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigPublisher;

@Dao
public interface SigPublisherDao extends BaseDao<SigPublisher> {

    /**
     * Returns only type 1 and type 2 rows, in no stated order.
     */
    @Query("SELECT * FROM publisher WHERE nid=:nid AND (type=1 OR type=2)")
    List<SigPublisher> selectSigPublisherByNid(int nid);


    @Query("SELECT count(0) FROM publisher WHERE nid=:nid AND (type=1 OR type=2) AND deviceId is not null")
    Long selectCountByTypeAndNidAndNotNullDevice(int type,int nid);

    @Query("SELECT MAX (publishAddress) FROM publisher WHERE nid=:nid")
    int selectMaxPublishAddressByNid(int nid);

    /**
     * Keeps rows with no deviceId. The CASE yields the type value itself, so type 1 rows come
     * before type 2 rows, each sorted by order_id.
     */
    @Query("SELECT * FROM publisher WHERE nid=:nid AND deviceId is null AND (type=1 OR type=2)  ORDER BY CASE type WHEN 0 THEN type WHEN 2 THEN type WHEN 1 THEN type END asc ,order_id asc")
    List<SigPublisher> selectAllByTypeAndNidAndNotNullDeviceNoRx(int type,int nid);

    @Query("SELECT * FROM publisher WHERE nid=:nid AND (type=1 OR type=2)  ORDER BY CASE type WHEN 0 THEN type WHEN 2 THEN type WHEN 1 THEN type END asc ,order_id asc")
    List<SigPublisher> selectAllByTypeAndNidNotRx(int type,int nid);

    /**
     * Here the type argument is part of the filter, so only rows of that exact type are counted.
     */
    @Query("SELECT count(0) FROM publisher WHERE nid=:nid AND type=:type")
    Long selectCountByTypeAndNid(int type,int nid);

    /**
     * Returns the name of the first row with this address, or null when none exists.
     */
    @Query("SELECT (name) FROM publisher WHERE nid=:nid AND publishAddress=:publishAddress LIMIT 1")
    String selectNameByPublishAddress(int nid,int publishAddress);

    @Query("DELETE FROM publisher")
    void deleteAll();

    @Query("DELETE FROM publisher WHERE  nid=:nid")
    void deleteAllByNid(int nid);

    /**
     * Removes every row of the network that uses this publish address.
     */
    @Query("DELETE FROM publisher WHERE  nid=:nid AND publishAddress=:publishAddress")
    void deleteByNidPublishAddress(int nid,int publishAddress);

    /**
     * Returns the first publisher of the room in the network, or null when there is none.
     */
    @Query("SELECT * FROM publisher WHERE nid=:nid AND roomId=:roomId LIMIT 1")
    SigPublisher selectByNidAndRoomId(int nid, int roomId);

    @Query("SELECT * FROM publisher WHERE roomId=:roomId LIMIT 1")
    Maybe<SigPublisher> selectByRoomId(int nid,int roomId);

    /**
     * Keeps type 0 and type 1 rows, unlike most list queries here, which keep 1 and 2.
     */
    @Query("SELECT * FROM publisher WHERE nid=:nid AND (type=0 OR type=1)")
    List<SigPublisher> selectGroupOrEmergencyAndNid(int nid);

    /**
     * Sorts by type, then order_id, then publishAddress. Example: a type 1 row with order_id 3
     * comes before a type 2 row with order_id 1.
     */
    @Query("SELECT * FROM publisher WHERE nid=:nid AND (type=1 OR type=2)  ORDER BY CASE type WHEN 0 THEN type WHEN 2 THEN type WHEN 1 THEN type END asc ,order_id,publishAddress asc")
    Maybe<List<SigPublisher>> selectAllByNidLightOrderByType(int nid);
    @Query("SELECT * FROM publisher WHERE nid=:nid AND type=:type  ORDER BY order_id asc")
    Maybe<List<SigPublisher>> selectAllByTypeAndNid(int type,int nid);
    /**
     * Same as selectAllByTypeAndNid but skips rows whose isHidden is nonzero.
     */
    @Query("SELECT * FROM publisher WHERE nid=:nid AND type=:type AND isHidden=0 ORDER BY order_id asc")
    Maybe<List<SigPublisher>> selectAllByTypeAndNidAndNoHide(int type,int nid);

    /**
     * Returns the number of publisher rows in the network, for example 4 for four rows.
     */
    @Query("SELECT count(0) FROM publisher WHERE nid=:nid  ORDER BY order_id asc")
    Long selectLastId(int nid);
}
