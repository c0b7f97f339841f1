/*
 * A Glide target that forwards a loaded Drawable to a Kotlin callback and ignores the transition.
 * Only success is overridden, so the callback does not run when a load fails or is cleared.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.Unit;

public final class DrawableTarget extends SimpleTarget<Drawable> {
   public final Function1 callback;

   public DrawableTarget(Function1<? super Drawable, Unit> callback) {
      this.callback = callback;
   }

   @Override
   public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
      this.callback.invoke(resource);
   }
}
