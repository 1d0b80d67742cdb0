package com.lanlelix.sig.util

object HexUtils {

    /**
     * Two upper-case hex digits, so 0x0A gives "0A" and -1 gives "FF".
     */
    @JvmStatic
    fun byteToHexString(b: Byte): String {
        return String.format("%02X", b.toInt() and 0xFF)
    }
}
