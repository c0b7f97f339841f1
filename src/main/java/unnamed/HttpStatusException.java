package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An {@link java.io.IOException} indicating that an HTTP request failed due to an unsuccessful
 * response status code.
 */
public final class HttpStatusException extends IOException {

  private static final long serialVersionUID = 1L;

  private final int statusCode;

  /**
   * Construct a new exception with a default message and the provided status code.
   *
   * @param statusCode the offending HTTP status code
   */
  public HttpStatusException(int statusCode) {
    // Default message; status 404 gives "Http request failed, status code: 404".
    this("Http request failed", statusCode);
  }

  /**
   * Construct a new exception with a custom message and the provided status code.
   *
   * @param message the error message to include
   * @param statusCode the offending HTTP status code
   */
  public HttpStatusException(String message, int statusCode) {
    // No cause is attached on this path.
    this(message, statusCode, null);
  }

  /**
   * Construct a new exception with the a custom message, the provided status code, and a cause.
   *
   * @param message the error message to include
   * @param statusCode the offending HTTP status code
   * @param cause the cause of the error
   */
  public HttpStatusException(String message, int statusCode, @Nullable Throwable cause) {
    // The status code is always appended to the message, after ", status code: ", so callers need
    // not add it.
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }

}
