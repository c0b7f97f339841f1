/*
 * Multimap that stores each key's values in a new `ArrayList` with initial capacity 3, so it keeps
 * duplicate values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayMultimap<K, V> extends AbstractMapBasedMultimap<K, V> {

  public ArrayMultimap() {
    super(new com.google.android.gms.internal.mlkit_vision_barcode.oo0o0Oo<>(12));
  }

  public static <K, V> ArrayMultimap<K, V> create() {
    return new ArrayMultimap<>();
  }

  @Override
  public final Collection<V> createCollection() {
    return new ArrayList<>(3);
  }
}
