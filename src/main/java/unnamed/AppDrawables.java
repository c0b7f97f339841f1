/*
 * Copies the R.drawable ids of the header icon and refresh background into named constants.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class AppDrawables {
    public static final int headerIcon = R.drawable.header_icon;
    public static final int refreshBackground = R.drawable.refresh_background;
}
