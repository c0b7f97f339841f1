/*
 * Six static final int compile-time constants, which the compiler inlines at every use site.
 */
package unnamed;

public final class ResourceIdsA3 {

    public static final int resIdFirst = 2131099892;
    public static final int resIdSecond = 2131099935;

    public static final int resIdThird = 2131099960;
    public static final int resIdFourth = 2131099968;

    public static final int resIdFifth = 2131099976;
    public static final int resIdSixth = 2131100080;

}
