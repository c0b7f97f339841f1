/*
 * Holds the log tag that the player and pusher plugins pass to their log calls; the private
 * constructor leaves INSTANCE as the only object.
 */
package com.zendador.flutter.live.tencent;

public final class TxLiveConst {
    /**
     * 直播插件的LOG_TAG
     */
    public static final String TAG = "live";

    public static final TxLiveConst INSTANCE = new TxLiveConst();

    /**
     * 禁止初始化
     */
    private TxLiveConst() {
    }
}
