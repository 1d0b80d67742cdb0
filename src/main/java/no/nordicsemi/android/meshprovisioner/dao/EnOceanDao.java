/*
 * Declares the `EnOcean` operations on top of `BaseDao`, each scoped by nid. It looks up rows by
 * node unicast, MAC address or node index, and deletes rows per node unicast, per nid or all.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.EnOcean;

public interface EnOceanDao extends BaseDao<EnOcean> {

    /**
     * The only lookup in this interface that returns an RxJava `Maybe` instead of a plain value.
     */
    Maybe<List<EnOcean>> selectAllByNidAndNodeUnicast(int nid, int nodeUnicast);

    EnOcean selectAllByNidAndMacAddress(int nid, long macAddress);

    void deleteFromNidAndNodeUnicast(int nid, int nodeUnicast);

    void deleteByNid(int nid);

    void deleteAll();

    EnOcean selectAllByNidAndNodeUnicastAndNodeIndex(int nid, int nodeUnicast, int nodeIndex);

    List<EnOcean> selectAllByNidAndNodeUnicastNotRx(int nid, int nodeUnicast);
}
