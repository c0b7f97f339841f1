/*
 * Forwards calls to OpenUDID_manager and swallows any exception they throw, so callers never see a
 * failure from it.
 */
package com.youzan.mobile.logger.Device;

import android.content.Context;

public class OpenUDIDAdapter {
    public static String getOpenUDID() {
        String openUDID = null;
        try {
            openUDID = OpenUDID_manager.getOpenUDID();
        } catch (Exception ignored) {
        }
        // If the manager throws, formatMD5 receives null.
        return MD5Util.formatMD5(openUDID);
    }

    public static boolean isInitialized() {
        return OpenUDID_manager.isInitialized();
    }

    public static void sync(Context context) {
        try {
            OpenUDID_manager.sync(context);
        } catch (Exception ignored) {
        }
    }
}
