/*
 * Entry-set view whose membership, iteration and removal all go through the owner OooOo00.
 * contains checks the owner's OooO0oO entry set, and iteration uses an OooOOOO over the owner.
 * remove passes the matched entry's key, with the owner's OooO0oo, to o00Ooo.OooOOo0.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Entry-set view over the owner map. map() returns the owner itself.
 */
public final class EntrySetView extends EntrySetView2 {

    public final com.google.android.gms.internal.mlkit_vision_barcode.OooOo00 owner;

    public EntrySetView(com.google.android.gms.internal.mlkit_vision_barcode.OooOo00 owner) {
        this.owner = owner;
    }

    @Override
    public final Map map() {
        return this.owner;
    }

    @Override
    public final boolean contains(Object obj) {
        Collection collection = this.owner.OooO0oO.entrySet();
        // requireNonNull sits outside the try, so a null entry set throws instead of reporting
        // false.
        Objects.requireNonNull(collection);
        try {
            return collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new com.google.android.gms.internal.mlkit_vision_barcode.OooOOOO(this.owner);
    }

    @Override
    public final boolean remove(Object obj) {
        // An object that is not a member returns false without reaching the owner.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        com.google.android.gms.internal.mlkit_vision_barcode.o00Ooo.OooOOo0(this.owner.OooO0oo, entry.getKey());
        return true;
    }
}
