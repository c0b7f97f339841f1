/*
 * Single-method callback that receives four strings in one report call.
 */
package unnamed;

public interface StringQuadListener {
    void report(String str, String str2, String str3, String str4);
}
