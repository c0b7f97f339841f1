/*
 * Names four layout ids for the country picker and the privacy screens; privacyView maps to
 * login_privacy_view.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class LayoutIds5 {
    public static final int layoutCountryGroup = R.layout.layout_country_group;
    public static final int layoutCountryItem = R.layout.layout_country_item;
    public static final int privacyDialog = R.layout.privacy_dialog;
    public static final int privacyView = R.layout.login_privacy_view;
}
