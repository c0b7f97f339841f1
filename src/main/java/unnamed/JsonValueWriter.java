/*
 * Streams Java objects into JSON through Android's JsonWriter, choosing each value's form by its
 * runtime type. The put methods write a field name and then hand the value to writeValue. For
 * registered or fallback object encoders, writeValue passes this context back to the encoder,
 * which calls put methods for the nested fields. Scalar and named writers first close any pending
 * nested context. flush closes that context too, before pushing buffered output out.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ObjectEncoder;

/** Supports writing a streamwise JSON tree from Java Objects. */
public final class JsonValueWriter implements ObjectEncoderContext, DataWriter2 {

    /**
     * Writes the actual JSON text; every method below and every encoder handed this context writes
     * through it.
     */
    public final JsonWriter jsonWriter;
    /**
     * Looked up by the exact runtime class of a value, so a subclass without its own entry is not
     * matched here.
     */
    @NonNull public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    /**
     * Consulted only after objectEncoders has no entry for the class; a value encoder writes a
     * single value through this context rather than a JSON object.
     */
    @NonNull public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * Used for any value that no earlier branch of writeValue handled, such as a plain object
     * whose class is in neither map.
     */
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * Read by putObject on every call: true omits null fields entirely, false writes them as JSON
     * null.
     */
    public final boolean skipNulls;

    // Pending nested context; its object is closed before this context writes anything else.
    @Nullable public JsonValueWriter parentWriter = null;

    // Cleared once the enclosing context has moved on; any further use then fails.
    public boolean active = true;

