/*
 * Static helpers: closeQuietly overloads close a stream or any Closeable, skipping null and
 * swallowing IOException, and genMD5Hash returns the MD5 hex digest of a string.
 */
package com.youzan.mobile.tools;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {
    public static void closeQuietly(InputStream avatarRespStream) {
        if (null == avatarRespStream) {
            return;
        }

        try {
            avatarRespStream.close();
        } catch (IOException e) {
            // ignored
        }
    }

    /**
     * Hashes message.getBytes(), which uses the platform default charset, and returns the 16-byte
     * digest as 32 lowercase hex characters; it returns null only when the MD5 algorithm is
     * unavailable, and a null message throws.
     */
    public static String genMD5Hash(final String message) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(message.getBytes());
            final byte[] resultByte = messageDigest.digest();
            final StringBuffer result = new StringBuffer();
            for (byte aResultByte : resultByte) {
                // Adding 0x100 before formatting forces three hex digits, so substring(1) keeps a
                // zero-padded pair; byte 0x0a gives "10a" and then "0a".
                result.append(Integer.toString((aResultByte & 0xff) + 0x100, 16).substring(1));
            }
            System.out.println("Digest(in hex format):: " + result.toString());

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < resultByte.length; i++) {
                String hex = Integer.toHexString(resultByte[i] & 0xFF);
                // Pads single-digit values, so 0x0a becomes "0a", which matches the first loop's
                // output.
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }

            return builder.toString();
        } catch (final NoSuchAlgorithmException e) {
            return null;
        }
    }


    public static void closeQuietly(OutputStream outStream) {
        if (null == outStream) {
            return;
        }

        try {
            outStream.close();
        } catch (IOException e) {
            // ignored
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (null == closeable) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            // ignored
        }
    }

}
