/*
 * Adds to BaseDao lookups of UserProject rows by uid alone or by uid and isHidden, plus deleteAll.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.UserProject;

public interface UserProjectDao extends BaseDao<UserProject> {
    List<UserProject> selectAllByUid(int uid);

    List<UserProject> selectAllByUidAndIsHidden(int uid, int isHidden);

    void deleteAll();

}
