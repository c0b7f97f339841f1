/*
 * ListIterator base whose add and set always throw UnsupportedOperationException, so subclasses
 * can traverse elements but never insert or replace them.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends com.google.android.gms.internal.mlkit_common.zzar<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
