/*
 * An Observable that is also an Observer; asSafe returns itself when it is already a SafeSequence
 * and otherwise wraps itself in a new one.
 */
package unnamed;
import io.reactivex.Observer;
import io.reactivex.Observable;

public abstract class SafeWrapperBase<T> extends Observable<T> implements Observer<T> {
    public final SafeWrapperBase<T> asSafe() {
        return this instanceof SafeSequence ? this : new SafeSequence<>(this);
    }
}
