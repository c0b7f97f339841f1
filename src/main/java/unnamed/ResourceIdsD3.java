/*
 * Holds one compile-time int constant that javac inlines into using classes.
 */
package unnamed;

public final class ResourceIdsD3 {
    public static final int resIdD1 = 2131821144;
}
