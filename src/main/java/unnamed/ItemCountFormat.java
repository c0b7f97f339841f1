/*
 * Holds one string resource id under a shared name; the private constructor blocks instances.
 */
package unnamed;

/** The count line of an academy series card: how many courses the series holds. */
public final class ItemCountFormat {
    public static final int DEFAULT = com.zendador.max.R.string.aca_series_item_count;

    private ItemCountFormat() {
    }
}
