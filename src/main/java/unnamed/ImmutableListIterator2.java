/*
 * Rejects ListIterator's add and set: both are final and always throw
 * UnsupportedOperationException, so no subclass can enable them.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ImmutableListIterator2<E> extends com.google.android.gms.internal.mlkit_vision_barcode.zzcw<E>
    implements ListIterator<E> {
  @Override
  @Deprecated
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
