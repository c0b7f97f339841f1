/*
 * Collects integer Android resource ids as compile-time constants, so other code can refer to them
 * by name. The nineteen numbered constants are fixed literal ids. completeText and
 * defaultFolderTitle take their values from the generated R.string class.
 */
package unnamed;

public final class ResIds2 {

    public static final int resourceId01 = 2131820657;
    public static final int resourceId02 = 2131820642;
    public static final int resourceId03 = 2131820643;
    public static final int resourceId04 = 2131820644;
    public static final int resourceId05 = 2131820645;
    public static final int resourceId06 = 2131820651;
    public static final int resourceId07 = 2131820647;

    public static final int resourceId08 = 2131820652;
    
    public static final int resourceId09 = 2131820653;
    public static final int resourceId10 = 2131820661;
    public static final int resourceId11 = 2131820662;
    public static final int resourceId12 = 2131820663;

    public static final int resourceId13 = 2131820665;
    public static final int resourceId14 = 2131820664;
    public static final int resourceId15 = 2131820666;
    public static final int resourceId16 = 2131820667;
    public static final int resourceId17 = 2131820670;
    public static final int resourceId18 = 2131820668;
    
    public static final int resourceId19 = 2131820671;
    

    /**
     * These two follow R.string, so they stay in step when the resources are regenerated.
     */
    public static final int completeText = R.string.completeText;
    public static final int defaultFolderTitle = R.string.defaultFolderTitle;
}
