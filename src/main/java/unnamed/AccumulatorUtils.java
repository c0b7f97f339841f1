/*
 * Folds elements into a compact holder: null means empty, one element is kept bare, and two or
 * more go into an ArrayList that later calls extend in place.
 */
package unnamed;

import kotlinx.coroutines.DebugKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccumulatorUtils<E> {

    public static <E> Object identity(Object id) {
        return id;
    }

    public static Object identity$default(Object id, int i, DefaultConstructorMarker marker) {
        return identity((i & 1) != 0 ? null : id);
    }

    /**
     * Example: null plus a gives a; a plus b gives a new list [a, b]; that list plus c appends c
     * and returns the same list.
     */
    public static final Object accumulate(Object acc, Object element) {
        if (DebugKt.getASSERTIONS_ENABLED() && !(!(element instanceof List))) throw new AssertionError();
        Object result;
        if (acc == null) {
            result = identity(element);
        } else if (acc instanceof ArrayList) {
            ((ArrayList) acc).add(element);
            result = identity(acc);
        } else {
            ArrayList list = new ArrayList(4);
            list.add(acc);
            list.add(element);
            result = identity(list);
        }
        return result;
    }

}
