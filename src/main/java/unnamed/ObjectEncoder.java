/*
 * Shared encoder that casts the value to String and the sink to DataWriter2, then writes the
 * string; other types throw ClassCastException.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.ValueEncoder;

public final class ObjectEncoder implements ValueEncoder {
    public static final ObjectEncoder INSTANCE = new ObjectEncoder();

    public static ValueEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        JsonEncoderBuilder.encodeString((String) obj, (DataWriter2) obj2);
    }
}
