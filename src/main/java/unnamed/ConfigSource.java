package unnamed;

/**
 * Marks a configuration source; it declares no members.
 */
public interface ConfigSource {
}
