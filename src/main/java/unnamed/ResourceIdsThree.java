/*
 * Holds int constants: 103 numbered fields set from literals, then named fields that copy
 * same-named values from R.id.
 */
package unnamed;

public final class ResourceIdsThree {
    /**
     * As literal static final ints these are inlined into every class that reads them, so a
     * changed value reaches those readers only once they are recompiled.
     */
    public static final int resId1 = 2131296802;

    public static final int resId2 = 2131296501;

    public static final int resId3 = 2131296543;

    public static final int resId4 = 2131296600;

    public static final int resId5 = 2131296604;

    public static final int resId6 = 2131296704;

    /**
     * Suffix order is not value order: resId6 is 2131296704 and resId7 only 2131296662.
     */
    public static final int resId7 = 2131296662;

    public static final int resId8 = 2131296724;

    public static final int resId9 = 2131296743;

    public static final int resId10 = 2131296844;

    public static final int resId11 = 2131296878;

    public static final int resId12 = 2131296899;

    public static final int resId13 = 2131296990;

    public static final int resId14 = 2131296927;

    public static final int resId15 = 2131297052;

    public static final int resId16 = 2131297053;

    public static final int resId17 = 2131297156;

    public static final int resId18 = 2131297132;

    public static final int resId19 = 2131297159;

    public static final int resId20 = 2131297226;

    public static final int resId21 = 2131297211;

    public static final int resId22 = 2131297201;

    public static final int resId23 = 2131297212;

    public static final int resId24 = 2131297215;

    public static final int resId25 = 2131297320;

    public static final int resId26 = 2131297237;

    public static final int resId27 = 2131297321;

    public static final int resId28 = 2131297334;

    public static final int resId29 = 2131297331;

    public static final int resId30 = 2131297338;

    public static final int resId31 = 2131297344;

    public static final int resId32 = 2131297399;

    public static final int resId33 = 2131297366;

    public static final int resId34 = 2131297347;

    public static final int resId35 = 2131297354;

    public static final int resId36 = 2131297363;

    public static final int resId37 = 2131297381;

    public static final int resId38 = 2131297382;

    public static final int resId39 = 2131297391;

    public static final int resId40 = 2131297383;

    public static final int resId41 = 2131297392;

    public static final int resId42 = 2131297397;

    public static final int resId43 = 2131297528;

    public static final int resId44 = 2131297461;

    public static final int resId45 = 2131297405;

    public static final int resId46 = 2131297462;

    public static final int resId47 = 2131297529;

    public static final int resId48 = 2131297558;

    public static final int resId49 = 2131297573;

    /**
     * resId50 through resId53 hold four consecutive values, 2131297588 through 2131297591.
     */
    public static final int resId50 = 2131297588;

    public static final int resId51 = 2131297589;

    public static final int resId52 = 2131297590;

    public static final int resId53 = 2131297591;

    public static final int resId54 = 2131297598;

    public static final int resId55 = 2131297630;

    public static final int resId56 = 2131297686;

    public static final int resId57 = 2131297695;

    public static final int resId58 = 2131297775;

    public static final int resId59 = 2131297697;

    public static final int resId60 = 2131297929;

    public static final int resId61 = 2131297939;

    public static final int resId62 = 2131298844;

    public static final int resId63 = 2131298690;

    public static final int resId64 = 2131298669;

    public static final int resId65 = 2131298680;

    public static final int resId66 = 2131298681;

    public static final int resId67 = 2131298755;

    public static final int resId68 = 2131298722;

    public static final int resId69 = 2131298757;

    public static final int resId70 = 2131298759;

    public static final int resId71 = 2131298820;

    public static final int resId72 = 2131298834;

    public static final int resId73 = 2131298835;

    public static final int resId74 = 2131299071;

    public static final int resId75 = 2131298958;

    public static final int resId76 = 2131298885;

    public static final int resId77 = 2131299004;

    public static final int resId78 = 2131299128;

    public static final int resId79 = 2131299079;

    public static final int resId80 = 2131298824;

