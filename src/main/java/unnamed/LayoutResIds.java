/*
 * Holds layout resource identifiers: eight fixed integer constants named after their own values,
 * and four aliases taken from R.layout.
 */
package unnamed;

public final class LayoutResIds {
    public static final int resId2131492952 = 2131492952;
    public static final int resId2131492953 = 2131492953;
    public static final int resId2131492954 = 2131492954;
    public static final int resId2131492956 = 2131492956;
    public static final int resId2131492957 = 2131492957;
    public static final int resId2131492958 = 2131492958;
    public static final int resId2131492959 = 2131492959;
    public static final int resId2131492960 = 2131492960;

    /**
     * album_dialog_popup and popUpView both hold R.layout.album_dialog_popup, so either name
     * refers to the same layout.
     */
    public static final int album_dialog_popup = R.layout.album_dialog_popup;
    public static final int layoutDlgGuangUpgrade = R.layout.utils_dlg_guang_upgrade;
    public static final int layoutItemToast = R.layout.utils_item_toast;
    public static final int popUpView = R.layout.album_dialog_popup;
}
