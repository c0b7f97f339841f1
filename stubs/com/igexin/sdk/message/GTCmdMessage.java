package com.igexin.sdk.message;

/**
 * Stand-in (see com.igexin.sdk.PushManager): the result of a Getui command.
 */
public class GTCmdMessage {
}
