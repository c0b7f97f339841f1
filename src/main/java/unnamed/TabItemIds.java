/*
 * View ids of a tab item's image, message and title views.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class TabItemIds {
    public static final int imageId = R.id.imageId;
    public static final int messageId = R.id.messageId;
    public static final int titleId = R.id.titleId;
}
