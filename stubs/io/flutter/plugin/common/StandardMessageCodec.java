package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter embedding's StandardMessageCodec (not served). Subclasses extend
 * readValueOfType/writeValue as the app's Pigeon codecs do: lists and maps are written element by
 * element through writeValue, so a subclass's own types may sit inside them; strings and numbers
 * have a type byte each, and any other value goes with Java serialisation, since no Dart peer
 * reads them in this build.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
    /**
     * These type numbers and the fixed four-byte big-endian sizes are not Flutter's wire format,
     * which numbers types otherwise and writes in native byte order with compact sizes and
     * alignment padding, so bytes from one don't decode in the other.
     */
    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte LONG = 3;
    private static final byte DOUBLE = 4;
    private static final byte STRING = 5;
    private static final byte LIST = 6;
    private static final byte MAP = 7;
    private static final byte JAVA_OBJECT = 8;
    private static final byte INT = 9;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.toByteArray());
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Decoding restarts at the buffer's start, while Flutter's reads from the current position
        // and rejects bytes left after the value.
        message.rewind();
        return readValue(message);
    }

    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            stream.write(NULL);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            stream.write(INT);
            writeSize(stream, (Integer) value);
        } else if (value instanceof Long) {
            stream.write(LONG);
            writeBytes(stream, ByteBuffer.allocate(8).putLong((Long) value).array());
        } else if (value instanceof Double || value instanceof Float) {
            stream.write(DOUBLE);
            writeBytes(stream, ByteBuffer.allocate(8).putDouble(((Number) value).doubleValue()).array());
        } else if (value instanceof String) {
            stream.write(STRING);
            writeBytes(stream, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(LIST);
            writeSize(stream, list.size());
            for (Object item : list) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            stream.write(MAP);
            writeSize(stream, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            // Other values, Short and Byte among them, are Java-serialised here, a
            // non-Serializable one as its string, while Flutter's writes Short and Byte as ints
            // and throws IllegalArgumentException for a type it doesn't support.
            stream.write(JAVA_OBJECT);
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value instanceof Serializable ? value : String.valueOf(value));
                out.close();
                writeBytes(stream, bytes.toByteArray());
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("Unsupported value: " + value, e);
            }
        }
    }

    protected final Object readValue(ByteBuffer buffer) {
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return ByteBuffer.wrap(readBytes(buffer)).getLong();
            case DOUBLE:
                return ByteBuffer.wrap(readBytes(buffer)).getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case LIST: {
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = buffer.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(buffer);
                    map.put(key, readValue(buffer));
                }
                return map;
            }
            case JAVA_OBJECT:
                try {
                    return new ObjectInputStream(new java.io.ByteArrayInputStream(readBytes(buffer))).readObject();
                } catch (Exception e) {
                    throw new IllegalArgumentException("Message corrupted", e);
                }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] data = new byte[buffer.getInt()];
        buffer.get(data);
        return data;
    }

    private static void writeBytes(ByteArrayOutputStream stream, byte[] data) {
        writeSize(stream, data.length);
        stream.write(data, 0, data.length);
    }

    private static void writeSize(ByteArrayOutputStream stream, int size) {
        stream.write(size >>> 24);
        stream.write(size >>> 16);
        stream.write(size >>> 8);
        stream.write(size);
    }
}
