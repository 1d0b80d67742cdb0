// Stand-in for the mesh library's SecureUtils: the key functions of the Bluetooth mesh spec (AES-CMAC based) that the code uses.
package no.nordicsemi.android.meshprovisioner.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SecureUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SecureUtils() {
    }

    /**
     * Returns 16 random bytes, e.g. for a new network or application key.
     */
    public static byte[] generateRandomNumber() {
        final byte[] random = new byte[16];
        RANDOM.nextBytes(random);
        return random;
    }

    /**
     * k4: the 6-bit application key identifier (AID) of an application key.
     */
    public static int calculateK4(final byte[] n) {
        final byte[] t = calculateCMAC(n, calculateS1("smk4".getBytes(StandardCharsets.US_ASCII)));
        final byte[] result = calculateCMAC(new byte[]{'i', 'd', '6', 0x01}, t);
        return result[15] & 0x3F;
    }

    /**
     * k3: the 64-bit network ID of a network key.
     */
    public static byte[] calculateK3(final byte[] n) {
        final byte[] t = calculateCMAC(n, calculateS1("smk3".getBytes(StandardCharsets.US_ASCII)));
        final byte[] result = calculateCMAC(new byte[]{'i', 'd', '6', '4', 0x01}, t);
        return Arrays.copyOfRange(result, 8, 16);
    }

    /**
     * k1(N, SALT, P).
     */
    public static byte[] calculateK1(final byte[] n, final byte[] salt, final byte[] p) {
        return calculateCMAC(p, calculateCMAC(n, salt));
    }

    /**
     * s1(M) = AES-CMAC with a zero key.
     */
    public static byte[] calculateS1(final byte[] m) {
        return calculateCMAC(m, new byte[16]);
    }

    /**
     * The identity key derived from a network key, used for node identity advertising.
     */
    public static byte[] calculateIdentityKey(final byte[] netKey) {
        final byte[] p = new byte[]{'i', 'd', '1', '2', '8', 0x01};
        return calculateK1(netKey, calculateS1("nkik".getBytes(StandardCharsets.US_ASCII)), p);
    }

    /**
     * Node identity hash: e(IdentityKey, Padding || Random || Address) mod 2^64.
     */
    public static byte[] calculateHash(final byte[] identityKey, final byte[] random, final int address) {
        final byte[] plain = new byte[16];
        System.arraycopy(random, 0, plain, 6, 8);
        plain[14] = (byte) (address >> 8);
        plain[15] = (byte) address;
        return Arrays.copyOfRange(encrypt(plain, identityKey), 8, 16);
    }

    public static byte[] encrypt(final byte[] data, final byte[] key) {
        try {
            final Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES-CMAC (RFC 4493).
     */
    public static byte[] calculateCMAC(final byte[] data, final byte[] key) {
        final byte[] l = encrypt(new byte[16], key);
        final byte[] k1 = shiftAndXor(l);
        final byte[] k2 = shiftAndXor(k1);
        final int blocks = Math.max(1, (data.length + 15) / 16);
        final boolean complete = data.length > 0 && data.length % 16 == 0;
        final byte[] last = new byte[16];
        final int lastStart = (blocks - 1) * 16;
        if (complete) {
            for (int i = 0; i < 16; i++) last[i] = (byte) (data[lastStart + i] ^ k1[i]);
        } else {
            final int rest = data.length - lastStart;
            System.arraycopy(data, lastStart, last, 0, rest);
            last[rest] = (byte) 0x80;
            for (int i = 0; i < 16; i++) last[i] ^= k2[i];
        }
        byte[] x = new byte[16];
        for (int b = 0; b < blocks - 1; b++) {
            final byte[] y = new byte[16];
            for (int i = 0; i < 16; i++) y[i] = (byte) (x[i] ^ data[b * 16 + i]);
            x = encrypt(y, key);
        }
        for (int i = 0; i < 16; i++) last[i] ^= x[i];
        return encrypt(last, key);
    }

    private static byte[] shiftAndXor(final byte[] in) {
        final byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) ((in[i] << 1) | (i < 15 ? (in[i + 1] & 0xFF) >>> 7 : 0));
        }
        if ((in[0] & 0x80) != 0) out[15] ^= (byte) 0x87;
        return out;
    }
}
