/*
 * Adapts a zzmf object to FeatureProvider. Every read of width, height or label is forwarded to
 * one of three accessors on the wrapped object, with no caching, and the label may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzmf;

public final class FeatureInfo2 implements FeatureProvider {
    public final zzmf delegate;

    @Override
    public final int getWidth() {
        return delegate.OooooOo();
    }

    @Override
    public final int getHeight() {
        return delegate.o0ooOoO();
    }

    @Nullable
    @Override
    public final String getLabel() {
        return delegate.Ooooooo();
    }

    public FeatureInfo2(zzmf delegate) {
        this.delegate = delegate;
    }
}
