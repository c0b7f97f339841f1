/*
 * Holds four int resource ids as literal constants rather than reading them from R.
 */
package unnamed;

public final class ResourceIdsExtra {
    public static final int resId = 2131558401;

    public static final int RES_ID_EXTRA_1 = 2131296565;
    public static final int RES_ID_EXTRA_2 = 2131296797;
    public static final int RES_ID_EXTRA_3 = 2131298434;
}
