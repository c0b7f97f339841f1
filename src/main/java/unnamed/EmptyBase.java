/*
 * Adds no members; it offers RangeUtils behavior under another type name.
 */
package unnamed;

public class EmptyBase extends RangeUtils {
}
