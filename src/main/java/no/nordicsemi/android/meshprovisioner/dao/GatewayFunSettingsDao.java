/*
 * Room DAO for gateway_fun_settings that adds clearing all rows and reading all rows to BaseDao's
 * insert, update and delete.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings;

@Dao
public interface GatewayFunSettingsDao extends BaseDao<GatewayFunSettings> {

    @Query("DELETE FROM gateway_fun_settings")
    void deleteAll();

    @Query("SELECT * FROM gateway_fun_settings")
    List<GatewayFunSettings> select();
}
