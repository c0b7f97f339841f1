/*
 * Captures seven nullable values from an IndexLoader once, at construction, into final fields, and
 * exposes them through annotated getters. IndexLoader's static accessors supply every value, and
 * the BuilderToken argument is not read. After construction nothing changes, so each getter always
 * returns the value captured at that moment.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class DetectionResult {
    public final Integer height;
    public final Integer width;
    public final Integer flags;
    public final Integer rotation;
    public final com.google.android.gms.internal.mlkit_vision_common.o00OOO0O source;
    public final com.google.android.gms.internal.mlkit_vision_common.o00OOO0 options;
    public final Long timestamp;

    /**
     * Each field is read once through IndexLoader's static accessors. Any of them may be null, and
     * no default replaces a null.
     */
    public DetectionResult(IndexLoader indexLoader, BuilderToken builderToken) {
        this.timestamp = IndexLoader.getTimestamp(indexLoader);
        this.source = IndexLoader.getSource(indexLoader);
        this.options = IndexLoader.getOptions(indexLoader);
        this.width = IndexLoader.getWidth(indexLoader);
        this.height = IndexLoader.getHeight(indexLoader);
        this.rotation = IndexLoader.getRotation(indexLoader);
        this.flags = IndexLoader.getFlags(indexLoader);
    }

    /**
     * The zza numbers on the getters run from 1 to 7 with no repeats. getRotation carries 6 and
     * getHeight carries 5 even though getRotation is declared first, so keep each number attached
     * to its own value when reordering methods.
     */
    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 1)
    public final Long getTimestamp() {
        return this.timestamp;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 2)
    public final com.google.android.gms.internal.mlkit_vision_common.o00OOO0O getSource() {
        return this.source;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 3)
    public final com.google.android.gms.internal.mlkit_vision_common.o00OOO0 getOptions() {
        return this.options;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 4)
    public final Integer getWidth() {
        return this.width;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 6)
    public final Integer getRotation() {
        return this.rotation;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 5)
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 7)
    public final Integer getFlags() {
        return this.flags;
    }
}
