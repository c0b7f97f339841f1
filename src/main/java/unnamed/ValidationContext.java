package unnamed;

/**
 * The state a validator checks a value against.
 */
public class ValidationContext {
}
