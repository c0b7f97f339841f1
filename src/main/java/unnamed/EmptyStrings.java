/*
 * String ids from R for the empty-state texts, keyed by type number: a main text (typeNDesc) and,
 * for some types, a second text (typeNSubDesc). Types 0 to 12 all have a main text except 11,
 * which has only a sub text. Types 0, 6, 9, 10, 11 and 12 have a sub text. EmptyImages covers
 * fewer type numbers than this class does.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class EmptyStrings {
    public static final int type0Desc = R.string.type0Desc;
    public static final int type0SubDesc = R.string.type0SubDesc;
    public static final int type10Desc = R.string.type10Desc;
    public static final int type10SubDesc = R.string.type10SubDesc;
    public static final int type11SubDesc = R.string.type11SubDesc;
    public static final int type12Desc = R.string.type12Desc;
    public static final int type12SubDesc = R.string.type12SubDesc;
    public static final int type1Desc = R.string.type1Desc;
    public static final int type2Desc = R.string.type2Desc;
    public static final int type3Desc = R.string.type3Desc;
    public static final int type4Desc = R.string.type4Desc;
    public static final int type5Desc = R.string.type5Desc;
    public static final int type6Desc = R.string.type6Desc;
    public static final int type6SubDesc = R.string.type6SubDesc;
    public static final int type7Desc = R.string.type7Desc;
    public static final int type8Desc = R.string.type8Desc;
    public static final int type9Desc = R.string.type9Desc;
    public static final int type9SubDesc = R.string.type9SubDesc;
}
