/*
 * Named copies of three R.color ids; each must be resolved with getColor before use.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class ColorTokens {
    public static final int TEXT_CHECKED = R.color.TEXT_CHECKED;
    public static final int TEXT_DEFAULT = R.color.TEXT_DEFAULT;
    public static final int disabled = R.color.disabled;
}
