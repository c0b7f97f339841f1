/*
 * Implements the suppression strategy by calling Throwable.addSuppressed directly on the first
 * throwable.
 */
package unnamed;

public final class AddSuppressedStrategy extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        th.addSuppressed(th2);
    }
}
