/*
 * Static helper that runs the given Kotlin Function0 once and ignores its Unit result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LambdaInvokeKt {

    public static final void invokeAction(@NotNull Function0<Unit> function0) {
        function0.invoke();
    }
}
