/*
 * Hashes the string's UTF-8 bytes and writes each of the 16 digest bytes as two hex digits, giving
 * 32 characters.
 */
package com.youzan.mobile.logger.Device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 as lowercase hex; null or a failed digest gives an empty string.
 */
public final class MD5Util {

    private MD5Util() {
    }

    public static String formatMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte into 0..255, so -1 prints as ff instead
                // of the sign-extended ffffffff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
