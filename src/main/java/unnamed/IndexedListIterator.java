package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzf;

import java.util.NoSuchElementException;

/**
 * A list iterator across a fixed number of elements that are retrieved by position.
 */
public abstract
class IndexedListIterator<E> extends ImmutableListIterator<E> {
  private final int size;
  private int position;

  /**
   * Returns the element with the specified index. This method is called by {@link #next()}
   * and {@link #previous()}.
   */
  public abstract E get(int index);

  /**
   * Constructs an iterator across a sequence of the given size with the given initial position. That
   * is, the first call to {@link #next()} will return the element at the specified position in the
   * sequence. If position equals size, then the first call to {@link #next()} will throw
   * NoSuchElementException, and the first call to {@link #previous()} will succeed.
   */
  public IndexedListIterator(int size, int position) {
    // The documentation above allows position to equal size, leaving nothing for next().
    zzf.zzb(position, size, "index");
    this.size = size;
    this.position = position;
  }

  @Override public final boolean
  hasNext() {
    return position < size;
  }

  @Override public final E
  next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Returns the current position, then advances; from position 0 this yields get(0) and leaves
    // position at 1.
    return get(position++);
  }

  @Override public final int
  nextIndex() {
    return position;
  }

  @Override public final boolean
  hasPrevious() {
    return position > 0;
  }

  @Override public final E
  previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // Steps back first, so previous() right after next() returns the same element.
    return get(--position);
  }

  @Override public final int
  previousIndex() {
    // Is -1 at the start of the sequence.
    return position - 1;
  }
}
