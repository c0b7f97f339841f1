/*
 * Holds one layout id copied from R, for use through this class.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class ResLayouts {
    public static final int itemLayout = R.layout.item_layout;
}
