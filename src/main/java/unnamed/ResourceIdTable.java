/*
 * Collects integer resource identifiers as static constants: fifty-one fixed numeric ids, then
 * aliases copied from R for dimensions and view ids. The aliases follow the generated R class,
 * while the literals stay exactly as written.
 */
package unnamed;

public final class ResourceIdTable {
   /**
    * The literals are compile-time constants, so Java inlines them into the classes that use them;
    * a changed value takes effect there only after those classes are recompiled. The numeric
    * suffixes do not follow value order: resourceId01 is 2131165414 while resourceId02 is
    * 2131165365, so code that searches or ranges over these must not assume ascending values.
    */
   public static final int resourceId01 = 2131165414;
   public static final int resourceId02 = 2131165365;
   public static final int resourceId03 = 2131165367;
   public static final int resourceId04 = 2131165371;
   public static final int resourceId05 = 2131165372;
   public static final int resourceId06 = 2131165374;
   public static final int resourceId07 = 2131165373;
   public static final int resourceId08 = 2131165399;
   public static final int resourceId09 = 2131165400;
   public static final int resourceId10 = 2131165423;
   public static final int resourceId11 = 2131165432;
   public static final int resourceId12 = 2131165447;
   public static final int resourceId13 = 2131165471;
   public static final int resourceId14 = 2131165459;
   public static final int resourceId15 = 2131165496;
   public static final int resourceId16 = 2131165497;
   public static final int resourceId17 = 2131165545;
   public static final int resourceId18 = 2131165521;
   public static final int resourceId19 = 2131165618;
   public static final int resourceId20 = 2131165741;
   public static final int resourceId21 = 2131165643;
   public static final int resourceId22 = 2131165619;
   public static final int resourceId23 = 2131165732;
   public static final int resourceId24 = 2131165740;
   public static final int resourceId25 = 2131165837;
   public static final int resourceId26 = 2131165801;
   public static final int resourceId27 = 2131165838;
   public static final int resourceId28 = 2131165863;
   public static final int resourceId29 = 2131165862;
   public static final int resourceId30 = 2131165935;
   public static final int resourceId31 = 2131165984;
   /**
    * resourceId32 is 2131166723, far above its neighbours resourceId31 and resourceId33, and falls
    * between resourceId42 (2131166722) and resourceId45 (2131166724). Check for clashes by value,
    * not by position.
    */
   public static final int resourceId32 = 2131166723;
   public static final int resourceId33 = 2131166130;
   public static final int resourceId34 = 2131166106;
   public static final int resourceId35 = 2131166112;
   public static final int resourceId36 = 2131166129;
   public static final int resourceId37 = 2131166134;
   public static final int resourceId38 = 2131166151;
   public static final int resourceId39 = 2131166719;
   public static final int resourceId40 = 2131166164;
   public static final int resourceId41 = 2131166720;
   public static final int resourceId42 = 2131166722;
   public static final int resourceId43 = 2131166810;
   public static final int resourceId44 = 2131166726;
   public static final int resourceId45 = 2131166724;
   public static final int resourceId46 = 2131166791;
   public static final int resourceId47 = 2131166811;
   public static final int resourceId48 = 2131166815;
   public static final int resourceId49 = 2131166822;
   public static final int resourceId50 = 2131166825;
   /**
    * resourceIdExtra is declared after resourceId50, but its value 2131166813 lies between
    * resourceId47 (2131166811) and resourceId48 (2131166815).
    */
   public static final int resourceIdExtra = 2131166813;

   /**
    * From here each field copies an id from R, so its value tracks the generated resource table.
    * Most come from R.dimen, but counter_view, edit_text, error_text and tv_title come from R.id.
    */
   public static final int bigFlagSize = R.dimen.bigFlagSize;
   public static final int bigIconMarginLeft = R.dimen.bigIconMarginLeft;
   public static final int bigTagHeight = R.dimen.bigTagHeight;
   public static final int bigTagMargin = R.dimen.bigTagMargin;
   public static final int bigTagTextSize = R.dimen.bigTagTextSize;
   public static final int buttonHeight = R.dimen.buttonHeight;
   public static final int buttonWidth = R.dimen.buttonWidth;
   /**
    * This is a view id, not a dimension, so it belongs with findViewById rather than with a
    * dimension lookup such as Resources.getDimension.
    */
   public static final int counter_view = R.id.counter_view;
   public static final int decoratorCursorWidth = R.dimen.decoratorCursorWidth;
   public static final int decoratorSpanWidth = R.dimen.decoratorSpanWidth;
   public static final int defaultTagTextSize = R.dimen.defaultTagTextSize;
   public static final int dimen_8_dp = R.dimen.dimen_8_dp;
   public static final int dimen_font_12 = R.dimen.dimen_font_12;
   public static final int dimen_font_15 = R.dimen.dimen_font_15;
   public static final int dimen_name_lower_than_10 = R.dimen.dimen_name_lower_than_10;
   public static final int dimen_name_lower_than_100 = R.dimen.dimen_name_lower_than_100;
   public static final int dimen_name_lower_than_1000 = R.dimen.dimen_name_lower_than_1000;
   public static final int dimen_name_lower_than_20 = R.dimen.dimen_name_lower_than_20;
   public static final int dimen_name_lower_than_6 = R.dimen.dimen_name_lower_than_6;
   public static final int dimen_negative_dot = R.dimen.dimen_negative_dot;
   public static final int edit_text = R.id.edit_text;
   public static final int error_text = R.id.error_text;
   public static final int keyboard_input_height = R.dimen.keyboard_input_height;
   public static final int keyboard_input_width = R.dimen.keyboard_input_width;
   public static final int middleFlagSize = R.dimen.middleFlagSize;
   public static final int middleTagMargin = R.dimen.middleTagMargin;
   public static final int normalIconSize = R.dimen.normalIconSize;
   public static final int normalTagHeight = R.dimen.normalTagHeight;
   public static final int normalTagTextSize = R.dimen.normalTagTextSize;
   public static final int padTagMargin = R.dimen.padTagMargin;
   public static final int phoneFlagSize = R.dimen.phoneFlagSize;
   public static final int roundCornerRadius = R.dimen.roundCornerRadius;
   public static final int smallFlagSize = R.dimen.smallFlagSize;
   public static final int smallTagMargin = R.dimen.smallTagMargin;
   public static final int smallTagTextSize = R.dimen.smallTagTextSize;
   public static final int specialTagMargin = R.dimen.specialTagMargin;
   public static final int superBigWidth = R.dimen.superBigWidth;
   public static final int tv_title = R.id.tv_title;
   public static final int yzwtDimen15 = R.dimen.yzwtDimen15;
}
