/*
 * Copies the R.layout ids of the address screens (city bar, search, popup header, map and list
 * items) into named constants. Each field holds the same int as its R entry, so other code reads
 * the layout ids from here.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class AddressLayoutIds {
    public static final int adIncludeCityBar = R.layout.ad_include_city_bar;
    public static final int adIncludeDefaultAddress = R.layout.ad_include_default_address;
    public static final int adIncludePopupViewHeader = R.layout.ad_include_popup_view_header;
    public static final int adIncludeSearch = R.layout.ad_include_search;
    public static final int adInfoWindow = R.layout.ad_info_window;
    public static final int adItemCity = R.layout.ad_item_city;
    public static final int adItemEmptyView = R.layout.ad_item_empty_view;
    public static final int adItemHotCity = R.layout.ad_item_hot_city;
    public static final int adItemLetter = R.layout.ad_item_letter;
    public static final int adItemMap = R.layout.ad_item_map;
}
