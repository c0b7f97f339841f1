package unnamed;

import com.google.android.datatransport.Transformer;

/**
 * Casts the payload to a byte array.
 */
public final class ByteArrayCast implements Transformer {

    public static final Transformer instance = new ByteArrayCast();

    @Override
    public final Object apply(Object payload) {
        return (byte[]) payload;
    }
}
