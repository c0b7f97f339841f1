/*
 * Immutable value holding a primary o0O0oo00 and two Integers, with equality and hashing over all
 * three fields through ObjectHelperh.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.o000O0o;
import com.google.android.gms.internal.mlkit_vision_barcode.o0O0oo00;

public final class OutputOption {
    /**
     * The same instance is equal at once; any object that is not an OutputOption gives false.
     */
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OutputOption)) {
            return false;
        }
        OutputOption outputOption = (OutputOption) obj;
        return ObjectHelperh.equal(this.primary, outputOption.primary) && ObjectHelperh.equal(this.secondary, outputOption.secondary) && ObjectHelperh.equal(this.tertiary, outputOption.tertiary);
    }

    public final int hashCode() {
        return ObjectHelperh.hash(this.primary, this.secondary, this.tertiary);
    }

    /**
     * Primary and secondary are read from the builder through its static accessors. Tertiary is
     * set to null here, so for instances built this way equality depends only on the first two
     * fields.
     */
    public OutputOption(MetadataBuilder metadataBuilder, Options options) {
        this.primary = MetadataBuilder.getPrimary(metadataBuilder);
        this.secondary = MetadataBuilder.getSecondary(metadataBuilder);
        this.tertiary = null;
    }

    public final o0O0oo00 primary;

    @Nullable
    @o000O0o(
            zza = 1
    )
    public final o0O0oo00 getPrimary() {
        return this.primary;
    }

    public final Integer secondary;

    @Nullable
    @o000O0o(
            zza = 2
    )
    public final Integer getSecondary() {
        return this.secondary;
    }

    public final Integer tertiary;
}
