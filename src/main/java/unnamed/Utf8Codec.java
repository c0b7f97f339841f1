/*
 * UTF-8 helpers. Validation and encoding go to one processor chosen at class load. encodedLength
 * counts bytes without encoding anything. The status methods pack the bytes of an incomplete
 * trailing sequence into one int state, or return -1 when the bytes fail their range checks.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8Codec {
    /**
     * The unsafe-access processor is picked only when both static checks pass; otherwise the safe
     * one is used.
     */
    public static final Utf8Processor impl = (com.google.android.gms.internal.clearcut.o0000O0.OooOo()
            && com.google.android.gms.internal.clearcut.o0000O0.OooOoO0()) ? new UnsafeUtf8Processor() : new SafeUtf8Processor();

    public static boolean isWellFormed(byte[] bArr, int i, int i2) {
        return impl.isValidUtf8(bArr, i, i2);
    }

    // Number of bytes the sequence takes when encoded as UTF-8.
    public static int encodedLength(CharSequence charSequence) {
        int i;
        int length = charSequence.length();
        int i2 = 0;
        while (i2 < length && charSequence.charAt(i2) < 128) {
            i2++;
        }
        // i3 starts at one byte per char, and the loops below add the extra bytes; the ASCII
        // prefix just skipped needs none.
        int i3 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char charAt = charSequence.charAt(i2);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c > 127, so chars 128 to 2047 add one byte;
                // for example, 'é' (233) counts as 2 bytes.
                i3 += (127 - charAt) >>> 31;
                i2++;
            } else {
                int length2 = charSequence.length();
                int i4 = 0;
                // After the first char of 2048 or more, the rest of the sequence is summed into
                // i4. Such chars add 2 (3 bytes in all). A valid surrogate pair adds 2 and skips
                // its low half, giving 4 bytes for the two chars.
                while (true) {
                    if (i2 < length2) {
                        char charAt2 = charSequence.charAt(i2);
                        if (charAt2 < 2048) {
                            i4 += (127 - charAt2) >>> 31;
                        } else {
                            i4 += 2;
                            if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                                if (Character.codePointAt(charSequence, i2) >= 65536) {
                                    i2++;
                                } else {
                                    // A lone or reversed surrogate cannot be encoded, so it throws
                                    // with its index and the length.
                                    throw new InvalidSurrogateException(i2, length2);
                                }
                            }
                        }
                        i2++;
                    } else {
                        i3 += i4;
                        break;
                    }
                }
            }
        }
        // Overflow wraps i3 below length; the message adds 2^32 to show the true count.
        if (i3 >= length) {
            return i3;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i3 + 4294967296L));
    }

    public static int encodeUtf8(CharSequence charSequence, byte[] bArr, int i, int i2) {
        return impl.encodeUtf8(charSequence, bArr, i, i2);
    }

    public static void encodeUtf8(CharSequence charSequence, ByteBuffer byteBuffer) {
        Utf8Processor processor = impl;
        if (byteBuffer.hasArray()) {
            // For array-backed buffers, encoding writes into the backing array at arrayOffset plus
            // position. The returned array index minus arrayOffset becomes the new position.
            int arrayOffset = byteBuffer.arrayOffset();
            ((Buffer) byteBuffer).position(encodeUtf8(charSequence, byteBuffer.array(), arrayOffset + byteBuffer.position(), byteBuffer.remaining()) - arrayOffset);
        } else if (byteBuffer.isDirect()) {
            processor.encodeUtf8Direct(charSequence, byteBuffer);
        } else {
            Utf8Processor.encodeUtf8Default(charSequence, byteBuffer);
        }
    }

    public static int oneByteStatus(int i) {
        // Bytes are signed: the byte itself is the state unless it is above -12, which gives -1.
        return i > -12 ? -1 : i;
    }

    public static int oneByteStatusChecked(int i) {
        return oneByteStatus(i);
    }

    public static int twoByteStatus(int i, int i2) {
        // -65 is the largest signed value a UTF-8 continuation byte can have, so a larger second
        // byte gives -1. Otherwise the second byte is packed into bits 8 to 15 above the first.
        if (i > -12 || i2 > -65) {
            return -1;
        }
        return i ^ (i2 << 8);
    }

    public static int threeByteStatus(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i2 << 8) ^ i ^ (i3 << 16);
    }

    public static int threeByteStatusChecked(int i, int i2, int i3) {
        return threeByteStatus(i, i2, i3);
    }

    public static boolean isWellFormed(byte[] bArr) {
        return impl.isValidUtf8(bArr, 0, bArr.length);
    }

    /**
     * bArr[i - 1] is the lead byte, and i2 - i counts the bytes after it, from 0 to 2; for
     * example, i=5 and i2=6 packs bytes 4 and 5. Any other count raises AssertionError.
     */
    public static int partialStateAt(byte[] bArr, int i, int i2) {
        int i3 = bArr[i - 1];
        int i4 = i2 - i;
        if (i4 == 0) {
            return oneByteStatus(i3);
        }
        if (i4 == 1) {
            return twoByteStatus(i3, bArr[i]);
        }
        if (i4 == 2) {
            return threeByteStatus(i3, bArr[i], bArr[i + 1]);
        }
        throw new AssertionError();
    }

    public static int partialStateAtChecked(byte[] bArr, int i, int i2) {
        return partialStateAt(bArr, i, i2);
    }

    public static int twoByteStatusChecked(int i, int i2) {
        return twoByteStatus(i, i2);
    }
}
