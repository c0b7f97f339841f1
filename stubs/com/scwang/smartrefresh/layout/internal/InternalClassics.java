/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves; written from the app's callers, with the members they call only.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Base of the classic headers and footers: an arrow, a progress image and a title, which the
 * subclass inflates and assigns.
 */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends RelativeLayout
        implements com.scwang.smartrefresh.layout.api.RefreshHeader, com.scwang.smartrefresh.layout.api.RefreshFooter {
    public ImageView mArrowView;
    public ImageView mProgressView;
    public TextView mTitleText;
    public SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    public RefreshKernel mRefreshKernel;
    /** How long (ms) the finished state stays. */
    public int mFinishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView arrow() {
        return mArrowView;
    }

    private ImageView progress() {
        return mProgressView;
    }

    private TextView title() {
        return mTitleText;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** Hides the progress image. */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        ImageView progress = progress();
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        return mFinishDuration;
    }

    /** A refresh or load starts: the progress image shows in place of the arrow. */
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ImageView progress = progress();
        ImageView arrow = arrow();
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        if (arrow != null) {
            arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Always applies both colours here, while the library's classics skip a colour the app has
     * already set through setPrimaryColor or setAccentColor.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }

    /** Background colour. */
    public T setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return (T) this;
    }

    /** Colour of the title, arrow and progress image. */
    public T setAccentColor(int accentColor) {
        TextView title = title();
        if (title != null) {
            title.setTextColor(accentColor);
        }
        ImageView arrow = arrow();
        if (arrow != null) {
            arrow.setColorFilter(accentColor);
        }
        ImageView progress = progress();
        if (progress != null) {
            progress.setColorFilter(accentColor);
        }
        return (T) this;
    }

    /** The progress image from a drawable resource. */
    public T setProgressResource(int resId) {
        ImageView progress = progress();
        if (progress != null) {
            progress.setImageResource(resId);
        }
        return (T) this;
    }

    /** The arrow image. */
    public T setArrowDrawable(Drawable drawable) {
        ImageView arrow = arrow();
        if (arrow != null) {
            arrow.setImageDrawable(drawable);
        }
        return (T) this;
    }

    /** The progress image. */
    public T setProgressDrawable(Drawable drawable) {
        ImageView progress = progress();
        if (progress != null) {
            progress.setImageDrawable(drawable);
        }
        return (T) this;
    }
}
