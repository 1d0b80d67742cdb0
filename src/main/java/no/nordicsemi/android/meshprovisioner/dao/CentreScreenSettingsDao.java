/*
 * Extends BaseDao for CentreScreenSettings with a single-object select and a delete-all operation.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import no.nordicsemi.android.meshprovisioner.table.CentreScreenSettings;

public interface CentreScreenSettingsDao extends BaseDao<CentreScreenSettings> {
    CentreScreenSettings select();

    void deleteAll();
}
