/*
 * Checks a value stored under a key against a shared validation context and returns whether it
 * passes.
 */
package unnamed;

public interface ConditionalValidator extends BaseValidator{
    boolean validate(ValidationContext state,Object value,String key);
}
