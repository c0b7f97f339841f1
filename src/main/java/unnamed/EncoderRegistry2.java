/*
 * Collects per-class object encoders and turns them into a ProtobufEncoder in build, which passes
 * copies of both encoder maps so later registrations do not change an encoder already built.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ObjectEncoder;

public final class EncoderRegistry2 implements Encodable {
    public static final ObjectEncoder<Object> DEFAULT_ENCODER = ThrowingEncoder.INSTANCE;
    public static final int DEFAULT_ID = 0;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap();
    public final Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap();

    public EncoderRegistry2() {
        this.fallbackEncoder = DEFAULT_ENCODER;
    }

    public final ProtobufEncoder build() {
        return new ProtobufEncoder(new HashMap(this.encoders), new HashMap(this.valueEncoders), this.fallbackEncoder);
    }

    @Override
    @NonNull
    public final Encodable registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder objectEncoder2) {
        this.encoders.put(cls, objectEncoder2);
        this.valueEncoders.remove(cls);
        return this;
    }
}
