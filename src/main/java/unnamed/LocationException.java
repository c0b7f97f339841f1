/*
 * Carries the numeric code beside the message; LocationClient uses -1 when the SDK gave no
 * location at all.
 */
package unnamed;

/**
 * A failed location, geocode or POI search; code is the map SDK's error code.
 */
public final class LocationException extends Exception {

    public final int code;

    public LocationException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
