package unnamed;

import android.content.SharedPreferences;

/**
 * A boolean flag read either from SharedPreferences or from a string value.
 */
public final class BooleanFlag extends com.google.android.gms.internal.clearcut.OooO0O0 {

    public BooleanFlag(PhenotypeConfig config, String str, Boolean bool) {
        super(config, str, bool, null);
    }

    @Override
    public final Object OooO0o(SharedPreferences prefs) {
        return readBoolean(prefs);
    }

    @Override
    public final Object OooOOO0(String value) {
        // A string matching neither pattern yields null, not a default value.
        if (BooleanPatterns.truePattern.matcher(value).matches()) {
            return Boolean.TRUE;
        } else if (BooleanPatterns.falsePattern.matcher(value).matches()) {
            return Boolean.FALSE;
        } else {
            // The message is built but never logged.
            String fallbackKey = OooO0O0;
            StringBuilder sb = new StringBuilder(String.valueOf(fallbackKey).length() + 28 + String.valueOf(value).length());
            sb.append("Invalid boolean value for ");
            sb.append(fallbackKey);
            sb.append(": ");
            sb.append(value);
            return null;
        }
    }

    public final Boolean readBoolean(SharedPreferences prefs) {
        try {
            // A missing key reads as false. A stored value that is not a boolean makes getBoolean
            // throw ClassCastException, which turns into null.
            return Boolean.valueOf(prefs.getBoolean(OooO0O0, false));
        } catch (ClassCastException e) {
            String sfallbackKey = String.valueOf(OooO0O0);
            if (sfallbackKey.length() != 0) {
                "Invalid boolean value in SharedPreferences for ".concat(sfallbackKey);
            }
            return null;
        }
    }
}
