package unnamed;

/**
 * Declares no members; subclasses bring all behavior.
 */
public class BaseTemplate {
}
