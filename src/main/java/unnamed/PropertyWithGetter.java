/*
 * Types a Kotlin property that is read from a receiver and can be called as a one-argument
 * function of that receiver, with a matching getter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface PropertyWithGetter<T, V> extends KProperty<V>, Function1<T, V> {

    V get(T receiver);

    PropertyGetter<T, V> getGetter();

    /**
     * Represents a getter of a property.
     */
    interface PropertyGetter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
    }

}
