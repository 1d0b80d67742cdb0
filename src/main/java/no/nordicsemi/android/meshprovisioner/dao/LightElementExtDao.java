/*
 * Declares Room queries on light_element_ext rows, keyed by nid and unicast: lookups, setting
 * handleTime, and deletes, with the generic operations inherited from BaseDao.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.LightElementExt;

@Dao
public interface LightElementExtDao extends BaseDao<LightElementExt> {

    @Query("SELECT * FROM light_element_ext WHERE nid LIKE :nid AND unicast = :unicast")
    LightElementExt selectByNidAndUnicast(int nid, int unicast);

    @Query("SELECT * FROM light_element_ext WHERE nid LIKE :nid AND mainUnicastAddress LIKE :mainUnicastAddress")
    List<LightElementExt> selectByNidAndMainUnicast(int nid, int mainUnicastAddress);

    @Transaction
    @Query("UPDATE light_element_ext SET handleTime = :handleTime WHERE nid =:nid AND unicast = :unicast")
    void updateHandelTimeByNidAndUnicast(long handleTime, int nid, int unicast);

    @Transaction
    @Query("DELETE FROM light_element_ext WHERE unicast = :unicast AND nid =:nid")
    void deleteByNidAndUnicast(int nid, int unicast);

    @Transaction
    @Query("DELETE FROM light_element_ext WHERE nid=:nid ")
    void deleteByNid(int nid);

    @Transaction
    @Query("DELETE FROM light_element_ext")
    void deleteAll();

}
