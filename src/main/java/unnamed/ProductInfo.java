/*
 * Mutable data holder for a product's id, label, tag, name and version.
 */
package unnamed;

public final class ProductInfo {
    public String id;
    public String label;
    public String tag;
    public String name;
    public int version;
}
