/*
 * Lets a listener receive each TxLivePlayerCore as the plugin creates it.
 */
package com.zendador.flutter.live.tencent.plugin.player;

/**
 * Told of each live player the plugin makes, as TxLivePushCoreObserver is of each pusher.
 */
public interface TxLivePlayerCoreObserver {
    void onCreate(TxLivePlayerCore txLivePlayerCore);
}
