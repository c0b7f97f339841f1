package unnamed;

/**
 * Unlike a plain boolean supplier, check may throw checked exceptions.
 */
public interface ThrowingCondition {

    /**
     * Checks the condition.
     *
     * @return {@code true} if the condition is true, {@code false} if not.
     * @throws Exception if an error occurs during the check.
     */
    boolean check() throws Exception;
}
