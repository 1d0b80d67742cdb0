// Stand-in for the mesh library's MeshManagerApi in the fork's form: the mesh stack and the radio.
package no.nordicsemi.android.meshprovisioner;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy;
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity;
import com.lanlelix.sig.gateway.model.BaseGatewayCmd;
import com.lanlelix.sig.util.ble.BleGattManager;
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice;
import com.lanlelix.sig.util.mqtt.MqttAndroidManager;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.table.SigNetwork;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.transport.AccessMessage;
import no.nordicsemi.android.meshprovisioner.transport.GenericMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshTransport;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigMessage;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;
import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Messages become network PDUs in MeshTransport's plain layout and go out as proxy PDUs (split to the MTU) through
 * MeshManagerCallbacks and to MeshNetworkSimulator, whose replies come back through handleNotifications. In remote mode (MQTT
 * gateway, no GATT link) a message goes to the gateway as BaseGatewayCmd JSON instead.
 */
public class MeshManagerApi {

    private static final String TAG = MeshManagerApi.class.getSimpleName();

    static final int PROXY_PDU_NETWORK = 0x00;
    static final int PROXY_PDU_CONFIGURATION = 0x02;
    static final int PROXY_PDU_PROVISIONING = 0x03;
    private static final int SAR_COMPLETE = 0x00;
    private static final int SAR_FIRST = 0x40;
    private static final int SAR_CONTINUATION = 0x80;
    private static final int SAR_LAST = 0xC0;

    static final int PROVISIONING_INVITE = 0x00;
    static final int PROVISIONING_CAPABILITIES = 0x01;
    static final int PROVISIONING_START = 0x02;
    static final int PROVISIONING_DATA = 0x07;
    static final int PROVISIONING_COMPLETE = 0x08;
    static final int PROVISIONING_FAILED = 0x09;
    private static final int ATTENTION_TIMER = 5;

    /**
     * Service data of a mesh proxy advert: identification type 0x00 with the 8-byte network id, or 0x01 with hash and random.
     */
    private static final int NETWORK_IDENTITY = 0x00;
    private static final int NODE_IDENTITY = 0x01;

    private final Context mContext;
    private final MeshTransport mMeshTransport = new MeshTransport();
    private final MeshNetworkSimulator mSimulator;
    private final ByteArrayOutputStream mIncomingPdu = new ByteArrayOutputStream();
    private MeshManagerCallbacks mMeshManagerCallbacks;
    private MeshProvisioningStatusCallbacks mProvisioningStatusCallbacks;
    private MeshStatusCallbacks mMeshStatusCallbacks;
    private int mSequenceNumber;

    private byte[] mProvisioningNetKey;
    private int mProvisioningFlags;
    private int mProvisioningIvIndex;
    private UnprovisionedMeshNode mProvisioningNode;

    public MeshManagerApi(final Context context) {
        this.mContext = context;
        this.mSimulator = new MeshNetworkSimulator(this);
    }

    public void setMeshManagerCallbacks(final MeshManagerCallbacks callbacks) {
        this.mMeshManagerCallbacks = callbacks;
    }

    public void setProvisioningStatusCallbacks(final MeshProvisioningStatusCallbacks callbacks) {
        this.mProvisioningStatusCallbacks = callbacks;
    }

    public void setMeshStatusCallbacks(final MeshStatusCallbacks callbacks) {
        this.mMeshStatusCallbacks = callbacks;
    }

    /**
     * For a run of the stand-in: what the simulated sensor element at address senses (light level in lux, or count of
     * detections), which it reports in its Sensor Status.
     */
    public void setSensorReading(final int address, final long reading) {
        mSimulator.setSensorReading(address, reading);
    }

