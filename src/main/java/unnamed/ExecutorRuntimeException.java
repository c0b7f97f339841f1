/*
 * Unchecked exception carrying an Executor's exception as its cause, with a fixed message.
 */
package unnamed;

public class ExecutorRuntimeException extends RuntimeException {
    public ExecutorRuntimeException(Exception exception) {
        super("An exception was thrown by an Executor", exception);
    }
}
