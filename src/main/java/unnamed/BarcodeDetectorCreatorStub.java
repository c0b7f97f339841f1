/*
 * Turns a raw binder into the barcode detector creator interface, returning an in-process
 * implementation when one exists and otherwise wrapping the binder in a new OooO0OO.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub for the native barcode detector creator.
 */
public abstract class BarcodeDetectorCreatorStub extends com.google.android.gms.internal.mlkit_vision_barcode.o000oOoO implements com.google.android.gms.internal.mlkit_vision_barcode.OooO0o {

    public static com.google.android.gms.internal.mlkit_vision_barcode.OooO0o asInterface(IBinder b) {
        // A null binder yields null rather than a wrapper.
        if (b == null) {
            return null;
        }
        // This finds a local object only when one was registered on this binder under exactly this
        // descriptor string.
        IInterface iInterface = b.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
        if (iInterface instanceof com.google.android.gms.internal.mlkit_vision_barcode.OooO0o) {
            return (com.google.android.gms.internal.mlkit_vision_barcode.OooO0o) iInterface;
        }
        return new com.google.android.gms.internal.mlkit_vision_barcode.OooO0OO(b);
    }

    protected BarcodeDetectorCreatorStub() {
        super(null);
    }
}
