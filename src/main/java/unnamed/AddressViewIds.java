/*
 * Copies the R.id view ids used by the address, city and map layouts into named constants, so
 * views are looked up through these names. Each field holds the same int as the R entry it copies,
 * so an id renamed in the layouts needs its line here changed to match.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class AddressViewIds {
    public static final int actionText = R.id.actionText;
    public static final int addressText = R.id.addressText;
    public static final int city = R.id.city;
    public static final int cityName = R.id.cityName;
    public static final int citySearchInput = R.id.citySearchInput;
    public static final int defaultLabel = R.id.defaultLabel;
    public static final int defaultSwitch = R.id.defaultSwitch;
    public static final int distanceText = R.id.distanceText;
    public static final int emptyText = R.id.emptyText;
    public static final int hintText = R.id.hintText;
    public static final int hotCityName = R.id.hotCityName;
    public static final int iconText = R.id.iconText;
    public static final int letter = R.id.letter;
    public static final int mapIcon = R.id.mapIcon;
    public static final int searchInput = R.id.searchInput;
    public static final int titleText = R.id.titleText;
}
