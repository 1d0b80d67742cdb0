/*
 * Wraps a SigNode DAO so that writes to the local node table also go through the upload
 * bookkeeping of BaseDbTransfer, while reads pass straight to the DAO. Each uploading write works
 * the same way. It stamps an edit time in whole seconds and builds an HttpUpload keyed by the
 * node's unicast address with an operation code. It hands that record to the base class's
 * insertOrUpdate and then delegates to the wrapped DAO. Methods named NoUpdateHttp or ToLocal skip
 * the upload step. Helpers at the end compare two DAO counts to decide whether every node in a
 * network or room is an NCS device.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Objects;

import no.nordicsemi.android.meshprovisioner.dao.SigNodeDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigNetwork;
import no.nordicsemi.android.meshprovisioner.table.SigNode;

public class SigNodeDbTransfer extends BaseDbTransfer<SigNode> implements SigNodeDao {

    /**
     * The wrapped DAO. The same instance is also passed to the base constructor, so base-class
     * operations and these delegations reach the same object.
     */
    private final SigNodeDao sigNodeDao;

    public SigNodeDbTransfer(SigNodeDao sigNodeDao) {
        // The base class receives the upload category for nodes and the key name "unicast", which
        // matches the unicast address used as the record key in insertOrUpdateToHttpUpdate.
        super(HttpConfig.UPLOAD_NODE, "unicast",sigNodeDao);
        this.sigNodeDao = sigNodeDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(SigNode sigNode,int operationType) {
        // The record is keyed by the node's unicast address and carries the whole node together
        // with the caller's operation code.
        insertOrUpdate(new HttpUpload(objectType, sigNode.getUnicast(),operationType, sigNode));
    }

    @Override
    public Maybe<Long> insert(SigNode sigNode) {
        // The edit time is in seconds, not milliseconds: 12,345 ms becomes 12.
        sigNode.setEditTime(System.currentTimeMillis() / 1000);
        // Upload bookkeeping is invoked before the DAO call, so it runs whether or not the
        // returned Maybe later succeeds or is subscribed.
        insertOrUpdateToHttpUpdate(sigNode, 1);
        return sigNodeDao.insert(sigNode);
    }

    /**
     * Local insert only, with no edit-time stamp and no upload record.
     */
    public Maybe<Long> insertNoUpdateHttp(SigNode sigNode) {
        return sigNodeDao.insert(sigNode);
    }

    /**
     * Records an upload with operation code 2 for the given node and does not touch the local
     * table.
     */
    public void createHttpUpdate(SigNode sigNode) {
        insertOrUpdateToHttpUpdate(sigNode, 2);
    }

    @Override
    public Maybe<Void> insertList(List<SigNode> entityList) {
        // The time is read once, so every node in the batch gets the same edit time. Unlike
        // insert, no upload records are made for the list.
        long currentTime = (System.currentTimeMillis() / 1000);
        for (SigNode sigNode :entityList){
            sigNode.setEditTime(currentTime);
        }
        return sigNodeDao.insertList(entityList);
    }

    @Override
    public Maybe<Void> update(SigNode sigNode) {
        sigNode.setEditTime(System.currentTimeMillis() / 1000);
        // Same sequence as insert, but with operation code 4.
        insertOrUpdateToHttpUpdate(sigNode, 4);
        return  sigNodeDao.update(sigNode);
    }

    /**
     * Local-only update: the edit time is still refreshed, but no upload record is made.
     */
    public Maybe<Void> updateToLocal(SigNode sigNode) {
        sigNode.setEditTime(System.currentTimeMillis() / 1000);
        return sigNodeDao.update(sigNode);
    }

    public Maybe<Void> updateAll(SigNode sigNode) {
        sigNode.setEditTime(System.currentTimeMillis() / 1000);
        // Differs from update only in the operation code, 3.
        insertOrUpdateToHttpUpdate(sigNode, 3);
        return  sigNodeDao.update(sigNode);
    }

    @Override
    public Maybe<Void> delete(SigNode sigNode) {
        // baseDelete is called with the unicast key before the row itself is deleted.
        baseDelete(sigNode.getUnicast());

        return sigNodeDao.delete(sigNode);
    }

    @Override
    @Deprecated
    public void deleteAll() {

    }

    @Override
    public long selectCountByNidAndRoomId(int nid, int roomId) {
        return sigNodeDao.selectCountByNidAndRoomId(nid, roomId);
    }

    @Override
    public Maybe<List<SigNode>> selectAllByNidAndRoomId(int nid, int roomId) {
        return sigNodeDao.selectAllByNidAndRoomId(nid, roomId);
    }

    @Override
    public Maybe<List<SigNode>> selectAllByNid(int nid) {
        return sigNodeDao.selectAllByNid(nid);
    }

    @Override
    public List<SigNode> selectAllByNidNotRx(int nid) {
        return sigNodeDao.selectAllByNidNotRx(nid);
    }

    @Override
    public Maybe<Long> selectCountByNid(int nid) {
        return sigNodeDao.selectCountByNid(nid);
    }

    @Override
    public Long selectCountByNidNotRx(int nid) {
        return sigNodeDao.selectCountByNidNotRx(nid);

    }

    @Override
    public SigNode selectByDevKey(String devKey) {
        return sigNodeDao.selectByDevKey(devKey);
    }

    @Override
    public List<SigNode> selectByNidAndMacAddress(int nid, String macAddress) {
        return sigNodeDao.selectByNidAndMacAddress(nid, macAddress);
    }

    @Override
    public List<SigNode> selectAllByNidAndRoomIdNotRx(int nid, int roomId) {
        return sigNodeDao.selectAllByNidAndRoomIdNotRx(nid, roomId);
    }

    @Override
    public String selectNameByNidAndUnicast(int nid, int unicast) {
        return sigNodeDao.selectNameByNidAndUnicast(nid, unicast);
    }

    @Override
    public SigNode selectByNidAndUnicast(int nid, int unicast) {
        return sigNodeDao.selectByNidAndUnicast(nid, unicast);
    }

    @Override
    public Long selectNCSDeviceCountByNidAndRoomIdHasLight(int nid, int roomId) {
        return sigNodeDao.selectNCSDeviceCountByNidAndRoomIdHasLight(nid, roomId);
    }

    @Override
    public Long selectNCSDeviceCountByNidHasLight(int nid) {
        return sigNodeDao.selectNCSDeviceCountByNidHasLight(nid);
    }

    @Override
    public Long selectCountByNidAndRoomIdHasLight(int nid, int roomId) {
        return sigNodeDao.selectCountByNidAndRoomIdHasLight(nid, roomId);
    }

    @Override
    public List<SigNode> selectAllByNidAndRoomIdHasLight(int nid, int roomId) {
        return sigNodeDao.selectAllByNidAndRoomIdHasLight(nid, roomId);
    }

    @Override
    public List<SigNode> selectAllByNidAndRoomIdNoLight(int nid, int roomId) {
        return sigNodeDao.selectAllByNidAndRoomIdNoLight(nid,roomId);
    }

    @Override
    public List<SigNode> selectAllByNidNoLight(int nid) {
        return sigNodeDao.selectAllByNidNoLight(nid);
    }

    @Override
    public void deleteByDeviceKeyNoUpdateHttp(String deviceKey) {
        sigNodeDao.deleteByDeviceKeyNoUpdateHttp(deviceKey);
    }

    @Override
    public void deleteAllByNid(int nid) {
        sigNodeDao.deleteAllByNid(nid);
    }

    @Override
    public Long selectNCSDeviceCountByNid(int nid) {
        return sigNodeDao.selectNCSDeviceCountByNid(nid);
    }

    @Override
    public Long selectNCSDeviceCountByNidAndRoomId(int nid, int roomId) {
        return sigNodeDao.selectNCSDeviceCountByNidAndRoomId(nid, roomId);
    }

    /**
     * 当前网络下有没有NCS设备
     */
    public boolean isNetworkHasNcsDevice() {
        // Reads the selected network from global app state. When none is selected, the answer is
        // false and no count query runs.
        SigNetwork sigNetwork = AppGlobalData.getCurrentSigNetwork();
        if (sigNetwork == null)
            return false;
        long deviceCount = selectNCSDeviceCountByNid(
                AppGlobalData.getCurrentSigNetwork().getNid());
        // Any positive count means at least one NCS node exists in the current network.
        return deviceCount > 0;
    }

    /**
     * 判断网络下的设备是不是都是NCS设备
     */
    public boolean isAllNCSDevice(int nid) {
        // Objects.equals compares the two boxed counts by value. For example, 5 nodes and 5 NCS
        // nodes give true, and 5 and 3 give false. A network with no nodes (0 and 0) also gives
        // true.
        return Objects.equals(selectCountByNidNotRx(nid), selectNCSDeviceCountByNid(nid));
    }

    /**
     * 判断网络下的设备是不是都是有灯的NCS设备
     */
    public boolean isAllNCSDeviceHasLight(int nid) {
        return Objects.equals(selectCountByNidNotRx(nid), selectNCSDeviceCountByNidHasLight(nid));
    }

    /**
     * 判断房间下的设备是不是都是NCS设备
     */
    public boolean isAllNCSDevice(int nid, int roomId) {
        // selectCountByNidAndRoomId returns a primitive long, so it is boxed with Long.valueOf to
        // compare by value with the Long NCS count.
        return Long.valueOf(selectCountByNidAndRoomId(nid, roomId))
                .equals(selectNCSDeviceCountByNidAndRoomId(nid, roomId));
    }

    /**
     * 判断房间下的设备是不是都是有灯的NCS设备
     */
    public boolean isAllNCSDeviceHasLight(int nid, int roomId) {
        // Compares the room's count of nodes with lights against its count of NCS nodes with
        // lights. Equal values, including 0 and 0, give true.
        return selectCountByNidAndRoomIdHasLight(nid, roomId)
                .equals(selectNCSDeviceCountByNidAndRoomIdHasLight(nid, roomId));
    }

    @Override
    public Long selectSubareaPublishAddressCount(int nid, int subareaPublishAddress) {
        return sigNodeDao.selectSubareaPublishAddressCount(nid, subareaPublishAddress);
    }
}
