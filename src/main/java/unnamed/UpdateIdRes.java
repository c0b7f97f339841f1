/*
 * Copies nine generated view ids into static fields, so code reaches them through this class
 * rather than R. By their names as they stand, they cover a button, a close view, and description,
 * progress and scroll views.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class UpdateIdRes {
    public static final int actionButton = R.id.actionButton;
    public static final int closeView = R.id.closeView;
    public static final int descriptionContainer = R.id.descriptionContainer;
    public static final int descriptionText = R.id.descriptionText;
    public static final int hiddenView = R.id.hiddenView;
    public static final int progressBar = R.id.progressBar;
    public static final int progressContainer = R.id.progressContainer;
    public static final int progressText = R.id.progressText;
    public static final int scrollView = R.id.scrollView;
}
