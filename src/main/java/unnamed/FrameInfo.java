/*
 * Adapts a zzq object to FeatureProvider by reading three of its fields on each call. The label
 * may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

public final class FrameInfo implements FeatureProvider {
    public final zzq info;

    @Override
    public final int getWidth() {
        return info.OooO0o0;
    }

    @Override
    public final int getHeight() {
        return info.OooO0oo;
    }

    @Nullable
    @Override
    public final String getLabel() {
        return info.OooO0oO;
    }

    public FrameInfo(zzq info) {
        this.info = info;
    }
}
