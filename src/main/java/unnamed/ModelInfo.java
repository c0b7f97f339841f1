/*
 * Holds a fixed set of model settings: name, version, path, source, tags, checksum, cache and
 * download flags, an enabled flag and a maximum batch size. The constructor copies each value once
 * from a ModelInfoBuilder through the builder's static accessors, and the final fields keep them
 * from changing afterwards. Each getter returns its field unchanged and carries a numeric
 * annotation.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Immutable model information copied from a {@link ModelInfoBuilder}. */
public final class ModelInfo {

    public final Boolean allowDownload;

    public final Boolean isEnabled;

    public final Integer maxBatchSize;

    public final String modelChecksum;

    public final String modelName;

    public final String modelPath;

    public final String modelSource;

    /**
     * Tags are kept in the same container type the builder returns; the constructor stores that
     * reference without copying its contents.
     */
    public final com.google.android.gms.internal.mlkit_vision_common.o0O00o0<String> modelTags;

    public final String modelVersion;

    public final Boolean useCache;

    /**
     * The fields are read in a fixed order, one accessor per field, and none is checked or
     * defaulted, so a null in the builder stays null here.
     */
    public ModelInfo(ModelInfoBuilder builder, ModelInfoAccessMarker marker) {
        this.modelName = ModelInfoBuilder.modelNameOf(builder);
        this.modelVersion = ModelInfoBuilder.modelVersionOf(builder);
        this.modelPath = ModelInfoBuilder.modelPathOf(builder);
        this.modelSource = ModelInfoBuilder.modelSourceOf(builder);
        this.modelTags = ModelInfoBuilder.modelTagsOf(builder);
        this.modelChecksum = ModelInfoBuilder.modelChecksumOf(builder);
        this.useCache = ModelInfoBuilder.useCacheOf(builder);
        this.allowDownload = ModelInfoBuilder.allowDownloadOf(builder);
        this.isEnabled = ModelInfoBuilder.isEnabledOf(builder);
        this.maxBatchSize = ModelInfoBuilder.maxBatchSizeOf(builder);
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 12)
    public final Boolean getIsEnabled() {
        return this.isEnabled;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 1)
    public final String getModelName() {
        return this.modelName;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 2)
    public final String getModelVersion() {
        return this.modelVersion;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 4)
    public final String getModelPath() {
        return this.modelPath;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 5)
    public final String getModelSource() {
        return this.modelSource;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 9)
    public final String getModelChecksum() {
        return this.modelChecksum;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 8)
    public final com.google.android.gms.internal.mlkit_vision_common.o0O00o0<String> getModelTags() {
        // Returns the stored container itself, so a caller reaches the same instance the builder
        // supplied.
        return this.modelTags;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 10)
    public final Boolean getUseCache() {
        return this.useCache;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 11)
    public final Boolean getAllowDownload() {
        return this.allowDownload;
    }

    @Nullable
    @com.google.android.gms.internal.mlkit_vision_common.OooO0O0(zza = 13)
    public final Integer getMaxBatchSize() {
        // Returned as stored, with no range check or default applied.
        return this.maxBatchSize;
    }
}