    /**
     * Sends a message from the provisioner address of the current network to dst.
     */
    public void sendMeshMessage(final int dst, final MeshMessage meshMessage) {
        final SigNetwork network = AppGlobalData.getCurrentSigNetwork();
        final byte[] key = meshMessage instanceof ProxyConfigMessage ? null : key(network, dst, meshMessage);
        if (isRemote()) {
            final BaseGatewayCmd<Object> cmd = new BaseGatewayCmd<>(dst, key, meshMessage.getOpCode(),
                    meshMessage.getmParameters(), meshMessage.getReceiveOpCode());
            MqttAndroidManager.INSTANCE.appPublish(GsonUtils.toJson(cmd));
        } else {
            final int src = AppGlobalData.getProvisionerAddress();
            final int sequenceNumber = nextSequenceNumber(network);
            final AccessMessage message;
            if (meshMessage instanceof ProxyConfigMessage) {
                message = mMeshTransport.createMeshMessage(src, 0x0000, 0, sequenceNumber, null, meshMessage);
                writeMeshPdus(PROXY_PDU_CONFIGURATION, message.getNetworkPdu());
            } else {
                final int ttl = meshMessage instanceof VendorModelMessageAcked && ((VendorModelMessageAcked) meshMessage).getSendTtl() >= 0
                        ? ((VendorModelMessageAcked) meshMessage).getSendTtl() : AppGlobalData.DEFAULT_TTL;
                message = mMeshTransport.createMeshMessage(src, dst, ttl, sequenceNumber, key, meshMessage);
                writeMeshPdus(PROXY_PDU_NETWORK, message.getNetworkPdu());
                for (byte[] pdu : message.getNetworkPdu()) mSimulator.onNetworkPdu(pdu, meshMessage.getReceiveOpCode());
            }
        }
        if (mMeshStatusCallbacks != null) mMeshStatusCallbacks.onMeshMessageSent(dst, meshMessage);
    }

    /**
     * Gateway remote control: subscribed to the gateway over MQTT with no GATT link, and not itself a gateway.
     */
    private boolean isRemote() {
        return MqttAndroidManager.INSTANCE.isSubscribed() && !BleGattManager.INSTANCE.isConnectedDevice()
                && !AppGlobalData.isGatewayApp() && !AppGlobalData.isSimulationGatewaySuccess();
    }

    /**
     * The application key of an application-key message (AKF 1); else the device key of the node at dst, or the key the message
     * was given when the node is not known.
     */
    private byte[] key(final SigNetwork network, final int dst, final MeshMessage meshMessage) {
        final byte[] messageKey = meshMessage instanceof GenericMessage ? ((GenericMessage) meshMessage).getAppKey() : null;
        if (meshMessage.getAkf() == 1) return messageKey;
        final byte[] deviceKey = deviceKey(network, dst);
        return deviceKey != null ? deviceKey : messageKey;
    }

    private byte[] deviceKey(final SigNetwork network, final int dst) {
        final SigNode node = network == null ? null : network.getProvisionedNode(dst);
        if (node != null && node.getDeviceKey() != null) return ConvertUtils.hexString2Bytes(node.getDeviceKey());
        if (mProvisioningNode != null && mProvisioningNode.getUnicastAddress() == dst) return mProvisioningNode.getDeviceKey();
        return null;
    }

    /**
     * Takes the network's sequence number and stores the next one.
     */
    private int nextSequenceNumber(final SigNetwork network) {
        if (network == null) return mSequenceNumber++;
        final int sequenceNumber = network.getSequenceNumber();
        MeshNetworkDb.getSigNetworkDbTransfer().updateSequenceNumberByNidHttp(network, sequenceNumber + 1);
        return sequenceNumber;
    }

    private void writeMeshPdus(final int type, final List<byte[]> pdus) {
        if (mMeshManagerCallbacks == null) return;
        for (byte[] pdu : pdus) {
            for (byte[] segment : proxyPdus(type, pdu, getMtu())) mMeshManagerCallbacks.sendMeshPdu(segment);
        }
    }

