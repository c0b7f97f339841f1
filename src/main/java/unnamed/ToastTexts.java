/*
 * String resource ids for the save-failed and save-succeeded messages.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class ToastTexts {
    public static final int SAVE_FAILED = R.string.SAVE_FAILED;
    public static final int SAVE_SUCCESS = R.string.SAVE_SUCCESS;
}
