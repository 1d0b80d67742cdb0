/*
 * Declares the `DaliBank` operations on top of `BaseDao`. It looks up rows by nid and unicast,
 * optionally narrowed by `d4iAddress` or located by `objectId`, and deletes rows per unicast, per
 * nid or all.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.DaliBank;

public interface DaliBankDao extends BaseDao<DaliBank> {

    List<DaliBank> selectByNidAndUnicast(int nid, int unicast);

    DaliBank selectByNidAndUnicastAndD4iAddress(int nid, int unicast, int d4iAddress);

    void deleteByNidAndUnicast(int nid, int unicast);

    void deleteAllByNid(int nid);

    void deleteAll();

    DaliBank selectByNidAndObjectId(int nid, long objectId);
}
