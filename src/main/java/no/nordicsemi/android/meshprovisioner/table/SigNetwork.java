/*
 * Holds one mesh network's keys, IV index, sequence number, permission flags and sensor presets,
 * together with the SigNode and SigOceanLux records that share its nid. The public constructor
 * loads both child lists from MeshNetworkDb by nid. The Parcel constructor instead restores them
 * from the parcel, so the two creation paths take child data from different places. setAppKey and
 * setNetKey keep the hex key strings and their byte arrays in step. getProvisionedNode searches
 * the loaded node list, and getIvIndexFromFlag and getProvisioningFlags derive values from ivIndex
 * and ivUpdateFlag.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.annotations.Expose;
import com.lanlelix.sig.util.LogUtil;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;

public class SigNetwork implements Parcelable {
    /**
     * Values for ivUpdateFlag. getIvIndexFromFlag and getProvisioningFlags only test for
     * IV_UPDATE_ACTIVE, so any other value behaves like NORMAL_OPERATION.
     */
    public static final int NORMAL_OPERATION = 0;
    public static final int IV_UPDATE_ACTIVE = 1;

    public static final int PHASE_0 = 0;
    public static final int PHASE_1 = 1;
    public static final int PHASE_2 = 2;

    /**
     * Filled from the database by the public constructor or from the parcel. getSigNodeList
     * returns this same list object, so a caller's changes to it are what getProvisionedNode
     * searches.
     */
    @Expose
    private transient List<SigNode> sigNodeList;
    private static final long serialVersionUID = 248940704804212614L;
    private int pid;
    private int nid;
    private String name;
    private String image;
    private String appKey;
    private String netKey;
    private int ivIndex;
    private int sequenceNumber;
    private int netKeyIndex;
    private int ivUpdateFlag;
    private int userIndex;
    private int userType;
    private int addDeviceEnable;
    private int manageDeviceEnable;
    private int groupEnable;
    private int roomEnable;
    private int scenesEnable;
    private int schedulingEnable;
    /**
     * Byte forms of appKey and netKey, decoded from hex by ConvertUtils.hexString2Bytes. setAppKey
     * and setNetKey refresh them, but setAppKeyBytes replaces appKeyBytes alone and leaves the
     * appKey string as it was.
     */
    private byte[] appKeyBytes;
    private byte[] netKeyBytes;
    private int originUnicast;
    private long createTime;
    /**
     * 是否隐藏
     */
    private int isHidden;

    /**
     * 备注
     */
    private String remark;

    /**
     * 红外感应
     */
    private int presetIdentifyEnable;

    /**
     * 默认运动感应参数
     */
    private int presetMotionSensorType;

    /**
     * 默认人员类型
     */
    private int presetPushType;

    /**
     * 人员持续时间数值
     */
    private int t1TimeSteps;

    /**
     * 人员持续时间单位
     */
    private int t1TimeUnit;

    /**
     * 无人持续时间数值
     */
    private int t2TimeSteps;

    /**
     * 无人持续时间单位
     */
    private int t2TimeUnit;

    @Expose
    private List<SigOceanLux> sigOceanLuxList;

    /**
     * Builds a network from stored values and also queries MeshNetworkDb for the nodes and
     * SigOceanLux records with the same nid, so the database must be usable when this runs.
     * Parameter names differ from the fields: sn goes to sequenceNumber, keyIndex to netKeyIndex
     * and unicastAddress to originUnicast.
     */
    public SigNetwork(int pid, int nid, String name, String image, String appKey, String netKey, int ivIndex,
                      int sn, int keyIndex, int ivUpdateFlag, int userIndex, int userType,
                      int addDeviceEnable, int manageDeviceEnable, int groupEnable, int roomEnable,
                      int scenesEnable, int schedulingEnable,
                      int unicastAddress, long createTime,
                      int isHidden, String remark, int presetIdentifyEnable, int presetMotionSensorType, int presetPushType, int t1TimeSteps, int t1TimeUnit, int t2TimeSteps, int t2TimeUnit) {
        this.pid = pid;
        this.nid = nid;
        this.name = name;
        this.image = image;
        this.appKey = appKey;
        this.netKey = netKey;
        this.ivIndex = ivIndex;
        this.sequenceNumber = sn;
        this.netKeyIndex = keyIndex;
        this.ivUpdateFlag = ivUpdateFlag;
        this.userIndex = userIndex;
        this.userType = userType;
        this.addDeviceEnable = addDeviceEnable;
        this.manageDeviceEnable = manageDeviceEnable;
        this.groupEnable = groupEnable;
        this.roomEnable = roomEnable;
        this.scenesEnable = scenesEnable;
        this.schedulingEnable = schedulingEnable;
        this.originUnicast = unicastAddress;
        this.createTime = createTime;
        // Decodes the key bytes once here, so getAppKeyBytes and getNetKeyBytes return them
        // without parsing hex on each call.
        this.appKeyBytes = ConvertUtils.hexString2Bytes(appKey);
        this.netKeyBytes = ConvertUtils.hexString2Bytes(netKey);
        // The query uses the nid passed in. A later setNid does not reload either child list.
        sigNodeList = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(nid);
        this.isHidden = isHidden;
        this.remark = remark;
        this.presetIdentifyEnable = presetIdentifyEnable;
        this.presetMotionSensorType = presetMotionSensorType;
        this.presetPushType = presetPushType;
        this.t1TimeSteps = t1TimeSteps;
        this.t1TimeUnit = t1TimeUnit;
        this.t2TimeSteps = t2TimeSteps;
        this.t2TimeUnit = t2TimeUnit;
        sigOceanLuxList = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNid(nid);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later read. No database query happens
     * here, because both lists come from the parcel.
     */
    protected SigNetwork(Parcel in) {
        pid = in.readInt();
        nid = in.readInt();
        name = in.readString();
        image = in.readString();
        appKey = in.readString();
        netKey = in.readString();
        ivIndex = in.readInt();
        sequenceNumber = in.readInt();
        netKeyIndex = in.readInt();
        ivUpdateFlag = in.readInt();
        userIndex = in.readInt();
        userType = in.readInt();
        addDeviceEnable = in.readInt();
        manageDeviceEnable = in.readInt();
        groupEnable = in.readInt();
        roomEnable = in.readInt();
        scenesEnable = in.readInt();
        schedulingEnable = in.readInt();
        originUnicast = in.readInt();
        createTime = in.readLong();
        appKeyBytes = in.createByteArray();
        netKeyBytes = in.createByteArray();
        // Rebuilds each element with SigNode.CREATOR, so SigNode's own write and read order must
        // match as well.
        sigNodeList = in.createTypedArrayList(SigNode.CREATOR);
        isHidden = in.readInt();
        remark = in.readString();
        presetIdentifyEnable = in.readInt();
        presetMotionSensorType = in.readInt();
        presetPushType = in.readInt();
        t1TimeSteps = in.readInt();
        t1TimeUnit = in.readInt();
        t2TimeSteps = in.readInt();
        t2TimeUnit = in.readInt();
        sigOceanLuxList = in.createTypedArrayList(SigOceanLux.CREATOR);
    }

    /**
     * Used by Android's Parcel machinery to rebuild instances and arrays through the Parcel
     * constructor.
     */
    public static final Creator<SigNetwork> CREATOR = new Creator<SigNetwork>() {
        @Override
        public SigNetwork createFromParcel(Parcel in) {
            return new SigNetwork(in);
        }

        @Override
        public SigNetwork[] newArray(int size) {
            return new SigNetwork[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract for SigNetwork(Parcel). The hex strings and byte arrays are
     * both written as they stand rather than re-derived, so a round trip keeps them exactly, even
     * if setAppKeyBytes left them out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeInt(nid);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(appKey);
        dest.writeString(netKey);
        dest.writeInt(ivIndex);
        dest.writeInt(sequenceNumber);
        dest.writeInt(netKeyIndex);
        dest.writeInt(ivUpdateFlag);
        dest.writeInt(userIndex);
        dest.writeInt(userType);
        dest.writeInt(addDeviceEnable);
        dest.writeInt(manageDeviceEnable);
        dest.writeInt(groupEnable);
        dest.writeInt(roomEnable);
        dest.writeInt(scenesEnable);
        dest.writeInt(schedulingEnable);
        dest.writeInt(originUnicast);
        dest.writeLong(createTime);
        dest.writeByteArray(appKeyBytes);
        dest.writeByteArray(netKeyBytes);
        dest.writeTypedList(sigNodeList);
        dest.writeInt(isHidden);
        dest.writeString(remark);
        dest.writeInt(presetIdentifyEnable);
        dest.writeInt(presetMotionSensorType);
        dest.writeInt(presetPushType);
        dest.writeInt(t1TimeSteps);
        dest.writeInt(t1TimeUnit);
        dest.writeInt(t2TimeSteps);
        dest.writeInt(t2TimeUnit);
        dest.writeTypedList(sigOceanLuxList);
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Re-derives appKeyBytes from the new hex string, so both forms describe the same key after
     * this call.
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
        this.appKeyBytes = ConvertUtils.hexString2Bytes(appKey);
    }

    public String getNetKey() {
        return netKey;
    }

    /**
     * Same pairing as setAppKey: netKeyBytes is re-decoded on every change to netKey.
     */
    public void setNetKey(String netKey) {
        this.netKey = netKey;
        this.netKeyBytes = ConvertUtils.hexString2Bytes(netKey);
    }

    public byte[] getNetKeyBytes() {
        return netKeyBytes;
    }

    public int getIvIndex() {
        return ivIndex;
    }

    /**
     * Returns the IV index one below the stored value while an IV update is active, otherwise the
     * stored value. Example: ivIndex 5 with ivUpdateFlag 1 gives 4, and with flag 0 gives 5.
     * ivIndex 0 with flag 1 stays 0 because of the > 0 test, so a zero index is not turned into
     * -1.
     */
    public int getIvIndexFromFlag() {
        if (ivUpdateFlag == IV_UPDATE_ACTIVE && ivIndex > 0) {
            return ivIndex - 1;
        } else {
            return ivIndex;
        }
    }

    public void setIvIndex(int ivIndex) {
        this.ivIndex = ivIndex;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public int getNetKeyIndex() {
        return netKeyIndex;
    }

    public void setNetKeyIndex(int netKeyIndex) {
        this.netKeyIndex = netKeyIndex;
    }

    public int getIvUpdateFlag() {
        return ivUpdateFlag;
    }

    public void setIvUpdateFlag(int ivUpdateFlag) {
        this.ivUpdateFlag = ivUpdateFlag;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAddDeviceEnable() {
        return addDeviceEnable;
    }

    public void setAddDeviceEnable(int addDeviceEnable) {
        this.addDeviceEnable = addDeviceEnable;
    }

    public int getManageDeviceEnable() {
        return manageDeviceEnable;
    }

    public void setManageDeviceEnable(int manageDeviceEnable) {
        this.manageDeviceEnable = manageDeviceEnable;
    }

    public int getGroupEnable() {
        return groupEnable;
    }

    public void setGroupEnable(int groupEnable) {
        this.groupEnable = groupEnable;
    }

    public int getRoomEnable() {
        return roomEnable;
    }

    public void setRoomEnable(int roomEnable) {
        this.roomEnable = roomEnable;
    }

    public int getScenesEnable() {
        return scenesEnable;
    }

    public void setScenesEnable(int scenesEnable) {
        this.scenesEnable = scenesEnable;
    }

    public int getSchedulingEnable() {
        return schedulingEnable;
    }

    public void setSchedulingEnable(int schedulingEnable) {
        this.schedulingEnable = schedulingEnable;
    }

    /**
     * Only the byte array changes here. getAppKey and the parcel still carry the previous hex
     * string.
     */
    public void setAppKeyBytes(byte[] appKeyBytes) {
        this.appKeyBytes = appKeyBytes;
    }

    public byte[] getAppKeyBytes() {
        return appKeyBytes;
    }

    public int getOriginUnicast() {
        return originUnicast;
    }

    public void setOriginUnicast(int originUnicast) {
        this.originUnicast = originUnicast;
    }

    /**
     * Finds the node whose element range covers address. A node with unicast u and elementCount n
     * owns addresses u to u+n-1. Example: unicast 5 with 3 elements matches 5, 6 and 7 but not 8.
     * The first match in list order wins. On a miss it logs the address and every node's unicast,
     * then returns null, which callers must handle.
     */
    public SigNode getProvisionedNode(int address) {
        for (SigNode sigNode : sigNodeList) {
            // The equality test is what matches nodes whose elementCount is 0 or 1, because for
            // them the strict range test alone admits no address.
            if ((sigNode.getUnicast() == address) || (address > sigNode.getUnicast() && address < sigNode.getUnicast() + sigNode.getElementCount())) {
                return sigNode;
            }
        }
        LogUtil.e("获取node时候 没获取到:" + address);
        for (SigNode sigNode : sigNodeList) {
            LogUtil.e("node 地址：" + sigNode.getUnicast());
        }
        return null;
    }

    public List<SigNode> getSigNodeList() {
        return sigNodeList;
    }

    /**
     * Gives 0x40 when ivUpdateFlag equals IV_UPDATE_ACTIVE and 0x00 for any other value. The
     * method is final, so a subclass cannot change the mapping.
     */
    public final int getProvisioningFlags() {
        return ivUpdateFlag == IV_UPDATE_ACTIVE ? 0x40 : 0x00;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPresetIdentifyEnable() {
        return presetIdentifyEnable;
    }

    public void setPresetIdentifyEnable(int presetIdentifyEnable) {
        this.presetIdentifyEnable = presetIdentifyEnable;
    }

    public int getPresetMotionSensorType() {
        return presetMotionSensorType;
    }

    public void setPresetMotionSensorType(int presetMotionSensorType) {
        this.presetMotionSensorType = presetMotionSensorType;
    }

    public int getPresetPushType() {
        return presetPushType;
    }

    public void setPresetPushType(int presetPushType) {
        this.presetPushType = presetPushType;
    }

    public List<SigOceanLux> getSigOceanLuxList() {
        return sigOceanLuxList;
    }

    /**
     * Replaces the list that writeToParcel writes out. Unlike the node list, it can be swapped
     * without building a new network.
     */
    public void setSigOceanLuxList(List<SigOceanLux> sigOceanLuxList) {
        this.sigOceanLuxList = sigOceanLuxList;
    }

    /**
     * The t1 and t2 step and unit pairs are stored, returned and parcelled as given; nothing in
     * this class combines or converts them.
     */
    public int getT1TimeSteps() {
        return t1TimeSteps;
    }

    public void setT1TimeSteps(int t1TimeSteps) {
        this.t1TimeSteps = t1TimeSteps;
    }

    public int getT1TimeUnit() {
        return t1TimeUnit;
    }

    public void setT1TimeUnit(int t1TimeUnit) {
        this.t1TimeUnit = t1TimeUnit;
    }

    public int getT2TimeSteps() {
        return t2TimeSteps;
    }

    public void setT2TimeSteps(int t2TimeSteps) {
        this.t2TimeSteps = t2TimeSteps;
    }

    public int getT2TimeUnit() {
        return t2TimeUnit;
    }

    public void setT2TimeUnit(int t2TimeUnit) {
        this.t2TimeUnit = t2TimeUnit;
    }
}
