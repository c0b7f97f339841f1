/*
 * Changes only the declaration of poll; every other member is SimpleQueue's as it stands.
 */
package unnamed;

/**
 * A SimpleQueue whose poll throws no checked exception.
 *
 * @param <T> the contained value type
 */
public interface PlainQueue<T> extends SimpleQueue<T> {

	@Override
	T poll();
}
