/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back to bytes. A
 * static block builds the 65-character alphabet and a 256-entry reverse table. encode packs each
 * 3-byte group into 24 bits and writes 4 characters. decode first counts the characters that map
 * to a 6-bit value, so it can size the output, then shifts those values into an accumulator and
 * emits a byte whenever 8 bits are ready.
 */
package com.lanlelix.sig.util;

public class Base64Utils {
    /**
     * Index 64 is '=', which encode writes for padding; indexes 0 to 63 are the 6-bit values.
     */
    private static char[] alphabet;
    /**
     * Maps a character code to its 6-bit value, or to -1 if the character is not a Base64 digit.
     */
    private static byte[] codes;

    static {
        alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
        codes = new byte[256];

        // Every entry starts at -1, so '=', whitespace and any other non-alphabet character are
        // skipped by decode.
        for (int i = 0; i < 256; i++) codes[i] = -1;

        for (int i = 'A'; i <= 'Z'; i++) codes[i] = (byte) (i - 'A');
        for (int i = 'a'; i <= 'z'; i++) codes[i] = (byte) (26 + i - 'a');
        for (int i = '0'; i <= '9'; i++) codes[i] = (byte) (52 + i - '0');
        codes['+'] = 62;
        codes['/'] = 63;
    }

    public static String encode(byte[] data) {

        // Each started group of 3 input bytes yields 4 characters, e.g. 5 bytes give ((5+2)/3)*4 =
        // 8 characters.
        char[] out = new char[((data.length + 2) / 3) * 4];

        for (int i = 0, index = 0; i < data.length; i += 3, index += 4) {
            boolean quad = false;
            boolean trip = false;

            // The 0xFF mask stops a negative byte from sign-extending into the higher bits of val.
            int val = (0xFF & (int) data[i]);
            val <<= 8;

            if ((i + 1) < data.length) {
                val |= (0xFF & (int) data[i + 1]);
                trip = true;
            }

            val <<= 8;
            if ((i + 2) < data.length) {
                val |= (0xFF & (int) data[i + 2]);
                quad = true;
            }

            // A missing third byte writes alphabet[64] ('='), e.g. one input byte gives two data
            // characters followed by "==".
            out[index + 3] = alphabet[(quad ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 2] = alphabet[(trip ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 1] = alphabet[val & 0x3F];
            val >>= 6;
            out[index + 0] = alphabet[val & 0x3F];
        }
        return new String(out);
    }

    public static byte[] decode(char[] data) {
        // 6 bits per alphabet char, 8 bits per output byte; skipped chars (including '=') do not count
        int codeCount = 0;
        for (int ix = 0; ix < data.length; ix++) if (codes[data[ix] & 0xFF] >= 0) codeCount++;
        // For example, "TWE=" has 3 counted characters, which is 18 bits and gives 2 bytes; the 2
        // leftover bits are dropped.
        int len = (codeCount * 6) / 8;

        byte[] out = new byte[len];

        int shift = 0; // # of excess bits stored in accum
        int accum = 0; // excess bits
        int index = 0;

        for (int ix = 0; ix < data.length; ix++) {
            int value = codes[data[ix] & 0xFF];

            if (value >= 0) // skip over non-code
            {

                // accum keeps shifting left past 32 bits, but only its low shift+8 bits are ever
                // read, so the high bits lost this way never matter.
                accum <<= 6;
                shift += 6; // bits shifted up by 6 each time thru
                accum |= value; // add in the new 6 bits

                if (shift >= 8) { // time to dump a byte
                    shift -= 8;
                    out[index++] = (byte) ((accum >> shift) & 0xff);
                }
            }
        }

        if (index != out.length)  throw new Error("miscalculated data length!");

        return out;
    }
}
