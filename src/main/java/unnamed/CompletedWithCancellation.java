/*
 * Pairs a result value with a callback that accepts a Throwable, as an immutable value object
 * whose equals, hashCode and toString cover both fields, in the style of a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    public final Function1<Throwable, Unit> onCancellation;

    public final Object result;

    public CompletedWithCancellation(Object obj, Function1<? super Throwable, Unit> function1) {
        this.result = obj;
        // The cast narrows the accepted type: a function taking any supertype of Throwable can
        // always take a Throwable.
        this.onCancellation = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation obj = (CompletedWithCancellation) other;
        if (!Intrinsics.areEqual(this.result, obj.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, obj.onCancellation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.result;
        // A null result contributes 0; for example, hashes 5 and 7 give 5*31+7 = 162.
        return (obj == null ? 0 : obj.hashCode()) * 31 + this.onCancellation.hashCode();
    }

    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }
}
