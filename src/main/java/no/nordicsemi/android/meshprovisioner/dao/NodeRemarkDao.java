/*
 * Declares Room queries on the node_remark table for NodeRemark, added to the BaseDao methods:
 * empty the table, fetch one row by mac, and count or list the rows with a given nid.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.NodeRemark;

@Dao
public interface NodeRemarkDao extends BaseDao<NodeRemark> {
    @Query("DELETE FROM node_remark")
    void deleteAll();

    @Query("SELECT * FROM NODE_REMARK WHERE mac=:mac")
    NodeRemark selectMac(String mac);

    @Query("Select count(*) as count from NODE_REMARK WHERE nid=:nid")
    Long selectCountByNid(int nid);

    @Query("Select * from NODE_REMARK WHERE nid=:nid")
    List<NodeRemark> selectListByNid(int nid);
}
