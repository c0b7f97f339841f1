/*
 * Holds an optional latitude and longitude pair with value equality, where either coordinate may
 * be null.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LatLngInfo {
    public Double latitude;
    public Double longitude;

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public LatLngInfo(Double d, Double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    /**
     * Kotlin default-argument constructor: bit 1 of the mask nulls the latitude and bit 2 the
     * longitude, so a mask of 3 leaves both null.
     */
    public LatLngInfo(Double d, Double d2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : d, (i & 2) != 0 ? null : d2);
    }

    public LatLngInfo() {
        this(null, null, 3, null);
    }

    /**
     * Coordinates are compared with Intrinsics.areEqual, so two null latitudes count as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof LatLngInfo) && Intrinsics.areEqual(this.latitude, ((LatLngInfo) other).latitude) && Intrinsics.areEqual(this.longitude, ((LatLngInfo) other).longitude)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Combines as 31 times the latitude hash plus the longitude hash, using 0 for a null
     * coordinate.
     */
    public int hashCode() {
        Double d = this.latitude;
        int i = 0;
        int hashCode = (d != null ? d.hashCode() : 0) * 31;
        Double d2 = this.longitude;
        if (d2 != null) {
            i = d2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "LatInfo(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
