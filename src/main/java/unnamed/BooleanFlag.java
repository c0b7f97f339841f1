/*
 * Boolean flag built on the clearcut PhenotypeFlag base. Its value comes either from
 * SharedPreferences under fallbackKey or from text checked against two patterns. Any input that
 * cannot be read yields null instead of throwing.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.internal.clearcut.zzy;

public final class BooleanFlag extends com.google.android.gms.internal.clearcut.PhenotypeFlag {

    public BooleanFlag(FlagConfig config, String str, Boolean bool) {
        super(config, str, bool, null);
    }

    @Override
    public final Object readPrefsValue(SharedPreferences prefs) {
        return readBoolean(prefs);
    }

    @Override
    public final Object parseValue(String value) {
        // Text that matches zzy.zzcr gives TRUE and text that matches zzy.zzcs gives FALSE. The
        // first pattern is tested first, so text matching both counts as TRUE. Anything else
        // returns null.
        if (zzy.zzcr.matcher(value).matches()) {
            return Boolean.TRUE;
        } else if (zzy.zzcs.matcher(value).matches()) {
            return Boolean.FALSE;
        } else {
            // The message is built but never logged.
            String fallbackKey = this.fallbackKey;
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
            // A missing key returns false through the default, so null comes back only when the
            // stored value is not a boolean and getBoolean throws ClassCastException.
            return Boolean.valueOf(prefs.getBoolean(fallbackKey, false));
        } catch (ClassCastException e) {
            String sfallbackKey = String.valueOf(fallbackKey);
            if (sfallbackKey.length() != 0) {
                "Invalid boolean value in SharedPreferences for ".concat(sfallbackKey);
            }
            return null;
        }
    }
}
