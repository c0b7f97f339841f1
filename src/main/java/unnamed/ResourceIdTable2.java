/*
 * Index table for an attribute id array. ATTR_IDS holds 29 attribute resource ids, and each
 * INDEX_n constant holds n, the position of one attribute in that array (0 to 28).
 */
package unnamed;

public final class ResourceIdTable2 {
    /**
     * These fields are assigned in the static block, not at declaration, so Java does not treat
     * them as constant variables. They cannot serve as switch case labels and are read at run
     * time.
     */
    public static final int INDEX_7;
    public static final int INDEX_0;
    public static final int INDEX_1;
    public static final int INDEX_2;
    public static final int INDEX_4;
    public static final int INDEX_3;
    public static final int INDEX_5;
    public static final int INDEX_6;
    public static final int INDEX_8;
    public static final int INDEX_9;
    public static final int INDEX_10;
    public static final int INDEX_12;
    public static final int INDEX_11;
    public static final int INDEX_13;
    public static final int INDEX_14;
    public static final int INDEX_16;
    public static final int INDEX_15;
    public static final int INDEX_17;
    public static final int INDEX_22;
    public static final int INDEX_19;
    public static final int INDEX_18;
    public static final int INDEX_20;
    public static final int INDEX_21;
    public static final int INDEX_24;
    public static final int INDEX_23;
    public static final int INDEX_25;
    public static final int INDEX_27;
    public static final int INDEX_26;
    public static final int INDEX_28;
    /**
     * Order is significant: position n must hold the attribute that INDEX_n refers to.
     */
    public static final int[] ATTR_IDS;

    static {
        INDEX_7 = 7;
        INDEX_0 = 0;
        INDEX_1 = 1;
        INDEX_2 = 2;
        INDEX_4 = 4;
        INDEX_3 = 3;
        INDEX_5 = 5;
        INDEX_6 = 6;
        INDEX_8 = 8;
        INDEX_9 = 9;
        INDEX_10 = 10;
        INDEX_12 = 12;
        INDEX_11 = 11;
        INDEX_13 = 13;
        INDEX_14 = 14;
        INDEX_16 = 16;
        INDEX_15 = 15;
        INDEX_17 = 17;
        INDEX_22 = 22;
        INDEX_19 = 19;
        INDEX_18 = 18;
        INDEX_20 = 20;
        INDEX_21 = 21;
        INDEX_24 = 24;
        INDEX_23 = 23;
        INDEX_25 = 25;
        INDEX_27 = 27;
        INDEX_26 = 26;
        INDEX_28 = 28;
        // Entries are alphabetical. For example, INDEX_3 selects corner_radius, INDEX_22 selects
        // shape_style and INDEX_28 selects tab_radio_drawable, so inserting an entry shifts every
        // later index.
        ATTR_IDS = new int[]{
                R.attr.click_background_color,
                R.attr.corner_bottom_left_radius,
                R.attr.corner_bottom_right_radius,
                R.attr.corner_radius,
                R.attr.corner_top_left_radius,
                R.attr.corner_top_right_radius,
                R.attr.enable_ripple,
                R.attr.indication_drawable,
                R.attr.is_dynamic,
                R.attr.mi_background_color,
                R.attr.mi_click_background_color,
                R.attr.mi_corner_bottom_left_radius,
                R.attr.mi_corner_bottom_right_radius,
                R.attr.mi_corner_radius,
                R.attr.mi_corner_top_left_radius,
                R.attr.mi_corner_top_right_radius,
                R.attr.mi_shape_style,
                R.attr.mi_stroke_color,
                R.attr.mi_stroke_width,
                R.attr.radio_drawable,
                R.attr.radio_drawable_position,
                R.attr.ripple_class_name,
                R.attr.shape_style,
                R.attr.stroke_color,
                R.attr.stroke_width,
                R.attr.sv_direction_mask,
                R.attr.sv_dismiss_mask,
                R.attr.sv_xml_res_id,
                R.attr.tab_radio_drawable};
    }
}
