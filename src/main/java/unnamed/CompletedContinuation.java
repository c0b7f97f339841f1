/*
 * Holds the final state of a cancellable continuation as an immutable value: the result, the
 * cancellation handler, the onCancellation callback, an idempotent-resume token and the cause if
 * it was cancelled. Instances are replaced rather than changed, through copy or the masked
 * copy$default. equals and hashCode cover all five fields, so two states match only when every
 * field matches. callCancelHandlers hands the stored handlers back to the owning
 * CancellableContinuationImpl to run with a given cause.
 */
package unnamed;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final
class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1<Throwable, Unit> onCancellation;
    /**
     * Token from an idempotent resume; it is null when none was given, and also when mask bit 8 is
     * set in the masked constructor.
     */
    public final Object idempotentResume;
    /**
     * Non-null only for a cancelled state; hasCancelCause tests exactly this field.
     */
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler,
            Function1<? super Throwable, Unit> onCancellation,
            Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The cast only narrows the declared type: a function that accepts any supertype of
        // Throwable accepts every Throwable.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    public final boolean hasCancelCause() {
        return this.cancelCause != null;
    }

    /**
     * Runs the handler first and the onCancellation callback second, both with the same cause.
     * Each is skipped when null, so a state with neither does nothing.
     */
    public final void callCancelHandlers(CancellableContinuationImpl<?> cont, Throwable cause) {
        CancelHandler handler = this.cancelHandler;
        if (handler != null) {
            cont.callCancelHandler(handler, cause);
        }

        Function1 callback = this.onCancellation;
        if (callback != null) {
            cont.callOnCancellation(callback, cause);
        }
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation,
            Object idempotentResume, Throwable cancelCause, int mask,
            DefaultConstructorMarker marker) {
        // Each set bit in mask replaces one argument with null: 2 the handler, 4 the callback, 8
        // the resume token and 16 the cause. Bit 1 is not checked, so result always comes from the
        // argument, and the marker is ignored.
        this(result, (mask & 2) != 0 ? (CancelHandler) null : cancelHandler,
                (mask & 4) != 0 ? (Function1) null : onCancellation, (mask & 8) != 0 ? null : idempotentResume,
                (mask & 16) != 0 ? (Throwable) null : cancelCause);
    }

    public static CompletedContinuation copy$default(CompletedContinuation source, Object result,
            CancelHandler cancelHandler, Function1 onCancellation,
            Object idempotentResume, Throwable cancelCause, int mask,
            Object unused) {
        // A set bit keeps the source's field instead of the argument. For example, mask 30
        // (2|4|8|16) takes only result from the arguments and copies the other four from source,
        // while mask 0 uses every argument.
        return source.copy((mask & 1) != 0 ? source.result : result,
                (mask & 2) != 0 ? source.cancelHandler : cancelHandler,
                (mask & 4) != 0 ? source.onCancellation : onCancellation, (mask & 8) != 0 ? source.idempotentResume : idempotentResume,
                (mask & 16) != 0 ? source.cancelCause : cancelCause);
    }

    public final CompletedContinuation copy(Object result, CancelHandler cancelHandler,
            Function1<? super Throwable, Unit> onCancellation, Object idempotentResume,
            Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedContinuation)) {
            return false;
        } else {
            CompletedContinuation that = (CompletedContinuation) other;
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cancelHandler, that.cancelHandler)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.idempotentResume, that.idempotentResume)) {
                return false;
            } else return Intrinsics.areEqual(this.cancelCause, that.cancelCause);
        }
    }

    public int hashCode() {
        int causeHash = 0;
        int resultHash;
        if (this.result == null) {
            resultHash = 0;
        } else {
            resultHash = this.result.hashCode();
        }

        // Builds the usual 31-multiplier polynomial over the five fields in declaration order,
        // with null counting as 0 and int overflow wrapping. With only result set and its hash
        // equal to 1, the value is 1*31^4 = 923521.
        int hash = resultHash * 31;
        int fieldHash;
        if (this.cancelHandler == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.cancelHandler.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.onCancellation == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.onCancellation.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.idempotentResume == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.idempotentResume.hashCode();
        }

        hash += fieldHash;
        hash *= 31;
        if (this.cancelCause != null) {
            causeHash = this.cancelCause.hashCode();
        }

        hash += causeHash;
        return hash;
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", " +
                "onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", " +
                "cancelCause=" + this.cancelCause + ")";
    }
}
