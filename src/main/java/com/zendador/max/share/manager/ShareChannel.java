/*
 * Lists the share targets, pairing a display label read from string resources with a string key.
 * Labels are resolved once, when the enum is first loaded. Ordinal and key differ: LINK is fourth
 * but has key 6.
 */
package com.zendador.max.share.manager;

import unnamed.ResourceIdsC;
import unnamed.ResUtils;

public enum ShareChannel {
    WECHAT(ResUtils.getString(ResourceIdsC.shareWechat), "1"),
    MOMENT(ResUtils.getString(ResourceIdsC.shareMoment), "2"),
    PROMOTE(ResUtils.getString(ResourceIdsC.sharePromote), "3"),
    LINK(ResUtils.getString(ResourceIdsC.shareLink), "6"),
    SAVE(ResUtils.getString(ResourceIdsC.shareSave), "4"),
    QRCODE(ResUtils.getString(ResourceIdsC.shareQrcode), "5"),
    CUSTOM_MATERIAL(ResUtils.getString(ResourceIdsC.shareCustomMaterial), "7"),
    UP_VIDEO_WINDOW(ResUtils.getString(ResourceIdsC.shareVideoWindow), "8"),
    /**
     * Shares its label resource with UP_VIDEO_WINDOW, so only the key tells the two apart.
     */
    REMOVE_VIDEO_WINDOW(ResUtils.getString(ResourceIdsC.shareVideoWindow), "9");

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
