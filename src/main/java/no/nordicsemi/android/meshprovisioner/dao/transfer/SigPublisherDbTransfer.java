/*
 * Wraps the SigPublisher DAO so that writes also produce upload records keyed by the publish
 * address, while reads pass through. selectRoomSidNode also builds room views. It loads type-1
 * publishers, asks the node transfer for the nodes whose roomId equals each publisher's publish
 * address, and attaches them. Publishers with no matching nodes are dropped. The override of
 * deleteByNidPublishAddress does nothing, so deletions that must reach the table go through
 * deleteByNidPublishAddressHttp.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;
import com.lanlelix.sig.util.LogUtil;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.dao.SigPublisherDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.table.SigPublisher;

public  class SigPublisherDbTransfer extends BaseDbTransfer<SigPublisher> implements SigPublisherDao {

    private final SigPublisherDao sigPublisherDao;
    public SigPublisherDbTransfer(SigPublisherDao sigPublisherDao) {
        // The key name is empty. Records are keyed by publish address in
        // insertOrUpdateToHttpUpdate.
        super(HttpConfig.UPLOAD_PUBLICATION, "",sigPublisherDao);
        this.sigPublisherDao = sigPublisherDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(SigPublisher sigPublisher,int operationType) {
        HttpUpload httpUpload = new HttpUpload(objectType, sigPublisher.getPublishAddress(),operationType, sigPublisher);
        // Subscriptions may be null, so the size is logged only when a list is present.
        if (sigPublisher.getSubscriptions() != null) {
            LogUtil.d("insertOrUpdateToHttpUpdate:" + sigPublisher.getSubscriptions().size());
        }
        insertOrUpdate(httpUpload);
    }



    /**
     * Calls the wrapped DAO directly, because this class's own deleteByNidPublishAddress override
     * is empty. baseDelete runs first with the publish address.
     */
    public void deleteByNidPublishAddressHttp(int nid, SigPublisher sigPublisher) {
        baseDelete(sigPublisher.getPublishAddress());
        sigPublisherDao.deleteByNidPublishAddress(nid, sigPublisher.getPublishAddress());
    }


    @Override
    public Maybe<Long> insert(SigPublisher sigPublisher) {
        insertOrUpdateToHttpUpdate(sigPublisher, 1);
        return sigPublisherDao.insert(sigPublisher);
    }

    @Override
    public Maybe<Void> insertList(List<SigPublisher> entityList) {
        insertOrUpdateToHttpUpdateList(entityList);
        return sigPublisherDao.insertList(entityList);
    }

    @Override
    public Maybe<Void> update(SigPublisher sigPublisher) {
        // Uses operation code 1, the same code that insert passes.
        insertOrUpdateToHttpUpdate(sigPublisher, 1);
        return  sigPublisherDao.update(sigPublisher);
    }

    @Override
    public Maybe<Void> delete(SigPublisher sigPublisher) {
        baseDelete(sigPublisher.getPublishAddress());
        return sigPublisherDao.delete(sigPublisher);
    }

    @Override
    @Deprecated
    public void deleteByNidPublishAddress(int nid, int publish_address) {

    }

    @Override
    @Deprecated
    public void deleteAll() {

    }

    @Override
    public Maybe<List<SigPublisher>> selectAllByTypeAndNid(int type, int nid) {
        return sigPublisherDao.selectAllByTypeAndNid(type, nid);
    }

    @Override
    public Maybe<List<SigPublisher>> selectAllByTypeAndNidAndNoHide(int type, int nid) {
        return sigPublisherDao.selectAllByTypeAndNidAndNoHide(type, nid);
    }

    @Override
    public List<SigPublisher> selectAllByTypeAndNidNotRx(int type, int nid) {
        return sigPublisherDao.selectAllByTypeAndNidNotRx(type, nid);
    }

    @Override
    public List<SigPublisher> selectGroupOrEmergencyAndNid(int nid) {
        return sigPublisherDao.selectGroupOrEmergencyAndNid(nid);
    }

    @Override
    public List<SigPublisher> selectAllByTypeAndNidAndNotNullDeviceNoRx(int type, int nid) {
        return sigPublisherDao.selectAllByTypeAndNidAndNotNullDeviceNoRx(type, nid);
    }

    /**
     * isNeedNoLight chooses between all type-1 publishers and only those the DAO returns as having
     * a non-null device. Either list is then filtered to rooms that actually contain nodes.
     */
    public List<SigPublisher> selectRoomSidNode(int nid, boolean isNeedNoLight){
        List<SigPublisher> sigPublisherList;
        if (isNeedNoLight) {
            sigPublisherList = sigPublisherDao.selectAllByTypeAndNidNotRx(1, nid);
        } else {
            sigPublisherList = sigPublisherDao.selectAllByTypeAndNidAndNotNullDeviceNoRx(1, nid);
        }
        // A null or empty query result yields a new mutable empty list, so callers never receive
        // null.
        if (sigPublisherList == null || sigPublisherList.size() == 0) {
            return new ArrayList<>();
        } else {
            for (Iterator<SigPublisher> iterator = sigPublisherList.iterator(); iterator.hasNext(); ) {
                SigPublisher p = iterator.next();
                // The publisher's publish address serves as the roomId when looking up its nodes.
                List<SigNode> nodeAddressList = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(p.getNid(), p.getPublishAddress());
                if (nodeAddressList == null || nodeAddressList.size() == 0) {
                    LogUtil.e("selectRoomOrGroupSidNode 房间的数组跟数据库的roomId对应不上 == null 取RoomIdw为准 除去掉这个房间的数组:" + p.getName() + " id:" + p.getPublishAddress());
                    // Removing through the iterator drops the room while iterating without a
                    // ConcurrentModificationException. For example, if rooms with addresses A and
                    // B are found but only A has nodes, a one-element list is returned.
                    iterator.remove();
                } else {
                    p.setSigNodeList(nodeAddressList);
                }

            }
            return sigPublisherList;
        }
    }


    /**
     * 获取房间的个数
     */
    public Long selectRoomSidNodeCount(int nid, boolean isNeedNoLight) {
        // Counts come straight from the DAO and do not apply selectRoomSidNode's empty-room
        // filter, so the count can exceed that list's size.
        if (isNeedNoLight) {
            return selectCountByTypeAndNid(1, nid);
        } else {
            return selectCountByTypeAndNidAndNotNullDevice(1, nid);
        }
    }

    @Override
    public Long selectCountByTypeAndNid(int type, int nid) {
        return sigPublisherDao.selectCountByTypeAndNid(type, nid);
    }

    @Override
    public Long selectCountByTypeAndNidAndNotNullDevice(int type, int nid) {
        return sigPublisherDao.selectCountByTypeAndNidAndNotNullDevice(type, nid);
    }

    @Override
    public Maybe<List<SigPublisher>> selectAllByNidLightOrderByType(int nid) {
        return sigPublisherDao.selectAllByNidLightOrderByType(nid);
    }

    @Override
    public Long selectLastId(int nid) {
        return sigPublisherDao.selectLastId(nid);
    }

    @Override
    public Maybe<SigPublisher> selectByRoomId(int nid, int publishAddress) {
        return sigPublisherDao.selectByRoomId(nid, publishAddress);
    }

    @Override
    @Deprecated
    public String selectNameByPublishAddress(int publishAddress, int nid) {
        return sigPublisherDao.selectNameByPublishAddress(publishAddress, nid);
    }

    @Override
    public List<SigPublisher> selectSigPublisherByNid(int nid) {
        return sigPublisherDao.selectSigPublisherByNid(nid);
    }


    @Override
    public int selectMaxPublishAddressByNid(int nid) {
        return sigPublisherDao.selectMaxPublishAddressByNid(nid);
    }

    @Override
    public void deleteAllByNid(int nid) {
        sigPublisherDao.deleteAllByNid(nid);
    }

    @Override
    public SigPublisher selectByNidAndRoomId(int nid, int publishAddress) {
        return sigPublisherDao.selectByNidAndRoomId(nid, publishAddress);
    }




}
