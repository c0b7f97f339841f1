/*
 * A guide-dialog content view for a channel upgrade prompt. The layout is inflated into the view
 * itself when the view is built, and the GuideDialogContent methods then fill and wire it. setData
 * puts the model's texts and image into the layout. setAction decides whether the action button
 * appears and forwards its clicks. setOnDismissCallback hooks the close icon. Callers can use the
 * setters once construction returns, because binding is filled during construction.
 */
package com.zendador.max.homepage.guide.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zendador.max.homepage.databinding.HomeDialogWechatUpgradeBinding;
import com.zendador.max.homepage.guide.model.DoAction;
import com.zendador.max.homepage.guide.model.GuideModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.GuideDialogContent;
import unnamed.ImageLoader2;
import unnamed.ResultProducer;
import unnamed.StringUtils2;
import kotlin.Unit;

public final class WechatChannelUpgradeContent extends FrameLayout implements GuideDialogContent {

    /**
     * Attaching to this makes the inflated layout this FrameLayout's child; it runs after
     * super(context, attrs), so the context is set.
     */
    public final HomeDialogWechatUpgradeBinding binding = HomeDialogWechatUpgradeBinding.inflate(LayoutInflater.from(getContext()), this, true);

    // Default-arguments constructor: bit 2 of the mask leaves out attrs.
    public WechatChannelUpgradeContent(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public void setAction(DoAction action, Function1<? super DoAction, Unit> callback) {
        String actionName = action == null ? null : action.getAction();
        // A null action, null name or name judged blank by StringUtils2.isBlank gives GONE; any
        // other name gives VISIBLE.
        binding.button.setVisibility(actionName == null || StringUtils2.isBlank(actionName) ? GONE : VISIBLE);
        // The label and click handler are assigned only while the button is shown.
        if (binding.button.getVisibility() == VISIBLE) {
            binding.button.setText(action == null || action.getActionBtn() == null ? "" : action.getActionBtn());
            binding.button.setOnClickListener(view -> {
                if (callback != null) {
                    // Clicks report the action object captured when setAction ran; a null callback
                    // turns the click into a no-op.
                    callback.invoke(action);
                }
            });
        }
    }

    @Override
    public void setData(GuideModel data) {
        // With null data, nothing is changed and earlier text and image stay.
        if (data != null) {
           binding.content.setText(data.getTitle());
           binding.title.setText(data.getDesc());
            // When the image or its ratio is absent, 0.71 is used; an image with ratio 1.0 keeps
            // 1.0.
            binding.image.setAspectRatio(data.getImage() != null && data.getImage().getAspectRatio() != null ? data.getImage().getAspectRatio() : Float.valueOf(0.71f));
            // With no image, null is passed as the image uri.
            ImageLoader2.DefaultImpls.loadResource(binding.image, data.getImage() == null ? null : data.getImage().getImageUri(),0,0,null,false, 30,null);

        }
    }

    @Override
    public void setOnDismissCallback(ResultProducer<Unit> callback) {
        // A later call overrides the icon's listener, so only the most recent callback is invoked.
        binding.icon.setOnClickListener(view -> {
            callback.invoke();
        });
    }

    public WechatChannelUpgradeContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews does nothing, so no setup follows inflation.
        initViews();
    }

    public final void initViews() {

    }
}
