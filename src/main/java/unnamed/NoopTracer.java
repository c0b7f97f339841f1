/*
 * Every trace method has an empty body, so calling any of them has no effect.
 */
package unnamed;

/**
 * 空实现的tracer，无任何操作。
 */
public final class NoopTracer {

    public static void trace(String message) {
    }

    public static void traceValue(String pre, Object message) {
    }

    public static void traceValues(String pre, Object arg1, Object arg2, Object arg3) {
    }

    public static void clearTrace() {
    }
}
