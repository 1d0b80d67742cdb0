/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters, or
 * an empty string if hashing fails.
 */
package com.lanlelix.sig.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String getMD5(String value) {
        try {
            // Algorithm names are matched without regard to case, so "md5" selects MD5.
            MessageDigest digest = MessageDigest.getInstance("md5");
            byte[] bytValue = digest.digest(value.getBytes("UTF-8"));
            StringBuilder stringBuild = new StringBuilder();
            for (byte bytTmp : bytValue) {
                String bytTmpStr = Integer.toHexString(0xFF & bytTmp);
                // Integer.toHexString drops leading zeros, so a byte such as 0x0a would give "a";
                // adding '0' keeps every byte at two characters.
                if (bytTmpStr.length() == 1) {
                    stringBuild.append("0");
                }
                stringBuild.append(bytTmpStr);
            }
            return stringBuild.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception; an empty string is the failure signal.
        return "";
    }
}
