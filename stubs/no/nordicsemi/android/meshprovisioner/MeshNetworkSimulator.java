// Stand-in for the mesh devices on the radio, behind MeshManagerApi.
package no.nordicsemi.android.meshprovisioner;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.protocol.DeviceInfo;
import com.lanlelix.sig.protocol.DeviceManager;
import com.lanlelix.sig.protocol.LightInfo;
import com.lanlelix.sig.protocol.MotionSensorInfo;
import com.lanlelix.sig.protocol.PushInfo;
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.transport.AccessMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshTransport;

/**
 * Reads the network PDUs MeshManagerApi sends, keeps the state of each element addressed by unicast (or by the all-lights,
 * all-scenes or broadcast address) and answers acknowledged messages after a short radio delay through
 * MeshManagerApi.handleNotifications; it also plays the device side of provisioning.
 */
class MeshNetworkSimulator {

    static final long RESPONSE_DELAY_MS = 20;
    private static final int ALL_LIGHTNESS_ADDRESS = 0xFEFD;
    private static final int ALL_SCENE_ADDRESS = 0xFEFB;
    private static final int BROADCAST_ADDRESS = 0xFFFF;
    private static final int COMPANY_IDENTIFIER = 0x0059;
    private static final int VENDOR_SET_SENSOR_SETTING = 0xCE;
    private static final int VENDOR_SET_SCENE = 0xD6;
    private static final int VENDOR_SET_CUSTOM_PUBLICATION = 0xCC;
    private static final int VENDOR_GET_RGBW = 0xF9;
    private static final int VENDOR_SET_RGBW = 0xFA;

