package unnamed;

import java.util.Iterator;

/**
 * Defines how to iterate over elements of a set (or "element iterable").
 */
public interface ElementIterable<T>
{
  /**
   * Returns a fresh iterator over the elements each time it is called.
   */
  Iterator<T> iterator();
}
