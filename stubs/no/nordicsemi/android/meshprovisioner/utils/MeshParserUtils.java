// Stand-in for the mesh library's MeshParserUtils: the byte helpers the code calls.
package no.nordicsemi.android.meshprovisioner.utils;

public final class MeshParserUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private static final int[] STEP_RESOLUTION_MS = {100, 1000, 10000, 600000};

    private MeshParserUtils() {
    }

    public static String bytesToHex(final byte[] bytes, final boolean add0x) {
        if (bytes == null) return "";
        final StringBuilder builder = new StringBuilder(add0x ? "0x" : "");
        for (byte b : bytes) {
            builder.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Joins two bytes, the first being the low byte.
     */
    public static int unsignedBytesToInt(final byte b0, final byte b1) {
        return (b0 & 0xFF) | ((b1 & 0xFF) << 8);
    }

    /**
     * A 12-bit key index in two big-endian bytes.
     */
    public static byte[] addKeyIndexPadding(final int keyIndex) {
        return new byte[]{(byte) ((keyIndex >> 8) & 0x0F), (byte) keyIndex};
    }

    /**
     * Describes a transition time byte: steps in bits 0-5, step resolution in bits 6-7.
     */
    public static String getRemainingTime(final int remainingTime) {
        final int steps = remainingTime & 0x3F;
        if (steps == 0x3F) return "unknown";
        return steps * STEP_RESOLUTION_MS[(remainingTime >> 6) & 0x03] + " ms";
    }
}
