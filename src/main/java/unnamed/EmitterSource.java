/*
 * Single-method source that is handed a CancellableEmitter of T and may throw any checked
 * exception.
 */
package unnamed;

public interface EmitterSource<T> {

    void subscribe(CancellableEmitter<T> emitter) throws Exception;
}
