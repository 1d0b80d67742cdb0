/*
 * Holds one mesh node's stored settings and turns a freshly provisioned device into database rows
 * plus a queue of configuration messages. A node comes from the full field constructor, from a
 * Parcel, or from an UnprovisionedMeshNode. The last fills its fields from scan data, replaces any
 * stored node with the same network id and MAC, then calls initElement. initElement saves the node
 * and one row per element kind its DeviceInfo lists, adds the node to the current network's list,
 * and fills initSigNodeMessage in send order. Gateway nodes instead go through
 * initGateway2SettingMessages, which appends MQTT or URL messages when an HTTP reply arrives, so
 * the current network in AppGlobalData must be set before either runs.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.KMinVersion;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.R;
import com.lanlelix.sig.bean.SVSimpleJsonBean;
import com.lanlelix.sig.bean.http.Gateway2InfoBean;
import com.lanlelix.sig.protocol.DeviceInfo;
import com.lanlelix.sig.protocol.DeviceManager;
import com.lanlelix.sig.protocol.LightInfo;
import com.lanlelix.sig.setting.time.summer.DaylightSaveTimeRule;
import com.lanlelix.sig.setting.time.summer.SummerUtil;
import com.lanlelix.sig.util.DbDataUtil;
import com.lanlelix.sig.util.HttpConfig;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.SendMessageUtil;
import com.lanlelix.sig.util.TimeStringUtil;
import com.galrabex.novel.net.HttpCall;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * The Parcelable form carries only the fields that writeToParcel writes. After unparcelling,
 * virtualId is 0, mSeqAuth is a new empty map, initSigNodeMessage is null and initHasDaliStatus is
 * false, whatever the source object held.
 */
public class SigNode  implements Parcelable {

    /**
     * Keyed by source address. setSeqAuth clears the map before each put, so it holds at most one
     * entry, and a lookup for any other source returns null.
     */
    Map<Integer, Integer> mSeqAuth = new HashMap<>();

    private int companyId;
    private int productVersion;
    private int deviceType;
    private int manufacturer;
    private String deviceKey;
    /**
     * Primary element address of the node. Each element row sits at this value plus the element
     * index from its info part in DeviceInfo.
     */
    private int unicast;
    private int roomId;
    private String name;
    private String image;
    private String macAddress;
    /**
     * Network id. Together with macAddress, it is the key the provisioning constructor uses to
     * find and delete a stored copy of the same device.
     */
    private int nid;

    private int elementCount;
    private int timeRole;
    private int onFadeTimeUnit;
    private int onFadeTimeSteps;
    private int offFadeTimeUnit;
    private int offFadeTimeSteps;

    private int hardwareVersion;
    /**
     * Newly provisioned nodes start with proxy and relay at 1 and all on and off fade values at 0.
     */
    private int proxy;
    private int relay;

    private long enOceanMac0;
    private long enOceanMac1;
    private long enOceanMac2;
    private long enOceanMac3;


    private int switchType;

    private int singleA0;
    private int pressA0;
    private int pushIndexA0;
    private int singleA1;
    private int pressA1;
    private int pushIndexA1;

    private int singleB0;
    private int pressB0;
    private int pushIndexB0;
    private int singleB1;
    private int pressB1;
    private int pushIndexB1;

    private String compileTime;

    private long addTime = 0L;
    private long editTime = 0L;

    /**
     * The provisioning constructor sets this to 1, but initElement then overwrites it with the
     * current network's preset before the node is saved.
     */
    private int identifyEnable;

    private int daliFadeTimeUnit;
    private int daliFadeTimeSteps;

    private int busPower;

    private int isNCS;
    private int ncsHealthFaultStatus;

    /**
     * Starts at 0 for newly provisioned nodes, with subareaJson as an empty string.
     */
    private int subareaPublishAddress;

    private String subareaJson;

    /**
     * Copied from the scanner device at provisioning time. It is not part of the Parcel layout.
     */
    private int virtualId;

    /**
     * Looked up from DeviceManager by both non-Parcel constructors and read back from the stream
     * by the Parcel one. initElement and the has checks branch on which info parts it carries, and
     * a null value makes those checks return false (isSimpleVersionScene returns true instead).
     */
    private DeviceInfo deviceInfo = null;
    /**
     * Built by initElement or initGateway2SettingMessages and exposed through
     * getInitSigNodeMessage. It stays null until one of them runs, for example when the
     * provisioning constructor returns early because no network is current.
     */
    private List<MeshMessage> initSigNodeMessage = null;
    /**
     * Becomes true once initElement queues the DALI search-status request, and nothing in this
     * class sets it back to false.
     */
    private boolean initHasDaliStatus = false;


    /**
     * Restores a node from its stored columns without touching the database or the network list.
     * The deviceInfo lookup is placed after every assignment, so the instance handed to
     * DeviceManager is already complete.
     */
    public SigNode(int companyId, int productVersion, int deviceType, int manufacturer, String deviceKey, int unicast, int roomId, String name, String image, String macAddress,
                   int nid, int elementCount, int timeRole,
                   int onFadeTimeUnit, int onFadeTimeSteps, int offFadeTimeUnit, int offFadeTimeSteps, int hardwareVersion, int proxy, int relay,
                   long enOceanMac0, long enOceanMac1, long enOceanMac2, long enOceanMac3, int switchType,
                   int singleA0, int pressA0, int pushIndexA0, int singleA1, int pressA1, int pushIndexA1,
                   int singleB0, int pressB0, int pushIndexB0, int singleB1, int pressB1, int pushIndexB1, String compileTime,
                   long addTime, long editTime, int identifyEnable, int daliFadeTimeUnit, int daliFadeTimeSteps, int busPower, int isNCS, int ncsHealthFaultStatus,
                   int subareaPublishAddress,String subareaJson) {
        this.companyId = companyId;
        this.productVersion = productVersion;
        this.deviceType = deviceType;
        this.manufacturer = manufacturer;
        this.deviceKey = deviceKey;
        this.unicast = unicast;
        this.roomId = roomId;
        this.name = name;
        this.image = image;
        this.macAddress = macAddress;

        this.nid = nid;
        this.elementCount = elementCount;
        this.timeRole = timeRole;
        this.onFadeTimeUnit = onFadeTimeUnit;
        this.onFadeTimeSteps = onFadeTimeSteps;
        this.offFadeTimeUnit = offFadeTimeUnit;
        this.offFadeTimeSteps = offFadeTimeSteps;
        this.hardwareVersion = hardwareVersion;
        this.proxy = proxy;
        this.relay = relay;


        this.enOceanMac0 = enOceanMac0;
        this.enOceanMac1 = enOceanMac1;
        this.enOceanMac2 = enOceanMac2;
        this.enOceanMac3 = enOceanMac3;
        this.switchType = switchType;
        this.singleA0 = singleA0;
        this.pressA0 = pressA0;
        this.pushIndexA0 = pushIndexA0;
        this.singleA1 = singleA1;
        this.pressA1 = pressA1;
        this.pushIndexA1 = pushIndexA1;
        this.singleB0 = singleB0;
        this.pressB0 = pressB0;
        this.pushIndexB0 = pushIndexB0;
        this.singleB1 = singleB1;
        this.pressB1 = pressB1;
        this.pushIndexB1 = pushIndexB1;
        this.compileTime = compileTime;

        this.addTime = addTime;
        this.editTime = editTime;

        this.identifyEnable = identifyEnable;
        this.daliFadeTimeUnit = daliFadeTimeUnit;
        this.daliFadeTimeSteps = daliFadeTimeSteps;

        this.busPower = busPower;
        this.isNCS = isNCS;
        this.ncsHealthFaultStatus = ncsHealthFaultStatus;

        this.subareaPublishAddress = subareaPublishAddress;
        this.subareaJson = subareaJson;

        deviceInfo = DeviceManager.getDeviceWithDeviceType(this);
    }


    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to one side must
     * be added at the same position on the other, or every later value shifts into the wrong
     * field.
     */
    protected SigNode(Parcel in) {
        companyId = in.readInt();
        productVersion = in.readInt();
        deviceType = in.readInt();
        manufacturer = in.readInt();
        deviceKey = in.readString();
        unicast = in.readInt();
        roomId = in.readInt();
        name = in.readString();
        image = in.readString();
        macAddress = in.readString();
        nid = in.readInt();
        elementCount = in.readInt();

        timeRole = in.readInt();
        onFadeTimeUnit = in.readInt();
        onFadeTimeSteps = in.readInt();
        offFadeTimeUnit = in.readInt();
        offFadeTimeSteps = in.readInt();
        hardwareVersion = in.readInt();
        proxy = in.readInt();
        relay = in.readInt();

        enOceanMac0 = in.readLong();
        enOceanMac1 = in.readLong();
        enOceanMac2 = in.readLong();
        enOceanMac3 = in.readLong();

        switchType = in.readInt();

        singleA0 = in.readInt();
        pressA0 = in.readInt();
        pushIndexA0 = in.readInt();
        singleA1 = in.readInt();
        pressA1 = in.readInt();
        pushIndexA1 = in.readInt();
        singleB0 = in.readInt();
        pressB0 = in.readInt();
        pushIndexB0 = in.readInt();
        singleB1 = in.readInt();
        pressB1 = in.readInt();
        pushIndexB1 = in.readInt();

        compileTime = in.readString();

        addTime = in.readLong();
        editTime = in.readLong();
        identifyEnable = in.readInt();
        daliFadeTimeUnit = in.readInt();
        daliFadeTimeSteps = in.readInt();
        busPower = in.readInt();
        isNCS = in.readInt();
        ncsHealthFaultStatus = in.readInt();
        subareaPublishAddress = in.readInt();
        subareaJson = in.readString();

        // deviceInfo is last in the stream. It is rebuilt from the Parcel using DeviceInfo's own
        // class loader rather than looked up again from DeviceManager.
        deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
    }

