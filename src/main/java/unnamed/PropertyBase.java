/*
 * Base for one-receiver property references. Reflection resolves through `Reflection.property1`,
 * the getter comes from the reflected `KProperty`, and `invoke(receiver)` delegates to
 * `get(receiver)`.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;

/**
 * Base class for properties.
 */
public abstract class PropertyBase extends PropertyReferenceBase implements KProperty {
    public PropertyBase() {}

    @Override
    public ReflectedCallable computeReflected() {
        return Reflection.property1(this);
    }

    @Override
    public KProperty.Getter getGetter() {
        return ((KProperty) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    /**
     * Passes receiver, owner, name, signature and flags unchanged to `PropertyReferenceBase`.
     */
    public PropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
