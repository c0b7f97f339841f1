/*
 * Inflates a layout with the parent's context and passes the parent so its layout parameters
 * apply. Because attachToRoot is false, the inflated root view is returned unattached, and the
 * caller decides when to add it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupExtKt {

  public static final View inflateItemView(ViewGroup $this$getItemView, @LayoutRes int layoutId) {
    Intrinsics.checkNotNullParameter($this$getItemView, "$this$getItemView");
    return LayoutInflater.from($this$getItemView.getContext())
        .inflate(layoutId, $this$getItemView, false);
  }
}
