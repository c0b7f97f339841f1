/*
 * Mirrors four view ids from R under the same upper-case names; each is an int id, not a view.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class CaptureViewIds {
    public static final int TAKE_PICTURE_BUTTON = R.id.TAKE_PICTURE_BUTTON;
    public static final int TAKE_VIDEO_BUTTON = R.id.TAKE_VIDEO_BUTTON;
    public static final int TITLE_TEXT = R.id.TITLE_TEXT;
    public static final int TOOLBAR = R.id.TOOLBAR;
}
