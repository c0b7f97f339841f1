/*
 * Sends log callbacks to toasts: info messages through showInfo and errors through showError.
 */
package unnamed;

public final class EventLogCallback implements LogCallback {

    @Override
    public void logInfo(String message) {
        ToastUtils.showInfo(message);
    }

    @Override
    public void logError(String message) {
        ToastUtils.showError(message);
    }
}
