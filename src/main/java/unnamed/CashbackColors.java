/*
 * Mirrors seven colour resource ids from R. Because these are ids, the colours themselves are
 * resolved through a Context at use.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class CashbackColors {
    public static final int fulfilled = R.color.fulfilled;
    public static final int fulfilledAlt = R.color.fulfilledAlt;
    public static final int progressEnd = R.color.progressEnd;
    public static final int unfulfilled = R.color.unfulfilled;
    public static final int unfulfilledAlt = R.color.unfulfilledAlt;
    public static final int unfulfilledCircle = R.color.unfulfilledCircle;
    public static final int unfulfilledCircleAlt = R.color.unfulfilledCircleAlt;
}
