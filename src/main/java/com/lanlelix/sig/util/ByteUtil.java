/*
 * Converts ints and longs to little- or big-endian byte arrays and back, reverses byte order
 * inside 16-, 32- and 64-bit values, and moves MAC addresses between 6-byte arrays, 48-bit longs
 * and colon-separated strings. The methods keep no state. The MAC helpers call each other:
 * macToLong goes through macAddressBytesToLong, and longToBleMacAddress goes through
 * longToMacAddressBytes. The parse helpers catch failures: the number parsers return 0 and
 * ipStringToBytes returns null.
 */
package com.lanlelix.sig.util;

import com.blankj.utilcode.util.ConvertUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * byte工具类
 */
public class ByteUtil {

    /**
     * 大小端转换
     */
    public static byte[] intToBytesReversal(int value, int byteCount) {
        // Writes the lowest byte first, e.g. value 0x1234 with byteCount 2 gives {0x34, 0x12}.
        byte[] src = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            src[i] = (byte) ((value >> 8 * i) & 0xff);
        }
        return src;
    }

    /**
     * 大小端转换
     */
    public static byte[] intTo2Bytes(int value) {
        byte[] src = intToBytesReversal(value, 2);
        ByteBuffer bb = ByteBuffer.allocate(src.length).order(ByteOrder.LITTLE_ENDIAN);

        // Putting single bytes ignores the buffer's byte order, so swapping src gives big-endian
        // output, e.g. 0x1234 becomes {0x12, 0x34}.
        bb.put(src[1]);
        bb.put(src[0]);
        return bb.array();
    }

    /**
     * 大小端转换
     */
    public static byte[] intToDoubleBytesReversal(int value) {
        // Same result as intToTwoBytesLE: two bytes, low byte first.
        return intToBytesReversal(value, 2);
    }

    /**
     * 将MAC地址的byte[]转为long（mac地址前面补两个0）
     */
    public static long macAddressBytesToLong(byte[] mac) {
        // Any length other than 6 gives 0, which callers cannot tell apart from an all-zero
        // address.
        if (mac.length != 6) {
            return 0;
        }

        // The buffer is big-endian by default, so two zero bytes followed by the MAC fill 8 bytes,
        // e.g. AA BB CC DD EE FF gives 0x0000AABBCCDDEEFF.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putShort((short) 0);
        buffer.put(mac, 0, mac.length);
        // After the 8 puts the position sits at the end; flip moves it back to 0 so getLong can
        // read all 8 bytes instead of underflowing.
        buffer.flip();//need flip
        return buffer.getLong();
    }

    /**
     * 将16进制表示的字符串值转换为long
     *
     * @param hexstring 将16进制表示的字符串
     */
    public static long hexStrToLong(String hexstring) {
        try {
            return Long.parseLong(hexstring, 16);
        } catch (Exception e) {
            // A malformed or out-of-range string returns 0, the same value that "0" parses to.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * long转成mac地址byte[]
     */
    public static byte[] longToMacAddressBytes(long mac) {
        // Only the low 48 bits are used and they are written most significant first; the
        // little-endian order has no effect on single-byte puts. This undoes
        // macAddressBytesToLong.
        ByteBuffer bb = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);

        bb.put((byte) ((mac >> 40) & 0xFF));
        bb.put((byte) ((mac >> 32) & 0xFF));
        bb.put((byte) ((mac >> 24) & 0xFF));
        bb.put((byte) ((mac >> 16) & 0xFF));
        bb.put((byte) ((mac >> 8) & 0xFF));
        bb.put((byte) (mac & 0xFF));

        return bb.array();
    }

    /**
     * long转换成mac地址
     */
    public static String longToBleMacAddress(long mac) {
        byte[] macAddressBytes = longToMacAddressBytes(mac);
        // The MAC bytes are turned into a hex string, which is then handed to
        // StringUtil.addressToBleMac for formatting.
        return StringUtil.addressToBleMac(ConvertUtils.bytes2HexString(macAddressBytes));
    }

    /**
     * mac地址转换为Long
     */
    public static Long macToLong(String mac) {
        try {
            // Colons are removed before hex parsing, so "AA:BB:CC:DD:EE:FF" becomes 6 bytes; any
            // parse failure falls through to 0L.
            byte[] macBytes = ConvertUtils.hexString2Bytes(mac.replace(":", ""));
            return macAddressBytesToLong(macBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * long转4个字节小端byte[]
     */
    public static byte[] longTo4BytesLE(long value) {
        // Only the low 32 bits of value are kept, e.g. 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF), (byte) ((value >> 24) & 0xFF)};
    }

    /**
     * long转4个字节大端byte[]
     */
    public static byte[] longTo4BytesBE(long value) {
        return new byte[]{(byte) ((value >> 24) & 0xFF), (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    /**
     * int转2个字节小端byte[]
     */
    public static byte[] intToTwoBytesLE(int value) {
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }

    /**
     * int转2个字节大端byte[]
     */
    public static byte[] intToTwoBytesBE(int value) {
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    /**
     * IP地址转换为byte[]
     */
    public static byte[] ipStringToBytes(String ipaddr, boolean isReverse) {
        try {
            // getByName may do a DNS lookup for a host name; the array has 4 bytes for IPv4 and 16
            // for IPv6.
            InetAddress inetAddress = InetAddress.getByName(ipaddr);
            byte[] addressBytes = inetAddress.getAddress();
            if (!isReverse) {
                return addressBytes;
            }
            byte temp;
            for (int i = 0; i < addressBytes.length / 2; i++) {
                temp = addressBytes[i];
                addressBytes[i] = addressBytes[addressBytes.length - 1 - i];
                addressBytes[addressBytes.length - 1 - i] = temp;
            }
            return addressBytes;
        } catch (UnknownHostException e) {
            // An unresolvable address is logged and the method returns null, so callers must check
            // for null.
            LogUtil.e(e.getMessage());
        }
        return null;
    }

    /**
     * 四个字节转换为int,这里是将bytes[4] < < byte[3] < < byte[2] < < byte[1] 合成一个int。
     *
     * @return long
     * @Title: fourByteToIntReversal
     */
    public static long fourByteToIntReversal(byte b0, byte b1, byte b2, byte b3) {
        // The long mask makes every shift 64-bit, so b3 with its top bit set does not turn the
        // result negative, e.g. b0..b3 = 0x78,0x56,0x34,0x12 gives 0x12345678.
        long tmp_mask = 0x0ff;
        return ((b2 & tmp_mask) << 16) | ((b3 & tmp_mask) << 24) | ((b1 & tmp_mask) << 8) | (b0 & tmp_mask);
    }

    /**
     * 大小端转换
     */
    public static int intLittleBigOverTurn(int a) {
        // Reverses the four bytes, e.g. 0x12345678 becomes 0x78563412; the unsigned shift stops
        // the top byte from sign-extending.
        return (((a & 0xFF000000) >>> 24) |
                ((a & 0x00FF0000) >> 8) |
                ((a & 0x0000FF00) << 8) |
                ((a & 0x000000FF) << 24));
    }

    /**
     * 大小端转换
     */
    public static long longLittleBigOverTurn(long a) {
        // Reverses all eight bytes; every right shift is unsigned, so a set top bit does not
        // spread into the other bytes.
        return (((a & 0xFF00000000000000L) >>> 56) |
                ((a & 0x00FF000000000000L) >>> 40) |
                ((a & 0x0000FF0000000000L) >>> 24) |
                ((a & 0x000000FF00000000L) >>> 8) |
                ((a & 0x00000000FF000000L) << 8) |
                ((a & 0x0000000000FF0000L) << 24) |
                ((a & 0x000000000000FF00L) << 40) |
                ((a & 0x00000000000000FFL) << 56) |
                0L);
    }

    /**
     * 大小端转换
     */
    public static int shortLittleBigOverTurn(int a) {
        // Only the low 16 bits are swapped and any higher bits are dropped, e.g. 0x1234 becomes
        // 0x3412.
        return (((a & 0xFF00) >> 8) |
                ((a & 0x00FF) << 8) |
                0);
    }

    /**
     * 两个字节转换为int,这里是将bytes[1] < < byte[0] 合成一个int
     *
     * @Title: twoByteToIntReversal
     */
    public static int twoByteToIntReversal(byte b0, byte b1) {
        // b0 is the low byte and b1 the high byte; masking with 0xff00 removes the sign extension
        // of b1, e.g. 0x34 and (byte)0x92 give 0x9234.
        return (b0 & 0x0ff) | (b1 << 8 & 0xff00); //说明一下：0x0ff 确保在与其他动位或操作的时候未动标识位不变；
    }
}
