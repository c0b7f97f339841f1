/*
 * An unchecked exception, optionally carrying a message, so methods that throw it need no throws
 * clause.
 */
package unnamed;

public final class SdkException extends RuntimeException {
  public SdkException() {
  }

  public SdkException(String message) {
    super(message);
  }
}
