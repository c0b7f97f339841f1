/*
 * Holds one shared constant for a disabled flag, boxed as Boolean.FALSE.
 */
package unnamed;

public class BoolFlags {
    public static final Boolean DISABLED = Boolean.FALSE;
}
