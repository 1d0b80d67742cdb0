package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.UpdateLightConsume;

/**
 * Queries for update_light_consume. Its 15-day query subtracts the same 1,296,000 from serviceUtc,
 * so serviceUtc and time must share a unit. The remaining operations are inherited from
 * BaseDao.
 */
@Dao
public interface UpdateLightConsumeDao extends BaseDao<UpdateLightConsume> {

    /**
     * 删除所有
     * Delete all
     */
    @Query("DELETE FROM update_light_consume")
    void deleteAll();

    /**
     * 根据nid查询
     * Select by nid
     *
     * @param nid nid
     * @return List
     */
    @Query("SELECT * FROM update_light_consume WHERE nid =:nid")
    List<UpdateLightConsume> selectAllByNid(int nid);

    /**
     * 根据nid和unicast查询
     * Select by nid and Unicast
     *
     * @param nid     nid
     * @param unicast unicast
     * @return List
     */
    @Query("SELECT * FROM update_light_consume WHERE nid =:nid AND unicast =:unicast")
    List<UpdateLightConsume> selectAllByNidAndUnicast(int nid, int unicast);

    /**
     * 根据nid查询serviceUtc之前15天内的数据
     * Select by nid, updated within 15 days before serviceUtc
     *
     * @param nid        nid
     * @param serviceUtc serviceUtc
     * @return List
     */
    @Query("SELECT * FROM update_light_consume WHERE nid = :nid AND time >= (:serviceUtc - 3600 * 24 * 15)")
    List<UpdateLightConsume> selectAllByNidAndUtc(int nid, long serviceUtc);

}
