/*
 * RequestManager subclass that makes every request builder come back typed as GlideRequest and
 * keeps its stored request options as GlideOptions. The as method builds the GlideRequest itself,
 * and the other as* and load methods call the superclass and cast what it returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.youzan.yzimg.glide.module.GlideRequest;

import java.io.File;
import com.bumptech.glide.RequestManager;

public class YzImageRequestManager extends RequestManager {

    public YzImageRequestManager(@NonNull Glide glide, @NonNull LifecycleOwner lifecycleOwner, @NonNull DependencyProvider dependencyProvider, @NonNull Context context) {
        super(glide, lifecycleOwner, dependencyProvider, context);
    }

    @Override
    public void setRequestOptions(@NonNull ImageRequestOptions glideOptions) {
        // Options that are already GlideOptions are stored as given; any other options are applied
        // onto a new GlideOptions, and that result is what the superclass stores.
        if (glideOptions instanceof com.youzan.yzimg.glide.module.GlideOptions) {
            super.setRequestOptions(glideOptions);
        } else {
            super.setRequestOptions(new com.youzan.yzimg.glide.module.GlideOptions().apply(glideOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        // The casts in this class hold only while the superclass creates its builders through the
        // overridden as, which returns GlideRequest.
        return (GlideRequest) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> cls) {
        // Each request builder is created here, tied to this manager and its glide and context
        // fields, for the given resource class.
        return new GlideRequest<>(this.glide, this, cls, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@DrawableRes @RawRes @Nullable Integer num) {
        // Accepts a drawable or raw resource id; a null id is passed to the superclass unchanged.
        return (GlideRequest) super.load(num);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String str) {
        return (GlideRequest) super.load(str);
    }
}
