/*
 * Share payload made of an image, title, mini program path, text, web URL and mini program app id.
 * The first five are final. miniAppId alone can be replaced through setMiniAppId, so it is the
 * only state that changes after construction. No argument is null-checked, and the no-argument
 * constructor starts all six at null through the masked constructor.
 */
package com.zendador.max.share.bean;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class ShareInfo {

    private final String image;

    /**
     * 分享标题
     */
    private final String title;

    /**
     * 小程序分享path
     */
    private final String miniProgramPath;

    /**
     * 分享文案
     */
    private final String text;

    private final String webUrl;


    /**
     * 小程序分享的appId
     */
    private String miniAppId;


    /**
     * 63 is 1+2+4+8+16+32, all six bits, so every field starts null.
     */
    public ShareInfo() {
        this(null, null, null, null, null,
                null, 63, null);
    }

    /**
     * Mask bits follow argument order, from 1 for image through 32 for miniAppId. For example,
     * mask 33 (1+32) nulls image and miniAppId and keeps the other four. The marker is ignored.
     */
    public ShareInfo(String image,
                     String title,
                     String miniProgramPath,
                     String text,
                     String webUrl,
                     String miniAppId,


                     int mask,
                     DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : image,
                (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : miniProgramPath,
                (mask & 8) != 0 ? null : text,
                (mask & 16) != 0 ? null : webUrl,
                (mask & 32) != 0 ? null : miniAppId);
    }

    public ShareInfo(String image,
                     String title,
                     String miniProgramPath,
                     String text,
                     String webUrl,
                     String miniAppId) {
        this.image = image;
        this.title = title;
        this.miniProgramPath = miniProgramPath;
        this.text = text;
        this.webUrl = webUrl;
        this.miniAppId = miniAppId;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMiniAppId() {
        return this.miniAppId;
    }

    public final String getMiniProgramPath() {
        return this.miniProgramPath;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    /**
     * Changes this instance in place, so every holder of the same ShareInfo sees the new app id.
     */
    public final void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }
}