    /**
     * Standard Parcelable factory. It delegates to the Parcel constructor and sizes arrays for the
     * framework.
     */
    public static final Creator<SigNode> CREATOR = new Creator<SigNode>() {
        @Override
        public SigNode createFromParcel(Parcel in) {
            return new SigNode(in);
        }

        @Override
        public SigNode[] newArray(int size) {
            return new SigNode[size];
        }
    };

    /**
     * Always reports true, regardless of deviceInfo, firmware version or NCS flag.
     */
    public boolean hasD4i(){
        return true;
    }


    /**
     * Builds a node for a device that has just been provisioned. Identity, versions and MAC come
     * from the scanner node, the device key and unicast come from the provisioning result, and the
     * remaining settings get fixed defaults.
     */
    public SigNode(final UnprovisionedMeshNode unprovisionedMeshNode) {
        // The name is chosen in this order: the virtual name when virtualId is positive and that
        // name is non-empty; else the scanner node's remark name when a remark exists; else the
        // virtual name as it is, which may be empty. "Unknown" is only the starting value.
        name = "Unknown";
        virtualId = unprovisionedMeshNode.getScannerBluetoothDevice().getVirtualId();

        if (unprovisionedMeshNode.getScannerBluetoothDevice().getVirtualId() > 0 && !TextUtils.isEmpty(unprovisionedMeshNode.getScannerBluetoothDevice().getVirtualName())) {
            this.name = unprovisionedMeshNode.getScannerBluetoothDevice().getVirtualName();
        } else {
            if (unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode() != null && unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().getNodeRemark() != null) {
                this.name = unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().getNodeRemark().getName();
            } else {
                this.name = unprovisionedMeshNode.getScannerBluetoothDevice().getVirtualName();
            }
        }
        // companyId and deviceType come from the scanner node's DeviceInfo. manufacturer is fixed
        // at 0 for every provisioned node.
        this.companyId = unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().getDeviceInfo().getCompanyId();
        this.productVersion = unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().getVersion();
        this.deviceType = unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().getDeviceInfo().getDeviceType();
        this.manufacturer = 0;
        // The device key bytes are kept as a hex string. Every element row created by initElement
        // copies this string through getDeviceKey.
        this.deviceKey = ConvertUtils.bytes2HexString(unprovisionedMeshNode.getDeviceKey());
        this.unicast = unprovisionedMeshNode.getUnicastAddress();
        // New nodes start in the shared add-device room id. The one-argument initElement also uses
        // that id for the element rows.
        this.roomId = AppGlobalData.ADD_DEVICE_ROOM_ID;

        this.image = "";
        this.macAddress = unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().getMac();
        // nid falls back to 0 when no network is current. In that case the constructor also
        // returns before any database work below.
        this.nid = AppGlobalData.getCurrentSigNetwork() != null ? AppGlobalData.getCurrentSigNetwork().getNid() : 0;
        this.elementCount = unprovisionedMeshNode.getNumberOfElements();
        this.timeRole = 0;
        this.onFadeTimeUnit = 0;
        this.onFadeTimeSteps = 0;
        this.offFadeTimeUnit = 0;
        this.offFadeTimeSteps = 0;
        this.hardwareVersion = unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().getHardwareVersion();
        this.proxy = 1;
        this.relay = 1;
        // Both stamps take whole seconds from the clock. For example, 12,345 ms becomes 12.
        this.addTime = System.currentTimeMillis() / 1000;
        this.editTime = System.currentTimeMillis() / 1000;
        this.identifyEnable = 1;
        this.daliFadeTimeUnit = 0;
        this.daliFadeTimeSteps = 7;

        // The NCS flag and the final true argument are passed with the scanner's company id,
        // hardware version and type. The returned info decides busPower just below and later
        // drives initElement.
        deviceInfo = DeviceManager.getDeviceWithDeviceType(this.companyId, this.hardwareVersion, this.deviceType, unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().isNCS(), true);

        this.isNCS = unprovisionedMeshNode.getScannerBluetoothDevice().getScannerNode().isNCS();
        this.ncsHealthFaultStatus = 0;

        this.busPower = 0;
        // busPower becomes 1 only for DALI bus type 1 devices that are not the HIR15 BLE type. The
        // empty branch leaves that type at 0, as are all other bus types.
        if (deviceInfo.getDaliBusType() == 1) {
            if (this.deviceType == DeviceManager.getDeviceType_HIR15_BLE()) {
            } else {
                this.busPower = 1;
            }
        }

        this.subareaPublishAddress = 0;

        this.subareaJson = "";

        // Without a current network, the node is neither saved nor expanded into elements, and
        // initSigNodeMessage stays null, because initElement reads that network throughout.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            return;
        }

