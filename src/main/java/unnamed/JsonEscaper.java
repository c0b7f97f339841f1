/*
 * Escapes the characters that are special in JSON string literals: backslash, double quote, slash,
 * and the backspace, form feed, newline, carriage return and tab controls each become a backslash
 * sequence. The shared precompiled pattern finds them one character at a time, and escape rebuilds
 * the string only when at least one match exists, otherwise returning the input object itself.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JsonEscaper {
    public static final Pattern ESCAPE_PATTERN;

    @RecentlyNullable
    public static String escape(@Nullable String s) {
        // Null and empty input are returned as given.
        if (!TextUtils.isEmpty(s)) {
            Matcher matcher = ESCAPE_PATTERN.matcher(s);
            // Created on the first match, so input with nothing to escape allocates no buffer.
            StringBuffer buffer = null;
            while (matcher.find()) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }
                char charAt = matcher.group().charAt(0);
                if (charAt != '\f') {
                    if (charAt != '\r') {
                        if (charAt != '\"') {
                            if (charAt != '/') {
                                if (charAt != '\\') {
                                    // Only backspace, tab and newline can reach this switch, given
                                    // the pattern and the checks above.
                                    switch (charAt) {
                                        case '\b':
                                            // appendReplacement treats backslash as an escape in
                                            // its replacement text, so the literal shown is the
                                            // text \\b and the output gets one backslash followed
                                            // by b.
                                            matcher.appendReplacement(buffer, "\\\\b");
                                            break;
                                        case '\t':
                                            matcher.appendReplacement(buffer, "\\\\t");
                                            break;
                                        case '\n':
                                            matcher.appendReplacement(buffer, "\\\\n");
                                            break;
                                    }
                                } else {
                                    // The replacement text holds four backslashes, which
                                    // appendReplacement turns into two, so one input backslash
                                    // comes out as two.
                                    matcher.appendReplacement(buffer, "\\\\\\\\");
                                }
                            } else {
                                matcher.appendReplacement(buffer, "\\\\/");
                            }
                        } else {
                            // The replacement text is three backslashes and a quote, which
                            // appendReplacement reduces to a backslash and a quote.
                            matcher.appendReplacement(buffer, "\\\\\\\"");
                        }
                    } else {
                        matcher.appendReplacement(buffer, "\\\\r");
                    }
                } else {
                    matcher.appendReplacement(buffer, "\\\\f");
                }
            }
            if (buffer != null) {
                matcher.appendTail(buffer);
                return buffer.toString();
            }
            return s;
        }
        return s;
    }

    static {
        Pattern.compile("\\\\.");
        // A character class matching exactly one of the seven characters, so each match is a
        // single character and group().charAt(0) identifies it.
        ESCAPE_PATTERN = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    }
}
