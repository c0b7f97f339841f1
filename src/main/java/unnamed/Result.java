/*
 * Success-or-failure container in which a success is the raw value itself and a failure is a
 * Failure wrapping a Throwable. The static helpers take that raw Object. isFailure and
 * exceptionOrNull test for Failure, describe renders it, and success returns its argument
 * unchanged. An instance holds one such value and delegates toString, equals and hashCode to those
 * helpers.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    public static final Companion Companion = new Companion(null);
    private Object value;

    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    public static final boolean isSuccess(Object obj) {
        // XOR with true negates the test, so any non-Failure object, including null, counts as
        // success.
        return (obj instanceof Failure) ^ true;
    }

    public static final boolean isFailure(Object obj) {
        return obj instanceof Failure;
    }

    public static String describe(Object obj) {
        if (obj instanceof Failure) {
            return obj.toString();
        }
        // Example: the raw value 5 renders as Success(5), and null renders as Success(null).
        return "Success(" + obj + ')';
    }

    @Override
    public String toString() {
        return describe(this.value);
    }

    public static <T> Object success(Object obj) {
        return obj;
    }

    public static boolean valueEquals(Object obj, Object obj2) {
        if (!(obj2 instanceof Result)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument.
        if (!Intrinsics.areEqual(obj, ((Result) obj2).getValue())) {
            return false;
        }
        return true;
    }

    public static int hashCodeOf(Object obj) {
        // A null value hashes to 0, consistent with two nulls comparing equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return valueEquals(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeOf(this.value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public static final class Failure implements Serializable {

        public final Throwable exception;

        public Failure(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "exception");
            this.exception = th;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality follows the exceptions' own equals, which Throwable leaves as identity.
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
