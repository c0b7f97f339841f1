/*
 * Starts a Glide load for each image source and returns a LevelListDrawable placeholder with fixed
 * bounds. When the image arrives, the target puts it at level 1 and invalidates the host text
 * view. Every target stays in targets until release clears them all.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the images of a text view's RichSpans with Glide. Each load returns a drawable at once,
 * which shows the image (and redraws the view) when it arrives; release stops the loads.
 */
public final class SpanHelper {
    private final TextView host;
    /**
     * Grows by one target per loadDrawable and is emptied only by release.
     */
    private final List<CustomTarget<Drawable>> targets = new ArrayList<>();

    public SpanHelper(TextView host) {
        this.host = host;
    }

    public Drawable loadDrawable(String source, Object tag, final int width, final int height, ImageView.ScaleType scaleType) {
        // Level 0 has no drawable, so the holder draws nothing until the image arrives.
        final LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, width, height);
        // Clamped so that a zero width or height still gives the target a positive size; for
        // example, 0 becomes 1.
        CustomTarget<Drawable> target = new CustomTarget<Drawable>(Math.max(width, 1), Math.max(height, 1)) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                holder.addLevel(1, 1, resource);
                holder.setLevel(1);
                resource.setBounds(0, 0, width, height);
                // The text view does not see the drawable change, so it is redrawn here.
                host.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        targets.add(target);
        Glide.with(host.getContext()).load(source).into(target);
        return holder;
    }

    public void release() {
        for (CustomTarget<Drawable> target : targets) {
            // The list is cleared right after, so a later release does not clear the same targets
            // again.
            Glide.with(host.getContext().getApplicationContext()).clear(target);
        }
        targets.clear();
    }
}
