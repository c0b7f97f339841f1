package unnamed;

/**
 * Declares no members; subclasses bring all behavior.
 */
public abstract class BaseDelegate {
}
