/*
 * A list of string elements that may be stored as String, as OooOOO0 or as byte[], and that reads
 * them back as String. get converts an element on read, while getItem returns it as stored. Each
 * mutator checks ensureMutable before changing the backing list and bumps modCount so iterators
 * see the change. EMPTY is one shared instance, frozen once at class load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import kotlin.collections.AbstractMutableList;

public final class LazyStringList extends AbstractMutableList implements NestedList, RandomAccess {
    public static final LazyStringList EMPTY = new LazyStringList();
    public final List<Object> list;

    static {
        EMPTY.makeImmutable();
    }

    /**
     * Default starting capacity of 10 slots.
     */
    public LazyStringList() {
        this(10);
    }

    public LazyStringList(int i) {
        this(new ArrayList<Object>(i));
    }

    public LazyStringList(ArrayList<Object> arrayList) {
        this.list = arrayList;
    }

    /**
     * Converts a stored element without writing it back; any type other than String or OooOOO0 is
     * cast to byte[], so another type throws ClassCastException.
     */
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof com.google.android.gms.internal.clearcut.OooOOO0) {
            return ((com.google.android.gms.internal.clearcut.OooOOO0) obj).OooOOO0();
        }
        return ProtoUtils.toUtf8String((byte[]) obj);
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // Capacity must cover the current elements; e.g. size 5 with capacity 3 throws. The copy
        // keeps the elements in their stored forms.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> arrayList = new ArrayList<>(i);
        arrayList.addAll(this.list);
        return new LazyStringList(arrayList);
    }

    @Override
    public final List<?> toList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast runs before ensureMutable, so a non-String argument throws ClassCastException
        // even on a frozen list.
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // A nested list is unwrapped to its raw elements, so they are copied in stored form rather
        // than converted.
        if (collection instanceof NestedList) {
            collection = ((NestedList) collection).toList();
        }
        boolean zAddAll = this.list.addAll(i, collection);
        this.modCount++;
        return zAddAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        // decoded values replace the stored form only when the source is valid UTF-8
        if (obj instanceof com.google.android.gms.internal.clearcut.OooOOO0) {
            com.google.android.gms.internal.clearcut.OooOOO0 byteString = (com.google.android.gms.internal.clearcut.OooOOO0) obj;
            String str = byteString.OooOOO0();
            if (byteString.OooO0o()) {
                this.list.set(i, str);
            }
            return str;
        }
        byte[] bArr = (byte[]) obj;
        String utf8String = ProtoUtils.toUtf8String(bArr);
        if (ProtoUtils.isUtf8(bArr)) {
            this.list.set(i, utf8String);
        }
        return utf8String;
    }

    @Override
    public final NestedList copy() {
        // A mutable list is wrapped so the caller can't change it; an immutable one is already
        // safe to share and returns itself.
        return isMutable() ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public final Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object objRemove = this.list.remove(i);
        this.modCount++;
        // The removed element is returned as a String, converted without touching the list.
        return asString(objRemove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        return asString(this.list.set(i, str));
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
