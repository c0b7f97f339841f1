/*
 * Holds three values read once from a RequestBuilder through its static getConfig, getHandler and
 * getListener accessors. The getters hand them back unchanged. The fields are final, so
 * reassigning them inside the builder after construction does not reach this object.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class DetectionResult2 {
    public final ModelInfo primaryValue;
    public final com.google.android.gms.internal.mlkit_vision_common.o0o0Oo secondaryValue;
    public final DetectionResult tertiaryValue;

    /**
     * The marker argument is never read; it only sets this constructor's signature apart from
     * others.
     */
    public DetectionResult2(RequestBuilder builder, DetectionResultMarker marker) {
        this.primaryValue = RequestBuilder.getConfig(builder);
        this.secondaryValue = RequestBuilder.getHandler(builder);
        this.tertiaryValue = RequestBuilder.getListener(builder);
    }

    /**
     * Each getter carries the OooO0O0 annotation with its own zza number (1, 2 and 50) and may
     * return null.
     */
    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 1)
    public final ModelInfo getPrimaryValue() {
        return this.primaryValue;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 2)
    public final com.google.android.gms.internal.mlkit_vision_common.o0o0Oo getSecondaryValue() {
        return this.secondaryValue;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 50)
    public final DetectionResult getTertiaryValue() {
        return this.tertiaryValue;
    }
}
