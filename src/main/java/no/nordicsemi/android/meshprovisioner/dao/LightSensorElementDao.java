/*
 * Declares queries on the LIGHT_SENSOR_ITEM table, added to BaseDao's generic writes: lookups by
 * nid with main unicast, room id or unicast, plus counting, deleting and updating a row's publish
 * address.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.LightSensorElement;

@Dao
public interface LightSensorElementDao extends BaseDao<LightSensorElement> {

    /**
     * Limit 1 yields a single row, or null when none match.
     */
    @Query("SELECT * FROM LIGHT_SENSOR_ITEM WHERE ls_nid=:nid AND ls_mainUnicast=:mainUnicast Limit 1")
    LightSensorElement selectByNidAndMainUnicast(final int nid, final int mainUnicast);

    @Query("SELECT * FROM LIGHT_SENSOR_ITEM WHERE ls_nid=:nid AND ls_mainUnicast=:mainUnicast")
    List<LightSensorElement> selectAllByNidAndMainUnicast(int nid, int mainUnicast);

    /**
     * Parameters run roomId first, then nid, which is the reverse of the method name.
     */
    @Query("SELECT * FROM LIGHT_SENSOR_ITEM WHERE ls_roomId=:roomId AND ls_nid=:nid")
    List<LightSensorElement> selectAllByNidAndRoomId(int roomId, int nid);

    @Query("SELECT * FROM LIGHT_SENSOR_ITEM WHERE ls_nid=:nid AND ls_unicastAddress=:unicast")
    LightSensorElement selectByNidAndUnicast(int nid, int unicast);

    @Query("DELETE FROM LIGHT_SENSOR_ITEM WHERE ls_nid=:nid")
    void deleteAllByNid(int nid);

    @Query("DELETE FROM LIGHT_SENSOR_ITEM")
    void deleteAll();

    /**
     * Returns 0 when no row has this nid.
     */
    @Query("select count(*) from LIGHT_SENSOR_ITEM where ls_nid=:nid ")
    int selectCountByNid(int nid);

    @Query("Update LIGHT_SENSOR_ITEM set sensorPublishAddress=:publishAddress where ls_id=:id ")
    void updatePublishAddressById(int id, int publishAddress);

}
