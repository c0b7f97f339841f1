/*
 * Base for completion-only sources: subscribe checks the observer, applies the RxJava subscribe
 * hook, then hands off to subclasses through subscribeActual.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/**
 * Deferred computation that signals only completion or an error to its observer.
 */
public abstract class Completable implements CompletableSource {

	public static NullPointerException wrapNpe(Throwable e) {
		NullPointerException ex = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
		ex.initCause(e);
		return ex;
	}

	@Override
	public final void subscribe(CompletableObserver obs) {
		ValueUtils.checkNotNull(obs, "observer is null");

		try {
			obs = RxJavaPlugins.onSubscribe(this, obs);

			ValueUtils.checkNotNull(obs, "The RxJavaPlugins.onSubscribe hook returned a null CompletableObserver. Please check the handler provided to RxJavaPlugins.setOnCompletableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

			subscribeActual(obs);
		} catch (NullPointerException ex) {
			throw ex;
		} catch (Throwable ex) {
			// Fatal errors are rethrown by throwIfFatal; others go to the global error handler and
			// then out as the cause of a NullPointerException, since subscribe declares no checked
			// exceptions.
			Exceptions.throwIfFatal(ex);
			RxJavaPlugins.onError(ex);

			NullPointerException npe = wrapNpe(ex);
			throw npe;
		}
	}

	public abstract void subscribeActual(CompletableObserver observer);
}
