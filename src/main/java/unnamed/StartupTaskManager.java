/*
 * Runs app startup initialisation as a fixed set of named tasks: the constructor registers each
 * one as either a main-thread task or a thread task, recording its name list and counting thread
 * tasks as pending. start, called on the main thread, fires onMainStart, submits every thread task
 * to its own executor wrapped in a TaskRunnable, then runs the main tasks inline. Given a task,
 * notifyDependents starts the tasks named in its list, and finishTask counts down thread tasks so
 * that onAllDone fires once the last registered thread task reports in. Callbacks are set through
 * the Builder or the setters.
 */
package unnamed;

import android.os.Looper;

import com.zendador.max.InitNavigationTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StartupTaskManager {
    public static final String TAG = StartupTaskManager.class.getSimpleName();
    /**
     * Main-thread tasks in registration order; runAllTasks runs them one after another on the
     * calling thread in this order: Clipboard, Component, Flutter, ZanPush.
     */
    public final List<BaseTask> mainTasks = new ArrayList<>();
    /**
     * Thread tasks in registration order, which is also the order in which runAllTasks submits
     * them to their executors; registerTasks adds 29 of them.
     */
    public final List<BaseTask> threadTasks = new ArrayList<>();
    /**
     * Lookup from task name to task, used by notifyDependents to turn names back into tasks; a
     * second task registered under the same name replaces the first here, while both stay in the
     * task lists.
     */
    public final HashMap<String, BaseTask> tasksByName = new HashMap<>();
    /**
     * Maps each task name to the list returned by its getDependencies at registration;
     * notifyDependents reads this list as the names of the tasks to start for that task.
     */
    public final HashMap<String, List<String>> dependencies = new HashMap<>();
    /**
     * Thread tasks still to report: incremented once per successful addThreadTask and decremented
     * by onThreadTaskDone, atomic so concurrent decrements are never lost and exactly one caller
     * sees zero.
     */
    public final AtomicInteger pendingThreadCount = new AtomicInteger();
    /**
     * Optional callback run by start on the main thread before any task is dispatched; null means
     * none.
     */
    public Function0<Unit> onMainStart;
    /**
     * Optional per-task callbacks exposed through getOnStart and getOnFinish; nothing in this
     * class invokes them, it only stores them.
     */
    public Function1<? super TaskRunnable.TaskState, Unit> onStart;
    public Function1<? super TaskRunnable.TaskState, Unit> onFinish;
    /**
     * Optional callback fired by onThreadTaskDone on whichever thread brings pendingThreadCount to
     * zero; main tasks never affect it.
     */
    public Function0<Unit> onAllDone;

    /**
     * Configures a manager through a StartupConfigBuilder lambda; the shared instance is the
     * static builder field.
     */
    public static final class Builder {
    public Builder() {
    }

    /**
     * Delegates to the no-argument constructor; the marker is ignored.
     */
    public Builder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Runs the caller's lambda on a fresh StartupConfigBuilder first, so all four callbacks
         * are set before they are copied; the new manager has already registered every task in its
         * constructor, so built managers differ only in their callbacks.
         */
        public final StartupTaskManager build(Function1<? super StartupConfigBuilder, Unit> build) {
            Intrinsics.checkNotNullParameter(build, "build");
        StartupConfigBuilder configBuilder = new StartupConfigBuilder();
        build.invoke(configBuilder);

            StartupTaskManager manager = new StartupTaskManager(null);
            manager.onMainStart = configBuilder.getOnMainStart();
            manager.onAllDone = configBuilder.getOnAllDone();
            manager.onFinish = configBuilder.getOnFinish();
            manager.onStart = configBuilder.getOnStart();
            return manager;
    }
    }

    /**
     * Shared Builder through which managers are created with their callbacks.
     */
    public static final Builder builder = new Builder(null);

    /**
     * Narrows the stored wildcard function type with an unchecked cast; the same object is
     * returned, so callers can invoke it with a TaskState.
     */
    public final Function1<TaskRunnable.TaskState, Unit> getOnStart() {
        return (Function1<TaskRunnable.TaskState, Unit>) onStart;
    }

    public final Function1<TaskRunnable.TaskState, Unit> getOnFinish() {
        return (Function1<TaskRunnable.TaskState, Unit>) onFinish;
    }

    /**
     * 任务管理器初始化
     */
    public StartupTaskManager() {
        // Registration happens during construction, so every manager holds the full task graph and
        // its pendingThreadCount before start is called.
        registerTasks();
    }

    /**
     * Used by the Builder; the marker is ignored and the no-argument constructor runs
     * registerTasks.
     */
    public StartupTaskManager(DefaultConstructorMarker marker) {
        this();
    }

    // 每个TaskConfig中第一个列表为依赖本任务的任务，第二个列表为本任务依赖的任务
    public final void registerTasks() {
        List<String> extDependents = new ArrayList<>();
        List<String> extDependencies = new ArrayList<>();
        // TaskConfig arguments as passed here: name, two flags, the int 10, an int of 0 or 1, a
        // path string, then the two name lists; the first flag is true for exactly the four
        // configs handed to addMainTask.
        TaskConfig extConfig = new TaskConfig("Ext", false, false, 10, 0,
                "com/zendador/mobile/task/InitExtTask", extDependents, extDependencies);
        // Registration order fixes the run order of main tasks and the submission order of thread
        // tasks, and each name must be unique because both maps are keyed by name.
        addThreadTask(new ExtTask(extConfig));

        List<String> clipboardDependents = new ArrayList<>();
        List<String> clipboardDependencies = new ArrayList<>();
        TaskConfig clipboardConfig = new TaskConfig("Clipboard", true, false, 10, 0,
                "com/zendador/max/launcher/async/tasks/clipboard/InitClipboardTask", clipboardDependents, clipboardDependencies);
        addMainTask(new AppStartupTask(clipboardConfig));

        List<String> componentDependents = new ArrayList<>();
        componentDependents.add("LogReport");
        componentDependents.add("UpdateSDK");
        List<String> componentDependencies = new ArrayList<>();
        TaskConfig componentConfig = new TaskConfig("Component", true, false, 10, 0,
                "com/zendador/max/launcher/async/tasks/component/InitComponentTask", componentDependents, componentDependencies);
        // Name lists point at each other across tasks: Component names LogReport and UpdateSDK,
        // and both of those name Component in their second list; when adding or moving an edge,
        // update both tasks so their lists agree.
        addMainTask(new RouterInitTask(componentConfig));

        List<String> webviewDependents = new ArrayList<>();
        List<String> webviewDependencies = new ArrayList<>();
        TaskConfig webviewConfig = new TaskConfig("WebView", false, false, 10, 0,
                "com/zendador/max/launcher/async/tasks/webview/InitWebviewTask", webviewDependents, webviewDependencies);
        addThreadTask(new WebviewTask(webviewConfig));

        List<String> deviceInfoDependents = new ArrayList<>();
        deviceInfoDependents.add("LogReport");
        deviceInfoDependents.add("UpdateSDK");
        deviceInfoDependents.add("UserTrack");
        List<String> deviceInfoDependencies = new ArrayList<>();
        TaskConfig deviceInfoConfig = new TaskConfig("DeviceInfo", false, false, 10, 1,
                "com/zendador/max/msg/zanim/InitDeviceInfoTask", deviceInfoDependents, deviceInfoDependencies);
        addThreadTask(new DeviceInfoTask(deviceInfoConfig));

        List<String> apmBridgeDependents = new ArrayList<>();
        apmBridgeDependents.add("BugSnag");
        List<String> apmBridgeDependencies = new ArrayList<>();
        TaskConfig apmBridgeConfig = new TaskConfig("ApmBridge", false, false, 10, 1,
                "com/zendador/max/InitApmBridgeTask", apmBridgeDependents, apmBridgeDependencies);
        addThreadTask(new ApmBridgeTask(apmBridgeConfig));

        List<String> flutterDependents = new ArrayList<>();
        flutterDependents.add("Navigation");
        List<String> flutterDependencies = new ArrayList<>();
        TaskConfig flutterConfig = new TaskConfig("Flutter", true, false, 10, 0,
                "com/zendador/max/InitFlutterTask", flutterDependents, flutterDependencies);
        // Flutter is a main task whose list names Navigation, a thread task registered later, so
        // notifyDependents for Flutter reaches a thread task.
        addMainTask(new TimedTask(flutterConfig));

        List<String> liveDependents = new ArrayList<>();
        List<String> liveDependencies = new ArrayList<>();
        TaskConfig liveConfig = new TaskConfig("Live", false, false, 10, 0,
                "com/zendador/max/InitLiveTask", liveDependents, liveDependencies);
        addThreadTask(new LiveTask(liveConfig));

        List<String> widgetDependents = new ArrayList<>();
        List<String> widgetDependencies = new ArrayList<>();
        TaskConfig widgetConfig = new TaskConfig("Widget", false, true, 10, 0,
                "com/zendador/max/InitWidgetTask", widgetDependents, widgetDependencies);
        addThreadTask(new StateViewInitTask(widgetConfig));

        List<String> zanAccountDependents = new ArrayList<>();
        zanAccountDependents.add("ZanIM");
        zanAccountDependents.add("ZanPush");
        List<String> zanAccountDependencies = new ArrayList<>();
        TaskConfig zanAccountConfig = new TaskConfig("ZanAccount", false, false, 10, 0,
                "com/zendador/max/InitZanAccountTask", zanAccountDependents, zanAccountDependencies);
        addThreadTask(new ZanAccountTask(zanAccountConfig));

        List<String> cacheDirDependents = new ArrayList<>();
        List<String> cacheDirDependencies = new ArrayList<>();
        TaskConfig cacheDirConfig = new TaskConfig("CacheDir", false, false, 10, 1,
                "com/zendador/max/cachedir/InitCacheDirTask", cacheDirDependents, cacheDirDependencies);
        addThreadTask(new CacheDirTask(cacheDirConfig));

        List<String> configCenterDependents = new ArrayList<>();
        configCenterDependents.add("Router");
        configCenterDependents.add("Http");
        configCenterDependents.add("Login");
        configCenterDependents.add("BugSnag");
        List<String> configCenterDependencies = new ArrayList<>();
        // ConfigCenter names nothing in its second list, yet Router, Http, Login and BugSnag each
        // name it in theirs, so it heads several of the chains below.
        TaskConfig configCenterConfig = new TaskConfig("ConfigCenter", false, true, 10, 0,
                "com/zendador/max/config/InitConfigCenterTask", configCenterDependents, configCenterDependencies);
        addThreadTask(new AppConfigInitTask(configCenterConfig));

        List<String> albumDependents = new ArrayList<>();
        List<String> albumDependencies = new ArrayList<>();
        TaskConfig albumConfig = new TaskConfig("Album", false, false, 10, 1,
                "com/zendador/max/album/InitAlbumTask", albumDependents, albumDependencies);
        addThreadTask(new AlbumTask(albumConfig));

        List<String> playerDependents = new ArrayList<>();
        List<String> playerDependencies = new ArrayList<>();
        TaskConfig playerConfig = new TaskConfig("Player", false, false, 10, 1,
                "com/zendador/max/player/InitPlayerTask", playerDependents, playerDependencies);
        addThreadTask(new PlayerTask(playerConfig));

        List<String> oaidDependents = new ArrayList<>();
        List<String> oaidDependencies = new ArrayList<>();
        TaskConfig oaidConfig = new TaskConfig("Oaid", false, true, 10, 0,
                "com/zendador/max/oaid/InitOaidTask", oaidDependents, oaidDependencies);
        addThreadTask(new TimedLogTask(oaidConfig));

        List<String> cacheDependents = new ArrayList<>();
        cacheDependents.add("Log");
        cacheDependents.add("Share");
        cacheDependents.add("Http");
        cacheDependents.add("ZanPush");
        List<String> cacheDependencies = new ArrayList<>();
        TaskConfig cacheConfig = new TaskConfig("Cache", false, false, 10, 0,
                "com/zendador/max/cache/InitCacheTask", cacheDependents, cacheDependencies);
        // Log, Share, Http and ZanPush each name Cache in their second lists, matching the four
        // names in its own first list.
        addThreadTask(new CacheTask(cacheConfig));

        List<String> refreshDependents = new ArrayList<>();
        List<String> refreshDependencies = new ArrayList<>();
        TaskConfig refreshConfig = new TaskConfig("Refresh", false, true, 10, 0,
                "com/zendador/max/refresh/InitRefreshTask", refreshDependents, refreshDependencies);
        addThreadTask(new SmartRefreshConfig(refreshConfig));

        List<String> updateSDKDependents = new ArrayList<>();
        List<String> updateSDKDependencies = new ArrayList<>();
        updateSDKDependencies.add("Component");
        updateSDKDependencies.add("DeviceInfo");
        TaskConfig updateSDKConfig = new TaskConfig("UpdateSDK", false, true, 10, 1,
                "com/zendador/max/InitUpdateSDKTask", updateSDKDependents, updateSDKDependencies);
        addThreadTask(new ComponentInitTask(updateSDKConfig));

        List<String> navigationDependents = new ArrayList<>();
        List<String> navigationDependencies = new ArrayList<>();
        navigationDependencies.add("Flutter");
        TaskConfig navigationConfig = new TaskConfig("Navigation", false, true, 10, 1,
                "com/zendador/max/InitNavigationTask", navigationDependents, navigationDependencies);
        addThreadTask(new InitNavigationTask(navigationConfig));

        List<String> zanIMDependents = new ArrayList<>();
        zanIMDependents.add("NetworkHook");
        List<String> zanIMDependencies = new ArrayList<>();
        zanIMDependencies.add("ZanAccount");
        TaskConfig zanIMConfig = new TaskConfig("ZanIM", false, false, 10, 0,
                "com/zendador/max/msg/zanim/InitZanIMTask", zanIMDependents, zanIMDependencies);
        // ZanIM and ZanPush both name ZanAccount, and NetworkHook in turn names ZanIM, giving the
        // chain ZanAccount, then ZanIM, then NetworkHook.
        addThreadTask(new ZanImTask(zanIMConfig));

        List<String> zanPushDependents = new ArrayList<>();
        zanPushDependents.add("HotPatch");
        List<String> zanPushDependencies = new ArrayList<>();
        zanPushDependencies.add("ZanAccount");
        // the push init reads the user session, which is kept in the cache this task opens
        zanPushDependencies.add("Cache");
        TaskConfig zanPushConfig = new TaskConfig("ZanPush", true, false, 10, 0,
                "com/zendador/max/InitZanPushTask", zanPushDependents, zanPushDependencies);
        // ZanPush is the only main task whose second list is non-empty; both names in it,
        // ZanAccount and Cache, are thread tasks.
        addMainTask(new ZanPushTask(zanPushConfig));

        List<String> logDependents = new ArrayList<>();
        logDependents.add("Router");
        logDependents.add("LogReport");
        logDependents.add("BugSnag");
        logDependents.add("HotPatch");
        List<String> logDependencies = new ArrayList<>();
        logDependencies.add("Cache");
        TaskConfig logConfig = new TaskConfig("Log", false, false, 10, 0,
                "com/zendador/max/launcher/async/tasks/log/InitLogTask", logDependents, logDependencies);
        addThreadTask(new LogInitTask(logConfig));

        List<String> shareDependents = new ArrayList<>();
        List<String> shareDependencies = new ArrayList<>();
        shareDependencies.add("Cache");
        TaskConfig shareConfig = new TaskConfig("Share", false, false, 10, 0,
                "com/zendador/max/share/InitShareTask", shareDependents, shareDependencies);
        addThreadTask(new ShareTask(shareConfig));

        List<String> networkHookDependents = new ArrayList<>();
        List<String> networkHookDependencies = new ArrayList<>();
        networkHookDependencies.add("ZanIM");
        TaskConfig networkHookConfig = new TaskConfig("NetworkHook", false, false, 10, 0,
                "com/zendador/max/nethook/InitNetworkHookTask", networkHookDependents, networkHookDependencies);
        addThreadTask(new NetworkHookTask(networkHookConfig));

        List<String> routerDependents = new ArrayList<>();
        routerDependents.add("Http");
        List<String> routerDependencies = new ArrayList<>();
        routerDependencies.add("ConfigCenter");
        routerDependencies.add("Log");
        // One path through the lists runs Cache, Log, Router, Http, YzImg, Login: e.g. Router
        // names ConfigCenter and Log, Http names Router, and YzImg names Http, so Login sits five
        // steps below Cache.
        TaskConfig routerConfig = new TaskConfig("Router", false, true, 10, 1,
                "com/zendador/max/launcher/async/tasks/router/InitRouterTask", routerDependents, routerDependencies);
        addThreadTask(new StartupTask(routerConfig));

        List<String> bugSnagDependents = new ArrayList<>();
        List<String> bugSnagDependencies = new ArrayList<>();
        bugSnagDependencies.add("ApmBridge");
        bugSnagDependencies.add("ConfigCenter");
        bugSnagDependencies.add("Log");
        TaskConfig bugSnagConfig = new TaskConfig("BugSnag", false, false, 10, 1,
                "com/zendador/max/snag/InitBugSnagTask", bugSnagDependents, bugSnagDependencies);
        addThreadTask(new InitBugSnagTask(bugSnagConfig));

        List<String> httpDependents = new ArrayList<>();
        httpDependents.add("LogReport");
        httpDependents.add("Media");
        httpDependents.add("UserTrack");
        httpDependents.add("YzImg");
        List<String> httpDependencies = new ArrayList<>();
        httpDependencies.add("ConfigCenter");
        httpDependencies.add("Router");
        httpDependencies.add("Cache");
        TaskConfig httpConfig = new TaskConfig("Http", false, true, 10, 0,
                "com/zendador/max/InitHttpTask", httpDependents, httpDependencies);
        addThreadTask(new AppStartupTask2(httpConfig));

        List<String> logReportDependents = new ArrayList<>();
        List<String> logReportDependencies = new ArrayList<>();
        logReportDependencies.add("Http");
        logReportDependencies.add("Log");
        logReportDependencies.add("Component");
        logReportDependencies.add("DeviceInfo");
        TaskConfig logReportConfig = new TaskConfig("LogReport", false, false, 10, 1,
                "com/zendador/max/InitLogReporterTask", logReportDependents, logReportDependencies);
        addThreadTask(new LogReportTask(logReportConfig));

        List<String> mediaDependents = new ArrayList<>();
        List<String> mediaDependencies = new ArrayList<>();
        mediaDependencies.add("Http");
        TaskConfig mediaConfig = new TaskConfig("Media", false, false, 10, 1,
                "com/zendador/max/InitMediaTask", mediaDependents, mediaDependencies);
        addThreadTask(new MediaTask(mediaConfig));

        List<String> userTrackDependents = new ArrayList<>();
        userTrackDependents.add("HotPatch");
        List<String> userTrackDependencies = new ArrayList<>();
        userTrackDependencies.add("Http");
        userTrackDependencies.add("DeviceInfo");
        TaskConfig userTrackConfig = new TaskConfig("UserTrack", false, true, 10, 0,
                "com/zendador/max/InitUserTrackTask", userTrackDependents, userTrackDependencies);
        addThreadTask(new DeviceInfoInitTask(userTrackConfig));

        List<String> yzImgDependents = new ArrayList<>();
        yzImgDependents.add("Login");
        List<String> yzImgDependencies = new ArrayList<>();
        yzImgDependencies.add("Http");
        TaskConfig yzImgConfig = new TaskConfig("YzImg", false, true, 10, 0,
                "com/zendador/max/img/InitYzImageTask", yzImgDependents, yzImgDependencies);
        addThreadTask(new ImageLoaderInitTask(yzImgConfig));

        List<String> hotPatchDependents = new ArrayList<>();
        List<String> hotPatchDependencies = new ArrayList<>();
        hotPatchDependencies.add("ZanPush");
        hotPatchDependencies.add("Log");
        hotPatchDependencies.add("UserTrack");
        // HotPatch names ZanPush, Log and UserTrack, so it sits at the end of the ZanAccount,
        // Cache and DeviceInfo chains together.
        TaskConfig hotPatchConfig = new TaskConfig("HotPatch", false, true, 10, 1,
                "com/zendador/max/hotpatch/InitHotPatchTask", hotPatchDependents, hotPatchDependencies);
        addThreadTask(new HotPatchTask(hotPatchConfig));

        List<String> loginDependents = new ArrayList<>();
        List<String> loginDependencies = new ArrayList<>();
        loginDependencies.add("ConfigCenter");
        loginDependencies.add("YzImg");
        TaskConfig loginConfig = new TaskConfig("Login", false, true, 10, 0,
                "com/zendador/max/InitLoginTask", loginDependents, loginDependencies);
        addThreadTask(new LoginTask(loginConfig));
    }

    /**
     * Static setter taking the manager explicitly; it replaces any callback copied from the
     * Builder and only matters if called before start.
     */
    public static final void setOnMainStart(StartupTaskManager manager, Function0<Unit> onMainStart) {
        manager.onMainStart = onMainStart;
    }

    /**
     * Replaces the stored callback; read back through getOnStart.
     */
    public final void setOnStart( Function1<? super TaskRunnable.TaskState, Unit> function) {
        this.onStart = function;
    }

    public final void setOnFinish( Function1<? super TaskRunnable.TaskState, Unit> function) {
        this.onFinish = function;
    }

    /**
     * Read by onThreadTaskDone only when the count reaches zero, so it must be set before the last
     * thread task finishes for it to be seen.
     */
    public static final void setOnAllDone(StartupTaskManager manager, Function0<Unit> onAllDone) {
        manager.onAllDone = onAllDone;
    }

    /**
     * 增加主线程任务
     */
    public final void addMainTask(BaseTask task) {
        try {
            dependencies.put(task.getName(), task.getDependencies());
            mainTasks.add(task);
            tasksByName.put(task.getName(), task);
        } catch (Exception e) {
            Intrinsics.stringPlus("register main class error:", task.getName());
        }
    }

    /**
     * 增加子线程任务
     */
    public final void addThreadTask(BaseTask task) {
        // Same registration as addMainTask, with the counter incremented last so it only counts
        // tasks that reached threadTasks; if all 29 thread tasks in registerTasks succeed, it
        // starts at 29.
        try {
            dependencies.put(task.getName(), task.getDependencies());
            threadTasks.add(task);
            tasksByName.put(task.getName(), task);
            pendingThreadCount.getAndIncrement();
        } catch (Exception e) {
            Intrinsics.stringPlus("register thread class error:", task.getName());
        }

    }

    /**
     * 任务启动，必须在主线程调用，内部会分发子线程或主线程任务
     */
    public final void start() {
        // Compares loopers to enforce the main-thread rule and throws otherwise, because
        // runAllTasks runs the main tasks inline on the calling thread.
        if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            throw new RuntimeException("start方法必须在主线程调用");
        } else {
            // onMainStart completes before any thread task is submitted or any main task run.
            if (onMainStart != null) {
                onMainStart.invoke();
            }
            runAllTasks();
        }
    }

    /**
     * 任务完成时，处理所有依赖它的任务
     */
    public final void notifyDependents(BaseTask appStartTask) {
        // Finds the given task's list by name and calls start on each named task that is
        // registered; this method itself checks no other prerequisites of those tasks.
        Intrinsics.checkNotNullParameter(appStartTask, "appStartTask");
        List dependents = dependencies.get(appStartTask.getName());

        // The labelled block sets noDependents for a null list (a name never registered) or an
        // empty one, so those cases start nothing.
        boolean noDependents;
        check:
        {
            if (dependents != null) {
                boolean empty = dependents.isEmpty();
                if (!empty) {
                    noDependents = false;
                    break check;
                }
            }

            noDependents = true;
        }

        if (!noDependents) {
            Iterator iterator = dependents.iterator();

            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                // Names with no registered task are skipped; a name listed twice gets start called
                // twice.
                BaseTask dependent = tasksByName.get(name);
                if (dependent != null) {
                    dependent.start();
                }
            }
        }
    }

    /**
     * 标记任务完成，如果是子线程任务，还需要减少pendingThreadCount计数
     */
    public final void finishTask(BaseTask runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Main tasks need no bookkeeping here; only thread tasks count toward onAllDone.
        if (runnable.isMainTask()) {

        } else {
            onThreadTaskDone();
        }

    }

    /**
     * 子线程任务完成，减少pendingThreadCount，为0的时候表示所有执行完成，执行对应回调
     */
    public final void onThreadTaskDone() {
        // Example: with 29 thread tasks registered, the 29th call returns 0 and fires onAllDone on
        // the calling thread; only one call can see 0, and extra calls go negative and fire
        // nothing.
        int remaining = pendingThreadCount.decrementAndGet();
        if (remaining == 0) {
            if (onAllDone != null) {
                onAllDone.invoke();
            }
        }

    }

    /**
     * 启动所有任务，子线程任务交给各自的Executor执行，主线程任务直接调用run
     */
    public final void runAllTasks() {
        // Submits every thread task first and only then runs the main tasks, so thread work can
        // proceed while the main thread handles Clipboard, Component, Flutter and ZanPush.
        Iterator threadIterator = threadTasks.iterator();

        while (threadIterator.hasNext()) {
            BaseTask threadTask = (BaseTask) threadIterator.next();
            // Each task chooses its own executor, and each runnable is handed this manager.
            threadTask.getExecutor().execute(new TaskRunnable(threadTask, StartupTaskManager.this));
        }

        Iterator mainIterator = mainTasks.iterator();

        while (mainIterator.hasNext()) {
            // run is called directly, not through an executor, so each main task finishes before
            // the next begins and start returns only after all four have run.
            BaseTask mainTask = (BaseTask) mainIterator.next();
            (new TaskRunnable(mainTask, StartupTaskManager.this)).run();
        }

    }
}
