package unnamed;

/**
 * A SuppressionStrategy that does nothing when a suppression is attempted.
 */
public final class NoOpSuppressionStrategy extends SuppressionStrategy {
  /**
   * Both throwables are ignored, and t1 gains no suppressed entry.
   */
  @Override
  public final void addSuppressed(Throwable t1, Throwable t2) {}
}