    public static final int resId81 = 2131298921;

    public static final int resId82 = 2131298899;

    public static final int resId83 = 2131299051;

    public static final int resId84 = 2131298606;

    /**
     * resId85 (2131297555) is lower than resId84 (2131298606), so look fields up by name rather
     * than by a neighbouring suffix.
     */
    public static final int resId85 = 2131297555;

    public static final int resId86 = 2131298040;

    public static final int resId87 = 2131298074;

    public static final int resId88 = 2131298079;

    public static final int resId89 = 2131298112;

    public static final int resId90 = 2131298347;

    public static final int resId91 = 2131298274;

    public static final int resId92 = 2131298142;

    public static final int resId93 = 2131298579;

    public static final int resId94 = 2131298569;

    public static final int resId95 = 2131298542;

    public static final int resId96 = 2131298555;

    public static final int resId97 = 2131297976;

    public static final int resId98 = 2131298426;

    public static final int resId99 = 2131298439;

    public static final int resId100 = 2131298531;

    public static final int resId101 = 2131298146;

    public static final int resId102 = 2131298578;

    /**
     * Field names must be unique within the class, so an added numbered field needs an unused
     * suffix such as resId104.
     */
    public static final int resId103 = 2131297993;

    /**
     * Named aliases run in ASCII order, with capitals before the underscore: contentValueLabel
     * precedes content_list and tvHintAfterControl precedes tv_stepper_unit.
     */
    public static final int aa_sweet_button_divider = R.id.aa_sweet_button_divider;
    public static final int aa_sweet_message = R.id.aa_sweet_message;
    public static final int aa_sweet_negative_button = R.id.aa_sweet_negative_button;
    public static final int aa_sweet_positive_button = R.id.aa_sweet_positive_button;
    public static final int aa_sweet_title = R.id.aa_sweet_title;
    public static final int alert_button_container = R.id.alert_button_container;
    public static final int alert_message = R.id.alert_message;
    public static final int alert_negative_btn = R.id.alert_negative_btn;
    public static final int alert_positive_btn = R.id.alert_positive_btn;
    public static final int alert_title = R.id.alert_title;
    public static final int contentLabel = R.id.contentLabel;
    public static final int contentTitle = R.id.contentTitle;
    public static final int contentValue = R.id.contentValue;
    public static final int contentValueLabel = R.id.contentValueLabel;
    public static final int content_list = R.id.content_list;
    public static final int dialog_confirm_btn = R.id.dialog_confirm_btn;
    public static final int dialog_message = R.id.dialog_message;
    public static final int dialog_negative_btn = R.id.dialog_negative_btn;
    public static final int dialog_positive_btn = R.id.dialog_positive_btn;
    public static final int dialog_title = R.id.dialog_title;
    public static final int editBtn1 = R.id.editBtn1;
    public static final int et_stepper_data = R.id.et_stepper_data;
    public static final int group = R.id.group;
    public static final int imageView1 = R.id.imageView1;
    public static final int imageView2 = R.id.imageView2;
    public static final int imageView3 = R.id.imageView3;
    public static final int imgBackground = R.id.imgBackground;
    public static final int imgContent = R.id.imgContent;
    public static final int imgDelete = R.id.imgDelete;
    public static final int iv_stepper_add = R.id.iv_stepper_add;
    public static final int iv_stepper_red = R.id.iv_stepper_red;
    public static final int line_content_center = R.id.line_content_center;
    public static final int radioGroup = R.id.radioGroup;
    public static final int rbMode1 = R.id.rbMode1;
    public static final int rbMode2 = R.id.rbMode2;
    public static final int switchMode = R.id.switchMode;
    public static final int textView = R.id.textView;
    public static final int tvHintAfterControl = R.id.tvHintAfterControl;
    /**
     * Every alias reads the R.id field of identical spelling, so renaming an id there stops this
     * line compiling until it is renamed here too.
     */
    public static final int tv_stepper_unit = R.id.tv_stepper_unit;
}
