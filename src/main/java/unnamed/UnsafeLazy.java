/*
 * Computes a value on the first getValue call and caches it in _value, with Holder.INSTANCE
 * marking "not computed yet". Nothing synchronizes that first call, so use it from one thread.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class UnsafeLazy<T> implements Lazy<T>, Serializable {
    private ResultProducer<? extends T> initializer;
    private Object _value;

    public UnsafeLazy(ResultProducer<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        _value = Holder.INSTANCE;
    }

    /**
     * Serialization stores a kotlin.InitializedLazyImpl holding the value; this forces
     * initialization first and keeps the initializer out of the stream.
     */
    private final Object writeReplace() {
        return new kotlin.InitializedLazyImpl<>(getValue());
    }

    public boolean isInitialized() {
        return _value != Holder.INSTANCE;
    }

    @Override
    public T getValue() {
        if (_value == Holder.INSTANCE) {
            final ResultProducer<? extends T> initializer = this.initializer;
            Intrinsics.checkNotNull(initializer);

            _value = initializer.invoke();
            // Clearing the initializer releases whatever it captured; the marker check above
            // ensures it is never needed again.
            this.initializer = null;
        }

        return (T) _value;
    }

    @Override
    public String toString() {
        // Shows the placeholder text instead of triggering initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
