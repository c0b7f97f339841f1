/*
 * Reads a flag whose stored form is Base64 text. parseValue decodes the text and hands the bytes
 * to the parser. readPrefsValue reads the fallback key from SharedPreferences and runs the result
 * through parseValue.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.internal.clearcut.ByteArrayParser;
import com.google.android.gms.internal.clearcut.PhenotypeFlag;

import java.io.IOException;

/**
 * A flag whose value is stored as Base64 text and turned into T by the parser.
 */
public final class ParsedFlag<T> extends PhenotypeFlag<T> {
    /**
     * Turns the decoded bytes into T on every parse.
     */
    public final ByteArrayParser<T> parser;

    public ParsedFlag(FlagConfig config, String name, T defaultValue, ByteArrayParser<T> parser) {
        super(config, name, defaultValue);
        this.parser = parser;
    }

    @Override
    public final T parseValue(String value) {
        try {
            return parser.parse(Base64.decode(value, Base64.DEFAULT));
        } catch (IOException | IllegalArgumentException e) {
            // Text that is not Base64 or bytes the parser rejects read as null.
            return null;
        }
    }

    @Override
    public final T readPrefsValue(SharedPreferences prefs) {
        try {
            // A missing key reads as "", which parses as the parser's value for no bytes.
            return parseValue(prefs.getString(fallbackKey, ""));
        } catch (ClassCastException e) {
            // SharedPreferences.getString throws ClassCastException when the key holds a value
            // that is not a string; that also reads as null.
            return null;
        }
    }
}
