/*
 * Wraps an oo0o0Oo and answers OooO00o(i) with element i of its OooO0oo array, so an index outside
 * that array throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.o0OOO0o;
import com.google.android.gms.internal.mlkit_vision_barcode.oo0o0Oo;

public final class BarcodeArrayAdapter extends o0OOO0o {
    public final oo0o0Oo data;

    public BarcodeArrayAdapter(oo0o0Oo source) {
        super(source, null);
        this.data = source;
    }

    @Override
    public final Object OooO00o(int i) {
        return this.data.OooO0oo[i];
    }
}
