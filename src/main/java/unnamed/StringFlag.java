/*
 * Flag whose value is a String. parseValue returns the raw value unchanged, and readPrefsValue
 * reads the value stored under fallbackKey in the given preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.internal.clearcut.PhenotypeFlag;

/**
 * A string flag read either from SharedPreferences or from a string value.
 */
public final class StringFlag extends PhenotypeFlag<String> {

    public StringFlag(FlagConfig config, String name, String defaultValue) {
        super(config, name, defaultValue);
    }

    @Override
    public final String parseValue(String value) {
        return value;
    }

    @Override
    public final String readPrefsValue(SharedPreferences prefs) {
        try {
            // A missing key also yields null, because null is the default passed here.
            return prefs.getString(fallbackKey, null);
        } catch (ClassCastException e) {
            // A stored value that is not a string reads as null.
            return null;
        }
    }
}
