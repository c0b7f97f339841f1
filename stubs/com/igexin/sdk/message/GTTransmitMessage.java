package com.igexin.sdk.message;

/**
 * Stand-in (see com.igexin.sdk.PushManager): a pass-through message.
 */
public class GTTransmitMessage {
    /**
     * Never set, so null.
     */
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
