/*
 * One method per severity, info and error; each call passes one message.
 */
package unnamed;

/**
 * Shows the login SDK's short messages to the user.
 */
public interface LogCallback {
    void logInfo(String message);

    void logError(String message);
}
