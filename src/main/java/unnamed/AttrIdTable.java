/*
 * Holds a fixed array of ten attribute ids and two sets of index constants into it: one set with
 * numbered names and one set taken from the FinderView styleable entries.
 */
package unnamed;

public final class AttrIdTable {

    /**
     * Order matters here because each index constant below names a position in this array, so
     * reordering the entries would break every lookup.
     */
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
     * Together these cover positions 0 through 9 exactly once, matching the array's ten entries,
     * though they are not declared in position order.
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

    /**
     * These copy their values from R.styleable rather than from literals, so they follow the
     * generated indices.
     */
    public static final int frameColorAttr = R.styleable.FinderView_finder_frameColor;
    public static final int hintAttr = R.styleable.FinderView_finder_hint;
    public static final int hintMarginAttr = R.styleable.FinderView_finder_hintMargin;
    public static final int lineEndColorAttr = R.styleable.FinderView_finder_lineEndColor;
    public static final int lineHeightAttr = R.styleable.FinderView_finder_lineHeight;
    public static final int lineStartColorAttr = R.styleable.FinderView_finder_lineStartColor;
    public static final int offsetXAttr = R.styleable.FinderView_finder_offsetX;
    public static final int offsetYAttr = R.styleable.FinderView_finder_offsetY;
    public static final int previewHeightAttr = R.styleable.FinderView_finder_previewHeight;
    public static final int previewWidthAttr = R.styleable.FinderView_finder_previewWidth;
}
