/*
 * Caches canonical strings in a fixed table whose bucket comes from the caller's hash masked to
 * the table size, with one entry per bucket. canonicalize and canonicalizeChars return the cached
 * string on a match, or a fresh copy that is not interned when the bucket holds something else. An
 * empty bucket gets the interned string stored and returned. The constructor seeds "$ref" and
 * "@type".
 */
package unnamed;

/**
 * like the intern() in String
 */
public class StringInterner {
    public final Entry2[] buckets;
    public final int hashMask;

    /**
     * sizePowerTwo must be a power of two for the mask to reach every bucket; with 8 the mask is
     * 7, so a hash of 13 lands in bucket 5.
     */
    public StringInterner(int sizePowerTwo) {
        this.hashMask = sizePowerTwo - 1;
        this.buckets = new Entry2[sizePowerTwo];
        canonicalize("$ref", 0, 4, 1185263);
        canonicalize("@type", 0, 5, 62680954);
    }

    public static String substring(String s, int offset, int len) {
        // Copies len chars starting at offset into a new String, so ("@type", 1, 4) gives "type".
        char[] ch = new char[len];
        s.getChars(offset, len+offset, ch, 0);
        return new String(ch);
    }

    public String canonicalize(String s, int offset, int len, int hash) {
        int index = (hashMask & hash);
        Entry2 b = buckets[index];
        if (b != null) {
            if (hash == b.hash && len == b.chars.length) {
                if (s.regionMatches(offset, b.value, 0, len)) {
                    return b.value;
                }
            }
            // On a collision the bucket keeps its entry and a copy that is not interned is
            // returned, so the first string stored in a bucket keeps it.
            return substring(s, offset, len);
        }
        // When the region spans the whole string, s itself is interned without making a copy.
        String c = (len != s.length())
                ? substring(s, offset, len).intern()
                : s.intern();
        Entry2 entry2 = new Entry2(c, hash);
        buckets[index] = entry2;
        return c;
    }

    public String canonicalizeChars(char[] ch, int offset, int len, int hash) {
        int index = (hashMask & hash);
        Entry2 b = buckets[index];
        if (b != null) {
            if (hash == b.hash && len == b.chars.length) {
                boolean equal = true;
                for (int i = 0; i < len; ++i) {
                    if (ch[offset + i] != b.chars[i]) {
                        equal = false;
                        break;
                    }
                }
                if (equal) {
                    return b.value;
                }
            }
            return new String(ch, offset, len);
        }
        String c = new String(ch, offset, len).intern();
        Entry2 entry2 = new Entry2(c, hash);
        buckets[index] = entry2;
        return c;
    }

    public static class Entry2 {
        public final String value;
        public final char[] chars;
        public final int hash;

        public Entry2(String value, int hash) {
            this.value = value;
            this.chars = value.toCharArray();
            this.hash = hash;
        }
    }
}
