/*
 * Shared Transformer that returns its input cast to byte[]; any other input type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.Transformer;

public final class ByteArrayCast2 implements Transformer {
    public static final Transformer INSTANCE = new ByteArrayCast2();

    @Override
    public final Object apply(Object type) {
        return (byte[]) type;
    }
}
