/*
 * Holds drawable-related int ids: seven literal constants with descriptive names, plus two names
 * whose values come from R.drawable.
 */
package unnamed;

public final class ResourceIds3 {

    public static final int iconResId = 2131230817;
    public static final int titleResId = 2131230914;
    public static final int subtitleResId = 2131230915;
    public static final int dividerResId = 2131230920;
    public static final int bannerResId = 2131232404;
    public static final int backgroundResId = 2131232382;
    public static final int logoResId = 2131232405;

    /**
     * These two follow R.drawable's values under the same names, while the literals above stay
     * fixed unless edited.
     */
    public static final int icon_paused = R.drawable.icon_paused;
    public static final int icon_playing = R.drawable.icon_playing;
}
