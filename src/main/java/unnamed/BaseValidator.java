package unnamed;

/**
 * Base of the validators.
 */
public interface BaseValidator {
}
