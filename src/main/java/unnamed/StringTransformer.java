/*
 * Declares string operations that produce a signature from a string and bytes, and encode or
 * decode a string using a second string.
 */
package unnamed;

public interface StringTransformer {
    String sign(String str, byte[] bArr);
    String encode(String str, String str2);
    String decode(String str, String str2);
}
