/*
 * Singleton factory whose create returns a new NotNullDelegate, typed as a ReadWriteProperty, on
 * each call.
 */
package unnamed;

import kotlin.properties.ReadWriteProperty;

public final class ObjectFactory {

    public static final ObjectFactory INSTANCE;

    public final <T> ReadWriteProperty<Object, T> create() {
        return new NotNullDelegate<>();
    }

    static {
        ObjectFactory instance = new ObjectFactory();
        INSTANCE = instance;
    }
}
