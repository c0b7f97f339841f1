package unnamed;

/**
 * Marks a matcher type; each subinterface declares its own check.
 */
public interface BaseMatcher {
}
