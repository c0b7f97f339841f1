/*
 * Barcode scanner options holding a format bit mask and an optional executor. The nested builder's
 * OooO0O0 sets the mask by ORing formats together, and its OooO00o builds the options from the
 * builder's mask and executor fields.
 */
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class OooO00o {
    public final int OooO00o;
    @Nullable
    public final Executor OooO0O0;

    /**
     * Equality and the hash use only the format mask. Two options that differ only in executor
     * compare equal and hash the same.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OooO00o)) {
            return false;
        }
        OooO00o other = (OooO00o) obj;
        return this.OooO00o == other.OooO00o;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.OooO00o);
    }

    /**
     * The marker parameter is ignored. The builder passes null for it.
     */
    public OooO00o(int formats, Executor executor, DefaultConstructorMarker marker) {
        this.OooO00o = formats;
        this.OooO0O0 = executor;
    }

    public final int OooO00o() {
        return this.OooO00o;
    }

    @RecentlyNullable
    public final Executor OooO0O0() {
        return this.OooO0O0;
    }

    public static class OooO00o_2 {
        /**
         * The mask stays 0 if OooO0O0 is never called before building.
         */
        public int OooO00o = 0;
        @Nullable
        public Executor OooO0O0;

        // Combines all given formats into one bit mask.
        @NonNull
        public OooO00o_2 OooO0O0(int firstFormat, @RecentlyNonNull int... remainingFormats) {
            // The mask is first reset to firstFormat, so a second call replaces the earlier
            // formats instead of adding to them. Example: formats 1, 2 and 16 give 1|2|16 = 19.
            this.OooO00o = firstFormat;
            if (remainingFormats != null) {
                for (int format : remainingFormats) {
                    this.OooO00o = format | this.OooO00o;
                }
            }
            return this;
        }

        @NonNull
        public OooO00o OooO00o() {
            return new OooO00o(this.OooO00o, this.OooO0O0, null);
        }
    }
}
