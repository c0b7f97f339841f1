/*
 * Handles list fields addressed by an object and an offset through o0000O0 calls. putLong freezes
 * a field's list, and putObject appends one object's list onto another's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnsafeAccessorImpl extends FieldAccessor {

    /**
     * The runtime class that Collections.unmodifiableList returns for an empty list, used to
     * recognise lists that are already wrapped.
     */
    public static final Class<?> unmodifiableListClass =
            Collections.unmodifiableList(Collections.emptyList()).getClass();

    public UnsafeAccessorImpl() {
        super(null);
    }

    public UnsafeAccessorImpl(AccessorToken token) {
        this();
    }

    public static <E> List<E> getList(Object msg, long offset) {
        return (List) com.google.android.gms.internal.clearcut.o0000O0.Oooo0o(msg, offset);
    }

    /**
     * A NestedList is replaced by its copy(), any other list not already of the unmodifiable class
     * is wrapped, and an already wrapped list is left as it is.
     */
    @Override
    public final void putLong(Object msg, long offset) {
        List list = (List) com.google.android.gms.internal.clearcut.o0000O0.Oooo0o(msg, offset);
        List unmodifiableList;
        if (list instanceof NestedList) {
            unmodifiableList = ((NestedList) list).copy();
        } else if (!unmodifiableListClass.isAssignableFrom(list.getClass())) {
            unmodifiableList = Collections.unmodifiableList(list);
        } else {
            return;
        }
        com.google.android.gms.internal.clearcut.o0000O0.OooO(msg, offset, unmodifiableList);
    }

    @Override
    public final <E> void putObject(Object msg, Object source, long offset) {
        List nestedList;
        List list = getList(source, offset);
        int size = list.size();
        List list2 = getList(msg, offset);
        // An empty destination gets a fresh list sized for the source. Its size stays 0 below,
        // though, so the source list itself is what ends up stored.
        if (list2.isEmpty()) {
            if (list2 instanceof NestedList) {
                list2 = new LazyStringList(size);
            } else {
                list2 = new ArrayList(size);
            }
            com.google.android.gms.internal.clearcut.o0000O0.OooO(msg, offset, list2);
        } else {
            // A wrapped destination cannot take new elements, so its contents are copied into a
            // new list with room for both lists.
            if (unmodifiableListClass.isAssignableFrom(list2.getClass())) {
                nestedList = new ArrayList(list2.size() + size);
                nestedList.addAll(list2);
                com.google.android.gms.internal.clearcut.o0000O0.OooO(msg, offset, nestedList);
                list2 = nestedList;
            } else if (list2 instanceof UnmodifiableLazyStringList) {
                nestedList = new LazyStringList(list2.size() + size);
                nestedList.addAll((UnmodifiableLazyStringList) list2);
                com.google.android.gms.internal.clearcut.o0000O0.OooO(msg, offset, nestedList);
                list2 = nestedList;
            }
        }
        size = list2.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            list2.addAll(list);
        }
        // For example, destination [a, b] and source [c] store [a, b, c], while an empty
        // destination stores the source list object itself.
        if (size > 0) {
            list = list2;
        }
        com.google.android.gms.internal.clearcut.o0000O0.OooO(msg, offset, list);
    }
}
