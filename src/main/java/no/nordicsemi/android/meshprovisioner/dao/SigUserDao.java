/*
 * Declares data access for SigUser on BaseDao: read one, delete all.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import no.nordicsemi.android.meshprovisioner.table.SigUser;

public interface SigUserDao extends BaseDao<SigUser> {

    SigUser select();


    void deleteAll();

}
