package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class ItemViewIds {
    public static final int editButton = R.id.editButton;
    public static final int itemLayout = R.id.itemLayout;
    public static final int labelButton = R.id.labelButton;
    public static final int offShelfButton = R.id.offShelfButton;
    public static final int onShelfButton = R.id.onShelfButton;
    public static final int removeButton = R.id.removeButton;
    public static final int shareButton = R.id.shareButton;
}
