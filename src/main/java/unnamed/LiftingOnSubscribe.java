package unnamed;

import rx.Observable.OnSubscribe;
import rx.Observable.Operator;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.plugins.RxJavaHooks;

/**
 * Applies the operator to the incoming subscriber, then subscribes the resulting subscriber to the
 * parent.
 */
public final class LiftingOnSubscribe<T, R> implements OnSubscribe<R> {

  public final OnSubscribe<T> parent;
  public final Operator<? extends R, ? super T> operator;

  public LiftingOnSubscribe(OnSubscribe<T> parent, Operator<? extends R, ? super T> operator) {
    this.parent = parent;
    this.operator = operator;
  }

  @Override
  public void call(Subscriber<? super R> subscriber) {
    try {
      Subscriber<? super T> subscriber2 = RxJavaHooks.onObservableLift(operator).call(subscriber);
      try {
        // new Subscriber created and being subscribed with so 'onStart' it
        subscriber2.onStart();
        // Runs after onStart, so onStart happens before any value the parent emits.
        parent.call(subscriber2);
      } catch (Throwable e) {
        // errors from subscribing go to the lifted subscriber
        Exceptions.throwIfFatal(e);
        subscriber2.onError(e);
      }
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      // the lift function failed, so the error goes to the original subscriber
      subscriber.onError(e);
    }
  }
}
