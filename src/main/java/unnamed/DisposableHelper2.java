/*
 * Ensures an RxJava Disposable slot is filled at most once. A second attempt disposes the newcomer
 * and reports a ProtocolViolationException through RxJavaPlugins.onError, unless the slot already
 * holds the DISPOSED marker. setOnce works on an AtomicReference; validateNext works on a plain
 * current value.
 */
package unnamed;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposableHelper2 {

    public static String createMultipleSubscribeMessage(String clazz) {
        return "It is not allowed to subscribe with a(n) " + clazz + " multiple times. Please create a fresh instance of " + clazz + " and subscribe that to the target source instead.";
    }

    public static void reportMultipleSubscribe(Class<?> clazz) {
        RxJavaPlugins.onError(new ProtocolViolationException(createMultipleSubscribeMessage(clazz.getName())));
    }

    public static boolean setOnce(AtomicReference<Disposable> atomicReference, Disposable disposable, Class<?> clazz) {
        ValueUtils.checkNotNull(disposable, "next is null");
        // compareAndSet from null lets only the first caller win atomically. A losing disposable
        // is disposed so it cannot stay active, and a slot already DISPOSED counts as cancelled
        // rather than a misuse.
        if (!atomicReference.compareAndSet(null, disposable)) {
            disposable.dispose();
            if (atomicReference.get() != DisposableHelper.DISPOSED) {
                reportMultipleSubscribe(clazz);
            }
            return false;
        }
        return true;
    }

    public static boolean validateNext(Disposable disposable, Disposable disposable2, Class<?> clazz) {
        ValueUtils.checkNotNull(disposable2, "next is null");
        // Same rule without atomics: any non-null current value means the slot is taken.
        if (disposable != null) {
            disposable2.dispose();
            if (disposable != DisposableHelper.DISPOSED) {
                reportMultipleSubscribe(clazz);
            }
            return false;
        }
        return true;
    }
}
