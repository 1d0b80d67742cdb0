/*
 * Declares the data access operations for `ConfigFile` rows on top of `BaseDao`: lookup by config
 * id, list all, and clear.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.ConfigFile;

public interface ConfigFileDao extends BaseDao<ConfigFile> {

    ConfigFile selectByConfigId(long configId);

    void deleteAll();

    List<ConfigFile> selectAll();
}
