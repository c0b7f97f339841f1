/*
 * Base for suspend lambdas with a fixed arity, stored at construction and reported through
 * getArity.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class ArityLambda extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    public ArityLambda(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public ArityLambda(int arity) {
        this(arity, null);
    }

    @Override
    public String toString() {
        // With no completion continuation attached, it renders as a Kotlin lambda rather than
        // using the continuation's string form.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
