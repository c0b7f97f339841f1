/*
 * Holds two int constants, inlined into callers at compile time.
 */
package unnamed;

public final class ResourceIds9 {
    public static final int resIdSecond = 2131886435;
    public static final int resIdFirst = 2131886397;
}
