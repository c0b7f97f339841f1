/*
 * Holds a late-set skeleton View and shows or hides it, returning itself; reading the view before
 * setSkeletonView, or after setting null, throws Kotlin's uninitialized-property exception.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class SkeletonHolder {
    public View skeletonView;

    public final View getSkeletonView() {
        View view = this.skeletonView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("skeletonView");
        // Never reached, since the call above always throws.
        return null;
    }

    public final void setSkeletonView(View view) {
        this.skeletonView = view;
    }

    public SkeletonHolder show() {
        // hide uses View.GONE, which also frees its layout space.
        getSkeletonView().setVisibility(View.VISIBLE);
        return this;
    }

    public SkeletonHolder hide() {
        getSkeletonView().setVisibility(View.GONE);
        return this;
    }
}
