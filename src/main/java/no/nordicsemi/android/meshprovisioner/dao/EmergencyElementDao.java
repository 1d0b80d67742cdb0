/*
 * Declares the `EmergencyElement` operations on top of `BaseDao`. It looks up rows by nid together
 * with a unicast, main unicast or room id, or by nid alone. It also counts rows per nid and
 * deletes per nid or all.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.EmergencyElement;

public interface EmergencyElementDao extends BaseDao<EmergencyElement> {

    EmergencyElement selectByNidAndUnicast(int nid, int unicastAddress);

    List<EmergencyElement> selectAllByNidAndMainUnicast(int nid, int mainUnicast);

    EmergencyElement selectByNidAndMainUnicast(int nid, int mainUnicast);

    List<EmergencyElement> selectAllByNidAndRoomId(int nid, int roomId);

    List<EmergencyElement> selectAllByNid(int nid);

    void deleteAll();

    /**
     * Declared to return a boxed `Long` rather than a primitive.
     */
    Long selectCountAllByNid(int nid);

    void deleteAllByNid(int nid);
}