    public JsonValueWriter(
            @NonNull Writer writer,
            @NonNull Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            @NonNull Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder,
            boolean skipNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @NonNull
    @Override
    public JsonValueWriter putLong(@NonNull String name, long value) throws IOException {
        // Any nested child object must be closed before naming a field, otherwise the name would
        // land inside the child.
        closePendingChild();
        jsonWriter.name(name);
        return writeLong(value);
    }

    @NonNull
    @Override
    public ObjectEncoderContext putValue(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException {
        // Only the descriptor's name is used, so null handling follows skipNulls exactly as in
        // putObject.
        return putObject(field.getName(), value);
    }

    @NonNull
    public JsonValueWriter writeObject(ObjectEncoder<Object> encoder, Object obj, boolean inline) throws IOException {
        // Inline encoding omits the braces, so the encoder's fields join the object already open
        // in this context; otherwise the value becomes its own nested object.
        if (!inline) {
            jsonWriter.beginObject();
        }
        encoder.encode(obj, this);
        if (!inline) {
            jsonWriter.endObject();
        }
        return this;
    }

    public final JsonValueWriter writeNamedValueKeepNull(@NonNull String name, @Nullable Object value) throws IOException, ConfigurationException {
        closePendingChild();
        jsonWriter.name(name);
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        } else {
            return writeValue(value, false);
        }
    }

    /**
     * Closes a chain of nested contexts from the innermost out: each level first closes its own
     * child, marks it inactive and detaches it, then emits endObject. With this context holding B
     * and B holding C, C's object closes first, then B's, and neither B nor C can be used
     * afterwards.
     */
    public final void closePendingChild() throws IOException {
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
        if (parentWriter != null) {
            parentWriter.closePendingChild();
            parentWriter.active = false;
            parentWriter = null;
            jsonWriter.endObject();
        }
    }

    @NonNull
    public JsonValueWriter writeLong(long value) throws IOException {
        closePendingChild();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Lists the types writeValue turns into a scalar, an array or null rather than into fields, so
     * they cannot be merged into an enclosing object.
     */
    public final boolean cannotInline(Object obj) {
        return obj == null
                || obj.getClass().isArray()
                || obj instanceof Collection
                || obj instanceof Date
                || obj instanceof Enum
                || obj instanceof Number;
    }

    @NonNull
    public JsonValueWriter writeValue(@Nullable Object obj, boolean inline) throws IOException {
        // Checked before any output, so an inline request for, say, an Integer fails without
        // writing a partial value.
        if (inline && cannotInline(obj)) {
            throw new ConfigurationException(String.format("%s cannot be encoded inline", obj == null ? null : obj.getClass()));
        }

        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }

        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }

        // byte[] is checked first among arrays so it becomes one Base64 string instead of a JSON
        // array of numbers.
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                return writeBytes((byte[]) obj);
            }

            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int item : (int[]) obj) {
                    jsonWriter.value(item);
                }
            } else if (obj instanceof long[]) {
                for (long item : (long[]) obj) {
                    // Unlike the other primitive loops, long elements go through writeLong, which
                    // also closes a pending child before each element.
                    writeLong(item);
                }
            } else if (obj instanceof double[]) {
                for (double item : (double[]) obj) {
                    jsonWriter.value(item);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean item : (boolean[]) obj) {
                    jsonWriter.value(item);
                }
            } else if (obj instanceof Number[]) {
                // Boxed numbers recurse through writeValue, so a null element is written as JSON
                // null.
                for (Number item : (Number[]) obj) {
                    writeValue(item, false);
                }
            } else {
                for (Object item : (Object[]) obj) {
                    writeValue(item, false);
                }
            }
            jsonWriter.endArray();

            return this;
        }

        if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object each : (Collection<?>) obj) {
                writeValue(each, false);
            }
            jsonWriter.endArray();
            return this;
        }

        // Maps become JSON objects whose entries go through putObject, so skipNulls also drops
        // entries with null values.
        if (obj instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    // The cast is what enforces String keys: a key of another type throws
                    // ClassCastException, which is rethrown as a ConfigurationException naming the
                    // key and its class.
                    putObject((String) key, entry.getValue());
                } catch (ClassCastException ex) {
                    throw new ConfigurationException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            ex);
                }
            }
            jsonWriter.endObject();
            return this;
        }

        // Registered object encoders take precedence over value encoders and over the Enum branch
        // for the same class.
        ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            return writeObject(objectEncoder, obj, inline);
        }

        ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }

        // Enums with no registered encoder are written by constant name, so a constant RED becomes
        // the JSON string RED.
        if (obj instanceof Enum<?>) {
            writeString(((Enum<?>) obj).name());
            return this;
        }

        return writeObject(fallbackEncoder, obj, inline);
    }

    // Do not allow putting null in the tree.
    public final JsonValueWriter writeNamedValueSkipNull(@NonNull String name, @Nullable Object value) throws IOException, ConfigurationException {
        // Returning before closePendingChild means a skipped null writes no field name and leaves
        // any pending child open.
        if (value == null) {
            return this;
        } else {
            closePendingChild();
            jsonWriter.name(name);
            return writeValue(value, false);
        }
    }

    @NonNull
    @Override
    public JsonValueWriter writeString(@Nullable String string) throws IOException {
        closePendingChild();
        jsonWriter.value(string);
        return this;
    }

    @NonNull
    @Override
    public JsonValueWriter putObject(@NonNull String field, @Nullable Object obj) throws IOException {
        if (skipNulls) {
            return writeNamedValueSkipNull(field, obj);
        } else {
            return writeNamedValueKeepNull(field, obj);
        }
    }

    @NonNull
    @Override
    public JsonValueWriter writeBoolean(boolean value) throws IOException {
        closePendingChild();
        jsonWriter.value(value);
        return this;
    }

    @NonNull
    public JsonValueWriter writeBytes(@Nullable byte[] bytes) throws IOException {
        closePendingChild();
        if (bytes == null) {
            jsonWriter.nullValue();
        } else {
            // NO_WRAP keeps the Base64 text on one line, so the JSON string contains no newline
            // characters.
            jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        return this;
    }

    /**
     * Call when done writing: it closes any pending nested object before flushing the JsonWriter
     * to the underlying Writer.
     */
    public void flush() throws IOException {
        closePendingChild();
        jsonWriter.flush();
    }
}
