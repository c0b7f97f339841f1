/*
 * Copies eight view ids from the generated R into constants of the same names, so code can refer
 * to them through this class.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class AdapterViewIds {
    public static final int CONTENT_FRAME = R.id.CONTENT_FRAME;
    public static final int CONTENT_LAYOUT = R.id.CONTENT_LAYOUT;
    public static final int EMPTY_VIEW = R.id.EMPTY_VIEW;
    public static final int PROGRESS_BAR = R.id.PROGRESS_BAR;
    public static final int PROGRESS_FRAME = R.id.PROGRESS_FRAME;
    public static final int RETRY_TEXT = R.id.RETRY_TEXT;
    public static final int STATUS_LAYOUT = R.id.STATUS_LAYOUT;
    public static final int STATUS_TEXT = R.id.STATUS_TEXT;
}
