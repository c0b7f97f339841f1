/*
 * Abstract base for models; the marker constructor only delegates to the no-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseModel {
    public BaseModel() {
    }

    public BaseModel(DefaultConstructorMarker marker) {
        this();
    }
}
