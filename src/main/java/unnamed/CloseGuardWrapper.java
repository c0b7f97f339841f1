/*
 * Reaches dalvik.system.CloseGuard through reflection so code can use it where that class may be
 * absent. Factory2.create looks up the get, open and warnIfOpen methods; if any lookup fails, all
 * three fields are null. open obtains a guard and opens it with a closer label, returning null on
 * any failure. warnIfOpen later calls warnIfOpen on that guard and returns whether the call
 * succeeded.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * dalvik.system.CloseGuard 对象
 */
public final class CloseGuardWrapper {

    public static final Factory2 FACTORY = new Factory2(null);
    public final Method getMethod;
    public final Method openMethod;
    public final Method warnIfOpenMethod;

    public CloseGuardWrapper(Method getMethod, Method openMethod, Method warnIfOpenMethod) {
        this.getMethod = getMethod;
        this.openMethod = openMethod;
        this.warnIfOpenMethod = warnIfOpenMethod;
    }

    public final Object open(String closer) {
        Intrinsics.checkNotNullParameter(closer, "closer");

        Object result = null;
        if (this.getMethod != null) {
            try {
                // get is static, so it is invoked with a null receiver.
                result = getMethod.invoke(null);
                Method method = this.openMethod;
                Intrinsics.checkNotNull(method);
                method.invoke(result, closer);
            } catch (Exception e) {
                // Any reflection failure yields null, so a later warnIfOpen with this value simply
                // returns false.
                result = null;
            }
        }

        return result;
    }

    public final boolean warnIfOpen(Object guard) {
        boolean result = false;
        // A null guard, such as the one open returns after a failure, gives false without any
        // reflective call.
        if (guard != null) {
            try {
                Method method = this.warnIfOpenMethod;
                Intrinsics.checkNotNull(method);
                method.invoke(guard);
                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }

    public static final class Factory2 {

        public Factory2() {
        }

        public final CloseGuardWrapper create() {
            Method getMethod;
            Method openMethod;
            Method warnIfOpenMethod;

            try {
                Class<?> closeGuardClass = Class.forName("dalvik.system.CloseGuard");
                getMethod = closeGuardClass.getMethod("get");
                openMethod = closeGuardClass.getMethod("open", String.class);
                warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen");
            } catch (Exception e) {
                getMethod = null;
                openMethod = null;
                warnIfOpenMethod = null;
            }

            return new CloseGuardWrapper(getMethod, openMethod, warnIfOpenMethod);
        }

        /**
         * The marker parameter is ignored and only gives FACTORY a separate constructor signature.
         */
        public Factory2(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
