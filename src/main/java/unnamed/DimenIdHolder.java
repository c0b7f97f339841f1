/*
 * Holds a single hard-coded int id as a compile-time constant inlined into callers.
 */
package unnamed;

public final class DimenIdHolder {
  public static final int dimenId = 2131166191;
}
