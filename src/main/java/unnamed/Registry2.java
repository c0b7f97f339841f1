package unnamed;

import java.util.Set;

/**
 * Looks up single values or sets by class, either directly or through a ValueSupplier2 provider.
 */
public interface Registry2 {
    <T> ValueSupplier2<Set<T>> getSetProvider(Class<T> cls);

    <T> Set<T> getSet(Class<T> cls);

    <T> ValueSupplier2<T> getProvider(Class<T> cls);

    <T> T get(Class<T> cls);
}
