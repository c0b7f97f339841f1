/*
 * Four visibility levels in declaration order, PUBLIC through PRIVATE, so their ordinals run 0 to
 * 3.
 */
package unnamed;

public enum Visibility {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE
}
