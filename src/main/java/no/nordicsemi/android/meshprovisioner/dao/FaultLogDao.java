/*
 * Declares FaultLog operations beyond BaseDao: deleting and listing logs by nid and address,
 * deleting per nid, and clearing everything.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.FaultLog;

public interface FaultLogDao extends BaseDao<FaultLog>{
    void deleteFromNidAndUnicast(final int nid, final int address);

    List<FaultLog> selectByNidAndUnicast(final int nid, final int address);

    void deleteAllByNid(final int nid);

    void deleteAll();

}
