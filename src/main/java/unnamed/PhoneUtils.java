/*
 * Checks text against a regular expression, with a mobile-number check built on it.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.regex.Pattern;

public final class PhoneUtils {
    static {
        new SimpleArrayMap<>();
    }

    /**
     * Null or empty input returns false without running the pattern; otherwise the whole input
     * must match.
     */
    public static boolean matches(String regex, CharSequence input) {
        boolean matched = false;
        if (input != null) {
            if (input.length() > 0) {
                matched = Pattern.matches(regex, input);
            }
        }
        return matched;
    }

    /**
     * 手机号验证
     *
     * @param str 号码
     * @return 验证通过返回true
     */
    public static boolean isMobileNumber(CharSequence str) {
        // Exactly 11 digits starting with 1: "12345678901" passes, while "+12345678901" and
        // "1234567890" fail.
        return matches("^[1]\\d{10}$", str);
    }
}
