/*
 * Holds int layout ids. The 31 numbered constants are literal values, and the names in the last
 * block copy their values from R.layout. The literals are distinct and span 2131493369 to
 * 2131493401; 2131493393 and 2131493394 do not appear. The suffix order does not follow value
 * order, so any code that sorts or ranges over these ids must compare values.
 */
package unnamed;

public final class LayoutIds3 {
    /**
     * layoutId00 falls between layoutId08 and layoutId09 by value, not first.
     */
    public static final int layoutId00 = 2131493377;

    public static final int layoutId01 = 2131493369;

    public static final int layoutId02 = 2131493370;

    public static final int layoutId03 = 2131493371;

    public static final int layoutId04 = 2131493372;

    public static final int layoutId05 = 2131493374;

    /**
     * layoutId06 is one below layoutId05; the pairs 12 and 13, 16 and 17, 24 and 25, and 27 and 28
     * are swapped the same way.
     */
    public static final int layoutId06 = 2131493373;

    public static final int layoutId07 = 2131493375;

    public static final int layoutId08 = 2131493376;

    public static final int layoutId09 = 2131493378;

    public static final int layoutId10 = 2131493379;

    public static final int layoutId11 = 2131493380;

    public static final int layoutId12 = 2131493382;

    public static final int layoutId13 = 2131493381;

    public static final int layoutId14 = 2131493383;

    public static final int layoutId15 = 2131493384;

    public static final int layoutId16 = 2131493386;

    public static final int layoutId17 = 2131493385;

    public static final int layoutId18 = 2131493387;

    /**
     * layoutId19 is larger than layoutId20 through layoutId23, and layoutId20 is larger than
     * layoutId21.
     */
    public static final int layoutId19 = 2131493392;

    public static final int layoutId20 = 2131493389;

    public static final int layoutId21 = 2131493388;

    public static final int layoutId22 = 2131493390;

    public static final int layoutId23 = 2131493391;

    public static final int layoutId24 = 2131493396;

    public static final int layoutId25 = 2131493395;

    public static final int layoutId26 = 2131493397;

    public static final int layoutId27 = 2131493399;

    public static final int layoutId28 = 2131493398;

    public static final int layoutId29 = 2131493400;

    public static final int layoutId30 = 2131493401;

    /**
     * These constants take their values from R.layout under matching names rather than from
     * literals. They always hold whatever R.layout assigns, while the literals above stay fixed
     * unless edited.
     */
    public static final int dialog_sweet_alert = R.layout.dialog_sweet_alert;
    public static final int ig_filter_item_layout = R.layout.ig_filter_item_layout;
    public static final int ig_form_content_left_layout = R.layout.ig_form_content_left_layout;
    public static final int ig_form_label_card_layout = R.layout.ig_form_label_card_layout;
    public static final int ig_form_label_layout = R.layout.ig_form_label_layout;
    public static final int ig_form_label_layout_small = R.layout.ig_form_label_layout_small;
    public static final int ig_form_radio_group = R.layout.ig_form_radio_group;
    public static final int ig_image_guide_view = R.layout.ig_image_guide_view;
    public static final int ig_item_edit_notice_text = R.layout.ig_item_edit_notice_text;
    public static final int ig_view_alert_dialog = R.layout.ig_view_alert_dialog;
    public static final int ig_view_edit_dialog = R.layout.ig_view_edit_dialog;
    public static final int ig_view_edit_notice_dialog = R.layout.ig_view_edit_notice_dialog;
    public static final int layout_stepper = R.layout.layout_stepper;
}
