/*
 * Exposes the view id R.id.pre_img under a different name, deleteViewId.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class AppViewIds {
    public static final int deleteViewId = R.id.pre_img;
}
