package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * An emitter that can have a Disposable attached and reports whether downstream cancelled.
 */
public interface CancellableEmitter<T> extends Observer3<T> {

    void setDisposable(Disposable d);

    /**
     * Returns true if downstream cancelled the sequence.
     * @return true if the downstream cancelled the sequence
     */
    boolean isCancelled();
}
