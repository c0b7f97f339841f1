/*
 * Collects a barcode scanner mode through chained setMode calls and builds ScannerOptions from
 * that mode and the DEFAULT level; mode stays 0 if setMode is never called.
 */
package unnamed;

public final class OptionsBuilder5 {
    public final com.google.android.gms.internal.mlkit_vision_barcode.o000O000 defaultLevel =
            com.google.android.gms.internal.mlkit_vision_barcode.o000O000.DEFAULT;
    public int mode;

    public final OptionsBuilder5 setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public final com.google.android.gms.internal.mlkit_vision_barcode.o000O0o build() {
        return new ScannerOptions(mode, defaultLevel);
    }
}
