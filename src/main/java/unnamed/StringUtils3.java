/*
 * String helpers for percent-encoding, a brace check for JSON objects, SHA-256 hex digests and
 * hex-to-byte decoding. sha256 returns uppercase hex and sha256Lower lowercases it. Encoding and
 * hashing failures are logged or swallowed and return null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * 字符串的工具类
 */

public abstract class StringUtils3 {

    /**
     * Returns null for null input or an encoding failure.
     */
    public static String urlEncode(String content) {
        try {
            if (content == null) {
                return null;
            }
            // URLEncoder writes spaces as "+" and leaves "*" as is, so they are rewritten; for
            // example "a b*" becomes "a+b*" and then "a%20b%2A".
            return URLEncoder.encode(content, "UTF-8")
                    .replace("+", "%20")
                    .replace("*", "%2A")
                    .replace("~", "%7E");

        } catch (UnsupportedEncodingException e) {
            LogUtils.error("StringUtils", "encode2utf8 error", e);
            return null;
        }
    }

    public static boolean isJsonObject(String json) {
        // Checks only the first and last non-blank characters; "{x}" passes although it is not
        // valid JSON.
        return json != null
                && json.trim().startsWith("{") && json.trim().endsWith("}");
    }

    public static String sha256Lower(String text) {
        // Null from sha256, for empty input or failure, passes through as null.
        final String md5 = sha256(text);
        return md5 == null ? null : md5.toLowerCase(Locale.getDefault());
    }

    // 将16进制转换为二进制
    public static byte[] hexToBytes(String hexString) {
        char[] hex = hexString.toCharArray();
        // Two characters per byte; an odd trailing character is ignored.
        int length = hex.length / 2;
        byte[] rawData = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = Character.digit(hex[i * 2], 16);
            int low = Character.digit(hex[i * 2 + 1], 16);
            // For example "ff" gives high 15 and low 15, so value is 255, which the next step
            // turns into -1 to fit the signed byte range.
            int value = (high << 4) | low;
            if (value > 127) {
                value -= 256;
            }
            rawData[i] = Byte.valueOf(String.valueOf(value));
        }
        return rawData;
    }

    public static String sha256(String text) {
        // Null and empty text both return null.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("SHA-256");
            msgDigest.update(text.getBytes("UTF-8"));
            byte[] hash = msgDigest.digest();
            StringBuffer hexString = new StringBuffer();
            for (byte i : hash) {
                // Each byte gives two uppercase hex digits, so the 32-byte digest becomes 64
                // characters.
                String sin = String.format(Locale.ROOT, "%02X", i);
                hexString.append(sin);
            }
            return hexString.toString();
        } catch (Exception e) {
            LogUtils.verbose("StringUtils", "sha256EncryptStr error:" + "Exception");
            return null;
        }
    }

}
