package unnamed;

/**
 * Marks a type provider; subinterfaces declare how types are resolved.
 */
public interface TypeProvider {
}
