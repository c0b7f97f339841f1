/*
 * A base for a property reference whose reflected form comes from Reflection.property. getGetter
 * hands off to that reflected object, and invoking the reference with no arguments returns get().
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.jvm.internal.Reflection;

public abstract class PropertyReferenceBase extends PropertyBase2 implements KPropertyAccessor {
    public PropertyReferenceBase() {
    }

    @Override
    public KCallable computeReflected() {
        return Reflection.property(this);
    }

    @Override
    public Getter getGetter() {
        return ((KPropertyAccessor) getReflected()).getGetter();
    }

    @Override
    public Object invoke() {
        return get();
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
