/*
 * Declares one log call that takes a message and the failure that caused it.
 */
package unnamed;

/**
 * The logger the crash reporter writes its own failures to.
 */
public interface ConfigSettings {

    void log(String message, Throwable throwable);
}
