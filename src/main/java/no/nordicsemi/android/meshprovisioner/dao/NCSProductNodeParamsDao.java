/*
 * Declares Room queries on the ncs_product_info table for NCSProductNodeParams, on top of the
 * BaseDao operations: delete all rows or those matching a companyId and deviceType pair, fetch one
 * row by that pair, count rows and list them all.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.NCSProductNodeParams;

@Dao
public interface NCSProductNodeParamsDao extends BaseDao<NCSProductNodeParams> {


    @Query("delete from ncs_product_info")
    int deleteAll();

    /**
     * If no row matches, the single-object result is null.
     */
    @Query("Select * from ncs_product_info where companyId=:companyId and deviceType=:deviceType")
    NCSProductNodeParams selectNCSProductInfo(int companyId, int deviceType);

    @Query("delete from ncs_product_info where companyId=:companyId and deviceType=:deviceType")
    int deleteByCompanyIdAndDeviceType(int companyId, int deviceType);

    @Query("select Count(*) from ncs_product_info")
    int selectCount();

    @Query("select * from ncs_product_info")
    List<NCSProductNodeParams> getAllList();
}
