/*
 * Copies five view ids from R into static int fields, set when the class is first initialised.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class Ids {
    public static final int cancelView = R.id.cancelView;
    public static final int iconView = R.id.iconView;
    public static final int itemLayout = R.id.itemLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int titleView = R.id.titleView;
}
