package unnamed;

/**
 * Runtime exception that wraps another throwable as its cause.
 */
public class WrappedException extends RuntimeException {
  /**
   * Construct an exception with a message and exception.
   */
  public WrappedException(final String msg, final Throwable thr) {
    // Keeps thr as the cause, so stack traces show both.
    super(msg, thr);
  }
}
