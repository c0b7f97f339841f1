/*
 * Maps one character to an initial by its two-byte GB2312 code. Latin letters pass straight
 * through. Any other character is encoded as GB2312 and its code is looked up in STARTS, whose
 * entries pair index by index with LETTERS.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Pinyin initials for the city index. The first level of GB2312 (the common Han characters) is
 * ordered by pinyin, so a character's initial follows from where its GB2312 code falls among the
 * codes at which each initial starts.
 */
public final class PinyinUtils {

    /**
     * There is no I, U or V, so those letters never come back for a Han character; the 23 letters
     * match the 23 entries of STARTS.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static final int[] STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481};

    private static final int END = 55290;

    private PinyinUtils() {
    }

    /**
     * The upper-case pinyin initial of c; a Latin letter gives itself upper-cased, and a character
     * outside GB2312's first level the empty string.
     */
    public static String getPinyin(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // A single byte, as for digits and punctuation, means the character has no two-byte code
        // here.
        if (bytes.length < 2) {
            return "";
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < STARTS[0] || code >= END) {
            return "";
        }
        int found = 0;
        // STARTS must rise; the scan keeps the last start not above code. A code equal to the
        // second start gives found 1 and B; a code just below it gives A.
        for (int i = 0; i < STARTS.length && code >= STARTS[i]; i++) {
            found = i;
        }
        return String.valueOf(LETTERS.charAt(found));
    }
}
