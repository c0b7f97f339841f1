/*
 * Record of one location search hit whose city, province and area can be changed afterwards. It
 * follows the Kotlin data-class shape. There is a full constructor, a defaults constructor in
 * which each set mask bit nulls one argument, and a no-argument constructor that nulls all ten
 * fields. equals, hashCode and toString all work from the values of the ten fields, and
 * getDistance formats the distance for display.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResult {
    public final String id;
    public final String title;
    public final String address;
    public final Integer distance;
    public String city;
    public final String cityCode;
    public String province;
    public final String provinceCode;
    public String area;
    public final LatLngInfo latInfo;

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getArea() {
        return this.area;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The distance as shown in a list row: metres below 1 km, else km with one decimal; empty when
     * the search gave none (the SDK reports -1 without a centre).
     */
    public final CharSequence getDistance() {
        if (this.distance == null || this.distance < 0) {
            return "";
        }
        // Below 1000 the metre count is shown as is, so 850 gives 850m. Otherwise it is divided by
        // 1000 and formatted with one decimal, so 2340 gives 2.3km; the US locale keeps the
        // decimal separator a dot.
        return this.distance < 1000 ? this.distance + "m" : String.format(java.util.Locale.US, "%.1fkm", this.distance / 1000f);
    }

    public SearchResult(String id, String title, String address, Integer distance, String city, String cityCode, String province, String provinceCode, String area, LatLngInfo latInfo) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.distance = distance;
        this.city = city;
        this.cityCode = cityCode;
        this.province = province;
        this.provinceCode = provinceCode;
        this.area = area;
        this.latInfo = latInfo;
    }

    /**
     * Each mask bit, from 1 for id up to 512 for latInfo, replaces that argument with null. For
     * example, mask 24 (8 + 16) nulls distance and city and keeps the rest.
     */
    public SearchResult(String id, String title, String address, Integer distance, String city, String cityCode, String province, String provinceCode, String area, LatLngInfo latInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String)null : id, (mask & 2) != 0 ? (String)null : title, (mask & 4) != 0 ? (String)null : address, (mask & 8) != 0 ? (Integer)null : distance, (mask & 16) != 0 ? (String)null : city, (mask & 32) != 0 ? (String)null : cityCode, (mask & 64) != 0 ? (String)null : province, (mask & 128) != 0 ? (String)null : provinceCode, (mask & 256) != 0 ? (String)null : area, (mask & 512) != 0 ? (LatLngInfo)null : latInfo);
    }

    public SearchResult() {
        // Mask 1023 has all ten low bits set, so every field starts as null.
        this((String)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, (String)null, (String)null, (LatLngInfo)null, 1023, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Otherwise only another SearchResult whose ten
        // fields all match, with null matching only null, is equal.
        if (this != o) {
            if (o instanceof SearchResult) {
                SearchResult other = (SearchResult)o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.address, other.address) && Intrinsics.areEqual(this.distance, other.distance) && Intrinsics.areEqual(this.city, other.city) && Intrinsics.areEqual(this.cityCode, other.cityCode) && Intrinsics.areEqual(this.province, other.province) && Intrinsics.areEqual(this.provinceCode, other.provinceCode) && Intrinsics.areEqual(this.area, other.area) && Intrinsics.areEqual(this.latInfo, other.latInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the ten fields in declaration order with multiplier 31, and a null field
        // contributes 0. The multiply follows every field except latInfo, whose hash is added last
        // without one.
        int latInfoHash = 0;
        String text = this.id;
        int hash1 = (text != null ? text.hashCode() : 0) * 31;
        text = this.title;
        int hash2 = 31 * (hash1 + (text != null ? text.hashCode() : 0));
        text = this.address;
        int hash3 = 31 * (hash2 + (text != null ? text.hashCode() : 0));
        Integer distanceValue = this.distance;
        hash3 = 31 * (hash3 + (distanceValue != null ? distanceValue.hashCode() : 0));
        text = this.city;
        hash2 = 31 * (hash3 + (text != null ? text.hashCode() : 0));
        text = this.cityCode;
        hash2 = 31 * (hash2 + (text != null ? text.hashCode() : 0));
        text = this.province;
        hash2 = 31 * (hash2 + (text != null ? text.hashCode() : 0));
        text = this.provinceCode;
        hash2 = 31 * (hash2 + (text != null ? text.hashCode() : 0));
        text = this.area;
        hash2 = 31 * (hash2 + (text != null ? text.hashCode() : 0));
        LatLngInfo latInfoValue = this.latInfo;
        if (latInfoValue != null) {
            latInfoHash = latInfoValue.hashCode();
        }

        return hash2 + latInfoHash;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order; null fields print as null.
        return "SearchResult(id=" + this.id + ", title=" + this.title + ", address=" + this.address + ", distance=" + this.distance + ", city=" + this.city + ", cityCode=" + this.cityCode + ", province=" + this.province + ", provinceCode=" + this.provinceCode + ", area=" + this.area + ", latInfo=" + this.latInfo + ")";
    }
}
