/*
 * Holds 125 public static int constants: 90 numbered ones written as literal values and 35 named
 * ones copied from fields of R.layout. There is no behaviour; being final, the fields can only be
 * read.
 */
package unnamed;

/**
 * Final and without instance members; the implicit constructor exists, but an instance holds
 * nothing.
 */
public final class LayoutRes4 {
    /**
     * Literal static final ints are compile-time constants that javac copies into each class using
     * them, so a changed value reaches other classes only after they are recompiled; they can also
     * serve as switch case labels.
     */
    public static final int resId01 = 2131493608;
    public static final int resId02 = 2131493597;
    public static final int resId03 = 2131493598;
    public static final int resId04 = 2131493599;
    public static final int resId05 = 2131493601;
    /**
     * Value order does not follow name order: resId06 is one above resId07, and the same swap
     * recurs in later pairs, so never derive one constant from a neighbour by adding an offset.
     */
    public static final int resId06 = 2131493603;
    public static final int resId07 = 2131493602;
    public static final int resId08 = 2131493604;
    public static final int resId09 = 2131493605;
    public static final int resId10 = 2131493609;
    public static final int resId11 = 2131493610;
    public static final int resId12 = 2131493612;
    public static final int resId13 = 2131493614;
    public static final int resId14 = 2131493613;
    public static final int resId15 = 2131493615;
    public static final int resId16 = 2131493616;
    public static final int resId17 = 2131493618;
    public static final int resId18 = 2131493617;
    public static final int resId19 = 2131493619;
    /**
     * resId20 sits above resId21 through resId24 rather than before them.
     */
    public static final int resId20 = 2131493624;
    public static final int resId21 = 2131493621;
    public static final int resId22 = 2131493620;
    public static final int resId23 = 2131493622;
    public static final int resId24 = 2131493623;
    public static final int resId25 = 2131493627;
    public static final int resId26 = 2131493625;
    public static final int resId27 = 2131493628;
    public static final int resId28 = 2131493630;
    public static final int resId29 = 2131493629;
    public static final int resId30 = 2131493631;
    public static final int resId31 = 2131493632;
    /**
     * resId32 is larger than every value from resId33 through resId42.
     */
    public static final int resId32 = 2131493643;
    public static final int resId33 = 2131493636;
    public static final int resId34 = 2131493633;
    public static final int resId35 = 2131493634;
    public static final int resId36 = 2131493635;
    public static final int resId37 = 2131493637;
    public static final int resId38 = 2131493638;
    public static final int resId39 = 2131493640;
    public static final int resId40 = 2131493639;
    public static final int resId41 = 2131493641;
    public static final int resId42 = 2131493642;
    /**
     * resId43 to resId46 do not rise with their names: resId43 is the largest of the four and
     * resId45 the smallest.
     */
    public static final int resId43 = 2131493648;
    public static final int resId44 = 2131493646;
    public static final int resId45 = 2131493645;
    public static final int resId46 = 2131493647;
    public static final int resId47 = 2131493651;
    public static final int resId48 = 2131493653;
    public static final int resId49 = 2131493654;
    public static final int resId50 = 2131493655;
    public static final int resId51 = 2131493658;
    public static final int resId52 = 2131493659;
    public static final int resId53 = 2131493660;
    public static final int resId54 = 2131493661;
    public static final int resId55 = 2131493662;
    public static final int resId56 = 2131493664;
    public static final int resId57 = 2131493665;
    public static final int resId58 = 2131493667;
    public static final int resId59 = 2131493666;
    public static final int resId60 = 2131493668;
    public static final int resId61 = 2131493669;
    /**
     * resId62 through resId70 all lie above resId71, which drops back below them.
     */
    public static final int resId62 = 2131493697;
    public static final int resId63 = 2131493694;
    public static final int resId64 = 2131493695;
    public static final int resId65 = 2131493696;
    public static final int resId66 = 2131493699;
    public static final int resId67 = 2131493698;
    public static final int resId68 = 2131493701;
    public static final int resId69 = 2131493702;
    public static final int resId70 = 2131493704;
    public static final int resId71 = 2131493693;
    /**
     * resId72 falls back between the values of resId47 and resId48.
     */
    public static final int resId72 = 2131493652;
    public static final int resId73 = 2131493673;
    public static final int resId74 = 2131493674;
    public static final int resId75 = 2131493676;
    public static final int resId76 = 2131493677;
    public static final int resId77 = 2131493681;
    public static final int resId78 = 2131493680;
    public static final int resId79 = 2131493678;
    /**
     * resId73 to resId90 follow no numeric order; look them up by name only.
     */
    public static final int resId80 = 2131493692;
    public static final int resId81 = 2131493690;
    public static final int resId82 = 2131493688;
    public static final int resId83 = 2131493689;
    public static final int resId84 = 2131493670;
    public static final int resId85 = 2131493683;
    public static final int resId86 = 2131493685;
    public static final int resId87 = 2131493687;
    public static final int resId88 = 2131493679;
    public static final int resId89 = 2131493691;
    public static final int resId90 = 2131493672;

