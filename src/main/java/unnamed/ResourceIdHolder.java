/*
 * Holds one compile-time int constant, resourceId, which javac inlines wherever it is read.
 */
package unnamed;

public final class ResourceIdHolder {
  public static final int resourceId = 2131232454;
}
