/*
 * Computes a view size for video content from the parent's measure specs, the video dimensions,
 * the sample aspect ratio, the rotation and a resize mode. Callers set these through the setters,
 * call onMeasure, then read the result from getMeasuredWidth and getMeasuredHeight. A rotation of
 * 90 or 270 swaps the incoming specs first, so the video width is matched against the height spec
 * and the video height against the width spec. When both specs are AT_MOST, modes 0, 4 and 5 fit
 * inside the bounds, mode 1 fills them, and any other mode except 3 caps the size at the video's
 * own dimensions.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AspectRatioMeasurer {
    public int measuredHeight;
    public int measuredWidth;
    /**
     * Starts at 0, the fit-inside mode, until setResizeMode changes it.
     */
    public int resizeMode = 0;
    /**
     * Only 90 and 270 are checked, so any other value leaves the specs unswapped.
     */
    public int rotation;
    /**
     * sarNum and sarDen scale the video ratio only when both are positive; otherwise pixels are
     * treated as square.
     */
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

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;
        if (this.rotation == 90 || this.rotation == 270) {
            widthSpec = heightMeasureSpec;
            heightSpec = widthMeasureSpec;
        }
        // Used only when either video dimension is zero or negative. getDefaultSize returns the
        // spec size for AT_MOST and EXACTLY, and the video dimension for UNSPECIFIED.
        int defaultSize2 = View.getDefaultSize(this.videoWidth, widthSpec);
        int defaultSize3 = View.getDefaultSize(this.videoHeight, heightSpec);
        // resize mode 3 keeps the measure specs unchanged
        int width = widthSpec;
        int height = heightSpec;
        if (this.resizeMode != 3) {
            if (this.videoWidth <= 0 || this.videoHeight <= 0) {
                width = defaultSize2;
                height = defaultSize3;
            } else {
                int mode = View.MeasureSpec.getMode(widthSpec);
                int size = View.MeasureSpec.getSize(widthSpec);
                int mode2 = View.MeasureSpec.getMode(heightSpec);
                int size2 = View.MeasureSpec.getSize(heightSpec);
                // Starts from the spec sizes, and each branch below overrides only the dimension
                // it recomputes.
                width = size;
                height = size2;
                // Both specs are AT_MOST (Integer.MIN_VALUE), so the target ratio is fitted
                // against the bounds' ratio.
                if (mode == Integer.MIN_VALUE && mode2 == Integer.MIN_VALUE) {
                    float boundsRatio = (float) size / (float) size2;
                    float targetRatio;
                    switch (this.resizeMode) {
                        // Mode 4 forces 16:9, or 9:16 when rotated.
                        case 4:
                            if (this.rotation == 90 || this.rotation == 270) {
                                targetRatio = 0.5625f;
                            } else {
                                targetRatio = 1.7777778f;
                            }
                            break;
                        // Mode 5 forces 4:3, or 3:4 when rotated.
                        case 5:
                            if (this.rotation == 90 || this.rotation == 270) {
                                targetRatio = 0.75f;
                            } else {
                                targetRatio = 1.3333334f;
                            }
                            break;
                        default:
                            float videoRatio = (float) this.videoWidth / this.videoHeight;
                            if (this.sarNum <= 0 || this.sarDen <= 0) {
                                targetRatio = videoRatio;
                            } else {
                                // Example: a 720x480 video with SAR 32:27 gives 1.5 * 32 / 27,
                                // about 1.78.
                                targetRatio = videoRatio * this.sarNum / this.sarDen;
                            }
                            break;
                    }
                    // contentWider is true when the content is wider than the bounds.
                    boolean contentWider = targetRatio > boundsRatio;
                    switch (this.resizeMode) {
                        case 0:
                        case 4:
                        case 5:
                            // Example: with bounds of 1080x1920 and a 1920x1080 video, the target
                            // of 1.78 exceeds 0.5625. Width stays 1080, and height becomes 1080 /
                            // 1.78, about 607.
                            if (!contentWider) {
                                width = (int) (size2 * targetRatio);
                            } else {
                                height = (int) (size / targetRatio);
                            }
                            break;
                        case 1:
                            // Fills the bounds by letting one dimension overflow. With the same
                            // example, height stays 1920 and width becomes about 3413.
                            if (contentWider) {
                                width = (int) (size2 * targetRatio);
                            } else {
                                height = (int) (size / targetRatio);
                            }
                            break;
                        default:
                            // Never grows beyond the video's own size. The same example yields a
                            // width of min(1920, 1080) = 1080 and a height of about 607.
                            if (contentWider) {
                                width = Math.min(this.videoWidth, size);
                                height = (int) (width / targetRatio);
                            } else {
                                height = Math.min(this.videoHeight, size2);
                                width = (int) (height * targetRatio);
                            }
                            break;
                    }
                } else if (mode == 1073741824 && mode2 == 1073741824) {
                    // Both specs are EXACTLY (1073741824), and cross-multiplying compares the
                    // ratios without division. A 1920x1080 video in 1000x1000 gives 1,920,000 >
                    // 1,080,000, so height becomes 1080 * 1000 / 1920 = 562 and width stays 1000.
                    // Equal ratios keep both spec sizes.
                    if (this.videoWidth * size2 < size * this.videoHeight) {
                        width = (this.videoWidth * size2) / this.videoHeight;
                    } else if (this.videoWidth * size2 > size * this.videoHeight) {
                        height = (this.videoHeight * size) / this.videoWidth;
                    }
                } else if (mode == 1073741824) {
                    // Width is exact, so height follows the video ratio. Under an AT_MOST height
                    // it is applied only if it fits; otherwise the spec height is kept.
                    int scaledHeight = (this.videoHeight * size) / this.videoWidth;
                    if (mode2 != Integer.MIN_VALUE || scaledHeight <= size2) {
                        height = scaledHeight;
                    }
                } else if (mode2 == 1073741824) {
                    int scaledWidth = (this.videoWidth * size2) / this.videoHeight;
                    if (mode != Integer.MIN_VALUE || scaledWidth <= size) {
                        width = scaledWidth;
                    }
                } else {
                    int candidateWidth;
                    // Neither spec is exact. Start from the video size, shrinking to the height
                    // limit when that is AT_MOST and too small, then shrink to the width limit if
                    // the width still overflows.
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
        // Results are only stored here, and callers read them through the getters after onMeasure.
        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    public final void setResizeMode(int i) {
        this.resizeMode = i;
    }

    public final void setSampleAspectRatio(int numerator, int denominator) {
        this.sarNum = numerator;
        this.sarDen = denominator;
    }

    public final void setRotation(int i) {
        this.rotation = i;
    }

    public final void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }
}
