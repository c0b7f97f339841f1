/*
 * Returns the array it is given, uncopied, so later changes to that array show in the payload; one
 * shared INSTANCE serves every caller.
 */
package unnamed;

import com.google.android.datatransport.Transformer;

/**
 * Hands a payload that is already encoded to bytes on as it is.
 */
public final class PayloadTransformer implements Transformer<byte[], byte[]> {
    public static final PayloadTransformer INSTANCE = new PayloadTransformer();

    @Override
    public byte[] apply(byte[] bytes) {
        return bytes;
    }
}
