/*
 * Wraps a Drawable as a Glide Resource. It reports the drawable's own runtime class, and it sizes
 * the resource from its intrinsic dimensions.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {
  public DrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
    // A null drawable yields a null resource instead of a wrapper.
    return drawable != null ? new DrawableResource(drawable) : null;
  }

  @Override
  @NonNull
  public Class<Drawable> getResourceClass() {
    // Returns the concrete subclass of the wrapped drawable rather than Drawable.class.
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // The value counts 4 per pixel. Drawables without an intrinsic size report -1, so for example
    // -1 * 100 * 4 = -400, which is clamped to 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {
  }
}
