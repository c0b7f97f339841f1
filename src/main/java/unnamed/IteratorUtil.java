/*
 * Removes every remaining element by calling next and then remove in turn; a null iterator throws
 * NullPointerException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class IteratorUtil {

    public static void drain(Iterator<?> iterator) {
        Objects.requireNonNull(iterator);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }
}
