package unnamed;

import unnamed.LegacyObservable.OnSubscribe;
import unnamed.LegacyObservable.Operator;
import rx.Subscriber;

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
      Subscriber<? super T> subscriber2 = ErrorLogger.wrapOperator(operator).call(subscriber);
      try {
        // new Subscriber created and being subscribed with so 'onStart' it
        subscriber2.onStart();
        // Runs after onStart, so onStart happens before any value the parent emits.
        parent.call(subscriber2);
      } catch (Throwable e) {
        // errors from subscribing go to the lifted subscriber
        ErrorChecks.report(e);
        subscriber2.onError(e);
      }
    } catch (Throwable e) {
      ErrorChecks.report(e);
      // the lift function failed, so the error goes to the original subscriber
      subscriber.onError(e);
    }
  }
}
