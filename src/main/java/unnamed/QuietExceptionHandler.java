/*
 * Handles suppressed throwables by ignoring them; onSuppressed does nothing.
 */
package unnamed;

public final class QuietExceptionHandler extends SuppressionHandler {

  @Override
  public final void onSuppressed(Throwable t, Throwable e) {
  }
}
