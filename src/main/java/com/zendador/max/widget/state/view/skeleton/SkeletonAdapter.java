/*
 * Supplies a fixed count of placeholder rows for a skeleton list. Each row's view comes from a
 * layout resource if one is set, else from a drawable shown at screen width, else an empty view.
 * With shimmer on, that view is wrapped in a shimmer item layout whose root is cast to
 * AlphaSkeleton and animated on bind. layoutRes, placeholderRes and shimmer are read only in
 * onCreateViewHolder, so holders already created keep the earlier choice.
 */
package com.zendador.max.widget.state.view.skeleton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds;
import unnamed.ScreenUtils;

public final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @DrawableRes
    public int placeholderRes;
    @LayoutRes
    public int layoutRes;
    public int itemCount;
    public boolean shimmer = true;

    public final void setShimmer(boolean value) {
        this.shimmer = value;
    }

    public final void setItemCount(int value) {
        this.itemCount = value;
    }

    public final void setPlaceholderRes(@DrawableRes int value) {
        this.placeholderRes = value;
    }

    public final void setLayoutRes(@LayoutRes int value) {
        this.layoutRes = value;
    }

    /**
     * No data is bound; this count alone decides how many rows appear, and 0 gives an empty list.
     */
    public int getItemCount() {
        return this.itemCount;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The shimmer item layout's root must be an AlphaSkeleton, or this cast fails.
        if (holder instanceof ShimmerViewHolder) {
            ((AlphaSkeleton) holder.itemView).startAnimation();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView;
        // Ids are compared with 0 because unset fields stay 0; layoutRes wins when both are set.
        if (layoutRes > 0) {
            itemView = inflater.inflate(layoutRes, parent, false);
        } else if (placeholderRes > 0) {
            AppCompatImageView imageView = new AppCompatImageView(context);
            itemView = imageView;
            Drawable drawable = ContextCompat.getDrawable(context, placeholderRes);
            // If the drawable is null the image view keeps no image and no layout params of its
            // own.
            if (drawable != null) {
                // For a 1080-pixel screen and a 200×100 drawable, the height is 1080 × (100 / 200)
                // = 540.
                imageView.setImageDrawable(drawable);
                // full screen width, height kept at the drawable's aspect ratio
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getWidth(), (int) ((float) ScreenUtils.getWidth() * ((float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth()))));
            }
        } else {
            // With neither resource set, the row is an empty view with no size of its own.
            itemView = new View(context);
        }

        // With shimmer off the bare view gets an anonymous holder, so onBindViewHolder starts no
        // animation.
        return shimmer ? (new ShimmerViewHolder(inflater, parent, itemView)) : new RecyclerView.ViewHolder(itemView) {
        };
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {

        public ShimmerViewHolder(LayoutInflater inflater, ViewGroup parent, View view) {
            // The holder's itemView is the inflated shimmer layout, not the passed view; the
            // passed view is nested inside it.
            super(inflater.inflate(LayoutIds.shimmerItemLayout, parent, false));
            ViewGroup itemView = (ViewGroup) this.itemView;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Carries the inner view's size, such as the computed image size, over to the wrapper;
            // views without params leave the wrapper at its inflated size.
            if (layoutParams != null) {
                itemView.setLayoutParams(layoutParams);
            }
            itemView.addView(view);
        }
    }
}
