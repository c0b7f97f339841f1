/*
 * Turns a raw byte array into a typed value, or fails with IOException.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;

public interface ByteArrayParser<T> {
    public T parse(byte[] data) throws IOException;
}
