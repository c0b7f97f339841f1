/*
 * Set once at class load from a system property: true only when it equals "true", ignoring case,
 * and false when the property is absent.
 */
package unnamed;

public final class CollectionsFlags {
    public static final boolean convertArgToSetInRemoveAll;

    static {
        new CollectionsFlags();
        String property = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll");
        convertArgToSetInRemoveAll = property != null ? Boolean.parseBoolean(property) : false;
    }
}
