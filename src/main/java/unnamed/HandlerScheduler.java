/*
 * Adapts an Android Handler to the RxJava 1 Scheduler contract, so that scheduled actions run on
 * the given looper's thread. All workers post to the scheduler's single handler. Each action first
 * passes through the RxAndroid schedulers hook, then is wrapped in a ScheduledAction and posted as
 * a Message tagged with its worker. Unsubscribing a worker therefore drops all of that worker's
 * pending actions at once, while an individual ScheduledAction can be cancelled on its own. If an
 * action throws, the error goes to RxJava's error handler and then to the thread's uncaught
 * exception handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;
import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.subscriptions.Subscriptions;

/**
 * Scheduler that schedules work on a android.os.Handler.
 */
public class HandlerScheduler extends Scheduler {
	public final Handler handler;

	/**
	 * Creates a scheduler that posts to a handler on the given looper.
	 *
	 * @param looper
	 * 		looper to initialize the scheduler with.
	 */
	public HandlerScheduler(Looper looper) {
		this.handler = new Handler(looper);
	}

	@Override public Worker createWorker() {
		return new HandlerWorker(handler);
	}

	public static class HandlerWorker extends Worker {
		public final Handler handler;
		/** Plugin to manipulate the schedule. */
		public final RxAndroidSchedulersHook hook;

		/**
		 * Volatile so that an unsubscribe from another thread is seen by schedule. Nothing resets
		 * it to false.
		 */
		public volatile boolean unsubscribed;

		public HandlerWorker(Handler handler) {
			this.handler = handler;
			// The hook is read once here, so a hook registered later does not affect this worker.
			this.hook = RxAndroidPlugins.getInstance().getSchedulersHook();
		}

		@Override public Subscription schedule(Action0 action) {
			return schedule(action, 0L, TimeUnit.MILLISECONDS);
		}

		@Override public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
			if (unsubscribed) {
				return Subscriptions.unsubscribed();
			}

			action = hook.onSchedule(action);

			ScheduledAction scheduledAction = new ScheduledAction(action, handler);
			// Passing the Runnable makes it the message's callback, so the handler runs
			// scheduledAction when the message is dispatched.
			Message message = Message.obtain(handler, (Runnable) scheduledAction);
			// Bind the Subscription for unsubscribe() calls.
			message.obj = this;
			// TimeUnit.toMillis truncates, so 1500 microseconds becomes a 1 ms delay. A zero delay
			// posts for the next pass of the loop.
			handler.sendMessageDelayed(message, unit.toMillis(delayTime));
			// Covers an unsubscribe that lands between the first check and the send. Its removal
			// may have run before this message was queued, so the message is removed here instead.
			if (unsubscribed) {
				handler.removeCallbacks(scheduledAction);
				return Subscriptions.unsubscribed();
			}
			return scheduledAction;
		}

		@Override public boolean isUnsubscribed() {
			return unsubscribed;
		}

		@Override public void unsubscribe() {
			unsubscribed = true;
			// Removes every queued message whose obj is this worker, meaning all actions it posted
			// that have not run yet.
			handler.removeCallbacksAndMessages(this /* token */);
		}
	}

	public static final class ScheduledAction implements Runnable, Subscription {
		public final Action0 action;
		public final Handler handler;
		public volatile boolean unsubscribed;

		public ScheduledAction(Action0 action, Handler handler) {
			this.action = action;
			this.handler = handler;
		}

		@Override public void run() {
			try {
				action.call();
			} catch (Throwable e) {
				// Report to the error handler, then hand over to the thread's uncaught exception handler.
				IllegalStateException ex;
				// This exception signals a subscriber without onError handling, so the message
				// asks for it to be added.
				if (e instanceof OnErrorNotImplementedException) {
					ex = new IllegalStateException(
						"Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
				} else {
					ex = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
				}
				RxJavaPlugins.getInstance().getErrorHandler().handleError(ex);
				Thread thread = Thread.currentThread();
				// The exception is handed to the handler directly rather than rethrown.
				thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
			}
		}

		@Override public boolean isUnsubscribed() {
			return unsubscribed;
		}

		@Override public void unsubscribe() {
			unsubscribed = true;
			// Removes only this action's queued callback. Other messages from the same worker stay
			// queued.
			handler.removeCallbacks(this);
		}
	}

}
