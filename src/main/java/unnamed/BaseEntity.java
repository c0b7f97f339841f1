/*
 * Abstract entity base whose marker-taking constructor just delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The entity base class.
 */
public abstract class BaseEntity {

    public BaseEntity() {

    }

    public BaseEntity(DefaultConstructorMarker marker) {
        this();
    }

}
