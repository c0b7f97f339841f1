/*
 * Wraps one kotlinx.coroutines Incomplete value in a final field.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;

public final class ValueHolder2 {
    public final Incomplete value;
    public ValueHolder2(Incomplete valueWrapper) {
        this.value = valueWrapper;
    }
}
