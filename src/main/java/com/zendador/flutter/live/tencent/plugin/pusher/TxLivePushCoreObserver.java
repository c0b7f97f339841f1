/*
 * A single-method callback interface whose onCreate receives a TxLivePusherCore instance.
 */
package com.zendador.flutter.live.tencent.plugin.pusher;

public interface TxLivePushCoreObserver {
    void onCreate(TxLivePusherCore txLivePusherCore);
}
