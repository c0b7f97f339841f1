/*
 * A mutable holder describing a network image: its URL, pixel width and height, a placeholder
 * drawable resource and an alignment value. The shorter constructors delegate to the full one,
 * filling in placeholder 0 and alignment 2, and nothing validates the stored values.
 */
package com.zendador.max.widget.utils.span;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.Px;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @Description: 网络图片
 */
@Keep
public final class NetPic {
    private String imageNetUrl;
    private int width;
    private int height;
    private int defaultDrawable;
    private int alignment;

    /**
     * Values are stored exactly as given, so a null URL or non-positive size is kept as is.
     */
    public NetPic(String imageNetUrl, @Px int width, @Px int height, @DrawableRes int defaultDrawable, int alignment) {
        super();
        this.imageNetUrl = imageNetUrl;
        this.width = width;
        this.height = height;
        this.defaultDrawable = defaultDrawable;
        this.alignment = alignment;
    }

    /** No placeholder and the default alignment (2). */
    public NetPic(String imageNetUrl, @Px int width, @Px int height) {
        this(imageNetUrl, width, height, 0, 2);
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final int getDefaultDrawable() {
        return this.defaultDrawable;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getImageNetUrl() {
        return this.imageNetUrl;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final void setDefaultDrawable(int defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setImageNetUrl(String imageNetUrl) {
        this.imageNetUrl = imageNetUrl;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    // Bit 8 of the mask selects the default drawable (0), bit 0x10 the default alignment (2).
    public NetPic(String imageNetUrl, int width, int height, int defaultDrawable, int alignment, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bits 8 and 0x10 are read, so the URL, width and height are always taken as passed.
        // For example, a mask of 0x18 yields placeholder 0 and alignment 2 whatever arguments were
        // given.
        this(imageNetUrl, width, height, (defaultsMask & 8) != 0 ? 0 : defaultDrawable, (defaultsMask & 0x10) != 0 ? 2 : alignment);
    }
}
