/*
 * Iterates over the bytes of a zzbb, from index 0 up to the size taken at construction. next boxes
 * each byte, while nextByte returns it unboxed. Reading past the end surfaces as
 * NoSuchElementException.
 */
package com.google.android.gms.internal.clearcut;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator {

  public ByteIterator(zzbb byteString) {
    bytes = byteString;
    position = 0;
    limit = byteString.size();
  }

  public final zzbb bytes;
  public int position;
  public final int limit;

  public final byte nextByte() {
    try {
      // position advances before zzj runs, so it still moves forward even when zzj throws.
      return bytes.zzj(position++);
    } catch (IndexOutOfBoundsException e) {
      throw new NoSuchElementException(e.getMessage());
    }
  }

  @Override
  public final boolean hasNext() {
    return position < limit;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object next() {
    return Byte.valueOf(nextByte());
  }
}