    private final MeshManagerApi mApi;
    private final MeshTransport mTransport = new MeshTransport();
    private final Map<Integer, ElementState> mElements = new HashMap<>();
    private final ScheduledExecutorService mRadio = Executors.newSingleThreadScheduledExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "MeshNetworkSimulator");
        thread.setDaemon(true);
        return thread;
    });
    private int mSequenceNumber;
    private final ByteArrayOutputStream mProvisioningPdu = new ByteArrayOutputStream();

    MeshNetworkSimulator(final MeshManagerApi api) {
        this.mApi = api;
    }

    /**
     * State of one element, in the units of its messages: level and lightness 0-65535 (the level as signed), temperature and
     * ranges as sent.
     */
    private static final class ElementState {
        int onOff;
        int level = -32768;
        int temperature;
        int deltaUv;
        int lightnessMin = 1;
        int lightnessMax = 0xFFFF;
        int temperatureMin = 0;
        int temperatureMax = 0xFFFF;
        int defaultLightness = 0xFFFF;
        int defaultTemperature;
        int defaultDeltaUv;
        int onPowerUp;
        int onPowerUpScene;
        int defaultTransitionTime;
        int currentScene;
        final Map<Integer, byte[]> scenes = new HashMap<>();
        byte[] sensorSetting;
        final byte[] rgbw = new byte[4];
    }

    /**
     * @param replyOpCode the opcode the sender waits for, which names the reply of a vendor command; -1 for none
     */
    void onNetworkPdu(final byte[] pdu, final int replyOpCode) {
        final AccessMessage message = mTransport.parseNetworkPdu(pdu);
        if (message == null) return;
        final int dst = message.getDst();
        if (dst >= 0x0001 && dst <= 0x7FFF) {
            final ElementState element = element(dst);
            final byte[] reply = handle(element, message, replyOpCode);
            if (reply != null) send(dst, message.getSrc(), reply);
        } else if (dst == ALL_LIGHTNESS_ADDRESS || dst == ALL_SCENE_ADDRESS || dst == BROADCAST_ADDRESS) {
            synchronized (mElements) {
                for (ElementState element : mElements.values()) handle(element, message, replyOpCode);
            }
        }
    }

    private ElementState element(final int address) {
        synchronized (mElements) {
            ElementState element = mElements.get(address);
            if (element == null) {
                element = new ElementState();
                mElements.put(address, element);
            }
            return element;
        }
    }

    /**
     * Applies the message to the element and returns the access PDU of the reply, or null when none is due.
     */
    private byte[] handle(final ElementState e, final AccessMessage message, final int replyOpCode) {
        final ByteBuffer p = ByteBuffer.wrap(message.getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        final int length = p.limit();
        switch (message.getOpCode()) {
            case 0x8202: // Generic OnOff Set
            case 0x8203:
                e.onOff = p.get(0);
                return message.getOpCode() == 0x8202 ? pdu(0x8204, new byte[]{(byte) e.onOff}) : null;
            case 0x8207: // Generic Level Set Unacknowledged
                e.level = p.getShort(0);
                e.onOff = e.level > -32768 ? 1 : 0;
                return null;
            case 0x820A: // Generic Delta Set Unacknowledged
                e.level = Math.max(-32768, Math.min(32767, e.level + p.getInt(0)));
                return null;
            case 0x820E: // Generic Default Transition Time Set
                e.defaultTransitionTime = p.get(0);
                return pdu(0x8210, new byte[]{(byte) e.defaultTransitionTime});
            case 0x8211: // Generic OnPowerUp Get / Set
            case 0x8213:
                if (message.getOpCode() == 0x8213) {
                    e.onPowerUp = p.get(0);
                    if (length >= 3) e.onPowerUpScene = p.getShort(1) & 0xFFFF;
                }
                return pdu(0x8212, e.onPowerUp == 3 ? le((byte) e.onPowerUp, (short) e.onPowerUpScene) : new byte[]{(byte) e.onPowerUp});
            case 0x8035: // Health Period Set
                return pdu(0x8037, new byte[]{p.get(0)});
            case 0x8243: // Scene Recall Unacknowledged
                recallScene(e, p.getShort(0) & 0xFFFF);
                return null;
            case 0x829E: // Scene Delete
            case 0x829F:
                e.scenes.remove(p.getShort(0) & 0xFFFF);
                return message.getOpCode() == 0x829E ? pdu(0x8245, sceneRegister(e)) : null;
            case 0x8257: // Light Lightness Range Get / Set
            case 0x825B:
            case 0x825C:
                if (message.getOpCode() != 0x8257) {
                    e.lightnessMin = p.getShort(0) & 0xFFFF;
                    e.lightnessMax = p.getShort(2) & 0xFFFF;
                }
                return message.getOpCode() == 0x825C ? null : pdu(0x8258, le((byte) 0, (short) e.lightnessMin, (short) e.lightnessMax));
            case 0x8262: // Light CTL Temperature Range Get / Set; the NCS forms carry a trailing byte and get one back
            case 0x826B:
            case 0x826C: {
                final boolean ncs = message.getOpCode() == 0x8262 ? length == 1 : length == 5;
                if (message.getOpCode() != 0x8262) {
                    e.temperatureMin = p.getShort(0) & 0xFFFF;
                    e.temperatureMax = p.getShort(2) & 0xFFFF;
                }
                final byte[] range = le((byte) 0, (short) e.temperatureMin, (short) e.temperatureMax);
                if (message.getOpCode() == 0x826C) return null;
                return pdu(0x8263, ncs ? Arrays.copyOf(range, 6) : range);
            }
            case 0x8265: // Light CTL Temperature Set Unacknowledged
                e.temperature = p.getShort(0) & 0xFFFF;
                e.deltaUv = p.getShort(2);
                return null;
            case 0x8267: // Light CTL Default Get / Set
            case 0x8269:
            case 0x826A: {
                final boolean ncs = message.getOpCode() == 0x8267 ? length == 1 : length == 7;
                if (message.getOpCode() != 0x8267) {
                    e.defaultLightness = p.getShort(0) & 0xFFFF;
                    e.defaultTemperature = p.getShort(2) & 0xFFFF;
                    e.defaultDeltaUv = p.getShort(4);
                }
                final byte[] status = le((short) e.defaultLightness, (short) e.defaultTemperature, (short) e.defaultDeltaUv);
                if (message.getOpCode() == 0x826A) return null;
                return pdu(0x8268, ncs ? Arrays.copyOf(status, 7) : status);
            }
            case 0x8230: // Sensor Descriptor Get
                return pdu(0x51, le((short) sensorProperty(message.getDst())));
            case 0x8236: // Sensor Setting Get
                return pdu(0x5B, sensorSetting(e, p.getShort(0), p.getShort(2)));
            case 0x55: // Sensor Cadence Set
                return pdu(0x57, message.getParameters());
            case 0x00: // Config AppKey Add: success for net and app key index 0
                return pdu(0x8003, new byte[]{0, 0, 0, 0});
            case 0x801B: // Config Model Subscription Add / Delete
            case 0x801C:
                return pdu(0x801F, concat(new byte[]{0}, message.getParameters()));
            case 0x8018: // Config Model Publication Get: element, no publication, model
                return pdu(0x8019, concat(new byte[]{0}, Arrays.copyOf(message.getParameters(), 2), new byte[2],
                        Arrays.copyOfRange(message.getParameters(), 2, length)));
            case 0x8027: // Config Relay Set
                return pdu(0x8028, message.getParameters());
            case 0x8049: // Config Node Reset
                return pdu(0x804A, new byte[0]);
            default:
                return message.getOpCode() >= 0xC0 && message.getOpCode() <= 0xFF ? handleVendor(e, message, replyOpCode) : null;
        }
    }

    /**
     * Vendor messages: the scene, sensor setting, custom publication and colour messages are kept and answered in the form their
     * readers take; any other acknowledged message is answered on its reply opcode with its own parameters (which start with the
     * dspid of the command).
     */
    private byte[] handleVendor(final ElementState e, final AccessMessage message, final int replyOpCode) {
        final byte[] params = message.getParameters();
        switch (message.getOpCode()) {
            case VENDOR_SET_SCENE:
                final int sceneId = (params[0] & 0xFF) | ((params[1] & 0xFF) << 8);
                e.scenes.put(sceneId, params);
                return vendorPdu(replyOpCode, new byte[]{params[0], params[1], 0});
            case VENDOR_SET_SENSOR_SETTING:
                e.sensorSetting = Arrays.copyOfRange(params, 4, params.length);
                return vendorPdu(replyOpCode, sensorSetting(e, (short) ((params[0] & 0xFF) | (params[1] << 8)),
                        (short) ((params[2] & 0xFF) | (params[3] << 8))));
            case VENDOR_SET_CUSTOM_PUBLICATION:
                // element, publish address, model (the last two bytes)
                return vendorPdu(replyOpCode, concat(new byte[]{0}, Arrays.copyOf(params, 4),
                        Arrays.copyOfRange(params, params.length - 2, params.length)));
            case VENDOR_SET_RGBW:
                System.arraycopy(params, 0, e.rgbw, 0, 4);
                e.onOff = 1;
                return null;
            case VENDOR_GET_RGBW:
                return vendorPdu(replyOpCode, e.rgbw.clone());
            default:
                return vendorPdu(replyOpCode, params);
        }
    }

    private byte[] sensorSetting(final ElementState e, final short propertyId, final short settingPropertyId) {
        final byte[] setting = e.sensorSetting == null ? new byte[0] : e.sensorSetting;
        return concat(le(propertyId, settingPropertyId), new byte[]{(byte) (e.sensorSetting == null ? 0 : 1)}, setting);
    }

    /**
     * Sensor property of the motion sensor element of a node of the current network, by the node's catalogue entry: an HF head
     * (bits 0-1), with a PIR head (bits 2-3) where the entry has the PIR range; 0 (no sensor head) for any other element.
     */
    private static int sensorProperty(final int address) {
        final SigNode node = AppGlobalData.getCurrentSigNetwork() == null ? null : AppGlobalData.getCurrentSigNetwork().getProvisionedNode(address);
        final MotionSensorInfo info = node == null ? null : DeviceManager.getDeviceWithDeviceType(node).getMotionSensorInfo();
        if (info == null || address != node.getUnicast() + info.getElementUnicastIndex()) return 0;
        return info.getMotionSensorPirRangeType() == DeviceManager.getHYMotionSensorPirRangeType_Has() ? 0x05 : 0x01;
    }

    /**
     * A stored scene of type 1 carries lightness and CCT (1-65535 each, 0 lightness for off) after id and type.
     */
    private static void recallScene(final ElementState e, final int sceneId) {
        e.currentScene = sceneId;
        final byte[] scene = e.scenes.get(sceneId);
        if (scene == null || scene.length < 7 || scene[2] != 1) return;
        final int lightness = (scene[3] & 0xFF) | ((scene[4] & 0xFF) << 8);
        e.onOff = lightness > 0 ? 1 : 0;
        e.level = lightness - 32768;
        e.temperature = (scene[5] & 0xFF) | ((scene[6] & 0xFF) << 8);
    }

    private static byte[] sceneRegister(final ElementState e) {
        final ByteBuffer buffer = ByteBuffer.allocate(3 + 2 * e.scenes.size()).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0).putShort((short) e.currentScene);
        for (int scene : e.scenes.keySet()) buffer.putShort((short) scene);
        return buffer.array();
    }

    private static byte[] pdu(final int opCode, final byte[] parameters) {
        return MeshTransport.accessPdu(opCode, 0, parameters);
    }

    /**
     * Reply to a vendor command, on a vendor or SIG opcode; null when the command waits for none.
     */
    private static byte[] vendorPdu(final int opCode, final byte[] parameters) {
        return opCode < 0 ? null : MeshTransport.accessPdu(opCode, COMPANY_IDENTIFIER, parameters);
    }

    private static byte[] le(final Object... values) {
        final ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        for (Object value : values) {
            if (value instanceof Byte) buffer.put((Byte) value);
            else buffer.putShort((Short) value);
        }
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    private static byte[] concat(final byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) length += part.length;
        final ByteBuffer buffer = ByteBuffer.allocate(length);
        for (byte[] part : parts) buffer.put(part);
        return buffer.array();
    }

    /**
     * Sends a reply from the element after the radio delay.
     */
    private void send(final int src, final int dst, final byte[] accessPdu) {
        final AccessMessage reply;
        synchronized (this) {
            reply = mTransport.createMeshMessage(src, dst, AppGlobalData.DEFAULT_TTL, mSequenceNumber++, null, 0, 0, 0, accessPdu);
        }
        for (byte[] pdu : reply.getNetworkPdu()) {
            deliver(MeshManagerApi.proxyPdus(MeshManagerApi.PROXY_PDU_NETWORK, pdu, mApi.getMtu()));
        }
    }

    private void deliver(final List<byte[]> proxyPdus) {
        mRadio.schedule(() -> {
            for (byte[] proxyPdu : proxyPdus) mApi.handleNotifications(mApi.getMtu(), proxyPdu);
        }, RESPONSE_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * The device side of provisioning: capabilities for the invite (one element per address its description lays out), complete
     * for the provisioning data.
     */
    void onProvisioningPdu(final UnprovisionedMeshNode node, final byte[] proxyPdu) {
        final int sar = proxyPdu[0] & 0xC0;
        if (sar != 0x00) {
            if (sar == 0x40) mProvisioningPdu.reset();
            mProvisioningPdu.write(proxyPdu, 1, proxyPdu.length - 1);
            if (sar != 0xC0) return;
        }
        final byte[] pdu = sar == 0x00 ? Arrays.copyOfRange(proxyPdu, 1, proxyPdu.length) : mProvisioningPdu.toByteArray();
        if (pdu.length < 1) return;
        final List<byte[]> reply = new ArrayList<>();
        switch (pdu[0]) {
            case MeshManagerApi.PROVISIONING_INVITE:
                reply.add(new byte[]{MeshManagerApi.PROVISIONING_CAPABILITIES, (byte) elementCount(node.getScannerBluetoothDevice()),
                        0x00, 0x01, 0, 0, 0, 0, 0, 0, 0, 0});
                break;
            case MeshManagerApi.PROVISIONING_DATA:
                reply.add(new byte[]{MeshManagerApi.PROVISIONING_COMPLETE});
                break;
            default:
                return;
        }
        deliver(MeshManagerApi.proxyPdus(MeshManagerApi.PROXY_PDU_PROVISIONING, reply.get(0), mApi.getMtu()));
    }

    private static int elementCount(final ScannerBluetoothDevice device) {
        final DeviceInfo info = device == null || device.getScannerNode() == null ? null : device.getScannerNode().getDeviceInfo();
        int count = 1;
        if (info == null) return count;
        if (info.getPanelInfo() != null) count = 2;
        if (info.getLightInfoList() != null) {
            for (LightInfo light : info.getLightInfoList()) count = Math.max(count, light.getElementUnicastIndex() + 2);
        }
        if (info.getPushInfoList() != null) {
            for (PushInfo push : info.getPushInfoList()) count = Math.max(count, push.getElementUnicastIndex() + 1);
        }
        if (info.getMotionSensorInfo() != null) count = Math.max(count, info.getMotionSensorInfo().getElementUnicastIndex() + 1);
        if (info.getLuxSensorInfo() != null) count = Math.max(count, info.getLuxSensorInfo().getElementUnicastIndex() + 1);
        return count;
    }
}
