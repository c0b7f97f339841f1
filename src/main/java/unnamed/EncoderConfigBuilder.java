package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * This class can be used to register different serializers that will be used to transform an object
 * into an encodable structure. After configuring client can use {@link DataEncoder2} to encode objects.
 *
 * @see DataEncoder2
 */
public final class EncoderConfigBuilder implements Encodable {

  public static final int DEFAULT_FLAGS = 0;

  public static final ObjectEncoder<Object> DEFAULT_SERIALIZER = MissingEncoder.INSTANCE;

  /**
   * Each class has at most one serializer across both maps.
   */
  public final Map<Class<?>, ObjectEncoder<?>> objectSerializers = new HashMap<>();
  public final Map<Class<?>, ValueEncoder<?>> valueSerializers = new HashMap<>();
  public final ObjectEncoder<Object> fallbackSerializer = DEFAULT_SERIALIZER;

  public EncoderConfigBuilder() {}

  /** Creates an {@link DataEncoder2} instance from the current configuration. */
  public final DataEncoder2 build() {
    // The maps are copied, so registrations made after build do not affect this encoder.
    return new DataEncoder2(
        new HashMap<>(objectSerializers), new HashMap<>(valueSerializers), fallbackSerializer);
  }

  /** {@inheritDoc} */
  @NonNull
  @Override
  public final <T> Encodable registerSerializer(
      @NonNull Class<T> clazz, @NonNull ObjectEncoder<? super T> objectEncoder) {
    objectSerializers.put(clazz, objectEncoder);
    // A class cannot keep both kinds at once, so an object serializer replaces any value
    // serializer for it, and the last registration wins.
    valueSerializers.remove(clazz);
    return this;
  }

}
