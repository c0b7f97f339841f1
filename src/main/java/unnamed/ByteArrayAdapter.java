/*
 * Adapts the given zzbb to the ByteSequence interface: byteAt forwards each index to its zzj, and
 * size forwards to its size.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

public final class ByteArrayAdapter
    implements ByteSequence {
  public final zzbb source;

  public ByteArrayAdapter(zzbb byteString) {
    this.source = byteString;
  }

  @Override
  public final byte byteAt(int index) {
    return this.source.zzj(index);
  }

  @Override
  public final int size() {
    return this.source.size();
  }
}
