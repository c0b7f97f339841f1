/*
 * Drawable ids from R for the empty-state pictures, one per type number; EmptyStrings holds the
 * texts under the same numbers. Only types 0, 1, 2, 3, 5, 7 and 12 have their own image, plus one
 * for none.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class EmptyImages {
    public static final int noneTypeImage = R.drawable.none_type_image;
    public static final int type0Image = R.drawable.type0_image;
    public static final int type12Image = R.drawable.type12_image;
    public static final int type1Image = R.drawable.type1_image;
    public static final int type2Image = R.drawable.type2_image;
    public static final int type3Image = R.drawable.type3_image;
    public static final int type5Image = R.drawable.type5_image;
    public static final int type7Image = R.drawable.type7_image;
}
