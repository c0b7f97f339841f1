/*
 * Unchecked exception whose text shows its simple class name plus any message.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {
  public AppRuntimeException(String message) {
    super(message);
  }

  @Override
  public String toString() {
    String simpleName = AppRuntimeException.class.getSimpleName();
    String localizedMessage = getLocalizedMessage();
    // With a null message the text is only the class name.
    if (localizedMessage != null) {
      return simpleName + ": " + localizedMessage;
    }
    return simpleName;
  }
}
