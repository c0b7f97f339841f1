/*
 * A Factory2 whose get returns one fixed instance every time; of rejects null through
 * Checks.checkNotNull, but the constructor itself accepts null.
 */
package unnamed;

public final class InstanceFactory<T> implements Factory2<T> {
    public final T instance;

    static {
        new InstanceFactory<>(null);
    }

    public InstanceFactory(T t) {
        this.instance = t;
    }

    public static <T> Factory2<T> of(T t) {
        return new InstanceFactory<>(Checks.checkNotNull(t, "instance cannot be null"));
    }

    @Override
    public T get() {
        return this.instance;
    }
}
