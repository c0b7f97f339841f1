package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LambdaInvokeKt {

    /**
     * Runs the given action straight away on the calling thread and ignores its result.
     */
    public static final void invokeAction(@NotNull xa0<vy3> function0) {
        function0.invoke();
    }
}
