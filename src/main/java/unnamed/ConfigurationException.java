/*
 * Final unchecked exception that carries a required message and, optionally, the exception that
 * caused it.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ConfigurationException extends RuntimeException {
  public ConfigurationException(@NonNull String message) {
    super(message);
  }

  public ConfigurationException(@NonNull String message, @NonNull Exception cause) {
    super(message, cause);
  }
}