        // Stored nodes with the same network id and MAC are deleted first. initElement then runs
        // from DbDataUtil's completion callback, so the new rows are written only after the old
        // node's removal has finished.
        List<SigNode> sigNodeList = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndMacAddress(this.getNid(), this.getMacAddress());
        if (sigNodeList != null && sigNodeList.size() > 0) {
            for (SigNode sigNode : sigNodeList) {
                LogUtil.i("覆盖入网设备：" + sigNode.getMacAddress());
                DbDataUtil.INSTANCE.deleteNode(sigNode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // SigNode.this.deviceInfo is the field set above. It is the same object
                        // passed directly on the path with no stored copy.
                        initElement(SigNode.this.deviceInfo);

                        return null;
                    }
                });
            }
        } else {
            // With no stored copy, the elements and the message queue are built before the
            // constructor returns.
            initElement(deviceInfo);
        }
    }


    /**
     * The order of these writes defines the Parcel layout that the Parcel constructor reads back.
     * virtualId, mSeqAuth and the initialisation state are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(companyId);
        dest.writeInt(productVersion);
        dest.writeInt(deviceType);
        dest.writeInt(manufacturer);
        dest.writeString(deviceKey);
        dest.writeInt(unicast);
        dest.writeInt(roomId);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(macAddress);
        dest.writeInt(nid);
        dest.writeInt(elementCount);

        dest.writeInt(timeRole);
        dest.writeInt(onFadeTimeUnit);
        dest.writeInt(onFadeTimeSteps);
        dest.writeInt(offFadeTimeUnit);
        dest.writeInt(offFadeTimeSteps);
        dest.writeInt(hardwareVersion);
        dest.writeInt(proxy);
        dest.writeInt(relay);

        dest.writeLong(enOceanMac0);
        dest.writeLong(enOceanMac1);
        dest.writeLong(enOceanMac2);
        dest.writeLong(enOceanMac3);

        dest.writeInt(switchType);

        dest.writeInt(singleA0);
        dest.writeInt(pressA0);
        dest.writeInt(pushIndexA0);
        dest.writeInt(singleA1);
        dest.writeInt(pressA1);
        dest.writeInt(pushIndexA1);
        dest.writeInt(singleB0);
        dest.writeInt(pressB0);
        dest.writeInt(pushIndexB0);
        dest.writeInt(singleB1);
        dest.writeInt(pressB1);
        dest.writeInt(pushIndexB1);

        dest.writeString(compileTime);

        dest.writeLong(addTime);
        dest.writeLong(editTime);

        dest.writeInt(identifyEnable);
        dest.writeInt(daliFadeTimeUnit);
        dest.writeInt(daliFadeTimeSteps);

        dest.writeInt(busPower);
        dest.writeInt(isNCS);
        dest.writeInt(ncsHealthFaultStatus);
        dest.writeInt(subareaPublishAddress);
        dest.writeString(subareaJson);

        // The flags are passed through, so DeviceInfo writes itself under the same
        // parcelable-write flags as this node.
        dest.writeParcelable(deviceInfo,flags);
    }

    /**
     * Uses the shared add-device room id for the element rows, matching the default room of a
     * newly provisioned node.
     */
    public void initElement(DeviceInfo deviceInfo) {
        initElement(deviceInfo, AppGlobalData.ADD_DEVICE_ROOM_ID);
    }

    /**
     * Resets the message queue, saves this node and registers it in the current network's
     * in-memory list. It then either creates a database row per element kind found in the given
     * DeviceInfo and queues their configuration messages, or hands a gateway node to
     * initGateway2SettingMessages. The roomId argument goes to the element rows, publisher and
     * subscriptions; the node's own roomId field is left unchanged.
     */
    public void initElement(DeviceInfo deviceInfo, int roomId) {
        // A fresh list on every call, so messages from an earlier call are dropped rather than
        // doubled.
        initSigNodeMessage = new ArrayList<>();

        // The network's preset is copied before the insert below, so the saved row carries it. The
        // identify-enable message at the end sends the same preset.
        setIdentifyEnable(AppGlobalData.getCurrentSigNetwork().getPresetIdentifyEnable());

        // The insert result, a row id, is only logged. An error from it has no handler here.
        MeshNetworkDb.getSigNodeDbTransfer().insert(this).subscribe((aLong) -> {
            LogUtil.d("sigNodeInsert:" + aLong);
        });

        // Any entry the network lists under this MAC is dropped before this instance is added, so
        // the list does not keep a stale node object for the device.
        AppGlobalData.removeSigNodeSigNetwork(macAddress);
        AppGlobalData.getCurrentSigNetwork().getSigNodeList().add(this);

        // Gateway nodes skip element creation and only get location, daylight-saving and
        // server-supplied messages.
        if (DeviceManager.isGateway2Node(deviceInfo) == false) {
            // Declared outside its block so later steps can test it. A non-null value suppresses
            // the DALI search request and turns on the health messages.
            EmergencyElement emergencyElement = null;

            if (deviceInfo.getEmergencyInfo() != null || deviceInfo.getDaliEmergencyInfo() != null) {
                // driverType is 1 for a plain emergency part and 2 whenever a DALI emergency part
                // is present, even when both exist.
                int driverType = 1;
                if (this.deviceInfo.getDaliEmergencyInfo() != null) {
                    driverType = 2;
                }

                // The emergency row uses unicast as both its own and its main address, so it sits
                // on the primary element. The remaining literals are the defaults stored for it,
                // with the creation time in seconds.
                emergencyElement = new EmergencyElement(getDeviceKey(),
                        unicast,
                        unicast, roomId, AppGlobalData.getCurrentSigNetwork().getNid(), this.name, "",
                        0, 0, 0, 0x955555L, 0x4EC0L, 1, 1, 6, 10L, 0L, 0x0FL, 0L, driverType, 1, new Date().getTime() / 1000, 0x03L, 0, 0x01L,
                        0x01L, 0x07, 0x34, 0x07);

                MeshNetworkDb.getEmergencyElementDbTransfer().insert(emergencyElement).subscribe();
            }

            if (deviceInfo.getPanelInfo() != null) {
                // The panel row sits at unicast + 1, the element right after the primary one.
                SigBpElement sigBpElement = new SigBpElement(getDeviceKey(),
                        unicast + 1,
                        unicast, roomId, AppGlobalData.getCurrentSigNetwork().getNid(), this.name, "");

                MeshNetworkDb.getSigBpElementDbTransfer().insert(sigBpElement).subscribe();
            }

            List<LightElement> lightElementList = null;
            // Unicast of the first light element, or 0 when the device has no lights.
            // Motion-sensor and push presets of type 3 publish to it.
            int firstLightElementUnicast = 0;
            if (deviceInfo.getLightInfoList() != null && deviceInfo.getLightInfoList().size() > 0) {
                lightElementList = new ArrayList<>();
                // Ensures the DALI search-status request is queued at most once per node, not once
                // per light.
                boolean isFindDaliSearch = false;
                for (int i = 0; i < deviceInfo.getLightInfoList().size(); i++) {
                    LightInfo lightInfo = deviceInfo.getLightInfoList().get(i);
                    // Element addresses are offsets from the primary one. For example, unicast
                    // 0x20 with element index 1 gives 0x21.
                    int elementUnicast = unicast + lightInfo.getElementUnicastIndex();
                    String simpleJson = "";

                    // In the simple version, rhythm-type lights store the JSON of an
                    // SVSimpleJsonBean built from their scene type. The motion-sensor step below
                    // reads it back to build a scene and two curves.
                    if (AppGlobalData.getSimpleVersion() && SigScene.isRhythmType(lightInfo.getSensorSceneType())) {
                        SVSimpleJsonBean svSimpleJsonBean = new SVSimpleJsonBean(lightInfo.getSensorSceneType());
                        simpleJson = GsonUtils.toJson(svSimpleJsonBean);
                    }

                    // With one light, a suffix is appended only if it is set. With several lights,
                    // a missing suffix becomes the 1-based position. For example, a node named
                    // Desk with two unsuffixed lights gives "Desk (1)" and "Desk (2)", and a
                    // suffix Warm gives "Desk (Warm)".
                    String lightElementName = this.name;

                    if (deviceInfo.getLightInfoList().size() == 1) {
                        if(TextUtils.isEmpty(lightInfo.getSuffixName()) == false){
                            lightElementName += (" (" + lightInfo.getSuffixName() + ")");
                        }
                    } else {
                        if(TextUtils.isEmpty(lightInfo.getSuffixName()) == false){
                            lightElementName += (" (" + lightInfo.getSuffixName() + ")");
                        }else{
                            lightElementName += (" (" + (i+1) + ")");
                        }
                    }

                    // The two flags are 1 when the product type has CCT and when its line type
                    // equals the only-line constant; otherwise 0.
                    LightElement lightElement = new LightElement(productVersion, getDeviceKey(),
                            elementUnicast, unicast, roomId, AppGlobalData.getCurrentSigNetwork().getNid(), lightElementName, "",
                            DeviceManager.isLightProductTypeHasCct(lightInfo.getLightProductType()) ? 1 : 0, DeviceManager.getLineType(lightInfo.getLightProductType()) == DeviceManager.getLINE_ONLY_LINE() ? 1 : 0,
                            simpleJson
                    );

                    if (i == 0) {
                        firstLightElementUnicast = lightElement.getUnicast();
                    }


                    // Standard DALI dimming is off when a non-NCS node's firmware is below the
                    // DALI dim-type version, or when the element's product type is above the
                    // emergency dim-and-CCT type. It is on in every other case, including every
                    // NCS node whose product type passes the second test.
                    boolean isDali = true;
                    if ((this.isNCS == 0 && productVersion < KMinVersion.getKMinVersionForDaliDimType())
                            ||
                            (lightElement.getProductType() > DeviceManager.getHYLightProductType_Emergency_DimAndCCT())) {
                        isDali = false;
                    }
                    lightElement.setStandardDaliDim(isDali ? 1 : 0);

                    // NCS devices also take linearity and lightness limits from LightInfo. A
                    // missing CCT limit falls back to the NCS default in AppGlobalData.
                    if (deviceInfo.isNCS() == 1) {
                        lightElement.setIsLinear(lightInfo.isLinear());
                        lightElement.setMinLightness(lightInfo.getMinLightness());
                        lightElement.setMaxLightness(lightInfo.getMaxLightness());
                        lightElement.setMinCCT(lightInfo.getMinCct() != null ? lightInfo.getMinCct() : AppGlobalData.getNCS_MIN_CCT());
                        lightElement.setMaxCCT(lightInfo.getMaxCct() != null ? lightInfo.getMaxCct() : AppGlobalData.getNCS_MAX_CCT());
                    }

                    lightElementList.add(lightElement);

                    MeshNetworkDb.getLightElementDbTransfer().insert(lightElement).subscribe();

                    // Adds this light's unicast to the room publisher's subscription list,
                    // creating the list if it is null, and saves the publisher. The lookup result
                    // is used without a null check, so the publisher for this network and room
                    // must already exist.
                    SigPublisher publisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork().getNid(), roomId);
                    if (publisher.getSubscriptions() == null) {
                        publisher.setSubscriptions(new ArrayList<>());
                    }
                    publisher.getSubscriptions().add(new SigSubscriptions(lightElement.getUnicast()));

                    MeshNetworkDb.getSigPublisherDbTransfer().update(publisher).subscribe();

                    // Nodes with an emergency element never queue the DALI search. The row, the
                    // publisher entry and, later, the subscriptions are still made for every
                    // light.
                    if (emergencyElement != null) {
                        continue;
                    }

                    // needSendDaliSearch decides for each light. The first light that needs it
                    // queues one status request to the primary unicast and sets initHasDaliStatus,
                    // which makes that request the first message in the queue.
                    if (lightElement.needSendDaliSearch(this)) {
                        if (isFindDaliSearch == false) {
                            isFindDaliSearch = true;
                            LogUtil.i("添加dali 寻找状态指令");
                            initHasDaliStatus = true;
                            initSigNodeMessage.add(SendMessageUtil.getSendLightDaliSearchStatus(unicast).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_Setting)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_Setting) + MyApplication.getInstance().getString(R.string.HY_SetFail)));
                        }
                    }
                }
            }

            MotionSensorElement motionSensorElement = null;
            if (deviceInfo.getMotionSensorInfo() != null) {
                // The publish target depends on the network preset. Type 2 publishes to the room.
                // Type 3 publishes to the first light unless the firmware meets the
                // sensor-control-self version, in which case it stays 0. Other types use 0. For
                // example, preset 3 on older firmware with its first light at 0x21 publishes to
                // 0x21.
                int elementUnicast = unicast + deviceInfo.getMotionSensorInfo().getElementUnicastIndex();
                //判断传感器控制灯的类型
                int publishAddress = 0;
                if (AppGlobalData.getCurrentSigNetwork().getPresetMotionSensorType() == 2) {
                    publishAddress = roomId;
                } else if (AppGlobalData.getCurrentSigNetwork().getPresetMotionSensorType() == 3) {
                    if (KMinVersion.checkProductVersion(this.productVersion, ">=",
                            KMinVersion.getKMinVersionForSensorControlSelf(), this) == false) {
                        publishAddress = firstLightElementUnicast;
                    }
                }
                // When the app's package name equals this value, the sensor row is built with the
                // long list of explicit defaults, both off-lightness scene ids included. Any other
                // package uses the short constructor.
                if("com.purelighting.sig".equals(AppUtils.getAppPackageName())){
                    motionSensorElement = new MotionSensorElement(getDeviceKey(),
                            elementUnicast,
                            unicast, roomId, AppGlobalData.getCurrentSigNetwork().getNid(), this.name, "", publishAddress,
                            0, 0, 0, 7, 3, 24, 0, 7, 0, 0, 1, 1, 4, 5, 5, 3, DbDataUtil.getKOffLightness_SceneID(), DbDataUtil.getKOffLightness_SceneID(), 0, 0, 0, 1, 3,1,1);
                }else{
                    motionSensorElement = new MotionSensorElement(getDeviceKey(),
                            elementUnicast,
                            unicast, roomId, AppGlobalData.getCurrentSigNetwork().getNid(), this.name, "", publishAddress,
                            0, 0);
                }


                // Presets 2 and above copy the network's T1 and T2 step and unit timings into the
                // row before it is saved.
                if (AppGlobalData.getCurrentSigNetwork().getPresetMotionSensorType() >= 2) {
                    motionSensorElement.setT1TimeSteps(AppGlobalData.getCurrentSigNetwork().getT1TimeSteps());
                    motionSensorElement.setT1TimeUnit(AppGlobalData.getCurrentSigNetwork().getT1TimeUnit());
                    motionSensorElement.setT2TimeSteps(AppGlobalData.getCurrentSigNetwork().getT2TimeSteps());
                    motionSensorElement.setT2TimeUnit(AppGlobalData.getCurrentSigNetwork().getT2TimeUnit());
                }

                MeshNetworkDb.getMotionSensorElementDbTransfer().insert(motionSensorElement).subscribe();
            }

            LightSensorElement lightSensorElement = null;
            // The lux sensor row sits at its own element-index offset, with both trailing values
            // at 0.
            if (deviceInfo.getLuxSensorInfo() != null) {
                int elementUnicast = unicast + deviceInfo.getLuxSensorInfo().getElementUnicastIndex();
                lightSensorElement = new LightSensorElement(getDeviceKey(),
                        elementUnicast,
                        unicast, roomId, AppGlobalData.getCurrentSigNetwork().getNid(), this.name, "", 0, 0);
                MeshNetworkDb.getLightSensorElementDbTransfer().insert(lightSensorElement).subscribe();
            }

            List<SigPushElement> pushElementList = null;
            if (deviceInfo.getPushInfoList() != null && deviceInfo.getPushInfoList().size() > 0) {
                pushElementList = new ArrayList<>();

                // One push row per push info, each at unicast plus its element index, starting as
                // type 1.
                for (int i = 0; i < deviceInfo.getPushInfoList().size(); i++) {
                    int elementUnicast = unicast + deviceInfo.getPushInfoList().get(i).getElementUnicastIndex();

                    String pushName = name;

                    // Several buttons get their 1-based push index appended without a space; a
                    // single button keeps the plain node name. For example, index 0 of Desk gives
                    // "Desk(1)".
                    if(deviceInfo.getPushInfoList().size()==1){

                    }else{
                        pushName+=("(" + (deviceInfo.getPushInfoList().get(i).getPushIndex()+1) + ")");
                    }

                    SigPushElement pushElement = new SigPushElement(getDeviceKey(),
                            elementUnicast,
                            unicast, roomId, AppGlobalData.getCurrentSigNetwork().getNid(), pushName, "", 1);

                    // Preset 2 points all three publish addresses at the room, and preset 3 points
                    // them at the first light (0 if there is none). Any other preset sets them to
                    // 0.
                    if (AppGlobalData.getCurrentSigNetwork().getPresetPushType() == 2) {
                        pushElement.setOnOffPublishAddress(roomId);
                        pushElement.setLevelPublishAddress(roomId);
                        pushElement.setScenePublishAddress(roomId);

                    } else if (AppGlobalData.getCurrentSigNetwork().getPresetPushType() == 3) {
                        pushElement.setOnOffPublishAddress(firstLightElementUnicast);
                        pushElement.setLevelPublishAddress(firstLightElementUnicast);
                        pushElement.setScenePublishAddress(firstLightElementUnicast);

                    } else {
                        pushElement.setOnOffPublishAddress(0);
                        pushElement.setLevelPublishAddress(0);
                        pushElement.setScenePublishAddress(0);
                    }

                    pushElementList.add(pushElement);

                    MeshNetworkDb.getPushElementDbTransfer().insert(pushElement).subscribe();
                }
            }

            // The message queue is built from here on; all element rows above were already
            // inserted. Each light subscribes to roomId, and CCT-configured lights also subscribe
            // their next element to roomId + 1. For example, light 0x21 in room 100 adds 0x21 to
            // 100 and 0x22 to 101.
            if (lightElementList != null && lightElementList.size() > 0) {
                for (LightElement lightElement : lightElementList) {
                    initSigNodeMessage.add(SendMessageUtil.getSetSubscriptionMessage(unicast, lightElement.getUnicast(), roomId, 4098).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_AddingToRoom)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_AddToRoomFail)));

                    if (lightElement.isLightConfigCct()) {
                        initSigNodeMessage.add(SendMessageUtil.getSetSubscriptionMessage(unicast, lightElement.getUnicast() + 1, roomId + 1, 4098).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_AddingToRoom)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_AddToRoomFail)));
                    }
                }
            }

            if (pushElementList != null && pushElementList.size() > 0) {
                // Publication messages go to each button only for presets 2 and above: three per
                // button, for the on/off, level and scene addresses chosen above, in that order.
                // Presets above 3 therefore send address 0.
                if (AppGlobalData.getCurrentSigNetwork().getPresetPushType() >= 2) {
                    for (SigPushElement pushElement : pushElementList) {
                        //初始化Push按钮
                        initSigNodeMessage.add(SendMessageUtil.getSetPublicationAddress(pushElement.getMainUnicast(), pushElement.getUnicast(), 0, 0, pushElement.getOnOffPublishAddress(), 4097, -1).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitingPushs)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitPushsFail)));
                        initSigNodeMessage.add(SendMessageUtil.getSetPublicationAddress(pushElement.getMainUnicast(), pushElement.getUnicast(), 0, 0, pushElement.getLevelPublishAddress(), 4099, -1).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitingPushs)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitPushsFail)));
                        initSigNodeMessage.add(SendMessageUtil.getSetPublicationAddress(pushElement.getMainUnicast(), pushElement.getUnicast(), 0, 0, pushElement.getScenePublishAddress(), 4613, -1).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitingPushs)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitPushsFail)));
                    }
                } else {
                    LogUtil.i("push 不需要预设值");
                }
            }

            // The location comes from SharedPreferences strings that default to "0". A latitude or
            // longitude exactly equal to 0 counts as unset and skips the message.
            double latitude = Double.parseDouble(SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY, "0"));
            double longitude = Double.parseDouble(SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY, "0"));

            if (latitude != 0 && longitude != 0) {
                // Firmware older than the daylight-saving version gets no location message; the
                // empty branch does nothing.
                if (KMinVersion.checkProductVersion(this.productVersion, ">=",
                        KMinVersion.getKMinVersionForDaylightSavingTime(),this) == false) {
                } else {
                    initSigNodeMessage.add(SendMessageUtil.getLatitudeLongitude(unicast, (float) latitude, (float) longitude).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitSunriseAndSunset)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitSunriseAndSunsetFail)));
                }
            } else {
                LogUtil.e("初始化node时候经纬度 = 0 不同经纬度");
            }

            // The daylight-saving start and end rules are derived locally from the stored country
            // code. They are sent only to firmware at or above the same daylight-saving version.
            String countryCode = SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_COUNTRY, "");

            if (TextUtils.isEmpty(countryCode) == false) {
                if (KMinVersion.checkProductVersion(this.productVersion, ">=",
                        KMinVersion.getKMinVersionForDaylightSavingTime(), this) == false) {
                } else {
                    DaylightSaveTimeRule startDaylightSaveTimeRule = SummerUtil.INSTANCE.getRuleStructWithCountryCode(countryCode, true);
                    DaylightSaveTimeRule endDaylightSaveTimeRule = SummerUtil.INSTANCE.getRuleStructWithCountryCode(countryCode, false);
                    initSigNodeMessage.add(SendMessageUtil.getSummerDay(unicast, startDaylightSaveTimeRule, endDaylightSaveTimeRule).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitSunriseAndSunset)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitSunriseAndSunsetFail)));
                }
            } else {
                LogUtil.e("初始化node时候获取国家编码失败 不同步夏令时规则");
            }


            // A motion sensor always gets a descriptor query first, whatever the preset.
            if (motionSensorElement != null) {
                initSigNodeMessage.add(SendMessageUtil.getGetSensorDescriptor(motionSensorElement.getUnicast()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_Loading) + "...").setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_SetFail)));

                // Presets 2 and above also queue the sensor setting, then the publication address
                // chosen earlier. The exception is preset 3 with self-controlling firmware, whose
                // address was left at 0 and is not sent.
                if (AppGlobalData.getCurrentSigNetwork().getPresetMotionSensorType() >= 2) {
                    initSigNodeMessage.add(SendMessageUtil.getSetMotionSensorSetting(0, motionSensorElement, productVersion).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_Setting) + "...").setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_SetFail)));

                    boolean needInit = true;
                    if (AppGlobalData.getCurrentSigNetwork().getPresetMotionSensorType() == 3) {
                        if (KMinVersion.checkProductVersion(this.getProductVersion(), ">=",
                                KMinVersion.getKMinVersionForSensorControlSelf(), this) == true) {
                            needInit = false;
                        }
                    }

                    if (needInit == true) {
                        //publishaddress
                        initSigNodeMessage.add(SendMessageUtil.getSetPublicationAddress(motionSensorElement.getMainUnicast(), motionSensorElement.getUnicast(), 0, 0, motionSensorElement.getPublishAddress(), 4352, -1).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_Setting) + "...").setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_SetFail)));
                    }

                    // In the simple version, each rhythm light with a LightInfo queues one scene
                    // and two curves, lux rhythm then CCT rhythm, built from the element's stored
                    // JSON. Lights without LightInfo or of a non-rhythm type are skipped.
                    if (AppGlobalData.getSimpleVersion() && lightElementList != null && lightElementList.size() > 0) {
                        for (LightElement lightElement : lightElementList) {
                            if (lightElement.getLightInfo() == null) {
                                LogUtil.e("LightInfo 有误检查代码");
                                continue;
                            }

                            if (SigScene.isRhythmType(lightElement.getLightInfo().getSensorSceneType()) == false) {
                                LogUtil.i("不是节律的灯  不用设置场景");
                                continue;
                            }

                            LogUtil.i("简单版入网是节律产品设置一个节律场景跟曲线");

                            // The scene uses the simple-version T1 scene id and the element's
                            // current lightness and CCT.
                            SigScene svScene = DbDataUtil.svSimpleBeanToSigScene(lightElement, GsonUtils.fromJson(lightElement.getSimpleJson(), SVSimpleJsonBean.class), DbDataUtil.getSV_T1_SceneID(), 1, lightElement.getLightness(), lightElement.getCct());

                            initSigNodeMessage.add(SendMessageUtil.getSetSendSetScene(svScene, lightElement.getUnicast(), lightElement.getLightness(), lightElement.getCct()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InSettingScenes)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_SetFail)));

                            SVSimpleJsonBean svSimpleJsonBean = GsonUtils.fromJson(lightElement.getSimpleJson(), SVSimpleJsonBean.class);

                            initSigNodeMessage.add(SendMessageUtil.getSetCurve(lightElement.getUnicast(), DbDataUtil.svThythmToSigThythm(svSimpleJsonBean.getLuxRhythm())).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_CurveSetting)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_SetFail)));

                            initSigNodeMessage.add(SendMessageUtil.getSetCurve(lightElement.getUnicast(), DbDataUtil.svThythmToSigThythm(svSimpleJsonBean.getCCTRhythm())).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_CurveSetting)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_SetFail)));
                        }
                    }
                } else if (AppGlobalData.getSimpleVersion()) {
                    // Below preset 2, the simple version queues a further descriptor query for the
                    // sensor.
                    initSigNodeMessage.add(SendMessageUtil.getGetSensorDescriptor(motionSensorElement.getUnicast()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_Loading)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_SetFail)));
                }

                // In the simple version, a sensor setting is queued here whatever the preset.
                if (AppGlobalData.getSimpleVersion()) {
                    initSigNodeMessage.add(SendMessageUtil.getSetMotionSensorSetting(0, motionSensorElement, productVersion).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_Setting) + "...").setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_SetFail)));
                }
            }

            // The lux sensor descriptor is queried when the sensor head type is 1, or in the
            // simple version for any lux sensor.
            if ((lightSensorElement != null && deviceInfo.getLuxSensorInfo().getSensorHeadType() == 1) || (AppGlobalData.getSimpleVersion() && lightSensorElement != null)) {
                //可插头
                //需要查询光感类型
                LogUtil.i("可以插头 需要查询光感头类型");
                initSigNodeMessage.add(SendMessageUtil.getGetSensorDescriptor(lightSensorElement.getUnicast()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_Loading) + "...").setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_MotionSesorsSetting) + MyApplication.getInstance().getString(R.string.HY_SetFail)));
            }

            //发送设置health period
            if (this.isNCS == 1 || emergencyElement != null) {
                //health
                initSigNodeMessage.add(SendMessageUtil.getSetPublicationAddress(unicast, unicast, (int) (Math.random() * 10) + 54, 3, DbDataUtil.getEMERGENCY_ADDRESS(), 2, -1).
                        setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitingHealth)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitingHealthFail)));

                // Health setup applies to NCS nodes and to nodes with an emergency element. The
                // publication queued just above targets the emergency address with a first
                // argument of 54 to 63, from (int)(Math.random()*10) + 54; for example, 0.37 gives
                // 57. The period set next is 4 for NCS nodes and 10 otherwise.
                int healthPeriodTime = 10;
                if (this.isNCS == 1) {
                    healthPeriodTime = 4;

                }
                initSigNodeMessage.add(SendMessageUtil.getSetHealthPeriod(unicast, healthPeriodTime).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitingHealth)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitingHealthFail)));

                // The emergency driver-type query, with argument 244, is queued for DALI emergency
                // parts, or for plain emergency parts on nodes that have a DALI address.
                if (deviceInfo.getDaliEmergencyInfo() != null || (DeviceManager.isSigNodeHasDaliAddress(this) && deviceInfo.getEmergencyInfo() != null)) {
                    LogUtil.i("需要查询datli 驱动类型");
                    initSigNodeMessage.add(SendMessageUtil.getGetOrSetEmergenciesOpenCode(unicast, 244, SendMessageUtil.EMERGENCY_DRIVER_TYPE, null, -1).
                            setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitingEmergency)).
                            setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitingEmergencyFail)));
                }
            }

            // Identify-enable is the last message, sent only when hasIdentifyEnable allows it,
            // with the same network preset stored on the node earlier.
            if (hasIdentifyEnable()) {
                initSigNodeMessage.add(SendMessageUtil.getSendIdentifyEnable(getUnicast(), AppGlobalData.getCurrentSigNetwork().getPresetIdentifyEnable()).
                        setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_IdentifyEnable) + MyApplication.getInstance().getString(R.string.HY_Setting) + "...").
                        setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_IdentifyEnable) + MyApplication.getInstance().getString(R.string.HY_SetFail)));
            }
        } else {
            initGateway2SettingMessages();
        }
    }

    /**
     * The location and daylight-saving steps add at most two messages before the HTTP reply, so a
     * count above two means the reply's messages have been appended. It throws if
     * initSigNodeMessage was never built.
     */
    public boolean checkGateway2InitMessages() {
        if (initSigNodeMessage.size() > 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the gateway queue: location and daylight-saving messages at once, then a server
     * request whose reply appends MQTT or URL messages. The request runs on the IO scheduler, so
     * the list grows after this method returns and from another thread; checkGateway2InitMessages
     * tells when that has happened.
     */
    public void initGateway2SettingMessages() {
        initSigNodeMessage = new ArrayList<>();

        double latitude = Double.parseDouble(SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY, "0"));
        double longitude = Double.parseDouble(SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY, "0"));

        if (latitude != 0 && longitude != 0) {
            initSigNodeMessage.add(SendMessageUtil.getLatitudeLongitude(unicast, (float) latitude, (float) longitude).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitSunriseAndSunset)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitSunriseAndSunsetFail)));
        } else {
            LogUtil.e("初始化node时候经纬度 = 0 不同经纬度");
        }

        String countryCode = SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_COUNTRY, "");

        if (TextUtils.isEmpty(countryCode) == false) {
            // Unlike initElement, gateway nodes get a daylight-saving message without locally
            // computed rules and without a firmware version check.
            initSigNodeMessage.add(SendMessageUtil.getSummerDayByGateway2(unicast).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_InitSunriseAndSunset)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_InitSunriseAndSunsetFail)));
        } else {
            LogUtil.e("初始化node时候获取国家编码失败 不同步夏令时规则");
        }

        // The request carries the user id, network id, gateway MAC, gateway type, time zone hours
        // and id, and the stored country code. HttpConfig signs it with its key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", AppGlobalData.getSigUser().getUid());
        map.put("nid", AppGlobalData.getCurrentSigNetwork().getNid());
        map.put("gatewayMac", macAddress);

        // gatewayType is 4 for the matching gateway company id with device type 1, and 3 for every
        // other gateway.
        if (deviceInfo.getCompanyId() == DeviceManager.getKOOL_MESH_GATEWAY_COMPANY_ID() && deviceInfo.getDeviceType() == 1) {
            map.put("gatewayType", 4);
        } else {
            map.put("gatewayType", 3);
        }
        map.put("timeZone", TimeStringUtil.getTimeZoneHour());
        map.put("zoneId", TimeZone.getDefault().getID());
        map.put("countryCode", SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_COUNTRY, ""));

        // subscribeOn moves the call to the IO scheduler. Both the success and error handlers run
        // after this method has returned.
        HttpCall.INSTANCE.getService().getGateway2Info(HttpConfig.getBaseParamSign(map, HttpConfig.getKey(), true)).subscribeOn(Schedulers.io()).subscribe((gateway2InfoResponse) -> {
            // Only code 0 appends messages. Any other code is logged, and the queue keeps just its
            // location and daylight-saving messages.
            if (gateway2InfoResponse.getCode() == 0) {
                Gateway2InfoBean responseBean = gateway2InfoResponse.getData();

                // Type-4 gateways receive the API URL instead of MQTT settings, and only when it
                // is longer than 2 characters; otherwise nothing is appended.
                if (deviceInfo.getCompanyId() == DeviceManager.getKOOL_MESH_GATEWAY_COMPANY_ID() && deviceInfo.getDeviceType() == 1) {
                    //判断api url
                    if (responseBean.getApiUrl().length() > 2) {
                        // The API URL is sent in two halves
                        String apiUrl = responseBean.getApiUrl();
                        // half1 takes the first length/2 characters and half2 the rest. For
                        // example, a 9-character URL splits into 4 and 5 characters, sent with 64
                        // and 65 respectively.
                        String half1 = apiUrl.substring(0, (apiUrl.length() / 2));
                        String half2 = apiUrl.substring(half1.length());

                        initSigNodeMessage.add(SendMessageUtil.setGateway2SettingFor52840ModuleByUrl(unicast, 64, half1).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));
                        initSigNodeMessage.add(SendMessageUtil.setGateway2SettingFor52840ModuleByUrl(unicast, 65, half2).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));
                    }
                } else {
                    // Other gateways get seven messages in a fixed order: host and port, user and
                    // password, client id, publish topic, subscribe topic, system publish topic,
                    // then the MQTT init message.
                    initSigNodeMessage.add(SendMessageUtil.getGateway2SetMQTTHostUrlMeshMessage(unicast,
                            responseBean.getHost(), responseBean.getPort()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));
                    initSigNodeMessage.add(SendMessageUtil.getGateway2SetMQTTUserAndPWDMeshMessage(unicast,
                            responseBean.getUser(), responseBean.getPassword()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));
                    initSigNodeMessage.add(SendMessageUtil.getGateway2SetMQTTClientIdMeshMessage(unicast,
                            responseBean.getClientId()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));
                    initSigNodeMessage.add(SendMessageUtil.getGateway2SetMQTTPublishAddressMeshMessage(unicast,
                            responseBean.getTopicPublish()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));
                    initSigNodeMessage.add(SendMessageUtil.getGateway2SetMQTTSubscriptionAddressMeshMessage(unicast,
                            responseBean.getTopicSubscribe()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));

                    initSigNodeMessage.add(SendMessageUtil.getGateway2MQTTSystemPublistAddressMeshMessage(unicast,
                            responseBean.getTopicPublishSystem()).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));
                    initSigNodeMessage.add(SendMessageUtil.getGateway2InitMqttMeshMessage(unicast).setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk)).setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail)));
                }
            } else {
                LogUtil.e("initElement 初始化二代网关指令异常：" + gateway2InfoResponse.getMsg());
            }
        }, e -> {
            // Transport and parsing errors end here with a log line. Nothing is retried and no
            // message is appended.
            LogUtil.e("initElement 初始化二代网关指令异常：" + e.getMessage());
        });
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(int productVersion) {
        this.productVersion = productVersion;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(int manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public int getUnicast() {
        return unicast;
    }

    public void setUnicast(int unicast) {
        this.unicast = unicast;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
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

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getElementCount() {
        return elementCount;
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    public int getTimeRole() {
        return timeRole;
    }

    public void setTimeRole(int timeRole) {
        this.timeRole = timeRole;
    }

    public int getOnFadeTimeUnit() {
        return onFadeTimeUnit;
    }

    public void setOnFadeTimeUnit(int onFadeTimeUnit) {
        this.onFadeTimeUnit = onFadeTimeUnit;
    }

    public int getOnFadeTimeSteps() {
        return onFadeTimeSteps;
    }

    public void setOnFadeTimeSteps(int onFadeTimeSteps) {
        this.onFadeTimeSteps = onFadeTimeSteps;
    }

    public int getOffFadeTimeUnit() {
        return offFadeTimeUnit;
    }

    public void setOffFadeTimeUnit(int offFadeTimeUnit) {
        this.offFadeTimeUnit = offFadeTimeUnit;
    }

    public int getOffFadeTimeSteps() {
        return offFadeTimeSteps;
    }

    public void setOffFadeTimeSteps(int offFadeTimeSteps) {
        this.offFadeTimeSteps = offFadeTimeSteps;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(int hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public int getProxy() {
        return proxy;
    }

    public void setProxy(int proxy) {
        this.proxy = proxy;
    }

    public int getRelay() {
        return relay;
    }

    public void setRelay(int relay) {
        this.relay = relay;
    }

    public long getEnOceanMac0() {
        return enOceanMac0;
    }

    public void setEnOceanMac0(long enOceanMac0) {
        this.enOceanMac0 = enOceanMac0;
    }

    public long getEnOceanMac1() {
        return enOceanMac1;
    }

    public void setEnOceanMac1(long enOceanMac1) {
        this.enOceanMac1 = enOceanMac1;
    }

    public long getEnOceanMac2() {
        return enOceanMac2;
    }

    public void setEnOceanMac2(long enOceanMac2) {
        this.enOceanMac2 = enOceanMac2;
    }

    public long getEnOceanMac3() {
        return enOceanMac3;
    }

    public void setEnOceanMac3(long enOceanMac3) {
        this.enOceanMac3 = enOceanMac3;
    }

    public int getSwitchType() {
        return switchType;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    public int getSingleA0() {
        return singleA0;
    }

    public void setSingleA0(int singleA0) {
        this.singleA0 = singleA0;
    }

    public int getPressA0() {
        return pressA0;
    }

    public void setPressA0(int pressA0) {
        this.pressA0 = pressA0;
    }

    public int getPushIndexA0() {
        return pushIndexA0;
    }

    public void setPushIndexA0(int pushIndexA0) {
        this.pushIndexA0 = pushIndexA0;
    }

    public int getSingleA1() {
        return singleA1;
    }

    public void setSingleA1(int singleA1) {
        this.singleA1 = singleA1;
    }

    public int getPressA1() {
        return pressA1;
    }

    public void setPressA1(int pressA1) {
        this.pressA1 = pressA1;
    }

    public int getPushIndexA1() {
        return pushIndexA1;
    }

    public void setPushIndexA1(int pushIndexA1) {
        this.pushIndexA1 = pushIndexA1;
    }

    public int getSingleB0() {
        return singleB0;
    }

    public void setSingleB0(int singleB0) {
        this.singleB0 = singleB0;
    }

    public int getPressB0() {
        return pressB0;
    }

    public void setPressB0(int pressB0) {
        this.pressB0 = pressB0;
    }

    public int getPushIndexB0() {
        return pushIndexB0;
    }

    public void setPushIndexB0(int pushIndexB0) {
        this.pushIndexB0 = pushIndexB0;
    }

    public int getSingleB1() {
        return singleB1;
    }

    public void setSingleB1(int singleB1) {
        this.singleB1 = singleB1;
    }

    public int getPressB1() {
        return pressB1;
    }

    public void setPressB1(int pressB1) {
        this.pressB1 = pressB1;
    }

    public int getPushIndexB1() {
        return pushIndexB1;
    }

    public void setPushIndexB1(int pushIndexB1) {
        this.pushIndexB1 = pushIndexB1;
    }

    public String getCompileTime() {
        return compileTime;
    }

    public void setCompileTime(String compileTime) {
        this.compileTime = compileTime;
    }
 
    public long getAddTime() {
        return addTime;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getDaliFadeTimeUnit() {
        return daliFadeTimeUnit;
    }

    public void setDaliFadeTimeUnit(int daliFadeTimeUnit) {
        this.daliFadeTimeUnit = daliFadeTimeUnit;
    }

    public int getDaliFadeTimeSteps() {
        return daliFadeTimeSteps;
    }

    public void setDaliFadeTimeSteps(int daliFadeTimeSteps) {
        this.daliFadeTimeSteps = daliFadeTimeSteps;
    }

    /**
     * Replaces whatever was stored before, so only the latest source and value pair survives.
     */
    public void setSeqAuth(final int src, final int seqAuth) {
        mSeqAuth.clear();
        mSeqAuth.put(src, seqAuth);
    }

    /**
     * Returns null when nothing is stored or when src is not the last source stored. For example,
     * after setSeqAuth(5, 100), source 5 gives 100 and source 6 gives null.
     */
    public Integer getSeqAuth(final int src) {
        return mSeqAuth == null || mSeqAuth.size() == 0 ? null : mSeqAuth.get(src);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public int getIdentifyEnable() {
        return identifyEnable;
    }

    public void setIdentifyEnable(int identifyEnable) {
        this.identifyEnable = identifyEnable;
    }

    public int getBusPower() {
        return busPower;
    }

    public void setBusPower(int busPower) {
        this.busPower = busPower;
    }

    public int getIsNCS() {
        return isNCS;
    }

    public void setIsNCS(int isNCS) {
        this.isNCS = isNCS;
    }

    public int getNcsHealthFaultStatus() {
        return ncsHealthFaultStatus;
    }

    public void setNcsHealthFaultStatus(int ncsHealthFaultStatus) {
        this.ncsHealthFaultStatus = ncsHealthFaultStatus;
    }

    public int getSubareaPublishAddress() {
        return subareaPublishAddress;
    }

    public void setSubareaPublishAddress(int subareaPublishAddress) {
        this.subareaPublishAddress = subareaPublishAddress;
    }

    public String getSubareaJson() {
        return subareaJson;
    }

    public void setSubareaJson(String subareaJson) {
        this.subareaJson = subareaJson;
    }

    public int getVirtualId() {
        return virtualId;
    }

    public void setVirtualId(int virtualId) {
        this.virtualId = virtualId;
    }

    /**
     * Returns the live list, not a copy. It is null before initElement or
     * initGateway2SettingMessages runs, and for gateways it may still grow after being read.
     */
    public List<MeshMessage> getInitSigNodeMessage() {
        return initSigNodeMessage;
    }

    /**
     * False for non-NCS firmware below the identify-enable version, for a missing deviceInfo, for
     * panels, and for devices without light info. NCS nodes skip the version test.
     */
    public boolean hasIdentifyEnable() {
        if (this.productVersion < KMinVersion.getKMinVersionForIdentifyEnable()  && this.isNCS == 0) {
            return false;
        }

        if (this.deviceInfo == null) {
            return false;
        }

        if (this.deviceInfo.getPanelInfo() != null) {
            return false;
        }

        if (this.deviceInfo.getLightInfoList() == null || this.deviceInfo.getLightInfoList().size() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Like hasIdentifyEnable without the firmware test, but also false when DeviceManager treats
     * the device as a time-check one.
     */
    public boolean hasLightElement() {
        if (this.deviceInfo == null) {
            return false;
        }

        if (this.deviceInfo.getPanelInfo() != null) {
            return false;
        }

        if (DeviceManager.isTimeCheck(this.deviceInfo)) {
            return false;
        }

        if (this.deviceInfo.getLightInfoList() == null || this.deviceInfo.getLightInfoList().size() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * True only for a plain emergency part; a DALI emergency part alone gives false here.
     */
    public boolean hasEmergencyElement() {
        if (deviceInfo == null) {
            return false;
        }
        if (deviceInfo.getEmergencyInfo() != null) {
            return true;
        }
        return false;
    }

    /**
     * True only for a DALI emergency part; a plain emergency part alone gives false here.
     */
    public boolean hasDaliEmergencyElement() {
        if (deviceInfo == null) {
            return false;
        }
        if (deviceInfo.getDaliEmergencyInfo() != null) {
            return true;
        }
        return false;
    }

    /**
     * True when either emergency part exists, the same test initElement uses before creating an
     * emergency row.
     */
    public boolean hasEmergency() {
        if (deviceInfo == null) {
            return false;
        }
        if (deviceInfo.getEmergencyInfo() != null || deviceInfo.getDaliEmergencyInfo() != null) {
            return true;
        }

        return false;
    }

    /**
     * Reads the motion-sensor row from the database on the calling thread. It returns true when
     * there is no deviceInfo, no motion sensor info or no stored row, or when all four T1 and T2
     * scene ids are 0 or less. It returns false as soon as any of them is positive.
     */
    public boolean isSimpleVersionScene() {
        if (deviceInfo == null) {
            return true;
        }

        if (deviceInfo.getMotionSensorInfo() == null) {
            return true;
        }

        MotionSensorElement motionSensorElement = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(nid, unicast);

        if (motionSensorElement == null) {
            return true;
        }

        if (motionSensorElement.getT1Scene1() > 0) {
            return false;
        }

        if (motionSensorElement.getT1Scene2() > 0) {
            return false;
        }

        if (motionSensorElement.getT2Scene1() > 0) {
            return false;
        }

        if (motionSensorElement.getT2Scene2() > 0) {
            return false;
        }
        return true;
    }

    /**
     * When true, the DALI search-status request is the first queued message, since the light loop
     * adds it before any other message is added.
     */
    public boolean isInitHasDaliStatus() {
        return initHasDaliStatus;
    }

    /**
     * Nothing in the Parcel needs special handling, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
