/*
 * Copies the R.color ids of the default and marked text colours into named constants.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class AppColorIds {
    public static final int defaultTextColor = R.color.defaultTextColor;
    public static final int markedTextColor = R.color.markedTextColor;
}
