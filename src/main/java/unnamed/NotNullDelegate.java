/*
 * Keeps the value in one public field that getValue and setValue share; the exception message
 * names the property being read.
 */
package unnamed;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Delegate of a non-null property that is set after construction; reading it before the first
 * set throws.
 */
public final class NotNullDelegate<T> implements ReadWriteProperty<Object, T> {
    public T value;

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        T current = value;
        if (current == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return current;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        // Null is accepted here, and the next read then throws again.
        this.value = value;
    }
}
