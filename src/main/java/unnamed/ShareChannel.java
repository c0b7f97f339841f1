/*
 * Three share targets, each carrying the fixed channel string that getChannel returns for it.
 */
package unnamed;

public enum ShareChannel {
    WX_SESSION("wechat_session"),
    WX_MOMENT("wechat_moment"),
    WX_FAVORITES("wechat_favorites");

    private final String channel;

    ShareChannel(String channelName) {
        this.channel = channelName;
    }

    public final String getChannel() {
        return this.channel;
    }
}
