package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.EncodingException;

/**
 * Builds configured {@link Serializer} capable of encoding objects and values using given
 * {@link ObjectEncoder2} and {@link ValueEncoder}.
 *
 * @see EncoderConfigurator
 */
public final class JsonEncoderBuilder implements Encodable<JsonEncoderBuilder> {

    /**
     * Fallback used when no encoder matches a type; it always throws, naming the type that failed.
     */
    public static final ObjectEncoder2<Object> DEFAULT_ENCODER = JsonEncoderBuilder::failNoEncoder;
    public static final ValueEncoder<String> STRING_ENCODER = JsonEncoderBuilder::encodeString;
    public static final ValueEncoder<Boolean> BOOLEAN_ENCODER = JsonEncoderBuilder::encodeBoolean;
    public static final IsoDateEncoder DATE_ENCODER = new IsoDateEncoder();

    /**
     * A class is kept in at most one of these two maps; each register method removes it from the
     * other.
     */
    public final Map<Class<?>, ObjectEncoder2<?>> objectEncoders = new HashMap<Class<?>, ObjectEncoder2<?>>();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<Class<?>, ValueEncoder<?>>();
    public ObjectEncoder2<Object> fallbackEncoder = DEFAULT_ENCODER;
    public boolean encodeNulls = false;

    /**
     * String, Boolean and Date are encoded as single values from the start; registering an object
     * encoder for one of these classes replaces it.
     */
    public JsonEncoderBuilder() {
        this.registerValueEncoder(String.class, STRING_ENCODER);
        this.registerValueEncoder(Boolean.class, BOOLEAN_ENCODER);
        this.registerValueEncoder(Date.class, DATE_ENCODER);
    }

    /**
     * Reports the canonical class name, which is null for anonymous and local classes.
     */
    public static void failNoEncoder(Object obj, ObjectEncoderContext encoder) throws IOException {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }

    public static void encodeString(String object, DataWriter2 encoder) throws IOException {
        encoder.add(object);
    }

    public static void encodeBoolean(Boolean object, DataWriter2 encoder) throws IOException {
        encoder.add(object);
    }

    /**
     * The maps are passed by reference, so registrations made after this call are still seen by
     * the returned serializer.
     */
    @NonNull
    public Serializer createEncoder() {
        return new Serializer() {
            @Override
            public void write(@NonNull Object object, @NonNull Writer out) throws IOException {
                // A fresh context is built for each write, so no encoding state carries over
                // between calls.
                JsonEncoderContext encoder = new JsonEncoderContext(
                        out, objectEncoders,
                        valueEncoders,
                        fallbackEncoder, encodeNulls);
                encoder.encode(object, false);
                // Close runs only if encoding succeeds; an exception thrown before it skips the
                // close.
                encoder.close();
            }

            @Override
            public String serialize(@NonNull Object object) {
                StringWriter out = new StringWriter();
                // An IOException is swallowed, so on failure the caller gets whatever was written
                // before the error, possibly an empty string.
                try {
                    write(object, out);
                } catch (IOException ignored) {
                }
                return out.toString();
            }
        };
    }

    /**
     * Sets this {@link JsonEncoderBuilder} to be configured by {@code EncoderConfigurator}.
     *
     * @param configurator The {@code EncoderConfigurator} that should be used.
     * @return {@code this} as per idiom.
     */
    @NonNull
    public JsonEncoderBuilder configure(@NonNull EncoderConfigurator configurator) {
        configurator.configure(this);
        return this;
    }

    /**
     * Sets whether or not {@code null} values are encoded.
     *
     * @param encodeNulls A flag to determine whether or not to encode {@code null} values.
     * @return {@code this} as per idiom.
     */
    @NonNull
    public JsonEncoderBuilder setEncodeNulls(boolean encodeNulls) {
        this.encodeNulls = encodeNulls;
        return this;
    }

    /**
     * Registers {@code objectEncoder} to be used for encoding objects of {@code clazz}.
     *
     * @param clazz         The class of objects which should be encoded by {@code objectEncoder}.
     * @param objectEncoder The encoder to use for objects of the right type.
     * @param <T>           The type of objects which {@code objectEncoder} accepts.
     * @return {@code this} for fluency.
     */
    @Override
    @NonNull
    public <T> JsonEncoderBuilder registerObjectEncoder(@NonNull Class<T> clazz,
                                                        @NonNull ObjectEncoder2<? super T> objectEncoder) {

        // Registering for the same class again replaces the earlier encoder.
        objectEncoders.put(clazz, objectEncoder);
        // Remove any prior explicit registration of an encoder for this type.
        valueEncoders.remove(clazz);
        return this;
    }


    /**
     * Registers {@code ValueEncoder} to be used for encoding any (single) value of
     * {@code clazz}.
     *
     * @param clazz        The class of objects which should be encoded by {@code ValueEncoder}.
     * @param valueEncoder The encoder to use for objects of the right type.
     * @param <T>          The type of objects which this object accepts.
     * @return {@code this} for fluency.
     */
    @NonNull
    public <T> JsonEncoderBuilder registerValueEncoder(@NonNull Class<T> clazz,
                                                       @NonNull ValueEncoder<? super T> valueEncoder) {
        valueEncoders.put(clazz, valueEncoder);
        // Remove any prior explicit registration of an object encoder for this type.
        objectEncoders.remove(clazz);
        return this;
    }

    /**
     * Implementation of {@link ValueEncoder} that encodes dates in ISO 8601 format.
     */
    public static final class IsoDateEncoder implements ValueEncoder<Date> {

        /**
         * Shared static instance; SimpleDateFormat keeps mutable state while formatting.
         */
        public static final DateFormat ISO_FORMAT;

        static {
            // The time zone is set to UTC below, which matches the literal 'Z' suffix; an example
            // output is 2020-01-02T03:04:05.006Z.
            ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(@NonNull Date dateTime, @NonNull DataWriter2 out) throws IOException {
            out.add(ISO_FORMAT.format(dateTime));
        }

        public IsoDateEncoder() {
        }
    }

}
