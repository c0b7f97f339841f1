package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Stand-in for the Flutter embedding's MessageCodec (not served): the members the app calls. */
public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
