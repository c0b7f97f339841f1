/*
 * Describes a method that receives events of one type, along with its thread mode, priority and
 * sticky flag. Equality compares a lazily built signature made of the declaring class, method name
 * and event type name. hashCode uses the Method itself.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class FieldInfo {
    public final Class<?> eventType;
    public final Method method;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;
    /**
     * Used for efficient comparison
     */
    public String signature;

    public FieldInfo(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Builds the signature once and reuses it afterwards. For a method onEvent declared in com.a.B
     * that takes com.a.E, the result is com.a.B#onEvent(com.a.E.
     */
    public final synchronized void ensureSignature() {
        if (signature == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            signature = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof FieldInfo) {
            ensureSignature();
            FieldInfo otherFieldInfo = (FieldInfo) other;
            // The other object's signature may not exist yet, so it is built before the
            // comparison.
            otherFieldInfo.ensureSignature();
            return signature.equals(otherFieldInfo.signature);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
