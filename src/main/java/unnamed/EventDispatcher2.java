package unnamed;

/**
 * Receives the outcome of an {@link Emitter} for a {@link CacheKey}.
 */
public interface EventDispatcher2 {

    /**
     * Dispatch the emitter's result.
     *
     * @param emitter   the Emitter to dispatch
     * @param key       the CacheKey of the emitter
     * @param consumers the result to dispatch
     */
    void dispatch(final Emitter<?> emitter,
                  final CacheKey key,
                  final Subscriber2<?> consumers);

    /**
     * Reject the emitter.
     *
     * @param emitter the emitter to reject
     * @param key          the CacheKey of the emitter
     */
    void reject(final Emitter<?> emitter, final CacheKey key);
}
