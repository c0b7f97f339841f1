package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableCausesKt {
    /** Returns the throwable followed by its causes, stopping at the first repeated one. */
    public static final List<Throwable> getCauseChain(Throwable th) {
        // Rejects null up front even though the loop itself tolerates null.
        Intrinsics.checkNotNullParameter(th, "<this>");
        LinkedHashSet causes = new LinkedHashSet<>();
        // The loop stops at a null cause or at the first throwable already in the set, so cyclic
        // cause chains still end. Insertion order keeps the throwable first.
        for (; th != null && causes.add(th); th = th.getCause()) {
        }
        return kotlin.collections.CollectionsKt.toList(causes);
    }
}
