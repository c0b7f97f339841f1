/*
 * Holds shared integer constants for the package: small named values, six fixed id arrays, and
 * aliases that copy Android R.styleable attribute arrays and their indices under shorter names.
 * Nothing here is computed; other code reads these fields directly.
 */
package unnamed;

public final class AttrIds {
    /**
     * Names in different families share values: STATE_NONE, MODE_NONE, FLAG_NONE, KIND_NONE,
     * TYPE_NONE and SIZE_NONE are all 0. A bare int therefore cannot tell which family it came
     * from, so compare only within one family.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int KIND_ONE = 1;
    public static final int KIND_NONE = 0;
    public static final int TYPE_NONE = 0;
    /**
     * Declaration order does not follow value order here: TYPE_TWO is 2 and is declared before
     * TYPE_ONE, which is 1. The LEVEL, SIZE and COUNT families do the same, so rely on the values,
     * not the order.
     */
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int LEVEL_FIVE = 5;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_SIX = 6;
    public static final int LEVEL_SEVEN = 7;
    public static final int SIZE_ONE = 1;
    public static final int SIZE_NONE = 0;
    public static final int SIZE_THREE = 3;
    public static final int COUNT_FIVE = 5;
    public static final int COUNT_FOUR = 4;

    /**
     * Each array's literal fixes its length: 4, 2, 2, 2, 8 and 6 elements in declaration order.
     * The values in GROUP_FIVE_IDS and GROUP_SIX_IDS run consecutively, while GROUP_ONE_IDS skips
     * one value before its last element.
     */
    public static final int[] GROUP_ONE_IDS = new int[]{
            2130969141, 2130969142, 2130969143, 2130969145
    };
    public static final int[] GROUP_TWO_IDS = new int[]{
            2130969135, 2130969136
    };
    public static final int[] GROUP_THREE_IDS = new int[]{
            2130969139, 2130969140
    };
    public static final int[] GROUP_FOUR_IDS = new int[]{
            2130969132, 2130969144
    };
    public static final int[] GROUP_FIVE_IDS = new int[]{
            2130969146, 2130969147, 2130969148, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969153
    };
    public static final int[] GROUP_SIX_IDS = new int[]{
            2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405
    };

    /**
     * Each int here is an index into its matching styleable array; for example, ButtonEndIcon
     * indexes ButtonStyleable. Such an index is only meaningful with attribute values obtained for
     * that same array. CodeLength, SelectedBackground and the Item and Text fields all index
     * VerifyCodeStyleable.
     */
    public static final int ButtonEndIcon = R.styleable.ButtonStyleable_ButtonEndIcon;
    public static final int ButtonIconPadding = R.styleable.ButtonStyleable_ButtonIconPadding;
    public static final int ButtonStartIcon = R.styleable.ButtonStyleable_ButtonStartIcon;
    public static final int[] ButtonStyleable = R.styleable.ButtonStyleable;
    public static final int ButtonText = R.styleable.ButtonStyleable_ButtonText;
    public static final int ChannelIcon = R.styleable.ChannelStyleable_ChannelIcon;
    public static final int[] ChannelStyleable = R.styleable.ChannelStyleable;
    public static final int ChannelTitle = R.styleable.ChannelStyleable_ChannelTitle;
    public static final int CodeLength = R.styleable.VerifyCodeStyleable_CodeLength;
    public static final int[] GLClearEditText = R.styleable.GLClearEditText;
    public static final int GLClearEditText_clearDrawable = R.styleable.GLClearEditText_clearDrawable;
    public static final int GLClearEditText_leftDrawable = R.styleable.GLClearEditText_leftDrawable;
    public static final int ItemBackground = R.styleable.VerifyCodeStyleable_ItemBackground;
    public static final int ItemHeight = R.styleable.VerifyCodeStyleable_ItemHeight;
    public static final int ItemMargin = R.styleable.VerifyCodeStyleable_ItemMargin;
    public static final int ItemWidth = R.styleable.VerifyCodeStyleable_ItemWidth;
    public static final int SelectedBackground = R.styleable.VerifyCodeStyleable_SelectedBackground;
    public static final int[] SideBarView = R.styleable.SideBarView;
    public static final int SideBarView_letters = R.styleable.SideBarView_letters;
    public static final int SideBarView_selectedTextColor = R.styleable.SideBarView_selectedTextColor;
    public static final int SideBarView_sideBarBackground = R.styleable.SideBarView_sideBarBackground;
    public static final int SideBarView_textSize = R.styleable.SideBarView_textSize;
    public static final int SideBarView_unselectedTextColor = R.styleable.SideBarView_unselectedTextColor;
    public static final int TextColor = R.styleable.VerifyCodeStyleable_TextColor;
    public static final int TextSize = R.styleable.VerifyCodeStyleable_TextSize;
    public static final int TitleBarIcon = R.styleable.TitleBarStyleable_TitleBarIcon;
    public static final int[] TitleBarStyleable = R.styleable.TitleBarStyleable;
    public static final int TitleBarTitle = R.styleable.TitleBarStyleable_TitleBarTitle;
    public static final int[] VerifyCodeStyleable = R.styleable.VerifyCodeStyleable;
}
