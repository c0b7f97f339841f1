/*
 * Groups int constants for drawables: nine fixed literals, which callers inline at compile time,
 * and one read from the generated R.drawable class.
 */
package unnamed;

public final class IconResources {
    public static final int drawableRes1 = 2131232794;
    public static final int drawableRes2 = 2131230905;
    public static final int drawableRes3 = 2131230906;
    public static final int drawableRes4 = 2131230907;
    public static final int drawableRes5 = 2131230908;
    public static final int drawableRes6 = 2131230911;
    public static final int drawableRes7 = 2131230909;
    public static final int drawableRes8 = 2131230912;
    public static final int drawableRes9 = 2131230913;

    public static final int drawableRes = R.drawable.drawable_res;
}
