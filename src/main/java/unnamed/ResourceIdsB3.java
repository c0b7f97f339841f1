/*
 * Four static final int compile-time constants, inlined wherever they are read.
 */
package unnamed;

public final class ResourceIdsB3 {

    public static final int resIdAlphaFirst = 2131166173;
    public static final int resIdAlphaSecond = 2131166174;

    public static final int resIdAlphaThird = 2131166175;
    public static final int resIdAlphaFourth = 2131166178;

}
