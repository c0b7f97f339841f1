package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.UnmodifiableIterator;

import java.util.ListIterator;

/**
 * A {@code ListIterator} whose contents will never be modified. {@code set} and {@code add}
 * throw {@link UnsupportedOperationException}.
 */
public abstract class ImmutableListIterator<E> extends UnmodifiableIterator<E>
    implements ListIterator<E> {
  /** Always throws {@link UnsupportedOperationException}. */
  @Override
  @Deprecated
  public final void set(E e) {
    // This is final so that subclasses cannot make the iterator mutable.
    throw new UnsupportedOperationException();
  }

  /** Always throws {@link UnsupportedOperationException}. */
  @Override
  @Deprecated
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }
}
