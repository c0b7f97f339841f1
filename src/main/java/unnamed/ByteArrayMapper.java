/*
 * Shared transformer that casts its input to a byte array and returns it.
 */
package unnamed;

import com.google.android.datatransport.Transformer;

public final class ByteArrayMapper implements Transformer {
    public static final Transformer INSTANCE = new ByteArrayMapper();

    @Override
    public final Object apply(Object value) {
        // An input that is not a byte array throws ClassCastException here.
        return (byte[]) value;
    }
}
