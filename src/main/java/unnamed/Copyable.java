/*
 * Marks a type that is Cloneable, is also a zzdo, and can return a copy of itself.
 */
package unnamed;

public interface Copyable extends com.google.android.gms.internal.clearcut.zzdo, Cloneable {
  Copyable copy();
}
