package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * A host that can show and hide loading, report errors, and start coroutines through
 * CoroutineEvent.
 */
public interface LoadingHost extends CoroutineEvent {

    /**
     * Static bodies for the interface's default methods. Each forwards the host and block to
     * CoroutineEvent.CoroutineEventDefaultsKt.
     */
    final class DefaultImpls {
        public static CoroutineDispatcher2 getCoroutineScope(LoadingHost host) {
            return CoroutineEvent.CoroutineEventDefaultsKt.ioDispatcher(host);
        }

        public static CoroutineDispatcher2 getLifecycleScope(LoadingHost host) {
            return CoroutineEvent.CoroutineEventDefaultsKt.defaultDispatcher(host);
        }

        public static CoroutineDispatcher2 getViewScope(LoadingHost host) {
            return CoroutineEvent.CoroutineEventDefaultsKt.computationDispatcher(host);
        }

        public static CoroutineScope getScopeContext(LoadingHost host) {
            return CoroutineEvent.CoroutineEventDefaultsKt.defaultScope(host);
        }

        public static RequestHandle launchMain(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.launchGlobal(host, function2);
        }

        public static RequestHandle launchIO(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.launchGlobalIo(host, function2);
        }

        public static RequestHandle launchDefault(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.launchLifecycleIo(host, function2);
        }

        public static RequestHandle launchUnconfined(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.launchLifecycleMain(host, function2);
        }

        public static RequestHandle launch(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.launchLifecycle(host, function2);
        }

        public static RequestHandle launchLazy(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.launchGlobalMain(host, function2);
        }

        public static <T> ValueProvider<T> asyncMain(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.asyncGlobalIo(host, function2);
        }

        public static <T> ValueProvider<T> asyncIO(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.asyncLifecycleIo(host, function2);
        }

        public static <T> ValueProvider<T> asyncDefault(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.asyncGlobalMain(host, function2);
        }

        public static <T> ValueProvider<T> asyncUnconfined(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.asyncLifecycleMain(host, function2);
        }

        public static <T> ValueProvider<T> async(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.asyncLifecycle(host, function2);
        }

        public static <T> ValueProvider<T> asyncLazy(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.CoroutineEventDefaultsKt.asyncGlobal(host, function2);
        }

        /**
         * If the block suspended, the marker is passed up so the caller suspends as well.
         * Otherwise the block's result is discarded and Unit is returned.
         */
        public static Object runSuspend(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2, Continuation<? super UnitValue> continuation) {
            Object withCpu = CoroutineEvent.CoroutineEventDefaultsKt.withCpu(host, function2, continuation);
            if (withCpu == CoroutineIntrinsics.getCoroutineSuspended()) {
                return withCpu;
            }
            return UnitValue.instance;
        }

        /**
         * Same suspension pass-through as runSuspend: the suspended marker is returned, anything
         * else becomes Unit.
         */
        public static Object runSuspendMain(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2, Continuation<? super UnitValue> continuation) {
            Object withIo = CoroutineEvent.CoroutineEventDefaultsKt.withIo(host, function2, continuation);
            if (withIo == CoroutineIntrinsics.getCoroutineSuspended()) {
                return withIo;
            }
            return UnitValue.instance;
        }

        /**
         * Same suspension pass-through: only the suspended marker is returned, anything else
         * becomes Unit.
         */
        public static Object runSuspendDefault(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super UnitValue>, ? extends Object> function2, Continuation<? super UnitValue> continuation) {
            Object withMain = CoroutineEvent.CoroutineEventDefaultsKt.withMain(host, function2, continuation);
            if (withMain == CoroutineIntrinsics.getCoroutineSuspended()) {
                return withMain;
            }
            return UnitValue.instance;
        }

        /**
         * Default-argument bridge for showLoading. A non-null obj marks a super call with
         * defaults, which is rejected.
         */
        public static void showLoading$default(LoadingHost loadingHost, String str, int i, Object obj) {
            LoadingHost loadingHost2;
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
            }
            // Bit 0 of the mask means the message was omitted. For example, i = 1 calls
            // showLoading(null), while i = 0 passes str unchanged.
            if ((i & 1) != 0) {
                loadingHost2 = loadingHost;
                str = null;
            } else {
                loadingHost2 = loadingHost;
            }
            loadingHost2.showLoading(str);
        }
    }

    /**
     * Called with the coded exception when an operation fails.
     */
    void commonError(CodedException exception);

    void hideLoading();

    /**
     * A null message is what the default-argument bridge passes when none is given.
     */
    void showLoading(String message);
}
