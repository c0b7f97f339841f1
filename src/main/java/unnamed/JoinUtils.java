package unnamed;

import java.util.List;

public class JoinUtils {
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String joinList(List<String> list, String str) {
        return joinListWithAffixes(list, str, null, null);
    }

    public static String joinListWithAffixes(List<String> list, String str, String str2, String str3) {
        // A null or empty list yields "" without building an array.
        return (list == null || list.isEmpty()) ? "" : joinArrayWithAffixes(list.toArray(new String[0]), str, str2, str3);
    }

    public static String joinArray(String[] strArr, String str) {
        return joinArrayWithAffixes(strArr, str, null, null);
    }

    /**
     * Prefix and suffix wrap every element and the separator goes only between them: {"a","b"}
     * with ",", "[", "]" gives "[a],[b]". Null affixes count as empty.
     */
    public static String joinArrayWithAffixes(String[] strArr, String str, String str2, String str3) {
        if (strArr == null || strArr.length == 0) {
            return "";
        }
        String nullToEmpty = nullToEmpty(str);
        String nullToEmpty2 = nullToEmpty(str2);
        String nullToEmpty3 = nullToEmpty(str3);
        StringBuilder sb = new StringBuilder();
        sb.append(nullToEmpty2);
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
