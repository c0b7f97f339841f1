/*
 * Holds a single view id as a compile-time int constant.
 */
package unnamed;

public final class ViewIdHolderA
{

    public static final int viewId = 0x7f090346;
}
