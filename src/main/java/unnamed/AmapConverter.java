/*
 * Turns AMap SDK objects into the app's own values: a POI item into a SearchResult, a
 * reverse-geocode address into an AddressInfo, and a location fix into an IGMapLocation. Each
 * method accepts a plain Object, checks its runtime type, and returns null for anything else, so
 * callers can pass SDK results without casting first. toAddressInfo builds its POI list through
 * toPoiInfo and then overrides each entry's city, province and area with the address's own values.
 */
package unnamed;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class AmapConverter {
    /**
     * Copies the POI's id, texts, region names and codes, and distance one for one. The
     * coordinates come from its LatLonPoint and are boxed into a LatLngInfo.
     */
    public SearchResult toPoiInfo(Object result) {
        if (result instanceof PoiItem) {
            String id = ((PoiItem) result).getPoiId();
            String title = ((PoiItem) result).getTitle();
            String snippet = ((PoiItem) result).getSnippet();
            int distance = ((PoiItem) result).getDistance();
            String city = ((PoiItem) result).getCityName();
            String cityCode = ((PoiItem) result).getCityCode();
            String province = ((PoiItem) result).getProvinceName();
            String provinceCode = ((PoiItem) result).getProvinceCode();
            String area = ((PoiItem) result).getAdName();
            return new SearchResult(id, title, snippet, Integer.valueOf(distance), city, cityCode, province, provinceCode, area, new LatLngInfo(Double.valueOf(((PoiItem) result).getLatLonPoint().getLatitude()), Double.valueOf(((PoiItem) result).getLatLonPoint().getLongitude())));
        }
        return null;
    }

    public AddressInfo toAddressInfo(Object address) {
        if (address instanceof RegeocodeAddress) {
            Iterable<PoiItem> list = (Iterable<PoiItem>) ((RegeocodeAddress) address).getPois();
            // Presizes the list to the POI count when getPois() is a Collection, and to 10
            // otherwise.
            Collection<SearchResult> newList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PoiItem t : list) {
                SearchResult searchResult = toPoiInfo(t);
                // The null check only guards the setters. A null result is still added, so the
                // list has one entry per POI.
                if (searchResult != null) {
                    searchResult.setCity(((RegeocodeAddress) address).getCity());
                    searchResult.setProvince(((RegeocodeAddress) address).getProvince());
                    searchResult.setArea(((RegeocodeAddress) address).getDistrict());
                }
                newList.add(searchResult);
            }
            return new AddressInfo(((RegeocodeAddress) address).getCountry(), ((RegeocodeAddress) address).getProvince(), ((RegeocodeAddress) address).getCity(), ((RegeocodeAddress) address).getCityCode(), ((RegeocodeAddress) address).getDistrict(), ((RegeocodeAddress) address).getTownship(), ((RegeocodeAddress) address).getNeighborhood(), ((RegeocodeAddress) address).getStreetNumber().getStreet(), ((RegeocodeAddress) address).getFormatAddress(), CollectionsKt.toList(newList));
        }
        return null;
    }

    public IGMapLocation toLocationInfo(Object location) {
        if (location instanceof com.amap.api.location.AMapLocation) {
            // The AMapLocation itself is passed as the android Location, alongside its address
            // parts and coordinates.
            return new IGMapLocation((Location) location, ((AMapLocation) location).getCity(), ((AMapLocation) location).getCityCode(), ((AMapLocation) location).getCountry(), ((AMapLocation) location).getDistrict(), ((AMapLocation) location).getProvince(), ((AMapLocation) location).getStreet(), ((AMapLocation) location).getStreetNum(), ((AMapLocation) location).getAddress(), new LatLngInfo(Double.valueOf(((AMapLocation) location).getLatitude()), Double.valueOf(((AMapLocation) location).getLongitude())));
        }
        return null;
    }
}
