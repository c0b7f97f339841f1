/*
 * Holds two named int constants, ATTR_FIRST and ATTR_SECOND.
 */
package unnamed;

public final class ThemeAttrIds {
    public static final int ATTR_FIRST = 2130771982;
    public static final int ATTR_SECOND = 2130771983;
}
