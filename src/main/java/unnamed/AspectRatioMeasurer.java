package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Computes a view size for a video from the measure specs, video size, sample aspect ratio,
 * rotation and resize mode. Read the result through the getters after onMeasure.
 */
public final class AspectRatioMeasurer {
    public int measuredHeight;
    public int measuredWidth;
    public int resizeMode = 0;
    public int rotation;
    public int sarDen;
    public int sarNum;
    public int videoHeight;
    public int videoWidth;

    public AspectRatioMeasurer(View view) {
        new WeakReference<>(view);
    }

    public final int getMeasuredHeight() {
        return this.measuredHeight;
    }

    public final int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public final void onMeasure(int i, int i2) {
        int widthSpec = i;
        int heightSpec = i2;
        // At 90 or 270 degrees the specs are swapped, so the video's width is measured against the
        // height spec.
        if (this.rotation == 90 || this.rotation == 270) {
            widthSpec = i2;
            heightSpec = i;
        }
        int defaultSize2 = View.getDefaultSize(this.videoWidth, widthSpec);
        int defaultSize3 = View.getDefaultSize(this.videoHeight, heightSpec);
        // resize mode 3 keeps the measure specs unchanged
        int width = widthSpec;
        int height = heightSpec;
        if (this.resizeMode != 3) {
            // Without a positive video size, fall back to View.getDefaultSize with the video
            // dimensions.
            if (this.videoWidth <= 0 || this.videoHeight <= 0) {
                width = defaultSize2;
                height = defaultSize3;
            } else {
                int mode = View.MeasureSpec.getMode(widthSpec);
                int size = View.MeasureSpec.getSize(widthSpec);
                int mode2 = View.MeasureSpec.getMode(heightSpec);
                int size2 = View.MeasureSpec.getSize(heightSpec);
                width = size;
                height = size2;
                // Both specs are AT_MOST (Integer.MIN_VALUE), so the target ratio f2 is fitted
                // against the bounds' ratio f.
                if (mode == Integer.MIN_VALUE && mode2 == Integer.MIN_VALUE) {
                    float f = (float) size / (float) size2;
                    float f2;
                    switch (this.resizeMode) {
                        // Mode 4 forces 16:9 and mode 5 forces 4:3. When rotated these become 9:16
                        // and 3:4.
                        case 4:
                            if (this.rotation == 90 || this.rotation == 270) {
                                f2 = 0.5625f;
                            } else {
                                f2 = 1.7777778f;
                            }
                            break;
                        case 5:
                            if (this.rotation == 90 || this.rotation == 270) {
                                f2 = 0.75f;
                            } else {
                                f2 = 1.3333334f;
                            }
                            break;
                        default:
                            // The target is the video ratio, scaled by the sample aspect ratio
                            // only when both parts are positive. For example, 720x576 with SAR
                            // 16:15 gives 1.25 * 16/15 ≈ 1.333.
                            float f3 = (float) this.videoWidth / this.videoHeight;
                            if (this.sarNum <= 0 || this.sarDen <= 0) {
                                f2 = f3;
                            } else {
                                f2 = f3 * this.sarNum / this.sarDen;
                            }
                            break;
                    }
                    // z is true when the content is wider than the bounds.
                    boolean z = f2 > f;
                    switch (this.resizeMode) {
                        // Fit inside by shrinking the side that would overflow. For example,
                        // 1000x1000 bounds with ratio 1.7778 give a height of 562.
                        case 0:
                        case 4:
                        case 5:
                            if (!z) {
                                width = (int) (size2 * f2);
                            } else {
                                height = (int) (size / f2);
                            }
                            break;
                        // Fill by stretching the other side, so one dimension ends up larger than
                        // its spec size.
                        case 1:
                            if (z) {
                                width = (int) (size2 * f2);
                            } else {
                                height = (int) (size / f2);
                            }
                            break;
                        // Other modes use the video's own size, capped by the bounds, and derive
                        // the other side from the target ratio.
                        default:
                            if (z) {
                                width = Math.min(this.videoWidth, size);
                                height = (int) (width / f2);
                            } else {
                                height = Math.min(this.videoHeight, size2);
                                width = (int) (height * f2);
                            }
                            break;
                    }
                } else if (mode == 1073741824 && mode2 == 1073741824) {
                    if (this.videoWidth * size2 < size * this.videoHeight) {
                        width = (this.videoWidth * size2) / this.videoHeight;
                    } else if (this.videoWidth * size2 > size * this.videoHeight) {
                        height = (this.videoHeight * size) / this.videoWidth;
                    }
                } else if (mode == 1073741824) {
                    int i6 = (this.videoHeight * size) / this.videoWidth;
                    if (mode2 != Integer.MIN_VALUE || i6 <= size2) {
                        height = i6;
                    }
                } else if (mode2 == 1073741824) {
                    int i6 = (this.videoWidth * size2) / this.videoHeight;
                    if (mode != Integer.MIN_VALUE || i6 <= size) {
                        width = i6;
                    }
                } else {
                    int candidateWidth;
                    if (mode2 == Integer.MIN_VALUE && this.videoHeight > size2) {
                        candidateWidth = (size2 * this.videoWidth) / this.videoHeight;
                    } else {
                        candidateWidth = this.videoWidth;
                        height = this.videoHeight;
                    }
                    if (mode == Integer.MIN_VALUE && candidateWidth > size) {
                        height = (this.videoHeight * size) / this.videoWidth;
                    } else {
                        width = candidateWidth;
                    }
                }
            }
        }
        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    public final void setResizeMode(int i) {
        this.resizeMode = i;
    }

    public final void setSampleAspectRatio(int i, int i2) {
        this.sarNum = i;
        this.sarDen = i2;
    }

    public final void setRotation(int i) {
        this.rotation = i;
    }

    public final void setVideoSize(int i, int i2) {
        this.videoWidth = i;
        this.videoHeight = i2;
    }
}
