/*
 * The constructor ignores its argument and only calls m55.OooO00o with "common".
 */
package unnamed;

public final class CommonInitializer {
    public CommonInitializer(AppContextHolder2 tag) {
        m55.OooO00o("common");
    }
}
