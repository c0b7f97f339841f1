/*
 * Holds the address parts from country down to street, plus the formatted address and the nearby
 * points of interest. Every field is public and final and also has a getter. Values are stored
 * exactly as given, with no null checks or copies.
 */
package unnamed;

import java.util.List;

/**
 * A reverse-geocoded point: its address parts and the POIs around it, as AmapConverter builds it.
 */
public final class AddressInfo {
    public final String country;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String township;
    public final String neighborhood;
    public final String street;
    public final String formatAddress;
    /**
     * This is the caller's own list, so later changes the caller makes to it show here too.
     */
    public final List<SearchResult> pois;

    /**
     * Arguments follow the field order; null is accepted for any of them.
     */
    public AddressInfo(String country, String province, String city, String cityCode, String district, String township, String neighborhood, String street, String formatAddress, List<SearchResult> pois) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.township = township;
        this.neighborhood = neighborhood;
        this.street = street;
        this.formatAddress = formatAddress;
        this.pois = pois;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getTownship() {
        return this.township;
    }

    public final String getNeighborhood() {
        return this.neighborhood;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getFormatAddress() {
        return this.formatAddress;
    }

    public final List<SearchResult> getPois() {
        return this.pois;
    }

    @Override
    public String toString() {
        // Leaves out country, cityCode, township, neighborhood and street, so two different places
        // can print the same.
        return "AddressInfo(province=" + this.province + ", city=" + this.city + ", district=" + this.district + ", formatAddress=" + this.formatAddress + ", pois=" + this.pois + ")";
    }
}
