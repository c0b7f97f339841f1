package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.oo0oO0;

public final class ScanOptions {
    public final ConfigOption configOptions;

    public final BarcodeScannerOptions inputOptions;

    public final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o> outputSources;

    public final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<oo0oO0> callbacks;

    public final OutputOption outputOptions;

    /**
     * Copies all options from the given builder.
     */
    public ScanOptions(ScanOptionsBuilder builder, ScanOptionsSource source) {
        // Each field is read from the builder through a static accessor, so later changes to the
        // builder do not reassign these final fields.
        this.configOptions = ScanOptionsBuilder.configOptionsOf(builder);
        this.inputOptions = ScanOptionsBuilder.inputOptionsOf(builder);
        this.outputSources = ScanOptionsBuilder.outputSourcesOf(builder);
        this.callbacks = ScanOptionsBuilder.callbacksOf(builder);
        this.outputOptions = ScanOptionsBuilder.outputOptionsOf(builder);
    }

    /**
     * Returns the config options, or null if none were provided.
     */
    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 1)
    public final ConfigOption getConfigOptions() {
        return configOptions;
    }

    /**
     * Returns the barcode scanner input options, or null if none were provided.
     */
    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 2)
    public final BarcodeScannerOptions getInputOptions() {
        return inputOptions;
    }

    /**
     * Returns the output sources, or null if none were provided.
     */
    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 3)
    public final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o> getOutputSources() {
        return outputSources;
    }

    /**
     * Returns the callbacks, or null if none were provided.
     */
    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 4)
    public final com.google.android.gms.internal.mlkit_vision_barcode.o00000O<oo0oO0> getCallbacks() {
        return callbacks;
    }

    /**
     * Returns the output options, or null if none were provided.
     */
    @Nullable
    @com.google.android.gms.internal.mlkit_vision_barcode.o000O0o(zza = 5)
    public final OutputOption getOutputOptions() {
        return outputOptions;
    }
}
