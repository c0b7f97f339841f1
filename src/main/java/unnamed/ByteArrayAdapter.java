package unnamed;

import com.google.android.gms.internal.clearcut.OooOOO0;

/**
 * Presents the wrapped source as a ByteSequence. Each call reads through to it, so bounds checks
 * are the source's.
 */
public final class ByteArrayAdapter
    implements ByteSequence {
  public final OooOOO0 source;

  public ByteArrayAdapter(OooOOO0 byteString) {
    this.source = byteString;
  }

  @Override
  public final byte byteAt(int index) {
    return this.source.OooOO0O(index);
  }

  @Override
  public final int size() {
    return this.source.size();
  }
}
