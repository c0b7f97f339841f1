/*
 * Keeps its oo0o0Oo source and passes it to the o0OOO0o superclass; OooO00o(i) builds a new
 * o0OO00O from that source and index i.
 */
package unnamed;

public final class ItemAdapter extends com.google.android.gms.internal.mlkit_vision_barcode.o0OOO0o {
    public final com.google.android.gms.internal.mlkit_vision_barcode.oo0o0Oo source;

    @Override
    public final Object OooO00o(int i) {
        return (new com.google.android.gms.internal.mlkit_vision_barcode.o0OO00O(this.source, i));
    }

    public ItemAdapter(com.google.android.gms.internal.mlkit_vision_barcode.oo0o0Oo source) {
        super(source, null);
        this.source = source;
    }
}