    /**
     * No literals here; each field takes its value from the R.layout field on its right, so it
     * follows whatever that field holds.
     */
    public static final int action_item = R.layout.action_item;
    public static final int action_sheet = R.layout.action_sheet;
    /**
     * Names either keep the R.layout spelling or turn it into camelCase, as addressPickerLayout
     * for address_picker_layout; renaming a field here means updating every caller, while the
     * right-hand side must keep naming an existing R.layout field.
     */
    public static final int addressPickerLayout = R.layout.address_picker_layout;
    public static final int areaItemLayout = R.layout.area_item_layout;
    /**
     * Snake_case names like this one repeat the R.layout name exactly; the two styles are mixed,
     * so check the exact spelling before referring to a field.
     */
    public static final int badge_view = R.layout.badge_view;
    public static final int bubble_alert = R.layout.bubble_alert;
    public static final int classicFooter = R.layout.classic_footer;
    public static final int data_modal_picker = R.layout.data_modal_picker;
    public static final int dateTimePickerDialog = R.layout.date_time_picker_dialog;
    public static final int date_time_picker_view = R.layout.date_time_picker_view;
    public static final int emptyItemLayout = R.layout.empty_item_layout;
    public static final int emptyViewLayout = R.layout.empty_view_layout;
    public static final int input_modal_sheet = R.layout.input_modal_sheet;
    public static final int keyboardLayout = R.layout.keyboard_layout;
    public static final int listPicker = R.layout.list_picker;
    public static final int listPickerItem = R.layout.list_picker_item;
    public static final int loadingButton = R.layout.loading_button;
    public static final int mockDialog = R.layout.mock_dialog;
    public static final int mockDialogWrapperBig = R.layout.mock_dialog_wrapper_big;
    public static final int mockDialogWrapperSmall = R.layout.mock_dialog_wrapper_small;
    public static final int picker_item = R.layout.picker_item;
    public static final int posterItem = R.layout.poster_item;
    public static final int shareActionSheet = R.layout.share_action_sheet;
    public static final int shareItem = R.layout.share_item;
    public static final int squareDarkLayout = R.layout.square_dark_layout;
    public static final int squareLightLayout = R.layout.square_light_layout;
    public static final int view_keyboard_input = R.layout.view_keyboard_input;
    public static final int view_keyboard_verification_code = R.layout.view_keyboard_verification_code;
    public static final int view_normal_picker = R.layout.view_normal_picker;
    public static final int wantui_widget_actionbar_2_right = R.layout.wantui_widget_actionbar_2_right;
    public static final int wantui_widget_actionbar_text_right = R.layout.wantui_widget_actionbar_text_right;
    public static final int widget_search_bar = R.layout.widget_search_bar;
    public static final int wtui_layout_step_horizontal_item = R.layout.wtui_layout_step_horizontal_item;
    public static final int wtui_layout_step_indicator = R.layout.wtui_layout_step_indicator;
    public static final int wtui_layout_step_vertical_item = R.layout.wtui_layout_step_vertical_item;
}
