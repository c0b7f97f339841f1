/*
 * Exposes one int constant, resId, which the compiler inlines wherever it is read.
 */
package unnamed;

public final class ResIdHolder {
    public static final int resId = 2131623940;
}
