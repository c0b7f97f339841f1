/*
 * Abstract destination that takes a slice of a byte array, given by offset and length.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;

public abstract class ByteSink {

  public abstract void writeBytes(byte[] bytes, int offset, int length) throws IOException;
}
