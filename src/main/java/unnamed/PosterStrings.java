/*
 * Gives twelve string ids under their resource names, each copied from R when the class loads.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class PosterStrings {
    /**
     * Each name matches its resource, so a renamed or removed string breaks the build here rather
     * than at each caller.
     */
    public static final int capture_failed = R.string.capture_failed;
    public static final int confirm = R.string.confirm;
    public static final int edit_price_tip = R.string.edit_price_tip;
    public static final int generating_poster = R.string.generating_poster;
    public static final int image_process_failed = R.string.image_process_failed;
    public static final int poster_failed = R.string.poster_failed;
    public static final int save_failed = R.string.save_failed;
    public static final int save_success = R.string.save_success;
    public static final int saving_picture = R.string.saving_picture;
    public static final int saving_poster = R.string.saving_poster;
    public static final int text_invalid = R.string.text_invalid;
    public static final int upload_failed = R.string.upload_failed;
}
