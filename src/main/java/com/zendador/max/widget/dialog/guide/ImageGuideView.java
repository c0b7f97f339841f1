/*
 * Shows an image guide in a FrameLayout built from a view-binding layout. It holds a content image
 * sized by an aspect ratio, an optional tappable action area and a delete control that reports
 * dismissal. Each setter configures one bound child, and the click handlers run the ResultProducer
 * passed in.
 */
package com.zendador.max.widget.dialog.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zendador.max.widget.databinding.IgImageGuideViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageLoader2;
import unnamed.ResultProducer;
import unnamed.StringUtils2;
import kotlin.Unit;

public final class ImageGuideView extends FrameLayout {
    public final IgImageGuideViewBinding binding;

    public ImageGuideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Inflates the layout and attaches it to this view; every setter works through this
        // binding.
        binding = IgImageGuideViewBinding.inflate(LayoutInflater.from(context), this, true);

        initView();
    }

    public final void initView() {
    }

    public ImageGuideView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ImageGuideView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setActionLabel(String label, ResultProducer<Unit> resultProducer) {
        // The label's text only decides visibility: null or blank hides imgBackground.
        boolean blank = label == null || StringUtils2.isBlank(label);
        binding.imgBackground.setVisibility(blank ? View.GONE : View.VISIBLE);
        // The click listener is set only while the area is visible; hiding it does not clear a
        // listener set earlier.
        if (binding.imgBackground.getVisibility() == View.VISIBLE) {
            binding.imgBackground.setOnClickListener(view -> handleClick(resultProducer, view));
        }
    }

    public static final void handleClick(ResultProducer resultProducer, View view) {
        // A null producer makes the tap do nothing.
        if (resultProducer != null) {
            resultProducer.invoke();
        }
    }
    public static final void handleDismissClick(ResultProducer resultProducer, View view) {
        // There is no null check here, so a null callback throws NullPointerException when
        // imgDelete is tapped.
        resultProducer.invoke();
    }

    public final void setImage(String url, Float ratio) {
        boolean blank = url == null || StringUtils2.isBlank(url);
        // A null or blank url leaves the current image and ratio untouched.
        if (!blank) {
            // A null ratio falls back to 1.0, giving a square image.
            binding.imgContent.setAspectRatio(ratio != null ? ratio.floatValue() : 1.0f);
            ImageLoader2.DefaultImpls.loadResource(binding.imgContent, url, 0, 1, null, false, 26, null);
        }
    }

    public final void setOnDismissCallback(ResultProducer<Unit> callback) {
        binding.imgDelete.setOnClickListener(view -> handleDismissClick(callback, view));
    }
}
