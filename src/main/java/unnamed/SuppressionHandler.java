package unnamed;

/**
 * Handler for suppressed throwables.
 *
 */
public abstract class SuppressionHandler {

  /**
   * Execute the SuppressionHandler on throwable suppressor and suppressee.
   * @param suppressor The primary throwable.
   * @param suppressee The throwable suppressed by the primary.
   */
  public abstract void onSuppressed(Throwable suppressor, Throwable suppressee);

}
