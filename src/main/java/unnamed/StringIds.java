package unnamed;

/**
 * Fixed int constants referenced by name. The values are all distinct and must stay exactly as
 * listed; pass them through unchanged rather than compute with them or rely on their order.
 */
public final class StringIds {
    public static final int stringId01 = 2131821145;

    public static final int stringId02 = 2131821163;

    public static final int stringId03 = 2131821164;

    public static final int stringId04 = 2131821169;

    public static final int stringId05 = 2131821179;

    public static final int stringId06 = 2131821181;

    public static final int stringId07 = 2131821188;

    public static final int stringId08 = 2131821201;

    public static final int stringId09 = 2131821204;

    public static final int stringId10 = 2131821205;

    public static final int stringId11 = 2131821208;

    public static final int stringId12 = 2131821209;

    public static final int stringId13 = 2131821215;

    public static final int stringId14 = 2131821216;

    public static final int stringId15 = 2131821217;

    public static final int stringId16 = 2131821218;

    public static final int stringId17 = 2131821219;

    public static final int stringId18 = 2131821220;

    public static final int stringId19 = 2131821222;

    public static final int stringId20 = 2131821223;

    public static final int stringId21 = 2131821224;

    public static final int stringId22 = 2131821225;

    public static final int stringId23 = 2131821227;

    public static final int stringId24 = 2131821228;

    public static final int stringId25 = 2131821233;
}
