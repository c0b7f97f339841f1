/*
 * An immutable set of public fields, filled in through Builder. Each Builder setter stores one
 * value and returns the builder, and build() moves the six values into a new frame. Unset fields
 * stay null or 0.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One camera preview frame with the geometry the decoders need to find the finder's rectangle in
 * it: the frame's size, the camera orientation (quarter turns the frame is turned for display),
 * the finder's preview rectangle and the view's size (view coordinates), the display rotation.
 */
public final class PreviewFrame {
    /**
     * The frame keeps the builder's array and objects as they are, so writing to data,
     * previewSize, previewRect or viewSize later changes this frame too.
     */
    public final byte[] data;
    public final Point previewSize;
    public final int cameraOrientation;
    public final Rect previewRect;
    public final Point viewSize;
    public final int displayRotation;

    /**
     * Public, so a frame can also be made from a builder without build(); both give the same
     * result.
     */
    public PreviewFrame(Builder builder) {
        this.data = builder.data;
        this.previewSize = builder.previewSize;
        this.cameraOrientation = builder.cameraOrientation;
        this.previewRect = builder.previewRect;
        this.viewSize = builder.viewSize;
        this.displayRotation = builder.displayRotation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public byte[] data;
        public Point previewSize;
        public int cameraOrientation;
        public Rect previewRect;
        public Point viewSize;
        public int displayRotation;

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder previewSize(Point previewSize) {
            this.previewSize = previewSize;
            return this;
        }

        public Builder cameraOrientation(int cameraOrientation) {
            this.cameraOrientation = cameraOrientation;
            return this;
        }

        public Builder previewRect(Rect previewRect) {
            this.previewRect = previewRect;
            return this;
        }

        public Builder viewSize(Point viewSize) {
            this.viewSize = viewSize;
            return this;
        }

        public Builder displayRotation(int displayRotation) {
            this.displayRotation = displayRotation;
            return this;
        }

        /**
         * One builder can build several frames, and they share the same array and objects.
         */
        public PreviewFrame build() {
            return new PreviewFrame(this);
        }
    }
}
