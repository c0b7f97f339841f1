/*
 * Immutable value object whose seven fields are copied once from an OptionsBuilder2 through its
 * static getters and are only read afterwards. equals and hashCode range over the same seven
 * fields in the same order, so equality and hashing stay in step. The getter annotations carry the
 * tags 1 and 3 through 7, in field order; unusedFlag, which sits second, has no getter and is
 * always null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.oo0oO0;

public final class DetectionData {
    public final com.google.android.gms.internal.mlkit_vision_barcode.o0O primary;
    /**
     * Set to null by the only constructor, so it never tells two instances apart in equals or
     * hashCode.
     */
    public final Boolean unusedFlag;
    public final Boolean enabled;
    public final OutputOption outputOption;
    public final u65 scannerOptions;
    public final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o> fourthItems;
    public final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<oo0oO0> thirdItems;

    @Override
    public final boolean equals(@Nullable Object object) {
        // The identity check returns early and skips the seven field comparisons.
        if (object == this) {
            return true;
        }
        // Rejects null as well as other types, because instanceof is false for null.
        if (!(object instanceof DetectionData)) {
            return false;
        }
        DetectionData detectionData = (DetectionData) object;
        // Fields are compared one by one with short-circuit &&, which stops at the first
        // difference.
        return ObjectHelpers.equal(this.primary, detectionData.primary) && ObjectHelpers.equal(this.unusedFlag, detectionData.unusedFlag) && ObjectHelpers.equal(this.enabled, detectionData.enabled) && ObjectHelpers.equal(this.outputOption, detectionData.outputOption) && ObjectHelpers.equal(this.scannerOptions, detectionData.scannerOptions) && ObjectHelpers.equal(this.fourthItems, detectionData.fourthItems) && ObjectHelpers.equal(this.thirdItems, detectionData.thirdItems);
    }

    @Override
    public final int hashCode() {
        // The array order mirrors equals; keep both lists in step when a field is added or
        // removed.
        Object[] objectArray = new Object[]{this.primary, this.unusedFlag, this.enabled, this.outputOption, this.scannerOptions, this.fourthItems, this.thirdItems};
        return ObjectHelpers.hash(objectArray);
    }

    /**
     * The marker argument is not read; only the builder supplies values.
     */
    public DetectionData(OptionsBuilder2 builder, BuilderMarker marker) {
        this.primary = OptionsBuilder2.getPrimary(builder);
        this.unusedFlag = null;
        this.enabled = OptionsBuilder2.getEnabled(builder);
        this.outputOption = OptionsBuilder2.getFirst(builder);
        this.scannerOptions = OptionsBuilder2.getSecond(builder);
        this.fourthItems = OptionsBuilder2.getFourth(builder);
        this.thirdItems = OptionsBuilder2.getThird(builder);
    }

    /**
     * Each getter returns its stored field directly and may yield null, as its annotation
     * declares.
     */
    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza=1)
    public final com.google.android.gms.internal.mlkit_vision_barcode.o0O getPrimary() {
        return this.primary;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza=3)
    public final Boolean getEnabled() {
        return this.enabled;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza=4)
    public final OutputOption getOutputOption() {
        return this.outputOption;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza=5)
    public final u65 getScannerOptions() {
        return this.scannerOptions;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza=6)
    public final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o> getFourthItems() {
        return this.fourthItems;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza=7)
    public final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<oo0oO0> getThirdItems() {
        return this.thirdItems;
    }
}
