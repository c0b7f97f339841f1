/*
 * Holds int constants in two groups: fifty-two numbered fields fixed to literal values, and
 * twenty-three fields that copy entries of the package's R.id class under the same names. The
 * literal group stays at these numbers, while the named group takes whatever values the generated
 * R class holds at build time.
 */
package unnamed;

public final class ResourceIdsA {
    /**
     * Numbering follows declaration order, not value: resId13 is larger than resId14, and resId20
     * is larger than resId21. Do not infer a field's value from its neighbours.
     */
    public static final int resId01 = 2131296941;
    public static final int resId02 = 2131296417;
    public static final int resId03 = 2131296504;
    public static final int resId04 = 2131296507;
    public static final int resId05 = 2131296508;
    public static final int resId06 = 2131296623;
    public static final int resId07 = 2131296509;
    public static final int resId08 = 2131296785;
    /**
     * From resId08 through resId13 the values rise in step with the numbering, and then the order
     * breaks.
     */
    public static final int resId09 = 2131296918;
    public static final int resId10 = 2131296968;
    public static final int resId11 = 2131296972;
    public static final int resId12 = 2131297081;
    public static final int resId13 = 2131297261;
    public static final int resId14 = 2131297247;
    public static final int resId15 = 2131297337;
    public static final int resId16 = 2131297350;
    public static final int resId17 = 2131297512;
    public static final int resId18 = 2131297496;
    public static final int resId19 = 2131297528;
    public static final int resId20 = 2131297875;
    public static final int resId21 = 2131297637;
    public static final int resId22 = 2131297532;
    public static final int resId23 = 2131297638;
    public static final int resId24 = 2131297639;
    public static final int resId25 = 2131297938;
    public static final int resId26 = 2131297903;
    public static final int resId27 = 2131297939;
    public static final int resId28 = 2131298153;
    public static final int resId29 = 2131298028;
    public static final int resId30 = 2131298309;
    public static final int resId31 = 2131298310;
    public static final int resId32 = 2131298762;
    public static final int resId33 = 2131298434;
    public static final int resId34 = 2131298311;
    public static final int resId35 = 2131298342;
    public static final int resId36 = 2131298418;
    public static final int resId37 = 2131298453;
    public static final int resId38 = 2131298455;
    public static final int resId39 = 2131298523;
    public static final int resId40 = 2131298497;
    public static final int resId41 = 2131298524;
    public static final int resId42 = 2131298550;
    public static final int resId43 = 2131298893;
    public static final int resId44 = 2131298842;
    public static final int resId45 = 2131298835;
    public static final int resId46 = 2131298885;
    public static final int resId47 = 2131298894;
    public static final int resId48 = 2131299004;
    public static final int resId49 = 2131299074;
    public static final int resId50 = 2131299101;
    public static final int resId51 = 2131299102;
    /**
     * resId52 is smaller than resId48, which breaks the rising order again. No two of the
     * fifty-two literals are equal, so each numbered field has its own value.
     */
    public static final int resId52 = 2131298899;

    /**
     * Each named field mirrors the R.id entry of the same name, so renaming or removing that entry
     * stops this class compiling.
     */
    public static final int btn_agree = R.id.btn_agree;
    public static final int btn_disagree = R.id.btn_disagree;
    public static final int calendar_dialog_view = R.id.calendar_dialog_view;
    public static final int close = R.id.close;
    public static final int close_pop = R.id.close_pop;
    public static final int coordinate = R.id.coordinate;
    public static final int current = R.id.current;
    public static final int drag_close_view = R.id.drag_close_view;
    public static final int fragment = R.id.fragment;
    public static final int g_title_bar = R.id.g_title_bar;
    public static final int g_webview = R.id.g_webview;
    public static final int group = R.id.group;
    public static final int guide_tip = R.id.guide_tip;
    public static final int guideline = R.id.guideline;
    public static final int mask_view = R.id.mask_view;
    public static final int photo_view = R.id.photo_view;
    public static final int pop_title = R.id.pop_title;
    public static final int progress_bar = R.id.progress_bar;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_privacy_title = R.id.tv_privacy_title;
    public static final int tv_title_setting_title = R.id.tv_title_setting_title;
    public static final int view_pager = R.id.view_pager;
    /**
     * webView keeps the camel-case spelling of its R.id entry, unlike the underscore names above,
     * because the field must name the entry exactly.
     */
    public static final int webView = R.id.webView;
}
