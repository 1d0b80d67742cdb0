/*
 * Room queries over sig_ocean_lux rows, which are identified by nid and a long mac and sometimes
 * also by a String key. One update rewrites the settings columns and another rewrites all
 * sensor-status columns, each for the rows matching nid and mac.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigOceanLux;

@Dao
public interface SigOceanLuxDao extends BaseDao<SigOceanLux> {


    @Query("DELETE FROM sig_ocean_lux")
    void deleteAll();

    @Query("DELETE FROM sig_ocean_lux  WHERE nid=:nid")
    void deleteByNid(int nid);

    /**
     * nid, key and mac must all match for a row to be deleted.
     */
    @Query("DELETE FROM sig_ocean_lux  WHERE key=:key AND nid=:nid AND mac=:mac")
    void deleteByNidAndKeyAndMac(int nid, String key, long mac);

    @Query("SELECT * FROM sig_ocean_lux WHERE nid=:nid")
    List<SigOceanLux> selectByNid(int nid);


    /**
     * Ignores key, so when several rows share nid and mac, only the first one the cursor yields is
     * returned.
     */
    @Query("SELECT * FROM sig_ocean_lux WHERE nid=:nid and mac=:mac")
    SigOceanLux selectByNidAndAndMac(int nid, long mac);


    @Query("SELECT * FROM sig_ocean_lux WHERE  key=:key AND nid=:nid AND mac=:mac")
    SigOceanLux selectByNidAndKeyAndMac(int nid, String key, long mac);


    /**
     * Matches the address column and returns at most one row.
     */
    @Query("SELECT * FROM sig_ocean_lux WHERE nid=:nid AND address=:unicast LIMIT 1")
    SigOceanLux selectByNidAndUnicast(int nid , int unicast);


    /**
     * The parameter order (threshold, level, interval) differs from the SET order. Callers pass
     * level sixth and interval seventh, and the values bind by name.
     */
    @Query("UPDATE   sig_ocean_lux SET name=:name,mode=:mode,threshold=:threshold,interval=:interval,level=:level WHERE nid=:nid AND mac=:mac")
    void updateSetting(int nid, long mac, String name, int mode, int threshold, int level, int interval);


    /**
     * Overwrites all twelve status columns together for the rows matching nid and mac, whatever
     * their key. Callers must supply every reading, not just the changed ones.
     */
    @Query("UPDATE   sig_ocean_lux SET status_time=:status_time,status_lux=:status_lux,status_minlux=:status_minlux,status_motion=:status_motion,status_occupancy=:status_occupancy,status_temperature=:status_temperature,status_humidity=:status_humidity,status_battery=:status_battery,status_signal=:status_signal,status_x=:status_x,status_y=:status_y,status_z=:status_z WHERE nid=:nid AND mac=:mac")
    void updateSensorData(int nid, long mac, long status_time, float status_lux,
                          float status_minlux, int status_motion, int status_occupancy,
                          float status_temperature, float status_humidity,
                          int status_battery, int status_signal, float status_x, float status_y, float status_z);


}
