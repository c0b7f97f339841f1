/*
 * Runs start-up after the privacy agreement is accepted: init stores the Application, runs the
 * base initializer, then may call continueStart. continueStart starts the task manager, whose
 * completion calls start through FirstStartAction, and then calls start itself. The second of
 * these two start calls marks initialization done, reports launch completion and notifies the
 * shared listener list on the main handler.
 */
package unnamed;

import android.app.Application;

import com.youzan.mobile.growinganalytics.AnalyticsAPI;
import com.zendador.log.Luke;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AppInitializer {

	public static volatile boolean initStarted = false;
	public static boolean initDone = false;
	/** Set by the one continueStart call that starts the tasks. */
	public static boolean continued = false;

	public static final AppInitializer INSTANCE = new AppInitializer();

	public static void startOn(AppInitializer initializer) {
		initializer.start();
	}

	public static final class FirstStartAction extends Lambda implements Function0 {
		public static final FirstStartAction INSTANCE = new FirstStartAction();

		public FirstStartAction() {
			super(0);
		}

		@Override
		public Object invoke() {
			runAction();
			return Unit.INSTANCE;
		}

		/**
		 * Registered as onComplete, so it runs when the task manager finishes and makes one of the
		 * two start calls needed to finish.
		 */
		public final void runAction() {
			new StringBuilder().append(
					"时间1：").append(System.currentTimeMillis() - LaunchTimer.INSTANCE.getStartTime()
			);
			startOn(AppInitializer.INSTANCE);
		}
	}

	// Callbacks notified once initialization has finished
	public static final ArrayList<FinishCallback> listeners = new ArrayList<>();

	/**
	 * Runs under the list lock over a copy of the listeners, so callbacks may add or remove
	 * listeners, but other threads doing so block until the callbacks return.
	 */
	public static final void notifyFinished() {
		Iterable callbacks = listeners;
		synchronized(callbacks) {
			Iterator iterator = new ArrayList<>(listeners).iterator();

			while(iterator.hasNext()) {
				((FinishCallback)iterator.next()).onFinish();
			}

			Unit unit = Unit.INSTANCE;
			return;
		}

	}

	public final void addListener(FinishCallback callback) {
		ArrayList callbacks = listeners;
		synchronized(callbacks) {
			callbacks.add(callback);
		}

	}

	public final boolean isDone() {
		return initDone;
	}

	/**
	 * The start-up tasks run once the user has accepted the privacy agreement: now, when it was
	 * accepted before, else when the agreement dialog's accept stores it (PrivacyPreferences).
	 */
	public final AppInitializer init(Application app) {
		// Stored first because InitTaskLogger reads the app back through AppInfoProvider.getApp
		// each time a task reports.
		AppInfoProvider.setApp(app);
		ApplicationInitializer.instance.init(app);
		if (PrivacyPreferences.INSTANCE.hasAgreed(app)) {
			continueStart();
		}
		return this;
	}

	// The first call only marks the start; the second call completes initialization
	public final synchronized void start() {
		if (!initStarted) {
			initStarted = true;
		} else {
			new StringBuilder().append(
					"时间：").append(System.currentTimeMillis() - LaunchTimer.INSTANCE.getStartTime()
			);


			// In this file start is reached only from continueStart and from the completion
			// action, and continueStart runs once, so the later of those two calls lands here.
			initDone = true;

			ApmManager.instance.reportLaunchFinish();
			// Posted rather than called directly, so the callbacks run on the handler's thread
			// instead of inside this synchronized method.
			AppContextHolder.mainHandler.post(() -> notifyFinished());
		}
	}

	public final synchronized void continueStart() {
		// Repeat calls return here, so the tasks are built and started at most once.
		if (continued) {
			return;
		}
		continued = true;
		// Builds the task manager with TaskRegistrar as its configuration function and starts it;
		// its completion later calls start through FirstStartAction.
		StartupTaskManager.builder.build(AppInitializer.TaskRegistrar.INSTANCE).start();
		new StringBuilder().append(
				"时间2：").append(System.currentTimeMillis() - LaunchTimer.INSTANCE.getStartTime()
		);
		// Either this call or the completion action's call may come first; both take the instance
		// lock.
		this.start();
	}

	public final void removeListener(FinishCallback callback) {
		ArrayList callbacks = listeners;
		synchronized(callbacks) {
			callbacks.remove(callback);
		}

	}

	public static final class TaskRegistrar extends Lambda implements Function1 {
		public static final AppInitializer.TaskRegistrar INSTANCE = new AppInitializer.TaskRegistrar();

		/**
		 * Attaches the per-task duration logger and the completion action to the start-up
		 * configuration.
		 */
		public final void register(StartupConfigBuilder config) {
			config.onTask(AppInitializer.TaskRegistrar.InitTaskLogger.INSTANCE);
			config.onComplete(AppInitializer.FirstStartAction.INSTANCE);
		}

		public Object invoke(Object config) {
			this.register((StartupConfigBuilder)config);
			return Unit.INSTANCE;
		}

		public TaskRegistrar() {
			super(1);
		}

		public static final class InitTaskLogger extends Lambda implements Function1 {
			public static final AppInitializer.TaskRegistrar.InitTaskLogger INSTANCE = new AppInitializer.TaskRegistrar.InitTaskLogger();

			/**
			 * Reports one finished task twice: as an init_task analytics event whose single
			 * parameter maps the task's alias name to its duration, and as an info log line of the
			 * form name: duration.
			 */
			public final void logTask(TaskRunnable.TaskState state) {
				AnalyticsAPI.get(AppInfoProvider.getApp()).buildEvent("init_task")
						.params(Collections.singletonMap(state.getAliasName(), state.getDuration())).track();
				Luke.INSTANCE.info("InitTask", state.getAliasName() + ": " + state.getDuration());
			}

			public Object invoke(Object state) {
				this.logTask((TaskRunnable.TaskState)state);
				return Unit.INSTANCE;
			}

			public InitTaskLogger() {
				super(1);
			}
		}
	}
}
