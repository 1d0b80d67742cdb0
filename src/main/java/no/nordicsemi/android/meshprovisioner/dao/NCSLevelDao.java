/*
 * Declares Room queries on the ncslevel table. It can delete every row and return how many were
 * removed, count all rows, or fetch one row by nid and address.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import no.nordicsemi.android.meshprovisioner.table.NCSLevel;

@Dao
public interface NCSLevelDao extends BaseDao<NCSLevel> {

    @Query("delete  from ncslevel")
    int deleteAll();

    @Query("select count(*) from ncslevel")
    Long selectAllCount();

    @Query("select * from ncslevel where nid =:nid and address=:address")
    NCSLevel getNCSLevel(int nid,int address);
}
