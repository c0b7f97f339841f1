/*
 * Runs the wrapped action while a ThreadGuard opened on the holder is live, and closes the guard
 * on both normal and exceptional exit.
 */
package unnamed;

public final class ClosingRunnable implements Runnable {
    public final OwnerThreadHolder resource;
    public final Runnable action;

    public ClosingRunnable(OwnerThreadHolder ownerThreadHolder, Runnable runnable) {
        this.resource = ownerThreadHolder;
        this.action = runnable;
    }

    @Override
    public final void run() {
        OwnerThreadHolder ownerThreadHolder = resource;
        Runnable runnable = action;
        var guard = new ThreadGuard(ownerThreadHolder, null);
        try {
            runnable.run();
        } catch (Throwable th) {
            // If closing also fails, that failure is attached as suppressed to the action's
            // throwable, which is then rethrown so the original cause is kept.
            try {
                guard.close();
            } catch (Throwable th2) {
                Suppression.addSuppressed(th, th2);
            }
            throw th;
        }
        guard.close();
    }
}
