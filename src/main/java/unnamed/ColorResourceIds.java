package unnamed;

/**
 * Raw resource ids are fixed at build time, so they must be regenerated whenever the resources
 * change.
 */
public final class ColorResourceIds {

    public static final int firstColorId = 2131099649;
    public static final int secondColorId = 2131099653;
    public static final int thirdColorId = 2131099654;
    public static final int fourthColorId = 2131099655;
    public static final int fifthColorId = 2131099656;
}
