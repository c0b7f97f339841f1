/*
 * Decodes a string's chars into a sequence of ints, advancing position past each one. Check
 * hasNext before readVarint, since reading past the end makes charAt throw.
 */
package unnamed;

public final class VarintStringReader {
    public final String source;
    public int position;
    public final boolean hasNext() {
        return position < source.length();
    }
    public final int readVarint() {
        // 小于 0xd800 的字符直接就是整数值
        char c = source.charAt(position++);
        if (c < 0xd800) return c;
        // 否则每个字符携带低 13 位，直到遇到小于 0xd800 的结束字符
        int shardSize = 13;
        int value = c & 0x1fff;

        while (true) {
            c = this.source.charAt(position++);
            if (c < 0xd800) {
                // The final char is not masked. For example, 0xe005 then 0x0002 gives 5 | 2 << 13
                // = 16389.
                value = value | c << shardSize;
                return value;
            }

            value |= (c & 0x1fff) << shardSize;
            shardSize += 13;
        }

    }
    public VarintStringReader(String value) {

        source = value;
        position = 0;
    }

}
