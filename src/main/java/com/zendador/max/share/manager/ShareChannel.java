package com.zendador.max.share.manager;

import unnamed.ResourceIdsC;
import unnamed.ResourceManager;

/**
 * Share targets, each with a display label and a string key. The keys are not in declaration
 * order: LINK is "6" and SAVE is "4".
 */
public enum ShareChannel {
    WECHAT(ResourceManager.getString(ResourceIdsC.shareWechat), "1"),
    MOMENT(ResourceManager.getString(ResourceIdsC.shareMoment), "2"),
    PROMOTE(ResourceManager.getString(ResourceIdsC.sharePromote), "3"),
    LINK(ResourceManager.getString(ResourceIdsC.shareLink), "6"),
    SAVE(ResourceManager.getString(ResourceIdsC.shareSave), "4"),
    QRCODE(ResourceManager.getString(ResourceIdsC.shareQrcode), "5"),
    CUSTOM_MATERIAL(ResourceManager.getString(ResourceIdsC.shareCustomMaterial), "7"),
    UP_VIDEO_WINDOW(ResourceManager.getString(ResourceIdsC.shareVideoWindow), "8"),
    /**
     * Uses the same label resource as UP_VIDEO_WINDOW, so only the key "9" tells the two apart.
     */
    REMOVE_VIDEO_WINDOW(ResourceManager.getString(ResourceIdsC.shareVideoWindow), "9");

    private final String desc;
    private final String key;

    private ShareChannel(String desc, String key) {
        this.desc = desc;
        this.key = key;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getKey() {
        return this.key;
    }
}
