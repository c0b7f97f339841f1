/*
 * Contract for a host that can show and hide a loading indicator with an optional message and
 * report coded errors, while inheriting coroutine helpers from CoroutineEvent. DefaultImpls holds
 * the static bodies Kotlin uses for default methods. Each body takes the host explicitly and
 * forwards to a CoroutineEvent.DefaultImpls helper, often one whose name differs from its own. The
 * helper that is called, not the method name, decides the scope or dispatcher used.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public interface LoadingHost extends CoroutineEvent {

    /**
     * Static bodies for the interface's default methods. Each forwards the host and block to
     * CoroutineEvent.DefaultImpls.
     */
    final class DefaultImpls {
        public static CoroutineDispatcher cpuDispatcher(LoadingHost host) {
            return CoroutineEvent.DefaultImpls.getCpuDispatcher(host);
        }

        public static CoroutineScope globalScope(LoadingHost host) {
            return CoroutineEvent.DefaultImpls.getGlobalScope(host);
        }

        public static CoroutineDispatcher ioDispatcher(LoadingHost host) {
            return CoroutineEvent.DefaultImpls.getIoDispatcher(host);
        }

        public static CoroutineDispatcher mainDispatcher(LoadingHost host) {
            return CoroutineEvent.DefaultImpls.getMainDispatcher(host);
        }

        /**
         * Returns the IO dispatcher, not a scope.
         */
        public static CoroutineDispatcher getCoroutineScope(LoadingHost host) {
            return CoroutineEvent.DefaultImpls.getIoDispatcher(host);
        }

        /**
         * Returns the CPU dispatcher.
         */
        public static CoroutineDispatcher getLifecycleScope(LoadingHost host) {
            return CoroutineEvent.DefaultImpls.getCpuDispatcher(host);
        }

        /**
         * Returns the CPU dispatcher.
         */
        public static CoroutineDispatcher getViewScope(LoadingHost host) {
            return CoroutineEvent.DefaultImpls.getCpuDispatcher(host);
        }

        /**
         * Returns the global scope.
         */
        public static CoroutineScope getScopeContext(LoadingHost host) {
            return CoroutineEvent.DefaultImpls.getGlobalScope(host);
        }

        /**
         * Launches through launchGlobal.
         */
        public static Job launchMain(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.launchGlobal(host, function2);
        }

        /**
         * Launches through launchGlobalIo.
         */
        public static Job launchIO(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.launchGlobalIo(host, function2);
        }

        /**
         * Launches through launchLifecycleIo.
         */
        public static Job launchDefault(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.launchLifecycleIo(host, function2);
        }

        /**
         * Launches through launchLifecycleMain.
         */
        public static Job launchUnconfined(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.launchLifecycleMain(host, function2);
        }

        /**
         * Launches through launchLifecycle.
         */
        public static Job launch(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.launchLifecycle(host, function2);
        }

        /**
         * Launches through launchGlobalMain.
         */
        public static Job launchLazy(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.launchGlobalMain(host, function2);
        }

        /**
         * Starts the deferred through asyncGlobalIo.
         */
        public static <T> Deferred<T> asyncMain(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.asyncGlobalIo(host, function2);
        }

        /**
         * Starts the deferred through asyncLifecycleIo.
         */
        public static <T> Deferred<T> asyncIO(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.asyncLifecycleIo(host, function2);
        }

        /**
         * Starts the deferred through asyncGlobalMain.
         */
        public static <T> Deferred<T> asyncDefault(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.asyncGlobalMain(host, function2);
        }

        /**
         * Starts the deferred through asyncLifecycleMain.
         */
        public static <T> Deferred<T> asyncUnconfined(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.asyncLifecycleMain(host, function2);
        }

        /**
         * Starts the deferred through asyncLifecycle.
         */
        public static <T> Deferred<T> async(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.asyncLifecycle(host, function2);
        }

        /**
         * Starts the deferred through asyncGlobal.
         */
        public static <T> Deferred<T> asyncLazy(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
            return CoroutineEvent.DefaultImpls.asyncGlobal(host, function2);
        }

        /**
         * Runs the block through withCPU. If that suspended, it returns the COROUTINE_SUSPENDED
         * marker so the caller suspends too. Otherwise it discards the block's value and returns
         * Unit.
         */
        public static Object runSuspend(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2, Continuation<? super kotlin.Unit> continuation) {
            Object withCpu = CoroutineEvent.DefaultImpls.withCPU(host, function2, continuation);
            if (withCpu == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return withCpu;
            }
            return kotlin.Unit.INSTANCE;
        }

        /**
         * Same pattern as runSuspend, but through withIO.
         */
        public static Object runSuspendMain(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2, Continuation<? super kotlin.Unit> continuation) {
            Object withIo = CoroutineEvent.DefaultImpls.withIO(host, function2, continuation);
            if (withIo == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return withIo;
            }
            return kotlin.Unit.INSTANCE;
        }

        /**
         * Same pattern as runSuspend, but through withMain.
         */
        public static Object runSuspendDefault(LoadingHost host, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> function2, Continuation<? super kotlin.Unit> continuation) {
            Object withMain = CoroutineEvent.DefaultImpls.withMain(host, function2, continuation);
            if (withMain == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return withMain;
            }
            return kotlin.Unit.INSTANCE;
        }

        /**
         * Kotlin default-argument bridge. obj marks a super call and must be null, and i is the
         * mask of omitted parameters.
         */
        public static void showLoading$default(LoadingHost loadingHost, String message, int i, Object obj) {
            LoadingHost loadingHost2;
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
            }
            // Bit 0 of the mask means the message was omitted. For example, i = 1 calls
            // showLoading(null), while i = 0 passes message unchanged.
            if ((i & 1) != 0) {
                loadingHost2 = loadingHost;
                message = null;
            } else {
                loadingHost2 = loadingHost;
            }
            loadingHost2.showLoading(message);
        }
    }

    /**
     * Receives failures that carry a CodedException.
     */
    void commonError(CodedException exception);

    void hideLoading();

    /**
     * message may be null, because showLoading$default passes null when it is omitted.
     */
    void showLoading(String message);
}
