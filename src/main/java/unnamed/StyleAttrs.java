/*
 * Constants for a style level range, default 1 up to 5, and a fixed array of attribute resource
 * ids.
 */
package unnamed;

public final class StyleAttrs {
    public static final int DEFAULT_LEVEL = 1;
    public static final int MAX_LEVEL = 5;

    // Attribute resource ids
    public static final int[] ATTRIBUTE_IDS = new int[]{
            16842902,
            16842903,
            16843692,
            16844083,
            16844165,
            2130968640
    };

}
