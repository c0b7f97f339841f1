/*
 * Holds six nullable Long values read once from a ValueExtractor at construction. The fields are
 * final and each getter only returns its stored value, so the object never goes back to the
 * extractor after it is built.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ErrorHandler2 {

    public final Long firstValue;
    public final Long secondValue;
    public final Long thirdValue;
    public final Long fourthValue;
    public final Long fifthValue;
    public final Long sixthValue;

    public ErrorHandler2(ValueExtractor value, ExtractorConfig config) {
        // Each value comes from a static ValueExtractor accessor given the same instance, taken in
        // order from first to sixth.
        this.firstValue = ValueExtractor.firstValue(value);
        this.secondValue = ValueExtractor.secondValue(value);
        this.thirdValue = ValueExtractor.thirdValue(value);
        this.fourthValue = ValueExtractor.fourthValue(value);
        this.fifthValue = ValueExtractor.fifthValue(value);
        this.sixthValue = ValueExtractor.sixthValue(value);

    }

    /**
     * The annotation numbers follow the value order, 1 through 6. getSixthValue is declared before
     * getFifthValue, yet it carries 6 and getFifthValue carries 5.
     */
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 1)
    public final @Nullable
    Long getFirstValue() {
        return firstValue;
    }

    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 2)
    public final @Nullable
    Long getSecondValue() {
        return secondValue;
    }

    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 3)
    public final @Nullable
    Long getThirdValue() {
        return thirdValue;
    }

    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 4)
    public final @Nullable
    Long getFourthValue() {
        return fourthValue;
    }

    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 6)
    public final @Nullable
    Long getSixthValue() {
        return sixthValue;
    }

    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 5)
    public final @Nullable
    Long getFifthValue() {
        return fifthValue;
    }


}
