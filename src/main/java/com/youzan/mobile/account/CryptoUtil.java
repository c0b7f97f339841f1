/*
 * String helpers for account requests. encrypt turns text into Base64 ciphertext using the key, IV
 * and transformation fixed at construction. smsToken builds a lowercase MD5 hex token from a phone
 * number, a purpose and a server time. Neither method throws to its caller.
 */
package com.youzan.mobile.account;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the account requests must not send in clear (passwords, captcha data) with the
 * app's AES key, IV and cipher from ZanSecurity. Without them, or on any failure, encrypt gives
 * null and the callers decide what to send.
 */
public final class CryptoUtil {
    private final String key;
    private final String iv;
    private final String transformation;

    public CryptoUtil(String key, String iv, String transformation) {
        this.key = key;
        this.iv = iv;
        this.transformation = transformation;
    }

    public String encrypt(String text) {
        if (text == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv) || TextUtils.isEmpty(transformation)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            // The key's UTF-8 bytes become the AES key, so they must be 16, 24 or 32 bytes long;
            // any other length makes init throw, and encrypt returns null. The IV bytes must
            // likewise suit the transformation.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            // NO_WRAP keeps the Base64 on one line with no newline, so it can go into a request as
            // is.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The sms_token of a captcha request: an MD5 hex digest over mobile, biz and the server's time
     * in milliseconds, so a token is tied to one number, one purpose and one moment.
     */
    public static String smsToken(String mobile, String biz, long serverTime) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((mobile + biz + serverTime).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and using %02x gives two lowercase hex digits per byte, so the
                // 16-byte MD5 digest becomes 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Failure gives an empty string instead of an exception.
            return "";
        }
    }
}
