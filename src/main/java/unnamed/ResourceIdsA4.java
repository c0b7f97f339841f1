/*
 * Holds four compile-time int constants, inlined by javac into every class that reads them.
 */
package unnamed;

public final class ResourceIdsA4 {
    public static final int resIdA1 = 2131296785;
    public static final int resIdA2 = 2131298028;
    public static final int resIdA3 = 2131298434;
    public static final int resIdA4 = 2131298899;
}
