/*
 * Wraps a list iterator over an o00Oo0 backing collection. Every call first runs the inherited
 * OooO00o and then delegates to the held iterator OooO0o0. add also calls o00Ooo.OooOOO with the
 * collection's OooOO0, and it calls OooO0OO on the collection when the collection was empty before
 * the insert.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.o00Oo0;
import com.google.android.gms.internal.mlkit_vision_barcode.o00Ooo;
import com.google.android.gms.internal.mlkit_vision_barcode.o0OoOo0;

import java.util.List;
import java.util.ListIterator;

public final class DelegatingListIterator extends o0OoOo0 implements ListIterator {
    public final o00Oo0 collection;

    public DelegatingListIterator(o00Oo0 backing) {
        super(backing);
        this.collection = backing;
    }

    public DelegatingListIterator(o00Oo0 backing, int i) {
        // Starts iteration at index i by asking the backing's OooO0o, cast to List, for
        // listIterator(i).
        super(backing, ((List) backing.OooO0o).listIterator(i));
        this.collection = backing;
    }

    public final void add(Object obj) {
        // Emptiness is captured before inserting, because afterwards the collection is never empty
        // and OooO0OO would never run.
        boolean isEmpty = this.collection.isEmpty();
        OooO00o();
        ((ListIterator) this.OooO0o0).add(obj);
        o00Ooo.OooOOO(this.collection.OooOO0);
        if (isEmpty) {
            this.collection.OooO0OO();
        }
    }

    public final boolean hasPrevious() {
        OooO00o();
        return ((ListIterator) this.OooO0o0).hasPrevious();
    }

    public final int nextIndex() {
        OooO00o();
        return ((ListIterator) this.OooO0o0).nextIndex();
    }

    public final Object previous() {
        OooO00o();
        return ((ListIterator) this.OooO0o0).previous();
    }

    public final int previousIndex() {
        OooO00o();
        return ((ListIterator) this.OooO0o0).previousIndex();
    }

    public final void set(Object obj) {
        OooO00o();
        ((ListIterator) this.OooO0o0).set(obj);
    }
}
