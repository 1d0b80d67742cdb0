/*
 * Declares Room queries on mesh_motion_sensor rows. Every read, the count and one delete are
 * filtered by nid, and the reads further narrow by room, mainUnicast or address. There is also a
 * count of rows whose publishAddress is 0, a publishAddress update by id, and deletes per nid or
 * of the whole table. Whole-entity writes come from BaseDao.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;

@Dao
public interface MotionSensorElementDao extends BaseDao<MotionSensorElement> {

    @Query("select * from mesh_motion_sensor where nid=:nid")
    List<MotionSensorElement> selectAllByNid(int nid);

    /**
     * Sorting by roomId first has no effect here because roomId is fixed by the filter, so rows
     * come out by customName and then address.
     */
    @Query("select * from mesh_motion_sensor where nid=:nid and roomId=:roomId order by roomId,customName,address")
    List<MotionSensorElement> selectAllByNidAndRoomId(int nid, int roomId);

    /**
     * Counts the rows in one nid that have publishAddress 0. An empty nid gives 0.
     */
    @Query("select count(*) from mesh_motion_sensor where nid=:nid and publishAddress = 0")
    Long selectCountByNidNotRx(int nid);

    /**
     * Returns a single entity. When several rows share the mainUnicast,
     * selectAllByNidAndMainUnicast returns all of them.
     */
    @Query("select * from mesh_motion_sensor where nid=:nid and mainUnicast=:mainUnicast")
    MotionSensorElement selectByNidAndMainUnicast(int nid, int mainUnicast);

    @Query("select * from mesh_motion_sensor where nid=:nid and mainUnicast=:mainUnicast order by roomId,customName,address")
    List<MotionSensorElement> selectAllByNidAndMainUnicast(int nid, int mainUnicast);

    @Query("select * from mesh_motion_sensor where nid=:nid and address=:unicast")
    MotionSensorElement selectByNidAndUnicast(int nid, int unicast);

    @Query("update mesh_motion_sensor set publishAddress=:publishAddress where id=:id")
    void updatePublishAddressById(int id, int publishAddress);

    @Query("delete from mesh_motion_sensor where nid=:nid")
    void deleteAllByNid(int nid);

    /**
     * Unlike deleteAllByNid, this removes the rows of every nid.
     */
    @Query("delete from mesh_motion_sensor ")
    void deleteAll();
}
