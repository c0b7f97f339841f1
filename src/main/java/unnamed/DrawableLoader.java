/*
 * Loads an image URL through Glide, tied to the lifecycle of the given context, and hands the
 * loaded Drawable to the callback through a DrawableTarget.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DrawableLoader {
   public static final DrawableLoader INSTANCE = new DrawableLoader();

   public final void loadDrawable(Context context, String url, Function1<? super Drawable, Unit> callback) {
      Glide.with(context).load(url).into(new DrawableTarget(callback));
   }
}
