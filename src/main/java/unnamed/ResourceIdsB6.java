/*
 * Holds two compile-time int constants that javac inlines into using classes.
 */
package unnamed;

public final class ResourceIdsB6 {
    public static final int resIdB1 = 2131297230;
    public static final int resIdB2 = 2131298281;
}
