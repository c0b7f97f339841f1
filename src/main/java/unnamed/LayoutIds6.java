/*
 * Holds int resource ids as constants in two groups. The first group holds lettered literal
 * values. The second aliases generated layout ids from R.layout under camel-case or snake-case
 * names. Literal values stay as written even if the generated resource numbering changes, while
 * the aliases always read whatever R.layout holds. No methods are present, so the class only
 * serves as a shared place to look up these ids.
 */
package unnamed;

public final class LayoutIds6 {
    /**
     * The letters do not follow numeric order; for example, resIdF holds a larger value than
     * resIdG, and resIdT a larger one than resIdU.
     */
    public static final int resIdA = 2131492933;
    public static final int resIdB = 2131492925;
    public static final int resIdC = 2131492926;
    public static final int resIdD = 2131492927;
    public static final int resIdE = 2131492928;
    public static final int resIdF = 2131492930;
    public static final int resIdG = 2131492929;
    public static final int resIdH = 2131492931;
    public static final int resIdI = 2131492932;
    public static final int resIdJ = 2131492934;
    public static final int resIdK = 2131492935;
    public static final int resIdL = 2131492936;
    public static final int resIdM = 2131492938;
    public static final int resIdN = 2131492937;
    public static final int resIdO = 2131492939;
    public static final int resIdP = 2131492940;
    public static final int resIdQ = 2131492942;
    public static final int resIdR = 2131492941;
    public static final int resIdS = 2131492943;
    public static final int resIdT = 2131492948;
    public static final int resIdU = 2131492945;
    public static final int resIdV = 2131492944;
    public static final int resIdW = 2131492946;
    public static final int resIdX = 2131492947;
    public static final int resIdY = 2131492950;
    public static final int resIdZ = 2131492949;
    public static final int resIdAa = 2131492951;

    /**
     * This field and ad_item_mine_address below both alias R.layout.ad_item_mine_address, so they
     * always hold the same value.
     */
    public static final int adItemMineAddress = R.layout.ad_item_mine_address;
    public static final int adSearchView = R.layout.ad_search_view;
    public static final int adViewMineAddressInput = R.layout.ad_view_mine_address_input;
    public static final int adViewMineAddressInputItem = R.layout.ad_view_mine_address_input_item;
    public static final int ad_activity_map = R.layout.ad_activity_map;
    public static final int ad_activity_mine_address = R.layout.ad_activity_mine_address;
    public static final int ad_activity_mine_address_add = R.layout.ad_activity_mine_address_add;
    public static final int ad_activity_mine_address_edit = R.layout.ad_activity_mine_address_edit;
    public static final int ad_activity_search = R.layout.ad_activity_search;
    public static final int ad_fragment_city = R.layout.ad_fragment_city;
    public static final int ad_item_city = R.layout.ad_item_city;
    public static final int ad_item_city_letter = R.layout.ad_item_city_letter;
    public static final int ad_item_hot_city = R.layout.ad_item_hot_city;
    public static final int ad_item_map = R.layout.ad_item_map;
    public static final int ad_item_mine_address = R.layout.ad_item_mine_address;
    public static final int ad_item_popup_view_address = R.layout.ad_item_popup_view_address;
    public static final int ad_item_popup_view_address_disabled = R.layout.ad_item_popup_view_address_disabled;
    public static final int ad_modify_disable_header = R.layout.ad_modify_disable_header;
    public static final int ad_modify_header = R.layout.ad_modify_header;
    public static final int ad_popup_view_address = R.layout.ad_popup_view_address;
    public static final int ad_popup_view_address_add = R.layout.ad_popup_view_address_add;
    public static final int ad_popup_view_address_edit = R.layout.ad_popup_view_address_edit;
    public static final int itemTextLayout = R.layout.item_text_layout;
}
