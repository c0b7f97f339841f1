package com.vivo.push;

/**
 * Stand-in (see PushClient): state changes of the vivo push client.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
