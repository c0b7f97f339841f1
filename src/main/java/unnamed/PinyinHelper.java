/*
 * Converts CJK characters to pinyin strings. getCharIndex looks up a 9-bit table index split
 * across three tables, then uses it to index PINYIN_TABLE. Characters outside the handled range
 * come back unchanged.
 */
package unnamed;

public final class PinyinHelper {
    public static short readBitmapEntry(byte[] bitmapBytes, byte[] valueBytes, int charIndex) {
        int byteIndex = charIndex / 8;
        int bitOffset = charIndex % 8;
        // The value byte gives the low 8 bits, and the bitmap bit adds 256. For example, charIndex
        // 13 reads bitmap byte 1 with mask 5, and value 42 with that bit set yields 298.
        short baseValue = (short) (valueBytes[charIndex] & 255);
        if ((bitmapBytes[byteIndex] & PinyinCodeTables.BIT_MASKS[bitOffset]) != 0) {
            return (short) (baseValue | 256);
        }
        return baseValue;
    }

    public static int getCharIndex(char ch) {
        // 19968 is the code of '一', the first handled character. Indexes 0 to 6999 use part A,
        // 7000 to 13999 part B, and the rest part C shifted down by 14000.
        int index = ch - 19968;
        if (index >= 0 && index < 7000) {
            return readBitmapEntry(PinyinIndexPartA.BITMAP, PinyinIndexPartA.VALUES, index);
        }
        if (7000 <= index && index < 14000) {
            return readBitmapEntry(PinyinIndexPartB.BITMAP, PinyinIndexPartB.VALUES, index - 7000);
        }
        return readBitmapEntry(PinyinIndexPartC.BITMAP, PinyinIndexPartC.VALUES, index - 14000);
    }

    public static boolean isPinyinChar(char ch) {
        return ('一' <= ch && ch <= '\u9fa5' && getCharIndex(ch) > 0) || (12295 == ch);
    }

    public static String toPinyin(char ch) {
        if (!isPinyinChar(ch)) {
            return String.valueOf(ch);
        }
        if (ch == 12295) {
            return "LING";
        }
        return PinyinCodeTables.PINYIN_TABLE[getCharIndex(ch)];
    }
}
