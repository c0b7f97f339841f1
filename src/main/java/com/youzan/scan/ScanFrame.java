/*
 * Holds one camera frame and its metadata, namely pixel bytes, width and height, image format,
 * origin, crop rectangle and rotation, for passing to a decoder. Frames are built through a
 * chained Builder, whose build() copies its current field references into a new frame. The fields
 * stay public and mutable after construction.
 */
package com.youzan.scan;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ScanFrame {

    public byte[] data; // 一般是帧数据
    public Point size; // 帧数据的大小, 宽高
    public int format; // 图像的format
    public Point origin; // 帧原点
    public Rect crop; // 裁剪区域
    public int rotation; // 帧方向

    /**
     * Copies references only, so the byte array, points and rectangle stay shared with the builder
     * and with any later frames built from it.
     */
    public ScanFrame(@NonNull Builder builder) {
        this.data = builder.data;
        this.size = builder.size;
        this.format = builder.format;
        this.origin = builder.origin;
        this.crop = builder.crop;
        this.rotation = builder.rotation;


    }

    public static Builder builder() {
        return new Builder();
    }

    public byte[] getData() {
        return data;
    }

    public int getFormat() {
        return format;
    }

    public Point getSize() {
        return size;
    }

    public int getRotation() {
        return rotation;
    }

    public Rect getCrop() {
        return crop;
    }

    public Point getOrigin() {
        return origin;
    }

    public static final class Builder {
        public byte[] data;
        public Point size;
        public int format;
        public Rect crop;
        public Point origin;
        /**
         * Rotation defaults to 0; the other fields are null or 0 until set.
         */
        public int rotation = 0;

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setSize(Point size) {
            this.size = size;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public Builder setOrigin(Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setCrop(Rect crop) {
            this.crop = crop;
            return this;
        }

        /**
         * Can be called more than once; each call gives a new frame built from the builder's
         * current values.
         */
        public ScanFrame build() {
            return new ScanFrame(this);
        }
    }
}
