/*
 * Copies the generated windowAnimStyle id into a static field for callers.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class WindowStyleRes {
    public static final int windowAnimStyle = R.style.windowAnimStyle;
}
