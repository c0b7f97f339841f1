/*
 * Static entry points for the coroutine builders, each forwarding its arguments unchanged to
 * CommonBuilders or BlockingBuilders, so the behaviour lives entirely in those classes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlin.Unit;

public final class CoroutineBuildersKt {
    /**
     * Starts the block under the given scope, context and start mode and returns a Deferred
     * through which its value is awaited.
     */
    public static final <T> Deferred<T> async(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
        return CommonBuilders.async(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    /**
     * The $default variants carry the caller's bitmask and marker through untouched, letting the
     * target apply defaults for the parameters the mask marks as omitted.
     */
    public static Deferred async$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        return CommonBuilders.async$default(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }

    public static final Flow launch(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return CommonBuilders.launch(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static Flow launch$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        return CommonBuilders.launch$default(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }

    /**
     * Blocks the calling thread until the block completes, which is why InterruptedException is
     * declared.
     */
    public static Object runBlocking$default(CoroutineContext coroutineContext, Function2 function2, int i, Object obj) throws InterruptedException {
        return BlockingBuilders.runBlocking$default(coroutineContext, function2, i, obj);
    }

    public static final <T> T runBlocking(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) throws InterruptedException {
        return BlockingBuilders.runBlocking(coroutineContext, function2);
    }

    /**
     * Takes the caller's Continuation, so this is the compiled form of a suspending call; the
     * returned Object is either the block's result or a suspension marker.
     */
    public static final <T> Object withContext(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation) {
        return CommonBuilders.withContext(coroutineContext, function2, continuation);
    }
}
