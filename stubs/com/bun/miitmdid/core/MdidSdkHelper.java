/*
 * Stand-in for the MSA (MIIT) OAID SDK's com.bun.miitmdid.core.MdidSdkHelper, which no registry
 * serves. The SDK reads the id from the phone maker's id service; off a phone there is none, so
 * InitSdk answers as the SDK does on an unsupported device: the result code 1008612
 * (INIT_ERROR_DEVICE_NOSUPPORT) and no listener call.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isWriteLog, IIdentifierListener listener) {
        return 1008612;
    }
}
