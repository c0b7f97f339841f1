/*
 * Seven layout ids copied from R, one constant per layout, each named exactly as its layout. Pass
 * one to a LayoutInflater or setContentView to build that view.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class ResourceLayouts {
    public static final int ig_ag_form_cell_view = R.layout.ig_ag_form_cell_view;
    public static final int ig_ag_ruler_view = R.layout.ig_ag_ruler_view;
    public static final int ig_bottom_tip_view = R.layout.ig_bottom_tip_view;
    public static final int ig_common_no_data_bg = R.layout.ig_common_no_data_bg;
    public static final int ig_common_title_bar = R.layout.ig_common_title_bar;
    public static final int ig_dialog_status_tip = R.layout.ig_dialog_status_tip;
    public static final int ig_filter_bar_layout = R.layout.ig_filter_bar_layout;
}
