/*
 * Kinds of share content with int codes 0 to 6, which Gson reads and writes as the matching string
 * codes. toNativeResourceType converts each constant to the ShareType the rest of the share code
 * uses.
 */
package com.zendador.max.share.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import unnamed.ShareType;

@Keep
public enum ShareSourceType {

    /**
     * 小程序
     */
    @SerializedName("0")
    miniProgram(0),

    /**
     * 网页
     */
    @SerializedName("1")
    webpage(1),

    /**
     * 音乐
     */
    @SerializedName("2")
    music(2),

    /**
     * 文本
     */
    @SerializedName("3")
    text(3),

    /**
     * 图片
     */
    @SerializedName("4")
    image(4),

    /**
     * 视频
     */
    @SerializedName("5")
    video(5),

    /**
     * 音乐视频
     */
    @SerializedName("6")
    musicVideo(6);

    private final int type;

    ShareSourceType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Each constant maps one to one except text, which has no case of its own and reaches TEXT
     * through default. For example, musicVideo gives MUSIC_VIDEO and text gives TEXT. A constant
     * added without its own case would also become TEXT.
     */
    public final ShareType toNativeResourceType() {
        switch (this) {
            case image:
                return ShareType.IMAGE;
            case miniProgram:
                return ShareType.MINI_PROGRAM;
            case music:
                return ShareType.MUSIC;
            case musicVideo:
                return ShareType.MUSIC_VIDEO;
            case video:
                return ShareType.VIDEO;
            case webpage:
                return ShareType.WEB_PAGE;
            default:
                return ShareType.TEXT;
        }
    }
}
