/*
 * Implementers keep the producer until the user retries; the wildcard lets it produce any result
 * type.
 */
package unnamed;

/**
 * A view that offers a retry after a failed load; it runs the producer given to setRetry.
 */
public interface RetryLoadable {
    void setRetry(ResultProducer<?> retry);
}
