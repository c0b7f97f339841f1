package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface GlideModule {
    void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.OooO00o glide,
            @NonNull com.bumptech.glide.OooOO0O registry);
}
