/*
 * Joins strings with a separator, wrapping every element in an optional prefix and suffix; the
 * list overloads convert to an array, and all paths end in joinArrayWithAffixes.
 */
package unnamed;

import java.util.List;

public class JoinUtils {
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String joinList(List<String> list, String separator) {
        return joinListWithAffixes(list, separator, null, null);
    }

    public static String joinListWithAffixes(List<String> list, String separator, String prefix, String suffix) {
        return (list == null || list.isEmpty()) ? "" : joinArrayWithAffixes(list.toArray(new String[0]), separator, prefix, suffix);
    }

    public static String joinArray(String[] strArr, String separator) {
        return joinArrayWithAffixes(strArr, separator, null, null);
    }

    public static String joinArrayWithAffixes(String[] strArr, String separator, String prefix, String suffix) {
        // A null or empty input yields an empty string rather than a bare prefix or suffix.
        if (strArr == null || strArr.length == 0) {
            return "";
        }
        // A null separator, prefix or suffix counts as empty; for example, [a, b] with ",", "<",
        // ">" gives "<a>,<b>".
        String nullToEmpty = nullToEmpty(separator);
        String nullToEmpty2 = nullToEmpty(prefix);
        String nullToEmpty3 = nullToEmpty(suffix);
        StringBuilder sb = new StringBuilder();
        sb.append(nullToEmpty2);
        // The first element is written before the loop so the separator appears only between
        // elements.
        sb.append(strArr[0]);
        sb.append(nullToEmpty3);
        for (int i = 1; i < strArr.length; i++) {
            sb.append(nullToEmpty);
            sb.append(nullToEmpty2);
            sb.append(strArr[i]);
            sb.append(nullToEmpty3);
        }
        return sb.toString();
    }
}
