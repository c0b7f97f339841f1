/*
 * String ids from R for the empty-message and empty-refuse texts.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class ErrorStrings {
    public static final int messageEmpty = R.string.messageEmpty;
    public static final int refuseEmpty = R.string.refuseEmpty;
}