    private void writeProvisioningPdu(final UnprovisionedMeshNode node, final byte[] pdu) {
        for (byte[] segment : proxyPdus(PROXY_PDU_PROVISIONING, pdu, getMtu())) {
            if (mMeshManagerCallbacks != null) mMeshManagerCallbacks.sendProvisioningPdu(node, segment);
            mSimulator.onProvisioningPdu(node, segment);
        }
    }

    int getMtu() {
        return mMeshManagerCallbacks != null ? mMeshManagerCallbacks.getMtu() : 23;
    }

    /**
     * Proxy PDUs of one message: SAR (bits 6-7) and type (bits 0-5), then the data, split so each fits mtu - 3 bytes.
     */
    static List<byte[]> proxyPdus(final int type, final byte[] data, final int mtu) {
        final List<byte[]> pdus = new ArrayList<>();
        final int maxPayload = Math.max(mtu - 3, 20) - 1;
        if (data.length <= maxPayload) {
            pdus.add(ByteBuffer.allocate(1 + data.length).put((byte) (SAR_COMPLETE | type)).put(data).array());
            return pdus;
        }
        for (int offset = 0; offset < data.length; offset += maxPayload) {
            final int end = Math.min(data.length, offset + maxPayload);
            final int sar = offset == 0 ? SAR_FIRST : end == data.length ? SAR_LAST : SAR_CONTINUATION;
            pdus.add(ByteBuffer.allocate(1 + end - offset).put((byte) (sar | type)).put(data, offset, end - offset).array());
        }
        return pdus;
    }

    /**
     * Takes a notification of the proxy or provisioning data out characteristic.
     */
    public void handleNotifications(final int mtu, final byte[] pdu) {
        if (pdu == null || pdu.length < 1) return;
        final int sar = pdu[0] & 0xC0;
        final int type = pdu[0] & 0x3F;
        final byte[] data;
        synchronized (mIncomingPdu) {
            if (sar == SAR_COMPLETE) {
                data = Arrays.copyOfRange(pdu, 1, pdu.length);
            } else {
                if (sar == SAR_FIRST) mIncomingPdu.reset();
                mIncomingPdu.write(pdu, 1, pdu.length - 1);
                if (sar != SAR_LAST) return;
                data = mIncomingPdu.toByteArray();
                mIncomingPdu.reset();
            }
        }
        switch (type) {
            case PROXY_PDU_NETWORK:
                final AccessMessage message = mMeshTransport.parseNetworkPdu(data);
                if (message != null && mMeshStatusCallbacks != null) {
                    final MeshMessage received = mMeshTransport.createReceivedMessage(message);
                    mMeshStatusCallbacks.onMeshMessageReceived(message.getSrc(), received);
                    // a message of no type this package holds is also told as an unknown PDU (its access payload)
                    if (received.getClass() == MeshMessage.class) {
                        mMeshStatusCallbacks.onUnknownPduReceived(message.getSrc(), message.getAccessPdu());
                    }
                }
                break;
            case PROXY_PDU_PROVISIONING:
                onProvisioningPdu(data);
                break;
            default:
                Log.v(TAG, "Proxy configuration PDU received");
                break;
        }
    }

    /**
     * Keeps the network data the next identifyNodeAndProvision hands to the device.
     */
    public void initializeMeshNode(final String netKey, final int flags, final int ivIndex,
                                   final ScannerBluetoothDevice scannerBluetoothDevice) {
        this.mProvisioningNetKey = ConvertUtils.hexString2Bytes(netKey);
        this.mProvisioningFlags = flags;
        this.mProvisioningIvIndex = ivIndex;
    }

    /**
     * Starts provisioning with the invite. The exchange then follows the device's replies: capabilities, start, the provisioning
     * data (net key, key index 0, flags, IV index, a unicast address for all elements) and complete. The stand-in skips the public
     * key, confirmation and random steps and sends the data in the clear; the device key is random.
     */
    public void identifyNodeAndProvision(final UnprovisionedMeshNode unprovisionedMeshNode) {
        mProvisioningNode = unprovisionedMeshNode;
        writeProvisioningPdu(unprovisionedMeshNode, new byte[]{PROVISIONING_INVITE, ATTENTION_TIMER});
    }

