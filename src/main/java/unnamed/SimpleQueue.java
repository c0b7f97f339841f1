package unnamed;

/**
 * Simplified queue interface whose poll may throw checked exceptions.
 *
 * @param <T> the contained value type
 */
public interface SimpleQueue<T> {

	/**
	 * Offer a value.
	 * @param value the value
	 * @return true, if the value was accepted
	 */
	boolean offer(T value);

	/**
	 * Get the next value if available
	 *
	 * @return the value
	 * @throws Exception on error
	 */
	T poll() throws Exception;

	/**
	 * Returns true if this Queue is empty.
	 *
	 * @return true if empty
	 */
	boolean isEmpty();

	/**
	 * Removes all available elements of this Queue.
	 */
	void clear();

}
