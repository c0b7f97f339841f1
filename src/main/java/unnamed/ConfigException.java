/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

public final class ConfigException extends RuntimeException {
    private static final long serialVersionUID = 8517344746016032542L;

    public ConfigException(String e) {
        super(e);
    }
}
