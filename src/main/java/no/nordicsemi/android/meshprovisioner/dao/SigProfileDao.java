/*
 * Room queries that list sig_profile rows by type or empty the table; single-row writes come from
 * BaseDao.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigProfile;

@Dao
public interface SigProfileDao extends BaseDao<SigProfile> {

    @Query("SELECT * FROM sig_profile WHERE type=:type")
    List<SigProfile> selectAllByType(int type);


    @Query("DELETE FROM sig_profile")
    void deleteAll();

}
