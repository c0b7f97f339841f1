/*
 * Lists the kinds of content that can be shared, each carrying the lowercase string that
 * getShareType returns, such as "webpage" for WEB_PAGE.
 */
package unnamed;

public enum ShareType {
    /**
     * 小程序
     */
    MINI_PROGRAM("mini_program"),
    /**
     * 网页
     */
    WEB_PAGE("webpage"),
    /**
     * 音乐
     */
    MUSIC("music"),
    /**
     * 文本
     */
    TEXT("text"),
    /**
     * 图片
     */
    IMAGE("image"),
    /**
     * 视频
     */
    VIDEO("video"),
    /**
     * 音乐视频
     */
    MUSIC_VIDEO("music_video");

    private final String shareType;

    ShareType(String shareType) {
        this.shareType = shareType;
    }

    public final String getShareType() {
        return shareType;
    }
}
