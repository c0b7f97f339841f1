/*
 * Mutable holder for one beauty filter entry: a relative path, an absolute path, a lookup key, a
 * display name, an icon name and an intensity, each read and written through a plain getter and
 * setter with no validation.
 */
package com.zendador.flutter.live.qiniu;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * 七牛美妆节点实体类
 */
@Keep
public final class BeautyNode {
    /**
     * 路径名字
     */
    private String path;
    /**
     * 绝对路径 初始应该为 null
     */
    private String absoulutePath;
    /**
     * 美妆滤镜 key
     */
    private String internalKey;
    /**
     * 美妆滤镜显示名字
     */
    private String displayName;
    /**
     * 美妆滤镜图片名字
     */
    private String iconName;

    /**
     * 美妆滤镜强度
     */
    private float intensity;

    /**
     * Every string field starts null and stays null until its setter runs, so callers of these
     * getters must handle null.
     */
    public final String getAbsoulutePath() {
        return this.absoulutePath;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final float getIntensity() {
        return this.intensity;
    }

    public final String getInternalKey() {
        return this.internalKey;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setAbsoulutePath(@Nullable String absoulutePath) {
        this.absoulutePath = absoulutePath;
    }

    public final void setDisplayName(@Nullable String displayName) {
        this.displayName = displayName;
    }

    public final void setIconName(@Nullable String iconName) {
        this.iconName = iconName;
    }

    /**
     * Any float is stored as given, with no clamping to a range; a node whose intensity is never
     * set keeps the default 0.
     */
    public final void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public final void setInternalKey(@Nullable String internalKey) {
        this.internalKey = internalKey;
    }

    public final void setPath(@Nullable String path) {
        this.path = path;
    }
}
