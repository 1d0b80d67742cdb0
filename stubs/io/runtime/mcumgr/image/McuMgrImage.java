// Stand-in for mcumgr (io.runtime.mcumgr): an MCUboot image (or a SUIT envelope) with its SHA-256 hash.
package io.runtime.mcumgr.image;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import io.runtime.mcumgr.exception.McuMgrException;

public class McuMgrImage {
    private static final int IMAGE_MAGIC = 0x96f3b83d;
    private static final int HEADER_SIZE = 32;

    private final byte[] data;
    private final byte[] hash;
    private final String version;

    /**
     * MCUboot header: magic, load address, header size (u16 at 8), protected TLV size (u16 at
     * 10), image size (u32 at 12), flags, version (u8 major, u8 minor, u16 revision, u32 build at
     * 20). The hash covers header, body and protected TLVs. A SUIT envelope (CBOR tag 107) is
     * taken whole.
     */
    public McuMgrImage(byte[] data) throws McuMgrException {
        if (data == null || data.length < 2) {
            throw new McuMgrException("Image too short");
        }
        this.data = data;
        if ((data[0] & 0xFF) == 0xD8 && data[1] == 0x6B) {
            hash = sha256(data, data.length);
            version = "";
            return;
        }
        if (data.length < HEADER_SIZE) {
            throw new McuMgrException("Image too short");
        }
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (b.getInt(0) != IMAGE_MAGIC) {
            throw new McuMgrException("Not an MCUboot image");
        }
        long covered = (b.getShort(8) & 0xFFFF) + (b.getShort(10) & 0xFFFF) + (b.getInt(12) & 0xFFFFFFFFL);
        if (covered > data.length) {
            throw new McuMgrException("Image truncated");
        }
        hash = sha256(data, (int) covered);
        version = (data[20] & 0xFF) + "." + (data[21] & 0xFF) + "." + (b.getShort(22) & 0xFFFF) + "." + (b.getInt(24) & 0xFFFFFFFFL);
    }

    private static byte[] sha256(byte[] data, int length) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(Arrays.copyOf(data, length));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getHash() {
        return hash;
    }

    public String getVersion() {
        return version;
    }
}
