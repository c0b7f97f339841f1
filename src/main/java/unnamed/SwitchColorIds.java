/*
 * Colour resource ids for a switch's checked track, unchecked track and thumb, re-exported from
 * the generated R.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class SwitchColorIds {
    public static final int checkedTrackColorRes = R.color.checkedTrackColorRes;
    public static final int thumbColorRes = R.color.thumbColorRes;
    public static final int uncheckedTrackColorRes = R.color.uncheckedTrackColorRes;
}
