/*
 * Reads and clears UpdateD4iEnergy rows, each looked up by network id nid and optionally narrowed
 * by update time or object id.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.UpdateD4iEnergy;

public interface UpdateD4iEnergyDao extends BaseDao<UpdateD4iEnergy> {

    void deleteAll();

    List<UpdateD4iEnergy> selectAllByNid(int nid);

    /**
     * Rows updated in the 15 days before serviceUtc (seconds).
     */
    List<UpdateD4iEnergy> selectAllByNidAndUtc(int nid, long serviceUtc);

    /**
     * Despite the selectAll name, returns one row for the nid and objectId pair rather than a
     * list.
     */
    UpdateD4iEnergy selectAllByNidAndObjectId(int nid, long objectId);
}
