/*
 * Holds five integer constants. As literals, they are inlined into any class that reads them.
 */
package unnamed;

public final class ThirdResIds {
    public static final int thirdResId1 = 2131822015;

    public static final int thirdResId2 = 2131822475;

    public static final int thirdResId3 = 2131822476;

    public static final int thirdResId4 = 2131822477;

    public static final int thirdResId5 = 2131822478;
}
