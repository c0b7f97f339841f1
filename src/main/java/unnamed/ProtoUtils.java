/*
 * Hash, UTF-8, null-check and message-merge helpers. hashBoolean and hashLong match
 * Boolean.hashCode and Long.hashCode, and hashBytes builds on updateHash.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.OooOo00;
import com.google.android.gms.internal.clearcut.zzdo;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class ProtoUtils {
    public static final byte[] EMPTY_BYTES;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        OooOo00.OooO0O0(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }

    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    /**
     * Seeds the hash with the array length and never returns zero: an empty array gives 0, which
     * becomes 1. For {1, 2} the steps are 2, then 31*2+1=63, then 31*63+2=1955.
     */
    public static int hashBytes(byte[] bytes) {
        int length = bytes.length;
        int updateHash = updateHash(length, bytes, 0, length);
        if (updateHash == 0) {
            return 1;
        }
        return updateHash;
    }

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static boolean isEmptyValue(zzdo message) {
        return false;
    }

    public static boolean isUtf8(byte[] bytes) {
        return Utf8Codec.isWellFormed(bytes);
    }

    public static Object mergeMessages(Object message, Object other) {
        // Casts both arguments to zzdo, so any other type throws ClassCastException, then chains
        // zzbc, zza with the second message and zzbi.
        return (((zzdo) message).zzbc().zza((zzdo) other)).zzbi();
    }

    public static <T> T requireNonNullValue(T value) {
        return (T) Objects.requireNonNull(value);
    }

    public static <T> T requireNonNullWithMessage(T value, String message) {
        return (T) Objects.requireNonNull(value, message);
    }

    /**
     * Malformed byte sequences become replacement characters instead of throwing; isUtf8 can check
     * the bytes first.
     */
    public static String toUtf8String(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    /**
     * Bytes are signed, so 0x80 adds -128, and the sum wraps on int overflow; offset plus length
     * must stay inside the array.
     */
    public static int updateHash(int hash, byte[] bytes, int offset, int length) {
        for (int index = offset; index < offset + length; index++) {
            hash = (31 * hash) + bytes[index];
        }
        return hash;
    }
}
