/*
 * Holds two integer attribute identifiers, assigned once in a static initializer.
 */
package unnamed;

public final class AttrIds6 {
    public static final int attrIdFirst;
    public static final int attrIdSecond;

    static {
        attrIdFirst = 2130772008;
        attrIdSecond = 2130772009;
    }
}
