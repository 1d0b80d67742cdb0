// Stand-in for the mesh devices on the radio, behind MeshManagerApi.
package no.nordicsemi.android.meshprovisioner;

import android.os.Handler;
import android.os.Looper;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.protocol.DeviceInfo;
import com.lanlelix.sig.protocol.DeviceManager;
import com.lanlelix.sig.protocol.LightInfo;
import com.lanlelix.sig.protocol.LuxSensorInfo;
import com.lanlelix.sig.protocol.MotionSensorInfo;
import com.lanlelix.sig.protocol.PushInfo;
import com.lanlelix.sig.util.ble.BleGattManager;
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.table.SigPublisher;
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions;
import no.nordicsemi.android.meshprovisioner.transport.AccessMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshTransport;

/**
 * Reads the network PDUs MeshManagerApi sends while a proxy link is open (or the app is the gateway), keeps the state of each
 * element addressed by unicast, by a group it subscribes to (or by the all-lights, all-scenes, all-clocks or broadcast address)
 * and answers acknowledged messages after a short radio delay through MeshManagerApi.handleNotifications; it also plays the
 * device side of provisioning.
 */
class MeshNetworkSimulator {

    static final long RESPONSE_DELAY_MS = 20;
    private static final int ALL_LIGHTNESS_ADDRESS = 0xFEFD;
    private static final int ALL_SCENE_ADDRESS = 0xFEFB;
    private static final int BROADCAST_ADDRESS = 0xFFFF;
    /** The nodes' clocks: each node's primary element takes the clock messages sent here. */
    private static final int ALL_TIME_ADDRESS = 0xFEFF;
    private static final int VENDOR_GET_TIME = 0xE3;
    private static final int VENDOR_SET_TIME = 0xE4;
    /** The Generic Level server, whose subscriptions the app sets for rooms and groups. */
    private static final int LEVEL_SERVER_MODEL = 0x1002;
    /** The lights' built-in scenes from this id up: 10 %, 75 %, off, half and full lightness. */
    private static final int FIRST_BUILT_IN_SCENE = 0xFFFB;
    private static final int[] BUILT_IN_SCENE_PERCENT = {10, 75, 0, 50, 100};
    private static final int COMPANY_IDENTIFIER = 0x0059;
    private static final int VENDOR_SET_SENSOR_SETTING = 0xCE;
    private static final int VENDOR_SET_SCENE = 0xD6;
    private static final int VENDOR_SET_CUSTOM_PUBLICATION = 0xCC;
    private static final int VENDOR_GET_RGBW = 0xF9;
    private static final int VENDOR_SET_RGBW = 0xFA;
    private static final int VENDOR_GET_EMERGENCY = 0xF4;
    private static final int VENDOR_SET_EMERGENCY = 0xF5;
    private static final int VENDOR_GET_DEVICE = 0xEB;
    private static final int VENDOR_SET_DEVICE = 0xF1;
    private static final int EMERGENCY_ADDRESS = 0xFEF9;
    /** Rated power of the DALI driver behind each light element, in W. */
    private static final int DALI_DRIVER_POWER = 40;
    private static final int VENDOR_CHANGE_ROOM = 0xCB;
    private static final int VENDOR_GET_SCHEDULE_SLOTS = 0xD9;
    private static final int VENDOR_GET_SCHEDULE = 0xDB;
    private static final int VENDOR_SET_SCHEDULE = 0xDC;
    private static final int VENDOR_SET_SUNRISE_SUNSET = 0xE0;
    private static final int SCHEDULE_SLOTS = 16;
    private static final int VENDOR_GATEWAY2 = 0xF8;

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
        final byte[][] schedules = new byte[SCHEDULE_SLOTS][];
        byte[] sunriseSunset;
        int emergencyMode;
        int emergencyRemainTime;
        int extendEmergencyTime = 60;
        /** Self-test months (3 bytes), minute (2), 3, check type byte: as command 7 carries them. */
        byte[] selfCheck = {0, 0, 0, 0, 0, 3, (byte) 0x80};
        /** The emergency log ring: log id and device time (local seconds) of each mode change, oldest first. */
        final List<long[]> emergencyLog = new ArrayList<>();
        /** Active energy of the DALI driver in Ws, and when it was last brought up to date. */
        long energy;
        long energyTime = System.currentTimeMillis();
        long useSeconds;
        /** A gateway2's settings, by set command (below 0x80): what followed the command byte. */
        final Map<Integer, byte[]> gateway2 = new HashMap<>();
        /** The node's EnOcean switch slots (MAC and key as learnt, by slot bit 1, 2, 4, 8); null until first used. */
        byte[][] enOceans;
        /** Group addresses by model (SIG id, or company and model id); null until first used. */
        Map<Integer, Set<Integer>> subscriptions;
        /** A node's clock: seconds it runs ahead of the phone's local time, and the zone byte it was set with. */
        long clockOffset;
        byte timeZone;
    }

    /**
     * @param replyOpCode the opcode the sender waits for, which names the reply of a vendor command; -1 for none
     */
    void onNetworkPdu(final byte[] pdu, final int replyOpCode) {
        // only a proxy link (or the gateway's own radio) brings a message to the mesh
        if (!BleGattManager.INSTANCE.isConnectedDevice() && !AppGlobalData.isGatewayApp() && !AppGlobalData.isSimulationGatewaySuccess()) return;
        final AccessMessage message = mTransport.parseNetworkPdu(pdu);
        if (message == null) return;
        final int dst = message.getDst();
        if (dst >= 0x0001 && dst <= 0x7FFF) {
            final ElementState element = element(dst);
            final byte[] reply = handle(element, message, replyOpCode);
            if (reply != null) send(dst, message.getSrc(), reply);
        } else if ((dst == EMERGENCY_ADDRESS || dst == BROADCAST_ADDRESS && message.getOpCode() == VENDOR_SET_EMERGENCY)
                && AppGlobalData.getCurrentSigNetwork() != null) {
            for (SigNode node : AppGlobalData.getCurrentSigNetwork().getSigNodeList()) {
                if (node.hasEmergencyElement() || node.hasDaliEmergencyElement()) handle(element(node.getUnicast()), message, -1);
            }
        } else if (dst == ALL_LIGHTNESS_ADDRESS || dst == ALL_SCENE_ADDRESS || dst == BROADCAST_ADDRESS) {
            for (int address : addresses()) handle(element(address), message, replyOpCode);
        } else if (dst == ALL_TIME_ADDRESS) {
            for (int node : clockNodes(message.getTtl())) {
                final byte[] reply = handle(element(node), message, replyOpCode);
                if (reply != null) send(node, message.getSrc(), reply);
            }
        } else if (dst >= 0xC000) {
            for (int address : subscribers(dst)) {
                final byte[] reply = handle(element(address), message, replyOpCode);
                if (reply != null) send(address, message.getSrc(), reply);
            }
        }
    }

    /**
     * The primary elements of the current network's nodes, which keep the clocks; a message of TTL 1 is not relayed, so only
     * the node at the other end of the proxy link takes it.
     */
    private static List<Integer> clockNodes(final int ttl) {
        final List<Integer> nodes = new ArrayList<>();
        if (AppGlobalData.getCurrentSigNetwork() == null) return nodes;
        final android.bluetooth.BluetoothDevice link = BleGattManager.INSTANCE.getBleConnectDevice();
        for (SigNode node : AppGlobalData.getCurrentSigNetwork().getSigNodeList()) {
            if (ttl > 1 || link == null || node.getMacAddress() != null
                    && node.getMacAddress().replace(":", "").equalsIgnoreCase(link.getAddress().replace(":", ""))) {
                nodes.add(node.getUnicast());
            }
        }
        return nodes;
    }

    /**
     * The elements on the air: those of the current network's nodes and any other the stand-in keeps.
     */
    private Set<Integer> addresses() {
        final Set<Integer> addresses = new HashSet<>();
        if (AppGlobalData.getCurrentSigNetwork() != null) {
            for (SigNode node : AppGlobalData.getCurrentSigNetwork().getSigNodeList()) {
                for (int i = 0; i < Math.max(1, node.getElementCount()); i++) addresses.add(node.getUnicast() + i);
            }
        }
        synchronized (mElements) {
            addresses.addAll(mElements.keySet());
        }
        return addresses;
    }

    /**
     * The elements subscribed to the group address.
     */
    private List<Integer> subscribers(final int group) {
        final List<Integer> subscribed = new ArrayList<>();
        for (int address : addresses()) {
            for (Set<Integer> groups : subscriptions(element(address), address).values()) {
                if (groups.contains(group)) {
                    subscribed.add(address);
                    break;
                }
            }
        }
        return subscribed;
    }

    /**
     * The element's subscriptions, at first those the stored network holds (as provisioning and the room and group screens
     * set them on the Generic Level server): its light's room and groups, or, for the colour temperature element after a
     * light, the next address of each.
     */
    private static Map<Integer, Set<Integer>> subscriptions(final ElementState e, final int address) {
        synchronized (e) {
            if (e.subscriptions != null) return e.subscriptions;
            e.subscriptions = new HashMap<>();
            final int nid = AppGlobalData.getCurrentSigNetwork() == null ? -1 : AppGlobalData.getCurrentSigNetwork().getNid();
            final Set<Integer> groups = new HashSet<>();
            for (int i = 0; i < 2 && nid >= 0; i++) {
                final LightElement light = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, address - i);
                if (light == null || i == 1 && !light.isLightConfigCct()) continue;
                if (light.getRoomId() != 0) groups.add(light.getRoomId() + i);
                for (SigPublisher publisher : MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid)) {
                    if (publisher.getSubscriptions() == null) continue;
                    for (SigSubscriptions subscription : publisher.getSubscriptions()) {
                        if (subscription.getElementAddress() == light.getUnicast()) groups.add(publisher.getPublishAddress() + i);
                    }
                }
            }
            if (!groups.isEmpty()) e.subscriptions.put(LEVEL_SERVER_MODEL, groups);
            return e.subscriptions;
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
            case 0x8231: { // Sensor Get: answered by sensor elements only
                final byte[] status = sensorStatus(message.getDst());
                return status == null ? null : pdu(0x52, status);
            }
            case 0x8236: // Sensor Setting Get
                return pdu(0x5B, sensorSetting(e, p.getShort(0), p.getShort(2)));
            case 0x55: // Sensor Cadence Set
                return pdu(0x57, message.getParameters());
            case 0x00: // Config AppKey Add: success for net and app key index 0
                return pdu(0x8003, new byte[]{0, 0, 0, 0});
            case 0x801B: // Config Model Subscription Add / Delete / Overwrite: element, address, model, kept per element and model
            case 0x801C:
            case 0x801E: {
                final ElementState target = element(p.getShort(0) & 0xFFFF);
                final Map<Integer, Set<Integer>> subscriptions = subscriptions(target, p.getShort(0) & 0xFFFF);
                synchronized (target) {
                    final int model = length >= 8 ? p.getInt(4) : p.getShort(4) & 0xFFFF;
                    if (!subscriptions.containsKey(model) || message.getOpCode() == 0x801E) subscriptions.put(model, new HashSet<>());
                    if (message.getOpCode() == 0x801C) subscriptions.get(model).remove(p.getShort(2) & 0xFFFF);
                    else subscriptions.get(model).add(p.getShort(2) & 0xFFFF);
                }
                return pdu(0x801F, concat(new byte[]{0}, message.getParameters()));
            }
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
     * Vendor messages: the scene, sensor setting, custom publication, colour, room change, schedule and sun table messages are kept
     * and answered in the form their readers take; any other acknowledged message is answered on its reply opcode with its own
     * parameters (which start with the dspid of the command).
     */
    private byte[] handleVendor(final ElementState e, final AccessMessage message, final int replyOpCode) {
        final byte[] params = message.getParameters();
        switch (message.getOpCode()) {
            case VENDOR_GET_TIME: // the node's clock in local seconds and its zone byte; the set form sets it
            case VENDOR_SET_TIME: {
                final long now = System.currentTimeMillis();
                final long local = (now + java.util.TimeZone.getDefault().getOffset(now)) / 1000;
                if (message.getOpCode() == VENDOR_SET_TIME && params.length >= 5) {
                    e.clockOffset = (ByteBuffer.wrap(params).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL) - local;
                    e.timeZone = params[4];
                }
                return vendorPdu(replyOpCode, ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt((int) (local + e.clockOffset)).put(e.timeZone).array());
            }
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
            case VENDOR_GET_EMERGENCY:
            case VENDOR_SET_EMERGENCY:
                return vendorPdu(replyOpCode, params.length == 0 ? params : emergency(e, params, message.getOpCode() == VENDOR_SET_EMERGENCY));
            case VENDOR_GET_DEVICE:
            case VENDOR_SET_DEVICE:
                if (params.length >= 3 && (params[0] == 0x18 || params.length >= 4 && (params[0] == 0x1B || params[0] == 0x17)) && params[1] == 0) {
                    return vendorPdu(replyOpCode, dali(element(message.getDst() + params[2]), params));
                }
                if (params.length >= 3 && params[0] == 0x10 && params[1] == 0) {
                    // the use-time counter (s) of the node's light at the index: read, or written by the set form
                    final ElementState light = element(message.getDst() + params[2]);
                    if (message.getOpCode() == VENDOR_SET_DEVICE && params.length >= 7) {
                        light.useSeconds = ByteBuffer.wrap(params, 3, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
                    }
                    return vendorPdu(replyOpCode, concat(Arrays.copyOf(params, 3), le((short) light.useSeconds, (short) (light.useSeconds >>> 16))));
                }
                if (params.length >= 3 && (params[0] == 0x0C || params[0] == 0x0E) && params[1] == 0) {
                    return vendorPdu(replyOpCode, enOcean(e, message.getDst(), params));
                }
                if (params.length >= 3 && params[0] == 0x11 && params[1] == 0 && message.getOpCode() == VENDOR_GET_DEVICE) {
                    // the node's light at the index: lightness (0 when off), the level of its colour temperature element, no faults
                    final int light = message.getDst() + params[2];
                    return vendorPdu(replyOpCode, concat(Arrays.copyOf(params, 3),
                            le((short) lightness(element(light)), (short) (element(light + 1).level + 32768), (byte) 0)));
                }
                return vendorPdu(replyOpCode, params);
            case VENDOR_CHANGE_ROOM: { // light address, old room, new room, model: subscription status for the new room
                final int light = (params[0] & 0xFF) | ((params[1] & 0xFF) << 8);
                final Map<Integer, Set<Integer>> subscriptions = subscriptions(element(light), light);
                synchronized (element(light)) {
                    final int model = (params[6] & 0xFF) | ((params[7] & 0xFF) << 8);
                    if (!subscriptions.containsKey(model)) subscriptions.put(model, new HashSet<>());
                    subscriptions.get(model).remove((params[2] & 0xFF) | ((params[3] & 0xFF) << 8));
                    subscriptions.get(model).add((params[4] & 0xFF) | ((params[5] & 0xFF) << 8));
                }
                return vendorPdu(replyOpCode, concat(new byte[]{0}, Arrays.copyOf(params, 2), Arrays.copyOfRange(params, 4, 8)));
            }
            case VENDOR_SET_SCHEDULE:
                setSchedule(e, params);
                return vendorPdu(replyOpCode, params);
            case VENDOR_GET_SCHEDULE_SLOTS: {
                int slots = 0;
                for (int i = 0; i < SCHEDULE_SLOTS; i++) if (e.schedules[i] != null) slots |= 1 << i;
                return vendorPdu(replyOpCode, le((short) slots));
            }
            case VENDOR_GET_SCHEDULE: {
                final int slot = params[0] & 0xFF;
                return vendorPdu(replyOpCode, slot < SCHEDULE_SLOTS && e.schedules[slot] != null ? e.schedules[slot] : new byte[0]);
            }
            case VENDOR_SET_SUNRISE_SUNSET:
                e.sunriseSunset = params;
                return vendorPdu(replyOpCode, new byte[]{0});
            case VENDOR_GATEWAY2:
                return vendorPdu(replyOpCode, params.length == 0 ? params : gateway2(e, message.getDst(), params));
            default:
                return vendorPdu(replyOpCode, params);
        }
    }

    /**
     * A gateway2 command (its first byte) answered as status 0, the command, then: a set (below 0x80) is kept and reports 1; the
     * IP queries 0x91-0x93 report the link (wired, or Wi-Fi once its name is set), the address type and the addresses kept by set
     * 0x11-0x13 (none kept: automatic); 0x82 reports the Wi-Fi name kept by set 1 (name length, name, password); 0x94 reports
     * the upgrade: the firmware running (the node's product version), the newest on offer (the same) and no upload under way.
     */
    /**
     * The node's four EnOcean switch slots, at first taken where the stored network holds a switch MAC: setting 12 (MAC, key)
     * learns the switch into the first free slot and answers 12 and the slot's bit, 0 when all are taken; setting 14 with status 0
     * (high nibble) forgets the slots in its low nibble and, as any other setting 14, is echoed.
     */
    private static byte[] enOcean(final ElementState e, final int address, final byte[] p) {
        if (e.enOceans == null) {
            e.enOceans = new byte[4][];
            final SigNode node = AppGlobalData.getCurrentSigNetwork() == null ? null : AppGlobalData.getCurrentSigNetwork().getProvisionedNode(address);
            final long[] held = node == null ? new long[4]
                    : new long[]{node.getEnOceanMac0(), node.getEnOceanMac1(), node.getEnOceanMac2(), node.getEnOceanMac3()};
            for (int i = 0; i < 4; i++) if (held[i] != 0) e.enOceans[i] = new byte[0];
        }
        if (p[0] == 0x0E) {
            if ((p[2] & 0xF0) == 0) for (int i = 0; i < 4; i++) if ((p[2] & (1 << i)) != 0) e.enOceans[i] = null;
            return p;
        }
        for (int i = 0; i < 4; i++) {
            if (e.enOceans[i] == null) {
                e.enOceans[i] = Arrays.copyOfRange(p, 2, p.length);
                return new byte[]{p[0], p[1], (byte) (1 << i)};
            }
        }
        return new byte[]{p[0], p[1], 0};
    }

    private static byte[] gateway2(final ElementState e, final int address, final byte[] params) {
        final int command = params[0] & 0xFF;
        final byte[] head = {0, (byte) command};
        if (command < 0x80) {
            e.gateway2.put(command, Arrays.copyOfRange(params, 1, params.length));
            return concat(head, new byte[]{1});
        }
        final byte[] wifi = e.gateway2.get(1);
        if (command >= 0x91 && command <= 0x93) {
            final byte[] ip = e.gateway2.get(command & 0x7F);
            final int link = command != 0x93 ? 1 : wifi != null ? 1 : 5;
            return ip == null || ip.length < 13 ? concat(head, new byte[]{(byte) link, ip == null ? 1 : ip[0]})
                    : concat(head, new byte[]{(byte) link}, ip);
        }
        if (command == 0x82) {
            return wifi == null ? head : concat(head, Arrays.copyOfRange(wifi, 1, 1 + (wifi[0] & 0xFF)));
        }
        if (command == 0x94) {
            final SigNode node = AppGlobalData.getCurrentSigNetwork() == null ? null : AppGlobalData.getCurrentSigNetwork().getProvisionedNode(address);
            final short version = (short) (node == null ? 0 : node.getProductVersion());
            return concat(head, le(version, version, (byte) 0));
        }
        return params;
    }

    /**
     * A schedule record (id first) takes the slot holding its id, else the first free one; a record whose action nibble (low nibble
     * of byte 7) is 0xF, as an inactive or deleted schedule is sent, frees the slot.
     */
    private static void setSchedule(final ElementState e, final byte[] record) {
        if (record.length != 11) return;
        int slot = -1;
        for (int i = 0; i < SCHEDULE_SLOTS && slot < 0; i++) if (e.schedules[i] != null && e.schedules[i][0] == record[0]) slot = i;
        if ((record[7] & 0x0F) == 0x0F) {
            if (slot >= 0) e.schedules[slot] = null;
            return;
        }
        for (int i = 0; i < SCHEDULE_SLOTS && slot < 0; i++) if (e.schedules[i] == null) slot = i;
        if (slot >= 0) e.schedules[slot] = record.clone();
    }

    /**
     * The emergency driver's commands, by their first byte: 1 mode (3 inhibit with its time, 4 extended, 5 function and 6
     * duration test, 0 normal), 2 extended emergency time, 4 status, 7 self-test schedule, 8 log read of count records from a
     * ring position (1-240). Each mode change is logged as 0x8000 | mode.
     */
    private static byte[] emergency(final ElementState e, final byte[] p, final boolean set) {
        switch (p[0] & 0xFF) {
            case 1:
                if (set && p.length >= 2) {
                    e.emergencyMode = p[1] & 0xFF;
                    e.emergencyRemainTime = e.emergencyMode == 3 && p.length >= 4 ? (p[2] & 0xFF) | ((p[3] & 0xFF) << 8)
                            : e.emergencyMode == 4 ? e.extendEmergencyTime : 0;
                    if (e.emergencyLog.size() == 240) e.emergencyLog.remove(0);
                    final long now = System.currentTimeMillis();
                    e.emergencyLog.add(new long[]{0x8000 | e.emergencyMode, (now + java.util.TimeZone.getDefault().getOffset(now)) / 1000});
                }
                return le((byte) 1, (byte) e.emergencyMode, (short) e.emergencyRemainTime);
            case 2:
                if (set && p.length >= 3) e.extendEmergencyTime = (p[1] & 0xFF) | ((p[2] & 0xFF) << 8);
                return le((byte) 2, (short) e.extendEmergencyTime);
            case 4: // no fault, mains on, battery sample 0x3C0 (about 2.5 V)
                return le((byte) 4, (short) 0, (short) (0x8000 | 0x3C0), (byte) e.emergencyMode, (short) e.extendEmergencyTime);
            case 7:
                if (set && p.length >= 8) e.selfCheck = Arrays.copyOfRange(p, 1, 8);
                return concat(new byte[]{7}, e.selfCheck);
            case 8: {
                final int start = p.length > 1 ? p[1] & 0xFF : 1;
                final int count = p.length > 2 ? p[2] & 0xFF : 0;
                final ByteBuffer out = ByteBuffer.allocate(2 + 6 * count).order(ByteOrder.LITTLE_ENDIAN);
                out.put((byte) 8).put((byte) start);
                for (int i = Math.max(start, 1); i < start + count && i <= e.emergencyLog.size(); i++) {
                    out.putShort((short) e.emergencyLog.get(i - 1)[0]).putInt((int) e.emergencyLog.get(i - 1)[1]);
                }
                return Arrays.copyOf(out.array(), out.position());
            }
            default:
                return p;
        }
    }

    /**
     * The DALI bus behind a light element, with one D4i driver at short address 0 (device types 6 and 51): 0x18 lists the
     * drivers, 0x1B gives a driver's status and types, 0x17 reads a memory bank, of which the driver holds bank 202 (active
     * energy in Ws and power in W, from the element's lightness, its default one when switched on without a level, and its
     * rated power); 252 answers a bank it does not hold, 254 an address with no driver.
     */
    private static byte[] dali(final ElementState light, final byte[] p) {
        final byte[] head = Arrays.copyOf(p, 4);
        final int lightness = lightness(light);
        final long now = System.currentTimeMillis();
        final long power = DALI_DRIVER_POWER * (long) lightness / 0xFFFF;
        light.energy += power * (now - light.energyTime) / 1000;
        light.energyTime = now;
        switch (p[0]) {
            case 0x18:
                return concat(Arrays.copyOf(p, 3), new byte[]{1, 0, 0, 0, 0, 0, 0, 0});
            case 0x1B:
                if (p[3] == 0) return concat(head, new byte[]{(byte) (lightness > 0 ? 0x04 : 0x00), 6, 51});
                head[3] = (byte) 254;
                return head;
            default:
                if (p[3] != 0) head[3] = (byte) 254;
                else if (p.length < 6 || (p[4] & 0xFF) != 202) head[3] = (byte) 252;
                else return concat(Arrays.copyOf(p, 6), new byte[]{1, 0}, Arrays.copyOfRange(ByteBuffer.allocate(8).putLong(light.energy).array(), 2, 8),
                            new byte[]{0}, ByteBuffer.allocate(4).putInt((int) power).array());
                return head;
        }
    }

    /**
     * A light element's lightness 0-65535: 0 when off, its level, or its default one when switched on without a level.
     */
    private static int lightness(final ElementState light) {
        return light.onOff == 0 ? 0 : light.level > -32768 ? light.level + 32768 : light.defaultLightness;
    }

    private byte[] sensorSetting(final ElementState e, final short propertyId, final short settingPropertyId) {
        final byte[] setting = e.sensorSetting == null ? new byte[0] : e.sensorSetting;
        return concat(le(propertyId, settingPropertyId), new byte[]{(byte) (e.sensorSetting == null ? 0 : 1)}, setting);
    }

    /**
     * Sensor property of the lux or motion sensor element of a node of the current network, by the node's catalogue entry: the
     * lux head type (bits 4-5); an HF head (bits 0-1), with a PIR head (bits 2-3) where the entry has the PIR range; 0 (no sensor
     * head) for any other element.
     */
    private static int sensorProperty(final int address) {
        final SigNode node = AppGlobalData.getCurrentSigNetwork() == null ? null : AppGlobalData.getCurrentSigNetwork().getProvisionedNode(address);
        final DeviceInfo device = node == null ? null : DeviceManager.getDeviceWithDeviceType(node);
        final LuxSensorInfo lux = device == null ? null : device.getLuxSensorInfo();
        if (lux != null && address == node.getUnicast() + lux.getElementUnicastIndex()) return (lux.getSensorHeadType() & 0x03) << 4;
        final MotionSensorInfo info = device == null ? null : device.getMotionSensorInfo();
        if (info == null || address != node.getUnicast() + info.getElementUnicastIndex()) return 0;
        return info.getMotionSensorPirRangeType() == DeviceManager.getHYMotionSensorPirRangeType_Has() ? 0x05 : 0x01;
    }

    /** What each sensor element senses, by its address: see setSensorReading. */
    private final Map<Integer, Long> mSensorReadings = new HashMap<>();

    /**
     * Sets what the sensor element at address senses from now on: a lux sensor the room's light level in lux, a motion sensor
     * its count of detections (which goes up as people walk past). Until set, rooms are dark and empty (0).
     */
    void setSensorReading(final int address, final long reading) {
        synchronized (mSensorReadings) {
            mSensorReadings.put(address, reading);
        }
    }

    /**
     * Sensor Status, format A (length and property after the format bit) with four bytes of data: a lux sensor's reading under
     * its property (head type in bits 4-5), two light levels in lux (the room's level, up to 65535, in both); a motion sensor's
     * under Motion Sensed (0x0042), its count of detections. Null for an element without a sensor head.
     */
    private byte[] sensorStatus(final int address) {
        final int property = sensorProperty(address);
        if (property == 0) return null;
        final long reading;
        synchronized (mSensorReadings) {
            reading = mSensorReadings.getOrDefault(address, 0L);
        }
        final boolean motion = (property & 0x0F) != 0;
        final int reported = motion ? 0x0042 : property;
        final ByteBuffer status = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putShort((short) ((reported << 5) | (3 << 1)));
        if (motion) return status.putInt((int) reading).array();
        final short lux = (short) Math.min(reading, 0xFFFF);
        return status.putShort(lux).putShort(lux).array();
    }

    /**
     * A stored scene of type 1 carries lightness and CCT (1-65535 each, 0 lightness for off) after id and type; a built-in
     * scene not stored over sets the lightness alone.
     */
    private static void recallScene(final ElementState e, final int sceneId) {
        e.currentScene = sceneId;
        final byte[] scene = e.scenes.get(sceneId);
        final int lightness;
        if (scene == null && sceneId >= FIRST_BUILT_IN_SCENE) {
            lightness = 0xFFFF * BUILT_IN_SCENE_PERCENT[sceneId - FIRST_BUILT_IN_SCENE] / 100;
        } else {
            if (scene == null || scene.length < 7 || scene[2] != 1) return;
            lightness = (scene[3] & 0xFF) | ((scene[4] & 0xFF) << 8);
            e.temperature = (scene[5] & 0xFF) | ((scene[6] & 0xFF) << 8);
        }
        e.onOff = lightness > 0 ? 1 : 0;
        e.level = lightness - 32768;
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
            if (!mainThreadFree()) return;
            for (byte[] proxyPdu : proxyPdus) mApi.handleNotifications(mApi.getMtu(), proxyPdu);
        }, RESPONSE_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Waits until the app's main thread has done what it was doing: a device answers later than a phone opens the screen
     * that asked, which a slow host can't keep to. False when the main thread stays busy (its run has ended): no answer.
     */
    private static boolean mainThreadFree() {
        final CountDownLatch free = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(free::countDown);
        try {
            return free.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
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
