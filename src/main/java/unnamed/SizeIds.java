/*
 * Holds one dimension resource id as an int constant.
 */
package unnamed;

public final class SizeIds {
    public static final int sizeResId = 2131165648;
}
