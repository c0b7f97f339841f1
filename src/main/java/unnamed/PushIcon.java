/*
 * One drawable id, the default small icon, copied from R.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class PushIcon {
    public static final int defaultSmallIcon = R.drawable.default_small_icon;
}
