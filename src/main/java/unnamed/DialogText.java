/*
 * Copies four string ids from R into constants of its own, under the same names as the R fields.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class DialogText {
    public static final int CANCEL = R.string.CANCEL;
    public static final int CONFIRM = R.string.CONFIRM;
    public static final int PUBLISH_PREFIX = R.string.PUBLISH_PREFIX;
    public static final int PUBLISH_TITLE = R.string.PUBLISH_TITLE;
}
