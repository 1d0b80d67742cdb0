/*
 * Declares Room queries on motion_sensor_test_logs. It reads all logs ordered by nid, the logs of
 * one nid, or the logs that match one nid with exact start and end times. It deletes by id or by
 * nid.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs;

@Dao
public interface MotionSensorTestLogsDao extends BaseDao<MotionSensorTestLogs> {

    @Query("select * from motion_sensor_test_logs order by nid")
    List<MotionSensorTestLogs> getAllList();

    @Query("select * from motion_sensor_test_logs where nid=:nid")
    List<MotionSensorTestLogs> getListByNid(int nid);

    /**
     * Both times must equal the stored values exactly. This is not a range search.
     */
    @Query("select * from motion_sensor_test_logs where nid=:nid and startTime=:startTime and endTime =:endTime")
    List<MotionSensorTestLogs> getListByNidAndTime(int nid,long startTime,long endTime);

    @Query("delete from motion_sensor_test_logs where id=:id")
    void deleteById(int id);

    @Query("delete from motion_sensor_test_logs where nid=:nid")
    void deleteByNid(int nid);
}
