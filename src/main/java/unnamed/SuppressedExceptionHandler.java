/*
 * Suppression strategy whose addSuppressed ignores both arguments, so no suppressed exception is
 * recorded.
 */
package unnamed;

public final class SuppressedExceptionHandler extends SuppressionStrategy{
    @Override
    public final void addSuppressed(Throwable cause,Throwable exception){
    }
}
