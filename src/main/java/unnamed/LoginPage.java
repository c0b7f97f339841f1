package unnamed;

/**
 * Paths are read from RouteTable when the enum initialises, so RouteTable must be ready
 * before LoginPage is first touched.
 */
public enum LoginPage {
    LOGIN_BY_WX(RouteTable.INSTANCE.wxLoginPath(), "\u5fae\u4fe1\u767b\u5f55\u9875"),
    LOGIN_BY_SMS(RouteTable.INSTANCE.phoneLoginPath(), "\u9a8c\u8bc1\u7801\u767b\u5f55\u9875"),
    LOGIN_BY_PWD(RouteTable.INSTANCE.pwdLoginPath(), "\u5bc6\u7801\u767b\u5f55\u9875");
    
    private final String desc;
    private final String path;

    LoginPage(String pagePath, String pageDesc) {
        this.path = pagePath;
        this.desc = pageDesc;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getPath() {
        return this.path;
    }
}
