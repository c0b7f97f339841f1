/*
 * Adds a suppressed exception to a throwable through Throwable.addSuppressed found by reflection,
 * and hands out new RandomProvider instances as a Random. The lookup runs once, in the holder's
 * static initializer, and when no matching method is found addSuppressedSafely does nothing.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public class SuppressedExceptionHelper {
    public void addSuppressedSafely(Throwable th, Throwable e) {
        try {
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                // Exceptions from addSuppressed arrive wrapped in InvocationTargetException and
                // are rethrown unchecked: passing the same throwable twice makes addSuppressed
                // throw IllegalArgumentException, and a null e gives a NullPointerException.
                method.invoke(th, e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Random createStrategy() {
        return new RandomProvider();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressedMethodHolder {

        public static final Method addSuppressedMethod;

        static {
            new SuppressedMethodHolder();
            Method method;
            Method[] methods = Throwable.class.getMethods();
            int length = methods.length;
            int i = 0;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    method = null;
                    break;
                }
                Method method2 = methods[i2];
                // singleOrNull yields null unless there is exactly one parameter, so only the
                // one-argument addSuppressed(Throwable) matches.
                if (Intrinsics.areEqual(method2.getName(), "addSuppressed") && Intrinsics.areEqual(ArraysKt.singleOrNull(method2.getParameterTypes()), Throwable.class)) {
                    method = method2;
                    break;
                }
                i2++;
            }
            addSuppressedMethod = method;
            // Searches for getSuppressed; the result is not kept.
            int length2 = methods.length;
            while (true) {
                if (i >= length2) {
                    break;
                } else if (Intrinsics.areEqual(methods[i].getName(), "getSuppressed")) {
                    break;
                } else {
                    i++;
                }
            }
        }
    }
}
