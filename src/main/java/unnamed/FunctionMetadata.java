/*
 * Adds inline, external, operator, infix and suspend queries to a Kotlin callable.
 */
package unnamed;

import kotlin.reflect.KCallable;

public interface FunctionMetadata<R> extends KCallable<R>, kotlin.Function<R> {
    boolean isInline();

    boolean isExternal();

    boolean isOperator();

    boolean isInfix();

    @Override
    boolean isSuspend();
}
