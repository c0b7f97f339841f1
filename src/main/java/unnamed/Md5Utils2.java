package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.text.StringsKt;

public final class Md5Utils2 {

    public static final String md5(String text) {
        try {
            // A null text throws from getBytes. Any failure is rethrown unchecked.
            BigInteger bigInteger = new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(CharsetHolder.DEFAULT)));
            // BigInteger drops leading zero nibbles, so a digest whose first byte is 0x0a prints
            // 31 hex chars; padding restores 32.
            return StringsKt.padStart(bigInteger.toString(16), 32, '0');
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
