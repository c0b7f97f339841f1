/*
 * Fluent builder that collects five scan settings. Each setter stores its argument without
 * checking it and returns this, so calls can be chained, and any field that is never set stays
 * null. build hands the whole builder to a ScanOptions constructor. The static accessors each
 * return one field of a given builder, which lets code holding only the builder read the stored
 * values.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.oo0oO0;

public final class ScanOptionsBuilder {
    public ConfigOption scannerOptions;
    public BarcodeScannerOptions imageConfig;
    public com.google.android.gms.internal.mlkit_vision_barcode.o00000O<com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o> detectorOptions;
    public com.google.android.gms.internal.mlkit_vision_barcode.o00000O<oo0oO0> formatInfo;
    public OutputOption callbackConfig;

    public final ScanOptionsBuilder setScannerOptions(ConfigOption scannerOptions) {
        this.scannerOptions = scannerOptions;
        return this;
    }

    public final ScanOptionsBuilder setImageConfig(BarcodeScannerOptions imageConfig) {
        this.imageConfig = imageConfig;
        return this;
    }

    public final ScanOptionsBuilder setDetectorOptions(com.google.android.gms.internal.mlkit_vision_barcode.o00000O<com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o> detectorOptions) {
        this.detectorOptions = detectorOptions;
        return this;
    }

    public final ScanOptionsBuilder setFormatInfo(com.google.android.gms.internal.mlkit_vision_barcode.o00000O<oo0oO0> formatInfo) {
        this.formatInfo = formatInfo;
        return this;
    }

    public final ScanOptionsBuilder setCallbackConfig(OutputOption callbackConfig) {
        this.callbackConfig = callbackConfig;
        return this;
    }

    public final ScanOptions build() {
        // Each call makes a new ScanOptions, and the builder is not reset afterwards. It can be
        // changed and built again.
        return new ScanOptions(this, null);
    }

    /**
     * The return type is raw, so the element type argument of detectorOptions is lost and callers
     * get an unchecked o00000O.
     */
    public static com.google.android.gms.internal.mlkit_vision_barcode.o00000O detectorOptionsOf(ScanOptionsBuilder builder) {
        return builder.detectorOptions;
    }

    public static ConfigOption scannerOptionsOf(ScanOptionsBuilder builder) {
        return builder.scannerOptions;
    }

    public static BarcodeScannerOptions imageConfigOf(ScanOptionsBuilder builder) {
        return builder.imageConfig;
    }

    /**
     * This accessor also returns a raw o00000O, which drops the oo0oO0 type argument.
     */
    public static com.google.android.gms.internal.mlkit_vision_barcode.o00000O formatInfoOf(ScanOptionsBuilder builder) {
        return builder.formatInfo;
    }

    public static OutputOption callbackConfigOf(ScanOptionsBuilder builder) {
        return builder.callbackConfig;
    }
}
