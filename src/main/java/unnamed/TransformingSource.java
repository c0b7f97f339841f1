/*
 * RxJava Observable of R that also observes T items. asHandle returns this object when its exact
 * class is SerializedSource, and otherwise wraps it in a new SerializedSource.
 */
package unnamed;
import rx.Observable;
import rx.Observer;

public abstract class TransformingSource<T,R> extends Observable<R> implements Observer<T> {
    public TransformingSource(Observable.OnSubscribe<R> onSubscribe) {
        super(onSubscribe);
    }

    public final SerializedSource<T, R> asHandle(){
        return this.getClass()==SerializedSource.class?(SerializedSource)this:new SerializedSource<>(this);
    }
}
