/*
 * Channels a share can go out through, each tied to an int code from 0 to 8 that equals its
 * declaration position. Gson maps the constants to and from the matching string codes, and getType
 * gives the int.
 */
package com.zendador.max.share.bean;

import com.google.gson.annotations.SerializedName;

public enum ShareChannel {

    /**
     * 微信好友
     */
    @SerializedName("0")
    weChatSession(0),

    /**
     * 微信朋友圈
     */
    @SerializedName("1")
    weChatTimeline(1),

    /**
     * 拿货链接
     */
    @SerializedName("2")
    takeGoodsLink(2),

    /**
     * 视频橱窗
     */
    @SerializedName("3")
    videoWindow(3),

    /**
     * 自定义素材
     */
    @SerializedName("4")
    customMaterial(4),

    /**
     * 复制链接
     */
    @SerializedName("5")
    copyLink(5),

    /**
     * 保存分享海报
     */
    @SerializedName("6")
    savePosters(6),

    /**
     * 下载图片
     */
    @SerializedName("7")
    downloadImage(7),

    /**
     * 下载PPT
     */
    @SerializedName("8")
    downloadPPT(8);

    /**
     * Matches the SerializedName string. For example, copyLink holds 5 and is written as "5".
     */
    private final int type;

    ShareChannel(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
