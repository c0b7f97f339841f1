/*
 * Reads an InputImage by its format code: OooO0Oo estimates its data size in bytes, and OooO00o
 * wraps its bitmap, byte buffer or media Image in an IObjectWrapper. OooO0o0 builds a rotation
 * Matrix from the image size, and OooO0O0 returns the shared instance set up in the static block.
 */
package com.google.mlkit.vision.common.internal;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.os.Build;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import unnamed.TagLogger;

/**
 * Utilities for images.
 */
public class OooO0O0 {
    /**
     * This is the shared instance, assigned once in the static initializer.
     */
    public static OooO0O0 OooO00o;

    static {
        new TagLogger("MLKitImageUtils", "");
        OooO00o = new OooO0O0();
    }

    @RecentlyNonNull
    public static OooO0O0 OooO0O0() {
        return OooO00o;
    }

    public int OooO0OO(@RecentlyNonNull InputImage image) {
        return image.getFormat();
    }

    @TargetApi(19)
    public int OooO0Oo(@RecentlyNonNull InputImage image) {
        if (image.getFormat() == -1) {
            // Format -1 is bitmap-backed; from API 19 onward the whole allocation is counted,
            // which can be larger than getByteCount.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Preconditions.checkNotNull(image.getBitmapInternal()).getAllocationByteCount() : Preconditions.checkNotNull(image.getBitmapInternal()).getByteCount();
        } else if (image.getFormat() == 17 || image.getFormat() == 842094169) {
            return Preconditions.checkNotNull(image.getByteBuffer()).limit();
        } else {
            if (image.getFormat() == 35) {
                // For YUV_420_888 (35), the total size is estimated as the luma plane's bytes
                // times 3/2, and any other format reports 0.
                return Preconditions.checkNotNull(image.getPlanes())[0].getBuffer().limit() * 3 / 2;
            }
            return 0;
        }
    }

    @RecentlyNonNull
    public IObjectWrapper OooO00o(@RecentlyNonNull InputImage image) throws MlKitException {
        int format = image.getFormat();
        if (format != -1) {
            // NV21 and YV12 fall through to wrapping the byte buffer below, YUV_420_888 wraps the
            // media Image on API 19 or later, and unknown formats throw with error code 3.
            if (format != 17) {
                if (format != 35) {
                    if (format != 842094169) {
                        StringBuilder sb = new StringBuilder(37);
                        sb.append("Unsupported image format: ");
                        sb.append(image.getFormat());
                        throw new MlKitException(sb.toString(), 3);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return ObjectWrapper.wrap(image.getMediaImage());
                } else {
                    StringBuilder sb2 = new StringBuilder(37);
                    sb2.append("Unsupported image format: ");
                    sb2.append(image.getFormat());
                    throw new MlKitException(sb2.toString(), 3);
                }
            }
            return ObjectWrapper.wrap(Preconditions.checkNotNull(image.getByteBuffer()));
        }
        return ObjectWrapper.wrap(Preconditions.checkNotNull(image.getBitmapInternal()));
    }

    @RecentlyNullable
    public Matrix OooO0o0(int imageWidth, int imageHeight, int rotation) {
        // Rotation is counted in quarter turns, and 0 needs no transform, so null is returned.
        if (rotation == 0) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The centre moves to the origin, the image rotates, and the centre then moves to the
        // middle of the rotated frame, whose width and height swap on odd turns; at 640x480 with
        // rotation 1, (0,0) maps to (480,0) and (640,480) maps to (0,640).
        matrix.postTranslate(((float) imageWidth) * -0.5f, ((float) imageHeight) * -0.5f);
        matrix.postRotate((float) (rotation * 90));
        matrix.postTranslate(((float) (rotation % 2 != 0 ? imageHeight : imageWidth)) * 0.5f, ((float) (rotation % 2 == 0 ? imageHeight : imageWidth)) * 0.5f);
        return matrix;
    }
}
