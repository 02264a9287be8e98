/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lower-case hex characters, or "" if the
 * MD5 algorithm is unavailable.
 */
package com.lz.localgamettjjf.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {
    public static String MD5(String inStr) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // The string's UTF-8 bytes, as standard MD5 tools hash text.
        byte[] byteArray = inStr.getBytes(StandardCharsets.UTF_8);
        byte[] md5Bytes = md.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = md5Bytes[i] & 0xff;
            // Pads small bytes so each byte takes two characters: 0x0a becomes "0a", not "a",
            // which keeps the result 32 long.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

}
