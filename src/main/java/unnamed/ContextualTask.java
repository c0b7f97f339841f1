/*
 * Task that, once its base dispatch succeeds, shows its value through DialogHelper2, passing its
 * callback and the continuation's coroutine context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ContextualTask<E> extends SuspendableTask<E> {
    public final Function1<E, Unit> callback;

    public ContextualTask(E value, Continuation<? super Unit> continuation, Function1<? super E, Unit> function1) {
        super(value, continuation);
        this.callback = (Function1<E, Unit>) function1;
    }

    @Override
    public boolean tryDispatch() {
        // A failed base dispatch returns false without invoking the callback.
        if (!super.tryDispatch()) {
            return false;
        }
        dispatchCallback();
        return true;
    }

    @Override
    public void dispatchCallback() {
        DialogHelper2.show(this.callback, getValue(), this.continuation.getContext());
    }
}
