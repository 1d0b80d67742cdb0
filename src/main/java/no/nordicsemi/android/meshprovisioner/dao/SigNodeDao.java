/*
 * Room queries over sig_node, scoped by network id nid. List queries marked NotRx or NoLight leave
 * out the row flagged isCurrentProvisioner and sort by ncsSortId, then unicastAddress. Several
 * queries split nodes by whether productId is '01', '02' or '03'. NoLight variants also drop, in
 * each room, the node of those products with the highest low24BitMac.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigNode;

@Dao
public interface SigNodeDao extends BaseDao<SigNode> {

    /**
     * Unlike the NotRx lists, this keeps the isCurrentProvisioner row and sorts by unicastAddress
     * only.
     */
    @Query("SELECT * FROM sig_node WHERE nid=:nid ORDER BY unicastAddress ASC")
    Maybe<List<SigNode>> selectAllByNid(int nid);



    @Query("SELECT * FROM sig_node WHERE nid=:nid AND isCurrentProvisioner=0   ORDER BY ncsSortId,unicastAddress ASC ")
    List<SigNode>  selectAllByNidNotRx(int nid);


    /**
     * Per roomId, the subquery takes the largest low24BitMac among non-provisioner nodes with
     * productId '01', '02' or '03', and the outer query drops every node whose low24BitMac equals
     * one of those values. Example: room 5 has '01' nodes with MAC values 10 and 20, so 20 is
     * dropped and 10 is kept. The excluded values are collected over all rooms of the network.
     */
    @Query("SELECT * FROM sig_node WHERE nid=:nid AND isCurrentProvisioner=0  AND low24BitMac NOT IN(SELECT MAX(low24BitMac) FROM sig_node WHERE nid=:nid AND isCurrentProvisioner=0 AND productId IN('01','02','03') GROUP BY roomId) ORDER BY ncsSortId,unicastAddress ASC")
    List<SigNode>  selectAllByNidNoLight(int nid);

    @Query("SELECT * FROM sig_node WHERE nid=:nid AND roomId=:roomId  ORDER BY ncsSortId,unicastAddress ASC")
    Maybe<List<SigNode>> selectAllByNidAndRoomId(int nid,int roomId);


    @Query("SELECT * FROM sig_node WHERE nid=:nid AND isCurrentProvisioner=0 ANd roomId=:roomId ORDER BY ncsSortId,unicastAddress ASC")
    List<SigNode> selectAllByNidAndRoomIdNotRx(int nid,int roomId);

    /**
     * Applies the same exclusion as selectAllByNidNoLight and then keeps only roomId. The list of
     * excluded MAC values is still built from every room of the network.
     */
    @Query("SELECT * FROM sig_node WHERE nid=:nid AND isCurrentProvisioner=0 AND low24BitMac NOT IN( SELECT MAX(low24BitMac) FROM sig_node WHERE nid=:nid AND isCurrentProvisioner=0 AND productId IN('01','02','03') GROUP BY roomId)  AND  roomId=:roomId  ORDER BY ncsSortId,unicastAddress ASC")
    List<SigNode> selectAllByNidAndRoomIdNoLight(int nid,int roomId);

    /**
     * Unlike the other room lists, this one does not filter out the isCurrentProvisioner row.
     */
    @Query("SELECT * FROM sig_node WHERE nid=:nid AND productId IN('01','02','03') AND  roomId=:roomId  ORDER BY ncsSortId,unicastAddress ASC")
    List<SigNode> selectAllByNidAndRoomIdHasLight(int nid,int roomId);


    /**
     * Counts every node of the network, including the isCurrentProvisioner row.
     */
    @Query("SELECT count(0) FROM sig_node WHERE nid=:nid  ORDER BY ncsSortId,unicastAddress ASC")
    Long selectCountByNidNotRx(int nid);

    @Query("SELECT count(0) FROM sig_node WHERE nid=:nid AND productId IN('01','02','03') ORDER BY ncsSortId,unicastAddress ASC")
    Long selectNCSDeviceCountByNidHasLight(int nid);

    /**
     * Complement of selectNCSDeviceCountByNidHasLight. Under SQL NOT IN rules, a row whose
     * productId is NULL is counted by neither query.
     */
    @Query("SELECT count(0) FROM sig_node WHERE nid=:nid AND productId NOT IN('01','02','03') ORDER BY ncsSortId,unicastAddress ASC")
    Long selectNCSDeviceCountByNid(int nid);

    @Query("SELECT count(0) FROM sig_node WHERE nid=:nid AND productId NOT IN('01','02','03') AND roomId=:roomId ORDER BY ncsSortId,unicastAddress ASC")
    Long selectNCSDeviceCountByNidAndRoomId(int nid,int roomId);

    @Query("SELECT count(0) FROM sig_node WHERE nid=:nid AND productId IN('01','02','03') AND roomId=:roomId ORDER BY ncsSortId,unicastAddress ASC")
    Long selectNCSDeviceCountByNidAndRoomIdHasLight(int nid,int roomId);

    /**
     * Returns a primitive long, unlike the boxed Long of the neighbouring counts.
     */
    @Query("SELECT count(0) FROM sig_node WHERE nid=:nid AND roomId=:roomId ORDER BY ncsSortId,unicastAddress ASC")
    long selectCountByNidAndRoomId(int nid,int roomId);

    @Query("SELECT count(0) FROM sig_node WHERE nid=:nid AND productId IN('01','02','03') AND roomId=:roomId ORDER BY ncsSortId,unicastAddress ASC")
    Long selectCountByNidAndRoomIdHasLight(int nid,int roomId);

    @Query("SELECT COUNT(*) FROM sig_node WHERE nid=:nid")
    Maybe<Long> selectCountByNid(int nid);

    @Query("SELECT * FROM sig_node WHERE nid=:nid AND macAddress=:macAddress ORDER BY id ASC")
    List<SigNode> selectByNidAndMacAddress(int nid,String macAddress);



    @Query("DELETE  FROM sig_node WHERE nid=:nid ")
    void deleteAllByNid(int nid);

    /**
     * Not limited by nid, so matching rows in every network are removed.
     */
    @Query("DELETE  FROM sig_node WHERE  deviceKey=:deviceKey ")
    void deleteByDeviceKeyNoUpdateHttp(String deviceKey);

    @Query("DELETE  FROM sig_node")
    void deleteAll();

    /**
     * Counts nodes whose unicastAddress equals the given address; a nonzero result means a node of
     * this network already holds that address.
     */
    @Query("SELECT count(0) FROM sig_node WHERE nid=:nid AND unicastAddress=:publishAddress")
    Long selectSubareaPublishAddressCount(int nid,int publishAddress);



    @Query("SELECT * FROM sig_node WHERE nid=:nid AND unicastAddress=:unicast")
    SigNode selectByNidAndUnicast(int nid , int unicast);

    /**
     * Not scoped by nid; it returns null when no node has this device key.
     */
    @Query("SELECT * FROM sig_node WHERE deviceKey=:devKey")
    SigNode selectByDevKey(String devKey);

    /**
     * Returns the name of the first matching node, or null when there is none.
     */
    @Query("SELECT (name) FROM sig_node WHERE nid=:nid AND unicastAddress=:unicast LIMIT 1")
    String selectNameByNidAndUnicast(int nid , int unicast);


}
