/*
 * Copies one generated style id into a static field for other code.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class ViewAnimStyle {
    public static final int bottom2top = R.style.bottom2top;
}
