/*
 * Declares storage for brightness monitoring log rows: Maybe-returning insert, update and delete
 * from BaseDao, plus list lookups by address, optionally within a start and end time.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.BrightnessMonitoringLog;

public interface BrightnessMonitoringDao extends BaseDao<BrightnessMonitoringLog> {

    List<BrightnessMonitoringLog> getAllListByNid(int address);

    List<BrightnessMonitoringLog> getAllListByNidAndTime(int address, long startTime, long endTime);

    void deleteLog(int id);

}
