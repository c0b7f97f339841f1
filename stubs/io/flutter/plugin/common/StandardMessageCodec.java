package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter embedding's StandardMessageCodec (not served). Subclasses extend
 * readValueOfType/writeValue as the app's Pigeon codecs do; values are written with Java
 * serialisation after a type byte, since no Dart peer reads them in this build.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
    private static final byte JAVA_OBJECT = 0;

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
        message.rewind();
        return readValue(message);
    }

    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        stream.write(JAVA_OBJECT);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value instanceof Serializable ? value : String.valueOf(value));
            out.close();
            byte[] data = bytes.toByteArray();
            writeSize(stream, data.length);
            stream.write(data, 0, data.length);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("Unsupported value: " + value, e);
        }
    }

    protected final Object readValue(ByteBuffer buffer) {
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if (type != JAVA_OBJECT) {
            throw new IllegalArgumentException("Message corrupted");
        }
        byte[] data = new byte[buffer.getInt()];
        buffer.get(data);
        try {
            return new ObjectInputStream(new java.io.ByteArrayInputStream(data)).readObject();
        } catch (Exception e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }

    private static void writeSize(ByteArrayOutputStream stream, int size) {
        stream.write(size >>> 24);
        stream.write(size >>> 16);
        stream.write(size >>> 8);
        stream.write(size);
    }
}
