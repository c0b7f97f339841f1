/*
 * Routes a RemoteCall to a handler registered under its method name in a process-wide map, then
 * reports the outcome through an optional RemoteCall.Result. Each name can be registered once, by
 * either registerAsyncHandler or registerSyncHandler, and dispatch picks dispatchAsync or
 * dispatchSync from the handler's type. The handler map is guarded by synchronizing on itself, and
 * the optional logger receives progress and failure messages. Async dispatch always returns an
 * empty map and reports only through the callback; sync dispatch returns the handler's map and
 * also passes it to the callback.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.Unit;

/**
 * <p> 调用段可以直接通过 [instance] 调用 [dispatch]，传递 [RemoteCall] 和 [RemoteCall.Result]
 * <p> 也可以通过 [instance] 注册 [RemoteCalllHandler]、[SyncRemoteCallHandler]
 *
 * @see RemoteCall
 * @see RemoteCall.Result
 *
 * @see RemoteCalllHandler
 * @see SyncRemoteCallHandler
 *
 * @see RemoteCallDispatcher.dispatch
 * @see RemoteCallDispatcher.registerAsyncHandler
 * @see RemoteCallDispatcher.registerSyncHandler
 */
public final class RemoteCallDispatcher {
    public static final RemoteCallDispatcher instance;
    /**
     * Holds both handler kinds in one name space, so a name taken by one kind cannot be reused by
     * the other; every access locks on this map.
     */
    public static final HashMap<String, Object> handlers;
    /**
     * Receives a level number, a message and an optional throwable, and a null value means nothing
     * is logged. It is static, so setLogger on the single instance affects every dispatch.
     */
    public static Function3<? super Integer, ? super String, ? super Throwable, Unit> logger;

    public final void setLogger(Function3<? super Integer, ? super String, ? super Throwable, Unit> logger) {
        RemoteCallDispatcher.logger = logger;
    }

    public static Map dispatch$default(RemoteCallDispatcher instance, RemoteCall remoteCall, RemoteCall.Result callback, int i, Object obj) {

        // When bit 2 of the mask is set, the callback argument is ignored and null is used; for
        // example, a mask of 2 dispatches without a result callback.
        return instance.dispatch(remoteCall, (i & 2) != 0 ? null : callback);
    }

    /**
     * 调用段可以直接调用这个方法，传递 RemoteCall 和 RemoteCall.Result
     *
     * 运行段会查找 RemoteCalllHandler 或者 SyncRemoteCallHandler
     *
     * @see RemoteCalllHandler
     * @see SyncRemoteCallHandler
     */
    public final Map<String, Object> dispatch(RemoteCall call, RemoteCall.Result callback) {
        Intrinsics.checkNotNullParameter(call, "call");

        Function3<? super Integer, ? super String, ? super Throwable, Unit> function = logger;
        if (function != null) {
            function.invoke(4, "dispatch " + " " + call.method(), null);
        }

        Object handler;
        // Only the lookup holds the lock, so the handler runs without holding it.
        synchronized((Object)handlers) {
            handler = handlers.get(call.method());
            Unit unitValue = Unit.INSTANCE;
        }

        // An unknown method name is reported as notImplemented rather than as a failure, and the
        // caller gets an empty map.
        if (handler == null) {
            Function3<? super Integer, ? super String, ? super Throwable, Unit> function2 = logger;
            if (function2 != null) {
                function2.invoke(6, "handler " + call.method() + " not found", null);
            }

            if (callback != null) {
                callback.notImplemented();
            }

            return new HashMap<String, Object>();
        } else if (handler instanceof RemoteCalllHandler) {
            return this.dispatchAsync((RemoteCalllHandler)handler, call, callback);
        } else if (handler instanceof SyncRemoteCallHandler) {
            return this.dispatchSync((SyncRemoteCallHandler)handler, call, callback);
        } else {
            if (callback != null) {
                callback.notImplemented();
            }

            return new HashMap<String, Object>();
        }
    }

    /**
     * see [RemoteCalllHandler]
     */
    public final Map<String, Object> dispatchAsync(RemoteCalllHandler handler, RemoteCall call, RemoteCall.Result callback) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(call, "call");
        // The flag is shared with OnceResult, so this method can tell whether the handler already
        // delivered a final result before it threw.
        BooleanRef done = new BooleanRef();
        done.element = false;

        try {
            handler.onCall(call, new OnceResult(callback, done));
        } catch (Exception e) {
            Function3<? super Integer, ? super String, ? super Throwable, Unit> function = logger;
            if (function != null) {
                function.invoke(6, "dispatchAsync, RemoteCalllHandler, method : " + call.method() + ", arguments: " + call.arguments(), e);
            }
            // If a final result already went out, the exception is only logged. Otherwise failure
            // code -101 is sent directly to the callback and the flag is set, so a late report
            // through the OnceResult is dropped.
            if (done.element) {
                return new HashMap<String, Object>();
            } else {
                done.element = true;
                if (callback != null) {
                    callback.failure(new RemoteCall.Error(-101, "method " + call.method() + " failed", e));
                }

                return new HashMap<String, Object>();
            }

        }

        // The handler answers through the callback, possibly later, so the returned map carries no
        // result.
        return new HashMap<String, Object>();
    }

    /**
     * see SyncRemoteCallHandler
     */
    public final Map<String, Object> dispatchSync(SyncRemoteCallHandler handler, RemoteCall call, RemoteCall.Result callback) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(call, "call");

        try {
            Map<String, Object> result = handler.onCall(call);
            if (callback != null) {
                callback.success(result);
            }

            return result;
        } catch (Exception e) {
            Function3<? super Integer, ? super String, ? super Throwable, Unit> function = logger;
            if (function != null) {
                function.invoke(6,
                        "dispatchSync, SyncRemoteCallHandler, method : " + call.method() + ", arguments: " + call.arguments(),
                        e);
            }
            if (callback != null) {
                callback.failure(new RemoteCall.Error(-101, "method " + call.method() + " failed", e));
            }

            return new HashMap<String, Object>();
        }
    }

    /**
     * see [SyncRemoteCallHandler]
     */
    public final void registerSyncHandler(SyncRemoteCallHandler handler, String name) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(name, "name");
        synchronized((Object)handlers) {
            // A second registration under the same name throws IllegalStateException instead of
            // replacing the first handler.
            if (handlers.get(name) != null) {
                throw new IllegalStateException("already had one handler for " + name);
            } else {
                handlers.put(name, handler);
            }
        }
    }

    public static void registerAsyncHandler$default(RemoteCallDispatcher instance, RemoteCalllHandler handler, String name, int i, Object obj) {

        // With bit 2 of the mask set, the handler's own method() name is used as the key.
        instance.registerAsyncHandler(handler, (i & 2) != 0 ? handler.method() : name);
    }

    public static void registerSyncHandler$default(RemoteCallDispatcher instance, SyncRemoteCallHandler handler, String name, int i, Object obj) {

        instance.registerSyncHandler(handler, (i & 2) != 0 ? handler.method() : name);
    }

    /**
     * see [RemoteCalllHandler]
     */
    public final void registerAsyncHandler(RemoteCalllHandler handler, String name) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(name, "name");
        synchronized(handlers) {
            if (handlers.get(name) != null) {
                throw new IllegalStateException("already had one handler for " + name);
            } else {
                handlers.put(name, handler);
            }
        }
    }

    static {
        RemoteCallDispatcher dispatcher = new RemoteCallDispatcher();
        instance = dispatcher;
        handlers = new HashMap<String, Object>();
    }
}
