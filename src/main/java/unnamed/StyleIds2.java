/*
 * Holds fourteen fixed int literals, styleId01 to styleId14, listed in ascending numeric order.
 */
package unnamed;

public final class StyleIds2 {
    /**
     * As compile-time constants these values are copied into every class that reads them, so a
     * change reaches those classes only when they are recompiled.
     */
    public static final int styleId01 = 2131886396;

    public static final int styleId02 = 2131886438;

    public static final int styleId03 = 2131886628;

    public static final int styleId04 = 2131887279;

    public static final int styleId05 = 2131887291;

    public static final int styleId06 = 2131887298;

    public static final int styleId07 = 2131887299;

    public static final int styleId08 = 2131887302;

    public static final int styleId09 = 2131887303;

    public static final int styleId10 = 2131887304;

    public static final int styleId11 = 2131887305;

    public static final int styleId12 = 2131887306;

    public static final int styleId13 = 2131887319;

    public static final int styleId14 = 2131887325;
}
