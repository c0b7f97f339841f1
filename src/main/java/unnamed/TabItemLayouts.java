/*
 * The layout resource id of a normal tab item.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class TabItemLayouts {
    public static final int itemNormal = R.layout.item_normal;
}
