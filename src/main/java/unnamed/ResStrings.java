/*
 * Holds three string ids copied from R; resolve them with a lookup such as ResUtils.getString.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class ResStrings {
    public static final int countdownPrefix = R.string.countdownPrefix;
    public static final int countdownSuffix = R.string.countdownSuffix;
    public static final int orderPageEvent = R.string.orderPageEvent;
}
