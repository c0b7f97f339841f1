/*
 * Holds a device id that is either supplied by the caller or fetched lazily through
 * OpenUDIDAdapter; call init with a Context before getId so that an OPEN_UDID source has been
 * synced.
 */
package com.youzan.mobile.logger.Device;

import android.content.Context;

public class DeviceId {

    public enum Type {
        DEVELOPER_SUPPLIED, OPEN_UDID
    }
    private String mId;
    private Type mType;

    public DeviceId(Type preferredType) {
        mType = preferredType;
    }

    public DeviceId(String overrideDeviceId) {
        mType = Type.DEVELOPER_SUPPLIED;
        mId = overrideDeviceId;
    }

    /**
     * A fetch happens only for OPEN_UDID with no cached id, and the result is then cached. A
     * DEVELOPER_SUPPLIED instance built from the Type constructor returns null.
     */
    public String getId() {
        if ((mId == null) && (mType == Type.OPEN_UDID)) {
            mId = OpenUDIDAdapter.getOpenUDID();
        }
        return mId;
    }

    public void init(Context context, boolean disable) {
        switch (mType) {
            case OPEN_UDID:
                if (!OpenUDIDAdapter.isInitialized()) {
                    OpenUDIDAdapter.sync(context);
                }
                break;
            default:
                break;
        }
    }
}
