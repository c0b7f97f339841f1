/*
 * Both constants equal their R.string ids and change with them.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class NotificationStrings {
    public static final int actionLabel = R.string.actionLabel;
    public static final int ticker = R.string.ticker;
}
