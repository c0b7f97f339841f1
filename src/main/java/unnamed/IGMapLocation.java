/*
 * Immutable value holder for a Location, several address parts and a LatLngInfo. The constructor
 * stores the references as given and the getters return them unchanged. equals and hashCode both
 * take all ten fields into account and treat null fields consistently, so instances with matching
 * fields are interchangeable as map keys. toString lists every field.
 */
package unnamed;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

public final class IGMapLocation {
    public final Location location;
    public final String city;
    public final String cityCode;
    public final String country;
    public final String district;
    public final String province;
    public final String street;
    public final String streetNum;
    public final String address;
    public final LatLngInfo latInfo;

    /**
     * No null checks are made; any field may be null, and equals, hashCode and toString all accept
     * that.
     */
    public IGMapLocation(
            final Location location,
            final String city,
            final String cityCode,
            final String country,
            final String district,
            final String province,
            final String street,
            final String streetNum,
            final String address,
            final LatLngInfo latInfo) {
        this.location = location;
        this.city = city;
        this.cityCode = cityCode;
        this.country = country;
        this.district = district;
        this.province = province;
        this.street = street;
        this.streetNum = streetNum;
        this.address = address;
        this.latInfo = latInfo;
    }

    public final String getStreet() {
        return street;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final String getAddress() {
        return address;
    }

    public final String getCity() {
        return city;
    }

    public final String getCityCode() {
        return cityCode;
    }

    public final String getDistrict() {
        return district;
    }

    public final String getCountry() {
        return country;
    }

    public final LatLngInfo getLatInfo() {
        return this.latInfo;
    }

    public final String getProvince() {
        return province;
    }

    public final String getStreetNum() {
        return streetNum;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut: the same object is always equal to itself without comparing fields.
        if (this != other) {
            if (other instanceof IGMapLocation) {
                IGMapLocation that = (IGMapLocation) other;
                // Intrinsics.areEqual is null-safe: two nulls count as equal, null against
                // non-null as unequal, and otherwise the field's own equals decides.
                if (Intrinsics.areEqual(this.location, that.location) && Intrinsics.areEqual(this.city, that.city) && Intrinsics.areEqual(this.cityCode, that.cityCode) && Intrinsics.areEqual(this.country, that.country) && Intrinsics.areEqual(this.district, that.district) && Intrinsics.areEqual(this.province, that.province) && Intrinsics.areEqual(this.street, that.street) && Intrinsics.areEqual(this.streetNum, that.streetNum) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.latInfo, that.latInfo)) {
                    return true;
                }
            }

            // Reached when other is null, not an IGMapLocation, or differs in at least one field.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field contributes its hash, or 0 when null, and the running total is multiplied by
        // 31 before the next field is added, in declaration order. Example: with only address
        // hashing to 1 and latInfo hashing to 2, all other fields null, the result is (0 + 1) * 31
        // + 2 = 33. Large values wrap around in int arithmetic.
        int fieldHash = this.location != null ? this.location.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.city != null ? this.city.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.cityCode != null ? this.cityCode.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.country != null ? this.country.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.district != null ? this.district.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.province != null ? this.province.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.street != null ? this.street.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.streetNum != null ? this.streetNum.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.address != null ? this.address.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.latInfo != null ? this.latInfo.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public String toString() {
        // The location field is printed under the label aMapLocation, not under its field name.
        return "IGMapLocation(aMapLocation=" + this.location + ", city=" + this.city + ", cityCode=" + this.cityCode + ", country=" + this.country + ", district=" + this.district + ", province=" + this.province + ", street=" + this.street + ", streetNum=" + this.streetNum + ", address=" + this.address + ", latInfo=" + this.latInfo + ")";
    }
}
