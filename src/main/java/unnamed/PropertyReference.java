/*
 * Kotlin property reference whose reflected form comes from Reflections.mutableProperty in
 * computeReflected. getGetter, getSetter and getDelegate forward to getReflected() cast to
 * KProperty. invoke returns get(), and the compat methods return the same getter and setter.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class PropertyReference extends ReflectiveAccessor implements KProperty {
    public PropertyReference() {
    }

    public PropertyReference(Object receiver) {
        super(receiver);
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public ReflectiveCallable computeReflected() {
        return Reflections.mutableProperty(this);
    }

    @Override
    public ReadableProperty.Getter getGetter() {
        return ((KProperty) getReflected()).getGetter();
    }

    @Override
    public KProperty.Setter getSetter() {
        return ((KProperty) getReflected()).getSetter();
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public Object getDelegate() {
        return ((KProperty) getReflected()).getDelegate();
    }

    public KProperty2.PropertyGetterBase getGetterCompat() {
        return getGetter();
    }

    public KPropertySetter getSetterCompat() {
        return getSetter();
    }
}
