/*
 * Holds only int constants: four groups of index values and four int arrays, with no methods.
 */
package unnamed;

public final class AttrIds3 {

    /**
     * Each value from 0 to 17 appears exactly once across these 18 constants, the same count as
     * the entries in attrIdsPrimary.
     */
    public static final int attrIndex1 = 7;
    public static final int attrIndex2 = 0;
    public static final int attrIndex3 = 1;
    public static final int attrIndex4 = 2;
    public static final int attrIndex5 = 4;
    public static final int attrIndex6 = 3;
    public static final int attrIndex7 = 5;
    public static final int attrIndex8 = 6;
    public static final int attrIndex9 = 8;
    public static final int attrIndex10 = 9;
    public static final int attrIndex11 = 10;
    public static final int attrIndex12 = 12;
    public static final int attrIndex13 = 11;
    public static final int attrIndex14 = 13;
    public static final int attrIndex15 = 14;
    public static final int attrIndex16 = 16;
    public static final int attrIndex17 = 15;
    public static final int attrIndex18 = 17;

    /**
     * These 22 constants use each value from 0 to 21 exactly once, the same count as the entries
     * in attrIdsSecondary.
     */
    public static final int attrIndex19 = 3;
    public static final int attrIndex20 = 0;
    public static final int attrIndex21 = 1;
    public static final int attrIndex22 = 2;
    public static final int attrIndex23 = 5;
    public static final int attrIndex24 = 4;
    public static final int attrIndex25 = 6;
    public static final int attrIndex26 = 8;
    public static final int attrIndex27 = 7;
    public static final int attrIndex28 = 9;
    public static final int attrIndex29 = 10;
    public static final int attrIndex30 = 21;
    public static final int attrIndex31 = 14;
    public static final int attrIndex32 = 11;
    public static final int attrIndex33 = 12;
    public static final int attrIndex34 = 13;
    public static final int attrIndex35 = 15;
    public static final int attrIndex36 = 16;
    public static final int attrIndex37 = 18;
    public static final int attrIndex38 = 17;
    public static final int attrIndex39 = 19;
    public static final int attrIndex40 = 20;

    /**
     * These 18 constants span 0 to 18 and skip only 4, so they do not match the length of any
     * array in this class.
     */
    public static final int attrIndex41 = 2;
    public static final int attrIndex42 = 0;
    public static final int attrIndex43 = 1;
    public static final int attrIndex44 = 3;
    public static final int attrIndex45 = 5;
    public static final int attrIndex46 = 6;
    public static final int attrIndex47 = 7;
    public static final int attrIndex48 = 8;
    public static final int attrIndex49 = 9;
    public static final int attrIndex50 = 10;
    public static final int attrIndex51 = 11;
    public static final int attrIndex52 = 12;
    public static final int attrIndex53 = 13;
    public static final int attrIndex54 = 14;
    public static final int attrIndex55 = 16;
    public static final int attrIndex56 = 15;
    public static final int attrIndex57 = 17;
    public static final int attrIndex58 = 18;

    /**
     * These 21 constants use 0, 1 and 4 and then every value from 19 to 36. The largest, 36, is
     * the last valid position in the 37-entry attrIdsExtended.
     */
    public static final int attrIndex59 = 0;
    public static final int attrIndex60 = 1;
    public static final int attrIndex61 = 4;
    public static final int attrIndex62 = 21;
    public static final int attrIndex63 = 22;
    public static final int attrIndex64 = 23;
    public static final int attrIndex65 = 24;
    public static final int attrIndex66 = 28;
    public static final int attrIndex67 = 27;
    public static final int attrIndex68 = 25;
    public static final int attrIndex69 = 36;
    public static final int attrIndex70 = 34;
    public static final int attrIndex71 = 32;
    public static final int attrIndex72 = 33;
    public static final int attrIndex73 = 19;
    public static final int attrIndex74 = 29;
    public static final int attrIndex75 = 30;
    public static final int attrIndex76 = 31;
    public static final int attrIndex77 = 26;
    public static final int attrIndex78 = 35;
    public static final int attrIndex79 = 20;

    /**
     * The entries are in ascending order, and many of them also appear in attrIdsSecondary. The
     * arrays are public and mutable, so any code that writes to them changes them for all readers.
     */
    public static final int[] attrIdsPrimary = new int[] {
            2130969691, 2130969693, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701,
            2130969702, 2130969724, 2130969741, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749,
            2130969750, 2130969751, 2130969754
    };

    /**
     * This array has 22 entries in ascending order. It lacks the eighteenth-smallest entry of
     * attrIdsPrimary and adds several others.
     */
    public static final int[] attrIdsSecondary = new int[] {
            2130969691, 2130969693, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701,
            2130969702, 2130969711, 2130969724, 2130969741, 2130969745, 2130969746, 2130969747, 2130969749,
            2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756
    };

    /**
     * This array has 37 entries in ascending order; the two smaller values come first, ahead of
     * the larger ones.
     */
    public static final int[] attrIdsExtended = new int[] {
            16842986, 16842987, 2130969691, 2130969694, 2130969695, 2130969696, 2130969703, 2130969704,
            2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969712, 2130969713, 2130969714,
            2130969715, 2130969716, 2130969717, 2130969719, 2130969720, 2130969721, 2130969722, 2130969725,
            2130969726, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735,
            2130969736, 2130969737, 2130969738, 2130969741, 2130969742
    };

    /**
     * This array has only two entries, both ascending, and no index constant here stays within its
     * two positions.
     */
    public static final int[] attrIdsShort = new int[] {
            2130969375, 2130969376
    };
}
