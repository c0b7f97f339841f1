/*
 * Builds a barcode scanner from the options. The component comes from componentProvider keyed by
 * those options, the executor is resolved from options.OooO0O0(), and the task runner is named
 * after the library name from BarcodeMappings.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public final class BarcodeScannerFactory {

    public final BarcodeComponentProvider componentProvider;

    public final ExecutorResolver executorResolver;

    public BarcodeScannerFactory(BarcodeComponentProvider barcodeComponentProvider, ExecutorResolver executorResolver) {
        this.componentProvider = barcodeComponentProvider;
        this.executorResolver = executorResolver;
    }

    public final BarcodeScannerImpl create(@NonNull com.google.mlkit.vision.barcode.OooO00o options) {
        // Every call builds a new scanner, and the same options object is passed to the provider,
        // the executor resolver and the scanner.
        return new BarcodeScannerImpl(options, (com.google.mlkit.vision.barcode.internal.OooO00o) this.componentProvider.get(options), this.executorResolver.getExecutor(options.OooO0O0()), TaskRunners.create(BarcodeMappings.getLibraryName()));
    }
}
