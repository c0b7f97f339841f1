package unnamed;

/**
 * Adds suppressed errors to exception using {@link Throwable#addSuppressed} API.
 */
public final class SuppressedErrorCollector extends SuppressionHandler {
    @Override
    public final void onSuppressed(Throwable receiver, Throwable e) {
        // Throws IllegalArgumentException if e is receiver itself, NullPointerException if e is
        // null.
        receiver.addSuppressed(e);
    }
}
