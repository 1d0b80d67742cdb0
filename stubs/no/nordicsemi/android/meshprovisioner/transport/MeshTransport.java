// Stand-in for the mesh library's transport layers: access PDUs and a plain network PDU layout.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Builds and parses the access PDU (opcode + parameters) and a plain network PDU [TTL][SEQ 3][SRC 2][DST 2][AKF|AID][access
 * PDU], big-endian header, not encrypted: the stand-in devices read the same layout.
 */
public class MeshTransport {

    static final int DEFAULT_TTL = 5;
    private static final int HEADER_LENGTH = 9;
    private int mSequenceNumber;

    /**
     * Builds the message with a sequence number of this transport.
     */
    public AccessMessage createMeshMessage(final int src, final int dst, final byte[] key, final int akf, final int aid,
                                           final int aszmic, final int opCode, final byte[] parameters) {
        return createMeshMessage(src, dst, DEFAULT_TTL, mSequenceNumber++, key, akf, aid, aszmic,
                accessPdu(opCode, 0, parameters));
    }

    public AccessMessage createMeshMessage(final int src, final int dst, final int ttl, final int sequenceNumber,
                                           final byte[] key, final int akf, final int aid, final int aszmic,
                                           final byte[] accessPdu) {
        final AccessMessage message = new AccessMessage();
        message.src = src;
        message.dst = dst;
        message.ttl = ttl;
        message.sequenceNumber = sequenceNumber;
        message.key = key;
        message.akf = akf;
        message.aid = aid;
        message.aszmic = aszmic;
        parseAccessPdu(message, accessPdu);
        message.getNetworkPdu().add(networkPdu(message));
        return message;
    }

    /**
     * Builds the access message for a mesh message and stores it as the message's mMessage.
     */
    public AccessMessage createMeshMessage(final int src, final int dst, final int ttl, final int sequenceNumber,
                                           final byte[] key, final MeshMessage meshMessage) {
        final int aid = meshMessage.getAkf() == 1 ? meshMessage.getAid() : 0;
        final AccessMessage message = createMeshMessage(src, dst, ttl, sequenceNumber, key, meshMessage.getAkf(), aid,
                meshMessage.getAszmic(), accessPdu(meshMessage.getOpCode(), companyIdentifier(meshMessage), meshMessage.getParameters()));
        meshMessage.setMessage(message);
        return message;
    }

    /**
     * Opcode bytes then parameters. 0x00-0x7E take one byte, 0xC0-0xFF are vendor opcodes followed by the company id (LE),
     * anything else is a two-byte SIG opcode.
     */
    public static byte[] accessPdu(final int opCode, final int companyIdentifier, final byte[] parameters) {
        final byte[] params = parameters == null ? new byte[0] : parameters;
        final ByteBuffer buffer;
        if (opCode >= 0xC0 && opCode <= 0xFF) {
            buffer = ByteBuffer.allocate(3 + params.length).put((byte) opCode)
                    .put((byte) companyIdentifier).put((byte) (companyIdentifier >> 8));
        } else if (opCode < 0x7F) {
            buffer = ByteBuffer.allocate(1 + params.length).put((byte) opCode);
        } else {
            buffer = ByteBuffer.allocate(2 + params.length).putShort((short) opCode);
        }
        return buffer.put(params).array();
    }

    /**
     * Company id a vendor message is sent with; 0x0059 for the gateway's passthrough messages.
     */
    static int companyIdentifier(final MeshMessage meshMessage) {
        if (meshMessage instanceof VendorModelMessageAcked)
            return ((VendorModelMessageAcked) meshMessage).getCompanyIdentifier();
        if (meshMessage instanceof VendorModelMessageUnacked)
            return ((VendorModelMessageUnacked) meshMessage).getCompanyIdentifier();
        return BaseGatewayGenericMessage.COMPANY_IDENTIFIER;
    }

    /**
     * Sets opcode and parameters of the message from an access PDU. A vendor opcode is kept as its first byte.
     */
    static void parseAccessPdu(final AccessMessage message, final byte[] accessPdu) {
        final int first = accessPdu[0] & 0xFF;
        final int opCodeLength;
        if ((first & 0xC0) == 0xC0) {
            message.opCode = first;
            opCodeLength = 3;
        } else if ((first & 0x80) != 0) {
            message.opCode = (first << 8) | (accessPdu[1] & 0xFF);
            opCodeLength = 2;
        } else {
            message.opCode = first;
            opCodeLength = 1;
        }
        message.parameters = Arrays.copyOfRange(accessPdu, opCodeLength, accessPdu.length);
        message.setAccessPdu(accessPdu);
    }

    private static byte[] networkPdu(final AccessMessage message) {
        final byte[] access = message.getAccessPdu();
        return ByteBuffer.allocate(HEADER_LENGTH + access.length)
                .put((byte) (message.ttl & 0x7F))
                .put((byte) (message.sequenceNumber >> 16)).put((byte) (message.sequenceNumber >> 8)).put((byte) message.sequenceNumber)
                .putShort((short) message.src)
                .putShort((short) message.dst)
                .put((byte) ((message.akf << 6) | (message.aid & 0x3F)))
                .put(access)
                .array();
    }

    /**
     * Reads a network PDU; null when it is too short to hold a message.
     */
    public AccessMessage parseNetworkPdu(final byte[] pdu) {
        if (pdu == null || pdu.length <= HEADER_LENGTH) return null;
        final AccessMessage message = new AccessMessage();
        message.ttl = pdu[0] & 0x7F;
        message.sequenceNumber = ((pdu[1] & 0xFF) << 16) | ((pdu[2] & 0xFF) << 8) | (pdu[3] & 0xFF);
        message.src = ((pdu[4] & 0xFF) << 8) | (pdu[5] & 0xFF);
        message.dst = ((pdu[6] & 0xFF) << 8) | (pdu[7] & 0xFF);
        message.akf = (pdu[8] >> 6) & 0x01;
        message.aid = pdu[8] & 0x3F;
        parseAccessPdu(message, Arrays.copyOfRange(pdu, HEADER_LENGTH, pdu.length));
        message.getNetworkPdu().add(pdu);
        return message;
    }

    /**
     * The received message for an access message: the typed status where this package has one, else a plain MeshMessage.
     */
    public MeshMessage createReceivedMessage(final AccessMessage message) {
        switch (message.getOpCode()) {
            case 0x5B:
                return new SensorSettingStatus(message);
            case 0x8003:
                return new ConfigAppKeyStatus(message);
            case 0x8019:
                return new ConfigModelPublicationStatusByCustomOpCode(message);
            case 0x8258:
                return new LightLightnessRangeStatus(message);
            case 0x8263:
                return new LightCtlRangeStatus(message);
            case 0x8266:
                return new LightCTLTemperatureStatus(message);
            case 0x8268:
                return new LightCtlDefaultSetStatus(message);
            default:
                final MeshMessage meshMessage = new MeshMessage(message.getParameters(), message.getOpCode(),
                        message.getSrc(), message.getDst());
                meshMessage.setMessage(message);
                return meshMessage;
        }
    }
}
