/*
 * Wraps a source so that side-effect callbacks run alongside each signal before it is passed on to
 * the observer. subscribeActual wraps the downstream observer in DoOnEachSubscriber, and the
 * source then signals that wrapper through onSubscribe, onNext and one terminal call. A done flag
 * shared by the three signal methods stops further callbacks once a terminal signal has gone out.
 * A failing item or completion callback becomes an error signal, while a callback that fails after
 * the downstream has terminated goes to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;


import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Operator that invokes an action on each item emitted by the source,
 * an action when it completes normally, an action when it completes with an error,
 * and an action after it has terminated either way.
 * @param <T> the value type
 */
public final class DoOnEachObservable<T> extends AbstractObservableWithUpstream<T, T> {
	public final Consumer<? super T> onNextAction;

    public final Consumer<? super Throwable> onErrorAction;

    public final Action onCompleteAction;
    
    public final Action onTerminateAction;

    public DoOnEachObservable(ObservableSource<T> source, Consumer<? super T> onNextAction,
    		Consumer<? super Throwable> onErrorAction,
    		Action onCompleteAction,
    		Action onTerminateAction) {
    	super(source);
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onTerminateAction = onTerminateAction;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // The fourth argument lands in the subscriber's onCompleteAction and the fifth in its
        // onTerminateAction, so the roles carry across despite the parameter names.
        source.subscribe(new DoOnEachSubscriber<T>(t, onNextAction, onErrorAction, onCompleteAction, onTerminateAction));
    }
    
    public static final class DoOnEachSubscriber<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        
        public final Consumer<? super T> onNextAction;
        
        public final Consumer<? super Throwable> onErrorAction;
        
        public final Action onCompleteAction;
        
        public final Action onTerminateAction;

        public Disposable upstream;
        
        public boolean done;

        public DoOnEachSubscriber(Observer<? super T> downstream, Consumer<? super T> onNext,
                Consumer<? super Throwable> onError, Action onTerminate, Action onAfterTerminate) {
            this.downstream = downstream;
            this.onNextAction = onNext;
            this.onErrorAction = onError;
            this.onCompleteAction = onTerminate;
            this.onTerminateAction = onAfterTerminate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a null disposable or a second subscription, so upstream is set once
            // and the downstream receives this wrapper rather than the raw upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Delegates to upstream, which stays null until onSubscribe has run.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
        
        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            
            try {
            	onNextAction.accept(t);
            } catch (Throwable ex) {
            	// Fatal errors are rethrown; otherwise the source is disposed so it stops
            	// emitting, and the item is never forwarded.
            	Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            
            // Set before the callback runs, so any later signal is dropped or sent to the plugin
            // hook.
            done = true;
            
            try {
            	onErrorAction.accept(t);
            } catch (Throwable ex) {
            	Exceptions.throwIfFatal(ex);
                // The downstream receives both the original error and the callback's failure,
                // bundled together.
                t = new CompositeException(t, ex);
            }
            
            downstream.onError(t);

            try {
            	onTerminateAction.run();
            } catch (Throwable ex) {
            	Exceptions.throwIfFatal(ex);
                // The downstream has already terminated, so this failure can only go to the global
                // hook.
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
            	onCompleteAction.run();
            } catch (Throwable ex) {
            	Exceptions.throwIfFatal(ex);
                // done is still false here, so onError runs its full path and the downstream
                // receives this failure instead of completion.
                onError(ex);
                return;
            }
            done = true;

            downstream.onComplete();
            
            try {
            	onTerminateAction.run();
            } catch (Throwable ex) {
            	Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
