/*
 * Holds a shared marker object labelled NO_DECISION.
 */
package unnamed;

public final class DecisionConstants {
  public static final Object NO_DECISION_MARKER = new AngleBracketedString("NO_DECISION");

  static {
    new AngleBracketedString("RETRY_ATOMIC");
  }
}
