package unnamed;

public final class AttrIdTable {

    public static final int[] attrIds = new int[]{
            2130969071,
            2130969072,
            2130969073,
            2130969074,
            2130969075,
            2130969076,
            2130969077,
            2130969078,
            2130969079,
            2130969080
    };

    /**
     * Each index names a position in attrIds and must stay within 0 to 9. Reordering the array
     * requires updating these values.
     */
    public static final int attrIndex7f0401f6 = 7;
    public static final int attrIndex7f0401ef = 0;
    public static final int attrIndex7f0401f0 = 1;
    public static final int attrIndex7f0401f1 = 2;
    public static final int attrIndex7f0401f3 = 4;
    public static final int attrIndex7f0401f2 = 3;
    public static final int attrIndex7f0401f4 = 5;
    public static final int attrIndex7f0401f5 = 6;
    public static final int attrIndex7f0401f7 = 8;
    public static final int attrIndex7f0401f8 = 9;
}
