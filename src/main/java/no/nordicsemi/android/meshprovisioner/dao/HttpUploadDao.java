/*
 * Declares counts, lookups and deletes for HttpUpload rows by nid, id, operation type, or object
 * type and id, on top of BaseDao's operations; unlike the Maybe-based writes, these return plain
 * values or nothing.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.HttpUpload;

public interface HttpUploadDao extends BaseDao<HttpUpload> {

    void deleteAll();

    int selectCountByNid(final int nid);

    int selectHttpUploadOperationTypeByNidAndId(final int nid, final long id);

    HttpUpload selectHttpUploadById(final long id);

    @Deprecated
    List<HttpUpload> selectAllByNidAndType(final int nid, final int operationType);

    List<HttpUpload> selectAllByNid(final int nid);

    List<HttpUpload> selectHttpUploadByNidObjectTypeObjectId(final int nid, final int objectType, final long objectId);

    List<HttpUpload> selectAll();

    void deleteById(final long id);

    void deleteHttpUploadByNid(final int nid);

    void deleteList(final List<HttpUpload> lists);
}
