/*
 * Adds to BaseDao two blocking lookups of UpdateThermodynamics rows, by nid or by nid and unicast,
 * plus deleteAll.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.UpdateThermodynamics;

public interface UpdateThermodynamicsDao extends BaseDao<UpdateThermodynamics> {
    List<UpdateThermodynamics> selectAllByNid(int nid);

    List<UpdateThermodynamics> selectAllByNidAndUnicast(int nid, int unicast);

    void deleteAll();

}