    private void onProvisioningPdu(final byte[] pdu) {
        final UnprovisionedMeshNode node = mProvisioningNode;
        if (node == null || pdu.length < 1) return;
        switch (pdu[0]) {
            case PROVISIONING_CAPABILITIES:
                node.setNumberOfElements(pdu[1] & 0xFF);
                writeProvisioningPdu(node, new byte[]{PROVISIONING_START, 0, 0, 0, 0, 0});
                // a device replacing a node (or one reset by an update) takes over that node's address
                final int takenOver = NeedDfuDeviceActivity.Companion.getOtaSuccessResetDataUnicast();
                if (takenOver > 0) {
                    sendProvisioningData(node, takenOver);
                } else {
                    MyApplication.getInstance().getHttpOrDbPolicy().getApplicationId(null, node.getNumberOfElements(),
                            IGetDataHttpOrDbPolicy.Companion.getAPPLICATION_ID_UNICAST(), false, unicast -> {
                                sendProvisioningData(node, unicast);
                                return Unit.INSTANCE;
                            });
                }
                break;
            case PROVISIONING_COMPLETE:
                node.setSigNode(new SigNode(node));
                node.setProvisionStepRecord(1, 2);
                if (mProvisioningStatusCallbacks != null) mProvisioningStatusCallbacks.configAppKey();
                break;
            case PROVISIONING_FAILED:
                if (mProvisioningStatusCallbacks != null) mProvisioningStatusCallbacks.onProvisioningFailed();
                break;
            default:
                break;
        }
    }

    private void sendProvisioningData(final UnprovisionedMeshNode node, final int unicast) {
        node.setUnicastAddress(unicast);
        node.setDeviceKey(SecureUtils.generateRandomNumber());
        writeProvisioningPdu(node, ByteBuffer.allocate(26).put((byte) PROVISIONING_DATA)
                .put(mProvisioningNetKey).putShort((short) 0).put((byte) mProvisioningFlags)
                .putInt(mProvisioningIvIndex).putShort((short) unicast).array());
    }

    /**
     * Device UUID of a provisioning advert: the first 16 bytes of its service data.
     */
    public UUID getDeviceUuid(final byte[] serviceData) {
        if (serviceData == null || serviceData.length < 16) return null;
        final ByteBuffer buffer = ByteBuffer.wrap(serviceData, 0, 16);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    public boolean isAdvertisingWithNetworkIdentity(final byte[] serviceData) {
        return serviceData != null && serviceData.length == 9 && serviceData[0] == NETWORK_IDENTITY;
    }

    public boolean isAdvertisedWithNodeIdentity(final byte[] serviceData) {
        return serviceData != null && serviceData.length == 17 && serviceData[0] == NODE_IDENTITY;
    }

    /**
     * Whether a proxy advert belongs to the network of netKey: its network id is k3(netKey), or its node identity hash is that of
     * a node of the current network under the identity key of netKey.
     */
    public boolean networkIdMatches(final byte[] netKey, final byte[] serviceData) {
        if (netKey == null || netKey.length != 16) return false;
        if (isAdvertisingWithNetworkIdentity(serviceData)) {
            return Arrays.equals(SecureUtils.calculateK3(netKey), Arrays.copyOfRange(serviceData, 1, 9));
        }
        if (isAdvertisedWithNodeIdentity(serviceData) && AppGlobalData.getCurrentSigNetwork() != null) {
            final byte[] identityKey = SecureUtils.calculateIdentityKey(netKey);
            final byte[] hash = Arrays.copyOfRange(serviceData, 1, 9);
            final byte[] random = Arrays.copyOfRange(serviceData, 9, 17);
            for (SigNode node : AppGlobalData.getCurrentSigNetwork().getSigNodeList()) {
                if (Arrays.equals(hash, SecureUtils.calculateHash(identityKey, random, node.getUnicast()))) return true;
            }
        }
        return false;
    }
}
