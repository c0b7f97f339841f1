package unnamed;

/**
 * The logger the crash reporter writes its own messages to.
 */
public interface ConfigSettings extends Logger {
}
