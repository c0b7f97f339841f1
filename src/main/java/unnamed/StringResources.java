/*
 * Holds only the sku_list_path string id, copied from R.string.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class StringResources {
    public static final int sku_list_path = R.string.sku_list_path;
}
